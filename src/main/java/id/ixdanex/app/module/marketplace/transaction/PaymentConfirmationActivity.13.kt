package id.ixdanex.app.module.marketplace.transaction

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.databinding.CustomDialogDetailPaymentBinding
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class PaymentConfirmationActivity : BaseActivity() {
    private var ADD_OTHER_METHOD_CODE = 1112

    private var totalPrice = "0"
    private var totalShippingPrice = "0"
    private var totalInsuranceShippingPrice = "0"
    private var totalCODAddPrice = "0"

    private var selectPaymentMethod: ResponsePaymentMethod? = null

    private var useBalance = false
    private var usePoint = false
    private var listShipping: ArrayList<SelectShipping>? = null

    private var valuePromo = "0"
    private var defaultPromo = "0"
    private var selectVoucher: ResponseVoucher? = null
    private var defaultVoucher: ResponseVoucher? = null
    private var pointUsed = "0"
    private var balance = "0"
    private var isCOD = false

    /**
     * Builds the payment breakdown from decimal strings. Each is parsed with BigDecimal, so an
     * empty or non-numeric value throws. selectPaymentMethod must be non-null even for COD,
     * because the fee lookup dereferences it. Example: goods 100000 + shipping 20000, minus a type
     * 5 default promo of 10000, minus a type 3 voucher of 5000, minus 5000 points gives 100000.
     */
    @SuppressLint("SetTextI18n") fun showDialogDetail() {
        val dialog = BottomSheetDialog(this)
        val layout = CustomDialogDetailPaymentBinding.inflate(layoutInflater)
        dialog.setContentView(layout.root)

        layout.revListStore.layoutManager = LinearLayoutManager(this)
        layout.revListStore.adapter = fastAdapter
        layout.revListStore.isNestedScrollingEnabled = false

        if (!isCOD) {
            layout.paymentMethod.text = selectPaymentMethod!!.name
        } else {
            layout.paymentMethod.text = "Pembayaran Melalui Kurir"
        }

        layout.totalPrice.text = "Rp ${Util.amountAdapterBig(totalPrice)}"
        layout.totalShippingPrice.text = "Rp ${Util.amountAdapterBig(totalShippingPrice)}"

        var calcTotal = BigDecimal(totalPrice).add(BigDecimal(totalShippingPrice))

        // Comparison is on the text, so a value like "0.00" still shows the row and adds zero.
        if (totalInsuranceShippingPrice != "0") {
            layout.labelTotalInsuranceShippingPrice.visibility = View.VISIBLE
            layout.totalInsuranceShippingPrice.visibility = View.VISIBLE
            layout.totalInsuranceShippingPrice.text =
                "Rp ${Util.amountAdapterBig(totalInsuranceShippingPrice)}"

            calcTotal = calcTotal.add(BigDecimal(totalInsuranceShippingPrice))
        }

        if (totalCODAddPrice != "0") {
            layout.labelTotalAddCODPrice.visibility = View.VISIBLE
            layout.totalAddCODPrice.visibility = View.VISIBLE
            layout.totalAddCODPrice.text = "Rp ${Util.amountAdapterBig(totalCODAddPrice)}"

            calcTotal = calcTotal.add(BigDecimal(totalCODAddPrice))
        }

        var sendDefaultVoucher = true

        // The default voucher applies only if every shipping entry has shipping_packet_id of at
        // least 1. An empty list keeps it eligible; a null list throws.
        for (item in listShipping!!.iterator()) {
            if (item.shipping_packet_id!! < 1) {
                sendDefaultVoucher = false
                break
            }
        }

        //validate min. default
        if (sendDefaultVoucher && defaultVoucher != null) {
            val min = BigDecimal(defaultVoucher!!.min)
            //validate min. buy
            if (BigDecimal(totalPrice) < min) {
                sendDefaultVoucher = false
            }
        }

        // Only types 5 and 6 subtract defaultPromo; any other type shows nothing and changes no
        // total.
        if (sendDefaultVoucher && defaultVoucher != null) {
            //voucher ongkir
            if (defaultVoucher!!.voucher_type_id == 5) {
                layout.labelTotalDefaultPromo.visibility = View.VISIBLE
                layout.labelTotalDefaultPromo.text =
                    "Gratis Potongan Ongkos Kirim (${defaultVoucher!!.title})"
                layout.totalDefaultPromo.visibility = View.VISIBLE
                layout.totalDefaultPromo.text = "-Rp ${Util.amountAdapterBig(defaultPromo)}"

                calcTotal = calcTotal.subtract(BigDecimal(defaultPromo))

                //free potongan belanja
            } else if (defaultVoucher!!.voucher_type_id == 6) {
                layout.labelTotalDefaultPromo.visibility = View.VISIBLE
                layout.labelTotalDefaultPromo.text =
                    "Gratis Potongan Belanja (${defaultVoucher!!.title})"
                layout.totalDefaultPromo.visibility = View.VISIBLE
                layout.totalDefaultPromo.text = "-Rp ${Util.amountAdapterBig(defaultPromo)}"

                calcTotal = calcTotal.subtract(BigDecimal(defaultPromo))
            }
        }

        //load promo/voucher
        if (selectVoucher != null) {
            // The default voucher and the selected voucher can both apply. Only types 2, 3 and 8
            // subtract valuePromo; other types are ignored.
            when {
                selectVoucher!!.voucher_type_id == 2 -> {
                    layout.labelTotalPromoPrice.visibility = View.VISIBLE
                    layout.labelTotalPromoPrice.text =
                        "Potongan Ongkos Kirim (${selectVoucher!!.title})"
                    layout.totalPromoPrice.visibility = View.VISIBLE
                    layout.totalPromoPrice.text = "-Rp ${Util.amountAdapterBig(valuePromo)}"

                    calcTotal = calcTotal.subtract(BigDecimal(valuePromo))
                }

                selectVoucher!!.voucher_type_id == 3 -> {
                    layout.labelTotalPromoPrice.visibility = View.VISIBLE
                    layout.labelTotalPromoPrice.text =
                        "Potongan Belanja (${selectVoucher!!.title})"
                    layout.totalPromoPrice.visibility = View.VISIBLE
                    layout.totalPromoPrice.text = "-Rp ${Util.amountAdapterBig(valuePromo)}"

                    calcTotal = calcTotal.subtract(BigDecimal(valuePromo))
                }

                selectVoucher!!.voucher_type_id == 8 -> {
                    layout.labelTotalPromoPrice.visibility = View.VISIBLE
                    layout.labelTotalPromoPrice.text =
                        "Potongan Belanja (${selectVoucher!!.title})"
                    layout.totalPromoPrice.visibility = View.VISIBLE
                    layout.totalPromoPrice.text = "-Rp ${Util.amountAdapterBig(valuePromo)}"

                    calcTotal = calcTotal.subtract(BigDecimal(valuePromo))
                }
            }
        }

        if (usePoint) {
            layout.labelUsePoint.visibility = View.VISIBLE
            layout.usePoint.visibility = View.VISIBLE
            layout.usePoint.text = "-Rp ${Util.amountAdapterBig(pointUsed)}"
            calcTotal = BigDecimal(Util.getNominal(calcTotal.subtract(BigDecimal(pointUsed)).toString()))
        }

        // The admin fee is the first entry with is_subscription == 0 and a non-null fee. It is
        // added only to totalAll, after any balance deduction, so totalPayment excludes it.
        val additionalFee = if (selectPaymentMethod!!.payment_method_fee != null &&
            selectPaymentMethod!!.payment_method_fee!!.isNotEmpty()
        ) {
            selectPaymentMethod!!.payment_method_fee!!.find { item -> item.is_subscription == 0 && item.fee != null }
        } else {
            null
        }

        if (additionalFee != null) {
            layout.labelServicePrice.text = "Biaya Admin"
            layout.servicePrice.text = "Rp ${Util.amountAdapterBig(additionalFee.fee)}"
        }

        if (!isCOD) {
            // Balance is deducted only when it is below the running total, e.g. total 100000 and
            // balance 40000 leave 60000; a balance that covers the total adds no row and leaves
            // the total unchanged. Method id 14 never deducts balance.
            if (useBalance && selectPaymentMethod!!.id != 14) {
                //check balance if not enough pay
                if (BigDecimal(balance) < calcTotal) {
                    layout.labelUseBalance.visibility = View.VISIBLE
                    layout.useBalance.visibility = View.VISIBLE
                    layout.useBalance.text = "-Rp ${Util.amountAdapterBig(balance)}"

                    calcTotal = calcTotal.subtract(BigDecimal(balance))
                }
            } else {
                // Reached when balance is off or the method id is 14, using the total before any
                // balance deduction.
                showBalance(calcTotal.toString())
            }
        }

        layout.totalPayment.text = "Rp ${Util.amountAdapterBig(calcTotal.toString())}"

        if (additionalFee != null) {
            layout.totalAll.text = "Rp ${
                Util.amountAdapterBig(
                    Util.getNominal(calcTotal.add(BigDecimal(additionalFee.fee)).toString())
                )
            }"
        } else {
            layout.totalAll.text = "Rp ${Util.amountAdapterBig(calcTotal.toString())}"
        }

        layout.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        // The transparent background is set after show().
        val bottomSheet = dialog.window
        bottomSheet!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ADD_OTHER_METHOD_CODE && resultCode == RESULT_OK) {
            // The method is replaced only when isFinish is true. The cast throws if the extra is
            // not a ResponsePaymentMethod.
            if (data!!.getBooleanExtra("isFinish", false)) {
                val dataMethod = data.getSerializableExtra("paymentMethodData")
                selectPaymentMethod = dataMethod as ResponsePaymentMethod
                loadTotal()
            }
        }
    }
}
