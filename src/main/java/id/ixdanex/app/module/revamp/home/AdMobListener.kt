/*
 * Reacts to banner ad events on the commodity detail screen. When an ad loads, it puts a small
 * centered grey sponsor label in front of the banner inside the banner container. Every other
 * event only writes a log line. The caller owns the isInit flag and must set it true before the
 * first load for the label to appear. The listener clears the flag after adding the label, so
 * later loads never add a second one.
 */
package id.ixdanex.app.module.revamp.home

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import id.ixdanex.app.R
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

class AdMobListener(
    private val isInit: Ref.BooleanRef,
    private val activity: DetailPopularCommodityActivity
) : AdListener() {
    override fun onAdLoaded() {
        Log.e("CheckAds", " => Loaded 2")
        try {
            // Add the sponsor label only once, above the banner
            if (isInit.element) {
                val text = TextView(activity)
                text.text = "-IKLAN SPONSOR-"
                text.textSize = 8.toFloat()
                text.gravity = Gravity.CENTER_VERTICAL
                text.setTextColor(activity.resources.getColor(R.color.grey))
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // 8 dp is converted to pixels for the screen's density and used as the margin on
                // all four sides.
                val margin: Int = Util.convertDpToPx(8, activity)
                params.setMargins(
                    margin, margin, margin, margin
                )
                text.layoutParams = params
                // Index 0 places the label before any views already in the container, whatever
                // their order.
                activity.binding.layoutBannerAdmob2.addView(text, 0)
                // The flag is cleared only after addView succeeds, so an exception leaves it true
                // and the next load tries again.
                isInit.element = false
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("CheckAds", " => Failed")
    }

    override fun onAdOpened() {
        Log.e("CheckAds", " => Open")
    }

    override fun onAdClicked() {
        Log.e("CheckAds", " => Clicked")
    }

    override fun onAdImpression() {
        Log.e("CheckAds", " => Impression 2")
    }

    override fun onAdClosed() {
        Log.e("CheckAds", " => Closed")
    }
}
