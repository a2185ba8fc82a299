/*
 * Renders a compact benefit row for the main subscription view. After the caller sets title and
 * isCheck, bindView keeps the binding and runs initConfig, then initUI, which fills the title from
 * HTML and picks either a green check or a close icon.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPacketSubscriptionBenefitItemMainBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPacketSubscriptionBenefitItemMain(var context: Context) :
    AbstractBindingItem<ItemAdapterPacketSubscriptionBenefitItemMainBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterPacketSubscriptionBenefitItemMainBinding
    var title: String? = null
    var id: Long? = null
    var isCheck = false

    override fun bindView(
        binding: ItemAdapterPacketSubscriptionBenefitItemMainBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        this.initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterPacketSubscriptionBenefitItemMainBinding {
        return ItemAdapterPacketSubscriptionBenefitItemMainBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_packet_subscription_benefit_item_main

    override fun initConfig() {
        this.initUI()
    }

    override fun initUI() {
        // The title must be set before binding, because it is force-unwrapped and throws if null.
        // The shown text is built by Util.loadHtmlView from the HTML string and the target view.
        binding.title.text = Util.loadHtmlView(title!!, binding.title)
        if (isCheck) {
            binding.pointCheck.setImageResource(R.drawable.ic_check_circle_green)
        } else {
            binding.pointCheck.setImageResource(R.drawable.ic_close_circle2)
        }
        this.setListener()
    }

    override fun setListener() {}
}
