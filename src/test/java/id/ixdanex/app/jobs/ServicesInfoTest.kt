/*
 * Walks the home menu's food price and investment screens against the backend's data. The food
 * price test filters by commodity through a bottom sheet, resets the filter, searches, and opens
 * one price's detail. The investment tests filter by category through a filter screen, and check
 * that a regency checked and then unchecked in the picker stays out of the filter. filterSheet
 * waits for the latest dialog to be showing and returns its view, so each sheet step reads the
 * sheet currently on screen.
 */
package id.ixdanex.app.jobs

import android.view.inputmethod.EditorInfo
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.food_price.NewDetailFoodPriceActivity
import id.ixdanex.app.module.home.food_price.NewFoodPriceActivity
import id.ixdanex.app.module.home.news.CategoryNewsActivity
import id.ixdanex.app.module.home.news.DetailNewsActivity
import id.ixdanex.app.module.home.news.ListNewsActivity
import id.ixdanex.app.module.directory.NewDirectoryActivity
import id.ixdanex.app.module.directory.NewFilterDirectoryActivity
import id.ixdanex.app.module.home.investment.InvestmentActivity
import id.ixdanex.app.module.home.investment.InvestmentRegencyActivity
import id.ixdanex.app.module.home.investment.NewFilterInvestmentActivity
import id.ixdanex.app.module.home.investment.NewDetailInvestmentActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.tapRow
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Prices and investments. */
class ServicesInfoTest : ServicesScreens() {

    @Test
    fun checkFoodPrices() { // job 50
        val home = logIn(freshAccount())
        val prices = openMenu(home, "food_price") as NewFoodPriceActivity
        waitForTexts(prices, "Beras Medium", "Cabai Merah Keriting", "DKI Jakarta", "Rp38.000")

        // The filter sheet's commodity: that commodity's prices alone, then all of them again once reset.
        click(prices.binding.buttonFilter)
        // filterSheet is called again for each step instead of reusing an earlier view, so every
        // tap goes to the dialog showing at that moment.
        tapRow(filterSheet(), "Beras Medium")
        click(filterSheet().findViewById(R.id.buttonDone))
        // With Beras Medium picked, the chilli row must leave and the two rice prices must remain.
        waitUntil("the filtered prices") { !texts(prices).contains("Cabai Merah Keriting") }
        waitForTexts(prices, "Rp12.500", "Rp13.000")
        click(prices.binding.buttonFilter)
        // Reset followed by Done must bring every commodity back, chilli and rice alike.
        click(filterSheet().findViewById(R.id.buttonReset))
        click(filterSheet().findViewById(R.id.buttonDone))
        waitForTexts(prices, "Cabai Merah Keriting", "Rp12.500")

        prices.binding.inputSearch.setText("cabai")
        // onEditorAction with IME_ACTION_SEARCH sends the search the way the keyboard's search key
        // does.
        prices.binding.inputSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the search's prices") { !texts(prices).contains("Beras Medium") }
        waitForTexts(prices, "Cabai Merah Keriting", "Jawa Barat")

        click(rowShowing(prices.window.decorView, "Cabai Merah Keriting"))
        // 41.000 − 38.000 gives 3.000, and 3.000 / 41.000 ≈ 0.0732, shown to two decimals as
        // 7.32%.
        val detail = openNext(NewDetailFoodPriceActivity::class.java)
        // The server's prices of today and yesterday: 38.000 after 41.000, 7.32% down.
        waitForTexts(detail, "Cabai Merah Keriting", "7.32% - Rp 3.000")
    }

    @Test
    fun browseInvestments() { // job 52
        val home = logIn(freshAccount())
        val investments = openMenu(home, "investment") as InvestmentActivity
        waitForTexts(investments, "Perkebunan", "Kebun Kopi Pangalengan", "Peternakan Sapi Boyolali")
        // The filter screen's category: that category's investments alone.
        click(investments.binding.buttonFilter)
        val filter = openNext(NewFilterInvestmentActivity::class.java)
        tapRow(filter, "Peternakan")
        click(filter.binding.buttonShow)
        // The filter screen must be finishing before its result is handed back to the investments
        // screen.
        waitUntil("the filter to close") { filter.isFinishing }
        handResult(filter, investments)
        // The coffee plantation leaving the list shows that only the livestock category is
        // applied.
        waitUntil("the filtered investments") { !texts(investments).contains("Kebun Kopi Pangalengan") }
        click(rowShowing(investments.window.decorView, "Peternakan Sapi Boyolali"))
        val detail = openNext(NewDetailInvestmentActivity::class.java)
        waitForTexts(detail, "Peternakan Sapi Boyolali", "Penggemukan 40 ekor sapi potong.", "18%", "30 Bulan")
    }

    @Test
    fun uncheckedRegencyStaysOutOfFilter() { // job 52: a regency checked in the picker, then unchecked again
        val home = logIn(freshAccount())
        val investments = openMenu(home, "investment") as InvestmentActivity
        waitForTexts(investments, "Kebun Kopi Pangalengan")
        click(investments.binding.buttonFilter)
        val filter = openNext(NewFilterInvestmentActivity::class.java)
        click(filter.binding.buttonShowLocation)
        val picker = openNext(InvestmentRegencyActivity::class.java)
        picker.binding.inputSearch.setText("Bandung")
        waitForTexts(picker, "Kabupaten Bandung")
        // The same row is clicked twice, first checking the regency and then unchecking it.
        click(rowShowing(picker.window.decorView, "Kabupaten Bandung"))
        click(rowShowing(picker.window.decorView, "Kabupaten Bandung"))
        click(picker.binding.buttonSave)
        waitUntil("the picker to close") { picker.isFinishing }
        handResult(picker, filter)
        pass(500)
        // After saving, the filter screen must not name the regency that was unchecked.
        assertFalse(texts(filter).contains("Kabupaten Bandung"))
    }

    /** The bottom sheet shown last (a filter sheet), once it is shown. */
    private fun filterSheet(): android.view.View {
        // getLatestDialog is null until a dialog opens, which the ?. allows for while waiting for
        // it to show.
        waitUntil("the filter sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().window!!.decorView
    }
}
