/*
 * Drives the voucher screens against the test backend: a signed-in account goes from the home
 * screen's Ekosistem entry through the voucher list to one voucher's detail page. The first test
 * claims from the app and expects the claim button to go away; the second claims through the API
 * before the app starts, so the detail page must open without the button.
 */
package id.ixdanex.app.jobs

import android.view.View
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.tapText
import id.ixdanex.app.module.profile.voucher.DetailVoucherActivity
import id.ixdanex.app.module.profile.voucher.VoucherActivity
import org.junit.Test

/** Job 20: vouchers. */
class BuyerVoucherTest : AppTest() {

    // Job 20: the marketplace's promotions list the server's vouchers; one is claimed from its page
    @Test
    fun claimVoucherFromTheList() {
        val home = launchSignedIn(freshAccount(role = 1))
        tapText(home, "Ekosistem")
        waitUntil("the marketplace's vouchers") { shown(home).contains("Tampilkan Semua Voucher") }
        tapText(home, "Tampilkan Semua Voucher")
        val list = openNext(VoucherActivity::class.java)
        waitUntil("the vouchers") { shown(list).containsAll(listOf("Diskon 10% Hasil Tani", "Potongan Ongkir Rp20.000")) }
        // tapInRow finds the row holding this title and taps its viewDetail view, which opens the
        // detail page awaited next.
        tapInRow(list, "Diskon 10% Hasil Tani", R.id.viewDetail)
        val detail = openNext(DetailVoucherActivity::class.java)
        waitUntil("the voucher's page") { shown(detail).contains("Diskon 10% Hasil Tani") }
        click(detail.findViewById(R.id.buttonClaimVoucher))
        waitUntil("the claim") { shown(detail).contains("Voucher berhasil diklaim") }
        // After a successful claim the button is expected to be GONE, not just hidden.
        check(detail.findViewById<View>(R.id.buttonClaimVoucher).visibility == View.GONE)
    }

    // Job 20: a voucher the user has already claimed opens without the claim button (the server marks it claimed)
    @Test
    fun claimedVoucherCannotBeClaimedAgain() {
        val buyer = freshAccount(role = 1)
        // Signs in through the API instead of the UI to get the session string the claim call
        // below needs.
        val session = callApi("POST", "auth/login", mapOf("login" to buyer.phone, "password" to buyer.password)) as String
        // The claim is made before launchSignedIn, so the app first sees the voucher already
        // claimed; the test relies on this code belonging to the Potongan Ongkir voucher.
        callApi("POST", "transaction/voucher/claim", mapOf("code" to "ONGKIR20"), session)
        val home = launchSignedIn(buyer)
        tapText(home, "Ekosistem")
        waitShows(home, "Tampilkan Semua Voucher")
        tapText(home, "Tampilkan Semua Voucher")
        val list = openNext(VoucherActivity::class.java)
        waitShows(list, "Potongan Ongkir Rp20.000")
        tapInRow(list, "Potongan Ongkir Rp20.000", R.id.viewDetail)
        val detail = openNext(DetailVoucherActivity::class.java)
        waitShows(detail, "Potongan Ongkir Rp20.000")
        // Checks isShown instead of GONE, so any way of hiding the button passes.
        check(!detail.findViewById<View>(R.id.buttonClaimVoucher).isShown)
    }
}
