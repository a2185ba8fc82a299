/*
 * Drives two ads journeys through the app's screens. Each test signs in a new shop's owner and
 * goes from the store page's promotion row into the ads screens. Every screen is reached with
 * openNext, and the test waits with waitUntil until lists and buttons have loaded from the server
 * before it touches them. Both tests end by reading the backend's tables through backend.store().
 * The first checks the one transaction row that the purchase made. The second sets a transaction
 * row's status before the UI runs, then checks the store_ads table and the history screen.
 */
package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.broadcast.AdsCreditPaymentConfirmationActivity
import id.ixdanex.app.module.profile.broadcast.AdsCreditPaymentMethodActivity
import id.ixdanex.app.module.profile.broadcast.AdsCreditPaymentStatusActivity
import id.ixdanex.app.module.profile.broadcast.AdsCreditPurchaseDetail
import id.ixdanex.app.module.profile.broadcast.CreateAdsMainPageActivity
import id.ixdanex.app.module.profile.broadcast.CreditAdsHistoryActivity
import id.ixdanex.app.module.profile.broadcast.NewAdsActivity
import id.ixdanex.app.module.profile.broadcast.NewAdsHistoryActivity
import id.ixdanex.app.module.profile.broadcast.NewAdsPromoHistoryActivity
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 29: advertising the store. */
class SellerAdsTest : AppTest() {

    // Job 29: the seller buys ads credit by virtual account; the order waits unpaid for the price chosen
    @Test
    fun sellerBuysAdsCredit() {
        // The owner of this new shop must end with exactly one transaction row, because the lookup
        // at the end uses single(), which fails on zero rows or on several.
        val shop = shopWithProducts("Kios " + newUsername("Iklan"), "Beras" to 15_000)
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.broadcastPromotionLayout))
        val ads = openNext(NewAdsPromoHistoryActivity::class.java)
        click(ads.findViewById(R.id.buttonAddCredit))
        val credit = openNext(CreditAdsHistoryActivity::class.java)
        // The add button is clicked only after the activity can load the credit prices and the
        // button has a listener; an earlier click would reach a view with no handler.
        waitUntil("the credit prices and the balance") {
            credit.canLoadStaticAdsCredit && credit.findViewById<android.view.View>(R.id.buttonAddCredit).hasOnClickListeners()
        }
        click(credit.findViewById(R.id.buttonAddCredit))
        // The prices are shown in a dialog, so the row is found through the latest dialog's window
        // and not through the activity.
        val sheet = ShadowDialog.getLatestDialog()
        tapRow(sheet.window!!.decorView, "Rp 100.000")
        click(sheet.findViewById(R.id.buttonAddBalance))
        val detail = openNext(AdsCreditPurchaseDetail::class.java)
        click(detail.findViewById(R.id.btnChoosePaymentMethod))
        val methods = openNext(AdsCreditPaymentMethodActivity::class.java)
        // The payment methods arrive from the server, so the row is tapped only once its text is
        // on screen.
        waitUntil("the payment methods") { texts(methods).contains("BRI Virtual Account") }
        tapRow(methods, "BRI Virtual Account")
        val confirm = openNext(AdsCreditPaymentConfirmationActivity::class.java)
        click(confirm.findViewById(R.id.btnPay))
        // Paying asks for confirmation in a dialog, and that dialog's send button is what submits
        // the order.
        click(confirm.getDialog()!!.findViewById(R.id.buttonSend))
        openNext(AdsCreditPaymentStatusActivity::class.java)
        val order = backend.store().table("transaction").where { (it["user_id"] as Number).toLong() == shop.owner.id }.single()
        assertEquals(3, (order["transaction_type_id"] as Number).toInt())
        // The value is compared as text, so it must be the plain number behind the "Rp 100.000"
        // row, with no dots and no currency.
        assertEquals("100000", order["value"].toString())
        assertEquals(2, (order["transaction_status_id"] as Number).toInt())
    }

    // Job 29: with paid ads credit, the seller makes a main page ad from the ads dashboard; the server keeps it and the ads history lists it
    @Test
    fun sellerAdvertisesOnTheMainPage() {
        // The tag goes into both the shop name and the ad title, so each can be searched for on
        // screen without matching other tests' data.
        val tag = newUsername("Dasbor")
        val shop = shopWithProducts("Kios $tag", "Beras" to 15_000)
        // Ads credit bought as the first test buys it, then paid, as only the backend's owner marks it.
        callApi("POST", "transaction/create/ads-balance", mapOf("value" to 50_000, "payment_method_id" to 1), sessionOf(shop.owner))
        // The status is set directly on the row that the call above made; single() requires that
        // this owner has no other transaction.
        backend.store().table("transaction").where { (it["user_id"] as Number).toLong() == shop.owner.id }.single()["transaction_status_id"] = 4
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.broadcastPromotionLayout))
        val ads = openNext(NewAdsPromoHistoryActivity::class.java)
        click(ads.findViewById(R.id.buttonCreateAds))
        val kinds = openNext(NewAdsActivity::class.java)
        click(kinds.findViewById(R.id.buttonDashboardAds))
        val form = openNext(CreateAdsMainPageActivity::class.java)
        // The form is used only once it shows the 50.000 credit paid above.
        waitUntil("the ads credit") { texts(form).contains("50.000") }
        // The failure message prints every text on the form, so a failed run shows what appeared
        // in place of the shop name.
        assertTrue(texts(form).toString(), texts(form).contains("Kios $tag"))
        form.findViewById<android.widget.EditText>(R.id.inputTitle).setText("Beras pulen $tag")
        click(form.findViewById(R.id.btnActivationAds))
        // The form finishing is taken as the sign that the server accepted the ad.
        waitUntil("the ad to be made") { form.isFinishing }
        // handBack goes screen by screen from the form down to the ads dashboard, so the dashboard
        // is the screen whose history button is clicked.
        handBack(form, kinds)
        handBack(kinds, ads)
        // A list compare needs exactly one ad with this title for the shop, so a missing ad or a
        // duplicate both fail.
        assertEquals(listOf("Beras pulen $tag"), backend.store().table("store_ads")
            .where { (it["store_id"] as Number).toLong() == shopId(shop) }.map { it["title"] })
        click(ads.findViewById(R.id.showHistoryAds))
        val history = openNext(NewAdsHistoryActivity::class.java)
        waitUntil("the ad in the history") { texts(history).contains("Beras pulen $tag") }
    }
}
