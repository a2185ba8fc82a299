package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.math.BigDecimal

open class AdapterMessageChatSocialGeneral : AbstractBindingItem<ItemAdapterMessageChatSocialGeneralBinding>(),
    InitializerUi {

    private var context: Context? = null
    private var isDataFetched: Boolean = false

    var isVisibleButtonMore = false
    var type_message: Int? = 0
    var message_text: String? = null
    var message_date: String? = null
    var message_status_id: Int? = null
    var login_user_id: Long? = null
    var creator_user_id: Long? = null
    var escrow_negotiation_id: Long? = null
    var escrow_negotiation_buyer_id: Long? = null
    var other_user: String? = null

    var product: Product? = null
    var escrow_negotiation: EscrowNegotiation? = null
    var demand_shipping: DemandShippingDetail? = null
    var parent: ReplyMessageSocial? = null
    var request: DetailDemandProduct? = null
    var responseProduct: ResponseProduct? = null
    var store: Store? = null

    var counter_like: Long? = null
    var counter_dislike: Long? = null
    var escrow_text: String? = null

    var color_name: String? = null
    var color_name_reply: String? = null

    var fileType: String? = null
    var fileSize: String? = null
    var photo: String? = null
    var isBuyer: Boolean = false

    var isGroup: Boolean = false
    var receiver_name: String? = null
    var receiver_name_reply: String? = null
    var url: String? = null

    var linkMeta: String? = null
    var url_metatag: String? = null
    var title_metatag: String? = null
    var desc_metatag: String? = null
    var image_metatag: String? = null

    /**
     * Fills the "you" message layout: time, sender name and counters, the content for the message type
     * and the replied message.
     */
    fun initUiYou() {
        binding.layoutYou.apply {
            root.visibility = View.VISIBLE
            
            var mType = type_message
            var messageText = message_text
            var date: String? = message_date

            date = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF3)

            time.text = date
            time2.text = date
            timeStore.text = date
            timeEscrow.text = date

            var params = nonTransactionLayout.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            nonTransactionLayout.layoutParams = params

            params = layoutReply.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutReply.layoutParams = params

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

                if (isVisibleButtonMore) {
                    var params1 = layoutUsername.layoutParams
                    params1.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutUsername.layoutParams = params1

                    buttonMore.visibility = View.VISIBLE
                    buttonMoreStore.visibility = View.VISIBLE
                    buttonMoreProduct.visibility = View.VISIBLE
                    buttonMoreEscrow.visibility = View.VISIBLE
                }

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

                if (isVisibleButtonMore) {
                    if (counter_like != null && counter_dislike != null) {
                        if (counter_like != 0L || counter_dislike != 0L) {
                            layoutStatsCounter.visibility = View.VISIBLE
                            layoutStatsCounterStore.visibility = View.VISIBLE
                            layoutStatsCounterProduct.visibility = View.VISIBLE
                            layoutStatsCounterEscrow.visibility = View.VISIBLE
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
                        messageText = messageText.replace("\n", " <br> ")
                        messageText = Util.convertSpannedStyle(messageText, context)
                        messageText = SensorChatSocialUtil.checkSensored(messageText, creator_user_id)
                        this@apply.message.setHtml(messageText!!)
                        linkClickable(this@apply.message)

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
                    nonTransactionLayout.visibility = View.VISIBLE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                    message.visibility = View.GONE
                    invoiceLayout.visibility = View.GONE

                    if (photo != null) {
                        image.visibility = View.VISIBLE
                        layoutFile.visibility = View.GONE
                        Util.loadRoundedImage(context, Constants.IMG_URL + photo, image, 4, 1, message_date + "")
                    } else {
                        image.visibility = View.GONE
                        layoutFile.visibility = View.VISIBLE
                        formatFile.text = fileType
                        this@apply.fileSize.text = this@AdapterMessageChatSocialGeneral.fileSize
                        fileName.text = SensorChatSocialUtil.checkSensored(message_text, creator_user_id)
                    }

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

                    val location = message_text?.split(":")
                    if (location != null) {
                        val latitude = location[0]!!
                        val longitude = location[1]!!
                        var img_url = "https://maps.googleapis.com/maps/api/staticmap?center=" + latitude + "%2c%20" + longitude +
                                "&markers=color:red%7C" + latitude + "," + longitude +
                                "&zoom=20&size=500x400&scale=2&key=" + Util.getTmpString()
                        Util.loadImage(context, img_url, image, 1, "")
                        if (isGroup) {
                            if (username.text.toString().length > 30) image.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    } else nonTransactionLayout.visibility = View.GONE

                } else if (mType == 6) {
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE

                    try {
                        if (responseProduct != null) {
                            transactionLayout.visibility = View.VISIBLE
                            var title_product = responseProduct!!.title
                            var photo_product: ResponseProductPhoto? = responseProduct!!.photo

                            nameProduct.text = SensorChatSocialUtil.checkSensored(title_product)

                            var prices: String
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
                                val discountValue = responseProduct!!.discount!!
                                val strikeThrough = discountValue > 0
                                var priceAmt = context!!.getString(R.string.text_idr) + Util.amountAdapterBig(responseProduct!!.price)
                                var unit = if(responseProduct!!.unit != null) " /" + responseProduct!!.unit!!.name else ""
                                var packetText: String
                                var overlyPriceText: String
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

                                    packetText = unit + ""
                                    overlyPriceText = priceAmt + packetText

                                } else {
                                    packetText = unit + ""
                                    overlyPriceText = priceAmt + unit
                                }

                                if (strikeThrough) {
                                    prices = overlyPriceText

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
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                    if (store != null) {
                        storeLayout.visibility = View.VISIBLE
                        storePhoto.visibility = View.VISIBLE
                        Util.loadRoundedImage(context, Constants.IMG_URL + store?.photo?.url, storePhoto, 4, 1, store?.photo?.updated_at + "")

                        if (store!!.store_type != null) {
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
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE
                    try {
                        if (demand_shipping != null) {
                            transactionLayout.visibility = View.VISIBLE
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
                    nonTransactionLayout.visibility = View.VISIBLE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.GONE

                    message.visibility = View.VISIBLE
                    image.visibility = View.GONE
                    invoiceLayout.visibility = View.GONE

                    try {
                        if (escrow_negotiation != null) {
                            escrow_negotiation_id = escrow_negotiation!!.id

                            val seller_name = htmlText(escrow_negotiation!!.seller?.name)
                            val buyer_name = htmlText(escrow_negotiation!!.buyer?.name)
                            escrow_negotiation_buyer_id = escrow_negotiation!!.buyer?.id
                            escrow_negotiation_buyer_id = escrow_negotiation!!.buyer?.id
                            isBuyer = escrow_negotiation!!.is_buyer != 0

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
                                        val fees = (fee_percent * price / 100).toLong()

                                        if (fees < maximum) {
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

                                if (escrow_negotiation!!.quantity != null)
                                    quantity = Util.amountAdapterBig(escrow_negotiation!!.quantity.toString())
                            } catch (e: Exception) {
                            }

                            var currentUserIsBuyer = true
                            if (escrow_negotiation!!.is_buyer != null) {
                                currentUserIsBuyer = escrow_negotiation!!.is_buyer != 0
                            }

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
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.VISIBLE

                    message.visibility = View.GONE
                    image.visibility = View.GONE
                    invoiceLayout.visibility = View.GONE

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
                    nonTransactionLayout.visibility = View.GONE
                    transactionLayout.visibility = View.GONE
                    storeLayout.visibility = View.GONE
                    message.visibility = View.GONE
                    image.visibility = View.GONE
                    invoiceLayout.visibility = View.GONE
                    layoutEscrow.visibility = View.VISIBLE

                    messageEscrow.visibility = View.VISIBLE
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

                if (parent != null) {
                    layoutReply.visibility = View.VISIBLE
                    iconReply.visibility = View.GONE

                    if (!isGroup) {
                        if (mType == 1) if (parent!!.message_type_id != null) {
                            try {
                                this@apply.message.post { Util.setLineHeight(context, 20, this@apply.message, 1, this@apply.message.width.toFloat(), 0.0f) }
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        if (mType == 1) if (parent!!.message_type_id != null) {
                            try {
                                this@apply.message.post { Util.setLineHeight(context, 20, this@apply.message, 1, this@apply.message.width.toFloat(), 0.0f) }
                            } catch (e: Exception) {
                            }
                        }
                    }

                    if (login_user_id == parent!!.user_id) nameReply.text = "Kamu" else nameReply.text = receiver_name_reply

                    if (color_name_reply != null) {
                        nameReply.setTextColor(Color.parseColor(color_name_reply))
                        separatorLeft.getBackground().setColorFilter(Color.parseColor(color_name_reply), PorterDuff.Mode.SRC_IN)
                    }

                    when (parent!!.message_type_id) {
                        1 -> {
                            val reply_text = Util.convertSpannedStyle(parent?.content, context, true)
                            this@apply.descriptionReply.setText(SensorChatSocialUtil.checkSensored(reply_text, parent!!.user_id))

                            iconReply.visibility = View.GONE
                            imageReply.visibility = View.GONE

                        }

                        2 -> {
                            descriptionReply.text = "Foto"
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_placeholder_image)
                            imageReply.visibility = View.VISIBLE
                            Util.loadImage(context, Constants.IMG_URL + parent?.url, imageReply, 1, parent?.updated_at + "")
                        }

                        3 -> {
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

                            val location = parent?.content?.split(":")
                            if (location != null) {
                                val latitude = location[0]!!
                                val longitude = location[1]!!
                                var img_url = "https://maps.googleapis.com/maps/api/staticmap?center=" + latitude + "%2c%20" + longitude +
                                        "&markers=color:red%7C" + latitude + "," + longitude +
                                        "&zoom=17&size=500x400&scale=2&key=" + Util.getTmpString()

                                Util.loadImage(context, img_url, imageReply, 1, "")
                            } else imageReply.visibility = View.GONE

                        }

                        6 -> {
                            descriptionReply.text = "Produk"
                            iconReply.visibility = View.VISIBLE
                            iconReply.setImageResource(R.drawable.ic_search_product)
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
                nonTransactionLayout.visibility = View.VISIBLE
                transactionLayout.visibility = View.GONE
                storeLayout.visibility = View.GONE
                layoutEscrow.visibility = View.GONE
                iconDeleted.visibility = View.VISIBLE
                message.visibility = View.VISIBLE
                message.text = "Pesan ini telah dihapus"
                message.setTypeface(this.message.getTypeface(), Typeface.ITALIC)
            }

            Log.e("CheckWidth", " => " + isVisibleButtonMore + " " + messageText)
        }
    }

    private fun htmlText(value: Any?): String = TextUtils.htmlEncode(value.toString())
}
