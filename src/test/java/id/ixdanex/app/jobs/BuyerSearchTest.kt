package id.ixdanex.app.jobs

import android.view.View
import android.view.ViewGroup
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Job 12: searching products and stores. */
class BuyerSearchTest : AppTest() {

    // Job 12: typed words find the matching products of every store, and the stores by name
    @Test
    fun searchFindsProductsAndStores() {
        val tag = newTag("Mentik")
        shopWithProducts("Kios $tag", "Beras $tag Wangi" to 15_000, "Beras $tag Super" to 14_000, "Gula Aren" to 20_000)
        val home = launchSignedIn(freshAccount(role = 1))
        val result = searchProducts(home, tag)
        waitUntil("the products found") { hasRow(result, "Beras $tag Wangi") && hasRow(result, "Beras $tag Super") }
        assertFalse(hasRow(result, "Gula Aren"))
        tapText(result, "Kios")
        waitUntil("the stores found") { hasRow(result, "Kios $tag") }
    }

    // Job 12: words that match no product and no store: both tabs show that nothing was found, each in its empty state
    // with its word (the stores' own "Kios Tidak Ditemukan")
    @Test
    fun searchWithoutMatchFindsNothing() {
        val home = launchSignedIn(freshAccount(role = 1))
        val result = searchProducts(home, newTag("Tiada"))
        waitShows(result, searchNotFound)
        tapText(result, "Kios")
        waitShows(result, "Kios Tidak Ditemukan")
        val empty = ArrayList<View>()
        fun walk(view: View) {
            if (view.id == R.id.layoutEmpty) empty.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(result.window.decorView)
        assertEquals("the products' and the stores' empty states", setOf(listOf(searchNotFound), listOf("Kios Tidak Ditemukan")),
            empty.filter { it.isShown }.map { shown(it) }.toSet())
    }

    private val searchNotFound = "Pencarian tidak ditemukan. Mohon coba kata kunci yang lain."
}
