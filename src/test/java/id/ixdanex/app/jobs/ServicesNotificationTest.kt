/*
 * Tests the Notifications tab of the home screen and its counts, with data made through callApi
 * or, where no API call is used, written straight into backend's store. Activity notifications
 * come from a friend's like and comment on the user's post. Transaction notifications come from
 * orders made with orderFor and then changed by the shop owner or in the store. Screens open
 * through logIn, or through Robolectric's activity controller where a test must pause and resume
 * the home screen itself. Each step waits for what the server or screen must show, since lists and
 * badges load asynchronously.
 */
package id.ixdanex.app.jobs

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.notification.NotificationActivityFragment
import id.ixdanex.app.module.revamp.notification.NotificationTransactionFragment
import id.ixdanex.app.module.profile.transaction.TransactionWaitingPaymentActivity
import id.ixdanex.app.newUsername
import id.ixdanex.app.shopWithProducts
import id.ixdanex.app.service.FCMMessagingService
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Notifications: the list in the home screen's Notifications tab, and a push that opens its target. */
class ServicesNotificationTest : ServicesScreens() {

    /** The id of [account]'s latest post. */
    private fun postOf(account: id.ixdanex.app.Account): Long =
        (backend.store().table("timeline").where { (it["user_id"] as Number).toLong() == account.id }.last()["id"] as Number).toLong()

    @Test
    fun readNotifications() { // job 61
        val me = freshAccount()
        // A second account makes the like and the comment, so each one becomes a notification for
        // me.
        val friend = freshAccount(name = "Teman Penyuka")
        val mine = sessionFor(me)
        callApi("POST", "social/timeline", mapOf("content" to "Panen jagung hari ini"), mine)
        val postId = postOf(me)
        callApi("POST", "social/timeline/like", mapOf("id" to postId), sessionFor(friend))
        callApi("POST", "social/timeline/comment", mapOf("timeline_id" to postId, "content" to "Mantap"), sessionFor(friend))
        // Only the API session is logged out; the app then logs in on its own.
        callApi("PUT", "user/logout", null, mine)

        val home = logIn(me)
        click(home.findViewById(R.id.layoutNotification))
        waitUntil("the Notifications tab") { fragmentOf(home, NotificationActivityFragment::class.java) != null }
        // The tab view holds the badges of both tabs, so it is the view checked for badges
        // throughout.
        val tab = home.notificationFragment!!.requireView()
        // Two unread activities: the badge of the Aktivitas tab counts them.
        waitForTexts(tab, "Seseorang menyukai status Anda", "Seseorang mengomentari status Anda")
        assertEquals("2", tab.findViewById<android.widget.TextView>(R.id.countActivity).text.toString())
        // Tapping the like notification opens its post and, as the check below shows, marks only
        // that notification as read on the server.
        tapRow(tab, "Seseorang menyukai status Anda")
        val detail = openNext(TimelineDetailActivity::class.java)
        waitForTexts(detail, "Panen jagung hari ini")
        @Suppress("UNCHECKED_CAST")
        val listed = (callApi("GET", "user/notification", null, sessionFor(me)) as Map<String, Any?>)["result"] as List<Map<String, Any?>>
        // Of the two notifications, only the comment stays unread.
        assertEquals(1, listed.count { (it["read"] as Number).toInt() == 0 })

        // The list's "mark all read": the server has none unread left and the tab's badge goes.
        click(fragmentOf(home, NotificationActivityFragment::class.java)!!.requireView().findViewById(R.id.layoutBorder))
        waitUntil("the badge to go") { !tab.findViewById<android.view.View>(R.id.layoutCountActivity).isShown }
        @Suppress("UNCHECKED_CAST")
        val after = (callApi("GET", "user/notification", null, sessionFor(me)) as Map<String, Any?>)["result"] as List<Map<String, Any?>>
        assertEquals(0, after.count { (it["read"] as Number).toInt() == 0 })
    }

    @Test
    fun transactionBadgeCountsOnReturn() { // job 61: the Transaksi title counts what came while the user was on another tab
        val shop = shopWithProducts("Kios " + newUsername("proses"), "Jagung Manis" to 15_000)
        val buyer = freshAccount()
        val order = orderFor(buyer, shop, "Jagung Manis")
        backend.store().table("transaction").get(order)["transaction_status_id"] = 1 // paid, as only a test may

        val home = logIn(buyer)
        click(home.findViewById(R.id.layoutNotification))
        waitUntil("the Notifications tab") { fragmentOf(home, NotificationTransactionFragment::class.java) != null }
        val tab = home.notificationFragment!!.requireView()
        // Gives the tab time to load, so the badge check below cannot pass just because no count
        // has arrived yet.
        pass(1_000)
        check(!tab.findViewById<android.view.View>(R.id.layoutCountTransaction).isShown) { "a transaction badge before any notification" }
        // The user moves to the Home tab before the owner confirms the order, so the notification
        // arrives while the Notifications tab is not shown.
        click(home.findViewById(R.id.layoutHome))
        callApi("PUT", "transaction/confirm", mapOf("transaction_id" to order), sessionFor(shop.owner)) // the buyer is told the order is processed
        click(home.findViewById(R.id.layoutNotification))
        // The badge must both show and read 1 for the single confirmation.
        waitUntil("the Transaksi badge to count it") {
            tab.findViewById<android.view.View>(R.id.layoutCountTransaction).isShown
                && tab.findViewById<android.widget.TextView>(R.id.countTransaction).text.toString() == "1"
        }
    }

    @Test
    fun paidOrderIsNoLongerCountedAsWaiting() { // job 61
        val shop = shopWithProducts("Kios " + newUsername("bayar"), "Beras Pandan Wangi" to 60_000)
        val buyer = freshAccount()
        val order = orderFor(buyer, shop, "Beras Pandan Wangi")

        // The controller from setup is kept so the test can pause and resume this home screen
        // itself.
        val opened = Robolectric.buildActivity(NewHomeRevampActivity::class.java, logIn(buyer).intent).setup()
        val home = opened.get()
        click(home.findViewById(R.id.layoutNotification))
        // titleTransaction switches the Notifications tab to its transaction list.
        click(home.notificationFragment!!.requireView().findViewById(R.id.titleTransaction))
        waitUntil("the Transaksi tab") { fragmentOf(home, NotificationTransactionFragment::class.java) != null }
        val counter = fragmentOf(home, NotificationTransactionFragment::class.java)!!.requireView()
            .findViewById<android.widget.TextView>(R.id.counterPendingTransactionText)
        // The one unpaid order is the one payment waiting.
        waitUntil("one payment waiting") { counter.isShown && counter.text.toString() == "1" }

        // The buyer pays (marked paid in the stand-in, as only a test may) and comes back to the screen.
        backend.store().table("transaction").get(order)["transaction_status_id"] = 4
        // Pausing and resuming runs the screen's resume path, where the counter must read the
        // changed status again.
        opened.pause().resume()
        waitUntil("no payment waiting") { !counter.isShown }
    }

    @Test
    fun waitingPaymentsAreSearchedByProduct() { // job 61
        val shop = shopWithProducts("Kios " + newUsername("cari"), "Cabai Rawit" to 20_000, "Kunyit Segar" to 7_000)
        val buyer = freshAccount()
        orderFor(buyer, shop, "Cabai Rawit")
        val kunyit = orderFor(buyer, shop, "Kunyit Segar")
        // A payment code is found by following the transaction's payment_id to its row in the
        // payment table.
        fun code(order: Long) = backend.store().table("payment").first { it["payment_id"] == backend.store().table("transaction").get(order)["payment_id"] }["payment_code"].toString()
        // Holds one code for each of the buyer's transactions, two here, one per order.
        val codes = backend.store().table("transaction").where { (it["user_id"] as Number).toLong() == buyer.id }.map { code((it["id"] as Number).toLong()) }

        val home = Robolectric.buildActivity(NewHomeRevampActivity::class.java, logIn(buyer).intent).setup().get()
        click(home.findViewById(R.id.layoutNotification))
        click(home.notificationFragment!!.requireView().findViewById(R.id.titleTransaction))
        waitUntil("the Transaksi tab") { fragmentOf(home, NotificationTransactionFragment::class.java) != null }
        click(fragmentOf(home, NotificationTransactionFragment::class.java)!!.requireView().findViewById(R.id.buttonWaitingPayment))
        val waiting = openNext(TransactionWaitingPaymentActivity::class.java)
        // hasRow looks for a row showing each code, so both payments must be listed before the
        // search.
        waitUntil("both payments") { codes.all { hasRow(waiting, it) } }
        val search = waiting.findViewById<android.widget.EditText>(R.id.search)
        search.setText("Kunyit")
        // The search is sent as the keyboard's search action after the text is set.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // Exactly one of the two codes must remain, and it must be the Kunyit order's.
        waitUntil("only the Kunyit payment") { codes.count { hasRow(waiting, it) } == 1 && hasRow(waiting, code(kunyit)) }
    }
}
