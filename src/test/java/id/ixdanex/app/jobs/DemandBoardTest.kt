/*
 * Drives job 46 from the seller's side. Two demands are created for a buyer through the API, and a
 * different fresh account then browses them on the board. The test narrows the board with a
 * search, opens one demand's detail and sends a report. Last, it checks the report as it lands in
 * the backend store.
 */
package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.tapRow
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.home.demand.DialogDemandReportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Buyers' demands as a seller meets them: the board, one demand's detail, and reporting it. */
class DemandBoardTest : AppTest() {

    @Test
    fun browseDemandsAndReportOne() { // job 46
        val buyer = freshAccount(name = "Budi Pembeli", role = 1)
        // The suffix keeps this test's titles apart from other demands on the board, so both the
        // search and the row matches hit only these two.
        val suffix = System.nanoTime() % 100_000
        demandOf(buyer, "Beras Premium $suffix", 11_000, 12_500)
        // Jagung is created second, so it is the one expected first on the board as the newest.
        val jagung = demandOf(buyer, "Jagung Pipil $suffix", 4_500, 5_000)

        val home = logIn(freshAccount())
        val board = openDemandBoard(home)
        waitShowing(board, "the newest demand on the board") { "Jagung Pipil $suffix" in screenTexts(board) }
        scrollToRow(board.findViewById(R.id.revListAllDemand), "Beras Premium $suffix")
        scrollToRow(board.findViewById(R.id.revListAllDemand), "Jagung Pipil $suffix")

        // The buyer's search: only demands whose titles hold the word stay on the board.
        val search = board.findViewById<android.widget.EditText>(R.id.inputSearch)
        search.setText("Jagung")
        // The search runs on the keyboard's search action, not as the text changes.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitShowing(board, "the search's demands") { screenTexts(board).let { "Jagung Pipil $suffix" in it && "Beras Premium $suffix" !in it } }
        scrollToRow(board.findViewById(R.id.revListAllDemand), "Jagung Pipil $suffix")

        tapTitled(board, "Jagung Pipil $suffix")
        val detail = openNext(DetailDemandProductActivity::class.java)
        waitShowing(detail, "the demand's detail") { shows(detail, "Jagung Pipil $suffix") }

        waitUntil("the report reasons from the server") { detail.report_desc != null }
        click(detail.findViewById(R.id.buttonReport))
        val sheet = detail.supportFragmentManager.findFragmentByTag("report_demand") as DialogDemandReportFragment
        // The pause gives the sheet time to lay out its reasons before a row is tapped.
        pass(500)
        tapRow(sheet.requireView(), "Penipuan")
        click(sheet.requireView().findViewById(R.id.buttonSendReport))
        waitUntil("the report to reach the server") {
            // The report's detail id may come back as a whole number or as a double, so both "17"
            // and "17.0" count as demand 17.
            backend.store().table("report").where { row -> (row["detail"] as? Map<*, *>)?.get("id").toString().let { it == "$jagung" || it == "$jagung.0" } }.isNotEmpty()
        }
        val report = backend.store().table("report").where { row -> (row["detail"] as? Map<*, *>)?.get("id").toString().let { it == "$jagung" || it == "$jagung.0" } }.single()
        waitUntil("the report's confirmation") { texts(detail).contains("Laporan terkirim") }
        assertEquals(1, (report["detail"] as Map<*, *>)["report_reason_id"].toString().toDouble().toInt())
    }
}
