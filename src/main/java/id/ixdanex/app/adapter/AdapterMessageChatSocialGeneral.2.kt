package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

// Chat message item: keeps the message state, clears the bound views when a row is unbound,
// resets the stored data, and sets up date, dummy and regular message rows.
class AdapterMessageChatSocialGeneral : AbstractBindingItem<ItemAdapterMessageChatSocialGeneralBinding>(),
    InitializerUi {
    lateinit var context: Context
    var transaction: ResponseTransaction? = null
    var product: Product? = null

    /**
     * isDate and isDummyData select the row kind in initUI, with isDate checked first.
     */
    var isDate: Boolean = false
    var isDummyData: Boolean = false

    var id: Long? = null
    var type_message: Int? = null
    var message_status_id: Int? = null
    var isError: Boolean = false

    var isMe: Boolean = false
    var isSeller: Boolean = false
    private var isBuyer: Boolean = false

    var message_text: String? = null
    var message_date: String? = null
    var photo: String? = null
    var src: String? = null
    var fileSize: String? = null
    var fileType: String? = null
    var url: String? = null
    var linkMeta: String? = null
    var username_social: String? = null
    var creator_user_id: Long? = null
    /**
     * Counters start at 0 and are put back to 0, not null, by resetData.
     */
    var counter_like: Long? = 0
    var counter_dislike: Long? = 0

    var isRead: Boolean = false
    var parent: ReplyMessageSocial? = null
    var isGroup: Boolean = false
    var receiver_name: String? = null
    var receiver_name_reply: String? = null

    var login_user_id: Long? = null
    var color_name: String? = null
    var color_name_reply: String? = null

    var store: Store? = null
    var responseProduct: ResponseProduct? = null
    var request: DetailDemandProduct? = null
    var isLongClick: Boolean = false
    var isColorTemporary: Boolean = false

    var isDataFetched: Boolean = false
    var other_user : String? = null

    var escrow_negotiation: EscrowNegotiation? = null
    var escrow_text : String? = null
    var escrow_negotiation_id : Long? = null
    var escrow_negotiation_buyer_id : Long? = null

    init {
        counter_like = 0
        counter_dislike = 0
    }


    /**
     * FastAdapter calls this when the row's views are recycled. It hides and blanks only the side
     * chosen by the current isMe, so isMe must still hold the bound value here; calling resetData
     * first would leave a "me" layout uncleared.
     */
    override fun unbindView(binding: ItemAdapterMessageChatSocialGeneralBinding) {
        super.unbindView(binding)

        // Any exception stops the remaining resets and is swallowed. An unset lateinit context
        // throws at the background line, after the view resets above have already run.
        try {
            binding.textDateChat.visibility = View.GONE
            binding.layoutDummy.visibility = View.GONE

            if (isMe) {
                binding.layoutMe.nonTransactionLayout.visibility = View.GONE
                binding.layoutMe.transactionLayout.visibility = View.GONE
                binding.layoutMe.storeLayout.visibility = View.GONE
                binding.layoutMe.layoutEscrow.visibility = View.GONE
                binding.layoutMe.layoutReply.visibility = View.GONE
                binding.layoutMe.iconReply.visibility = View.GONE
                binding.layoutMe.layoutFile.visibility = View.GONE
                binding.layoutMe.message.visibility = View.GONE
                binding.layoutMe.image.visibility = View.GONE
                binding.layoutMe.invoiceLayout.visibility = View.GONE
                binding.layoutMe.checkRead.visibility = View.GONE
                binding.layoutMe.checkSend.visibility = View.GONE
                binding.layoutMe.iconDeleted.visibility = View.GONE

                binding.layoutMe.time.text = ""
                binding.layoutMe.timeStore.text = ""
                binding.layoutMe.timeProduct.text = ""
                binding.layoutMe.message.text = ""
                binding.layoutMe.messageEscrow.visibility = View.GONE
                binding.layoutMe.messageEscrow2.visibility = View.GONE
                binding.layoutMe.messageEscrow3.visibility = View.GONE
                binding.layoutMe.messageEscrow4.visibility = View.GONE
                binding.layoutMe.messageEscrow.text = ""
                binding.layoutMe.messageEscrow2.text = ""
                binding.layoutMe.messageEscrow3.text = ""
                binding.layoutMe.messageEscrow4.text = ""
                binding.layoutMe.buttonJoinPayment.visibility = View.GONE

                binding.layoutMe.formatFile.text = ""
                binding.layoutMe.fileSize.text = ""
                binding.layoutMe.fileName.text = ""

                binding.layoutMe.labelGrosir.visibility = View.GONE
                binding.layoutMe.photoProduct.visibility = View.GONE
                binding.layoutMe.discount.visibility = View.GONE

                binding.layoutMe.nameProduct.text = ""
                binding.layoutMe.priceProduct.text = ""
                binding.layoutMe.discount.text = ""
                binding.layoutMe.priceNormal.text = ""

                binding.layoutMe.storePhoto.visibility = View.GONE
                binding.layoutMe.storeInfo.visibility = View.GONE
                binding.layoutMe.storeType.text = ""
                binding.layoutMe.storeName.text = ""
                binding.layoutMe.storeDesc.text = ""
                binding.layoutMe.layoutDemandBuyer.visibility = View.GONE
                binding.layoutMe.layoutDemandShippingLocation.visibility = View.GONE

                // Price is restored to visible rather than hidden, so the next product row starts
                // from the default where the price shows.
                binding.layoutMe.priceProduct.visibility = View.VISIBLE

                binding.layoutMe.iconReply.visibility = View.GONE
                binding.layoutMe.nameReply.text = ""
                binding.layoutMe.descriptionReply.text = ""
                binding.layoutMe.imageReply.visibility = View.GONE

                binding.layoutMe.layoutMetadata.visibility = View.GONE
                binding.layoutMe.titleMeta.text = ""
                binding.layoutMe.descMeta.text = ""
                binding.layoutMe.linkMeta.text = ""

                // Clears any bold or italic style applied while bound, so the next message using
                // this view starts with a normal typeface.
                binding.layoutMe.message.setTypeface(null, Typeface.NORMAL)

                // Widths go back to their defaults: WRAP_CONTENT for the message bubble and
                // MATCH_PARENT for the reply block. The params are assigned back so the view picks
                // up the new width.
                val layoutParamsNonTransactionLayout = binding.layoutMe.nonTransactionLayout.layoutParams
                layoutParamsNonTransactionLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutMe.nonTransactionLayout.layoutParams = layoutParamsNonTransactionLayout

                val layoutParamsReplyLayout = binding.layoutMe.layoutReply.layoutParams
                layoutParamsReplyLayout.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.layoutMe.layoutReply.layoutParams = layoutParamsReplyLayout

            } else {
                binding.layoutYou.nonTransactionLayout.visibility = View.GONE
                binding.layoutYou.transactionLayout.visibility = View.GONE
                binding.layoutYou.storeLayout.visibility = View.GONE
                binding.layoutYou.layoutEscrow.visibility = View.GONE
                binding.layoutYou.layoutReply.visibility = View.GONE
                binding.layoutYou.iconReply.visibility = View.GONE
                binding.layoutYou.layoutFile.visibility = View.GONE
                binding.layoutYou.message.visibility = View.GONE
                binding.layoutYou.image.visibility = View.GONE
                binding.layoutYou.invoiceLayout.visibility = View.GONE
                binding.layoutYou.iconDeleted.visibility = View.GONE

                binding.layoutYou.time.text = ""
                binding.layoutYou.timeStore.text = ""
                binding.layoutYou.time2.text = ""
                binding.layoutYou.message.text = ""
                binding.layoutYou.messageEscrow.visibility = View.GONE
                binding.layoutYou.messageEscrow2.visibility = View.GONE
                binding.layoutYou.messageEscrow3.visibility = View.GONE
                binding.layoutYou.messageEscrow4.visibility = View.GONE
                binding.layoutYou.messageEscrow.text = ""
                binding.layoutYou.messageEscrow2.text = ""
                binding.layoutYou.messageEscrow3.text = ""
                binding.layoutYou.messageEscrow4.text = ""
                binding.layoutMe.buttonJoinPayment.visibility = View.GONE

                binding.layoutYou.formatFile.text = ""
                binding.layoutYou.fileSize.text = ""
                binding.layoutYou.fileName.text = ""

                binding.layoutYou.labelGrosir.visibility = View.GONE
                binding.layoutYou.photoProduct.visibility = View.GONE
                binding.layoutYou.discount.visibility = View.GONE

                binding.layoutYou.nameProduct.text = ""
                binding.layoutYou.priceProduct.text = ""
                binding.layoutYou.discount.text = ""
                binding.layoutYou.priceNormal.text = ""

                binding.layoutYou.storePhoto.visibility = View.GONE
                binding.layoutYou.storeInfo.visibility = View.GONE
                binding.layoutYou.storeType.text = ""
                binding.layoutYou.storeName.text = ""
                binding.layoutYou.storeDesc.text = ""
                binding.layoutYou.layoutDemandBuyer.visibility = View.GONE
                binding.layoutYou.layoutDemandShippingLocation.visibility = View.GONE

                binding.layoutYou.priceProduct.visibility = View.VISIBLE

                binding.layoutYou.username.visibility = View.GONE
                binding.layoutYou.username.text = ""

                binding.layoutYou.iconReply.visibility = View.GONE
                binding.layoutYou.nameReply.text = ""
                binding.layoutYou.descriptionReply.text = ""
                binding.layoutYou.imageReply.visibility = View.GONE

                binding.layoutYou.layoutMetadata.visibility = View.GONE
                binding.layoutYou.titleMeta.text = ""
                binding.layoutYou.descMeta.text = ""
                binding.layoutYou.linkMeta.text = ""

                binding.layoutYou.buttonMore.visibility = View.GONE
                binding.layoutYou.layoutStatsCounter.visibility = View.GONE
                binding.layoutYou.layoutUsername.visibility = View.GONE
                // Counters fall back to the "-" placeholder, not "0", until a bound item fills
                // them.
                binding.layoutYou.counterLike.text = "-"
                binding.layoutYou.counterDislike.text = "-"

                binding.layoutYou.buttonMoreStore.visibility = View.GONE
                binding.layoutYou.layoutStatsCounterStore.visibility = View.GONE
                binding.layoutYou.layoutUsernameStore.visibility = View.GONE
                binding.layoutYou.counterLikeStore.text = "-"
                binding.layoutYou.counterDislikeStore.text = "-"

                binding.layoutYou.buttonMoreProduct.visibility = View.GONE
                binding.layoutYou.layoutStatsCounterProduct.visibility = View.GONE
                binding.layoutYou.layoutUsernameProduct.visibility = View.GONE
                binding.layoutYou.counterLikeProduct.text = "-"
                binding.layoutYou.counterDislikeProduct.text = "-"

                binding.layoutYou.buttonMoreEscrow.visibility = View.GONE
                binding.layoutYou.layoutStatsCounterEscrow.visibility = View.GONE
                binding.layoutYou.layoutUsernameEscrow.visibility = View.GONE
                binding.layoutYou.counterLikeEscrow.text = "-"
                binding.layoutYou.counterDislikeEscrow.text = "-"

                binding.layoutYou.message.setTypeface(null, Typeface.NORMAL)

                val layoutParamsNonTransactionLayout = binding.layoutYou.nonTransactionLayout.layoutParams
                layoutParamsNonTransactionLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutYou.nonTransactionLayout.layoutParams = layoutParamsNonTransactionLayout

                val layoutParamsReplyLayout = binding.layoutYou.layoutReply.layoutParams
                layoutParamsReplyLayout.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.layoutYou.layoutReply.layoutParams = layoutParamsReplyLayout

                // The four username containers on the "you" side all return to WRAP_CONTENT,
                // matching the bubble reset above.
                val layoutParamsUsernameLayout = binding.layoutYou.layoutUsername.layoutParams
                layoutParamsUsernameLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutYou.layoutUsername.layoutParams = layoutParamsUsernameLayout

                val layoutParamsUsernameStoreLayout = binding.layoutYou.layoutUsernameStore.layoutParams
                layoutParamsUsernameStoreLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutYou.layoutUsernameStore.layoutParams = layoutParamsUsernameStoreLayout

                val layoutParamsUsernameProductLayout = binding.layoutYou.layoutUsernameProduct.layoutParams
                layoutParamsUsernameProductLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutYou.layoutUsernameProduct.layoutParams = layoutParamsUsernameProductLayout

                val layoutParamsUsernameEscrowLayout = binding.layoutYou.layoutUsernameEscrow.layoutParams
                layoutParamsUsernameEscrowLayout.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.layoutYou.layoutUsernameEscrow.layoutParams = layoutParamsUsernameEscrowLayout

            }

            // Every unbound row ends on the grey_marketplace background, whichever side it showed.
            binding.root.setBackgroundColor(context.resources.getColor(R.color.grey_marketplace))
        } catch (e: Exception) {
            // Do Nothing
        }

    }


    /**
     * Returns the item to an empty message state so the instance can be filled again. isDummyData,
     * context and the FastAdapter identifier are left as they are. The like and dislike counters
     * go back to 0, not null, matching their initial values.
     */
    fun resetData(): Unit {

        id = null

        type_message = null

        isSeller = false

        isRead = false
        isDate = false
        isError = false
        // isMe is cleared here, so this must run after unbindView has used it to pick the side to
        // clear.
        isMe = false

        message_text = null
        message_status_id = null
        photo = null
        src = null
        fileSize = null
        fileType = null
        url = null
        message_date = null

        product = null
        transaction = null

        isGroup = false
        receiver_name = null
        receiver_name_reply = null

        parent = null

        login_user_id = null

        color_name = null
        color_name_reply = null
        store = null
        responseProduct = null
        request = null
        escrow_negotiation = null

        isLongClick = false
        isColorTemporary = false

        linkMeta = null
        username_social = null
        creator_user_id = null

        isDataFetched = false
        other_user = null

        escrow_text = null
        escrow_negotiation_id = null
        escrow_negotiation_buyer_id = null

        isBuyer = false

        counter_like = 0
        counter_dislike = 0

    }

    /**
     * Setup entry point; all the work happens in initUI.
     */
    override fun initConfig() {
        initUI()
    }

    /**
     * Row kind is chosen in a fixed order: a date header wins over dummy data, and dummy data wins
     * over a normal message. Exactly one of the three is set up.
     */
    override fun initUI() {
        if (isDate) {
            binding.textDateChat.visibility = View.VISIBLE
            // Date rows require message_date; a null value throws here.
            binding.textDateChat.text = Util.getConditionalDate(context,message_date!!,false)

            // A date header hides both message sides and the dummy layout, so only the date text
            // shows.
            binding.layoutMe.root.visibility = View.GONE
            binding.layoutYou.root.visibility = View.GONE
            binding.layoutDummy.visibility = View.GONE

        } else {
            if (isDummyData) {
                binding.textDateChat.visibility = View.GONE
                binding.layoutMe.root.visibility = View.GONE
                binding.layoutYou.root.visibility = View.GONE
                // Dummy rows show only the dummy layout, with no listeners attached.
                binding.layoutDummy.visibility = View.VISIBLE
            } else {
                binding.textDateChat.visibility = View.GONE
                binding.layoutDummy.visibility = View.GONE
                // Only the side matching isMe is set up and given listeners. The unbindView reset
                // relies on isMe still matching this choice.
                if (isMe) {
                    initUiMe()
                    setListenerMe()
                } else {
                    initUiYou()
                    setListenerYou()
                }

                // Long-click handling and the shared listeners run after the side-specific setup,
                // for both sides.
                setLongClickGeneral(isLongClick)
                setListener()
            }
        }
    }

    /**
     * A null identifier keeps whatever identifier the item already has. Returns this so calls can
     * be chained.
     */
    fun withIdentifier(identifier: Long?): AdapterMessageChatSocialGeneral {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

}
