package id.ixdanex.app.module.home.demand

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import id.ixdanex.app.R
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

internal class AdMobListener(
    private val isInit: Ref.BooleanRef,
    private val activity: DetailDemandProductActivity
) : AdListener() {
    override fun onAdClicked() {
        // Code to be executed when the user clicks on an ad.
        Log.e("CheckAds", " => Clicked")
    }

    override fun onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
        Log.e("CheckAds", " => Closed")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Code to be executed when an ad request fails.
        Log.e("CheckAds", " => Failed")
    }

    override fun onAdImpression() {
        // Code to be executed when an impression is recorded
        // for an ad.
        Log.e("CheckAds", " => Impression ")
    }

    override fun onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        Log.e("CheckAds", " => Loaded 2")
        try {
            // The sponsor label is added only on the first load. isInit is cleared afterwards so
            // that later ad refreshes do not stack extra labels.
            if (isInit.element) {
                val adView = TextView(activity)
                adView.text = "-IKLAN SPONSOR-"
                adView.textSize = 8F
                adView.gravity = Gravity.CENTER_VERTICAL
                adView.setTextColor(activity.resources.getColor(R.color.grey))
                // The label is 8sp grey text with an 8dp margin on every side, converted to pixels
                // for LayoutParams.
                val params1 = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val pdNmbr = Util.convertDpToPx(8, activity)
                params1.setMargins(pdNmbr, pdNmbr, pdNmbr, pdNmbr)
                adView.layoutParams = params1
                // Index 0 makes the label the first child of layoutBannerAdmob2, before the ad
                // view.
                activity.binding.layoutBannerAdmob2.addView(adView, 0)

                isInit.element = false
            }
        } catch (excep: java.lang.Exception) {

        }
    }

    override fun onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
        Log.e("CheckAds", " => Open")
    }
}
