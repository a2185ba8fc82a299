package id.ixdanex.app.jobs

import android.view.View
import android.widget.EditText
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.fillAccount
import id.ixdanex.app.fillBio
import id.ixdanex.app.freshAccount
import id.ixdanex.app.module.register.new_register.NewRegisterActivity
import id.ixdanex.app.module.register.new_register.RequestOtpVerificationActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import id.ixdanex.app.newPhone
import id.ixdanex.app.newUsername
import id.ixdanex.app.registerPage
import id.ixdanex.app.signUp
import id.ixdanex.app.startSignUp
import id.ixdanex.app.toIntroEnd
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 5: signing up with a phone number, and the checks of its forms. */
class StartRegisterTest : AppTest() {

    private fun shows(screen: android.app.Activity, text: String) =
        waitUntil("\"$text\" on screen") { texts(screen).any { it.contains(text) } }

    /** The form's second page, reached with a valid first page. */
    private fun accountPage(): NewRegisterActivity {
        val form = startSignUp(newPhone())
        fillBio(form, "Tono Sugiarto", "17081985")
        click(registerPage(form, 0).findViewById(R.id.buttonNext))
        assertEquals(1, form.currentPage)
        return form
    }

    // Job 5: phone, name, birth date, gender, user name, place and password make an account on the
    // server, which then logs the new user in and opens the role picker
    @Test
    fun signUpMakesAnAccountAndOpensRolePicking() {
        val phone = newPhone()
        val username = newUsername("wati")
        val pick = signUp("Wati Rahayu", phone, username, "rahasia456")
        waitUntil("the roles from the server") { texts(pick).contains("Petani") && texts(pick).contains("Pembeli") }
        val user = backend.store().table("user").first { it["username"] == username }!!
        assertEquals("Wati Rahayu", user["name"])
        assertEquals(phone, user["phone"])
        assertEquals("3374", user["_regency_id"])
        assertTrue(backend.store().userForToken(app.token!!.data) === user)
    }

    // Job 5: a number too short is refused on the phone; one that already has an account is refused
    // by the server's check
    @Test
    fun takenNumberIsRefused() {
        val account = freshAccount()
        launchApp()
        val welcome = toIntroEnd(openNext(WelcomeActivity::class.java))
        click(welcome.findViewById(R.id.buttonRegister))
        val request = openNext(RequestOtpVerificationActivity::class.java)
        type(request, R.id.inputPhone, "81234") // too short for a number: refused before any check
        shows(request, app.getString(R.string.text_phone_number_not_valid))
        type(request, R.id.inputPhone, account.phone)
        waitUntil("the server's check") { request.findViewById<View>(R.id.indicatorFailed).isShown }
        click(request.findViewById(R.id.buttonRegister))
        shows(request, "Nomor telepon sudah terdaftar")
        assertNull(nextStarted(1_000))
    }

    // Job 5: a user name that another account holds is refused by the server's check, as the field
    // says and again when the form is sent on
    @Test
    fun takenUserNameIsRefused() {
        val other = freshAccount()
        val form = accountPage()
        val page = registerPage(form, 1)
        fillAccount(form, other.username, "rahasia123", "rahasia123", "Semarang")
        assertTrue(page.findViewById<View>(R.id.indicatorFailed).isShown)
        shows(form, "Username sudah digunakan")
        waitUntil("the field's message to go") { texts(form).none { it.contains("Username sudah digunakan") } }
        click(page.findViewById(R.id.buttonNext))
        shows(form, "Username sudah digunakan")
        assertNull(nextStarted(1_000))
        assertEquals(1, form.currentPage)
    }

    // Job 5: the first page's own checks: a name, a real birth date of an adult, and a gender
    @Test
    fun firstPageChecksItsFields() {
        val form = startSignUp(newPhone())
        val bio = registerPage(form, 0)
        fillBio(form, "", "01011990")
        click(bio.findViewById(R.id.buttonNext))
        shows(form, "Masukkan nama lengkap")
        fillBio(form, "Tono Sugiarto", "01012020")
        click(bio.findViewById(R.id.buttonNext))
        shows(form, app.getString(R.string.text_minimum_age))
        fillBio(form, "Tono Sugiarto", "31021990")
        click(bio.findViewById(R.id.buttonNext))
        shows(form, app.getString(R.string.text_format_not_match))
        assertEquals(0, form.currentPage)
    }

    // Job 5: the second page's own checks: matching passwords, a place, and the terms; none of them
    // failing sends nothing
    @Test
    fun secondPageChecksItsFields() {
        val form = accountPage()
        val page = registerPage(form, 1)
        fillAccount(form, newUsername("tono"), "rahasia123", "rahasia321", null)
        click(page.findViewById(R.id.buttonNext))
        shows(form, app.getString(R.string.text_password_not_match))
        page.findViewById<EditText>(R.id.inputPasswordAgain).setText("rahasia123")
        click(page.findViewById(R.id.buttonNext))
        shows(form, "Mohon masukkan lokasimu kembali")
        fillAccount(form, newUsername("tono"), "rahasia123", "rahasia123", "Semarang")
        page.findViewById<android.widget.CheckBox>(R.id.checkBoxAgree).isChecked = false
        click(page.findViewById(R.id.buttonNext))
        assertNull(nextStarted(1_000))
        assertNull(form.getDialog())
    }

    // Job 5: a place picked and then taken off with the field's clear button is asked for again,
    // not sent with the account
    @Test
    fun clearedPlaceIsAskedForAgain() {
        val form = accountPage()
        val page = registerPage(form, 1)
        fillAccount(form, newUsername("tono"), "rahasia123", "rahasia123", "Semarang")
        click(page.findViewById(R.id.buttonClearLocation))
        click(page.findViewById(R.id.buttonNext))
        shows(form, "Mohon masukkan lokasimu kembali")
        assertNull(nextStarted(1_000))
        assertEquals(1, form.currentPage)
    }
}
