/*
 * Seeds a top store with two products, a balance entry, one paid order, and a cart and wishlist
 * entry from a buyer. It then checks that the store page and the dashboard show those counts.
 * Everything is written to the backend before the app signs in, so the screens load the finished
 * state.
 */
package id.ixdanex.app.jobs

import android.widget.TextView
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.store.DashboardStoreActivity
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 23: the seller's own store page and its statistics. */
class SellerStoreTest : AppTest() {

    // Job 23: the store page shows the store and its balance; the dashboard shows what the server counted
    @Test
    fun storePageAndDashboardShowTheServersCounts() {
        val tag = newUsername("Dasbor")
        val shop = shopWithProducts("Kios $tag", "Beras $tag" to 15_000, "Jagung $tag" to 8_000)
        makeTopStore(shop)
        // The balance row is inserted straight into the backend table, so the page's balance comes
        // only from this amount.
        backend.store().table("store_balance").insert(mutableMapOf<String, Any>("store_id" to shopId(shop), "amount" to 125_000L, "type" to "sale"))
        val buyer = freshAccount(role = 1)
        // One paid order is what the dashboard counts as "1" under "Pesanan Baru".
        paidOrder(shop, buyer, "Beras $tag")
        val buyerSession = sessionOf(buyer)
        // A cart add and a wishlist add of the same product give the combined count of 2 asserted
        // below.
        callApi("POST", "store/cart/add", mapOf("product_id" to productId(shop, "Jagung $tag"), "quantity" to 1), buyerSession)
        callApi("PUT", "store/wishlist", mapOf("product_id" to productId(shop, "Jagung $tag")), buyerSession)

        val home = launchSignedIn(shop.owner)
        val myStore = openMyStore(home)
        val page = storePage(myStore)
        // The page formats 125 000 as "Rp 125.000", with a dot between the thousands.
        waitUntil("the store's balance") { page.findViewById<TextView>(R.id.balance).text.toString() == "Rp 125.000" }
        assertTrue(texts(page).contains("Kios $tag"))

        click(page.findViewById(R.id.buttonDashboard))
        val dashboard = openNext(DashboardStoreActivity::class.java)
        // Each tile shows its count above its title.
        waitUntil("the dashboard's counts") { texts(dashboard).windowed(2).any { it == listOf("1", "Pesanan Baru") } }
        val shown = texts(dashboard)
        // The count sits just before its title in the screen's texts. If the title were absent,
        // `indexOf` would give -1, and reading index -2 would throw.
        assertEquals("2", shown[shown.indexOf("Keranjang & Wishlist") - 1])
    }
}
