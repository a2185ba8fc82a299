/*
 * Drives the marketplace as a buyer through its category list, filter sheet and a promo page
 * opened by a deep link, against the in-memory backend. Each test seeds shops and products under a
 * fresh tag so that it checks only its own rows, signs in, and then waits for the list to hold the
 * expected titles. The filter tests first confirm that the full list loaded before they narrow it,
 * so a list that never loaded cannot pass as a filtered one.
 */
package id.ixdanex.app.jobs

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import id.ixdanex.app.AppTest
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.R
import id.ixdanex.app.module.marketplace.DialogFilterMarketplaceFragment
import id.ixdanex.app.module.main.DeeplinkActivity
import id.ixdanex.app.module.marketplace.MarketplaceProductActivity
import id.ixdanex.app.module.profile.promo.DetailPromoActivity
import id.ixdanex.app.shopWithProducts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 13: browsing the marketplace by category, and a promo's products. */
class BuyerBrowseTest : AppTest() {

    // Job 13: a category of the marketplace lists its products, not those of another category; a reviewed product's card
    // shows its rating, one without reviews none
    @Test
    fun categoryListsItsProducts() {
        // The tag goes into every shop and product name, so rows left by other tests in the shared
        // store never match the titles checked here.
        val tag = newTag("Olah")
        val shop = shopWithProducts("Kios $tag", "Keripik $tag" to 12_000, "Dodol $tag" to 9_000, category = 13)
        // This shop is in another category and only serves as the product that must stay out of
        // the list.
        shopWithProducts("Kios Pupuk $tag", "Pupuk $tag" to 90_000, category = 12)
        val buyer = freshAccount(role = 1)
        val order = orderFor(buyer, shop, "Keripik $tag")
        // The order's status is set in the store directly, so the review call that follows acts on
        // an order already in that state.
        backend.store().table("transaction").get(order)["transaction_status_id"] = 6
        // Takes the order's first item to review; `!!` fails the test if the order has no items.
        val item = backend.store().table("transaction_item").first { (it["transaction_id"] as Number).toLong() == order }!!
        callApi("POST", "transaction/review/product", mapOf("transaction_item_id" to item["id"], "value" to 4, "text" to "Renyah"), sessionOf(buyer))
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Hasil Olahan")
        val list = openNext(MarketplaceProductActivity::class.java)
        waitUntil("the category's products") { listed(list).containsAll(listOf("Keripik $tag", "Dodol $tag")) }
        check(!listed(list).contains("Pupuk $tag")) { listed(list).toString() }
        // Looks the row up again on each call, so each assertion reads the rating bar of the row
        // as it is shown at that moment.
        val rating = { title: String -> rowShowing(list.findViewById(R.id.revListProduct), title).findViewById<android.widget.RatingBar>(R.id.ratingBar) }
        // Only "Keripik" was reviewed, with a value of 4, so its bar must show exactly 4 stars.
        assertTrue(rating("Keripik $tag").isShown && rating("Keripik $tag").rating == 4f)
        assertFalse(rating("Dodol $tag").isShown)
    }

    // Job 13: the filter narrows the category's list to the stores of one province (the server filters)
    @Test
    fun filterByProvince() {
        val tag = newTag("Saring")
        shopWithProducts("Kios $tag", "Kerupuk $tag" to 10_000, category = 13)
        shopWithProducts("Kios Bandung $tag", "Rengginang $tag" to 12_000, category = 13, district = "3273010")
        val home = launchSignedIn(freshAccount(role = 1))
        openMartMenu(home, "Hasil Olahan")
        val list = openNext(MarketplaceProductActivity::class.java)
        waitUntil("the category's products") { listed(list).containsAll(listOf("Kerupuk $tag", "Rengginang $tag")) }
        tapShownRow(list, "Filter")
        // The sheet is found by its fragment tag; the cast fails the test if no filter fragment is
        // attached.
        val sheet = (list.supportFragmentManager.findFragmentByTag("filter_marketplace") as DialogFilterMarketplaceFragment).requireView()
        waitUntil("the provinces") { hasRow(sheet, "Jawa Barat") }
        click(rowShowing(sheet, "Jawa Barat"))
        click(sheet.findViewById(R.id.buttonDone))
        // The Kerupuk shop has no district set, so only the Bandung shop's product is expected to
        // stay under Jawa Barat.
        waitUntil("the list filtered by Jawa Barat") { listed(list).let { it.contains("Rengginang $tag") && !it.contains("Kerupuk $tag") } }
    }

    // Job 13: "Reset" in the filter forgets the province chosen before, so the province chosen after it filters alone
    @Test
    fun filterResetForgetsTheEarlierProvince() {
        val tag = newTag("Ulang")
        shopWithProducts("Kios $tag", "Kerupuk $tag" to 10_000, category = 13)
        shopWithProducts("Kios Bandung $tag", "Rengginang $tag" to 12_000, category = 13, district = "3273010")
        val home = launchSignedIn(freshAccount(role = 1))
        openMartMenu(home, "Hasil Olahan")
        val list = openNext(MarketplaceProductActivity::class.java)
        waitUntil("the category's products") { listed(list).containsAll(listOf("Kerupuk $tag", "Rengginang $tag")) }
        // A lambda rather than a stored view, because Filter is opened twice and a view kept from
        // the first opening could belong to a sheet no longer shown.
        val sheet = { (list.supportFragmentManager.findFragmentByTag("filter_marketplace") as DialogFilterMarketplaceFragment).requireView() }
        tapShownRow(list, "Filter")
        waitUntil("the provinces") { hasRow(sheet(), "Jawa Barat") }
        click(rowShowing(sheet(), "Jawa Barat"))
        click(sheet().findViewById(R.id.buttonDone))
        waitUntil("the list filtered by Jawa Barat") { listed(list).let { it.contains("Rengginang $tag") && !it.contains("Kerupuk $tag") } }
        tapShownRow(list, "Filter")
        waitUntil("the provinces") { hasRow(sheet(), "Jawa Tengah") }
        // Reset comes before the new choices; the category row is picked again, and then Jawa
        // Tengah alone, so any leftover Jawa Barat choice would still let Rengginang show.
        click(sheet().findViewById(R.id.buttonReset))
        click(rowShowing(sheet(), "Hasil Olahan"))
        click(rowShowing(sheet(), "Jawa Tengah"))
        click(sheet().findViewById(R.id.buttonDone))
        waitUntil("the list filtered by Jawa Tengah alone") { listed(list).let { it.contains("Kerupuk $tag") && !it.contains("Rengginang $tag") } }
    }

    // Job 13: a price range typed in the filter narrows the category's list to the products priced within it (the
    // server filters)
    @Test
    fun filterByPrice() {
        val tag = newTag("Harga")
        shopWithProducts("Kios $tag", "Kerupuk $tag" to 10_000, "Rengginang $tag" to 25_000, "Emping $tag" to 60_000, category = 13)
        val home = launchSignedIn(freshAccount(role = 1))
        openMartMenu(home, "Hasil Olahan")
        val list = openNext(MarketplaceProductActivity::class.java)
        waitUntil("the category's products") { listed(list).containsAll(listOf("Kerupuk $tag", "Rengginang $tag", "Emping $tag")) }
        tapShownRow(list, "Filter")
        val sheet = (list.supportFragmentManager.findFragmentByTag("filter_marketplace") as DialogFilterMarketplaceFragment).requireView()
        // Of 10,000, 25,000 and 60,000, only 25,000 lies between 20,000 and 50,000, so Rengginang
        // is the single product expected to remain.
        sheet.findViewById<EditText>(R.id.inputPriceMin).setText("20000")
        sheet.findViewById<EditText>(R.id.inputPriceMax).setText("50000")
        click(sheet.findViewById(R.id.buttonDone))
        waitUntil("the list filtered to 20.000 - 50.000") {
            listed(list).let { it.contains("Rengginang $tag") && !it.contains("Kerupuk $tag") && !it.contains("Emping $tag") }
        }
    }

    // Promo: a promo's page shows its first fifteen products, and scrolling to the end of the page brings the rest
    @Test
    fun promoPageLoadsMoreProductsOnScroll() {
        val tag = newTag("Promo")
        // Twenty titles: the first page is expected to show 15 of them, and the scroll should
        // bring the other 5.
        val titles = (1..20).map { "Melon $tag $it" }
        // Each title is paired with a Long price and spread into the vararg of shopWithProducts.
        val shop = shopWithProducts("Kios $tag", *titles.map { it to 10_000L }.toTypedArray())
        val token = sessionOf(shop.owner)
        // The update call takes the product's numeric id, so each product is first fetched by its
        // slug with the owner's session.
        for (slug in shop.products.values) {
            @Suppress("UNCHECKED_CAST")
            val product = callApi("GET", "store/product/detail/$slug", null, token) as Map<String, Any?>
            callApi("PUT", "store/product/update", mapOf("id" to (product["id"] as Number).toLong(), "discount" to 10), token)
        }
        launchSignedIn(freshAccount(role = 1))
        open(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://agrohub.example/promo/pupuk-hemat")))
        val promo = openNext(DetailPromoActivity::class.java)
        // Counts only this test's titles and requires exactly 15, so a first page that already
        // held all twenty would fail here.
        waitUntil("the promo's first page") { shown(promo).count { it in titles } == 15 }
        val page = promo.findViewById<NestedScrollView>(R.id.layoutData)
        // Scrolling to the content child's full height reaches the end of the page, which is the
        // point where the rest of the products should load.
        page.scrollTo(0, page.getChildAt(0).height)
        waitUntil("the rest of the promo's products") { shown(promo).containsAll(titles) }
    }
}
