package id.ixdanex.app.module.marketplace.transaction

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPaymentConfirmationBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.ResponsePaymentMethod
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.SelectShipping
import id.ixdanex.app.model.Transaction.RequestTransactionDropshipper
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.math.BigDecimal

class PaymentConfirmationActivity : BaseActivity() {
    lateinit var binding: ActivityPaymentConfirmationBinding

    var selectAddress        : Address?                = null
    var selectPaymentMethod  : ResponsePaymentMethod? = null
    var defaultVoucher       : ResponseVoucher?       = null
    var selectVoucher        : ResponseVoucher?       = null
    var productSlug          : String? = null
    var listShipping         : ArrayList<SelectShipping>?
                               = null
    var listDropshipper      : ArrayList<RequestTransactionDropshipper>?
                               = null

    var buyDirectly  : Boolean = false
    var isCOD        : Boolean = false
    var useBalance   : Boolean = false

    var totalPayment : String = "0"
    var defaultPromo : String = "0"
    var valuePromo   : String = "0"

    var minTotalPaymentUsePoint : String = "50000"
    var balance                 : String = "0"
    var isLoadingProcessPayment : Boolean = false

    fun showBalance(total: String){
        binding.layoutKredivoInfo.visibility = View.GONE
        if(useBalance) {
            binding.layoutBalanceInfo.visibility = View.VISIBLE
            binding.balance.text = "Saldo : Rp"+ Util.amountAdapterBig(balance)

            binding.layoutPaymentMethodInfo.visibility = View.GONE

            // BigDecimal parsing throws NumberFormatException if total or balance is not a plain
            // number, so both must be numeric strings. For example, total "75000" and balance
            // "50000" give a shortfall of 25000.
            val totalPaymentBig = BigDecimal(total)
            val balanceBig = BigDecimal(balance)

            if (balanceBig.compareTo(totalPaymentBig) < 0) {
                // Balance alone does not cover the total: when paying by balance (id 14), ask for another method
                if (selectPaymentMethod!!.id?.toInt() == 14) {
                    var lessBalance = totalPaymentBig.subtract(balanceBig).toString()
                    binding.btnPay.visibility = View.GONE
                    binding.btnAddOtherMethodPayment.visibility = View.VISIBLE

                    binding.labelBalanceLess.visibility = View.VISIBLE

                    lessBalance = "Saldo Ixdanex kamu kurang Rp "+ Util.amountAdapterBig(lessBalance)+"<br>"
                    lessBalance = "<b>Saldo Ixdanex tidak mencukupi</b><br><br>"+lessBalance+"Silakan tambah dengan pembayaran lainnya."
                    binding.labelBalanceLess.text = Util.loadHtmlView(lessBalance, binding.labelBalanceLess)
                }else{
                    binding.btnAddOtherMethodPayment.visibility = View.GONE
                    binding.labelBalanceLess.visibility = View.GONE
                    binding.btnPay.visibility = View.VISIBLE
                    binding.layoutPaymentMethodInfo.visibility = View.VISIBLE
                    showPaymentMethodInfo()
                }
            }else{
                // When the balance covers the whole total, any earlier choice is replaced by the
                // balance method (id 14), so it pays the full amount.
                selectPaymentMethod = ResponsePaymentMethod().apply {
                    this.id = 14
                    this.code = "balance"
                    this.name = "Saldo Ixdanex"
                    this.image = ""
                    this.type = "balance"
                    this.provider = "ixdanex"
                    this.enabled = true
                }

                binding.btnPay.visibility = View.VISIBLE
                binding.btnAddOtherMethodPayment.visibility = View.GONE
                binding.labelBalanceLess.visibility = View.GONE
            }
        }else{
            // Without balance, a method must already be selected or this throws. Id 18 swaps the
            // generic payment info for the dedicated info layout.
            if(selectPaymentMethod!!.id?.toInt() == 18){
                binding.layoutPaymentMethodInfo.visibility = View.GONE
                binding.layoutKredivoInfo.visibility = View.VISIBLE
            }
            binding.btnPay.visibility = View.VISIBLE
            binding.btnAddOtherMethodPayment.visibility = View.GONE
            binding.labelBalanceLess.visibility = View.GONE
        }
    }

    fun showLoadingReqTransaction(){
        binding.nestedScrollView.visibility = View.GONE
        binding.line21.visibility = View.GONE

        binding.layoutDetailTotal.visibility = View.GONE
        binding.layoutTotalPrice.visibility = View.GONE
        binding.btnPay.visibility = View.GONE

        binding.loadingLayout.visibility = View.VISIBLE

        // The flag turns on after 1000 ms, so payment completion is not shown the instant the
        // request starts.
        val handler = Handler()
        handler.postDelayed({
            isLoadingProcessPayment = true
        }, 1000)
    }

    fun showConfirmationTransaction(){
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.line21.visibility = View.VISIBLE

        // The total and detail panels stay hidden here even though the confirmation view comes
        // back.
        binding.layoutDetailTotal.visibility = View.GONE
        binding.layoutTotalPrice.visibility = View.GONE
        binding.btnPay.visibility = View.VISIBLE

        binding.loadingLayout.visibility = View.GONE
    }

    fun changePageToPaymentComplete(paymentId : String){
        // If the loading delay has not finished yet, this retries once after 500 ms. The retry
        // sets the flag itself, so the second call always goes through.
        if(isLoadingProcessPayment) {
            if(Constants.IS_PRODUCTION) {
                // FIREBASE : CHECKOUT
                val bundle = Bundle()
                bundle.putString("item_id", paymentId)
                Util.sendDataToFirebase(this, bundle, "checkout")

                // FIREBASE : VOUCHER_USED
                if (selectVoucher != null) {
                    val bundlev = Bundle()

                    // Throws if the selected voucher has no user_voucher or id.
                    bundlev.putString("item_id", selectVoucher!!.user_voucher!!.id!!.toString())
                    Util.sendDataToFirebase(this, bundlev, "voucher_used")
                }
            }

            val intent = Intent(this, PaymentCompleteActivity::class.java)
            intent.putExtra("selectAddress", selectAddress as Serializable?)
            intent.putExtra("selectPaymentMethod", selectPaymentMethod as Serializable?)
            intent.putExtra("listShipping", listShipping as Serializable?)
            intent.putExtra("listDropshipper", listDropshipper as Serializable?)
            intent.putExtra("paymentId", paymentId)
            intent.putExtra("buyDirectly", buyDirectly)
            intent.putExtra("productSlug", productSlug)
            intent.putExtra("isCOD", isCOD)
            
            // The promo value is sent only together with its voucher, so the next screen never
            // gets one without the other.
            if(selectVoucher != null){
                intent.putExtra("selectVoucher", selectVoucher as Serializable?)
                intent.putExtra("valuePromo", valuePromo)
            }

            if(defaultVoucher != null){
                intent.putExtra("defaultVoucher", defaultVoucher as Serializable?)
                intent.putExtra("defaultPromo", defaultPromo)
            }

            startActivity(intent)

            // RESULT_OK with isFinish tells the caller that the checkout finished, so it can close
            // too.
            val intent2 = Intent()
            intent2.putExtra("isFinish", true)
            setResult(RESULT_OK, intent2)
            finish()
        } else {
            val handler = Handler()
            handler.postDelayed({
                isLoadingProcessPayment = true
                changePageToPaymentComplete(paymentId)
            }, 500)
        }
    }

    // Points need every shipment to have a packet, a minimum total, and no COD
    fun canUsingPoint(): Boolean {
        var isUsed      = true
        var listService = true

        for (e in listShipping!!) {
            // Any packet id below 1 counts as a shipment with no packet.
            if (e.shipping_packet_id!! < 1) {
                listService = false
                break
            }
        }

        // The minimum is inclusive: 50000 qualifies, 49999 does not. A non-numeric totalPayment
        // throws.
        if (BigDecimal(totalPayment).compareTo(BigDecimal(minTotalPaymentUsePoint)) < 0) {
            isUsed = false
        }

        if(!listService) {
            isUsed = false
        }

        if(isCOD) {
            isUsed = false
        }

        return isUsed
    }
}
