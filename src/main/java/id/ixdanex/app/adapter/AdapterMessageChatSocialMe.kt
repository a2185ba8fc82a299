/*
 * Renders one chat message row as a FastAdapter binding item. The caller fills the public fields,
 * then bindView stores the binding and runs initUI and setListener. initUI sets the time and the
 * read ticks, then either shows the deleted notice (message_status_id 3) or picks one of several
 * containers by typeMessage, and finally draws and sizes a reply preview from parent. Text
 * messages get rewritten links from linkClickable and, when linkMeta is set, a link preview that
 * fetchMetatag loads on a worker thread and posts back to the main thread. isDataFetched is shared
 * by fetchMetatag and unbindView. The public setters below act on the current binding, so they
 * need bindView to have run first.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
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
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialMeBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.concurrent.Executors
import java.util.regex.Matcher
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

/**
 * Many texts in this class are built by string concatenation rather than from string resources, so
 * this lint check is suppressed for the whole class.
 */
@SuppressLint("SetTextI18n")
class AdapterMessageChatSocialMe (var context: Context):
        AbstractBindingItem<ItemAdapterMessageChatSocialMeBinding>(), InitializerUi {

    /**
     * Id of the viewing user. It is compared with parent.user_id to label a reply as the viewer's
     * own, and with escrow_negotiation.buyer_id to pick the other party's name and the buyer's
     * button states. Type 13 also checks whether it equals 1.
     */
    var login_user_id : Long? = null
    var receiver_name : String? = null
    /**
     * Selects the layout branch in initUI and the reply width rules. Null and any value without a
     * branch go to the else case, which hides all four containers.
     */
    var typeMessage : Int? = null
    /**
     * Message being replied to. When it is non-null, initUI shows layoutReply with a preview
     * chosen by its message_type_id, but only for rows that are not deleted.
     */
    var parent: ReplyMessageSocial? = null
    /**
     * Holds the body for text messages, the file name for files and "lat:lng" for locations. The
     * text branch overwrites it with the converted and checked HTML, so the reply width checks
     * later in initUI measure that converted string, not the raw input.
     */
    var messageText: String? = null
    var photo: String? = null
    var fileType : String? = null
    var fileSize : String? = null
    /**
     * Converted from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF3 for display. Its text is also
     * passed as the last argument when loading the photo of an image message.
     */
    var messageDate : String? = null
    /**
     * Passed to SensorChatSocialUtil.checkSensored with the text it belongs to, and appended after
     * "///" to every link that linkClickable rewrites.
     */
    var creator_user_id: Long? = null
    var src : String? = null
    /**
     * Becomes true once fetchMetatag starts for the current binding. unbindView resets it, which
     * lets the next bind fetch again and makes a result posted after the unbind return without
     * touching the views.
     */
    var isDataFetched = false
    var isError = false
    /**
     * URL for the link preview, used only by text messages. Before fetching it is passed through
     * checkSensored and stored back, and a successful fetch replaces it with the link that was
     * requested.
     */
    var linkMeta: String? =null
    /**
     * Chooses between the read tick and the sent tick in all four layout variants at once.
     */
    var isRead = false
    var store: Store? = null
    var product: Product? = null
    var request: DetailDemandProduct? = null
    var responseProduct: ResponseProduct? = null
    var transaction: ResponseTransaction? = null
    /**
     * Switches the reply sizing block to the group rules, which also size parents of types 10 and
     * 12.
     */
    var isGroup = false
    /**
     * Name shown on the reply preview when the parent was written by someone other than
     * login_user_id.
     */
    var receiver_name_reply : String? = null
    /**
     * Colour string for the reply name and its separator. It must be in a form Color.parseColor
     * accepts, such as "#RRGGBB", or initUI throws.
     */
    var color_name_reply : String? = null
    /**
     * The value 3 marks a deleted message. initUI checks it before typeMessage, and
     * setDeletedMessage sets it.
     */
    var message_status_id: Int? = null
    /**
     * Escrow data for types 10 and 13. Its status picks the pending, accepted or rejected panel in
     * type 10 and the button state in type 13.
     */
    var escrow_negotiation: EscrowNegotiation? = null
    var escrow_text: String? = null
    var id: Long?= null
    var isSeller = false
    /**
     * Name of the other party. The type 10 branch writes it before calling the escrow state
     * methods, which read it for their captions.
     */
    var other_user: String? = null

    /**
     * The binding is stored first because it is lateinit and every method below reads it.
     * initConfig is empty, so initUI draws all the content and setListener then attaches the
     * anchor click handler.
     */
    override fun bindView(binding: ItemAdapterMessageChatSocialMeBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    /**
     * Hides the link preview and clears isDataFetched. A reused row then starts without the old
     * preview, and any fetch result that arrives before the next bind is dropped.
     */
    override fun unbindView(binding: ItemAdapterMessageChatSocialMeBinding) {
        super.unbindView(binding)
        binding.layoutMetadata.visibility = View.GONE
        isDataFetched = false
    }

    /**
     * Inflates without attaching to parent, because the RecyclerView attaches item views itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterMessageChatSocialMeBinding {
        return ItemAdapterMessageChatSocialMeBinding.inflate(inflater, parent, false)
    }

    /**
     * The layout's resource id serves as the FastAdapter view type, so all rows of this item share
     * one pool of recycled views.
     */
    override val type: Int get() {
        return R.id.item_adapter_message_chat_social_me
    }

    /**
     * Left empty, although bindView still calls it before initUI.
     */
    override fun initConfig() {
    }

    /**
     * Views are recycled between rows of any message type, so each branch sets container
     * visibility explicitly. A row bound earlier as another type would otherwise keep its old
     * state.
     */
    override fun initUI() {
        // The same formatted date goes into the four time views, one per container, so whichever
        // container ends up visible shows the time.
        val date= Util.convertDate(
            messageDate, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF3)
        binding.time.text = date
        binding.timeStore.text = date
        binding.timeProduct.text = date
        binding.timeEscrow.text = date

        // Each container has its own sent/read icon pair. All four pairs are switched together, so
        // the visible one matches isRead whatever the type.
        if(isRead){
            binding.checkSend.visibility = View.GONE
            binding.checkRead.visibility = View.VISIBLE
            binding.checkSendStore.visibility = View.GONE
            binding.checkReadStore.visibility = View.VISIBLE
            binding.checkSendProduct.visibility = View.GONE
            binding.checkReadProduct.visibility = View.VISIBLE
            binding.checkSendEscrow.visibility = View.GONE
            binding.checkReadEscrow.visibility = View.VISIBLE
        } else{
            binding.checkSend.visibility = View.VISIBLE
            binding.checkRead.visibility = View.GONE
            binding.checkSendStore.visibility = View.VISIBLE
            binding.checkReadStore.visibility = View.GONE
            binding.checkSendProduct.visibility = View.VISIBLE
            binding.checkReadProduct.visibility = View.GONE
            binding.checkSendEscrow.visibility = View.VISIBLE
            binding.checkReadEscrow.visibility = View.GONE
        }

        // Deleted rows skip typeMessage entirely. Only nonTransactionLayout stays visible, with
        // the fixed italic notice and no ticks. The reply preview is skipped too, because it sits
        // inside the else branch below.
        if(message_status_id != null && message_status_id == 3){
            binding.nonTransactionLayout.visibility = View.VISIBLE
            binding.transactionLayout.visibility = View.GONE
            binding.storeLayout.visibility = View.GONE
            binding.layoutEscrow.visibility = View.GONE
            binding.iconDeleted.visibility = View.VISIBLE
            binding.message.visibility = View.VISIBLE
            binding.message.text = "Kamu telah menghapus pesan ini"
            binding.message.setTypeface(binding.message.typeface, Typeface.ITALIC)
            binding.checkRead.visibility = View.GONE
            binding.checkSend.visibility = View.GONE
        } else{
            binding.message.setTypeface(binding.message.typeface, Typeface.NORMAL);
            when (typeMessage) {

                // text
                1 -> {
                    binding.nonTransactionLayout.visibility = View.VISIBLE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE
                    binding.message.visibility = View.VISIBLE
                    binding.image.visibility = View.GONE
                    binding.invoiceLayout.visibility = View.GONE
                    // Newlines become " <br> " so setHtml keeps the line breaks. Each step writes
                    // back into messageText, and linkClickable runs on the rendered view so
                    // Linkify scans the final text.
                    if(messageText != null){
                        messageText = messageText!!.replace("\n"," <br> ")
                        messageText = Util.convertSpannedStyle(messageText,context)
                        messageText = SensorChatSocialUtil.checkSensored(messageText,creator_user_id)
                        binding.message.setHtml(messageText!!)
                        linkClickable(binding.message)
                        // The preview is fetched only when linkMeta is non-empty and no fetch has
                        // started for this binding. A row that is rebound after unbindView
                        // therefore fetches again.
                        if(!Util.isTextEmpty(linkMeta)){
                            if(!isDataFetched){
                                linkMeta = SensorChatSocialUtil.checkSensored(linkMeta,creator_user_id)
                                fetchMetatag(linkMeta!!)
                            }
                        }
                    }
                }


                // image
                2 -> {
                    // With a photo, the rounded image loads from IMG_URL + photo. Without one, the
                    // row falls back to the file card, showing fileType, fileSize and the checked
                    // messageText as the name.
                    binding.nonTransactionLayout.visibility = View.VISIBLE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE
                    binding.message.visibility = View.GONE
                    binding.image.visibility = View.VISIBLE
                    binding.invoiceLayout.visibility = View.GONE
                    if (photo != null) {
                        binding.image.visibility = View.VISIBLE
                        binding.layoutFile.visibility = View.GONE
                        Util.loadRoundedImage(context, Constants.IMG_URL+photo,binding.image,4,1, messageDate.toString()+"")
                    } else {
                        binding.image.visibility = View.GONE
                        binding.layoutFile.visibility = View.VISIBLE
                        binding.formatFile.text = fileType
                        binding.fileSize.text = fileSize
                        binding.fileName.text = SensorChatSocialUtil.checkSensored(messageText,creator_user_id)
                    }
                }


                // file
                3 -> {
                    // Shows only the file card inside nonTransactionLayout. The displayed name is
                    // messageText after checkSensored with creator_user_id.
                    binding.nonTransactionLayout.visibility = View.VISIBLE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE
                    binding.message.visibility = View.GONE
                    binding.layoutFile.visibility = View.VISIBLE
                    binding.formatFile.text = fileType
                    binding.fileSize.text = fileSize
                    binding.fileName.text = SensorChatSocialUtil.checkSensored(messageText,creator_user_id)

                }


                // location, stored as "lat:lng"
                4 -> {
                    binding.nonTransactionLayout.visibility = View.VISIBLE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE
                    binding.message.visibility = View.GONE
                    binding.image.visibility = View.VISIBLE
                    binding.invoiceLayout.visibility = View.GONE

                    // messageText is split at ":" into latitude and longitude. For example,
                    // "-6.2:106.8" gives lat "-6.2" and lng "106.8", which fill both the centre
                    // and the marker of a static map URL built on GOOGLE_PLACE_API. A null
                    // messageText hides the whole container.
                    val latLng= messageText?.split(":")
                    if(latLng != null){
                        val lat = latLng[0]
                        val lng = latLng[1]
                        val urlMaps = Constants.GOOGLE_PLACE_API + "staticmap?center=$lat%2c%20$lng&markers=color:red%7C$lat,$lng&zoom=17&size=500x400&scale=2&key=${Util.tmpString}"
                        Util.loadImage(context,urlMaps,binding.image,1,"")
                    } else{
                        binding.nonTransactionLayout.visibility = View.GONE
                    }
                }


                // Hides all four containers, so a message of this type takes no space in the list.
                5 -> {
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE
                }


                // product
                6 -> {
                    // All containers start hidden, and transactionLayout is shown only when
                    // responseProduct exists. An exception anywhere in the block, such as a null
                    // price reaching !!, lands in the catch, which hides the containers again.
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE

                    try{
                        if(responseProduct != null){
                            binding.transactionLayout.visibility = View.VISIBLE
                            binding.nameProduct.text = SensorChatSocialUtil.checkSensored(responseProduct?.title)
                            // product_type_id 2 selects the price range display with labelGrosir.
                            // Both prices must be non-null, and 0 means absent. For example, price
                            // 10000 and alt_price 15000 with unit "kg" give text_idr, a space,
                            // formatted 10000, " - ", formatted 15000 and "/kg". If both are 0,
                            // the text is text_idr followed by " - /kg".
                            val isTypeWholsale = responseProduct?.product_type_id  != null && responseProduct?.product_type_id == 2
                            if(isTypeWholsale){
                                binding.labelGrosir.visibility = View.VISIBLE
                                val unit = responseProduct?.unit?.name
                                val startPrice = responseProduct?.price!!.toLong()
                                val endPrice = responseProduct?.alt_price!!.toLong()
                                if (startPrice != 0L && endPrice != 0L) {
                                    binding.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(startPrice.toString()) + " - "  + Util.amountAdapterBig(endPrice.toString()) + "/" + unit
                                } else if (startPrice != 0L) {
                                    binding.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(startPrice.toString()) + "/" + unit
                                } else if (endPrice != 0L) {
                                    binding.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(endPrice.toString()) + "/" + unit
                                } else {
                                    binding.priceProduct.text = context.getString(R.string.text_idr) + " - /" + unit
                                }
                            } else{
                                binding.labelGrosir.visibility = View.GONE
                                // For a single price, text_idr is followed directly by the
                                // formatted price with no space. The unit suffix becomes " / name"
                                // only when a unit object exists, otherwise it stays empty.
                                var priceProduct = context.getString(R.string.text_idr) + Util.amountAdapterBig(responseProduct?.price)
                                var unit = ""
                                if(responseProduct?.unit != null){
                                    unit = " / " + responseProduct?.unit?.name
                                }

                                // packet 1 marks a package: the shown price is price times
                                // min_purchase, and min_purchase falls back to "1" when it is null
                                // or "0". For example, price 2500 with min_purchase "12" gives
                                // formatted 30000, and the unit becomes " /" + formatted 12 + " "
                                // + the unit name.
                                val isPackage = responseProduct?.packet != null && responseProduct?.packet == 1
                                var min_purchase = "1"
                                if(isPackage){
                                    if(responseProduct?.min_purchase != null && responseProduct?.min_purchase != "0"){
                                        min_purchase = responseProduct?.min_purchase!!
                                    }
                                    priceProduct = context.getString(R.string.text_idr) + Util.amountAdapterBig(BigDecimal(responseProduct?.price).multiply(
                                        BigDecimal(min_purchase)).toString() )
                                    if (responseProduct?.unit != null ) {
                                        unit = " /" +Util.amountAdapterBig(min_purchase)+" "+ responseProduct?.unit?.name
                                    }
                                }

                                // discount must be non-null. Above zero, the normal price is shown
                                // struck through beside the price, both with the same unit suffix,
                                // and for packages the normal price is multiplied by min_purchase
                                // too. The badge passes discount through toInt, so any fraction is
                                // dropped.
                                val hasDiscount = responseProduct?.discount!! > 0

                                if (hasDiscount) {
                                    priceProduct += unit
                                    var priceNormal = responseProduct?.normal_price
                                    if(isPackage){
                                        priceNormal = BigDecimal(priceNormal).multiply(
                                            BigDecimal(min_purchase)).toString()
                                    }
                                    binding.priceNormal.visibility = View.VISIBLE
                                    binding.discount.visibility = View.VISIBLE
                                    binding.discount.text = "Diskon  " + Util.getNominal(responseProduct?.discount!!.toInt().toString()) +"%"
                                    binding.priceNormal.text = "Rp "+ Util.amountAdapterBig(priceNormal) +unit
                                    // OR adds the strike-through flag and keeps the TextView's
                                    // other paint flags intact.
                                    binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                } else {
                                    priceProduct += unit
                                    binding.priceNormal.visibility = View.GONE
                                    binding.discount.visibility = View.GONE
                                }
                                binding.priceProduct.text = priceProduct
                            }

                            // Without a product photo, the image URL is IMG_URL alone and the last
                            // argument is empty.
                            var photoProduct = ""
                            var updated = ""
                            if(responseProduct?.photo != null){
                                photoProduct = responseProduct?.photo?.url + ""
                                updated = responseProduct?.photo?.updated_at.toString()+""
                            }

                            Util.loadRoundedImage(context, Constants.IMG_URL+photoProduct,binding.photoProduct,4,1,updated)
                        }
                    } catch(e: Exception){
                        binding.nonTransactionLayout.visibility = View.GONE
                        binding.transactionLayout.visibility = View.GONE
                        binding.storeLayout.visibility = View.GONE
                    }
                }


                // Hides all four containers, like the else case, so a message of this type takes
                // no space.
                7 -> {
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE
                }


                // store
                8 -> {
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE

                    // storeLayout is shown only when store is set. Otherwise the row stays empty,
                    // because every container was hidden just above.
                    if(store != null){
                        binding.storeLayout.visibility = View.VISIBLE
                        Util.loadRoundedImage(context, Constants.IMG_URL+store!!.photo?.url,binding.storePhoto,4,1,store!!.photo?.updated_at.toString()+"")
                        if(store!!.store_type != null){
                            // A store_type with id 1 hides storeInfo. Any other type shows its
                            // name and a circular badge loaded from IMG_URL + its image.
                            val showLogoStoreType = store!!.store_type != null && store!!.store_type!!.id == 1
                            if(showLogoStoreType){
                                binding.storeInfo.visibility = View.GONE
                            } else{
                                binding.storeInfo.visibility = View.VISIBLE
                                binding.storeType.text = store!!.store_type?.name
                                Util.loadCircleImage(context, Constants.IMG_URL+store!!.store_type?.image,binding.storeBadge,"")
                            }

                        } else{
                            binding.storeInfo.visibility = View.GONE
                        }

                        // Name and description use the one-argument checkSensored, with no creator
                        // id.
                        binding.storeName.text = SensorChatSocialUtil.checkSensored(store!!.name)
                        binding.storeDesc.text = SensorChatSocialUtil.checkSensored(store!!.description)
                    }

                }


                // buyer request
                9 -> {
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE

                    try{
                        // Buyer requests reuse transactionLayout and also show layoutDemandBuyer.
                        // start_price and end_price must be non-null; a null throws inside the
                        // try, and the catch hides the containers.
                        if (request != null) {
                            binding.transactionLayout.visibility = View.VISIBLE
                            binding.layoutDemandBuyer.visibility = View.VISIBLE
                            binding.nameProduct.text = SensorChatSocialUtil.checkSensored(request!!.title)
                            val startPrice = request!!.start_price!!
                            val endPrice = request!!.end_price!!
                            // 0 means absent, as for wholesale products but without a unit. For
                            // example, start 50000 and end 0 show text_idr, a space and formatted
                            // 50000 only. If both are 0, the text is text_idr + " - ".
                            if (startPrice != 0L && endPrice != 0L) {
                                binding.priceProduct.text = context.getString(R.string.text_idr) +" " + Util.amountAdapterBig(startPrice.toString()) + " - " + Util.amountAdapterBig(endPrice.toString())
                            } else if (startPrice != 0L) {
                                binding.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(startPrice.toString())
                            } else if (endPrice != 0L) {
                                binding.priceProduct.text = context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(endPrice.toString())
                            } else {
                                binding.priceProduct.text = context.getString(R.string.text_idr) + " - "
                            }

                            var photoProduct = ""
                            var updated = ""
                            if(request!!.photo != null){
                                photoProduct = request!!.photo?.url + ""
                                updated = request!!.photo?.updated_at.toString() + ""
                            }

                            Util.loadRoundedImage(context, Constants.IMG_URL+photoProduct,binding.photoProduct,4,1,updated)
                        }
                    } catch (e: Exception){
                        binding.nonTransactionLayout.visibility = View.GONE
                        binding.transactionLayout.visibility = View.GONE
                        binding.storeLayout.visibility = View.GONE
                    }
                }


                // escrow offer details
                10 -> {
                    // Resets all containers, then shows nonTransactionLayout with only
                    // layoutDetailEscrow visible inside it. If any later step throws, the outer
                    // catch hides everything again.
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE

                    try{
                        binding.nonTransactionLayout.visibility = View.VISIBLE
                        binding.transactionLayout.visibility = View.GONE
                        binding.storeLayout.visibility = View.GONE
                        binding.message.visibility = View.GONE
                        binding.image.visibility = View.GONE
                        binding.invoiceLayout.visibility = View.GONE
                        binding.layoutDetailEscrow.visibility = View.VISIBLE

                        if(escrow_negotiation != null){
                            var seller_name= escrow_negotiation?.seller?.name
                            var buyer_name= escrow_negotiation?.buyer?.name

                            // other_user becomes the party the viewer is not: the seller's name
                            // when the viewer is the buyer, otherwise the buyer's name. The state
                            // methods called at the end of this branch read it.
                            if (escrow_negotiation!!.buyer_id == login_user_id){
                                other_user = escrow_negotiation?.seller?.name
                            } else{
                                other_user = escrow_negotiation?.buyer?.name
                            }

                            // is_buyer 0 picks the sentence that names the seller as selling to
                            // the buyer. Null or any other value picks the sentence that names the
                            // buyer as buying from the seller. Util.loadHtmlView renders the bold
                            // tags.
                            if(escrow_negotiation!!.is_buyer != null && escrow_negotiation!!.is_buyer == 0){
                                val updateData = "<b>$seller_name</b>  akan menjual <b>${escrow_negotiation?.product_name}</b> kepada <b>$buyer_name</b> dengan rincian sebagai berikut: "
                                binding.escrowProductDescription.text = Util.loadHtmlView(updateData,binding.escrowProductDescription)
                            } else{
                                val updateData = "<b>$buyer_name</b>  akan membeli <b>${escrow_negotiation?.product_name}</b> dari <b>$seller_name</b> dengan rincian sebagai berikut: "
                                binding.escrowProductDescription.text = Util.loadHtmlView(updateData,binding.escrowProductDescription)
                            }

                            binding.escrowProductName.text = escrow_negotiation?.product_name

                            // Each amount starts as "-", so a missing field shows as "Rp -".
                            // escrowFeeDiscount starts as the literal "0", because that literal
                            // later decides whether the discount row appears.
                            var escrowFeeDiscount = "0"
                            var price = "-"
                            var quantity = "-"
                            var shippingCost = "-"
                            var escrowFeeCost = "-"
                            var subTotal = "-"
                            var total = "-"
                            try{
                                if(escrow_negotiation!!.price != null) price = Util.amountAdapterBig(escrow_negotiation!!.price.toString())
                                if(escrow_negotiation!!.quantity != null) quantity = Util.amountAdapterBig(escrow_negotiation!!.quantity.toString())
                                if(escrow_negotiation!!.shipping_cost != null) shippingCost = Util.amountAdapterBig(escrow_negotiation!!.shipping_cost.toString())
                                if(escrow_negotiation!!.escrow_fee_cost != null) escrowFeeCost = Util.amountAdapterBig(escrow_negotiation!!.escrow_fee_cost.toString())
                                if(escrow_negotiation!!.escrow_fee_discount != null) escrowFeeDiscount = Util.amountAdapterBig(escrow_negotiation!!.escrow_fee_discount.toString())
                                // Totals need both price and quantity; the optional parts are then
                                // added or subtracted. For example, price 50000 and quantity 2
                                // give subTotal 100000. With shipping 10000, fee 5000 and discount
                                // 2000, the total is 100000 + 10000 + 5000 - 2000 = 113000.
                                if(escrow_negotiation!!.price != null && escrow_negotiation!!.quantity != null){
                                    var priceProduct = escrow_negotiation!!.price!! * escrow_negotiation!!.quantity!!

                                    subTotal = Util.amountAdapterBig(priceProduct.toString())

                                    if(escrow_negotiation!!.shipping_cost != null){
                                        priceProduct += escrow_negotiation!!.shipping_cost!!
                                    }

                                    if(escrow_negotiation!!.escrow_fee_cost != null){
                                        priceProduct += escrow_negotiation!!.escrow_fee_cost!!
                                    }

                                    if(escrow_negotiation!!.escrow_fee_discount != null){
                                        priceProduct -= escrow_negotiation!!.escrow_fee_discount!!
                                    }

                                    total = Util.amountAdapterBig(priceProduct.toString())
                                }

                            } catch (e: Exception){
                                // values not yet computed keep their placeholders
                            }

                            // The unit name comes from escrow_negotiation.unit and is appended
                            // even when price or quantity is still "-".
                            binding.escrowProductPrice.text = "Rp $price / ${escrow_negotiation?.unit?.name}"
                            binding.escrowProductAmount.text = "$quantity ${escrow_negotiation?.unit?.name}"
                            binding.escrowProductSubPrice.text = "Rp $subTotal"
                            binding.escrowProductShipping.text = "Rp $shippingCost"
                            binding.escrowProductTotalPrice.text = "Rp $total"
                            // The fee row appears only when escrow_fee_cost is set. Inside it, the
                            // discount row shows unless escrowFeeDiscount is still "0", which is
                            // always the case when escrow_fee_discount is null. Only in that
                            // no-discount case is layoutTotalEscrow tinted blue12.
                            if(escrow_negotiation!!.escrow_fee_cost != null){
                                binding.layoutFeeCostEscrow.visibility = View.VISIBLE
                                if(escrowFeeDiscount != "0"){
                                    binding.layoutDiscountFeeCostEscrow.visibility = View.VISIBLE
                                    binding.escrowFeeCost.text = "Rp $escrowFeeCost"
                                    binding.discountEscrowFeeCost.text = "-Rp $escrowFeeDiscount"

                                } else{
                                    binding.layoutDiscountFeeCostEscrow.visibility = View.GONE
                                    binding.escrowFeeCost.text = "Rp $escrowFeeCost"
                                    binding.layoutTotalEscrow.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue12)))
                                }
                            } else{
                                binding.layoutFeeCostEscrow.visibility = View.GONE
                            }

                            // Status 0, 1 and 2 open the pending, accepted and rejected panels.
                            // Any other status leaves those panels as a previous bind left them.
                            escrow_negotiation!!.status.let {
                                when(it){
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
                    } catch(e: Exception){
                        binding.nonTransactionLayout.visibility = View.GONE
                        binding.transactionLayout.visibility = View.GONE
                        binding.storeLayout.visibility = View.GONE
                        binding.layoutEscrow.visibility = View.GONE
                    }
                }


                // group rules notice
                12 -> {
                    // Shows a fixed notice in layoutEscrow and does not use messageText. Newlines
                    // become " <br> " for setHtml, and the middle line gets a wallet icon at its
                    // end.
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.VISIBLE
                    binding.message.visibility = View.GONE
                    binding.image.visibility = View.GONE
                    binding.invoiceLayout.visibility = View.GONE

                    val string = "Salam sehat Teman Pasarria,\n\nDemi mendukung perkembangan ekosistem ini, dan untuk keamanan serta kenyamanan bersama, semua anggota grup dimohon untuk \n\n1. Mengirimkan pesan yang sesuai dengan tema grup chat\n\n2. Tidak mengirimkan nomor WA ataupun link untuk berkomunikasi/bertransaksi di luar Pasarria\n\nUntuk bertransaksi,".replace("\n"," <br> ")

                    binding.messageEscrow.setHtml(string)
                    binding.messageEscrow2.setHtml("silakan klik tombol")
                    binding.messageEscrow3.setHtml("Terima kasih \ud83d\ude4f\ud83c\udffb\n")
                    binding.messageEscrow2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_wallet4_25, 0)
                    
                }


                // escrow message with payment button
                13 -> {
                    // Shows messageText in messageEscrow and hides the two other escrow lines. The
                    // pay button also starts hidden and is shown again only by the status checks
                    // below.
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.VISIBLE

                    binding.message.visibility = View.GONE
                    binding.image.visibility = View.GONE
                    binding.invoiceLayout.visibility = View.GONE
                    
                    binding.buttonPayEscrow.visibility = View.GONE
                    binding.messageEscrow.visibility = View.VISIBLE
                    binding.messageEscrow.setHtml(messageText+"")
                    binding.messageEscrow2.visibility = View.GONE 
                    
                    binding.messageEscrow3.visibility = View.GONE 
                    
                    // When login_user_id is 1, the button only reports a status. Status 1, 6 and 9
                    // each show a disabled grey button with its own label, and any other status
                    // keeps it hidden.
                    if(login_user_id == 1L){
                        if(escrow_negotiation != null){
                            binding.buttonPayEscrow.visibility = View.GONE
                            when(escrow_negotiation?.status){
                                1 -> {
                                    binding.buttonPayEscrow.visibility = View.VISIBLE
                                    binding.buttonPayEscrow.text = "Menunggu Pembayaran"
                                    binding.buttonPayEscrow.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
                                    binding.buttonPayEscrow.isEnabled = false
                                }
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
                    } else{
                        // Otherwise the button appears only for the buyer. Status 1 shows it with
                        // whatever text and background it already has, while 9 and 6 switch it to
                        // grey labels. isEnabled is not set on this path.
                        if(escrow_negotiation != null && escrow_negotiation?.buyer_id == login_user_id){
                            binding.buttonPayEscrow.visibility = View.GONE
                            when(escrow_negotiation?.status){
                                1 -> {
                                    binding.buttonPayEscrow.visibility = View.VISIBLE
                                }
                                9 -> {
                                    binding.buttonPayEscrow.visibility = View.VISIBLE
                                    binding.buttonPayEscrow.text = "Dalam Proses Pengiriman"
                                    binding.buttonPayEscrow.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
                                }
                                6 -> {
                                    binding.buttonPayEscrow.visibility = View.VISIBLE
                                    binding.buttonPayEscrow.text = "Transaksi Selesai"
                                    binding.buttonPayEscrow.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
                                }
                            }
                            
                        }
                    }
                    // The line height is set on messageEscrow only for this type, after its text
                    // has been set.
                    Util.setLineHeight(context, 25, binding.messageEscrow)
                    
                }


                else -> {
                    binding.nonTransactionLayout.visibility = View.GONE
                    binding.transactionLayout.visibility = View.GONE
                    binding.storeLayout.visibility = View.GONE
                    binding.layoutEscrow.visibility = View.GONE
                }
            }


            // Reply preview. The sender is labelled with the fixed own-message text when the
            // parent's user_id equals login_user_id, otherwise with receiver_name_reply. Icon,
            // text and thumbnail then follow the parent's message_type_id. A type without a case
            // keeps whatever a previous row left in those views.
            if(parent != null){

                binding.layoutReply.visibility = View.VISIBLE
                binding.iconReply.visibility = View.GONE

                if(login_user_id == parent!!.user_id){
                    binding.nameReply.text = "Kamu"
                } else{
                    binding.nameReply.text = receiver_name_reply
                }

                // The name colour and the separator tint both come from color_name_reply. SRC_IN
                // recolours the separator drawable while keeping its shape.
                if(color_name_reply != null){
                    binding.nameReply.setTextColor(Color.parseColor(color_name_reply))
                    binding.separatorLeft.background.setColorFilter(Color.parseColor(color_name_reply), PorterDuff.Mode.SRC_IN)
                }

                // Text parents go through convertSpannedStyle with the extra true flag and are
                // checked against the parent's own user_id, not creator_user_id.
                if (parent!!.message_type_id == 1){
                    val data = Util.convertSpannedStyle(
                        parent!!.content,context, true)
                    binding.descriptionReply.text = SensorChatSocialUtil.checkSensored(data,parent!!.user_id)
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                } else if(parent!!.message_type_id == 2 ){
                    binding.descriptionReply.text = "Foto"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_placeholder_image)
                    binding.imageReply.visibility = View.VISIBLE
                    // The parent's updated_at, prefixed with "", is passed as the last argument of
                    // the thumbnail load.
                    Util.loadImage(context, Constants.IMG_URL+parent!!.url,binding.imageReply,1,""+parent!!.updated_at)
                } else if(parent!!.message_type_id == 3 ){
                    binding.descriptionReply.text="${parent!!.content}.${parent!!.file_type}"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_file_list)
                    binding.imageReply.visibility = View.GONE
                } else if(parent!!.message_type_id == 4){
                    binding.descriptionReply.text="Lokasi"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_location)
                    binding.imageReply.visibility = View.VISIBLE
                    // Same "lat:lng" split and static map URL as type 4, drawn into the reply
                    // thumbnail. A null content hides the thumbnail.
                    val latLng= parent!!.content?.split(":")
                    if(latLng != null){
                        val lat = latLng[0]
                        val lng = latLng[1]
                        val urlMaps = Constants.GOOGLE_PLACE_API + "staticmap?center=$lat%2c%20$lng&markers=color:red%7C$lat,$lng&zoom=17&size=500x400&scale=2&key=${Util.tmpString}"
                        Util.loadImage(context,urlMaps,binding.imageReply,1,"")
                    } else{
                        binding.imageReply.visibility = View.GONE
                    }
                } else if(parent!!.message_type_id == 8){
                    binding.descriptionReply.text="Kios"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_store2)
                    binding.imageReply.visibility = View.VISIBLE
                    Util.loadImage(context, Constants.IMG_URL+parent!!.store?.photo?.url,binding.imageReply,1,parent!!.store?.photo?.updated_at.toString()+"")
                } else if(parent!!.message_type_id == 6){
                    binding.descriptionReply.text="Produk"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_search_product)
                    binding.imageReply.visibility = View.VISIBLE
                    Util.loadImage(context, Constants.IMG_URL+parent!!.product?.photo?.url,binding.imageReply,1,parent!!.product?.photo?.updated_at.toString()+"")
                } else if(parent!!.message_type_id == 9){
                    binding.descriptionReply.text="Permintaan Pembeli"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_search_product)
                    binding.imageReply.visibility = View.VISIBLE
                    Util.loadImage(context, Constants.IMG_URL+parent!!.request?.photo?.url,binding.imageReply,1,parent!!.request?.photo?.updated_at.toString()+"")
                } else if(parent!!.message_type_id == 10){
                    binding.descriptionReply.text="Negosiasi"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_wallet2)
                    binding.imageReply.visibility = View.GONE
                } else if(parent!!.message_type_id == 12){
                    // Only <b> and </b> are removed. Any other markup in the parent content stays
                    // as literal text.
                    val data = parent!!.content?.replace("<b>","")?.replace("</b>","")
                    binding.descriptionReply.text = data
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                }


                // Widths are set directly on layoutParams and compare character counts. For a text
                // reply to a text parent, messageText must be longer than the longer of the name
                // and the parent content; then under 12 characters gives 100dp, otherwise full
                // width. For example, name length 4 and parent length 7 with a message of 9 gives
                // 100dp, and 15 gives MATCH_PARENT. If messageText is not longer, the width is
                // left unchanged.
                if(!isGroup){
                    when (typeMessage) {
                        1 -> {
                            when (parent!!.message_type_id) {
                                1 -> {
                                    if (binding.nameReply.text.length > parent!!.content!!.length) {
                                        if (messageText!!.length > binding.nameReply.text.length) {
                                            if (messageText!!.length < 12) {
                                                binding.layoutReply.layoutParams.width = Util.convertDpToPx(100, context)
                                            } else {
                                                binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                        }
                                    } else {
                                        if (messageText!!.length > parent!!.content!!.length) {
                                            if (messageText!!.length < 12) {
                                                binding.layoutReply.layoutParams.width = Util.convertDpToPx(100, context)
                                            } else {
                                                binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                        }
                                    }
                                }
                                // For image, file, location, product, store and request parents, a
                                // messageText under 22 characters gives 200dp, or 220dp when the
                                // name is over 25 characters. Longer text uses the full width.
                                2 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                3 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                4 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                6 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                8 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                9 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                            }
                        }
                        // A reply on an image message is always full width and a reply on a
                        // location is always 200dp. A reply on a file is 200dp unless the checked
                        // file name is longer than 22 characters.
                        2 -> {
                            binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        3 -> {
                            val isMultiLines = SensorChatSocialUtil.checkSensored(messageText)!!.length > 22
                            if (isMultiLines) {
                                binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            } else {
                                binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                            }
                        }
                        4 -> {
                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                        }
                    }

                    // The reply box background is tinted grey_marketplace with SRC_IN, the same as
                    // in group rows.
                    binding.layoutReply.background.setColorFilter(context.resources.getColor(R.color.grey_marketplace), PorterDuff.Mode.SRC_IN);
                } else{
                    // Group rows follow the same rules as above, with two additions: a type 10
                    // parent is sized like the media parents, and a type 12 parent is sized like a
                    // text parent.
                    when (typeMessage) {
                        1 -> {
                            when (parent!!.message_type_id) {
                                1 -> {
                                    if (binding.nameReply.text.length > parent!!.content!!.length) {
                                        if (messageText!!.length > binding.nameReply.text.length) {
                                            if (messageText!!.length < 12) {
                                                binding.layoutReply.layoutParams.width = Util.convertDpToPx(100, context)
                                            } else {
                                                binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                        }
                                    } else {
                                        if (messageText!!.length > parent!!.content!!.length) {
                                            if (messageText!!.length < 12) {
                                                binding.layoutReply.layoutParams.width = Util.convertDpToPx(100, context)
                                            } else {
                                                binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                        }
                                    }
                                }
                                2 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                3 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                4 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                6 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                8 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                9 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                10 -> {
                                    if (messageText!!.length < 22) {
                                        if (binding.nameReply.text.length > 25) {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(220, context)
                                        } else {
                                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                                        }
                                    } else {
                                        binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                    }
                                }
                                12 -> {
                                    if (binding.nameReply.text.length > parent!!.content!!.length) {
                                        if (messageText!!.length > binding.nameReply.text.length) {
                                            if (messageText!!.length < 12) {
                                                binding.layoutReply.layoutParams.width = Util.convertDpToPx(100, context)
                                            } else {
                                                binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                        }
                                    } else {
                                        if (messageText!!.length > parent!!.content!!.length) {
                                            if (messageText!!.length < 12) {
                                                binding.layoutReply.layoutParams.width = Util.convertDpToPx(100, context)
                                            } else {
                                                binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        2 -> {
                            binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        3 -> {
                            val isMultiLines = SensorChatSocialUtil.checkSensored(messageText)!!.length > 22
                            if (isMultiLines) {
                                binding.layoutReply.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                            } else {
                                binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                            }
                        }
                        4 -> {
                            binding.layoutReply.layoutParams.width = Util.convertDpToPx(200, context)
                        }
                    }
                    binding.layoutReply.background.setColorFilter(context.resources.getColor(R.color.grey_marketplace), PorterDuff.Mode.SRC_IN);
                }
            }
        }
    }

    override fun setListener() {
        // Handles taps on anchors inside message. Only hrefs that contain "user_ixdanex" do
        // anything. Any exception is swallowed, and the lambda returns true for every href,
        // including the ones it ignores.
        binding.message.setOnClickATagListener(OnClickATagListener { widget, spannedText, href ->

            if (href != null) {
                try{
                    // Removes the prefix to get the username. For example, "user_ixdanex:someone"
                    // gives "someone", which DetailUserActivity receives as its "username" extra.
                    val usernameTemp=  href.replace("user_ixdanex:","")


                    if(href.contains("user_ixdanex")){
                        val intent = Intent(context, DetailUserActivity::class.java)
                        intent.putExtra("username", usernameTemp)
                        context.startActivity(intent)

                        // Only when Constants.IS_PRODUCTION is set, a "groupchat_mentionClick"
                        // event is sent through Util with an empty Bundle.
                        if(Constants.IS_PRODUCTION){
                            val data = Bundle()
                            Util.sendDataToFirebase(context, data,"groupchat_mentionClick")
                        }
                    }
                } catch (e: Exception){

                }
            }
            true

        })
    }

    /**
     * While status is true, the whole row is highlighted with colorPrimaryTransparent4; false
     * restores grey_marketplace.
     */
    fun setLongClick(status: Boolean){
        if(status){
            binding.root.setBackgroundColor(context.resources.getColor(R.color.colorPrimaryTransparent4))
        } else{
            binding.root.setBackgroundColor(context.resources.getColor(R.color.grey_marketplace));
        }
    }

    /**
     * Animates the row background between the two colours. ArgbEvaluator blends each colour
     * channel on every frame: 200 ms towards the highlight and 500 ms back to grey_marketplace.
     * Each call creates and starts its own animator.
     */
    fun setColorTemporary(status: Boolean){
        if(status){
            val colorFrom = context.resources.getColor(R.color.grey_marketplace)
            val colorTo = context.resources.getColor(R.color.colorPrimaryTransparent4)
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            colorAnimation.setDuration(200)
            colorAnimation.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator -> binding.root.setBackgroundColor(animator.animatedValue as Int) })
            colorAnimation.start()
        } else{
            val colorFrom = context.resources.getColor(R.color.colorPrimaryTransparent4)
            val colorTo = context.resources.getColor(R.color.grey_marketplace)
            val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            colorAnimation.setDuration(500)
            colorAnimation.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator -> binding.root.setBackgroundColor(animator.animatedValue as Int) })
            colorAnimation.start()
        }
    }

    /**
     * Updates the bound row in place after a delete. Setting message_status_id to 3 makes a later
     * initUI draw the same deleted state. It hides the reply, file, image and escrow detail parts
     * and clears the ticks.
     */
    fun setDeletedMessage(){
        message_status_id = 3
        binding.nonTransactionLayout.visibility = View.VISIBLE
        binding.layoutFile.visibility = View.GONE
        binding.image.visibility = View.GONE
        binding.layoutReply.visibility = View.GONE
        binding.transactionLayout.visibility = View.GONE
        binding.storeLayout.visibility = View.GONE
        binding.layoutDetailEscrow.visibility = View.GONE
        binding.layoutEscrowDesc.visibility = View.GONE
        binding.iconDeleted.visibility = View.VISIBLE
        binding.message.visibility = View.VISIBLE
        binding.message.text = "Kamu telah menghapus pesan ini"
        binding.message.setTypeface(binding.message.typeface, Typeface.ITALIC)
        binding.checkRead.visibility = View.GONE
        binding.checkSend.visibility = View.GONE
    }
    
    /**
     * Shows the description panel with only the accepted sub-panel, both at full width. The
     * caption is written only when other_user is set, so otherwise the earlier text stays.
     */
    fun acceptEscrow(){
        binding.layoutEscrowDesc.visibility = View.VISIBLE
        binding.layoutEscrowAccept.visibility = View.VISIBLE
        binding.layoutEscrowReject.visibility = View.GONE
        binding.layoutEscrowPending.visibility = View.GONE
        binding.layoutEscrowDesc.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layoutEscrowAccept.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (other_user != null)
            binding.textUserAcceptEscrow.text = "$other_user setuju"
    }

    /**
     * Same as acceptEscrow, but shows only the rejected sub-panel, with the other party's name in
     * its caption when known.
     */
    fun rejectEscrow(){
        binding.layoutEscrowDesc.visibility = View.VISIBLE
        binding.layoutEscrowAccept.visibility = View.GONE
        binding.layoutEscrowReject.visibility = View.VISIBLE
        binding.layoutEscrowPending.visibility = View.GONE
        binding.layoutEscrowDesc.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layoutEscrowReject.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (other_user != null)
            binding.textUserRejectEscrow.text = "$other_user tidak setuju"
    }

    /**
     * Same as acceptEscrow, but shows only the pending sub-panel, whose caption waits on
     * other_user when known.
     */
    fun pendingEscrow(){
        binding.layoutEscrowDesc.visibility = View.VISIBLE
        binding.layoutEscrowAccept.visibility = View.GONE
        binding.layoutEscrowReject.visibility = View.GONE
        binding.layoutEscrowPending.visibility = View.VISIBLE
        binding.layoutEscrowDesc.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.layoutEscrowPending.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (other_user != null)
            binding.textUserPendingEscrow.text = "Menunggu persetujuan dari $other_user..."
    }
    
    /**
     * Assigned in bindView. Reading it before the first bind throws
     * UninitializedPropertyAccessException, and that includes calls to the public setters.
     */
    lateinit var binding: ItemAdapterMessageChatSocialMeBinding
    /**
     * Turns every match of Util.patternUrl in the rendered text into a link, colours the links and
     * strips their underlines. It runs after setHtml so that it scans the final displayed text.
     */
    fun linkClickable(view: HtmlTextView) {
        // built but not passed to Linkify
        val filters = object : Linkify.TransformFilter {
            override fun transformUrl(match: Matcher?, url: String?): String = url ?: ""
        }
        val transform = Linkify.TransformFilter { match, url ->
            if (url != null) {

                if(SensorChatSocialUtil.forceExternalApps(url)){
                    return@TransformFilter match.group()
                }

                "id.ixdanex.app.webview://" + match.group() + "///" + creator_user_id
            }else{
              ""
            }
        }

        // The scheme and match filter are null, so every pattern match becomes a link whose target
        // is exactly the transformed URL.
        Linkify.addLinks(view, Util.patternUrl, null,null, transform)
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(view)
    }

    /**
     * Shows the preview card with loading text straight away, then fetches the page on a new
     * single-thread executor. It reads the og:title, og:description, og:image and og:url meta tags
     * and posts the results to the main looper, because Android views may only be changed on that
     * thread.
     */
    fun fetchMetatag(link: String){
        // Set before the worker starts, so a second initUI on the same binding does not start a
        // second fetch.
        isDataFetched = true
        var title: String? = null
        var desc: String? = null
        var image: String? = null

        val executor = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())

        binding.layoutMetadata.visibility = View.VISIBLE
        Util.loadRoundedImage(context,"",binding.photoMeta,4,1,"")
        binding.titleMeta.text = context.getString(R.string.text_loading_dot)
        binding.descMeta.text = context.getString(R.string.text_loading_dot)
        // While the fetch is pending, the card shows the checked linkMeta as its link text.
        binding.linkMeta.text = linkMeta

        var url:String? = null
        executor.execute {
            // shutdown only refuses new tasks. This task keeps running, and the thread ends once
            // it returns.
            executor.shutdown()
            if (!Util.isTextEmpty(link)) {
                try {

                    // Jsoup's get() blocks on the network, so it runs on the executor thread with
                    // the user agent "Mozilla". A connection or parse failure throws into the
                    // outer catch.
                    val doc: org.jsoup.nodes.Document = Jsoup.connect(link).userAgent("Mozilla").get()
                    // Selects meta elements whose property starts with "og:". When a property
                    // repeats, the last occurrence wins, because the loop overwrites the value.
                    val ogTags: Elements = doc.select("meta[property^=og:]")

                    if (ogTags.size > 0){
                        for ((i, tag) in ogTags.withIndex()) {
                            val property = tag.attr("property")
                            when (property) {
                                "og:title" -> title = tag.attr("content")
                                "og:description" -> desc = tag.attr("content")
                                "og:image" -> image = tag.attr("content")
                                "og:url" -> url = tag.attr("content")
                            }
                        }
                    }

                    // Posted with zero delay to the main looper. The isDataFetched check drops the
                    // result if unbindView ran in the meantime.
                    handler.postDelayed({
                        if(!isDataFetched) return@postDelayed
                        try{
                            // A page without og:title hides the card. With one, title, description
                            // and image fill the card, linkMeta takes the requested link, and the
                            // shown link prefers og:url over it, both passed through
                            // checkSensored.
                            if(!Util.isTextEmpty(title)){
                                binding.layoutMetadata.visibility = View.VISIBLE
                                Util.loadRoundedImage(context,""+image,binding.photoMeta,4,1,""+image)
                                binding.titleMeta.text = title
                                binding.descMeta.text = desc
                                linkMeta = link
                                if(url != null){
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(url,creator_user_id)
                                } else{
                                    binding.linkMeta.text = SensorChatSocialUtil.checkSensored(link,creator_user_id)
                                }
                            } else{
                                // This code already runs on the main thread, so posting again only
                                // moves the hiding to the next turn of the loop.
                                try{
                                    val mainHandler = Handler(Looper.getMainLooper())
                                    mainHandler.post(Runnable() {
                                        run() {
                                            binding.layoutMetadata.visibility = View.GONE
                                        }
                                    })
                                } catch (e: Exception){

                                }
                            }
                        } catch (e: Exception){
                            // Any failure while filling the card, such as an image load throwing,
                            // hides the card.
                            try{
                                val mainHandler = Handler(Looper.getMainLooper())
                                mainHandler.post(Runnable() {
                                    run() {
                                        binding.layoutMetadata.visibility = View.GONE
                                    }
                                })
                            } catch (e: Exception){

                            }
                        }
                    }, 0)

                } catch (e: Exception) {
                    // On a network or parse failure, the card is hidden only if the row still has
                    // an active fetch.
                    try{
                        val mainHandler = Handler(Looper.getMainLooper())
                        mainHandler.post(Runnable() {
                            run() {
                                if(isDataFetched) binding.layoutMetadata.visibility = View.GONE
                            }
                        })
                    } catch (e: Exception){

                    }
                }
            }
        }
    }
}
