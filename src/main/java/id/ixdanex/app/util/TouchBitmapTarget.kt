package id.ixdanex.app.util

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import id.ixdanex.app.R

/**
 * Puts a still image into a zoomable image view (Util.loadTouchImageView); a failed load shows
 * the error placeholder.
 */
open class TouchBitmapTarget(view: ImageView) : CustomViewTarget<ImageView, Bitmap>(view) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageResource(R.drawable.ic_holder_image_error)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }
}
