/*
 * Shows one photo as a rounded, scaled image in a FastAdapter list row, loading it either from a
 * URL or from base64 data decoded into a bitmap. bindView stores the binding and then calls
 * initConfig, initUI and setListener in that order. Of these, only initUI has a body here: it
 * picks the image source and hands it to Util.loadRoundedImageWithScale along with the view's
 * current width.
 */
package id.ixdanex.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterImageRegisterTrainerBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImageProcessingHelper
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterImageRegisterTrainer(
    var activity: BaseActivity
): AbstractBindingItem<ItemAdapterImageRegisterTrainerBinding>(), InitializerUi {

    /**
     * Read only when url is null, and it must then be non-null, or the !! in initUI throws.
     */
    var base64: String? = null
    var extension: String? = null
    var id: Long? = null
    var photo: String? = null
    var signature: String? = null
    var path: String? = null
    /**
     * When set, this takes priority over base64, and signature must also be non-null because
     * initUI dereferences it with !!.
     */
    var url: String? = null
    /**
     * Assigned at the start of bindView, so initUI must never run before bindView or this lateinit
     * access throws.
     */
    lateinit var binding: ItemAdapterImageRegisterTrainerBinding
    var primary: Int? = null


    /**
     * Layout id returned as the FastAdapter view type, which keeps rows of this kind apart from
     * other item kinds.
     */
    override val type: Int
        get() = R.id.item_adapter_image_register_trainer

    override fun bindView(binding: ItemAdapterImageRegisterTrainerBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterImageRegisterTrainerBinding {
        return ItemAdapterImageRegisterTrainerBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // The measured width is read at bind time, and Android reports 0 for a view that has not
        // been laid out yet.
        val layoutWidth = binding.photo.width
        if (url != null){

            // Relative paths are resolved against the image host
            val photoUrl = if (this.url!!.contains("http")) this.url!! else Constants.IMG_URL+this.url
            Util.loadRoundedImageWithScale(activity, photoUrl, binding.photo, 6, 1, this.signature!!, false, layoutWidth)

        }
        else{
            // The decoded bitmap is loaded with an empty signature string, whereas the URL path
            // passes this.signature.
            val base64 = ImageProcessingHelper(activity)
            Util.loadRoundedImageWithScale(activity, base64.base64ConvertBitmap(this.base64!!), binding.photo, 6, 1, "", false, layoutWidth)

        }
    }

    override fun setListener() {

    }
}
