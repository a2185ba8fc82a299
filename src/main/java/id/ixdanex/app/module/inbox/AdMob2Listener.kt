/*
 * Logs each ad lifecycle event under the "CheckAds" tag and, when an ad loads while the shared
 * flag is set, adds a small grey sponsor label to the inbox's second banner container. The flag is
 * a Ref.BooleanRef owned by the caller, so clearing it here is also visible to the code that
 * created this listener.
 */
package id.ixdanex.app.module.inbox

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import id.ixdanex.app.R
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

class AdMob2Listener(private val isInit: Ref.BooleanRef, private val activity: InboxActivity) : AdListener() {

    override fun onAdClicked() {
        Log.e("CheckAds", " => Clicked")
    }

    override fun onAdClosed() {
        Log.e("CheckAds", " => Closed")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("CheckAds", " => Failed")
    }

    override fun onAdImpression() {
        Log.e("CheckAds", " => Impression 2")
    }

    override fun onAdLoaded() {
        Log.e("CheckAds", " => Loaded 2")

        try {
            // The flag makes the label a one-time insert: it is cleared only after addView
            // succeeds, so a later reload of the ad does not stack a second label, and a throw
            // before that point leaves it true so the next load tries again.
            if (isInit.element) {
                val txtAds = TextView(activity)
                txtAds.text = "-IKLAN SPONSOR-"
                txtAds.textSize = 8f
                txtAds.gravity = Gravity.CENTER_VERTICAL
                txtAds.setTextColor(activity.resources.getColor(R.color.grey))
                val params =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // The same 8 dp value, converted to pixels for this activity, is used on all four
                // sides of the label.
                val margin = Util.convertDpToPx(8, activity)
                params.setMargins(margin, margin, margin, margin)
                txtAds.layoutParams = params
                // Index 0 puts the label before any child already in the container.
                activity.binding.layoutBannerAdmob2.addView(txtAds, 0)
                isInit.element = false
            }
        } catch (_: Exception) {
        }
    }

    override fun onAdOpened() {
        Log.e("CheckAds", " => Open")
    }

}
