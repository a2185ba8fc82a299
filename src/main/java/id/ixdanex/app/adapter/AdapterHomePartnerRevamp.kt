/*
 * Binds one partner card in a FastAdapter list. bindView stores the binding, reads the logged-in
 * user, sizes the card for either a grid or a horizontal row, and fills the name, location and
 * photo. It then picks the friend buttons from isMutual, confirmed and initiator_id, and isMe is
 * applied last. The resulting status code is kept in friend_confirmed, and
 * setNewStatusTimelineFriend can later overwrite it and redraw the buttons without a rebind.
 * unbindView puts the buttons back to a default state so a recycled view does not show the
 * previous item's status.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterHomePartnerRevampBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class AdapterHomePartnerRevamp(var context: Context): AbstractBindingItem<ItemAdapterHomePartnerRevampBinding>(), InitializerUi {

    /**
     * Set in bindView; changeStatusAdapter and setNewStatusTimelineFriend use it, so they must
     * only be called after the item has been bound.
     */
    lateinit var binding: ItemAdapterHomePartnerRevampBinding
    var id: Long? = null
    var signature_cover: String? = null
    var signature_profile: String? = null
    var username: String? = null
    var name: String? = null
    var role: String? = null
    var photo: String? = null
    var location: String? = null
    var loginUser: User? = null
    var initiator_id: Long? = null
    var mutual_id: Long? = null
    var confirmed: Int? = null

    // 0 = not friends, 1 = request sent by the login user, 2 = request received, 3 = friends
    var friend_confirmed: Int? = 0
    /**
     * isMutual takes precedence over confirmed, and isMe hides the buttons after both have been
     * applied; isFirst, isLast and isGrid only affect card width and margins.
     */
    var isMutual = false
    var isMe = false
    var isFirst = false
    var isLast = false
    var isGrid = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterHomePartnerRevampBinding {
        return ItemAdapterHomePartnerRevampBinding.inflate(inflater, parent, false)
    }

    /**
     * initConfig must run before initUI, because changeStatusAdapter compares loginUser's id with
     * initiator_id.
     */
    override fun bindView(binding: ItemAdapterHomePartnerRevampBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override val type: Int
        get() = R.id.item_adapter_home_partner_revamp

    /**
     * Puts the action button back to "see profile" and hides messaging, so a recycled view starts
     * from a known state before the next bindView overwrites it.
     */
    override fun unbindView(binding: ItemAdapterHomePartnerRevampBinding) {
        super.unbindView(binding)

        binding.buttonAddFriends.visibility = View.VISIBLE
        binding.buttonAddFriends.text = context.getString(R.string.text_see_profile)
        binding.buttonSendMessage.visibility = View.GONE
    }

    override fun initConfig() {
        loginUser = IxdanexApplication.getInstance(context).loginUser
    }

    override fun initUI() {
        // Requires context to be a BaseActivity; the cast and the non-null assertion both throw
        // otherwise.
        val display = Util.getDisplay(context as BaseActivity)!!
        val width = display.widthPixels
        val padding = Util.convertDpToPx(40, context)
        val mrg5 = Util.convertDpToPx(5, context)
        val mrg10 = Util.convertDpToPx(10, context)
        val mrg15 = Util.convertDpToPx(15, context)

        if (isGrid) {
            val param = binding.card.layoutParams as LinearLayout.LayoutParams
            // Two cards share the screen width minus the 40dp padding, e.g. a 1080 px screen with
            // a 120 px padding gives (1080 - 120) / 2 = 480 px per card.
            param.width = (((width.toDouble() - padding) / 2.0).toInt())
            param.leftMargin = mrg5
            param.rightMargin = mrg5

            binding.buttonDelete.visibility = View.VISIBLE
        } else {
            val param = binding.card.layoutParams as LinearLayout.LayoutParams
            // In a horizontal row, the card width is the screen width divided by 2.5, e.g. 1080 /
            // 2.5 = 432 px, so about two and a half cards are visible.
            param.width = (width / 2.5).toInt()
            param.leftMargin = mrg10
            param.rightMargin = 0

            if (isFirst) {
                param.leftMargin = mrg15
            }

            // Checked after isFirst, so an item that is both first and last ends up with a left
            // margin of mrg10 and a right margin of mrg15.
            if (isLast) {
                param.leftMargin = mrg10
                param.rightMargin = mrg15
            }
        }

        binding.username.text = username
        binding.name.text = Util.checkSensorName(name)

        if (!Util.isTextEmpty(location)) {
            binding.layoutLocation.visibility = View.VISIBLE
            binding.location.text = location
        } else {
            // INVISIBLE rather than GONE, so the location row still takes up its space in the
            // layout.
            binding.layoutLocation.visibility = View.INVISIBLE
        }

        var photoUri = Constants.IMG_URL + photo
        Util.loadCircleImage(context, photoUri, binding.photo, "" + signature_profile)

        if (isMutual) {
            binding.buttonAddFriends.visibility = View.GONE
            binding.buttonSendMessage.visibility = View.VISIBLE
            // A mutual partner is treated as a friend (status 3) without reading confirmed.
            friend_confirmed = 3
        } else {
            binding.buttonAddFriends.visibility = View.VISIBLE
            binding.buttonSendMessage.visibility = View.GONE

            changeStatusAdapter(confirmed)
        }

        // Runs last, so it overrides whatever the mutual or confirmed branch chose.
        if (isMe) {
            binding.buttonAddFriends.visibility = View.INVISIBLE
            binding.buttonSendMessage.visibility = View.GONE
        }
    }

    override fun setListener() {

    }

    /**
     * Maps the server flag to a status: null gives 0 ("see profile"), nonzero gives 3 (message
     * button). 0 gives 1 when the login user is the initiator, otherwise 2. For example, confirmed
     * = 0, initiator_id = 7 and login id 7 give 1 ("cancel request"). When confirmed is 0 and
     * initiator_id is null, the buttons and friend_confirmed are left unchanged, and any exception
     * is swallowed.
     */
    fun changeStatusAdapter(confirmed: Int?) {
        try {
            if (confirmed == null) {
                binding.buttonAddFriends.visibility = View.VISIBLE
                binding.buttonAddFriends.text = context.getString(R.string.text_see_profile)
                binding.buttonSendMessage.visibility = View.GONE

                friend_confirmed = 0
            } else {
                if (confirmed == 0) {
                    if (initiator_id != null) {
                        if (loginUser?.id == initiator_id) {
                            binding.buttonAddFriends.visibility = View.VISIBLE
                            binding.buttonAddFriends.text = context.getString(R.string.text_cancel_request)
                            binding.buttonSendMessage.visibility = View.GONE

                            friend_confirmed = 1
                        } else {
                            Log.e("FriendConfs", " => 6 =>$confirmed")
                            binding.buttonAddFriends.visibility = View.VISIBLE
                            binding.buttonAddFriends.text = context.getString(R.string.text_accept_request)
                            binding.buttonSendMessage.visibility = View.GONE

                            friend_confirmed = 2
                        }
                    }
                } else {
                    binding.buttonAddFriends.visibility = View.GONE
                    binding.buttonSendMessage.visibility = View.VISIBLE
                    friend_confirmed = 3
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Stores the new status and redraws the buttons. Status 0 here shows "add partner" instead of
     * the "see profile" text that changeStatusAdapter uses, status 3 leaves the button text alone,
     * and values outside 0 to 3 are stored without changing any view.
     */
    fun setNewStatusTimelineFriend(new_friend_confirmed: Int) {
        friend_confirmed = new_friend_confirmed

        when (friend_confirmed) {
            0 -> {
                binding.buttonAddFriends.visibility = View.VISIBLE
                binding.buttonAddFriends.text = context.getString(R.string.text_add_partner_plus)
                binding.buttonSendMessage.visibility = View.GONE
            }
            1 -> {
                binding.buttonAddFriends.visibility = View.VISIBLE
                binding.buttonAddFriends.text = context.getString(R.string.text_cancel_request)
                binding.buttonSendMessage.visibility = View.GONE
            }
            2 -> {
                binding.buttonAddFriends.visibility = View.VISIBLE
                binding.buttonAddFriends.text = context.getString(R.string.text_accept_request)
                binding.buttonSendMessage.visibility = View.GONE
            }
            3 -> {
                binding.buttonAddFriends.visibility = View.GONE
                binding.buttonSendMessage.visibility = View.VISIBLE
            }
        }
    }

}
