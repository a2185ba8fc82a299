/*
 * Lets the user pick a place near their device location. Creation reads an optional
 * "location_name" extra, sets up the Places client and the list, then checks the location settings
 * and asks for location updates. The first fix is stored in lat/lng, the updates are stopped, and
 * the places around the device are listed. A search submitted from the keyboard lists autocomplete
 * predictions around that fix instead. Tapping an item returns a LocationNearby to the caller,
 * after first fetching the place's coordinates when the item has none; the delete button returns
 * an "isDelete" result instead.
 */
package id.ixdanex.app.module.timeline

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterNearbyLocation
import id.ixdanex.app.databinding.ActivityNearbyLocationBinding
import id.ixdanex.app.model.LocationNearby
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util.Companion.hideKeyboard
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.tmpString
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.Timer

/**
 * Callers read the result Intent: "isFinish" plus a Serializable "data" entry when a place was
 * picked, or "isDelete" when the delete button was used; back simply finishes with no result set.
 */
class NearbyLocationNewActivity : BaseActivity() {
    private lateinit var binding: ActivityNearbyLocationBinding

    companion object {
        var LOCATION_CODE = 100
    }

    /**
     * Holds the AdapterNearbyLocation rows; every load clears it before adding, so it only ever
     * shows the latest query's results.
     */
    lateinit var adapter: ItemAdapter<AdapterNearbyLocation>
    lateinit var fastAdapter: FastAdapter<*>
    private var placesClient: PlacesClient? = null

    /**
     * Filled only by the location callback; listeners check these for null to tell whether a fix
     * has arrived yet.
     */
    var lat: Double? = null
    var lng: Double? = null
    var location_name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNearbyLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        setListener()
    }

    /**
     * Order matters: the adapters and location_name must exist before initUI binds the list and
     * reads the name, and the GPS objects must be built before startLocationUpdates uses them with
     * !!.
     */
    override fun initConfig() {
        location_name = intent.getStringExtra("location_name")
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        // Places is set up once per process; Locale.setDefault here changes the default locale for
        // the whole app, not just this screen.
        if (!Places.isInitialized()) {
            val locale = Locale("id")
            Locale.setDefault(locale)
            Places.initialize(applicationContext, tmpString, locale)
        }
        // Create a new PlacesClient instance
        placesClient = Places.createClient(this)
        initUI()

        // GPS
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mSettingsClient = LocationServices.getSettingsClient(this)
        // Uses only the first result: it stores the fix, loads the current-place list and removes
        // itself, so updates run once per start.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                val location = locationResult.lastLocation
                lat = location!!.latitude
                lng = location!!.longitude

                dataNearCurrentLocation()
                stopLocationUpdates()
            }
        }
        // High accuracy with a 10 s interval and a 5 s fastest interval; the same request is used
        // for the settings check and the update request.
        mLocationRequest = LocationRequest()
        mLocationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest!!.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)
        mLocationSettingsRequest = builder.build()

        startLocationUpdates()
    }

    /**
     * Lists the places around the device, using lat/lng only to compute each row's distance.
     * Without the fine location permission no request is made and the progress bar stays visible.
     */
    private fun dataNearCurrentLocation() {
        showProgress()

        // Use fields to define the data types to return.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS
        )
        val request = FindCurrentPlaceRequest.newInstance(placeFields)
        // Call findCurrentPlace and handle the response (first check that the user has granted permission).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val placeResponse = placesClient!!.findCurrentPlace(request)
            placeResponse.addOnCompleteListener {
                if (it.isSuccessful) {
                    val response = it.result
                    // Clearing inside the callback, not before the request, keeps the old rows
                    // until new ones arrive.
                    if (adapter.adapterItemCount > 0) {
                        adapter.clear()
                    }
                    for (placeLikelihood in response?.placeLikelihoods ?: emptyList()) {
                        val place = placeLikelihood.place

                        val data = AdapterNearbyLocation()
                        data.id = place.id
                        data.name = place.name
                        data.detail = place.address

                        data.sLat = lat
                        data.sLng = lng
                        // Rows from this path always carry coordinates, so tapping one returns at
                        // once without a place fetch.
                        data.lat = place.latLng!!.latitude
                        data.lng = place.latLng!!.longitude

                        // Straight-line distance from the device fix to the place, formatted by
                        // getDistanceTwoCoordinate, for example about 2345 m gives "2.4 km".
                        data.distance = getDistanceTwoCoordinate(
                            data.sLat!!,
                            data.sLng!!,
                            data.lat!!,
                            data.lng!!
                        )

                        // isLast is set only when the response has exactly one likelihood.
                        if (1 == response.placeLikelihoods!!.size) {
                            data.isLast = true
                        }
                        adapter.add(data)

                        Log.e("OkCekID", place.id)
                        Log.e("OkCekPrimary", place.name)
                        Log.e("OkCek", "Place '${place.name}' has likelihood: ${placeLikelihood.likelihood}")
                    }

                    // A successful response with no likelihoods shows the same empty state as a
                    // failed request.
                    if (adapter.adapterItemCount > 0) {
                        showData()
                    } else {
                        showDataNotFound()
                    }
                } else {
                    // Any failure ends in the empty state; only ApiException failures log a status
                    // code.
                    val exception = it.exception
                    if (exception is ApiException) {
                        Log.e("OkCek", "Place not found: ${exception.statusCode}" + " " + exception.message)
                    }
                    showDataNotFound()
                }
            }
        }
    }

    /**
     * Text search biased to lat/lng and restricted to Indonesia; rows get the start point and
     * distance but no end coordinates, so picking one needs getLatLngFromPlaceId.
     */
    private fun dataNearby(lat: Double, lng: Double, name: String) {
        Log.e("OkCek","$lat,$lng:$name")
        showProgress()

        // Create a new token for the autocomplete session.
        val token = AutocompleteSessionToken.newInstance()

        // Both corners are the same point, so the bias box collapses to the search origin.
        val boundsLng = RectangularBounds.newInstance(LatLng(lat, lng), LatLng(lat, lng))
        // Use the builder to create a FindAutocompletePredictionsRequest. Pass the token, and any other search options.
        val requestSearch = FindAutocompletePredictionsRequest.builder()
            .setCountry("ID")
            .setOrigin(LatLng(lat, lng)) //optional
            .setLocationBias(boundsLng) //optional
            .setSessionToken(token)
            .apply {
                // An empty name sends a request with no query text.
                if (name != "") {
                    this.setQuery(name)
                }
            }
            .build()
        // Call findAutocompletePredictions and handle the response.
        val placeResponse = placesClient!!.findAutocompletePredictions(requestSearch)
        // Success and failure are handled by separate listeners; each ends by switching to either
        // the list or the empty state.
        placeResponse.addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
            if (adapter.adapterItemCount > 0) {
                adapter.clear()
            }
            for (prediction in response.autocompletePredictions) {
                val data = AdapterNearbyLocation()
                data.id = prediction.placeId
                data.name = prediction.getPrimaryText(null).toString()
                data.detail = prediction.getSecondaryText(null).toString()

                data.sLat = lat
                data.sLng = lng

                // distanceMeters is measured from the origin set above and is null when the
                // service does not give one, which yields an empty distance text.
                data.distance = getDistance(prediction.distanceMeters)

                if (1 == response.autocompletePredictions.size) {
                    data.isLast = true
                }
                adapter.add(data)
                Log.e("OkCekID", prediction.placeId)
                Log.e("OkCekPrimary", prediction.getPrimaryText(null).toString())
            }

            if (adapter.adapterItemCount > 0) {
                showData()
            } else {
                showDataNotFound()
            }
        }
        // Any failure shows the empty state; only the ApiException status code is logged.
        placeResponse.addOnFailureListener { exception: java.lang.Exception ->
            if (exception is ApiException) {
                Log.e("OkCek", "Place not found: ${exception.statusCode}")
            }
            showDataNotFound()
        }
    }

    /**
     * Completes a pick for a row without coordinates: only LAT_LNG is fetched, copied into
     * data.eLat/eLng, and the activity finishes with the same result shape as a direct pick.
     */
    fun getLatLngFromPlaceId(placeId: String, data: LocationNearby) {
        showLoading()
        val placeFields = listOf(
            Place.Field.LAT_LNG
        )

        val request = FetchPlaceRequest.newInstance(placeId, placeFields)

        // If placesClient is null no request is sent and the loading shown above is not dismissed.
        placesClient?.fetchPlace(request)
            ?.addOnSuccessListener { response: FetchPlaceResponse ->
                checkDialogDismissable(dialog)
                val place = response.place
                // A place without coordinates keeps the screen open and shows the snackbar so the
                // user can choose another row.
                if(place.latLng!=null) {
                    data.eLat = place.latLng!!.latitude
                    data.eLng = place.latLng!!.longitude
                    val output = Intent().apply {
                        putExtra("isFinish", true)
                        putExtra("data", data as Serializable)
                    }
                    setResult(Activity.RESULT_OK, output)
                    this.finish()
                }else{
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Gagal mendapatkan lokasi. Mohon pilih lokasi lainnya",
                        true,
                        10
                    )
                }
            }
            ?.addOnFailureListener { exception: Exception ->
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this,
                    binding.root,
                    "Gagal mendapatkan lokasi. Mohon pilih lokasi lainnya",
                    true,
                    10
                )
                Log.e("Place", "Place not found: ${exception.message}")
                if (exception is ApiException) {
                    Log.e("Place", "Place not found: ${exception.message}")
                    val statusCode = exception.statusCode
                }
            }
    }

    // GOOGLE LOCATION
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationCallback: LocationCallback? = null
    /**
     * Update timing in milliseconds used by the LocationRequest built in initConfig.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 5000
    /**
     * Request code for the settings-resolution dialog; onActivityResult matches it to retry.
     */
    private val REQUEST_CHECK_SETTINGS = 100

    /**
     * The lint warning is suppressed; the settings check below does not check the runtime
     * permission.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val locationSettingsResponseTask = mSettingsClient?.checkLocationSettings(
            mLocationSettingsRequest!!
        )
        // Listeners bound to this activity are dropped when it stops, so no callback reaches a
        // destroyed screen.
        locationSettingsResponseTask?.addOnSuccessListener(this) {
            Log.i(
                "OkTAG",
                "All location settings are satisfied."
            )

            // The callback runs on the looper of the calling thread, here the main thread.
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest!!,
                mLocationCallback!!, Looper.myLooper()
            )
        }?.addOnFailureListener(
            this
        ) { e ->
            val statusCode = (e as ApiException).statusCode
            // Status codes other than the two below are ignored, leaving no fix and no list.
            when (statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    Log.i(
                        "OkTAG",
                        "Location settings are not satisfied. Attempting to upgrade location settings "
                    )
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        val rae = e as ResolvableApiException
                        // Opens the system dialog; its outcome comes back through onActivityResult
                        // with REQUEST_CHECK_SETTINGS.
                        rae.startResolutionForResult(
                            this@NearbyLocationNewActivity,
                            REQUEST_CHECK_SETTINGS
                        )
                    } catch (sie: IntentSender.SendIntentException) {
                        Log.i(
                            "OkTAG",
                            "PendingIntent unable to execute request."
                        )
                    }
                }

                // Settings cannot be changed from here, so only a toast is shown and no updates
                // start.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    val errorMessage =
                        "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                    Log.e("OkTAG", errorMessage)
                    Toast.makeText(this@NearbyLocationNewActivity, errorMessage, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * Called from the location callback after the first fix; the empty completion listener does
     * nothing with the result.
     */
    fun stopLocationUpdates() {
        val task =
            mFusedLocationClient?.removeLocationUpdates(mLocationCallback!!)
        task?.addOnCompleteListener(
            this
        ) { }
    }

    /**
     * Retries the whole settings check only when the user accepted the change; a refusal leaves
     * the screen without a fix.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            startLocationUpdates()
        }
    }

    /**
     * Removes updates in case the screen closes before any fix arrives and the callback never
     * stopped them.
     */
    override fun onDestroy() {
        mLocationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }

    /**
     * Starts in the loading state because the first list appears only after a location fix.
     */
    override fun initUI() {
        binding.toolbarDefault.title.text = getString(R.string.text_lokasi)

        binding.revListLocation.layoutManager = LinearLayoutManager(this)
        binding.revListLocation.adapter = fastAdapter
        binding.revListLocation.isNestedScrollingEnabled = false

        binding.progressBar.visibility = View.VISIBLE
        binding.revListLocation.visibility = View.GONE

        // The current-location row appears only when the caller passed a location_name extra.
        if (isTextEmpty(location_name)) {
            binding.layoutCurrentLocation.visibility = View.GONE
        } else {
            binding.layoutCurrentLocation.visibility = View.VISIBLE
            binding.locationName.text = "" + location_name
        }
    }

    override fun setListener() {
        // Deleting returns only "isDelete", with no place data.
        binding.buttonDelete.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val output = Intent().apply {
                    putExtra("isDelete", true)
                }
                setResult(Activity.RESULT_OK, output)
                this@NearbyLocationNewActivity.finish()
            }
        })
        // Only afterTextChanged does work: the clear button is shown while the trimmed text is
        // non-empty; searches run from the keyboard action, not while typing.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            private var timer: Timer = Timer()
            private val DELAY: Long = 3000 // in ms

            init {
                binding.inputSearch.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}
                    // Cancels the watcher's timer when the field leaves the window.
                    override fun onViewDetachedFromWindow(v: View) {
                        timer.cancel()
                    }
                })
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val strLength: Int = s.toString().trim().length
                if (strLength != 0) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }
        })
        // Handles only the keyboard search action.
        binding.inputSearch.setOnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search needs lat and lng from the location callback, so nothing happens
                // until a fix has arrived.
                if (lat != null && lng != null && !isTextEmpty(binding.inputSearch.text.toString())) {
                    val input = binding.inputSearch.text.toString()
                    // When the trimmed input is empty the current-place list is loaded instead of
                    // a text search.
                    if (input.trim().length != 0) {
                        dataNearby(lat!!, lng!!, input)
                    } else {
                        dataNearCurrentLocation()
                    }
                    hideKeyboard(this)
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            false
        }
        // Clearing also restores the current-place list, but only once a fix exists.
        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                binding.inputSearch.setText("")
                hideKeyboard(this@NearbyLocationNewActivity)
                if (lat != null && lng != null) {
                    dataNearCurrentLocation()
                }
            }
        })
        binding.toolbarDefault.buttonBack.setOnClickListener {
            finish()
        }
        // Each tapped row becomes a LocationNearby: start point from the device fix, end point
        // from the row. Rows from the current-place list already have an end point and finish at
        // once; autocomplete rows go through getLatLngFromPlaceId; a row with neither coordinates
        // nor an id does nothing. Returning false leaves the click unconsumed.
        @Suppress("UNCHECKED_CAST")
        (fastAdapter as FastAdapter<IItem<out RecyclerView.ViewHolder>>).onClickListener =
            { v: View?, adapter: IAdapter<IItem<out RecyclerView.ViewHolder>>, item: IItem<out RecyclerView.ViewHolder>, position: Int ->
                // Every item in this list is an AdapterNearbyLocation
                item as AdapterNearbyLocation
                val data = LocationNearby()
                data.id = 1
                data.name = item.name
                data.sLat = item.sLat
                data.sLng = item.sLng
                data.eLat = item.lat
                data.eLng = item.lng
                data.distance = item.distance
                data.desc = item.detail

                Log.e("eLat", " => ${data.eLat} ${data.eLng}")
                if (data.eLat != null && data.eLng != null) {
                    val output = Intent().apply {
                        putExtra("isFinish", true)
                        putExtra("data", data as Serializable)
                    }
                    setResult(Activity.RESULT_OK, output)
                    this.finish()
                } else {
                    if (item.id != null) {
                        getLatLngFromPlaceId(item.id!!, data)
                    }
                }

                false
            }

        // Retry from the empty state reloads the current-place list, only when a latitude is
        // known.
        binding.buttonActionNotFound.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (lat != null) {
                    dataNearCurrentLocation()
                }
            }
        })
    }


    /**
     * showProgress, showData and showDataNotFound each set all three views, so exactly one of
     * progress, list or empty state is visible after any call.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListLocation.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListLocation.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListLocation.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Formats an autocomplete distance in meters; null gives "". Values of 1 or more are divided
     * by 1000 and shown as km rounded up to one decimal, for example 1500 gives "1.5 km" and 40
     * gives 0.04 rounded up to "0.1 km".
     */
    fun getDistance(distance: Int?): String {
        var dis = ""
        if (distance != null) {
            var distance1 = (distance!!.toDouble() / 1000)
            dis = " km"
            if (distance < 1) {
                distance1 = distance.toDouble()
                dis = " m"
            }
            // Going through toString keeps the decimal form that is printed, so the rounding works
            // on "1.5" rather than on the binary double.
            val distKm = BigDecimal(distance1.toString()).setScale(1, RoundingMode.UP)
            dis = "$distKm$dis"
        }
        return dis
    }

    /**
     * Distance between two coordinates via Location.distanceTo, in km when at least 1 km and
     * otherwise in meters, always rounded up to one decimal: 750 m gives 0.75 km, below 1, so
     * "750.0 m".
     */
    private fun getDistanceTwoCoordinate(sLat: Double,sLng:Double,eLat:Double,eLng:Double): String {
        var dis = ""
        val startPoint = Location("")
        startPoint.latitude = sLat
        startPoint.longitude = sLng
        val endPoint = Location("")
        endPoint.latitude = eLat
        endPoint.longitude = eLng
        // distanceTo is computed again for the meter case instead of reusing this value; both
        // calls use the same points.
        var distance1 = (startPoint.distanceTo(endPoint).toDouble() / 1000)
        dis = " km"
        if (distance1 < 1) {
            distance1 = startPoint.distanceTo(endPoint).toDouble()
            dis = " m"
        }
        // RoundingMode.UP rounds away from zero, so 2.341 km shows as "2.4 km", never less than
        // the measured distance.
        val distKm = BigDecimal(distance1.toString()).setScale(1, RoundingMode.UP)
        dis = "$distKm$dis"

        return dis
    }
}
