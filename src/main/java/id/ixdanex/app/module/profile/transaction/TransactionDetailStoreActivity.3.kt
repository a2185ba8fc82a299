package id.ixdanex.app.module.profile.transaction

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import id.ixdanex.app.adapter.AdapterTransactionDetailProduct
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Transaction.ResponseAgentPartnerResult
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal

/**
 * Store transaction detail screen. Fills the product list and the shipping,
 * payment and total fields, and chooses which action buttons are visible for
 * the current status.
 */
class TransactionDetailStoreActivity : BaseActivity() {

    lateinit var binding: ActivityTransactionDetailStoreBinding
    private var transactionDetail: ResponseTransaction? = null
    private var isFirst = true

    override fun initUI() {
        binding.viewProcess.visibility = View.GONE
        binding.revListProduct.layoutManager = LinearLayoutManager(this)
        binding.revListProduct.adapter = fastAdapter
        binding.revListProduct.animation = null
        binding.revListProduct.isNestedScrollingEnabled = false

        // Every field read below is force-unwrapped, so transactionDetail, its status, shipping
        // and payment (with payment_method) must be set before initUI runs, or it throws.
        val items = transactionDetail!!.items
        binding.status.text = transactionDetail!!.status!!.name
        binding.name.text = transactionDetail!!.shipping!!.d_name
        binding.date.text = Util.convertDate(transactionDetail!!.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF15)
        binding.noInvoice.text = transactionDetail!!.code
        // The receipt row is hidden when the receipt is null or empty.
        if (transactionDetail!!.shipping!!.resi != null) {
            if (!transactionDetail!!.shipping!!.resi.equals("")) {
                binding.noRession.text = transactionDetail!!.shipping!!.resi
            } else {
                binding.layoutRession.visibility = View.GONE
            }
        } else {
            binding.layoutRession.visibility = View.GONE
        }
        // Without a shipping detail the courier text is left as it is. With a detail but no
        // packet, only the courier name is shown and the shipping price fields are hidden.
        if (transactionDetail!!.shipping!!.detail != null) {
            var result = transactionDetail!!.shipping!!.detail!!.name!!
            if (transactionDetail!!.shipping!!.packet != null) {
                val shippingPacket = transactionDetail!!.shipping!!.packet!!.name!!
                result = "$result - $shippingPacket"
            } else {
                binding.shippingCourierPrice.visibility = View.GONE
                binding.labelShippingPrice.visibility = View.GONE
                binding.shippingPrice.visibility = View.GONE
            }
            binding.shippingCourier.text = result
        }
        val name = transactionDetail!!.shipping!!.d_name
        val phone = transactionDetail!!.shipping!!.d_phone
        // Recipient name, phone and destination go on separate lines of one text.
        binding.destinationAddress.text =
            "$name\n$phone\n${transactionDetail!!.shipping!!.destination}"
        binding.paymentMethod.text = transactionDetail!!.payment!!.payment_method!!.name
        binding.shippingNote.text = "-"
        var total = "0"
        // With an empty list the total stays "0". A null items list throws here.
        if (items!!.size > 0) {
            adapter.clear()
            items.forEach {
                run {
                    val product = it.product!!
                    val adapterProduct = AdapterTransactionDetailProduct(this)
                    adapterProduct.id = it.id!!
                    adapterProduct.productId = product.id.toInt()
                    adapterProduct.name = product.title
                    adapterProduct.note = it.note
                    adapterProduct.price = it.value
                    if (product.unit != null) {
                        adapterProduct.unit = product.unit!!.name
                    }
                    adapterProduct.count = it.quantity
                    adapterProduct.isStore = true
                    adapterProduct.isStore = true
                    if (product.packet != null) {
                        // Only packet flag 1 marks a packet product. Its multiple falls back to
                        // "1" when min_purchase is absent.
                        if (product.packet == 1) {
                            adapterProduct.isPacket = true
                            if (product.min_purchase != null) {
                                adapterProduct.multiple = product.min_purchase!!
                            } else {
                                adapterProduct.multiple = "1"
                            }
                        }
                    }
                    if (product.photo != null) {
                        adapterProduct.image = product.photo!!.url
                    }
                    adapterProduct.itemData = it
                    // Agent data is attached only when user_traceability is set. In that case
                    // agent_store must hold at least one store_user, and only the first entry is
                    // used.
                    if (it.user_traceability != null) {
                        adapterProduct.isDetailAgent = true
                        val result = ResponseAgentPartnerResult()
                        result.id = it.id!!.toLong()
                        result.title = product.title
                        result.price = it.value
                        result.user_traceability = it.user_traceability!!
                        result.agent = it.agent_store!!.store_user!![0].user
                        adapterProduct.agentData = result
                    }

                    // Total is the sum of value × quantity, carried as a String and summed with
                    // BigDecimal so money keeps exact decimals. For example, "15000" × 2 plus
                    // "5000" × 1 gives "35000".
                    total = BigDecimal(it.value!!)
                        .multiply(BigDecimal(it.quantity.toString()))
                        .add(BigDecimal(total))
                        .toString()
                    adapter.add(adapterProduct)
                }
            }
        }
        binding.totalPrice.text = "Rp ${Util.amountAdapterBig(total)}"
        binding.labelPromoPrice.visibility = View.GONE
        binding.promoPrice.visibility = View.GONE
        binding.layoutBonusPoint.visibility = View.GONE
        // The service fee row appears only for status id 6, and only when a child transaction with
        // type id 9 exists. Every other case shows the item total unchanged.
        if (transactionDetail!!.status!!.id != null && transactionDetail!!.status!!.id == 6) {
            // Child transaction of type 9 carries the service fee
            val service = transactionDetail!!.child!!.firstOrNull() { row ->
                row.transaction_type_id != null && row.transaction_type_id == 9
            }
            if (service != null) {
                binding.servicePrice.visibility = View.VISIBLE
                binding.labelServicePrice.visibility = View.VISIBLE
                var serviceValue = service.value!!
                // The fee is shown without its minus sign, but the total below adds the original
                // signed value. For example, a total of "35000" with a fee of "-1750" becomes
                // "33250".
                if (serviceValue.contains("-")) {
                    serviceValue = serviceValue.replace("-", "")
                }
                binding.servicePrice.text = "- Rp ${Util.amountAdapterBig(serviceValue)}"
                total = BigDecimal(total)
                    .add(BigDecimal(service.value))
                    .toString()
                total = Util.getNominal(total)
                binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total)}"
            } else {
                binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total)}"
            }
        } else {
            binding.totalPayment.text = "Rp ${Util.amountAdapterBig(total)}"
        }
        // The nested checks pick the buttons by status id. 1 shows confirm and reject, 4 shows
        // order shipping, and 11 shows tracking and print-label handling. Any other id, or null,
        // hides the whole bottom bar.
        if (transactionDetail!!.status!!.id == null || transactionDetail!!.status!!.id != 1) {
            if (transactionDetail!!.status!!.id == null || transactionDetail!!.status!!.id != 4) {
                if (transactionDetail!!.status!!.id == null || transactionDetail!!.status!!.id != 11) {
                    binding.layoutBtnBottom.visibility = View.GONE
                    binding.btnConfirm.visibility = View.GONE
                    binding.btnReject.visibility = View.GONE
                    binding.btnOrderShipping.visibility = View.GONE
                    binding.btnCancelOrder.visibility = View.GONE
                    binding.btnTracking.visibility = View.GONE
                    binding.btnPrintShippingLabel.visibility = View.GONE
                } else {
                    binding.layoutBtnBottom.visibility = View.VISIBLE
                    binding.btnConfirm.visibility = View.GONE
                    binding.btnReject.visibility = View.GONE
                    binding.btnOrderShipping.visibility = View.GONE
                    binding.btnCancelOrder.visibility = View.GONE
                    // Shipping detail id 2 replaces the tracking button with QR scanning.
                    if (transactionDetail!!.shipping!!.detail!!.id != null &&
                        transactionDetail!!.shipping!!.detail!!.id == 2L) {
                        binding.btnTracking.visibility = View.GONE
                        binding.btnScanQR.visibility = View.VISIBLE
                    } else {
                        if (transactionDetail!!.shipping!!.packet == null) {
                            binding.btnTracking.visibility = View.GONE
                        } else {
                            // A packet id of 0 hides tracking, while a null packet id still shows
                            // it.
                            if (transactionDetail!!.shipping!!.packet!!.id == null || transactionDetail!!.shipping!!.packet!!.id != 0) {
                                binding.btnTracking.visibility = View.VISIBLE
                                // Shipping id 7 with packet id 29 or 30 keeps tracking visible but
                                // changes its label text.
                                if (transactionDetail!!.shipping!!.shipping_id != null && transactionDetail!!.shipping!!.shipping_id == 7) {
                                    if (transactionDetail!!.shipping!!.shipping_packet_id != null && transactionDetail!!.shipping!!.shipping_packet_id == 29 ||
                                        transactionDetail!!.shipping!!.shipping_packet_id != null && transactionDetail!!.shipping!!.shipping_packet_id == 30) {
                                        binding.textBtnTracking.text = "Lacak? Hubungi Agrimarta"
                                    }
                                }
                            } else {
                                binding.btnTracking.visibility = View.GONE
                            }
                        }
                    }
                    // Whether the print-label button shows depends only on the exact courier name
                    // string. Names not listed fall to false and hide it. One listed name also
                    // raises the print-label alert.
                    var isPrinter = when {
                        transactionDetail!!.shipping!!.detail!!.name.equals("SiCepat") -> {
                            true
                        }
                        transactionDetail!!.shipping!!.detail!!.name.equals("Indah Logistik") -> {
                            false
                        }
                        transactionDetail!!.shipping!!.detail!!.name.equals("JNE Express") -> {
                            // The alert is shown only while isFirst is true, so it is not raised
                            // on each initUI call once that flag is cleared.
                            if (isFirst) {
                                showPopUpAlertPrintLabel()
                            }
                            true
                        }
                        transactionDetail!!.shipping!!.detail!!.name.equals("Lion Parcel") -> {
                            true
                        }
                        transactionDetail!!.shipping!!.detail!!.name.equals("Gojek") -> {
                            false
                        }
                        else -> {
                            false
                        }
                    }
                    if (isPrinter) {
                        binding.btnPrintShippingLabel.visibility = View.VISIBLE
                    } else {
                        binding.btnPrintShippingLabel.visibility = View.GONE
                    }
                }
            } else {
                binding.layoutBtnBottom.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.GONE
                binding.btnReject.visibility = View.GONE
                binding.btnOrderShipping.visibility = View.VISIBLE
                binding.btnCancelOrder.visibility = View.GONE
                binding.btnTracking.visibility = View.GONE
                binding.btnPrintShippingLabel.visibility = View.GONE
                if (transactionDetail!!.shipping!!.detail!!.name.equals("JNE Express")) {
                    if (isFirst) {
                        showPopUpAlertPrintLabel()
                    }
                }
            }
        } else {
            binding.layoutBtnBottom.visibility = View.VISIBLE
            binding.btnConfirm.visibility = View.VISIBLE
            binding.btnReject.visibility = View.VISIBLE
            binding.btnOrderShipping.visibility = View.GONE
            binding.btnCancelOrder.visibility = View.GONE
            binding.btnTracking.visibility = View.GONE
            binding.btnPrintShippingLabel.visibility = View.GONE
        }
        showData()
        setListener()
    }

}
