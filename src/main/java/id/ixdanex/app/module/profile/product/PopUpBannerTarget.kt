/*
 * Glide bitmap target that sizes the banner container to the downloaded image's aspect ratio. It
 * then loads the same URL, rounded, into the banner view.
 */
package id.ixdanex.app.module.profile.product

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

class PopUpBannerTarget(
    private val activity: MyProductStoreActivity,
    private val frameLayout: FrameLayout,
    private val photoBanner: ImageView,
    private val photoUrl: Ref.ObjectRef<String>,
    private val photoSignature: Ref.ObjectRef<String>
) : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val imageHeight = resource.height
        val imageWidth = resource.width
        // The height scales a 340dp width by the image ratio. For example, a 600x300 bitmap gives
        // a ratio of 0.5, so the height is half of 340dp in pixels.
        val convertPxInDp = Util.convertDpToPx(340, activity)
        val ratio = imageHeight.toDouble() / imageWidth
        val heightSize = (ratio * convertPxInDp).toInt()

        frameLayout.layoutParams.height = heightSize
        photoBanner.layoutParams.height = heightSize

        // The bitmap delivered here is only measured. The visible image comes from this second
        // load of the URL, with the signature string.
        Util.loadRoundedImage(
            activity, Constants.IMG_URL + photoUrl.element, photoBanner, 10, 2, "${photoSignature.element}"
        )
    }
}
