package id.ixdanex.app.module.marketplace.transaction

import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDialogDetailPaymentStoreProduct
import id.ixdanex.app.adapter.AdapterTransactionDetailTotal
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class PaymentConfirmationActivity : BaseActivity() {
    private lateinit var binding: ActivityPaymentConfirmationBinding

    private var selectVoucher: ResponseVoucher? = null
    private var defaultVoucher: ResponseVoucher? = null

    private var selectPaymentMethod: ResponsePaymentMethod? = null
    private var listShipping: ArrayList<SelectShipping>? = null

    private var usePoint = false
    private var useBalance = false

    private var totalPrice = "0"
    private var totalShippingPrice = "0"
    private var totalInsuranceShippingPrice = "0"
    private var totalCODAddPrice = "0"

    private var valuePromo = "0"
    private var defaultPromo = "0"

    private var pointUsed = "0"
    private var balance = "0"


    // Rebuilds the payment summary rows (prices, vouchers, points, balance and fee)
    // and shows the resulting amount to pay.
    fun loadTotal() {
        // Rows are cleared first so repeated calls do not stack duplicate lines.
        if (adapterTotal.adapterItemCount > 0) {
            adapterTotal.clear()
        }
        // The billed total covers only goods and shipping. For example, 100000 plus 20000 shows
        // 120000, and the extras below are added to total2.
        var total = (BigDecimal(totalPrice)).add(
            BigDecimal(totalShippingPrice)
        ).toString()

        val totalRow = AdapterTransactionDetailTotal(this).apply {
            this.id = 1
            this.desc = "Total Tagihan"
            this.price = total
        }
        adapterTotal.add(totalRow)

        var total2 = BigDecimal(total)
        // A row is skipped only when the string is exactly "0". Other forms of zero still add a
        // row.
        if (!totalInsuranceShippingPrice.equals("0")) {
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 5
                this.desc = "Asuransi Pengiriman"
                this.price = totalInsuranceShippingPrice
            }
            adapterTotal.add(adapter)
            total2 += BigDecimal(totalInsuranceShippingPrice)
        }
        if (!totalCODAddPrice.equals("0")) {
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 8
                this.desc = "Biaya Tambahan COD"
                this.price = totalCODAddPrice
            }
            adapterTotal.add(adapter)
            total2 += BigDecimal(totalCODAddPrice)
        }

        // Every shipping entry needs a packet id above zero before the default voucher can count;
        // an empty list passes, and a null list or id throws.
        val selectedShipping = listShipping!!.all { it.shipping_packet_id!! > 0 }
        var valid = selectedShipping
        if (selectedShipping) {
            if (defaultVoucher != null) {
                // The minimum is compared against totalPrice alone, so shipping, insurance and COD
                // fees do not help reach it.
                valid = (BigDecimal(defaultVoucher!!.min) <= BigDecimal(totalPrice))
                if (defaultVoucher!!.voucher_product != null) {
                    if (defaultVoucher!!.voucher_product!!.isNotEmpty()) {
                        var countCheck = 0
                        val listProduct =
                            arrayListOf<AdapterDialogDetailPaymentStoreProduct>()
                        for (item in adapter.adapterItems) {
                            listProduct.addAll(item.listProduct!!)
                        }
                        // A product-restricted voucher overrides the minimum check. It stays valid
                        // only if each cart product matches exactly one voucher_product entry.
                        // With no products, countCheck and size are both 0 but valid stays false.
                        valid = false
                        for (item in listProduct) {
                            for (item2 in defaultVoucher!!.voucher_product!!) {
                                if (item2.product_id == item.id!!.toLong()) {
                                    valid = true
                                    countCheck++
                                }
                            }
                        }
                        if (countCheck != listProduct.size) {
                            valid = false
                        }
                    }
                }
            }
        }
        if (valid) {
            if (defaultVoucher != null) {
                // Only voucher types 5 and 6 add a row. A valid default voucher of any other type
                // changes nothing.
                if (defaultVoucher!!.voucher_type_id == 5) {
                    val adapter = AdapterTransactionDetailTotal(this).apply {
                        this.id = 6
                        this.desc = "Gratis Potongan Ongkos Kirim  (${defaultVoucher!!.title})"
                        this.price = defaultPromo
                        this.isMinus = true
                    }
                    adapterTotal.add(adapter)
                    total2 -= BigDecimal(defaultPromo)
                } else if (defaultVoucher!!.voucher_type_id == 6) {
                    val adapter = AdapterTransactionDetailTotal(this).apply {
                        this.id = 7
                        this.desc = "Gratis Potongan Belanja  (${defaultVoucher!!.title})"
                        this.price = defaultPromo
                        this.isMinus = true
                    }
                    adapterTotal.add(adapter)
                    total2 -= BigDecimal(defaultPromo)
                }
            }
        }
        // The selected voucher applies whether or not the default voucher was valid. Types 3 and 8
        // both produce row id 4.
        if (selectVoucher != null) {
            if (selectVoucher!!.voucher_type_id == 2) {
                val adapter = AdapterTransactionDetailTotal(this).apply {
                    this.id = 3
                    this.desc = "Potongan Ongkos Kirim (${selectVoucher!!.title})"
                    this.price = valuePromo
                    this.isMinus = true
                }
                adapterTotal.add(adapter)
                total2 -= BigDecimal(valuePromo)
            } else if (selectVoucher!!.voucher_type_id == 3) {
                val adapter = AdapterTransactionDetailTotal(this).apply {
                    this.id = 4
                    this.desc = "Potongan Belanja (${selectVoucher!!.title})"
                    this.price = valuePromo
                    this.isMinus = true
                }
                adapterTotal.add(adapter)
                total2 -= BigDecimal(valuePromo)
            } else if (selectVoucher!!.voucher_type_id == 8) {
                val adapter = AdapterTransactionDetailTotal(this).apply {
                    this.id = 4
                    this.desc = "Potongan Belanja (${selectVoucher!!.title})"
                    this.price = valuePromo
                    this.isMinus = true
                }
                adapterTotal.add(adapter)
                total2 -= BigDecimal(valuePromo)
            }
        }
        if (usePoint) {
            Log.d(
                "OkTotal",
                "$total2-$pointUsed"
            )
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 6
                this.desc = "Penukaran Poin Ixdanex"
                this.price = pointUsed
                this.isMinus = true
            }
            adapterTotal.add(adapter)
            total2 -= BigDecimal(pointUsed)
        }
        // With payment method 14, or a balance that covers total2, no balance row is added and the
        // full total2 is passed to showBalance. Otherwise showBalance gets the amount before
        // deduction and the whole balance is subtracted. For example, total2 150000 and balance
        // 50000 show 150000 and leave 100000.
        if (useBalance) {
            if (selectPaymentMethod!!.id != null && selectPaymentMethod!!.id == 14) {
                total = total2.toString()
                showBalance(total)
            } else {
                if (BigDecimal(balance) >= total2) {
                    total = total2.toString()
                    showBalance(total)
                } else {
                    total = total2.toString()
                    showBalance(total)
                    Log.d(
                        "OkTotal",
                        "$total-$balance"
                    )
                    val adapter = AdapterTransactionDetailTotal(this).apply {
                        this.id = 7
                        this.desc = "Penggunaan Saldo Ixdanex"
                        this.price = balance
                        this.isMinus = true
                    }
                    adapterTotal.add(adapter)
                    total2 -= BigDecimal(balance)
                }
            }
        } else {
            total = total2.toString()
            showBalance(total)
        }

        // The fee is the first entry with is_subscription 0 and a non-null fee. It is added after
        // points and balance, so they never cover it.
        val paymentFee =
            if (selectPaymentMethod!!.payment_method_fee != null && selectPaymentMethod!!.payment_method_fee!!.size > 0) selectPaymentMethod!!.payment_method_fee!!.firstOrNull {
                it.is_subscription != null && it.is_subscription == 0 && it.fee != null
            } else null

        if (paymentFee != null) {
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 2
                this.desc = "Biaya Admin"
                this.price = paymentFee.fee
            }
            adapterTotal.add(adapter)
            total2 += BigDecimal(paymentFee.fee!!)
        } else {
            val adapter = AdapterTransactionDetailTotal(this).apply {
                this.id = 2
                this.desc = "Biaya Layanan"
                this.price = "0"
                this.isFree = true
            }
            adapterTotal.add(adapter)
        }
        // total2 can go below zero here, because no deduction is capped against it.
        total = total2.toString()

        binding.totalPayment.text = getString(R.string.text_idr) + Util.amountAdapterBig(total)
        binding.totalPayment2.text = getString(R.string.text_idr) + Util.amountAdapterBig(total)
    }
}
