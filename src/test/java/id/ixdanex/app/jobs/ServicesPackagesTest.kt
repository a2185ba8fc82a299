package id.ixdanex.app.jobs

import android.widget.TextView
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.profile.subscription.PacketSubscriptionPaymentMethodActivity
import id.ixdanex.app.module.profile.subscription.PacketSubscriptionPaymentStatusActivity
import id.ixdanex.app.module.profile.subscription.PacketSubscritionPaymentConfirmationActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionPurchaseDetailRevampActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Premium packages, from the Account tab: choose one and buy it (the purchase stays unpaid). */
class ServicesPackagesTest : ServicesScreens() {

    @Test
    fun choosePackage() { // job 57
        val account = freshAccount()
        val home = logIn(account)
        click(home.findViewById(R.id.layoutAccount))
        waitUntil("the Account tab") { home.profileFragment?.view?.isShown == true }
        click(home.profileFragment!!.requireView().findViewById(R.id.layoutSubscription))
        val packages = openNext(PacketSubscriptionRevampActivity::class.java)
        // The default 3-month packages, as the server lists them.
        waitForTexts(packages, "Tani 3 Bulan", "Juragan 3 Bulan")
        tapInRow(packages.window.decorView, "Juragan 3 Bulan", R.id.layoutChoosePacket)
        val purchase = openNext(PacketSubscriptionPurchaseDetailRevampActivity::class.java)
        pass(300)
        waitForTexts(purchase, "Paket Juragan 3 Bulan")
        click(purchase.binding.btnChoosePaymentMethod)
        val methods = openNext(PacketSubscriptionPaymentMethodActivity::class.java)
        waitForTexts(methods, "BRI Virtual Account")
        clickText(methods.window.decorView, "BRI Virtual Account")
        val confirmation = openNext(PacketSubscritionPaymentConfirmationActivity::class.java)
        // The package's promo price, Rp89.000, with no voucher and no subscription fee for the method.
        assertEquals("Rp89.000", confirmation.findViewById<TextView>(R.id.totalPayment).text.toString())
        click(confirmation.findViewById(R.id.btnPay))
        click(dialogShown().findViewById(R.id.buttonSend))
        val status = openNext(PacketSubscriptionPaymentStatusActivity::class.java)
        waitUntil("the bill") { status.findViewById<TextView>(R.id.totalPayment).text.toString() == "Rp 89.000" }
        val payment = backend.store().table("payment").where { (it["user_id"] as Number).toLong() == account.id }.last()
        assertEquals("89000", payment["billed"])
        assertEquals("unpaid", payment["status"])
    }
}
