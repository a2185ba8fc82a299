package id.ixdanex.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yalantis.ucrop.UCropActivity
import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.tapRow
import id.ixdanex.app.module.demand_shipping.DemandShippingActivity
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.module.home.demand.NewDemandRevActivity
import org.robolectric.shadows.ShadowDialog

/*
 * Steps that the demand and cargo tests (jobs 46–49) share: demands as a starting state, the ways
 * from home to the boards, and the crop screen that follows the camera.
 */

/** As waitUntil; when [done] never holds, tells what [screen] showed. */
fun AppTest.waitShowing(screen: Activity, what: String, done: () -> Boolean) {
    try {
        waitUntil(what, done = done)
    } catch (timedOut: AssertionError) {
        val lists = shownViews(screen.window.decorView).filterIsInstance<RecyclerView>()
            .joinToString { resourceName(it) + "=" + it.adapter?.itemCount + "/" + it.childCount + " " + it.width + "×" + it.height }
        throw AssertionError("${timedOut.message}; ${screen.javaClass.simpleName} showed ${texts(screen)}; lists $lists", timedOut)
    }
}

private fun resourceName(view: View): String = try { view.resources.getResourceEntryName(view.id) } catch (unnamed: Exception) { "?" }

/** Whether [screen] shows [text] (the lists show titles with a trailing space). */
fun AppTest.shows(screen: Activity, text: String): Boolean = texts(screen).any { it.trim() == text }

/** Swipes [list] along, a row at a time, until a row showing [text] is laid out. */
fun AppTest.scrollToRow(list: RecyclerView, text: String) {
    waitUntil("rows in the list") { (list.adapter?.itemCount ?: 0) > 0 }
    for (position in 0 until list.adapter!!.itemCount) {
        list.scrollToPosition(position)
        pass(200)
        if (texts(list).any { it.trim() == text }) return
    }
    throw AssertionError("no row of the list shows \"$text\"; it shows ${texts(list)}")
}

/** Taps the row of [screen]'s lists that shows [text] (as shown, trailing space and all). */
fun AppTest.tapTitled(screen: Activity, text: String) =
    tapRow(screen, texts(screen).firstOrNull { it.trim() == text } ?: throw AssertionError("no \"$text\" shown; shown: ${texts(screen)}"))

/** An active demand of [owner] for [title] (as the create form sends it, job 47): its id. */
fun AppTest.demandOf(owner: Account, title: String, startPrice: Long = 11_000, endPrice: Long = 12_500, category: Int = 1, subCategory: Int = 101): Long =
    (callApi("POST", "store/request/create", mapOf(
        "title" to title, "description" to "Dicari $title kualitas baik, kering, bersih dan siap kirim.",
        "quality" to "Grade A", "category_id" to category, "sub_category_id" to subCategory,
        "start_price" to startPrice, "end_price" to endPrice, "requirement" to 5000.0, "unit_id" to 1,
        "regency_id" to "3374", "request_priority_id" to 2, "photo" to emptyList<Any>(),
        "ads_budget_id" to 1, "is_rekber" to 1, "is_negotiable" to 1), sessionOf(owner)) as String).toLong()

/**
 * A shipping demand of [owner] (as the three-step form sends it, job 49), from Ciwidey to
 * Jagakarsa, by [packet] (65 land, 66 sea, 67 air).
 */
fun AppTest.shippingDemandOf(owner: Account, product: String, packet: Long) {
    callApi("POST", "escrow/shipping/create", mapOf("product_name" to product, "category_id" to 1, "weight" to 500, "unit_id" to 1,
        "length" to 100, "width" to 80, "height" to 60, "shipping_expiry_day_id" to 2, "shipping_packet_id" to listOf(packet),
        "is_insurance" to 0, "description" to "$product dalam karung, siap diangkut.", "sender_name" to owner.name,
        "regency_id" to "3204", "district_id" to "3204010", "village_id" to "3204010001", "postal_code" to "40973",
        "origin" to "Jl. Raya Ciwidey 10", "note" to "", "receiver_name" to "Gudang Jagakarsa", "d_regency_id" to "3171",
        "d_district_id" to "3171010", "d_village_id" to "3171010001", "d_postal_code" to "12630", "destination" to "Jl. Moh. Kahfi 2"),
        sessionOf(owner))
}

/** Home → Business → "Permintaan Pembeli": the buyers' demand board. */
fun AppTest.openDemandBoard(home: Activity): NewDemandRevActivity {
    waitShowing(home, "the Business menu") { texts(home).contains("Permintaan Pembeli") }
    tapRow(home, "Permintaan Pembeli")
    return openNext(NewDemandRevActivity::class.java)
}

/** The demand board's card for a new demand → my demands. */
fun AppTest.openMyDemands(home: Activity): MyDemandProductActivity {
    val board = openDemandBoard(home)
    fun card() = shownViews(board.window.decorView).firstOrNull { it.id == R.id.buttonAddDemand && hasRoom(it) }
    waitShowing(board, "the board's card for a new demand") { scrollLists(board.window.decorView) { card() != null } }
    click(card()!!)
    return openNext(MyDemandProductActivity::class.java)
}

/** Home → Business → "Jasa Pengiriman" (the menu swiped along to it; past its introduction): the cargo board. */
fun AppTest.openCargoBoard(home: Activity): DemandShippingActivity {
    waitShowing(home, "the Business menu") { texts(home).contains("Permintaan Pembeli") }
    scrollToRow(home.findViewById(R.id.revListMenu), "Jasa Pengiriman")
    tapRow(home, "Jasa Pengiriman")
    val next = openNext()
    if (next is DemandShippingActivity) return next
    click(next.findViewById(R.id.buttonNext))
    return openNext(DemandShippingActivity::class.java)
}

/**
 * A photo for [requester] from the camera (the picker that [openPicker] opens), then cropped. The
 * file provider's roots are read afresh first: it keeps them across tests, while each test's
 * storage is its own.
 */
fun AppTest.photoFor(requester: Activity, openPicker: () -> Unit) {
    val roots = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
    roots.isAccessible = true
    (roots.get(null) as MutableMap<*, *>).clear()
    takePhoto(requester, openPicker)
    cropPhoto(requester)
}

/** The crop screen that [requester] opened after the camera: "Selesai", and the crop goes back to [requester]. */
fun AppTest.cropPhoto(requester: Activity) {
    val crop = openNext(UCropActivity::class.java)
    clickText(crop.window.decorView, "Selesai")
    waitUntil("the crop to be saved") { crop.isFinishing }
    handBack(crop, requester)
}

/** The view of [screen]'s step fragment tagged [tag], once that step is shown. */
fun AppTest.fragmentView(screen: androidx.fragment.app.FragmentActivity, tag: String): View {
    var step: androidx.fragment.app.Fragment? = null
    waitUntil("the $tag step") {
        step = screen.supportFragmentManager.findFragmentByTag(tag)
        step?.isVisible == true
    }
    return step!!.requireView()
}

/** Taps [field], which opens a bottom sheet of choices (once they are loaded), and picks [choice]. */
fun AppTest.pickInSheet(field: View, choice: String) {
    waitUntil("the choices behind the field") {
        click(field)
        val sheet = ShadowDialog.getLatestDialog()
        sheet != null && sheet.isShowing && texts(sheet.window!!.decorView).contains(choice)
    }
    tapRow(ShadowDialog.getLatestDialog().window!!.decorView, choice)
}

/** On a shipping form's address step, searches the district [district] and picks what the server finds. */
fun AppTest.pickDistrict(step: View, district: String) {
    click(step.findViewById(R.id.textDistrict))
    val search = ShadowDialog.getLatestDialog()
    search.findViewById<android.widget.EditText>(R.id.search).setText(district)
    waitUntil("the districts found") { texts(search.window!!.decorView).any { it.startsWith("$district,") } }
    tapRow(search.window!!.decorView, texts(search.window!!.decorView).first { it.startsWith("$district,") })
}

/** The view [id] in the row of [screen]'s list that shows [text]. */
fun inRow(screen: Activity, text: String, id: Int): View {
    fun find(view: View): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    var row: View = find(screen.window.decorView) ?: throw AssertionError("no row shows \"$text\"")
    while (row.parent !is RecyclerView) row = row.parent as View
    return row.findViewById(id)
}
