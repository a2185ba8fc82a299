/*
 * Presents one clicked ad-history entry as a FastAdapter binding item. On bindView, the fields set
 * by the owner are written into the inflated layout through initConfig and initUI, and unbindView
 * blanks the four text views when the row is recycled. The photo is loaded from Constants.IMG_URL
 * plus photo, with signature's text passed along.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterAdsHistoryClickBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterAdsHistoryClick(var context: Context) : AbstractBindingItem<ItemAdapterAdsHistoryClickBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterAdsHistoryClickBinding

    var id: Long? = null
    var title: String? = null
    var value: String? = null
    var location: String? = null
    var photo: String? = null
    var date: String? = null
    var signature: String? = null

    override fun bindView(binding: ItemAdapterAdsHistoryClickBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
    }

    /**
     * Clearing here matters because initUI skips empty fields, so a recycled row would otherwise
     * keep the previous entry's title, date, value or location.
     */
    override fun unbindView(binding: ItemAdapterAdsHistoryClickBinding) {
        super.unbindView(binding)

        binding.title.text = ""
        binding.date.text = ""
        binding.value.text = ""
        binding.location.text = ""
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterAdsHistoryClickBinding {
        return ItemAdapterAdsHistoryClickBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        if (!Util.isTextEmpty(title)) binding.title.text = title
        // The date string is reformatted between two format constants and is skipped when empty.
        if (!Util.isTextEmpty(date)) binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF24)
        try {
            // The amount is parsed as a Long and made positive before formatting, then prefixed
            // with "- Rp ": for example, "-25000" and "25000" both reach the formatter as "25000".
            // A non-numeric value throws and the exception is swallowed, leaving the view as it
            // was.
            if (value != null && !Util.isTextEmpty(value)) binding.value.text = "- Rp " + Util.amountAdapterBig(kotlin.math.abs(value!!.toLong()).toString())
        } catch (e: Exception) { }
        if (!Util.isTextEmpty(location)) binding.location.text = location

        val url_image = Constants.IMG_URL + photo
        // Calling signature.toString() turns a null signature into the text "null" instead of
        // failing.
        Util.loadRoundedImage(context, url_image, binding.photo, 8, 2, signature.toString())

        setListener()
    }

    override fun setListener() { }

    override val type: Int
        get() = R.id.item_adapter_ads_history_click
}
