/*
 * Drives the user's address list through the app's own screens with the helpers inherited from
 * AppTest, then checks what the backend's store kept. Each test reaches the list through
 * addressList, which signs in and walks through account settings. The form's two server-backed
 * fields are filled by pickDistrict, which uses a bottom-sheet search, and by pickPinpoint, which
 * goes through the map and place-search screens and back. The last helpers (rows, shows, row,
 * chooseOption) read and act on the RecyclerView's laid-out rows, scrolling first so that a row
 * off screen can still be found.
 */
package id.ixdanex.app.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.profile.address.AddAddressActivity
import id.ixdanex.app.module.profile.address.CreateAddressDetailActivity
import id.ixdanex.app.module.profile.address.SearchAddressNewActivity
import id.ixdanex.app.module.profile.address.UserAddressesActivity
import id.ixdanex.app.tapRow
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 64: the user's addresses (Account tab → Pengaturan → Atur Akun → Daftar Alamat). */
class AccountAddressesTest : AppTest() {

    /**
     * Returns the list screen that the settings' address button starts; a caller that expects the
     * add form must take it next with openNext.
     */
    private fun addressList(account: Account): UserAddressesActivity {
        val settings = openAccountSettings(logIn(account))
        click(settings.findViewById(R.id.buttonAddress))
        return openNext(UserAddressesActivity::class.java)
    }

    /** Picks the district whose row shows [row], found by searching the server for [search]. */
    private fun pickDistrict(form: CreateAddressDetailActivity, search: String, row: String) {
        click(form.findViewById(R.id.inputDistrict))
        // The district picker is a dialog, so the newest dialog is taken to be the one this tap
        // just opened.
        val sheet = ShadowDialog.getLatestDialog()
        val field = sheet.findViewById<EditText>(R.id.search)
        field.setText(search)
        // Only the editor's search action sends the query; setting the text alone would list
        // nothing new.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The rows arrive from the server later, so the helper waits until the wanted row is in
        // the sheet's views before tapping it.
        waitUntil("the server's districts") { texts(sheet.window!!.decorView).contains(row) }
        tapRow(sheet.window!!.decorView, row)
    }

    /** The pinpoint: the map screen, its place search for [search], the place [place] picked, then chosen. */
    private fun pickPinpoint(form: CreateAddressDetailActivity, search: String, place: String) {
        click(form.findViewById(R.id.inputDetailPinPoint))
        // The pinpoint button starts the map screen, which in turn starts the place search, so the
        // two screens are taken in that order.
        val map = openNext(AddAddressActivity::class.java)
        val places = openNext(SearchAddressNewActivity::class.java)
        type(places, R.id.search, search)
        places.findViewById<EditText>(R.id.search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the places found") { texts(places).contains(place) }
        tapRow(places, place)
        // Picking a place closes the search into the map, which must then show the place before it
        // can be chosen.
        closeInto(places, map)
        waitUntil("the place on the map") { texts(map).contains(place) }
        click(map.findViewById(R.id.buttonChooseNow))
        closeInto(map, form)
    }

    // Job 64: the first address (district and pinpoint picked from the server's) is saved as the main one and listed
    @Test
    fun addFirstAddress() {
        val account = freshAccount(name = "Dewi Lestari")
        val list = addressList(account)
        // With no address yet, the form opens by itself.
        val form = openNext(CreateAddressDetailActivity::class.java)
        // The receiver's name is filled in from the signed-in account's name.
        assertEquals("Dewi Lestari", form.findViewById<EditText>(R.id.inputReceiverName).text.toString())
        type(form, R.id.inputLabel, "Kebun")
        type(form, R.id.inputAddress, "Jl. Raya Pangalengan 12")
        // The pinpoint is asked for once a district is chosen.
        assertFalse(form.findViewById<View>(R.id.inputDetailPinPoint).isShown)
        pickDistrict(form, "Pangalengan", "Pangalengan, Kabupaten Bandung, Jawa Barat")
        type(form, R.id.inputPostalCode, "40378")
        pickPinpoint(form, "Pangalengan", "Kebun Kopi Pangalengan")
        click(form.findViewById(R.id.buttonSave))
        waitUntil("the address to be saved") { form.isFinishing }
        closeInto(form, list)

        waitOn(list, "the saved address") { shows(list, "Kebun") }
        assertTrue(shows(list, "Jl. Raya Pangalengan 12"))
        assertTrue(shows(list, "Dewi Lestari"))
        assertTrue(row(list, "Kebun").findViewById<View>(R.id.layoutLabel).isShown)
        // single() fails on zero rows or on more than one, so a duplicate save would also fail
        // here.
        val saved = backend.store().table("user_address").where { it["user_id"] == account.id }.single()
        // The district id is the one the server gave for the picked row, and the latitude must
        // match within 0.0001.
        assertEquals("3204020", saved["district_id"].toString())
        assertEquals(-7.1773, (saved["lat"] as Number).toDouble(), 0.0001)
    }

    // Job 64: another address made the main one, then the old one deleted, as the server keeps them
    @Test
    fun makeMainAndDelete() {
        val account = freshAccount(name = "Agus Salim")
        // The starting state: two addresses, saved as the form saves them (addFirstAddress covers the form).
        val token = callApi("POST", "auth/login", mapOf("login" to account.phone, "password" to account.password)) as String
        for ((label, street) in listOf("Rumah" to "Jl. Melati 5", "Gudang" to "Jl. Kenanga 7")) {
            // Both addresses are sent with "primary" 0, yet the list is then expected to mark the
            // first one, Rumah, as the main address.
            callApi("POST", "user/address", mapOf("title" to label, "name" to account.name, "phone" to account.phone,
                "street" to street, "district_id" to "3374010", "regency_id" to "3374", "province_id" to "33",
                "postal_code" to "50211", "lat" to -7.05, "lng" to 110.3, "primary" to 0), token)
        }
        // Ends the setup session before the app signs the same account in.
        callApi("PUT", "user/logout", null, token)

        val list = addressList(account)
        waitOn(list, "both addresses") { shows(list, "Rumah") && shows(list, "Gudang") }
        assertTrue(row(list, "Rumah").findViewById<View>(R.id.layoutLabel).isShown)
        assertFalse(row(list, "Gudang").findViewById<View>(R.id.layoutLabel).isShown)

        chooseOption(list, "Gudang", "Jadikan Utama")
        waitUntil("Gudang as the main address") { row(list, "Gudang").findViewById<View>(R.id.layoutLabel).isShown }
        assertFalse(row(list, "Rumah").findViewById<View>(R.id.layoutLabel).isShown)
        val rows = backend.store().table("user_address").where { it["user_id"] == account.id }
        // The stored flag may be any Number type, so it is compared as a Long.
        assertEquals(1L, (rows.single { it["title"] == "Gudang" }["primary"] as Number).toLong())

        chooseOption(list, "Rumah", "Hapus Alamat")
        waitUntil("the list without Rumah") { !shows(list, "Rumah") }
        assertTrue(shows(list, "Gudang"))
        // After the delete, only Gudang is left in the store for this user.
        assertEquals(listOf("Gudang"), backend.store().table("user_address").where { it["user_id"] == account.id }.map { it["title"] })
    }

    // Job 64: the address form's own checks, one missing field at a time, before anything is sent
    @Test
    fun addressFormChecks() {
        val account = freshAccount()
        addressList(account)
        val form = openNext(CreateAddressDetailActivity::class.java)
        // Taps save and waits for one message. Each step below fixes only the field just reported,
        // so the next check can surface; the order of the steps follows the order in which the
        // form checks its fields.
        fun expect(message: String) {
            click(form.findViewById(R.id.buttonSave))
            waitForMessage(form, message)
        }
        expect("Masukkan Label Alamat")
        type(form, R.id.inputLabel, "Rumah")
        // The receiver name starts filled in from the account, so it is cleared to reach its
        // check.
        type(form, R.id.inputReceiverName, "")
        expect("Masukkan Nama Penerima")
        type(form, R.id.inputReceiverName, "Sri")
        type(form, R.id.inputPhone, "")
        expect("Masukkan Nomor Telepon")
        type(form, R.id.inputPhone, account.phone)
        expect("Masukkan Detail Alamat")
        type(form, R.id.inputAddress, "Jl 1")
        // "Jl 1" has 4 characters, one below the 5 that the message asks for.
        expect("Alamat Minimal 5 Karakter")
        type(form, R.id.inputAddress, "Jl. Mawar 1")
        expect("Masukkan Kecamatan")
        pickDistrict(form, "Mijen", "Mijen, Kota Semarang, Jawa Tengah")
        expect("Masukkan Kode Pos")
        type(form, R.id.inputPostalCode, "50211")
        expect("Pilih Alamat (Berdasarkan pinpoint)")
        // None of the failed saves closed the form, stored an address or started another screen.
        assertFalse(form.isFinishing)
        assertTrue(backend.store().table("user_address").where { it["user_id"] == account.id }.isEmpty())
        assertNull(nextStarted(300))
    }

    /** The rows of the address list that are shown now. */
    // Job 64: a district search that finds nothing no longer lists the districts of the search before
    @Test
    fun districtSearchWithoutMatchListsNothing() {
        addressList(freshAccount())
        val form = openNext(CreateAddressDetailActivity::class.java)
        pickDistrict(form, "Mijen", "Mijen, Kota Semarang, Jawa Tengah")
        click(form.findViewById(R.id.inputDistrict))
        val sheet = ShadowDialog.getLatestDialog()
        val field = sheet.findViewById<EditText>(R.id.search)
        field.setText("Tidakadadistrik")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A hidden progress bar marks the search's answer; the extra second lets the list redraw
        // before the old district is looked for.
        waitUntil("the search's answer") { !sheet.findViewById<View>(R.id.progressBar).isShown }
        pass(1_000)
        assertFalse(texts(sheet.window!!.decorView).contains("Mijen, Kota Semarang, Jawa Tengah"))
    }

    /**
     * A RecyclerView has only its laid-out rows as children, not every address, and hasRoom
     * narrows these further.
     */
    private fun rows(list: UserAddressesActivity): List<View> {
        val rows = list.findViewById<RecyclerView>(R.id.revList)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.filter { hasRoom(it) }
    }

    /**
     * Scrolls the screen's lists until a row shows the text, and returns whether one was found.
     */
    private fun shows(list: UserAddressesActivity, text: String) =
        scrollLists(list.window.decorView) { rows(list).any { texts(it).contains(text) } }

    /** The row of the address list that shows [text], scrolled to. */
    private fun row(list: UserAddressesActivity, text: String): View {
        // Called only for its scrolling, so that the row is laid out before it is looked up; a
        // missing row fails with an AssertionError.
        shows(list, text)
        return rows(list).firstOrNull { texts(it).contains(text) } ?: throw AssertionError("no address row shows \"$text\"")
    }

    /** The row's "more" menu → [option] → yes. */
    private fun chooseOption(list: UserAddressesActivity, text: String, option: String) {
        // The row's more button opens a menu dialog; the option is tapped in it, and then the
        // list's own confirmation dialog is answered yes.
        click(row(list, text).findViewById(R.id.btnMore))
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, option)
        click(list.getDialog()!!.findViewById(R.id.buttonSend))
    }
}
