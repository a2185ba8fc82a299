package id.ixdanex.app.util

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import id.ixdanex.app.adapter.AdapterMessageChatMe
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.adapter.AdapterMessageChatYou

/**
 * Swipe a chat message to the right to reply to it: once the swipe passes the threshold,
 * showReplyUI gets the row's position and the row slides back into place. Given the list's
 * adapter, it lets no deleted message be swiped.
 */
class MessageSwipeController(
    private val context: Context,
    private val swipeControllerActions: SwipeControllerActions
) : ItemTouchHelper.Callback() {

    var itemAdapterMessageChatMe: ItemAdapter<AdapterMessageChatMe>? = null
    var itemAdapterMessageChatYou: ItemAdapter<AdapterMessageChatYou>? = null
    private var itemAdapterMessageChatSocialGeneralRev: FastItemAdapter<AdapterMessageChatSocialGeneral>? = null

    fun setItemAdapterMessageChatSocialGeneralRev(adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>) {
        itemAdapterMessageChatSocialGeneralRev = adapter
    }

    private fun canReply(position: Int): Boolean {
        if (position == RecyclerView.NO_POSITION) return false
        try {
            itemAdapterMessageChatSocialGeneralRev?.let {
                val item = it.getAdapterItem(position)
                return !item.isDate && !item.isDummyData && item.message_status_id != 3
            }
            itemAdapterMessageChatMe?.let { return !it.getAdapterItem(position).hasDeleted }
            itemAdapterMessageChatYou?.let { return !it.getAdapterItem(position).hasDeleted }
        } catch (e: IndexOutOfBoundsException) {
            return false
        }
        return true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val swipeFlags = if (canReply(viewHolder.bindingAdapterPosition)) ItemTouchHelper.RIGHT else 0
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // The message stays in the list: its row is redrawn in place.
        viewHolder.bindingAdapter?.notifyItemChanged(position)
        if (position != RecyclerView.NO_POSITION) {
            swipeControllerActions.showReplyUI(position)
        }
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return 0.3f
    }
}
