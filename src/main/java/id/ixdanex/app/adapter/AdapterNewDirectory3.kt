/*
 * Binds one row of a directory list that shows one of three layouts in the same inflated view: a
 * user card, an upgrade prompt or an inline banner ad. The choice is made by type_adapter each
 * time bindView runs. The caller fills the public fields before binding; bindView then stores the
 * binding, refreshes loginUser from the application, shows one layout and hides the other two. On
 * a user card, changeStatusAdapter sets the friend button on bind, and setNewStatusTimelineFriend
 * can switch it later; both need the binding stored by an earlier bindView. unbindView puts the
 * shared views back to a neutral state because the same view is recycled across items.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterNewDirectory3Binding
import id.ixdanex.app.model.User
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class AdapterNewDirectory3(var context: Context) :
    AbstractBindingItem<ItemAdapterNewDirectory3Binding>() {

    /**
     * Set on each bindView; changeStatusAdapter, setNewStatusTimelineFriend and the init methods
     * all read it, so none of them may run before the first bind.
     */
    lateinit var binding: ItemAdapterNewDirectory3Binding
    var id: Long? = null
    var mutual_id: Long? = null
    var initiator_id: Long? = null
    var confirmed: Int? = null
    var username: String? = null
    var name: String? = null
    var photo: String? = null
    var role: String? = null
    var location: String? = null
    var signature_cover : String? = null
    var signature_profile : String? = null
    /**
     * Selects two-column sizing in initUiDirectory; when false the card is sized for a horizontal
     * strip, and isFirst and isLast adjust its edge margins.
     */
    var isGrid: Boolean = false
    var isMutual: Boolean = false
    var isMe: Boolean = false
    var isFirst: Boolean = false
    var isLast: Boolean = false
    /**
     * Reloaded from the application on every bind by initConfig; its id is compared with
     * initiator_id to tell a sent request from a received one.
     */
    var loginUser: User? = null
    // 0 = none, 1 = request sent, 2 = request received, 3 = friends
    var friend_confirmed: Int? = 0

    // 1 = directory card, 2 = upgrade prompt, anything else = banner ad
    var type_adapter: Int = 1
    /**
     * Available width in pixels, given by the caller; the card and ad widths are derived from it,
     * and when it is null the card keeps its layout width and no ad is created.
     */
    var width_adapter: Int? = null
    /**
     * Set when an ad impression is recorded; nothing in this item resets it.
     */
    var isAdLoaded = false
    var isInitTextDescAds = true

    /**
     * Recycled views keep whatever the previous item set, so every layout is hidden and the
     * buttons go back to the see-profile state; the location row becomes INVISIBLE so it keeps its
     * height.
     */
    override fun unbindView(binding: ItemAdapterNewDirectory3Binding) {
        super.unbindView(binding)
        binding.layoutUpgrade.visibility = View.GONE
        binding.card.visibility = View.GONE
        binding.layoutAds.visibility = View.GONE
        binding.buttonAddFriends.visibility = View.VISIBLE
        binding.buttonAddFriends.text = context.getString(R.string.text_see_profile)
        binding.buttonSendMessage.visibility = View.GONE
        binding.name.text = ""
        binding.layoutLocation.visibility = View.INVISIBLE
        binding.location.text = ""
    }

    override fun bindView(binding: ItemAdapterNewDirectory3Binding, payloads: List<Any>) {
        this.binding = binding

        // loginUser must be loaded before initUiDirectory, because changeStatusAdapter compares
        // its id with initiator_id.
        initConfig()
        if (type_adapter == 1) {
            initUiDirectory()
        } else if (type_adapter == 2) {
            initUiUpgrade()
        } else {
            initAds()
        }
    }

    override val type: Int
        get() = R.id.item_adapter_new_directory3

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterNewDirectory3Binding {
        return ItemAdapterNewDirectory3Binding.inflate(inflater, parent, false)
    }

    /**
     * A null identifier leaves the current one unchanged; returning this allows chained setup.
     */
    fun withIdentifier(identifier: Long?): AdapterNewDirectory3 {
        identifier?.let {
            this.identifier = it
        }
        return this
    }

    fun initConfig() {
        loginUser = IxdanexApplication.getInstance(context).loginUser
    }

    fun setListener() {

    }

    fun initUiUpgrade() {
        binding.layoutUpgrade.visibility = View.VISIBLE
        binding.card.visibility = View.GONE
        binding.layoutAds.visibility = View.GONE
    }

    fun initUiDirectory() {
        binding.layoutUpgrade.visibility = View.GONE
        binding.card.visibility = View.VISIBLE
        binding.layoutAds.visibility = View.GONE
        // Pixel values for the card; the first is subtracted from the available width before that
        // width is split between two columns.
        val padding = Util.convertDpToPx(40, context)
        val margin1 = Util.convertDpToPx(5, context)
        val margin2 = Util.convertDpToPx(10, context)
        val margin3 = Util.convertDpToPx(15, context)

        if (isGrid) {
            (binding.card.layoutParams as LinearLayout.LayoutParams).apply {
                width_adapter?.let {
                    // Integer division: with width_adapter 1080 and padding 120, each card is
                    // (1080 - 120) / 2 = 480 px wide, and 1081 also gives 480.
                    width = ((it - padding) / 2).toDouble().toInt()
                }
                leftMargin = margin1
                rightMargin = margin1
            }
        } else {
            (binding.card.layoutParams as LinearLayout.LayoutParams).apply {
                width_adapter?.let {
                    // Sized so about two and a half cards fit across: 1080 / 2.5 = 432.0,
                    // truncated to 432.
                    width = (it / 2.5).toDouble().toInt()
                }
                leftMargin = margin2
                rightMargin = 0
                if (isFirst) {
                    leftMargin = margin3
                }
                // Checked after isFirst, so a single item that is both first and last ends with
                // margin2 on the left and margin3 on the right.
                if (isLast) {
                    leftMargin = margin2
                    rightMargin = margin3
                }
            }
        }

        binding.username.text = username
        binding.name.text = Util.checkSensorName(name)
        // INVISIBLE rather than GONE keeps the card height the same whether or not a location is
        // shown.
        if (!Util.isTextEmpty(location)) {
            binding.layoutLocation.visibility = View.VISIBLE
            binding.location.text = location
        } else {
            binding.layoutLocation.visibility = View.INVISIBLE
        }
        Util.loadCircleImage(
            context,
            Constants.IMG_URL + photo,
            binding.photo,
            "" + signature_profile
        )

        // A mutual contact skips changeStatusAdapter entirely and is shown as confirmed friends.
        if (isMutual) {
            binding.buttonAddFriends.visibility = View.GONE
            binding.buttonSendMessage.visibility = View.VISIBLE
            friend_confirmed = 3
        } else {
            binding.buttonAddFriends.visibility = View.VISIBLE
            binding.buttonSendMessage.visibility = View.GONE
            changeStatusAdapter(confirmed)
        }

        // Applied last so it overrides both branches above; INVISIBLE keeps the button's space, so
        // the user's own card lines up with the others.
        if (isMe) {
            binding.buttonAddFriends.visibility = View.INVISIBLE
            binding.buttonSendMessage.visibility = View.GONE
        }
    }

    fun initAds() {
        try {
            binding.layoutUpgrade.visibility = View.GONE
            binding.card.visibility = View.GONE
            binding.layoutAds.visibility = View.VISIBLE

            // Without a width no AdView is made and the old children are not removed, so the ad
            // container is shown with whatever it already holds.
            width_adapter?.let {
                binding.layoutAds.layoutParams.let { lp ->
                    lp.width = (it - Util.convertDpToPx(20, context))
                }
                // Each AdView created earlier is destroyed before the container is cleared, so a
                // rebound row does not keep an old ad alive beside the new one.
                for (i in 0 until binding.layoutAds.childCount) {
                    (binding.layoutAds.getChildAt(i) as? AdView)?.destroy()
                }
                binding.layoutAds.removeAllViews()
                // Local to this call, so each AdView created here gets at most one label even if
                // onAdLoaded fires more than once.
                var isTextDescAdded = false

                val widthSpace = Util.convertDpToPx(30, context)
                val widthMargin = Util.convertDpToPx(20, context)

                // The ad width subtracts 30 dp of spacing and 20 dp of margin, both as pixels,
                // from the available width, then converts the result back to dp because the inline
                // adaptive size call takes its width in dp.
                val adWidth = Util.convertPxToDpNew(it - widthSpace - widthMargin, context)
                Log.e("CheckWidth", " => $adWidth")
                val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth)
                AdView(context).apply {
                    adUnitId = Constants.ADS_ID_TEST
                    setAdSize(adSize)
                }.also {
                    binding.layoutAds.addView(it)
                    val adRequest = AdRequest.Builder().build()
                    it.loadAd(adRequest)

                    it.adListener = object : AdListener() {
                        override fun onAdClicked() {
                            Log.e("CheckAds", " => Clicked")
                        }

                        override fun onAdClosed() {
                            Log.e("CheckAds", " => Closed")
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            Log.e("CheckAds", " => Failed")
                        }

                        override fun onAdImpression() {
                            Log.e("CheckAds", " => Impression $id")
                            // Set on impression, not on load.
                            isAdLoaded = true
                        }

                        override fun onAdLoaded() {
                            Log.e("CheckAds", " => Loaded $id")
                            // While this flag is true, the first load of each ad inserts a label.
                            // Index 0 places it above the ad.
                            if (isInitTextDescAds && !isTextDescAdded) {
                                isTextDescAdded = true
                                val textDesc = TextView(context)
                                textDesc.text = "-IKLAN SPONSOR-"
                                textDesc.textSize = 8f
                                textDesc.gravity = Gravity.CENTER_VERTICAL
                                textDesc.setTextColor(context.resources.getColor(R.color.grey))
                                val lpTextDesc = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    val margin = Util.convertDpToPx(8, context)
                                    setMargins(margin, margin, margin, margin)
                                    gravity = Gravity.CENTER
                                }
                                textDesc.layoutParams = lpTextDesc
                                binding.layoutAds.addView(textDesc, 0)
                            }

                        }

                        override fun onAdOpened() {
                            Log.e("CheckAds", " => Open")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during setup is only logged; the row stays on the ad layout with
            // whatever was added before the failure.
            Log.e("CheckErrorAds", " => ${e.message}")
        }
    }

    /**
     * Maps the server's confirmed value to a button state and records it in friend_confirmed. Null
     * gives the see-profile state (0). Zero with a known initiator gives a sent request (1) when
     * the login user is the initiator, and a received request (2) otherwise. Any other number
     * shows the message button (3).
     */
    fun changeStatusAdapter(confirmed: Int?) {
        try {
            if (confirmed != null) {
                if (confirmed == 0) {
                    // When confirmed is 0 but initiator_id is null nothing changes, so the buttons
                    // keep the state left by unbindView or by initUiDirectory.
                    if (initiator_id != null) {
                        // If loginUser is null, its id is null and never equals a non-null
                        // initiator_id, so the row is shown as a received request.
                        if (loginUser?.id == initiator_id) {
                            binding.buttonAddFriends.visibility = View.VISIBLE
                            binding.buttonAddFriends.text = context.getString(R.string.text_cancel_request)
                            binding.buttonSendMessage.visibility = View.GONE
                            friend_confirmed = 1
                        } else {
                            Log.e("FriendConfs", " => 6 =>" + confirmed)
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
            } else {
                binding.buttonAddFriends.visibility = View.VISIBLE
                binding.buttonAddFriends.text = context.getString(R.string.text_see_profile)
                binding.buttonSendMessage.visibility = View.GONE
                friend_confirmed = 0
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Switches an already bound card after a friend action without rebinding. Unlike
     * changeStatusAdapter, 0 here shows the add-partner text instead of see-profile. A value
     * outside 0 to 3 is stored but leaves the views as they were. It has no try block, so it must
     * run only after bindView has set binding.
     */
    fun setNewStatusTimelineFriend(new_friend_confirmed: Int) {
        this.friend_confirmed = new_friend_confirmed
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
