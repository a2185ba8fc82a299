/*
 * Represents one product photo cell in a FastAdapter list. Each bind stores the binding and then
 * runs initConfig, initUI and setListener. The caller must set the fields first, because initUI
 * reads isEditable to choose between a remote image at Constants.IMG_URL plus url and the
 * in-memory bitmap. Unlike the layout toggling in the shipping photo cell, this item only loads
 * the image.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPhotoUploadProductBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPhotoUploadProduct(var context: Context) : AbstractBindingItem<ItemAdapterPhotoUploadProductBinding>(),
    InitializerUi {
    /**
     * Assigned only in bindView; the views cannot be touched before the first bind.
     */
    lateinit var binding: ItemAdapterPhotoUploadProductBinding

    var id: Long? = null
    var bitmap_image: Bitmap? = null
    var base_64_image: String? = null
    var extension: String? = null
    var url: String? = null
    var signature: String? = null
    var isEditable: Boolean = false
    var isFirst: Boolean = false
    var isNew: Boolean = false

    override fun bindView(binding: ItemAdapterPhotoUploadProductBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_photo_upload_product

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPhotoUploadProductBinding {
        return ItemAdapterPhotoUploadProductBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        val width = binding.photo.width

        // The signature!! call throws when an editable item has no signature, so the caller must
        // set signature together with url for editable items.
        if (isEditable) {
            Util.loadRoundedImageWithScale(
                context, Constants.IMG_URL+url, binding.photo,
                10, 1, signature!!, false, width
            )
        } else {
            // A non-editable item whose bitmap is null leaves the photo view without a newly
            // loaded image.
            if (bitmap_image != null) {
                Util.loadRoundedImageWithScale(
                    context, bitmap_image!!, binding.photo,
                    10, 1, "", false, width
                )
            }
        }
    }

    override fun setListener() {
    }
}
