package id.ixdanex.app.module.new_marketplace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.databinding.ItemAdapterCartShopBinding

class CartShopClickHook: ClickEventHook<AdapterCartShop>() {
    /**
     * Only the name view of an ItemAdapterCartShopBinding row gets the listener; any other holder
     * returns null and is not hooked.
     */
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is BindingViewHolder<*>) {
            if (viewHolder.binding is ItemAdapterCartShopBinding) {
                (viewHolder.binding as ItemAdapterCartShopBinding).name
            } else null
        } else null
    }

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<AdapterCartShop>,
        item: AdapterCartShop
    ) {
        item.isChecked = !item.isChecked
        item.setAllProduct()
        // Toggling a shop also changes its products, so the whole list is redrawn, not just this
        // row.
        fastAdapter.notifyAdapterDataSetChanged()
    }
}
