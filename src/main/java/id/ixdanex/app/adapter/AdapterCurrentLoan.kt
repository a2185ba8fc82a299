/*
 * A FastAdapter row holding a checkbox labelled with title, whose checked state is kept in
 * isCheck. Each bind stores the binding and writes the label. setListener then reapplies isCheck,
 * so a recycled view shows this item's state rather than that of the item it last held.
 * adapterCallbackInterface is stored but not called here.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCurrentLoanBinding
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi

class AdapterCurrentLoan(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?
) : AbstractBindingItem<ItemAdapterCurrentLoanBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCurrentLoanBinding
    var isCheck: Boolean = false

    var title: String? = null
    var id: Int? = null

    override val type: Int
        get() = R.id.item_adapter_current_loan

    override fun bindView(binding: ItemAdapterCurrentLoanBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCurrentLoanBinding {
        return ItemAdapterCurrentLoanBinding.inflate(inflater, parent, false)
    }

    override fun initUI() {
        binding.checkbox.text = title
    }

    override fun setListener() {
        setStatus(isCheck)
    }

    /**
     * Updates the field and the checkbox together. Because binding is lateinit, calling this
     * before the first bindView throws.
     */
    fun setStatus(status: Boolean) {
        isCheck = status
        binding.checkbox.isChecked = status
    }

    override fun initConfig() {
    }

}
