/*
 * Renders one row of a social chat list as a FastAdapter binding item: a date separator, a
 * placeholder row, or a message bubble drawn in either the layoutMe or the layoutYou sub-layout.
 * The owner fills the public fields first. FastAdapter then calls createBinding and bindView,
 * which runs initConfig, initUI and the side-specific initUiMe or initUiYou plus their listeners;
 * unbindView blanks that side again before the view is reused. The numeric type_message picks the
 * content block, parent adds a reply strip, and link previews are fetched on a worker thread with
 * Jsoup and cached in the metatag fields.
 */
package id.ixdanex.app.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialMeRevBinding
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialYouRevBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.SensorChatSocialUtil.Companion.checkSensored
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Matcher
import kotlin.jvm.internal.Ref
import org.jsoup.Jsoup
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

/**
 * One instance backs one chat row, but FastAdapter may bind it to different recycled views over
 * time, so every field here outlives a single bind. State that must survive recycling, such as
 * isLongClick, isDataFetched and the metatag cache, is kept on the item and reapplied by initUI
 * rather than read back from the views.
 */
class AdapterMessageChatSocialGeneral(context: Context, adapterCallbackInterface: AdapterCallbackInterface?) : AbstractBindingItem<ItemAdapterMessageChatSocialGeneralBinding>(), InitializerUi {
    /**
     * Message id handed to AdapterCallbackInterface as the second argument of the accept_escrow
     * and reject_escrow callbacks.
     */
    var id: Long? = null
    /**
     * A value of 3 makes both initUiMe and initUiYou draw the deleted-message notice instead of
     * the content and skip the reply strip; setDeletedMessageGeneral writes 3 here so later
     * rebinds keep that state.
     */
    var message_status_id: Int? = null
    /**
     * Compared with parent.user_id to label a reply as the user's own, and with the negotiation
     * buyer_id to choose other_user. It is also written as text into the reply markup appended in
     * initUiMe.
     */
    var login_user_id: Long? = null
    /**
     * Filled from escrow_negotiation.buyer.id by initUiYou when a type 10 row is bound.
     */
    var escrow_negotiation_buyer_id: Long? = null
    /**
     * Passed to SensorChatSocialUtil.checkSensored for message text, file names and preview links,
     * and appended after three slashes to the link targets rewritten by linkClickable.
     */
    var creator_user_id: Long? = null
    /**
     * Source data for type 10 rows. When it is null the text container is still made visible, but
     * no negotiation text is set, so it shows whatever unbindView left there.
     */
    var escrow_negotiation: EscrowNegotiation? = null
    /**
     * Set from escrow_negotiation.id by initUiYou and sent with both the accept and the reject
     * callback, so a button tap reports whatever the last initUiYou call stored.
     */
    var escrow_negotiation_id: Long? = null
    /**
     * Selects the content block. By what the bind code draws: 1 text, 2 photo (or a file block
     * when photo is null), 3 file, 4 map location, 6 product, 8 store, 9 buyer request, 10
     * negotiation, 12 fixed announcement, 13 HTML from message_text, 14 shipping. Any other value,
     * including null, hides every container.
     */
    var type_message: Int? = null
    /**
     * Parsed with Constants.DATE_OUT_FORMAT_DEF1 and shown on bubbles in DATE_OUT_FORMAT_DEF3.
     * Date rows pass it to Util.getConditionalDate instead, and photo loads use it as the last
     * argument of the image loader.
     */
    var message_date: String? = null
    /**
     * Raw message content. Location rows store latitude and longitude separated by a colon here,
     * and file rows show it, censored, as the file name.
     */
    var message_text: String? = null
    /**
     * Holds the last negotiation HTML built for this row, with the names already escaped.
     */
    var escrow_text: String? = null
    var src: String? = null
    /**
     * In the initUiMe reply strip only its nullness matters: null selects the chat_social markup,
     * anything else the ek_wrapper markup.
     */
    var url: String? = null
    /**
     * fileType and fileSize are shown as given in the file block; neither is parsed or formatted
     * here.
     */
    var fileType: String? = null
    var fileSize: String? = null
    /**
     * Relative image path appended to Constants.IMG_URL. For type 2, a null value switches the
     * bubble from the image to the file block.
     */
    var photo: String? = null
    /**
     * Hex color string for the sender name in group rows, parsed with Color.parseColor; null falls
     * back to #1E67C5.
     */
    var color_name: String? = null
    var product: Product? = null
    var store: Store? = null
    /**
     * Type 6 product cards are drawn from this field, including wholesale ranges, packet pricing
     * and discounts.
     */
    var responseProduct: ResponseProduct? = null
    /**
     * Buyer request shown for type 9. Its start_price and end_price must be non-null, or the catch
     * block hides the card.
     */
    var request: DetailDemandProduct? = null
    /**
     * Shipping demand for type 14, supplying the product name, the shipping photo and the origin
     * and destination regency names.
     */
    var demand_shipping: DemandShippingDetail? = null
    var transaction: ResponseTransaction? = null
    /**
     * Name of the other party in a negotiation, recomputed on each bind of a type 10 row.
     */
    var other_user: String? = null
    /**
     * Link to preview for text rows; empty or null means no preview. Before fetching, it is
     * replaced by its censored form, and once a title is found it is set to the requested link.
     */
    var linkMeta: String? = null
    /**
     * Message being replied to. When non-null, both layouts show the reply strip with a summary
     * chosen by parent.message_type_id.
     */
    var parent: ReplyMessageSocial? = null
    /**
     * Like and dislike totals. They are shown only in group rows with isVisibleButtonMore, and a
     * negative value leaves the dash placeholder in place.
     */
    var counter_like: Long? = 0
    var counter_dislike: Long? = 0
    /**
     * Forces the layoutDummy placeholder instead of any bubble. It is checked after isDate, so a
     * date row takes precedence.
     */
    var isDummyData = false
    /**
     * Chooses layoutMe over layoutYou in initUI, unbindView and setDeletedMessageGeneral.
     */
    var isMe = false
    /**
     * Marks a date separator row. Such rows need message_date, which initUI dereferences with !!.
     */
    var isDate = false
    /**
     * Switches the read tick on and the sent tick off in all four layoutMe variants.
     */
    var isRead = false
    var isError = false
    /**
     * Group rows show the sender name, its color, the more buttons and the counters in layoutYou.
     */
    var isGroup = false
    /**
     * Set from escrow_negotiation.is_buyer in initUiYou and sent after the colon in the
     * accept_escrow payload.
     */
    var isBuyer = false
    var isSeller = false
    /**
     * Records only the last state passed to setColorTemporaryGeneral; initUI does not replay the
     * animation on rebind.
     */
    var isColorTemporary = false
    /**
     * Reapplied on every bind by initUI through setLongClickGeneral, so the highlight follows the
     * item rather than the recycled view.
     */
    var isLongClick = false
    /**
     * Gates the more buttons and the like and dislike counters; initUiYou and setStatsCounter both
     * check it.
     */
    var isVisibleButtonMore = false
    /**
     * Set to true as soon as a preview fetch starts, so a rebind during the request does not start
     * another one. After that, binds render the preview from the metatag cache.
     */
    var isDataFetched = false

    /**
     * Cache filled by the fetch callbacks once a page title is found. On later binds, initUiMe and
     * initUiYou show the preview from these fields without a network call.
     */
    var title_metatag: String? = null
    var desc_metatag: String? = null
    var url_metatag: String? = null
    var image_metatag: String? = null
    var username_social: String? = null
    /**
     * Hex color for the reply strip's name and separator bar. It is parsed with Color.parseColor
     * and, in initUiMe, also written as text into the appended reply markup.
     */
    var color_name_reply: String? = null
    /**
     * receiver_name labels the sender in group rows; receiver_name_reply labels a reply whose
     * author is not the logged-in user.
     */
    var receiver_name: String? = null
    var receiver_name_reply: String? = null

    /**
     * Used for resources, string lookups, image loading and starting DetailUserActivity.
     */
    var context: Context
    /**
     * Assigned in bindView. Calls that touch the views before the first bind, such as
     * setStatsCounter or setDeletedMessageGeneral, would hit an uninitialized lateinit and throw.
     */
    lateinit var binding: ItemAdapterMessageChatSocialGeneralBinding
    /**
     * Receives accept_escrow and reject_escrow from the layoutYou buttons; null makes both buttons
     * do nothing.
     */
    var adapterCallbackInterface: AdapterCallbackInterface?

    init {
        this.context = context
        this.adapterCallbackInterface = adapterCallbackInterface
    }

    /**
     * Inflates without attaching to the parent, leaving attachment to the RecyclerView.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMessageChatSocialGeneralBinding {
        return ItemAdapterMessageChatSocialGeneralBinding.inflate(inflater, parent, false)
    }

    /**
     * The stored binding is the one later calls from outside FastAdapter, such as
     * setDeletedMessageGeneral or setStatsCounter, write to: the row this item was last bound to.
     */
    override fun bindView(binding: ItemAdapterMessageChatSocialGeneralBinding, payloads: List<Any>) {
        this.binding = binding
        // The tag lets fetchMetatagMe check, when its result arrives, whether the row still
        // belongs to this item. The same resource id is also returned as the item type.
        binding.root.setTag(R.id.item_adapter_message_chat_social_general, this)
        initConfig()
    }

    /**
     * Sets both counters to 0 again after the field initializers; resetData does the same when the
     * item is refilled.
     */
    init {
        counter_like = 0
        counter_dislike = 0
    }

    /**
     * Blanks the side chosen by the current isMe so that the next item bound to this view starts
     * from hidden containers, empty texts and dash counters. The try swallows any failure, which
     * can leave the view only partly reset.
     */
    override fun unbindView(binding: ItemAdapterMessageChatSocialGeneralBinding) {
        super.unbindView(binding)

        try {
            binding.textDateChat.visibility = View.GONE
            binding.layoutDummy.visibility = View.GONE

            // The side is chosen by the item's isMe at unbind time, so it must be the same value
            // that was used for the bind.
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

                // Texts are cleared as well as hidden, because initUiMe sets only the fields of
                // the block it shows.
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

                // Type 14 hides priceProduct. Restoring it here gives the next product or request
                // card its price line back.
                binding.layoutMe.priceProduct.visibility = View.VISIBLE

                binding.layoutMe.iconReply.visibility = View.GONE
                binding.layoutMe.nameReply.text = ""
                binding.layoutMe.descriptionReply.text = ""
                binding.layoutMe.imageReply.visibility = View.GONE

                binding.layoutMe.layoutMetadata.visibility = View.GONE
                binding.layoutMe.titleMeta.text = ""
                binding.layoutMe.descMeta.text = ""
                binding.layoutMe.linkMeta.text = ""

                // Undoes the italic style set for deleted messages.
                binding.layoutMe.message.setTypeface(null, Typeface.NORMAL)

                // Restores the default widths, which the width helpers may have set to a fixed
                // 250dp.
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
                binding.layoutYou.buttonJoinPayment.visibility = View.GONE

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

                // Group-only parts of layoutYou start hidden; initUiYou shows them again only for
                // group rows.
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
                // Counters start as a dash, which is replaced only when counts are shown.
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

                // All four username rows go back to WRAP_CONTENT; initUiYou changes the width of
                // the plain one only.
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

            // Returns the background to grey_marketplace, clearing a long-click highlight or an
            // animated color left on the recycled view.
            binding.root.setBackgroundColor(context.resources.getColor(R.color.grey_marketplace))
        } catch (e: Exception) {
            // Do Nothing
        }

    }

    /**
     * Clears identity, flags and content so the object can be refilled and reused. The metatag
     * cache, demand_shipping, isDummyData and isVisibleButtonMore keep their values. Because
     * isDataFetched becomes false, a non-empty linkMeta starts a new fetch on the next bind.
     */
    fun resetData(): Unit {

        id = null

        type_message = null

        isSeller = false

        isRead = false
        isDate = false
        isError = false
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
     * InitializerUi entry point, called by bindView after the binding is stored.
     */
    override fun initConfig() {
        initUI()
    }

    /**
     * Shows exactly one of the date text, the placeholder and a bubble side, and hides the others.
     * Bubble rows then get their listeners and their long-click state.
     */
    override fun initUI() {
        if (isDate) {
            binding.textDateChat.visibility = View.VISIBLE
            // message_date must be non-null for date rows, because !! throws otherwise.
            binding.textDateChat.text = Util.getConditionalDate(context,message_date!!,false)

            binding.layoutMe.root.visibility = View.GONE
            binding.layoutYou.root.visibility = View.GONE
            binding.layoutDummy.visibility = View.GONE

        } else {
            if (isDummyData) {
                binding.textDateChat.visibility = View.GONE
                binding.layoutMe.root.visibility = View.GONE
                binding.layoutYou.root.visibility = View.GONE
                binding.layoutDummy.visibility = View.VISIBLE
            } else {
                binding.textDateChat.visibility = View.GONE
                binding.layoutDummy.visibility = View.GONE
                // The unused side is hidden before the other side is filled, so a recycled view
                // never shows both bubbles.
                if (isMe) {
                    binding.layoutYou.root.visibility = View.GONE
                    initUiMe()
                    setListenerMe()
                } else {
                    binding.layoutMe.root.visibility = View.GONE
                    initUiYou()
                    setListenerYou()
                }

                // Reapplied because the recycled root may still carry another item's highlight or
                // the grey set by unbindView.
                setLongClickGeneral(isLongClick)
                setListener()
            }
        }
    }

    /**
     * A null identifier leaves the current one in place; the item is returned so calls can be
     * chained.
     */
    fun withIdentifier(identifier: Long?): AdapterMessageChatSocialGeneral {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    /**
     * Escapes HTML special characters before names go into setHtml. For example, A&B <x> becomes
     * A&amp;B &lt;x&gt;, and null becomes the text null.
     */
    private fun htmlText(value: String?): String {
        return TextUtils.htmlEncode(value.toString())
    }

    /**
     * Fills layoutMe in order: times and widths for every type, then the read ticks, then either
     * the deleted notice or the block for type_message, and finally the reply strip from parent.
     */
    fun initUiMe() {
        val layout = binding.layoutMe
        layout.root.visibility = View.VISIBLE

        val type = this.type_message
        val message = this.message_text
        // A date that does not match DEF1 gives whatever Util.convertDate returns for it; the
        // result is shown as is.
        val dateFormat = Util.convertDate(
            message_date,
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF3
        )

        // All four bubble variants share one time, since only one of them is visible at once.
        layout.time.text = dateFormat
        layout.timeStore.text = dateFormat
        layout.timeProduct.text = dateFormat
        layout.timeEscrow.text = dateFormat

        // The width is reset to WRAP_CONTENT so a fixed width set by a width helper does not carry
        // over to this bind.
        val nonTransactionParams = layout.nonTransactionLayout.layoutParams
        nonTransactionParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layout.nonTransactionLayout.layoutParams = nonTransactionParams
        val replyParams = layout.layoutReply.layoutParams
        replyParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layout.layoutReply.layoutParams = replyParams

        // Each variant has its own pair of tick views, so all four pairs are switched together.
        if (isRead) {
            layout.checkSend.visibility = View.GONE
            layout.checkRead.visibility = View.VISIBLE

            layout.checkSendStore.visibility = View.GONE
            layout.checkReadStore.visibility = View.VISIBLE

            layout.checkSendProduct.visibility = View.GONE
            layout.checkReadProduct.visibility = View.VISIBLE

            layout.checkSendEscrow.visibility = View.GONE
            layout.checkReadEscrow.visibility = View.VISIBLE
        } else {
            layout.checkSend.visibility = View.VISIBLE
            layout.checkRead.visibility = View.GONE

            layout.checkSendStore.visibility = View.VISIBLE
            layout.checkReadStore.visibility = View.GONE

            layout.checkSendProduct.visibility = View.VISIBLE
            layout.checkReadProduct.visibility = View.GONE

            layout.checkSendEscrow.visibility = View.VISIBLE
            layout.checkReadEscrow.visibility = View.GONE
        }

        // Status 3 replaces the content with the deleted notice and hides the ticks. Because the
        // reply strip is built inside the else branch, deleted messages show no reply strip.
        if (message_status_id != null && message_status_id!! == 3) {
            layout.nonTransactionLayout.visibility = View.VISIBLE
            layout.transactionLayout.visibility = View.GONE
            layout.storeLayout.visibility = View.GONE
            layout.layoutEscrow.visibility = View.GONE

            layout.iconDeleted.visibility = View.VISIBLE

            layout.message.visibility = View.VISIBLE
            layout.message.text = "Kamu telah menghapus pesan ini"
            // Passing the current typeface keeps the font family and only adds italic; the else
            // branch resets it to NORMAL.
            layout.message.setTypeface(layout.message.typeface, Typeface.ITALIC)

            layout.checkRead.visibility = View.GONE
            layout.checkSend.visibility = View.GONE
        } else {

            layout.message.setTypeface(layout.message.typeface, Typeface.NORMAL)

            // Every branch first sets the four containers itself, because unbindView may not have
            // run on a freshly created view.
            if (type == 1) {

                layout.nonTransactionLayout.visibility = View.VISIBLE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                layout.message.visibility = View.VISIBLE
                layout.image.visibility = View.GONE
                layout.invoiceLayout.visibility = View.GONE
                if (message != null) {
                    // Newlines become <br> tags because setHtml treats raw line breaks as spaces.
                    // For example, a\nb becomes a <br> b.
                    val convertMessage = message.replace("\n", " <br> ")
                    layout.message.setHtml(
                        Util.convertSpannedStyle(convertMessage, context).checkSensored(creator_user_id)!!
                    )

                    // Linkify runs after setHtml because it scans the text that is already in the
                    // view.
                    linkClickable(layout.message)

                    // There are three cases. With no link there is no preview. If no fetch has run
                    // yet, fetchMetatagMe starts one. If a fetch has run, the cached preview is
                    // shown only when a title was found; otherwise the preview stays hidden, as
                    // unbindView left it.
                    if (!Util.isTextEmpty(linkMeta)) {
                        if (!isDataFetched) {
                            // The censored link replaces linkMeta before the fetch, so both the
                            // request and the placeholder use that form.
                            linkMeta = linkMeta.checkSensored(creator_user_id)
                            fetchMetatagMe(linkMeta!!)
                        } else {
                            if (!Util.isTextEmpty(title_metatag)) {
                                layout.layoutMetadata.visibility = View.VISIBLE

                                Util.loadRoundedImage(
                                    context,
                                    "" + image_metatag,
                                    layout.photoMeta,
                                    4,
                                    1,
                                    "" + image_metatag
                                )

                                layout.titleMeta.text = title_metatag
                                layout.descMeta.text = desc_metatag

                                layout.linkMeta.text = url_metatag
                            }
                        }
                    }

                }

            } else if (type == 10) {

                // Type 10 builds a negotiation sentence as HTML from escrow_negotiation, with
                // amounts formatted by Util.amountAdapterBig.
                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                // An exception outside the inner try blocks, for example from setHtml, hides every
                // container of the bubble.
                try {

                    layout.nonTransactionLayout.visibility = View.VISIBLE
                    layout.transactionLayout.visibility = View.GONE
                    layout.storeLayout.visibility = View.GONE

                    layout.message.visibility = View.VISIBLE
                    layout.image.visibility = View.GONE
                    layout.invoiceLayout.visibility = View.GONE

                    if (escrow_negotiation != null) {

                        val buyer_name = escrow_negotiation!!.seller?.name
                        val seller_name = escrow_negotiation!!.buyer?.name

                        // other_user names the party that is not the logged-in user: the seller
                        // when login_user_id equals buyer_id, otherwise the buyer.
                        if (escrow_negotiation!!.buyer_id == login_user_id) {
                            other_user = escrow_negotiation!!.seller?.name
                        } else {
                            other_user = escrow_negotiation!!.buyer?.name
                        }

                        // Defaults kept when a value is missing or formatting fails part-way.
                        var priceAmount: String? = "Rp -"
                        var transactionAmount = "Rp -"
                        var price = "Rp -"
                        var quantity = "-"

                        // An is_buyer other than 0, including null, picks the purchase wording; 0
                        // picks the sale wording below.
                        if (escrow_negotiation!!.is_buyer != 0) {

                            // the buyer text starts with a bare dash as the price placeholder
                            priceAmount = "-"

                            // The inner try keeps whatever was formatted before a failure, so a
                            // null fee still leaves the price amount in the text.
                            try {
                                if (escrow_negotiation!!.price != null) {
                                    priceAmount = Util.amountAdapterBig(escrow_negotiation!!.price.toString())

                                    if (escrow_negotiation!!.escrow_fee != null) {
                                        // A missing bound defaults to 0 here. That is why the cap
                                        // check below tests the field for null rather than this
                                        // local.
                                        var maximum = 0L
                                        var minimum = 0L
                                        var fee = 0.0
                                        var priceCal = 0L
                                        if (escrow_negotiation!!.escrow_fee!!.maximum != null) {
                                            maximum = escrow_negotiation!!.escrow_fee!!.maximum!!
                                        }
                                        if (escrow_negotiation!!.escrow_fee!!.minimum != null) {
                                            minimum = escrow_negotiation!!.escrow_fee!!.minimum!!
                                        }
                                        fee = escrow_negotiation!!.escrow_fee!!.fee!!
                                        priceCal = escrow_negotiation!!.price!!

                                        // fee is a percentage of the price. For example, 2.5 on a
                                        // price of 1000000 gives 25000; any fraction is cut off by
                                        // toLong.
                                        val total_amount = ((fee * priceCal) / 100).toLong()
                                        // The result is clamped. With minimum 5000 and maximum
                                        // 50000, a computed 2500 becomes 5000, 25000 stays 25000,
                                        // and 250000 becomes 50000. A null maximum disables the
                                        // cap, and a computed value equal to the maximum takes the
                                        // maximum branch.
                                        transactionAmount = if (escrow_negotiation!!.escrow_fee!!.maximum == null || total_amount < maximum) {
                                            if (total_amount < minimum) {
                                                Util.amountAdapterBig(minimum.toString())

                                            } else {
                                                Util.amountAdapterBig(total_amount.toString())
                                            }
                                        } else {
                                            Util.amountAdapterBig(maximum.toString())
                                        }
                                    }
                                }

                                // Quantity is formatted separately, so a failure here keeps the
                                // dash but not the amounts already computed.
                                try {
                                    if (escrow_negotiation!!.quantity != null) {
                                        quantity = Util.amountAdapterBig(escrow_negotiation!!.quantity.toString())
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            } catch (e: java.lang.Exception) {

                            }

                            // Names, product and unit pass through htmlText before being wrapped
                            // in <b> tags, so a name containing < cannot open a tag. The formatted
                            // amounts are inserted as they are.
                            val message =
                                "<b>${htmlText(seller_name)}</b> akan membeli <b>${htmlText(escrow_negotiation!!.product_name)}</b> dari <b>${htmlText(buyer_name)}</b> sebanyak <b>${quantity} ${htmlText(escrow_negotiation!!.unit?.name)}</b> dengan total nilai pembelian sebesar <b>Rp${priceAmount}</b>. Biaya transaksi sebesar <b>Rp${transactionAmount}</b> akan dikenakan kepada <b>${htmlText(buyer_name)}</b>. Segala biaya yang lain (jika ada) telah disepakati sebelumnya oleh kedua belah pihak."
                            // The finished sentence is also kept in escrow_text.
                            escrow_text = message
                            layout.message.setHtml(message)
                            // Negotiation text gets a line height of 25 through
                            // Util.setLineHeight, applied after the HTML is set.
                            Util.setLineHeight(context, 25, layout.message)

                        } else {

                            // Sale wording, with the same fee and quantity steps as the purchase
                            // branch; here the fee is stored in price.
                            try {
                                if (escrow_negotiation!!.price != null) {
                                    priceAmount = Util.amountAdapterBig(escrow_negotiation!!.price.toString())

                                    if (escrow_negotiation!!.escrow_fee != null) {
                                        var maximum = 0L
                                        var minimum = 0L
                                        var fee = 0.0
                                        var priceCal = 0L
                                        if (escrow_negotiation!!.escrow_fee!!.maximum != null) {
                                            maximum = escrow_negotiation!!.escrow_fee!!.maximum!!
                                        }
                                        if (escrow_negotiation!!.escrow_fee!!.minimum != null) {
                                            minimum = escrow_negotiation!!.escrow_fee!!.minimum!!
                                        }
                                        fee = escrow_negotiation!!.escrow_fee!!.fee!!
                                        priceCal = escrow_negotiation!!.price!!

                                        // Same computation as above. For example, 1.5 percent of
                                        // 200000 gives 3000 before the minimum and maximum are
                                        // applied.
                                        val total_amount = ((fee * priceCal) / 100).toLong()
                                        price = if (escrow_negotiation!!.escrow_fee!!.maximum == null || total_amount < maximum) {
                                            if (total_amount < minimum) {
                                                Util.amountAdapterBig(minimum.toString())

                                            } else {
                                                Util.amountAdapterBig(total_amount.toString())
                                            }
                                        } else {
                                            Util.amountAdapterBig(maximum.toString())
                                        }
                                    }
                                }

                                try {
                                    if (escrow_negotiation!!.quantity != null) {
                                        quantity = Util.amountAdapterBig(escrow_negotiation!!.quantity.toString())
                                    }
                                } catch (e: java.lang.Exception) {
                                }
                            } catch (e: java.lang.Exception) {

                            }

                            // The sale sentence puts the formatted price in the total and the
                            // clamped fee, held in price, in the transaction fee.
                            val message =
                                "<b>${htmlText(buyer_name)}</b> akan menjual <b>${htmlText(escrow_negotiation!!.product_name)}</b> kepada <b>${htmlText(seller_name)}</b> sebanyak <b>${quantity} ${htmlText(escrow_negotiation!!.unit?.name)}</b> dengan total nilai penjualan sebesar <b>Rp${priceAmount}</b>. Biaya transaksi sebesar <b>Rp${price}</b> akan dikenakan kepada <b>${htmlText(buyer_name)}</b>. Segala biaya yang lain (jika ada) telah disepakati sebelumnya oleh kedua belah pihak."
                            escrow_text = message
                            layout.message.setHtml(message)
                            Util.setLineHeight(context, 25, layout.message)
                        }

                        if (escrow_negotiation!!.status != null) {
                            when (escrow_negotiation!!.status!!.toInt()) {
                                9 -> {

                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any failure leaves the whole type 10 bubble hidden.
                    layout.nonTransactionLayout.visibility = View.GONE
                    layout.transactionLayout.visibility = View.GONE
                    layout.storeLayout.visibility = View.GONE
                    layout.layoutEscrow.visibility = View.GONE
                }

            } else if (type == 3) {

                // File bubble: the name is the censored message_text, while fileType and fileSize
                // are shown as given.
                layout.nonTransactionLayout.visibility = View.VISIBLE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                layout.message.visibility = View.GONE
                layout.layoutFile.visibility = View.VISIBLE
                layout.formatFile.text = fileType
                layout.fileSize.text = fileSize
                layout.fileName.text = message_text.checkSensored(creator_user_id)
            } else if (type == 4) {

                // Location bubble: the map image replaces the text view.
                layout.nonTransactionLayout.visibility = View.VISIBLE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                layout.message.visibility = View.GONE
                layout.image.visibility = View.VISIBLE
                layout.invoiceLayout.visibility = View.GONE

                // Expects latitude:longitude. For example, -6.2:106.8 gives lat -6.2 and lng
                // 106.8. Null text hides the bubble.
                val loc = message?.split(":")

                if (loc != null) {
                    val lat = loc[0]
                    val lng = loc[1]
                    // Static map URL centered on the point with a red marker, at zoom 17 and
                    // 500x400 at scale 2; %2c%20 is a URL-encoded comma and space, and %7C is an
                    // encoded bar.
                    val url = Constants.GOOGLE_PLACE_API + "staticmap?center=" + lat + "%2c%20" + lng +
                            "&markers=color:red%7C" + lat + "," + lng +
                            "&zoom=17&size=500x400&scale=2&key=" + Util.getTmpString()

                    Util.loadImage(context, "" + url, layout.image, 1, "")

                } else {
                    // With no coordinates there is nothing to draw, so the container is hidden.
                    layout.nonTransactionLayout.visibility = View.GONE
                }
            } else if (type == 2) {

                // Photo bubble; the image view is shown unless photo is null.
                layout.nonTransactionLayout.visibility = View.VISIBLE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                layout.message.visibility = View.GONE
                layout.image.visibility = View.VISIBLE
                layout.invoiceLayout.visibility = View.GONE

                // A null photo falls back to the file block, which shows fileType, fileSize and
                // the censored file name.
                if (photo != null) {

                    layout.image.visibility = View.VISIBLE
                    layout.layoutFile.visibility = View.GONE

                    // The full URL is IMG_URL plus the relative path, and message_date is the last
                    // loader argument.
                    Util.loadImage(
                        context,
                        Constants.IMG_URL + photo,
                        layout.image,
                        1,
                        "" + message_date
                    )

                    // Logs the full image URL at error level on every bind.
                    Log.e("PhotoEkos", " => " + Constants.IMG_URL + photo)

                } else {

                    layout.image.visibility = View.GONE
                    layout.layoutFile.visibility = View.VISIBLE
                    layout.formatFile.text = fileType
                    layout.fileSize.text = fileSize
                    layout.fileName.text = message_text.checkSensored(creator_user_id)
                }
            } else if (type == 6) {

                // Product card: every container starts hidden and the transaction layout is shown
                // only when responseProduct is present.
                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                try {

                    // A null product leaves all four containers hidden, so the row shows only its
                    // time-free background.
                    if (responseProduct != null) {

                        layout.transactionLayout.visibility = View.VISIBLE

                        // Product titles are censored without a user id, unlike message text.
                        layout.nameProduct.text = responseProduct?.title.checkSensored()

                        // product_type_id 2 selects wholesale pricing, a price range per unit with
                        // the wholesale label.
                        if (responseProduct != null && responseProduct?.product_type_id != null && responseProduct?.product_type_id!! == 2) {

                            layout.labelGrosir.visibility = View.VISIBLE

                            val unit = responseProduct?.unit?.name
                            // !! on price and alt_price throws when either is null, and the catch
                            // then hides the card.
                            val price = responseProduct?.price!!.toLong()
                            val alt_price = responseProduct?.alt_price!!.toLong()

                            // Zero means unset. Price 10000 with alt_price 8000 shows both, joined
                            // by a dash, then /unit; a single non-zero value shows alone; two
                            // zeros show a dash.
                            if (price != 0L) {

                                if (alt_price != 0L) {
                                    layout.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                        price.toString()
                                    ) + " - " + Util.amountAdapterBig(alt_price.toString()) + "/" + unit
                                } else {
                                    layout.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                        price.toString()
                                    ) + "/" + unit
                                }
                            } else {

                                if (alt_price != 0L) {
                                    layout.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                        alt_price.toString()
                                    ) + "/" + unit
                                } else {
                                    // The unit name is still appended when both prices are zero,
                                    // so the text ends in / followed by the unit.
                                    layout.priceProduct.text = context.getString(R.string.text_idr) + " - /" + unit
                                }

                            }
                        } else {
                            layout.labelGrosir.visibility = View.GONE

                            // A discount above 0 adds the struck-through normal price and the
                            // percentage label; a null discount throws and hides the card.
                            var isDiscount = if (responseProduct?.discount!! > 0) true else false

                            // Base price is the text_idr string followed by the formatted price,
                            // with no space between them.
                            var price = context.getString(R.string.text_idr) + Util.amountAdapterBig(
                                responseProduct?.price
                            )


                            // The unit suffix reads " / name"; for packet products it becomes " /"
                            // plus the formatted packet size and the name.
                            var unit = ""
                            if (responseProduct?.unit != null) unit =
                                " / " + responseProduct?.unit?.name

                            // Packet products are priced per packet: price times min_purchase,
                            // where null or "0" keeps 1. For example, price 15000 with
                            // min_purchase 12 gives 180000, shown with /12 and the unit name.
                            var minPurchase: String = "1"

                            if (responseProduct != null && responseProduct?.packet != null && responseProduct?.packet == 1) {
                                if (responseProduct?.min_purchase != null) {
                                    if (!responseProduct?.min_purchase.equals("0")) {
                                        minPurchase = responseProduct?.min_purchase!!
                                    }
                                }

                                // BigDecimal keeps string prices exact; a non-numeric string
                                // throws NumberFormatException and the catch hides the card.
                                val _result = BigDecimal(responseProduct?.price!!).multiply(
                                    BigDecimal(minPurchase)
                                )
                                price =
                                    context.getString(R.string.text_idr) + Util.amountAdapterBig("" + _result)

                                if (responseProduct?.unit != null) unit =
                                    " /" + Util.amountAdapterBig(minPurchase) + " " + responseProduct?.unit?.name
                                else unit = ""

                            }

                            var normalPrice = ""

                            // Without a discount, the normal price and the discount label stay
                            // hidden and only the selling price is shown.
                            if (isDiscount) {
                                var _normalPrice = responseProduct?.normal_price

                                if (responseProduct != null && responseProduct?.packet != null && responseProduct?.packet == 1) {

                                    // The normal price is scaled by the same packet size, so both
                                    // prices refer to one packet.
                                    val _result = BigDecimal(_normalPrice!!).multiply(
                                        BigDecimal(minPurchase)
                                    )

                                    _normalPrice = "" + _result
                                }

                                normalPrice =
                                    "Rp " + Util.amountAdapterBig(_normalPrice) + unit

                                layout.priceNormal.visibility = View.VISIBLE
                                layout.discount.visibility = View.VISIBLE

                                // The discount is cut to an integer before Util.getNominal formats
                                // it, so 12.5 is shown as 12.
                                layout.discount.text =
                                    "Diskon  " + Util.getNominal(responseProduct!!.discount!!.toInt().toString()) + "%"
                                layout.priceNormal.text = normalPrice
                                // The strike-through flag is ORed into the existing paint flags,
                                // so the other flags are kept.
                                layout.priceNormal.paintFlags =
                                    layout.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                                layout.priceProduct.text = price + unit

                            } else {

                                layout.priceNormal.visibility = View.GONE
                                layout.discount.visibility = View.GONE

                                layout.priceProduct.text = price + unit
                            }

                        }

                        // Without a photo, url and updated_at stay empty and the loader receives
                        // IMG_URL alone.
                        var url = ""
                        var updated_at = ""
                        if (responseProduct?.photo != null) {
                            url = "" + responseProduct?.photo?.url
                            updated_at = "" + responseProduct?.photo?.updated_at
                        }

                        layout.photoProduct.visibility = View.VISIBLE
                        Util.loadRoundedImage(
                            context,
                            Constants.IMG_URL + url,
                            layout.photoProduct,
                            4,
                            1,
                            updated_at
                        )

                    }
                } catch (e: java.lang.Exception) {
                    layout.nonTransactionLayout.visibility = View.GONE
                    layout.transactionLayout.visibility = View.GONE
                    layout.storeLayout.visibility = View.GONE
                    layout.layoutEscrow.visibility = View.GONE
                }

            } else if (type == 8) {

                // Store card; storeLayout is shown only when store is present.
                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                if (store != null) {

                    layout.storeLayout.visibility = View.VISIBLE
                    layout.storePhoto.visibility = View.VISIBLE

                    Util.loadRoundedImage(
                        context,
                        Constants.IMG_URL + store?.photo?.url,
                        layout.storePhoto,
                        4,
                        1,
                        "" + store?.photo?.updated_at
                    )

                    // store_type id 1 hides the badge row. Any other id, or a type with a null id,
                    // shows the type name and badge; a null store_type hides the row.
                    if (store?.store_type != null) {
                        if (store?.store_type?.id != null && store?.store_type?.id == 1) {

                            layout.storeInfo.visibility = View.GONE
                        } else {
                            layout.storeInfo.visibility = View.VISIBLE
                            layout.storeType.text = store?.store_type?.name

                            Util.loadCircleImage(
                                context,
                                Constants.IMG_URL + store?.store_type?.image,
                                layout.storeBadge,
                                ""
                            )
                        }
                    } else {
                        layout.storeInfo.visibility = View.GONE
                    }

                    // Store name and description are censored without a user id, like product
                    // titles.
                    layout.storeName.text = store?.name.checkSensored()
                    layout.storeDesc.text = store?.description.checkSensored()
                }
            } else if (type == 9) {

                // Buyer request card; it reuses the product card and also shows the demand-buyer
                // label.
                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                try {

                    if (request != null) {

                        layout.transactionLayout.visibility = View.VISIBLE
                        layout.layoutDemandBuyer.visibility = View.VISIBLE

                        layout.nameProduct.text = request?.title.checkSensored()

                        // Both prices are required: !! throws on null, and the catch hides the
                        // card.
                        val startPrice = request!!.start_price!!
                        val endPrice = request!!.end_price!!

                        // Same zero-means-unset rule as wholesale products, but without a unit.
                        // For example, 50000 and 75000 show as a range, a single non-zero value
                        // shows alone, and two zeros show a dash.
                        if (startPrice != 0L) {

                            if (endPrice != 0L) {
                                layout.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                    "" + startPrice
                                ) + " - " + Util.amountAdapterBig("" + endPrice)
                            } else {
                                layout.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                    "" + startPrice
                                )
                            }
                        } else if (endPrice != 0L) {
                            layout.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                "" + endPrice
                            )
                        } else {
                            layout.priceProduct.text = context.getString(R.string.text_idr) + " - "
                        }

                        // Without a request photo, the loader receives IMG_URL and an empty cache
                        // argument.
                        var url = ""
                        var updated_at = ""
                        if (request!!.photo != null) {
                            url = "" + request!!.photo?.url
                            updated_at = "" + request!!.photo?.updated_at
                        }

                        layout.photoProduct.visibility = View.VISIBLE
                        Util.loadRoundedImage(
                            context,
                            Constants.IMG_URL + url,
                            layout.photoProduct,
                            4,
                            1,
                            updated_at
                        )
                    }
                } catch (e: java.lang.Exception) {
                    layout.nonTransactionLayout.visibility = View.GONE
                    layout.transactionLayout.visibility = View.GONE
                    layout.storeLayout.visibility = View.GONE
                    layout.layoutEscrow.visibility = View.GONE
                }

            } else if (type == 12) {

                // Type 12 shows the fixed announcement block in layoutEscrow instead of the text
                // bubble.
                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.VISIBLE

                layout.message.visibility = View.GONE
                layout.image.visibility = View.GONE
                layout.invoiceLayout.visibility = View.GONE

                // The announcement text is fixed in code; no message field feeds it.
                val message_html = "Halo Teman Ixdanex,\n\nBawa transaksi kamu ke level berikutnya 🚀\n"
                // Same newline-to-<br> conversion as text messages.
                val message = message_html.replace("\n", " <br> ")

                val messageHtml2 = "Dengan fitur"
                val messageHtml3 = ", "
                val messageHtml4 =
                    "transaksi di Ixdanex menjadi lebih aman, dan kamu tidak perlu khawatir lagi tentang <b>Pembeli yang tidak bayar</b> atau <b>Penjual yang tidak mengirim barang</b>\n\nDan jangan lupa, untuk memperkuat ekosistem ini, tetaplah berkomunikasi di Ixdanex! Bersama-sama kita akan terus tumbuh🌱🚀\n\nTerima kasih sudah menjadi bagian dari komunitas Ixdanex yang luar biasa! 💪🌟\n\nSalam sukses,\nTim Ixdanex"
                val messageHtml4a = messageHtml4.replace("\n", " <br> ")

                // The text is split across four HTML views, which are filled in order.
                layout.messageEscrow.visibility = View.VISIBLE
                layout.messageEscrow2.visibility = View.VISIBLE
                layout.messageEscrow3.visibility = View.VISIBLE
                layout.messageEscrow4.visibility = View.VISIBLE

                layout.messageEscrow.setHtml(message)
                layout.messageEscrow2.setHtml(messageHtml2)
                layout.messageEscrow3.setHtml(messageHtml3)
                layout.messageEscrow4.setHtml(messageHtml4a)

                // The join-payment button has no click handler set in this class.
                layout.buttonJoinPayment.visibility = View.VISIBLE

            } else if (type == 13) {

                // Type 13 shows message_text as HTML in the first escrow view only; a null text
                // appears as the word null because of the string concatenation.
                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.VISIBLE

                layout.message.visibility = View.GONE
                layout.image.visibility = View.GONE
                layout.invoiceLayout.visibility = View.GONE

                layout.messageEscrow.visibility = View.VISIBLE
                layout.messageEscrow2.visibility = View.GONE
                layout.buttonJoinPayment.visibility = View.GONE
                layout.messageEscrow3.visibility = View.GONE
                layout.messageEscrow4.visibility = View.GONE

                layout.messageEscrow.setHtml("" + message_text)
            } else if (type == 14) {
                // Shipping card; transactionLayout is shown only when demand_shipping is present.
                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                try {

                    if (demand_shipping != null) {
                        layout.transactionLayout.visibility = View.VISIBLE

                        layout.labelGrosir.visibility = View.GONE
                        // The shipping card reuses the product card, so the price, wholesale and
                        // discount parts are hidden; unbindView restores priceProduct for the next
                        // row.
                        layout.priceProduct.visibility = View.GONE
                        layout.discount.visibility = View.GONE
                        layout.priceNormal.visibility = View.GONE

                        layout.nameProduct.text = demand_shipping?.product_name.checkSensored()

                        var url = ""
                        var updated_at = ""
                        if (demand_shipping?.shipping_photo != null) {
                            url = "" + demand_shipping?.shipping_photo!!.url
                            updated_at = "" + demand_shipping?.shipping_photo!!.updated_at
                        }

                        layout.photoProduct.visibility = View.VISIBLE
                        Util.loadRoundedImage(
                            context,
                            Constants.IMG_URL + url,
                            layout.photoProduct,
                            4,
                            1,
                            updated_at
                        )

                        // A name like Kabupaten X becomes Kab. X; names without that word pass
                        // unchanged.
                        var regency = demand_shipping?.regency?.name
                        if (!Util.isTextEmpty(regency)) regency =
                            regency?.replace("Kabupaten", "Kab.")
                        var regencyDest = demand_shipping?.d_regency?.name
                        if (!Util.isTextEmpty(regencyDest)) regencyDest =
                            regencyDest?.replace("Kabupaten", "Kab.")

                        // Origin and destination are escaped, wrapped in spans colored with the
                        // grey_dark resource value, and joined by an arrow entity.
                        val priceWeight = "<span style='color:${context.resources.getColor(R.color.grey_dark)}'>${htmlText(regency)}</span>"
                        val priceNet = "<span style='color:${context.resources.getColor(R.color.grey_dark)}'>${htmlText(regencyDest)}</span>"
                        var htmlText = "$priceWeight <span style='color:${context.resources.getColor(R.color.grey_dark)}'>&#10132</span> $priceNet"

                        // Util.loadHtmlView turns the markup into text for the location view,
                        // which is then made visible.
                        layout.demandShippingLocation.text = Util.loadHtmlView(htmlText, layout.demandShippingLocation)
                        layout.layoutDemandShippingLocation.visibility = View.VISIBLE


                    }
                } catch (e: java.lang.Exception) {
                    layout.nonTransactionLayout.visibility = View.GONE
                    layout.transactionLayout.visibility = View.GONE
                    layout.storeLayout.visibility = View.GONE
                    layout.layoutEscrow.visibility = View.GONE
                }


            } else {

                // Unknown or null types hide every container.
                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE
            }

            // The reply strip: a name, a colored separator, a summary and an optional icon and
            // thumbnail built from parent.
            if (this.parent != null) {

                // The icon starts hidden; the per-type cases below show it where they have one.
                layout.layoutReply.visibility = View.VISIBLE
                layout.iconReply.visibility = View.GONE

                // Group and non-group rows take the same steps here.
                if (!isGroup) {

                    if (type == 1) {

                        if (parent!!.message_type_id != null) {

                            try {
                                // post defers the work until after layout, when the message height
                                // is known.
                                layout.message.post {
                                    // Text at least 150 px tall gets a maxLines of one third of
                                    // its height (300 px gives 100) plus the appended reply
                                    // markup; shorter text is capped at 3 lines.
                                    if ((layout.message.height / 3) >= 50) {

                                        var htmlText = ""
                                        // url here is the item field, not the local map URL of the
                                        // type 4 branch. Null selects the chat_social markup,
                                        // padded with 58 em-space entities and carrying the reply
                                        // color, the user ids and the parent message id.
                                        if (url == null) {
                                            htmlText = "&emsp;".repeat(58) + "<chat_social><background><color><border><" + color_name_reply + "><" + login_user_id + "><" + parent!!.user_id + "><" + parent!!.message_id + "></border></color></background></chat_social>"
                                        } else {
                                            htmlText = "<ek_wrapper><background><color><border><" + color_name_reply + "></border></color></background></ek_wrapper>"
                                        }

                                        // maxLines is set before appending, so the extra markup
                                        // counts against the same limit.
                                        layout.message.maxLines = (layout.message.height / 3)
                                        layout.message.append(Util.loadHtmlView(htmlText, layout.message))
                                    } else {
                                        layout.message.maxLines = 3
                                    }
                                }
                            } catch (e: Exception) {

                            }

                        }
                    }

                } else {

                    if (type == 1) {
                        if (parent!!.message_type_id != null) {
                            layout.message.post {
                                if ((layout.message.height / 3) >= 50) {

                                    var htmlText = ""
                                    if (url == null) {
                                        htmlText = "&emsp;".repeat(58) + "<chat_social><background><color><border><" + color_name_reply + "><" + login_user_id +  "><" + parent!!.user_id + "><" + parent!!.message_id + "></border></color></background></chat_social>"
                                    } else {
                                        htmlText = "<ek_wrapper><background><color><border><" + color_name_reply + "></border></color></background></ek_wrapper>"
                                    }

                                    layout.message.maxLines = (layout.message.height / 3)
                                    layout.message.append(Util.loadHtmlView(htmlText, layout.message))
                                } else {
                                    layout.message.maxLines = 3
                                }
                            }
                        }
                    }

                }

                // Own messages are labeled Kamu; others use receiver_name_reply.
                if (login_user_id == parent!!.user_id) {
                    layout.nameReply.text = "Kamu"
                } else {
                    layout.nameReply.text = receiver_name_reply
                }

                // The reply color tints both the name and the separator background with SRC_IN;
                // without a color, the layout defaults stay.
                if (color_name_reply != null) {
                    layout.nameReply.setTextColor(Color.parseColor(color_name_reply))
                    layout.separatorLeft.background.setColorFilter(
                        Color.parseColor(color_name_reply),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                // Each parent type gets its own summary, icon and optional thumbnail. Types
                // without a case leave the texts that unbindView cleared.
                when (parent!!.message_type_id) {
                    1 -> {

                        // Called with a third argument of true; the result is censored with the
                        // parent's author id rather than creator_user_id.
                        var voice = Util.convertSpannedStyle(parent!!.content, context, true)

                        layout.descriptionReply.text = voice.checkSensored(parent!!.user_id)
                        layout.iconReply.visibility = View.GONE
                        layout.imageReply.visibility = View.GONE
                    }

                    2 -> {

                        // Media replies show a fixed label and load the thumbnail from IMG_URL
                        // with the parent's updated_at as the last loader argument.
                        layout.descriptionReply.text = "Foto"
                        layout.iconReply.visibility = View.VISIBLE

                        layout.iconReply.setImageResource(R.drawable.ic_placeholder_image)
                        layout.imageReply.visibility = View.VISIBLE

                        Util.loadImage(
                            context,
                            Constants.IMG_URL + parent!!.url,
                            layout.imageReply,
                            1,
                            "" + parent!!.updated_at
                        )
                    }

                    3 -> {

                        // File replies show the content, a dot and file_type; for example, report
                        // and pdf give report.pdf.
                        layout.descriptionReply.text = "" + parent!!.content + "." + parent!!.file_type
                        layout.iconReply.visibility = View.VISIBLE

                        layout.iconReply.setImageResource(R.drawable.ic_file_list)
                        layout.imageReply.visibility = View.GONE

                    }

                    4 -> {

                        layout.descriptionReply.text = "Lokasi"
                        layout.iconReply.visibility = View.VISIBLE

                        layout.iconReply.setImageResource(R.drawable.ic_location)
                        layout.imageReply.visibility = View.VISIBLE

                        // The parent location uses the same latitude:longitude split and zoom 17
                        // map as a location bubble.
                        val loc = parent!!.content?.split(":")

                        if (loc != null) {
                            val lat = loc[0]
                            val lng = loc[1]
                            val url = Constants.GOOGLE_PLACE_API + "staticmap?center=" + lat + "%2c%20" + lng +
                                    "&markers=color:red%7C" + lat + "," + lng +
                                    "&zoom=17&size=500x400&scale=2&key=" + Util.getTmpString()

                            Util.loadImage(context, "" + url, layout.imageReply, 1, "")

                        } else {
                            layout.imageReply.visibility = View.GONE
                        }
                    }

                    6 -> {

                        // Product replies use the product photo; a missing photo makes the path
                        // part the text null.
                        layout.descriptionReply.text = "Produk"
                        layout.iconReply.visibility = View.VISIBLE

                        layout.iconReply.setImageResource(R.drawable.ic_search_product)
                        layout.imageReply.visibility = View.VISIBLE

                        Util.loadImage(
                            context,
                            Constants.IMG_URL + parent!!.product?.photo?.url,
                            layout.imageReply,
                            1,
                            "" + parent!!.product?.photo?.updated_at
                        )
                    }

                    8 -> {

                        layout.descriptionReply.text = "Kios"
                        layout.iconReply.visibility = View.VISIBLE

                        layout.iconReply.setImageResource(R.drawable.ic_store2)
                        layout.imageReply.visibility = View.VISIBLE

                        Util.loadImage(
                            context,
                            Constants.IMG_URL + parent!!.store?.photo?.url,
                            layout.imageReply,
                            1,
                            "" + parent!!.store?.photo?.updated_at
                        )
                    }

                    9 -> {

                        // Request replies use the request photo, labeled with the request wording.
                        layout.descriptionReply.text = "Permintaan Pembeli"
                        layout.iconReply.visibility = View.VISIBLE

                        layout.iconReply.setImageResource(R.drawable.ic_search_product)
                        layout.imageReply.visibility = View.VISIBLE

                        Util.loadImage(
                            context,
                            Constants.IMG_URL + parent!!.request?.photo?.url,
                            layout.imageReply,
                            1,
                            "" + parent!!.request?.photo?.updated_at
                        )
                    }

                    10 -> {

                        // Negotiation replies have an icon but no thumbnail.
                        layout.descriptionReply.text = "Negosiasi"
                        layout.iconReply.visibility = View.VISIBLE

                        layout.iconReply.setImageResource(R.drawable.ic_wallet2)
                        layout.imageReply.visibility = View.GONE
                    }

                    12 -> {

                        // Announcement replies strip the bold tags so the summary shows plain
                        // text.
                        var text_reply = parent?.content
                        text_reply = text_reply?.replace("<b>", "")?.replace("</b>", "")

                        layout.descriptionReply.text = text_reply
                        layout.iconReply.visibility = View.GONE
                        layout.imageReply.visibility = View.GONE
                    }

                    14 -> {

                        // Shipping replies use the photo of parent.escrow_shipping.
                        layout.descriptionReply.text = "Jasa Pengiriman"
                        layout.iconReply.visibility = View.VISIBLE

                        layout.iconReply.setImageResource(R.drawable.ic_map)
                        layout.imageReply.visibility = View.VISIBLE

                        Util.loadImage(
                            context,
                            Constants.IMG_URL + parent!!.escrow_shipping?.shipping_photo?.url,
                            layout.imageReply,
                            1,
                            "" + parent!!.escrow_shipping?.shipping_photo?.updated_at
                        )
                    }
                }
            }
        }

    }

    // Single-line messages get a fixed 250dp bubble; longer ones wrap their content.
    private fun fitMeBubbleWidthWhenNotGroup(binding: Ref.ObjectRef<*>) {
        // Reads the binding through an untyped Ref and casts it to the layoutMe binding; a
        // different binding or any other failure is ignored.
        try {
            // lineCount is 0 before the text is laid out, so calling this before layout also gives
            // the fixed 250dp width.
            if ((binding.element as ItemAdapterMessageChatSocialMeRevBinding).message.lineCount < 2) {
                val widthPx = Util.convertDpToPx(250, context)

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.nonTransactionLayout.layoutParams =
                        it.nonTransactionLayout.layoutParams.apply {
                            width = widthPx
                        }
                }

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.layoutReply.layoutParams =
                        it.layoutReply.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }
            } else {
                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.nonTransactionLayout.layoutParams =
                        it.nonTransactionLayout.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                }

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.layoutReply.layoutParams =
                        it.layoutReply.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }
            }

        } catch (ignore: Exception) {
        }
    }

    /**
     * Applies the same width rules as fitMeBubbleWidthWhenNotGroup.
     */
    private fun fitMeBubbleWidthWhenGroup(binding: Ref.ObjectRef<*>) {
        // Same cast, the same lineCount test and the same widths as the non-group helper.
        try {
            if ((binding.element as ItemAdapterMessageChatSocialMeRevBinding).message.lineCount < 2) {
                val widthPx = Util.convertDpToPx(250, context)

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.nonTransactionLayout.layoutParams =
                        it.nonTransactionLayout.layoutParams.apply {
                            width = widthPx
                        }
                }

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.layoutReply.layoutParams =
                        it.layoutReply.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }
            } else {
                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.nonTransactionLayout.layoutParams =
                        it.nonTransactionLayout.layoutParams.apply {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                }

                (binding.element as ItemAdapterMessageChatSocialMeRevBinding).let {
                    it.layoutReply.layoutParams =
                        it.layoutReply.layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                }
            }

        } catch (ignore: Exception) {
        }
    }

    /**
     * Fills the "you" message layout: time, sender name and counters, the content for the message type
     * and the replied message.
     */
    fun initUiYou() {
        // Inside apply, bare names resolve to the layoutYou views first, so fields that share a
        // name with a view (message, fileSize, linkMeta) are reached through
        // this@AdapterMessageChatSocialGeneral, and views through this@apply.
        binding.layoutYou.apply {
            root.visibility = View.VISIBLE
            
            var mType = type_message
            var messageText = message_text
            var date: String? = message_date

            // Same DEF1-to-DEF3 conversion as initUiMe; the four variants share the result.
            date = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF3)

            time.text = date
            time2.text = date
            timeStore.text = date
            timeEscrow.text = date

            // Widths are reset as in initUiMe; params is reused for the reply strip.
            var params = nonTransactionLayout.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            nonTransactionLayout.layoutParams = params

            params = layoutReply.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutReply.layoutParams = params

            // Group rows show the sender name in all four variants so the label appears whichever
            // block is visible.
            if (isGroup) {
                username.visibility = View.VISIBLE
                usernameStore.visibility = View.VISIBLE
                usernameProduct.visibility = View.VISIBLE
                usernameEscrow.visibility = View.VISIBLE

                username.text = receiver_name
                usernameStore.text = receiver_name
                usernameProduct.text = receiver_name
                usernameEscrow.text = receiver_name

                layoutUsername.visibility = View.VISIBLE
                layoutUsernameStore.visibility = View.VISIBLE
                layoutUsernameProduct.visibility = View.VISIBLE
                layoutUsernameEscrow.visibility = View.VISIBLE

                // With more buttons on, all four buttons appear; only the plain username row has
                // its width reset here.
                if (isVisibleButtonMore) {
                    var params1 = layoutUsername.layoutParams
                    params1.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutUsername.layoutParams = params1

                    buttonMore.visibility = View.VISIBLE
                    buttonMoreStore.visibility = View.VISIBLE
                    buttonMoreProduct.visibility = View.VISIBLE
                    buttonMoreEscrow.visibility = View.VISIBLE
                }

                // Without a color_name, every sender name uses the fixed blue #1E67C5.
                if (color_name != null) {
                    username.setTextColor(Color.parseColor(color_name))
                    usernameStore.setTextColor(Color.parseColor(color_name))
                    usernameProduct.setTextColor(Color.parseColor(color_name))
                    usernameEscrow.setTextColor(Color.parseColor(color_name))

                } else {
                    username.setTextColor(Color.parseColor("#1E67C5"))
                    usernameStore.setTextColor(Color.parseColor("#1E67C5"))
                    usernameProduct.setTextColor(Color.parseColor("#1E67C5"))
                    usernameEscrow.setTextColor(Color.parseColor("#1E67C5"))
                }

                // Counters appear only when at least one is non-zero; 0 and 0 keep the counter
                // rows hidden.
                if (isVisibleButtonMore) {
                    if (counter_like != null && counter_dislike != null) {
                        if (counter_like != 0L || counter_dislike != 0L) {
                            layoutStatsCounter.visibility = View.VISIBLE
                            layoutStatsCounterStore.visibility = View.VISIBLE
                            layoutStatsCounterProduct.visibility = View.VISIBLE
                            layoutStatsCounterEscrow.visibility = View.VISIBLE
                            // A negative count leaves the dash set by unbindView.
                            if (counter_like!! > -1) {
                                counterLike.text = Util.amountAdapterBig(counter_like.toString())
                                counterLikeStore.text = Util.amountAdapterBig(counter_like.toString())
                                counterLikeProduct.text = Util.amountAdapterBig(counter_like.toString())
                                counterLikeEscrow.text = Util.amountAdapterBig(counter_like.toString())
                            }
                            if (counter_dislike!! > -1) {
                                counterDislike.text = Util.amountAdapterBig(counter_dislike.toString())
                                counterDislikeStore.text = Util.amountAdapterBig(counter_dislike.toString())
                                counterDislikeProduct.text = Util.amountAdapterBig(counter_dislike.toString())
                                counterDislikeEscrow.text = Util.amountAdapterBig(counter_dislike.toString())
                            }
                        }
                    }
                }
                
            } else {
                // One-to-one rows hide every name, button and counter row.
                username.visibility = View.GONE
                usernameStore.visibility = View.GONE
                usernameProduct.visibility = View.GONE
                usernameEscrow.visibility = View.GONE

                layoutUsername.visibility = View.GONE
                buttonMore.visibility = View.GONE
                layoutUsernameStore.visibility = View.GONE
                buttonMoreStore.visibility = View.GONE
                layoutUsernameProduct.visibility = View.GONE
                buttonMoreProduct.visibility = View.GONE
                layoutUsernameEscrow.visibility = View.GONE
                buttonMoreEscrow.visibility = View.GONE
            }

            // A null status or any status other than 3 draws the content; 3 draws the deleted
            // notice in the else branch.
            if (message_status_id == null || message_status_id != 3) {
                message.setTypeface(message.getTypeface(), Typeface.NORMAL)
                if (mType == 1) {
                    nonTransactionLayout.visibility = View.VISIBLE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    message.visibility = View.VISIBLE
                    image.visibility = View.GONE
                    invoiceLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                    if (messageText != null) {
                        // Newlines become <br>, then the style is converted, then the text is
                        // censored with the creator id before setHtml.
                        messageText = messageText.replace("\n", " <br> ")
                        messageText = Util.convertSpannedStyle(messageText, context)
                        messageText = SensorChatSocialUtil.checkSensored(messageText, creator_user_id)
                        this@apply.message.setHtml(messageText!!)
                        linkClickable(this@apply.message)

                        // Same three preview cases as initUiMe, starting fetchMetatagYou instead.
                        if(!Util.isTextEmpty(this@AdapterMessageChatSocialGeneral.linkMeta)) {
                            if(!isDataFetched) {
                                this@AdapterMessageChatSocialGeneral.linkMeta = SensorChatSocialUtil.checkSensored(this@AdapterMessageChatSocialGeneral.linkMeta, creator_user_id)
                                fetchMetatagYou(this@AdapterMessageChatSocialGeneral.linkMeta!!)
                            } else{
                                if(!Util.isTextEmpty(title_metatag)) {
                                    layoutMetadata.visibility = View.VISIBLE
                                    Util.loadRoundedImage(context, image_metatag + "", photoMeta, 4, 1, image_metatag + "")
                                    titleMeta.text = title_metatag
                                    descMeta.text = desc_metatag
                                    this@apply.linkMeta.text = url_metatag
                                }
                            }
                        }
                    }
                } else if (mType == 3) {
                    // File bubble, with the same fields as in initUiMe.
                    nonTransactionLayout.visibility = View.VISIBLE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                    message.visibility = View.GONE

                    layoutFile.visibility = View.VISIBLE
                    formatFile.text = fileType
                    this@apply.fileSize.text = this@AdapterMessageChatSocialGeneral.fileSize
                    fileName.text = SensorChatSocialUtil.checkSensored(message_text, creator_user_id)

                } else if (mType == 2) {
                    // Photo bubble; a null photo falls back to the file block as in initUiMe.
                    nonTransactionLayout.visibility = View.VISIBLE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                    message.visibility = View.GONE
                    invoiceLayout.visibility = View.GONE

                    if (photo != null) {
                        image.visibility = View.VISIBLE
                        layoutFile.visibility = View.GONE
                        // Photos here are loaded through Util.loadRoundedImage, while initUiMe
                        // uses Util.loadImage.
                        Util.loadRoundedImage(context, Constants.IMG_URL + photo, image, 4, 1, message_date + "")
                    } else {
                        image.visibility = View.GONE
                        layoutFile.visibility = View.VISIBLE
                        formatFile.text = fileType
                        this@apply.fileSize.text = this@AdapterMessageChatSocialGeneral.fileSize
                        fileName.text = SensorChatSocialUtil.checkSensored(message_text, creator_user_id)
                    }

                    // In group rows, a sender name longer than 30 characters widens the image to
                    // MATCH_PARENT.
                    if (isGroup) {
                        if (username.text.toString().length > 30) image.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                } else if (mType == 4) {
                    nonTransactionLayout.visibility = View.VISIBLE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                    message.visibility = View.GONE
                    image.visibility = View.VISIBLE
                    invoiceLayout.visibility = View.GONE

                    // Same latitude:longitude split as initUiMe.
                    val location = message_text?.split(":")
                    if (location != null) {
                        val latitude = location[0]!!
                        val longitude = location[1]!!
                        // Zoom 20 here, against 17 in layoutMe and in the reply thumbnails.
                        var img_url = Constants.GOOGLE_PLACE_API + "staticmap?center=" + latitude + "%2c%20" + longitude +
                                "&markers=color:red%7C" + latitude + "," + longitude +
                                "&zoom=20&size=500x400&scale=2&key=" + Util.getTmpString()
                        Util.loadImage(context, img_url, image, 1, "")
                        if (isGroup) {
                            if (username.text.toString().length > 30) image.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    } else nonTransactionLayout.visibility = View.GONE

                } else if (mType == 6) {
                    // Product card with the same pricing rules as initUiMe, collected into prices
                    // before priceProduct is set.
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE

                    try {
                        if (responseProduct != null) {
                            transactionLayout.visibility = View.VISIBLE
                            var title_product = responseProduct!!.title
                            var photo_product: ResponseProductPhoto? = responseProduct!!.photo

                            // Title censored without a user id, as in initUiMe.
                            nameProduct.text = SensorChatSocialUtil.checkSensored(title_product)

                            var prices: String
                            // Wholesale: the same zero-means-unset range rules as initUiMe.
                            if(responseProduct!!.product_type_id!= null && responseProduct!!.product_type_id == 2){
                                labelGrosir.visibility = View.VISIBLE
                                val unit = responseProduct!!.unit?.name
                                val price = responseProduct!!.price!!.toLong()
                                val alt_price = responseProduct!!.alt_price!!.toLong()

                                if (price != 0L) {
                                    if (alt_price != 0L) {
                                        prices = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + price) + " - " + Util.amountAdapterBig("" + alt_price) + "/" + unit
                                    } else {
                                        prices = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + price) + "/" + unit
                                    }
                                } else {
                                    if (alt_price != 0L) {
                                        prices = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + alt_price) + "/" + unit
                                    } else {
                                        prices = context!!.getString(R.string.text_idr) + " - /" + unit
                                    }
                                }

                            } else{
                                labelGrosir.visibility = View.GONE
                                // A null discount throws here and the catch hides the card.
                                val discountValue = responseProduct!!.discount!!
                                val strikeThrough = discountValue > 0
                                var priceAmt = context!!.getString(R.string.text_idr) + Util.amountAdapterBig(responseProduct!!.price)
                                var unit = if(responseProduct!!.unit != null) " /" + responseProduct!!.unit!!.name else ""
                                var packetText: String
                                var overlyPriceText: String
                                // Packet products multiply price by min_purchase (null or "0" keep
                                // 1), as in initUiMe.
                                val isPacketProduct = responseProduct!!.packet != null && responseProduct!!.packet == 1
                                var qtyPerPacket = "1"
                                if (isPacketProduct) {
                                    if (responseProduct!!.min_purchase != null && !responseProduct!!.min_purchase.equals("0"))
                                        qtyPerPacket = responseProduct!!.min_purchase!!
                                    var priceDec: BigDecimal = BigDecimal(responseProduct!!.price)
                                    var qtyDec: BigDecimal = BigDecimal(qtyPerPacket)
                                    var totalPrice = priceDec.multiply(qtyDec)
                                    priceAmt = context!!.getString(R.string.text_idr) + Util.amountAdapterBig(totalPrice.toString())

                                    if(responseProduct!!.unit != null)
                                        unit = " / " + Util.amountAdapterBig(qtyPerPacket) + " " + responseProduct!!.unit!!.name
                                    else unit = ""

                                    // packetText is the unit suffix reused after the
                                    // struck-through normal price; overlyPriceText is what
                                    // priceProduct finally shows.
                                    packetText = unit + ""
                                    overlyPriceText = priceAmt + packetText

                                } else {
                                    packetText = unit + ""
                                    overlyPriceText = priceAmt + unit
                                }

                                if (strikeThrough) {
                                    prices = overlyPriceText

                                    // The normal price is scaled by the packet size so both prices
                                    // refer to one packet.
                                    var priceDec: String? = responseProduct!!.normal_price
                                    if (isPacketProduct) {
                                        var priceDec2: BigDecimal = BigDecimal(priceDec)
                                        var qtyDec: BigDecimal = BigDecimal(qtyPerPacket)
                                        priceDec2 = priceDec2.multiply(qtyDec)
                                        priceDec = priceDec2.toString()
                                    }

                                    priceNormal.visibility = View.VISIBLE
                                    discount.visibility = View.VISIBLE
                                    discount.text = "Diskon  " + Util.getNominal(responseProduct!!.discount!!.toInt().toString()) + "%"
                                    // The normal price here starts with Rp. and ends with the unit
                                    // suffix.
                                    priceNormal.text = "Rp. " + Util.amountAdapterBig(priceDec) + packetText
                                    priceNormal.setPaintFlags(priceNormal.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

                                } else {
                                    prices = overlyPriceText
                                    priceNormal.visibility = View.GONE
                                    discount.visibility = View.GONE
                                }
                            }

                            priceProduct.text = prices
                            photoProduct.visibility = View.VISIBLE

                            var url = ""
                            var updated_at = ""
                            // Without a photo, the loader receives IMG_URL and an empty cache
                            // argument.
                            if (photo_product != null) {
                                url = photo_product.url + ""
                                updated_at = photo_product.updated_at + ""
                            }

                            Util.loadRoundedImage(context, Constants.IMG_URL + url, photoProduct, 4, 1, updated_at)
                        }
                    } catch (e: Exception) {
                        nonTransactionLayout.visibility = View.GONE
                        transactionLayout.visibility = View.GONE
                        storeLayout.visibility = View.GONE
                        layoutEscrow.visibility = View.GONE
                    }

                } else if (mType == 9) {
                    // Request card with the same zero-means-unset price rules as initUiMe.
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE

                    try {
                        if (request != null) {
                            transactionLayout.visibility = View.VISIBLE
                            layoutDemandBuyer.visibility = View.VISIBLE

                            var title_demand = request!!.title
                            nameProduct.text = SensorChatSocialUtil.checkSensored(title_demand)

                            // !! throws on a null price, and the catch hides the card.
                            var start_price = request!!.start_price!!
                            var end_price = request!!.end_price!!

                            var prices: String
                            if (start_price != 0L) {
                                if (end_price != 0L) {
                                    prices = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig(start_price.toString() + "") + " - " + Util.amountAdapterBig(end_price.toString() + "")
                                } else {
                                    prices = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig(start_price.toString() + "")
                                }
                            } else {
                                if (end_price != 0L) {
                                    prices = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig(end_price.toString() + "")
                                } else {
                                    prices = context!!.getString(R.string.text_idr) + " - "
                                }
                            }

                            priceProduct.text = prices

                            var url = ""
                            var updated_at = ""
                            if (request!!.photo != null) {
                                url = request!!.photo!!.url + ""
                                updated_at = request!!.photo!!.updated_at + ""
                            }
                            photoProduct.visibility = View.VISIBLE
                            Util.loadRoundedImage(context, Constants.IMG_URL + url, photoProduct, 4, 1, updated_at)
                        }
                    } catch (e: Exception) {
                        nonTransactionLayout.visibility = View.GONE
                        transactionLayout.visibility = View.GONE
                        storeLayout.visibility = View.GONE
                        layoutEscrow.visibility = View.GONE
                    }

                } else if (mType == 8) {
                    // Store card; store_type id 1 hides the badge row as in initUiMe.
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                    if (store != null) {
                        storeLayout.visibility = View.VISIBLE
                        storePhoto.visibility = View.VISIBLE
                        Util.loadRoundedImage(context, Constants.IMG_URL + store?.photo?.url, storePhoto, 4, 1, store?.photo?.updated_at + "")

                        if (store!!.store_type != null) {
                            // A null id or any id other than 1 shows the type name and the badge.
                            if (store!!.store_type?.id != null && store!!.store_type?.id!! == 1) {
                                storeInfo.visibility = View.GONE

                            } else {
                                storeInfo.visibility = View.VISIBLE
                                storeType.text = store?.store_type?.name
                                Util.loadCircleImage(context, Constants.IMG_URL + store?.store_type?.image, storeBadge, "")
                            }

                        } else{
                            storeInfo.visibility = View.GONE
                        }

                        storeName.text = SensorChatSocialUtil.checkSensored(store?.name)
                        storeDesc.text = SensorChatSocialUtil.checkSensored(store?.description)
                    }

                } else if (mType == 14) {
                    // Shipping card; the price parts are hidden and the route line is shown.
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                    try {
                        if (demand_shipping != null) {
                            transactionLayout.visibility = View.VISIBLE
                            // Unlike initUiMe, the wholesale label is not hidden here and keeps
                            // whatever state the view had.
                            priceProduct.visibility = View.GONE
                            discount.visibility = View.GONE
                            priceNormal.visibility = View.GONE
                            nameProduct.text = SensorChatSocialUtil.checkSensored(demand_shipping?.product_name)

                            var url = ""
                            var updated_at = ""
                            if (demand_shipping!!.shipping_photo != null) {
                                url = demand_shipping!!.shipping_photo!!.url + ""
                                updated_at = demand_shipping!!.shipping_photo!!.updated_at + ""
                            }

                            photoProduct.visibility = View.VISIBLE
                            Util.loadRoundedImage(context, Constants.IMG_URL + url, photoProduct, 4, 1, updated_at)

                            // let runs only for a non-null name, so a missing regency stays null
                            // and is concatenated as the text null.
                            var origin = demand_shipping?.regency?.name?.let { data ->
                                var mData = data
                                if (!Util.isTextEmpty(data)) mData = mData.replace("Kabupaten", "Kab.")
                                mData
                            }

                            var destination = demand_shipping?.d_regency?.name?.let { data ->
                                var mData = data
                                if (!Util.isTextEmpty(data)) mData = mData.replace("Kabupaten", "Kab.")
                                mData
                            }

                            // The route is built as origin, arrow and destination spans, each
                            // colored with the grey_dark resource value.
                            var orig: String = "<span style='color:" + context!!.resources.getColor(R.color.grey_dark) + "'>" + origin + "</span>"
                            var dest: String = "<span style='color:" + context!!.resources.getColor(R.color.grey_dark) + "'>" + destination + "</span>"
                            var arrow: String = "<span style='color:" + context!!.resources.getColor(R.color.grey_dark) + "'>&#10132</span>"
                            var format: String = orig + " " + arrow + " " + dest

                            demandShippingLocation.text = Util.loadHtmlView(format, demandShippingLocation)
                            layoutDemandShippingLocation.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        nonTransactionLayout.visibility = View.GONE
                        transactionLayout.visibility = View.GONE
                        storeLayout.visibility = View.GONE
                        layoutEscrow.visibility = View.GONE
                    }

                } else if (mType == 10) {
                    // Negotiation bubble: it also stores the ids and buyer flag that the accept
                    // and reject buttons send.
                    nonTransactionLayout.visibility = View.VISIBLE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE

                    message.visibility = View.VISIBLE
                    image.visibility = View.GONE
                    invoiceLayout.visibility = View.GONE

                    try {
                        if (escrow_negotiation != null) {
                            // Stored here because the button listeners read these fields, not
                            // escrow_negotiation.
                            escrow_negotiation_id = escrow_negotiation!!.id

                            val seller_name = htmlText(escrow_negotiation!!.seller?.name)
                            val buyer_name = htmlText(escrow_negotiation!!.buyer?.name)
                            escrow_negotiation_buyer_id = escrow_negotiation!!.buyer?.id
                            escrow_negotiation_buyer_id = escrow_negotiation!!.buyer?.id
                            // A null is_buyer counts as buyer here, since null != 0.
                            isBuyer = escrow_negotiation!!.is_buyer != 0

                            // When login_user_id is 1, creator_user_id takes its place when
                            // deciding which party is the other user.
                            other_user = if (login_user_id == 1L) {
                                if (escrow_negotiation!!.buyer_id == creator_user_id)
                                    escrow_negotiation!!.seller?.name
                                else
                                    escrow_negotiation!!.buyer?.name
                            } else {
                                if (escrow_negotiation!!.buyer_id == login_user_id)
                                    escrow_negotiation!!.seller?.name
                                else
                                    escrow_negotiation!!.buyer?.name
                            }

                            var fee = "Rp -"
                            var price = "Rp -"
                            var quantity = "-"

                            // The fee is only computed when a price is set; any failure keeps the remaining defaults
                            try {
                                if (escrow_negotiation!!.price != null) {
                                    price = Util.amountAdapterBig(escrow_negotiation!!.price.toString())

                                    if (escrow_negotiation!!.escrow_fee != null) {
                                        var maximum: Long = 0
                                        if (escrow_negotiation!!.escrow_fee!!.maximum != null)
                                            maximum = escrow_negotiation!!.escrow_fee!!.maximum!!

                                        var minimum: Long = 0
                                        if (escrow_negotiation!!.escrow_fee!!.minimum != null)
                                            minimum = escrow_negotiation!!.escrow_fee!!.minimum!!

                                        val fee_percent = escrow_negotiation!!.escrow_fee!!.fee!!
                                        val price = escrow_negotiation!!.price!!
                                        // Fee percent times price over 100, truncated: 2 percent
                                        // of 1500000 is 30000. The result is then clamped to the
                                        // minimum and maximum as in initUiMe.
                                        val fees = (fee_percent * price / 100).toLong()

                                        // With maximum 20000, that 30000 would be shown as 20000;
                                        // with a null maximum only the minimum applies.
                                        if (escrow_negotiation!!.escrow_fee!!.maximum == null || fees < maximum) {
                                            fee = if (fees < minimum) {
                                                Util.amountAdapterBig(minimum.toString())
                                            } else {
                                                Util.amountAdapterBig(fees.toString())
                                            }
                                        } else {
                                            fee = Util.amountAdapterBig(maximum.toString())
                                        }
                                    }
                                }

                                // The quantity shares the try with the fee, so a fee failure also
                                // leaves the quantity as a dash.
                                if (escrow_negotiation!!.quantity != null)
                                    quantity = Util.amountAdapterBig(escrow_negotiation!!.quantity.toString())
                            } catch (e: Exception) {
                            }

                            // A null is_buyer keeps the purchase wording; otherwise a non-zero
                            // value means purchase and 0 means sale.
                            var currentUserIsBuyer = true
                            if (escrow_negotiation!!.is_buyer != null) {
                                currentUserIsBuyer = escrow_negotiation!!.is_buyer != 0
                            }

                            // The names were escaped when they were read, so they go straight into
                            // the <b> tags.
                            if (currentUserIsBuyer) {
                                val text = "<b>" + buyer_name + "</b> akan membeli <b>" + htmlText(escrow_negotiation!!.product_name) + "</b> dari <b>" +
                                        seller_name + "</b> sebanyak <b>" + quantity + " " + htmlText(escrow_negotiation!!.unit?.name) + "</b> dengan " +
                                        "total nilai pembelian sebesar <b>Rp" + price + "</b>. Biaya transaksi sebesar <b>Rp" + fee +
                                        "</b> akan dikenakan kepada <b>" + seller_name + "</b>. Segala biaya yang lain (jika ada) telah " +
                                        "disepakati sebelumnya oleh kedua belah pihak."

                                escrow_text = text
                                this@apply.message.setHtml(text)
                                Util.setLineHeight(context, 25, this@apply.message)
                            } else {
                                // Sale wording, with the same price, quantity and fee values.
                                val text = "<b>" + seller_name + "</b> akan menjual <b>" + htmlText(escrow_negotiation!!.product_name) + "</b> kepada <b>" +
                                        buyer_name + "</b> sebanyak <b>" + quantity + " " + htmlText(escrow_negotiation!!.unit?.name) +
                                        "</b> dengan total nilai penjualan sebesar <b>Rp" + price + "</b>. Biaya transaksi sebesar <b>Rp" +
                                        fee + "</b> akan dikenakan kepada <b>" + seller_name +
                                        "</b>. Segala biaya yang lain (jika ada) telah disepakati sebelumnya oleh kedua belah pihak."

                                escrow_text = text
                                this@apply.message.setHtml(text)

                                Util.setLineHeight(context, 25, this@apply.message)
                            }

                            if (escrow_negotiation!!.status != null) {
                                when (escrow_negotiation!!.status!!) {
                                    2 -> {

                                    }
                                    3 -> {

                                    }
                                    else -> {

                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        nonTransactionLayout.visibility = View.GONE
                        transactionLayout.visibility = View.GONE
                        storeLayout.visibility = View.GONE
                        layoutEscrow.visibility = View.GONE
                    }
                } else if (mType == 12) {
                    // Same fixed announcement as initUiMe, split across the four escrow views with
                    // the join-payment button.
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.VISIBLE

                    message.visibility = View.GONE
                    image.visibility = View.GONE
                    invoiceLayout.visibility = View.GONE

                    // Same announcement text as in initUiMe, written with Unicode escapes.
                    var txt = "Halo Teman Ixdanex,\n\nBawa transaksi kamu ke level berikutnya \uD83D\uDE80\n"
                    var ntxt = txt.replace("\n", " <br> ")

                    var txt2 = "transaksi di Ixdanex menjadi lebih aman, dan kamu tidak perlu khawatir lagi tentang <b>Pembeli yang tidak bayar</b> atau <b>Penjual yang tidak mengirim barang</b>\n\nDan jangan lupa, untuk memperkuat ekosistem ini, tetaplah berkomunikasi di Ixdanex! Bersama-sama kita akan terus tumbuh\uD83C\uDF31\uD83D\uDE80\n\nTerima kasih sudah menjadi bagian dari komunitas Ixdanex yang luar biasa! \uD83D\uDCAA\uD83C\uDF1F\n\nSalam sukses,\nTim Ixdanex"
                    var ntxt2 = txt2.replace("\n", " <br> ")

                    messageEscrow.visibility = View.VISIBLE
                    messageEscrow2.visibility = View.VISIBLE
                    messageEscrow3.visibility = View.VISIBLE
                    messageEscrow4.visibility = View.VISIBLE
                    messageEscrow.setHtml(ntxt)
                    messageEscrow2.setHtml("Dengan fitur ")
                    messageEscrow3.setHtml(", ")
                    messageEscrow4.setHtml(ntxt2)
                    buttonJoinPayment.visibility = View.VISIBLE

                } else if (mType == 13) {
                    // Type 13 shows message_text as HTML in the first escrow view only.
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    message.visibility = View.GONE
                    image.visibility = View.GONE
                    invoiceLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.VISIBLE

                    messageEscrow.visibility = View.VISIBLE
                    // A null message_text appears as the word null because of the string
                    // concatenation.
                    messageEscrow.setHtml("" + message_text)
                    messageEscrow2.visibility = View.GONE
                    buttonJoinPayment.visibility = View.GONE
                    messageEscrow3.visibility = View.GONE
                    messageEscrow4.visibility = View.GONE

                } else {
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                }

                // The reply strip, built only for messages that are not deleted.
                if (parent != null) {
                    layoutReply.visibility = View.VISIBLE
                    iconReply.visibility = View.GONE

                    // Both branches post the same line-height call of 20 once layout is done; no
                    // markup is appended on this side.
                    if (!isGroup) {
                        if (mType == 1) if (parent!!.message_type_id != null) {
                            try {
                                this@apply.message.post { Util.setLineHeight(context, 20, this@apply.message) }
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        if (mType == 1) if (parent!!.message_type_id != null) {
                            try {
                                this@apply.message.post { Util.setLineHeight(context, 20, this@apply.message) }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // The own-reply label and the receiver_name_reply fallback work as in
                    // initUiMe.
                    if (login_user_id == parent!!.user_id) nameReply.text = "Kamu" else nameReply.text = receiver_name_reply

                    if (color_name_reply != null) {
                        nameReply.setTextColor(Color.parseColor(color_name_reply))
                        separatorLeft.getBackground().setColorFilter(Color.parseColor(color_name_reply), PorterDuff.Mode.SRC_IN)
                    }

                    // Same per-type summaries as initUiMe, except that request replies use a
                    // different label and some icons are tinted.
                    when (parent!!.message_type_id) {
                        1 -> {
                            val reply_text = Util.convertSpannedStyle(parent?.content, context, true)
                            // The reply text is censored with the parent's author id.
                            this@apply.descriptionReply.setText(SensorChatSocialUtil.checkSensored(reply_text, parent!!.user_id))

                            iconReply.visibility = View.GONE
                            imageReply.visibility = View.GONE

                        }

                        2 -> {
                            descriptionReply.text = "Foto"
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_placeholder_image)
                            imageReply.visibility = View.VISIBLE
                            // Thumbnails load with parent.updated_at as the last argument; a null
                            // parent value becomes the text null.
                            Util.loadImage(context, Constants.IMG_URL + parent?.url, imageReply, 1, parent?.updated_at + "")
                        }

                        3 -> {
                            // File summary: content, a dot and file_type.
                            descriptionReply.text = parent?.content + "." + parent?.file_type
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_file_list)
                            imageReply.visibility = View.GONE
                        }

                        4 -> {
                            descriptionReply.text = "Lokasi"
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_location)
                            imageReply.visibility = View.VISIBLE

                            // Same latitude:longitude split as the location bubble, with zoom 17.
                            val location = parent?.content?.split(":")
                            if (location != null) {
                                val latitude = location[0]!!
                                val longitude = location[1]!!
                                var img_url = Constants.GOOGLE_PLACE_API + "staticmap?center=" + latitude + "%2c%20" + longitude +
                                        "&markers=color:red%7C" + latitude + "," + longitude +
                                        "&zoom=17&size=500x400&scale=2&key=" + Util.getTmpString()

                                Util.loadImage(context, img_url, imageReply, 1, "")
                            } else imageReply.visibility = View.GONE

                        }

                        6 -> {
                            descriptionReply.text = "Produk"
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_search_product)
                            // Product, request, store and negotiation icons are tinted with the
                            // grey_dark resource color.
                            iconReply.setColorFilter(context!!.resources.getColor(R.color.grey_dark))
                            imageReply.visibility = View.VISIBLE
                            Util.loadImage(context, Constants.IMG_URL + parent?.product?.photo?.url, imageReply, 1, parent?.product?.photo?.updated_at + "")
                        }

                        9 -> {
                            descriptionReply.text = "Permintaan Beli"
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_search_product)
                            iconReply.setColorFilter(context!!.resources.getColor(R.color.grey_dark))
                            imageReply.visibility = View.VISIBLE
                            Util.loadImage(context, Constants.IMG_URL + parent?.request?.photo?.url, imageReply, 1, parent?.request?.photo?.updated_at + "")
                        }

                        8 -> {
                            descriptionReply.text = "Kios"
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_store2)
                            iconReply.setColorFilter(context!!.resources.getColor(R.color.grey_dark))
                            imageReply.visibility = View.VISIBLE
                            Util.loadImage(context, Constants.IMG_URL + parent?.store?.photo?.url, imageReply, 1, parent?.store?.photo?.updated_at + "")
                        }

                        10 -> {
                            descriptionReply.text = "Negosiasi"
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_wallet2)
                            iconReply.setColorFilter(context!!.resources.getColor(R.color.grey_dark))
                            imageReply.visibility = View.GONE
                        }

                        // Announcement replies drop the bold tags.
                        12 -> {
                            val content = parent?.content
                            descriptionReply.text = content?.replace("<b>", "")?.replace("</b>", "")
                            iconReply.visibility = View.GONE
                            imageReply.visibility = View.GONE
                        }

                        14 -> {
                            descriptionReply.text = "Jasa Pengiriman"
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_map)
                            imageReply.visibility = View.VISIBLE
                            Util.loadImage(context, Constants.IMG_URL + parent?.escrow_shipping?.shipping_photo?.url, imageReply, 1, parent?.escrow_shipping?.shipping_photo?.updated_at + "")
                        }
                    }
                }

            } else {
                // Deleted notice: the content blocks and the reply strip are skipped entirely.
                nonTransactionLayout.visibility = View.VISIBLE
                transactionLayout.visibility = View.GONE
                storeLayout.visibility = View.GONE
                layoutEscrow.visibility = View.GONE
                iconDeleted.visibility = View.VISIBLE
                message.visibility = View.VISIBLE
                message.text = "Pesan ini telah dihapus"
                // Italic is added to the current typeface; the content path resets it to NORMAL on
                // the next bind.
                message.setTypeface(this.message.getTypeface(), Typeface.ITALIC)
            }

            // Logs isVisibleButtonMore and the processed message text at error level on every
            // bind.
            Log.e("CheckWidth", " => " + isVisibleButtonMore + " " + messageText)
        }
    }

    /**
     * Overload for non-String values; String arguments resolve to the String? overload, with the
     * same result.
     */
    private fun htmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())

    /**
     * Width rule for layoutYou: fewer than 2 laid-out lines give the text container 250dp,
     * converted by Util.convertDpToPx, otherwise WRAP_CONTENT. The reply strip is MATCH_PARENT
     * either way, and failures are ignored.
     */
    private fun initUiYou(binding: Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>, general: AdapterMessageChatSocialGeneral) {
        try {
            // lineCount is 0 before layout, which also selects the fixed-width branch.
            if (binding.element.message.lineCount < 2) {
                val width = Util.convertDpToPx(250, general.context)
                val parentLayoutParams = binding.element.nonTransactionLayout.layoutParams
                parentLayoutParams.width = width
                binding.element.nonTransactionLayout.layoutParams = parentLayoutParams

                val headerLayoutParams = binding.element.layoutReply.layoutParams
                headerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.element.layoutReply.layoutParams = headerLayoutParams
            } else {
                val textViewLayoutParams = binding.element.nonTransactionLayout.layoutParams
                textViewLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.element.nonTransactionLayout.layoutParams = textViewLayoutParams

                val layoutParams = binding.element.layoutReply.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.element.layoutReply.layoutParams = layoutParams
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Same body and rules as the initUiYou overload that takes a Ref.
     */
    private fun initUiYouLayout(binding: Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>, general: AdapterMessageChatSocialGeneral) {
        try {
            if (binding.element.message.lineCount < 2) {
                val width = Util.convertDpToPx(250, general.context)
                val parentLayoutParams = binding.element.nonTransactionLayout.layoutParams
                parentLayoutParams.width = width
                binding.element.nonTransactionLayout.layoutParams = parentLayoutParams

                val headerLayoutParams = binding.element.layoutReply.layoutParams
                headerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.element.layoutReply.layoutParams = headerLayoutParams
            } else {
                val textViewLayoutParams = binding.element.nonTransactionLayout.layoutParams
                textViewLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.element.nonTransactionLayout.layoutParams = textViewLayoutParams

                val layoutParams = binding.element.layoutReply.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.element.layoutReply.layoutParams = layoutParams
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Turns URLs in the message into links after setHtml, then applies the link color and removes
     * the underlines.
     */
    fun linkClickable(view: HtmlTextView) {

        // Local TransformFilter: Linkify passes each match to it, and the returned string becomes
        // the link target.
        class AdapterMessageChatSocialGeneralLinkClickableFilters : Linkify.TransformFilter {
            override fun transformUrl(match: Matcher?, url: String?): String {
                return if (url != null) {
                    // Links for which SensorChatSocialUtil.forceExternalApps is true keep the
                    // matched text. All others get the webview URL scheme, the match, three
                    // slashes and creator_user_id; a match m with creator 42 ends in m///42. A
                    // null url gives an empty target.
                    if (SensorChatSocialUtil.forceExternalApps(url)) {
                        match!!.group()
                    } else {
                        "id.ixdanex.app.webview://" + match!!.group() + "///" + creator_user_id
                    }
                } else {
                    ""
                }

            }
        }

        // No scheme prefix and no match filter are given, so every match of Util.patternUrl is
        // linked and only the transform changes the target.
        Linkify.addLinks(
            view,
            Util.patternUrl, null, null,
            AdapterMessageChatSocialGeneralLinkClickableFilters()
        )
        // The link color #1E67C5 is the same as the fallback username color; Util.stripUnderlines
        // runs afterwards.
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(view)

    }

    /**
     * Fetches Open Graph tags for link on a worker thread and fills the layoutMe preview on the
     * main thread, caching the result in the metatag fields.
     */
    fun fetchMetatagMe(link: String) {
        // Marked before the request starts, so rebinding while it runs does not start a second
        // fetch.
        isDataFetched = true

        // The closures capture the layoutMe binding as it is at call time. Later results write to
        // these views only while the row still shows this item.
        val binding = Ref.ObjectRef<ItemAdapterMessageChatSocialMeRevBinding>()
        binding.element = this@AdapterMessageChatSocialGeneral.binding.layoutMe
        // The root view is captured for the tag check in the callbacks.
        val row = this@AdapterMessageChatSocialGeneral.binding.root

        // Placeholder state: the preview is visible with an empty image, loading text in the title
        // and description, and the current link.
        binding.element.layoutMetadata.visibility = View.VISIBLE
        Util.loadRoundedImage(context, "", binding.element.photoMeta, 4, 1, "")
        binding.element.titleMeta.text = context.getString(R.string.text_loading_dot)
        binding.element.descMeta.text = context.getString(R.string.text_loading_dot)
        binding.element.linkMeta.text = linkMeta

        // These locals are written on the worker thread and read in the main-thread callback;
        // Kotlin wraps such captured vars in shared reference holders.
        var imageMetatag: String? = null
        var titleMetatag: String? = null
        var descMetatag: String? = null
        var linkMetaTag: String? = null

        // A fresh single-thread executor per fetch. Calling shutdown after submitting still lets
        // the queued task run.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        // A Handler on the main looper, so the view updates run on the UI thread.
        val handler = Handler(Looper.getMainLooper())

        executor.execute {

            // An empty link skips the request.
            if (!Util.isTextEmpty(link)) {
                try {
                    // Jsoup downloads and parses the page synchronously on the worker thread with
                    // the user agent Mozilla; network or parse errors go to the outer catch.
                    val doc = Jsoup.connect(link)
                        .userAgent("Mozilla").get()
                    // Selects meta tags whose property starts with og:; when a property appears
                    // more than once, the last value wins.
                    val ogTags = doc.select("meta[property^=og:]")
                    if (ogTags.size > 0) {
                        for ((i, ogTag) in ogTags.withIndex()) {

                            when (ogTags[i].attr("property")) {
                                "og:image" -> imageMetatag = ogTags[i].attr("content")
                                "og:title" -> titleMetatag = ogTags[i].attr("content")
                                "og:description" -> descMetatag = ogTags[i].attr("content")
                                "og:url" -> linkMetaTag = ogTags[i].attr("content")
                            }
                        }
                    }

                    // DATA FETCHED WILL BE HERE
                    handler.postDelayed ({
                        // When the row now shows another item, the views are left alone and
                        // isDataFetched is cleared, so the next bind of this item fetches again.
                        if (row.getTag(R.id.item_adapter_message_chat_social_general) !== this@AdapterMessageChatSocialGeneral) {
                            isDataFetched = false
                            return@postDelayed
                        }
                        try {
                            if (!Util.isTextEmpty(titleMetatag)) {

                                // Only a non-empty title fills the cache and shows the preview.
                                // image_metatag and url_metatag come from string templates, so a
                                // null image becomes the text null.
                                title_metatag = titleMetatag
                                desc_metatag = descMetatag
                                image_metatag = "$imageMetatag"
                                url_metatag = "$link"

                                binding.element.layoutMetadata.visibility = View.VISIBLE
                                Util.loadRoundedImage(
                                    context,
                                    "$imageMetatag",
                                    binding.element.photoMeta,
                                    4,
                                    1,
                                    "$imageMetatag"
                                )
                                binding.element.titleMeta.text = titleMetatag
                                binding.element.descMeta.text = descMetatag

                                // linkMeta becomes the requested link, while the shown link
                                // prefers og:url; both options are censored with the creator id.
                                this@AdapterMessageChatSocialGeneral.linkMeta = link

                                if (linkMetaTag != null) {
                                    val linkMetadata = SensorChatSocialUtil.checkSensored(
                                        "" + linkMetaTag,
                                        creator_user_id
                                    )

                                    binding.element.linkMeta.text = linkMetadata
                                    url_metatag = linkMetadata

                                } else {
                                    val linkMetadata = SensorChatSocialUtil.checkSensored(
                                        "" + link,
                                        creator_user_id
                                    )

                                    binding.element.linkMeta.text = linkMetadata
                                    url_metatag = linkMetadata
                                }
                            } else {
                                // No title hides the preview. isDataFetched stays true and
                                // title_metatag stays empty, so later binds show nothing and do
                                // not fetch again.
                                try {
                                    Handler(Looper.getMainLooper()).post(Runnable {
                                        binding.element.layoutMetadata.visibility = View.GONE
                                    })
                                } catch (e: Exception) {}
                            }
                        } catch (e: Exception) {
                            try {
                                Handler(Looper.getMainLooper()).post(Runnable {
                                    binding.element.layoutMetadata.visibility = View.GONE
                                })
                            } catch (e: Exception) {}
                        }
                    }, 0)
                } catch (e1: Exception) {
                    // Failures leave the cache empty and isDataFetched true, just as a page
                    // without a title does.
                    try {
                        Handler(Looper.getMainLooper()).post(Runnable {
                            if (row.getTag(R.id.item_adapter_message_chat_social_general) === this@AdapterMessageChatSocialGeneral) binding.element.layoutMetadata.visibility = View.GONE
                        })
                    } catch (e: Exception) {}
                }
            }
        }
        // The executor accepts no further tasks; the fetch already submitted still runs to the
        // end.
        executor.shutdown()
    }

    /**
     * Same flow as fetchMetatagMe on layoutYou: the flag is set, the placeholders are shown, the
     * og tags are read on a worker thread and the results are written through the main looper.
     */
    fun fetchMetatagYou(link: String) {
        isDataFetched = true

        // The layoutYou binding is captured at call time, and the callbacks write to it.
        val binding = Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>()
        binding.element = this@AdapterMessageChatSocialGeneral.binding.layoutYou

        binding.element.layoutMetadata.visibility = View.VISIBLE
        Util.loadRoundedImage(context, "", binding.element.photoMeta, 4, 1, "")
        binding.element.titleMeta.text = context.getString(R.string.text_loading_dot)
        binding.element.descMeta.text = context.getString(R.string.text_loading_dot)
        binding.element.linkMeta.text = linkMeta

        var imageMetatag: String? = null
        var titleMetatag: String? = null
        var descMetatag: String? = null
        var linkMetaTag: String? = null

        // A fresh single-thread executor and a main-looper handler, as in fetchMetatagMe.
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        executor.execute {

            if (!Util.isTextEmpty(link)) {
                try {
                    val doc = Jsoup.connect(link)
                        .userAgent("Mozilla").get()
                    val ogTags = doc.select("meta[property^=og:]")
                    if (ogTags.size > 0) {
                        for ((i, ogTag) in ogTags.withIndex()) {

                            when (ogTags[i].attr("property")) {
                                "og:image" -> imageMetatag = ogTags[i].attr("content")
                                "og:title" -> titleMetatag = ogTags[i].attr("content")
                                "og:description" -> descMetatag = ogTags[i].attr("content")
                                "og:url" -> linkMetaTag = ogTags[i].attr("content")
                            }
                        }
                    }

                    // DATA FETCHED WILL BE HERE
                    handler.postDelayed ({
                        // The callback fills the cache and the layoutYou preview when a title was
                        // found, and otherwise hides it.
                        try {
                            if (!Util.isTextEmpty(titleMetatag)) {

                                title_metatag = titleMetatag
                                desc_metatag = descMetatag
                                image_metatag = "$imageMetatag"
                                url_metatag = "$link"

                                binding.element.layoutMetadata.visibility = View.VISIBLE
                                Util.loadRoundedImage(
                                    context,
                                    "$imageMetatag",
                                    binding.element.photoMeta,
                                    4,
                                    1,
                                    "$imageMetatag"
                                )
                                binding.element.titleMeta.text = titleMetatag
                                binding.element.descMeta.text = descMetatag

                                this@AdapterMessageChatSocialGeneral.linkMeta = link

                                // The og:url value wins over the requested link for the shown
                                // text; both options are censored with the creator id.
                                if (linkMetaTag != null) {
                                    val linkMetadata = SensorChatSocialUtil.checkSensored(
                                        "" + linkMetaTag,
                                        creator_user_id
                                    )

                                    binding.element.linkMeta.text = linkMetadata
                                    url_metatag = linkMetadata

                                } else {
                                    val linkMetadata = SensorChatSocialUtil.checkSensored(
                                        "" + link,
                                        creator_user_id
                                    )

                                    binding.element.linkMeta.text = linkMetadata
                                    url_metatag = linkMetadata
                                }
                            } else {
                                // A missing title hides the preview and leaves isDataFetched true.
                                try {
                                    Handler(Looper.getMainLooper()).post(Runnable {
                                        binding.element.layoutMetadata.visibility = View.GONE
                                    })
                                } catch (e: Exception) {}
                            }
                        } catch (e: Exception) {
                            try {
                                Handler(Looper.getMainLooper()).post(Runnable {
                                    binding.element.layoutMetadata.visibility = View.GONE
                                })
                            } catch (e: Exception) {}
                        }
                    }, 0)
                } catch (e1: Exception) {
                    // Request or parse failures hide the preview.
                    try {
                        Handler(Looper.getMainLooper()).post(Runnable {
                            binding.element.layoutMetadata.visibility = View.GONE
                        })
                    } catch (e1: Exception) {}
                }
            }
        }
    }

    // Fills the link preview of a received message, or hides it when no title was found.
    private fun applyMetatagYou(
        title: Ref.ObjectRef<String?>,
        general: AdapterMessageChatSocialGeneral,
        desc: Ref.ObjectRef<String?>,
        image: Ref.ObjectRef<String?>,
        link: String,
        binding: Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>,
        url: Ref.ObjectRef<String?>
    ) {
        // Takes the fetched values through Ref holders; only a non-empty title fills the cache
        // fields of general and the preview views.
        try {
            // An empty or null title goes to the hiding branch, so a page without og:title never
            // shows a preview.
            if (!Util.isTextEmpty(title.element)) {
                general.title_metatag = title.element
                general.desc_metatag = desc.element
                general.image_metatag = "" + image.element
                general.url_metatag = "" + link

                binding.element.layoutMetadata.visibility = View.VISIBLE
                Util.loadRoundedImage(general.context, "" + image.element, binding.element.photoMeta, 4, 1, "" + image.element)
                binding.element.titleMeta.text = title.element
                binding.element.descMeta.text = desc.element
                general.linkMeta = link

                // url.element wins when it is non-null. also returns it, so the run block runs
                // only for null and falls back to the requested link; both are censored with
                // general.creator_user_id.
                url.element?.also {
                    val finalUrl = SensorChatSocialUtil.checkSensored(it, general.creator_user_id)
                    binding.element.linkMeta.text = finalUrl
                    general.url_metatag = finalUrl
                } ?: kotlin.run {
                    val finalUrl = SensorChatSocialUtil.checkSensored(link, general.creator_user_id)
                    binding.element.linkMeta.text = finalUrl
                    general.url_metatag = finalUrl
                }

            } else {
                // Hiding is posted to the main looper, so this also works when called from a
                // worker thread.
                try {
                    Handler(Looper.getMainLooper()).post {
                        binding.element.layoutMetadata.visibility = View.GONE
                    }
                } catch (e: Exception) {

                }
            }

        } catch (e: Exception) {
            // Any failure while filling the preview also hides it.
            try {
                Handler(Looper.getMainLooper()).post {
                    binding.element.layoutMetadata.visibility = View.GONE
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Hides the preview immediately, so it must be called on the main thread.
     */
    private fun hideYouMetadata(binding: Ref.ObjectRef<ItemAdapterMessageChatSocialYouRevBinding>) {
        binding.element.layoutMetadata.visibility = View.GONE
    }

    fun setColorTemporaryGeneral(status: Boolean) {
        try {
            isColorTemporary = status

            // true animates the row into the highlight color, and false animates it back to the
            // normal grey.
            if (status) {
                val startColor: Int = context.resources.getColor(R.color.grey_marketplace)
                val endColor: Int = context.resources.getColor(R.color.colorPrimaryTransparent4)

                // ArgbEvaluator blends each color channel separately between the two resource
                // colors.
                val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
                // 200 ms into the highlight, 500 ms back out.
                colorAnimation.duration = 200 // milliseconds

                // Each frame writes to binding.root, the row this item was last bound to; an
                // exception in a frame is ignored.
                colorAnimation.addUpdateListener { animator ->
                    try {
                        binding.root.setBackgroundColor(animator.animatedValue as Int)
                    } catch (e: Exception) {}
                }

                colorAnimation.start()
            } else {
                val startColor: Int = context.resources.getColor(R.color.colorPrimaryTransparent4)
                val endColor: Int = context.resources.getColor(R.color.grey_marketplace)

                val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
                colorAnimation.duration = 500 // milliseconds

                colorAnimation.addUpdateListener { animator ->
                    try {
                        binding.root.setBackgroundColor(animator.animatedValue as Int)
                    } catch (e: Exception) {}
                }

                colorAnimation.start()
            }
        } catch (e: Exception) { }
    }

    /**
     * Switches an already bound row to the deleted notice without a full rebind.
     */
    fun setDeletedMessageGeneral() {
        // Stored first so that any later bind redraws the notice through initUiMe or initUiYou.
        message_status_id = 3

        if (isMe) {
            binding.layoutMe.nonTransactionLayout.visibility = View.VISIBLE
            binding.layoutMe.layoutFile.visibility = View.GONE
            binding.layoutMe.image.visibility = View.GONE
            // The reply strip is hidden as well, matching what a full bind shows for status 3.
            binding.layoutMe.layoutReply.visibility = View.GONE
            binding.layoutMe.transactionLayout.visibility = View.GONE
            binding.layoutMe.storeLayout.visibility = View.GONE
            binding.layoutMe.iconDeleted.visibility = View.VISIBLE
            binding.layoutMe.message.visibility = View.VISIBLE
            binding.layoutMe.message.text = "Kamu telah menghapus pesan ini"
            binding.layoutMe.message.setTypeface(binding.layoutMe.message.typeface, Typeface.ITALIC)
            binding.layoutMe.checkRead.visibility = View.GONE
            binding.layoutMe.checkSend.visibility = View.GONE

        } else {
            // layoutYou gets its own notice text and italic style, as in initUiYou.
            binding.layoutYou.nonTransactionLayout.visibility = View.VISIBLE
            binding.layoutYou.layoutFile.visibility = View.GONE
            binding.layoutYou.image.visibility = View.GONE
            binding.layoutYou.layoutReply.visibility = View.GONE
            binding.layoutYou.transactionLayout.visibility = View.GONE
            binding.layoutYou.storeLayout.visibility = View.GONE
            binding.layoutYou.iconDeleted.visibility = View.VISIBLE
            binding.layoutYou.message.visibility = View.VISIBLE
            binding.layoutYou.message.text = "Pesan ini telah dihapus"
            binding.layoutYou.message.setTypeface(binding.layoutYou.message.typeface, Typeface.ITALIC)
        }
    }

    /**
     * Stores the flag so initUI can reapply it after recycling, then colors the row at once.
     */
    fun setLongClickGeneral(status: Boolean) {
        this.isLongClick = status
        if (status) {
            // colorPrimaryTransparent4 is the same end color that setColorTemporaryGeneral
            // animates to.
            binding.root.setBackgroundColor(context.resources.getColor(R.color.colorPrimaryTransparent4))
        } else {
            binding.root.setBackgroundColor(context.resources.getColor(R.color.grey_marketplace))
        }
    }

    /**
     * Handles anchor taps in the layoutMe message; only mention links open a profile.
     */
    fun setListenerMe() {
        binding.layoutMe.message.setOnClickATagListener { widget, spannedText, href ->
            try {
                if (href != null) {
                    // The prefix is stripped before the contains check. For example,
                    // "user_ixdanex:budi" opens the profile with username "budi", while hrefs
                    // without the marker open nothing.
                    val username = href.replace("user_ixdanex:", "")
                    if (href.contains("user_ixdanex")) {
                        val intent = Intent(context, DetailUserActivity::class.java)
                        intent.putExtra("username", username)
                        context.startActivity(intent)
                        // The event name groupchat_mentionClick is sent with an empty Bundle, and
                        // only when Constants.IS_PRODUCTION is true.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(context, bundle, "groupchat_mentionClick")
                        }
                    }
                }
            } catch (e: Exception) {

            }
            // Returning true reports every tap as handled to HtmlTextView.
            true
        }
    }

    fun setListenerYou() {
        // Same mention handling for the layoutYou message.
        binding.layoutYou.message.setOnClickATagListener { widget, spannedText, href ->
            try {
                if (href != null) {
                    val username = href.replace("user_ixdanex:", "")
                    if (href.contains("user_ixdanex")) {
                        val intent = Intent(context, DetailUserActivity::class.java)
                        intent.putExtra("username", username)
                        context.startActivity(intent)

                        // Reported only in production builds, as in setListenerMe.
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(context, bundle, "groupchat_mentionClick")
                        }
                    }
                }
            } catch (e: Exception) {

            }
            true
        }

        // Accept reports the negotiation through the callback; nothing in this class changes the
        // row after the tap.
        binding.layoutYou.buttonAccept.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    // The payload is the negotiation id, a colon and the buyer flag, for example
                    // 57:true. Both values come from the last initUiYou call on a type 10 row.
                    adapterCallbackInterface!!.onMethodCallback("accept_escrow", id, "${escrow_negotiation_id}:${isBuyer}")
                }
            }
        })

        binding.layoutYou.buttonReject.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    // Reject sends only the negotiation id, without the buyer flag.
                    adapterCallbackInterface!!.onMethodCallback("reject_escrow", id, "${escrow_negotiation_id}")
                }
            }
        })
    }

    /**
     * Left empty: click handling lives in setListenerMe and setListenerYou, which initUI calls
     * first.
     */
    override fun setListener() { }

    /**
     * Updates the counters of a bound layoutYou row after the fact, for example when like counts
     * change.
     */
    fun setStatsCounter(
        like: Long? = null,
        dislike: Long? = null
    ) {
        try {
            // Only group rows with more buttons are updated; null arguments leave both the stored
            // counts and the views unchanged.
            if (isVisibleButtonMore && like != null && dislike != null) {
                this.counter_like = like
                this.counter_dislike = dislike

                // 0 and 0 leave the visibility as it was. For example, 3 and 0 show the rows with
                // 3 and 0.
                if (!(like == 0L && dislike == 0L)) {
                    binding.layoutYou.layoutStatsCounter.visibility = View.VISIBLE
                    binding.layoutYou.layoutStatsCounterStore.visibility = View.VISIBLE
                    binding.layoutYou.layoutStatsCounterProduct.visibility = View.VISIBLE
                    binding.layoutYou.layoutStatsCounterEscrow.visibility = View.VISIBLE

                    // A negative count leaves the previous text in place.
                    if (counter_like!! > -1) {
                        binding.layoutYou.counterLike.text = Util.amountAdapterBig(counter_like.toString())
                        binding.layoutYou.counterLikeStore.text = Util.amountAdapterBig(counter_like.toString())
                        binding.layoutYou.counterLikeProduct.text = Util.amountAdapterBig(counter_like.toString())
                        binding.layoutYou.counterLikeEscrow.text = Util.amountAdapterBig(counter_like.toString())
                    }

                    if (counter_dislike!! > -1) {
                        binding.layoutYou.counterDislike.text = Util.amountAdapterBig(counter_dislike.toString())
                        binding.layoutYou.counterDislikeStore.text = Util.amountAdapterBig(counter_dislike.toString())
                        binding.layoutYou.counterDislikeProduct.text = Util.amountAdapterBig(counter_dislike.toString())
                        binding.layoutYou.counterDislikeEscrow.text = Util.amountAdapterBig(counter_dislike.toString())
                    }
                }

            }
        } catch (e: Exception) {

        }
    }

    /**
     * The layout id serves as the FastAdapter view type and, in bindView, as the tag key that
     * fetchMetatagMe checks.
     */
    override val type: Int get() {
        return R.id.item_adapter_message_chat_social_general
    }
}
