package id.ixdanex.app.module.inbox.chatSocial

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import com.mikepenz.fastadapter.swipe_drag.SimpleSwipeDragCallback
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.schema.DetailDemandProductSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.socket.client.Socket
import io.socket.emitter.Emitter
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface, ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {
    private var isOpenAttachment : Boolean = false

    private var callbackReadAllMessageSocial : Call<GeneralSchema>? = null
    private var callbackGetDetailMessageSocial : Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackGetReplyMessageSocial : Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackDeleteMessageSocial : Call<GeneralSchema>? = null
    private var callbackSendMessageSocial : Call<ResponseSendMessageSocialSchema>? = null
    private var callbackDownloadFile : Call<ResponseBody>? = null
    private var callbackCreateMessageSocialGroupRekber : Call<GeneralSchema>? = null
    private var callbackGetDetailDemandProduct : Call<DetailDemandProductSchema>? = null
    private var callbackGetSubscription : Call<SubscriptionResultSchema>? = null
    private var callbackCheckUserLandingFeature : Call<GeneralSchema>? = null
    private var callbackGetUserSubscription : Call<SubscriptionResultSchema>? = null

    private var mSocket: Socket? = null
    private var otherStatus = ""
    private var lastOnline = ""
    private var isWebsocketConnected: Boolean = false

    private var mTyping = false

    /**
     * A connect failure marks the websocket as disconnected.
     */
    private val onConnectError = Emitter.Listener {
        Log.e("OKsocketIo", "onConnectError")
        setWebsocketConnected(false)
    }

    private val onSendError = Emitter.Listener {
        Log.e("OKsocketIo", "onSendError")
    }

    private fun onTypingTimeout() {
        // Guard so that "stop_typing" is emitted once per typing run, not on every timeout.
        // mSocket must already be set, or the !! throws.
        if (!mTyping) return

        Log.d("OKsocketIo", "typing = false")
        mTyping = false

        val obj = JSONObject()
        obj.put("room", id_chat)
        mSocket!!.emit("stop_typing", obj)
    }

    fun setToolbarStatusChat() {
        // This local shadows the field of the same name. The field is read through
        // this.otherStatus.
        var otherStatus = ""

        if(this.otherStatus.isNotEmpty())
            otherStatus = this.otherStatus

        var lastOnlineStatus = ""

        // An empty lastOnline is read as the other user being online now.
        if(lastOnline != "")
            lastOnlineStatus = "Terakhir Online " + Util.convertDate(lastOnline, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
        else
            lastOnlineStatus = "Online"

        // A non-empty otherStatus replaces both the "Online" and the "Terakhir Online" text.
        if(otherStatus != "") lastOnlineStatus = otherStatus

        binding.toolbar.statusChat.visibility = View.VISIBLE
        binding.toolbar.statusChat.text = lastOnlineStatus
    }

    private var counter_new_msg: Int = 0
    private var last_position: Int = 0
    private var id_chat: Long = -1
    private var demand_id: Long = -1
    private var unread: Int? = null
    private var touchCallback: SimpleSwipeDragCallback? = null

    override fun onDestroy() {
        super.onDestroy()
        // Every pending request is cancelled so no response is handled after the activity is gone.
        callbackGetDetailMessageSocial?.cancel()
        callbackGetReplyMessageSocial?.cancel()
        callbackReadAllMessageSocial?.cancel()
        callbackDownloadFile?.cancel()
        callbackDeleteMessageSocial?.cancel()
        callbackSendMessageSocial?.cancel()
        callbackCreateMessageSocialGroupRekber?.cancel()
        callbackGetDetailDemandProduct?.cancel()
        callbackGetSubscription?.cancel()
        callbackCheckUserLandingFeature?.cancel()
        callbackGetUserSubscription?.cancel()

        // The flag is cleared before disconnecting so nothing treats the socket as usable during
        // teardown.
        isWebsocketConnected = false

        // The socket is disconnected first, then each listener registered on it is removed by the
        // same reference.
        mSocket?.disconnect()
        mSocket?.off(Socket.EVENT_CONNECT, onConnect)
        mSocket?.off(Socket.EVENT_DISCONNECT, onDisconnect)
        mSocket?.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
        mSocket?.off("receive_message", onReceive)
        mSocket?.off("start_typing", onStartTyping)
        mSocket?.off("stop_typing", onStopTyping)
        mSocket?.off("online", onOnline)
        mSocket?.off("send_error", onSendError)
        mSocket?.off("message_deleted", onMessageDeleted)
        mSocket?.off("delete_error", onDeleteError)
    }

    override fun initUI() {
        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
        binding.toolbar.btnMore.visibility = View.INVISIBLE
        binding.toolbar.statusChat.visibility = View.GONE

        binding.layoutAttachment.visibility = View.VISIBLE
        isOpenAttachment = true
        binding.layoutReply.visibility = View.GONE
        binding.layoutAttachStore.visibility = View.GONE
        binding.layoutAttachProduct.visibility = View.GONE
        binding.layoutAttachDemand.visibility = View.GONE

        binding.line2.visibility = View.GONE

        binding.textAttention.text = Util.loadHtmlView("<b>Agar terhindar dari Penipuan, silakan gunakan fitur REKBER yang tersedia, dan hindari bertransaksi jual beli di luar Ixdanex.</b>", binding.textAttention)
        val replyIcon = resources.getDrawable(R.drawable.ic_reply_message)
        val forwardIcon = resources.getDrawable(R.drawable.ic_forward)
        val circleIcon = resources.getDrawable(R.drawable.ic_reply_circle)

        // The circle drawable is rasterised and scaled to a fixed 20 dp square. The swipe
        // leave-behind icon then keeps that size whatever the drawable's intrinsic size is.
        var bitmap = circleIcon.toBitmap()
        var newIcon = bitmap

        val sizeReplyDp = 20
        val sizeReply = Util.convertDpToPx(sizeReplyDp, this!!)
        var circleIconSmall = Bitmap.createScaledBitmap(newIcon, sizeReply, sizeReply, true)

        val replyCircle = BitmapDrawable(resources, circleIconSmall)

        // This activity serves as both the drag and the swipe callback. Swiping reveals the scaled
        // reply circle on a grey background.
        touchCallback = SimpleSwipeDragCallback(
                this,
                this,
                null,
                ItemTouchHelper.LEFT,
                resources.getColor(R.color.grey_marketplace)
        )
                .withBackgroundSwipeRight(resources.getColor(R.color.grey_marketplace))
                .withLeaveBehindSwipeRight(replyCircle)
                .withNotifyAllDrops(true)
                .withSensitivity(10f)
                .withSurfaceThreshold(0f)

        val linearLayoutManager = LinearLayoutManager(this)
        // With reverseLayout and stackFromEnd together, adapter position 0 sits at the bottom of
        // the list. scrollDown therefore scrolls to position 0.
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true

        linearLayoutManager.initialPrefetchItemCount = 20
        binding.revListDetailChat.layoutManager = linearLayoutManager
        binding.revListDetailChat.isNestedScrollingEnabled = false
        // With no item animator, inserted or changed messages appear without animation.
        binding.revListDetailChat.itemAnimator = null

        binding.revListDetailChat.adapter = adapter
        // Only the mark-as-read call depends on the unread count, and a null count also triggers
        // it. getDetailMessageSocial below always runs.
        if(unread == null || unread != 0)
        readAllMessageSocial()
        getDetailMessageSocial()

        setListener()

        if(demand_id != -1L)
            getDetailDemand()

        resetHeightRevList()
    }

    fun resetHeightRevList() {
        try {
            // Posting delays the scroll until the list has laid out with its adapter, so
            // last_position can be reached.
            binding.revListDetailChat.post {
                try {
                    binding.revListDetailChat.scrollToPosition(last_position)
                } catch (e: Exception) { }
            }
        } catch (e: Exception) { }
    }

    fun loadCircleImage(context: Context, uri: Any, view: ImageView, signature: String) {
        // A non-empty signature becomes part of Glide's cache key. A changed signature then
        // reloads the image even when the uri is the same.
        if(!signature.equals("", ignoreCase = true)) {
            GlideApp.with(context)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .signature(ObjectKey(signature))
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_white)
                    .error(R.drawable.ic_user_white)
                    .into(view)
        } else {
            GlideApp.with(context)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .circleCrop()
                    .placeholder(R.drawable.ic_user_white)
                    .error(R.drawable.ic_user_white)
                    .into(view)
        }
    }

    private fun scrollDown(stats: Int = 1) {
        try {
            // Posted so the scroll and the reset of the new-message counter and indicators run
            // after pending layout on the UI thread.
            binding.revListDetailChat.post {
                binding.revListDetailChat.scrollToPosition(0)

                binding.buttonGoBottom.visibility = View.GONE
                counter_new_msg = 0
                binding.counterNewMessage.visibility = View.GONE
            }
        } catch (e: Exception) { }
    }
}
