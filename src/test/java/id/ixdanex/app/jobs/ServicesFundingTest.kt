package id.ixdanex.app.jobs

import android.widget.Spinner
import id.ixdanex.app.Account
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.funding.DetailFundingActivity
import id.ixdanex.app.module.funding.HistoryFundingActivity
import id.ixdanex.app.module.funding.NewFundingActivity
import id.ixdanex.app.module.funding.NewSubmissionFormFunding2Activity
import id.ixdanex.app.tapRow
import org.junit.Test

/** Funding: a partner's funding product, the application form, and the submission's history. */
class ServicesFundingTest : ServicesScreens() {

    /** A farmer with a store of their own (funding is for store owners) and, if [premium], a paid package. */
    private fun applicant(name: String, premium: Boolean): Account {
        val farmer = freshAccount(name = name)
        val session = sessionFor(farmer)
        callApi("POST", "store/create", mapOf("name" to "Kios $name", "description" to "Kios $name",
            "address" to mapOf("street" to "Jl. Sawah 2", "district_id" to "3374010", "postal_code" to "50211"),
            "shipping" to listOf(mapOf("shipping_id" to 5, "shipping_packet_id" to 11))), session)
        callApi("PUT", "user/logout", null, session)
        if (premium) premiumPaid(farmer)
        return farmer
    }

    private fun openProduct(farmer: Account): DetailFundingActivity {
        partnerOffering("Koperasi Dana Tani", 6, mapOf("funding_type_id" to 1), "Kredit Modal Tani" to 50_000_000L)
        val home = logIn(farmer)
        val funding = openMenu(home, "funding") as NewFundingActivity
        waitForTexts(funding, "Kredit Modal Tani")
        tapRow(funding, "Kredit Modal Tani")
        val detail = openNext(DetailFundingActivity::class.java)
        waitForTexts(detail, "Kredit Modal Tani")
        return detail
    }

    private fun choose(spinner: Spinner, position: Int) {
        waitUntil("the choices of ${spinner.resources.getResourceEntryName(spinner.id)}") { (spinner.adapter?.count ?: 0) > position }
        spinner.setSelection(position)
        pass(300)
    }

    @Test
    fun applyForFunding() { // job 54: a premium store owner reaches the application form, which says what is missing first
        val detail = openProduct(applicant("Petani Cek Formulir", premium = true))
        click(detail.binding.buttonSubmit)
        val form = openNext(NewSubmissionFormFunding2Activity::class.java)
        choose(form.binding.spinnerFundingCategory, 0)
        click(form.binding.buttonSubmit)
        waitForTexts(form, "Masukkan jumlah pinjaman")
        form.binding.inputAmountLoan.setText("25000000")
        click(form.binding.buttonSubmit)
        waitForTexts(form, "Pilih periode pinjaman")
    }

    @Test
    fun fundingNeedsPremium() { // job 54: the premium gate stays in force
        val detail = openProduct(applicant("Petani Tanpa Paket", premium = false))
        click(detail.binding.buttonSubmit)
        pass(1_000)
        check(nextStartedQuietly() == null) { "the form opened without a premium package" }
        waitForTexts(detail, "Akses Fitur ini dengan Akun Premium")
    }

    private fun nextStartedQuietly(): android.content.Intent? =
        org.robolectric.Shadows.shadowOf(app).nextStartedActivity
}
