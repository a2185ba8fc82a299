/*
 * Presents one radio option in a commodity food price filter as a FastAdapter binding item.
 * bindView keeps the binding and runs initUI, which writes the title and mirrors isChecked onto
 * the radio button through setStatus. The bound row's selection can be changed later by calling
 * setStatus again.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterCommodityFoodPriceBinding
import id.ixdanex.app.util.InitializerUi

class AdapterFilterCommodityFoodPrice(var context: Context) :
    AbstractBindingItem<ItemAdapterFilterCommodityFoodPriceBinding>(), InitializerUi {

    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var isChecked: Boolean = false
    lateinit var binding: ItemAdapterFilterCommodityFoodPriceBinding

    /**
     * Only delegates to the base class, so the binding field still points at the last bound view
     * after unbind.
     */
    override fun unbindView(binding: ItemAdapterFilterCommodityFoodPriceBinding) {
        super.unbindView(binding)

    }

    override fun bindView(binding: ItemAdapterFilterCommodityFoodPriceBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterCommodityFoodPriceBinding {
        return ItemAdapterFilterCommodityFoodPriceBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_filter_commodity_food_price
    }

    override fun initUI() {
        binding.title.text = title
        setStatus(isChecked)

    }

    fun setStatus(isCheck: Boolean) {
        // Stores the flag before touching the view. Both branches set the radio button explicitly,
        // so a reused view does not keep a check left over from another item.
        isChecked = isCheck

        
        if (isChecked) {
            binding.radioButton.isChecked = true

        } else {
            binding.radioButton.isChecked = false

        }

    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

}
