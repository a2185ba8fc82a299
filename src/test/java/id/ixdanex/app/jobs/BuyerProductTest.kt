package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.marketplace.ShareToChatSocialActivity
import id.ixdanex.app.module.main.YoutubePlayerActivity
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.shopWithProducts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Jobs 14 and 15: a product's page (cart, buy now) and its store's page. */
class BuyerProductTest : AppTest() {

    // Job 14: the product's page shows what the server holds, and no video for a product without one; "Keranjang" puts
    // it in the cart, "Beli" opens the cart
    @Test
    fun productPageAddsToCartAndBuysNow() {
        val tag = newTag("Pandan")
        shopWithProducts("Kios $tag", "Beras $tag" to 15_000, "Jagung $tag" to 8_000)
        val home = launchSignedIn(freshAccount(role = 1))
        val page = openProduct(home, "Beras $tag")
        assertTrue(shown(page).toString(), shown(page).contains("Kios $tag"))
        assertTrue(shown(page).toString(), shown(page).any { it.contains("15.000") })
        assertFalse(shown(page).toString(), shown(page).contains("Putar Video"))
        click(page.findViewById(R.id.buttonCart))
        waitUntil("the cart's count") { page.findViewById<android.widget.TextView>(R.id.count).let { it.isShown && it.text == "1" } }
        click(page.findViewById(R.id.buttonBuyDirectly))
        val cart = openNext(CartActivity::class.java)
        waitUntil("the product in the cart") { shown(cart).contains("Beras $tag") }
    }

    // Job 14: a product whose seller gave it a video shows the video's title and "Putar Video", which plays that video
    @Test
    fun productVideoPlays() {
        val tag = newTag("Cengkeh")
        val shop = shopWithProducts("Kios $tag", "Cengkeh $tag" to 90_000)
        val token = sessionOf(shop.owner)
        @Suppress("UNCHECKED_CAST")
        val product = callApi("GET", "store/product/detail/${shop.products.getValue("Cengkeh $tag")}", null, token) as Map<String, Any?>
        callApi("PUT", "store/product/update", mapOf("id" to (product["id"] as Number).toLong(), "video" to "https://youtu.be/standin0001"), token)
        val home = launchSignedIn(freshAccount(role = 1))
        val page = openProduct(home, "Cengkeh $tag")
        waitShows(page, "Cara membuat faktur", "Putar Video")
        click(page.findViewById(R.id.playVideo))
        val player = openNext(YoutubePlayerActivity::class.java)
        assertEquals("standin0001", player.videoId)
    }

    // Job 14: a product tied to its farmer's production record shows that record on its page (the farmer, the commodity
    // and its process), and "Detail" shows the same rows in a sheet
    @Test
    fun productPageShowsProductionDetails() {
        val tag = newTag("Robusta")
        val shop = shopWithProducts("Kios $tag", "Kopi $tag" to 70_000)
        val token = sessionOf(shop.owner)
        @Suppress("UNCHECKED_CAST")
        val record = ((callApi("GET", "user/traceability", null, token) as Map<String, Any?>)["result"] as List<Map<String, Any?>>).first()
        @Suppress("UNCHECKED_CAST")
        val product = callApi("GET", "store/product/detail/${shop.products.getValue("Kopi $tag")}", null, token) as Map<String, Any?>
        callApi("PUT", "store/product/update", mapOf("id" to (product["id"] as Number).toLong(), "user_traceability_id" to (record["id"] as Number).toLong()), token)
        @Suppress("UNCHECKED_CAST")
        val commodity = (record["category"] as Map<String, Any?>)["name"] as String
        @Suppress("UNCHECKED_CAST")
        val process = (record["process"] as Map<String, Any?>)["name"] as String
        val showsRecord = { texts: List<String> -> texts.containsAll(listOf(shop.owner.name, commodity)) && texts.any { it.endsWith(process) } }
        val home = launchSignedIn(freshAccount(role = 1))
        val page = openProduct(home, "Kopi $tag")
        assertTrue(shown(page).toString(), showsRecord(shown(page)))
        click(page.findViewById(R.id.buttonDetail))
        val sheet = shown(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(sheet.toString(), showsRecord(sheet))
    }

    // Job 15: the store's page, from a product's page, lists the store's products
    @Test
    fun storePageListsItsProducts() {
        val tag = newTag("Kenanga")
        shopWithProducts("Kios $tag", "Beras $tag" to 15_000, "Jagung $tag" to 8_000, "Kedelai $tag" to 11_000)
        val home = launchSignedIn(freshAccount(role = 1))
        val page = openProduct(home, "Jagung $tag")
        click(page.findViewById(R.id.layoutStore))
        val store = openNext(DetailStoreNewActivity::class.java)
        waitUntil("the store's products") {
            listed(store).containsAll(listOf("Kios $tag", "Beras $tag", "Jagung $tag", "Kedelai $tag"))
        }
    }

    // Job 15: a search inside the store's page lists the store's matching products in place of the others
    @Test
    fun searchInsideTheStorePage() {
        val tag = newTag("Dieng")
        shopWithProducts("Kios $tag", "Kentang $tag" to 12_000, "Purwaceng $tag" to 50_000)
        val home = launchSignedIn(freshAccount(role = 1))
        val page = openProduct(home, "Purwaceng $tag")
        click(page.findViewById(R.id.layoutStore))
        val store = openNext(DetailStoreNewActivity::class.java)
        waitUntil("the store's products") { listed(store).containsAll(listOf("Kentang $tag", "Purwaceng $tag")) }
        searchWith(store, "Kentang")
        waitUntil("only the matching product") { listed(store).let { it.contains("Kentang $tag") && !it.contains("Purwaceng $tag") } }
    }

    // Job 15: the store's page shares the store into a chat with a friend the buyer has no chat with yet; the friend's
    // chat gets the store
    @Test
    fun storePageSharesTheStoreWithAFriend() {
        val tag = newTag("Kelor")
        shopWithProducts("Kios $tag", "Kelor $tag" to 7_000)
        val buyer = freshAccount(role = 1)
        val friend = freshAccount(role = 1)
        befriend(buyer, friend)
        val home = launchSignedIn(buyer)
        val page = openProduct(home, "Kelor $tag")
        click(page.findViewById(R.id.layoutStore))
        val store = openNext(DetailStoreNewActivity::class.java)
        waitUntil("the store") { store.detailStore != null }
        click(store.findViewById(R.id.btnShare))
        click(rowShowing(ShadowDialog.getLatestDialog().window!!.decorView, "Bagikan Produk ke Chat"))
        val share = openNext(ShareToChatSocialActivity::class.java)
        waitUntil("the friend to pick") { hasRow(share, friend.name) }
        tapShownRow(share, friend.name)
        click(share.findViewById(R.id.buttonSend))
        val storeId = store.detailStore!!.id
        waitUntil("the store in the friend's chat") {
            backend.store().table("message").where {
                (it["user_id"] as Number).toLong() == buyer.id && (it["store_id"] as Number?)?.toLong() == storeId
            }.isNotEmpty()
        }
    }
}
