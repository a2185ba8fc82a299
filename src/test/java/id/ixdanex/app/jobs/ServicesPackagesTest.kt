package id.ixdanex.app.jobs

import android.widget.TextView
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.profile.subscription.PacketSubscriptionPaymentMethodActivity
import id.ixdanex.app.module.profile.subscription.PacketSubscriptionPaymentStatusActivity
import id.ixdanex.app.module.profile.subscription.PacketSubscritionPaymentConfirmationActivity
import id.ixdanex.app.module.profile.subscription.UserSubscriptionVoucherActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionPurchaseDetailRevampActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.profile.transaction.PaymentStepsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Premium packages, from the Account tab: choose one and buy it with a package voucher (the purchase stays unpaid). */
class ServicesPackagesTest : ServicesScreens() {

    @Test
    fun choosePackage() { // job 57
        val account = freshAccount()
        // The user holds the package voucher PREMIUM10: 10% off a package, up to Rp25.000.
        callApi("POST", "transaction/voucher/claim", mapOf("code" to "PREMIUM10"), sessionFor(account))
        val home = logIn(account)
        click(home.findViewById(R.id.layoutAccount))
        waitUntil("the Account tab") { home.profileFragment?.view?.isShown == true }
        click(home.profileFragment!!.requireView().findViewById(R.id.layoutSubscription))
        val packages = openNext(PacketSubscriptionRevampActivity::class.java)
        // The default 3-month packages, as the server lists them.
        waitForTexts(packages, "Tani 3 Bulan")
        tapInRow(packages.window.decorView, "Juragan 3 Bulan", R.id.layoutChoosePacket)
        val purchase = openNext(PacketSubscriptionPurchaseDetailRevampActivity::class.java)
        pass(300)
        waitForTexts(purchase, "Paket Juragan 3 Bulan")
        // The bill's voucher: the user's package vouchers, one picked and used.
        click(purchase.binding.btnVoucher)
        val vouchers = openNext(UserSubscriptionVoucherActivity::class.java)
        waitForTexts(vouchers, "Diskon Paket Premium 10%")
        click(rowShowing(vouchers.window.decorView, "Diskon Paket Premium 10%"))
        click(vouchers.findViewById(R.id.buttonUseVoucher))
        handResult(vouchers, purchase)
        // 10% of the promo price Rp89.000.
        waitForTexts(purchase, "Potongan pembelian sebesar 8.900", "Rp80.100")
        click(purchase.binding.btnChoosePaymentMethod)
        val methods = openNext(PacketSubscriptionPaymentMethodActivity::class.java)
        waitForTexts(methods, "BRI Virtual Account")
        clickText(methods.window.decorView, "BRI Virtual Account")
        val confirmation = openNext(PacketSubscritionPaymentConfirmationActivity::class.java)
        // The package's promo price less the voucher, with no subscription fee for the method.
        assertEquals("Rp80.100", confirmation.findViewById<TextView>(R.id.totalPayment).text.toString())
        click(confirmation.findViewById(R.id.btnPay))
        click(dialogShown().findViewById(R.id.buttonSend))
        val status = openNext(PacketSubscriptionPaymentStatusActivity::class.java)
        waitUntil("the bill, the voucher taken off") { status.findViewById<TextView>(R.id.totalPayment).text.toString() == "Rp 80.100" }
        // How to pay: the amount due, the voucher taken off.
        click(status.findViewById(R.id.showPaymentMethod))
        val steps = openNext(PaymentStepsActivity::class.java)
        waitUntil("the amount due") { steps.findViewById<TextView>(R.id.totalPayment).text.toString() == "Rp 80.100" }
        val payment = backend.store().table("payment").where { (it["user_id"] as Number).toLong() == account.id }.last()
        assertEquals("80100", payment["billed"])
        assertEquals("8900", payment["_voucher_discount"])
        assertEquals("unpaid", payment["status"])
    }
}
