package id.ixdanex.app.jobs

import id.ixdanex.app.AppTest
import id.ixdanex.app.R
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.profile.AccountDetailActivity
import id.ixdanex.app.module.profile.withdraw.WithdrawActivity
import id.ixdanex.app.module.profile.point.PointActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 62: the account overview (Account tab → Akun Saya). */
class AccountOverviewTest : AppTest() {

    // Job 62: the overview shows the user's name and the balance and points the server adds up
    @Test
    fun overviewShowsBalanceAndPointsTheServerAddsUp() {
        val account = freshAccount(name = "Rina Wulandari")
        // The starting state: two sales paid out and two rewards earned (jobs 30 and 60 make them).
        val store = backend.store()
        store.table("balance").insert(mutableMapOf<String, Any>("user_id" to account.id, "amount" to 150000L))
        store.table("balance").insert(mutableMapOf<String, Any>("user_id" to account.id, "amount" to 25500L))
        store.table("point").insert(mutableMapOf<String, Any>("user_id" to account.id, "point" to 120L, "point_type_id" to 7L))
        store.table("point").insert(mutableMapOf<String, Any>("user_id" to account.id, "point" to 30L, "point_type_id" to 9L))

        val home = logIn(account)
        val tab = accountTab(home)
        assertTrue(texts(tab).contains("Rina Wulandari"))
        click(tab.findViewById(R.id.layoutMyAccount))
        val overview = openNext(AccountDetailActivity::class.java)
        waitUntil("the balance and points") { texts(overview).contains("Rp 175.500") && texts(overview).contains("150") }
        assertTrue(texts(overview).contains("Rina Wulandari"))
        assertTrue(texts(overview).contains("Akun Saya"))

        // The balance and the points each open their own screen, carrying what the server said.
        click(overview.findViewById(R.id.balanceLayout))
        val withdraw = nextStarted()!!
        assertEquals(WithdrawActivity::class.java.name, withdraw.component!!.className)
        assertEquals("175500", withdraw.getStringExtra("balance"))
        click(overview.findViewById(R.id.poinLayout))
        val points = nextStarted()!!
        assertEquals(PointActivity::class.java.name, points.component!!.className)
        assertEquals(150L, points.getLongExtra("point", -1))
    }
}
