/*
 * Binds one customer's name, phone, email and joined region address into a FastAdapter list row.
 * The caller sets the public fields, FastAdapter calls createBinding and bindView, and bindView
 * saves the binding before running initConfig, initUI and the empty setListener. isSelect toggles
 * between the selected control and btnAction, and isRadioChecked sets the check state and border
 * drawable. setSelectRadio changes both flags and the live binding together, so it must follow a
 * bind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInvoiceCustomerBinding
import id.ixdanex.app.model.District
import id.ixdanex.app.model.ProvinceStore
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Village
import id.ixdanex.app.model.invoice.InvoiceCustomer
import id.ixdanex.app.util.InitializerUi

class AdapterInvoiceCustomer(
    var context: Context
) : AbstractBindingItem<ItemAdapterInvoiceCustomerBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterInvoiceCustomerBinding

    var id: Long? = null
    var name: String? = null
    var phone: String? = null
    var email: String? = null
    var postalCode: String? = null
    var province: ProvinceStore? = null
    var regency: Regency? = null
    var district: District? = null
    var village: Village? = null
    var isSelect: Boolean = false
    private var isRadioChecked = false
    var data: InvoiceCustomer? = null

    /**
     * FastAdapter keys view recycling on this id, so all customer rows share one layout.
     */
    override val type: Int
        get() = R.id.item_adapter_invoice_customer

    override fun bindView(binding: ItemAdapterInvoiceCustomerBinding, payloads: List<Any>) {
        this@AdapterInvoiceCustomer.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterInvoiceCustomerBinding {
        return ItemAdapterInvoiceCustomerBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.apply {

            name.text = this@AdapterInvoiceCustomer.name
            phone.text = this@AdapterInvoiceCustomer.phone
            email.text = this@AdapterInvoiceCustomer.email

            // Joins the non-null region names from village up to province. Example: "A", null,
            // "B", "C" gives "A, B, C". A null village with district "D" gives text starting "D".
            var addressDetail = ""
            // If all four parts are null, address shows an empty string. An empty-string name
            // counts as absent, so village "" followed by district "D" gives "D".
            village?.name?.let { addressDetail = "" + it }
            district?.name?.let { addressDetail += if (addressDetail.isEmpty()) it else ", $it" }
            regency?.name?.let { addressDetail += if (addressDetail.isEmpty()) it else ", $it" }
            province?.name?.let { addressDetail += if (addressDetail.isEmpty()) it else ", $it" }
            address.text = addressDetail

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
     * Changes the check and border immediately. selected and btnAction visibility only change on
     * the next bind, which reads the isSelect value written here. Calling this before bindView
     * fails on the lateinit binding.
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
