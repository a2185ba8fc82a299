package id.ixdanex.app.jobs

import android.view.View
import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.Shop
import id.ixdanex.app.addressFor
import id.ixdanex.app.callApi
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.setting.SettingStoreActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.tapRow

/*
 * Steps that the selling jobs (22–30) share: the seller's own page (Account tab → Kios Saya), the
 * product ids of a shop, and a buyer's paid order as the starting state of the seller's jobs.
 */

/** Home → Account tab → the store row: the account screen on its store page (page 1). */
fun AppTest.openMyStore(home: NewHomeRevampActivity): AccountDetailActivity {
    val tab = accountTab(home)
    val storeRow = tab.findViewById<View>(R.id.layoutStallAccount) ?: home.findViewById(R.id.layoutStallAccount)
        ?: throw AssertionError("no store row on the Account tab: ${texts(tab)} / ${texts(home)}")
    click(storeRow)
    val screen = openNext(AccountDetailActivity::class.java)
    waitUntil("the store page") { storePage(screen).isShown }
    return screen
}

/** The store page's settings button → Atur Kios (SettingStoreActivity). */
fun AppTest.openStoreSettings(home: NewHomeRevampActivity): SettingStoreActivity {
    click(openMyStore(home).findViewById(R.id.buttonSetting))
    return openNext(SettingStoreActivity::class.java)
}

/** The view of the store page (AccountStoreFragment) of the account screen. */
fun storePage(screen: AccountDetailActivity): View =
    (screen.binding.viewPager.adapter as AccountDetailActivity.MyPagerAdapter).myShopFragment!!.requireView()

/** The server's id of the product titled [title] of [shop]. */
fun AppTest.productId(shop: Shop, title: String): Long =
    (backend.store().table("product").first { it["slug"] == shop.products[title] }!!["id"] as Number).toLong()

/** The server's id of [shop]. */
fun AppTest.shopId(shop: Shop): Long = (backend.store().table("store").first { it["slug"] == shop.slug }!!["id"] as Number).toLong()

/**
 * A buyer's order at [shop] (as job 17 places one): [quantity] of the product [title], sent by
 * [courier] (its shipping id to its packet id; JNE REG unless given) to the buyer's address, then paid as only a test may, so that it waits for the seller's
 * confirmation. Returns the order's id.
 */
fun AppTest.paidOrder(shop: Shop, buyer: Account, title: String, quantity: Int = 2, courier: Pair<Int, Int> = 5 to 11): Long {
    addressFor(buyer)
    val token = sessionOf(buyer)
    @Suppress("UNCHECKED_CAST")
    val address = (callApi("GET", "user/address", null, token) as List<Map<String, Any?>>).last()
    callApi("POST", "transaction/create", mapOf("user_address_id" to address["id"],
        "items" to listOf(mapOf("product_id" to productId(shop, title), "quantity" to quantity)),
        "shipping" to listOf(mapOf("store_id" to shopId(shop), "shipping_id" to courier.first, "shipping_packet_id" to courier.second)),
        "payment_method_id" to 1), token)
    val order = backend.store().table("transaction").where { (it["user_id"] as Number).toLong() == buyer.id }.last()
    order["transaction_status_id"] = 1
    return (order["id"] as Number).toLong()
}

/**
 * The map picker that [requester] has just opened (AddAddressActivity, which first opens the place
 * search, or, when [tapSearch], the map whose search button is then tapped): [place] is searched
 * among the places the Places stand-in knows and picked, the map settles on it, and "choose" hands
 * the point back to [requester].
 */
fun AppTest.pickPinPoint(requester: android.app.Activity, place: String = "Pasar Minggu", tapSearch: Boolean = false) {
    val map = openNext(id.ixdanex.app.module.profile.address.AddAddressActivity::class.java)
    if (tapSearch) click(map.findViewById(R.id.btnSearch))
    val search = openNext(id.ixdanex.app.module.profile.address.SearchAddressNewActivity::class.java)
    pass(1_000)
    val field = search.findViewById<android.widget.EditText>(R.id.search)
    field.setText(place)
    field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
    val found = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.revList)
    waitUntil("the places found") { found.isShown && found.childCount > 0 && texts(found).contains(place) }
    tapRow(found, place)
    handBack(search, map)
    waitUntil("the map to settle on the place") { map.selectedLocation != null }
    click(map.findViewById(R.id.buttonChooseNow))
    handBack(map, requester)
}

/**
 * [shop] is a top store ("Toko Unggulan"): the store type that the backend's staff give when they
 * approve an upgrade request (job 28 sends one; the approval happens outside the app).
 */
fun AppTest.makeTopStore(shop: Shop) {
    backend.store().table("store").first { it["slug"] == shop.slug }!!["store_type_id"] = 3
}

/**
 * A photo for [requester] taken through the app's picker (which [openPicker] opens) and then cropped
 * in the crop screen that [requester] opens next ("Selesai"); the crop is handed back.
 */
fun AppTest.takeCroppedPhoto(requester: android.app.Activity, openPicker: () -> Unit) {
    takePhoto(requester, openPicker)
    val crop = openNext(com.yalantis.ucrop.UCropActivity::class.java)
    clickText(crop.window.decorView, "Selesai")
    waitUntil("the crop") { crop.isFinishing }
    handBack(crop, requester)
}

/**
 * A photo for [requester] through the image cropper that [openCropper] opens: the cropper asks for
 * an image, the gallery (standing in for the device's) answers with a JPEG, and "Selesai" hands the
 * crop back to [requester].
 */
fun AppTest.galleryPhoto(requester: android.app.Activity, openCropper: () -> Unit) {
    org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    openCropper()
    val cropper = openNext(com.theartofdev.edmodo.cropper.CropImageActivity::class.java)
    val ask = nextStarted() ?: throw AssertionError("the cropper did not ask for an image")
    val file = java.io.File(app.cacheDir, "galeri-${System.nanoTime()}.jpg")
    val photo = java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 120) for (y in 0 until 120) photo.setRGB(x, y, if (y < 60) 0xF9A825 else 0x2E7D32)
    javax.imageio.ImageIO.write(photo, "jpg", file)
    org.robolectric.Shadows.shadowOf(cropper).receiveResult(ask, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
    waitUntil("the crop to show") { texts(cropper.window.decorView).contains("Selesai") }
    clickText(cropper.window.decorView, "Selesai")
    waitUntil("the crop") { cropper.isFinishing }
    handBack(cropper, requester)
}
