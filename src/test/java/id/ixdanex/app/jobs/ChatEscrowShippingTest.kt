/*
 * Tests the escrow shipping flow: a view intent for the logistic link goes to DeeplinkActivity,
 * which leads to the history of requests, and its submit button opens the request form. The first
 * test seeds an earlier request through the API, fills and sends the form, then checks the stored
 * row, the history list and the detail page. The second taps submit on a form filled one part at a
 * time and expects one message for each missing part, in a fixed order. fillRoute, shared by both,
 * picks both ends from bottom sheets and types each street.
 */
package id.ixdanex.app.jobs

import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.logistic.DetailHistoryEscrowShippingActivity
import id.ixdanex.app.module.logistic.EscrowShippingFormActivity
import id.ixdanex.app.module.logistic.HistoryEscrowShippingActivity
import id.ixdanex.app.module.main.DeeplinkActivity
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 45: requesting escrow shipping and following its history. */
class ChatEscrowShippingTest : AppTest() {

    /** The signed-in user taps the shipping link: the history of their escrow shipping requests. */
    private fun openHistoryByLink(): HistoryEscrowShippingActivity {
        // The link is handled by DeeplinkActivity, which is expected to start the history screen
        // awaited on the next line.
        open(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://agrohub.example/logistic")))
        return openNext(HistoryEscrowShippingActivity::class.java)
    }

    private fun fillRoute(form: EscrowShippingFormActivity) {
        // Both ends are picked in the same order, province down to village, before the street is
        // typed; the detail page later joins them in reverse, street first.
        pickInSheet(form.findViewById(R.id.layoutOriginProvince), "Jawa Barat")
        pickInSheet(form.findViewById(R.id.layoutOriginRegency), "Kota Bandung")
        pickInSheet(form.findViewById(R.id.layoutOriginDistrict), "Bandung Kulon")
        pickInSheet(form.findViewById(R.id.layoutOriginVillage), "Caringin")
        type(form, R.id.inputOriginAddress, "Jl. Caringin No. 12")
        pickInSheet(form.findViewById(R.id.layoutDestinationProvince), "Jawa Timur")
        pickInSheet(form.findViewById(R.id.layoutDestinationRegency), "Kabupaten Malang")
        pickInSheet(form.findViewById(R.id.layoutDestinationDistrict), "Dau")
        pickInSheet(form.findViewById(R.id.layoutDestinationVillage), "Mulyoagung")
        type(form, R.id.inputDestinationAddress, "Gudang Mulyoagung Blok B")
    }

    // Job 45: from the shipping link, a request filled in the form is kept by the server, listed in the history with the earlier one, and its detail shown
    @Test
    fun requestShippingAndSeeHistory() {
        val sender = freshAccount(name = "Vina Anggraeni")
        // The earlier request is made through the API so the history has an entry to list before
        // the form is used.
        callApi("POST", "escrow/shipping/create", mapOf("product_name" to "Beras premium", "weight" to 500, "quantity" to 10,
            "regency_id" to "3374", "district_id" to "3374010", "origin" to "Gudang Mijen", "d_regency_id" to "3578", "d_district_id" to "3578010",
            "destination" to "Pasar Karang Pilang", "is_insurance" to 0, "email" to "vina@example.org", "shipping_packet_id" to listOf(65)), sessionOf(sender))
        // The offer for it has been sent (as only the backend's owner may): a request still waiting for its offer holds back a new one.
        backend.store().table("escrow_shipping").where { it["product_name"] == "Beras premium" }.single()["status_id"] = 1
        logIn(sender)

        val history = openHistoryByLink()
        waitUntil("the earlier request") { screenTexts(history).contains("Beras premium") }
        click(history.findViewById(R.id.layoutButtonSubmit))
        val form = openNext(EscrowShippingFormActivity::class.java)
        type(form, R.id.inputProduct, "Jagung pipil kering")
        type(form, R.id.inputWeight, "1200")
        type(form, R.id.inputQuantity, "40")
        fillRoute(form)
        // The insurance choice is set on the box directly instead of through a tap.
        form.findViewById<CheckBox>(R.id.checkBoxInsuranceYes).isChecked = true
        waitUntil("the transport modes") { screenTexts(form).containsAll(listOf("Darat", "Laut", "Udara")) }
        clickText(form.window.decorView, "Darat")
        type(form, R.id.inputLength, "200")
        type(form, R.id.inputWidth, "100")
        type(form, R.id.inputHeight, "100")
        type(form, R.id.inputEmail, "vina@example.org")
        pass(1_000)
        click(form.findViewById(R.id.buttonSubmit))
        // The wait ends when the activity starts finishing, not on any message.
        waitUntil("the request to be sent") { form.isFinishing }
        // The form's result goes back to the history screen, which must then list the new request
        // next to the earlier one, as the wait below checks.
        handBack(form, history)

        val kept = backend.store().table("escrow_shipping").where { it["product_name"] == "Jagung pipil kering" }.single()
        assertEquals(sender.id, (kept["user_id"] as Number).toLong())
        // The route is checked through the ids the form sent for the picked regency and village,
        // and the weight as the number typed.
        assertEquals("3273", kept["regency_id"].toString())
        assertEquals("3507010001", kept["d_village_id"].toString())
        assertEquals(1200L, (kept["weight"] as Number).toLong())

        waitUntil("both requests in the history") { screenTexts(history).containsAll(listOf("Jagung pipil kering", "Beras premium")) }
        clickText(history.window.decorView, "Jagung pipil kering")
        val detail = openNext(DetailHistoryEscrowShippingActivity::class.java)
        val shown = screenTexts(detail)
        // The detail joins each address as street, village, district, regency, province, for
        // example Jl. Caringin No. 12, Caringin, Bandung Kulon, Kota Bandung, Jawa Barat;
        // insurance shows as Ya and the mode as Darat.
        assertTrue(shown.toString(), shown.containsAll(listOf("Jagung pipil kering", "Menunggu Penawaran", "Ya", "Darat", "vina@example.org",
            "Jl. Caringin No. 12, Caringin, Bandung Kulon, Kota Bandung, Jawa Barat",
            "Gudang Mulyoagung Blok B, Mulyoagung, Dau, Kabupaten Malang, Jawa Timur")))
    }

    // Job 45: the shipping form asks for each part in turn before anything is sent
    @Test
    fun shippingFormChecks() {
        forgetSnackbars()
        logIn(freshAccount(name = "Wahyu Hidayat"))
        val history = openHistoryByLink()
        click(history.findViewById(R.id.layoutButtonSubmit))
        val form = openNext(EscrowShippingFormActivity::class.java)

        // Each step taps submit and waits for the message about the first part still missing, so
        // the calls below also fix the order of the form's checks.
        fun expect(message: String) {
            click(form.findViewById(R.id.buttonSubmit))
            waitUntil("the message \"$message\"") { screenTexts(form).contains(message) }
        }
        expect("Masukkan nama produk yang akan dikirim")
        type(form, R.id.inputProduct, "Kopi robusta")
        expect("Masukkan berat produk")
        type(form, R.id.inputWeight, "300")
        expect("Masukkan jumlah produk")
        type(form, R.id.inputQuantity, "6")
        expect("Pilih provinsi asal pengiriman")
        fillRoute(form)
        expect("Pilih tipe asuransi pengiriman")
        form.findViewById<CheckBox>(R.id.checkBoxInsuranceNo).isChecked = true
        waitUntil("the transport modes") { screenTexts(form).contains("Laut") }
        expect("Pilih tipe moda transportasi")
        clickText(form.window.decorView, "Laut")
        // Typing only the length still leaves the form asking for the width; the height is typed
        // before the next check and gets no message of its own here.
        expect("Masukkan kubikasi produk")
        type(form, R.id.inputLength, "100")
        expect("Masukkan lebar produk")
        type(form, R.id.inputWidth, "80")
        type(form, R.id.inputHeight, "60")
        expect("Masukkan alamat email")
        type(form, R.id.inputEmail, "bukan-email")
        click(form.findViewById(R.id.buttonSubmit))
        // Both checks run right after the tap with no wait: the form must not be finishing and no
        // row for this product may be on the server.
        assertTrue(!form.isFinishing)
        assertTrue(backend.store().table("escrow_shipping").where { it["product_name"] == "Kopi robusta" }.isEmpty())
    }
}
