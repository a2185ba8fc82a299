package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.drag.IDraggable
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.swipe.IDrawerSwipeableViewHolder
import com.mikepenz.fastadapter.swipe.ISwipeable

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.util.IDraggableViewHolder
import id.ixdanex.app.util.Util

import io.reactivex.functions.Consumer

/**
 * Chat-list row that can be swiped sideways to reach its delete and "other" buttons; dragging is
 * turned off by default.
 */
class AdapterChatWithViewHolder : AbstractItem<AdapterChatWithViewHolder.ViewHolder>(), ISwipeable,
    IDraggable {

    var id: Long? = null
    var name: String? = null
    var date: String? = null
    var photo: String? = null
    var isStore = false
    var isMe = false
    var hasDelete = false
    var slug: String? = null
    var count: Int? = null
    var message: String? = null
    var context: Context? = null
    override var isSwipeable = true

    var deleteAction: Consumer<AdapterChatWithViewHolder>? = null
    var otherAction: Consumer<AdapterChatWithViewHolder>? = null

    override var isDraggable = false

    fun withContext(context: Context): AdapterChatWithViewHolder {
        this.context = context
        return this@AdapterChatWithViewHolder
    }

    /**
     * This holds the most recently bound holder. Reading it before the first bindView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var holders: ViewHolder
    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holders = holder

        holder.name.text = Util.checkSensored(name!!)
        if (!photo.equals("")) {
            Util.loadCircleImage(
                context!!, Constants.IMG_URL + photo!!, holder.photo, ""
            )
        } else {
            if (isStore) {
                holder.photo.visibility = View.GONE
                holder.layoutPhotoStoreEmpty.visibility = View.VISIBLE
            }
        }
        if (count == null || count != 0) {
            holder.counterMessage.visibility = View.VISIBLE
            var valueInside = count!!.toString()
            // The counter is capped at two characters: 9 shows "9", and 12 shows "9+".
            if (count!! > 9) valueInside = "9+"
            holder.counterMessage.visibility = View.VISIBLE
            holder.counterMessage.text = valueInside
        } else {
            holder.counterMessage.visibility = View.GONE
        }
        holder.date.text = Util.getConditionalDate(context!!, date!!, false)
        holder.message.text = Util.checkSensored(message!!)
        // The runnables capture this item, so the click listeners set once in ViewHolder init
        // always call the callbacks of whichever item is currently bound. With no callback set, a
        // click does nothing.
        holder.deleteActionRunnable = Runnable {
            if (deleteAction != null) {
                deleteAction!!.accept(this)
            }
        }
        holder.otherActionRunnable = Runnable {
            if (otherAction != null) {
                otherAction!!.accept(this)
            }
        }
        // This must run after message text is set above, because a deleted message replaces that
        // text.
        if (hasDelete) {
            holder.iconMessageDeleted.visibility = View.VISIBLE

            if (isMe) {
                holder.message.text = "Kamu telah Menghapus pesan ini"
            } else {
                holder.message.text = "Pesan ini telah dihapus"
            }
            holder.message.setTypeface(holder.message.typeface, Typeface.ITALIC)
        } else {
            holder.iconMessageDeleted.visibility = View.GONE
        }
    }

    //This method is called when the View is detached from the ViewHolder
    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)

        holder.name.text = null
        // This restores the photo views that store rows without a photo hide.
        holder.photo.visibility = View.VISIBLE
        holder.layoutPhotoStoreEmpty.visibility = View.GONE
        holder.date.text = null
        holder.message.text = null

        // Clearing these stops a recycled holder from firing the previous item's delete or other
        // action.
        holder.deleteActionRunnable = null
        holder.otherActionRunnable = null

        // This resets the swipe offset so a recycled row does not appear already swiped open.
        holder.itemContent.translationX = 0f
    }

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val type: Int
        get() = R.id.item_adapter_chat
    override val layoutRes: Int
        get() = R.layout.item_adapter_chat

    //The viewHolder used for this item
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), IDraggableViewHolder,
        IDrawerSwipeableViewHolder {
        var deleteActionRunnable: Runnable? = null
        var otherActionRunnable: Runnable? = null

        var name: TextView
        var date: TextView
        var message: TextView
        var iconMessageDeleted: ImageView
        var counterMessage: TextView
        var photoLayout: LinearLayout
        var photo: ImageView
        var layoutPhotoStoreEmpty: RelativeLayout
        var iconOther: View
        var textOther: View

        var layoutDelete: View
        var iconDelete: View
        var textDelete: View
        var itemContent: View

        /**
         * Only itemContent moves when swiped. The delete and other views outside it stay in place.
         */
        override val swipeableView: View
            get() = itemContent

        override fun onDragged() {

        }

        override fun onDropped() {

        }

        init {
            name = view.findViewById(R.id.name)
            date = view.findViewById(R.id.date)
            message = view.findViewById(R.id.message)
            iconMessageDeleted = view.findViewById(R.id.iconMessageDeleted)
            counterMessage = view.findViewById(R.id.counterMessage)
            photoLayout = view.findViewById(R.id.photoLayout)
            photo = view.findViewById(R.id.photo)
            layoutPhotoStoreEmpty = view.findViewById(R.id.layoutPhotoStoreEmpty)
            iconOther = view.findViewById(R.id.iconOther)
            textOther = view.findViewById(R.id.textOther)

            layoutDelete = view.findViewById(R.id.layoutDelete)
            iconDelete = view.findViewById(R.id.iconDelete)
            textDelete = view.findViewById(R.id.textDelete)
            itemContent = view.findViewById(R.id.item_content)

            // The listeners are registered once per holder and go through the runnables, which
            // bindView replaces for each item.
            iconDelete.setOnClickListener {
                if (deleteActionRunnable != null) {
                    deleteActionRunnable!!.run()
                }
            }

            textDelete.setOnClickListener {
                if (deleteActionRunnable != null) {
                    deleteActionRunnable!!.run()
                }
            }

            iconOther.setOnClickListener {
                if (otherActionRunnable != null) {
                    otherActionRunnable!!.run()
                }
            }

            textOther.setOnClickListener {
                if (otherActionRunnable != null) {
                    otherActionRunnable!!.run()
                }
            }
        }
    }
}
