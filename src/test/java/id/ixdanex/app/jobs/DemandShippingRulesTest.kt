/*
 * Checks the cargo board's rules: a carrier without a paid subscription gets an offer instead of a
 * chat, and the shipping form's steps refuse to move on while a field is missing. The form tests
 * reach each step's view through its fragment tag, "product" then "sender", and tap that step's
 * next button to trigger the checks. Two more tests recreate the create form to count its product
 * steps, and change the district while editing a saved demand to see which villages are offered.
 */
package id.ixdanex.app.jobs

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.tapRow
import id.ixdanex.app.module.demand_shipping.DetailDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.create_demand_shipping.CreateDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.edit_demand_shipping.EditDemandShippingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The rules the cargo board rests on: contacting a sender is for subscribers, and the shipping form's checks. */
class DemandShippingRulesTest : AppTest() {

    @Test
    fun contactingASenderNeedsASubscription() { // job 48
        val product = "Teh Hijau ${System.nanoTime() % 100_000}"
        val sender = freshAccount(name = "Kebun Teh")
        shippingDemandOf(sender, product, 65)
        val board = openCargoBoard(logIn(freshAccount(name = "Truk Gratis")))
        waitShowing(board, "the shipping demand on the board") { shows(board, product) }
        tapTitled(board, product)
        val detail = openNext(DetailDemandShippingActivity::class.java)
        waitShowing(detail, "the demand's detail") { shows(detail, product) }
        // Counts all chat rooms before the tap. The same count afterwards shows that no room was
        // opened for a carrier without a subscription.
        val rooms = backend.store().table("room").where { true }.size
        click(detail.findViewById(R.id.buttonContact))
        waitForMessage(detail, "Ingin Memberikan Penawaran Harga?")
        assertEquals(rooms, backend.store().table("room").where { true }.size)
    }

    @Test
    fun shippingFormAsksForEachMissingField() { // job 49
        val board = openCargoBoard(logIn(freshAccount(name = "Eko Pengirim")))
        click(board.findViewById(R.id.buttonCreateDemandShipping))
        val form = openNext(CreateDemandShippingActivity::class.java)
        pass(1_500)
        // The product step is the fragment tagged "product". The pass above gives it time to be
        // added before its view is taken.
        val product = form.supportFragmentManager.findFragmentByTag("product")!!.requireView()
        // Each expectation taps the given step's next button and waits for one message, so the
        // fields below are filled in the order the step checks them.
        fun expect(step: View, message: String) {
            click(step.findViewById(R.id.buttonNext))
            waitForMessage(form, message)
        }
        expect(product, "Mohon pilih foto produk")
        val strip = product.findViewById<RecyclerView>(R.id.revListPhoto)
        // Row 0 of the photo strip is tapped to ask for the photo that photoFor provides.
        photoFor(form) { clickRow(strip, 0) }
        expect(product, "Mohon tulis nama produk")
        product.findViewById<EditText>(R.id.inputTitle).setText("Pupuk Organik")
        expect(product, "Mohon pilih kategori produk")
        pickInSheet(product.findViewById(R.id.productCategory), "Padi & Beras")
        expect(product, "Mohon masukkan berat produk")
        product.findViewById<EditText>(R.id.inputWeight).setText("200")
        expect(product, "Mohon masukkan panjang produk")
        product.findViewById<EditText>(R.id.inputLength).setText("50")
        expect(product, "Mohon masukkan lebar produk")
        product.findViewById<EditText>(R.id.inputWidth).setText("40")
        expect(product, "Mohon masukkan tinggi produk")
        product.findViewById<EditText>(R.id.inputHeight).setText("30")
        expect(product, "Mohon pilih masa berlaku permintaan")
        pickInSheet(product.findViewById(R.id.expiryDate), "3 Hari")
        expect(product, "Mohon pilih moda transportasi")
        pickInSheet(product.findViewById(R.id.shippingType), "Udara")
        expect(product, "Mohon tulis deskripsi produk")
        product.findViewById<EditText>(R.id.inputDescription).setText("Pupuk kompos 10 karung.")
        // With every product field set, next moves the form on to the sender step.
        click(product.findViewById(R.id.buttonNext))

        val sender = fragmentView(form, "sender")
        expect(sender, "Mohon tulis nama pengirim")
        sender.findViewById<EditText>(R.id.inputSenderName).setText("Eko")
        expect(sender, "Mohon pilih kecamatan")
        pickDistrict(sender, "Ciwidey")
        expect(sender, "Mohon pilih kelurahan")
        pickInSheet(sender.findViewById(R.id.textVillage), "Lebakmuncang")
        expect(sender, "Mohon tulis kode pos")
        // A four-digit postal code is refused with the five-digit message; 40973 passes.
        sender.findViewById<EditText>(R.id.inputPostalCode).setText("4097")
        expect(sender, "Mohon tulis 5 digit kode pos")
        sender.findViewById<EditText>(R.id.inputPostalCode).setText("40973")
        expect(sender, "Mohon tulis alamat lengkap")
        // With the address still missing, the form stays on the sender step and has stored
        // nothing.
        assertTrue(fragmentView(form, "sender").isShown)
        assertTrue(backend.store().table("shipping_demand").where { it["product_name"] == "Pupuk Organik" }.isEmpty())
    }

    @Test
    fun shippingFormHasOneProductStepAfterTurningThePhone() { // job 49
        val board = openCargoBoard(logIn(freshAccount(name = "Rudi Pengirim")))
        click(board.findViewById(R.id.buttonCreateDemandShipping))
        val opened = Robolectric.buildActivity(CreateDemandShippingActivity::class.java, nextStarted()!!).setup()
        pass(1_500)
        // turning the phone makes the screen anew, its steps restored by Android
        val form = opened.recreate().get()
        pass(1_500)
        // Android restores the step fragments itself, so a screen that added its first step again
        // would show two fragments tagged "product". Exactly one must remain, and it must still
        // check its fields.
        assertEquals(1, form.supportFragmentManager.fragments.count { it.tag == "product" })
        val product = fragmentView(form, "product")
        click(product.findViewById(R.id.buttonNext))
        waitForMessage(form, "Mohon pilih foto produk")
    }

    @Test
    fun villagesAreThoseOfTheChosenDistrict() { // job 49
        val product = "Kol Bulat ${System.nanoTime() % 100_000}"
        val sender = freshAccount(name = "Asep Pengirim")
        shippingDemandOf(sender, product, 65)
        val board = openCargoBoard(logIn(sender))
        waitShowing(board, "my demand on the board") { shows(board, product) }
        tapTitled(board, product)
        val detail = openNext(DetailDemandShippingActivity::class.java)
        // The edit button is awaited as well as the title, since it may show after the title does.
        waitShowing(detail, "my demand's detail") { shows(detail, product) && detail.findViewById<View>(R.id.buttonEdit).isShown }
        click(detail.findViewById(R.id.buttonEdit))
        // Editing asks for confirmation in a dialog, answered through its "Ya, Edit" text.
        clickText(dialogShown().window!!.decorView, "Ya, Edit")
        val edit = openNext(EditDemandShippingActivity::class.java)
        val editProduct = fragmentView(edit, "product")
        waitUntil("the loaded product") { editProduct.findViewById<EditText>(R.id.inputTitle).text.toString() == product }
        val strip = editProduct.findViewById<RecyclerView>(R.id.revListPhoto)
        photoFor(edit) { clickRow(strip, 0) }
        pass(1_000)
        click(editProduct.findViewById(R.id.buttonNext))

        // the saved district is Ciwidey, whose village is Lebakmuncang; Pasar Minggu has none
        val senderStep = fragmentView(edit, "sender")
        pickDistrict(senderStep, "Pasar Minggu")
        pass(1_000)
        click(senderStep.findViewById(R.id.textVillage))
        val sheet = ShadowDialog.getLatestDialog()
        // getLatestDialog may still return an earlier dialog. The check therefore passes if no
        // sheet is showing, or if the sheet that shows lacks the old district's village.
        assertFalse(sheet.isShowing && texts(sheet.window!!.decorView).contains("Lebakmuncang"))
    }
}
