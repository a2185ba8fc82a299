/*
 * Lets the user pick a point on a Google map and hands its coordinates and a text description back
 * to the calling form. onCreate inflates the binding and then sets up the map, the location and
 * Places clients and the click handlers. Every camera move ends in the idle listener, which
 * reverse-geocodes the map centre on a worker thread and posts the labels back to the UI thread.
 * The device position comes from the fused client's cached fix, or else from a single GPS update.
 * A place chosen in the search screen is fetched through the Places client, and the camera then
 * moves to it.
 */
package id.ixdanex.app.module.profile.address

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationServices.getFusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityAddAddressBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.util.Locale

/**
 * The map picker of the address, store and supplier forms. The pin stays at the map centre; the
 * point under it is reverse-geocoded and can be described in a short detail text. The result
 * carries "isFinish", "lat", "lng" and the pin-point text "pitPointDetail". A "search" extra (the
 * form's district) opens the place search with it first.
 */
class AddAddressActivity : BaseActivity(), OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request codes tell apart results in onActivityResult; SEARCH_REQUEST_CODE is the place search.
     */
    val SEARCH_REQUEST_CODE = 1002

    /**
     * Assigned again on every updateLastLocation call and read only straight after that, so it is
     * never used before it is set.
     */
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Built only while null, so a repeated setupGoogleApiClient call reuses the one client; this
     * activity is its connection and failure listener.
     */
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Null until onMapReady runs; every use goes through ?., so camera calls made before the map
     * is ready do nothing.
     */
    var gMap: GoogleMap? = null
    /**
     * Written by both location paths and read only in the same callback that sets it.
     */
    private var lastKnownLocation: LatLng? = null
    /**
     * Replaced by each createLocationRequest; the isInitialized checks guard removal when no GPS
     * request has been made yet.
     */
    lateinit var listenerLoc: LocationListener
    lateinit var lm: LocationManager

    /**
     * Created in setupGoogleApiClient during initConfig; onActivityResult dereferences it with !!,
     * so that setup must have run first.
     */
    private var placesClient: PlacesClient? = null
    /**
     * Fallback text for "pitPointDetail" when the user types no detail: "street fullAddress" from
     * the geocoder, or the fetched place's address.
     */
    var selectedAddress: String? = null
    /**
     * Null until the first successful geocode or place fetch; the choose button refuses to finish
     * while it is null.
     */
    var selectedLocation: LatLng? = null
    /**
     * Sequence number for reverse geocoding: each getAddress takes the next value, and a result is
     * applied only while its number is still the latest. Example: requests 3 and 4 are in flight
     * and 3 answers last; 3 != 4, so it is dropped.
     */
    private var geocodeRequest = 0

    lateinit var binding: ActivityAddAddressBinding

    var search: String? = null
    /**
     * Used only to build the counter text, for example "0/200".
     */
    val MAX_DETAIL = 200
    /**
     * The binding must be set before initConfig, because initUI and the listeners write to its
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        setListener()
    }

    override fun initConfig() {
        search = intent.getStringExtra("search")
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called back later, once the map is ready, so gMap is still null for the
        // rest of initConfig.
        mapFragment.getMapAsync(this)
        setupGoogleApiClient()

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.setText("Pilih Lokasi")
        binding.count.text = "0/$MAX_DETAIL"

        // The form's district is searched first, so the map opens near the address being filled.
        if (!search.isNullOrBlank()) {
            val intent = Intent(this, SearchAddressNewActivity::class.java)
            intent.putExtra("search", search)
            // The chosen place comes back through onActivityResult under SEARCH_REQUEST_CODE.
            startActivityForResult(intent, SEARCH_REQUEST_CODE)
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnSearch.setOnClickListener {
            val intent = Intent(this, SearchAddressNewActivity::class.java)
            // Passes an empty "search" extra, unlike initUI, which passes the form's district.
            intent.putExtra("search", "")
            startActivityForResult(intent, SEARCH_REQUEST_CODE)
        }
        binding.btnCurrentLocation.setOnClickListener {
            // Recentres on the device; the new centre is then geocoded by the camera idle
            // listener.
            updateLastLocation(false)
        }
        binding.inputDetailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counts characters as typed, so "Jl. Mawar 5" shows "11/200".
                binding.count.text = "${s.toString().length}/$MAX_DETAIL"
            }
        })
        // Result contract for the forms: "isFinish", "lat", "lng" and "pitPointDetail" (the
        // typed detail, or the geocoded address when none is typed). The forms ignore a latitude
        // of 0.0, so nothing is picked until the map has settled on a point.
        binding.buttonChooseNow.setOnClickListener {
            if (selectedLocation == null) {
                showCustomSnackbar(this, binding.root, "Pilih titik lokasi terlebih dahulu", true, 10)
                return@setOnClickListener
            }
            // Whitespace-only input trims to empty and so falls back to selectedAddress; if that
            // is also null, an empty string is sent.
            var detail = binding.inputDetailAddress.text.toString().trim()
            if (detail.isEmpty()) detail = selectedAddress ?: ""
            val intent = Intent()
            intent.putExtra("isFinish", true)
            // The !! holds because of the null check above, and click handlers and the callbacks
            // that write selectedLocation all run on the main thread.
            intent.putExtra("lat", selectedLocation!!.latitude)
            intent.putExtra("lng", selectedLocation!!.longitude)
            intent.putExtra("pitPointDetail", detail)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun setupGoogleApiClient() {
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
        }
        // Places may be initialised only once per process, so later openings of this screen skip
        // this block.
        if (!Places.isInitialized()) {
            val locale = Locale("id")
            // Locale.setDefault changes the JVM default locale for the whole process, not only for
            // this screen.
            Locale.setDefault(locale)

            // Util.tmpString is passed as the key argument, together with the Indonesian locale
            // for Places results.
            Places.initialize(applicationContext, Util.tmpString, locale)
        }
        // A new client is created on each call, even when Places was already initialised.
        placesClient = Places.createClient(this)
    }


    /**
     * The idle event fires after every camera move ends, whether the user drags the map or
     * moveCamera or animateCamera is called, so each recentre ends in a geocode of the centre.
     */
    private fun setupMapOnCameraChange() {
        gMap?.setOnCameraIdleListener {
            val animFadein: Animation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.move_down)
            binding.pinMarker.startAnimation(animFadein)
            // The camera target is the map centre, which is where the pin is drawn, so this is the
            // picked point.
            val position: LatLng? = gMap?.cameraPosition?.target
            if (position != null) getAddress(position)
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        gMap = googleMap
        // The built-in button is turned off; btnCurrentLocation does the recentring instead.
        gMap?.uiSettings?.setMyLocationButtonEnabled(false)
        setupMapOnCameraChange()
        // onConnected calls this too; if both run, the only effect is a second recentre.
        updateLastLocation(false)
    }

    override fun onConnected(bundle: Bundle?) {
        updateLastLocation(false)
    }

    override fun onConnectionSuspended(i: Int) {
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    /**
     * Moves the camera to the fused provider's last known fix at zoom 17. When no fix is cached,
     * it starts a GPS request instead. Either fine or coarse permission is enough to go on.
     */
    private fun updateLastLocation(autocomplete: Boolean) {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without a location permission there is nothing to show
            return
        }
        // Showing the blue location dot needs a location permission, which is why this comes after
        // the check.
        gMap?.isMyLocationEnabled = true
        mFusedLocationProviderClient = getFusedLocationProviderClient(this)

        // If the task fails, nothing happens and the map stays where it is.
        mFusedLocationProviderClient.lastLocation
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val location = task.result
                    if (location != null) {
                        lastKnownLocation =
                            LatLng(location.latitude, location.longitude)
                        gMap?.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(lastKnownLocation!!.latitude, lastKnownLocation!!.longitude),
                                17F
                            )
                        )
                        gMap?.animateCamera(CameraUpdateFactory.zoomTo(17F))
                    } else {
                        // A successful task with a null result means no fix is cached, so a live
                        // GPS update is requested.
                        createLocationRequest()
                    }

                }
            }

    }

    /**
     * Keeps at most one GPS listener registered: any earlier one is removed before the new one is
     * made. The listener removes itself after its first fix, so it acts as a one-shot position
     * request.
     */
    fun createLocationRequest() {
        lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (this::listenerLoc.isInitialized) lm.removeUpdates(listenerLoc)
        listenerLoc = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                lastKnownLocation = LatLng(location.latitude, location.longitude)
                gMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(location!!.latitude, location.longitude),
                        17F
                    )
                )
                gMap?.animateCamera(CameraUpdateFactory.zoomTo(17F))
                stopLocationRequest()
            }

            override fun onProviderDisabled(provider: String) {

            }

            override fun onProviderEnabled(provider: String) {

            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

            }
        }
        // requestLocationUpdates throws SecurityException without a location permission, hence
        // this check again just before the call.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Asks for updates at most every 5000 ms or 10 m, but only the first one counts, because
        // the listener then stops itself.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10.0f, listenerLoc)
    }

    fun stopLocationRequest() {
        lm.removeUpdates(listenerLoc)
    }

    override fun onDestroy() {
        // lm and listenerLoc are set only once the GPS fallback has run; reading them otherwise
        // would throw UninitializedPropertyAccessException.
        if (this::lm.isInitialized && this::listenerLoc.isInitialized) stopLocationRequest()
        super.onDestroy()
    }

    /**
     * Geocoder.getFromLocation blocks on I/O, so it runs on a new thread, and the views are
     * updated through runOnUiThread.
     */
    fun getAddress(center: LatLng) {
        // The number is captured before the thread starts, so the stale-result check below
        // compares against later calls.
        val request = ++geocodeRequest
        val thread = Thread {
            try {
                val locale = Locale("id")
                // The "id" locale asks for Indonesian-language results, which the "Kec."/"Kota"
                // markers below rely on.
                val gcd = Geocoder(this, locale)
                val addresses: List<Address>? = gcd.getFromLocation(
                    center.latitude, center.longitude, 1
                )
                runOnUiThread {
                    if (request != geocodeRequest) return@runOnUiThread
                    // A null list shows the "not found" text; an empty list changes nothing, and
                    // selectedLocation keeps its earlier value.
                    if (addresses != null) {
                        if (addresses.isNotEmpty()) {
                            try {
                                id.ixdanex.app.util.Log.d(
                                    "GET_POSITION_ADDRESS2",
                                    "$addresses : "
                                )
                                var address = addresses[0].getAddressLine(0)
                                val province = addresses[0].adminArea
                                var city = addresses[0].subAdminArea ?: ""
                                var subDistrict = addresses[0].locality ?: ""
                                val street = addresses[0].thoroughfare
                                val postalCode = addresses[0].postalCode
                                // Cut the address line before the district / city / regency part
                                if (address.contains("Kec.")) {
                                    // The first marker found wins, and only text before ", Kec. "
                                    // is kept: "Jl. Mawar 5, Kec. Cempaka, Kota X" becomes "Jl.
                                    // Mawar 5". If the marker appears without the leading ", ",
                                    // split returns the whole line unchanged.
                                    val addressParts = address.split(", Kec. ")
                                    address = addressParts[0]
                                } else if (address.contains("Kecamatan")) {
                                    val addressParts = address.split(", Kecamatan ")
                                    address = addressParts[0]
                                } else if (address.contains("Kota")) {
                                    val addressParts = address.split(", Kota ")
                                    address = addressParts[0]
                                } else if (address.contains("Kab.")) {
                                    val addressParts = address.split(", Kab. ")
                                    address = addressParts[0]
                                } else if (address.contains("Kabupaten")) {
                                    val addressParts = address.split(", Kabupaten ")
                                    address = addressParts[0]
                                }
                                var street2: String = ""

                                if (address.contains("Unnamed Road")) {
                                    val addressParts = address.split("Unnamed Road, ")
                                    street2 = addressParts.getOrElse(1) { "" }
                                }
                                // The street label is the geocoder's thoroughfare or, when there
                                // is none or it is "Unnamed Road", the last comma part of the cut
                                // line. Example: "Unnamed Road, Sukamaju" gives "Sukamaju".
                                val addressParts = address.split(", ")
                                var streetNew = if (street == null) {
                                    addressParts[addressParts.size - 1]
                                } else {
                                    street
                                }
                                if (streetNew == "Unnamed Road") {
                                    streetNew = addressParts[addressParts.size - 1]
                                }

                                // Turn English area names into their Indonesian form
                                if (subDistrict.contains("District", true)) {
                                    // Rebuilds the name word by word after a "Kecamatan" prefix,
                                    // dropping each whole word equal to "District" in any case:
                                    // "South Cempaka District" becomes "Kecamatan South Cempaka".
                                    val addressParts = subDistrict.split(" ")
                                    subDistrict = "Kecamatan"
                                    addressParts.map {
                                        if (!it.equals("District", true)) {
                                            subDistrict = "$subDistrict $it"
                                        }
                                    }
                                }

                                // "Regency" is tested before "City", and the test is a substring
                                // one, while removal needs a whole-word match. "Bandung Regency"
                                // becomes "Kabupaten Bandung", and "Bandung City" becomes "Kota
                                // Bandung".
                                if (city.contains("Regency", true)) {
                                    val addressParts = city.split(" ")
                                    city = "Kabupaten"
                                    addressParts.map {
                                        if (!it.equals("Regency", true)) {
                                            city = "$city $it"
                                        }

                                    }
                                } else if (city.contains("City", true)) {
                                    val addressParts = city.split(" ")
                                    city = "Kota"
                                    addressParts.map {
                                        if (!it.equals("City", true)) {
                                            city = "$city $it"
                                        }

                                    }
                                }
                                // Example: "Kecamatan Cempaka, Kota Bandung, Jawa Barat, 12345";
                                // the postal code is appended only when the geocoder supplies one.
                                var fullAddress = "$subDistrict, $city, $province"
                                if (postalCode != null) {
                                    fullAddress += ", $postalCode"
                                }
                                binding.mainTextAddress.setText(streetNew)
                                binding.secondTextAddress.setText(fullAddress)
                                binding.streetTextAddress.setText(address)
                                // Set only on a fully parsed result, which is what lets the choose
                                // button finish.
                                selectedLocation = center
                                selectedAddress = "$streetNew $fullAddress"
                            } catch (e: Exception) {
                                // Any exception while parsing shows the "not found" text, but the
                                // earlier selectedLocation and selectedAddress stay.
                                binding.mainTextAddress.setText("Alamat tidak ditemukan")
                                binding.secondTextAddress.setText("-")
                            }
                        }

                    } else {
                        binding.mainTextAddress.setText("Alamat tidak ditemukan")
                        binding.secondTextAddress.setText("-")
                    }
                }
            } catch (e: Exception) {
                // Geocoder I/O failures, such as having no network, are only printed, and the
                // labels keep their earlier text.
                e.printStackTrace()
            }
        }
        thread.start()
    }

    /**
     * Only results of the search screen are handled here; any other request code, or a cancelled
     * search, leaves the map untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEARCH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val shouldFinish: Boolean = data!!.getBooleanExtra("isFinish", false)
                if (shouldFinish) {
                    val isCurrentLocation =
                        data.getBooleanExtra("isCurrentLocation", false)
                    // The search screen can ask for the device position instead of a place; this
                    // reuses the same recentre path as the location button.
                    if (isCurrentLocation) {
                        updateLastLocation(false)
                        return
                    } else {
                        val placeId: String? = data.getStringExtra("placeId")

                        // Only these fields are filled in the returned Place; the others come back
                        // null.
                        val placeFields = listOf(
                            Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
                            Place.Field.ADDRESS,
                            Place.Field.ADDRESS_COMPONENTS
                        )
                        val request = FetchPlaceRequest.newInstance("$placeId", placeFields)
                        placesClient!!.fetchPlace(request)
                            .addOnSuccessListener { response: FetchPlaceResponse ->
                                val place = response.place

                                Log.d("GET_POSITION_ADDRESS", "$place : ")
                                Log.d("Place found", place.name)
                                // Set straight from the place. The camera move below then ends in
                                // the idle listener, whose geocode replaces these values and the
                                // labels once it succeeds.
                                selectedLocation = place.latLng
                                selectedAddress = "${place.address}"
                                var addressName = place.name
                                var subDistrict: String = "";
                                var city: String = ""
                                var province: String = ""
                                var postalCode: String = ""
                                // Components with several types are matched on their first
                                // admin-level type, for example ["administrative_area_level_2",
                                // "political"] fills city. Components with a single type are
                                // checked only for postal_code.
                                place.addressComponents!!.asList().forEach {
                                    if (it.types.size > 1) {
                                        for (i in 0 until it.types.size) {
                                            if (it.types.get(i) == "administrative_area_level_3") {
                                                subDistrict = it.name
                                                break
                                            } else if (it.types.get(i) == "administrative_area_level_2") {
                                                city = it.name
                                                break
                                            } else if (it.types.get(i) == "administrative_area_level_1") {
                                                province = it.name
                                                break
                                            }
                                        }
                                    } else {
                                        if (it.types.get(0) == "postal_code") {
                                            postalCode = it.name
                                        }
                                    }
                                }
                                // Same format as the geocode path; missing parts stay empty,
                                // giving for example ", Kota X, Jawa Barat".
                                var fullAddress = "$subDistrict, $city, $province"
                                if (postalCode != "") {
                                    fullAddress += ", $postalCode"
                                }

                                if (place.address!!.contains("Kec.")) {
                                    val addressParts = place.address!!.split(", Kec.")
                                    if (addressParts.isNotEmpty()) {
                                        val addressHead = addressParts[0]
                                    }
                                } else if (place.address!!.contains("Kecamatan")) {
                                    val addressParts = place.address!!.split(", Kecamatan")
                                    if (addressParts.isNotEmpty()) {
                                        val addressHead = addressParts[0]
                                    }
                                }
                                // The place's name becomes the main label, instead of a street as
                                // in getAddress.
                                binding.mainTextAddress.setText(addressName)
                                binding.secondTextAddress.setText(fullAddress)
                                gMap?.moveCamera(
                                    CameraUpdateFactory.newLatLngZoom(
                                        LatLng(
                                            selectedLocation!!.latitude,
                                            selectedLocation!!.longitude
                                        ), 17F
                                    )
                                )
                                gMap?.animateCamera(CameraUpdateFactory.zoomTo(17F))
                            }
                            .addOnFailureListener { exception: Exception ->
                                if (exception is ApiException) {
                                    Log.d("Place not found", exception.message)
                                    val statusCode = exception.statusCode
                                }
                            }

                    }

                }
            }
        }
    }
}
