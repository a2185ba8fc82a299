/*
 * Shows one photo in the edit-post list. The image view's height is set so the image fills the
 * screen width at its own aspect ratio. New photos are decoded from a base64 string, and existing
 * ones are loaded by Glide from Constants.IMG_URL plus url. The Glide target is stored so
 * unbindView can clear it when the view is recycled, stopping an old load from drawing into a
 * reused view.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelineEditPhotoPostsBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelineEditPhotoPosts(var context: Context) :
    AbstractBindingItem<ItemAdapterTimelineEditPhotoPostsBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterTimelineEditPhotoPostsBinding
    var id: Int? = null
    var base64:String? = null
    var signature:String? = null
    var url:String? = null
    var extention:String? = null
    /**
     * Selects the source: when true, base64 must be non-null; when false, url is used.
     */
    var isNew:Boolean = true
    /**
     * Set only for the Glide path, between bind and unbind.
     */
    private var photoTarget: SimpleTarget<Bitmap>? = null

    override fun bindView(
        binding: ItemAdapterTimelineEditPhotoPostsBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun unbindView(binding: ItemAdapterTimelineEditPhotoPostsBinding) {
        // Clearing the target cancels a pending load and releases its bitmap.
        photoTarget?.let { Glide.with(context).clear(it) }
        photoTarget = null
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineEditPhotoPostsBinding {
        return ItemAdapterTimelineEditPhotoPostsBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_timeline_edit_photo_posts;
    }

    override fun initConfig() {

    }

    override fun initUI() {
        var width = 0
        // context must be a BaseActivity, or the cast throws a ClassCastException.
        var display = Util.getDisplay(context as BaseActivity)
        width = display!!.widthPixels

        // The existing layout params object is changed in place; this assumes the photo's parent
        // is a RelativeLayout.
        var params = binding.photo.layoutParams as RelativeLayout.LayoutParams
        if (isNew) {
            var baseActivity = context as BaseActivity
            var imageProcessing = ImageProcessingHelper(baseActivity)
            var imageBitmap = imageProcessing.base64ConvertBitmap(base64!!)
            // Example: screen width 1080 and a 720x960 bitmap give a ratio of 1.5 and a height of
            // 1440.
            var ratio: Double = width.toDouble() / imageBitmap.width
            params.height = (imageBitmap.height * ratio).toInt()
            Util.loadRoundedImageBitmap(context, imageBitmap!!, binding.photo, 1, 2)

        }else{

            // The height is computed only once the asynchronous load finishes, using the width
            // read at bind time.
            photoTarget = Glide.with(context)
                .asBitmap()
                .load(Constants.IMG_URL+url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        resource.width
                        resource.height
                        var ratio: Double = width.toDouble() / resource.width
                        params.height = (resource.height * ratio).toInt()
                        Util.loadRoundedImageBitmap(context, resource, binding.photo, 1, 2)
                    }

                });
        }

    }

    override fun setListener() {

    }

}
