/*
 * Shows one group of payment methods as a single row in a FastAdapter list: a header picked from
 * the group's code, plus a nested list of method rows. A tap on a method row is sent to whichever
 * host screen was assigned to the item. Callers set code, listPayment and one host field before
 * binding. bindView then builds a fresh inner adapter, fills the nested RecyclerView and installs
 * the click listener. For the checkout and package-subscription hosts, the listener checks a
 * minimum amount for each group before opening a confirmation screen, passing the host's state as
 * extras. The other hosts just take the chosen payment data and carry on with their own flow.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTransactionPaymentMethodTypeBinding
import id.ixdanex.app.module.marketplace.transaction.AddPaymentMethodOtherActivity
import id.ixdanex.app.module.marketplace.transaction.PaymentConfirmationActivity
import id.ixdanex.app.module.marketplace.transaction.PaymentMethodActivity
import id.ixdanex.app.module.profile.broadcast.AdsCreditPaymentMethodActivity
import id.ixdanex.app.module.profile.subscription.PacketSubscriptionPaymentMethodActivity
import id.ixdanex.app.module.profile.subscription.PacketSubscritionPaymentConfirmationActivity
import id.ixdanex.app.module.qualityManagement.PaymentMethodOtherActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.math.BigDecimal
import java.math.RoundingMode

class AdapterTransactionPaymentMethodType(var context: Context) : AbstractBindingItem<ItemAdapterTransactionPaymentMethodTypeBinding>(), InitializerUi {
    /**
     * View-type id that FastAdapter uses to tell this item apart from other item kinds in the same
     * list.
     */
    override val type: Int
        get() = R.id.item_adapter_transaction_payment_method_type

    /**
     * Runs on every bind, so each rebind replaces the inner adapters and adds listPayment again
     * from scratch instead of updating them.
     */
    override fun bindView(binding: ItemAdapterTransactionPaymentMethodTypeBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTransactionPaymentMethodTypeBinding {
        return ItemAdapterTransactionPaymentMethodTypeBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        // A null or unlisted code gives an empty header.
        binding.name.text = when (code) {
            "bank_transfer" -> "Transfer Virtual Account"
            "payment_point" -> "Tunai di Gerai Retail"
            "wallet" -> "Dompet Digital"
            "paylater" -> "Paylater & Cicilan"
            "cod" -> "Melalui Kurir"
            else -> ""
        }
        binding.revListPayment.apply {
            layoutManager = LinearLayoutManager(this@AdapterTransactionPaymentMethodType.context)
            adapter = fastAdapter
            // With nested scrolling off, the inner list moves with the outer list instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
            animation = null
        }
        // listPayment must be assigned before the item is bound, because the !! throws on null.
        adapter.add(listPayment!!)
        setListener()
    }

    override fun setListener() {
        fastAdapter.onClickListener = { _, _, item, _ ->
            if (activity != null) {
                var next = true
                // A courier (cod) tap only opens the extra-price dialog for that item and skips
                // the amount checks and navigation below.
                if (code == "cod") {
                    activity!!.showDialogInfoAddPrice(item)
                    next = false
                }
                if (next) {
                    var total = BigDecimal(activity?.totalPayment).toString()
                    // With points on, the deductible amount is the smaller of the user's points
                    // and half the payment. For example, a total of 50000 with 20000 points gives
                    // a cap of 25000, uses all 20000 and leaves 30000.
                    if (activity?.usePoint!!) {
                        Log.d("OkData", "Total Point :" + activity?.point)
                        // The cap is half the total, rounded half-up to a whole number, so a total
                        // of 15001 gives a cap of 7501.
                        val usePont = BigDecimal(activity?.totalPayment).divide(BigDecimal("2")).setScale(0, RoundingMode.HALF_UP)
                        val paymentPoint = if (BigDecimal(activity?.point) > usePont) {
                            Util.getNominal(usePont.toString())
                        } else {
                            activity?.point!!
                        }
                        Log.d("OkData", "Use Point :$paymentPoint")
                        // The minimum checks below run on this reduced total, not on the host's
                        // original totalPayment.
                        total = BigDecimal(total).subtract(BigDecimal(paymentPoint)).toString()
                    }
                    val totalPayment = BigDecimal(total)
                    Log.d("OkData", "Total Pembayaran :" + activity?.totalPayment)
                    var next = true
                    var price = "10000"
                    // e-wallets need at least 1000, other methods at least 10000
                    if (totalPayment < BigDecimal("1000")) {
                        Log.d("OkData", "Kurang 1rb")
                        if (code == "wallet") {
                            Log.d("OkData", "ewallet")
                            next = false
                            price = "1000"
                        }
                    }
                    // Together the two checks work like this: a wallet is rejected only below
                    // 1000, and its message then names 1000. Every other group is rejected below
                    // 10000, with price left at 10000. A total of 5000 therefore passes for wallet
                    // but fails for bank_transfer.
                    if (totalPayment < BigDecimal("10000")) {
                        Log.d("OkData", "Kurang 10rb")
                        if (code != "wallet") {
                            Log.d("OkData", "va")
                            next = false
                        }
                    }
                    if (next) {
                        // The email check result is kept only for paylater items whose code is 820
                        // or 807. For every other case it is forced to false, so those taps go
                        // straight to confirmation.
                        var openCheckEmail = Util.checkEmailUserNotValid(IxdanexApplication.getInstance(activity!!).loginUser)
                        if (code == "paylater") {
                            val itemCode = item.code
                            if (itemCode != "820" && itemCode != "807") {
                                openCheckEmail = false
                            }
                        } else {
                            openCheckEmail = false
                        }
                        // When the check holds, the host asks the user to update their email and
                        // no confirmation screen opens.
                        if (openCheckEmail) {
                            activity!!.updateEmail()
                        } else {
                            // The confirmation screen gets the checkout state it needs from the
                            // host's fields, together with the paymentMethodData of the tapped
                            // item.
                            val i = Intent(context, PaymentConfirmationActivity::class.java)
                            i.putExtra("cartList", activity!!.cartList)
                            i.putExtra("selectAddress", activity!!.selectAddress)
                            i.putExtra("selectPaymentMethod", item.paymentMethodData)
                            i.putExtra("listShipping", activity!!.listShipping)
                            i.putExtra("listDropshipper", activity!!.listDropshipper)
                            i.putExtra("buyDirectly", activity!!.buyDirectly)
                            i.putExtra("productSlug", activity!!.productSlug)
                            i.putExtra("usePoint", activity!!.usePoint)
                            i.putExtra("useFundingBalance", activity!!.useFundingBalance)
                            i.putExtra("persentage", activity!!.persentage)
                            i.putExtra("minTotalPaymentUsePoint", activity!!.minTotalPaymentUsePoint)
                            // Voucher and promo extras are added together, and only when the host
                            // has one selected, so the receiving screen can find them absent.
                            if (activity!!.selectVoucher != null) {
                                i.putExtra("selectVoucher", activity!!.selectVoucher)
                                i.putExtra("valuePromo", activity!!.valuePromo)
                            }
                            if (activity!!.defaultVoucher != null) {
                                i.putExtra("defaultVoucher", activity!!.defaultVoucher)
                                i.putExtra("defaultPromo", activity!!.defaultPromo)
                            }
                            // The result returns to the host activity under its own PAYMENT_CODE,
                            // not to this item.
                            activity!!.startActivityForResult(i, activity!!.PAYMENT_CODE)
                        }
                    } else {
                        // price is 1000 only on the wallet path and 10000 otherwise, and it is
                        // formatted by Util.amountAdapterBig before being shown.
                        val message = "Pembayaran menggunakan " + item.name + " minimal Rp " + (Util.amountAdapterBig(price))
                        activity!!.showCustomSnackbar(activity!!, binding.root, message, true, 10)
                    }
                }
            } else if (otherActivity != null) {
                // These hosts skip all amount checks. The selected payment data is stored on the
                // host before its next step runs, so that step can read it.
                otherActivity!!.paymentMethodData = item.paymentMethodData
                otherActivity!!.showDialogCreateTransaction()
            } else if (addOtherActivity != null) {
                addOtherActivity!!.paymentMethodData = item.paymentMethodData
                addOtherActivity!!.changeActivity()
            } else if (newAdsActivity != null) {
                newAdsActivity!!.paymentMethodData = item.paymentMethodData
                newAdsActivity!!.changeActivity()
            } else if (packetSubscriptionActivity != null) {
                // Uses the same minimum rules as checkout, but applied to the subscription total
                // with no point deduction and no courier or email branch.
                val payment = packetSubscriptionActivity?.totalPayment
                val totalPayment = BigDecimal(payment)
                Log.d("OkData", "Total Pembayaran :" + payment)
                var next = true
                var price = "10000"
                // e-wallets need at least 1000, other methods at least 10000
                if (totalPayment < BigDecimal("1000")) {
                    Log.d("OkData", "Kurang 1rb")
                    if (code == "wallet") {
                        Log.d("OkData", "ewallet")
                        next = false
                        price = "1000"
                    }
                }
                if (totalPayment < BigDecimal("10000")) {
                    Log.d("OkData", "Kurang 10rb")
                    if (code != "wallet") {
                        Log.d("OkData", "va")
                        next = false
                    }
                }
                if (next) {
                    // Only the package, the chosen method and an optional voucher pair are passed,
                    // far fewer extras than the checkout path sends.
                    val i = Intent(context, PacketSubscritionPaymentConfirmationActivity::class.java)
                    i.putExtra("selectPackage", packetSubscriptionActivity!!.selectPackage)
                    i.putExtra("selectPaymentMethod", item.paymentMethodData)
                    if (packetSubscriptionActivity!!.selectVoucher != null) {
                        i.putExtra("selectVoucher", packetSubscriptionActivity!!.selectVoucher)
                        i.putExtra("valuePromo", packetSubscriptionActivity!!.valuePromo)
                    }
                    packetSubscriptionActivity!!.startActivityForResult(i, packetSubscriptionActivity!!.PAYMENT_CODE)
                } else {
                    val message = "Pembayaran menggunakan " + item.name + " minimal Rp " + (Util.amountAdapterBig(price))
                    // The snackbar is anchored to this group's row, so it appears in the host's
                    // layout near the tapped list.
                    packetSubscriptionActivity!!.showCustomSnackbar(packetSubscriptionActivity!!, binding.root, message, true, 10)
                }
            }
            false
        }
    }

    /**
     * These are created in initConfig on each bind, and because they are lateinit, reading them
     * before the first bind throws.
     */
    lateinit var adapter: ItemAdapter<AdapterTransactionPaymentMethod>
    lateinit var fastAdapter: FastAdapter<AdapterTransactionPaymentMethod>
    lateinit var binding: ItemAdapterTransactionPaymentMethodTypeBinding

    /**
     * Selects both the header text and the minimum-amount rule, with wallet treated differently
     * from all other codes.
     */
    var code: String? = null
    var listPayment: ArrayList<AdapterTransactionPaymentMethod>? = null
    var id: Int? = null
    /**
     * Host screens. Whichever one is set decides the click behaviour and which screen's state
     * feeds the confirmation intent.
     */
    var activity: PaymentMethodActivity? = null
    var otherActivity: PaymentMethodOtherActivity? = null
    var addOtherActivity: AddPaymentMethodOtherActivity? = null
    var newAdsActivity: AdsCreditPaymentMethodActivity? = null
    var packetSubscriptionActivity: PacketSubscriptionPaymentMethodActivity? = null
}
