/*
 * A FastAdapter row for a store dashboard tile that shows a title, a counter formatted by
 * Util.amountAdapterBig and an optional info button. The caller sets the fields, and they are read
 * on each bind. setCounter later patches the number on the bound view directly.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDashboardStoreBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDashboardStore(var context: Context) : AbstractBindingItem<ItemAdapterDashboardStoreBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterDashboardStoreBinding
    var id: Long? = null
    var title: String? = null
    var info: String? = null
    var counter: Long? = 0L

    override val type: Int
        get() = R.id.item_adapter_dashboard_store

    override fun bindView(binding: ItemAdapterDashboardStoreBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterDashboardStoreBinding {
        return ItemAdapterDashboardStoreBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
    }

    override fun initUI() {
        binding.apply {
            this.title.text = this@AdapterDashboardStore.title
            // counter is a nullable Long, so a null value reaches the formatter as the string
            // "null".
            this.description.text = Util.amountAdapterBig(counter.toString())
            // The button is shown only when Util.isTextEmpty says info has text. Otherwise it is
            // GONE and takes no space.
            if (!Util.isTextEmpty(info)) {
                binding.buttonInfo.visibility = View.VISIBLE
            } else {
                binding.buttonInfo.visibility = View.GONE
            }
        }
    }

    override fun setListener() {
    }

    /**
     * Writes the raw number without amountAdapterBig formatting and leaves the counter field
     * unchanged, so a rebind shows the field's value again. bindView must have run first.
     */
    fun setCounter(counter: Long) {
        this.binding.description.text = counter.toString()
    }
}
