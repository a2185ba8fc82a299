/*
 * Glide target that uses the downloaded bitmap only to size the popup. It keeps the image's aspect
 * ratio at a 340dp width, then loads the rounded banner into photoBanner.
 */
package id.ixdanex.app.module.directory

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.Util
import kotlin.jvm.internal.Ref

internal class PopUpBannerTarget(
    private val activity: NewDirectoryActivity,
    private val frameLayout: FrameLayout,
    private val photoBanner: ImageView,
    val photo_url: Ref.ObjectRef<String?>,
    val photo_signature: Ref.ObjectRef<String?>
) : SimpleTarget<Bitmap?>() {
    override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap?>?) {

        // Menghitung ukuran tinggi gambar yang di muat
        val imgWidth = bitmap.width
        val imgHeight = bitmap.height
        // Example: a 1000×500 bitmap gives ratio 0.5; if 340dp is 1020px, both heights become
        // 510px.
        val ratio = imgHeight.toDouble() / imgWidth
        val popUpWidth = Util.convertDpToPx(340, activity)
        val imgHeightPx = (popUpWidth * ratio).toInt()

        frameLayout.layoutParams.height = imgHeightPx
        photoBanner.layoutParams.height = imgHeightPx
        // photo_url and photo_signature are shared holders, so their current values are read only
        // when the bitmap arrives.
        Util.loadRoundedImage(activity, Constants.IMG_URL + photo_url.element, photoBanner, 10, 2, "" + photo_signature.element)
    }
}
