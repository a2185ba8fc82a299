package id.ixdanex.app.jobs

import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.newPhone
import id.ixdanex.app.module.profile.profile.ChangeUserEmailActivity
import id.ixdanex.app.module.profile.profile.ChangeUserPasswordActivity
import id.ixdanex.app.module.profile.profile.ChangeUserPhoneActivity
import id.ixdanex.app.module.profile.profile.CheckUserOtpVerificationActivity
import id.ixdanex.app.module.profile.profile.UserPhoneActivity
import id.ixdanex.app.module.main.NewTnCGlobalActivity
import id.ixdanex.app.module.splash.SplashActivity
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import id.ixdanex.backend.MemoryStore

/** Job 63: account settings (password, e-mail, log out), reached Account tab → Pengaturan → Atur Akun. */
class AccountSettingsTest : AppTest() {

    /** Atur Akun → Ubah Kata Sandi: the code screen, which has sent a code to the account's phone. */
    private fun passwordCodeScreen(account: Account): CheckUserOtpVerificationActivity {
        val settings = openAccountSettings(logIn(account))
        click(settings.findViewById(R.id.buttonChangePassword))
        val check = openNext(CheckUserOtpVerificationActivity::class.java)
        waitUntil("the code to be sent") { check.getDialog()?.isShowing != true }
        return check
    }

    private fun passwordForm(account: Account): ChangeUserPasswordActivity {
        val check = passwordCodeScreen(account)
        enterCode(check, codeSentTo(account.phone))
        return openNext(ChangeUserPasswordActivity::class.java)
    }

    // Job 63: a code sent to the phone lets the user set a new password, with which they log in
    @Test
    fun changePasswordWithCodeSentToPhone() {
        val account = freshAccount()
        val form = passwordForm(account)
        type(form, R.id.inputPassword, "sandiBaru789")
        type(form, R.id.inputPasswordAgain, "sandiBaru789")
        click(form.findViewById(R.id.buttonSave))
        waitForMessage(form, "Kata sandi berhasil diubah")
        assertTrue(callApi("POST", "auth/login", mapOf("login" to account.phone, "password" to "sandiBaru789")) is String)
    }

    // Job 63: the password form's own checks: too short, the second field empty, the two differing
    @Test
    fun passwordFormChecksBeforeSending() {
        val form = passwordForm(freshAccount())
        type(form, R.id.inputPassword, "pendek")
        type(form, R.id.inputPasswordAgain, "pendek")
        click(form.findViewById(R.id.buttonSave))
        waitForMessage(form, "Masukkan kata sandi")
        type(form, R.id.inputPassword, "sandiBaru789")
        type(form, R.id.inputPasswordAgain, "")
        click(form.findViewById(R.id.buttonSave))
        waitForMessage(form, "Masukkan ulang kata sandi")
        type(form, R.id.inputPasswordAgain, "sandiLain789")
        click(form.findViewById(R.id.buttonSave))
        waitForMessage(form, "Kata sandi tidak sama")
        assertNull(nextStarted(500))
    }

    // Job 63: a wrong code is refused by the server and the screen waits for the right one
    @Test
    fun wrongCodeIsRefused() {
        val account = freshAccount()
        val check = passwordCodeScreen(account)
        val code = codeSentTo(account.phone)
        enterCode(check, if (code == "0000") "1111" else "0000")
        waitForMessage(check, "Kode verifikasi salah")
        assertNull(nextStarted(500))
        assertTrue(!check.isFinishing)
    }

    // Job 63: an account without an e-mail confirms by phone, then adds one the server finds free
    @Test
    fun addEmailConfirmedByPhone() {
        val account = freshAccount()
        val settings = openAccountSettings(logIn(account))
        click(settings.findViewById(R.id.buttonEmail))
        val check = openNext(CheckUserOtpVerificationActivity::class.java)
        waitUntil("the code to be sent") { check.getDialog()?.isShowing != true }
        enterCode(check, codeSentTo(account.phone))
        val form = openNext(ChangeUserEmailActivity::class.java)
        val email = account.username + "@tani.example"
        type(form, R.id.inputEmailNew, email)
        waitUntil("the server to check the address") { form.findViewById<android.view.View>(R.id.indicatorSuccessEmail).isShown }
        click(form.findViewById(R.id.buttonSave))
        waitUntil("the change to be confirmed") { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.buttonAction)?.isShown == true }
        assertEquals(email, app.loginUser!!.email)
        @Suppress("UNCHECKED_CAST")
        val profile = callApi("GET", "user/profile", null,
            callApi("POST", "auth/login", mapOf("login" to email, "password" to account.password)) as String) as Map<String, Any?>
        assertEquals(account.username, profile["username"])
    }

    // Job 63: an address that another account holds is refused by the server's check, and not sent
    @Test
    fun emailOfAnotherAccountIsRefused() {
        val other = freshAccount()
        val otherEmail = other.username + "@tani.example"
        val otherToken = callApi("POST", "auth/login", mapOf("login" to other.phone, "password" to other.password)) as String
        callApi("GET", "user/otp/verification", null, otherToken, "value=" + other.phone)
        callApi("PUT", "user/profile/email", mapOf("email" to otherEmail, "code" to codeSentTo(other.phone)), otherToken)

        val account = freshAccount()
        val settings = openAccountSettings(logIn(account))
        click(settings.findViewById(R.id.buttonEmail))
        val check = openNext(CheckUserOtpVerificationActivity::class.java)
        waitUntil("the code to be sent") { check.getDialog()?.isShowing != true }
        enterCode(check, codeSentTo(account.phone))
        val form = openNext(ChangeUserEmailActivity::class.java)
        type(form, R.id.inputEmailNew, otherEmail)
        waitUntil("the server to check the address") { form.findViewById<android.view.View>(R.id.indicatorFailedEmail).isShown }
        click(form.findViewById(R.id.buttonSave))
        waitForMessage(form, "Email sudah terdaftar")
        assertNull(app.loginUser!!.email)
    }

    // Job 63: the phone number, confirmed by a code sent to the old one, is changed to a new one the server finds free
    @Test
    fun changePhoneConfirmedByCode() {
        val account = freshAccount()
        val settings = openAccountSettings(logIn(account))
        click(settings.findViewById(R.id.buttonPhone))
        val phone = openNext(UserPhoneActivity::class.java)
        click(phone.findViewById(R.id.buttonChange))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layoutSMSTo))
        val check = openNext(CheckUserOtpVerificationActivity::class.java)
        waitUntil("the code to be sent") { check.getDialog()?.isShowing != true }
        enterCode(check, codeSentTo(account.phone))
        val form = openNext(ChangeUserPhoneActivity::class.java)
        val newNumber = newPhone()
        type(form, R.id.inputPhoneNew, newNumber)
        waitUntil("the server to check the number") { form.findViewById<android.view.View>(R.id.indicatorSuccessPhone).isShown }
        click(form.findViewById(R.id.buttonSave))
        waitUntil("the change to be confirmed") { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.buttonAction)?.isShown == true }
        assertTrue(MemoryStore.sameContact(app.loginUser!!.phone, newNumber))
        assertTrue(callApi("POST", "auth/login", mapOf("login" to newNumber, "password" to account.password)) is String)
        assertEquals(401, backend.callApi("POST", "auth/login", null, null,
            "{\"login\":\"${account.phone}\",\"password\":\"${account.password}\"}").status)
    }

    // Job 63: the app's policy and the privacy policy open as pages of their own, under their titles
    @Test
    fun policyPages() {
        val settings = openSettings(logIn(freshAccount()))
        click(settings.findViewById(R.id.buttonTnC))
        val policy = openNext(NewTnCGlobalActivity::class.java)
        assertTrue(texts(policy).contains("Kebijakan Ixdanex"))
        click(settings.findViewById(R.id.buttonPolice))
        val privacy = openNext(NewTnCGlobalActivity::class.java)
        assertTrue(texts(privacy).contains("Kebijakan Privasi"))
        assertEquals("https://app.example/policy/privacy", privacy.intent.getStringExtra("url"))
    }

    // Job 63: logging out ends the session on the server and starts the app again
    @Test
    fun logOutEndsTheSession() {
        val account = freshAccount()
        val settings = openSettings(logIn(account))
        val token = app.token!!.data!!
        click(settings.findViewById(R.id.buttonLogout))
        click(settings.getDialog()!!.findViewById(R.id.buttonSend))
        openNext(SplashActivity::class.java)
        assertNull(app.token)
        val answer = backend.callApi("GET", "user/profile", null, "bearer $token", "")
        assertEquals(401, answer.status)
    }
}
