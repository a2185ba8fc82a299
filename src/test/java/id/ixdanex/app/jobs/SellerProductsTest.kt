/*
 * Drives the seller's product screens end to end against the in-memory backend and checks what the
 * backend stores. Each test seeds a shop, and sometimes suppliers or a product, through
 * `shopWithProducts`, `makeTopStore` and `callApi`. It then signs in through the app, walks
 * activity to activity with `openNext` and `handBack`, and fills fields directly. Screens load
 * asynchronously, so every step that depends on loaded data is guarded by `waitUntil`. The
 * assertions read rows of the backend's `product` and `supplier` tables rather than trusting what
 * the screen shows.
 */
package id.ixdanex.app.jobs

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.marketplace.CategoryActivity
import id.ixdanex.app.module.profile.product.ChooseSupplierActivity
import id.ixdanex.app.module.profile.product.ChooseUnitActivity
import id.ixdanex.app.module.profile.product.ChooseShippingProductActivity
import id.ixdanex.app.module.profile.product.CreateProductNewActivity
import id.ixdanex.app.module.profile.product.MyProductStoreActivity
import id.ixdanex.app.module.profile.product.UpdateProductNewActivity
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 24: the seller's products. */
class SellerProductsTest : AppTest() {

    /** A unique word: the app hides long runs of digits in a product's name (as phone numbers), so the digits become letters. */
    private fun wordTag(prefix: String) = newUsername(prefix).map { if (it.isDigit()) 'a' + (it - '0') else it }.joinToString("")

    /**
     * Seeds a shop with one product per title, each priced 15 000, and opens its product list from
     * the store page. The method returns only once every title is listed. The shop is returned as
     * well, so callers can look up product slugs in `shop.products` and read their backend rows.
     */
    private fun openProducts(vararg titles: String): Pair<MyProductStoreActivity, id.ixdanex.app.Shop> {
        // Each title becomes a `title to 15_000L` pair, and the pairs are spread as varargs, so
        // `openProducts("A", "B")` seeds two products at the same price.
        val shop = shopWithProducts("Kios " + newUsername("Produk"), *titles.map { it to 15_000L }.toTypedArray())
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.buttonProduct))
        val list = openNext(MyProductStoreActivity::class.java)
        // The names are compared after trimming, so surrounding spaces in a row's text do not hide
        // a match; the condition holds only when all titles are on screen.
        waitUntil("my products") { titles.all { title -> texts(list).any { it.trim() == title } } }
        return list to shop
    }

    /** The button [id] of the row of [list] that shows [title]. */
    private fun rowButton(list: MyProductStoreActivity, title: String, id: Int): android.view.View {
        // Only rows attached to the RecyclerView are scanned, through `childCount` and
        // `getChildAt`, so a title whose row is scrolled out of view is not found.
        val rows = list.findViewById<RecyclerView>(R.id.revList)
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            // The first attached row whose trimmed texts include the title supplies the button;
            // any later rows with the same title are ignored.
            if (texts(row).any { it.trim() == title }) return row.findViewById(id)
        }
        // Failing with every text on screen shows what the list held instead of the title.
        throw AssertionError("no row shows $title: ${texts(list)}")
    }

    /**
     * Finds the product row whose slug matches the one recorded for `title` in `shop.products` and
     * reads `status_id` as a number. The `!!` makes the call throw if no row matches.
     */
    private fun status(shop: id.ixdanex.app.Shop, title: String): Int =
        (backend.store().table("product").first { it["slug"] == shop.products[title] }!!["status_id"] as Number).toInt()

    // Job 24: a new product (photo, name, category, unit, price, stock, weight, description, video) is created on the server;
    // the video link shows the video's title; a top store's product keeps the supplier, address and purchase price picked
    @Test
    fun sellerAddsAProduct() {
        // The tag makes the shop, product and supplier names unique, so `first { it["title"] ==
        // ... }` further down cannot pick up a row left by another test.
        val tag = newUsername("Jagung")
        val shop = shopWithProducts("Kios $tag", "Beras $tag" to 15_000)
        // The supplier and purchase-price steps below are checked against a top store.
        makeTopStore(shop)
        val token = sessionOf(shop.owner)
        // The supplier is created through the API before the app opens, so it is already on the
        // server when the supplier picker loads it.
        callApi("POST", "store/supplier/create", mapOf("name" to "UD Tani $tag",
            "address" to listOf(mapOf("name" to "Gudang", "street" to "Jl. Gudang 3", "district_id" to "3374010"))), token)
        // The API session is closed before the app signs the same owner in on its own.
        callApi("PUT", "user/logout", null, token)
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.btnAddProduct))
        val form = openNext(CreateProductNewActivity::class.java)
        // `galleryPhoto` wraps the click that opens the photo picker.
        galleryPhoto(form) { click(form.findViewById(R.id.addPhoto)) }
        form.findViewById<EditText>(R.id.inputName).setText("Jagung Manis $tag")
        click(form.findViewById(R.id.inputCategory))
        val categories = openNext(CategoryActivity::class.java)
        waitUntil("the categories") { texts(categories).contains("Bahan Pangan") }
        tapRow(categories, "Bahan Pangan")
        waitUntil("the sub categories") { texts(categories).contains("Sayur Segar") }
        tapRow(categories, "Sayur Segar")
        // `handBack` returns the category pick to the form, which is still open underneath.
        handBack(categories, form)
        click(form.findViewById(R.id.selectUnit))
        val units = openNext(ChooseUnitActivity::class.java)
        waitUntil("the units") { texts(units).contains("Kilogram") }
        tapRow(units, "Kilogram")
        handBack(units, form)
        form.findViewById<EditText>(R.id.inputPrice).setText("12000")
        form.findViewById<EditText>(R.id.inputStock).setText("40")
        form.findViewById<EditText>(R.id.inputWeight).setText("1000")
        form.findViewById<EditText>(R.id.inputDescription).setText("Jagung manis dipetik pagi ini")
        form.findViewById<EditText>(R.id.inputVideoLink).setText("https://youtu.be/standin0001")
        // The title appears only after the link has been looked up, so the test polls the text
        // instead of checking it right away.
        waitUntil("the video's title from YouTube") { form.findViewById<android.widget.TextView>(R.id.titleVideo).text.toString() == "Cara membuat faktur" }
        click(form.findViewById(R.id.layoutInputSupplier))
        val suppliers = openNext(ChooseSupplierActivity::class.java)
        waitUntil("the suppliers") { texts(suppliers).contains("UD Tani $tag") }
        tapRow(suppliers, "UD Tani $tag")
        handBack(suppliers, form)
        // A lambda rather than a value, so each call reads the latest dialog, which is the address
        // sheet opened after the supplier pick.
        val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
        waitUntil("the supplier's addresses") { texts(sheet()).contains("Gudang") }
        tapRow(sheet(), "Gudang")
        form.findViewById<EditText>(R.id.inputPurchasePrice).setText("10000")
        click(form.findViewById(R.id.buttonNext))
        // The save needs a second confirmation, in the dialog opened by "Lanjut".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction))
        // `first` returns null until the asynchronous save lands, so the wait polls for a non-null
        // row; the next line then reads that row.
        waitUntil("the product on the server") { backend.store().table("product").first { it["title"] == "Jagung Manis $tag" } != null }
        val product = backend.store().table("product").first { it["title"] == "Jagung Manis $tag" }!!
        // The stored price may print with a decimal part, so text after the dot is cut: "12000.0"
        // becomes "12000".
        assertEquals("12000", product["price"].toString().substringBefore("."))
        assertEquals(1102, (product["sub_category_id"] as Number).toInt())
        // The purchase side is stored as a nested map on the product: `supplier_id` points into
        // the `supplier` table, and `price` holds the purchase price.
        val supplier = product["_supplier"] as Map<*, *>
        assertEquals("UD Tani $tag", backend.store().table("supplier").get((supplier["supplier_id"] as Number).toLong())!!["name"])
        assertEquals("10000", supplier["price"].toString().substringBefore("."))
    }

    // Job 24: a product is taken off sale from its row's actions
    @Test
    fun sellerDeactivatesAProduct() {
        // `wordTag` turns digits into letters, so "Aktif12" becomes "Aktifbc", and the product
        // names stay visible in the list.
        val tag = wordTag("Aktif")
        // Two products are seeded so the untouched one can show that only the tapped row's product
        // changed.
        val (list, shop) = openProducts("Gula $tag", "Teh $tag")
        click(rowButton(list, "Teh $tag", R.id.buttonMore))
        // The row's "more" button opens a dialog of actions, and the action is picked from that
        // dialog's decor view by its label.
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Nonaktifkan Produk")
        // The status changes asynchronously, so the test polls the backend until it reads 2; the
        // other product must still read 1.
        waitUntil("the product off sale") { status(shop, "Teh $tag") == 2 }
        assertEquals(1, status(shop, "Gula $tag"))
    }

    // Job 24: a product's shipping (Atur Pengiriman, from its row's actions) shows its courier ticked, and "Simpan" keeps it
    // and goes back to the list
    @Test
    fun sellerSavesAProductsShipping() {
        val tag = wordTag("Kirim")
        val (list, _) = openProducts("Cabai $tag")
        click(rowButton(list, "Cabai $tag", R.id.buttonMore))
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Atur Pengiriman")
        val shipping = openNext(ChooseShippingProductActivity::class.java)
        // Waits for a non-empty courier list and a loading dialog that is gone or was never
        // created; `!= true` treats a null dialog as gone.
        waitUntil("the product's courier") { shipping.listShippingProduct.isNotEmpty() && shipping.dialog?.isShowing != true }
        click(shipping.findViewById(R.id.buttonNext))
        // Saving finishes the activity, and the result code it sets is what the list receives.
        waitUntil("the shipping kept") { shipping.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(shipping).resultCode)
    }

    // Job 24: the price and stock changed in a product's edit form are saved ("Lanjut"), and the product stays on sale;
    // a new unit relabels the form, a new video link shows the video's title, and a top store's supplier is searched
    // (the clear button shows only while the search has text) and picked
    @Test
    fun sellerEditsAProduct() {
        val tag = wordTag("Ubah")
        // The shop starts with no products, and the one product is created through the API below
        // with a photo.
        val shop = shopWithProducts("Kios $tag")
        makeTopStore(shop)
        val picture = java.io.ByteArrayOutputStream()
        // Encodes a 40×40 RGB image as JPEG in memory, to supply a real photo for the product
        // creation call.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picture)
        val token = sessionOf(shop.owner)
        // The photo travels Base64-encoded, with its extension and a primary flag.
        callApi("POST", "store/product/create", mapOf("title" to "Kopi $tag", "description" to "Kopi $tag dari kebun", "price" to 30_000,
            "stock" to 50, "min_purchase" to 1, "category_id" to 11, "sub_category_id" to 1102, "unit_id" to 1,
            "photo" to listOf(mapOf("src" to java.util.Base64.getEncoder().encodeToString(picture.toByteArray()), "extension" to ".jpg", "primary" to 1))), token)
        // Two suppliers are created so the search below can be seen filtering one of them out.
        for (name in listOf("CV Sumber Rejeki", "UD Lumbung Makmur")) callApi("POST", "store/supplier/create", mapOf("name" to name,
            "address" to listOf(mapOf("name" to "Gudang", "street" to "Jl. Gudang 3", "district_id" to "3374010"))), token)
        callApi("PUT", "user/logout", null, token)
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        click(page.findViewById(R.id.buttonProduct))
        val list = openNext(MyProductStoreActivity::class.java)
        waitUntil("my products") { texts(list).any { it.trim() == "Kopi $tag" } }
        click(rowButton(list, "Kopi $tag", R.id.editProduct))
        val form = openNext(UpdateProductNewActivity::class.java)
        // Both the units and the product's own fields load asynchronously, and the edits below
        // need both to be present.
        waitUntil("the product and the units") { form.unitSelected != null && form.findViewById<EditText>(R.id.inputName).text.toString() == "Kopi $tag" }
        form.findViewById<EditText>(R.id.inputPrice).setText("32500")
        form.findViewById<EditText>(R.id.inputStock).setText("45")
        pickInSheet(form.findViewById(R.id.selectUnit), "Kuintal")
        // The unit field shows the new unit behind a slash, as in "/ Kuintal".
        assertEquals("/ Kuintal", form.findViewById<android.widget.TextView>(R.id.selectUnit).text.toString())
        form.findViewById<EditText>(R.id.inputVideoLink).setText("https://youtu.be/standin0002")
        waitUntil("the video's title from YouTube") { form.findViewById<android.widget.TextView>(R.id.titleVideo).text.toString() == "Budidaya cabai di musim hujan" }
        click(form.findViewById(R.id.layoutInputSupplier))
        // The supplier sheet is read once here, because every later step acts on this same dialog.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.search).setText("lumbung")
        // The search runs only on the keyboard's search action, not on the text change alone.
        sheet.findViewById<EditText>(R.id.search).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // The query "lumbung" is lowercase but matches "UD Lumbung Makmur", and "CV Sumber Rejeki"
        // must drop out of the results.
        waitUntil("the supplier found") { texts(sheet).contains("UD Lumbung Makmur") && !texts(sheet).contains("CV Sumber Rejeki") }
        click(sheet.findViewById(R.id.btnClear))
        // After the clear, the button is hidden, since it shows only while the search field holds
        // text.
        assertFalse(sheet.findViewById<android.view.View>(R.id.btnClear).isShown)
        tapRow(sheet, "UD Lumbung Makmur")
        waitUntil("the supplier on the form") { form.findViewById<android.widget.TextView>(R.id.inputSupplier).text.toString() == "UD Lumbung Makmur" }
        form.findViewById<EditText>(R.id.inputPurchasePrice).setText("28000")
        click(form.findViewById(R.id.buttonNext))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction))
        // A lambda, so each read sees the product's latest backend row after the asynchronous
        // update.
        val product = { backend.store().table("product").first { it["title"] == "Kopi $tag" }!! }
        // The price is compared as its whole printed form, so it must be stored as "32500"
        // exactly.
        waitUntil("the new price on the server") { product()["price"].toString() == "32500" }
        assertEquals("45", product()["stock"].toString())
        // The edit must leave the status at 1, as it was.
        assertEquals(1, (product()["status_id"] as Number).toInt())
    }
}
