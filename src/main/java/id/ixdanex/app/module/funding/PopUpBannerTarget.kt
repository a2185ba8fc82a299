/*
 * Sizes the pop-up banner from its downloaded bitmap, then loads the visible rounded image into
 * it. The bitmap is used only for its dimensions; the shown image is fetched again from the image
 * base URL plus the stored path, with the signature passed along.
 */
package id.ixdanex.app.module.funding

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

class PopUpBannerTarget(private val activity: FundingActivity, private val frameLayout: FrameLayout, private val photoBanner: ImageView, private val photoUrl: Ref.ObjectRef<String?>, private val photoSignature: Ref.ObjectRef<String?>) : SimpleTarget<Bitmap?>() {
    /**
     * For callers holding the banner's url and signature as plain values.
     */
    constructor(activity: FundingActivity, frameLayout: FrameLayout, photoBanner: ImageView, photoUrl: String?, photoSignature: String?) :
        this(activity, frameLayout, photoBanner, Ref.ObjectRef<String?>().also { it.element = photoUrl }, Ref.ObjectRef<String?>().also { it.element = photoSignature })

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
        val width = resource.width
        val height = resource.height
        // The height scales with the bitmap's aspect ratio over a fixed 340 dp width. For example,
        // a 600×900 bitmap gives a ratio of 1.5; on a density of 3, 340 dp is 1020 px, so both
        // views become 1530 px tall.
        val ratio = height.toDouble() / width.toDouble()
        val newHeight = (ratio * Util.convertDpToPx(340, activity)).toInt()
        frameLayout.layoutParams.height = newHeight
        photoBanner.layoutParams.height = newHeight
        Util.loadRoundedImage(activity, Constants.IMG_URL + photoUrl.element, photoBanner, 10, 2, "" + photoSignature.element)
    }
}
