package id.ixdanex.app.module.home.timeline.detail_user

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import id.ixdanex.app.R
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

/**
 * isInit is shared by reference, so the sponsor label is added at most once for everyone holding
 * that ref.
 */
class AdMob2Listener(private val isInit: Ref.BooleanRef, private val activity: DetailUserActivity) :
    AdListener() {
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
        Log.e("CheckAds", " => Impression 2")
    }

    override fun onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        Log.e("CheckAds", " => Loaded 2")
        try {
            // Only the first load adds the label, so later reloads do not stack duplicate labels.
            if (isInit.element) {
                val tv = TextView(activity)
                tv.text = "-IKLAN SPONSOR-"
                tv.textSize = 8f
                tv.gravity = Gravity.CENTER_VERTICAL
                tv.setTextColor(activity.resources.getColor(R.color.grey))

                val params =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                // 8 dp, converted to pixels, is used for all four margins.
                val pading = Util.convertDpToPx(8, activity)
                params.setMargins(pading, pading, pading, pading)
                tv.layoutParams = params
                // Index 0 puts the label before the banner inside layoutBannerAdmob2.
                activity.binding.layoutBannerAdmob2.addView(tv, 0)

                // The flag is cleared only after addView succeeds, so a failed insert is retried
                // on the next load.
                isInit.element = false
            }
        } catch (e: Exception) {
        }
    }

    override fun onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
        Log.e("CheckAds", " => Open")
    }
}
