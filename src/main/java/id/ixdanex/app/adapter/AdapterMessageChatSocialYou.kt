/*
 * Renders one chat message row as a FastAdapter binding item, in either a one-to-one or a group
 * chat (isGroup). The caller fills the public fields before binding. Each bind runs initConfig,
 * initUI and setListener in that order. initUI picks one panel from typeMessage (text, photo,
 * file, map, product, store, buy request, escrow detail, fixed notice or escrow message), then
 * builds and sizes a reply block from parent. Escrow state is shown through pendingEscrow,
 * acceptEscrow and rejectEscrow, and accept or reject taps go to AdapterCallbackInterface. Text
 * messages get clickable links and a link preview that is fetched off the main thread once per
 * item.
 */
package id.ixdanex.app.adapter

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialYouBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

import java.math.BigDecimal
import java.util.concurrent.Executors

import org.jsoup.Jsoup
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

/**
 * Every field below is plain mutable state that initUI reads, so it must be set before the item is
 * bound. context supplies resources, image loading and activity starts. adapterCallbackInterface
 * may be null; then the escrow button taps and the scroll requests from onTouch are skipped
 * without any other effect.
 */
class AdapterMessageChatSocialYou(var context: Context, var adapterCallbackInterface: AdapterCallbackInterface?) : AbstractBindingItem<ItemAdapterMessageChatSocialYouBinding>(), InitializerUi, View.OnTouchListener {
    /**
     * Assigned at the start of each bindView and read by every other method. setLongClick,
     * setColorTemporary, setDeletedMessage, the escrow sub-panel methods and fetchMetatag
     * therefore need at least one bind first. Only setLongClick catches the resulting exception.
     */
    lateinit var binding: ItemAdapterMessageChatSocialYouBinding
    /**
     * Passed unchanged as the second argument of the accept_escrow and reject_escrow callbacks.
     */
    var id: Long? = null

    /**
     * Passed to SensorChatSocialUtil.checkSensored for message text, file names and link previews,
     * and appended to in-app link URLs by linkClickable. When login_user_id equals 1 it is also
     * compared with the escrow buyer to find the counterpart.
     */
    var creator_user_id: Long? = null
    /**
     * Compared against 1 in several places to choose between two ways of showing escrow content.
     * It is also compared against parent.user_id to decide whether the reply header shows the
     * fixed name "Kamu".
     */
    var login_user_id: Long? = null
    /**
     * What this holds depends on typeMessage: rich text, a file name, or two values joined by ":"
     * for a map. For text messages initUI overwrites this field with the processed HTML, so the
     * reply-width checks later in the same pass measure the processed string, not the original.
     */
    var messageText: String? = null
    /**
     * Converted from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF3 for all four time labels. For
     * photo messages it is also passed as the last argument of the image loader.
     */
    var messageDate: String? = null

    /**
     * Selects the panel in initUI. Null, or any value other than 1 to 10, 12 or 13, falls through
     * to the branch that hides the four top-level panels.
     */
    var typeMessage: Int? = null
    /**
     * Only the value 3 matters: it switches initUI to the deleted placeholder and skips the reply
     * block. setDeletedMessage writes 3 so that a later rebind keeps showing that state.
     */
    var message_status_id: Int? = null

    var isSeller: Boolean = false
    /**
     * Recomputed from escrow_negotiation.is_buyer in the typeMessage 10 branch and sent after the
     * colon in the accept_escrow payload.
     */
    var isBuyer: Boolean = false

    var product: Product? = null
    /**
     * Feeds the typeMessage 6 product card. A null value leaves the card hidden. A missing price,
     * alt_price or discount throws inside that branch's try, which hides the panels instead of
     * showing a partial card.
     */
    var responseProduct: ResponseProduct? = null
    var transaction: ResponseTransaction? = null
    /**
     * Feeds the typeMessage 9 buy-request card. start_price and end_price must both be non-null,
     * or the catch hides the card.
     */
    var request: DetailDemandProduct? = null
    /**
     * The replied-to message. When it is non-null, initUI shows layoutReply with a label, icon and
     * thumbnail chosen from parent.message_type_id, then sets its width from the lengths of
     * several texts.
     */
    var parent: ReplyMessageSocial? = null

    /**
     * fileType and fileSize are shown as given in the file row, next to the sensored messageText
     * used as the file name.
     */
    var fileType: String? = null
    var fileSize: String? = null
    /**
     * For typeMessage 2 a non-null value is a path appended to Constants.IMG_URL and shown as the
     * image; null shows the file row instead.
     */
    var photo: String? = null

    /**
     * Counterpart name, computed in the typeMessage 10 branch just before pendingEscrow,
     * acceptEscrow or rejectEscrow runs. Those methods read it for their status lines, so it must
     * be set before they are called.
     */
    var other_user: String? = null


    /**
     * Negotiation data read by the typeMessage 10 detail card and the typeMessage 13 pay button.
     * Its status picks both the pay-button label and the escrow sub-panel that is shown.
     */
    var escrow_negotiation: EscrowNegotiation? = null


    /**
     * Copied from escrow_negotiation.id during the typeMessage 10 bind and sent by the accept and
     * reject buttons. If it was never set, toString makes the payload start with the text null.
     */
    var escrow_negotiation_id: Long? = null
    /**
     * Copied from the negotiation's buyer during the typeMessage 10 bind.
     */
    var escrow_negotiation_buyer_id: Long? = null


    /**
     * Offset between the view position and the raw touch point, taken on ACTION_DOWN. Adding it to
     * later raw coordinates makes the view keep its spot under the finger instead of jumping to
     * the touch point.
     */
    var xDelta = 0f
    var yDelta = 0f
    /**
     * Resting position of the dragged view, captured on ACTION_DOWN only while it still holds 0f.
     * Moves never go left of temp_X, and releases animate back to it.
     */
    var temp_X = 0f
    var temp_Y = 0f
    /**
     * Target position computed on each ACTION_MOVE; only newX is applied to the view.
     */
    var newX = 0f
    var newY = 0f
    /**
     * Touch phase marker: 0 after ACTION_DOWN, 2 after ACTION_MOVE, 1 after release or cancel. It
     * starts at 3, which matches none of these. ACTION_UP reads it to tell a tap (0) from a drag.
     */
    var lastAction = 3

    /**
     * Feeds the typeMessage 8 store card; null leaves all top-level panels hidden.
     */
    var store: Store? = null
    /**
     * When true, initUI shows a sender name on every layout, and reply sizing switches to rules
     * that also consider the length of that name.
     */
    var isGroup: Boolean = false

    /**
     * Sender name shown in all four username labels when isGroup is true.
     */
    var receiver_name: String? = null
    /**
     * Reply header name, used whenever the replied-to message's user_id differs from
     * login_user_id.
     */
    var receiver_name_reply: String? = null
    /**
     * Parsed with Color.parseColor, so it must be a colour string that method accepts, such as
     * #RRGGBB. Null falls back to the fixed blue that linkClickable also uses.
     */
    var color_name: String? = null
    /**
     * Tints the reply name and its separator. When null, both keep whatever colour they already
     * have.
     */
    var color_name_reply: String? = null
    /**
     * Link whose preview is fetched. It is sensored just before the fetch and set to the fetched
     * link once a title is found.
     */
    var linkMeta: String? = null
    var username_social: String? = null
    /**
     * Set before the request starts, so rebinding the same item never starts a second fetch, even
     * if the first one failed.
     */
    var isDataFetched = false
    var escrow_text: String? = null
    var src: String? = null

    /**
     * FastAdapter uses this id as the view type, so every item of this class shares recycled
     * bindings of this one layout.
     */
    override val type: Int
        get() = R.id.item_adapter_message_chat_social_you

    /**
     * The binding is stored first because initUI and setListener read the field. Tagging
     * layoutMetadata with this item lets a late link-preview result check whether the view still
     * belongs to this item.
     */
    override fun bindView(binding: ItemAdapterMessageChatSocialYouBinding, payloads: List<Any>) {
        this.binding = binding
        binding.layoutMetadata.tag = this
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Inflated without attaching to parent; the list attaches the row itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMessageChatSocialYouBinding {
        return ItemAdapterMessageChatSocialYouBinding.inflate(inflater, parent, false)
    }

    /**
     * Required by InitializerUi. It is empty here, but bindView still calls it before initUI.
     */
    override fun initConfig() {
    }

    override fun initUI() {
        // The same formatted date goes to all four time views because only one of the layouts
        // holding them is visible at a time.
        val date = Util.convertDate(messageDate, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF3)
        binding.time.text = date
        binding.time2.text = date
        binding.timeStore.text = date
        binding.timeEscrow.text = date

        // In groups every layout's username label is shown and coloured. Outside groups all four
        // are hidden, which also clears names left on a reused view by an earlier group binding.
        if (isGroup) {
            binding.username.visibility = View.VISIBLE
            binding.usernameStore.visibility = View.VISIBLE
            binding.usernameProduct.visibility = View.VISIBLE
            binding.usernameEscrow.visibility = View.VISIBLE

            binding.username.text = (receiver_name)
            binding.usernameStore.text = (receiver_name)
            binding.usernameProduct.text = (receiver_name)
            binding.usernameEscrow.text = (receiver_name)

            // All four labels share one colour, so a group sender looks the same whichever panel
            // the message uses.
            if (color_name != null) {
                binding.username.setTextColor(Color.parseColor(color_name))
                binding.usernameStore.setTextColor(Color.parseColor(color_name))
                binding.usernameProduct.setTextColor(Color.parseColor(color_name))
                binding.usernameEscrow.setTextColor(Color.parseColor(color_name))
            } else {
                binding.username.setTextColor(Color.parseColor("#1E67C5"))
                binding.usernameStore.setTextColor(Color.parseColor("#1E67C5"))
                binding.usernameProduct.setTextColor(Color.parseColor("#1E67C5"))
                binding.usernameEscrow.setTextColor(Color.parseColor("#1E67C5"))
            }
        } else {
            binding.username.visibility = View.GONE
            binding.usernameStore.visibility = View.GONE
            binding.usernameProduct.visibility = View.GONE
            binding.usernameEscrow.visibility = View.GONE
        }

        // Null, or any status other than 3, renders the message normally; status 3 goes to the
        // deleted placeholder in the final else.
        if (message_status_id == null || message_status_id != 3) {
            binding.iconDeleted.visibility = View.GONE
            // Resets to normal style because the deleted branch and setDeletedMessage make this
            // same TextView italic, and a reused view can still carry that style.
            binding.message.setTypeface(Typeface.create(binding.message.typeface, Typeface.NORMAL))

            // Each nested test passes only when typeMessage differs from one value, so each
            // level's else handles exactly that value. The mapping is: 1 text, 2 photo or file, 3
            // file, 4 map, 5 and 7 nothing, 6 product, 8 store, 9 buy request, 10 escrow detail,
            // 12 fixed notice, 13 escrow message. Any other value, or null, reaches the innermost
            // block.
            if (typeMessage == null || typeMessage != 1) {
                if (typeMessage == null || typeMessage != 2) {
                    if (typeMessage == null || typeMessage != 3) {
                        if (typeMessage == null || typeMessage != 4) {
                            if (typeMessage == null || typeMessage != 5) {
                                if (typeMessage == null || typeMessage != 6) {
                                    if (typeMessage == null || typeMessage != 7) {
                                        if (typeMessage == null || typeMessage != 8) {
                                            if (typeMessage == null || typeMessage != 9) {
                                                if (typeMessage == null || typeMessage != 10) {
                                                    if (typeMessage == null || typeMessage != 12) {
                                                        if (typeMessage == null || typeMessage != 13) {
                                                            // Fallback for null and unlisted types. It hides the
                                                            // four top-level panels and leaves the inner views
                                                            // of nonTransactionLayout as they were.
                                                            binding.nonTransactionLayout.visibility = View.GONE
                                                            binding.transactionLayout.visibility = View.GONE
                                                            binding.storeLayout.visibility = View.GONE
                                                            binding.layoutEscrow.visibility = View.GONE
                                                        } else {
                                                            // typeMessage 13: the escrow layout with messageText
                                                            // rendered as HTML and an optional pay button. The
                                                            // second and third escrow text lines, used by the
                                                            // notice type, are hidden.
                                                            binding.nonTransactionLayout.visibility = View.GONE
                                                            binding.transactionLayout.visibility = View.GONE
                                                            binding.storeLayout.visibility = View.GONE
                                                            binding.message.visibility = View.GONE
                                                            binding.image.visibility = View.GONE
                                                            binding.invoiceLayout.visibility = View.GONE

                                                            binding.layoutEscrow.visibility = View.VISIBLE
                                                            // The button starts hidden; only the status checks
                                                            // below can show it.
                                                            binding.buttonPayEscrow.visibility = View.GONE

                                                            binding.messageEscrow.visibility = View.VISIBLE
                                                            // The string template turns a null messageText into
                                                            // the text null instead of failing.
                                                            binding.messageEscrow.setHtml("$messageText")

                                                            binding.messageEscrow2.visibility = View.GONE
                                                            binding.messageEscrow3.visibility = View.GONE
                                                            // The button logic runs only when login_user_id is
                                                            // null or not 1. When it equals 1 the button stays
                                                            // hidden whatever the status.
                                                            if ((login_user_id == null) || (login_user_id != 1.toLong())) {
                                                                if (escrow_negotiation != null) {
                                                                    // Rule for the buyer: status 1 shows the button with
                                                                    // its layout text, while 6 and 9 show grey labels
                                                                    // that stay enabled. Example: buyer_id 5,
                                                                    // login_user_id 5, status 9 gives the grey "Dalam
                                                                    // Proses Pengiriman" label. Any other status keeps
                                                                    // the button hidden.
                                                                    if (escrow_negotiation!!.buyer_id == login_user_id) {
                                                                        binding.buttonPayEscrow.visibility = View.GONE
                                                                        when (escrow_negotiation?.status) {
                                                                            1 -> {
                                                                                binding.buttonPayEscrow.visibility = View.VISIBLE
                                                                            }
                                                                            6 -> {
                                                                                binding.buttonPayEscrow.visibility = View.VISIBLE
                                                                                binding.buttonPayEscrow.text = "Transaksi Selesai"
                                                                                binding.buttonPayEscrow.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
                                                                            }
                                                                            9 -> {
                                                                                binding.buttonPayEscrow.visibility = View.VISIBLE
                                                                                binding.buttonPayEscrow.text = "Dalam Proses Pengiriman"
                                                                                binding.buttonPayEscrow.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
                                                                            }
                                                                        }
                                                                    } else {
                                                                        binding.buttonPayEscrow.visibility = View.GONE
                                                                        // For anyone other than the buyer, only statuses 6
                                                                        // and 9 show the button, as grey disabled labels.
                                                                        // Status 1 leaves it hidden.
                                                                        when (escrow_negotiation?.status) {
                                                                            6 -> {
                                                                                binding.buttonPayEscrow.visibility = View.VISIBLE
                                                                                binding.buttonPayEscrow.text = "Transaksi Selesai"
                                                                                binding.buttonPayEscrow.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
                                                                                binding.buttonPayEscrow.isEnabled = false
                                                                            }
                                                                            9 -> {
                                                                                binding.buttonPayEscrow.visibility = View.VISIBLE
                                                                                binding.buttonPayEscrow.text = "Pembayaran Diterima"
                                                                                binding.buttonPayEscrow.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
                                                                                binding.buttonPayEscrow.isEnabled = false
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            // Applied on every typeMessage 13 bind, whether or
                                                            // not the button was shown.
                                                            Util.setLineHeight(context, 25, binding.messageEscrow)
                                                        }
                                                    } else {
                                                        // typeMessage 12: a fixed three-part notice built in
                                                        // code; messageText is not used. Other panels and
                                                        // the message views are hidden first so only the
                                                        // escrow layout shows.
                                                        binding.nonTransactionLayout.visibility = View.GONE
                                                        binding.transactionLayout.visibility = View.GONE
                                                        binding.storeLayout.visibility = View.GONE
                                                        binding.message.visibility = View.GONE
                                                        binding.image.visibility = View.GONE
                                                        binding.invoiceLayout.visibility = View.GONE
                                                        binding.layoutEscrow.visibility = View.VISIBLE
                                                        binding.messageEscrow.visibility = View.VISIBLE
                                                        binding.messageEscrow2.visibility = View.VISIBLE
                                                        binding.messageEscrow3.visibility = View.VISIBLE

                                                        // The sentence stops mid-way because messageEscrow2
                                                        // carries the next words plus the wallet icon, and
                                                        // messageEscrow3 carries the closing line.
                                                        var text = "Salam sehat Teman Ixdanex,\n" +
                                                                "\n" +
                                                                "Demi mendukung perkembangan ekosistem ini, dan untuk keamanan serta kenyamanan bersama, semua anggota grup dimohon untuk \n\n" +
                                                                "1. Mengirimkan pesan yang sesuai dengan tema grup chat\n\n" +
                                                                "2. Tidak mengirimkan nomor WA ataupun link untuk berkomunikasi/bertransaksi di luar Ixdanex\n\n" +
                                                                "Untuk bertransaksi, "
                                                        // HTML rendering collapses raw newlines, so each
                                                        // "\n" becomes a <br>. A blank line ("\n\n")
                                                        // therefore gives two breaks.
                                                        text = text.replace("\n", " <br> ")
                                                        binding.messageEscrow.setHtml(text)
                                                        binding.messageEscrow2.setHtml("silakan klik tombol")
                                                        binding.messageEscrow3.setHtml("Terima kasih 🙏🏻\n")
                                                        // Puts the wallet drawable at the end of the middle
                                                        // line, right after "silakan klik tombol".
                                                        binding.messageEscrow2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_wallet4_25, 0)
                                                    }
                                                } else {
                                                    // typeMessage 10: the negotiation detail card inside
                                                    // nonTransactionLayout, with the plain message,
                                                    // image and invoice views hidden.
                                                    binding.nonTransactionLayout.visibility = View.VISIBLE
                                                    binding.transactionLayout.visibility = View.GONE
                                                    binding.storeLayout.visibility = View.GONE
                                                    binding.layoutEscrow.visibility = View.GONE

                                                    // Any exception while building the card lands in the
                                                    // catch below, which hides all four top-level
                                                    // panels. A malformed negotiation thus shows no card
                                                    // rather than a half-filled one.
                                                    try {
                                                        binding.nonTransactionLayout.visibility = View.VISIBLE
                                                        binding.transactionLayout.visibility = View.GONE
                                                        binding.storeLayout.visibility = View.GONE
                                                        binding.message.visibility = View.GONE
                                                        binding.image.visibility = View.GONE
                                                        binding.invoiceLayout.visibility = View.GONE

                                                        binding.layoutDetailEscrow.visibility = View.VISIBLE

                                                        // Everything below reads escrow_negotiation; with
                                                        // null, layoutDetailEscrow is shown without being
                                                        // filled.
                                                        if (escrow_negotiation != null) {
                                                            // Cached here so the accept and reject buttons,
                                                            // whose listeners are set after initUI, can send it.
                                                            escrow_negotiation_id = escrow_negotiation!!.id

                                                            val user_name_seller = escrow_negotiation!!.seller?.name
                                                            val user_name_buyer = escrow_negotiation!!.buyer?.name


                                                            escrow_negotiation_buyer_id = escrow_negotiation!!.buyer?.id

                                                            // is_buyer 0 gives false; any other value, null
                                                            // included, gives true.
                                                            isBuyer = if (escrow_negotiation!!.is_buyer == 0) false else true
                                                            // This condition holds only when login_user_id
                                                            // equals 1. Then the counterpart is found relative
                                                            // to creator_user_id; otherwise it is found relative
                                                            // to login_user_id. Whichever of buyer and seller is
                                                            // not that user becomes other_user. Example:
                                                            // login_user_id 7 and buyer_id 7 make other_user the
                                                            // seller's name.
                                                            if (!((login_user_id == null) || (login_user_id != 1.toLong()))) {
                                                                if (escrow_negotiation!!.buyer_id == creator_user_id) {
                                                                    other_user = escrow_negotiation!!.seller?.name
                                                                } else {
                                                                    other_user = escrow_negotiation!!.buyer?.name
                                                                }
                                                            } else {
                                                                if (escrow_negotiation!!.buyer_id == login_user_id) {
                                                                    other_user = escrow_negotiation!!.seller?.name
                                                                } else {
                                                                    other_user = escrow_negotiation!!.buyer?.name
                                                                }
                                                            }

                                                            // Wording follows is_buyer: 0 builds the
                                                            // seller-first sentence, anything else (including
                                                            // null) the buyer-first one. Names and product are
                                                            // wrapped in <b> and rendered through
                                                            // Util.loadHtmlView.
                                                            var subTitle = ""
                                                            if (escrow_negotiation!!.is_buyer != null && escrow_negotiation!!.is_buyer == 0) {
                                                                subTitle = "<b>" + user_name_seller + "</b>  akan menjual <b>" + escrow_negotiation?.product_name + "</b> kepada <b>" + user_name_buyer + "</b> dengan rincian sebagai berikut: "
                                                                binding.escrowProductDescription.text = Util.loadHtmlView(subTitle, binding.escrowProductDescription)
                                                            } else {
                                                                subTitle = "<b>" + user_name_buyer + "</b>  akan membeli <b>" + escrow_negotiation?.product_name + "</b> dari <b>" + user_name_seller + "</b> dengan rincian sebagai berikut: "
                                                                binding.escrowProductDescription.text = Util.loadHtmlView(subTitle, binding.escrowProductDescription)
                                                            }
                                                            // The plain product name is shown separately from
                                                            // the HTML sentence, without sensoring.
                                                            binding.escrowProductName.text = escrow_negotiation?.product_name

                                                            // Display strings start as "-", so a null value, or
                                                            // any step that throws in the try below, leaves a
                                                            // dash in that row. escrowFeeDisc starts as "0" so
                                                            // that a missing discount later counts as no
                                                            // discount.
                                                            var price = "-"
                                                            var quantity = "-"
                                                            var subPrice = "-"
                                                            var shipping = "-"
                                                            var totalPrice = "-"
                                                            var escrowFee: String = "-"
                                                            var escrowFeeDisc: String = "0"

                                                            // Each amount is formatted on its own when present.
                                                            // A failure stops the remaining steps, but values
                                                            // already formatted are kept.
                                                            try {
                                                                var totalPriceImproved: Long
                                                                if (escrow_negotiation!!.price != null) {
                                                                    price = Util.amountAdapterBig(escrow_negotiation!!.price.toString())
                                                                }
                                                                if (escrow_negotiation!!.quantity != null) {
                                                                    quantity = Util.amountAdapterBig(escrow_negotiation!!.quantity.toString())
                                                                }
                                                                if (escrow_negotiation!!.shipping_cost != null) {
                                                                    shipping = Util.amountAdapterBig(escrow_negotiation!!.shipping_cost.toString())
                                                                }
                                                                if (escrow_negotiation!!.escrow_fee_cost != null) {
                                                                    escrowFee = Util.amountAdapterBig(escrow_negotiation!!.escrow_fee_cost.toString())
                                                                }
                                                                if (escrow_negotiation!!.escrow_fee_discount != null) {
                                                                    escrowFeeDisc = Util.amountAdapterBig(escrow_negotiation!!.escrow_fee_discount.toString())
                                                                }

                                                                // Subtotal and total exist only when both price and
                                                                // quantity do. Shipping and fee are added and the
                                                                // discount subtracted, each only when present.
                                                                // Example: price 10000, quantity 3, shipping 5000,
                                                                // fee 2000, discount 500 give a subtotal of 30000
                                                                // and a total of 36500, both before amountAdapterBig
                                                                // formats them.
                                                                if (escrow_negotiation!!.price != null && escrow_negotiation!!.quantity != null) {
                                                                    subPrice = Util.amountAdapterBig((escrow_negotiation!!.price!! * escrow_negotiation!!.quantity!!).toString())
                                                                    totalPriceImproved = (escrow_negotiation!!.price!! * escrow_negotiation!!.quantity!!)
                                                                    if (escrow_negotiation!!.shipping_cost != null) {
                                                                        totalPriceImproved += escrow_negotiation!!.shipping_cost!!
                                                                    }
                                                                    if (escrow_negotiation!!.escrow_fee_cost != null) {
                                                                        totalPriceImproved += escrow_negotiation!!.escrow_fee_cost!!
                                                                    }
                                                                    if (escrow_negotiation!!.escrow_fee_discount != null) {
                                                                        totalPriceImproved -= escrow_negotiation!!.escrow_fee_discount!!
                                                                    }
                                                                    totalPrice = Util.amountAdapterBig(totalPriceImproved.toString())
                                                                }
                                                            } catch (e: Exception) {
                                                                // Do noting
                                                            }

                                                            // The price row is per unit and the amount row is
                                                            // quantity plus unit name; both append the unit name
                                                            // as given.
                                                            binding.escrowProductPrice.text = "Rp " + price + " / " + escrow_negotiation?.unit?.name
                                                            binding.escrowProductAmount.text = quantity + " " + escrow_negotiation?.unit?.name
                                                            binding.escrowProductSubPrice.text = "Rp " + subPrice
                                                            binding.escrowProductShipping.text = "Rp " + shipping
                                                            binding.escrowProductTotalPrice.text = "Rp " + totalPrice

                                                            // The fee row appears only when escrow_fee_cost
                                                            // exists. The discount row appears only when
                                                            // escrowFeeDisc no longer equals its "0" default.
                                                            // Only the case without a discount tints
                                                            // layoutTotalEscrow with blue12.
                                                            if (escrow_negotiation!!.escrow_fee_cost != null) {
                                                                binding.layoutFeeCostEscrow.visibility = View.VISIBLE
                                                                if (!(escrowFeeDisc == "0")) {
                                                                    binding.layoutDiscountFeeCostEscrow.visibility = View.VISIBLE
                                                                    binding.escrowFeeCost.text = "Rp " + escrowFee
                                                                    binding.discountEscrowFeeCost.text = "-Rp " + escrowFeeDisc
                                                                } else {
                                                                    binding.layoutDiscountFeeCostEscrow.visibility = View.GONE
                                                                    binding.escrowFeeCost.text = "Rp " + escrowFee
                                                                    binding.layoutTotalEscrow.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue12))
                                                                }
                                                            } else {
                                                                binding.layoutFeeCostEscrow.visibility = View.GONE
                                                            }

                                                            // Statuses 0, 1 and 2 pick the pending, accepted or
                                                            // rejected sub-panel. Any other status, or null,
                                                            // leaves those sub-panels as a previous binding left
                                                            // them.
                                                            if (!(escrow_negotiation!!.status == null)) {
                                                                when (escrow_negotiation!!.status) {
                                                                    0 -> {
                                                                        pendingEscrow()
                                                                    }
                                                                    1 -> {
                                                                        acceptEscrow()
                                                                    }
                                                                    2 -> {
                                                                        rejectEscrow()
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        // Fallback for any exception in the detail card.
                                                        binding.nonTransactionLayout.visibility = View.GONE
                                                        binding.transactionLayout.visibility = View.GONE
                                                        binding.storeLayout.visibility = View.GONE
                                                        binding.layoutEscrow.visibility = View.GONE
                                                    }
                                                }
                                            } else {
                                                // typeMessage 9: the buy-request card, shown inside
                                                // transactionLayout together with layoutDemandBuyer.
                                                binding.nonTransactionLayout.visibility = View.GONE
                                                binding.transactionLayout.visibility = View.GONE
                                                binding.storeLayout.visibility = View.GONE
                                                binding.layoutEscrow.visibility = View.GONE

                                                try {
                                                    // A null request leaves every top-level panel
                                                    // hidden.
                                                    if (request != null) {
                                                        binding.transactionLayout.visibility = View.VISIBLE
                                                        binding.layoutDemandBuyer.visibility = View.VISIBLE
                                                        binding.nameProduct.text = SensorChatSocialUtil.checkSensored(request?.title)

                                                        // Both bounds are required; a null bound throws, and
                                                        // the catch hides the panels.
                                                        val start_price = request!!.start_price!!.toLong()
                                                        val end_price = request!!.end_price!!.toLong()
                                                        // Both bounds non-zero give a range; one non-zero
                                                        // bound gives that single value; both zero give a
                                                        // dash. Example: start 50000 and end 0 show only the
                                                        // formatted 50000 after the text_idr prefix.
                                                        if (start_price != 0.toLong()) {
                                                            if (end_price != 0.toLong()) {
                                                                binding.priceProduct.text = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + start_price) + " - " + Util.amountAdapterBig("" + end_price)
                                                            } else {
                                                                binding.priceProduct.text = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + start_price)
                                                            }
                                                        } else {
                                                            if (end_price != 0.toLong()) {
                                                                binding.priceProduct.text = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + end_price)
                                                            } else {
                                                                binding.priceProduct.text = context!!.getString(R.string.text_idr) + " - "
                                                            }
                                                        }

                                                        // Photo and timestamp stay empty when the request
                                                        // has no photo.
                                                        var photo = ""
                                                        var updated_at = ""
                                                        if (request!!.photo != null) {
                                                            photo = request!!.photo?.url + ""
                                                            updated_at = request!!.photo?.updated_at + ""
                                                        }

                                                        // IMG_URL is prefixed even when no photo path
                                                        // exists, so the loader then receives the base URL
                                                        // alone.
                                                        photo = Constants.IMG_URL + photo
                                                        Util.loadRoundedImage(context, photo, binding.photoProduct, 4, 1, updated_at)
                                                    }
                                                } catch (e: Exception) {
                                                    binding.nonTransactionLayout.visibility = View.GONE
                                                    binding.transactionLayout.visibility = View.GONE
                                                    binding.storeLayout.visibility = View.GONE
                                                }
                                            }
                                        } else {
                                            // typeMessage 8: the store card. With a null store
                                            // every top-level panel stays hidden.
                                            binding.nonTransactionLayout.visibility = View.GONE
                                            binding.transactionLayout.visibility = View.GONE
                                            binding.storeLayout.visibility = View.GONE
                                            binding.layoutEscrow.visibility = View.GONE
                                            if (store != null) {
                                                binding.storeLayout.visibility = View.VISIBLE
                                                // The photo's updated_at goes to the loader as text;
                                                // if it is null, the concatenation turns it into the
                                                // word null.
                                                Util.loadRoundedImage(context, Constants.IMG_URL + store?.photo?.url, binding.storePhoto, 4, 1, store?.photo?.updated_at + "")
                                                if (store!!.store_type != null) {
                                                    // store_type id 1 hides the type badge row; any
                                                    // other id shows the type name and loads its badge
                                                    // image. A missing store_type also hides the row.
                                                    val isITPack = if (store?.store_type != null && store?.store_type?.id != null && store?.store_type?.id!! == 1) true else false
                                                    if (isITPack) {
                                                        binding.storeInfo.visibility = View.GONE
                                                    } else {
                                                        binding.storeInfo.visibility = View.VISIBLE
                                                        binding.storeType.text = store?.store_type?.name
                                                        Util.loadCircleImage(context, Constants.IMG_URL + store?.store_type?.image, binding.storeBadge, "")
                                                    }
                                                } else {
                                                    binding.storeInfo.visibility = View.GONE
                                                }

                                                // Store name and description go through the
                                                // single-argument checkSensored, with no user id.
                                                binding.storeName.text = SensorChatSocialUtil.checkSensored(store?.name)
                                                binding.storeDesc.text = SensorChatSocialUtil.checkSensored(store?.description)

                                            }
                                        }
                                    } else {
                                        // typeMessage 7 shows none of the panels.
                                        binding.nonTransactionLayout.visibility = View.GONE
                                        binding.transactionLayout.visibility = View.GONE
                                        binding.storeLayout.visibility = View.GONE
                                        binding.layoutEscrow.visibility = View.GONE
                                    }
                                } else {
                                    // typeMessage 6: the product card in transactionLayout. Any
                                    // exception inside the try hides the panels through its catch.
                                    binding.nonTransactionLayout.visibility = View.GONE
                                    binding.transactionLayout.visibility = View.GONE
                                    binding.storeLayout.visibility = View.GONE
                                    binding.layoutEscrow.visibility = View.GONE

                                    try {
                                        if (responseProduct != null) {
                                            binding.transactionLayout.visibility = View.VISIBLE
                                            binding.nameProduct.text = SensorChatSocialUtil.checkSensored(responseProduct?.title)

                                            // product_type_id 2 shows labelGrosir and a price
                                            // range made from price and alt_price, each followed
                                            // by "/" and the unit name. Both prices must be
                                            // non-null, or the catch hides the card.
                                            val product_type_id = if (responseProduct?.product_type_id != null && responseProduct?.product_type_id!! == 2) true else false
                                            if (product_type_id) {
                                                binding.labelGrosir.visibility = View.VISIBLE
                                                val unit = responseProduct?.unit?.name
                                                // The same zero rules as the buy-request card apply:
                                                // two non-zero values give a range, one gives a
                                                // single value, none gives a dash.
                                                val start_price = responseProduct?.price!!.toLong()
                                                val end_price = responseProduct?.alt_price!!.toLong()
                                                if (start_price != 0.toLong()) {
                                                    if (end_price != 0.toLong()) {
                                                        binding.priceProduct.text = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + start_price) + " - " + Util.amountAdapterBig("" + end_price) + "/" + unit
                                                    } else {
                                                        binding.priceProduct.text = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + start_price) + "/" + unit
                                                    }
                                                } else {
                                                    if (end_price != 0.toLong()) {
                                                        binding.priceProduct.text = context!!.getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + end_price) + "/" + unit
                                                    } else {
                                                        binding.priceProduct.text = context!!.getString(R.string.text_idr) + " - " + "/" + unit
                                                    }
                                                }
                                            } else {
                                                binding.labelGrosir.visibility = View.GONE
                                                // A null discount throws here, so every product
                                                // outside the product_type_id 2 case must carry a
                                                // discount value.
                                                val isDiscount = (responseProduct?.discount!! > 0)
                                                var nominal = context!!.getString(R.string.text_idr) + Util.amountAdapterBig(responseProduct?.price)
                                                // Default unit suffix is " /" plus the unit name, or
                                                // empty when the product has no unit.
                                                var unit = if (responseProduct?.unit != null) " /" + responseProduct!!.unit?.name else ""
                                                // packet 1 switches to bundle pricing: the shown
                                                // price and unit cover min_purchase items rather
                                                // than one.
                                                val isITPack = if (responseProduct?.packet != null && responseProduct?.packet!! == 1) true else false

                                                if (isITPack) {
                                                    // min_purchase is a string; null or "0" is treated
                                                    // as "1". Example: price 2500 with min_purchase "12"
                                                    // gives 30000 before formatting, and the unit
                                                    // becomes " / " plus the formatted 12 and the unit
                                                    // name.
                                                    val min_purchase = if (responseProduct?.min_purchase != null && responseProduct?.min_purchase != "0") responseProduct?.min_purchase!! else "1"
                                                    val price = BigDecimal(responseProduct?.price.toString()).multiply(BigDecimal(min_purchase.toString()))
                                                    nominal = context!!.getString(R.string.text_idr) + Util.amountAdapterBig(price.toString())
                                                    unit = if (responseProduct?.unit != null) " / " + Util.amountAdapterBig(min_purchase.toString()) + " " + responseProduct!!.unit?.name else ""
                                                }

                                                // A discount shows the normal price struck through
                                                // and a "Diskon" label. For packets the normal price
                                                // is scaled by the same min_purchase, so both
                                                // figures describe the same quantity.
                                                if (isDiscount) {
                                                    var nominal_normal = responseProduct?.normal_price
                                                    if (isITPack) {
                                                        val min_purchase = if (responseProduct?.min_purchase != null && responseProduct?.min_purchase != "0") responseProduct?.min_purchase!! else "1"
                                                        nominal_normal = BigDecimal(nominal_normal.toString()).multiply(BigDecimal(min_purchase.toString())).toString()
                                                    }
                                                    nominal += unit
                                                    binding.priceNormal.visibility = View.VISIBLE
                                                    binding.discount.visibility = View.VISIBLE
                                                    // The discount is truncated to an Int before
                                                    // formatting, then followed by "%".
                                                    binding.discount.text = "Diskon  " + Util.getNominal(responseProduct!!.discount!!.toInt().toString()) + "%"
                                                    binding.priceNormal.text = "Rp. " + Util.amountAdapterBig(nominal_normal) + unit
                                                    // OR keeps any flags the TextView already has while
                                                    // adding strike-through.
                                                    binding.priceNormal.setPaintFlags(binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                                                } else {
                                                    nominal += unit
                                                    binding.priceNormal.visibility = View.GONE
                                                    binding.discount.visibility = View.GONE
                                                }
                                                // Both branches have appended the unit suffix to
                                                // nominal by this point.
                                                binding.priceProduct.text = nominal
                                            }

                                            // Same photo handling as the buy-request card.
                                            var photo = ""
                                            var updated_at = ""
                                            if (responseProduct?.photo != null) {
                                                photo = responseProduct?.photo?.url + ""
                                                updated_at = responseProduct?.photo?.updated_at + ""
                                            }

                                            photo = Constants.IMG_URL + photo
                                            Util.loadRoundedImage(context, photo, binding.photoProduct, 4, 1, updated_at)


                                        }
                                    } catch (e: Exception) {
                                        // Hides three panels; layoutEscrow was already hidden
                                        // before the try.
                                        binding.nonTransactionLayout.visibility = View.GONE
                                        binding.transactionLayout.visibility = View.GONE
                                        binding.storeLayout.visibility = View.GONE
                                    }
                                }
                            } else {
                                // typeMessage 5 shows none of the panels.
                                binding.nonTransactionLayout.visibility = View.GONE
                                binding.transactionLayout.visibility = View.GONE
                                binding.storeLayout.visibility = View.GONE
                                binding.layoutEscrow.visibility = View.GONE
                            }
                        } else {
                            // typeMessage 4: a static map image inside nonTransactionLayout.
                            binding.nonTransactionLayout.visibility = View.VISIBLE
                            binding.transactionLayout.visibility = View.GONE
                            binding.storeLayout.visibility = View.GONE
                            binding.layoutEscrow.visibility = View.GONE

                            binding.message.visibility = View.GONE
                            binding.image.visibility = View.VISIBLE
                            binding.invoiceLayout.visibility = View.GONE

                            // In String.format each "%%" becomes a literal "%", leaving four %s
                            // slots: two for the centre and two for the marker. This map uses zoom
                            // 20; the reply thumbnail uses 17. The key parameter is taken from
                            // Util.getTmpString().
                            val MAP_SOURCE_URL = Constants.GOOGLE_PLACE_API + "staticmap?center=%s%%2c%%20%s&markers=color:red%%7C%s,%s&zoom=20&size=500x400&scale=2&key=" + Util.getTmpString()

                            // messageText is split at ":"; the first part fills the first and
                            // third slots and the second part fills the second and fourth.
                            // Example: "A:B" puts both the centre and the marker at A and B. Parts
                            // after the second are ignored.
                            if (messageText?.split(":") != null) {
                                val mSplitMsg: Array<String> = messageText!!.split(":").toTypedArray()
                                val getSplitMsgArrIndex0 = mSplitMsg[0]
                                val getSplitMsgArrIndex1 = mSplitMsg[1]
                                val src = String.format(MAP_SOURCE_URL, getSplitMsgArrIndex0, getSplitMsgArrIndex1, getSplitMsgArrIndex0, getSplitMsgArrIndex1)
                                Util.loadImage(context, src, binding.image, 1, "")

                                if (isGroup) {
                                    // In groups, a sender name over 30 characters makes the image
                                    // match_parent (-1) wide so the bubble is not narrower than
                                    // the name above it.
                                    if ((binding.username.text.length > 30)) {
                                        val layoutParams = binding.image.getLayoutParams()
                                        layoutParams.width = -1
                                    }
                                }
                            } else {
                                binding.nonTransactionLayout.visibility = View.GONE
                            }
                        }
                    } else {
                        // typeMessage 3: a file row with type, size and sensored file name; the
                        // plain message view is hidden.
                        binding.nonTransactionLayout.visibility = View.VISIBLE
                        binding.transactionLayout.visibility = View.GONE
                        binding.storeLayout.visibility = View.GONE
                        binding.layoutEscrow.visibility = View.GONE

                        binding.message.visibility = View.GONE
                        binding.layoutFile.visibility = View.VISIBLE

                        binding.formatFile.text = fileType
                        binding.fileSize.text = fileSize
                        // This is the two-argument checkSensored, which also receives
                        // creator_user_id.
                        binding.fileName.text = SensorChatSocialUtil.checkSensored(messageText, creator_user_id)
                    }
                } else {
                    // typeMessage 2: an image when photo is set, otherwise the same file row as
                    // type 3.
                    binding.nonTransactionLayout.visibility = View.VISIBLE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE

                    binding.message.visibility = View.GONE
                    binding.invoiceLayout.visibility = View.GONE


                    if (photo != null) {
                        binding.image.visibility = View.VISIBLE
                        binding.layoutFile.visibility = View.GONE
                        // messageDate, not a photo timestamp, is passed as the loader's last
                        // argument here.
                        Util.loadRoundedImage(context, Constants.IMG_URL + photo, binding.image, 4, 1, "" + messageDate)
                    } else {
                        binding.image.visibility = View.GONE
                        binding.layoutFile.visibility = View.VISIBLE

                        binding.formatFile.text = fileType
                        binding.fileSize.text = fileSize
                        binding.fileName.text = SensorChatSocialUtil.checkSensored(messageText, creator_user_id)
                    }

                    // Same group-width rule as the map image: a sender name over 30 characters
                    // widens the image to match_parent.
                    if (isGroup) {
                        if ((binding.username.text.length > 30)) {
                            val layoutParams = binding.image.getLayoutParams()
                            layoutParams.width = -1
                        }
                    }
                }
            } else {
                // typeMessage 1: the plain text message, rendered as HTML in binding.message.
                binding.nonTransactionLayout.visibility = View.VISIBLE
                binding.transactionLayout.visibility = View.GONE
                binding.storeLayout.visibility = View.GONE
                binding.layoutEscrow.visibility = View.GONE

                binding.message.visibility = View.VISIBLE
                binding.image.visibility = View.GONE
                binding.invoiceLayout.visibility = View.GONE
                binding.layoutFile.visibility = View.GONE

                // Runs only for non-null text. Newlines become <br>, the text goes through
                // convertSpannedStyle and sensoring, and the field is overwritten with the result.
                // A later bind of the same item therefore runs the chain again on already
                // processed text.
                messageText?.let { text ->
                    messageText = text.replace("\n", " <br> ")
                    messageText = Util.convertSpannedStyle(messageText, context)
                    messageText = SensorChatSocialUtil.checkSensored(messageText, creator_user_id)
                    binding.message.setHtml(messageText!!)

                    // Must run after setHtml because Linkify adds its link spans to the text the
                    // view currently holds.
                    linkClickable(binding.message)

                    // The preview is started at most once per item and only when linkMeta has
                    // text. The sensored value is stored back into linkMeta before it is passed
                    // on.
                    if (!Util.isTextEmpty(linkMeta) && !isDataFetched) {
                        linkMeta = SensorChatSocialUtil.checkSensored(linkMeta, creator_user_id)
                        fetchMetatag(linkMeta!!)
                    }
                }
            }

            // The reply block is hidden by default, so a reused view does not keep a reply from
            // its previous item.
            binding.layoutReply.visibility = View.GONE
            if (parent != null) {
                binding.layoutReply.visibility = View.VISIBLE
                binding.iconReply.visibility = View.GONE
                // A replied-to message by the logged-in user shows the fixed name "Kamu";
                // otherwise receiver_name_reply is used.
                if (login_user_id == parent!!.user_id) {
                    binding.nameReply.text = "Kamu"
                } else {
                    binding.nameReply.text = receiver_name_reply
                }

                // Tints both the reply name and the separator's background drawable with the same
                // colour.
                if (color_name_reply != null) {
                    binding.nameReply.setTextColor(Color.parseColor(color_name_reply))
                    binding.separatorLeft.background.setColorFilter(Color.parseColor(color_name_reply), PorterDuff.Mode.SRC_IN)
                }

                // The same one-value-per-level chain as for typeMessage, here on
                // parent.message_type_id. The mapping is: 1 text, 2 photo, 3 file, 4 location, 6
                // product, 8 store, 9 buy request, 10 negotiation, 12 content with bold tags
                // removed. Any other value sets no description, icon or thumbnail, so those views
                // keep their previous state.
                if (parent!!.message_type_id == null || parent!!.message_type_id != 1) {
                    if (parent!!.message_type_id == null || parent!!.message_type_id != 2) {
                        if (parent!!.message_type_id == null || parent!!.message_type_id != 3) {
                            if (parent!!.message_type_id == null || parent!!.message_type_id != 4) {
                                if (parent!!.message_type_id == null || parent!!.message_type_id != 6) {
                                    if (parent!!.message_type_id == null || parent!!.message_type_id != 8) {
                                        if (parent!!.message_type_id == null || parent!!.message_type_id != 9) {
                                            if (parent!!.message_type_id == null || parent!!.message_type_id != 10) {
                                                if (parent!!.message_type_id == null || parent!!.message_type_id != 12) {
                                                } else {
                                                    // Only the literal <b> and </b> tags are removed;
                                                    // the rest of the content is shown as plain text.
                                                    val text = parent?.content?.replace("<b>", "")?.replace("</b>", "")
                                                    binding.descriptionReply.text = text
                                                    binding.iconReply.visibility = View.GONE
                                                    binding.imageReply.visibility = View.GONE
                                                }
                                            } else {
                                                // Negotiation replies get a fixed label and a wallet
                                                // icon tinted grey_dark, without a thumbnail.
                                                binding.descriptionReply.text = "Negosiasi"
                                                binding.iconReply.visibility = View.VISIBLE
                                                binding.iconReply.setImageResource(R.drawable.ic_wallet2)
                                                binding.iconReply.setColorFilter(context!!.resources.getColor(R.color.grey_dark))
                                                binding.imageReply.visibility = View.GONE
                                            }
                                        } else {
                                            // Buy-request replies load the request photo as a
                                            // thumbnail, passing its updated_at as text.
                                            binding.descriptionReply.text = "Permintaan Beli"
                                            binding.iconReply.visibility = View.VISIBLE
                                            binding.iconReply.setImageResource(R.drawable.ic_search_product)
                                            binding.iconReply.setColorFilter(context!!.resources.getColor(R.color.grey_dark))
                                            binding.imageReply.visibility = View.VISIBLE
                                            // When the request or its photo is null, the null
                                            // values are joined into the URL as text, after
                                            // IMG_URL.
                                            Util.loadImage(context, Constants.IMG_URL + parent?.request?.photo?.url + "", binding.imageReply, 1, parent?.request?.photo?.updated_at.toString() + "")
                                        }
                                    } else {
                                        // Store replies follow the same pattern with the store
                                        // photo and store icon.
                                        binding.descriptionReply.text = "Kios"
                                        binding.iconReply.visibility = View.VISIBLE
                                        binding.iconReply.setImageResource(R.drawable.ic_store2)
                                        binding.iconReply.setColorFilter(context!!.resources.getColor(R.color.grey_dark))
                                        binding.imageReply.visibility = View.VISIBLE
                                        Util.loadImage(context, Constants.IMG_URL + parent?.store?.photo?.url + "", binding.imageReply, 1, parent?.store?.photo?.updated_at.toString() + "")
                                    }
                                } else {
                                    // Product replies reuse the search-product icon also used for
                                    // buy requests; only the label and the photo source differ.
                                    binding.descriptionReply.text = "Produk"
                                    binding.iconReply.visibility = View.VISIBLE
                                    binding.iconReply.setImageResource(R.drawable.ic_search_product)
                                    binding.iconReply.setColorFilter(context!!.resources.getColor(R.color.grey_dark))
                                    binding.imageReply.visibility = View.VISIBLE
                                    Util.loadImage(context, Constants.IMG_URL + parent?.product?.photo?.url + "", binding.imageReply, 1, parent?.product?.photo?.updated_at.toString() + "")
                                }
                            } else {
                                // Location replies build a static map thumbnail from the parent
                                // content, in the same way as the map message above but at zoom
                                // 17.
                                binding.descriptionReply.text = "Lokasi"
                                binding.iconReply.visibility = View.VISIBLE
                                binding.iconReply.setImageResource(R.drawable.ic_location)
                                binding.imageReply.visibility = View.VISIBLE

                                // Same format slots as the full map: a literal "%" from each "%%"
                                // and four %s placeholders for the two content parts.
                                val MAP_SOURCE_URL = Constants.GOOGLE_PLACE_API + "staticmap?center=%s%%2c%%20%s&markers=color:red%%7C%s,%s&zoom=17&size=500x400&scale=2&key=" + Util.getTmpString()

                                // The first two parts of the parent content, split at ":", fill
                                // the centre and marker slots.
                                if (parent?.content?.split(":") != null) {
                                    val mSplitMsg: Array<String> = parent?.content?.split(":")!!.toTypedArray()
                                    val getSplitMsgArrIndex0 = mSplitMsg[0]
                                    val getSplitMsgArrIndex1 = mSplitMsg[1]
                                    val src = String.format(MAP_SOURCE_URL, getSplitMsgArrIndex0, getSplitMsgArrIndex1, getSplitMsgArrIndex0, getSplitMsgArrIndex1)
                                    Util.loadImage(context, src, binding.imageReply, 1, "")
                                } else {
                                    binding.imageReply.visibility = View.GONE
                                }
                            }
                        } else {
                            // File replies show the parent content and file_type joined by a dot,
                            // with the file icon and no thumbnail.
                            binding.descriptionReply.text = parent?.content + "." + parent?.file_type
                            binding.iconReply.visibility = View.VISIBLE
                            binding.iconReply.setImageResource(R.drawable.ic_file_list)
                            binding.imageReply.visibility = View.GONE
                        }
                    } else {
                        // Photo replies load the parent url under IMG_URL, using the parent's
                        // updated_at as the last loader argument.
                        binding.descriptionReply.text = "Foto"
                        binding.iconReply.visibility = View.VISIBLE
                        binding.iconReply.setImageResource(R.drawable.ic_placeholder_image)
                        binding.imageReply.visibility = View.VISIBLE
                        Util.loadImage(context, Constants.IMG_URL + parent?.url, binding.imageReply, 1, "" + parent?.updated_at)
                    }
                } else {
                    // Text replies go through convertSpannedStyle with its third argument true,
                    // and are sensored with the parent author's id rather than creator_user_id.
                    var text = Util.convertSpannedStyle(parent?.content, context, true)
                    binding.descriptionReply.text = SensorChatSocialUtil.checkSensored(text, parent?.user_id)
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                }

                // Width rules for one-to-one chats. A width of -1 is
                // ViewGroup.LayoutParams.MATCH_PARENT, and fixed widths go through
                // Util.convertDpToPx.
                if (!isGroup) {
                    // Rules by typeMessage: 4 gives 200dp; 3 gives match_parent when the sensored
                    // messageText is over 22 characters, else 200dp; 2 always gives match_parent;
                    // 1 depends on the replied-to type below. Other types leave the width as it
                    // was.
                    if (typeMessage == null || typeMessage != 1) {
                        if (typeMessage == null || typeMessage != 2) {
                            if (typeMessage == null || typeMessage != 3) {
                                if (typeMessage == null || typeMessage != 4) {
                                } else {
                                    val px = Util.convertDpToPx(200, context!!)
                                    val layoutParams = binding.layoutReply.layoutParams
                                    layoutParams.width = px
                                }
                            } else {
                                val sensoredMessageText = SensorChatSocialUtil.checkSensored(messageText)
                                if (sensoredMessageText!!.length > 22) {
                                    val layoutParams = binding.layoutReply.layoutParams
                                    layoutParams.width = -1
                                } else {
                                    val px = Util.convertDpToPx(200, context!!)
                                    val layoutParams = binding.layoutReply.layoutParams
                                    layoutParams.width = px
                                }
                            }
                        } else {
                            val layoutParams = binding.layoutReply.layoutParams
                            layoutParams.width = -1
                        }
                    } else {
                        // A text message replying to types 2, 3, 4, 6, 8 or 9 uses one length
                        // rule. Under 22 characters the reply is 200dp, or 220dp when the reply
                        // name is over 25 characters; 22 or more gives match_parent. Example: 15
                        // characters with a 30-character name give 220dp. Replies to text use the
                        // comparison further down; types 10, 12 and others leave the width
                        // unchanged.
                        if (parent!!.message_type_id == null || parent!!.message_type_id != 1) {
                            if (parent!!.message_type_id == null || parent!!.message_type_id != 2) {
                                if (parent!!.message_type_id == null || parent!!.message_type_id != 3) {
                                    if (parent!!.message_type_id == null || parent!!.message_type_id != 4) {
                                        if (parent!!.message_type_id == null || parent!!.message_type_id != 6) {
                                            if (parent!!.message_type_id == null || parent!!.message_type_id != 8) {
                                                if (parent!!.message_type_id == null || parent!!.message_type_id != 9) {
                                                } else {
                                                    // messageText here is the processed HTML from the
                                                    // text branch, so " <br> " and any markup count
                                                    // toward the 22-character limit.
                                                    if (messageText!!.length < 22) {
                                                        if ((binding.nameReply.text.length > 25)) {
                                                            val px = Util.convertDpToPx(220, context!!)
                                                            val layoutParams = binding.layoutReply.layoutParams
                                                            layoutParams.width = px
                                                        } else {
                                                            val px = Util.convertDpToPx(200, context!!)
                                                            val layoutParams = binding.layoutReply.layoutParams
                                                            layoutParams.width = px
                                                        }
                                                    } else {
                                                        val layoutParams = binding.layoutReply.layoutParams
                                                        layoutParams.width = -1
                                                    }
                                                }
                                            } else {
                                                if (messageText!!.length < 22) {
                                                    if ((binding.nameReply.text.length > 25)) {
                                                        val px = Util.convertDpToPx(220, context!!)
                                                        val layoutParams = binding.layoutReply.layoutParams
                                                        layoutParams.width = px
                                                    } else {
                                                        val px = Util.convertDpToPx(200, context!!)
                                                        val layoutParams = binding.layoutReply.layoutParams
                                                        layoutParams.width = px
                                                    }
                                                } else {
                                                    val layoutParams = binding.layoutReply.layoutParams
                                                    layoutParams.width = -1
                                                }
                                            }
                                        } else {
                                            if (messageText!!.length < 22) {
                                                if ((binding.nameReply.text.length > 25)) {
                                                    val px = Util.convertDpToPx(220, context!!)
                                                    val layoutParams = binding.layoutReply.layoutParams
                                                    layoutParams.width = px
                                                } else {
                                                    val px = Util.convertDpToPx(200, context!!)
                                                    val layoutParams = binding.layoutReply.layoutParams
                                                    layoutParams.width = px
                                                }
                                            } else {
                                                val layoutParams = binding.layoutReply.layoutParams
                                                layoutParams.width = -1
                                            }
                                        }
                                    } else {
                                        if (messageText!!.length < 22) {
                                            if ((binding.nameReply.text.length > 25)) {
                                                val px = Util.convertDpToPx(220, context!!)
                                                val layoutParams = binding.layoutReply.layoutParams
                                                layoutParams.width = px
                                            } else {
                                                val px = Util.convertDpToPx(200, context!!)
                                                val layoutParams = binding.layoutReply.layoutParams
                                                layoutParams.width = px
                                            }
                                        } else {
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = -1
                                        }
                                    }
                                } else {
                                    if (messageText!!.length < 22) {
                                        if ((binding.nameReply.text.length > 25)) {
                                            val px = Util.convertDpToPx(220, context!!)
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = px
                                        } else {
                                            val px = Util.convertDpToPx(200, context!!)
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = px
                                        }
                                    } else {
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = -1
                                    }
                                }
                            } else {
                                if (messageText!!.length < 22) {
                                    if ((binding.nameReply.text.length > 25)) {
                                        val px = Util.convertDpToPx(220, context!!)
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = px
                                    } else {
                                        val px = Util.convertDpToPx(200, context!!)
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = px
                                    }
                                } else {
                                    val layoutParams = binding.layoutReply.layoutParams
                                    layoutParams.width = -1
                                }
                            }
                        } else {
                            // Text replying to text: the longer of reply name and parent content
                            // is compared with messageText. Only when the new message is longer
                            // does the width change: 100dp under 12 characters, match_parent
                            // otherwise. Example: name 4, content 5, message 9 give 100dp; a
                            // 4-character message leaves the width as it was.
                            if (binding.nameReply.text.length > parent!!.content!!.length) {
                                if (messageText!!.length > binding.nameReply.text.length) {
                                    if (messageText!!.length < 12) {
                                        val px = Util.convertDpToPx(100, context!!)
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = px
                                    } else {
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = -1
                                    }
                                }
                            } else {
                                // Parent content is at least as long as the reply name here, so
                                // the content length is the threshold the message must exceed.
                                if (messageText!!.length > parent!!.content!!.length) {
                                    if (messageText!!.length < 12) {
                                        val px = Util.convertDpToPx(100, context!!)
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = px
                                    } else {
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = -1
                                    }
                                }
                            }
                        }
                    }
                    // The reply background is tinted grey_marketplace whichever width rule ran.
                    binding.layoutReply.background.setColorFilter(context!!.resources.getColor(R.color.grey_marketplace), PorterDuff.Mode.SRC_IN)
                } else {
                    // Group rules follow the one-to-one ones, except that a sender name over 30
                    // characters forces match_parent for types 3 and 4. For typeMessage 1, replies
                    // to types 10 and 12 are sized too.
                    if (typeMessage == null || typeMessage != 1) {
                        if (typeMessage == null || typeMessage != 2) {
                            if (typeMessage == null || typeMessage != 3) {
                                if (typeMessage == null || typeMessage != 4) {
                                } else {
                                    val px = Util.convertDpToPx(200, context!!)
                                    val layoutParams = binding.layoutReply.layoutParams
                                    layoutParams.width = px

                                    // Runs after the 200dp assignment so a long sender name wins
                                    // over the fixed width.
                                    if ((binding.username.text.length > 30)) {
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = -1
                                    }
                                }
                            } else {
                                // Same sensored-length test as one-to-one, followed by the
                                // sender-name override.
                                val sensoredMessageText = SensorChatSocialUtil.checkSensored(messageText)
                                if (sensoredMessageText!!.length > 22) {
                                    val layoutParams = binding.layoutReply.layoutParams
                                    layoutParams.width = -1
                                } else {
                                    val px = Util.convertDpToPx(200, context!!)
                                    val layoutParams = binding.layoutReply.layoutParams
                                    layoutParams.width = px
                                }

                                // Applied after the 22-character test, so a long sender name
                                // overrides a 200dp result.
                                if ((binding.username.text.length > 30)) {
                                    val layoutParams = binding.layoutReply.layoutParams
                                    layoutParams.width = -1
                                }
                            }
                        } else {
                            // Type 2 in groups is always match_parent, as in one-to-one chats.
                            val layoutParams = binding.layoutReply.layoutParams
                            layoutParams.width = -1
                        }
                    } else {
                        // Group text-message rules by replied-to type. Types 1 and 12 first widen
                        // to match_parent when the sender name is longer than the reply name, then
                        // use the same comparison as one-to-one text replies. Types 2 to 10 widen
                        // for a sender name over 30 characters, else use the 22-character and
                        // 25-character rule. Other types leave the width unchanged.
                        if (parent!!.message_type_id == null || parent!!.message_type_id != 1) {
                            if (parent!!.message_type_id == null || parent!!.message_type_id != 2) {
                                if (parent!!.message_type_id == null || parent!!.message_type_id != 3) {
                                    if (parent!!.message_type_id == null || parent!!.message_type_id != 4) {
                                        if (parent!!.message_type_id == null || parent!!.message_type_id != 6) {
                                            if (parent!!.message_type_id == null || parent!!.message_type_id != 8) {
                                                if (parent!!.message_type_id == null || parent!!.message_type_id != 9) {
                                                    if (parent!!.message_type_id == null || parent!!.message_type_id != 10) {
                                                        if (parent!!.message_type_id == null || parent!!.message_type_id != 12) {
                                                        } else {
                                                            // Sender name longer than the reply name means the
                                                            // bubble is already wide enough to fill, so
                                                            // match_parent is used directly.
                                                            if ((binding.username.text.length > binding.nameReply.text.length)) {
                                                                val layoutParams = binding.layoutReply.layoutParams
                                                                layoutParams.width = -1
                                                            } else {
                                                                // Same threshold comparison as the one-to-one
                                                                // text-to-text case; if the message is not longer,
                                                                // the width is left untouched.
                                                                if (binding.nameReply.text.length > parent!!.content!!.length) {
                                                                    if (messageText!!.length > binding.nameReply.text.length) {
                                                                        if (messageText!!.length < 12) {
                                                                            val px = Util.convertDpToPx(100, context!!)
                                                                            val layoutParams = binding.layoutReply.layoutParams
                                                                            layoutParams.width = px
                                                                        } else {
                                                                            val layoutParams = binding.layoutReply.layoutParams
                                                                            layoutParams.width = -1
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (messageText!!.length > parent!!.content!!.length) {
                                                                        if (messageText!!.length < 12) {
                                                                            val px = Util.convertDpToPx(100, context!!)
                                                                            val layoutParams = binding.layoutReply.layoutParams
                                                                            layoutParams.width = px
                                                                        } else {
                                                                            val layoutParams = binding.layoutReply.layoutParams
                                                                            layoutParams.width = -1
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // Replies to negotiations are sized only in groups;
                                                        // a one-to-one text replying to type 10 keeps its
                                                        // width.
                                                        if ((binding.username.text.length > 30)) {
                                                            val layoutParams = binding.layoutReply.layoutParams
                                                            layoutParams.width = -1
                                                        } else {
                                                            if (messageText!!.length < 22) {
                                                                if ((binding.nameReply.text.length > 25)) {
                                                                    val px = Util.convertDpToPx(220, context!!)
                                                                    val layoutParams = binding.layoutReply.layoutParams
                                                                    layoutParams.width = px
                                                                } else {
                                                                    val px = Util.convertDpToPx(200, context!!)
                                                                    val layoutParams = binding.layoutReply.layoutParams
                                                                    layoutParams.width = px
                                                                }
                                                            } else {
                                                                val layoutParams = binding.layoutReply.layoutParams
                                                                layoutParams.width = -1
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    if ((binding.username.text.length > 30)) {
                                                        val layoutParams = binding.layoutReply.layoutParams
                                                        layoutParams.width = -1
                                                    } else {
                                                        if (messageText!!.length < 22) {
                                                            if ((binding.nameReply.text.length > 25)) {
                                                                val px = Util.convertDpToPx(220, context!!)
                                                                val layoutParams = binding.layoutReply.layoutParams
                                                                layoutParams.width = px
                                                            } else {
                                                                val px = Util.convertDpToPx(200, context!!)
                                                                val layoutParams = binding.layoutReply.layoutParams
                                                                layoutParams.width = px
                                                            }
                                                        } else {
                                                            val layoutParams = binding.layoutReply.layoutParams
                                                            layoutParams.width = -1
                                                        }
                                                    }
                                                }
                                            } else {
                                                if ((binding.username.text.length > 30)) {
                                                    val layoutParams = binding.layoutReply.layoutParams
                                                    layoutParams.width = -1
                                                } else {
                                                    if (messageText!!.length < 22) {
                                                        if ((binding.nameReply.text.length > 25)) {
                                                            val px = Util.convertDpToPx(220, context!!)
                                                            val layoutParams = binding.layoutReply.layoutParams
                                                            layoutParams.width = px
                                                        } else {
                                                            val px = Util.convertDpToPx(200, context!!)
                                                            val layoutParams = binding.layoutReply.layoutParams
                                                            layoutParams.width = px
                                                        }
                                                    } else {
                                                        val layoutParams = binding.layoutReply.layoutParams
                                                        layoutParams.width = -1
                                                    }
                                                }
                                            }
                                        } else {
                                            if ((binding.username.text.length > 30)) {
                                                val layoutParams = binding.layoutReply.layoutParams
                                                layoutParams.width = -1
                                            } else {
                                                if (messageText!!.length < 22) {
                                                    if ((binding.nameReply.text.length > 25)) {
                                                        val px = Util.convertDpToPx(220, context!!)
                                                        val layoutParams = binding.layoutReply.layoutParams
                                                        layoutParams.width = px
                                                    } else {
                                                        val px = Util.convertDpToPx(200, context!!)
                                                        val layoutParams = binding.layoutReply.layoutParams
                                                        layoutParams.width = px
                                                    }
                                                } else {
                                                    val layoutParams = binding.layoutReply.layoutParams
                                                    layoutParams.width = -1
                                                }
                                            }
                                        }
                                    } else {
                                        if ((binding.username.text.length > 30)) {
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = -1
                                        } else {
                                            if (messageText!!.length < 22) {
                                                if ((binding.nameReply.text.length > 25)) {
                                                    val px = Util.convertDpToPx(220, context!!)
                                                    val layoutParams = binding.layoutReply.layoutParams
                                                    layoutParams.width = px
                                                } else {
                                                    val px = Util.convertDpToPx(200, context!!)
                                                    val layoutParams = binding.layoutReply.layoutParams
                                                    layoutParams.width = px
                                                }
                                            } else {
                                                val layoutParams = binding.layoutReply.layoutParams
                                                layoutParams.width = -1
                                            }
                                        }
                                    }
                                } else {
                                    if ((binding.username.text.length > 30)) {
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = -1
                                    } else {
                                        if (messageText!!.length < 22) {
                                            if ((binding.nameReply.text.length > 25)) {
                                                val px = Util.convertDpToPx(220, context!!)
                                                val layoutParams = binding.layoutReply.layoutParams
                                                layoutParams.width = px
                                            } else {
                                                val px = Util.convertDpToPx(200, context!!)
                                                val layoutParams = binding.layoutReply.layoutParams
                                                layoutParams.width = px
                                            }
                                        } else {
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = -1
                                        }
                                    }
                                }
                            } else {
                                if ((binding.username.text.length > 30)) {
                                    val layoutParams = binding.layoutReply.layoutParams
                                    layoutParams.width = -1
                                } else {
                                    if (messageText!!.length < 22) {
                                        if ((binding.nameReply.text.length > 25)) {
                                            val px = Util.convertDpToPx(220, context!!)
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = px
                                        } else {
                                            val px = Util.convertDpToPx(200, context!!)
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = px
                                        }
                                    } else {
                                        val layoutParams = binding.layoutReply.layoutParams
                                        layoutParams.width = -1
                                    }
                                }
                            }
                        } else {
                            // Group text replying to text, with the same sender-name test placed
                            // before the one-to-one comparison.
                            if ((binding.username.text.length > binding.nameReply.text.length)) {
                                val layoutParams = binding.layoutReply.layoutParams
                                layoutParams.width = -1
                            } else {
                                if (binding.nameReply.text.length > parent!!.content!!.length) {
                                    if (messageText!!.length > binding.nameReply.text.length) {
                                        if (messageText!!.length < 12) {
                                            val px = Util.convertDpToPx(100, context!!)
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = px
                                        } else {
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = -1
                                        }
                                    }
                                } else {
                                    if (messageText!!.length > parent!!.content!!.length) {
                                        if (messageText!!.length < 12) {
                                            val px = Util.convertDpToPx(100, context!!)
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = px
                                        } else {
                                            val layoutParams = binding.layoutReply.layoutParams
                                            layoutParams.width = -1
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Same grey_marketplace tint as the one-to-one case.
                    binding.layoutReply.background.setColorFilter(context!!.resources.getColor(R.color.grey_marketplace), PorterDuff.Mode.SRC_IN)
                }
            }
        } else {
            // Deleted placeholder. Only the top-level panels and the message view are reset here;
            // the reply block is handled inside the other branch, so it is not touched.
            binding.nonTransactionLayout.visibility = View.VISIBLE
            binding.transactionLayout.visibility = View.GONE
            binding.storeLayout.visibility = View.GONE
            binding.layoutEscrow.visibility = View.GONE

            // Unlike setDeletedMessage, this path does not hide layoutFile, image or the escrow
            // detail views inside nonTransactionLayout.
            binding.iconDeleted.visibility = View.VISIBLE
            binding.message.visibility = View.VISIBLE
            binding.message.text = "Pesan ini telah dihapus"
            binding.message.setTypeface(binding.message.typeface, Typeface.ITALIC)
        }
    }

    /**
     * Runs on every bind and replaces the listeners on the reused views, so each listener reads
     * the fields of the item bound last.
     */
    override fun setListener() {
        // Handles taps on <a> links rendered by setHtml in the text message.
        binding.message.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View?, spannedText: String?, link: String?): Boolean {
                if (link != null) {
                    try {
                        // The prefix "user_ixdanex:" is stripped before the check, so
                        // "user_ixdanex:abc" opens DetailUserActivity with username "abc". Links
                        // without that marker start nothing here.
                        val username = link.replace("user_ixdanex:", "")
                        if (link.contains("user_ixdanex")) {
                            val intent = Intent(this@AdapterMessageChatSocialYou.context, DetailUserActivity::class.java)
                            intent.putExtra("username", username)
                            this@AdapterMessageChatSocialYou.context.startActivity(intent)

                            // The analytics event is sent only when Constants.IS_PRODUCTION is
                            // true, with an empty bundle.
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(context, bundle, "groupchat_mentionClick")
                            }
                        }
                    } catch (e: Exception) {}
                }

                // Returns true for every link, including those that started no activity.
                return true
            }
        })

        // The accept payload is the negotiation id and isBuyer joined by ":". Example: id 57 with
        // isBuyer true sends "57:true".
        binding.buttonAccept.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (adapterCallbackInterface != null) {
                    // The null check duplicates the safe call, so a missing callback simply
                    // ignores the tap.
                    adapterCallbackInterface?.onMethodCallback("accept_escrow", id, escrow_negotiation_id.toString() + ":" + isBuyer)
                }
            }
        })

        binding.buttonReject.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (adapterCallbackInterface != null) {
                    // The reject payload carries only the negotiation id, with no buyer flag.
                    adapterCallbackInterface?.onMethodCallback("reject_escrow", id, escrow_negotiation_id.toString())
                }
            }
        })
    }

    /**
     * Exceptions are swallowed, including a root with no background or a call made before the
     * first bind.
     */
    fun setLongClick(status: Boolean) {
        try {
            if (status) {
                // The colour filter tints the existing background drawable in place rather than
                // replacing it.
                binding.root.background.setColorFilter(context.resources.getColor(R.color.colorPrimaryTransparent4), PorterDuff.Mode.SRC_IN)
            } else {
                // Passing null removes the tint and restores the drawable's own colours.
                binding.root.background.setColorFilter(null)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Animates the root background between grey_marketplace and colorPrimaryTransparent4: 200 ms
     * toward the highlight, 500 ms back.
     */
    fun setColorTemporary(status: Boolean) {
        if (status) {
            val colorFrom: Int = context.resources.getColor(R.color.grey_marketplace)
            val colorTo: Int = context.resources.getColor(R.color.colorPrimaryTransparent4)
            // ArgbEvaluator blends each colour channel, so intermediate frames pass smoothly
            // between the two colours.
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            colorAnimation.duration = 200 // milliseconds
            colorAnimation.addUpdateListener { animator -> binding.root.setBackgroundColor(animator.animatedValue as Int) }
            colorAnimation.start()
        } else {
            val colorFrom: Int = context.resources.getColor(R.color.colorPrimaryTransparent4)
            val colorTo: Int = context.resources.getColor(R.color.grey_marketplace)
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            // The return animation is slower, so the highlight fades out over a longer time than
            // it took to appear.
            colorAnimation.duration = 500 // milliseconds
            colorAnimation.addUpdateListener { animator -> binding.root.setBackgroundColor(animator.animatedValue as Int) }
            colorAnimation.start()
        }
    }

    /**
     * Switches the current views to the deleted placeholder without a rebind. Setting
     * message_status_id to 3 makes any later initUI take the deleted branch as well.
     */
    fun setDeletedMessage() {
        message_status_id = 3
        // nonTransactionLayout is shown because the message view that holds the placeholder lives
        // inside it.
        binding.nonTransactionLayout.visibility = View.VISIBLE
        binding.layoutFile.visibility = View.GONE
        binding.image.visibility = View.GONE

        // The reply block and the escrow detail views are hidden here, unlike in initUI's deleted
        // branch.
        binding.layoutReply.visibility = View.GONE
        binding.transactionLayout.visibility = View.GONE
        binding.storeLayout.visibility = View.GONE
        binding.layoutDetailEscrow.visibility = View.GONE
        binding.layoutEscrowDesc.visibility = View.GONE

        binding.iconDeleted.visibility = View.VISIBLE
        binding.message.visibility = View.VISIBLE
        binding.message.text = "Pesan ini telah dihapus"
        binding.message.setTypeface(binding.message.typeface, Typeface.ITALIC)
    }

    /**
     * Status 0: shows the description and the accept/reject action row, full width. When
     * login_user_id equals 1, the action row is replaced by a waiting line naming other_user.
     */
    fun pendingEscrow() {
        binding.layoutEscrowDesc.visibility = View.VISIBLE
        binding.layoutEscrowAction.visibility = View.VISIBLE
        binding.layoutEscrowAccept.visibility = View.GONE
        binding.layoutEscrowReject.visibility = View.GONE
        binding.layoutEscrowPending.visibility = View.GONE

        // Width is set through layoutParams without a new layout request; the values take effect
        // in the layout pass that follows binding.
        binding.layoutEscrowDesc.layoutParams.width = -1
        binding.layoutEscrowAction.layoutParams.width = -1

        // If other_user is null, the waiting line keeps its previous text.
        if ((login_user_id != null) && (login_user_id == 1.toLong())) {
            binding.layoutEscrowAction.visibility = View.GONE
            binding.layoutEscrowPending.visibility = View.VISIBLE
            if (other_user != null) {
                binding.textUserPendingEscrow.text = "Menunggu persetujuan dari " + other_user + "..."
            }
        }
    }

    /**
     * Status 1: shows the accepted sub-panel full width and hides the action row. When
     * login_user_id equals 1, it adds a line naming other_user.
     */
    fun acceptEscrow() {
        binding.layoutEscrowDesc.visibility = View.VISIBLE
        binding.layoutEscrowAction.visibility = View.GONE
        binding.layoutEscrowAccept.visibility = View.VISIBLE
        binding.layoutEscrowReject.visibility = View.GONE
        binding.layoutEscrowPending.visibility = View.GONE

        binding.layoutEscrowDesc.layoutParams.width = -1
        binding.layoutEscrowAccept.layoutParams.width = -1


        // Without a counterpart name the accepted line keeps whatever text the layout already
        // holds.
        if ((login_user_id != null) && (login_user_id == 1.toLong())) {
            if (other_user != null) {
                binding.textUserAcceptEscrow.text = other_user + " setuju"
            }
        }
    }

    /**
     * Status 2: shows the rejected sub-panel, with the same login_user_id rule for its line about
     * other_user.
     */
    fun rejectEscrow() {
        binding.layoutEscrowDesc.visibility = View.VISIBLE
        binding.layoutEscrowAction.visibility = View.GONE
        binding.layoutEscrowAccept.visibility = View.GONE
        binding.layoutEscrowReject.visibility = View.VISIBLE
        binding.layoutEscrowPending.visibility = View.GONE

        binding.layoutEscrowDesc.layoutParams.width = -1
        binding.layoutEscrowReject.layoutParams.width = -1

        // The rejected line follows the same condition and null handling as the accepted line.
        if ((login_user_id != null) && (login_user_id == 1.toLong())) {
            if (other_user != null) {
                binding.textUserRejectEscrow.text = other_user + " tidak setuju"
            }
        }
    }

    // Drags the view to the right of its start position and animates it back on release
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Every path returns false, so the event is never reported as consumed and other handlers
        // on the view still receive it.
        Log.e("TouchIxdanex", " => " + event.actionMasked)
        // Only down, move, up and cancel change state; every other action returns immediately.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Offset from the finger to the view's position, reused on each move so the view
                // keeps its place relative to the touch point.
                xDelta = view.x - event.rawX
                yDelta = view.y - event.rawY

                // 0f is the "not yet captured" marker, so a view resting at x 0 is simply read
                // again on each press.
                if (temp_X == 0f) temp_X = view.x
                if (temp_Y == 0f) temp_Y = view.y

                // Marks a press that has not moved yet, which ACTION_UP treats as a tap.
                lastAction = 0

                Log.e("POSITION 1", " => " + view.x)
                Log.e("POSITION 2", " => " + view.y)
                Log.e("POSITION 3", " => " + event.rawX)
                Log.e("POSITION 4", " => " + event.rawY)
                Log.e("POSITION 5", " => " + xDelta)
                Log.e("POSITION 6", " => " + yDelta)
                Log.e("TOUCH", " => DOWN")
            }
            MotionEvent.ACTION_MOVE -> {

                Log.e("POSC 1", " => " + (event.rawY + yDelta))
                Log.e("POSC 2", " => " + (event.rawY))
                Log.e("POSC 3", " => " + (event.rawX + xDelta))

                Log.e("ACTIONX", " => MOVE")

                // Raw screen coordinates plus the stored offset give the view's new position,
                // independent of the view's own moving frame.
                newX = event.rawX + xDelta
                newY = event.rawY + yDelta

                // Only moves to the right of the resting position are applied. Example: temp_X 0
                // and xDelta -10 with rawX 60 give newX 50, which is applied; rawX 5 gives -5,
                // which is ignored.
                if (newX <= temp_X) {
                } else {
                    view.x = newX
                }
                // Marks the gesture as a drag, so the release animates back instead of taking the
                // tap path.
                lastAction = 2

                // Sent on every move event, asking the list to stop scrolling while the row is
                // dragged.
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface?.onMethodCallback("disable_scroll")
                }

                Log.e("ACTIONX", " => MOVE")
            }
            // Scrolling is re-enabled before deciding between tap and drag, so both paths restore
            // it.
            MotionEvent.ACTION_UP -> {
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface?.onMethodCallback("enable_scroll")
                }

                Log.e("TOUCH", " => UP X " + lastAction)
                // A tap without movement sets lastAction to 1 after a 1000 ms delay, on a Handler
                // tied to the current thread's looper.
                if (lastAction == 0) {
                    // The no-argument Handler binds to the looper of the thread delivering the
                    // touch event.
                    Handler().postDelayed({
                        lastAction = 1
                    }, 1000)
                } else {
                    // After a drag, the view slides back to temp_X over 500 ms.
                    lastAction = 1
                    Log.e("MOTION", " => UP")
                    view.animate().x(temp_X).setDuration(500).start()
                    // Returning here skips the common return; the value is false either way.
                    return false
                }
            }
            // A cancelled gesture is treated like a finished drag: the view animates back and
            // scrolling is re-enabled.
            MotionEvent.ACTION_CANCEL -> {
                Log.e("MOTION", " => CANCEL")
                lastAction = 1
                view.animate().x(temp_X).setDuration(500).start()
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface?.onMethodCallback("enable_scroll")
                }
            }
            else -> {
                // Pointer and other actions leave positions and lastAction unchanged.
                return false
            }
        }

        // Down, move and cancel also report the event as unconsumed.
        return false
    }

    /**
     * Adds link spans for matches of Util.patternUrl, with no match filter. The transform filter
     * decides where each link leads.
     */
    fun linkClickable(view: HtmlTextView) {
        // The match filter is null, so every pattern match becomes a link; only the transform
        // filter changes the target.
        Linkify.addLinks(
            view, Util.patternUrl, null,
            null
        ) { match, url ->
            if (url != null) {
                if (SensorChatSocialUtil.forceExternalApps(url)) match!!.group() else "id.ixdanex.app.webview://" + match!!.group() + "///" + creator_user_id
            } else ""
        }

        // Links use the same fixed blue as the default group username colour.
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        // Runs after the spans exist, since it works on the link spans Linkify just added.
        Util.stripUnderlines(view)
    }

    /**
     * Shows a loading preview at once, then fetches Open Graph tags on a background thread and
     * applies them on the main thread.
     */
    fun fetchMetatag(link: String) {
        // Set before any network work so a rebind during the fetch cannot start a second request.
        isDataFetched = true
        binding.layoutMetadata.visibility = View.VISIBLE
        // An empty URL clears photoMeta on a reused view before the real image arrives.
        Util.loadRoundedImage(context, "", binding.photoMeta, 4, 1, "")
        binding.titleMeta.text = context.getString(R.string.text_loading_dot)
        binding.descMeta.text = context.getString(R.string.text_loading_dot)
        // While loading, the link text shows the already sensored linkMeta.
        binding.linkMeta.text = linkMeta

        // Each call creates its own single-thread executor, shut down right after the task is
        // queued.
        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        // The network request and HTML parsing run off the main thread; results are handed back
        // through handler.
        executor.execute {
            var imageUrl: String? = null
            var title: String? = null
            var description: String? = null
            var urlMeta: String? = null
            // An empty link skips the fetch entirely, leaving the loading placeholder showing.
            if (!Util.isTextEmpty(link)) {
                try {
                    // Jsoup fetches and parses the page with the user agent "Mozilla". Network or
                    // parse failures jump to the outer catch, which hides the preview.
                    val doc = Jsoup.connect(link).userAgent("Mozilla").get()
                    // Selects meta tags whose property starts with "og:". If a property appears
                    // more than once, the loop keeps the last value.
                    val metaTags: Elements = doc.select("meta[property^=og:]")
                    // With no og: tags all four values stay null, which later hides the preview
                    // because the title is missing.
                    if (metaTags.size > 0) {
                        for (tag in metaTags) {
                            when (tag.attr("property")) {
                                "og:title" -> title = tag.attr("content")
                                "og:image" -> imageUrl = tag.attr("content")
                                "og:url" -> urlMeta = tag.attr("content")
                                "og:description" -> description = tag.attr("content")
                            }
                        }
                    }

                    // Posting with zero delay moves the result handling onto the main thread,
                    // where views can be changed.
                    handler.postDelayed({
                        // bindView tags this view with its current item. If the recycled view now
                        // belongs to another item, the result is dropped instead of being drawn
                        // onto the wrong message.
                        if (binding.layoutMetadata.tag !== this@AdapterMessageChatSocialYou) return@postDelayed
                        try {
                            // A non-empty title is required; image and description may be null.
                            // imageUrl is passed as both the image URL and the loader's last
                            // argument.
                            if (!Util.isTextEmpty(title)) {
                                binding.layoutMetadata.visibility = View.VISIBLE
                                // The image URL is turned into text, so a missing og:image is
                                // passed as the word null.
                                Util.loadRoundedImage(context, "" + imageUrl, binding.photoMeta, 4, 1, "" + imageUrl)
                                binding.titleMeta.text = title
                                binding.descMeta.text = description
                                // linkMeta is set to the link that was fetched, which is the
                                // sensored value passed in.
                                linkMeta = link

                                // og:url, when present, is shown instead of the fetched link; both
                                // go through checkSensored with creator_user_id.
                                if (urlMeta != null) {
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(urlMeta, creator_user_id)
                                } else {
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(link, creator_user_id)
                                }
                            } else {
                                // No title hides the preview. The extra post only defers the
                                // change to the next turn of the main loop.
                                try {
                                    Handler(Looper.getMainLooper()).post {
                                        binding.layoutMetadata.visibility = View.GONE
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception while filling the preview hides it as well.
                            try {
                                Handler(Looper.getMainLooper()).post {
                                    binding.layoutMetadata.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }, 0)
                } catch (e: Exception) {
                    // Fetch or parse failures hide the preview from the main thread.
                    try {
                        Handler(Looper.getMainLooper()).post { binding.layoutMetadata.visibility = View.GONE }
                    } catch (ee: Exception) {
                    }
                }
            }
        }
        // shutdown lets the already queued task finish and then ends the thread; it accepts no new
        // tasks.
        executor.shutdown()
    }
}
