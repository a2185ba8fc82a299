/*
 * Toggles a cart shop row's checked state through radioIsChecked when the row's radio view is
 * tapped.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.databinding.ItemAdapterCartShopBinding

internal class CartRadioClickHook : ClickEventHook<AdapterCartShop>() {
    /**
     * The hook attaches only to the radio view of rows bound with ItemAdapterCartShopBinding;
     * other holders get null.
     */
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View?  = if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterCartShopBinding) (viewHolder.binding as ItemAdapterCartShopBinding).radio else null

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterCartShop>, item: AdapterCartShop) {
        val newCheckedState = !item.isChecked
        // Unlike CartNameClickHook, this method does not call notifyAdapterDataSetChanged after
        // the change.
        item.radioIsChecked(newCheckedState)
    }
}
