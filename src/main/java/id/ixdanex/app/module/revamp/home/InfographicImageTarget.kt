/*
 * Receives the decoded bitmap from Glide and sizes the infographic view to the full screen width
 * at the bitmap's aspect ratio. It then passes the bitmap, with the updatedAt string, to
 * Util.loadImage. If sizing or loading throws, the view is hidden, and it is also hidden when
 * Glide reports a load failure. The updatedAt ref is read only when the bitmap arrives, so the
 * caller can fill it in after creating this target.
 */
package id.ixdanex.app.module.revamp.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

class InfographicImageTarget(
    private val activity: DetailPopularCommodityActivity,
    private val updatedAt: Ref.ObjectRef<String>
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        val width = resource.width
        val height = resource.height
        try {
            val display = Util.getDisplay(activity)
            val widthPhone = display!!.widthPixels
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Scale the image to the screen width, keeping its aspect ratio
            params.width = widthPhone
            // Dividing as a Double avoids integer truncation. For example, a 1080 px screen and a
            // 540×810 bitmap give 1080 / 540 = 2.0, then 2.0 × 810 = 1620 px tall.
            params.height = ((widthPhone.toDouble() / width) * height).toInt()
            // Only the top margin is set, 12 dp converted to pixels, and the left, right and
            // bottom stay 0.
            params.setMargins(
                0,
                Util.convertDpToPx(12, activity),
                0,
                0
            )
            activity.binding.infographicsImage.layoutParams = params
            Util.loadImage(
                activity,
                resource,
                activity.binding.infographicsImage,
                2,
                updatedAt.element.toString()
            )
        } catch (ex: Exception) {
            activity.binding.infographicsImage.visibility = View.GONE
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The superclass handler runs first, then the view is hidden so no empty space is left for
        // the image.
        super.onLoadFailed(errorDrawable)
        try {
            activity.binding.infographicsImage.visibility = View.GONE
        } catch (ex: Exception) {
        }
    }
}
