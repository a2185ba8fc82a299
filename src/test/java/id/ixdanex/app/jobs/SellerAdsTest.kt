package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.broadcast.AdsCreditPaymentConfirmationActivity
import id.ixdanex.app.module.profile.broadcast.AdsCreditPaymentMethodActivity
import id.ixdanex.app.module.profile.broadcast.AdsCreditPaymentStatusActivity
import id.ixdanex.app.module.profile.broadcast.AdsCreditPurchaseDetail
import id.ixdanex.app.module.profile.broadcast.CreditAdsHistoryActivity
import id.ixdanex.app.module.profile.broadcast.NewAdsPromoHistoryActivity
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 29: advertising the store. */
class SellerAdsTest : AppTest() {

    // Job 29: the seller buys ads credit by virtual account; the order waits unpaid for the price chosen
    @Test
    fun sellerBuysAdsCredit() {
        val shop = shopWithProducts("Kios " + newUsername("Iklan"), "Beras" to 15_000)
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.broadcastPromotionLayout))
        val ads = openNext(NewAdsPromoHistoryActivity::class.java)
        click(ads.findViewById(R.id.buttonAddCredit))
        val credit = openNext(CreditAdsHistoryActivity::class.java)
        waitUntil("the credit prices and the balance") {
            credit.canLoadStaticAdsCredit && credit.findViewById<android.view.View>(R.id.buttonAddCredit).hasOnClickListeners()
        }
        click(credit.findViewById(R.id.buttonAddCredit))
        val sheet = ShadowDialog.getLatestDialog()
        tapRow(sheet.window!!.decorView, "Rp 100.000")
        click(sheet.findViewById(R.id.buttonAddBalance))
        val detail = openNext(AdsCreditPurchaseDetail::class.java)
        click(detail.findViewById(R.id.btnChoosePaymentMethod))
        val methods = openNext(AdsCreditPaymentMethodActivity::class.java)
        waitUntil("the payment methods") { texts(methods).contains("BRI Virtual Account") }
        tapRow(methods, "BRI Virtual Account")
        val confirm = openNext(AdsCreditPaymentConfirmationActivity::class.java)
        click(confirm.findViewById(R.id.btnPay))
        click(confirm.getDialog()!!.findViewById(R.id.buttonSend))
        openNext(AdsCreditPaymentStatusActivity::class.java)
        val order = backend.store().table("transaction").where { (it["user_id"] as Number).toLong() == shop.owner.id }.single()
        assertEquals(3, (order["transaction_type_id"] as Number).toInt())
        assertEquals("100000", order["value"].toString())
        assertEquals(2, (order["transaction_status_id"] as Number).toInt())
    }
}
