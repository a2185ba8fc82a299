/*
 * Shows one rounded thumbnail of a product image in the create-product screen. When url is set,
 * the image is loaded from that address, with the IMG_URL prefix added to relative paths.
 * Otherwise the image is decoded from the base64 field into a bitmap, so one of the two fields
 * must be filled before binding.
 */
package id.ixdanex.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterImageCreateProductBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterImageCreateProduct(var activity: BaseActivity): AbstractBindingItem<ItemAdapterImageCreateProductBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterImageCreateProductBinding
    var id: Long? = null
    var primary: Int? = null
    var photo: String? = null
    var base64: String? = null
    var signature: String? = null
    var path: String? = null
    var url: String? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterImageCreateProductBinding {
        return ItemAdapterImageCreateProductBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterImageCreateProductBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_image_create_product

    override fun initConfig() {

    }

    override fun initUI() {
        // Read during binding, so it is 0 when the view has not been laid out yet.
        val width = binding.photo.width
        if (url != null) {
            var photoUri = url!!
            // Any url containing "http" is used as is, and anything else is treated as a path
            // relative to Constants.IMG_URL.
            if (!url!!.contains("http"))
                photoUri = Constants.IMG_URL+url

            // signature must be non-null whenever url is set, or the assertion throws.
            Util.loadRoundedImageWithScale(activity, photoUri, binding.photo, 6, 1,signature!!,false,width)
        } else {
            val converter = ImageProcessingHelper(activity)
            // base64 must be non-null whenever url is null, or the assertion throws.
            val bitmap = converter.base64ConvertBitmap(base64!!)
            Util.loadRoundedImageWithScale(activity, bitmap, binding.photo, 6, 1,"",false,width)
        }
    }

    override fun setListener() {

    }
}
