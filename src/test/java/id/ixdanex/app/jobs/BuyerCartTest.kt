/*
 * Runs Robolectric tests of the buyer's wishlist and cart. Each test makes its own shop and
 * products with a fresh tag. Some tests seed the cart or wishlist through the server's API with
 * the buyer's session before launching the app. Each test then drives the screens with the shared
 * journey helpers (openProduct, openMartMenu, rowShowing, waitUntil). It checks both the texts on
 * screen and, where it matters, the rows the backend keeps. Waits poll the screen because every
 * list and total loads asynchronously.
 */
package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.logIn
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.module.new_marketplace.NewCartFragment
import id.ixdanex.app.module.new_marketplace.NewMarketplaceActivity
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.point.PointActivity
import id.ixdanex.app.module.profile.product.WishlistActivity
import id.ixdanex.app.shopWithProducts
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 16: the wishlist and the cart. */
class BuyerCartTest : AppTest() {

    // Job 16: products wished on their pages are listed in the wishlist; put in the cart from there, the cart lists them
    @Test
    fun wishlistAndCartKeepProducts() {
        // newTag gives a letters-only suffix unique within the run, so a search for "Kopi $tag"
        // finds only this test's product.
        val tag = newTag("Melati")
        // Gula is never wished; it serves as the control that must stay out of the wishlist.
        shopWithProducts("Kios $tag", "Kopi $tag" to 60_000, "Teh $tag" to 30_000, "Gula $tag" to 18_000)
        val home = launchSignedIn(freshAccount(role = 1))
        for (title in listOf("Kopi $tag", "Teh $tag")) {
            val page = openProduct(home, title)
            click(page.findViewById(R.id.buttonWishlist))
            // The wish goes through the server. Polling until the page's product carries a
            // wishlist entry keeps the next product from opening before the request has returned.
            waitUntil("$title in the wishlist") { page.product?.wishlist != null }
        }
        // Opens the marketplace's Wishlist entry from the home screen.
        openMartMenu(home, "Wishlist")
        val wishlist = openNext(WishlistActivity::class.java)
        waitUntil("the wished products") { shown(wishlist).containsAll(listOf("Kopi $tag", "Teh $tag")) }
        // A plain check is enough here: the wait above proved the list has loaded.
        check(!shown(wishlist).contains("Gula $tag"))
        tapInRow(wishlist, "Kopi $tag", R.id.buttonAddCart)
        // waitForSnackbar also waits out the snackbar's 10 s. Without that, the second wait could
        // match the first snackbar's still-shown text.
        waitForSnackbar(wishlist, "Produk telah ditambahkan ke keranjang")
        tapInRow(wishlist, "Teh $tag", R.id.buttonAddCart)
        waitForSnackbar(wishlist, "Produk telah ditambahkan ke keranjang")
        click(wishlist.findViewById(R.id.btnCart))
        val cart = openNext(CartActivity::class.java)
        // listed scrolls every list, because the small test screen lays out only the first rows.
        // The cart groups products under their shop, so the shop's name is expected among the
        // texts too.
        waitUntil("the products in the cart") { listed(cart).containsAll(listOf("Kios $tag", "Kopi $tag", "Teh $tag")) }
    }

    // Job 16: put in the cart from the wishlist, a product adds one to the cart's badge, however few it has in stock
    @Test
    fun wishlistCartBadgeCountsTheCart() {
        val tag = newTag("Kenanga")
        val shop = shopWithProducts("Kios $tag", "Kopi $tag" to 60_000, "Teh $tag" to 30_000, "Gula $tag" to 18_000)
        // Gula's stock is cut to 1 straight in the backend's product table, matched by the slug
        // shopWithProducts returned.
        backend.store().table("product").first { it["slug"] == shop.products["Gula $tag"] }!!["stock"] = 1
        val buyer = freshAccount(role = 1)
        // The API login returns the session string that the following calls pass along.
        val session = callApi("POST", "auth/login", mapOf("login" to buyer.phone, "password" to buyer.password)) as String
        for (title in listOf("Kopi $tag", "Teh $tag", "Gula $tag")) {
            @Suppress("UNCHECKED_CAST")
            val product = callApi("GET", "store/product/detail/${shop.products.getValue(title)}", null, session) as Map<String, Any?>
            // Only Gula is wished; Kopi and Teh go into the cart one each, so the cart starts with
            // two products.
            if (title == "Gula $tag") callApi("PUT", "store/wishlist", mapOf("product_id" to (product["id"] as Number).toLong()), session)
            else callApi("POST", "store/cart/add", mapOf("product_id" to (product["id"] as Number).toLong(), "quantity" to 1), session)
        }
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Wishlist")
        val wishlist = openNext(WishlistActivity::class.java)
        // A lambda rather than a value, so each poll rereads the badge's current text.
        val badge = { wishlist.findViewById<android.widget.TextView>(R.id.count).text.toString() }
        // "2" is the Kopi and Teh rows put in the cart above.
        waitUntil("the wished product and the cart's badge") { shown(wishlist).contains("Gula $tag") && badge() == "2" }
        tapInRow(wishlist, "Gula $tag", R.id.buttonAddCart)
        waitForSnackbar(wishlist, "Produk telah ditambahkan ke keranjang")
        // Adding Gula (one unit, with a stock of 1) takes the badge from 2 to 3.
        waitUntil("three products on the cart's badge") { badge() == "3" }
    }

    // Job 16: a second tap on a wished product's heart takes it off the wishlist; in the wishlist, Atur, a tick on a
    // product and Hapus (confirmed) take that product off there, on the server too, and leave the unticked one
    @Test
    fun secondTapTakesProductOffTheWishlist() {
        // Madu is wished and unwished, Lebah is ticked and deleted, and Nektar is the untouched
        // control.
        val tag = newTag("Mawar")
        shopWithProducts("Kios $tag", "Madu $tag" to 45_000, "Lebah $tag" to 50_000, "Nektar $tag" to 55_000)
        val home = launchSignedIn(freshAccount(role = 1))
        val page = openProduct(home, "Madu $tag")
        click(page.findViewById(R.id.buttonWishlist))
        waitUntil("Madu in the wishlist") { page.product?.wishlist != null }
        click(page.findViewById(R.id.buttonWishlist))
        // The second tap on the same heart clears the product's wishlist entry back to null.
        waitUntil("Madu off the wishlist") { page.product?.wishlist == null }
        val other = openProduct(home, "Lebah $tag")
        click(other.findViewById(R.id.buttonWishlist))
        waitUntil("Lebah in the wishlist") { other.product?.wishlist != null }
        val third = openProduct(home, "Nektar $tag")
        click(third.findViewById(R.id.buttonWishlist))
        waitUntil("Nektar in the wishlist") { third.product?.wishlist != null }
        openMartMenu(home, "Wishlist")
        val wishlist = openNext(WishlistActivity::class.java)
        waitUntil("the wishlist") { hasRow(wishlist, "Lebah $tag") && hasRow(wishlist, "Nektar $tag") }
        // Lebah and Nektar showing proves the list has loaded, so Madu's absence can be checked
        // once.
        check(!hasRow(wishlist, "Madu $tag"))
        // Atur puts the list into its ticking mode; tapping a row then ticks it.
        click(wishlist.findViewById(R.id.setWishlist))
        tapShownRow(wishlist, "Lebah $tag")
        click(wishlist.findViewById(R.id.buttonDeleteProduct))
        // Confirms the deletion in the dialog that Hapus opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction))
        waitForSnackbar(wishlist, "Dihapus dari wishlist")
        waitUntil("only the ticked product gone") { !hasRow(wishlist, "Lebah $tag") && hasRow(wishlist, "Nektar $tag") }
        // Counts the server's wishlist rows for the product with that title, by its id.
        fun wishes(title: String): Int {
            val id = (backend.store().table("product").first { it["title"] == title }!!["id"] as Number).toLong()
            return backend.store().table("wishlist").where { (it["product_id"] as Number).toLong() == id }.size
        }
        // The server must hold no wish for Lebah and still one for Nektar.
        check(wishes("Lebah $tag") == 0 && wishes("Nektar $tag") == 1)
    }

    // Jobs 16, 17: a row's + and − change its amount, and the cart's total and count follow; a product deleted from the
    // cart leaves it (on the server too); the other stays
    @Test
    fun changeAmountsAndDeleteFromTheCart() {
        val tag = newTag("Kapas")
        val shop = shopWithProducts("Kios $tag", "Kapas $tag" to 9_000, "Wijen $tag" to 16_000)
        val buyer = freshAccount(role = 1)
        val session = callApi("POST", "auth/login", mapOf("login" to buyer.phone, "password" to buyer.password)) as String
        for (title in listOf("Kapas $tag", "Wijen $tag")) {
            @Suppress("UNCHECKED_CAST")
            val product = callApi("GET", "store/product/detail/${shop.products.getValue(title)}", null, session) as Map<String, Any?>
            callApi("POST", "store/cart/add", mapOf("product_id" to (product["id"] as Number).toLong(), "quantity" to 1), session)
        }
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Keranjang")
        val cart = openNext(CartActivity::class.java)
        // rowShowing throws AssertionError when no row shows the title; runCatching turns that
        // into false.
        val inCart = { title: String -> runCatching { rowShowing(cart.findViewById(R.id.revListCart), title) }.isSuccess }
        waitUntil("the cart") { inCart("Kapas $tag") && inCart("Wijen $tag") }
        // Joins the total's texts and the buy button's texts into one list, e.g. ["Rp25.000",
        // "Beli (2)"].
        val total = { shown(cart.findViewById<android.view.View>(R.id.totalPrice)) + shown(cart.findViewById<android.view.View>(R.id.textBtnBuy)) }
        // Both products ticked as the server keeps them: Rp9.000 + Rp16.000 for 2 units.
        waitUntil("the cart's total") { total() == listOf("Rp25.000", "Beli (2)") }
        // Looks the Kapas row up afresh on each call, since the list can rebind its rows after
        // every change.
        val kapas = { id: Int -> rowShowing(cart.findViewById(R.id.revListCart), "Kapas $tag").findViewById<android.view.View>(id) }
        click(kapas(R.id.btnPlus))
        // 2 × Rp9.000 + Rp16.000 = Rp34.000, for 3 units.
        waitUntil("two Kapas in the total") { total() == listOf("Rp34.000", "Beli (3)") }
        click(kapas(R.id.btnPlus))
        // 3 × Rp9.000 + Rp16.000 = Rp43.000, for 4 units.
        waitUntil("three Kapas in the total") { total() == listOf("Rp43.000", "Beli (4)") }
        click(kapas(R.id.btnMinus))
        waitUntil("two Kapas again") { total() == listOf("Rp34.000", "Beli (3)") }
        click(kapas(R.id.btnDelete))
        waitUntil("Kapas to leave the cart") { !inCart("Kapas $tag") && inCart("Wijen $tag") }
        // Reads the server's cart directly and checks its text, so the deletion is proven beyond
        // the screen.
        val left = callApi("GET", "store/cart", null, session, "offset=0&limit=100").toString()
        check(left.contains("Wijen $tag") && !left.contains("Kapas $tag")) { left }
    }

    // Job 16: a product unticked in a shop that keeps another ticked stays unticked, and out of the total, when another
    // shop leaves the cart
    @Test
    fun untickedProductStaysOutWhenAnotherShopLeaves() {
        val tag = newTag("Jahe")
        // The first shop has two products, so one can be unticked while the other stays ticked.
        val first = shopWithProducts("Kios $tag", "Jahe $tag" to 9_000, "Kunyit $tag" to 16_000)
        val second = shopWithProducts("Toko $tag", "Lada $tag" to 5_000)
        val buyer = freshAccount(role = 1)
        val session = sessionOf(buyer)
        for ((shop, title) in listOf(first to "Jahe $tag", first to "Kunyit $tag", second to "Lada $tag")) {
            callApi("POST", "store/cart/add", mapOf("product_id" to productId(shop, title), "quantity" to 1), session)
        }
        val home = launchSignedIn(buyer)
        openMartMenu(home, "Keranjang")
        val cart = openNext(CartActivity::class.java)
        val inCart = { title: String -> runCatching { rowShowing(cart.findViewById(R.id.revListCart), title) }.isSuccess }
        waitUntil("the cart") { inCart("Jahe $tag") && inCart("Kunyit $tag") && inCart("Lada $tag") }
        val total = { shown(cart.findViewById<android.view.View>(R.id.totalPrice)) + shown(cart.findViewById<android.view.View>(R.id.textBtnBuy)) }
        // Rp9.000 + Rp16.000 + Rp5.000 = Rp30.000, for 3 units.
        waitUntil("the cart's total") { total() == listOf("Rp30.000", "Beli (3)") }
        click(rowShowing(cart.findViewById(R.id.revListCart), "Kunyit $tag").findViewById(R.id.radio))
        // Unticking Kunyit leaves Rp30.000 − Rp16.000 = Rp14.000, for 2 units.
        waitUntil("Kunyit out of the total") { total() == listOf("Rp14.000", "Beli (2)") }
        // Deleting Lada empties the second shop, which makes it leave the cart.
        click(rowShowing(cart.findViewById(R.id.revListCart), "Lada $tag").findViewById(R.id.btnDelete))
        waitUntil("Lada to leave the cart") { !inCart("Lada $tag") && inCart("Jahe $tag") }
        // The expected total could show before the cart settles, so a polling wait could pass too
        // early. The test pauses and then checks once that Jahe alone (Rp9.000, 1 unit) counts,
        // with Kunyit still unticked.
        pass(1_000)
        check(total() == listOf("Rp9.000", "Beli (1)")) { total() }
    }

    // Job 16: in the marketplace shell's cart (Points → use points → the cart tab), a tap on a shop's radio unticks its
    // products and the total leaves them out; a tap on the shop's name ticks them again
    @Test
    fun shopTickTogglesItsProductsInTheShellCart() {
        val tag = newTag("Kenari")
        val shop = shopWithProducts("Kios $tag", "Kenari $tag" to 25_000, "Kemiri $tag" to 14_000)
        val buyer = freshAccount(role = 1)
        val session = callApi("POST", "auth/login", mapOf("login" to buyer.phone, "password" to buyer.password)) as String
        // Two Kenari and one Kemiri, so the total counts units, not rows.
        for ((title, quantity) in listOf("Kenari $tag" to 2, "Kemiri $tag" to 1)) {
            @Suppress("UNCHECKED_CAST")
            val product = callApi("GET", "store/product/detail/${shop.products.getValue(title)}", null, session) as Map<String, Any?>
            callApi("POST", "store/cart/add", mapOf("product_id" to (product["id"] as Number).toLong(), "quantity" to quantity), session)
        }
        val home = logIn(buyer)
        // Reaches the marketplace shell through Account, My Account, the points and "use points",
        // then the shell's cart tab.
        click(home.findViewById(R.id.layoutAccount))
        waitUntil("the Account tab") { home.profileFragment?.view?.isShown == true }
        click(home.profileFragment!!.requireView().findViewById(R.id.layoutMyAccount))
        val overview = openNext(AccountDetailActivity::class.java)
        waitUntil("my points") { overview.findViewById<android.view.View>(R.id.poinLayout)?.isShown == true }
        click(overview.findViewById(R.id.poinLayout))
        click(openNext(PointActivity::class.java).findViewById(R.id.buttonUsePoint))
        val shell = openNext(NewMarketplaceActivity::class.java)
        click(shell.findViewById(R.id.menu_cart))
        // The shell's cart is a fragment; its binding gives the total and buy-button views
        // directly.
        val cart = shell.newCartFragment as NewCartFragment
        // Both products ticked as the server keeps them: 2 × Rp25.000 + Rp14.000 for 3 units.
        waitUntil("the cart's total") { cart.binding.totalPrice.text.toString() == "Rp64.000" && cart.binding.textBtnBuy.text.toString() == "Beli (3)" }
        // rowShowing picks the innermost row holding the shop's name, which is the shop's own row
        // carrying its radio.
        click(rowShowing(cart.requireView(), "Kios $tag").findViewById(R.id.radio))
        // With the whole shop unticked, the total is Rp0 and the button shows "Beli" with no
        // count.
        waitUntil("the shop unticked") { cart.binding.totalPrice.text.toString() == "Rp0" && cart.binding.textBtnBuy.text.toString() == "Beli" }
        // Tapping the shop's name ticks its products again, bringing back 2 × Rp25.000 + Rp14.000
        // = Rp64.000 for 3 units.
        click(rowShowing(cart.requireView(), "Kios $tag").findViewById(R.id.name))
        waitUntil("the shop ticked again") { cart.binding.totalPrice.text.toString() == "Rp64.000" && cart.binding.textBtnBuy.text.toString() == "Beli (3)" }
    }
}
