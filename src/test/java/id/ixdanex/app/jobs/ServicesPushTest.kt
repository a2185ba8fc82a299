package id.ixdanex.app.jobs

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

    @Test
    fun pushOpensItsTarget() { // job 61: a push notification, tapped
        val me = freshAccount()
        callApi("POST", "social/timeline", mapOf("content" to "Bibit cabai siap tanam"), sessionFor(me))
        val postId = postOf(me)
        logIn(me)
        // WorkManager, which the service hands each data push to, as the app's start-up sets it up on a device.
        try {
            androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().setExecutor { it.run() }.build())
        } catch (alreadySetUp: IllegalStateException) {
        }
        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        // A notification push (title and body) with its data: type 3 (a like) and the post's id.
        val push = RemoteMessage::class.java.declaredConstructors.single { it.parameterCount == 4 }.let { constructor ->
            constructor.isAccessible = true
            val notification = RemoteMessage.Notification::class.java.declaredConstructors.single().let {
                it.isAccessible = true
                it.newInstance("Ixdanex", "Seseorang menyukai status Anda")
            }
            constructor.newInstance("sender", null, mapOf("type" to "3", "id" to postId.toString()), notification) as RemoteMessage
        }
        service.onMessageReceived(push)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.last()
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
        try {
            androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().setExecutor { it.run() }.build())
        } catch (alreadySetUp: IllegalStateException) {
        }
        val service = Robolectric.buildService(FCMMessagingService::class.java).create().get()
        // Type 26 (a broadcast with a link); its data holds the link, whose query has an "=".
        val push = RemoteMessage::class.java.declaredConstructors.single { it.parameterCount == 4 }.let { constructor ->
            constructor.isAccessible = true
            val notification = RemoteMessage.Notification::class.java.declaredConstructors.single().let {
                it.isAccessible = true
                it.newInstance("Ixdanex", "Promo pupuk minggu ini")
            }
            val data = mapOf("type" to "26", "data" to "{\"link_website\":\"https://ixdanex.id/promo?kode=PUPUK\"}")
            constructor.newInstance("sender", null, data, notification) as RemoteMessage
        }
        service.onMessageReceived(push)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        open(NewHomeRevampActivity::class.java, tap)
        var page: Intent? = null
        while (page == null) {
            val next = nextStarted(10_000) ?: break
            if (next.action == Intent.ACTION_VIEW) page = next
        }
        assertEquals("https://ixdanex.id/promo?kode=PUPUK", page?.data?.toString())
    }
}
