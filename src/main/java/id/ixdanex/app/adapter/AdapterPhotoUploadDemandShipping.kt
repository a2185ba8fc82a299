/*
 * Represents one photo cell in a FastAdapter list. The adapter inflates the view through
 * createBinding, and each bind stores the binding and then runs initConfig, initUI and setListener
 * in that order. The caller must set the flags and image fields before binding, because initUI
 * reads them to choose the image source. Editable items load a remote image from Constants.IMG_URL
 * plus url. Other items load the in-memory bitmap. isNew chooses between the add-image placeholder
 * and the photo layout.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPhotoUploadDemandShippingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPhotoUploadDemandShipping(var context: Context) : AbstractBindingItem<ItemAdapterPhotoUploadDemandShippingBinding>(),
    InitializerUi {
    /**
     * Assigned only in bindView, so initUI and anything else touching the views must not run
     * before the item has been bound.
     */
    lateinit var binding: ItemAdapterPhotoUploadDemandShippingBinding

    var id: Long? = null
    var bitmap_image: Bitmap? = null
    var base_64_image: String? = null
    var extension: String? = null
    var url: String? = null
    var signature: String? = null
    var isEditable: Boolean = false
    var isFirst: Boolean = false
    var isNew: Boolean = false

    override fun bindView(binding: ItemAdapterPhotoUploadDemandShippingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    /**
     * This id tells the adapter which item kind this is, so these cells are not mixed with other
     * item types in the same list.
     */
    override val type: Int
        get() = R.id.item_adapter_photo_upload_demand_shipping

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPhotoUploadDemandShippingBinding {
        return ItemAdapterPhotoUploadDemandShippingBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        // The view's current width is passed as the scale target; it is 0 until the view has been
        // laid out.
        val width = binding.photo.width

        // Here signature + "" turns a null signature into the string "null" instead of throwing.
        if (isEditable) {
            Util.loadRoundedImageWithScale(
                context, Constants.IMG_URL+url, binding.photo,
                10, 1, signature + "", false, width
            )
        } else {
            // A non-editable item without a bitmap loads nothing into the photo view.
            if (bitmap_image != null) {
                Util.loadRoundedImageWithScale(
                    context, bitmap_image!!, binding.photo,
                    10, 1, "", false, width
                )
            }
        }

        // Exactly one of the two layouts is visible: the add-image placeholder for new items, or
        // the photo for all others.
        if(isNew){
            binding.layoutAddImage.visibility = View.VISIBLE
            binding.layoutImage.visibility = View.GONE
        } else {
            binding.layoutAddImage.visibility = View.GONE
            binding.layoutImage.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
    }
}
