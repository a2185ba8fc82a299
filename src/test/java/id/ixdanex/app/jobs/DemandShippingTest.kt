/*
 * Walks the cargo board as a carrier and as a sender. The first test seeds two shipping demands
 * with packet ids 65 and 66, filters the full listing by the "Laut" mode, and opens the remaining
 * demand's detail. It then contacts the sender and checks that both accounts are among the chat's
 * members. The second test posts a demand through the three form steps (product, sender, receiver)
 * and checks the stored row. It then edits the title and follows the change back through the
 * detail, the board and the sender's own list.
 */
package id.ixdanex.app.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.tapRow
import id.ixdanex.app.module.demand_shipping.DemandShippingActivity
import id.ixdanex.app.module.demand_shipping.DemandShippingListingActivity
import id.ixdanex.app.module.demand_shipping.DetailDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.MyDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.create_demand_shipping.CreateDemandShippingActivity
import id.ixdanex.app.module.demand_shipping.edit_demand_shipping.EditDemandShippingActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The cargo board: shipping demands found by transport mode and contacted, and a sender's own demands posted and edited. */
class DemandShippingTest : AppTest() {

    @Test
    fun findShippingDemandsAndContactOne() { // job 48
        val suffix = System.nanoTime() % 100_000
        val sender = freshAccount(name = "Tani Ciwidey")
        shippingDemandOf(sender, "Kentang Granola $suffix", 65)
        shippingDemandOf(sender, "Kopi Arabika $suffix", 66)
        val carrier = freshAccount(name = "Angkut Jaya")
        // Contacting a sender needs a subscription, so the carrier is given a paid one before
        // logging in.
        paidSubscription(carrier)

        val board = openCargoBoard(logIn(carrier))
        // Both new demands must appear on the board before the listing is opened.
        waitShowing(board, "the newest shipping demands") { shows(board, "Kentang Granola $suffix") && shows(board, "Kopi Arabika $suffix") }
        tapRow(board, "Daftar Permintaan Pengiriman")
        val listing = openNext(DemandShippingListingActivity::class.java)
        waitShowing(listing, "all shipping demands") { shows(listing, "Kentang Granola $suffix") && shows(listing, "Kopi Arabika $suffix") }
        // The filter row is a RecyclerView that binds only the rows in view, so "Laut" is scrolled
        // to before it is tapped.
        scrollToRow(listing.findViewById(R.id.revListFilter), "Laut")
        tapRow(listing, "Laut")
        // After the filter, Kopi must show and Kentang must not. Both are checked in one
        // condition, so the wait ends only when the list has been replaced.
        waitShowing(listing, "only the sea shipments") { shows(listing, "Kopi Arabika $suffix") && !shows(listing, "Kentang Granola $suffix") }

        tapTitled(listing, "Kopi Arabika $suffix")
        val detail = openNext(DetailDemandShippingActivity::class.java)
        waitShowing(detail, "the demand's detail") { shows(detail, "Kopi Arabika $suffix") }
        val shown = texts(detail).joinToString("\n")
        // The detail texts are joined into one string, so the assertion message shows all of them
        // when a place or the mode is missing.
        assertTrue(shown, shown.contains("Ciwidey"))
        assertTrue(shown, shown.contains("Jagakarsa"))
        assertTrue(shown, shown.contains("Laut"))

        click(detail.findViewById(R.id.buttonContact))
        val chat = openNext(DetailChatSocialGroupRevActivity::class.java)
        // The chat screen receives the room id as an extra; -1 is the default when the extra is
        // absent.
        val room = chat.intent.getLongExtra("id_chat", -1)
        // Other members of the room are filtered out, so the set is equal only when both the
        // carrier and the sender are in it.
        assertEquals(setOf(carrier.id, sender.id), membersOf(room).filter { it == carrier.id || it == sender.id }.toSet())
    }

    @Test
    fun postAndEditMyShippingDemand() { // job 49
        val suffix = System.nanoTime() % 100_000
        val sender = freshAccount(name = "Dewi Pengirim")
        val board = openCargoBoard(logIn(sender))
        click(board.findViewById(R.id.buttonCreateDemandShipping))
        val form = openNext(CreateDemandShippingActivity::class.java)

        val product = form.supportFragmentManager.findFragmentByTag("product")!!.requireView()
        product.findViewById<EditText>(R.id.inputTitle).setText("Jagung Pipil $suffix")
        pickInSheet(product.findViewById(R.id.productCategory), "Padi & Beras")
        product.findViewById<EditText>(R.id.inputWeight).setText("750")
        pickInSheet(product.findViewById(R.id.textUnitWeight), "Kilogram")
        product.findViewById<EditText>(R.id.inputLength).setText("120")
        product.findViewById<EditText>(R.id.inputWidth).setText("80")
        pickInSheet(product.findViewById(R.id.expiryDate), "7 Hari")
        pickInSheet(product.findViewById(R.id.shippingType), "Darat")
        product.findViewById<EditText>(R.id.inputDescription).setText("Jagung pipil kering 30 karung.")
        val strip = product.findViewById<RecyclerView>(R.id.revListPhoto)
        photoFor(form) { clickRow(strip, 0) }
        // The wait is for a count of 2 after one photo, since the strip counts one more row than
        // there are photos.
        waitUntil("the photo in the strip") { strip.adapter!!.itemCount == 2 }
        pass(1_000)
        // the height typed last: once typing pauses, the form counts as complete and its button turns primary
        product.findViewById<EditText>(R.id.inputHeight).setText("100")
        // Sleeps 900 ms of real time so the pause in typing elapses, then passes 1000 ms so the
        // form can react before the button's background is read.
        Thread.sleep(900)
        pass(1_000)
        // Robolectric's shadow records the resource a drawable was created from, so the button's
        // background can be compared with the primary one.
        assertEquals(R.drawable.rounded_bg_8dp_primary, org.robolectric.Shadows.shadowOf(product.findViewById<View>(R.id.buttonNext).background).createdFromResId)
        click(product.findViewById(R.id.buttonNext))

        val senderStep = fragmentView(form, "sender")
        senderStep.findViewById<EditText>(R.id.inputSenderName).setText("Dewi")
        pickDistrict(senderStep, "Ciwidey")
        pickInSheet(senderStep.findViewById(R.id.textVillage), "Lebakmuncang")
        senderStep.findViewById<EditText>(R.id.inputPostalCode).setText("40973")
        senderStep.findViewById<EditText>(R.id.inputAddress).setText("Jl. Raya Ciwidey 10")
        click(senderStep.findViewById(R.id.buttonNext))

        val receiverStep = fragmentView(form, "receiver")
        receiverStep.findViewById<EditText>(R.id.inputReceiverName).setText("Gudang Jagakarsa")
        pickDistrict(receiverStep, "Jagakarsa")
        pickInSheet(receiverStep.findViewById(R.id.textVillage), "Cipedak")
        receiverStep.findViewById<EditText>(R.id.inputPostalCode).setText("12630")
        receiverStep.findViewById<EditText>(R.id.inputAddress).setText("Jl. Moh. Kahfi 2")
        click(receiverStep.findViewById(R.id.buttonNext))
        // Sending asks for confirmation; "Ya, Sudah benar" confirms it, and the form closes after
        // the save.
        clickText(dialogShown().window!!.decorView, "Ya, Sudah benar")
        waitUntil("the form to close") { form.isFinishing }
        handBack(form, board)
        val saved = backend.store().table("shipping_demand").where { it["product_name"] == "Jagung Pipil $suffix" }.single()
        assertEquals(sender.id, (saved["user_id"] as Number).toLong())
        // The ids go through toString and the packet list through Number. The checks therefore do
        // not depend on whether the store keeps integers as Int or Long.
        assertEquals("3171010001", saved["d_village_id"].toString())
        assertEquals(listOf(65L), (saved["shipping_packet_id"] as List<*>).map { (it as Number).toLong() })
        waitShowing(board, "my demand on the board") { shows(board, "Jagung Pipil $suffix") }

        tapTitled(board, "Jagung Pipil $suffix")
        val detail = openNext(DetailDemandShippingActivity::class.java)
        waitShowing(detail, "my demand's detail") { shows(detail, "Jagung Pipil $suffix") && detail.findViewById<View>(R.id.buttonEdit).isShown }
        click(detail.findViewById(R.id.buttonEdit))
        clickText(dialogShown().window!!.decorView, "Ya, Edit")
        val edit = openNext(EditDemandShippingActivity::class.java)
        val editProduct = fragmentView(edit, "product")
        waitUntil("the loaded product") { editProduct.findViewById<EditText>(R.id.inputTitle).text.toString() == "Jagung Pipil $suffix" }
        editProduct.findViewById<EditText>(R.id.inputTitle).setText("Jagung Manis $suffix")
        pass(1_000)
        click(editProduct.findViewById(R.id.buttonNext))
        // The sender and receiver steps keep their loaded values, so their next buttons are tapped
        // with nothing changed.
        click(fragmentView(edit, "sender").findViewById(R.id.buttonNext))
        click(fragmentView(edit, "receiver").findViewById(R.id.buttonNext))
        waitUntil("the edit to be saved") { edit.isFinishing }
        handBack(edit, detail)
        waitShowing(detail, "the edited detail") { shows(detail, "Jagung Manis $suffix") }
        // saved is the row fetched after posting, so this expects the store to hand back the live
        // row carrying the new name.
        assertEquals("Jagung Manis $suffix", saved["product_name"])

        // the toolbar's back hands the edit to the board, which shows it
        click(detail.findViewById(R.id.buttonBack))
        handBack(detail, board)
        waitShowing(board, "the edited demand on the board") { shows(board, "Jagung Manis $suffix") }
        // The board's row for the sender's own demands opens that list, which must show the edited
        // name too.
        tapRow(board, "Permintaan Pengiriman Saya")
        val mine = openNext(MyDemandShippingActivity::class.java)
        waitShowing(mine, "my shipping demands") { shows(mine, "Jagung Manis $suffix") }
    }
}
