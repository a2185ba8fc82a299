package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.addressFor
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.module.marketplace.transaction.PaymentCompleteActivity
import id.ixdanex.app.module.marketplace.transaction.PaymentConfirmationActivity
import id.ixdanex.app.module.marketplace.transaction.PaymentMethodActivity
import id.ixdanex.app.module.marketplace.transaction.ShippingActivity
import id.ixdanex.app.module.marketplace.transaction.TransactionResultActivity
import id.ixdanex.app.module.profile.address.UserAddressesActivity
import id.ixdanex.app.module.profile.transaction.TransactionWaitingPaymentActivity
import id.ixdanex.app.shopWithProducts
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 17: checking out the cart and paying. */
class BuyerCheckoutTest : AppTest() {

    // Job 17: from the cart, with the address and a courier chosen, a virtual account bill is made; it stays unpaid, waiting for payment
    @Test
    fun checkOutAndPayByVirtualAccount() {
        val tag = newTag("Cabai")
        shopWithProducts("Kios $tag", "Cabai $tag" to 25_000, "Bawang $tag" to 30_000)
        val buyer = freshAccount(role = 1)
        addressFor(buyer)
        val home = launchSignedIn(buyer)
        val page = openProduct(home, "Cabai $tag")
        click(page.findViewById(R.id.buttonBuyDirectly))
        val cart = openNext(CartActivity::class.java)
        waitShows(cart, "Cabai $tag")
        // The cart binds each shop's products a moment after it shows them (it retries every 100 ms).
        pass(1_000)
        click(cart.findViewById(R.id.btnBuy))
        val result = openNext(TransactionResultActivity::class.java)
        waitShows(result, "Jl. Melati 5, Mijen, Kota Semarang, Jawa Tengah, 50211", "Kios $tag", "Cabai $tag")
        tapInRow(result, "Kios $tag", R.id.btnShipping)
        val shipping = openNext(ShippingActivity::class.java)
        waitUntil("the courier's price") { hasRow(shipping, "REG ( Rp 5.000 )") }
        tapShownRow(shipping, "REG ( Rp 5.000 )")
        returnTo(shipping, result)
        waitShows(result, "JNE Express (Rp5.000)", "Rp31.000")
        click(result.findViewById(R.id.btnPayment))
        val method = openNext(PaymentMethodActivity::class.java)
        waitUntil("the payment methods") { hasRow(method, "BNI Virtual Account") }
        tapShownRow(method, "BNI Virtual Account")
        val confirm = openNext(PaymentConfirmationActivity::class.java)
        waitShows(confirm, "Rp31.000")
        click(confirm.findViewById(R.id.btnPay))
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.buttonSend))
        val complete = openNext(PaymentCompleteActivity::class.java)
        val payment = backend.store().table("payment").first { (it["user_id"] as Number).toLong() == buyer.id }
        waitUntil("the virtual account to pay into") { shown(complete).containsAll(listOf(payment["payment_code"].toString(), "BNI Virtual Account")) }
        assertEquals("unpaid", payment["status"])
        click(complete.findViewById(R.id.btnCheckStatusPayment))
        val waiting = openNext(TransactionWaitingPaymentActivity::class.java)
        waitShows(waiting, payment["payment_code"].toString(), "BNI Virtual Account", "Rp 35.000")
    }

    // Job 17: without a delivery address the courier cannot be chosen; the app asks for an address first
    @Test
    fun courierNeedsAnAddress() {
        val tag = newTag("Jahe")
        shopWithProducts("Kios $tag", "Jahe $tag" to 12_000)
        val home = launchSignedIn(freshAccount(role = 1))
        val page = openProduct(home, "Jahe $tag")
        click(page.findViewById(R.id.buttonBuyDirectly))
        val cart = openNext(CartActivity::class.java)
        waitShows(cart, "Jahe $tag")
        click(cart.findViewById(R.id.btnBuy))
        val result = openNext(TransactionResultActivity::class.java)
        waitShows(result, "Kios $tag", "Jahe $tag")
        tapInRow(result, "Kios $tag", R.id.btnShipping)
        val prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        check(shown(prompt.window!!.decorView).contains("Pilih Alamat pengiriman terlebih dahulu")) { shown(prompt.window!!.decorView).toString() }
        click(prompt.findViewById(R.id.buttonSend))
        openNext(UserAddressesActivity::class.java)
    }
}
