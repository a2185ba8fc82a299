package id.ixdanex.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.facebookAccount
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.pickAfterLogin.PickRoleActivity
import id.ixdanex.app.module.register.new_register.RequestOtpVerificationActivity
import id.ixdanex.app.module.register.social.MyPagerSocialAdapter
import id.ixdanex.app.module.register.social.NewRegisterSocialActivity
import id.ixdanex.app.module.register.social.RequestOtpVerificationSocialActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.welcome.WelcomeActivity
import id.ixdanex.app.newPhone
import id.ixdanex.app.newUsername
import id.ixdanex.app.pickFacebookAccount
import id.ixdanex.app.toIntroEnd
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 6: signing up (and in) with a Google or Facebook account. */
class StartSocialRegisterTest : AppTest() {

    /**
     * Login → "Google": the sign-in host (Google's account picker, not here) answers as it does for a
     * picked account with [email], [name] and its Google id.
     */
    private fun signInWithGoogle(email: String, name: String, googleId: String): LoginActivity {
        launchApp()
        click(toIntroEnd(openNext(WelcomeActivity::class.java)).findViewById(R.id.buttonLogin))
        val login = openNext(LoginActivity::class.java)
        click(login.findViewById(R.id.buttonGoogle))
        val picker = nextStarted()!!
        val account = GoogleSignInAccount.zaa(googleId, null, email, name, name.substringBefore(' '), name.substringAfter(' '),
            null, System.currentTimeMillis() / 1000 + 3600, googleId, HashSet<Scope>())
        val answer = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, answer)
        return login
    }

    private fun choose(spinner: Spinner, item: String) {
        waitUntil("\"$item\" from the server") { (0 until (spinner.adapter?.count ?: 0)).any { spinner.adapter.getItem(it) == item } }
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == item })
        pass(500)
    }

    /**
     * The social sign-up, once the sign-in has handed over an account the server does not know:
     * phone (checked by the server), birth date, gender and place; returns the phone once the role
     * picker opens.
     */
    private fun finishSocialSignUp(): String {
        val request = openNext(RequestOtpVerificationSocialActivity::class.java)
        val phone = newPhone()
        type(request, R.id.inputPhone, phone)
        waitUntil("the server to accept the number") { request.findViewById<View>(R.id.indicatorSuccess).isShown }
        click(request.findViewById(R.id.buttonSend))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes))
        val form = openNext(NewRegisterSocialActivity::class.java)
        val page = (form.binding.viewPager.adapter as MyPagerSocialAdapter).registerBioSocialFragmentBirthdate!!.requireView()
        page.findViewById<EditText>(R.id.inputBirthdate).setText("05051992")
        page.findViewById<android.widget.RadioButton>(R.id.radioWomen).isChecked = true
        choose(page.findViewById(R.id.spinnerProvince), "Jawa Tengah")
        choose(page.findViewById(R.id.spinnerRegency), "Kota Semarang")
        page.findViewById<CheckBox>(R.id.checkBoxAgree).isChecked = true
        click(page.findViewById(R.id.buttonNext))
        val pick = openNext(PickRoleActivity::class.java)
        waitUntil("the roles from the server") { texts(pick).contains("Petani") }
        return phone
    }

    // Job 6: a Google account the server does not know signs up: phone, birth date, gender and
    // place; the server keeps the account with its Google id and the role picker opens
    @Test
    fun newGoogleAccountSignsUp() {
        val email = newUsername("sari") + "@contoh.id"
        signInWithGoogle(email, "Sari Puspita", "g-" + email.hashCode())
        val phone = finishSocialSignUp()
        val user = backend.store().table("user").first { it["email"] == email }!!
        assertEquals("Sari Puspita", user["name"])
        assertEquals(phone, user["phone"])
        assertEquals("google", user["_social_type"])
        assertEquals("3374", user["_regency_id"])
    }

    // Job 6 (and 3): a Google account that already has an account logs straight in to home
    @Test
    fun knownGoogleAccountLogsIn() {
        val email = newUsername("bayu") + "@contoh.id"
        callApi("POST", "user/register/social", mapOf("name" to "Bayu Aji", "email" to email, "phone" to newPhone(),
            "social" to mapOf("social_id" to "g-bayu", "type" to "google")))
        val token = callApi("POST", "auth/login/social", mapOf("login" to email, "social_id" to "g-bayu", "type" to "google")) as String
        callApi("PUT", "user/newrole", listOf(mapOf("id" to 0, "commodity_role_id" to 1)), token)
        signInWithGoogle(email, "Bayu Aji", "g-bayu")
        val home = openNext(NewHomeRevampActivity::class.java)
        waitUntil("the home greeting") { texts(home).any { it.startsWith("Selamat ") && it.contains("Bayu Aji") } }
    }

    // Job 6: a Facebook account the server does not know signs up from the sign-up screen: the
    // Graph's e-mail and name reach the server, which keeps the account with its Facebook id
    @Test
    fun newFacebookAccountSignsUp() {
        val email = newUsername("rudi") + "@contoh.id"
        val facebookId = facebookAccount("Rudi Hartono", email)
        launchApp()
        click(toIntroEnd(openNext(WelcomeActivity::class.java)).findViewById(R.id.buttonRegister))
        val register = openNext(RequestOtpVerificationActivity::class.java)
        pass(1_000)
        assertFalse(texts(register).contains("Dibatalkan"))
        pickFacebookAccount(register, facebookId)
        val phone = finishSocialSignUp()
        val user = backend.store().table("user").first { it["email"] == email }!!
        assertEquals("Rudi Hartono", user["name"])
        assertEquals(phone, user["phone"])
        assertEquals("facebook", user["_social_type"])
        assertEquals(facebookId, user["_social_id"])
    }
}
