/*
 * A FastAdapter binding item that draws one notification row. bindView stores the binding and runs
 * initConfig, initUI and setListener in order. initUI maps notification_type_id to a category
 * label, an icon and a circle color. It then builds an HTML line with that label, a bullet and the
 * relative time, loads the avatar, picks the background from isNew and shrinks the icon when
 * isRevamp is set. setRead changes the background after binding, and the next bind sets it again
 * from isNew.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterNotificationBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterNotification :
    AbstractBindingItem<ItemAdapterNotificationBinding>,
    InitializerUi {

    var status: String? = null
    var date: String? = null
    var photo: String? = null
    var signature: String? = null
    var slug: String? = null
    var username: String? = null
    /**
     * When true, initUI gives the row the item_notification highlight background; otherwise it
     * gets white_background.
     */
    var isNew: Boolean = false
    /**
     * When true, initUI sets the icon container to 25dp by 25dp.
     */
    var isRevamp: Boolean = false
    var friend_id: Long? = null
    var id: Long? = null
    var notification_type_id: Long? = null
    var product_id: Long? = null
    var thread_id: Long? = null
    var thread_comment_id: Long? = null
    var timeline_id: Long? = null
    var timeline_comment_id: Long? = null
    var context: Context

    /**
     * Set in bindView. setRead and initUI read this field, so neither may be called before the
     * first bind.
     */
    lateinit var binding: ItemAdapterNotificationBinding

    constructor(context: Context) {
        this.context = context
    }

    override val type: Int
        get() = R.id.item_adapter_notification

    /**
     * Only delegates. Each later initUI overwrites the icon, texts and background, so a recycled
     * view shows no stale values in those.
     */
    override fun unbindView(binding: ItemAdapterNotificationBinding) {
        super.unbindView(binding)
    }

    override fun bindView(binding: ItemAdapterNotificationBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterNotificationBinding {
        return ItemAdapterNotificationBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {}

    override fun initUI() {
        // Defaults kept by the else branch: a generic label with the primary color.
        var name = "Notifikasi"
        var color = R.color.colorPrimary
        // Requires a non-null notification_type_id. Types 1 to 4 are labeled Timeline in green and
        // types 6 to 11 are labeled Forum in the primary color; any other value, including 5,
        // takes the else branch. Within each group the icons repeat: 2 and 4 use like, 6 and 9 use
        // chat, 7 and 10 use up vote, and 8 and 11 use down vote. Every branch tints the icon
        // white.
        when (notification_type_id!!.toInt()) {
            1 -> {
                name = "Timeline"
                color = R.color.green
                binding.icon.setImageResource(R.drawable.ic_add_user)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            2 -> {
                name = "Timeline"
                color = R.color.green
                binding.icon.setImageResource(R.drawable.ic_like_solid)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            3 -> {
                name = "Timeline"
                color = R.color.green
                binding.icon.setImageResource(R.drawable.ic_chat_solid)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            4 -> {
                name = "Timeline"
                color = R.color.green
                binding.icon.setImageResource(R.drawable.ic_like_solid)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            // jika tipe forum
            6 -> {
                name = "Forum"
                color = R.color.colorPrimary
                binding.icon.setImageResource(R.drawable.ic_chat_solid)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            7 -> {
                // upvote
                name = "Forum"
                color = R.color.colorPrimary
                binding.icon.setImageResource(R.drawable.ic_up_vote_selected)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            8 -> {
                // downvote
                name = "Forum"
                color = R.color.colorPrimary
                binding.icon.setImageResource(R.drawable.ic_down_vote_selected)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            9 -> {
                name = "Forum"
                color = R.color.colorPrimary
                binding.icon.setImageResource(R.drawable.ic_chat_solid)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            10 -> {
                name = "Forum"
                color = R.color.colorPrimary
                binding.icon.setImageResource(R.drawable.ic_up_vote_selected)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            11 -> {
                name = "Forum"
                color = R.color.colorPrimary
                binding.icon.setImageResource(R.drawable.ic_down_vote_selected)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
            else -> {
                binding.icon.setImageResource(R.drawable.ic_info_fill)
                binding.icon.setColorFilter(context.resources.getColor(R.color.white))
            }
        }
        // generate description timeago
        val timeAgo: String = Util.getRelativeTime(date!!)
        binding.information.text = status
        // For type 7 this builds a span with Forum in bold, then the character_bullet string
        // resource, then the relative time.
        val htmlSpan: String = "<span><b>" + name + "</b> " + context.resources.getString(R.string.character_bullet) + " " + timeAgo + "</span>"
        binding.type.text = Util.loadHtmlView(htmlSpan, binding.type)

        // get image profile
        Util.loadCircleImage(
            context,
            Constants.IMG_URL + photo,
            binding.photo,
            signature + ""
        )

        // set background notifikasi
        if (isNew) {
            binding.mainLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.item_notification
                )
            )
        } else {
            binding.mainLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white_background
                )
            )
        }

        // set color icon
        binding.layoutIcon.background.setColorFilter(
            context.resources.getColor(color),
            PorterDuff.Mode.SRC_IN
        )

        // cek jika menggunakan desain revamp
        if (isRevamp) {
            // The width and height are changed on the view's existing params object, set to 25dp
            // each.
            val layoutParams: ViewGroup.LayoutParams = binding.layoutIcon.layoutParams
            layoutParams.width = Util.convertDpToPx(25, context)
            layoutParams.height = Util.convertDpToPx(25, context)
        }

    }

    /**
     * Maps isRead true to white_background and false to the highlight, which is the inverse of how
     * isNew maps. It does not change isNew, so the next bindView sets the background again from
     * isNew.
     */
    fun setRead(isRead: Boolean) {
        if (isRead) {
            binding.mainLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white_background
                )
            )
        } else {
            binding.mainLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.item_notification
                )
            )
        }
    }

    /**
     * Nothing to attach; taps on the row are left to the code that owns the adapter.
     */
    override fun setListener() {}
}
