/*
 * Renders one row of a product preview table in a FastAdapter list. The row is either a header or
 * a body holding product, description, quantity, price, discount and total. The caller fills the
 * public fields, and bindView stores the binding and runs initConfig, initUI and the empty
 * setListener. Each missing value is shown as "-", numbers are formatted through
 * Util.amountAdapterBig, and money columns get an "Rp " prefix. typeBody selects the body
 * background colour.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterInvoicePreviewProductBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterInvoicePreviewProduct(
    var context: Context
) : AbstractBindingItem<ItemAdapterInvoicePreviewProductBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterInvoicePreviewProductBinding

    var id: Long? = null
    var isHeader: Boolean = false
    var typeBody: Int = 0
    var product: String? = null
    var desc: String? = null
    var quantity: Long? = null
    var price: String? = null
    var discount: Int? = null
    var total: String? = null

    override val type: Int
        get() = R.id.item_adapter_invoice_preview_product

    override fun bindView(
        binding: ItemAdapterInvoicePreviewProductBinding,
        payloads: List<Any>
    ) {
        this@AdapterInvoicePreviewProduct.binding = binding

        initConfig()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterInvoicePreviewProductBinding {
        return ItemAdapterInvoicePreviewProductBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.apply {

            // A header row skips all body binding, so its body views keep whatever a recycled row
            // left there, hidden behind GONE.
            if (isHeader) {
                header.visibility = View.VISIBLE
                body.visibility = View.GONE
            } else {
                header.visibility = View.GONE
                body.visibility = View.VISIBLE

                if (!Util.isTextEmpty(this@AdapterInvoicePreviewProduct.product)) {
                    product.text = this@AdapterInvoicePreviewProduct.product
                } else {
                    product.text = "-"
                }
                if (!Util.isTextEmpty(this@AdapterInvoicePreviewProduct.desc)) {
                    desc.text = this@AdapterInvoicePreviewProduct.desc
                } else {
                    desc.text = "-"
                }
                // Only null shows "-". A quantity of 0 is not null, so it is passed to
                // Util.amountAdapterBig as "0".
                if (this@AdapterInvoicePreviewProduct.quantity != null) {
                    quantity.text =
                        Util.amountAdapterBig(this@AdapterInvoicePreviewProduct.quantity!!.toString())
                } else {
                    quantity.text = "-"
                }
                if (!Util.isTextEmpty(this@AdapterInvoicePreviewProduct.price)) {
                    // The non-null assertion relies on the isTextEmpty check having passed for
                    // this value. A price string "15000" becomes "Rp " followed by the formatted
                    // amount.
                    price.text =
                        "Rp " + Util.amountAdapterBig(this@AdapterInvoicePreviewProduct.price!!)
                } else {
                    price.text = "-"
                }
                // Discount is formatted like quantity, with no "Rp " prefix. A discount of 0 is
                // formatted, not replaced by "-".
                if (this@AdapterInvoicePreviewProduct.discount != null) {
                    discount.text =
                        Util.amountAdapterBig(this@AdapterInvoicePreviewProduct.discount!!.toString())
                } else {
                    discount.text = "-"
                }
                if (!Util.isTextEmpty(this@AdapterInvoicePreviewProduct.total)) {
                    total.text =
                        "Rp " + Util.amountAdapterBig(this@AdapterInvoicePreviewProduct.total!!)
                } else {
                    total.text = "-"
                }

                // Only typeBody 0 gets the sidebar colour. Every other value, such as 1 or 2, gets
                // white_background.
                if (typeBody == 0)
                    body.setBackgroundResource(R.color.sidebar)
                else
                    body.setBackgroundResource(R.color.white_background)

            }

        }

        setListener()
    }

    override fun setListener() {

    }

}
