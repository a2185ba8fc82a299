/*
 * Drives a buyer's demand screens end to end under Robolectric, checking the screen texts and the
 * backend's stored rows after each step. The first test creates a demand through the form, edits
 * it and deletes it, checking the list's cards and the demand table after each change. The second
 * seeds a demand with sub-category -1 and opens it for editing. Two helpers keep the steps in
 * order: fillDemandForm walks the create form field by field, including the category screen and
 * the city suggestions, and assertCards counts what the list shows.
 */
package id.ixdanex.app.jobs

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.tapRow
import id.ixdanex.app.type
import id.ixdanex.app.module.home.demand.CreateDemandProductActivity
import id.ixdanex.app.module.home.demand.EditDemandProductActivity
import id.ixdanex.app.module.home.demand.MyDemandProductActivity
import id.ixdanex.app.module.marketplace.CategoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** A buyer's own demands: posted through the form, listed, edited and deleted. */
class DemandMineTest : AppTest() {

    @Test
    fun postEditAndDeleteMyDemand() { // job 47
        // Keeps titles apart between runs on the same store. The remainder lies in 0..99_999, so a
        // title reads like "Kedelai Lokal 4821".
        val suffix = System.nanoTime() % 100_000
        val buyer = freshAccount(name = "Sari Pembeli")
        val home = logIn(buyer)
        val mine = openMyDemands(home)
        // The empty-list text must show before any card is counted, so assertCards does not run on
        // a list that is still loading.
        waitShowing(mine, "my demands, none yet") { shows(mine, "Data tidak ditemukan") }
        assertCards(mine, 0)

        click(inRow(mine, "Buat Permintaan", R.id.buttonAddDemand))
        val form = openNext(CreateDemandProductActivity::class.java)
        fillDemandForm(form, "Kedelai Lokal $suffix")
        click(form.findViewById(R.id.buttonDone))
        waitForMessage(form, "Permintaan dibuat")
        click(dialogShown().findViewById(R.id.buttonAction))
        handBack(form, mine)
        waitShowing(mine, "the new demand in my list") { shows(mine, "Kedelai Lokal $suffix") }
        assertCards(mine, 1)
        assertTrue(!shows(mine, "Data tidak ditemukan"))
        // single() fails on zero matches and on several, so this also proves the form saved
        // exactly one row. The suffix keeps rows from earlier runs out of the match.
        val saved = backend.store().table("demand").where { it["title"] == "Kedelai Lokal $suffix" }.single()
        assertEquals(buyer.id, (saved["user_id"] as Number).toLong())
        // The prices are those typed in fillDemandForm, 8000 as minimum and 9500 as maximum. They
        // are read through Number, so an Int and a Long in the row both compare.
        assertEquals(8_000L, (saved["start_price"] as Number).toLong())
        assertEquals(9_500L, (saved["end_price"] as Number).toLong())
        // regency_id goes through toString, so it matches whether the row holds it as text or as
        // an integer.
        assertEquals("3374", saved["regency_id"].toString())
        // is_rekber is 1 after the escrow row was tapped, and the one photo taken from the camera
        // is stored under _photos.
        assertEquals(1, (saved["is_rekber"] as Number).toInt())
        assertEquals(1, (saved["_photos"] as List<*>).size)

        click(inRow(mine, "Kedelai Lokal $suffix", R.id.buttonEdit))
        val edit = openNext(EditDemandProductActivity::class.java)
        // Typing before the loaded title appears would let the loaded data overwrite the new text.
        waitUntil("the demand loaded into the edit form") { edit.findViewById<android.widget.EditText>(R.id.inputTitle).text.toString() == "Kedelai Lokal $suffix" }
        type(edit, R.id.inputTitle, "Kedelai Hitam $suffix")
        type(edit, R.id.inputMaximumPrice, "10000")
        // The form checks typed fields a second after typing, on its own timer threads.
        Thread.sleep(1_100)
        pass(1_500)
        click(edit.findViewById(R.id.buttonDone))
        waitForMessage(edit, "Permintaan diperbarui")
        click(dialogShown().findViewById(R.id.buttonAction))
        handBack(edit, mine)
        waitShowing(mine, "the edited demand in my list") { shows(mine, "Kedelai Hitam $suffix") }
        // saved is the row fetched before the edit. These checks therefore expect the store to
        // hand back the live row, now holding the new maximum of 10000 and still one photo.
        assertEquals(10_000L, (saved["end_price"] as Number).toLong())
        assertEquals(1, (saved["_photos"] as List<*>).size)

        click(inRow(mine, "Kedelai Hitam $suffix", R.id.buttonDelete))
        // Deleting asks for confirmation in a dialog, and its send button carries the delete out.
        click(dialogShown().findViewById(R.id.buttonSend))
        // Both conditions are awaited in turn, the card gone and then the empty-list text, before
        // the cards are counted again.
        waitShowing(mine, "the demand gone from my list") { !shows(mine, "Kedelai Hitam $suffix") }
        waitShowing(mine, "my demands, none left") { shows(mine, "Data tidak ditemukan") }
        assertCards(mine, 0)
        // The row must be gone from the store as well, not only from the list.
        assertTrue(backend.store().table("demand").where { it["title"] == "Kedelai Hitam $suffix" }.isEmpty())
    }

    @Test
    fun demandWithoutSubCategoryOpensForEditing() { // job 47
        val buyer = freshAccount(name = "Lina Pembeli")
        val title = "Kopi Gayo ${System.nanoTime() % 100_000}"
        // a category without a sub-category, as the create form sends it (-1)
        demandOf(buyer, title, category = 4, subCategory = -1)
        val mine = openMyDemands(logIn(buyer))
        waitShowing(mine, "the demand in my list") { shows(mine, title) }
        click(inRow(mine, title, R.id.buttonEdit))
        val edit = openNext(EditDemandProductActivity::class.java)
        waitUntil("the demand loaded into the edit form") { edit.findViewById<android.widget.EditText>(R.id.inputTitle).text.toString() == title }
        // The edit form must still fill its category field from the seeded category when there is
        // no sub-category to show.
        assertEquals("Kopi", edit.findViewById<android.widget.TextView>(R.id.inputCategory).text.toString())
    }

    /**
     * My demands shows [demands] demand cards, each with its own delete button and no placeholder
     * price or amount of a card without a title, above them the list's offer of a new demand.
     */
    private fun assertCards(mine: Activity, demands: Int) {
        // Collects every text on screen once, so all three checks see the same snapshot. Each card
        // is counted by its "Hapus" text, so with one demand the list shows one "Hapus" and one
        // "Buat Permintaan".
        val shown = texts(mine)
        assertTrue("a card without a title: $shown", shown.none { it == "Rp -" || it == "- Kg" })
        assertEquals(shown.toString(), demands, shown.count { it == "Hapus" })
        assertEquals(shown.toString(), 1, shown.count { it == "Buat Permintaan" })
    }

    /** Fills the create form as a buyer does: every field, a photo from the camera, the unit (shown by the stock and the price), the city picked from the suggestions, escrow payment. */
    private fun fillDemandForm(form: CreateDemandProductActivity, title: String) {
        type(form, R.id.inputTitle, title)
        // Tapping the category field opens the category screen. Sub-categories appear only after a
        // main category is tapped, and handBack returns the choice to the form.
        click(form.findViewById(R.id.inputCategory))
        val categories = openNext(CategoryActivity::class.java)
        waitShowing(categories, "the categories") { texts(categories).contains("Bahan Pangan") }
        tapRow(categories, "Bahan Pangan")
        waitUntil("the sub categories") { texts(categories).contains("Beras") }
        tapRow(categories, "Beras")
        handBack(categories, form)
        type(form, R.id.inputQuality, "Grade A, kadar air 12%")
        type(form, R.id.inputDescription, "Kedelai kering bersih untuk tahu dan tempe, dikirim tiap minggu.")
        // photoFor wraps the tap that asks for a photo. The wait confirms that the photo list
        // holds exactly one item before the prices are typed.
        photoFor(form) { click(form.findViewById(R.id.buttonAddPhoto)) }
        waitUntil("the photo in the form") { form.findViewById<RecyclerView>(R.id.revListPhoto).adapter!!.itemCount == 1 }
        type(form, R.id.inputMinimumPrice, "8000")
        type(form, R.id.inputMaximumPrice, "9500")
        type(form, R.id.inputStock, "2000")
        // The unit picked for the stock is mirrored on the price field, as the next assertion
        // checks.
        pickInSheet(form.findViewById(R.id.textUnitStock), "Ton")
        assertEquals("Ton", form.findViewById<android.widget.TextView>(R.id.textUnitPrice).text.toString())
        pickRegency(form, "Semarang")
        // The payment choices are awaited after the city is picked, and escrow is then chosen by
        // its description row.
        waitUntil("the payment choices") { texts(form).contains("Dana pembeli ditahan sampai barang diterima.") }
        tapRow(form, "Dana pembeli ditahan sampai barang diterima.")
    }

    /** Types [name] into the city field and picks the first suggestion that the server sends; the picked city is not searched again. */
    private fun pickRegency(form: Activity, name: String) {
        val field = form.findViewById<AutoCompleteTextView>(R.id.inputRegency)
        // Setting the text starts the search, whose results appear as the popup.
        field.setText(name)
        waitUntil("the city suggestions") { field.isPopupShowing }
        // Selecting position 0 and then completing takes the first suggestion, as a tap on it
        // would.
        field.listSelection = 0
        field.performCompletion()
        // Waits 1.1 s, then six rounds of a 250 ms pass and a 250 ms sleep, 2.6 s of real sleep in
        // all. A second search fired by the completed text would have shown its popup before the
        // check below.
        Thread.sleep(1_100)
        repeat(6) { pass(250); Thread.sleep(250) }
        assertTrue(!field.isPopupShowing)
    }
}
