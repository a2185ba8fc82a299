package id.ixdanex.app.jobs

import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.profile.subscription.PacketSubscriptionPaymentMethodActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionPurchaseDetailRevampActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import org.junit.Test
import org.robolectric.annotation.Config

/** Premium packages, from the Account tab: choose one and go to its purchase (which stays unpaid). */
class ServicesPackagesTest : ServicesScreens() {

    @Test
    fun choosePackage() { // job 57
        val home = logIn(freshAccount())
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
    }
}
