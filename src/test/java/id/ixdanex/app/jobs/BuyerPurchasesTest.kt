package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.transaction.TransactionDetailUserActivity
import id.ixdanex.app.module.profile.transaction.TransactionShippingTrackingNewActivity
import id.ixdanex.app.module.profile.transaction.TransactionUserActivity
import id.ixdanex.app.shopWithProducts
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 18: following my purchases. */
class BuyerPurchasesTest : AppTest() {

    // Job 18: the paid orders are listed under "Pesanan" with their state; one opens with its products and total
    @Test
    fun ordersAreListedAndOpen() {
        val tag = newTag("Tomat")
        val first = shopWithProducts("Kios $tag", "Tomat $tag" to 12_000, "Terong $tag" to 7_000)
        val second = shopWithProducts("Kios Buah $tag", "Jeruk $tag" to 20_000)
        val buyer = freshAccount(role = 1)
        val orders = listOf(orderFor(buyer, first, "Tomat $tag", "Terong $tag"), orderFor(buyer, second, "Jeruk $tag"))
        for (order in orders) backend.store().table("transaction").get(order)["transaction_status_id"] = 1
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Pesanan")
        val list = openNext(TransactionUserActivity::class.java)
        waitShows(list, "Tomat $tag", "Jeruk $tag", "Menunggu Konfirmasi")
        tapShownRow(list, "Tomat $tag")
        val detail = openNext(TransactionDetailUserActivity::class.java)
        waitShows(detail, "Kios $tag", "Tomat $tag", "Terong $tag", "JNE Express - REG", "Menunggu Konfirmasi")
    }

    // Job 18: an order of 4 of a product sold in packs of 3 is listed (the list counts whole packs)
    @Test
    fun packOrderIsListed() {
        val tag = newTag("Paket")
        val shop = shopWithProducts("Kios $tag", "Kentang $tag" to 8_000)
        callApi("PUT", "store/product/update", mapOf("id" to productId(shop, "Kentang $tag"), "packet" to 1, "min_purchase" to 3), sessionOf(shop.owner))
        val buyer = freshAccount(role = 1)
        paidOrder(shop, buyer, "Kentang $tag", 4)
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Pesanan")
        val list = openNext(TransactionUserActivity::class.java)
        waitShows(list, "Kentang $tag", "Menunggu Konfirmasi")
    }

    // Job 18: an order that has arrived is completed by the buyer from its page; the server closes it
    @Test
    fun completeAnArrivedOrder() {
        val tag = newTag("Labu")
        val shop = shopWithProducts("Kios $tag", "Labu $tag" to 11_000)
        val buyer = freshAccount(role = 1)
        val order = orderFor(buyer, shop, "Labu $tag")
        backend.store().table("transaction").get(order)["transaction_status_id"] = 12
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Pesanan")
        val list = openNext(TransactionUserActivity::class.java)
        waitShows(list, "Labu $tag", "Sampai Tujuan")
        tapShownRow(list, "Labu $tag")
        val detail = openNext(TransactionDetailUserActivity::class.java)
        waitUntil("the complete button") { detail.findViewById<android.view.View>(R.id.btnComplete).isShown }
        click(detail.findViewById(R.id.btnComplete))
        waitUntil("the server's answer") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { shown(it.window!!.decorView).contains("Pesanan selesai") } == true }
        assertEquals(6, (backend.store().table("transaction").get(order)["transaction_status_id"] as Number).toInt())
    }

    // Job 18: a shipped order's tracking shows its courier's steps, each its own: JNE took the parcel at the store's city, then delivered it
    @Test
    fun trackAShippedOrder() {
        val tag = newTag("Kubis")
        val shop = shopWithProducts("Kios $tag", "Kubis $tag" to 9_000)
        val buyer = freshAccount(role = 1)
        val order = orderFor(buyer, shop, "Kubis $tag")
        backend.store().table("transaction").get(order)["transaction_status_id"] = 1
        val seller = callApi("POST", "auth/login", mapOf("login" to shop.owner.phone, "password" to shop.owner.password)) as String
        callApi("PUT", "transaction/confirm", mapOf("transaction_id" to order), seller)
        callApi("PUT", "transaction/shipping/request", mapOf("transaction_id" to order), seller)
        // The courier's later step, as only the backend records it.
        backend.store().table("transaction_history").insert(mutableMapOf<String, Any>("transaction_id" to order, "transaction_status_id" to 12,
            "created_at" to "2026-12-20T10:00:00.000Z"))
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Pesanan")
        val list = openNext(TransactionUserActivity::class.java)
        waitShows(list, "Kubis $tag", "Dikirim")
        tapShownRow(list, "Kubis $tag")
        val detail = openNext(TransactionDetailUserActivity::class.java)
        waitUntil("the tracking button") { detail.findViewById<android.view.View>(R.id.btnTracking).isShown }
        click(detail.findViewById(R.id.btnTracking))
        val tracking = openNext(TransactionShippingTrackingNewActivity::class.java)
        waitShows(tracking, "Paket telah diterima oleh petugas JNE [KOTA SEMARANG]", "Paket sudah diterima [MIJEN]")
    }

    // Job 18: a Gojek delivery's tracking shows the driver's steps, each with its own date and time
    @Test
    fun trackAGojekDelivery() {
        val tag = newTag("Bayam")
        val shop = shopWithProducts("Kios $tag", "Bayam $tag" to 5_000)
        val buyer = freshAccount(role = 1)
        val order = paidOrder(shop, buyer, "Bayam $tag", 1, 4 to 61)
        val row = backend.store().table("transaction").get(order)
        // On its way with a driver, as Gojek reports its steps to the backend alone.
        row["transaction_status_id"] = 11
        @Suppress("UNCHECKED_CAST")
        (row["_shipping"] as MutableMap<String, Any?>)["gosend_status_history"] = listOf(
            mapOf("id" to "1", "status" to "confirmed", "created_at" to "2024-03-15T09:05:00.000Z"),
            mapOf("id" to "2", "status" to "allocated", "created_at" to "2024-03-15T09:12:00.000Z", "driver_name" to "Budi"))
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Pesanan")
        val list = openNext(TransactionUserActivity::class.java)
        waitShows(list, "Bayam $tag", "Dikirim")
        tapShownRow(list, "Bayam $tag")
        val detail = openNext(TransactionDetailUserActivity::class.java)
        waitUntil("the tracking button") { detail.findViewById<android.view.View>(R.id.btnTracking).isShown }
        click(detail.findViewById(R.id.btnTracking))
        val tracking = openNext(TransactionShippingTrackingNewActivity::class.java)
        waitShows(tracking, "Melakukan pencarian driver. Harap menunggu.", "09:05", "Driver ditemukan", "09:12")
        assertEquals(2, shown(tracking).count { it.endsWith("Maret 2024") })
    }

    // Job 18: a parcel that AnterAja has taken but not yet scanned opens its tracking on "no data yet"
    @Test
    fun trackAParcelNotYetScanned() {
        val tag = newTag("Wortel")
        val shop = shopWithProducts("Kios $tag", "Wortel $tag" to 6_000)
        val buyer = freshAccount(role = 1)
        val order = paidOrder(shop, buyer, "Wortel $tag", 1, 8 to 31)
        // Handed to the courier, as only the backend marks it; the courier has no step of its own yet.
        backend.store().table("transaction").get(order)["transaction_status_id"] = 11
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Pesanan")
        val list = openNext(TransactionUserActivity::class.java)
        waitShows(list, "Wortel $tag", "Dikirim")
        tapShownRow(list, "Wortel $tag")
        val detail = openNext(TransactionDetailUserActivity::class.java)
        waitUntil("the tracking button") { detail.findViewById<android.view.View>(R.id.btnTracking).isShown }
        click(detail.findViewById(R.id.btnTracking))
        val tracking = openNext(TransactionShippingTrackingNewActivity::class.java)
        waitShows(tracking, "Data tidak ditemukan")
    }

    // Job 18: a parcel that Indah Logistik has taken but not yet scanned opens its tracking on "no data yet"
    @Test
    fun trackAnIndahParcelNotYetScanned() {
        val tag = newTag("Jagung")
        val shop = shopWithProducts("Kios $tag", "Jagung $tag" to 6_000)
        val buyer = freshAccount(role = 1)
        val order = paidOrder(shop, buyer, "Jagung $tag", 1, 7 to 71)
        // Handed to the courier, as only the backend marks it; the courier has no step of its own yet.
        backend.store().table("transaction").get(order)["transaction_status_id"] = 11
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Pesanan")
        val list = openNext(TransactionUserActivity::class.java)
        waitShows(list, "Jagung $tag", "Dikirim")
        tapShownRow(list, "Jagung $tag")
        val detail = openNext(TransactionDetailUserActivity::class.java)
        waitUntil("the tracking button") { detail.findViewById<android.view.View>(R.id.btnTracking).isShown }
        click(detail.findViewById(R.id.btnTracking))
        val tracking = openNext(TransactionShippingTrackingNewActivity::class.java)
        waitShows(tracking, "Data tidak ditemukan")
    }

    // Job 18: a Lion Parcel waybill with no step yet opens its tracking on the waybill being processed
    @Test
    fun trackALionParcelWaybillNotYetScanned() {
        val tag = newTag("Kacang")
        val shop = shopWithProducts("Kios $tag", "Kacang $tag" to 6_000)
        val buyer = freshAccount(role = 1)
        val order = paidOrder(shop, buyer, "Kacang $tag", 1, 10 to 51)
        val row = backend.store().table("transaction").get(order)
        // Handed to the courier under its waybill, as only the backend marks it; the courier has no step of it yet.
        row["transaction_status_id"] = 11
        @Suppress("UNCHECKED_CAST")
        (row["_shipping"] as MutableMap<String, Any?>)["resi"] = "STT$order"
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Pesanan")
        val list = openNext(TransactionUserActivity::class.java)
        waitShows(list, "Kacang $tag", "Dikirim")
        tapShownRow(list, "Kacang $tag")
        val detail = openNext(TransactionDetailUserActivity::class.java)
        waitUntil("the tracking button") { detail.findViewById<android.view.View>(R.id.btnTracking).isShown }
        click(detail.findViewById(R.id.btnTracking))
        val tracking = openNext(TransactionShippingTrackingNewActivity::class.java)
        waitShows(tracking, "Pesananmu dengan nomor resi : STT$order Sedang diproses. \nSilakan tunggu beberapa saat lagi")
    }
}
