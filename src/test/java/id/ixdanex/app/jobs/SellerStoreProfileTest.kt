/*
 * Drives the seller's store-profile screens and checks the backend's `store`, `store_address` and
 * `store_shipping` rows after each save. The description tests go from the store page through the
 * information detail to its edit form; the phone, location and courier tests start from the store
 * settings. Each flow clicks through activities with `openNext` and fills fields directly. It
 * waits on asynchronous loads and saves before asserting anything.
 */
package id.ixdanex.app.jobs

import android.widget.EditText
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.store.ChangeStorePhoneActivity
import id.ixdanex.app.module.profile.store.CheckStoreOtpVerificationActivity
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.module.profile.store.DetailStoreInformationActivity
import id.ixdanex.app.module.profile.store.StorePhoneActivity
import id.ixdanex.app.module.profile.store.UpdateStoreInformationActivity
import id.ixdanex.app.module.profile.store.UpdateStoreLocationActivity
import id.ixdanex.app.newPhone
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapRow
import id.ixdanex.backend.MemoryStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 25: the seller edits the store's profile. */
class SellerStoreProfileTest : AppTest() {

    /**
     * Opens the edit form from the store page through the store's information detail. The page is
     * returned with the form so a test can reopen the detail afterwards and see the saved values.
     */
    private fun openStoreEdit(): Triple<UpdateStoreInformationActivity, id.ixdanex.app.Shop, android.view.View> {
        val tag = newUsername("Profil")
        val shop = shopWithProducts("Kios $tag", "Beras $tag" to 15_000)
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        // Clicking the page's main layout opens the store information detail.
        click(page.findViewById(R.id.mainLayout))
        val info = openNext(DetailStoreInformationActivity::class.java)
        // Confirms that the detail belongs to the new shop before the edit begins.
        assertTrue(texts(info).contains("Kios $tag"))
        click(info.findViewById(R.id.btnEdit))
        return Triple(openNext(UpdateStoreInformationActivity::class.java), shop, page)
    }

    // Job 25: a new description is saved on the server and shown on the store's information
    @Test
    fun sellerChangesTheDescription() {
        val (form, shop, page) = openStoreEdit()
        form.findViewById<EditText>(R.id.inputDescription).setText("Beras organik langsung dari petani")
        click(form.findViewById(R.id.buttonNext))
        // The form finishes only after the save completes, so the backend row is read after that.
        waitUntil("the store to be saved") { form.isFinishing }
        assertEquals("Beras organik langsung dari petani", backend.store().table("store").first { it["slug"] == shop.slug }!!["description"])
        // The detail is reopened from the same page, so it must show the new description as loaded
        // after the save.
        click(page.findViewById(R.id.mainLayout))
        val info = openNext(DetailStoreInformationActivity::class.java)
        assertTrue(texts(info).any { it.trim() == "Beras organik langsung dari petani" })
    }

    // Job 25: from the store settings, the store's phone as the server keeps it; a new one, after the code sent to the current one, is saved on the server
    @Test
    fun sellerChangesThePhone() {
        val tag = newUsername("Telepon")
        val shop = shopWithProducts("Kios $tag", "Beras $tag" to 15_000)
        val settings = openStoreSettings(launchSignedIn(shop.owner))
        click(settings.findViewById(R.id.buttonPhoneStore))
        val current = openNext(StorePhoneActivity::class.java)
        // Normalises the stored phone to match the screen's "+62 …" form. Non-digits are dropped,
        // then a leading 62, then a leading 0: "+62 812-3456" becomes "8123456", and "0812 3456"
        // becomes "8123456".
        val stored = (storeRow(shop)["phone"] as String).filter(Char::isDigit).removePrefix("62").removePrefix("0")
        assertTrue(texts(current).toString(), texts(current).contains("+62 $stored"))
        click(current.findViewById(R.id.buttonChange))
        // The change is verified by SMS, picked in the dialog that "change" opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layoutSMSTo))
        val check = openNext(CheckStoreOtpVerificationActivity::class.java)
        // `codeSentTo` throws until a code exists, so `runCatching` turns it into a condition to
        // poll.
        waitUntil("the code sent") { runCatching { codeSentTo(shop.owner.phone) }.isSuccess }
        // The code is read again once it is known to exist.
        enterCode(check, codeSentTo(shop.owner.phone))
        click(check.findViewById(R.id.buttonVerification))
        val change = openNext(ChangeStorePhoneActivity::class.java)
        val phone = newPhone()
        change.findViewById<EditText>(R.id.inputPhoneNew).setText(phone)
        // Saving is attempted only after the app's phone check has shown its success indicator.
        waitUntil("the phone check") { change.findViewById<android.view.View>(R.id.indicatorSuccessPhone).isShown }
        click(change.findViewById(R.id.buttonSave))
        // `sameContact` compares the typed number with the stored one, so a stored number in
        // another format still counts as the same.
        waitUntil("the new phone on the server") { MemoryStore.sameContact(phone, storeRow(shop)["phone"] as String?) }
    }

    // Job 25: from the store settings, the store's location shows the stored address; a new pin point, copied into the address,
    // and a district chosen through its field (its postal code typed again) are saved on the server
    @Test
    fun sellerMovesThePinPoint() {
        val shop = shopWithProducts("Kios " + newUsername("Lokasi"), "Beras" to 15_000)
        val settings = openStoreSettings(launchSignedIn(shop.owner))
        click(settings.findViewById(R.id.buttonLocation))
        val location = openNext(UpdateStoreLocationActivity::class.java)
        // The location screen must show the street and postal code the shop was created with.
        assertTrue(texts(location).toString(), texts(location).containsAll(listOf("Jl. Pasar 1", "50211")))
        click(location.findViewById(R.id.editLocation))
        // The search is tapped in the pin-point picker, and the chosen place text is then read
        // back from the screen.
        pickPinPoint(location, tapSearch = true)
        val pin = location.findViewById<android.widget.TextView>(R.id.inputDetailPinPoint).text.toString()
        assertTrue(pin, pin.contains("Pasar Minggu"))
        // Copying the pin into the address is what makes `street` equal the pin text, which is
        // checked on the server below.
        click(location.findViewById(R.id.copyLocation))
        click(location.findViewById(R.id.inputDistrict))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.search).setText("Ciwidey")
        sheet.findViewById<EditText>(R.id.search).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // District results read "Ciwidey, …", so the row is found by prefix rather than by its
        // full label.
        waitUntil("the districts found") { texts(sheet).any { it.startsWith("Ciwidey, ") } }
        tapRow(sheet, texts(sheet).first { it.startsWith("Ciwidey, ") })
        // Picking another district empties the postal code, so it must be typed again before
        // saving.
        assertEquals("", location.findViewById<EditText>(R.id.inputPostalCode).text.toString())
        location.findViewById<EditText>(R.id.inputPostalCode).setText("40973")
        click(location.findViewById(R.id.buttonSave))
        // The address is matched through the shop's id and re-read on each call; the `!!` throws
        // until the row exists.
        val address = { backend.store().table("store_address").first { (it["store_id"] as Number).toLong() == shopId(shop) }!! }
        // Both the street and the pin-point detail must hold the copied pin text.
        waitUntil("the pin point on the server") { address()["street"] == pin && address()["coordinate_detail"] == pin }
        assertEquals("3204010", address()["district_id"].toString())
        assertEquals("40973", address()["postal_code"].toString())
        assertTrue(address()["lat"] != null)
    }

    /**
     * Reads the shop's current `store` row by slug; the `!!` throws if it is missing.
     */
    private fun storeRow(shop: id.ixdanex.app.Shop) = backend.store().table("store").first { it["slug"] == shop.slug }!!

    /** The innermost list row under [root] that shows all of [shown]. */
    private fun row(root: android.view.View, vararg shown: String): android.view.View {
        // A depth-first walk. Every RecyclerView child that shows all of `shown` overwrites
        // `best`, so the last match found wins, and a match in a nested list comes after its outer
        // row.
        var best: android.view.View? = null
        fun walk(view: android.view.View) {
            if (view is androidx.recyclerview.widget.RecyclerView) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    // `containsAll` needs every text to appear somewhere in the row's subtree;
                    // their order does not matter.
                    if (texts(child).containsAll(shown.toList())) best = child
                }
            }
            // A RecyclerView is itself a ViewGroup, so the walk goes on into its rows and reaches
            // lists nested inside them.
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        // Failing with every text under the root shows what was on screen instead of the wanted
        // row.
        return best ?: throw AssertionError("no row shows ${shown.toList()}: ${texts(root)}")
    }

    // Job 25: from the store settings the seller adds a courier service; the server keeps it beside the first
    @Test
    fun sellerAddsACourier() {
        val shop = shopWithProducts("Kios " + newUsername("Kurir"), "Beras" to 15_000)
        val settings = openStoreSettings(launchSignedIn(shop.owner))
        click(settings.findViewById(R.id.buttonShipping))
        val couriers = openNext(ChooseShippingActivity::class.java)
        waitUntil("the couriers") { texts(couriers).contains("SiCepat") }
        // Finds the SiCepat row that also shows a "BEST" service. The next call then narrows it to
        // the inner service row, whose checkbox is set.
        val sicepat = row(couriers.window.decorView, "SiCepat", "BEST")
        row(sicepat, "BEST").findViewById<android.widget.CompoundButton>(R.id.chooseService).isChecked = true
        // Lets time pass after the check so the screen handles it before "next" is clicked.
        pass(500)
        click(couriers.findViewById(R.id.buttonNext))
        // The ids of the shop's shipping packets are compared as a set, so order and duplicates do
        // not matter; exactly these two must be present.
        waitUntil("the courier on the server") {
            backend.store().table("store_shipping").where { (it["store_id"] as Number).toLong() == shopId(shop) }
                .map { (it["shipping_packet_id"] as Number).toInt() }.toSet() == setOf(11, 22)
        }
    }

    // Job 25: the description may not be left empty
    @Test
    fun anEmptyDescriptionIsRefused() {
        val (form, _, _) = openStoreEdit()
        // A single space counts as empty, so the form does not take an all-whitespace description.
        form.findViewById<EditText>(R.id.inputDescription).setText(" ")
        click(form.findViewById(R.id.buttonNext))
        waitForMessage(form, "Masukan Deskripsi")
    }
}
