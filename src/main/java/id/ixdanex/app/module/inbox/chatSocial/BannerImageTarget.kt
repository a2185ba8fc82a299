/*
 * Glide target for the chat banner: once the bitmap loads, it sizes the frame and the image to the
 * bitmap's aspect ratio, then loads the image again into the banner with rounded corners.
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

class BannerImageTarget(
    private val activity: NewChatSocialActivity,
    private val frameLayout: FrameLayout,
    private val photoBanner: ImageView,
    private val photo_url: String?,
    private val photo_signature: String?
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        // Example: a 600 × 300 bitmap, with 340 dp equal to 1020 px, gives a height of 0.5 × 1020
        // = 510 px.
        val final_height = Util.convertDpToPx(340, activity)

        // keep the bitmap's aspect ratio at the fixed banner width
        val new_height = ((resource.height.toDouble() / resource.width) * final_height).toInt()
        frameLayout.layoutParams.height = new_height
        photoBanner.layoutParams.height = new_height

        Util.loadRoundedImage(
            activity,
            Constants.IMG_URL + photo_url, photoBanner, 10, 2,
            photo_signature.toString()
        )
    }
}
