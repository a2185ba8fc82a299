/*
 * Click hook for FastAdapter bound to the name view of each cart shop row. Tapping the name sets
 * the row's radio state to the opposite of its current isChecked value.
 */
package id.ixdanex.app.module.new_marketplace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.databinding.ItemAdapterCartShopBinding

class NewCartNameHook : ClickEventHook<AdapterCartShop>() {

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterCartShopBinding) (viewHolder.binding as ItemAdapterCartShopBinding).name else null
    }

    override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<AdapterCartShop>,
            item: AdapterCartShop
    ) {
        // The new value is worked out here from isChecked, and radioIsChecked receives that target
        // state.
        item.radioIsChecked(!item.isChecked)
    }
}
