/*
 * A row in a transaction's totals list that shows a label and an amount. The amount is either the
 * fixed text "Gratis" or a rupiah string with an optional minus sign. bindView stores the binding
 * and calls initConfig, which runs initUI, which then calls setListener. Because of this chain,
 * all drawing happens inside the bind.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTransactionDetailTotalBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTransactionDetailTotal(var context: Context) : AbstractBindingItem<ItemAdapterTransactionDetailTotalBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterTransactionDetailTotalBinding

    // data
    var id: Long? = null
    var desc: String? = null
    /**
     * Adds " -" in front of the currency text; it has no effect when isFree is true.
     */
    var isMinus: Boolean = false
    /**
     * Takes priority over isMinus and price, so neither is read when the item is free.
     */
    var isFree: Boolean = false
    var price: String? = null

    override val type: Int get() {
        return R.id.item_adapter_transaction_detail_total
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTransactionDetailTotalBinding {
        return ItemAdapterTransactionDetailTotalBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterTransactionDetailTotalBinding, payloads: List<Any>) {
        this.binding = binding
        // initConfig leads into initUI, so the binding has to be set before this call.
        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    override fun setListener() {
    }

    override fun initUI() {
        this.binding.desc.text = desc

        if (isFree) {
            this.binding.price.text = "Gratis"
        } else {
            // With isMinus true, the text is " -" followed by the text_idr string, a space, then
            // Util.amountAdapterBig(price); the leading space stays in the text.
            this.binding.price.text = "${if (isMinus) " -" else ""}${context.getString(R.string.text_idr)} ${Util.amountAdapterBig(price)}"
        }

        this.setListener()
    }
}
