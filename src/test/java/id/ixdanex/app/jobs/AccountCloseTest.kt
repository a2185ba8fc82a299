package id.ixdanex.app.jobs

import id.ixdanex.app.Account
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.profile.setting.ConfirmReasonCloseAccountActivity
import id.ixdanex.app.module.profile.setting.ImportantInfoCloseAccountActivity
import id.ixdanex.app.module.profile.setting.ReasonCloseAccountActivity
import id.ixdanex.app.module.profile.setting.SettingAccountActivity
import id.ixdanex.app.module.splash.SplashActivity
import id.ixdanex.app.tapRow
import id.ixdanex.app.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 65: closing the account (Atur Akun → Tutup Akun → important info → reason → confirm). */
class AccountCloseTest : AppTest() {

    /** Atur Akun → Tutup Akun → "yes": the server's check of what still stands in the way. */
    private fun askToClose(account: Account): SettingAccountActivity {
        val settings = openAccountSettings(logIn(account))
        click(settings.findViewById(R.id.closeAccount))
        click(settings.getDialog()!!.findViewById(R.id.buttonSend))
        return settings
    }

    /** On to the reasons, past the important info that the server lists. */
    private fun reasons(account: Account): ReasonCloseAccountActivity {
        askToClose(account)
        val info = openNext(ImportantInfoCloseAccountActivity::class.java)
        waitUntil("the server's points to note") { texts(info).contains("Saldo dan poin hangus") }
        assertTrue(texts(info).contains("Data akan dihapus"))
        click(info.findViewById(R.id.buttonNext))
        val reasons = openNext(ReasonCloseAccountActivity::class.java)
        waitUntil("the server's reasons") { texts(reasons).contains("Saya punya akun lain") }
        return reasons
    }

    // Job 65: with a reason given and confirmed, the server closes the account and the app starts anew
    @Test
    fun closeAccountWithAReason() {
        val account = freshAccount(name = "Budi Santoso")
        val reasons = reasons(account)
        assertTrue(texts(reasons).contains("Saya tidak lagi memakai aplikasi ini"))
        tapRow(reasons, "Saya punya akun lain")
        click(reasons.findViewById(R.id.buttonNext))
        val confirm = openNext(ConfirmReasonCloseAccountActivity::class.java)
        waitUntil("the summary") { texts(confirm).contains("Saya punya akun lain") }
        assertTrue(texts(confirm).contains("Budi Santoso"))
        click(confirm.findViewById(R.id.buttonCloseAccountNow))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonAction))
        waitOn(confirm, "the farewell page") { confirm.findViewById<android.view.View>(R.id.seeYouAgainLayout).isShown }
        assertNull(app.token)

        val user = backend.store().table("user").get(account.id)
        assertNotNull(user["_deleted"])
        @Suppress("UNCHECKED_CAST")
        assertEquals(2L, ((user["_delete_reason"] as Map<String, Any?>)["delete_reason_id"] as Number).toLong())
        val login = backend.callApi("POST", "auth/login", null, null, "{\"login\":\"${account.phone}\",\"password\":\"${account.password}\"}")
        assertEquals(401, login.status)

        click(confirm.findViewById(R.id.buttonOK))
        openNext(SplashActivity::class.java)
    }

    // Job 65: the reason form's own checks: none picked, then "Lainnya" picked with nothing written
    @Test
    fun reasonMustBeGiven() {
        val reasons = reasons(freshAccount())
        click(reasons.findViewById(R.id.buttonNext))
        waitForMessage(reasons, "Pilih Alasan Tutup Akun")
        tapRow(reasons, "Lainnya")
        click(reasons.findViewById(R.id.buttonNext))
        waitForMessage(reasons, "Tulis Alasan Kamu...")
        assertNull(nextStarted(500))

        // Written, the other reason goes on to the confirmation, which shows it.
        type(reasons, R.id.inputOtherReason, "Pindah ke kota lain")
        click(reasons.findViewById(R.id.buttonNext))
        val confirm = openNext(ConfirmReasonCloseAccountActivity::class.java)
        waitUntil("the summary") { texts(confirm).contains("Pindah ke kota lain") }
    }

    // Job 65: a purchase still under way keeps the account open; the server says why
    @Test
    fun openPurchaseKeepsTheAccountOpen() {
        val account = freshAccount()
        // The starting state: a paid order on its way (job 20 makes one).
        backend.store().table("transaction").insert(mutableMapOf<String, Any>("user_id" to account.id, "transaction_status_id" to 11L,
            "transaction_type_id" to 1L, "created_at" to "2026-12-01 10:00:00"))
        val settings = askToClose(account)
        waitForMessage(settings, "Masih ada pembelian yang belum selesai")
        assertNull(nextStarted(500))
        assertNull(backend.store().table("user").get(account.id)["_deleted"])
    }
}
