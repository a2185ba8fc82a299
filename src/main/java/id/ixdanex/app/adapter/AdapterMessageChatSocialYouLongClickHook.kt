/*
 * Long-click event hook for the "You" chat items. FastAdapter attaches the listener only to the
 * view that onBind returns, which here is the file layout.
 */
package id.ixdanex.app.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.LongClickEventHook

import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialYouBinding

class AdapterMessageChatSocialYouLongClickHook : LongClickEventHook<AdapterMessageChatSocialYou>() {

    /**
     * Any holder that is not a binding holder of the You layout gets null, so no long-click
     * listener is attached to it.
     */
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is BindingViewHolder<*>) {
            val binding = viewHolder.binding
            return if (binding is ItemAdapterMessageChatSocialYouBinding)
                binding.layoutFile
            else null
        } else null
    }

    override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialYou>, item: AdapterMessageChatSocialYou): Boolean {
        // Returning true consumes the long click without any further action.
        return true
    }
}
