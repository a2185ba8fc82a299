package id.ixdanex.app.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.databinding.ItemAdapterMessageChatYouBinding

/**
 * Wires one of the seven buttons of a product or negotiation message to its action; AdapterMessageChat
 * adds one hook per type. Type 0 adds the product to the cart and 1 buys it directly, 2 opens the
 * offer form, 3 and 4 accept or reject the buyer's offer, and 5 and 6 put an accepted offer into
 * the cart or buy it directly.
 */
class ProductTransactionClickHookYou(private val type: Int, private val chat: AdapterMessageChat) : ClickEventHook<AdapterMessageChatYou>() {

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is BindingViewHolder<*>) {
            val binding = viewHolder.binding
            return if (binding is ItemAdapterMessageChatYouBinding) {
                when (type) {
                    0 -> binding.btnCart
                    1 -> binding.btnBuyNow
                    2 -> binding.btnNegotiation
                    3 -> binding.btnApproveNegotiation
                    4 -> binding.btnRejectNegotiation
                    5 -> binding.btnCartNegotiation
                    6 -> binding.btnBuyNowNegotiation
                    else -> null
                }
            } else null
        } else null
    }

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatYou>, item: AdapterMessageChatYou) {
        val product = chat.product ?: return
        val activity = chat.activity ?: return
        when (type) {
            0, 5 -> activity.addtoCart(false, product.id.toInt(), "" + product.slug, chat.id)
            1, 6 -> activity.addtoCart(true, product.id.toInt(), "" + product.slug, chat.id)
            2 -> activity.showDialogProductNegotiation(chat.changeToResponseProduct(product))
            3 -> chat.approveRejectDialog(true)
            4 -> chat.approveRejectDialog(false)
        }
    }
}
