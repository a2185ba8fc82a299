/*
 * Logs every event for the first banner ad slot. On a successful load it puts a small grey sponsor
 * label in front of that slot's ad, then asks the fragment to load the second slot. The shared
 * isInit flag makes sure the label goes in only once. If the load fails, the event is only logged
 * and slot 2 is never requested.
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

/**
 * isInit is a Ref.BooleanRef, so the caller and this listener read and write one flag. A value of
 * true means the label has not been added yet.
 */
class AdMob1Listener(private val isInit : Ref.BooleanRef, private val fragment: NewIxdanexBusinessFragment) : AdListener() {

    override fun onAdClicked() {
        Log.e("CheckAds", " => Clicked")
    }

    override fun onAdClosed() {
        Log.e("CheckAds", " => Closed")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("CheckAds", " => Failed ${adError.message}")
    }

    override fun onAdImpression() {
        Log.e("CheckAds", " => Impression 1")
    }

    override fun onAdLoaded() {
        Log.e("CheckAds", " => Loaded 1 ")
        try {
            // The flag is cleared only after addView returns. If anything before that throws, the
            // flag stays true and the next load tries the label again.
            if (isInit.element) {
                val textInfo = TextView(fragment.activity)
                textInfo.text = "-IKLAN SPONSOR-"
                textInfo.textSize = 8f
                textInfo.gravity = Gravity.CENTER_VERTICAL
                textInfo.setTextColor(fragment.resources.getColor(R.color.grey))
                val paramInfo = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The same 8 dp is converted to pixels once and used as the margin on all four
                // sides.
                val margin = Util.convertDpToPx(8, fragment.activity)
                paramInfo.setMargins(margin, margin, margin, margin)
                textInfo.layoutParams = paramInfo
                // Index 0 makes the label the first child of layoutBannerAdmob1, ahead of any
                // views already there.
                fragment.binding.layoutBannerAdmob1.addView(textInfo, 0)
                isInit.element = false
            }
        } catch (e : Exception) {}
        //load the second ad slot
        fragment.showAdMob2()
    }

    override fun onAdOpened() {
        Log.e("CheckAds", " => Open")
    }

}
