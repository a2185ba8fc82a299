/*
 * Renders one invoice product as a FastAdapter list row with a detail section that opens and
 * closes. FastAdapter inflates the row through createBinding, then calls bindView. bindView keeps
 * the binding and runs initConfig, which fills every text field through initUI and then applies
 * openDetail. Because the binding is only set on bind, openDetail must not be called from outside
 * before the first bind. The isOpen field outlives unbinding and decides whether the detail
 * section shows on the next bind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInvoiceProductBinding
import id.ixdanex.app.model.invoice.InvoiceProduct
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInvoiceProduct(var context: Context):
    AbstractBindingItem<ItemAdapterInvoiceProductBinding>(), InitializerUi{

    /**
     * Set on each bindView; because it is lateinit, reading it or calling openDetail before the
     * first bind throws.
     */
    lateinit var binding: ItemAdapterInvoiceProductBinding

    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var price: String? = null
    var quantity: String? = null
    var discount: String? = null
    var total: String? = null
    var unit: String? = null
    /**
     * Expanded state of the detail section; openDetail writes it and every bind reapplies it, so
     * it survives view recycling.
     */
    var isOpen: Boolean = false

    var data: InvoiceProduct? = null

    override fun bindView(binding: ItemAdapterInvoiceProductBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterInvoiceProductBinding {
        val binding = ItemAdapterInvoiceProductBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * This fixed id lets FastAdapter tell this row kind apart from other items when it picks a
     * view type.
     */
    override val type: Int get() {
        return R.id.item_adapter_invoice_product
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        // Each text field shows "-" when Util.isTextEmpty reports its value empty, so a blank row
        // never shows leftover text from a recycled view.
        if (!Util.isTextEmpty(name)) {
            binding.name.setText(name)
        } else {
            binding.name.setText("-")
        }

        if (!Util.isTextEmpty(description)) {
            binding.description.setText(description)
        } else {
            binding.description.setText("-")
        }

        if (!Util.isTextEmpty(quantity)) {
            binding.quantity.setText(quantity)
        } else {
            binding.quantity.setText("-")
        }

        if (!Util.isTextEmpty(unit)) {
            binding.unit.setText(unit)
        } else {
            binding.unit.setText("-")
        }

        // Price and total are prefixed with the text_idr string and formatted through
        // Util.amountAdapterBig; an empty value shows a bare "-" with no prefix.
        if (!Util.isTextEmpty(price)) {
            binding.price.setText("${context.getString(R.string.text_idr)} ${Util.amountAdapterBig(price)}")
        } else {
            binding.price.setText("-")
        }

        // Discount has three outcomes: null hides layout5 entirely, an empty value shows the row
        // with "-", and any other value gets a percent sign, so "10" reads "10%".
        if (discount != null) {
            if (!Util.isTextEmpty(discount)) {
                binding.discount.setText("$discount%")
            } else {
                binding.discount.setText("-")
            }
            binding.layout5.visibility = View.VISIBLE
        } else {
            binding.layout5.visibility = View.GONE
        }

        if (!Util.isTextEmpty(total)) {
            binding.total.setText("${context.getString(R.string.text_idr)} ${Util.amountAdapterBig(total)}")
        } else {
            binding.total.setText("-")
        }

        // Runs after the fields are filled so that the arrow and the detail visibility match the
        // stored isOpen.
        openDetail(isOpen)
        setListener()
    }

    override fun setListener() {

    }

    /**
     * Hides the detail section when the view is released but leaves isOpen untouched, so the next
     * bind reopens it if it was open.
     */
    override fun unbindView(binding: ItemAdapterInvoiceProductBinding) {
        super.unbindView(binding)
        binding.detailProduct.visibility = View.GONE
    }

    /**
     * Stores the new state, then swaps the arrow image and the detail visibility; a caller can use
     * it to toggle a bound row in place.
     */
    fun openDetail(isOpen: Boolean) {
        this.isOpen = isOpen
        if (isOpen) {
            Util.loadImage(context, R.drawable.ic_up, binding.iconArrow, 1, "")
            binding.detailProduct.visibility = View.VISIBLE
        } else {
            Util.loadImage(context, R.drawable.ic_down, binding.iconArrow, 1, "")
            binding.detailProduct.visibility = View.GONE
        }
    }

}
