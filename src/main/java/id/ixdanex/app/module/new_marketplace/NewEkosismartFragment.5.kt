package id.ixdanex.app.module.new_marketplace

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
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
import id.ixdanex.app.R
import id.ixdanex.app.model.Token
import id.ixdanex.app.module.marketplace.MarketplaceSearchActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.PermissionPreference

// This file shows part 5 of 9 of NewEkosismartFragment: the permission checks, the location request
// and location-update handling, and the click listeners of the refresh and search controls.
// Members used here but declared in other parts:
//   constructor NewEkosismartFragment()
//   val binding: FragmentNewEkosismartBinding
//   var lm: LocationManager
//   var listenerLoc: LocationListener
//   fun setLastlatLng(lastlatLng: LatLng)
//   fun getCategory()
//   fun getProductsNearby()
//   fun getShortcut()
class NewEkosismartFragment : Fragment(),InitializerUi, AdapterCallbackInterface {
    private lateinit var activity: NewMarketplaceActivity
    private var alertPermission: AlertDialog? = null
    private var onlyOnce = true
    private var offseCategory = 0
    private var token: Token? = null

    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationCallback: LocationCallback? = null

    private var isMaxCategory: Boolean = false
    private var canRefresh: Boolean = false


    companion object {
        @JvmStatic
        fun newInstance(): NewEkosismartFragment {
            return NewEkosismartFragment()
        }
    }



    override fun setListener() {

        binding.refresh.setOnClickListener {
            // Refresh pages through categories four at a time. offseCategory goes 0, 4, 8 and so
            // on until isMaxCategory is set, and the next tap then returns to 0. While canRefresh
            // is false, taps only show the wait snackbar.
            if(canRefresh){
                if(isMaxCategory){
                    offseCategory = 0
                    isMaxCategory = false
                }else {
                    offseCategory += 4
                }
                getCategory()
            }else{
                activity.showCustomSnackbar(activity,binding.root,"Mohon Tunggu",true,10)
            }

        }
        binding.fmSearch.setOnClickListener {
            // Without a token, the search screen is started for a result with LOGIN_CODE, and that
            // result is delivered to the activity.
            if(token != null){
                startActivity(Intent(activity, MarketplaceSearchActivity::class.java))
            }else{
                val i = Intent(activity,
                    MarketplaceSearchActivity::class.java)
                activity.startActivityForResult(i, activity.LOGIN_CODE)
            }
        }
    }

    fun showAlertPermission(){
        try {
            alertPermission = AlertDialog.Builder(activity).create()
            val inflater = this.layoutInflater
            val dialogView: View = inflater.inflate(
                R.layout.custom_dialog_alert,
                null
            )

            val textTitle: TextView = dialogView.findViewById(R.id.textTitle) as TextView
            val textDesc: TextView = dialogView.findViewById(R.id.textDesc) as TextView
            val textSend: TextView = dialogView.findViewById(R.id.buttonSend) as TextView
            val textCancel: TextView = dialogView.findViewById(R.id.buttonCancel) as TextView

            textSend.text = resources.getString(R.string.text_yes)
            textCancel.text = resources.getString(R.string.text_no)

            textTitle.text = "Izin Akses Dibutuhkan"
            var loginUser_name = ""
            // Without a logged-in user, the greeting is just "Hai " followed by the text.
            if(activity.loginUser != null) {
                loginUser_name = activity.loginUser?.name!!
            }
            textDesc.text = "Hai $loginUser_name\n" +
                "Ixdanex ingin membantu kamu merekomendasikan produk di sekitarmu yang lebih sesuai.\n\n" +
                "Yuk, aktifkan izin lokasimu untuk menikmati semua keuntungan dari Ixdanex!"

            alertPermission?.setView(dialogView)
            // The dialog cannot be dismissed by back or outside touch, so the user must choose.
            // Yes continues to the permission request, and No records the refusal as 2.
            alertPermission?.setCancelable(false)

            textSend.setOnClickListener {
                alertPermission?.dismiss()
                permissionLocation()
            }
            textCancel.setOnClickListener {
                alertPermission?.dismiss()
                setOffPermissionLocation()
            }

            alertPermission?.show()
            // A transparent window lets the custom layout's own background show as the dialog's
            // shape.
            alertPermission?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }catch (e: Exception){

        }
    }

    fun checkPermission(){
        val permissionLocation = PermissionPreference(activity).permissionLocation
        // The stored value decides the path. 0 asks (or proceeds if already granted), 1 was
        // written once a location lookup began, and 2 was written when the user declined. Any
        // other value does nothing.
        when(permissionLocation){
            0 -> {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    showAlertPermission()
                } else {
                    // When the permission is already granted, the request still goes through
                    // permissionLocation(), but only after a 1000 ms delay.
                    Handler().postDelayed(
                        {
                            permissionLocation()
                        }, 1000)
                }
            }
            1 -> {
                permissionLocation()
            }
            2 -> {
                setOffPermissionLocation()
            }
        }
    }

    fun permissionLocation(){
        try {
            val permissions : ArrayList<String> = arrayListOf()
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            Util.getPermissionManifest(activity, permissions, { getRegencyByCurrentLocation() }, activity.getString(R.string.text_for_accessing_your_location))
        }catch (e : Exception){

        }
    }

    /**
     * onlyOnce makes this run one time per fragment instance. Later calls do nothing, so
     * getShortcut() is never triggered twice and preference 2 is written at most once.
     */
    fun setOffPermissionLocation(setOff: Boolean = true){
        if(onlyOnce) {
            onlyOnce = false
            if(setOff)
                PermissionPreference(activity).updatePermissionLocation(2)
            getShortcut()
        }
    }

    private var lastlatLng: LatLng? = null
    fun getRegencyByCurrentLocation(){
        // Stores 1 before any fix arrives, so later checkPermission() calls skip the explanation
        // dialog even if no location is ever obtained.
        PermissionPreference(activity).updatePermissionLocation(1)
        // A known position skips the whole fused-location setup and goes straight to loading
        // nearby products.
        if(lastlatLng == null) {

            // initialize fused location client
            mFusedLocationClient =
                LocationServices.getFusedLocationProviderClient(activity)

            // initialize location settings client
            mSettingsClient = LocationServices.getSettingsClient(activity)

            // initialize location callback object
            mLocationCallback = object : LocationCallback() {
                // Each result stops the updates, so only the first callback acts. With no
                // lastLocation, it falls back to a LocationManager GPS listener.
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    val mCurrentLocation = locationResult.lastLocation
                    if (mCurrentLocation != null) {

                        val latitude = mCurrentLocation.latitude
                        val longitude = mCurrentLocation.longitude

                        setLastlatLng(LatLng(latitude, longitude))
                        // Updates stop before the fetch so that a second result cannot start
                        // another getProductsNearby().
                        stopLocationUpdates()

                        getProductsNearby()
                    } else {
                        stopLocationUpdates()

                        createLocationRequest()
                    }
                }
            }

            // initialize location request object
            mLocationRequest = LocationRequest()
            // The result of run is ignored by also. The block only orders the steps so the
            // settings request is built after the interval and priority are set.
            mLocationRequest?.run {
                interval = UPDATE_INTERVAL_IN_MILLISECONDS
                fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }.also {

                // initialize location settings request builder object
                val builder = LocationSettingsRequest.Builder()
                // addLocationRequest returns the builder, so it inside also is the builder that
                // gets built.
                builder.run {
                    addLocationRequest(mLocationRequest!!)
                }.also {

                    // initialize location setting request object
                    mLocationSettingsRequest = it.build()
                }
            }

            // call to start location updates
            startLocationUpdates()
        }else{
            getProductsNearby()
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {

        // begin by checking if the device has the necessary location settings
        mSettingsClient?.checkLocationSettings(mLocationSettingsRequest)?.addOnSuccessListener(
            activity as Activity
        ) {

            Log.i("OkTAG", "All location settings are satisfied.")
            // begin location updates.
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest,
                mLocationCallback, Looper.myLooper()
            )
        }?.addOnFailureListener(activity as Activity) { e ->
            when ((e as ApiException).statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {

                    // location settings are not satisfied, but this can be fixed by showing the
                    // user a dialog.
                    Log.i(
                        "OkTAG",
                        "Location settings are not satisfied. Attempting to upgrade location settings "
                    )
                    try {

                        // show dialog by calling startResolutionForResult(), and check the
                        // result in onActivityResult().
                        val rae = e as ResolvableApiException
                        // The resolution result goes to the activity's onActivityResult with
                        // request code 100, not to this fragment.
                        rae.startResolutionForResult(activity as Activity, 100)
                    } catch (sie: IntentSender.SendIntentException) {
                        Log.i(
                            "OkTAG",
                            "PendingIntent unable to execute request."
                        )
                    }
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    Log.e(
                        "OkTAG",
                        "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                    )
                    Toast.makeText(
                        activity,
                        "Location settings are inadequate, and cannot be fixed here. Fix in Settings.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    fun stopLocationUpdates() {
        mFusedLocationClient?.removeLocationUpdates(
            mLocationCallback
        )?.addOnCompleteListener(
            activity as Activity
        ) { }
    }

    fun createLocationRequest(){
        lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The listener removes itself on the first fix, so at most one getProductsNearby() comes
        // from this path.
        listenerLoc = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                setLastlatLng(LatLng(location.latitude, location.longitude))
                stopLocationRequest()
                getProductsNearby()
            }

            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
            override fun onStatusChanged(
                provider: String, status: Int,
                extras: Bundle
            ) {}
        }
        // Without either location permission, the listener is built but never registered, and no
        // nearby products are loaded on this path.
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // This asks the GPS provider only, for updates at least 5000 ms and 10 m apart.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER,
            5000, 10f, listenerLoc)
    }

    fun stopLocationRequest(){
        lm.removeUpdates(listenerLoc)
    }

}
