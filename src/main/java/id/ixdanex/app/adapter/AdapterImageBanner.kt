/*
 * Shows one rounded banner image. Its height is set to a third of the screen width, and the image
 * comes from a drawable resource in src when one is given, otherwise from photo appended to
 * Constants.IMG_URL.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterImageBannerBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterImageBanner(var context: Context): AbstractBindingItem<ItemAdapterImageBannerBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterImageBannerBinding
    var photo: String? = null
    var id: Int? = null
    var src: Int? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterImageBannerBinding {
        return ItemAdapterImageBannerBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterImageBannerBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_image_banner

    override fun initConfig() {

    }

    override fun initUI() {
        // Requires context to be a BaseActivity and a non-null display.
        val display = Util.getDisplay(context as BaseActivity)!!
        val width = display.widthPixels
        // Gives a 3:1 banner, e.g. a 1080 px wide screen gives a 360 px tall image.
        val ratio = width / 3.0
        val ph = binding.photo.layoutParams as MarginLayoutParams
        ph.height = ratio.toInt()

        // src takes priority, so photo is ignored whenever a resource id is set.
        if (src != null) {
            Util.loadRoundedImageWithScale(context, src!!, binding.photo, 6, 1, "")
        } else {
            val photoUri = Constants.IMG_URL + photo
            Util.loadRoundedImageWithScale(context, photoUri, binding.photo, 6, 1, "")
        }
    }

    override fun setListener() {

    }
}
