package id.ixdanex.app.jobs

import android.app.AlertDialog
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.transaction.TransactionDetailStoreActivity
import id.ixdanex.app.module.profile.transaction.TransactionShippingTrackingActivity
import id.ixdanex.app.module.profile.transaction.TransactionStoreActivity
import id.ixdanex.app.module.profile.transaction.RequestShippingActivity
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 27: the seller processes incoming orders. */
class SellerOrdersTest : AppTest() {

    /** From the store page's "new orders" to the detail of the order showing [title]. */
    private fun openOrder(title: String, vararg more: String): TransactionDetailStoreActivity {
        val page = storePage(openMyStore(launchSignedIn(currentOwner!!)))
        click(page.findViewById(R.id.buttonNewOrder))
        val list = openNext(TransactionStoreActivity::class.java)
        waitUntil("the orders") { texts(list).any { it.contains(title) } && more.all { m -> texts(list).any { it.contains(m) } } }
        tapRow(list, texts(list).first { it.contains(title) })
        val detail = openNext(TransactionDetailStoreActivity::class.java)
        waitUntil("the order's detail") { detail.findViewById<android.view.View>(R.id.btnConfirm).isShown }
        return detail
    }

    private var currentOwner: id.ixdanex.app.Account? = null

    /** Answers the accept/reject question of [detail] with its action button. */
    private fun answer(detail: TransactionDetailStoreActivity) {
        waitUntil("the question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction))
    }

    // Job 27: a paid order waits among the new orders; the seller accepts it and the server processes it
    @Test
    fun sellerAcceptsAnOrder() {
        val tag = newUsername("Pesan")
        val shop = shopWithProducts("Kios $tag", "Beras $tag" to 15_000, "Kopi $tag" to 50_000)
        currentOwner = shop.owner
        val first = paidOrder(shop, freshAccount(role = 1), "Beras $tag")
        paidOrder(shop, freshAccount(role = 1), "Kopi $tag", 1)
        val detail = openOrder("Beras $tag", "Kopi $tag")
        click(detail.findViewById(R.id.btnConfirm))
        answer(detail)
        waitForMessage(detail, "Pesanan dikonfirmasi")
        assertEquals(4, (backend.store().table("transaction").get(first)["transaction_status_id"] as Number).toInt())
    }

    // Job 27: an order of 4 of a product sold in packs of 3 opens for the seller with its products and total
    @Test
    fun packOrderOpens() {
        val tag = newUsername("Paket")
        val shop = shopWithProducts("Kios $tag", "Kentang $tag" to 8_000)
        currentOwner = shop.owner
        callApi("PUT", "store/product/update", mapOf("id" to productId(shop, "Kentang $tag"), "packet" to 1, "min_purchase" to 3), sessionOf(shop.owner))
        paidOrder(shop, freshAccount(role = 1), "Kentang $tag", 4)
        val detail = openOrder("Kentang $tag")
        waitShows(detail, "Kentang $tag", "Rp 32.000")
    }

    // Job 27: the seller rejects an order; the server cancels it and refunds the buyer
    @Test
    fun sellerRejectsAnOrder() {
        val tag = newUsername("Tolak")
        val shop = shopWithProducts("Kios $tag", "Cabai $tag" to 30_000)
        currentOwner = shop.owner
        val order = paidOrder(shop, freshAccount(role = 1), "Cabai $tag")
        val detail = openOrder("Cabai $tag")
        click(detail.findViewById(R.id.btnReject))
        answer(detail)
        waitForMessage(detail, "Pesanan ditolak")
        assertEquals(5, (backend.store().table("transaction").get(order)["transaction_status_id"] as Number).toInt())
    }

    // Job 27: an accepted order is handed to its courier: the seller orders the AnterAja pick-up and the server marks it sent
    @Test
    fun sellerOrdersTheCourier() {
        val tag = newUsername("Kirim")
        val shop = shopWithProducts("Kios $tag", "Jagung $tag" to 10_000)
        val order = paidOrder(shop, freshAccount(role = 1), "Jagung $tag", 1, 8 to 31)
        callApi("PUT", "transaction/confirm", mapOf("transaction_id" to order), sessionOf(shop.owner))
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.buttonProcessing))
        val list = openNext(TransactionStoreActivity::class.java)
        waitUntil("the order") { texts(list).any { it.contains("Jagung $tag") } }
        tapRow(list, texts(list).first { it.contains("Jagung $tag") })
        val detail = openNext(TransactionDetailStoreActivity::class.java)
        waitUntil("the order shipping button") { detail.findViewById<android.view.View>(R.id.btnOrderShipping).isShown }
        click(detail.findViewById(R.id.btnOrderShipping))
        val request = openNext(RequestShippingActivity::class.java)
        waitForMessage(request, "Permintaan pengiriman berhasil")
        assertEquals(11, (backend.store().table("transaction").get(order)["transaction_status_id"] as Number).toInt())
    }

    // Job 27: the seller's tracking of a JNE parcel shows each step as its own: taken at the store's city, then delivered
    @Test
    fun trackAJneParcel() {
        val tag = newUsername("Antar")
        val shop = shopWithProducts("Kios $tag", "Kacang $tag" to 12_000)
        val order = paidOrder(shop, freshAccount(role = 1), "Kacang $tag", 1)
        callApi("PUT", "transaction/confirm", mapOf("transaction_id" to order), sessionOf(shop.owner))
        callApi("PUT", "transaction/shipping/request", mapOf("transaction_id" to order), sessionOf(shop.owner))
        // The courier's later step, as only the backend records it.
        backend.store().table("transaction_history").insert(mutableMapOf<String, Any>("transaction_id" to order, "transaction_status_id" to 12,
            "created_at" to "2026-12-20T10:00:00.000Z"))
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.buttonSending))
        val list = openNext(TransactionStoreActivity::class.java)
        waitUntil("the order") { texts(list).any { it.contains("Kacang $tag") } }
        tapRow(list, texts(list).first { it.contains("Kacang $tag") })
        val detail = openNext(TransactionDetailStoreActivity::class.java)
        waitUntil("the tracking button") { detail.findViewById<android.view.View>(R.id.btnTracking).isShown }
        click(detail.findViewById(R.id.btnTracking))
        val tracking = openNext(TransactionShippingTrackingActivity::class.java)
        waitUntil("the first step's own status") { texts(tracking).any { it.startsWith("Paket telah diterima oleh petugas JNE [") } }
    }

    // Job 27: a parcel that AnterAja has taken but not yet scanned: the seller's tracking opens on "no steps yet"
    @Test
    fun trackAParcelNotYetScanned() {
        val tag = newUsername("Lacak")
        val shop = shopWithProducts("Kios $tag", "Beras $tag" to 15_000)
        val order = paidOrder(shop, freshAccount(role = 1), "Beras $tag", 1, 8 to 31)
        // Handed to the courier, as only the backend marks it; the courier has no step of its own yet.
        backend.store().table("transaction").get(order)["transaction_status_id"] = 11
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.buttonSending))
        val list = openNext(TransactionStoreActivity::class.java)
        waitUntil("the order") { texts(list).any { it.contains("Beras $tag") } }
        tapRow(list, texts(list).first { it.contains("Beras $tag") })
        val detail = openNext(TransactionDetailStoreActivity::class.java)
        waitUntil("the tracking button") { detail.findViewById<android.view.View>(R.id.btnTracking).isShown }
        click(detail.findViewById(R.id.btnTracking))
        val tracking = openNext(TransactionShippingTrackingActivity::class.java)
        waitUntil("the not-found state") { tracking.binding.layoutDataNotFound.isShown && !tracking.binding.revList.isShown }
    }
}
