/*
 * Flips a cart shop row's checked state when its name view is tapped, lets the item apply that
 * state through setAllProduct, and redraws the list.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.databinding.ItemAdapterCartShopBinding

internal class CartOldNameClickHook : ClickEventHook<AdapterCartShop>() {
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View?  = if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterCartShopBinding) (viewHolder.binding as ItemAdapterCartShopBinding).name else null

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterCartShop>, item: AdapterCartShop) {
        // The flag is flipped before setAllProduct runs, so that call runs with the item already
        // holding the new state.
        item.isChecked = !item.isChecked
        item.setAllProduct()
        fastAdapter.notifyAdapterDataSetChanged()
    }
}
