/*
 * A FastAdapter list item that shows one checkbox with a title, keeps its checked state in
 * isCheck, and copies that state into the inflated row each time the row is bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCheckboxEscrowShippingBinding
import id.ixdanex.app.util.InitializerUi

class AdapterCheckBoxEscrowShipping(var context: Context) :
    AbstractBindingItem<ItemAdapterCheckboxEscrowShippingBinding>(), InitializerUi {
    /**
     * Assigned only in bindView, so it points at whichever row view this item was last bound to.
     */
    lateinit var binding: ItemAdapterCheckboxEscrowShippingBinding

    var isCheck = false
    var title: String? = null
    var description: String? = null
    var id: Int? = null

    override fun initConfig() {

    }

    override fun initUI() {
        binding.checkBox.text = title
        // Reapplies the stored state because a recycled row view may still show another item's
        // check mark.
        setChecked(isCheck)
    }

    override fun setListener() {

    }

    fun setChecked(status: Boolean) {
        // Before the first bind, the binding is uninitialized and throws; isCheck is already set,
        // and the catch lets the next bind show it.
        try {
            isCheck = status
            binding.checkBox.isChecked = isCheck
        } catch (e: Exception) {
        }
    }

    override val type: Int
        get() = R.id.item_adapter_checkbox_escrow_shipping

    override fun bindView(
        binding: ItemAdapterCheckboxEscrowShippingBinding,
        payloads: List<Any>
    ) {
        // Stored before initUI runs, because initUI reads the binding.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCheckboxEscrowShippingBinding {
        return ItemAdapterCheckboxEscrowShippingBinding.inflate(inflater, parent, false)
    }

}
