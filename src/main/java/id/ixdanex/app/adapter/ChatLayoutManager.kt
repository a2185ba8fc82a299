package id.ixdanex.app.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays out the single message a chat row nests (AdapterMessageChat). The row's own list never
 * scrolls, so drags go to the chat list around it.
 */
class ChatLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
