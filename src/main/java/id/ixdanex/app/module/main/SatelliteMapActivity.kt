/*
 * Shows a coordinate passed in the launching intent on a locked satellite map and fills two text
 * views with an address reverse-geocoded from it. onCreate inflates the binding, then initConfig
 * reads the "lat"/"lng" extras, requests the map asynchronously and builds a location API client;
 * if either extra is 0.0 it shows an error and finishes after one second. When the map is ready,
 * onMapReady disables gestures, centres the camera at zoom 17 and calls getAddress, which geocodes
 * on a worker thread and posts text updates to the UI thread. The buttons open the point in an
 * external maps app or recentre the camera.
 */
package id.ixdanex.app.module.main

import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.animation.AnimationUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivitySatelliteMapBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.util.Locale

class SatelliteMapActivity: BaseActivity(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Built at most once by setupGoogleApiClient, whose null check stops a repeated call from
     * creating a second client.
     */
    private var googleApiClient: GoogleApiClient? = null
    lateinit var binding: ActivitySatelliteMapBinding


    /**
     * Set only after a successful geocode, as the main line and the secondary line joined by a
     * space.
     */
    var selectedAddress: String? = null
    var selectedLocation: LatLng? = null
    var gMap: GoogleMap? = null

    /**
     * Filled from the extras in initConfig with a 0.0 default, so they are non-null afterwards;
     * the !! uses elsewhere rely on initConfig having run first.
     */
    var lat: Double? = null
    var lng: Double? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySatelliteMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        setListener()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        binding.toolbar.title.text = "Koordinat Lahan"

        // getDoubleExtra returns 0.0 for a missing extra, which the check below treats as no data.
        lat = intent.getDoubleExtra("lat", 0.0)
        lng = intent.getDoubleExtra("lng", 0.0)

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)!!.getMapAsync(this)
        setupGoogleApiClient()

        // For example, lat -6.2 and lng 106.8 pass and reach initUI, while lat 0.0 shows the
        // snackbar and finishes 1000 ms later; a point lying exactly on the equator or the prime
        // meridian is rejected the same way.
        if (lat != 0.0 && lng != 0.0) {
            initUI()
        } else {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({ finish() }, 1000)
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonOpen.setOnClickListener {
            try {
                // Tries a web maps URL first; if startActivity throws (for example when no app
                // handles the intent), it falls back to a geo: URI labelled "Koordinat", and only
                // when both fail does it show the snackbar.
                val uri = Uri.parse("http://maps.google.com/maps?q=loc:$lat,$lng")

                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                try {
                    val uri = Uri.parse("geo:${lat!!},${lng!!}?q=${lat!!},${lng!!}(Koordinat)")

                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: Exception) {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_load_gmap), true, 10)
                }
            }
        }

        // Repeats the centring done in onMapReady; any exception is swallowed, leaving the camera
        // where it was.
        binding.btnCurrentLocation.setOnClickListener {
            try {
                selectedLocation = LatLng(lat!!, lng!!)
                // moveCamera jumps straight to zoom 17, so the following zoomTo(17f) targets the
                // zoom already set.
                gMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(selectedLocation!!.latitude, selectedLocation!!.longitude), 17f))
                gMap?.animateCamera(CameraUpdateFactory.zoomTo(17f))
            } catch (e: Exception) {
            }
        }
    }

    override fun initUI() { }

    override fun onConnected(bundle: Bundle?) {
    }

    override fun onConnectionSuspended(cause: Int) {

    }

    private fun setupGoogleApiClient() {

        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build()
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /**
     * Each time the camera stops, including after the initial move in onMapReady, the pin overlay
     * replays the move_down animation.
     */
    private fun setupMapOnCameraChange() {
        gMap?.setOnCameraIdleListener {
            val move = AnimationUtils.loadAnimation(applicationContext, R.anim.move_down)
            binding.pinMarker.startAnimation(move)

            val centerLatLng = gMap?.cameraPosition?.target
        }
    }

    /**
     * With scroll, zoom, tilt and rotate gestures off, the view stays fixed on the passed point,
     * and only the on-screen zoom controls can change it.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        gMap = googleMap
        gMap?.uiSettings?.setMyLocationButtonEnabled(false)
        gMap?.uiSettings?.setZoomControlsEnabled(true)

        gMap?.uiSettings?.isRotateGesturesEnabled = false
        gMap?.uiSettings?.isScrollGesturesEnabled = false
        gMap?.uiSettings?.isTiltGesturesEnabled = false
        gMap?.uiSettings?.isZoomGesturesEnabled = false

        gMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE

        setupMapOnCameraChange()

        try {
            selectedLocation = LatLng(lat!!, lng!!)
            gMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(selectedLocation!!.latitude, selectedLocation!!.longitude), 17f))
            gMap?.animateCamera(CameraUpdateFactory.zoomTo(17f))

            // The only place getAddress is started, so the address is looked up once per map load.
            getAddress(selectedLocation!!)
        } catch (e: Exception) {

        }

    }

    /**
     * Geocoder.getFromLocation blocks, so it runs on a new thread with Indonesian locale results
     * requested, and every view change is posted back through runOnUiThread because views may only
     * be touched on the UI thread.
     */
    fun getAddress(center: LatLng) {
        Thread {
            try {
                val id = Locale("id")

                val addressList = Geocoder(this, id).getFromLocation(center.latitude, center.longitude, 1)

                runOnUiThread {
                    // A null list shows the placeholder, while an empty list matches neither
                    // branch and leaves the text unchanged.
                    if (addressList != null) {
                        if (addressList.size > 0) {
                            try {
                                Log.d("GET_POSITION_ADDRESS2", "$addressList : ")
                                val address = addressList[0].getAddressLine(0)
                                val adminArea = addressList[0].adminArea
                                val subAdminArea = addressList[0].subAdminArea
                                var locality = addressList[0].locality
                                val thoroughfare = addressList[0].thoroughfare
                                val postalCode = addressList[0].postalCode

                                var secondAddress: String?
                                var address1: String?

                                if (address.contains("Kec.")) {
                                    // Cuts the full line at the first administrative marker found,
                                    // checked in this order, keeping only the part before it: "A,
                                    // Kec. B, Kota C" becomes "A".
                                    val separateAddress = address.split(", Kec. ")
                                    address1 = separateAddress[0]
                                } else if (address.contains("Kecamatan")) {
                                    val separateAddress = address.split(", Kecamatan ")
                                    address1 = separateAddress[0]
                                } else if (address.contains("Kota")) {
                                    val separateAddress = address.split(", Kota ")
                                    address1 = separateAddress[0]
                                } else if (address.contains("Kab.")) {
                                    val separateAddress = address.split(", Kab. ")
                                    address1 = separateAddress[0]
                                } else if (address.contains("Kabupaten")) {
                                    val separateAddress = address.split(", Kabupaten ")
                                    address1 = separateAddress[0]
                                } else {
                                    address1 = address
                                }

                                secondAddress = ""
                                if (address1.contains("Unnamed Road")) {
                                    val separateAddress = address1.split("Unnamed Road, ")
                                    secondAddress = separateAddress[1]
                                }

                                // The main line prefers the thoroughfare and otherwise uses the
                                // last comma segment of the trimmed line, so "X, Y" gives "Y".
                                val mainAddressStringArr = address1.split(", ")

                                if (thoroughfare != null) {
                                    address1 = thoroughfare
                                } else {
                                    address1 = mainAddressStringArr[mainAddressStringArr.size - 1]
                                }

                                // A thoroughfare that is literally "Unnamed Road" is replaced with
                                // that last segment as well.
                                if (address1 == "Unnamed Road")
                                    address1 = mainAddressStringArr[mainAddressStringArr.size - 1]

                                // Rewrites an English district name case-insensitively, so "Foo
                                // District" becomes "Kecamatan Foo"; a null locality throws here
                                // and falls to the placeholder branch.
                                if (locality.contains("District", true)) {
                                    val separatedAddress = locality.split(" ")
                                    locality = "Kecamatan"
                                    for (e in separatedAddress) {
                                        if (!e.equals("District", true)) locality += " $e"
                                    }
                                }

                                // "Bar Regency" becomes "Kabupaten Bar" and "Baz City" becomes
                                // "Kota Baz"; Regency is tested first, and any other value is kept
                                // as it is.
                                var subArea = subAdminArea
                                if (subArea.contains("Regency", true)) {
                                    val separatedAddress = subArea.split(" ")
                                    subArea = "Kabupaten"
                                    for (e in separatedAddress) {
                                        if (!e.equals("Regency", true)) subArea += " $e"
                                    }
                                } else if (subArea.contains("City", true)) {
                                    val separatedAddress = subArea.split(" ")
                                    subArea = "Kota"
                                    for (e in separatedAddress) {
                                        if (!e.equals("City", true)) subArea += " $e"
                                    }
                                }


                                // Gives, for example, "Kecamatan Foo, Kota Baz, Area, 12345", with
                                // the postal code appended only when the geocoder returned one.
                                var addressString = "$locality, $subArea, $adminArea"

                                if (postalCode != null) {
                                    addressString = "$addressString, $postalCode"
                                }

                                binding.mainTextAddress.text = address1
                                binding.secondTextAddress.text = addressString

                                // Stored together with selectedAddress, so both describe the same
                                // geocoded point.
                                selectedLocation = center
                                selectedAddress = "$address1 $addressString"

                            } catch (e: Exception) {
                                // Any failure while parsing the address replaces both lines with
                                // the not-found text and "-".
                                binding.mainTextAddress.text = "Alamat tidak ditemukan"
                                binding.secondTextAddress.text = "-"
                            }
                        }
                    } else {
                        binding.mainTextAddress.text = "Alamat tidak ditemukan"
                        binding.secondTextAddress.text = "-"
                    }

                }
            } catch (e: Exception) {
                // A geocoder failure, such as a network error, is only logged, and the address
                // views keep their previous text.
                e.printStackTrace()
            }

        }.start()

    }

}
