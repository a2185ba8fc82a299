package id.ixdanex.app.jobs

import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.Shop
import id.ixdanex.app.addressFor
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.module.marketplace.transaction.PaymentCompleteActivity
import id.ixdanex.app.module.marketplace.transaction.PaymentConfirmationActivity
import id.ixdanex.app.module.marketplace.transaction.PaymentMethodActivity
import id.ixdanex.app.module.marketplace.transaction.ShippingActivity
import id.ixdanex.app.module.marketplace.transaction.TransactionResultActivity
import id.ixdanex.app.module.marketplace.transaction.UserVoucherActivity
import id.ixdanex.app.module.profile.address.UserAddressesActivity
import id.ixdanex.app.module.profile.transaction.TransactionWaitingPaymentActivity
import id.ixdanex.app.shopWithProducts
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 17: checking out the cart and paying. */
class BuyerCheckoutTest : AppTest() {

    // Job 17: a cart of two products, JNE REG, the shipping voucher ONGKIR20 and a BRI virtual account: the checkout, the
    // confirmation, the payment page, the waiting list and the server's bill all show the one amount of that cart
    @Test
    fun checkOutAndPayByVirtualAccount() {
        val tag = newTag("Bawang")
        val shop = shopWithProducts("Kios $tag", "Bawang Merah $tag" to 40_000, "Bawang Putih $tag" to 30_000)
        val buyer = freshAccount(role = 1)
        val session = cartWith(buyer, shop, "Bawang Merah $tag" to 2, "Bawang Putih $tag" to 1)
        callApi("POST", "transaction/voucher/claim", mapOf("code" to "ONGKIR20"), session)
        // 3 kg by JNE REG within Semarang at Rp5.000 a kilogram, insured at the least (Rp1.000); ONGKIR20 takes
        // Rp20.000 off; BRI's fee is Rp4.000.
        val shipping = 3 * 5_000L
        val checkout = 2 * 40_000L + 30_000L + shipping + 1_000L - 20_000L
        val bill = checkout + 4_000L
        val result = checkOutByJne(buyer, "Kios $tag", shipping, "Bawang Merah $tag", "Bawang Putih $tag")
        click(result.findViewById(R.id.btnVoucher))
        val vouchers = openNext(UserVoucherActivity::class.java)
        waitUntil("the claimed voucher") { hasRow(vouchers, "Potongan Ongkir Rp20.000") }
        tapShownRow(vouchers, "Potongan Ongkir Rp20.000")
        click(vouchers.findViewById(R.id.buttonUseVoucher))
        returnTo(vouchers, result)
        waitShows(result, "Rp${rupiah(checkout)}")
        click(result.findViewById(R.id.btnPayment))
        val method = openNext(PaymentMethodActivity::class.java)
        waitUntil("the payment methods") { hasRow(method, "BRI Virtual Account") }
        tapShownRow(method, "BRI Virtual Account")
        val confirm = openNext(PaymentConfirmationActivity::class.java)
        waitShows(confirm, "Rp${rupiah(bill)}")
        click(confirm.findViewById(R.id.btnPay))
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.buttonSend))
        val complete = openNext(PaymentCompleteActivity::class.java)
        val payment = backend.store().table("payment").first { (it["user_id"] as Number).toLong() == buyer.id }
        waitShows(complete, payment["payment_code"].toString(), "BRI Virtual Account", "Rp ${rupiah(bill)}")
        assertEquals(bill.toString(), payment["billed"])
        assertEquals("unpaid", payment["status"])
        click(complete.findViewById(R.id.btnCheckStatusPayment))
        val waiting = openNext(TransactionWaitingPaymentActivity::class.java)
        waitShows(waiting, payment["payment_code"].toString(), "BRI Virtual Account", "Rp ${rupiah(bill)}")
    }

    // Job 17: paid later by Kredivo: the term picked (3 months, for a bill of Rp500.000 or more) shows on the
    // confirmation, and the order the server made carries it
    @Test
    fun payLaterByKredivo() {
        val tag = newTag("Kakao")
        val shop = shopWithProducts("Kios $tag", "Kakao $tag" to 600_000)
        val buyer = freshAccount(role = 1)
        cartWith(buyer, shop, "Kakao $tag" to 1)
        val result = checkOutByJne(buyer, "Kios $tag", 5_000L, "Kakao $tag")
        click(result.findViewById(R.id.btnPayment))
        val method = openNext(PaymentMethodActivity::class.java)
        waitUntil("the payment methods") { hasRow(method, "Kredivo") }
        tapShownRow(method, "Kredivo")
        val confirm = openNext(PaymentConfirmationActivity::class.java)
        click(confirm.findViewById(R.id.layoutSelectPaymentKredivo))
        click(rowShowing(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "3 Bulan"))
        waitUntil("the term on the confirmation") { confirm.binding.selectPaymentKredivo.text.toString() == "3 Bulan" }
        waitUntil("the Bayar button, once the bill is checked") { confirm.binding.btnPay.isShown }
        click(confirm.findViewById(R.id.btnPay))
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.buttonSend))
        openNext(PaymentCompleteActivity::class.java)
        val order = backend.store().table("transaction").first { (it["user_id"] as Number).toLong() == buyer.id }
        assertEquals("3_months", order["kredivo_installment"])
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
        // The cart binds each shop's products a moment after it shows them; its total then counts them.
        waitUntil("the cart's total") { cart.binding.textBtnBuy.text.startsWith("Beli (") }
        click(cart.findViewById(R.id.btnBuy))
        val result = openNext(TransactionResultActivity::class.java)
        waitShows(result, "Kios $tag", "Jahe $tag")
        tapInRow(result, "Kios $tag", R.id.btnShipping)
        val prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        check(shown(prompt.window!!.decorView).contains("Pilih Alamat pengiriman terlebih dahulu")) { shown(prompt.window!!.decorView).toString() }
        click(prompt.findViewById(R.id.buttonSend))
        openNext(UserAddressesActivity::class.java)
    }

    /** A cart of [buyer] (with a delivery address in Semarang) holding [lines] of [shop], by title; returns the session. */
    private fun cartWith(buyer: Account, shop: Shop, vararg lines: Pair<String, Int>): String {
        addressFor(buyer)
        val session = callApi("POST", "auth/login", mapOf("login" to buyer.phone, "password" to buyer.password)) as String
        for ((title, quantity) in lines) {
            @Suppress("UNCHECKED_CAST")
            val product = callApi("GET", "store/product/detail/${shop.products.getValue(title)}", null, session) as Map<String, Any?>
            callApi("POST", "store/cart/add", mapOf("product_id" to (product["id"] as Number).toLong(), "quantity" to quantity), session)
        }
        return session
    }

    /** From [buyer]'s start, the cart holding [titles] of [shopName] bought: the order screen once JNE REG at [shipping] is chosen. */
    private fun checkOutByJne(buyer: Account, shopName: String, shipping: Long, vararg titles: String): TransactionResultActivity {
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Keranjang")
        val cart = openNext(CartActivity::class.java)
        waitShows(cart, *titles)
        // The cart binds each shop's products a moment after it shows them (it retries every 100 ms);
        // its total then counts them.
        waitUntil("the cart's total") { cart.binding.textBtnBuy.text.startsWith("Beli (") }
        click(cart.findViewById(R.id.btnBuy))
        val result = openNext(TransactionResultActivity::class.java)
        waitShows(result, "Jl. Melati 5, Mijen, Kota Semarang, Jawa Tengah, 50211", shopName)
        tapInRow(result, shopName, R.id.btnShipping)
        val courier = openNext(ShippingActivity::class.java)
        waitUntil("the courier's price") { hasRow(courier, "REG ( Rp ${rupiah(shipping)} )") }
        tapShownRow(courier, "REG ( Rp ${rupiah(shipping)} )")
        returnTo(courier, result)
        waitShows(result, "JNE Express (Rp${rupiah(shipping)})")
        return result
    }

    private fun rupiah(amount: Long) = "%,d".format(amount).replace(',', '.')
}
