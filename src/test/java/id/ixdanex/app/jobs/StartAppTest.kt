package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleValidationActivity
import id.ixdanex.app.module.register.new_register.RequestOtpVerificationActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import id.ixdanex.app.newPhone
import id.ixdanex.app.newUsername
import id.ixdanex.app.signUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View

/** Jobs 1 and 2: starting the app, and the intro that leads to log-in, sign-up or home. */
class StartAppTest : AppTest() {

    private fun greeting(home: NewHomeRevampActivity): String {
        waitUntil("the home greeting") { texts(home).any { it.startsWith("Selamat ") || it.startsWith("Hai, ") } }
        return texts(home).first { it.startsWith("Selamat ") || it.startsWith("Hai, ") }
    }

    // Job 1: a first start checks the version and, with no session, opens the intro
    @Test
    fun firstStartOpensTheIntro() {
        launchApp()
        val welcome = openNext(WelcomeActivity::class.java)
        assertTrue(texts(welcome).contains("Dapatkan Pembeli dari seluruh Indonesia"))
    }

    // Job 1: a returning user's stored session loads the profile from the server and opens home
    @Test
    fun returningUserStartsOnHome() {
        val account = freshAccount(name = "Sri Lestari")
        val home = launchSignedIn(account)
        assertTrue(greeting(home), greeting(home).contains("Sri Lestari"))
        assertEquals(account.id, app.loginUser!!.id)
    }

    // Job 1: a sign-up left before its role was picked resumes there at the next start (the
    // profile comes from the server, which knows no role yet)
    @Test
    fun signUpWithoutRoleResumesAtPickRole() {
        signUp("Budi Santoso", newPhone(), newUsername("budi"))
        launchApp()
        val pick = openNext(PickRoleValidationActivity::class.java)
        waitUntil("the roles from the server") { texts(pick).contains("Petani") }
    }

    // Job 1: a stored session that the server no longer knows is dropped at start: the intro opens
    @Test
    fun revokedSessionIsDroppedAtStart() {
        val username = newUsername("rina")
        signUp("Rina Wati", newPhone(), username)
        val user = backend.store().table("user").first { it["username"] == username }!!
        backend.store().revokeTokensOf((user["id"] as Number).toLong())
        launchApp()
        openNext(WelcomeActivity::class.java)
        assertNull(app.token)
    }

    // Job 2: the intro's slides end in log-in and sign-up; each opens its screen
    @Test
    fun introEndsInLogInAndRegister() {
        launchApp()
        val welcome = openNext(WelcomeActivity::class.java)
        repeat(3) { click(welcome.findViewById(R.id.buttonNext)) }
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.layoutRegister).visibility)
        assertTrue(texts(welcome).contains("Selamat Datang di Ixdanex!"))
        click(welcome.findViewById(R.id.buttonLogin))
        openNext(LoginActivity::class.java)
        click(welcome.findViewById(R.id.buttonRegister))
        openNext(RequestOtpVerificationActivity::class.java)
    }

    // Job 2: skipping the intro opens home as a guest, and the next start goes straight there
    @Test
    fun skippingTheIntroOpensHomeAsGuest() {
        launchApp()
        val welcome = openNext(WelcomeActivity::class.java)
        waitUntil("the server's word on skipping") { welcome.findViewById<View>(R.id.buttonSkip).isShown }
        click(welcome.findViewById(R.id.buttonSkip))
        val home = openNext(NewHomeRevampActivity::class.java)
        assertTrue(greeting(home).startsWith("Hai, "))
        launchApp()
        openNext(NewHomeRevampActivity::class.java)
    }
}
