/*
 * Glide target that waits for a thread photo's bitmap to load, then passes its pixel width and
 * height, the image URL and the first photo's updated_at to the activity's photo layout.
 * data.photos must not be empty.
 */
package id.ixdanex.app.module.home.forum

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import id.ixdanex.app.model.Thread.ThreadDetail

class PhotoLoadTarget(
    private val activity: DetailThreadActivity,
    private val urlImage: String,
    private val data: ThreadDetail
) :
    SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val originWidth = resource.width
        val originHeight = resource.height
        activity.loadPhotoLayout(
            originWidth, originHeight, urlImage,
            "${data.photos[0].updated_at}"
        )
    }
}
