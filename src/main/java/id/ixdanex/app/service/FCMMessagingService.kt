/*
 * Receives Firebase Cloud Messaging pushes and turns each one into an SDK hand-off, an in-app
 * broadcast or a system notification. onMessageReceived drops uninstall-tracking messages and one
 * listed source value, and passes MoEngage payloads to that SDK. Any other message is copied into
 * a NotificationFirebase, schedules a MyWorker job when it has data, and then is either broadcast
 * to an open chat screen or sent to checkNotificationType. checkNotificationType chooses the image
 * or the plain builder, and both builders recreate the shared channel before posting under the
 * fixed id 0. The companion intent made in onCreate and the pending download call are state kept
 * across calls, and onDestroy cancels that call.
 */
package id.ixdanex.app.service

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Firebase.NotificationFirebase
import id.ixdanex.app.model.Firebase.NotificationFirebaseData
import id.ixdanex.app.model.broadcast.BroadcastResult
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import java.io.InputStream
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Firebase calls onMessageReceived on a background thread rather than the main thread, which is
 * what lets checkNotificationType block while an image loads.
 */
class FCMMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * Shared broadcast intent, created in onCreate and null before the service has been
         * created once; each chat broadcast overwrites its data extra instead of building a new
         * intent.
         */
        var intent: Intent? = null
        private const val TAG = "MyFirebaseMsgService"
        /**
         * Action of the broadcast sent when a chat detail screen is on top.
         */
        const val BROADCAST_ACTION = "chat_social"
    }

    /**
     * Holds the in-flight download started by downloadFileFromUrl so onDestroy can cancel it;
     * Retrofit reports a cancelled call through onFailure, which still posts the plain
     * notification.
     */
    var callbackDownloadFile: Call<ResponseBody>? = null
    /**
     * Assigned in onMessageReceived only for non-MoEngage messages; if the helper lookup fails it
     * stays unset, so downloadFileFromUrl works only after a successful assignment.
     */
    lateinit var service: APIHelper

    override fun onCreate() {
        super.onCreate()
        // Rebuilt on each service creation, so the companion intent starts with this action and no
        // extras from an earlier instance.
        intent = Intent(BROADCAST_ACTION)
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackDownloadFile?.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)

        // AF : Uninstalltracking payload
        if (remoteMessage.data.containsKey("af-uinstall-tracking")) return
        // Messages whose source field equals the listed value are dropped without any notification
        // or broadcast.
        if (remoteMessage.data.containsKey("source") && remoteMessage.data["source"].equals("Insider")) {
            return
        } else {
            //MOENGAGE PUSH
            if (remoteMessage.data.containsKey("push_from") && remoteMessage.data["push_from"].equals("moengage")
            ) {
                //MoEngage Notification
                MoEPushHelper.getInstance().logNotificationReceived(applicationContext, remoteMessage.data)
                // Both SDK calls receive the raw data map; nothing else in this method runs for
                // these messages.
                MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, remoteMessage.data)
            } else { //NOTIF NON MOEGANG
                try {
                    // The !! turns a null helper into an exception that the empty catch absorbs,
                    // leaving service unassigned.
                    service = Util.getAPIHelper(this)!!
                } catch (e: Exception) {
                }

                val payload = remoteMessage.data
                // Title and body come from the notification block and stay null for data-only
                // messages.
                val notificationFirebase = NotificationFirebase()
                notificationFirebase.from = remoteMessage.from
                notificationFirebase.to = remoteMessage.to
                notificationFirebase.title = remoteMessage.notification?.title
                notificationFirebase.body = remoteMessage.notification?.body ?: null

                // Check if message contains a data payload.
                if (remoteMessage.data.isNotEmpty()) {
                    Log.d(TAG, "Message data payload: " + remoteMessage.data)
                    val data = NotificationFirebaseData()
                    // Only the content key is kept, and every other key is just logged. The same
                    // data object is attached on each pass, so a map such as {content=Hi, type=x}
                    // ends with data.content equal to Hi.
                    for ((key, value) in payload) {
                        Log.d(TAG, "[$key]=$value")
                        if (key == "content") {
                            data.content = value
                        }
                        notificationFirebase.data = data
                    }

                    // One MyWorker request is enqueued for every message that carries any data,
                    // whether or not a notification follows.
                    scheduleJob()
                }

                // Check if message contains a notification payload.
                remoteMessage.notification?.let {
                    // Everything below needs the notification block, so data-only messages produce
                    // neither a broadcast nor a system notification here.
                    Log.d(TAG, "Message Notification Body: " + it.body)
                    // Kotlin's infix or does not short-circuit, so all six class-name checks run.
                    // A match means a chat detail screen is on top, and the message goes to that
                    // screen instead of the tray.
                    if (isForeground("id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialActivity")
                            or isForeground("id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupActivity")
                            or isForeground("id.ixdanex.app.module.inbox.chat.DetailChatMarketplaceActivity")
                            or isForeground("id.ixdanex.app.module.inbox.chatEscrow.DetailChatEscrowActivity")
                            or isForeground("id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity") or isForeground("id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity")) {
                        // The data map is sent in its toString form, for example {content=Hi}, not
                        // as JSON, so a receiver sees that format.
                        FCMMessagingService.intent?.putExtra("data", remoteMessage.data.toString())
                        // Setting the package keeps the broadcast inside this app.
                        FCMMessagingService.intent?.setPackage(packageName)
                        sendBroadcast(FCMMessagingService.intent)
                    } else {
                        // String concatenation always yields a non-null String, so a missing title
                        // or body reaches the builders as the text null.
                        checkNotificationType(
                                it.title + "" /* Title */,
                                it.body + "" /* Message */,
                                notificationFirebase /* Data */,
                                remoteMessage.data
                        )
                    }
                }

                if (remoteMessage.notification == null) {
                    Log.d(TAG, "Message Notification Null")
                }
            }
        }
    }

    /**
     * Called when the registration token changes. The token is logged by sendRegistrationToServer
     * and then handed to AppsFlyer for uninstall tracking.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    /**
     * The request has no constraints and no input data, so the worker receives nothing from the
     * message itself.
     */
    private fun scheduleJob() {
        val work = OneTimeWorkRequest.Builder(MyWorker::class.java)
                .build()
        WorkManager.getInstance().beginWith(work).enqueue()
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * Only logs the token, and no network call is made here.
     */
    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
    }

    /**
     * The data map is wrapped in a JSONObject. If it has a data key whose string parses into a
     * BroadcastResult with an image, the image path is appended to Constants.IMG_URL and loaded,
     * so data={"image":"a.png"} loads IMG_URL followed by a.png. Every other case, and any
     * exception from JSON, Gson or the download, ends in sendNotification.
     */
    fun checkNotificationType(title: String, body: String, notificationFirebase: NotificationFirebase, data: Map<String, String>) {
        val gson: Gson = GsonBuilder().create()
        try {
            //Broadcast
            val jsonObject = JSONObject(data)
            if (jsonObject.has("data")) {
                val broadcastResult: BroadcastResult? = gson?.fromJson(jsonObject.getString("data"), BroadcastResult::class.java)
                val imageUrl = broadcastResult?.image ?: null
                if (imageUrl != null) {
                    // submit().get() blocks this thread until Glide decodes the bitmap or fails,
                    // and a failed load throws into the catch below.
                    val futureTarget = Glide.with(this).asBitmap().load(Constants.IMG_URL + imageUrl).submit()
                    val bitmap = futureTarget.get()
                    if (bitmap != null) {
                        sendNotificationImage(title, body, notificationFirebase, data, bitmap)
                        // The target is cleared only after sendNotificationImage has posted, so
                        // the bitmap stays valid while the notification is built.
                        Glide.with(this).clear(futureTarget)
                    } else {
                        sendNotification(title, body, notificationFirebase, data)
                    }
                } else {
                    sendNotification(title, body, notificationFirebase, data)
                }
            } else {
                sendNotification(title, body, notificationFirebase, data)
            }
        } catch (e: Exception) {
            sendNotification(title, body, notificationFirebase, data)
        }
    }


    /**
     * Posts a plain notification that opens NewHomeRevampActivity in a fresh task, passing the
     * NotificationFirebase object and the data map's toString form as extras.
     */
    private fun sendNotification(messageTitle: String, messageBody: String, data: NotificationFirebase, response: Map<String, String>) {
        Log.e(TAG, "Message data payload notif: " + messageBody)
        Log.e(TAG, "Message data payload notif: " + data.data?.content)
        Log.e(TAG, "Message data payload notif: $response")
        val intent = Intent(this, NewHomeRevampActivity::class.java)
        intent.putExtra("NotificationFirebase", data)
        intent.putExtra("response", response.toString())
        // NEW_TASK lets the activity start from outside an activity context, and CLEAR_TASK
        // replaces whatever stack that task already had.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingIntent: PendingIntent
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code is the current time in milliseconds truncated to Int, so each
            // notification gets its own PendingIntent rather than reusing an earlier one with
            // older extras. FLAG_IMMUTABLE is mandatory from Android 12.
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            // Flag 0 gives a mutable PendingIntent with default update behaviour on older
            // versions.
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, 0)
        }
        val uriSound = Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.notification)
        val channelId = getString(R.string.default_notification_channel_id)
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationTitle = SensorChatSocialUtil.checkSensored(messageTitle)
        // After convertSpannedStyle and checkSensored, literal bold tags are removed, so <b>Hi</b>
        // becomes Hi; any other tag is left in place.
        val messageBodyClean = SensorChatSocialUtil.checkSensored(Util.convertSpannedStyle(messageBody, this, true)).replace("<b>","").replace("</b>","")
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_splash)
                .setContentTitle(notificationTitle)
                .setContentText(messageBodyClean)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(uriSound)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and later, notifications with the same title fall into one group.
            notificationBuilder.setGroup(notificationTitle)
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Vibration pattern: wait 0 ms, then vibrate for 200 ms.
        val longArray = longArrayOf(0, 200)

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Oreo and later, any existing channel with this id is deleted before a new one is
            // created with the custom sound, the notification usage attributes, high importance
            // and the vibration pattern.
            if (notificationManager.getNotificationChannel(channelId) != null) {
                notificationManager.deleteNotificationChannel(channelId)
            }
            val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            val channel = NotificationChannel(channelId,
                    "FCM Ixdanex",
                    NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(uriSound, audioAttributes)
            channel.vibrationPattern = longArray
            notificationManager.createNotificationChannel(channel)
        }
        // Fixed id 0, so each notification from this method or sendNotificationImage replaces the
        // previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Builds the same notification as sendNotification, but the body skips convertSpannedStyle and
     * tag stripping, and a group summary builder is prepared as well.
     */
    private fun sendNewNotification(messageTitle: String, messageBody: String, data: NotificationFirebase, response: Map<String, String>) {
        Log.d(TAG, "Message data payload notif: " + messageBody)
        Log.d(TAG, "Message data payload notif: " + data.data?.content)
        Log.d(TAG, "Message data payload notif: " + response)
        val intent = Intent(this, NewHomeRevampActivity::class.java)
        intent.putExtra("NotificationFirebase", data)
        intent.putExtra("response", response.toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingIntent: PendingIntent
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, 0)
        }
        val uriSound = Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.notification)
        val channelId = getString(R.string.default_notification_channel_id)
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationTitle = SensorChatSocialUtil.checkSensored(messageTitle)
        val notificationBody = SensorChatSocialUtil.checkSensored(messageBody)

        // group summary, only configured on Android N and newer
        val groupSummaryBuilder = NotificationCompat.Builder(this, channelId)
        // The summary is configured only on N and later. On older versions its builder keeps only
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            groupSummaryBuilder
                    .setSmallIcon(R.drawable.logo_splash)
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationBody)
                    .setGroupSummary(true)
                    .setGroup(notificationTitle)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setSound(uriSound)
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_splash)
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(uriSound)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setGroup(notificationTitle)
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val longArray = longArrayOf(0, 200)

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) != null) {
                notificationManager.deleteNotificationChannel(channelId)
            }
            val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            val channel = NotificationChannel(channelId,
                    "FCM Ixdanex",
                    NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(uriSound, audioAttributes)
            channel.vibrationPattern = longArray
            notificationManager.createNotificationChannel(channel)
        }
        // for group notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later only the child notification is posted, under id 0.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
        } else {
            // Below N the child is posted under id 0, and the summary builder is posted under id
            // 100.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
            notificationManager.notify(100 /* ID of notification */, groupSummaryBuilder.build())
        }
    }

    /**
     * Like sendNotification, but the bitmap is shown as the large icon when collapsed and as a big
     * picture when expanded. The body goes through convertSpannedStyle without bold-tag stripping.
     */
    private fun sendNotificationImage(messageTitle: String, messageBody: String, data: NotificationFirebase, response: Map<String, String>, bitmap: Bitmap) {
        Log.d(TAG, "Message data payload notif: " + messageBody)
        Log.d(TAG, "Message data payload notif: " + data.data?.content)
        Log.d(TAG, "Message data payload notif: " + response)
        val intent = Intent(this, NewHomeRevampActivity::class.java)
        intent.putExtra("NotificationFirebase", data)
        intent.putExtra("response", response.toString())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val pendingIntent: PendingIntent
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, 0)
        }
        val uriSound = Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.notification)
        val channelId = getString(R.string.default_notification_channel_id)
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationTitle = SensorChatSocialUtil.checkSensored(messageTitle)
        val notificationBody = SensorChatSocialUtil.checkSensored(Util.convertSpannedStyle(messageBody, this, true))
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_splash)
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSound(uriSound)

        if (bitmap != null) {
            val bigPictureStyle = androidx.core.app.NotificationCompat.BigPictureStyle()
            bigPictureStyle.setBigContentTitle(notificationTitle)
            // The summary text repeats the body under the expanded picture.
            bigPictureStyle.setSummaryText(notificationBody)
            bigPictureStyle.bigPicture(bitmap)
            // A null big large icon hides the thumbnail in the expanded view, so the image is not
            // shown twice.
            bigPictureStyle.bigLargeIcon(null)
            notificationBuilder.setLargeIcon(bitmap)
            notificationBuilder.setStyle(bigPictureStyle)
            Log.e(TAG, " => bitmap found")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setGroup(notificationTitle)
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val longArray = longArrayOf(0, 200)

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel(channelId) != null) {
                notificationManager.deleteNotificationChannel(channelId)
            }
            val audioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            val channel = NotificationChannel(channelId,
                    "FCM Ixdanex",
                    NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(uriSound, audioAttributes)
            channel.vibrationPattern = longArray
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Compares the class name of the top activity in the most recent task with myPackage, which
     * callers pass as a fully qualified activity class name. An empty task list, a null top
     * activity or any exception gives false.
     */
    fun isForeground(myPackage: String): Boolean {
        var isForeground = false
        try {
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Asks for at most one task, the one at the front.
            val runningTaskInfo = manager.getRunningTasks(1)
            if (runningTaskInfo.size != 0) {
                isForeground = runningTaskInfo[0].topActivity?.className == myPackage
            }
        } catch (e: java.lang.Exception) {
        }
        return isForeground
    }

    /**
     * Fetches Constants.IMG_URL followed by url asynchronously through the API helper, then posts
     * an image notification if the body decodes into a bitmap and a plain one otherwise. It
     * requires service to be assigned first.
     */
    fun downloadFileFromUrl(title: String, body: String, notificationFirebase: NotificationFirebase, data: Map<String, String>, url: String) {
        callbackDownloadFile = service.downloadsFileWithDynamicUrl(Constants.IMG_URL + url)
        callbackDownloadFile?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // The !! assumes that every successful response has a body.
                    val responseBody = response.body()!!
                    var inSt: InputStream? = null
                    var bitmap: Bitmap? = null
                    try {
                        try {
                            inSt = responseBody.byteStream()
                            // now create bitmap from inputstream
                            bitmap = BitmapFactory.decodeStream(inSt)
                        } catch (e: Exception) {
                            sendNotification(title, body, notificationFirebase, data)
                        }
                    } catch (e: Throwable) {
                        // close the stream and fall back to a plain notification before rethrowing
                        inSt?.close()
                        sendNotification(title, body, notificationFirebase, data)
                        throw e
                    }
                    // On the normal path the stream is closed before any notification is posted.
                    inSt?.close()
                    if (bitmap != null) {
                        sendNotificationImage(title, body, notificationFirebase, data, bitmap)
                    } else {
                        sendNotification(title, body, notificationFirebase, data)
                    }
                } else {
                    // HTTP error statuses such as 404 fall back to the plain notification.
                    sendNotification(title, body, notificationFirebase, data)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A network failure or a cancellation from onDestroy both post the plain
                // notification.
                sendNotification(title, body, notificationFirebase, data)
            }
        })
    }
}
