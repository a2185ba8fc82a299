package id.ixdanex.app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil.Companion.checkSensored
import id.ixdanex.app.util.Util
import java.math.BigDecimal

open class AdapterMessageChatSocialGeneral() : AbstractBindingItem<ItemAdapterMessageChatSocialGeneralBinding>(), InitializerUi {

    override val type: Int
        get() {
            if (login_user_id == creator_user_id) {
                return R.id.root_me
            } else {
                return R.id.root_other
            }
        }

    override fun bindView(binding: ItemAdapterMessageChatSocialGeneralBinding, payloads: List<Any>) {
        initUiMe()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterMessageChatSocialGeneralBinding {
        return ItemAdapterMessageChatSocialGeneralBinding.inflate(inflater, parent, false)
    }

    private fun htmlText(value: String?): String {
        return TextUtils.htmlEncode(value.toString())
    }

    private lateinit var context: Context
    private var message_text: String? = null
    private var type_message: Int? = null
    private var isRead: Boolean = false
    private var message_status_id: Int? = null
    private var message_date: String? = null
    private var photo: String? = null
    private var fileSize: String? = null
    private var fileType: String? = null
    private var product: Product? = null
    private var store: Store? = null
    private var request: DetailDemandProduct? = null
    private var responseProduct: ResponseProduct? = null
    private var escrow_negotiation: EscrowNegotiation? = null
    private var demand_shipping: DemandShippingDetail? = null
    private var parent: ReplyMessageSocial? = null
    private var color_name_reply: String? = null
    private var receiver_name_reply: String? = null
    private var login_user_id: Long? = null
    private var creator_user_id: Long? = null
    private var other_user: String? = null
    private var isGroup: Boolean = false
    private var escrow_text: String? = null
    private var linkMeta: String? = null
    private var title_metatag: String? = null
    private var url_metatag: String? = null
    private var desc_metatag: String? = null
    private var image_metatag: String? = null
    private var isDataFetched: Boolean = false
    private var url: String? = null

    fun initUiMe() {
        val layout = binding.layoutMe
        layout.root.visibility = View.VISIBLE

        val type = this.type_message
        val message = this.message_text
        val dateFormat = Util.convertDate(
            message_date,
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF3
        )

        layout.time.text = dateFormat
        layout.timeStore.text = dateFormat
        layout.timeProduct.text = dateFormat
        layout.timeEscrow.text = dateFormat

        val nonTransactionParams = layout.nonTransactionLayout.layoutParams
        nonTransactionParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layout.nonTransactionLayout.layoutParams = nonTransactionParams
        val replyParams = layout.layoutReply.layoutParams
        replyParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layout.layoutReply.layoutParams = replyParams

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

        if (message_status_id != null && message_status_id!! == 3) {
            layout.nonTransactionLayout.visibility = View.VISIBLE
            layout.transactionLayout.visibility = View.GONE
            layout.storeLayout.visibility = View.GONE
            layout.layoutEscrow.visibility = View.GONE

            layout.iconDeleted.visibility = View.VISIBLE

            layout.message.visibility = View.VISIBLE
            layout.message.text = "Kamu telah menghapus pesan ini"
            layout.message.setTypeface(layout.message.typeface, Typeface.ITALIC)

            layout.checkRead.visibility = View.GONE
            layout.checkSend.visibility = View.GONE
        } else {

            layout.message.setTypeface(layout.message.typeface, Typeface.NORMAL)

            if (type == 1) {

                layout.nonTransactionLayout.visibility = View.VISIBLE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                layout.message.visibility = View.VISIBLE
                layout.image.visibility = View.GONE
                layout.invoiceLayout.visibility = View.GONE
                if (message != null) {
                    val convertMessage = message.replace("\n", " <br> ")
                    layout.message.setHtml(
                        Util.convertSpannedStyle(convertMessage, context).checkSensored(creator_user_id)!!
                    )

                    linkClickable(layout.message)

                    if (!Util.isTextEmpty(linkMeta)) {
                        if (!isDataFetched) {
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

                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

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

                        if (escrow_negotiation!!.buyer_id == login_user_id) {
                            other_user = escrow_negotiation!!.seller?.name
                        } else {
                            other_user = escrow_negotiation!!.buyer?.name
                        }

                        var priceAmount: String? = "Rp -"
                        var transactionAmount = "Rp -"
                        var price = "Rp -"
                        var quantity = "-"

                        if (escrow_negotiation!!.is_buyer != 0) {

                            // the buyer text starts without a price placeholder
                            priceAmount = null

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

                                        val total_amount = ((fee * priceCal) / 100).toLong()
                                        transactionAmount = if (total_amount < maximum) {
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

                            val message =
                                "<b>${htmlText(seller_name)}</b> akan membeli <b>${htmlText(escrow_negotiation!!.product_name)}</b> dari <b>${htmlText(buyer_name)}</b> sebanyak <b>${quantity} ${htmlText(escrow_negotiation!!.unit?.name)}</b> dengan total nilai pembelian sebesar <b>Rp${priceAmount}</b>. Biaya transaksi sebesar <b>Rp${transactionAmount}</b> akan dikenakan kepada <b>${htmlText(buyer_name)}</b>. Segala biaya yang lain (jika ada) telah disepakati sebelumnya oleh kedua belah pihak."
                            escrow_text = message
                            layout.message.setHtml(message)
                            Util.setLineHeight(context, 25, layout.message)

                        } else {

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

                                        val total_amount = ((fee * priceCal) / 100).toLong()
                                        price = if (total_amount < maximum) {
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
                    layout.nonTransactionLayout.visibility = View.GONE
                    layout.transactionLayout.visibility = View.GONE
                    layout.storeLayout.visibility = View.GONE
                    layout.layoutEscrow.visibility = View.GONE
                }

            } else if (type == 3) {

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

                layout.nonTransactionLayout.visibility = View.VISIBLE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                layout.message.visibility = View.GONE
                layout.image.visibility = View.VISIBLE
                layout.invoiceLayout.visibility = View.GONE

                val loc = message?.split(":")

                if (loc != null) {
                    val lat = loc[0]
                    val lng = loc[1]
                    val url = "https://maps.googleapis.com/maps/api/staticmap?center=" + lat + "%2c%20" + lng +
                            "&markers=color:red%7C" + lat + "," + lng +
                            "&zoom=17&size=500x400&scale=2&key=" + Util.getTmpString()

                    Util.loadImage(context, "" + url, layout.image, 1, "")

                } else {
                    layout.nonTransactionLayout.visibility = View.GONE
                }
            } else if (type == 2) {

                layout.nonTransactionLayout.visibility = View.VISIBLE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                layout.message.visibility = View.GONE
                layout.image.visibility = View.VISIBLE
                layout.invoiceLayout.visibility = View.GONE

                if (photo != null) {

                    layout.image.visibility = View.VISIBLE
                    layout.layoutFile.visibility = View.GONE

                    Util.loadImage(
                        context,
                        Constants.IMG_URL + photo,
                        layout.image,
                        1,
                        "" + message_date
                    )

                    Log.e("PhotoEkos", " => " + Constants.IMG_URL + photo)

                } else {

                    layout.image.visibility = View.GONE
                    layout.layoutFile.visibility = View.VISIBLE
                    layout.formatFile.text = fileType
                    layout.fileSize.text = fileSize
                    layout.fileName.text = message_text.checkSensored(creator_user_id)
                }
            } else if (type == 6) {

                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                try {

                    if (responseProduct != null) {

                        layout.transactionLayout.visibility = View.VISIBLE

                        layout.nameProduct.text = responseProduct?.title.checkSensored()

                        if (responseProduct != null && responseProduct?.product_type_id != null && responseProduct?.product_type_id!! == 2) {

                            layout.labelGrosir.visibility = View.VISIBLE

                            val unit = responseProduct?.unit?.name
                            val price = responseProduct?.price!!.toLong()
                            val alt_price = responseProduct?.alt_price!!.toLong()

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
                                    layout.priceProduct.text = context.getString(R.string.text_idr) + " - /" + unit
                                }

                            }
                        } else {
                            layout.labelGrosir.visibility = View.GONE

                            var isDiscount = if (responseProduct?.discount!! > 0) true else false

                            var price = context.getString(R.string.text_idr) + Util.amountAdapterBig(
                                responseProduct?.price
                            )


                            var unit = ""
                            if (responseProduct?.unit != null) unit =
                                " / " + responseProduct?.unit?.name

                            var minPurchase: String = "1"

                            if (responseProduct != null && responseProduct?.packet != null && responseProduct?.packet == 1) {
                                if (responseProduct?.min_purchase != null) {
                                    if (!responseProduct?.min_purchase.equals("0")) {
                                        minPurchase = responseProduct?.min_purchase!!
                                    }
                                }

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

                            if (isDiscount) {
                                var _normalPrice = responseProduct?.normal_price

                                if (responseProduct != null && responseProduct?.packet != null && responseProduct?.packet == 1) {

                                    val _result = BigDecimal(_normalPrice!!).multiply(
                                        BigDecimal(minPurchase)
                                    )

                                    _normalPrice = "" + _result
                                }

                                normalPrice =
                                    "Rp " + Util.amountAdapterBig(_normalPrice) + unit

                                layout.priceNormal.visibility = View.VISIBLE
                                layout.discount.visibility = View.VISIBLE

                                layout.discount.text =
                                    "Diskon  " + Util.getNominal(responseProduct!!.discount!!.toInt().toString()) + "%"
                                layout.priceNormal.text = normalPrice
                                layout.priceNormal.paintFlags =
                                    layout.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                                layout.priceProduct.text = price + unit

                            } else {

                                layout.priceNormal.visibility = View.GONE
                                layout.discount.visibility = View.GONE

                                layout.priceProduct.text = price + unit
                            }

                        }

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

                    layout.storeName.text = store?.name.checkSensored()
                    layout.storeDesc.text = store?.description.checkSensored()
                }
            } else if (type == 9) {

                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                try {

                    if (request != null) {

                        layout.transactionLayout.visibility = View.VISIBLE
                        layout.layoutDemandBuyer.visibility = View.VISIBLE

                        layout.nameProduct.text = request?.title.checkSensored()

                        val startPrice = request!!.start_price!!
                        val endPrice = request!!.end_price!!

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

                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.VISIBLE

                layout.message.visibility = View.GONE
                layout.image.visibility = View.GONE
                layout.invoiceLayout.visibility = View.GONE

                val message_html = "Halo Teman Ixdanex,\n\nBawa transaksi kamu ke level berikutnya 🚀\n"
                val message = message_html.replace("\n", " <br> ")

                val messageHtml2 = "Dengan fitur"
                val messageHtml3 = ", "
                val messageHtml4 =
                    "transaksi di Ixdanex menjadi lebih aman, dan kamu tidak perlu khawatir lagi tentang <b>Pembeli yang tidak bayar</b> atau <b>Penjual yang tidak mengirim barang</b>\n\nDan jangan lupa, untuk memperkuat ekosistem ini, tetaplah berkomunikasi di Ixdanex! Bersama-sama kita akan terus tumbuh🌱🚀\n\nTerima kasih sudah menjadi bagian dari komunitas Ixdanex yang luar biasa! 💪🌟\n\nSalam sukses,\nTim Ixdanex"
                val messageHtml4a = messageHtml4.replace("\n", " <br> ")

                layout.messageEscrow.visibility = View.VISIBLE
                layout.messageEscrow2.visibility = View.VISIBLE
                layout.messageEscrow3.visibility = View.VISIBLE
                layout.messageEscrow4.visibility = View.VISIBLE

                layout.messageEscrow.setHtml(message)
                layout.messageEscrow2.setHtml(messageHtml2)
                layout.messageEscrow3.setHtml(messageHtml3)
                layout.messageEscrow4.setHtml(messageHtml4a)

                layout.buttonJoinPayment.visibility = View.VISIBLE

            } else if (type == 13) {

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
                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE

                try {

                    if (demand_shipping != null) {
                        layout.transactionLayout.visibility = View.VISIBLE

                        layout.labelGrosir.visibility = View.GONE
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

                        var regency = demand_shipping?.regency?.name
                        if (!Util.isTextEmpty(regency)) regency =
                            regency?.replace("Kabupaten", "Kab.")
                        var regencyDest = demand_shipping?.d_regency?.name
                        if (!Util.isTextEmpty(regencyDest)) regencyDest =
                            regencyDest?.replace("Kabupaten", "Kab.")

                        val priceWeight = "<span style='color:${context.resources.getColor(R.color.grey_dark)}'>${htmlText(regency)}</span>"
                        val priceNet = "<span style='color:${context.resources.getColor(R.color.grey_dark)}'>${htmlText(regencyDest)}</span>"
                        var htmlText = "$priceWeight <span style='color:${context.resources.getColor(R.color.grey_dark)}'>&#10132</span> $priceNet"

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

                layout.nonTransactionLayout.visibility = View.GONE
                layout.transactionLayout.visibility = View.GONE
                layout.storeLayout.visibility = View.GONE
                layout.layoutEscrow.visibility = View.GONE
            }

            if (this.parent != null) {

                layout.layoutReply.visibility = View.VISIBLE
                layout.iconReply.visibility = View.GONE

                if (!isGroup) {

                    if (type == 1) {

                        if (parent!!.message_type_id != null) {

                            try {
                                layout.message.post {
                                    if ((layout.message.height / 3) >= 50) {

                                        var htmlText = ""
                                        if (url == null) {
                                            htmlText = "&emsp;".repeat(58) + "<chat_social><background><color><border><" + color_name_reply + "><" + login_user_id + "><" + parent!!.user_id + "><" + parent!!.message_id + "></border></color></background></chat_social>"
                                        } else {
                                            htmlText = "<ek_wrapper><background><color><border><" + color_name_reply + "></border></color></background></ek_wrapper>"
                                        }

                                        layout.message.maxLines = (layout.message.height / 3)
                                        layout.message.append(htmlText.asHtml(false, false))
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
                                    layout.message.append(htmlText.asHtml())
                                } else {
                                    layout.message.maxLines = 3
                                }
                            }
                        }
                    }

                }

                if (login_user_id == parent!!.user_id) {
                    layout.nameReply.text = "Kamu"
                } else {
                    layout.nameReply.text = receiver_name_reply
                }

                if (color_name_reply != null) {
                    layout.nameReply.setTextColor(Color.parseColor(color_name_reply))
                    layout.separatorLeft.background.setColorFilter(
                        Color.parseColor(color_name_reply),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                when (parent!!.message_type_id) {
                    1 -> {

                        var voice = Util.convertSpannedStyle(parent!!.content, context, true)

                        layout.descriptionReply.text = voice.checkSensored(parent!!.user_id)
                        layout.iconReply.visibility = View.GONE
                        layout.imageReply.visibility = View.GONE
                    }

                    2 -> {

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

                        val loc = parent!!.content?.split(":")

                        if (loc != null) {
                            val lat = loc[0]
                            val lng = loc[1]
                            val url = "https://maps.googleapis.com/maps/api/staticmap?center=" + lat + "%2c%20" + lng +
                                    "&markers=color:red%7C" + lat + "," + lng +
                                    "&zoom=17&size=500x400&scale=2&key=" + Util.getTmpString()

                            Util.loadImage(context, "" + url, layout.imageReply, 1, "")

                        } else {
                            layout.imageReply.visibility = View.GONE
                        }
                    }

                    6 -> {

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

                        layout.descriptionReply.text = "Negosiasi"
                        layout.iconReply.visibility = View.VISIBLE

                        layout.iconReply.setImageResource(R.drawable.ic_wallet2)
                        layout.imageReply.visibility = View.GONE
                    }

                    12 -> {

                        var text_reply = parent?.content
                        text_reply = text_reply?.replace("<b>", "")?.replace("</b>", "")

                        layout.descriptionReply.text = text_reply
                        layout.iconReply.visibility = View.GONE
                        layout.imageReply.visibility = View.GONE
                    }

                    14 -> {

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

}
