package id.ixdanex.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import id.ixdanex.app.AppTest
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.main.DeeplinkActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's deep links: `DeeplinkActivity`, given a link of each kind that `DeeplinkParsing`
 * parses, opens its screen: itself for the pages anyone may see, through the home screen for the
 * ones that need a signed-in user.
 */
class AccountDeeplinkTest : AppTest() {

    /** Opens [activityClass] with [intent], runs [read] on it, then closes it (as the user leaves it). */
    private fun <T : Activity, V> visit(activityClass: Class<T>, intent: Intent, read: (T) -> V): V {
        val controller = Robolectric.buildActivity(activityClass, intent).setup()
        try {
            return read(controller.get())
        } finally {
            controller.pause().stop().destroy()
            while (shadowOf(app).nextStartedActivity != null) Unit
        }
    }

    /** The screen that following [link] opens: the link screen's own choice, or the home screen's for a forwarded link. */
    private fun screenFor(link: String): Intent? = visit(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))) {
        val next = nextStarted(10_000)
        if (next?.component?.className == NewHomeRevampActivity::class.java.name && next.getStringExtra("deeplink") == link) {
            visit(NewHomeRevampActivity::class.java, next) { nextStarted(10_000) }
        } else {
            next
        }
    }

    /** Follows each link and lists those that open another screen than the one named (by its class's simple name). */
    private fun wrongScreens(vararg expected: Pair<String, String>): List<String> = expected.mapNotNull { (link, screen) ->
        val opened = screenFor(link)?.component?.className?.substringAfterLast('.')
        if (opened == screen) null else "$link -> $opened (not $screen)"
    }

    // Deep links: pages the link screen opens itself, with what the link names (product, store, search)
    @Test
    fun publicLinksOpenTheirScreens() {
        logIn(freshAccount())
        assertEquals(emptyList<String>(), wrongScreens(
            "https://agrohub.example/berita/panen-raya" to "WebviewActivity",
            "https://agrohub.example" to "NewHomeRevampActivity",
            "https://agrohub.example/mart" to "NewHomeRevampActivity",
            "https://agrohub.example/mainactivity" to "NewHomeRevampActivity",
            "https://agrohub.example/funding" to "NewFundingActivity",
            "https://agrohub.example/harga-pangan" to "NewFoodPriceActivity",
            "https://agrohub.example/harga-pangan/beras" to "NewFoodPriceActivity",
            "https://agrohub.example/s/tani-makmur" to "DetailStoreNewActivity",
            "https://agrohub.example/directory" to "NewDirectoryActivity",
            "https://agrohub.example/c/pertanian/beras" to "MarketplaceProductActivity",
            "https://agrohub.example/lf?product_type_id=2" to "MarketplaceProductGrosirActivity",
            "https://agrohub.example/demand" to "NewDemandRevActivity",
            "https://agrohub.example/quality" to "TrainingActivity",
            "https://agrohub.example/promo/panen-hemat" to "DetailPromoActivity",
            // A signed-in user who follows a log-in link is taken home.
            "https://agrohub.example/login" to "NewHomeRevampActivity"))

        val product = screenFor("https://agrohub.example/d/tani-makmur/beras-premium")!!
        assertEquals("DetailProductActivity", product.component!!.className.substringAfterLast('.'))
        assertEquals("beras-premium", product.getStringExtra("slug"))
        val search = screenFor("agrohub://market/lf?cari=jagung")!!
        assertEquals("MarketplaceSearchResultActivity", search.component!!.className.substringAfterLast('.'))
        assertEquals("jagung", search.getStringExtra("search"))
        assertEquals(1, screenFor("agrohub://market/mart")!!.getIntExtra("page", 0))
        // A link off the app's domains goes to whatever app opens it.
        val outside = screenFor("https://other.example/berita")!!
        assertNull(outside.component)
        assertEquals("https://other.example/berita", outside.dataString)
    }

    // Deep links: links for a signed-in user (social, chats, escrow, shipping, transactions, demands), through the home screen
    @Test
    fun signedInLinksOpenThroughHome() {
        logIn(freshAccount())
        assertEquals(emptyList<String>(), wrongScreens(
            "https://social.agrohub.example" to "TimelineActivity",
            "https://social.agrohub.example/post/12" to "TimelineDetailActivity",
            "https://social.agrohub.example/forum" to "ForumActivity",
            "https://social.agrohub.example/forum/12" to "DetailThreadActivity",
            "https://social.agrohub.example/user/budi" to "DetailUserActivity",
            "https://social.agrohub.example/rekomendasi" to "TimelineFriendRecommendationActivity",
            "https://social.agrohub.example/recommendation-group" to "TimelineGroupChatRecommendationActivity",
            "https://social.agrohub.example/chat" to "CategoryChatSocialActivity",
            "https://social.agrohub.example/chat/group" to "CategoryChatSocialActivity",
            "https://agrohub.example/chat?seller=tani-makmur" to "ChatMarketplaceActivity",
            "https://agrohub.example/tutorial-rekber" to "TutorialEscrowActivity",
            "https://agrohub.example/rekber" to "EscrowInfoActivity",
            "https://agrohub.example/transaksi" to "EscrowInfoActivity",
            "https://agrohub.example/tutorial-transaksi" to "EscrowInfoActivity",
            "https://agrohub.example/tutorial-pengiriman" to "EscrowShippingInfoActivity",
            "https://agrohub.example/form-pengiriman" to "EscrowShippingFormActivity",
            "https://agrohub.example/logistic" to "HistoryEscrowShippingActivity",
            "https://agrohub.example/pengiriman" to "DemandShippingActivity",
            "https://agrohub.example/pengiriman/detail/3" to "DetailDemandShippingActivity",
            "https://agrohub.example/pengiriman/user" to "MyDemandShippingActivity",
            "https://agrohub.example/list-pengiriman" to "DemandShippingListingActivity",
            "https://agrohub.example/create-pengiriman" to "CreateDemandShippingActivity",
            "https://agrohub.example/transaction/55" to "AccountDetailActivity",
            "https://kios.agrohub.example/transaction" to "TransactionStoreActivity",
            "https://agrohub.example/payment/waiting" to "TransactionWaitingPaymentActivity"))
    }

    // Deep links: a payment's status link opens the payments awaiting payment, through the home screen as the waiting link does
    @Test
    fun paymentStatusLinkOpensWaitingPayments() {
        logIn(freshAccount())
        assertEquals(emptyList<String>(), wrongScreens(
            "https://agrohub.example/payment/status/INV-7" to "TransactionWaitingPaymentActivity"))
    }

    // Deep links: signed-in links to the account's and the store's services, demands, funding, quality and invoices
    @Test
    fun serviceLinksOpenThroughHome() {
        logIn(freshAccount())
        assertEquals(emptyList<String>(), wrongScreens(
            "https://agrohub.example/harvest" to "HarvestPointActivity",
            "https://agrohub.example/referral" to "ReferralCodeActivity",
            "https://agrohub.example/my-referral" to "MyReferralCodeActivity",
            "https://agrohub.example/affiliate" to "AffiliateActivity",
            "https://agrohub.example/promotion" to "BroadcastPromotionActivity",
            "https://agrohub.example/subscriptions" to "PacketSubscriptionRevampActivity",
            "https://agrohub.example/top-kios" to "TopStoreActivity",
            "https://agrohub.example/upgrade/document" to "VerificationStoreActivity",
            "https://agrohub.example/voucher/hemat" to "DetailVoucherActivity",
            "https://agrohub.example/detail-commodity/3" to "DetailPopularCommodityActivity",
            "https://agrohub.example/demand/create" to "CreateDemandProductActivity",
            "https://agrohub.example/demand/detail/beras-10-ton" to "DetailDemandProductActivity",
            "https://agrohub.example/demand/user" to "MyDemandProductActivity",
            "https://agrohub.example/funding/detail/7" to "DetailFundingActivity",
            "https://agrohub.example/funding/upload/7" to "UploadDocumentFundingActivity",
            "https://agrohub.example/quality/detail/haccp" to "DetailQualityManagementActivity",
            "https://agrohub.example/checkout-quality/9" to "RegisterTrainingQualityManagementActivity",
            "https://agrohub.example/on-board-invoice" to "OnboardingInvoiceActivity",
            "https://agrohub.example/invoice" to "InvoiceListActivity",
            "https://agrohub.example/invoice/preview/abc" to "InvoicePreviewWebviewActivity",
            "https://agrohub.example/create-invoice" to "CreateUpdateInvoiceActivity",
            "agrohub://social/kuesioner" to "QuestionnaireActivity",
            "agrohub://social/rekor-muri-kopi" to "DekopiActivity",
            "agrohub://social/hari-kopi-nasional" to "DekopiGeneralActivity"))
    }

    // Deep links: a link that ends before its id still opens its screen
    @Test
    fun linkWithoutItsIdOpensItsScreen() {
        logIn(freshAccount())
        assertEquals(emptyList<String>(), wrongScreens(
            "https://agrohub.example/demand/detail" to "DetailDemandProductActivity",
            "https://agrohub.example/funding/detail" to "DetailFundingActivity"))
    }

    // Deep links: before the intro was seen, a link opens the welcome screen, which keeps the link
    @Test
    fun linkBeforeTheIntroOpensWelcome() {
        val welcome = screenFor("https://agrohub.example/login")!!
        assertEquals("WelcomeActivity", welcome.component!!.className.substringAfterLast('.'))
        assertEquals("https://agrohub.example/login", welcome.getStringExtra("deeplink"))
    }
}
