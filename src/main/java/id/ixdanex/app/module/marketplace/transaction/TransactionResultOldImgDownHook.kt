/*
 * Click hook for FastAdapter that targets the imgDown view of each transaction result shop row. It
 * flips isOpen on the clicked item, then calls openTotal on that item.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.adapter.AdapterTransactionResultShop
import id.ixdanex.app.databinding.ItemAdapterTransactionResultShopBinding

class TransactionResultOldImgDownHook : ClickEventHook<AdapterTransactionResultShop>() {

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        // The binding is checked twice, once with is and once with as; any other view holder type
        // gets null and no listener.
        return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterTransactionResultShopBinding) (viewHolder.binding as ItemAdapterTransactionResultShopBinding).imgDown else null
    }

    override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<AdapterTransactionResultShop>,
            item: AdapterTransactionResultShop
    ) {
        // No position or adapter data is used; the item passed in is the only state that changes.
        item.isOpen = !item.isOpen
        item.openTotal()
    }
}
