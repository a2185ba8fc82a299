/*
 * Draws one row of a partner timeline list as a FastAdapter binding item: either a plain section
 * header or a card with photo, username, name, location and a friend-action button. bindView picks
 * header or card. For cards, initUI sizes the card for grid or horizontal-list layout, fills the
 * text and picks the button state from isMutual, confirmed and isMe. friend_confirmed keeps the
 * resulting status code so that setNewStatusTimelineFriend can later redraw the buttons without a
 * full rebind. unbindView puts the recycled views back to defaults, and the binding saved in
 * bindView must exist before either status method touches the buttons.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelinePartnerRevBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class AdapterTimelinePartnerRev(context: Context) : AbstractBindingItem<ItemAdapterTimelinePartnerRevBinding>(), InitializerUi {

    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isMe: Boolean = false
    var isHeader: Boolean = false
    var isGrid: Boolean = false
    var id: Long? = null
    var mutual_id: Long? = null
    var initiator_id : Long? = null
    /**
     * Status code written by initUI and changeStatusAdapter and read back by
     * setNewStatusTimelineFriend: 0 shows add partner, 1 cancel request, 2 accept request, 3 hides
     * the add button and shows send message.
     */
    var friend_confirmed: Int? = 0
    var text_header : String? = null
    var context: Context = context
    var isMutual : Boolean = false
    /**
     * Assigned only in bindView, so setNewStatusTimelineFriend can run only after this item has
     * been bound at least once.
     */
    lateinit var binding: ItemAdapterTimelinePartnerRevBinding

    var username : String? = null
    var name : String? = null
    var role : String? = null
    var location : String? = null
    var photo : String? = null
    var signature_profile : String? = null
    var signature_cover : String? = null
    var cover_photo : String? = null
    /**
     * Raw relation status given to changeStatusAdapter: null means no relation, 0 means a pending
     * request, and any other value is handled as confirmed.
     */
    var confirmed: Int? = null
    var loginUser: User? = null

    /**
     * A null identifier leaves the current identifier unchanged; returns this so calls can be
     * chained while building the item.
     */
    fun withIdentifier(identifier: Long?): AdapterTimelinePartnerRev {
        if (identifier != null)
            this.identifier = identifier
        return this
    }

    /**
     * Views are recycled, so the shared views go back to the default add-partner state and empty
     * labels here; otherwise the next item bound into them would briefly show this item's
     * location, role or button text.
     */
    override fun unbindView(binding: ItemAdapterTimelinePartnerRevBinding) {
        super.unbindView(binding)
        binding.header.visibility = View.GONE
        binding.card.visibility = View.GONE
        binding.buttonAddFriends.visibility = View.VISIBLE
        binding.buttonAddFriends.text = context.getString(R.string.text_add_partner_plus)
        binding.buttonSendMessage.visibility = View.GONE
        binding.layoutLocation.visibility = View.INVISIBLE
        binding.location.text = ""
        binding.layoutRole.visibility = View.GONE
        binding.role.text = ""
    }

    /**
     * Header rows skip initUI entirely, so they never resize the card or load a photo.
     */
    override fun bindView(binding: ItemAdapterTimelinePartnerRevBinding, payloads: List<Any>) {
        this.binding = binding

        if (isHeader) {
            binding.header.visibility = View.VISIBLE
            binding.header.text = text_header
            binding.card.visibility = View.GONE
        } else {
            binding.header.visibility = View.GONE
            binding.card.visibility = View.VISIBLE
            initConfig()
            initUI()
            setListener()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelinePartnerRevBinding {
        val binding = ItemAdapterTimelinePartnerRevBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {}

    override fun initUI() {

        // The cast requires the context to be a BaseActivity, and the !! throws if no display
        // metrics come back.
        val display = Util.getDisplay(context as BaseActivity)!!
        val width = display.widthPixels
        val minus = Util.convertDpToPx(40, context)
        val contentMargin = Util.convertDpToPx(5, context)
        val marginMax = Util.convertDpToPx(10, context)
        val marginDefault = Util.convertDpToPx(15, context)

        if (isGrid) {
            val cardParams = binding.card.layoutParams as LinearLayout.LayoutParams
            // Grid mode puts two cards side by side: if 40dp comes to 120px on a 1080px-wide
            // screen, each card is (1080 - 120) / 2 = 480px wide, with a 5dp margin on each side.
            cardParams.width = ((width.toDouble() - minus) / 2).toInt()
            cardParams.leftMargin = contentMargin
            cardParams.rightMargin = contentMargin
            binding.buttonDelete.visibility = View.GONE
        } else {
            val cardParams = binding.card.layoutParams as LinearLayout.LayoutParams
            // List mode makes each card half the screen width, e.g. 540px on a 1080px screen, so
            // the row scrolls horizontally.
            cardParams.width = (width / 2.toDouble()).toInt()
            cardParams.leftMargin = marginMax
            cardParams.rightMargin = 0
            // The first card starts with the wider 15dp inset and the cards after it use 10dp, so
            // the row lines up with the screen edge.
            if (isFirst) {
                cardParams.leftMargin = marginDefault
            }
            // The last card also gets a 15dp right margin so the row ends with the same inset; a
            // single card that is both first and last gets 15dp on both sides.
            if (isLast) {
                cardParams.leftMargin = if (isFirst) marginDefault else marginMax
                cardParams.rightMargin = marginDefault
            }
        }

        binding.username.text = username

        val names = Util.checkSensorName(name)
        binding.name.text = names

        if (!Util.isTextEmpty(location)) {
            binding.layoutLocation.visibility = View.VISIBLE
            binding.location.text = location
        } else {
            binding.layoutLocation.visibility = View.INVISIBLE;
        }

        var photo1 = Constants.IMG_URL + this.photo
        Util.loadCircleImage(context, photo1, binding.photo, "" + signature_profile)

        // A mutual relation takes priority over confirmed, always showing send message and setting
        // code 3.
        if (isMutual) {
            binding.buttonAddFriends.visibility = View.GONE
            binding.buttonSendMessage.visibility = View.VISIBLE
            friend_confirmed = 3
        } else {
            binding.buttonAddFriends.visibility = View.VISIBLE
            binding.buttonSendMessage.visibility = View.GONE
            changeStatusAdapter(confirmed)
        }

        // Checked last so it overrides both branches above; INVISIBLE rather than GONE keeps the
        // button's space, so the user's own card keeps the same layout.
        if(isMe){
            binding.buttonAddFriends.visibility = View.INVISIBLE
            binding.buttonSendMessage.visibility = View.GONE
        }
    }

    override fun setListener() {}

    override val type: Int get() {
        return R.id.item_adapter_timeline_partner_rev
    }

    /**
     * Maps confirmed to a button state and status code. When confirmed is 0 and initiator_id is
     * null, no branch runs, so the buttons keep whatever state they already had. Any exception
     * thrown while changing the views is swallowed.
     */
    fun changeStatusAdapter(confirmed: Int?) {
        try {
            if (confirmed != null) {
                when (confirmed) {
                    0 -> {
                        if (initiator_id != null) {
                            //cek initiator id itu dia apa bukan
                            if (loginUser?.id == initiator_id) {
                                binding.buttonAddFriends.visibility = View.VISIBLE
                                binding.buttonAddFriends.text = context.getString(R.string.text_cancel_request)
                                binding.buttonSendMessage.visibility = View.GONE
                                friend_confirmed = 1
                            } else {
                                Log.e("FriendConfs", " => 6 =>" + confirmed)
                                binding.buttonAddFriends.visibility = View.VISIBLE
                                binding.buttonAddFriends.text  = context.getString(R.string.text_accept_request)
                                binding.buttonSendMessage.visibility = View.GONE
                                friend_confirmed = 2
                            }
                        }
                    }
                    else -> {
                        // Any non-zero value, e.g. 1 or 5, is treated as an established
                        // friendship.
                        binding.buttonAddFriends.visibility = View.GONE
                        binding.buttonSendMessage.visibility = View.VISIBLE
                        friend_confirmed = 3
                    }
                }
            } else {
                // With no status at all, the row offers to add a partner and records code 0.
                binding.buttonAddFriends.visibility = View.VISIBLE
                binding.buttonAddFriends.text = context.getString(R.string.text_add_partner_plus)
                binding.buttonSendMessage.visibility = View.GONE
                friend_confirmed = 0
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Stores the new code and redraws only the buttons on the saved binding. Codes 0 to 3 map as
     * described at friend_confirmed; any other value is stored but leaves the buttons unchanged.
     */
    fun setNewStatusTimelineFriend(new_friend_confirmed : Int){
        friend_confirmed = new_friend_confirmed
        if (friend_confirmed != null &&  friend_confirmed == 0) {
            binding.buttonAddFriends.visibility = View.VISIBLE
            binding.buttonAddFriends.text = context.getString(R.string.text_add_partner_plus)
            binding.buttonSendMessage.visibility = View.GONE
        } else if (friend_confirmed != null && friend_confirmed == 1) {
            binding.buttonAddFriends.visibility = View.VISIBLE
            binding.buttonAddFriends.text = context.getString(R.string.text_cancel_request)
            binding.buttonSendMessage.visibility = View.GONE
        } else if (friend_confirmed != null && friend_confirmed == 2) {
            binding.buttonAddFriends.visibility = View.VISIBLE
            binding.buttonAddFriends.text  = context.getString(R.string.text_accept_request)
            binding.buttonSendMessage.visibility = View.GONE
        } else if (friend_confirmed != null && friend_confirmed == 3) {
            binding.buttonAddFriends.visibility = View.GONE
            binding.buttonSendMessage.visibility = View.VISIBLE
        }
    }

}
