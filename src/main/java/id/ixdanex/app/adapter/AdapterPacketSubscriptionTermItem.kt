/*
 * Binds one subscription term row in a FastAdapter list. createBinding inflates the layout, then
 * bindView stores the binding and runs initConfig, which calls initUI, which in turn calls the
 * empty setListener. The title and number strings each go through Util.loadHtmlView before being
 * set on their text views, so both must be assigned before the item is bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPacketSubscriptionTermItemBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPacketSubscriptionTermItem(var context: Context) : AbstractBindingItem<ItemAdapterPacketSubscriptionTermItemBinding>(),
    InitializerUi {
    var title: String? = null
    var number: String? = null

    private var itemId: Long? = null
    fun getId(): Long? {
        return itemId
    }

    fun setId(id: Long?) {
        this.itemId = id
    }

    override fun bindView(
        binding: ItemAdapterPacketSubscriptionTermItemBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterPacketSubscriptionTermItemBinding {
        return ItemAdapterPacketSubscriptionTermItemBinding.inflate(inflater, parent, false)
    }

    lateinit var binding: ItemAdapterPacketSubscriptionTermItemBinding
    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        // Both fields are unwrapped with !!, so binding an item while title or number is still
        // null throws a NullPointerException here.
        binding.title.text = Util.loadHtmlView(title!!, binding.title)
        binding.number.text = Util.loadHtmlView(number!!, binding.number)
        setListener()
    }

    override fun setListener() {
    }

    override val type: Int
        get() = R.id.item_adapter_packet_subscription_term_item
}
