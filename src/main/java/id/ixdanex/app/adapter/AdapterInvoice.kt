/*
 * Binds one invoice row with a collapsible detail section in a FastAdapter list, using fields the
 * caller sets before binding. bindView calls initConfig, which calls initUI. initUI fills the
 * number, name, status badge, creation date, term and bill, using "-" for missing values. It then
 * applies the stored open state through openDetail and finally calls the empty setListener. The
 * open state lives in isOpen on the item, not on the view, so a recycled view shows each item's
 * own state when it is rebound. unbindView collapses the detail, so a view handed to another item
 * starts closed.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterInvoiceBinding
import id.ixdanex.app.model.invoice.Invoice
import id.ixdanex.app.module.invoice.InvoiceListActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInvoice(var context: Context) : AbstractBindingItem<ItemAdapterInvoiceBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterInvoiceBinding
    var id: Long? = null
    var number: String? = null
    var name: String? = null
    var statusId: Long? = null
    var status: String? = null
    var createDate: String? = null
    var termin: String? = null
    var terminDate: String? = null
    var bill: String? = null
    var activity: InvoiceListActivity? = null
    var data: Invoice? = null
    /**
     * Kept on the item so the expanded state survives view recycling; openDetail writes it.
     */
    var isOpen = false

    override fun bindView(binding: ItemAdapterInvoiceBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInvoiceBinding {
        return ItemAdapterInvoiceBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_invoice
    }

    override fun initConfig() {
        initUI()
    }

    override fun setListener() {
    }

    override fun unbindView(binding: ItemAdapterInvoiceBinding) {
        super.unbindView(binding)
        // The next bind calls openDetail, which reopens the detail if this item's isOpen is true.
        binding.detailInvoice.visibility = View.GONE
    }

    override fun initUI() {
        if (!Util.isTextEmpty(number)) {
            binding.numberInvoice.text = number
        } else {
            binding.numberInvoice.text = "-"
        }

        if (!Util.isTextEmpty(name)) {
            binding.name.text = name
        } else {
            binding.name.text = "-"
        }

        // A statusId other than 1, 0 or 3 shows the status text on a plain badge.
        if (statusId != null) {
            if (statusId == 1L) {
                binding.status.setBackgroundResource(R.drawable.rounded_bg_4dp_blue15)
                binding.status.setTextColor(context.resources.getColor(R.color.colorPrimary))
                binding.status.text = "Tersimpan" //"Saved"
            } else if (statusId == 0L) {
                binding.status.setBackgroundResource(R.drawable.rounded_bg_4dp_red4)
                binding.status.setTextColor(context.resources.getColor(R.color.red_dark))
                binding.status.text = "Dihapus" //"Deleted"
            } else if (statusId == 3L) {
                binding.status.setBackgroundResource(R.drawable.rounded_bg_4dp_orange3)
                binding.status.setTextColor(context.resources.getColor(R.color.orange))
                binding.status.text = "Draft"
            } else {
                binding.status.setBackgroundResource(0)
                // Copies the name's color list so the plain badge text matches the name text.
                binding.status.setTextColor(binding.name.textColors)
                binding.status.text = if (!Util.isTextEmpty(status)) status else "-"
            }
        } else {
            binding.status.text = "-"
        }

        if (!Util.isTextEmpty(createDate)) {
            // The creation date and the term date are read with different input formats but shown
            // in the same output format.
            binding.createDate.text = Util.convertDate(createDate, Constants.DATE_OUT_FORMAT_DEF1,
                    Constants.DATE_OUT_FORMAT_DEF13)
        } else {
            binding.createDate.text = "-"
        }

        // Example: termin "30 Hari" with a term date gives "30 Hari (date)"; no termin gives just
        // the date; no term date gives "-" even when termin is set.
        var terminResult = "-"
        var add = false
        if (!Util.isTextEmpty(termin)) {
            terminResult = termin!!
        }
        if (!Util.isTextEmpty(terminDate)) {
            // Without a termin only the date is shown, otherwise the date goes in brackets
            add = terminResult != "-"
            if (!add) {
                terminResult = ""
            }
            if (add) {
                terminResult += " ("
            }
            terminResult += Util.convertDate(terminDate, Constants.DATE_OUT_FORMAT_DEF5,
                    Constants.DATE_OUT_FORMAT_DEF13)
            if (add) {
                terminResult += ")"
            }
        } else {
            terminResult = "-"
        }
        binding.termin.text = terminResult

        if (!Util.isTextEmpty(bill)) {
            // Example: bill "1500000" shows the IDR text, a space and the value formatted by
            // Util.amountAdapterBig.
            binding.bill.text = "${context.getString(R.string.text_idr)} ${Util.amountAdapterBig(bill)}"
        } else {
            binding.bill.text = "-"
        }

        openDetail(isOpen)

        setListener()
    }

    /**
     * Reads binding, so it may only run after bindView has set it; as a public method it lets
     * other code expand or collapse the row, and the arrow icon follows the state.
     */
    fun openDetail(isOpen: Boolean) {
        this.isOpen = isOpen
        if (isOpen) {
            Util.loadImage(context, R.drawable.ic_up, binding.iconArrow, 1, "")
            binding.detailInvoice.visibility = View.VISIBLE
        } else {
            Util.loadImage(context, R.drawable.ic_down, binding.iconArrow, 1, "")
            binding.detailInvoice.visibility = View.GONE
        }
    }
}
