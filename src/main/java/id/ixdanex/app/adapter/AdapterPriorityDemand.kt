/*
 * Binds one option in a radio list of priorities. bindView keeps the binding and calls initConfig,
 * initUI and setListener in that order, and the first and last do nothing. The selected state
 * lives in isSelect, so a recycled row that is rebound for another item shows that item's choice
 * rather than the last one drawn.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterPriorityDemandBinding
import id.ixdanex.app.util.InitializerUi

class AdapterPriorityDemand(var context: Context):
    AbstractBindingItem<ItemAdapterPriorityDemandBinding>(), InitializerUi{
    lateinit var binding: ItemAdapterPriorityDemandBinding

    var title: String? = null
    var isSelect: Boolean = false

    var id: Int? = null

    override fun bindView(binding: ItemAdapterPriorityDemandBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterPriorityDemandBinding {
        return ItemAdapterPriorityDemandBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_priority_demand

    override fun initConfig() {

    }

    /**
     * The label and the checked state from isSelect are set on bind; setStatus changes the
     * checked state afterwards.
     */
    override fun initUI() {
        binding.radioButton.text = title
        binding.radioButton.isChecked = isSelect
    }

    override fun setListener() {

    }

    /**
     * This needs a prior bindView. The field is updated first so the next bind redraws the same
     * state.
     */
    fun setStatus(status: Boolean){
        this.isSelect = status
        if (status)
            binding.radioButton.isChecked = true
        else
            binding.radioButton.isChecked = false
    }
}
