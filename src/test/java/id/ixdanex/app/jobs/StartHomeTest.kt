package id.ixdanex.app.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ogaclejapan.smarttablayout.SmartTabLayout
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.logIn
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapRow
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewHomeRevampFragment
import id.ixdanex.app.module.revamp.NewInboxRevampFragment
import id.ixdanex.app.module.revamp.NewNotificationRevampFragment
import id.ixdanex.app.module.revamp.NewProfileRevampFragment
import id.ixdanex.app.module.revamp.home.DetailPopularCommodityActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric

/** Jobs 9, 10 and 11: the home screen and its tabs, the Business hub and the marketplace home. */
class StartHomeTest : AppTest() {

    private fun shows(home: NewHomeRevampActivity, vararg wanted: String) =
        waitUntil("${wanted.toList()} on screen") { texts(home).containsAll(wanted.toList()) }

    private fun visibleTab(home: NewHomeRevampActivity) =
        home.supportFragmentManager.fragments.single { it.isVisible }.javaClass

    // Job 9: a signed-in user moves between the tabs; the account tab shows the server's profile
    @Test
    fun signedInUserMovesBetweenTabs() {
        val account = freshAccount(name = "Hendra Gunawan")
        val home = launchSignedIn(account)
        click(home.findViewById(R.id.layoutMessage))
        assertEquals(NewInboxRevampFragment::class.java, visibleTab(home))
        click(home.findViewById(R.id.layoutNotification))
        assertEquals(NewNotificationRevampFragment::class.java, visibleTab(home))
        click(home.findViewById(R.id.layoutAccount))
        assertEquals(NewProfileRevampFragment::class.java, visibleTab(home))
        shows(home, "Akun", "Hendra Gunawan")
        click(home.findViewById(R.id.layoutHome))
        waitUntil("the home greeting") { texts(home).any { it.startsWith("Selamat ") && it.contains("Hendra Gunawan") } }
    }

    // Job 9: turning the phone while the Messages tab is shown brings the home screen back, not a blank one
    @Test
    fun homeShowsAfterTurningThePhoneOnAnotherTab() {
        val account = freshAccount(name = "Hendra Gunawan")
        val opened = Robolectric.buildActivity(NewHomeRevampActivity::class.java, launchSignedIn(account).intent).setup()
        click(opened.get().findViewById(R.id.layoutMessage))
        assertEquals(NewInboxRevampFragment::class.java, visibleTab(opened.get()))
        val home = opened.recreate().get()
        assertEquals(NewHomeRevampFragment::class.java, visibleTab(home))
        waitUntil("the home greeting") { texts(home).any { it.startsWith("Selamat ") && it.contains("Hendra Gunawan") } }
    }

    // Job 9: a guest's other tabs ask to log in first
    @Test
    fun guestTabsAskToLogIn() {
        launchApp()
        val welcome = openNext(WelcomeActivity::class.java)
        waitUntil("the server's word on skipping") { welcome.findViewById<View>(R.id.buttonSkip).isShown }
        click(welcome.findViewById(R.id.buttonSkip))
        val home = openNext(NewHomeRevampActivity::class.java)
        click(home.findViewById(R.id.layoutAccount))
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    // Job 9: logging out from the account tab ends the session on the server; the app starts again
    // without it
    @Test
    fun logOutEndsTheSession() {
        val account = freshAccount()
        val home = logIn(account)
        val token = app.token!!.data!!
        click(home.findViewById(R.id.layoutAccount))
        click(home.findViewById(R.id.buttonLogout))
        click(home.getDialog()!!.findViewById(R.id.buttonSend))
        val again = openNext(NewHomeRevampActivity::class.java)
        assertNull(backend.store().userForToken(token))
        assertNull(app.token)
        waitUntil("the guest greeting") { texts(again).any { it.startsWith("Hai, ") } }
    }

    // Job 10: the Business hub shows the server's news and popular commodities
    @Test
    fun businessHubShowsNewsAndPopularCommodities() {
        val home = launchSignedIn()
        shows(home, "Membuat Pupuk Organik Sendiri", "Beras Premium", "Cabai Merah")
    }

    // Job 10: a popular commodity of the hub opens its detail: the server's price, trend and the farmers of that
    // commodity
    @Test
    fun popularCommodityShowsPriceTrendAndFarmers() {
        freshAccount(name = "Petani Cabai Satu", commodity = 2, commodityDetail = 201)
        freshAccount(name = "Petani Cabai Dua", commodity = 2, commodityDetail = 201)
        val home = launchSignedIn()
        shows(home, "Cabai Merah")
        tapRow(home, "Cabai Merah")
        val detail = openNext(DetailPopularCommodityActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val farmers = ((callApi("GET", "user/directory", query = "category_id=201&offset=0&limit=5") as Map<String, Any?>)["result"]
            as List<Map<String, Any?>>).map { it["name"] as String }
        val wanted = listOf("Cabai Merah", "Harga Cabai Merah", "Rp38.000 / kg", "Harga Turun") + farmers.take(2)
        try {
            waitUntil("the commodity's detail") { texts(detail).containsAll(wanted) }
        } catch (timedOut: AssertionError) {
            throw AssertionError("wanted $wanted; shown: ${texts(detail)}")
        }
    }

    // Job 10: the hub's last tile ("Lainnya") is no commodity: it says more are coming
    @Test
    fun otherCommoditiesTileSaysMoreAreComing() {
        val home = launchSignedIn()
        shows(home, "Lainnya")
        // The message stays a second: it is read right after the tap, not after the harness's pause.
        check(rowShowing(home.window.decorView, "Lainnya").performClick())
        shows(home, "Komoditas lainnya akan segera ditambahkan")
        assertNull(nextStarted(2_000))
    }

    // Job 11: the Mart's "for you" list shows the products that the server suggests
    @Test
    fun martSuggestsProducts() {
        shopWithProducts("Kios Saran " + newUsername("k"), "Tomat Merah Segar" to 12_000, "Jagung Manis Pipil" to 9_000)
        val home = launchSignedIn()
        click(home.findViewById<SmartTabLayout>(R.id.tabLayout).getTabAt(1))
        @Suppress("UNCHECKED_CAST")
        val suggested = ((callApi("GET", "store/product/suggestion", token = app.token!!.data, query = "offset=0&limit=10")
            as Map<String, Any?>)["result"] as List<Map<String, Any?>>).map { it["title"] as String }
        val forYou = home.findViewById<RecyclerView>(R.id.revListForYou)
        // The product cards show a title with a space after it
        waitUntil("the suggested products") { texts(forYou).map { it.trim() }.containsAll(suggested.take(2)) }
    }

    // Job 11: the Mart tab lists the server's marketplace categories and vouchers
    @Test
    fun martShowsCategoriesAndVouchers() {
        val home = launchSignedIn()
        click(home.findViewById<SmartTabLayout>(R.id.tabLayout).getTabAt(1))
        shows(home, "Bahan Pangan", "Diskon 10% Hasil Tani")
    }
}
