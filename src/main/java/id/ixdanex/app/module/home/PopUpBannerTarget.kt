/*
 * A Glide target that runs once the banner bitmap arrives. It resizes the container and the image
 * view to the bitmap's aspect ratio, then loads the rounded image into the view through
 * Util.loadRoundedImage.
 */
package id.ixdanex.app.module.home

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

class PopUpBannerTarget(
	private val activity: NewHomeActivity,
	private val frameLayout: FrameLayout,
	private val photoBanner: ImageView,
	private val photoUrl: Ref.ObjectRef<String>,
	private val photoSignature: Ref.ObjectRef<String>
): SimpleTarget<Bitmap>() {
	override fun onResourceReady(
		resource: Bitmap,
		transition: Transition<in Bitmap>?
	) {
		val width = resource.width
		val height = resource.height


		// Scale the banner height to the image's aspect ratio at a 340dp width
		val parentHeight = (height.toDouble() / width.toDouble() * Util.convertDpToPx(340, activity)).toInt()

		// Example: for a 600×300 bitmap, and with 340 converting to 680 px, the height is 0.5 ×
		// 680 = 340 px, and that value is applied to both views.
		frameLayout.layoutParams.height = parentHeight
		photoBanner.layoutParams.height = parentHeight

		Util.loadRoundedImage(activity,
				Constants.IMG_URL + photoUrl.element,
				photoBanner,
				10,
				2,
				photoSignature.element+"")
	}
}
