package id.ixdanex.app.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.facebookAccount
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.login.CheckForgotOtpVerificationActivity
import id.ixdanex.app.module.login.ForgotPasswordActivity
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.login.OtpForgotPasswordActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleValidationActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import id.ixdanex.app.toIntroEnd
import id.ixdanex.app.newPhone
import id.ixdanex.app.newUsername
import id.ixdanex.app.pickFacebookAccount
import id.ixdanex.app.type
import id.ixdanex.app.util.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 3 and 4: logging in, and recovering a forgotten password. */
class StartLogInTest : AppTest() {

    private fun openLogin(): LoginActivity {
        launchApp()
        val welcome = toIntroEnd(openNext(WelcomeActivity::class.java))
        click(welcome.findViewById(R.id.buttonLogin))
        return openNext(LoginActivity::class.java)
    }

    private fun dialogTexts(screen: Activity): List<String> {
        val dialog = (screen as BaseActivity).getDialog() ?: return emptyList()
        return if (dialog.isShowing) texts(dialog.window!!.decorView) else emptyList()
    }

    private fun greeting(home: NewHomeRevampActivity): String {
        waitUntil("the home greeting") { texts(home).any { it.startsWith("Selamat ") } }
        return texts(home).first { it.startsWith("Selamat ") }
    }

    /** Login → forgot password → the phone number, checked, then sent: the code screen. */
    private fun requestRecoveryCode(phone: String): CheckForgotOtpVerificationActivity {
        val login = openLogin()
        click(login.findViewById(R.id.buttonForgotPassword))
        val forgot = openNext(OtpForgotPasswordActivity::class.java)
        type(forgot, R.id.inputPhone, phone)
        waitUntil("the number to be checked") { forgot.findViewById<View>(R.id.indicatorSuccess).isShown }
        click(forgot.findViewById(R.id.buttonSend))
        return openNext(CheckForgotOtpVerificationActivity::class.java)
    }

    /** The last code the message gateway delivered to [account]'s phone, as its owner reads it. */
    private fun codeSentTo(account: Account): String {
        val message = backend.store().gatewayMessages().last { it.startsWith(account.phone) }
        return Regex("Kode verifikasi Anda: (\\d{4})").find(message)!!.groupValues[1]
    }

    private fun enterCode(screen: CheckForgotOtpVerificationActivity, code: String) {
        val pin = screen.findViewById<ViewGroup>(R.id.pinview)
        (pin.getChildAt(0) as EditText).setText(code)
    }

    // Job 3: the phone number and password log in; home greets the user by the server's name
    @Test
    fun logInOpensHomeForTheUser() {
        val account = freshAccount(name = "Dewi Anggraini")
        val home = logIn(account)
        assertTrue(greeting(home).contains("Dewi Anggraini"))
        assertEquals(account.username, app.loginUser!!.username)
    }

    // Job 3: a wrong password is refused with the server's message, and no session is kept
    @Test
    fun wrongPasswordIsRefused() {
        val account = freshAccount()
        val login = openLogin()
        type(login, R.id.inputUsername, account.phone)
        type(login, R.id.inputPassword, "bukan-sandinya")
        click(login.findViewById(R.id.buttonLogin))
        waitUntil("the server's answer") { dialogTexts(login).contains("Username atau kata sandi salah") }
        assertNull(nextStarted(1_000))
        assertNull(app.token)
    }

    // Job 3: the form's own check: with either field empty nothing is sent
    @Test
    fun emptyFieldSendsNothing() {
        val login = openLogin()
        type(login, R.id.inputUsername, "0812000000")
        click(login.findViewById(R.id.buttonLogin))
        type(login, R.id.inputUsername, "")
        type(login, R.id.inputPassword, "rahasia123")
        click(login.findViewById(R.id.buttonLogin))
        assertNull(nextStarted(1_000))
        assertTrue(dialogTexts(login).isEmpty())
    }

    // Job 3: an account that has declared no role yet is sent to pick one after logging in
    @Test
    fun accountWithoutRoleIsSentToPickRole() {
        val account = freshAccount(role = null)
        val login = openLogin()
        type(login, R.id.inputUsername, account.username)
        type(login, R.id.inputPassword, account.password)
        click(login.findViewById(R.id.buttonLogin))
        val pick = openNext(PickRoleValidationActivity::class.java)
        waitUntil("the roles from the server") { texts(pick).contains("Petani") }
    }

    // Job 3: a Facebook account already linked to an account logs in through Facebook's login to home
    @Test
    fun linkedFacebookAccountLogsIn() {
        val email = newUsername("wati") + "@contoh.id"
        val facebookId = facebookAccount("Wati Susanti", email)
        callApi("POST", "user/register/social", mapOf("name" to "Wati Susanti", "email" to email, "phone" to newPhone(),
            "social" to mapOf("social_id" to facebookId, "type" to "facebook")))
        val token = callApi("POST", "auth/login/social", mapOf("login" to email, "social_id" to facebookId, "type" to "facebook")) as String
        callApi("PUT", "user/newrole", listOf(mapOf("id" to 0, "commodity_role_id" to 1)), token)
        val login = openLogin()
        pickFacebookAccount(login, facebookId)
        val home = openNext(NewHomeRevampActivity::class.java)
        assertTrue(greeting(home).contains("Wati Susanti"))
        assertEquals(email, app.loginUser!!.email)
    }

    // Job 3: a Facebook account that shows no e-mail is told so, and nothing is sent to the server;
    // the screen opened without a message of its own
    @Test
    fun facebookAccountWithoutEmailIsTold() {
        val facebookId = facebookAccount("Tanpa Surel", null)
        val login = openLogin()
        pass(1_000)
        assertFalse(texts(login).contains("Dibatalkan"))
        pickFacebookAccount(login, facebookId)
        val told = login.getString(R.string.text_alert_email_facebook_not_found)
        waitUntil("the message") { texts(login).contains(told) }
        assertNull(nextStarted(1_000))
        assertNull(app.token)
    }

    // Job 4: a code sent to the phone confirms the owner, who sets a new password and logs in with it
    @Test
    fun forgottenPasswordIsReset() {
        val account = freshAccount(name = "Agus Salim")
        val check = requestRecoveryCode(account.phone)
        assertTrue(texts(check).any { it.contains("+62" + account.phone.substring(1)) })
        enterCode(check, codeSentTo(account))
        val reset = openNext(ForgotPasswordActivity::class.java)
        type(reset, R.id.inputPassword, "sandiBaru789")
        type(reset, R.id.inputPasswordAgain, "sandiBaru789")
        click(reset.findViewById(R.id.buttonSave))
        waitUntil("the server's confirmation") { reset.getDialog()?.findViewById<android.view.View>(R.id.buttonAction) != null }
        click(reset.getDialog()!!.findViewById(R.id.buttonAction))
        val login = openNext(LoginActivity::class.java)
        type(login, R.id.inputUsername, account.phone)
        type(login, R.id.inputPassword, "sandiBaru789")
        click(login.findViewById(R.id.buttonLogin))
        val home = openNext(NewHomeRevampActivity::class.java)
        assertTrue(greeting(home).contains("Agus Salim"))
    }

    // Job 4: a wrong code is refused by the server, and the screen stays for another try
    @Test
    fun wrongRecoveryCodeIsRefused() {
        val account = freshAccount()
        val check = requestRecoveryCode(account.phone)
        val code = codeSentTo(account)
        enterCode(check, if (code == "0000") "1111" else "0000")
        waitUntil("the server's answer") { texts(check).contains("Kode verifikasi salah") }
        assertNull(nextStarted(1_000))
    }

    // Job 4: a number that no account holds gets no code
    @Test
    fun unknownNumberGetsNoCode() {
        val login = openLogin()
        click(login.findViewById(R.id.buttonForgotPassword))
        val forgot = openNext(OtpForgotPasswordActivity::class.java)
        type(forgot, R.id.inputPhone, "0899" + "12345678")
        waitUntil("the number to be checked") { forgot.findViewById<View>(R.id.indicatorSuccess).isShown }
        click(forgot.findViewById(R.id.buttonSend))
        waitUntil("the server's answer") { texts(forgot).any { it.contains("tidak ditemukan") } }
        assertNull(nextStarted(1_000))
    }

    // Job 4: the new password form's own checks: both fields must match before anything is sent
    @Test
    fun newPasswordsMustMatch() {
        val account = freshAccount()
        val check = requestRecoveryCode(account.phone)
        enterCode(check, codeSentTo(account))
        val reset = openNext(ForgotPasswordActivity::class.java)
        type(reset, R.id.inputPassword, "sandiBaru789")
        type(reset, R.id.inputPasswordAgain, "sandiLain789")
        click(reset.findViewById(R.id.buttonSave))
        assertNull(nextStarted(1_000))
        logIn(account)
    }
}
