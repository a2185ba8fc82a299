/*
 * Logs each lifecycle event of the first banner ad and, on a successful load, inserts a small grey
 * sponsor label at the top of the fragment's first banner container. The shared isInit flag stops
 * the label from being added again once it is in place. Every load, labelled or not, then asks the
 * fragment to show its second banner, so the two ads load one after the other.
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

class FirstAdListener(private val isInit: Ref.BooleanRef, private val fragment : NewEkosismartRevampFragment): AdListener() {
    override fun onAdClicked() {
        Log.e("CheckAds", " => Clicked")
    }

    override fun onAdClosed() {
        Log.e("CheckAds", " => Closed")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.e("CheckAds", " => Failed " + error.message)
    }

    override fun onAdImpression() {
        Log.e("CheckAds", " => Impression ")
    }

    override fun onAdLoaded() {
        Log.e("CheckAds", " => Loaded 1 ")
        // Any exception while building or adding the label is swallowed, so the call to showAdMob2
        // below still runs.
        try {
            if (isInit.element) {
                val view1 = TextView(fragment.activity)
                view1.text = "-IKLAN SPONSOR-"
                view1.textSize = 8f
                view1.gravity = Gravity.CENTER_VERTICAL
                view1.setTextColor(fragment.resources.getColor(R.color.grey))
                val params1 = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val marginInPx = Util.convertDpToPx(8, fragment.activity)
                params1.setMargins(marginInPx, marginInPx, marginInPx, marginInPx)
                view1.layoutParams = params1

                // Index 0 puts the label before the ad view already in the container.
                fragment.binding.layoutBannerAdmob1.addView(view1, 0)

                // The flag is cleared only after addView succeeds, so a failed attempt is tried
                // again on the next load.
                isInit.element = false
            }
        } catch (ignored: Exception) {
        }
        fragment.showAdMob2()
    }

    override fun onAdOpened() {
        Log.e("CheckAds", " => Open")
    }
}
