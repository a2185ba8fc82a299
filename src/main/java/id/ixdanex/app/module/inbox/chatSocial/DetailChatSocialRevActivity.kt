package id.ixdanex.app.module.inbox.chatSocial

import android.os.Handler
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback
import com.mikepenz.fastadapter.swipe_drag.SimpleSwipeDragCallback
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatSocialRevBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.MemberMessageSocial
import id.ixdanex.app.model.message.social.ReceiverMessageSocial
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.model.schema.DetailDemandProductSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.Date
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/**
 * Chat detail screen for one social chat room (id_chat). It listens on a Socket.IO connection,
 * adds incoming messages to the list and shows the other user's typing status in the toolbar.
 */
class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface, ItemTouchCallback,
    SimpleSwipeCallback.ItemSwipeCallback {
    lateinit var binding: ActivityDetailChatSocialRevBinding
    lateinit var adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>
    private var members = ArrayList<MemberMessageSocial>()
    private var last_position: Int = 0
    var isWebsocketConnected = false
    var lastOnline: String = ""
    var otherStatus: String = ""
    private var receiver: ReceiverMessageSocial? = null
    private var isKeyboardOpen: Boolean = false
    private var limit: Int = 20
    var offset: Int = 0
    var receiver_name: String? = null
    private var receiver_photo: String? = null
    private var receiver_photo_signature: String? = null
    var id_chat: Long = -1
    private var isFromInsider: Boolean = false
    private var isLongClick: Boolean = false
    private var loop_check: Int = 0
    var gson: Gson? = null
    var color_name_reply_me: String? = null
    var color_name_reply_you: String? = null
    private var keyboard_height: Int = 0
    private var isReply: Boolean = false
    lateinit var realm: Realm
    lateinit var loginUser: User
    lateinit var service: APIHelper
    private var unread: Int? = null
    private var isLoading: Boolean = false
    private var storeUser: Store? = null
    var counter_new_msg: Int = 0
    private var isAttachProduct: Boolean = false
    private var isAttachStore: Boolean = false
    private var isAttachDemand: Boolean = false
    private var CODE_ATTACH_PRODUCT: Int = 100
    private var product: ResponseProduct? = null
    private var file_name: String? = null
    private var format_file: String? = null
    private var base64_file: String? = null
    private var folder_name = Constants.LOCATION_FILE
    private var isMax: Boolean = false
    private var slug_demand: String? = null
    private var current_last_item: Int = 0
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    private var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null
    private var callbackDownloadFile: Call<ResponseBody>? = null
    private var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    private var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetDetailDemandProduct: Call<DetailDemandProductSchema>? = null
    private var callbackCreateMessageSocialGroupRekber: Call<GeneralSchema>? = null
    private var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var isLoadingReply: Boolean = false
    var isDataUpdated: Boolean = false
    private var base64_photo: String? = null
    private var isScrollUp: Boolean = false
    private var message_reply_id: Long? = null
    private var position_adapter: Int = -1
    private var position_adapter_reply: Int = -1
    private var isFirstPopUp: Boolean = true
    private var touchCallback: SimpleSwipeDragCallback? = null
    private var touchHelper: ItemTouchHelper? = null
    private var demand: DetailDemandProduct? = null
    private var demand_id: Long = -1
    private var isDownloadFailure: Boolean = false
    var isSendingNow: Boolean = false
    var url: String? = null
    private var recyclerViewState: Parcelable? = null
    private var isOpenAttachment: Boolean = false
    /**
     * Backing list for the adapter, newest entry at index 0. Each new message is inserted at the
     * front and the whole list is pushed through FastAdapterDiffUtil.
     */
    var items: MutableList<AdapterMessageChatSocialGeneral> = ArrayList()
    private var isFirstGetUserSubscription: Boolean = true
    private var username : String ?= null
    private var mTyping = false
    private var mTypingHandler =  Handler()
    private var TYPING_TIMER_LENGTH = 3000
    private var isConnected = true
    private var mSocket: Socket? = null
    private var token: String? = null

    /**
     * Runs on the socket thread, so every step is posted to the UI thread. The room is joined
     * first, then presence is announced with a {"room": id_chat} payload.
     */
    private val onConnect = Emitter.Listener {
        runOnUiThread {
            isWebsocketConnected = true
            // join the chat room and announce presence in it
            mSocket?.emit("join", id_chat)
            var json = JSONObject()
            json.put("room", id_chat)
            mSocket?.emit("online", json)
            Log.e("OKsocketIo", "OnConnect "+id_chat)
            // Failures while touching the view are ignored so the connect handling still
            // completes.
            try {
                binding.layoutConnecting?.visibility = View.VISIBLE
            } catch (e: Exception) {}
        }
    }

    private val onDisconnect = Emitter.Listener {
        runOnUiThread {
            Log.e("OKsocketIo", "onDisconnect")
            isWebsocketConnected = false
        }
    }

    /**
     * Unlike the other handlers this one does not post to the UI thread, because it only sets a
     * flag.
     */
    private val onConnectError = Emitter.Listener {
        Log.e("OKsocketIo", "onConnectError")
        isWebsocketConnected = false
    }

    /**
     * Runs on the socket thread. Any exception, such as a missing required key or a payload that
     * is not a JSONObject, drops the message silently.
     */
    private val onReceive = Emitter.Listener {
        try{
            // Removes the previous placeholder so only one stays at index 0. It is only removed
            // when at least one other entry exists.
            if (items.size>1 && items[0].isDummyData)items.removeAt(0)
            // While isSendingNow is set, the incoming event is treated as the answer to this
            // user's own send. Mark-as-read is skipped and the flag is cleared, once per received
            // event.
            if(!isSendingNow){
                readAllMessageSocial()
            }
            if(isSendingNow){
                isSendingNow = false
            }
            isWebsocketConnected = true
            var json = it[0] as JSONObject
            Log.e("OKsocketIo", "onReceive:$json")
            var key = json.getLong("id")
            var content = json.getString("content")
            // If user_id is absent the message is never marked isMe, so it is styled as the other
            // side's.
            var user_id = if(json.has("user_id")) json.getLong("user_id") else null
            val type = json.getInt("message_type_id")
            val reply : ReplyMessageSocial ? = gson?.fromJson(json.getString("parent"), ReplyMessageSocial::class.java)
            // Without created_at the current time is used, formatted in DEF1, the same format the
            // day comparison below expects.
            var date = if(json.has("created_at")){
                json.getString("created_at")
            }else{
                val date = Date()
                Util.parseDateToString(date, Constants.DATE_OUT_FORMAT_DEF1)
            }
            var STORE : Store ?= null
            var PRODUCT : ResponseProduct ?= null
            var REQUEST : DetailDemandProduct ?= null
            var image: String ?= null
            // Types 2 and 3 both store "url" as photo and url. Types 6, 8 and 9 parse an embedded
            // object. Any other type leaves all of them null.
            when (type) {
                2 -> {
                    image = json.getString("url")
                }
                3 -> {
                    var file = json.getString("url")
                    image = file
                }
                6 -> {
                    PRODUCT = gson?.fromJson(json.getString("product"), ResponseProduct::class.java)
                }
                8 -> {
                    STORE = gson?.fromJson(json.getString("store"), Store::class.java)
                }
                9 -> {
                    REQUEST = gson?.fromJson(json.getString("request"), DetailDemandProduct::class.java)
                }
            }
            val size = if(json.has("size")) json.getString("size") else null
            val file_type = if(json.has("file_type")) json.getString("file_type") else null
            Log.d("OKsocketIo", "$content")
            runOnUiThread {
                var is_date = false
                // A day separator is added when the list is empty or when the day (DEF7) differs
                // from the entry at index 0. That entry is usually the placeholder, which carries
                // the previous message's date.
                if(adapter.adapterItemCount==0)
                    is_date = true
                else{
                    val prev_date = (adapter.getAdapterItem(0) as AdapterMessageChatSocialGeneral).message_date
                    is_date = !Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7).equals(Util.convertDate(prev_date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7), true)
                }
                val item0 = AdapterMessageChatSocialGeneral(this, this)
                // Insertion order matters. Separator, then message, then placeholder, each at
                // index 0, gives [placeholder, message, separator, older...].
                if(is_date){
                    val key0 = System.currentTimeMillis()
                    val item = AdapterMessageChatSocialGeneral(this, this)
                    item.id = key0
                    item.message_date = date
                    item.date = is_date
                    items.add(0, item.withIdentifier(key0))
                }
                item0.id = key
                item0.login_user_id = loginUser!!.id.toLong()
                item0.creator_user_id = user_id
                val me = loginUser!!.id.toLong()
                if(user_id!=null && me==user_id){
                    item0.isMe = true
                    item0.color_name_reply = color_name_reply_me
                }else{
                    item0.color_name_reply = color_name_reply_you
                }
                item0.receiver_name_reply = receiver_name
                item0.seller = false
                item0.message_date = date
                item0.type_message = type
                item0.message_text = content
                item0.fileSize = size
                item0.fileType = file_type
                item0.photo = image
                item0.url = image
                item0.store = STORE
                item0.responseProduct = PRODUCT
                item0.request = REQUEST
                item0.parent = reply
                item0.linkMeta = Util.checkUrlValidation(content)
                items.add(0, item0.withIdentifier(key))

                // placeholder item kept on top of the list
                val key2 = System.currentTimeMillis()
                val item2 = AdapterMessageChatSocialGeneral(this, this)
                // Id and identifier are key + current millis, so they differ from the message's
                // own key.
                item2.id = key+key2
                item2.isDummyData = true
                item2.message_date = date
                items.add(0, item2.withIdentifier(key2+key))

                FastAdapterDiffUtil.set(adapter.itemAdapter, items)

                // Only the real message counts toward the paging offset. Separators and
                // placeholders are not counted.
                offset+=1
                // Own messages scroll the list down. Others raise the unread counter and let
                // checkButtonGoBottom decide whether to show the jump-to-bottom button.
                if(item0.isMe){
                    scrollDown(2)
                }else{
                    counter_new_msg+=1
                    val layoutManager = binding.revListDetailChat.layoutManager as LinearLayoutManager
                    checkButtonGoBottom(layoutManager, true)
                }
                isDataUpdated = true
            }
        }catch (e : Exception){ }
    }

    private val onStartTyping = Emitter.Listener {
        isWebsocketConnected = true
        Log.e("OKsocketIo", "onStartTyping")
        var data = it[0] as JSONObject
        Log.e("OKsocketIo", data.toString())
        runOnUiThread {
            try{
                // Typing events from the logged-in user are ignored, so only the other side's
                // status is shown. lastOnline is cleared so the typing text replaces it.
                val myId = loginUser!!.id.toLong()
                val uId = data.getLong("id")
                if (myId!=uId){
                    lastOnline = ""
                    otherStatus = "mengetik..."
                    setToolbarStatusChat()
                }
            }catch (e : Exception){ }
        }
    }

    private val onStopTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStopTyping")
        var data = it[0] as JSONObject
        Log.e("OKsocketIo", data.getString("name"))
        Log.e("OKsocketIo", data.toString())
        runOnUiThread {
            try{
                // Ids are compared as Int here, while onStartTyping compares them as Long.
                val myId = loginUser!!.id.toInt()
                val uId = data.getInt("id")
                if (myId!=uId){
                    lastOnline = ""
                    otherStatus = ""
                    setToolbarStatusChat()
                }
            }catch (e : Exception){ }
        }
    }
}
