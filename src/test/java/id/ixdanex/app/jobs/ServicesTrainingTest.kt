package id.ixdanex.app.jobs

import android.content.Intent
import android.net.Uri
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.training.DetailTrainingActivity
import id.ixdanex.app.module.home.training.RegisterTrainerActivity
import id.ixdanex.app.module.home.training.TrainingActivity
import id.ixdanex.app.module.main.DeeplinkActivity
import id.ixdanex.app.module.profile.transaction.PaymentStatusOtherActivity
import id.ixdanex.app.module.qualityManagement.DetailQualityManagementActivity
import id.ixdanex.app.module.qualityManagement.PaymentMethodOtherActivity
import id.ixdanex.app.module.qualityManagement.RegisterTrainingQualityManagementActivity
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Trainings from the Business hub: find one, register. */
class ServicesTrainingTest : ServicesScreens() {

    /** A partner's trainings: one free, one paid (training services, qm type 2). */
    private fun trainings() = partnerOffering("Akademi Tani", 3, mapOf("qm_type_id" to 2),
        "Pelatihan Hidroponik Dasar" to 0L, "Sertifikasi Kopi Arabika" to 750_000L)

    /**
     * Logs in a fresh participant and returns the registration form for [title]. trainings() must
     * already have run, because the first wait needs the paid training listed.
     */
    private fun openRegistration(title: String): RegisterTrainingQualityManagementActivity {
        val home = logIn(freshAccount(name = "Peserta Pelatihan"))
        // openMenu returns whichever activity started next, so this cast fails at once if the
        // "training" entry opens some other screen.
        val list = openMenu(home, "training") as TrainingActivity
        // Waiting for the paid training confirms the list has loaded from the server before the
        // search text is typed.
        waitForTexts(list, "Sertifikasi Kopi Arabika")
        list.binding.inputSearch.setText(title)
        // Setting the text alone does not search; the search starts only when the IME search
        // action is sent to the field.
        list.binding.inputSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // The title that must disappear is chosen by the prefix of [title]. For "Sertifikasi Kopi
        // Arabika" the wait is for "Pelatihan Hidroponik Dasar" to leave the list, and for any
        // other title it is the reverse. The method therefore fits only these two seeded titles,
        // and tapRow cannot hit a row left over from before the search.
        waitUntil("the search's trainings") { !texts(list).any { it.contains(if (title.startsWith("Sertifikasi")) "Pelatihan Hidroponik Dasar" else "Sertifikasi Kopi Arabika") } }
        tapRow(list, title)
        val detail = openNext(DetailTrainingActivity::class.java)
        waitForTexts(detail, title)
        // On the detail page, buttonContact opens the registration form, as the openNext below
        // requires.
        click(detail.binding.buttonContact)
        val form = openNext(RegisterTrainingQualityManagementActivity::class.java)
        // The form shows the training's title, which confirms it was opened for the training that
        // was tapped.
        waitForTexts(form, title)
        return form
    }

    @Test
    fun registerForFreeTraining() { // job 55
        // The partner's products must exist before the login, so that the list's first load
        // includes them.
        trainings()
        val form = openRegistration("Pelatihan Hidroponik Dasar")
        form.binding.inputName.setText("Peserta Pelatihan")
        form.binding.inputPhone.setText("81234567890")
        form.binding.inputEmail.setText("peserta@tani.example")
        // For a free training, the choose-payment button registers at once: no payment screen
        // opens, and the form shows its success text.
        click(form.binding.buttonChoosePayment)
        waitForTexts(form, "Pendaftaran pelatihan berhasil")
        // The lookup goes by the typed email, so only this registration matches. Expecting exactly
        // one row catches both a missing submission and a duplicate one.
        val registered = backend.store().table("workshop").where { (it["detail"] as Map<*, *>)["email"] == "peserta@tani.example" }
        assertEquals(1, registered.size)
    }

    @Test
    fun registerForPaidTraining() { // job 55: a paid training's register leads to its payment
        trainings()
        val form = openRegistration("Sertifikasi Kopi Arabika")
        // The paid form shows the price with a dot between thousands (750_000 becomes "Rp
        // 750.000") and the payment button's label.
        waitForTexts(form, "Rp 750.000", "Pilih Pembayaran")
        form.binding.inputName.setText("Peserta Berbayar")
        form.binding.inputPhone.setText("81234567892")
        form.binding.inputEmail.setText("berbayar@tani.example")
        click(form.binding.buttonChoosePayment)
        // With a price, the same button opens the list of payment methods instead of registering.
        // Seeing "BRI Virtual Account" shows that the methods loaded.
        val payment = openNext(PaymentMethodOtherActivity::class.java)
        waitForTexts(payment, "BRI Virtual Account")
    }

    @Test
    fun paidRegistrationFromItsLinkClosesItsPage() { // job 55: a paid training's page, opened by its link, closes once it is paid for
        trainings()
        // The slug comes straight from the store's product table; last() takes the newest row with
        // this title.
        val slug = backend.store().table("product").where { it["title"] == "Sertifikasi Kopi Arabika" }.last()["slug"]
        logIn(freshAccount(name = "Peserta Tautan"))
        // A VIEW intent on the quality detail path, sent to DeeplinkActivity, opens
        // DetailQualityManagementActivity rather than the DetailTrainingActivity that the list
        // opens.
        open(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://agrohub.example/quality/detail/$slug")))
        val detail = openNext(DetailQualityManagementActivity::class.java)
        waitForTexts(detail, "Sertifikasi Kopi Arabika")
        click(detail.binding.buttonContact)
        val form = openNext(RegisterTrainingQualityManagementActivity::class.java)
        waitForTexts(form, "Rp 750.000", "Pilih Pembayaran")
        form.binding.inputName.setText("Peserta Tautan")
        form.binding.inputPhone.setText("81234567893")
        form.binding.inputEmail.setText("tautan@tani.example")
        click(form.binding.buttonChoosePayment)
        val methods = openNext(PaymentMethodOtherActivity::class.java)
        waitForTexts(methods, "BRI Virtual Account")
        clickText(methods.window.decorView, "BRI Virtual Account")
        // Choosing a method shows a dialog, and its buttonSend goes on to the payment status
        // screen.
        click(dialogShown().findViewById(R.id.buttonSend))
        val status = openNext(PaymentStatusOtherActivity::class.java)
        // Back finishes the status screen. Each handResult then checks that the child is finishing
        // and delivers its result to its starter, in order: status to methods, methods to form,
        // form to detail. The last assertion shows that the detail page closes once the form's
        // result reaches it.
        status.onBackPressed()
        handResult(status, methods)
        handResult(methods, form)
        handResult(form, detail)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun registrationFormChecks() { // job 55: the form's own checks, one missing or wrong field each
        trainings()
        val form = openRegistration("Pelatihan Hidroponik Dasar")
        // Each step breaks one field while the earlier ones are valid, so each message comes from
        // that field alone: an empty name, then an empty phone, then an email without an at-sign.
        form.binding.inputName.setText("")
        click(form.binding.buttonChoosePayment)
        waitForTexts(form, "Tulis Nama Lengkap")
        form.binding.inputName.setText("Peserta Cek Formulir")
        form.binding.inputPhone.setText("")
        click(form.binding.buttonChoosePayment)
        waitForTexts(form, "Tulis Nomor Telepon")
        form.binding.inputPhone.setText("81234567890")
        form.binding.inputEmail.setText("bukan-email")
        click(form.binding.buttonChoosePayment)
        // The email message is read from the app's string resource, so the check follows whatever
        // text that resource holds.
        waitForTexts(form, form.getString(id.ixdanex.app.R.string.text_email_not_valid))
        // No workshop row under this name shows that none of the three rejected submissions
        // reached the backend.
        assertEquals(0, backend.store().table("workshop").where { (it["detail"] as Map<*, *>)["name"] == "Peserta Cek Formulir" }.size)
    }

    @Test
    fun trainerFormChecks() { // job 55: the trainer form's checks (its supporting document is required)
        val me = freshAccount(name = "Calon Pelatih")
        val home = logIn(me)
        val list = openMenu(home, "training") as TrainingActivity
        click(list.binding.buttonRegisterTrainer)
        val form = openNext(RegisterTrainerActivity::class.java)
        form.binding.inputName.setText("Calon Pelatih")
        form.binding.inputPhone.setText("081234567891")
        form.binding.inputTraining.setText("Budidaya hidroponik sayur daun")
        // Name, phone and training are filled but the reference is left empty, so the reference
        // message is the first check to fail.
        click(form.binding.buttonSend)
        waitForTexts(form, "Tulis Referensi kamu")
        form.binding.inputReference.setText("Penyuluh pertanian 5 tahun")
        click(form.binding.buttonSend)
        // With the reference filled, the missing supporting document is now what stops sending.
        waitForTexts(form, "Minimal 1 dokumen pendukung dibutuhkan")
        // No trainer row for this user confirms that neither rejected attempt was stored.
        assertEquals(0, backend.store().table("trainer").where { (it["user_id"] as Number).toLong() == me.id }.size)
    }
}
