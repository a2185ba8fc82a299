/*
 * Walks the Business hub's news flow in one test: from the tab's show-all-latest button, through
 * the category screen and the full article list, to one article's detail. Each step waits for the
 * article title before tapping, because each screen loads its list asynchronously. The last check
 * makes sure the detail screen shows only the chosen article and no text from another one.
 */
package id.ixdanex.app.jobs

import android.view.inputmethod.EditorInfo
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
import id.ixdanex.app.module.home.investment.NewDetailInvestmentActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.tapRow
import org.junit.Assert.assertFalse
import org.junit.Test

/** Agricultural news from the Business hub. */
class ServicesNewsTest : ServicesScreens() {

    @Test
    fun readNews() { // job 51
        val home = logIn(freshAccount())
        val business = businessTab(home)
        // The show-all button is shown only once the latest articles have loaded, so it is tapped
        // after that.
        waitUntil("the latest articles") { business.binding.buttonShowAllLatestNews.isShown }
        click(business.binding.buttonShowAllLatestNews)
        val categories = openNext(CategoryNewsActivity::class.java)
        waitForTexts(categories, "Membuat Pupuk Organik Sendiri")
        click(categories.binding.buttonShowAllArticle)
        val list = openNext(ListNewsActivity::class.java)
        waitForTexts(list, "Membuat Pupuk Organik Sendiri")
        click(rowShowing(list.window.decorView, "Membuat Pupuk Organik Sendiri"))
        val detail = openNext(DetailNewsActivity::class.java)
        waitForTexts(detail, "Membuat Pupuk Organik Sendiri", "Kompos dari sisa panen menekan biaya pupuk.")
        assertFalse(texts(detail).contains("Irigasi Tetes untuk Cabai"))
    }
}
