/*
 * Does the same toggle as CartOldNameClickHook but is bound to the row's radio view: a tap flips
 * isChecked, calls setAllProduct and redraws every row through notifyAdapterDataSetChanged.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.databinding.ItemAdapterCartShopBinding

internal class CartOldRadioClickHook : ClickEventHook<AdapterCartShop>() {
    /**
     * Holders that are not a BindingViewHolder with ItemAdapterCartShopBinding return null, so no
     * click is attached to them.
     */
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View?  = if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterCartShopBinding) (viewHolder.binding as ItemAdapterCartShopBinding).radio else null

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterCartShop>, item: AdapterCartShop) {
        item.isChecked = !item.isChecked
        item.setAllProduct()
        fastAdapter.notifyAdapterDataSetChanged()
    }
}
