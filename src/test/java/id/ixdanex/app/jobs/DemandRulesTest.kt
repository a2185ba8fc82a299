/*
 * Checks the demand rules a buyer meets: the create form's checks in their fixed order, the
 * premium offer that stops a free account with an active demand, and the report sheet on a
 * demand's detail. The report tests open the board as a second fresh account, scroll to a seeded
 * demand, open its detail and wait for the report reasons before the sheet is shown. Two of them
 * build the detail screen with Robolectric's controller, so they can pause, stop, restart or
 * recreate it while a report is in flight. Reports are counted by the id inside each report's
 * detail map.
 */
package id.ixdanex.app.jobs

import android.os.Bundle
import android.view.View
import android.widget.EditText
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.tapRow
import id.ixdanex.app.type
import id.ixdanex.app.module.home.demand.CreateDemandProductActivity
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.home.demand.DialogDemandReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The rules the buyers' demands rest on: the create form's checks, the limit of a free account, and a report's reason. */
class DemandRulesTest : AppTest() {

    @Test
    fun createFormAsksForEachMissingField() { // job 47
        val buyer = freshAccount(name = "Rina Pembeli")
        val mine = openMyDemands(logIn(buyer))
        pass(1_000)
        click(mine.findViewById(R.id.buttonAdd))
        val form = openNext(CreateDemandProductActivity::class.java)
        pass(1_500)
        // Each expectation taps Done with the form as it stands and waits for one message. The
        // calls below therefore follow the form's order of checks, and each field is filled only
        // after its own message has appeared.
        fun expect(message: String) {
            click(form.findViewById(R.id.buttonDone))
            waitForMessage(form, message)
        }
        expect("Tulis nama produk yang kamu cari")
        type(form, R.id.inputTitle, "Cabai Rawit")
        // The category and photo messages come from string resources, so they are read from the
        // form rather than written out.
        expect(form.getString(R.string.text_choose_category))
        click(form.findViewById(R.id.inputCategory))
        val categories = openNext(id.ixdanex.app.module.marketplace.CategoryActivity::class.java)
        waitShowing(categories, "the categories") { texts(categories).contains("Bahan Pangan") }
        tapRow(categories, "Bahan Pangan")
        waitUntil("the sub categories") { texts(categories).contains("Beras") }
        tapRow(categories, "Beras")
        handBack(categories, form)
        expect("Tulis kualitas/grade dari produk yang kamu cari")
        type(form, R.id.inputQuality, "Segar")
        expect("Jelaskan dengan rinci mengenai produk yang kamu cari")
        type(form, R.id.inputDescription, "Cabai merah segar")
        // The first description has 17 characters, under the minimum of 30. The second has 43 and
        // passes.
        expect("Tulis rincian produk minimal 30 karakter")
        type(form, R.id.inputDescription, "Cabai rawit merah segar, dipetik pagi hari.")
        expect(form.getString(R.string.text_choose_photo))
        photoFor(form) { click(form.findViewById(R.id.buttonAddPhoto)) }
        expect("Masukkan budget minimal kamu")
        type(form, R.id.inputMinimumPrice, "900")
        // 900 is under the minimum of 1000 and is refused with its own message; 30000 passes.
        expect("Kisaran harga permintaan minimum 1000")
        type(form, R.id.inputMinimumPrice, "30000")
        expect("Masukkan budget maksimal kamu")
        type(form, R.id.inputMaximumPrice, "35000")
        expect("Masukkan stok yang kamu butuhkan")
        // A stock of 0 gets the same message as an empty stock.
        type(form, R.id.inputStock, "0")
        expect("Masukkan stok yang kamu butuhkan")
        type(form, R.id.inputStock, "50")
        expect("Tulis nama kabupaten/kota")
        // The checks stop at the city, so nothing may have reached the store under this buyer's
        // title.
        assertTrue(backend.store().table("demand").where { it["title"] == "Cabai Rawit" && (it["user_id"] as Number).toLong() == buyer.id }.isEmpty())
    }

    @Test
    fun freeAccountWithAnActiveDemandIsOfferedPremium() { // job 47
        val buyer = freshAccount(name = "Yusuf Pembeli")
        // The seeded demand is what gives this account an active demand.
        demandOf(buyer, "Bawang Merah ${System.nanoTime() % 100_000}")
        val mine = openMyDemands(logIn(buyer))
        pass(1_000)
        click(mine.findViewById(R.id.buttonAdd))
        waitForMessage(mine, "Permintaan kamu masih aktif. Apa kamu mau menambah Permintaan?")
        // nextStarted(1_000) returns null here, meaning no new screen was started and the create
        // form stayed closed.
        assertEquals(null, nextStarted(1_000))
    }

    @Test
    fun reportForAnotherReasonNeedsItsText() { // job 46
        val buyer = freshAccount(name = "Agus Pembeli", role = 1)
        val title = "Gula Aren ${System.nanoTime() % 100_000}"
        val demand = demandOf(buyer, title)
        val board = openDemandBoard(logIn(freshAccount()))
        waitShowing(board, "the demand on the board") { title in screenTexts(board) }
        // The board list is a RecyclerView, which binds only the rows in view, so the card is
        // scrolled to before its title is tapped.
        scrollToRow(board.findViewById(R.id.revListAllDemand), title)
        tapTitled(board, title)
        val detail = openNext(DetailDemandProductActivity::class.java)
        waitShowing(detail, "the demand's detail") { shows(detail, title) }
        // The reasons must be loaded, which shows as a non-null report_desc, before the report
        // button is tapped.
        waitUntil("the report reasons from the server") { detail.report_desc != null }
        click(detail.findViewById(R.id.buttonReport))
        // The sheet is found by its fragment tag, and the pass gives it time to lay out its rows
        // before one is tapped.
        val sheet = detail.supportFragmentManager.findFragmentByTag("report_demand") as DialogDemandReportFragment
        pass(500)
        tapRow(sheet.requireView(), "Lainnya")
        click(sheet.requireView().findViewById(R.id.buttonSendReport))
        // Choosing "Lainnya" without writing a reason is refused with a toast, and no report is
        // stored.
        assertEquals("Beri alasannya", ShadowToast.getTextOfLatestToast())
        val reports = { backend.store().table("report").where { row -> (row["detail"] as? Map<*, *>)?.get("id")?.toString()?.toDouble()?.toLong() == demand } }
        assertTrue(reports().isEmpty())

        sheet.requireView().findViewById<EditText>(R.id.inputReport).setText("Foto tidak sesuai barang")
        click(sheet.requireView().findViewById(R.id.buttonSendReport))
        waitUntil("the report to reach the server") { reports().isNotEmpty() }
        val detailOfReport = reports().single()["detail"] as Map<*, *>
        // Both the stored reason id and the typed text are checked. The id is parsed through
        // Double like the demand id.
        assertEquals(4, detailOfReport["report_reason_id"].toString().toDouble().toInt())
        assertEquals("Foto tidak sesuai barang", detailOfReport["content"])
    }

    @Test
    fun reportAnsweredWhileTheAppIsAwayIsConfirmedOnReturn() { // job 46
        val title = "Kopi Robusta ${System.nanoTime() % 100_000}"
        val demand = demandOf(freshAccount(name = "Dedi Pembeli", role = 1), title)
        val board = openDemandBoard(logIn(freshAccount()))
        waitShowing(board, "the demand on the board") { title in screenTexts(board) }
        scrollToRow(board.findViewById(R.id.revListAllDemand), title)
        tapTitled(board, title)
        // Building the activity from the started intent gives the test its lifecycle controller,
        // which the steps below pause, stop and restart.
        val opened = Robolectric.buildActivity(DetailDemandProductActivity::class.java, nextStarted()!!).setup()
        val detail = opened.get()
        waitShowing(detail, "the demand's detail") { shows(detail, title) }
        waitUntil("the report reasons from the server") { detail.report_desc != null }
        click(detail.findViewById(R.id.buttonReport))
        val sheet = detail.supportFragmentManager.findFragmentByTag("report_demand") as DialogDemandReportFragment
        pass(500)
        tapRow(sheet.requireView(), "Penipuan")
        // the user sends the report and leaves the app at once, before the server answers
        val send = sheet.requireView().findViewById<View>(R.id.buttonSendReport)
        checkTappable(send)
        // The tap goes straight to performClick after the tappable check. The screen is then
        // paused and its state saved at once, before any answer is waited for.
        send.performClick()
        opened.pause().stop().saveInstanceState(Bundle())
        // The answer arrives after the state was saved, when a plain commit() of a fragment change
        // would throw. The sheet leaving the fragment manager shows that the answer was handled.
        waitUntil("the report's answer") { !sheet.isAdded }
        opened.restart().resume()
        // Back in front, the confirmation must show and exactly one report must be stored, so the
        // answer was neither lost nor sent twice.
        waitShowing(detail, "the report's confirmation") { texts(detail).contains("Laporan terkirim") }
        assertEquals(1, backend.store().table("report").where { row -> (row["detail"] as? Map<*, *>)?.get("id")?.toString()?.toDouble()?.toLong() == demand }.size)
    }

    @Test
    fun turningThePhoneWhileAReportIsSentKeepsTheScreen() { // job 46
        val title = "Lada Hitam ${System.nanoTime() % 100_000}"
        demandOf(freshAccount(name = "Hadi Pembeli", role = 1), title)
        val board = openDemandBoard(logIn(freshAccount()))
        waitShowing(board, "the demand on the board") { title in screenTexts(board) }
        scrollToRow(board.findViewById(R.id.revListAllDemand), title)
        tapTitled(board, title)
        val opened = Robolectric.buildActivity(DetailDemandProductActivity::class.java, nextStarted()!!).setup()
        val detail = opened.get()
        waitShowing(detail, "the demand's detail") { shows(detail, title) }
        waitUntil("the report reasons from the server") { detail.report_desc != null }
        click(detail.findViewById(R.id.buttonReport))
        val sheet = detail.supportFragmentManager.findFragmentByTag("report_demand") as DialogDemandReportFragment
        pass(500)
        tapRow(sheet.requireView(), "Penipuan")
        val send = sheet.requireView().findViewById<View>(R.id.buttonSendReport)
        checkTappable(send)
        send.performClick()
        // turning the phone makes the screen anew while the report is on its way
        val turned = opened.recreate().get()
        pass(2_000)
        waitShowing(turned, "the demand's detail again") { shows(turned, title) }
        // After recreation the fragment manager restores the sheet under the same tag, and its
        // send button must still be shown.
        val again = turned.supportFragmentManager.findFragmentByTag("report_demand") as DialogDemandReportFragment
        assertTrue(again.requireView().findViewById<View>(R.id.buttonSendReport).isShown)
    }
}
