/*
 * Shows a search result's photo as a rounded, scaled image in a FastAdapter list row. bindView
 * stores the binding and then calls initConfig, initUI and setListener in order. Only initUI does
 * any work: it builds the image URL and sizes the image from the view's declared layout width.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterImageSearchBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterImageSearch (var context: Context): AbstractBindingItem<ItemAdapterImageSearchBinding>(), InitializerUi{
    override val type: Int
        get() = R.id.item_adapter_image_search

    var id: Long? = null
    var name: String? = null
    var photo: String? = null
    var slug: String? = null
    /**
     * Assigned in bindView before initUI reads it, so initUI depends on that call order.
     */
    lateinit var binding: ItemAdapterImageSearchBinding

    override fun bindView(binding: ItemAdapterImageSearchBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterImageSearchBinding {
        return ItemAdapterImageSearchBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // The width comes from the layout params rather than the measured size, so it is the width
        // declared in XML. That value can be the negative MATCH_PARENT or WRAP_CONTENT constant
        // instead of pixels.
        val layoutParams = binding.photo.layoutParams as ViewGroup.MarginLayoutParams

        val layoutWidth = layoutParams.width
        // photo is always treated as a path relative to Constants.IMG_URL, with no check for an
        // absolute URL.
        Util.loadRoundedImageWithScale(context, Constants.IMG_URL+this.photo, binding.photo, 6, 1, "", false, layoutWidth)

    }

    override fun setListener() {

    }


}
