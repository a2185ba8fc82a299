/*
 * Shows one image decoded from a base64 string as a FastAdapter binding item. bindView saves the
 * binding and runs initUI. initUI decodes the bitmap and sets the view height so the image keeps
 * its aspect ratio when it spans the full screen width.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelinePhotoPostsBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelinePhotoPosts(context: Context) : AbstractBindingItem<ItemAdapterTimelinePhotoPostsBinding>(), InitializerUi {

    var id: Int? = null
    var base64: String? = null
    var extention: String? = null
    lateinit var binding: ItemAdapterTimelinePhotoPostsBinding
    var context: Context = context

    override fun bindView(binding: ItemAdapterTimelinePhotoPostsBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelinePhotoPostsBinding {
        val binding = ItemAdapterTimelinePhotoPostsBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {}

    override fun initUI() {
        val display = Util.getDisplay(context as BaseActivity)!!
        val width = display.widthPixels
        val params = binding.photo.layoutParams as RelativeLayout.LayoutParams
        val helper = ImageProcessingHelper(context as BaseActivity)
        // base64 must be set before binding, because the !! throws on null; the string is decoded
        // again on every bind.
        val bitmap = helper.base64ConvertBitmap(base64!!)
        val width_ = width.toDouble()
        // Scale factor from bitmap width to screen width. For example, a 540x720 bitmap on a
        // 1080px screen gives a ratio of 2.0 and a view height of 1440px. Only the height is
        // changed here.
        val ratio = width_ / bitmap.width
        params.height = (bitmap.height * ratio).toInt()
        Util.loadRoundedImageBitmap(context, bitmap, binding.photo, 1, 2)
    }

    override fun setListener() {}

    override val type: Int get() {
        return R.id.item_adapter_timeline_photo_posts
    }

}
