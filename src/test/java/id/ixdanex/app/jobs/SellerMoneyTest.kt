/*
 * Exercises the store's balance, its bank accounts and the withdrawal screens. The private
 * openWithdraw helper builds each test's starting state. It makes a new shop, can save a bank
 * account through the API, and inserts a balance row straight into the store_balance table. It
 * then walks from the store page to the withdrawal screen and returns that screen with the shop.
 * The tests drive the amount sheet, the bank list, the bank form and the code screen, then check a
 * message on screen or the rows in the withdraw and store_bank tables. codeSentTo reads back the
 * code sent to the owner's phone, so a test can type either the right code or a wrong one.
 */
package id.ixdanex.app.jobs

import android.widget.EditText
import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.launchSignedIn
import id.ixdanex.app.module.profile.bank.BankAccountActivity
import id.ixdanex.app.module.profile.bank.ChooseBankAccountActivity
import id.ixdanex.app.module.profile.bank.CreateBankAccountActivity
import id.ixdanex.app.module.profile.withdraw.CheckWithdrawOtpVerificationActivity
import id.ixdanex.app.module.profile.withdraw.WaitingWithdrawActivity
import id.ixdanex.app.module.profile.withdraw.WithdrawActivity
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 30: the store's balance, its bank accounts and a withdrawal. */
class SellerMoneyTest : AppTest() {

    /** A seller whose store earned [earned]; returns the withdrawal screen opened from the store page. */
    private fun openWithdraw(earned: Long, bank: Boolean = false): Pair<WithdrawActivity, id.ixdanex.app.Shop> {
        // A fresh tag on every call keeps the shop name and the product title apart from other
        // tests' rows.
        val tag = newUsername("Saldo")
        val shop = shopWithProducts("Kios $tag", "Beras $tag" to 15_000)
        // With bank set, the store starts with one account numbered 5550001, the number that later
        // tests look for in lists and tables.
        if (bank) {
            // The store's account, as the bank account form saves it (covered by the first test).
            callApi("PUT", "store/bank/add", listOf(mapOf("bank_id" to 4, "number" to "5550001", "account" to "Penjual Uji")), sessionOf(shop.owner))
        }
        // The earnings are inserted as a sale row, so no completed order is needed to give the
        // store a balance.
        backend.store().table("store_balance").insert(mutableMapOf<String, Any>("store_id" to shopId(shop), "amount" to earned, "type" to "sale"))
        val page = storePage(openMyStore(launchSignedIn(shop.owner)))
        // The wait passes only once the balance text is non-blank and not "Rp 0". An earned value
        // of 0 would therefore never pass this wait.
        waitUntil("the store's balance") { page.findViewById<android.widget.TextView>(R.id.balance).text.toString() != "Rp 0" &&
            page.findViewById<android.widget.TextView>(R.id.balance).text.isNotBlank() }
        click(page.findViewById(R.id.balanceLayout1))
        val screen = openNext(WithdrawActivity::class.java)
        // The screen holds its balance as text, so it is compared with the string "0".
        waitUntil("the balance to withdraw") { screen.balance != "0" }
        return screen to shop
    }

    // Job 30: a new bank account for the store, then a withdrawal confirmed with the code sent to the seller
    @Test
    fun withdrawToANewBankAccount() {
        // 150.000 earned leaves room for the 100.000 typed into the sheet below.
        val (screen, shop) = openWithdraw(150_000)
        click(screen.findViewById(R.id.buttonWithdraw))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.inputBalanceWithdraw).setText("100000")
        // Submitting the amount opens the bank choice; since no account was saved, the new account
        // has to be made from there.
        click(sheet.findViewById(R.id.buttonWithdraw))
        val banks = openNext(ChooseBankAccountActivity::class.java)
        // A fixed pause lets the list's first load finish before the add button is used.
        pass(1000)
        click(banks.findViewById(R.id.btnAddBankAccount))
        val form = openNext(CreateBankAccountActivity::class.java)
        // The bank picker is opened only once listBank is filled; the !! fails the test while the
        // list is still null.
        waitUntil("the banks") { form.listBank!!.isNotEmpty() }
        click(form.findViewById(R.id.inputBank))
        val bankSheet = ShadowDialog.getLatestDialog()
        tapRow(bankSheet.window!!.decorView, "Bank Central Asia")
        form.findViewById<EditText>(R.id.inputNumberAccount).setText("1234567890")
        form.findViewById<EditText>(R.id.inputName).setText("Penjual Uji")
        click(form.findViewById(R.id.buttonSave))
        waitUntil("the account to be saved") { form.isFinishing }
        handBack(form, banks)
        waitUntil("the new account") { texts(banks).any { it.contains("1234567890") } }
        // The row is tapped by its full text: the first text on the list that holds the new
        // number.
        tapRow(banks, texts(banks).first { it.contains("1234567890") })
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonTransafer))
        val otp = openNext(CheckWithdrawOtpVerificationActivity::class.java)
        // The code comes from what was sent to the owner's phone, so the correct code is entered.
        enterCode(otp, codeSentTo(shop.owner.phone))
        click(otp.findViewById(R.id.buttonVerification))
        openNext(WaitingWithdrawActivity::class.java)
        // The row is matched on owner "store/withdraw" and the user id; single() fails if the flow
        // made no row or several.
        val withdrawal = backend.store().table("withdraw").where { it["owner"] == "store/withdraw" && (it["user_id"] as Number).toLong() == shop.owner.id }.single()
        assertEquals(100_000L, (withdrawal["amount"] as Number).toLong())
        // After the right code the row must hold status 2, while the wrong-code test below expects
        // 1.
        assertEquals(2, (withdrawal["status_id"] as Number).toInt())
    }

    // Job 30: the store settings list the store's bank accounts as the server keeps them; one added there is kept beside the first
    @Test
    fun sellerAddsABankAccountInTheStoreSettings() {
        val shop = shopWithProducts("Kios " + newUsername("Rekening"), "Beras" to 15_000)
        // This account is saved through the API before the app opens, so the settings list must
        // show it before anything is added.
        callApi("PUT", "store/bank/add", listOf(mapOf("bank_id" to 4, "number" to "5550001", "account" to "Penjual Uji")), sessionOf(shop.owner))
        val settings = openStoreSettings(launchSignedIn(shop.owner))
        click(settings.findViewById(R.id.buttonBankAccount))
        val banks = openNext(BankAccountActivity::class.java)
        waitUntil("the store's account") { texts(banks).any { it.contains("5550001") } }
        click(banks.findViewById(R.id.btnAdd))
        val form = openNext(CreateBankAccountActivity::class.java)
        waitUntil("the banks") { form.listBank!!.isNotEmpty() }
        click(form.findViewById(R.id.inputBank))
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Bank Central Asia")
        form.findViewById<EditText>(R.id.inputNumberAccount).setText("1234567890")
        form.findViewById<EditText>(R.id.inputName).setText("Penjual Uji")
        click(form.findViewById(R.id.buttonSave))
        waitUntil("the account to be saved") { form.isFinishing }
        handBack(form, banks)
        // Both numbers must be on screen at the same time, which shows that adding the new account
        // did not replace the first one.
        waitUntil("both accounts") { texts(banks).let { shown -> listOf("5550001", "1234567890").all { n -> shown.any { it.contains(n) } } } }
        // A set compare makes the check independent of the order the rows were stored in.
        assertEquals(setOf("5550001", "1234567890"), backend.store().table("store_bank")
            .where { (it["store_id"] as Number).toLong() == shopId(shop) }.map { it["number"] }.toSet())
    }

    // Job 30: a withdrawal to the store's account stays unconfirmed when the code typed is wrong
    @Test
    fun aWrongCodeIsRefused() {
        // With bank true, account 5550001 is already on the list, so this test needs no bank form.
        val (screen, shop) = openWithdraw(80_000, bank = true)
        click(screen.findViewById(R.id.buttonWithdraw))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.inputBalanceWithdraw).setText("50000")
        click(sheet.findViewById(R.id.buttonWithdraw))
        val banks = openNext(ChooseBankAccountActivity::class.java)
        waitUntil("the store's account") { texts(banks).any { it.contains("5550001") } }
        tapRow(banks, texts(banks).first { it.contains("5550001") })
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttonTransafer))
        val otp = openNext(CheckWithdrawOtpVerificationActivity::class.java)
        val right = codeSentTo(shop.owner.phone)
        // Whichever of 0000 and 1111 differs from the real code is typed, so the code is always
        // wrong: a sent 0000 gives 1111, and any other code gives 0000.
        enterCode(otp, if (right == "0000") "1111" else "0000")
        click(otp.findViewById(R.id.buttonVerification))
        waitForMessage(otp, "Kode verifikasi salah")
        val withdrawal = backend.store().table("withdraw").where { it["owner"] == "store/withdraw" && (it["user_id"] as Number).toLong() == shop.owner.id }.single()
        // The request still leaves a withdrawal row, but the row keeps status 1 because the code
        // did not match.
        assertEquals(1, (withdrawal["status_id"] as Number).toInt())
    }

    // Job 30: a confirmed withdrawal is listed, taken off the balance, when the seller opens the balance screen again
    @Test
    fun aConfirmedWithdrawalIsListed() {
        val (screen, shop) = openWithdraw(150_000, bank = true)
        val token = sessionOf(shop.owner)
        val bank = backend.store().table("store_bank").where { (it["store_id"] as Number).toLong() == shopId(shop) }.single()
        // The request and the confirmation go through the API with one session token, so the UI
        // only has to list the result.
        callApi("POST", "store/withdraw", mapOf("value" to 100_000, "store_bank_id" to bank["id"]), token)
        // The confirmation follows the request and uses the code sent to the owner's phone.
        callApi("PUT", "store/withdraw/confirm", mapOf("confirmation" to codeSentTo(shop.owner.phone)), token)
        // A second WithdrawActivity is opened with the first screen's intent, so it loads the
        // balance and the list again.
        val again = open(WithdrawActivity::class.java, screen.intent)
        // All three texts must be present: the row's label, the amount taken off, and its status.
        waitUntil("the withdrawal's row") { texts(again).containsAll(listOf("Tarik Saldo", "- Rp 100.000", "Menunggu Konfirmasi")) }
    }

    // Job 30: a store with no bank account sees its list say so; a bank account needs its number
    @Test
    fun aBankAccountNeedsItsNumber() {
        // Without the bank flag the store has no account, so the bank list shows its empty text.
        val (screen, _) = openWithdraw(80_000)
        click(screen.findViewById(R.id.buttonWithdraw))
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.inputBalanceWithdraw).setText("50000")
        click(sheet.findViewById(R.id.buttonWithdraw))
        val banks = openNext(ChooseBankAccountActivity::class.java)
        waitUntil("the empty list's word") { texts(banks).contains("Data tidak ditemukan") }
        click(banks.findViewById(R.id.btnAddBankAccount))
        val form = openNext(CreateBankAccountActivity::class.java)
        waitUntil("the banks") { form.listBank!!.isNotEmpty() }
        click(form.findViewById(R.id.inputBank))
        tapRow(ShadowDialog.getLatestDialog().window!!.decorView, "Bank Central Asia")
        // The number field is left empty, so saving must show the missing-number message.
        form.findViewById<EditText>(R.id.inputName).setText("Penjual Uji")
        click(form.findViewById(R.id.buttonSave))
        waitForMessage(form, "Masukkan Nomor Rekening")
    }

    // Job 30: below Rp 10.000 the app refuses to open the withdrawal
    @Test
    fun tooSmallABalanceIsRefused() {
        // 5.000 is below the Rp 10.000 minimum, so tapping withdraw must bring up the minimum
        // message.
        val (screen, _) = openWithdraw(5_000)
        click(screen.findViewById(R.id.buttonWithdraw))
        waitForMessage(screen, "Penarikan Saldo minimum Rp 10.000")
    }
}
