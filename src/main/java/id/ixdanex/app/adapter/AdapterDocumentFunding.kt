/*
 * Shows one document slot in a list: a title with either an upload button or an image preview.
 * bindView stores the binding and runs initConfig, initUI and setListener in order, but initUI
 * only sets the title. Which of the button or the preview is visible is switched only by
 * setImageLayout and deleteImageLayout, which act on the currently bound views.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDocumentFundingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterDocumentFunding(
    var context: Context
) : AbstractBindingItem<ItemAdapterDocumentFundingBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterDocumentFundingBinding
    var id: Int? = null
    var title: String? = null

    override val type: Int
        get() = R.id.item_adapter_document_funding

    override fun bindView(binding: ItemAdapterDocumentFundingBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDocumentFundingBinding {
        return ItemAdapterDocumentFundingBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.title.text = title
    }

    override fun setListener() {
    }


    /**
     * Only delegates to the superclass. Nothing here resets the preview visibility.
     */
    override fun unbindView(binding: ItemAdapterDocumentFundingBinding) {
        super.unbindView(binding)
    }

    /**
     * The signature is concatenated onto an empty string, so a null signature becomes the text
     * "null". After loading the image, the upload button is hidden and the preview layout shown. A
     * call before any bind throws on the lateinit binding and is silently ignored.
     */
    public fun setImageLayout(bitmap: Bitmap, signature: String?) {
        try {
            val oImage: ImageView = binding.imageDocument
            Util.loadRoundedImage(context, bitmap, oImage, 8, 1, "" + signature)
            binding.buttonUploadDocument.visibility = View.GONE
            binding.layoutImageDocument.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }

    /**
     * Shows the upload button and hides the preview. Before the first bind this does nothing,
     * because the exception is swallowed.
     */
    public fun deleteImageLayout() {
        try {
            binding.buttonUploadDocument.visibility = View.VISIBLE
            binding.layoutImageDocument.visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}
