package id.ixdanex.app.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import id.ixdanex.app.R
import id.ixdanex.app.callApi
import id.ixdanex.app.freshAccount
import id.ixdanex.app.logIn
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.notification.NotificationActivityFragment
import id.ixdanex.app.service.FCMMessagingService
import id.ixdanex.app.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push notification, posted by the app's messaging service and tapped. */
class ServicesPushTest : ServicesScreens() {

    /** The id of [account]'s latest post. */
    private fun postOf(account: id.ixdanex.app.Account): Long =
        (backend.store().table("timeline").where { (it["user_id"] as Number).toLong() == account.id }.last()["id"] as Number).toLong()

    /** The notification that the app's messaging service posts for a push with [body] and [data]. */
    private fun postedPush(body: String, data: Map<String, String>): Notification {
        // WorkManager, which the service hands each data push to, as the app's start-up sets it up on a device.
        try {
            androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().setExecutor { it.run() }.build())
        } catch (alreadySetUp: IllegalStateException) {
        }
        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        val push = RemoteMessage::class.java.declaredConstructors.single { it.parameterCount == 4 }.let { constructor ->
            constructor.isAccessible = true
            val notification = RemoteMessage.Notification::class.java.declaredConstructors.single().let {
                it.isAccessible = true
                it.newInstance("Ixdanex", body)
            }
            constructor.newInstance("sender", null, data, notification) as RemoteMessage
        }
        service.onMessageReceived(push)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.last()
    }

    @Test
    fun pushOpensItsTarget() { // job 61: a push notification, tapped
        val me = freshAccount()
        callApi("POST", "social/timeline", mapOf("content" to "Bibit cabai siap tanam"), sessionFor(me))
        val postId = postOf(me)
        logIn(me)
        // A notification push (title and body) with its data: type 3 (a like) and the post's id.
        val posted = postedPush("Seseorang menyukai status Anda", mapOf("type" to "3", "id" to postId.toString()))
        assertEquals("Seseorang menyukai status Anda", shadowOf(posted).contentText.toString().trim())
        val tap = shadowOf(posted.contentIntent).savedIntent
        open(NewHomeRevampActivity::class.java, tap)
        val detail = openNext(TimelineDetailActivity::class.java)
        waitForTexts(detail, "Bibit cabai siap tanam")
    }

    @Test
    fun pushWithALinkOpensTheWholeLink() { // job 61: a broadcast push with a link to a web page, tapped
        val me = freshAccount()
        logIn(me)
        // Type 26 (a broadcast with a link); its data holds the link, whose query has an "=".
        val posted = postedPush("Promo pupuk minggu ini", mapOf("type" to "26", "data" to "{\"link_website\":\"https://ixdanex.id/promo?kode=PUPUK\"}"))
        val tap = shadowOf(posted.contentIntent).savedIntent
        open(NewHomeRevampActivity::class.java, tap)
        var page: Intent? = null
        while (page == null) {
            val next = nextStarted(10_000) ?: break
            if (next.action == Intent.ACTION_VIEW) page = next
        }
        assertEquals("https://ixdanex.id/promo?kode=PUPUK", page?.data?.toString())
    }
}
