package id.ixdanex.app.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import id.ixdanex.app.R

/**
 * Puts an animated GIF into a zoomable image view (Util.loadTouchImageView) and starts it; a
 * failed load shows the error placeholder.
 */
open class TouchGifTarget(view: ImageView) : CustomViewTarget<ImageView, GifDrawable>(view) {

    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        view.setImageDrawable(resource)
        resource.start()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.setImageResource(R.drawable.ic_holder_image_error)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.setImageDrawable(placeholder)
    }
}
