/*
 * Renders one incoming chat message as a FastAdapter binding item. It picks a text, image,
 * product, negotiation or invoice layout from the numeric typeMessage code. The owner fills the
 * public fields before the adapter binds. bindView then stores the binding, sets isBound and calls
 * initConfig, initUI and setListener in that order, and initUI does all the drawing. unbindView
 * hides and clears the views the current type used and undoes the deleted-message styling, so a
 * recycled view shows nothing stale. Text messages with a link also start a background Open Graph
 * fetch, whose result reaches the views on the main thread only while the item is still bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMessageChatYouBinding
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.concurrent.Executors
import java.util.regex.Matcher
import org.jsoup.Jsoup
import org.sufficientlysecure.htmltextview.HtmlTextView

/**
 * The same instance holds the message data and drives the views. Its fields survive across bind
 * cycles, and binding keeps pointing at the last layout it was bound to, because unbindView does
 * not clear it.
 */
class AdapterMessageChatYou(var context: Context) : AbstractBindingItem<ItemAdapterMessageChatYouBinding>(), InitializerUi {

    /**
     * Assigned only in bindView. Reading it before the first bind throws
     * UninitializedPropertyAccessException, which setLongClick catches so it can retry later.
     */
    lateinit var binding: ItemAdapterMessageChatYouBinding
    /**
     * Raw text for type 1. initUI asserts it is non-null for that type and passes it through
     * Util.checkSensored before display.
     */
    var messageText: String? = null
    /**
     * Path appended to Constants.IMG_URL for type 2 image messages.
     */
    var photo: String? = null
    /**
     * Link for the preview card of a text message. initUI replaces it with its censored form
     * before fetching, and fetchMetatag writes the fetched link back into it when a title is
     * found.
     */
    var linkMeta: String? = null
    var messageDate: String? = null
    /**
     * The message this one replies to. When it is set on a text message, initUI fills the reply
     * strip from it.
     */
    var parentMessage: MessageMarketplace? = null
    /**
     * Selects the layout: 1 text, 2 image, 5 product card, 6 negotiation, 7 invoice. Types 3 and
     * 4, null and any other value fall through every branch of initUI, so only the time and the
     * deleted state are applied to them.
     */
    var typeMessage: Int? = null
    /**
     * Host screen. It is read for isStore and titleChat when the reply strip is drawn and is the
     * context for the reply image, so it must be set whenever parentMessage is set on a text
     * message.
     */
    var activity: DetailChatMarketplaceActivity? = null
    /**
     * Product shown by types 5 and 6. Both branches assert it and several of its fields non-null.
     */
    var product: Product? = null
    /**
     * Buyer-side switch for type 6 that shows the negotiate button.
     */
    var canNegotiation: Boolean = false
    /**
     * For type 6, shows the offered price and quantity block and enables the status-based labels,
     * on both the seller and the buyer side.
     */
    var confirmationNegotiation: Boolean = false
    /**
     * Hides the buy buttons on product cards and switches negotiation cards to the seller view
     * with approve and reject buttons.
     */
    var isSeller: Boolean = false
    /**
     * Invoice data for type 7. Its code, status, value and item list are all asserted non-null
     * there.
     */
    var transaction: ResponseTransaction? = null
    var fileSize: String? = null
    var fileType: String? = null
    /**
     * Private backing value for getId and setId.
     */
    private var messageId: Long? = null
    /**
     * Passed to SensorChatSocialUtil when link text is censored, and appended to rewritten link
     * targets in linkClickable.
     */
    var creator_user_id: Long? = null
    var src: String? = null
    /**
     * When true, initUI ends by calling setDeletedMessage, which overrides whatever layout the
     * type chose.
     */
    var hasDeleted: Boolean = false
    /**
     * True between bindView and unbindView. The metadata runnable checks it on the main thread
     * before touching views, because the network result can arrive after the view has been
     * recycled.
     */
    private var isBound: Boolean = false

    /**
     * Stores the binding first, because initUI and every helper read the field. Payloads are
     * ignored, so every bind redraws the whole item from the fields.
     */
    override fun bindView(binding: ItemAdapterMessageChatYouBinding, payloads: List<Any>) {
        this.binding = binding
        isBound = true
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMessageChatYouBinding {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding =
            ItemAdapterMessageChatYouBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * Hides and empties the views the current type filled, so the holder does not carry this
     * message's content into the next item bound to it.
     */
    override fun unbindView(binding: ItemAdapterMessageChatYouBinding) {
        super.unbindView(binding)
        isBound = false
        // All resets run inside a catch-all, so a failure while clearing one view does not escape
        // the adapter's unbind call.
        try {
            binding.time.text = ""
            binding.time2.text = ""
            // The nesting mirrors initUI. Type 1 lands in the outermost else and 2 in the next
            // one. Type 5 and type 6 land in the inner elses, and 7 in the innermost if. Types 3
            // and 4 match no per-type block, so they get only the shared resets after the chain.
            if (typeMessage == null || typeMessage != 1) {
                if (typeMessage == null || typeMessage != 2) {
                    if (typeMessage == null || typeMessage != 3 && typeMessage != 4) {
                        if (typeMessage == null || typeMessage != 5) {
                            if (typeMessage == null || typeMessage != 6) {
                                if (typeMessage != null && typeMessage == 7) {
                                    // Type 7: hides the invoice card and clears its code, status
                                    // and total.
                                    binding.nonTransactionLayout.visibility = View.GONE
                                    binding.transactionLayout.visibility = View.GONE
                                    binding.product.visibility = View.GONE
                                    binding.layoutBtnCartBuyNow.visibility = View.GONE
                                    binding.transactionNegotiation.visibility = View.GONE
                                    binding.invoiceLayout.visibility = View.GONE
                                    binding.noInvoice.text = ""
                                    binding.statusInvoice.text = ""
                                    binding.totalPrice.text = ""
                                }
                            } else {
                                // Type 6: hides the negotiation card, its detail block and all of
                                // its buttons, and empties its texts.
                                binding.nonTransactionLayout.visibility = View.GONE
                                binding.transactionLayout.visibility = View.GONE
                                binding.product.visibility = View.GONE
                                binding.layoutBtnCartBuyNow.visibility = View.GONE
                                binding.transactionNegotiation.visibility = View.GONE
                                binding.invoiceLayout.visibility = View.GONE
                                binding.nameProductNegotiation.text = ""
                                binding.priceProductNegotiation.text = ""
                                binding.layoutDetailNegotiation.visibility = View.GONE
                                binding.labelNegotiation.text = ""
                                binding.priceNegotiation.text = ""
                                binding.countNegotiation.text = ""
                                binding.layoutBtnNegotiation.visibility = View.GONE
                                binding.btnApproveNegotiation.visibility = View.GONE
                                binding.btnRejectNegotiation.visibility = View.GONE
                                binding.btnNegotiation.visibility = View.GONE
                                binding.layoutBtnCartBuyNowNegotiation.visibility = View.GONE
                            }
                        } else {
                            // Type 5: hides the product card and clears its name, price, discount
                            // and normal price.
                            binding.nonTransactionLayout.visibility = View.GONE
                            binding.transactionLayout.visibility = View.GONE
                            binding.product.visibility = View.GONE
                            binding.layoutBtnCartBuyNow.visibility = View.GONE
                            binding.transactionNegotiation.visibility = View.GONE
                            binding.invoiceLayout.visibility = View.GONE
                            binding.nameProduct.text = ""
                            binding.priceProduct.text = ""
                            binding.discount.text = ""
                            binding.priceNormal.text = ""
                        }
                    }
                } else {
                    // Type 2: hides the image and also the file views and their texts.
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.message.visibility = View.GONE
                    binding.image.visibility = View.GONE
                    binding.invoiceLayout.visibility = View.GONE
                    binding.image.visibility = View.GONE
                    binding.layoutFile.visibility = View.GONE
                    binding.formatFile.text = ""
                    binding.fileSize.text = ""
                    binding.fileName.text = ""
                }
            } else {
                // Type 1: hides the message and reply strip and empties the message text.
                binding.nonTransactionLayout.visibility = View.GONE
                binding.transactionLayout.visibility = View.GONE
                binding.message.visibility = View.GONE
                binding.image.visibility = View.GONE
                binding.invoiceLayout.visibility = View.GONE
                binding.layoutReply.visibility = View.GONE
                binding.message.text = ""
            }
            // These resets run for every type. setDeletedMessage can show the icon and italicise
            // the text whatever the type, and fetchMetatag can show the preview, so both are
            // undone here.
            binding.iconDeleted.visibility = View.GONE
            // Typeface.create with NORMAL builds a face from the current one without the italic
            // that setDeletedMessage adds.
            binding.message.setTypeface(Typeface.create(binding.message.typeface, Typeface.NORMAL))
            binding.layoutMetadata.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * Required by InitializerUi; nothing to configure here.
     */
    override fun initConfig() {

    }

    /**
     * Picks one layout from typeMessage and fills it. Each branch sets the visibility of every
     * top-level section it relies on, because the holder may come from a different message type.
     */
    override fun initUI() {

        // Util.convertDate reformats messageDate from DATE_OUT_FORMAT_DEF1 to
        // DATE_OUT_FORMAT_DEF3, and both time views receive the same text.
        val datetime = Util.convertDate(
            messageDate,
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF3
        )
        binding.time.text = datetime
        binding.time2.text = datetime

        // Each nested when removes one type. A value that fails a test drops one level deeper, and
        // the else branch at each level holds the layout for the type that was just excluded.
        when {
            typeMessage == null || typeMessage != 1 -> {
                when {
                    typeMessage == null || typeMessage != 2 -> {
                        when {
                            typeMessage == null || typeMessage != 3 && typeMessage != 4 -> {
                                when {
                                    typeMessage == null || typeMessage != 5 -> {
                                        when {
                                            typeMessage == null || typeMessage != 6 -> {
                                                when {
                                                    // Type 7: invoice card inside the transaction
                                                    // layout, with the product and negotiation cards
                                                    // hidden.
                                                    typeMessage != null && typeMessage == 7 -> {
                                                        //for transaction/invoice content
                                                        binding.nonTransactionLayout.visibility =
                                                            View.GONE
                                                        binding.transactionLayout.visibility =
                                                            View.VISIBLE
                                                        binding.product.visibility = View.GONE
                                                        binding.layoutBtnCartBuyNow.visibility =
                                                            View.GONE
                                                        binding.transactionNegotiation.visibility =
                                                            View.GONE
                                                        binding.invoiceLayout.visibility =
                                                            View.VISIBLE
                                                        // The transaction, its status and its items are
                                                        // asserted non-null. The item list must hold at
                                                        // least one entry, because the card shows the first
                                                        // item's product.
                                                        binding.noInvoice.text =
                                                            transaction!!.code
                                                        binding.statusInvoice.text =
                                                            transaction!!.status!!.name
                                                        val product = transaction!!.items!![0].product
                                                        // The total is the currency string resource followed
                                                        // by Util.amountAdapterBig of the transaction value.
                                                        binding.totalPrice.text = context.getString(
                                                            R.string.text_idr
                                                        ) + Util.amountAdapterBig(
                                                            transaction!!.value
                                                        )
                                                        // The loader gets an empty URL when the product has
                                                        // no photo. Invoice items read the path from
                                                        // photo.url.
                                                        var imageURL = ""
                                                        if (product!!.photo != null) {
                                                            imageURL =
                                                                Constants.IMG_URL + product.photo!!.url
                                                        }
                                                        Util.loadRoundedImageWithScale(
                                                            context,
                                                            imageURL,
                                                            binding.photoProductInvoice,
                                                            8, 1,
                                                            ""
                                                        )
                                                    }
                                                }
                                            }
                                            else -> {
                                                //for product negotiation
                                                binding.nonTransactionLayout.visibility = View.GONE
                                                // Type 6: negotiation card inside the transaction
                                                // layout. The plain product card, the buy row and
                                                // the invoice are hidden.
                                                binding.transactionLayout.visibility = View.VISIBLE
                                                binding.product.visibility = View.GONE
                                                binding.layoutBtnCartBuyNow.visibility = View.GONE
                                                binding.transactionNegotiation.visibility =
                                                    View.VISIBLE
                                                binding.invoiceLayout.visibility = View.GONE
                                                //name
                                                binding.nameProductNegotiation.text =
                                                    Util.checkSensored(
                                                        product!!.title
                                                    )
                                                //price
                                                if (Util.isTextEmpty(product!!.price_max)) {
                                                    // With no maximum price, the line shows the minimum
                                                    // price per unit. For example, price_min 10000 and
                                                    // unit kg give the prefix, the formatted 10000 and
                                                    // "/kg".
                                                    binding.priceProductNegotiation.text =
                                                        context.getString(R.string.text_idr) + Util.amountAdapterBig(
                                                            product!!.price_min
                                                        ) + "/" + product!!.unit
                                                } else {
                                                    // Range form: the prefixed minimum, " - ", the
                                                    // prefixed maximum, then "/" and the unit.
                                                    binding.priceProductNegotiation.text =
                                                        context.getString(R.string.text_idr) + Util.amountAdapterBig(
                                                            product!!.price_min
                                                        ) + " - " + context.getString(R.string.text_idr) + Util.amountAdapterBig(
                                                            product!!.price_max
                                                        ) + "/" + product!!.unit
                                                }
                                                //image
                                                var imageUrl = ""
                                                // Here photo itself is appended to IMG_URL, not
                                                // photo.url as on the invoice card.
                                                if (product!!.photo != null) {
                                                    imageUrl = Constants.IMG_URL + product!!.photo
                                                }
                                                Util.loadRoundedImageWithScale(
                                                    context,
                                                    imageUrl,
                                                    binding.photoProductNegotiation,
                                                    8,
                                                    1,
                                                    ""
                                                )
                                                //hide button
                                                binding.btnCartNegotiation.visibility = View.GONE

                                                // Seller side. The detail block and buttons are
                                                // configured only when confirmationNegotiation is
                                                // true; otherwise the seller sees just the product
                                                // header.
                                                if (isSeller) {
                                                    if (confirmationNegotiation) {
                                                        binding.layoutDetailNegotiation.visibility =
                                                            View.VISIBLE
                                                        binding.labelNegotiation.text =
                                                            "Pembeli Menawar :"
                                                        // Shows the offered price per unit from price_nego.
                                                        binding.priceNegotiation.text =
                                                            context.getString(
                                                                R.string.text_idr
                                                            ) + Util.amountAdapterBig(
                                                                product!!.price_nego
                                                            ) + "/" + product!!.unit
                                                        // The quantity text includes count_nego twice, once
                                                        // before the fixed label and once with the unit. For
                                                        // example, count 3 and unit kg read "3 Barang ( 3 kg
                                                        // )".
                                                        binding.countNegotiation.text =
                                                            product!!.count_nego.toString() + " Barang ( " + product!!.count_nego.toString() + " " + product!!.unit + " )"

                                                        // status_nego must be non-null. Id 1 is the only
                                                        // case that shows the approve and reject buttons.
                                                        // Ids 2 and 3 only replace the label, any other id
                                                        // keeps the label set above, and every id except 1
                                                        // hides all the seller buttons.
                                                        when (product!!.status_nego!!.id) {
                                                            1 -> {
                                                                binding.layoutBtnNegotiation.visibility =
                                                                    View.VISIBLE
                                                                binding.btnApproveNegotiation.visibility =
                                                                    View.VISIBLE
                                                                binding.btnRejectNegotiation.visibility =
                                                                    View.VISIBLE
                                                                binding.btnNegotiation.visibility =
                                                                    View.GONE
                                                            }
                                                            else -> {
                                                                when (product!!.status_nego!!.id) {
                                                                    2 -> {
                                                                        binding.labelNegotiation.text =
                                                                            "Tawaran pembeli, kamu terima :"
                                                                    }
                                                                    3 -> {
                                                                        binding.labelNegotiation.text =
                                                                            "Tawaran pembeli, kamu tolak :"
                                                                    }
                                                                }

                                                                //button negotiation seller
                                                                binding.layoutBtnNegotiation.visibility =
                                                                    View.GONE
                                                                binding.btnApproveNegotiation.visibility =
                                                                    View.GONE
                                                                binding.btnRejectNegotiation.visibility =
                                                                    View.GONE
                                                                binding.btnNegotiation.visibility =
                                                                    View.GONE
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Buyer side. canNegotiation alone shows the
                                                    // negotiate button and hides the detail block. If
                                                    // confirmationNegotiation is also true, the block
                                                    // below shows the detail again and hides the whole
                                                    // button row, so confirmation takes precedence.
                                                    if (canNegotiation) {
                                                        binding.layoutDetailNegotiation.visibility =
                                                            View.GONE
                                                        binding.layoutBtnNegotiation.visibility =
                                                            View.VISIBLE
                                                        binding.btnApproveNegotiation.visibility =
                                                            View.GONE
                                                        binding.btnRejectNegotiation.visibility =
                                                            View.GONE
                                                        binding.btnNegotiation.visibility =
                                                            View.VISIBLE
                                                    }
                                                    // The offered price and quantity use the same
                                                    // formulas as the seller view, with a buyer-facing
                                                    // label.
                                                    if (confirmationNegotiation) {
                                                        binding.layoutDetailNegotiation.visibility =
                                                            View.VISIBLE
                                                        binding.labelNegotiation.text =
                                                            "Kamu Menawar :"
                                                        binding.priceNegotiation.text =
                                                            context.getString(
                                                                R.string.text_idr
                                                            ) + Util.amountAdapterBig(
                                                                product!!.price_nego
                                                            ) + "/" + product!!.unit
                                                        binding.countNegotiation.text =
                                                            product!!.count_nego.toString() + " Barang ( " + product!!.count_nego.toString() + " " + product!!.unit + " )"
                                                        binding.layoutBtnNegotiation.visibility =
                                                            View.GONE

                                                        // Status 2 replaces the label and reveals the cart
                                                        // and buy row for the accepted offer. Status 3 only
                                                        // replaces the label, and other ids keep the default
                                                        // label.
                                                        when (product!!.status_nego!!.id) {
                                                            2 -> {
                                                                binding.labelNegotiation.text =
                                                                    "Tawaranmu diterima :"
                                                                binding.layoutBtnCartBuyNowNegotiation.visibility =
                                                                    View.VISIBLE
                                                            }
                                                            3 -> {
                                                                binding.labelNegotiation.text =
                                                                    "Tawaranmu ditolak :"
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                        //for product content
                                        binding.nonTransactionLayout.visibility = View.GONE
                                        // Type 5: product card inside the transaction layout.
                                        binding.transactionLayout.visibility = View.VISIBLE
                                        binding.product.visibility = View.VISIBLE

                                        // Buy buttons are hidden for sellers. For buyers they are
                                        // shown only when stock is non-null and not the string
                                        // "0". The product_type_id check further down can hide
                                        // them again.
                                        if (isSeller) {
                                            binding.layoutBtnCartBuyNow.visibility = View.GONE
                                        } else {
                                            if (product!!.stock != null) {
                                                if (product!!.stock.equals("0")) {
                                                    binding.layoutBtnCartBuyNow.visibility =
                                                        View.GONE
                                                } else {
                                                    binding.layoutBtnCartBuyNow.visibility =
                                                        View.VISIBLE
                                                }
                                            } else {
                                                binding.layoutBtnCartBuyNow.visibility =
                                                    View.GONE
                                            }
                                        }

                                        binding.transactionNegotiation.visibility = View.GONE
                                        binding.invoiceLayout.visibility = View.GONE
                                        binding.nameProduct.text = Util.checkSensored(
                                            product!!.title
                                        )

                                        //Handled Display Product Price
                                        val hasDiscount = product!!.discount!! > 0.0
                                        // priceProduct starts as the raw minimum price and is
                                        // replaced by the fully formatted label before it is
                                        // shown.
                                        var priceProduct = product!!.price_min
                                        var unitName = ""
                                        // Unit suffix, for example " /kg". It stays empty when
                                        // unit is null.
                                        if (product!!.unit != null) unitName = " /" + product!!.unit
                                        //Handled Display Product Price
                                        if (product!!.isPacket!!) {
                                            // Packet products show the price of a whole packet:
                                            // price_min times multiple in BigDecimal. For example,
                                            // 2500 times 12 gives 30000, and the suffix becomes "
                                            // / ", the formatted multiple, a space and the unit.
                                            priceProduct =
                                                BigDecimal(product!!.price_min).multiply(
                                                    BigDecimal(
                                                        product!!.multiple
                                                    )
                                                ).toString()
                                            if (product!!.unit != null) unitName =
                                                " / " + Util.amountAdapterBig(
                                                    product!!.multiple
                                                ) + " " + product!!.unit
                                        }

                                        // The discount and non-discount branches both turn
                                        // priceProduct into the prefix, the formatted amount and
                                        // the unit suffix.
                                        if (hasDiscount) {
                                            priceProduct =
                                                context.getString(R.string.text_idr) + Util.amountAdapterBig(
                                                    priceProduct
                                                ) + unitName
                                            // The normal price gets the same packet
                                            // multiplication, so both figures cover the same
                                            // quantity.
                                            var normal = product!!.price_normal
                                            if (product!!.isPacket!!) normal =
                                                BigDecimal(normal).multiply(
                                                    BigDecimal(
                                                        product!!.multiple
                                                    )
                                                ).toString()

                                            binding.priceNormal.visibility = View.VISIBLE
                                            binding.discount.visibility = View.VISIBLE
                                            // Discount percentage formatted by
                                            // Util.getNominalWithScale.
                                            binding.discount.text =
                                                "Diskon  " + Util.getNominalWithScale(
                                                    product!!.discount!!.toString()
                                                ) + "%"
                                            binding.priceNormal.text =
                                                "Rp. " + Util.amountAdapterBig(normal) + unitName
                                            // The strike-through flag is ORed into the existing
                                            // paint flags. The no-discount branch hides the view
                                            // rather than clearing the flag.
                                            binding.priceNormal.paintFlags =
                                                binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                                        } else {
                                            priceProduct =
                                                context.getString(R.string.text_idr) + "" + Util.amountAdapterBig(
                                                    priceProduct
                                                ) + unitName
                                            // Without a discount, the normal price and discount
                                            // views are hidden.
                                            binding.priceNormal.visibility = View.GONE
                                            binding.discount.visibility = View.GONE
                                        }

                                        binding.priceProduct.text = priceProduct


                                        var imageUrl = ""
                                        if (product!!.photo != null) {
                                            imageUrl =
                                                Constants.IMG_URL + product!!.photo
                                        }
                                        Util.loadRoundedImageWithScale(
                                            context,
                                            imageUrl,
                                            binding.photoProduct,
                                            8,
                                            1,
                                            ""
                                        )


                                        // Reset to visible first, because a recycled holder may
                                        // still have it hidden from a product of a type above 2.
                                        binding.priceProduct.visibility = View.VISIBLE
                                        // product_type_id is asserted non-null. Any type above 2
                                        // hides the price and the buy row, whatever the stock and
                                        // seller checks decided.
                                        if (product!!.product_type_id!! > 2) {
                                            binding.priceProduct.visibility = View.GONE
                                            binding.layoutBtnCartBuyNow.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        //for image content
                        binding.nonTransactionLayout.visibility = View.VISIBLE
                        // Type 2: image inside the non-transaction layout. photo is appended to
                        // IMG_URL as it is.
                        binding.transactionLayout.visibility = View.GONE
                        binding.message.visibility = View.GONE
                        binding.invoiceLayout.visibility = View.GONE
                        binding.image.visibility = View.VISIBLE

                        Util.loadImageWithScale(
                            context,
                            Constants.IMG_URL + photo,
                            binding.image,
                            1,
                            ""
                        )
                    }
                }

            }
            else -> {
                //for text content
                binding.nonTransactionLayout.visibility = View.VISIBLE
                // Type 1: text message. messageText must be non-null here.
                binding.transactionLayout.visibility = View.GONE
                binding.message.visibility = View.VISIBLE
                binding.image.visibility = View.GONE
                binding.invoiceLayout.visibility = View.GONE
                // The censored text is set before linkClickable runs, because Linkify scans the
                // text the view currently holds.
                binding.message.text = Util.checkSensored(messageText!!)
                linkClickable(binding.message)

                // show meta data
                if (!Util.isTextEmpty(linkMeta)) {
                    // The censored link is written back into linkMeta. fetchMetatag then both
                    // displays and fetches that form.
                    linkMeta = SensorChatSocialUtil.checkSensored(linkMeta, creator_user_id)
                    fetchMetatag(linkMeta!!)
                }
                if (parentMessage != null) {
                    // The reply strip is shown only for text messages that have a parent.
                    binding.layoutReply.visibility = View.VISIBLE

                    // isLogin is true when the parent came from this side. In store mode a
                    // non-null store_id marks it; otherwise a non-null user_id does. activity must
                    // be set.
                    var isLogin = if (activity!!.isStore) {
                        parentMessage!!.store_id != null
                    } else {
                        parentMessage!!.user_id != null
                    }

                    // The strip shows either the chat title or a fixed self label, depending on
                    // who sent the parent.
                    var name = activity!!.titleChat
                    if (isLogin) name = "Kamu"
                    binding.nameReply.text = name

                    var message = ""
                    var img: String? = null
                    // The preview depends on the parent's message_type_id. Type 1 shows censored
                    // text and 2 shows an image with a fixed label. Type 5 shows the transaction
                    // code and first item photo, and 6 shows the product title, with a prefix for
                    // product_type_id 2. Other ids leave the text empty and the image hidden.
                    when (parentMessage!!.message_type_id) {
                        1 -> {
                            message = Util.checkSensored(parentMessage!!.content!!)
                        }
                        2 -> {
                            // Image parents use their url path directly.
                            img = Constants.IMG_URL + parentMessage!!.url
                            message = "Gambar"
                        }
                        5 -> {
                            // Without a transaction the text stays empty and img stays null, so
                            // the image view is hidden.
                            if (parentMessage!!.transaction != null) {
                                message = parentMessage!!.transaction!!.code!!
                                val product = parentMessage!!.transaction!!.items!![0].product!!
                                //for handled image
                                img = Constants.IMG_URL + "null"
                                if (product.photo != null) {
                                    img = Constants.IMG_URL + product.photo!!.url
                                }
                            }
                        }
                        6 -> {
                            if (parentMessage!!.product != null) {
                                // Without a product the text stays empty and img stays null.
                                var product = parentMessage!!.product!!
                                //for handled image
                                img = Constants.IMG_URL + "null"
                                if (product.photo != null) {
                                    img = Constants.IMG_URL + product.photo!!.url
                                }
                                //message by type product, check product_type
                                message = Util.checkSensored(product.title)
                                // Products with product_type_id 2 get the fixed prefix before
                                // their censored title.
                                if (product.product_type_id == 2) {
                                    message = "Tawar Harga : " + Util.checkSensored(product.title)
                                }
                            }
                        }
                    }
                    binding.descriptionReply.text = message

                    // The width is read before loading and passed to the loader unchanged. It is 0
                    // until the view has been laid out.
                    val width = binding.imageReply.width
                    if (img != null) {
                        binding.imageReply.visibility = View.VISIBLE
                        Util.loadRoundedImageWithScale(
                            activity!!, img, binding.imageReply,
                            8, 1, "", false, width
                        )
                    } else {
                        binding.imageReply.visibility = View.GONE
                    }
                }
            }
        }

        // set deleted message
        if (hasDeleted) setDeletedMessage()
    }

    /**
     * Required by InitializerUi; no listeners are attached here.
     */
    override fun setListener() {

    }

    /**
     * Identifies this item type to FastAdapter, so holders are reused only between items of this
     * class.
     */
    override val type: Int
        get() = R.id.item_adapter_message_chat_you

    /**
     * Exposes messageId; setId writes it.
     */
    fun getId(): Long? = messageId

    fun setId(id: Long?) {
        this.messageId = id
    }

    /**
     * Highlights the row with the transparent primary color while it is selected by long press,
     * and restores the plain background otherwise.
     */
    fun setLongClick(isLongClick: Boolean) {
        try {
            if ((isLongClick)) {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryTransparent2))
            } else {
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white_background))
            }
        } catch (e: UninitializedPropertyAccessException) {
            // binding not ready yet, retry shortly
            object : CountDownTimer(500, 1) {

                /**
                 * The timer is used only as a delay. Ticks do nothing, and the real work happens
                 * when the 500 ms run out.
                 */
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    // The retry calls setLongClick again. If binding is still unassigned, that
                    // call schedules another timer, so retries continue until bindView has run.
                    setLongClick(isLongClick)
                }

            }.start()
        }
    }

    /**
     * Forces the text layout for any type: shows the deleted icon, replaces the text with a fixed
     * notice in italics and hides the reply strip. unbindView undoes the icon and the italic.
     */
    fun setDeletedMessage() {
        binding.nonTransactionLayout.visibility = View.VISIBLE
        binding.transactionLayout.visibility = View.GONE
        binding.message.visibility = View.VISIBLE
        binding.image.visibility = View.GONE
        binding.invoiceLayout.visibility = View.GONE

        binding.iconDeleted.visibility = View.VISIBLE

        binding.message.visibility = View.VISIBLE
        binding.message.text = "Pesan ini telah dihapus"
        // The italic is derived from the current face. unbindView resets it with Typeface.NORMAL.
        binding.message.setTypeface(binding.message.typeface, Typeface.ITALIC)
        binding.layoutReply.visibility = View.GONE
    }

    /**
     * Turns URL matches in the message into links, sends most of them through the app's own
     * scheme, and styles them with a fixed color and no underline.
     */
    fun linkClickable(view: HtmlTextView) {

        // transform links for the app's own domain
        val filters = Linkify.TransformFilter { match: Matcher?, url: String? ->
            if (url != null && url.contains("marketplace.example")) {
                match!!.group()
            } else {
                ""
            }
        }

        // Each URL match is rewritten. When SensorChatSocialUtil.forceExternalApps accepts the
        // URL, the match is kept unchanged. Otherwise it becomes the app's webview scheme prefix,
        // the match, three slashes and creator_user_id. For example, a match M with creator 42
        // ends in M followed by "///42".
        val transform = Linkify.TransformFilter { match: Matcher?, url: String? ->
            if (url != null) {
                if (SensorChatSocialUtil.forceExternalApps(url)) {
                    match!!.group()
                } else {
                    "id.ixdanex.app.webview://" + (match!!.group()) + "///" + creator_user_id
                }
            } else {
                ""
            }
        }

        // Linkify.addLinks scans with Util.patternUrl. With a null scheme and no match filter,
        // every hit becomes a link whose target is the transform result.
        Linkify.addLinks(view, Util.patternUrl, null, null, transform)
        // A fixed link color is applied to the whole view.
        view.setLinkTextColor(Color.parseColor("#1E67C5"))

        // remove underline of hyperlink
        Util.stripUnderlines(view)
    }

    /**
     * Shows a loading placeholder for the link preview, then fetches the page's Open Graph tags on
     * a worker thread and posts the result to the main thread. There it fills or hides the
     * preview, depending on whether a title was found.
     */
    fun fetchMetatag(link: String) {
        // Placeholder state: an image loaded from an empty URL, loading text in title and
        // description, and the link text.
        binding.layoutMetadata.visibility = View.VISIBLE
        Util.loadRoundedImage(
            context,
            "",
            binding.photoMeta,
            4,
            1,
            ""
        )
        binding.titleMeta.text = context.getString(R.string.text_loading_dot)
        binding.descMeta.text = context.getString(R.string.text_loading_dot)
        // Uses the linkMeta field rather than the link argument. initUI passes the same value.
        binding.linkMeta.text = linkMeta

        // Written by the worker thread and read by the main-thread runnable. Kotlin boxes captured
        // vars, so both threads share the same cells.
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var url: String? = null

        // Each call creates a new single-thread executor. The shutdown at the end lets the queued
        // fetch finish and then ends the thread.
        var service = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        service.execute {
            // An empty link skips the fetch entirely, leaving the placeholder shown.
            if (!Util.isTextEmpty(link)) {
                try {
                    // Jsoup downloads and parses the page synchronously on the worker thread with
                    // a fixed user agent. Any failure goes to the outer catch, which hides the
                    // preview.
                    val doc = Jsoup
                        .connect(link)
                        .userAgent("Mozilla")
                        .get()
                    // Selects meta tags whose property starts with og:. When a property repeats,
                    // the last tag wins, because each match overwrites the variable.
                    val ogTags = doc.select("meta[property^=og:]")
                    if (!ogTags.isEmpty()) {
                        for (element in ogTags) {
                            when {
                                "og:image" == element.attr("property") -> image =
                                    element.attr("content")
                                "og:title" == element.attr("property") -> title =
                                    element.attr("content")
                                "og:url" == element.attr("property") -> url =
                                    element.attr("content")
                                "og:description" == element.attr("property") -> desc =
                                    element.attr("content")
                            }
                        }
                    }
                    // Runs on the main thread, because it is posted through the main-looper
                    // handler below.
                    val r = Runnable {
                        // Skips all view work if the item was unbound while the page was loading.
                        if (!isBound) return@Runnable
                        try {
                            // The title decides the outcome. With a title, the image, title,
                            // description and link are shown; without one, the preview is hidden.
                            if (!Util.isTextEmpty(title)) {
                                binding.layoutMetadata.visibility = View.VISIBLE
                                // The image is passed as the empty string joined with image, so a
                                // null image becomes the text "null".
                                Util.loadRoundedImage(
                                    context,
                                    "" + image,
                                    binding.photoMeta,
                                    4,
                                    1,
                                    "" + image
                                )
                                binding.titleMeta.text = title
                                binding.descMeta.text = desc
                                linkMeta = link
                                // The shown link is og:url when present and otherwise the fetched
                                // link. Both pass through censoring with creator_user_id.
                                if (url != null) {
                                    binding.linkMeta
                                        .text = SensorChatSocialUtil
                                        .checkSensored(url, creator_user_id)
                                } else {
                                    binding.linkMeta
                                        .text = SensorChatSocialUtil
                                        .checkSensored(link, creator_user_id)
                                }
                            } else {
                                try {
                                    // This branch already runs on the main thread but posts again,
                                    // so the hide happens on a later pass of the loop.
                                    Handler(Looper.getMainLooper()).post {
                                        binding.layoutMetadata
                                            .visibility = View.GONE
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                            try {
                                Handler(Looper.getMainLooper()).post {
                                    binding.layoutMetadata
                                        .visibility = View.GONE
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // postDelayed with a delay of 0 queues the runnable on the main looper.
                    handler.postDelayed(r, 0)
                } catch (e: Exception) {
                    try {
                        // Unlike the inner fallbacks, this hide checks isBound before touching the
                        // view.
                        Handler(Looper.getMainLooper()).post { if (isBound) binding.layoutMetadata.visibility = View.GONE }
                    } catch (e: Exception) {
                    }
                }
            }
        }
        // shutdown does not cancel the submitted task; it only stops the executor from accepting
        // new ones.
        service.shutdown()
    }
}
