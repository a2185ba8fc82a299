package id.ixdanex.app.module.revamp.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    private lateinit var activity: NewHomeRevampActivity
    private lateinit var mLocationRequest: LocationRequest

    private var token: Token? = null

    private var mFusedLocationClient: FusedLocationProviderClient? = null


    private var callbackGetBanner: Call<BannerSchema>? = null
    private var mLocationCallback: LocationCallback? = null


    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        }
        // Location callbacks are delivered on the main thread. mLocationRequest must be assigned
        // before this call.
        mFusedLocationClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper())
            .addOnFailureListener(activity) { e ->
                when ((e as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Log.i("OkTAG", "Location settings are not satisfied. Attempting to upgrade location settings ")
                        try {
                            val rae = e as ResolvableApiException
                            // The outcome of the settings dialog returns to the activity with
                            // request code 100. Status codes other than the two handled here are
                            // ignored.
                            rae.startResolutionForResult(activity, 100)
                        } catch (sie: IntentSender.SendIntentException) {
                            Log.i("OkTAG", "PendingIntent unable to execute request.")
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                        {
                            val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                            Log.e("OkTAG", errorMessage)
                            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
                        }
                }
            }
    }

    fun stopLocationUpdates() {
        if (mFusedLocationClient != null) {
            // This removes the same callback instance that was registered in startLocationUpdates.
            // It does nothing if updates were never started.
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
                ?.addOnCompleteListener(activity, {task ->
                    if (task.isSuccessful) {

                    }

                })
        }
    }

    @SuppressLint("MissingPermission")
    fun createLocationRequest() {
        lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        listenerLoc = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                lastlatLng = LatLng(location.latitude, location.longitude)
                // The location request is one-shot. Updates stop on the first fix, so
                // getProductsNearby runs once per request.
                stopLocationRequest()
                getProductsNearby()
            }
            override fun onStatusChanged(provider: String, status: Int, extras: Bundle
            ) {

            }
            override fun onProviderEnabled(provider: String) {

            }
            override fun onProviderDisabled(provider: String) {

            }
        }
        // lm and listenerLoc are assigned before this check, so stopLocationRequest can still run
        // when neither location permission is granted and nothing was registered.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // This uses the GPS provider only, with updates at most every 5000 ms and after at least
        // 10 m of movement.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10f, listenerLoc)
    }

    fun stopLocationRequest() {
        lm.removeUpdates(listenerLoc)
    }

    fun removeAdmob() {
        binding.layoutBannerAdmob1.visibility = View.GONE
        binding.layoutBannerAdmob1.removeAllViews()
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
    }

    fun showAdMob1() {
        try {
            var firstLoad = true
            binding.layoutBannerAdmob1.visibility = View.VISIBLE
            binding.layoutBannerAdmob1.removeAllViews()
            val margin = Util.convertDpToPx(30, activity)
            val display = Util.getDisplay(activity)!!
            val screenWidth = display.widthPixels - margin
            val screenWidthDp = Util.convertPxToDpNew(screenWidth, activity)
            Log.e("CheckWidth", " => $screenWidthDp")
            val adView = AdView(activity)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.adSize = AdSize.BANNER
            binding.layoutBannerAdmob1.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object : AdListener() {
                override fun onAdImpression() {
                    super.onAdImpression()
                    // Only the first impression of this standard banner counts. It then clears
                    // both ad slots, this banner included, and hands over to the adaptive banner
                    // in slot 2. Later impressions do nothing.
                    if (firstLoad) {
                        firstLoad = false
                        removeAdmob()
                        showAdMob2()
                    }
                }
            }
        } catch (e: Exception) {
            binding.layoutBannerAdmob1.visibility = View.GONE
        }
    }

    fun showAdMob2() {
        try {
            var firstLoad = true
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            binding.layoutBannerAdmob2.removeAllViews()
            val margin = Util.convertDpToPx(30, activity)
            val display = Util.getDisplay(activity)!!
            val screenWidth = display.widthPixels - margin
            val screenWidthDp = Util.convertPxToDpNew(screenWidth, activity)
            val adView = AdView(activity)
            adView.adUnitId = Constants.ADS_ID_TEST
            // The adaptive size uses the screen width minus a 30 dp margin. For example, 1080 px
            // at density 3 leaves 990 px, which is 330 dp.
            adView.adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, screenWidthDp)
            binding.layoutBannerAdmob2.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adView.adListener = object : AdListener() {
                // A failed load collapses slot 2, so no empty space is left behind.
                override fun onAdFailedToLoad(p0: LoadAdError) {
                    super.onAdFailedToLoad(p0)
                    binding.layoutBannerAdmob2.visibility = View.GONE
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (firstLoad) {
                        firstLoad = false
                        binding.layoutBannerAdmob2.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("CheckAds", " => ${e.message}")
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }

    fun getBanner() {
        var tmpToken: String? = null
        // A bearer prefix is added only when token data is present. Otherwise the request is sent
        // with a null token.
        if (!Util.isTextEmpty(token?.data)) {
            tmpToken = "bearer " + token?.data
        }
        val fields = HashMap<String, Any>()
        fields["promotion_type_id"] = 11
        callbackGetBanner = service.getBanner2(tmpToken, fields)
        callbackGetBanner!!.enqueue(object : Callback<BannerSchema> {
            override
            fun onResponse(
                call: Call<BannerSchema>, response: Response<BannerSchema>
            ) {
                // Exceptions here, such as a null body, are swallowed and leave the banner section
                // in its previous state.
                try {
                    if (response.isSuccessful) {
                        val data = response.body()!!.data
                        // A null or empty banner list hides the whole banner section.
                        if (data == null || data.size == 0) {
                            binding.layoutBanner.visibility = View.GONE
                            return
                        }
                        val margin = Util.convertDpToPx(16, activity)
                        val spaceWidth = Util.convertDpToPx(10, activity)
                        val display = Util.getDisplay(activity)!!
                        // Banner height follows a 360:146 width-to-height ratio
                        val screenWidth = display.widthPixels - (margin * 2).toDouble()
                        // Worked example: a 1080 px wide display at density 3 has 48 px margins,
                        // so screenWidth is 984 and the carousel height is 984 / 360 * 146 ≈ 399
                        // px.
                        val percentage = (screenWidth / 360) * 146
                        (binding.carouselView.layoutParams as ViewGroup.MarginLayoutParams).height =
                            percentage.toInt()
                        (binding.layoutBanner.layoutParams as ViewGroup.MarginLayoutParams).height =
                            percentage.toInt() + Util.convertDpToPx(35, activity)
                        binding.carouselView.setImageListener(
                            GetBannerImageListener(
                                data,
                                this@NewEkosismartRevampFragment
                            )
                        )
                        // If reading the interval preference fails, the banner is still shown with
                        // whatever interval the carousel already has.
                        try {
                            val sharedPreference = IntervalBannerPreference(activity)
                            val vals = sharedPreference.intervalBanner
                            // Auto-slide turns on only when is_slide is 1 and the interval is
                            // positive. A non-positive interval keeps the carousel's current
                            // interval.
                            if (vals.is_slide() == 1) {
                                if (vals.interval!! > 0) {
                                    binding.carouselView.slideInterval = vals.interval!!
                                }
                            } else {
                                binding.carouselView.slideInterval = 0
                            }
                        } catch (e: Exception) {
                        }
                        binding.carouselView.pageCount = data!!.size
                        binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager as ViewPager)
                        // Disabling clipping and padding both sides lets the neighbouring pages
                        // show inside the margins, with pageMargin as the gap between them.
                        binding.carouselView.containerViewPager.clipToPadding = false
                        binding.carouselView.containerViewPager.setPadding(
                            margin,
                            0,
                            margin,
                            0
                        )
                        binding.carouselView.containerViewPager.pageMargin = spaceWidth

                        binding.layoutBanner.visibility = View.VISIBLE
                        return
                    }
                    // A non-successful HTTP response also hides the banner section.
                    binding.layoutBanner.visibility = View.GONE
                } catch (e: Exception) {
                } catch (e: KotlinNullPointerException) {
                }
            }

            override
            fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                try {
                    // Any network failure hides the banner section.
                    binding.layoutBanner.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        })
    }

    companion object {
        fun newInstance(): NewEkosismartRevampFragment {
            return NewEkosismartRevampFragment()
        }
    }
}
