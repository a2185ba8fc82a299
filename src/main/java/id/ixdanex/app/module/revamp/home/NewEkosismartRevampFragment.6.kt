package id.ixdanex.app.module.revamp.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import id.ixdanex.app.R
import id.ixdanex.app.model.AdsHistory.AdsHistory
import id.ixdanex.app.model.Token
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductByActivity
import id.ixdanex.app.module.profile.voucher.VoucherActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.PermissionPreference
import java.io.Serializable

class NewEkosismartRevampFragment : Fragment(), InitializerUi, AdapterCallbackInterface {
    private lateinit var activity: NewHomeRevampActivity
    private var lastlatLng: LatLng? = null
    private var onlyOnce: Boolean = true
    private var isMaxCategory: Boolean = false
    private var canRefresh: Boolean = true
    private var offseCategory: Int = 0
    private var alertPermission: AlertDialog? = null

    fun showAlertPermission() {
        try {
            alertPermission = AlertDialog.Builder(
                activity as Context
            ).create()
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.custom_dialog_alert, null)

            val textTitle = dialogView.findViewById<View>(R.id.textTitle) as TextView
            val textDesc = dialogView.findViewById<View>(R.id.textDesc) as TextView
            val buttonSend = dialogView.findViewById<View>(R.id.buttonSend) as TextView
            val buttonCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView

            buttonSend.text = resources.getString(R.string.text_yes)
            buttonCancel.text = resources.getString(R.string.text_no)

            textTitle.text = "Izin Akses Dibutuhkan"
            var userName = ""
            // The name stays empty when no user is logged in; a user with a null name throws here
            // and the catch below leaves the dialog unshown.
            if (activity.loginUser != null) {
                userName = activity.loginUser?.name!!
            }
            textDesc.text =
                "Hai " + userName + "\nIxdanex ingin membantu kamu merekomendasikan produk di sekitarmu yang lebih sesuai.\n\nYuk, aktifkan izin lokasimu untuk menikmati semua keuntungan dari Ixdanex!"
            alertPermission?.setView(dialogView)
            // The dialog cannot be dismissed by back or outside touch, so the user must pick yes
            // (request permission) or no (store 2 and load shortcuts).
            alertPermission?.setCancelable(false)
            buttonSend.setOnClickListener {
                alertPermission?.dismiss()
                permissionLocation()
            }
            buttonCancel.setOnClickListener {
                alertPermission?.dismiss()
                setOffPermissionLocation()
            }
            alertPermission?.show()
            // The window exists only after show(), so the transparent background is applied
            // afterwards to let the custom layout's shape show.
            val window = alertPermission?.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        fun newInstance(): NewEkosismartRevampFragment {
            return NewEkosismartRevampFragment()
        }

        fun onFlashSaleClick(f: NewEkosismartRevampFragment, v: View) {
            val product = Intent(f.activity as Context, MarketplaceProductByActivity::class.java)
            product.putExtra("title", "Flash Sale")
            product.putExtra("type", "flash")
            // Without a token the same screen is started for a result with LOGIN_CODE, so the host
            // activity is notified when it returns.
            if (f.token != null) {
                f.activity.startActivity(product)
            } else {
                f.activity.startActivityForResult(product, f.activity.LOGIN_CODE)
            }
        }

        fun onRecommendationClick(f: NewEkosismartRevampFragment, v: View) {
            val product =
                Intent(f.activity as Context, MarketplaceProductByActivity::class.java)
            product.putExtra("title", "Rekomendasi Untuk kamu")
            product.putExtra("type", "recommendation")
            if (f.token != null) {
                f.activity.startActivity(product)
            } else {
                f.activity.startActivityForResult(product, f.activity.LOGIN_CODE)
            }
        }

        fun onRefreshCategoryClick(f: NewEkosismartRevampFragment, v: View) {
            // While canRefresh is false a tap only shows a wait message. Otherwise the offset
            // moves by 4 per tap (0, 4, 8...) and returns to 0 once isMaxCategory is set.
            if (f.canRefresh) {
                if (f.isMaxCategory) {
                    f.offseCategory = 0
                    f.isMaxCategory = false
                } else {
                    f.offseCategory += 4
                }
                f.getCategory()
            } else {
                f.activity.showCustomSnackbar(
                    f.activity as Context,
                    f.binding.root as View,
                    "Mohon Tunggu", true, 10
                )
            }
        }

        fun onVoucherClick(f: NewEkosismartRevampFragment, v: View) {
            if (f.activity.isLoggedIn) {
                f.startActivity(
                    Intent(
                        f.activity as Context, VoucherActivity::class.java
                    )
                )
            } else {
                Util.goToLogin(
                    f.activity, f.activity.LOGIN_CODE
                )
            }
        }

        fun onStoreAdsClick(f: NewEkosismartRevampFragment, v: View) {
            val s = f.store_ads
            // Nothing happens when there is no ad or the ad has no store.
            if (s != null && s.store != null) {
                val st = f.store_ads!!.store
                val intent =
                    Intent(f.activity as Context, DetailStoreNewActivity::class.java)
                intent.putExtra("slug", st?.slug)
                intent.putExtra("store_ads_id", f.store_ads?.id as Serializable?)
                intent.putExtra("isFromHome", true)
                f.startActivity(intent)
            }
        }
    }

    fun checkPermission() {
        // Stored location choice: 1 is written once location is being fetched, 2 when the user
        // declines or the dialog is refused; 0 means neither has been recorded yet.
        when (PermissionPreference(activity as Context).permissionLocation) {
            0 -> {
                // Zero is PERMISSION_GRANTED, so a non-zero result means fine location is not yet
                // granted and the explanation dialog is shown first.
                if (ContextCompat.checkSelfPermission(
                        activity as Context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != 0
                ) {
                    showAlertPermission()
                } else {
                    // Permission is already granted but no choice is stored, so the request runs
                    // after a one-second delay without the dialog.
                    Handler().postDelayed({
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

    fun permissionLocation() {
        try {
            val permission = ArrayList<String>()
            permission.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
            permission.add(android.Manifest.permission.ACCESS_COARSE_LOCATION)

            Util.getPermissionManifest(
                activity as Context,
                permission,
                { getRegencyByCurrentLocation() },
                activity.getString(R.string.text_for_accessing_your_location)
            )
        } catch (e: Exception) {
        }
    }

    fun setOffPermissionLocation(setOff: Boolean = true) {
        // Runs getShortcut at most once per fragment instance; later calls do nothing, even with
        // setOff false.
        if (onlyOnce) {
            onlyOnce = false
            if (setOff) PermissionPreference(activity as Context).updatePermissionLocation(2)
            getShortcut()
        }
    }

    fun getRegencyByCurrentLocation() {
        // Records the granted choice (1) before any position is known, so checkPermission takes
        // this path next time.
        PermissionPreference(activity as Context).updatePermissionLocation(1)
        // Once a position is stored, later calls skip the location request and load nearby
        // products straight away.
        if (lastlatLng == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity as Activity)
            mSettingsClient = LocationServices.getSettingsClient(activity as Activity)
            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    var location = locationResult.lastLocation
                    if (location != null) {
                        var lat = location.latitude
                        var lon = location.longitude
                        setLastlatLng(LatLng(lat, lon))
                        // Updates stop after the first fix, so nearby products load once per
                        // request rather than on every update.
                        stopLocationUpdates()
                        getProductsNearby()
                    } else {
                        // A fix without a location ends this update stream before
                        // createLocationRequest is called.
                        stopLocationUpdates()
                        createLocationRequest()
                    }
                }
            }
            // Both intervals are zero, so high-accuracy updates arrive as fast as the provider
            // allows until stopped.
            mLocationRequest = LocationRequest()
            mLocationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest!!.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            var builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest!!)
            mLocationSettingsRequest = builder.build()
            startLocationUpdates()
        } else {
            getProductsNearby()
        }
    }

    private fun startLocationUpdates() {
        // Does nothing until getRegencyByCurrentLocation has created the settings client and
        // request.
        if (mSettingsClient == null) {
            return
        }
        mSettingsClient!!.checkLocationSettings(mLocationSettingsRequest)
            ?.addOnSuccessListener(
                activity as Activity
            ) {
                Log.i(
                    "OkTAG", "All location settings are satisfied."
                )
                // Updates are requested only after the settings check passes; a failed check goes
                // to onLocationSettingsFailed instead.
                mFusedLocationClient!!.requestLocationUpdates(
                    mLocationRequest, mLocationCallback, Looper.myLooper()
                )
            }?.addOnFailureListener(activity as Activity) { e ->
                onLocationSettingsFailed(this, e)
            }
    }

    private var token: Token? = null
    private var mLocationCallback: LocationCallback? = null
    private var mSettingsClient: SettingsClient? = null
    private var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 0
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 0
    private var mLocationRequest: LocationRequest? = null
    private var store_ads: AdsHistory? = null
}
