/*
 * Click hook for FastAdapter bound to the radio view of each cart shop row. It passes the opposite
 * of the item's isChecked to radioIsChecked, the same action as tapping the name.
 */
package id.ixdanex.app.module.new_marketplace

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.adapter.AdapterCartShop
import id.ixdanex.app.databinding.ItemAdapterCartShopBinding

class NewCartRadioHook : ClickEventHook<AdapterCartShop>() {

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        // Any binding other than ItemAdapterCartShopBinding returns null, so that row gets no
        // listener.
        return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterCartShopBinding) (viewHolder.binding as ItemAdapterCartShopBinding).radio else null
    }

    override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<AdapterCartShop>,
            item: AdapterCartShop
    ) {
        item.radioIsChecked(!item.isChecked)
    }
}
