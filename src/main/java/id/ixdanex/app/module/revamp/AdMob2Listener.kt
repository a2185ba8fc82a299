/*
 * Logs AdMob banner events under the "CheckAds" tag and, on a load, adds a small sponsor label to
 * the fragment's second banner container. The isInit flag is a Ref owned by the caller, so it must
 * be true before loading for the label to appear. This listener sets it to false after adding the
 * label, so later reloads add no duplicate.
 */
package id.ixdanex.app.module.revamp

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

class AdMob2Listener(val isInit: Ref.BooleanRef,
                     val fragment: NewInboxRevampFragment): AdListener() {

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
        // Any exception while building or adding the label is swallowed before isInit is cleared,
        // so the flag stays true and the next load tries again.
        try {
            // Add the sponsor label above the banner only once
            if (isInit.element) {
                val upperTag =
                    TextView(fragment.activity).apply {
                        text = "-IKLAN SPONSOR-"
                        textSize = 8f
                        gravity = Gravity.CENTER_VERTICAL
                        setTextColor(fragment.resources.getColor(R.color.grey))
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).also { params ->
                            val margin =
                                Util.convertDpToPx(8, fragment.activity)
                            params.setMargins(margin, margin, margin, margin)
                        }
                    }
                // Index 0 puts the label before any existing child, placing it above the banner.
                fragment.binding.layoutBannerAdmob2.addView(
                    upperTag,
                    0
                )
                isInit.element = false
            }
        } catch (e: Exception) {
        }
    }

    override fun onAdOpened() {
        Log.e("CheckAds", " => Open")
    }

}
