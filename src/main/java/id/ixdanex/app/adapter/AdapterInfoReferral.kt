/*
 * Shows a list item with an id label and a multi-line title, both rendered as HTML. bindView
 * stores the binding, then runs initConfig, initUI and setListener in order.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInfoReferralBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInfoReferral(var context: Context): AbstractBindingItem<ItemAdapterInfoReferralBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterInfoReferralBinding

    var id: String? = null
    var title: String? = null

    override fun bindView(binding: ItemAdapterInfoReferralBinding, payloads: List<Any>) {
        this.binding = binding

        // init UI
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterInfoReferralBinding {
        val binding = ItemAdapterInfoReferralBinding.inflate(inflater, parent, false)

        return binding
    }

    override val type: Int get() {
        return R.id.item_adapter_info_referral
    }

    override fun initUI() {
        // The id is a String here. A null id shows as the text "null" because of the
        // concatenation.
        binding.id.setText(Util.loadHtmlView("" + id, binding.id))

        // Newlines become <br> tags because HTML rendering ignores plain line breaks. The field
        // itself is overwritten, so a repeat bind finds no newlines left.
        title = title?.replace("\n"," <br> ")
        binding.title.setHtml(""+ title)
    }

    override fun setListener() {

    }
}
