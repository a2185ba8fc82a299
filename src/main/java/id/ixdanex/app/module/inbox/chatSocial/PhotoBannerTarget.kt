/*
 * After Glide delivers the banner bitmap, sizes the banner frame and image view to the bitmap's
 * aspect ratio at a 340dp-based width. It then loads the same photo again as a rounded image into
 * that view. The url and signature are read from Ref holders when the bitmap arrives.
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

class PhotoBannerTarget(
  private val activity: DetailChatSocialActivity,
  private val frameLayout: FrameLayout,
  private val photoBanner: ImageView,
  private val photoUrl: Ref.ObjectRef<String>,
  private val photoSignature: Ref.ObjectRef<String>
) : SimpleTarget<Bitmap>() {
  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    val imageWidth = resource.width
    val imageHeight = resource.height
    val maxMeasuredWidth = Util.convertDpToPx(340, activity).toDouble()
    // Height keeps the bitmap's ratio: if convertDpToPx returns 1020, a 1000x500 bitmap gives
    // 500/1000*1020 = 510.
    val calculatedHeight =
      imageHeight.toDouble() / imageWidth.toDouble() * maxMeasuredWidth
    val parentParams = frameLayout.layoutParams
    // Both the frame and the image view get the same height, truncated toward zero by toInt; their
    // widths are left unchanged.
    parentParams.height = calculatedHeight.toInt()
    photoBanner.layoutParams.height = calculatedHeight.toInt()
    // Reloads from Constants.IMG_URL plus the stored path into the resized view, passing the
    // signature element as text.
    Util.loadRoundedImage(
      activity,
      Constants.IMG_URL + photoUrl.element,
      photoBanner,
      10,
      2,
      photoSignature.element.toString()
    )
  }
}
