package id.ixdanex.app.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.drag.IDraggable
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.swipe.IDrawerSwipeableViewHolder
import com.mikepenz.fastadapter.swipe.ISwipeable
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterChatSocialBinding
import id.ixdanex.app.util.IDraggableViewHolder
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

/**
 * A row of the social chat list (private chats and groups) that can be swiped sideways to reach
 * its delete and "other" buttons, like AdapterChatWithViewHolder for the marketplace chats. It
 * draws the chat as AdapterChatSocial does: the name, the latest message (or what kind of
 * attachment it was), its read mark, the unread counter and the muted icon. A row with chatType 0
 * is instead the invitation to post a demand, shown at the top of the list.
 */
class AdapterChatSocialWithViewHolder : AbstractItem<AdapterChatSocialWithViewHolder.ViewHolder>(), ISwipeable,
    IDraggable {

    var id: Long? = null
    var chatType: Int = 1
    var name: String? = null
    var username: String? = null
    var photo: String? = null
    var signature: String? = null
    var date: String? = null
    var unread: Int? = null
    var isGroup = false
    var group_type_id: Int? = null
    var user_id: Long? = null
    var isMe = false
    var isMessageReadFromReceiver = false
    var isMuted = false
    var muted_id: Long? = null
    var isFromSearch = false
    var message: String? = null
    var message_type_id: Int? = null
    var message_status_id: Int? = null
    var file_type: String? = null
    var size: String? = null
    var context: Context? = null

    var deleteAction: ((AdapterChatSocialWithViewHolder) -> Unit)? = null
    var otherAction: ((AdapterChatSocialWithViewHolder) -> Unit)? = null

    override var isSwipeable = true
    override var isDraggable = false

    fun setContext_2(context: Context): AdapterChatSocialWithViewHolder {
        this.context = context
        return this
    }

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val binding = holder.binding
        val context = this.context ?: holder.itemView.context

        // The invitation row has no chat and cannot be swiped open.
        if (chatType == 0) {
            binding.layoutInfoAddDemand.visibility = View.VISIBLE
            binding.layoutChat.visibility = View.GONE
            isSwipeable = false
            return
        }
        binding.layoutInfoAddDemand.visibility = View.GONE
        binding.layoutChat.visibility = View.VISIBLE

        binding.title.text = SensorChatSocialUtil.checkSensored(name)

        if (unread != null && unread != 0) {
            binding.counterMessage.visibility = View.VISIBLE
            // For example 12 shows "12", and 1500 shows "1.500" in a smaller size.
            if (unread!! > 999) {
                binding.counterMessage.text = Util.amountAdapterBig(unread.toString())
                binding.counterMessage.textSize = 7.5f
            } else {
                binding.counterMessage.text = unread.toString()
                binding.counterMessage.textSize = 10f
            }
        } else {
            binding.counterMessage.visibility = View.GONE
        }

        binding.iconDeleted.visibility = View.VISIBLE
        binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.grey_dark))
        if (message_status_id == 3) {
            binding.iconDeleted.setImageResource(R.drawable.ic_stop)
            binding.description.text = if (isMe) "Kamu telah menghapus pesan ini" else "Pesan ini telah dihapus"
        } else if (Util.isTextEmpty(message)) {
            binding.iconDeleted.visibility = View.GONE
            binding.description.text = "-"
        } else {
            when (message_type_id) {
                1 -> {
                    val span = Util.convertSpannedStyle(message, context, true)
                    binding.description.text = SensorChatSocialUtil.checkSensored(span, user_id)
                    // The sender sees two ticks, coloured once the other side has read it.
                    if (isMe) {
                        binding.iconDeleted.setImageResource(R.drawable.ic_done_all)
                        if (isMessageReadFromReceiver) {
                            binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.colorPrimary))
                        }
                    } else {
                        binding.iconDeleted.visibility = View.GONE
                    }
                }
                2 -> {
                    binding.description.text = "Foto"
                    binding.iconDeleted.setImageResource(R.drawable.ic_placeholder_image)
                }
                3 -> {
                    binding.description.text = message + "." + file_type
                    binding.iconDeleted.setImageResource(R.drawable.ic_file_list)
                }
                4 -> {
                    binding.description.text = "Lokasi"
                    binding.iconDeleted.setImageResource(R.drawable.ic_location)
                }
                6 -> {
                    binding.description.text = "Produk"
                    binding.iconDeleted.setImageResource(R.drawable.ic_search_product)
                }
                8 -> {
                    binding.description.text = "Kios"
                    binding.iconDeleted.setImageResource(R.drawable.ic_store2)
                }
                else -> {
                    binding.iconDeleted.visibility = View.GONE
                    binding.description.text = message
                }
            }
        }

        Util.loadCircleImage(context, Constants.IMG_URL + photo, binding.photo, "" + signature)
        binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF21)
        binding.groupType.visibility = if (isGroup) View.VISIBLE else View.GONE
        binding.muted.visibility = if (isMuted) View.VISIBLE else View.GONE

        // The runnables capture this item, so the buttons set up once in the holder always act on
        // the item bound now.
        holder.deleteActionRunnable = Runnable { deleteAction?.invoke(this) }
        holder.otherActionRunnable = Runnable { otherAction?.invoke(this) }
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.binding.title.text = null
        holder.binding.description.text = null
        holder.binding.date.text = null
        holder.binding.counterMessage.visibility = View.GONE
        holder.binding.muted.visibility = View.GONE
        // A recycled row must not fire the previous item's actions or appear swiped open.
        holder.deleteActionRunnable = null
        holder.otherActionRunnable = null
        holder.itemContent.translationX = 0f
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * A null identifier leaves the current identifier in place. Returns this so calls can be
     * chained.
     */
    fun withIdentifier(identifier: Long?): AdapterChatSocialWithViewHolder {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    override val type: Int
        get() = R.id.item_adapter_chat_social
    override val layoutRes: Int
        get() = R.layout.item_adapter_chat_social

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), IDraggableViewHolder,
        IDrawerSwipeableViewHolder {
        val binding: ItemAdapterChatSocialBinding = ItemAdapterChatSocialBinding.bind(view)
        val itemContent: RelativeLayout = binding.itemContent
        val layoutInfoAddDemand: LinearLayout = binding.layoutInfoAddDemand
        var deleteActionRunnable: Runnable? = null
        var otherActionRunnable: Runnable? = null

        /**
         * Only the chat content moves when swiped; the delete and other buttons stay under it.
         */
        override val swipeableView: View
            get() = itemContent

        override fun onDragged() {
        }

        override fun onDropped() {
        }

        init {
            binding.layoutDelete.setOnClickListener { deleteActionRunnable?.run() }
            binding.layoutOther.setOnClickListener { otherActionRunnable?.run() }
        }
    }
}
