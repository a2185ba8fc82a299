/*
 * Drives the invoice screens end to end, with some data set up through callApi and results checked
 * in backend's store. startInvoice logs in, passes the onboarding screen and returns both the
 * invoice list and the new-invoice form, so a test can come back to the list later. addCustomer
 * and addBankAccount fill a picker's add form, confirm the save dialog and hand the form's result
 * back to that picker. Both tests create the seller's company through the API before the app logs
 * in. createAndSendInvoice then fills the company, customer, bank account, date and one product,
 * saves, and compares the list, the stored rows and the row actions.
 */
package id.ixdanex.app.jobs

import android.app.DatePickerDialog
import android.app.Instrumentation
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import id.ixdanex.app.Account
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.tapRow
import id.ixdanex.app.module.invoice.CreateUpdateInvoiceActivity
import id.ixdanex.app.module.invoice.CreateUpdateInvoiceProductActivity
import id.ixdanex.app.module.invoice.InvoiceListActivity
import id.ixdanex.app.module.invoice.InvoicePreviewWebviewActivity
import id.ixdanex.app.module.invoice.InvoiceSettingActivity
import id.ixdanex.app.module.invoice.OnboardingInvoiceActivity
import id.ixdanex.app.module.invoice.bank_account.CreateUpdateInvoiceBankAccountActivity
import id.ixdanex.app.module.invoice.bank_account.InvoiceBankAccountActivity
import id.ixdanex.app.module.invoice.customer.CreateUpdateInvoiceCustomerActivity
import id.ixdanex.app.module.invoice.customer.InvoiceCustomerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Invoices, a premium feature reached from the Business hub's menu. */
class ServicesInvoiceTest : ServicesScreens() {

    /** From the hub's Invoice entry (past its introduction) to the invoice list and the new invoice it opens. */
    private fun startInvoice(account: Account): Pair<InvoiceListActivity, CreateUpdateInvoiceActivity> {
        val home = logIn(account)
        val intro = openMenu(home, "invoice") as OnboardingInvoiceActivity
        click(intro.binding.buttonCreate)
        val list = openNext(InvoiceListActivity::class.java)
        return list to openNext(CreateUpdateInvoiceActivity::class.java)
    }

    /**
     * Taps a button, found by its text, in the most recently shown dialog; when no dialog was
     * shown, the test fails with a message instead of a null error.
     */
    private fun tapDialogButton(text: String) {
        val dialog = ShadowDialog.getLatestDialog() ?: throw AssertionError("no dialog shown")
        tapRowOrText(dialog.window!!.decorView, text)
    }

    /**
     * Finds the view showing the text and climbs its parents to the nearest clickable one, because
     * the text is often a label inside a clickable row; if no ancestor is clickable, the !! on
     * click fails the test.
     */
    private fun tapRowOrText(root: android.view.View, text: String) {
        var view: android.view.View? = id.ixdanex.app.findText(root, text) ?: throw AssertionError("no \"$text\"; shown: ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? android.view.View
        click(view!!)
    }

    /** The bank account picker's add: a new account (bank, number, owner) through its form, listed once saved. */
    private fun addBankAccount(picker: InvoiceBankAccountActivity) {
        // The add button is shown only once the picker's list has loaded, so it is tapped after
        // that.
        waitUntil("the bank accounts") { picker.binding.btnAdd.isShown }
        click(picker.binding.btnAdd)
        val form = openNext(CreateUpdateInvoiceBankAccountActivity::class.java)
        waitForTexts(form, "Tambah Nomor Rekening")
        // Waits until no dialog is showing, so that after the tap below the latest dialog is the
        // bank list this field opens, not a dialog shown while the form loaded.
        waitUntil("the banks") { ShadowDialog.getLatestDialog()?.isShowing != true }
        click(form.binding.inputBank)
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Bank Central Asia")
        form.binding.inputAccountNumber.setText("1234567890")
        form.binding.inputName.setText("Penjual Faktur")
        click(form.binding.buttonSave)
        // Saving asks for confirmation first, and the account is stored only after this button is
        // tapped.
        tapDialogButton("Ya, Tambah")
        // The form finishes once the save succeeds; handResult then delivers the form's result to
        // the picker that started it.
        waitUntil("the account to be saved") { form.isFinishing }
        handResult(form, picker)
    }

    /**
     * The customer picker's add, shown while the seller has no customers (the list says so): a new customer
     * through its form, her district and village chosen through their fields, as the form then shows them.
     */
    private fun addCustomer(picker: InvoiceCustomerActivity) {
        // The picker's no-data text must show first, which also confirms that the seller starts
        // with no customers.
        waitForTexts(picker, picker.getString(R.string.text_data_not_found))
        click(picker.binding.btnAdd)
        val form = openNext(CreateUpdateInvoiceCustomerActivity::class.java)
        waitForTexts(form, "Tambah Pelanggan")
        form.binding.inputName.setText("Toko Sembako Makmur")
        form.binding.inputEmail.setText("makmur@toko.example")
        form.binding.inputPhone.setText("081299990000")
        // Both area fields start empty and show only their hints.
        assertEquals(listOf("Pilih Kecamatan", "Pilih Kelurahan"), listOf(form.binding.inputDistrict, form.binding.inputVillage).map { it.hint.toString() })
        click(form.binding.inputDistrict)
        val search = ShadowDialog.getLatestDialog()
        search.findViewById<EditText>(R.id.search).setText("Jagakarsa")
        // Search results arrive asynchronously. The chosen row's full text is read from the list,
        // so the form can later be checked for exactly that text.
        waitUntil("the districts found") { texts(search.window!!.decorView).any { it.startsWith("Jagakarsa, ") } }
        val district = texts(search.window!!.decorView).first { it.startsWith("Jagakarsa, ") }
        tapRow(search.window!!.decorView, district)
        waitForTexts(form, district)
        // The field's villages come once the district is chosen; until then a tap opens nothing.
        waitUntil("the villages") {
            click(form.binding.inputVillage)
            ShadowDialog.getLatestDialog().let { it !== search && it.isShowing }
        }
        // Picks the village from the newly opened list; the form must then show both the district
        // and the village texts.
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Srengseng Sawah")
        waitForTexts(form, district, "Srengseng Sawah")
        form.binding.inputPostalCode.setText("12640")
        click(form.binding.buttonSave)
        tapDialogButton("Ya, Tambah")
        waitUntil("the customer to be saved") { form.isFinishing }
        handResult(form, picker)
    }

    @Test
    fun companyWithoutVillageListsItsAddress() { // job 56
        // The company is created through the API with a district and a postal code but no village,
        // and that session is logged out before the app logs in on its own.
        val seller = freshAccount(name = "Penjual Faktur")
        premiumPaid(seller)
        val session = sessionFor(seller)
        callApi("POST", "invoice/company/create", mapOf("name" to "CV Tani Jaya", "email" to "cv@tani.example", "phone" to "0241234567",
            "address" to "Jl. Pemuda 10", "district_id" to "3374010", "postal_code" to "50211"), session)
        callApi("PUT", "user/logout", null, session)

        val (_, form) = startInvoice(seller)
        click(form.binding.inputCompany)
        // openNext gets only a wait here, because the picker's class is not named; it returns
        // whichever screen the field starts.
        val choose = openNext(10_000)
        waitForTexts(choose, "CV Tani Jaya")
        // The company has a district but no village: its address starts with the district.
        val address = rowShowing(choose.window.decorView, "CV Tani Jaya").findViewById<TextView>(R.id.address).text.toString()
        assertEquals("Mijen, Kota Semarang", address)
    }

    @Test
    fun createAndSendInvoice() { // job 56
        val seller = freshAccount(name = "Penjual Faktur")
        premiumPaid(seller)
        val session = sessionFor(seller)
        callApi("POST", "invoice/company/create", mapOf("name" to "CV Tani Jaya", "email" to "cv@tani.example", "phone" to "0241234567",
            "address" to "Jl. Pemuda 10", "district_id" to "3374010", "postal_code" to "50211"), session)
        callApi("PUT", "user/logout", null, session)

        // The list is kept so it can be resumed and checked after the form closes.
        val (list, form) = startInvoice(seller)
        // Company, customer and bank account, each picked from its own list; the customer and the account are new.
        for ((field, wanted) in listOf(R.id.inputCompany to "CV Tani Jaya", R.id.inputCustomer to "Toko Sembako Makmur",
                R.id.inputBankAccount to "1234567890")) {
            click(form.findViewById(field))
            val choose = openNext(10_000)
            // The customer and bank account pickers start empty, so their add flows run first and
            // leave the new entry listed. The company already exists through the API and is listed
            // without that step.
            if (choose is InvoiceCustomerActivity) addCustomer(choose)
            if (choose is InvoiceBankAccountActivity) addBankAccount(choose)
            waitForTexts(choose, wanted)
            click(rowShowing(choose.window.decorView, wanted))
            // Each picker's save returns the picked row to the invoice form through handResult.
            click(choose.findViewById(R.id.buttonSave))
            handResult(choose, form)
        }
        form.binding.inputNumberInvoice.setText("INV-TANI-001")
        click(form.binding.inputCreateInvoice)
        // Accepts the date picker's preset date.
        click((ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        click(form.binding.buttonNext)

        click(form.binding.buttonAddProduct)
        val product = openNext(CreateUpdateInvoiceProductActivity::class.java)
        product.binding.inputProduct.setText("Beras Premium")
        product.binding.inputQuantity.setText("20")
        product.binding.inputUnit.setText("kg")
        product.binding.inputPrice.setText("13000")
        pass(200)
        click(product.binding.buttonSave)
        // The product form's result goes back to the invoice form, which must then list the
        // product by name.
        handResult(product, form)
        waitForTexts(form, "Beras Premium")
        click(form.binding.buttonSave)
        tapDialogButton("Ya, Simpan")
        waitUntil("the invoice to be saved") { form.isFinishing }
        // The district the seller chose is the one the stand-in keeps for her customer.
        val customer = backend.store().table("invoice_customer").where { (it["user_id"] as Number).toLong() == seller.id }.single()
        // The ids are compared as strings, so the check holds whether the store keeps them as
        // numbers or as text.
        assertEquals(listOf("3171010", "3171010002"), listOf(customer["district_id"], customer["village_id"]).map { it.toString() })
        // Meanwhile the seller keeps a draft for the same customer, from another session.
        val later = sessionFor(seller)
        // The draft is made through a separate API session while the app's list stays open, and
        // that session is logged out again.
        callApi("POST", "invoice/create", mapOf("invoice_number" to "INV-TANI-002", "user_customer_id" to customer["id"], "is_draft" to 1), later)
        callApi("PUT", "user/logout", null, later)

        // Calls onResume on the list directly, as returning to it would, so the list can show both
        // the invoice made in the app and the draft.
        Instrumentation().callActivityOnResume(list)
        waitForTexts(list, "INV-TANI-001", "Toko Sembako Makmur", "INV-TANI-002")
        val saved = backend.store().table("invoice").where { it["invoice_number"] == "INV-TANI-001" && (it["user_id"] as Number).toLong() == seller.id }.single()
        // 20 kg at 13000 gives 260000. The stored value may carry a decimal part, which
        // substringBefore('.') drops, so 260000.00 also reads 260000.
        assertEquals("260000", saved["sub_total"].toString().substringBefore('.'))
        // The sent invoice shows as saved and its "Detail Invoice" is its preview page; the draft's "Ubah Invoice" is its form.
        val root = list.window.decorView
        assertEquals(listOf("Tersimpan", "Draft"), listOf("INV-TANI-001", "INV-TANI-002").map { rowShowing(root, it).findViewById<TextView>(R.id.status).text.toString() })
        // Each row's action button opens a dialog of choices, and tapDialogButton picks one by its
        // text.
        tapInRow(root, "INV-TANI-001", R.id.btnAction)
        tapDialogButton("Detail Invoice")
        // The preview screen is checked only through the url extra it was started with, which must
        // end with the saved invoice's slug.
        assertTrue(openNext(InvoicePreviewWebviewActivity::class.java).intent.getStringExtra("url")!!.endsWith("/invoice/preview/${saved["slug"]}"))
        tapInRow(root, "INV-TANI-002", R.id.btnAction)
        tapDialogButton("Ubah Invoice")
        // The draft opens in the same form class as a new invoice, now titled for editing and
        // filled with its number, its customer's name and that customer's address line.
        waitForTexts(openNext(CreateUpdateInvoiceActivity::class.java), "Ubah Invoice", "INV-TANI-002", "Toko Sembako Makmur", "Jagakarsa, 12640")
    }
}
