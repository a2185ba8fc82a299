/*
 * Logs each lifecycle event of the second banner ad and, on a successful load, inserts a small
 * grey sponsor label above the ad in the fragment's second banner container. The shared isInit
 * flag stops the label from being added again once it is in place. Unlike the first banner's
 * listener, a load here starts no further ad.
 */
package id.ixdanex.app.module.revamp.home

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

class SecondAdListener(private val isInit: Ref.BooleanRef, private val fragment : NewEkosismartRevampFragment): AdListener() {
    override fun onAdClicked() {
        Log.e("CheckAds", " => Clicked")
    }

    override fun onAdClosed() {
        Log.e("CheckAds", " => Closed")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Only the failure is logged, not the error's message.
        Log.e("CheckAds", " => Failed")
    }

    override fun onAdImpression() {
        Log.e("CheckAds", " => Impression ")
    }

    override fun onAdLoaded() {
        Log.e("CheckAds", " => Loaded 2")
        // An exception skips the label and leaves the flag set, so the next load tries again.
        try {
            if (isInit.element) {
                val view2 = TextView(fragment.activity)
                view2.text = "-IKLAN SPONSOR-"
                view2.textSize = 8f
                view2.gravity = Gravity.CENTER_VERTICAL
                view2.setTextColor(fragment.resources.getColor(R.color.grey))
                val params2 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // An 8 dp margin on every side, converted to pixels for the fragment's activity.
                val marginInPx2 = Util.convertDpToPx(8, fragment.activity)
                params2.setMargins(marginInPx2, marginInPx2, marginInPx2, marginInPx2)
                view2.layoutParams = params2

                fragment.binding.layoutBannerAdmob2.addView(view2, 0)

                isInit.element = false
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onAdOpened() {
        Log.e("CheckAds", " => Open")
    }
}
