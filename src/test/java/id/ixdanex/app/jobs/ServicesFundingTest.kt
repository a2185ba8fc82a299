/*
 * Exercises funding from a partner's funding product: a store owner's application through the
 * form, photos and terms; the premium gate; the upload page's file chooser; and the history
 * search. applicant prepares an account with a store over the API and, when asked, a paid package.
 * openProduct adds the partner product, opens the funding menu and the product detail, and keeps
 * the funding screen in a field so later steps can return to it. choose picks a spinner item only
 * once its adapter holds the wanted text.
 */
package id.ixdanex.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.widget.Spinner
import id.ixdanex.app.Account
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import id.ixdanex.app.module.funding.DetailFundingActivity
import id.ixdanex.app.module.funding.FundingTnCActivity
import id.ixdanex.app.module.funding.HistoryFundingDetailActivity
import id.ixdanex.app.module.funding.new_funding.CompleteFundingActivity
import id.ixdanex.app.module.funding.HistoryFundingActivity
import id.ixdanex.app.module.funding.NewFundingActivity
import id.ixdanex.app.module.funding.NewSubmissionFormFunding2Activity
import id.ixdanex.app.module.funding.UploadDocumentFundingActivity
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Funding: a partner's funding product, the application form, and the submission's history. */
class ServicesFundingTest : ServicesScreens() {

    /** A farmer with a store of their own (funding is for store owners) and, if [premium], a paid package. */
    private fun applicant(name: String, premium: Boolean): Account {
        val farmer = freshAccount(name = name)
        // The store is made over the API with a session of its own, and that session is logged out
        // before the app signs in.
        val session = sessionFor(farmer)
        callApi("POST", "store/create", mapOf("name" to "Kios $name", "description" to "Kios $name",
            "address" to mapOf("street" to "Jl. Sawah 2", "district_id" to "3374010", "postal_code" to "50211"),
            "shipping" to listOf(mapOf("shipping_id" to 5, "shipping_packet_id" to 11))), session)
        callApi("PUT", "user/logout", null, session)
        // With premium false, the account keeps its store but has no package, which
        // fundingNeedsPremium relies on.
        if (premium) premiumPaid(farmer)
        return farmer
    }

    /**
     * This is set by openProduct and by the history search test, and it must be set before it is
     * read, or lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var funding: NewFundingActivity

    private fun openProduct(farmer: Account): DetailFundingActivity {
        // The partner product is added before the funding menu is opened, and the list below waits
        // for its title.
        partnerOffering("Koperasi Dana Tani", 6, mapOf("funding_type_id" to 1), "Kredit Modal Tani" to 50_000_000L)
        val home = logIn(farmer)
        funding = openMenu(home, "funding") as NewFundingActivity
        waitForTexts(funding, "Kredit Modal Tani")
        tapRow(funding, "Kredit Modal Tani")
        val detail = openNext(DetailFundingActivity::class.java)
        waitForTexts(detail, "Kredit Modal Tani")
        return detail
    }

    /**
     * Picks [choice] in [spinner] once its choices have come. The screen hears of the pick once, as on a device
     * (Robolectric's one-argument setSelection also calls the listener itself, so the province asked twice for its regencies).
     */
    private fun choose(spinner: Spinner, choice: String) {
        // position() returns the first adapter index whose item text equals choice, or null while
        // the adapter is missing, empty or still without that item, for example while a province's
        // regencies are loading.
        fun position() = (0 until (spinner.adapter?.count ?: 0)).firstOrNull { spinner.adapter.getItem(it).toString() == choice }
        waitUntil("the choice $choice") {
            // setSelection runs only when the spinner is not already on that position, so later
            // passes of the wait do not pick it again.
            position()?.let { if (spinner.selectedItemPosition != it) spinner.setSelection(it, false) }
            // The pause lets the screen react to the pick; the wait ends once the spinner reports
            // the choice as its selected item.
            pass(500)
            spinner.selectedItem?.toString() == choice
        }
    }

    @Test
    fun applyForFunding() { // job 54: a premium store owner sends an application (form, documents, terms) and finds it in the history
        val farmer = applicant("Petani Ajukan Modal", premium = true)
        val detail = openProduct(farmer)
        click(detail.binding.buttonSubmit)
        val form = openNext(NewSubmissionFormFunding2Activity::class.java)
        choose(form.binding.spinnerFundingCategory, "Modal Kerja")
        click(form.binding.buttonSubmit)
        // Submitting with only a category picked keeps the form open with the loan amount prompt,
        // which shows that the loan fields are checked.
        waitForTexts(form, "Masukkan jumlah pinjaman")

        form.binding.inputAmountLoan.setText("25000000")
        choose(form.binding.spinnerLoanTime, "6 Bulan")
        form.binding.inputProductWillBeBuy.setText("Pupuk dan bibit padi")
        form.binding.inputLoanPlan.setText("Membeli pupuk dan bibit untuk musim tanam berikutnya.")
        choose(form.binding.spinnerFundingType, "Perorangan")
        choose(form.binding.spinnerCommodity, "Padi & Beras")
        tapRow(form, "1 - 3 tahun")
        form.binding.inputBusinessDesc.setText("Usaha tani padi di lahan dua hektare.")
        form.binding.inputIncome.setText("15000000")
        val sales = form.binding.revListTotalSales
        // Three sales rows are expected, and each one gets the same amount before submitting.
        waitUntil("the yearly sales rows") { sales.childCount == 3 }
        for (i in 0 until sales.childCount) sales.getChildAt(i).findViewById<EditText>(R.id.inputTotalSales).setText("180000000")
        tapRow(form, "Bulanan")
        tapRow(form, "Belum pernah")
        // The province is picked before the regency because the regency choices are only waited
        // for once a province is set.
        choose(form.binding.spinnerProvince, "Jawa Tengah")
        choose(form.binding.spinnerRegency, "Kota Semarang")
        form.binding.inputIdentityName.setText("Petani Ajukan Modal")
        form.binding.inputIdentityNumber.setText("3374010101900001")
        form.binding.inputBirthdate.setText("01-02-1990")
        // Two pictures, KTP and NPWP, match the two documents asserted on the sent submission.
        takePicture(form) { click(form.binding.buttonUploadPhotoKtp) }
        takePicture(form) { click(form.binding.buttonUploadPhotoNpwp) }
        click(form.binding.buttonSubmit)

        // If no terms screen opens, the failure lists what the form is showing, such as a
        // validation message, and keeps openNext's error as the cause.
        val terms = try { openNext(FundingTnCActivity::class.java) } catch (stayed: AssertionError) { throw AssertionError("the form stayed open: ${shown(form)}", stayed) }
        waitForTexts(terms, "Syarat dan Ketentuan Pengajuan Pembiayaan")
        // The check box takes the tap itself (the screen listens to its change, not to a click).
        checkTappable(terms.binding.checkBoxAgree)
        terms.binding.checkBoxAgree.performClick()
        pass(1_100)
        click(terms.binding.buttonAgree)
        val complete = openNext(CompleteFundingActivity::class.java)
        // single() fails on zero or on more than one submission for this farmer, so exactly one
        // application must have been sent.
        val sent = backend.store().table("funding_submission").where { (it["user_id"] as Number).toLong() == farmer.id }.single()
        assertEquals(2, (sent["document"] as List<*>).size)

        click(complete.binding.buttonCheckStatus)
        // Results go back down the stack: complete to terms, terms to form, form to detail. Then
        // detail closes with back and hands its result to the funding screen, whose history button
        // is used next.
        handResult(complete, terms)
        handResult(terms, form)
        handResult(form, detail)
        detail.onBackPressed()
        handResult(detail, funding)
        click(funding.binding.layoutHistory)
        val history = openNext(HistoryFundingActivity::class.java)
        waitForTexts(history, "Modal Kerja")
        click(history.binding.layoutFundingOnProgress) // a submission in progress shows in its own card above the list
        val submission = openNext(HistoryFundingDetailActivity::class.java)
        // The 25000000 typed into the form shows as Rp 25.000.000, together with the loan time and
        // product chosen.
        waitForTexts(submission, "Rp 25.000.000", "6 Bulan", "Pupuk dan bibit padi")
    }

    @Test
    fun documentPageTakesThePickedFile() { // job 54: the upload page's file input opens a chooser and hands the picked document to the page
        // The upload page is opened directly, with a title and an upload URL as extras, without
        // going through the application flow.
        val page = open(UploadDocumentFundingActivity::class.java, Intent(app, UploadDocumentFundingActivity::class.java)
            .putExtra("title", "Lengkapi Dokumen").putExtra("url", "https://funding.example/funding/upload/7?token=abc&platform=mobile"))
        // The page's <input type="file"> is tapped: the WebView (which Robolectric doesn't run) asks the screen's chrome client.
        var handed: Array<Uri>? = null
        // The page's own chrome client is asked to show a file chooser, with a callback that
        // stores the handed Uris and params that accept PDFs and images.
        val asked = shadowOf(page.binding.webView).webChromeClient!!.onShowFileChooser(page.binding.webView, { handed = it },
            object : WebChromeClient.FileChooserParams() {
                override fun getMode() = WebChromeClient.FileChooserParams.MODE_OPEN
                override fun getAcceptTypes() = arrayOf("application/pdf", "image/*")
                override fun isCaptureEnabled() = false
                override fun getTitle(): CharSequence? = null
                override fun getFilenameHint(): String? = null
                override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            })
        // onShowFileChooser returns true when the client takes the request, so false fails here.
        check(asked) { "the file input opened no chooser" }
        // The chooser must have been started for a result, so that the picked file comes back to
        // the page.
        val chooser = shadowOf(page).nextStartedActivityForResult ?: throw AssertionError("no chooser was started")
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        val picked = Uri.parse("content://com.android.providers.downloads.documents/document/42")
        // Returning RESULT_OK with the picked Uri as data must reach the callback as a one-element
        // array holding that Uri.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        pass(200)
        assertEquals(listOf(picked), handed?.toList())
    }

    @Test
    fun fundingNeedsPremium() { // job 54: the premium gate stays in force
        // With premium false, the applicant owns a store but has no paid package.
        val detail = openProduct(applicant("Petani Tanpa Paket", premium = false))
        click(detail.binding.buttonSubmit)
        pass(1_000)
        // No started activity and the premium prompt on screen together show that the form was not
        // opened.
        check(nextStartedQuietly() == null) { "the form opened without a premium package" }
        waitForTexts(detail, "Akses Fitur ini dengan Akun Premium")
    }

    @Test
    fun thirdCategoryShowsTheLoanItAsksFor() { // job 54: category 3 is checked and sent as a loan, so its form shows the loan fields
        val detail = openProduct(applicant("Petani Modal Mikro", premium = true))
        click(detail.binding.buttonSubmit)
        val form = openNext(NewSubmissionFormFunding2Activity::class.java)
        // Category 3 is picked by its shown text, and submitting with only it set must raise the
        // loan prompt.
        choose(form.binding.spinnerFundingCategory, "Syariah") // the stand-in's category 3
        click(form.binding.buttonSubmit)
        waitForTexts(form, "Masukkan jumlah pinjaman")
        // The loan section itself must be visible, not only the prompt.
        check(form.binding.layoutStartupCapital.isShown) { "the loan section it asks for is hidden" }
    }

    @Test
    fun searchHistoryPastAnApplicationWithoutCategory() { // job 54: the history search goes on past an application that has no category
        val farmer = freshAccount(name = "Petani Cari Riwayat")
        val session = sessionFor(farmer)
        // Two applications are made over the API: the first has category 1 and the "cabai"
        // description, and the second has no category.
        callApi("POST", "store/submission/create", mapOf("submission_category_id" to 1, "loan" to 5_000_000, "business_desc" to "Kebun cabai"), session)
        callApi("POST", "store/submission/create", mapOf("loan" to 3_000_000, "business_desc" to "Kolam lele"), session)
        callApi("PUT", "user/logout", null, session)
        partnerOffering("Koperasi Dana Tani", 6, mapOf("funding_type_id" to 1), "Kredit Modal Tani" to 50_000_000L)
        funding = openMenu(logIn(farmer), "funding") as NewFundingActivity
        waitForTexts(funding, "Kredit Modal Tani") // the history entry shows with the products
        click(funding.binding.layoutHistory)
        val history = openNext(HistoryFundingActivity::class.java)
        // Both amounts must be listed before searching, so the later absence of 3.000.000 comes
        // from the search.
        waitForTexts(history, "Rp 3.000.000", "Rp 5.000.000")
        history.binding.inputSearch.setText("cabai")
        history.binding.inputSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Searching "cabai" must drop the Rp 3.000.000 application and keep the Rp 5.000.000 one,
        // so the search has to get past the application without a category.
        waitUntil("the other application to leave the results") { shown(history).none { it.contains("3.000.000") } }
        waitForTexts(history, "Rp 5.000.000")
    }

    /**
     * This is the next activity the application started, or null if there is none, and it is used
     * to prove that no form opened.
     */
    private fun nextStartedQuietly(): android.content.Intent? =
        org.robolectric.Shadows.shadowOf(app).nextStartedActivity
}
