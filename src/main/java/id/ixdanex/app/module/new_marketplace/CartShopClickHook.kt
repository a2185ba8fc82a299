/*
 * Toggles the selection of a whole cart shop row when its radio is tapped, then re-applies it to
 * the row's products and refreshes the full list.
 */
package id.ixdanex.app.module.new_marketplace

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.databinding.ItemAdapterCartShopBinding

class CartShopClickHook : ClickEventHook<AdapterCartShop>() {
    /**
     * Returns null when the holder isn't a cart shop binding, so no click listener is attached to
     * other rows.
     */
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is BindingViewHolder<*>) {
            val binding = viewHolder.binding

            if (binding is ItemAdapterCartShopBinding) {
                binding.radio
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<AdapterCartShop>,
        item: AdapterCartShop
    ) {
        item.isChecked = !item.isChecked
        // Runs after the flip, so the products follow the shop's new checked state.
        item.setAllProduct()
        fastAdapter.notifyAdapterDataSetChanged()
    }
}
