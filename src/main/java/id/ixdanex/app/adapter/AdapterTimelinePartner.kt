/*
 * A FastAdapter list item that shows one partner card. The card is sized for either a two-column
 * grid or a horizontal strip, and its add, cancel, accept or message button is chosen from the
 * relationship fields. The caller fills the public fields before binding. bindView stores the
 * binding, reads the logged-in user, then lays out and fills the views. initUI records the
 * relationship as a code in friend_confirmed. setNewStatusTimelineFriend later redraws the buttons
 * from such a code, so bindView must have run before it is called. unbindView puts the buttons
 * back to their defaults so a recycled view does not keep another item's state.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelinePartnerBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelinePartner(context: Context) : AbstractBindingItem<ItemAdapterTimelinePartnerBinding>(), InitializerUi {
    /**
     * Assigned in bindView. Calling setNewStatusTimelineFriend before any bind reads it
     * uninitialized and throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterTimelinePartnerBinding

    var context: Context
    var loginUser: User? = null
    var isMe: Boolean = false
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isGrid: Boolean = false
    var initiator_id: Long? = null
    /**
     * Relationship code: 0 no request, 1 request sent by the login user, 2 request received, 3
     * partners. It keeps its previous value when confirmed is 0 but initiator_id is null.
     */
    var friend_confirmed: Int? = 0
    /**
     * A null value means no request exists, 0 means the request is pending, and any other value is
     * treated as confirmed partners.
     */
    var confirmed: Int? = null

    var id: Long? = null
    var name: String? = null
    var username: String? = null
    var location: String? = null
    var photo: String? = null
    var cover_photo: String? = null
    var signature_profile: String? = null
    var signature_cover: String? = null
    var isMutual: Boolean = false
    var mutual_id: Long? = null

    init {
        this.context = context
    }

    override val type: Int
        get() = R.id.item_adapter_timeline_partner

    /**
     * Restores the same button state as code 0 in setNewStatusTimelineFriend.
     */
    override fun unbindView(binding: ItemAdapterTimelinePartnerBinding) {
        super.unbindView(binding)

        binding.buttonAddFriends.isVisible = true
        binding.buttonAddFriends.text = context.getString(R.string.text_add_partner_plus)
        binding.buttonSendMessage.isGone = true
    }

    override fun bindView(binding: ItemAdapterTimelinePartnerBinding, payloads: List<Any>) {
        this.binding = binding

        // initConfig must run before initUI because the pending-request branch compares
        // loginUser's id with initiator_id.
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTimelinePartnerBinding {
        return ItemAdapterTimelinePartnerBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        loginUser = IxdanexApplication.getInstance(context).loginUser
    }

    override fun initUI() {
        // The context must be a BaseActivity or the cast throws. The !! below throws if getDisplay
        // returns null.
        val displayMetrics = Util.getDisplay(context as BaseActivity)

        val screenSizeWidth: Int = displayMetrics?.widthPixels!!
        val marginCard = Util.convertDpToPx(40, context)

        val marginSide = Util.convertDpToPx(5, context)
        val paddingLeft = Util.convertDpToPx(10, context)
        val marginEdge = Util.convertDpToPx(15, context)

        if (isGrid) {
            val widthCard = screenSizeWidth - marginCard
            val lpPostCard = binding.card.layoutParams as LinearLayout.LayoutParams
            // Each grid card takes half of the width left after the margin. For example, a 1080 px
            // screen with a margin of 120 px gives widthCard 960 and cards 480 px wide.
            lpPostCard.width = ((widthCard / 2).toDouble()).toInt()
            lpPostCard.leftMargin = marginSide
            lpPostCard.rightMargin = marginSide

            binding.buttonDelete.isGone = true
        } else {
            // For a 1080 px screen this gives 432 px, so about two and a half cards fit across the
            // strip.
            val widthCard = (screenSizeWidth / 2.5).toInt()
            val lpPostCard = binding.card.layoutParams as LinearLayout.LayoutParams
            lpPostCard.width = widthCard
            lpPostCard.leftMargin = paddingLeft
            lpPostCard.rightMargin = 0

            if (isFirst) {
                lpPostCard.leftMargin = marginEdge
            }

            // This overrides the first-item rule, so a single item that is both first and last
            // gets edge margins on both sides.
            if (isLast) {
                lpPostCard.leftMargin = marginEdge
                lpPostCard.rightMargin = marginEdge
            }
        }

        binding.username.text = username
        binding.name.text = Util.checkSensorName(name)

        if (location != null) {
            binding.layoutLocation.isVisible = true
            binding.location.isVisible = true
            binding.location.text = location
        } else {
            // Invisible keeps the location row's space, so the layout does not shift when there is
            // no location.
            binding.layoutLocation.isInvisible = true
        }

        val urlProfile: String = Constants.IMG_URL + photo
        // Kotlin string concatenation turns a null photo or signature into the text "null" rather
        // than failing.
        Util.loadCircleImage(context, urlProfile, binding.photo, "" + signature_profile)

        // isMutual takes precedence over confirmed and initiator_id, which are not read in this
        // branch.
        if (isMutual) {
            binding.buttonAddFriends.isVisible = false
            binding.buttonSendMessage.isVisible = true
            friend_confirmed = 3
        } else {
            binding.buttonAddFriends.isVisible = true
            binding.buttonSendMessage.isGone = true

            if (confirmed != null) {
                if (confirmed == 0) {
                    // With no initiator the buttons keep the default set just above.
                    if (initiator_id != null) {
                        // Jika Login User yang mengirim request partner
                        if (loginUser?.id == initiator_id) {
                            binding.buttonAddFriends.isVisible = true
                            binding.buttonAddFriends.text = context.getString(R.string.text_cancel_request)
                            binding.buttonSendMessage.isGone = true
                            friend_confirmed = 1
                        } else {
                            binding.buttonAddFriends.isVisible = true
                            binding.buttonAddFriends.text = context.getString(R.string.text_accept_request)
                            binding.buttonSendMessage.isGone = true
                            friend_confirmed = 2
                        }
                    }
                } else {
                    binding.buttonAddFriends.isVisible = false
                    binding.buttonSendMessage.isVisible = true
                    friend_confirmed = 3
                }
            } else {
                friend_confirmed = 0
            }
        }

        // Runs last so the user's own card hides both buttons whatever the earlier branches chose.
        // friend_confirmed still holds the code computed above.
        if (isMe) {
            binding.buttonAddFriends.isInvisible = true
            binding.buttonSendMessage.isGone = true
        }
    }

    override fun setListener() {

    }

    /**
     * Updates the stored code and redraws the buttons without a rebind, using the same codes as
     * initUI. For a value outside 0..3 it stores the code but leaves the views unchanged.
     */
    fun setNewStatusTimelineFriend(new_friend_confirmed: Int)
    {
        friend_confirmed = new_friend_confirmed
        when(new_friend_confirmed) {
            0 -> {
                binding.buttonAddFriends.isVisible = true
                binding.buttonAddFriends.text = context.getString(R.string.text_add_partner_plus)
                binding.buttonSendMessage.isGone = true
            }
            1 -> {
                binding.buttonAddFriends.isVisible = true
                binding.buttonAddFriends.text = context.getString(R.string.text_cancel_request)
                binding.buttonSendMessage.isGone = true
            }
            2 -> {
                binding.buttonAddFriends.isVisible = true
                binding.buttonAddFriends.text = context.getString(R.string.text_accept_request)
                binding.buttonSendMessage.isGone = true
            }
            3 -> {
                binding.buttonAddFriends.isGone = true
                binding.buttonSendMessage.isVisible = true
            }
        }
    }
}
