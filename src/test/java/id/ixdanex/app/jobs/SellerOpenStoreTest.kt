/*
 * Drives the store-opening form from a fresh account's Account tab. The form checks the name,
 * phone and e-mail with the server as they are typed, and the tests wait for each field's success
 * or failed indicator before going on. The full journey picks a district from a searchable dialog,
 * sets a pin point and a cropped photo, then checks the store row that the backend saved. The
 * other test shows that a name already taken is refused on save.
 */
package id.ixdanex.app.jobs

import android.view.View
import android.widget.EditText
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.module.profile.store.CreateStorePhotoActivity
import id.ixdanex.app.newPhone
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 22: opening a store. */
class SellerOpenStoreTest : AppTest() {

    /** A fresh user's Account tab → "Buka Kios": the store form. */
    private fun openForm(): CreateStoreActivity {
        // A fresh account has no store, so its Account tab offers the create-store row.
        val home = launchSignedIn(freshAccount())
        click(accountTab(home).findViewById(R.id.layoutCreateStoreAccount))
        return openNext(CreateStoreActivity::class.java)
    }

    /**
     * isShown is true only when the view and all of its ancestors are visible.
     */
    private fun shown(screen: android.app.Activity, id: Int) = screen.findViewById<View>(id).isShown

    // Job 22: name, phone and e-mail checked by the server, district, address and pin point, a photo: the store is opened
    @Test
    fun userOpensAStore() {
        val name = "Kios " + newUsername("Baru")
        val phone = newPhone()
        val form = openForm()
        form.findViewById<EditText>(R.id.inputName).setText(name)
        // Each field is checked before the next one is typed, so the indicators answer one field
        // at a time.
        waitUntil("the name check") { shown(form, R.id.indicatorSuccessName) }
        form.findViewById<EditText>(R.id.inputPhone).setText(phone)
        waitUntil("the phone check") { shown(form, R.id.indicatorSuccessPhone) }
        form.findViewById<EditText>(R.id.inputEmail).setText(newUsername("kios") + "@contoh.example")
        waitUntil("the e-mail check") { shown(form, R.id.indicatorSuccessEmail) }
        form.findViewById<EditText>(R.id.inputDescription).setText("Beras dan palawija dari Mijen")

        click(form.findViewById(R.id.inputDistrict))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.search).setText("Mijen")
        // The district rows come from a search, so a row is picked only once some text begins with
        // "Mijen, ".
        waitUntil("the districts found") { texts(sheet.window!!.decorView).any { it.startsWith("Mijen, ") } }
        tapRow(sheet.window!!.decorView, texts(sheet.window!!.decorView).first { it.startsWith("Mijen, ") })
        form.findViewById<EditText>(R.id.inputPostalCode).setText("50211")
        form.findViewById<EditText>(R.id.inputAddress).setText("Jl. Raya Mijen 12")
        click(form.findViewById(R.id.inputDetailPinPoint))
        // pickPinPoint must come after this click, because it takes over the map screen that the
        // click opened.
        pickPinPoint(form)
        click(form.findViewById(R.id.buttonSave))

        val photo = openNext(CreateStorePhotoActivity::class.java)
        takeCroppedPhoto(photo) { click(photo.findViewById(R.id.buttonAddPhoto)) }
        // The done button is enabled only after the cropped photo has come back.
        waitUntil("the photo") { photo.findViewById<View>(R.id.buttonDone).isEnabled }
        click(photo.findViewById(R.id.buttonDone))
        // Reaching the shipping choice is taken as the sign that the store was created.
        openNext(ChooseShippingActivity::class.java)

        // The row is found by its name; the !! fails the test if no store with that name was
        // saved.
        val store = backend.store().table("store").first { it["name"] == name }!!
        assertEquals("Beras dan palawija dari Mijen", store["description"])
    }

    // Job 22: a store name that another store holds is refused by the server's check
    @Test
    fun aTakenNameIsRefused() {
        val taken = "Kios " + newUsername("Ada")
        // Another store takes the name first, so the server's check fails.
        shopWithProducts(taken)
        val form = openForm()
        form.findViewById<EditText>(R.id.inputName).setText(taken)
        waitUntil("the name check") { shown(form, R.id.indicatorFailedName) }
        form.findViewById<EditText>(R.id.inputPhone).setText(newPhone())
        // The phone still has to pass its check, so that only the name is refused on save.
        waitUntil("the phone check") { shown(form, R.id.indicatorSuccessPhone) }
        click(form.findViewById(R.id.buttonSave))
        waitForMessage(form, "Nama toko sudah digunakan")
    }
}
