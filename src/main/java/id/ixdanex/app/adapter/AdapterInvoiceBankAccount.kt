/*
 * Binds one bank account's bank, holder name and number into a FastAdapter list row. The caller
 * fills the public fields, and FastAdapter calls createBinding and then bindView; bindView keeps
 * the binding and runs initConfig, initUI and the empty setListener in that order. isSelect picks
 * whether the row shows the selected control or btnAction, and isRadioChecked sets the check mark
 * and the border colour. setSelectRadio writes both flags and repaints the current binding, so it
 * needs a prior bind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInvoiceBankAccountBinding
import id.ixdanex.app.model.invoice.InvoiceBankAccount
import id.ixdanex.app.util.InitializerUi

class AdapterInvoiceBankAccount(
    var context: Context
) : AbstractBindingItem<ItemAdapterInvoiceBankAccountBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterInvoiceBankAccountBinding

    var id: Long? = null
    var name: String? = null
    var bank: String? = null
    var number: String? = null
    var isSelect: Boolean = false
    private var isRadioChecked = false

    var data: InvoiceBankAccount? = null

    /**
     * FastAdapter uses this id as the view type, so all rows of this class share one layout and
     * recycle each other's bindings.
     */
    override val type: Int
        get() = R.id.item_adapter_invoice_bank_account

    override fun bindView(binding: ItemAdapterInvoiceBankAccountBinding, payloads: List<Any>) {
        this@AdapterInvoiceBankAccount.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterInvoiceBankAccountBinding {
        return ItemAdapterInvoiceBankAccountBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.apply {

            bank.text = this@AdapterInvoiceBankAccount.bank
            // This is plain string concatenation, so a name "X" shows "a.n X" and a null name
            // shows "a.n null".
            name.text = "a.n " + this@AdapterInvoiceBankAccount.name
            number.text = this@AdapterInvoiceBankAccount.number

            if (isSelect) {
                selected.visibility = View.VISIBLE
                btnAction.visibility = View.GONE
            } else {
                selected.visibility = View.GONE
                btnAction.visibility = View.VISIBLE
            }
            // isSelect is the picker's mode, so the check and border follow the last setSelectRadio.
            selected.isChecked = isRadioChecked
            layout.setBackgroundResource(if (isRadioChecked) R.drawable.rounded_bg_8dp_with_line_primary else R.drawable.rounded_bg_8dp_with_line_grey5)

        }

        setListener()
    }

    override fun setListener() {

    }

    /**
     * Updates the check and border at once but leaves visibility unchanged. Because isSelect is
     * written too, the next bind shows selected for true and btnAction for false.
     */
    fun setSelectRadio(select: Boolean) {
        isSelect = select
        isRadioChecked = select

        if (select) {
            binding.selected.isChecked = true
            binding.layout.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
        } else {
            binding.selected.isChecked = false
            binding.layout.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey5)
        }
    }

}
