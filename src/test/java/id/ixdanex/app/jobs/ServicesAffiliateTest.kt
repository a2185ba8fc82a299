package id.ixdanex.app.jobs

import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.profile.affiliate.AffilaiteInfoActivity
import id.ixdanex.app.module.profile.affiliate.AffiliateActivity
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The affiliate program, from the Account tab. */
class ServicesAffiliateTest : ServicesScreens() {

    private fun openAccountTab(home: NewHomeRevampActivity): android.view.View {
        click(home.findViewById(R.id.layoutAccount))
        waitUntil("the Account tab") { home.profileFragment?.view?.isShown == true }
        return home.profileFragment!!.requireView()
    }

    @Test
    fun earnAsAffiliate() { // job 58
        shopWithProducts("Kebun Afiliasi", "Kopi Gayo Afiliasi" to 90_000L, "Teh Hijau Afiliasi" to 40_000L)
        // The platform puts products into the affiliate program with a commission per item sold.
        for ((title, commission) in listOf("Kopi Gayo Afiliasi" to 4_500L, "Teh Hijau Afiliasi" to 2_000L)) {
            backend.store().table("product").first { it["title"] == title }["_commission"] = commission
        }
        val affiliate = freshAccount()
        val home = logIn(affiliate)
        click(openAccountTab(home).findViewById(R.id.buttonAffiliate))
        val info = openNext(AffilaiteInfoActivity::class.java)
        click(info.binding.buttonStart)
        val screen = openNext(AffiliateActivity::class.java)
        waitForTexts(screen, "Kopi Gayo Afiliasi", "Teh Hijau Afiliasi")
        click(rowShowing(screen.window.decorView, "Kopi Gayo Afiliasi"))
        // The share sheet: the product and the commission the server computed for it.
        waitForTexts(screen, "Komisi hingga Rp4.500")
        // The shared link carries the affiliate's code for the product.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.buttonCopy))
        val shared = (nextStarted()!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT))!!
        val product = backend.store().table("product").first { it["title"] == "Kopi Gayo Afiliasi" }!!
        callApi("POST", "store/affiliate/generate", mapOf("product_id" to product["id"]), sessionOf(affiliate))
        val code = backend.store().table("affiliate_link").first { (it["user_id"] as Number).toLong() == affiliate.id }!!["affiliate_code"]
        assertTrue(shared.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("/${product["slug"]}?ac=$code"))

        // The platform credits the affiliate a commission (as only the backend does); the bottom tabs show it and the links.
        backend.store().table("affiliate_balance").insert(mutableMapOf<String, Any>("user_id" to affiliate.id, "amount" to 4_500L, "type" to "income"))
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss()
        click(screen.binding.navigationMenu.findViewById(R.id.menu_income))
        waitForTexts(screen, "Pendapatan", "Rp 4.500")
        click(screen.binding.navigationMenu.findViewById(R.id.menu_product))
        waitForTexts(screen, "Daftar Link Produk", "Kopi Gayo Afiliasi", "Teh Hijau Afiliasi")
    }

    // Turning the phone on the income tab keeps that tab: no home tab laid over it, and its title stays.
    @Test
    fun incomeTabStaysAfterTurningThePhone() {
        val affiliate = freshAccount()
        backend.store().table("affiliate_balance").insert(mutableMapOf<String, Any>("user_id" to affiliate.id, "amount" to 4_500L, "type" to "income"))
        val home = logIn(affiliate)
        click(openAccountTab(home).findViewById(R.id.buttonAffiliate))
        click(openNext(AffilaiteInfoActivity::class.java).binding.buttonStart)
        val affiliateScreen = Robolectric.buildActivity(AffiliateActivity::class.java, nextStarted()).setup()
        click(affiliateScreen.get().binding.navigationMenu.findViewById(R.id.menu_income))
        waitForTexts(affiliateScreen.get(), "Rp 4.500")
        val screen = affiliateScreen.recreate().get()
        waitForTexts(screen, "Rp 4.500")
        assertEquals("Pendapatan", screen.binding.title.text.toString())
        assertFalse(shown(screen).toString(), shown(screen).any { it == "Tampilkan Semua" || it == "Filter" })
    }
}
