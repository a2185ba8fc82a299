package id.ixdanex.app.module.marketplace.transaction

import android.content.Intent
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Transaction.RequestTransaction
import id.ixdanex.app.model.Transaction.RequestTransactionDropshipper
import id.ixdanex.app.model.Transaction.RequestTransactionItem
import id.ixdanex.app.model.Transaction.RequestTransactionShipping
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode

class PaymentConfirmationActivity : BaseActivity() {
    lateinit var binding: ActivityPaymentConfirmationBinding
    private var defaultVoucher: ResponseVoucher? = null
    private var isCOD = false
    private var totalPrice = "0"
    private var totalShippingPrice = "0"
    private var totalInsuranceShippingPrice = "0"
    private var totalPayment = "0"
    private var ADD_OTHER_METHOD_CODE = 1112
    private var point: String = "0"
    private var pointUsed: String = "0"
    private var persentage: String = "50"

    private var useBalance: Boolean = false
    private var usePoint: Boolean = false
    private var listShipping: ArrayList<SelectShipping>? = null
    private var selectAddress: Address? = null
    private var selectVoucher: ResponseVoucher? = null
    private var selectPaymentMethod: ResponsePaymentMethod? = null
    private var listDropshipper: ArrayList<RequestTransactionDropshipper>? = null
    private var selectPaymentKredivoId: Int = -1

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.detail.setOnClickListener {
            showDialogDetail()
        }

        binding.layoutSelectPaymentKredivo.setOnClickListener {
            showSelectPaymentKredivo()
        }

        binding.switchUsePoint.setOnCheckedChangeListener { compoundButton, b ->
            usePoint = b

            if (b) {
                var total = BigDecimal(totalPrice).add(BigDecimal(totalShippingPrice)).toString()
                if (totalInsuranceShippingPrice != "0") {
                    total = BigDecimal(total).add(BigDecimal(totalInsuranceShippingPrice)).toString()
                }

                // Points may cover at most the share of the payment given by persentage
                val percentage = "100"
                // 100 divided by persentage, rounded up to two decimals, gives the divisor for the
                // point cap. With persentage "50" this is 2.00.
                val tempPercentage =
                    BigDecimal(percentage).divide(BigDecimal(persentage), 2, RoundingMode.UP)
                        .toString()

                val poin = tempPercentage
                Log.d("OkTotal", totalPayment)
                Log.d("OkPersentage", poin)
                // The cap is totalPayment divided by that divisor, rounded up to a whole number.
                // With a totalPayment of 15001 and a divisor of 2.00 it is 7501.
                val pointLeft =
                    BigDecimal(totalPayment).divide(BigDecimal(poin), 0, RoundingMode.UP)

                Log.d("OkTotal", "$totalPayment >> $pointLeft <> $point")

                // When the balance is above the cap, only the cap is used, formatted by
                // Util.getNominal. Otherwise the whole balance is used.
                if (BigDecimal(point) > pointLeft) {
                    pointUsed = Util.getNominal(pointLeft.toString())
                } else {
                    pointUsed = point
                }
                binding.labelAnnouncment.visibility = View.VISIBLE
            } else {
                pointUsed = "0"
                binding.labelAnnouncment.visibility = View.GONE
            }

            // Runs after pointUsed is set, whether the switch was turned on or off.
            loadTotal()

        }

        binding.btnAddOtherMethodPayment.setOnClickListener {
            val intent = Intent(this, AddPaymentMethodOtherActivity::class.java)
            // The extras are added only when the voucher is present.
            selectVoucher?.let {
                intent.putExtra("selectVoucher", it)
            }
            defaultVoucher?.let {
                intent.putExtra("defaultVoucher", it)
            }
            startActivityForResult(intent, ADD_OTHER_METHOD_CODE)
        }

        binding.btnPay.setOnClickListener {
            // The code below dereferences selectPaymentMethod, selectAddress and listShipping with
            // !!, so all three must be set once isReady passes.
            if (isReady()) {
                val params = RequestTransaction()

                // Payment type 3 is COD. Outside COD, method 13 maps to type 4 and every other
                // method to type 1.
                if (!isCOD) {
                    if (selectPaymentMethod!!.id == 13) {
                        params.payment_type_id = 4
                    } else {
                        params.payment_type_id = 1
                    }
                    if (useBalance) {
                        if (selectPaymentMethod!!.id == 14) {
                            params.payment_method_id = 14
                        } else {
                            params.payment_method_id = selectPaymentMethod!!.id
                        }
                    } else {
                        params.payment_method_id = selectPaymentMethod!!.id
                    }
                } else {
                    params.payment_type_id = 3
                    params.payment_method_id = selectPaymentMethod!!.id
                }

                if (selectPaymentMethod!!.id == 18) {
                    // Kredivo ids 1 to 4 pick an installment plan. Any other value, including the
                    // initial -1, falls back to "30_days".
                    params.kredivo_installment = when(selectPaymentKredivoId){
                        1 -> "30_days"
                        2 -> "3_months"
                        3 -> "6_months"
                        4 -> "12_months"
                        else -> {
                            "30_days"
                        }
                    }
                }

                params.use_point = usePoint
                params.use_balance = useBalance

                if (selectVoucher != null) {
                    // Throws if the selected voucher has no user_voucher or no id.
                    params.user_voucher_id = selectVoucher!!.user_voucher!!.id!!.toInt()
                }

                params.user_address_id = selectAddress!!.id!!.toLong()
                val shippings = ArrayList<RequestTransactionShipping>()
                listShipping!!.let {
                    for ((index, shipping) in it.withIndex()) {
                        val s = RequestTransactionShipping()
                        s.shipping_id = shipping.id

                        if (shipping.supplier_id != null) {
                            s.supplier_id = shipping.supplier_id
                            s.supplier_address_id = shipping.supplier_address_id
                        }

                        // A shipping_packet_id of -1 means no packet was chosen, so the price is 0
                        // and there is no insurance. Any other value needs non-null packet id and
                        // price.
                        if (shipping.shipping_packet_id != -1) {
                            s.shipping_packet_id = shipping.shipping_packet_id!!.toLong()
                            s.price = shipping.price!!.toLong()
                            s.insurance = shipping.isInsurance
                        } else {
                            s.price = 0
                            s.insurance = false
                        }

                        s.store_id = shipping.store_id

                        // Dropshippers are matched to shippings by position, so listDropshipper
                        // needs at least as many entries as listShipping.
                        if (listDropshipper != null) {
                            val dropship = listDropshipper!![index]
                            if (dropship != null) {
                                s.dropshipper = dropship
                            }
                            Log.d(
                                "OkDropshipper",
                                "name:${s.dropshipper?.name}"
                            )
                        } else {
                            Log.d(
                                "OkDropshipper",
                                "null"
                            )
                        }

                        shippings.add(s)
                    }
                }

                params.shipping = shippings
                val items = ArrayList<RequestTransactionItem>()

                for (store in adapter.adapterItems) {
                    val products = store.listProduct

                    products!!.let { productss ->
                        for (product in productss) {
                            // Only products with a positive id are sent. A null id throws.
                            if (product.id!! > 0) {
                                val item = RequestTransactionItem()
                                item.product_id = product.id
                                var qty = "${product.quantity}"

                                // Packet quantities are multiplied by multiple, so 3 packets of 6
                                // give 18. A fractional product makes toLong throw.
                                if (product.isPacket) {
                                    qty = BigDecimal(qty).multiply(BigDecimal(product?.multiple!!)).toString()
                                }
                                item.quantity = qty.toLong()

                                item.note = product.note
                                item.affiliate_id = product.affiliate_id
                                items.add(item)
                            }

                        }
                    }
                }

                params.source = "android"
                params.items = items

                showPrompt(getString(R.string.text_confirmation),
                    "Apakah yakin ingin melakukan transaksi ini?") {
                    dialog!!.dismiss()

                    // COD always goes through requestTransaction. Otherwise the provider picks the
                    // request. An unmatched provider dismisses the dialog and sends nothing.
                    if (isCOD) {
                        requestTransaction(params)
                    } else {
                        if (selectPaymentMethod!!.provider == "ixdanex") {
                            requestTransaction(params)
                        } else if (selectPaymentMethod!!.provider == "midtrans") {
                            requestTransactionMidtrans(params)
                        } else if (selectPaymentMethod!!.provider == "faspay") {
                            requestTransactionFaspay(params)
                        }else if(selectPaymentMethod!!.provider == "briva"){
                            requestTransactionBRIVA(params)
                        }else if(selectPaymentMethod!!.provider == "briceria"){
                            requestTransactionBRICeria(params)
                        }else if(selectPaymentMethod!!.provider == "bniva"){
                            requestTransactionBNIVA(params)
                        }else if(selectPaymentMethod!!.provider == "duitku"){
                            requestTransactionDUITKU(params)
                        }
                    }

                }
            }
        }
    }
}
