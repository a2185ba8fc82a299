/*
 * Exercises a top store's supplier screens: add, detail, edit, delete, and the address rows of the
 * create and edit forms. `openSuppliers` seeds the store and any suppliers through the API, then
 * opens the list in the app. Each test goes on from that list through `openNext` and `handBack`.
 * Results are checked in the backend's `supplier` table or in the state of the form's address
 * RecyclerView.
 */
package id.ixdanex.app.jobs

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.supplier.CreateSupplierActivity
import id.ixdanex.app.module.profile.supplier.DetailSupplierActivity
import id.ixdanex.app.module.profile.supplier.SupplierActivity
import id.ixdanex.app.module.profile.supplier.UpdateSupplierActivity
import id.ixdanex.app.newPhone
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 26: a top store's suppliers. */
class SellerSuppliersTest : AppTest() {

    /** A top store's owner, from the store page to the supplier list; returns it and the store. */
    private fun openSuppliers(vararg existing: String): Pair<SupplierActivity, id.ixdanex.app.Shop> {
        // The store must be a top store, the case the heading comment describes.
        val shop = shopWithProducts("Kios " + newUsername("Pemasok"), "Beras" to 15_000)
        makeTopStore(shop)
        for (name in existing) {
            // Each seeded supplier gets the contact "Bu Siti" and one address with postal code
            // 50211. The tests wait on exactly these values to know the detail or form has loaded.
            callApi("POST", "store/supplier/create", mapOf("name" to name, "pic" to "Bu Siti", "phone" to newPhone(),
                "email" to newUsername("pemasok") + "@contoh.example", "bank" to mapOf("bank_id" to 2, "number" to "900100", "account" to name),
                "address" to listOf(mapOf("name" to "Alamat Utama", "street" to "Jl. Gudang 3", "district_id" to "3374010", "postal_code" to "50211",
                    "lat" to -6.28, "lng" to 106.84))), sessionOf(shop.owner))
        }
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        // The supplier button is shown only after the page loads, so the click waits for it.
        waitUntil("the supplier button") { page.findViewById<View>(R.id.buttonSupplier).isShown }
        click(page.findViewById(R.id.buttonSupplier))
        val list = openNext(SupplierActivity::class.java)
        // With no existing names, `all` holds at once and the wait ends straight away.
        waitUntil("the suppliers") { existing.all { texts(list).contains(it) } }
        return list to shop
    }

    // Job 26: the seller adds a supplier (contact, checked phone, address with pin point, bank account); it is listed
    @Test
    fun sellerAddsASupplier() {
        val name = "UD " + newUsername("Tani")
        val (list, shop) = openSuppliers()
        click(list.findViewById(R.id.btnAddSupplier))
        val form = openNext(CreateSupplierActivity::class.java)
        form.findViewById<EditText>(R.id.inputName).setText(name)
        form.findViewById<EditText>(R.id.inputPIC).setText("Pak Slamet")
        form.findViewById<EditText>(R.id.inputPhone).setText(newPhone())
        // The rest of the form is filled only after the phone check passes.
        waitUntil("the phone check") { form.findViewById<View>(R.id.indicatorSuccessPhone).isShown }
        form.findViewById<EditText>(R.id.inputEmail).setText(newUsername("tani") + "@contoh.example")
        form.findViewById<EditText>(R.id.inputPassword).setText("rahasia123")

        // The form opens with one address row, the first child of the address list.
        val address = form.findViewById<RecyclerView>(R.id.revListAddress).getChildAt(0)
        click(address.findViewById(R.id.inputDistrict))
        val sheet = ShadowDialog.getLatestDialog()
        val search = sheet.findViewById<EditText>(R.id.search)
        search.setText("Mijen")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // District results read "Mijen, …", so the row is chosen by prefix.
        waitUntil("the districts found") { texts(sheet.window!!.decorView).any { it.startsWith("Mijen, ") } }
        tapRow(sheet.window!!.decorView, texts(sheet.window!!.decorView).first { it.startsWith("Mijen, ") })
        // The postal code is typed after the district, because picking a district empties that
        // field.
        address.findViewById<EditText>(R.id.inputPostalCode).setText("50211")
        address.findViewById<EditText>(R.id.inputAddressDetail).setText("Jl. Gudang Beras 7")
        click(address.findViewById(R.id.layoutPinPoint))
        // The pin point is picked for the address row whose pin-point layout was just clicked.
        pickPinPoint(form)

        click(form.findViewById(R.id.inputBank))
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Bank Mandiri")
        form.findViewById<EditText>(R.id.inputNumberAccount).setText("1300012345")
        form.findViewById<EditText>(R.id.inputOwnerAccount).setText("Slamet")
        click(form.findViewById(R.id.buttonSave))
        // The form finishes only after the save succeeds; the list is then refreshed through
        // `handBack`.
        waitUntil("the supplier to be saved") { form.isFinishing }
        handBack(form, list)
        waitUntil("the new supplier in the list") { texts(list).contains(name) }
        val saved = backend.store().table("supplier").first { it["name"] == name }!!
        assertEquals("Pak Slamet", saved["pic"])
        // The account number is searched in the row's whole string form, so it is found wherever
        // it is nested in the row.
        assertTrue(saved.toString().contains("1300012345"))
    }

    // Job 26: a supplier's detail; its contact changed (its own phone kept) and saved, then the supplier removed from the list
    @Test
    fun sellerEditsAndRemovesASupplier() {
        // Two suppliers are seeded so the deletion can be shown to remove only the edited one.
        val (list, _) = openSuppliers("CV Sumber Pangan", "UD Lumbung Desa")
        tapRow(list, "UD Lumbung Desa")
        val detail = openNext(DetailSupplierActivity::class.java)
        waitUntil("the supplier's detail") { texts(detail).contains("Bu Siti") }
        click(detail.findViewById(R.id.buttonEdit))
        val form = openNext(UpdateSupplierActivity::class.java)
        // The form must show the supplier's own name and have its existing phone checked before
        // the contact is changed.
        waitUntil("its own phone checked") {
            form.findViewById<EditText>(R.id.inputName).text.toString() == "UD Lumbung Desa" && form.findViewById<View>(R.id.indicatorSuccessPhone).isShown
        }
        form.findViewById<EditText>(R.id.inputPIC).setText("Pak Darto")
        click(form.findViewById(R.id.buttonSave))
        waitUntil("the supplier to be saved") { form.isFinishing }
        assertEquals("Pak Darto", backend.store().table("supplier").first { it["name"] == "UD Lumbung Desa" }!!["pic"])
        // Back on the detail, the new contact shows only once the detail has reloaded.
        handBack(form, detail)
        waitUntil("the new contact on the detail") { texts(detail).contains("Pak Darto") }
        click(detail.findViewById(R.id.btnDeleteSupplier))
        // The deletion is confirmed in the detail's dialog; the detail then finishes.
        click(detail.getDialog()!!.findViewById(R.id.buttonSend))
        waitUntil("the supplier to be removed") { detail.isFinishing }
        assertEquals(null, backend.store().table("supplier").first { it["name"] == "UD Lumbung Desa" })
        assertTrue(backend.store().table("supplier").first { it["name"] == "CV Sumber Pangan" } != null)
    }

    // Job 26: editing a supplier, another district for its address drops the old district's postal code
    @Test
    fun sellerMovesASupplierAddress() {
        val (list, _) = openSuppliers("UD Lumbung Desa")
        tapRow(list, "UD Lumbung Desa")
        val detail = openNext(DetailSupplierActivity::class.java)
        waitUntil("the supplier's detail") { texts(detail).contains("Bu Siti") }
        click(detail.findViewById(R.id.buttonEdit))
        val form = openNext(id.ixdanex.app.module.profile.supplier.UpdateSupplierActivity::class.java)
        val rows = form.findViewById<RecyclerView>(R.id.revListAddress)
        // Waits until the first address row holds the seeded postal code 50211, so the change
        // below is seen against loaded data.
        waitUntil("the address") { rows.childCount > 0 && rows.getChildAt(0).findViewById<EditText>(R.id.inputPostalCode).text.toString() == "50211" }
        val address = rows.getChildAt(0)
        click(address.findViewById(R.id.inputDistrict))
        val sheet = ShadowDialog.getLatestDialog()
        val search = sheet.findViewById<EditText>(R.id.search)
        search.setText("Ciwidey")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the districts found") { texts(sheet.window!!.decorView).any { it.startsWith("Ciwidey, ") } }
        tapRow(sheet.window!!.decorView, texts(sheet.window!!.decorView).first { it.startsWith("Ciwidey, ") })
        // The picked district reaches the row asynchronously, and only then is the emptied postal
        // code checked.
        waitUntil("the new district") { address.findViewById<android.widget.TextView>(R.id.inputDistrict).text.startsWith("Ciwidey, ") }
        assertEquals("", address.findViewById<EditText>(R.id.inputPostalCode).text.toString())
    }

    // Job 26: adding a supplier with branch addresses, one removed and another added; the district picked lands on the new one
    @Test
    fun sellerReplacesABranchAddress() {
        val (list, _) = openSuppliers()
        click(list.findViewById(R.id.btnAddSupplier))
        val form = openNext(CreateSupplierActivity::class.java)
        val rows = form.findViewById<RecyclerView>(R.id.revListAddress)
        // Rows are fetched by adapter position rather than by child index, so a deleted row shifts
        // the later ones. The `!!` throws if that position is not laid out.
        fun row(position: Int) = rows.findViewHolderForAdapterPosition(position)!!.itemView
        // Two adds on the first row give three addresses.
        click(row(0).findViewById(R.id.btnAddAddress))
        click(row(0).findViewById(R.id.btnAddAddress))
        // Waits until three items exist and the third row is laid out.
        waitUntil("three addresses") { rows.adapter!!.itemCount == 3 && rows.findViewHolderForAdapterPosition(2) != null }
        // Deleting the middle row leaves two rows, and the third becomes position 1.
        click(row(1).findViewById(R.id.delete))
        // One more add brings the count back to three, and the new row lands at position 2.
        click(row(0).findViewById(R.id.btnAddAddress))
        waitUntil("three addresses again") { rows.adapter!!.itemCount == 3 && rows.findViewHolderForAdapterPosition(2) != null }
        val added = row(2)
        click(added.findViewById(R.id.inputDistrict))
        val sheet = ShadowDialog.getLatestDialog()
        val search = sheet.findViewById<EditText>(R.id.search)
        search.setText("Mijen")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the districts found") { texts(sheet.window!!.decorView).any { it.startsWith("Mijen, ") } }
        tapRow(sheet.window!!.decorView, texts(sheet.window!!.decorView).first { it.startsWith("Mijen, ") })
        waitUntil("the district on the new address") { added.findViewById<android.widget.TextView>(R.id.inputDistrict).text.startsWith("Mijen, ") }
        // The row at position 1 is the former third row; its empty district shows that the pick
        // went only to the new row.
        assertEquals("", row(1).findViewById<android.widget.TextView>(R.id.inputDistrict).text.toString())
    }

    // Job 26: editing a supplier, a branch address added to it carries its label
    @Test
    fun sellerAddsABranchAddressToASupplier() {
        val (list, _) = openSuppliers("UD Tani Makmur")
        tapRow(list, "UD Tani Makmur")
        val detail = openNext(DetailSupplierActivity::class.java)
        waitUntil("the supplier's detail") { texts(detail).contains("Bu Siti") }
        click(detail.findViewById(R.id.buttonEdit))
        val form = openNext(UpdateSupplierActivity::class.java)
        val rows = form.findViewById<RecyclerView>(R.id.revListAddress)
        waitUntil("the address") { rows.childCount > 0 && rows.getChildAt(0).findViewById<EditText>(R.id.inputPostalCode).text.toString() == "50211" }
        // The first row's add button appends a branch address after the seeded address.
        click(rows.getChildAt(0).findViewById(R.id.btnAddAddress))
        waitUntil("the new address") { rows.findViewHolderForAdapterPosition(1) != null }
        // The first branch is labelled "Alamat Cabang Ke-1".
        assertEquals("Alamat Cabang Ke-1", rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.inputLabel).text.toString())
    }
}
