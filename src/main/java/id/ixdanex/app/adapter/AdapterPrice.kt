/*
 * Binds one selectable price row. initUI shows the radio state from isCheck and the price from
 * Util.amountAdapterBig with an "Rp " prefix. setStatus changes both the field and the radio
 * afterwards.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPriceBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPrice(var context: Context):
    AbstractBindingItem<ItemAdapterPriceBinding>(), InitializerUi{
    lateinit var binding: ItemAdapterPriceBinding

    var price: String? = null
    var isCheck: Boolean = false

    var id: Int? = null

    override fun bindView(binding: ItemAdapterPriceBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPriceBinding {
        return ItemAdapterPriceBinding.inflate(inflater, parent, false)
    }

    /**
     * FastAdapter uses this value as the item's view type, so only rows with the same id share
     * recycled views.
     */
    override val type: Int
        get() = R.id.item_adapter_price

    override fun initConfig() {

    }

    override fun initUI() {
        binding.radioSelect.isChecked = isCheck
        binding.price.text = "Rp " + Util.amountAdapterBig(price)
    }

    override fun setListener() {

    }

    /**
     * Call this only after bindView has set binding. Keeping isCheck in step means a rebind
     * restores the same selection.
     */
    fun setStatus(status: Boolean){
        this.isCheck = status
        binding.radioSelect.isChecked = status
    }
}
