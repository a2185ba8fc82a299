package id.ixdanex.app.jobs

import android.view.View
import com.ogaclejapan.smarttablayout.SmartTabLayout
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.logIn
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewInboxRevampFragment
import id.ixdanex.app.module.revamp.NewNotificationRevampFragment
import id.ixdanex.app.module.revamp.NewProfileRevampFragment
import id.ixdanex.app.module.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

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

    // Job 11: the Mart tab lists the server's marketplace categories and vouchers
    @Test
    fun martShowsCategoriesAndVouchers() {
        val home = launchSignedIn()
        click(home.findViewById<SmartTabLayout>(R.id.tabLayout).getTabAt(1))
        shows(home, "Bahan Pangan", "Diskon 10% Hasil Tani")
    }
}
