/*
 * Drives the top-store upgrade from a signed-in seller's store page, through the top store screen,
 * the verification screen and the terms screen, and checks each gate on the way. openTopStore
 * builds a store with a chosen number of products and stops on the top store screen, and the first
 * two tests start from there. The full-request test repeats those steps inline because it needs
 * the store screen to hand results back to at the end. Each test makes its own owner through
 * newUsername, so one test's store and products do not clash with another's.
 */
package id.ixdanex.app.jobs

import android.view.View
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.store.upgrade_store.TopStoreActivity
import id.ixdanex.app.module.profile.store.upgrade_store.UpgradeStoreTnCActivity
import id.ixdanex.app.module.profile.store.upgrade_store.VerificationStoreActivity
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 28: upgrading to a top store. */
class SellerUpgradeTest : AppTest() {

    /** A regular store with [products] products; its page → "upgrade": the top store screen. */
    private fun openTopStore(products: Int): Pair<TopStoreActivity, id.ixdanex.app.Shop> {
        val tag = newUsername("Top")
        // For products = 4, the range 1..4 gives four pairs ("Produk 1 <tag>", 10_000L) to
        // ("Produk 4 <tag>", 10_000L), which are spread as varargs into shopWithProducts.
        val shop = shopWithProducts("Kios $tag", *(1..products).map { "Produk $it $tag" to 10_000L }.toTypedArray())
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        // The test waits for the button to be shown before clicking, so the click does not land on
        // a button that is not on screen yet.
        waitUntil("the upgrade button") { page.findViewById<View>(R.id.buttonUpgradeStore).isShown }
        click(page.findViewById(R.id.buttonUpgradeStore))
        return openNext(TopStoreActivity::class.java) to shop
    }

    // Job 28: fewer than five products are refused
    @Test
    fun fewerThanFiveProductsAreRefused() {
        // Four products is one short of the five in the refusal message, so the top store screen
        // stays open and shows that message instead of moving on.
        val (top, _) = openTopStore(4)
        click(top.findViewById(R.id.buttonUpgradeStore))
        waitForMessage(top, "Mohon untuk memasukkan minimal 5 produk!")
    }

    // Job 28: the verification asks for the second photo when only the KTP is given
    @Test
    fun bothPhotosAreNeeded() {
        // Five products meets the minimum, so the same button now opens verification.
        val (top, _) = openTopStore(5)
        click(top.findViewById(R.id.buttonUpgradeStore))
        val verification = openNext(VerificationStoreActivity::class.java)
        // Only the KTP photo is given, so sending stays on verification and asks for the photo
        // taken with the KTP.
        takeCroppedPhoto(verification) { click(verification.findViewById(R.id.buttonAddPhotoKTP)) }
        click(verification.findViewById(R.id.buttonSend))
        waitForMessage(verification, "Mohon tambahkan fotomu dengan KTP untuk verifikasi")
    }

    // Job 28: the KTP and the photo with it, the terms agreed: the request reaches the server and the page shows it in progress
    @Test
    fun sellerAsksForATopStore() {
        val tag = newUsername("Top")
        val shop = shopWithProducts("Kios $tag", *(1..5).map { "Produk $it $tag" to 10_000L }.toTypedArray())
        val screen = openMyStore(launchSignedIn(shop.owner))
        val page = storePage(screen)
        waitUntil("the upgrade button") { page.findViewById<View>(R.id.buttonUpgradeStore).isShown }
        click(page.findViewById(R.id.buttonUpgradeStore))
        val top = openNext(TopStoreActivity::class.java)
        click(top.findViewById(R.id.buttonUpgradeStore))
        val verification = openNext(VerificationStoreActivity::class.java)
        takeCroppedPhoto(verification) { click(verification.findViewById(R.id.buttonAddPhotoKTP)) }
        takeCroppedPhoto(verification) { click(verification.findViewById(R.id.buttonAddPhotoKTPwithYou)) }
        click(verification.findViewById(R.id.buttonSend))
        val terms = openNext(UpgradeStoreTnCActivity::class.java)
        click(terms.findViewById(R.id.textAgree))
        click(terms.findViewById(R.id.buttonAgree))
        waitUntil("the terms screen to close") { terms.isFinishing }
        // The upgrade request is found by this store's id, and it must hold status 1 and two
        // documents, one for each photo taken.
        val request = backend.store().table("store_upgrade").first { (it["store_id"] as Number).toLong() == shopId(shop) }!!
        assertEquals(1, (request["upgrade_status_id"] as Number).toInt())
        assertEquals(2, (request["document"] as List<*>).size)
        // Results are handed back in reverse order of opening: terms to verification, verification
        // to top store, top store to the store screen. The page then shows the progress layout in
        // place of the upgrade button.
        handBack(terms, verification)
        handBack(verification, top)
        handBack(top, screen)
        waitUntil("the request in progress") { page.findViewById<View>(R.id.layoutProgressUpgrade).isShown }
        assertEquals(false, page.findViewById<View>(R.id.buttonUpgradeStore).isShown)
    }
}
