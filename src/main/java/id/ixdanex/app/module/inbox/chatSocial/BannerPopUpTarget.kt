/*
 * Glide target for the pop-up banner image: it sets the frame and image height to the bitmap's
 * height-to-width ratio times 340 dp in pixels, then loads the image into the banner with rounded
 * corners.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Util

import kotlin.jvm.internal.Ref

class BannerPopUpTarget(val activity: DetailChatSocialRevActivity, val frameLayout: FrameLayout, val photoBanner: ImageView, val photoUrl: String?, val photoSignature: String?) : SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {


        val width = resource.width
        val height = resource.height
        val maxHeight = Util.convertDpToPx(340, activity)
        // Example: a 400 × 600 bitmap gives a ratio of 1.5, so with 340 dp equal to 1020 px the
        // banner is 1530 px high.
        val imageRatio =  height.toDouble() / width
        val imageHeight = imageRatio * maxHeight
        frameLayout.layoutParams.height = imageHeight.toInt()
        photoBanner.layoutParams.height = imageHeight.toInt()
        Util.loadRoundedImage(activity, Constants.IMG_URL + photoUrl, photoBanner, 10, 2 , "" +photoSignature)
    }
}
