/*
 * Runs a one-to-one chat screen: it loads history pages over REST, receives live messages, typing,
 * presence and deletions through a Socket.IO connection joined to the room id_chat, and shows
 * everything in a reversed FastAdapter list where index 0 is the newest row. The shared items list
 * is the single list handed to FastAdapterDiffUtil; older pages are appended at its end, while
 * live, broadcast and uploaded messages are inserted at index 0 below a placeholder row, with date
 * header rows placed between days. initConfig must run first, because it reads the intent and
 * creates the socket and adapter; only then does initUI set up the list and listeners and start
 * the first page load. Outgoing text, images, locations and product, store or demand cards go out
 * as socket 'send_message' events, picked files go out as Base64 REST uploads, and tapping a
 * message opens a viewer, map, download or detail screen chosen by its type.
 */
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
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Base64OutputStream
import android.view.LayoutInflater
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.GsonBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import com.mikepenz.fastadapter.utils.DragDropUtil
import com.nbsp.materialfilepicker.MaterialFilePicker
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.schema.MessageHistoryIdSchema
import id.ixdanex.app.model.schema.message.MessageIdSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatEscrow.EscrowInfoActivity
import id.ixdanex.app.module.inbox.chatEscrow.NewEscrowFormActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.util.FileDownloaders
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.IDraggableViewHolder
import id.ixdanex.app.util.MessageSwipeController
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.SwipeControllerActions
import io.socket.client.IO
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.URI
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Random
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the row callback interface so message rows can send string commands back here. It
 * also implements the FastAdapter drag and swipe callbacks, which in this class only log or pass
 * drag state on to draggable view holders.
 */
class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface, ItemTouchCallback,
    SimpleSwipeCallback.ItemSwipeCallback {
    lateinit var binding: ActivityDetailChatSocialRevBinding
    /**
     * Created in initConfig before initUI attaches it to the list. The swipe controller, every
     * event hook and all position lookups read from it, and its contents are always replaced from
     * items through FastAdapterDiffUtil.
     */
    lateinit var adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>
    private var members = ArrayList<MemberMessageSocial>()
    /**
     * First visible adapter position. Because the layout is reversed, 0 means the newest row is on
     * screen. resetHeightRevList scrolls back to this position after the list changes height.
     */
    private var last_position: Int = 0
    /**
     * Set and cleared by the socket handlers. The delete button reads it to choose between a
     * socket 'delete_message' emit and the REST delete.
     */
    var isWebsocketConnected = false
    /**
     * Raw date string in DATE_OUT_FORMAT_DEF1, or empty. When empty, setToolbarStatusChat shows
     * 'Online'. Typing and online events clear it.
     */
    var lastOnline: String = ""
    /**
     * When not empty, this text (the typing label) replaces the online line in the toolbar.
     */
    var otherStatus: String = ""
    private var receiver: ReceiverMessageSocial? = null
    private var isKeyboardOpen: Boolean = false
    /**
     * Page size for history requests. A page shorter than this marks the end of history and also
     * gives its last, oldest message a date header.
     */
    private var limit: Int = Constants.LIMIT_ITEM
    /**
     * Number of server messages already in the list, sent as the page offset. Each live or sent
     * message adds one so the next older page does not repeat a row. A value of 0 makes
     * getDetailMessageSocial clear items and start again from the newest page.
     */
    var offset: Int = 0
    var receiver_name: String? = null
    private var receiver_photo: String? = null
    private var receiver_photo_signature: String? = null
    //variable
    var id_chat: Long = -1
    private var isFromInsider: Boolean = false
    /**
     * True while the message options toolbar is open. While it is set, taps on rows and bubbles
     * close the menu instead of acting on the message.
     */
    private var isLongClick: Boolean = false
    /**
     * Counts the 'online' replies sent from onOnline. Only the first incoming presence event is
     * answered, so presence is not echoed back and forth without end.
     */
    private var loop_check: Int = 0
    var gson: Gson? = null
    var color_name_reply_me: String? = null
    var color_name_reply_you: String? = null
    private var keyboard_height: Int = 0
    /**
     * True while the reply bar is shown. Each send then adds parent_id = message_reply_id and
     * afterwards hides the bar and clears this flag.
     */
    private var isReply: Boolean = false
    lateinit var realm: Realm
    lateinit var loginUser: User
    lateinit var service: APIHelper
    /**
     * Unread count from the intent, defaulting to 0. initUI calls readAllMessageSocial up front
     * only when it is not 0, and only then does a successful read-all set isDataUpdated.
     */
    private var unread: Int? = null
    /**
     * Set while a history page request is in flight, so the scroll listener does not start a
     * second one for the same offset.
     */
    private var isLoading: Boolean = false
    private var storeUser: Store? = null
    var counter_new_msg: Int = 0
    /**
     * The send button checks these in the order store, product, demand. If more than one is set,
     * only the first one is sent.
     */
    private var isAttachProduct: Boolean = false
    private var isAttachStore: Boolean = false
    private var isAttachDemand: Boolean = false
    /**
     * Request code used for the product picker and matched again in onActivityResult.
     */
    private var CODE_ATTACH_PRODUCT: Int = 100
    private var product: ResponseProduct? = null
    /**
     * Name and extension of the file being downloaded or opened. The tap handler sets them before
     * parseToDownload, which reads both with !! and throws if either is null.
     */
    private var file_name: String? = null
    private var format_file: String? = null
    private var base64_file: String? = null
    private var folder_name = Constants.LOCATION_FILE
    /**
     * Set when a page comes back shorter than limit. Once set, scrolling no longer requests older
     * pages until a reload from offset 0 clears it.
     */
    private var isMax: Boolean = false
    private var slug_demand: String? = null
    private var current_last_item: Int = 0
    /**
     * Calls are kept in fields so onDestroy can cancel any that are still pending. Each field
     * holds only the latest call of its kind.
     */
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    private var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null
    private var callbackDownloadFile: Call<ResponseBody>? = null
    private var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    private var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetDetailDemandProduct: Call<DetailDemandProductSchema>? = null
    private var callbackCreateMessageSocialGroupRekber: Call<GeneralSchema>? = null
    //call
    private var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    /**
     * True while jumping to a replied message. The scroll listener skips load-more meanwhile, so
     * the jump's own scrolling does not fetch pages.
     */
    private var isLoadingReply: Boolean = false
    /**
     * Once true, the back button returns RESULT_OK with this flag so the calling screen can
     * refresh its list.
     */
    var isDataUpdated: Boolean = false
    /**
     * Base64 payload for the next image or file send. sendImageFileMessage and
     * requestSendMessageSocialImageFile both send it as 'src'.
     */
    private var base64_photo: String? = null
    private var isScrollUp: Boolean = false
    /**
     * Server id of the message being replied to, copied from the row when the reply bar opens.
     */
    private var message_reply_id: Long? = null
    /**
     * -1 means no message is selected. Both positions index into the adapter.
     * Adapter position of the row whose options menu was last opened. Stays -1 until the first
     * long tap.
     */
    private var position_adapter: Int = -1
    /**
     * Copy of position_adapter taken when the reply bar opens, because closing the options menu
     * resets position_adapter to -1.
     */
    private var position_adapter_reply: Int = -1
    private var isFirstPopUp: Boolean = true
    private var touchCallback: SimpleSwipeDragCallback? = null
    private var touchHelper: ItemTouchHelper? = null
    private var demand: DetailDemandProduct? = null
    private var demand_id: Long = -1
    /**
     * Reset at the start of each disk write. The write's finally block registers the saved file
     * only while this is still false.
     */
    private var isDownloadFailure: Boolean = false
    /**
     * Set when the user sends something. The next 'receive_message' event clears it instead of
     * calling readAllMessageSocial, so that single event does not trigger a read-all.
     */
    var isSendingNow: Boolean = false
    var url: String? = null
    private var recyclerViewState: Parcelable? = null
    private var isOpenAttachment: Boolean = false
    /**
     * Working copy of the rows in display order: index 0 is the newest row at the bottom of the
     * reversed list and the last index is the oldest. Every change to the list is made here first
     * and then pushed with FastAdapterDiffUtil.set.
     */
    var items: MutableList<AdapterMessageChatSocialGeneral> = ArrayList()
    /**
     * Makes the receiver's badge lookup run once, after the first successful page has set
     * username.
     */
    private var isFirstGetUserSubscription: Boolean = true
    private var username : String ?= null
    /**
     * True from the moment 'start_typing' is emitted until onTypingTimeout emits 'stop_typing'.
     */
    private var mTyping = false
    /**
     * A Handler made without a looper argument uses the looper of the thread that creates it;
     * fields are initialised while the activity is constructed.
     */
    private var mTypingHandler =  Handler()
    /**
     * Idle time in milliseconds before typing counts as stopped; 3000 means 3 seconds without a
     * text change.
     */
    private var TYPING_TIMER_LENGTH = 3000
    private var isConnected = true
    /**
     * Created in initConfig only when id_chat is valid, so it stays null if the activity finishes
     * early.
     */
    private var mSocket: Socket? = null
    /**
     * Sent as the socket 'auth' query and as the bearer header of every REST call in this class.
     */
    private var token: String? = null

    /**
     * Runs on the first connect and again on every reconnect, so the room is joined again after a
     * dropped connection. Posting to the UI thread keeps all binding access on the main thread.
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
            try {
                // The connecting bar stays visible until an 'online' event reaches onOnline, which
                // hides it.
                binding.layoutConnecting?.visibility = View.VISIBLE
            } catch (e: Exception) {}
        }
    }

    /**
     * Only clears the flag. Because of that, a delete tapped while offline goes through the REST
     * call instead.
     */
    private val onDisconnect = Emitter.Listener {
        runOnUiThread {
            Log.e("OKsocketIo", "onDisconnect")
            isWebsocketConnected = false
        }
    }

    /**
     * Socket.IO calls this on its own thread, so it only clears the flag and never touches views.
     * Unlike the other handlers this one does not post to the UI thread, because it only sets a
     * flag.
     */
    private val onConnectError = Emitter.Listener {
        Log.e("OKsocketIo", "onConnectError")
        isWebsocketConnected = false
    }

    /**
     * Builds rows for a 'receive_message' event. Parsing happens on the socket thread and only the
     * list changes run on the UI thread. Any exception, such as a missing required key, drops the
     * whole event without a message.
     */
    private val onReceive = Emitter.Listener {
        try{
            if(!isSendingNow){
                readAllMessageSocial()
            }
            if(isSendingNow){
                isSendingNow = false
            }
            isWebsocketConnected = true
            // The first argument must be a JSONObject. The keys id, content, message_type_id and
            // parent are required, because getLong, getString and getInt throw when a key is
            // absent.
            var json = it[0] as JSONObject
            Log.e("OKsocketIo", "onReceive:$json")
            var key = json.getLong("id")
            var content = json.getString("content")
            var user_id = if(json.has("user_id")) json.getLong("user_id") else null
            val type = json.getInt("message_type_id")
            val reply : ReplyMessageSocial ? = gson?.fromJson(json.getString("parent"), ReplyMessageSocial::class.java)
            // When the event has no created_at, the current time formatted in DATE_OUT_FORMAT_DEF1
            // is used instead, so the date header check below still has a value to compare.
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
            // Types 2 (image) and 3 (file) both keep 'url' in image, which is later stored as both
            // photo and url. Types 6, 8 and 9 carry a product, store or request object encoded as
            // a JSON string. Other types carry only content.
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
                // Index 0 normally holds the placeholder row. It is removed so the new message
                // goes directly below everything else, and a fresh placeholder is put back on top
                // afterwards. A list holding only the placeholder keeps it.
                if (items.size>1 && items[0].isDummyData)items.removeAt(0)
                var is_date = false
                if(adapter.adapterItemCount==0)
                    is_date = true
                else{
                    // The adapter has not been updated yet, so item 0 is still the old
                    // placeholder, whose message_date copies the newest message's date. A header
                    // is needed when the DEF7-formatted days differ. Example: the top row is from
                    // one day and this message from the next, so is_date is true.
                    val prev_date = (adapter.getAdapterItem(0) as AdapterMessageChatSocialGeneral).message_date
                    is_date = !Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7).equals(Util.convertDate(prev_date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7), true)
                }
                val item0 = AdapterMessageChatSocialGeneral(this, this)
                // The header is added at index 0 first and the message at index 0 after it. In the
                // reversed layout this puts the header directly above the message on screen.
                if(is_date){
                    // Header identifiers come from the clock. The new placeholder uses key plus
                    // the clock, so its id differs from both the message and the header.
                    val key0 = System.currentTimeMillis()
                    val item = AdapterMessageChatSocialGeneral(this, this)
                    item.id = key0
                    item.message_date = date
                    item.isDate = is_date
                    items.add(0, item.withIdentifier(key0))
                }
                item0.id = key
                item0.login_user_id = loginUser!!.id.toLong()
                item0.creator_user_id = user_id
                val me = loginUser!!.id.toLong()
                // A row counts as the user's own only when the event has a user_id equal to the
                // logged-in id. A missing user_id always renders as the other side's message.
                if(user_id!=null && me==user_id){
                    item0.isMe = true
                    item0.color_name_reply = color_name_reply_me
                }else{
                    item0.color_name_reply = color_name_reply_you
                }
                item0.receiver_name_reply = receiver_name
                item0.isSeller = false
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
                // The result drives the open-link branch for type 1 in the click listener, which
                // only acts when the item also reports its link data as fetched.
                item0.linkMeta = Util.checkUrlValidation(content)
                items.add(0, item0.withIdentifier(key))

                // placeholder item kept on top of the list
                val key2 = System.currentTimeMillis()
                val item2 = AdapterMessageChatSocialGeneral(this, this)
                // This placeholder's identifier is key plus the clock, so it differs from the
                // header and message identifiers added in this event.
                item2.id = key+key2
                item2.isDummyData = true
                item2.message_date = date
                items.add(0, item2.withIdentifier(key2+key))

                // Hands the full list to FastAdapterDiffUtil, which compares it with the adapter's
                // current rows and applies the difference.
                FastAdapterDiffUtil.set(adapter.itemAdapter, items)

                // Keeps paging in line: one more server message is now in the list, so the next
                // older page must start one row further back.
                offset+=1
                // Own messages scroll to the newest row. Other messages raise the unread counter
                // and refresh the go-to-bottom button, with the new-message flag shifting
                // last_position by one for the row just added below.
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

    /**
     * Shows the typing label only when the event's id is not the logged-in user, so one's own
     * typing never appears in the toolbar.
     */
    private val onStartTyping = Emitter.Listener {
        isWebsocketConnected = true
        Log.e("OKsocketIo", "onStartTyping")
        var data = it[0] as JSONObject
        Log.e("OKsocketIo", data.toString())
        runOnUiThread {
            try{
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

    /**
     * Clears the typing label by emptying otherStatus; setToolbarStatusChat then falls back to
     * 'Online' because lastOnline is also emptied.
     */
    private val onStopTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStopTyping")
        var data = it[0] as JSONObject
        Log.e("OKsocketIo", data.optString("name"))
        Log.e("OKsocketIo", data.toString())
        runOnUiThread {
            try{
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

    /**
     * Presence from the other side clears last-seen and status so the toolbar reads 'Online'. It
     * answers with its own 'online' at most once, tracked by loop_check.
     */
    private val onOnline = Emitter.Listener { args ->
        isWebsocketConnected = true
        Log.e("OKsocketIo", "onOnline")

        val data = args[0] as JSONObject
        Log.e("OKsocketIo", data.toString())

        runOnUiThread {
            val online = data.getInt("id")

            try {
                if (online != loginUser.id.toInt()) {
                    lastOnline = ""
                    otherStatus = ""
                    setToolbarStatusChat()
                    Log.e("LogIxdanex", " => 3")
                    // loop_check starts at 0, so only the first presence event from the other user
                    // is answered. Later events only refresh the toolbar.
                    if (loop_check < 1) {
                        val obj = JSONObject()
                        obj.put("room", id_chat)
                        mSocket?.emit("online", obj)

                        loop_check += 1
                    }
                }
            } catch (e: Exception) {
            }
            try {
                // Reaching this line means the connection is live, so the connecting bar shown in
                // onConnect is hidden.
                binding.layoutConnecting.visibility = View.GONE
            } catch (e: Exception) {
            }

        }
    }

    private val onSendError = OnSendErrorListener()

    //typing stops once no text change came within TYPING_TIMER_LENGTH
    private val onTypingTimeout = Runnable {
        onTypingTimeout()
    }

    /**
     * The argument is the deleted message's id as text. The first row with that id switches to its
     * deleted look; if the menu is open at that time and the row is the user's own, the menu
     * closes too. A non-numeric id throws inside the per-row try and marks nothing.
     */
    private val onMessageDeleted = Emitter.Listener { args ->

        runOnUiThread {
            val id_deleted = args[0].toString()

            for (general in adapter.adapterItems) {
                try {
                    if (general.id == java.lang.Long.parseLong(id_deleted)) {
                        general.setDeletedMessageGeneral()
                        if (general.isMe && isLongClick) {
                            cancelMoreOption()
                        }
                        break
                    }
                } catch (e: Exception) {
                }

            }

            Log.e("OKsocketIo", "onDelete :$id_deleted")
        }
    }

    /**
     * Only logs the server's 'data' text; the list is left unchanged.
     */
    private val onDeleteError = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onDeleteError")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("data"))
        }
    }

    /**
     * Receives 'chat_social' broadcasts while the activity is resumed, and adds file messages for
     * this room. The 'data' extra is a map, and its printed form is parsed back into a JSONObject.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {

                val msgReceived = intent?.getSerializableExtra("data")
                if (msgReceived != null) {
                    // The extra prints as "{key=value, ...}"; rebuild it as a JSON object
                    val minimal =
                        msgReceived.toString().substring(1, msgReceived.toString().length - 1)
                    // Example: '{id=42, data={...}}' loses its outer braces and is split on ', '
                    // into parts. Each part is then split at its first '=' only, so an '=' inside
                    // a value stays in the value.
                    val json = minimal.split(", ")
                    val map = HashMap<String, String>()

                    for (l in json) {
                        val data = l.split("=", limit = 2).toTypedArray()
                        if (data.size > 1) {
                            map[data[0].trim { it <= ' ' }] = data[1].trim { it <= ' ' }
                        }
                    }
                    val obj = JSONObject(map as Map<*, *>)

                    // Only events for this room that carry a data payload go further. An id that
                    // does not parse as a long throws, and the outer catch drops the event.
                    if (obj.has("id") && obj.getString("id").toLong() == id_chat && obj.has("data")) {

                        val item: MessageSocial? = gson?.fromJson(
                            obj.getString("data"), MessageSocial::class.java
                        )
                        // Only message type 3 (file) is added from broadcasts; every other type is
                        // ignored here.
                        if (item != null && item.message_type_id != null && item.message_type_id == 3) {

                            // Drop the placeholder item kept at the top before adding new ones
                            if (items.size > 1 && items[0].isDummyData) {
                                items.removeAt(0)
                            }

                            // Unlike the socket path, a broadcast message always triggers a
                            // read-all, whatever isSendingNow holds.
                            readAllMessageSocial()

                            val message = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                            val is_sticky_header_to_add: Boolean

                            if (adapter.adapterItemCount == 0) {
                                is_sticky_header_to_add = true
                            } else {
                                val last_chat = adapter.getAdapterItem(0) as AdapterMessageChatSocialGeneral
                                // Same day test as the socket path: the current top row (normally
                                // the placeholder carrying the newest date) is compared by
                                // DEF7-formatted day with created_at.
                                is_sticky_header_to_add = !Util.convertDate(
                                    item.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7).equals(Util.convertDate(last_chat.message_date, Constants.DATE_OUT_FORMAT_DEF1,Constants.DATE_OUT_FORMAT_DEF7),
                                        ignoreCase = true)
                            }

                            if (is_sticky_header_to_add) {
                                val idSticky = System.currentTimeMillis()
                                val stkyHeader = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                                stkyHeader.id = idSticky
                                stkyHeader.message_date = item.created_at
                                stkyHeader.isDate = is_sticky_header_to_add
                                items.add(0, stkyHeader.withIdentifier(idSticky))
                            }

                            message.id = item.id
                            message.login_user_id = loginUser.id
                            message.creator_user_id = item.user_id
                            if (loginUser.id == item.user_id) {
                                message.isMe = true
                                message.color_name_reply = color_name_reply_me
                            } else {
                                message.color_name_reply = color_name_reply_you
                            }
                            message.receiver_name_reply = receiver_name
                            message.isSeller = false

                            message.message_date = item.created_at
                            message.type_message = item.message_type_id
                            message.message_text = item.content
                            message.fileSize = item.size
                            message.fileType = item.file_type

                            message.photo = item.url
                            message.url = item.url
                            message.parent = item.parent

                            // The row identifier is the server message id, so the diff can match
                            // it to a later copy of the same message.
                            items.add(0, message.withIdentifier(item.id))

                            val cek = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                            cek.id = item.id
                            cek.message_date = item.created_at
                            cek.isDummyData = true
                            // This placeholder uses identifier 0, while history pages and uploads
                            // use 999 and socket events use a clock-based value.
                            items.add(0, cek.withIdentifier(0))

                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)

                            // One more server message is in the list, so the next page offset
                            // moves one row further back.
                            offset  = offset + 1
                            if (message.isMe) {
                                scrollDown(2)
                            } else {
                                counter_new_msg += 1
                                checkButtonGoBottom(
                                    binding.revListDetailChat.layoutManager as LinearLayoutManager,
                                    true
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * All setup happens in initConfig; the layout must be inflated first because initConfig writes
     * into the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailChatSocialRevBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Returns RESULT_OK with isDataUpdated only when something changed here (a read-all of an
     * unread chat or a new message). Otherwise it leaves through the default back behaviour.
     */
    override fun onBackPressed() {
        if (!isDataUpdated)
            super.onBackPressed()
        else {
            val intent = Intent()
            intent.putExtra("isDataUpdated", isDataUpdated)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Reads the intent extras and builds the REST helper, Realm, Gson and socket. initUI runs only
     * when a user is logged in. With no id_chat the activity finishes before the socket and
     * adapter are created.
     */
    override fun initConfig() {
        receiver_photo = intent.getStringExtra("user_photo")
        receiver_photo_signature = intent.getStringExtra("user_photo_signature")
        receiver_name = intent.getStringExtra("user_name")
        unread = intent.getIntExtra("unread", 0)
        demand_id = intent.getLongExtra("demand_id", -1)
        slug_demand = intent.getStringExtra("slug_demand")
        isFromInsider = intent.getBooleanExtra("isFromInsider", false)

        // The !! throws when the helper cannot be built, so every later call can use service
        // without a null check.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data

        gson = GsonBuilder().create()
        id_chat = intent.getLongExtra("id_chat", -1)
        // -1 is the default of getLongExtra, so a missing extra ends the screen.
        if (id_chat == -1L) finish() else {

            binding.toolbar.name.text = receiver_name
            // The photo signature becomes a Glide cache key. A missing extra turns into the text
            // 'null' through string concatenation, which is not empty and so is still used as a
            // key.
            loadCircleImage(this, Constants.IMG_URL + receiver_photo, binding.toolbar.photo, "" + receiver_photo_signature)

            var isLogin = false

            if (IxdanexApplication.getInstance(this).loginUser != null) {
                isLogin = true
                loginUser = IxdanexApplication.getInstance(this).loginUser!!
            }

            storeUser = IxdanexApplication.getInstance(this).storeUser

            // One client serves both the socket's HTTP polling and its WebSocket. Full body
            // logging is added only when Log.LOG is on.
            val client = OkHttpClient.Builder()
            if (Log.LOG) {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                client.addInterceptor(interceptor)
            }

            val options = IO.Options()
            options.callFactory = client.build()
            options.webSocketFactory = client.build()
            // The token is passed as the 'auth' query parameter of the socket handshake.
            options.query = "auth=$token"
            mSocket = IO.socket(URI.create(Constants.CHAT_SOCIAL_SERVER_URL), options)
            // Every handler is registered before connect(), so no event that arrives right after
            // the connection is missed.
            mSocket?.on(Socket.EVENT_CONNECT, onConnect)
            mSocket?.on(Socket.EVENT_DISCONNECT, onDisconnect)
            mSocket?.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
            mSocket?.on("receive_message", onReceive)
            mSocket?.on("start_typing", onStartTyping)
            mSocket?.on("stop_typing", onStopTyping)
            mSocket?.on("online", onOnline)
            mSocket?.on("send_error", onSendError)
            mSocket!!.on("message_deleted", onMessageDeleted)
            mSocket!!.on("delete_error", onDeleteError)
            mSocket?.connect()

            // The adapter must exist before initUI attaches it to the list and before
            // setListenerAdapter adds hooks to it.
            adapter = FastItemAdapter()

            if (isLogin)
                initUI()
            else {
                // Without a logged-in user the screen shows an error and closes itself after 500
                // ms.
                showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
                Handler().postDelayed({
                    finish()
                }, 500)
            }
        }

    }

    /**
     * Does nothing unless a start was emitted. Otherwise it clears mTyping and tells the room that
     * typing stopped, so the next keystroke emits 'start_typing' again.
     */
    private fun onTypingTimeout() {
        if (!mTyping) return

        Log.d("OKsocketIo", "typing = false")
        mTyping = false

        val obj = JSONObject()
        obj.put("room", id_chat)
        mSocket!!.emit("stop_typing", obj)
    }

    /**
     * Priority is otherStatus, then last-seen, then 'Online'. Example: otherStatus empty and
     * lastOnline set gives 'Terakhir Online ' followed by the date reformatted to DEF2. Any
     * non-empty otherStatus replaces both.
     */
    fun setToolbarStatusChat() {
        var otherStatus = ""

        if(this.otherStatus.isNotEmpty())
            otherStatus = this.otherStatus

        var lastOnlineStatus = ""

        if(lastOnline != "")
            lastOnlineStatus = "Terakhir Online " + Util.convertDate(lastOnline, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
        else
            lastOnlineStatus = "Online"

        if(otherStatus != "") lastOnlineStatus = otherStatus

        binding.toolbar.statusChat.visibility = View.VISIBLE
        binding.toolbar.statusChat.text = lastOnlineStatus
    }

    /**
     * Cancels every pending call, disconnects the socket and removes its listeners. Realm, opened
     * in initConfig before the id_chat check, is closed last, so it is closed even when the
     * activity finished early.
     */
    override fun onDestroy() {
        super.onDestroy()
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

        isWebsocketConnected = false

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
        realm.close()
    }

    /**
     * Sets the starting panel state: the attachment panel is open and the reply, store, product
     * and demand cards are hidden. It then configures the reversed list, runs read-all when
     * unread, loads the first page, sets up listeners and loads the demand card when a demand_id
     * was passed.
     */
    override fun initUI() {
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
        // The circle drawable is scaled to 20 dp to serve as the swipe leave-behind icon.
        val replyIcon = resources.getDrawable(R.drawable.ic_reply_message)
        val forwardIcon = resources.getDrawable(R.drawable.ic_forward)
        val circleIcon = resources.getDrawable(R.drawable.ic_reply_circle)

        var bitmap = circleIcon.toBitmap()
        var newIcon = bitmap

        val sizeReplyDp = 20
        val sizeReply = Util.convertDpToPx(sizeReplyDp, this!!)
        var circleIconSmall = Bitmap.createScaledBitmap(newIcon, sizeReply, sizeReply, true)

        val replyCircle = BitmapDrawable(resources, circleIconSmall)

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

        // reverseLayout together with stackFromEnd puts adapter position 0 at the bottom. The
        // newest message therefore sits at index 0, and older pages are appended at the end of
        // items.
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true

        linearLayoutManager.initialPrefetchItemCount = 20
        binding.revListDetailChat.layoutManager = linearLayoutManager
        binding.revListDetailChat.isNestedScrollingEnabled = false
        // With no item animator, the changes applied by FastAdapterDiffUtil appear without change
        // animations.
        binding.revListDetailChat.itemAnimator = null

        binding.revListDetailChat.adapter = adapter
        // getIntExtra defaults to 0, so read-all runs here only when the caller passed a non-zero
        // unread count.
        if(unread == null || unread != 0)
        readAllMessageSocial()
        getDetailMessageSocial()

        setListener()

        if(demand_id != -1L)
            getDetailDemand()

        resetHeightRevList()
    }

    /**
     * Posts the scroll so it runs after the pending layout pass. Going back to last_position keeps
     * the same row in view when the keyboard, the attention text or the attachment panel changes
     * the list's height.
     */
    fun resetHeightRevList() {
        try {
            binding.revListDetailChat.post {
                try {
                    binding.revListDetailChat.scrollToPosition(last_position)
                } catch (e: Exception) { }
            }
        } catch (e: Exception) { }
    }

    /**
     * Both branches load the same circular image with placeholder and error icons. A non-empty
     * signature is added as an ObjectKey, so a changed photo timestamp loads a fresh copy instead
     * of the cached one.
     */
    fun loadCircleImage(context: Context, uri: Any, view: ImageView, signature: String) {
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

    /**
     * Scrolls to position 0, the newest row, after layout. Since nothing is left unseen at that
     * point, the go-to-bottom button and the new-message counter are hidden and reset.
     */
    private fun scrollDown(stats: Int = 1) {
        try {
            binding.revListDetailChat.post {
                binding.revListDetailChat.scrollToPosition(0)

                binding.buttonGoBottom.visibility = View.GONE
                counter_new_msg = 0
                binding.counterNewMessage.visibility = View.GONE
            }
        } catch (e: Exception) { }
    }

// The listener setup for the chat screen: scroll, attachments, send, typing and swipe-to-reply.

    override fun setListener() {

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        setListenerToolbar()

        // Any keyboard open or close restores the saved scroll position, since the list's height
        // has changed.
        KeyboardVisibilityEvent.setEventListener(
            this,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    resetHeightRevList()
                }
            })

        //listen scroll
        binding.revListDetailChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Taken once when the listener is created. It stays valid because initUI sets the
            // layout manager before setListener runs.
            var linearLayoutManager = binding.revListDetailChat.layoutManager as LinearLayoutManager

            // Load-more runs on scroll state changes only, and only when no reply jump or page
            // load is running and history is not exhausted. The trigger is the last fully visible
            // row coming within 3 of the end, where the oldest rows are. Example: 40 rows and last
            // visible 36, incremented to 37, meets 40-3 = 37.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try{
                    var last_position_visible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val total_item_rv = linearLayoutManager.itemCount

                    last_position = linearLayoutManager.findFirstVisibleItemPosition()

                    checkButtonGoBottom(linearLayoutManager)
                    if(!isLoadingReply){
                        if(!isLoading) {
                            if(!isMax) {
                                // The pre-increment turns the last visible index into a 1-based
                                // count before it is compared with itemCount minus 3.
                                if(total_item_rv-3<=++last_position_visible){
                                    Log.e("OkCheck", "loadMore : $last_position_visible")
                                    getDetailMessageSocial()
                                }
                            }
                        }
                    }

                }catch (e:Exception){}
            }

        })
        binding.buttonGoBottom.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                scrollDown(1)
            }
        })

        // The profile opens only when no menu is open and a username came with the first page.
        // Before that, taps do nothing.
        binding.toolbar.layoutInfoUser.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if(!isLongClick) {
                    if (username != null) {
                        val i = Intent(this@DetailChatSocialRevActivity, DetailUserActivity::class.java)
                        i.putExtra("username", username)
                        startActivity(i)
                    }
                }
            }
        })

        // Showing or hiding the attention text changes the list's height, so the saved position is
        // restored afterwards.
        binding.showAttention.setOnClickListener {
            binding.textAttention.visibility = View.VISIBLE
            binding.hideAttention.visibility = View.VISIBLE
            binding.showAttention.visibility = View.GONE
            resetHeightRevList()
        }

        binding.hideAttention.setOnClickListener {
            binding.textAttention.visibility = View.GONE
            binding.hideAttention.visibility = View.GONE
            binding.showAttention.visibility = View.VISIBLE
            resetHeightRevList()
        }

        //button more option in chat
        binding.btnAttachment.setOnClickListener {
            openHideAttachment()
        }

        //btn image
        binding.btnImage.setOnClickListener {
            // The three picker buttons map to permission(): 1 image, 2 file, 3 location. Each set
            // of permissions runs its picker once granted.
            permission(1)
        }

        //btn file
        binding.btnFile.setOnClickListener {
            permission(2)
        }

        //btn location
        binding.btnLocation.setOnClickListener {
            permission(3)
        }

        //btn attach store
        binding.btnStore.setOnClickListener(object : OnSingleClickListener(){
            // Reads storeUser from the application again because a store may have been created
            // after this screen opened. A user without a store is offered the store creation
            // screen instead.
            override fun onSingleClick(v: View?) {

                storeUser = IxdanexApplication.getInstance(this@DetailChatSocialRevActivity).storeUser
                if(storeUser!=null){
                    // The type badge shows only for store types other than id 1. A store with no
                    // type leaves the badge panel as it was.
                    if(storeUser!!.store_type != null){
                        if(storeUser!!.store_type!!.id != 1){
                            binding.storeInfo.visibility = View.VISIBLE
                            binding.storeType.text = storeUser?.store_type?.name

                            val url = Constants.IMG_URL + storeUser?.store_type?.image
                            Util.loadCircleImage(this@DetailChatSocialRevActivity, url,binding.storeBadge,"")
                        }else{
                            binding.storeInfo.visibility = View.GONE
                        }
                    }

                    val url = Constants.IMG_URL + storeUser?.photo?.url
                    Util.loadCircleImage(this@DetailChatSocialRevActivity, url,binding.storePhoto,"${storeUser?.photo?.updated_at}")
                    binding.storeName.text = storeUser?.name
                    binding.storeDesc.text = storeUser?.description
                    binding.layoutAttachStore.visibility = View.VISIBLE
                    binding.line2.visibility = View.GONE
                    isAttachStore = true

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    if(isAttachProduct){
                        binding.layoutAttachProduct.visibility = View.GONE
                        isAttachProduct = false
                    }
                    if(isAttachDemand){
                        binding.layoutAttachDemand.visibility = View.GONE
                        isAttachDemand = false
                    }
                    // A store card is sent without parent_id, so any pending reply is dropped when
                    // the card is attached.
                    if(isReply){
                        position_adapter_reply = -1
                        binding.layoutReply.visibility = View.GONE
                        isReply = false
                    }

                }else{
                    showPrompt(getString(R.string.text_confirmation), getString(R.string.text_you_dont_have_store)){
                        dialog!!.dismiss()
                        startActivity(Intent(this@DetailChatSocialRevActivity, CreateStoreActivity::class.java))
                    }
                }


            }
        })

        // Closing a card removes the send-button tint only when no typed text remains to send.
        binding.buttonCloseAttachStore.setOnClickListener {
            binding.layoutAttachStore.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachStore = false
            if(Util.isTextEmpty(binding.inputMessage.text.toString())){
                binding.btnSend.setColorFilter(null)
            }
        }

        binding.buttonCloseAttachProduct.setOnClickListener {
            binding.layoutAttachProduct.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachProduct = false
            if(Util.isTextEmpty(binding.inputMessage.text.toString())){
                binding.btnSend.setColorFilter(null)
            }
        }

        binding.buttonCloseAttachDemand.setOnClickListener {
            binding.layoutAttachDemand.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachDemand = false
            if(Util.isTextEmpty(binding.inputMessage.text.toString())){
                binding.btnSend.setColorFilter(null)
            }
        }

        // The chosen product comes back in onActivityResult under CODE_ATTACH_PRODUCT as a
        // serialized 'product' extra.
        binding.btnSearchProduct.setOnClickListener {
            startActivityForResult(
                Intent(this, AttachmentProductActivity::class.java),
                CODE_ATTACH_PRODUCT
            )
        }

        //Listener input Text
        binding.btnSend.setOnClickListener {
            //if from insider then send to insider
            if(isFromInsider) {
                try {
                    val listData = arrayListOf(Util.generateInsiderData("double", "demand_id", "$demand_id"))

                    Util.sendDataToInsider(
                        this@DetailChatSocialRevActivity,
                        "chat_demand_buyer",
                        listData
                    )
                } catch (e: Exception) {
                }
            }

            // isSendingNow is set before sending so the next socket event skips read-all. An
            // attached card always wins over plain text, and plain text goes out only when it is
            // not blank.
            isSendingNow = true
            val message = binding.inputMessage.text.toString()
            if (isAttachStore) {
                sendAttachStoreMessage()
            } else if (isAttachProduct) {
                sendAttachProductMessage()
            } else if (isAttachDemand) {
                sendAttachDemandMessage()
            } else if (message.trim().isNotEmpty()) {
                sendTextMessage()
            }
        }

        // A swipe on a row opens the reply bar for that position. A menu left open on that row is
        // closed first, because cancelMoreOption resets position_adapter and would otherwise wipe
        // the position set here.
        val messageSwipeController = MessageSwipeController(
            this, object : SwipeControllerActions {
                override fun showReplyUI(position: Int) {
                    //close the long-click options of the swiped item first
                    if (adapter.getAdapterItem(position).isLongClick) {
                        cancelMoreOption()
                    }
                    position_adapter = position

                    showSwipeReply()
                }
            })

        messageSwipeController.setItemAdapterMessageChatSocialGeneralRev(adapter)
        val itemTouchHelper = ItemTouchHelper(messageSwipeController)
        itemTouchHelper.attachToRecyclerView(binding.revListDetailChat)


        // 'start_typing' is emitted only on the first non-blank change. Every non-blank change
        // then restarts the 3-second timeout. Blank text only removes the send-button tint and
        // emits nothing.
        binding.inputMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.toString().trim().isNotEmpty()) {
                    if(!mTyping){
                        Log.d("OKsocketIo", "typing = true")
                        mTyping = true

                        val obj = JSONObject()
                        obj.put("room", id_chat)

                        mSocket!!.emit("start_typing", obj)
                    }

                    // Removing the pending runnable before posting it again means only the last
                    // keystroke's timer can fire 'stop_typing'.
                    mTypingHandler.removeCallbacks(onTypingTimeout)
                    mTypingHandler.postDelayed(onTypingTimeout, TYPING_TIMER_LENGTH.toLong())

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))
                }else{
                    binding.btnSend.setColorFilter(null)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Feature id 2 is checked on the server, and the reply decides between the escrow info
        // screen and the escrow form.
        binding.buttonJoinPayment.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                checkUserLandingFeature(2)
            }
        })

        //listen Adapter Item Clicked
        setListenerAdapter()
    }



    /**
     * Wires the chat adapter: a tap acts on the message by its type, a long tap opens the
     * message options, and the reply and escrow views get their own hooks.
     */
    fun setListenerAdapter(){
        // Returns true in every case so the click is consumed. While a menu is open, any tap only
        // closes it.
        adapter.onClickListener = { v, adapter, item, position ->
            if (!isLongClick){
                // Rows whose message_status_id is 3 ignore taps; every other status, including
                // null, is handled by type.
                if(item.message_status_id == null || item.message_status_id != 3){
                    // 1: text with a fetched link preview
                    if (item.type_message == 1){
                        if (item.isDataFetched && !Util.isTextEmpty(item.linkMeta)){

                            var def = SensorChatSocialUtil.checkSensored(item.linkMeta, item.creator_user_id)!!

                            if (!def.startsWith("http://") && !def.startsWith("https://")){
                                def = "https://${def}"
                            }

                            try {

                                // Links that forceExternalApps accepts open in an outside app
                                // through ACTION_VIEW. All others open in the in-app web view
                                // together with the sender's id.
                                if (SensorChatSocialUtil.forceExternalApps(def)){

                                    val webpage: Uri = Uri.parse(def)
                                    val intent = Intent(Intent.ACTION_VIEW).setData(webpage)
                                    startActivity(intent)

                                }else{

                                    val intent = Intent(this@DetailChatSocialRevActivity, WebviewTimelineActivity::class.java)
                                    intent.putExtra("url", def)
                                    intent.putExtra("user_id", item.creator_user_id)
                                    startActivity(intent)

                                }


                            }catch (e: Exception){
                                showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root,
                                    "Gagal memuat pada browsermu",true, 10)
                            }

                        }


                    // 12: escrow
                    }else if (item.type_message == 12){
                        val intent = Intent(this@DetailChatSocialRevActivity, NewEscrowFormActivity::class.java)
                        intent.putExtra("receiver_id", this@DetailChatSocialRevActivity.receiver?.user?.id)
                        intent.putExtra("receiver_name", this@DetailChatSocialRevActivity.receiver?.user?.name)
                        startActivity(intent)
                    // 4: location sent as "latitude:longitude"
                    }else if (item.type_message == 4){

                        // Location content is 'lat:lng'. Example: '1.5:2.5' becomes
                        // geo:1.5,2.5?q=1.5,2.5(Lokasi). A missing second part or non-numeric text
                        // throws, and the generic catch ignores it.
                        val location = item.message_text?.split(":")

                        if(location != null){
                            try {
                                val gmmIntentUri =
                                    Uri.parse("geo:${location[0].toDouble()},${location[1].toDouble()}?q=${location[0].toDouble()},${location[1].toDouble()}(Lokasi)")
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                startActivity(mapIntent)
                            } catch (e: ActivityNotFoundException) {
                                showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root,"Mohon pasang aplikasi map terlebih dahulu." ,true, 10)
                            } catch (e: Exception) {
                                // a malformed location is ignored
                            }
                        }


                    // 2: image
                    }else if (item.type_message == 2){

                        val image_array = arrayListOf<String>()
                        // The preview screen takes a list, so the single photo path is wrapped in
                        // a one-item list.
                        image_array.add("${item.photo}")

                        val intent = Intent(this@DetailChatSocialRevActivity, PreviewMultipleImageActivity::class.java)
                        intent.putExtra("image_array", image_array)
                        startActivity(intent)

                    // 3: file to download
                    }else if (item.type_message == 3){

                        // The url gets the IMG_URL prefix. parseToDownload then opens a local copy
                        // if one exists, and otherwise downloads the file.
                        url = Constants.IMG_URL+item.url

                        file_name = item.message_text
                        format_file = item.fileType
                        parseToDownload()

                    // 6: product
                    }else if (item.type_message == 6){
                        if (item.responseProduct?.slug != null){
                            val intent = Intent(this, DetailProductActivity::class.java)
                            intent.putExtra("slug", item.responseProduct?.slug)
                            startActivity(intent)
                        }
                    // 8: store
                    }else if (item.type_message == 8){
                        if (item.store?.slug != null){
                            val intent = Intent(this, DetailStoreNewActivity::class.java)
                            intent.putExtra("slug", item.store?.slug)
                            startActivity(intent)
                        }
                    // 9: request
                    }else if (item.type_message == 9){
                        if (item.request?.slug != null){
                            // A request card first fetches the viewer's subscription, whose result
                            // decides the flags passed to the demand detail screen.
                            getMySubscription("${item.request?.slug}")
                        }
                    }

                }
            }else{

                cancelMoreOption()
            }

            true
        }

        // A long press opens the menu for message rows only; placeholder and date rows are
        // skipped. A second long press anywhere closes the open menu.
        adapter.onLongClickListener = {  v, adapter, item, position ->
            if (!isLongClick){
                if(item.message_status_id == null || item.message_status_id != 3){
                    // Placeholder and date rows have no message id, so they never become a reply
                    // or delete target.
                    if (!item.isDummyData && !item.isDate){
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption("${item.type_message}", item.isMe)
                    }
                }
            }else{
                item.setLongClickGeneral(false)
                cancelMoreOption()
            }

            true
        }

        // Tapping the quoted parent inside an own bubble jumps to that parent if it is loaded.
        // Otherwise getReplyMessageSocial fetches it, inserts it and then scrolls.
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.layoutReply
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (!isLongClick){

                    if (item.parent != null){

                        if (item.parent!!.id != null){

                            var isFound = false

                            for(message in adapter.adapterItems){

                                if(message.id == item.parent!!.id){
                                    findAndScrollReply(adapter.getAdapterPosition(message))
                                    isFound = true
                                    break
                                }

                            }

                            // the replied message is not loaded yet, so fetch it
                            if(!isFound){
                                // The parent id was checked for null just above, so the !! cannot
                                // throw here.
                                getReplyMessageSocial(item.parent!!.id!!)
                            }
                        }
                    }

                }else{
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
            }
        })

        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.layoutReply
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (!isLongClick){

                    if (item.parent != null){

                        if (item.parent!!.id != null){

                            var isFound = false

                            for(message in adapter.adapterItems){

                                if(message.id == item.parent!!.id){
                                    findAndScrollReply(adapter.getAdapterPosition(message))
                                    isFound = true
                                    break
                                }

                            }

                            // the replied message is not loaded yet, so fetch it
                            if(!isFound){
                                getReplyMessageSocial(item.parent!!.id!!)
                            }


                        }
                    }

                }else{
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
            }
        })

        // Taps on the bubble itself only close an open menu. Acting on the message is left to the
        // row click listener.
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {

                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.message
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (isLongClick){
                    cancelMoreOption()
                }
            }
        })

        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.message
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (isLongClick){
                    cancelMoreOption()
                }
            }
        })

        // A long press on the bubble opens or closes the menu just like the row listener, but
        // without the placeholder and date row check.
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.message
                } else null
            }

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ): Boolean {

                if (!isLongClick){
                    if(item.message_status_id == null || item.message_status_id != 3){
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption("${item.type_message}", item.isMe)
                    }
                }else{
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }

                return true
            }
        })

        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.message
                } else null
            }

            override fun onLongClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ): Boolean {

                if (!isLongClick){
                    if(item.message_status_id == null || item.message_status_id != 3){
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption("${item.type_message}", item.isMe)
                    }
                }else{
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }

                return true
            }
        })

        // The escrow button inside a bubble opens the escrow form for the current receiver, unless
        // a menu is open, in which case the tap only closes it.
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.messageEscrow2
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (isLongClick){
                    cancelMoreOption()
                }else{
                    val intent = Intent(this@DetailChatSocialRevActivity, NewEscrowFormActivity::class.java)
                    intent.putExtra("receiver_id", this@DetailChatSocialRevActivity.receiver?.user?.id)
                    intent.putExtra("receiver_name", this@DetailChatSocialRevActivity.receiver?.user?.name)
                    startActivity(intent)
                }
            }
        })

        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.messageEscrow2
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (isLongClick){
                    cancelMoreOption()
                }else{
                    val intent = Intent(this@DetailChatSocialRevActivity, NewEscrowFormActivity::class.java)
                    intent.putExtra("receiver_id", this@DetailChatSocialRevActivity.receiver?.user?.id)
                    intent.putExtra("receiver_name", this@DetailChatSocialRevActivity.receiver?.user?.name)
                    startActivity(intent)
                }
            }
        })


    }


    /**
     * Commands sent by rows. Any text other than the two named commands is read as
     * 'path:name:format' for a download. Fewer than three parts throw, and the error is ignored.
     */
    override fun onMethodCallback(type: String) {
        when {
            !Util.isTextEmpty(type) -> {
                when (type) {
                    "cancel_more_option" -> {
                        cancelMoreOption()
                    }
                    "maps_activity_not_found" -> {
                        showCustomSnackbar(this, binding.root, "Mohon pasang aplikasi map terlebih dahulu.", true, 10)
                    }
                    else -> {
                        try {
                            // "path:name:format" of a file to download
                            val string_split = type.split(":")
                            // Example: 'files/a1:report:pdf' gives url IMG_URL plus 'files/a1',
                            // file_name 'report' and format_file 'pdf'. A path that itself
                            // contains ':' would move the later fields along.
                            url = Constants.IMG_URL + string_split[0]
                            file_name = string_split[1]
                            format_file = string_split[2]

                            parseToDownload()
                        } catch (e: Exception){
                        }
                    }
                }
            }
        }
    }

    /**
     * Jumps to the message with this id if it is already in the adapter. Otherwise it loads it
     * from the server, which scrolls once the rows are in.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when (type) {
            "scroll_reply" -> {
                if (id != null){
                    var boo = false
                    for (message in adapter.adapterItems) {
                        if (message.id == id) {
                            findAndScrollReply(adapter.getAdapterPosition(message))
                            boo = true
                            break
                        }
                    }
                    // replied message not loaded yet
                    if (!boo) {
                        getReplyMessageSocial(id)
                    }
                }
            }
        }
    }

    /**
     * Treats more than 100 px hidden below the visible frame, after a 15 dp padding allowance, as
     * an open keyboard. Example: root height 2000, visible bottom 1200 and padding 45 give 755, so
     * keyboard_height becomes 755.
     */
    fun getKeyboardHeight(rootLayout: View) {
        Log.e("KeyboardOpen", " => 2")
        try {
            binding.revListDetailChat.post {
                try {
                    val r = Rect()
                    rootLayout.getWindowVisibleDisplayFrame(r)
                    val screenHeight = rootLayout.rootView.height
                    val paddingBottom = Util.convertDpToPx(15, this)

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    val keypadHeight = screenHeight - (r.bottom + paddingBottom)
                    // 100 px is the cut-off between an open keyboard and ordinary system bars;
                    // smaller gaps count as closed and store 0.
                    if (keypadHeight > 100) {
                        keyboard_height = keypadHeight
                        resetHeightRevList()
                        Log.e("KeyboardOpen", " => 3")
                    } else {
                        keyboard_height = 0
                        resetHeightRevList()
                        Log.e("KeyboardOpen", " => 4")
                    }
                } catch (e: Exception) {
                    keyboard_height = 0
                    resetHeightRevList()
                }
            }
            Log.e("KeyboardOpen", " => 5")
        } catch (e: Exception) {
            keyboard_height = 0
            resetHeightRevList()
            Log.e("KeyboardOpen", " => 6")
        }
    }

    /**
     * Shows the go-to-bottom button when the list has more than 5 rows and the first visible row
     * is not the newest. Otherwise it hides the button and resets the unread counter. The counter
     * badge is refreshed after that.
     */
    fun checkButtonGoBottom(linearLayoutManager: LinearLayoutManager, isNewMessageArrived: Boolean = false) {
        last_position = linearLayoutManager.findFirstVisibleItemPosition()
        // A new row at index 0 pushes everything up by one position. Example: first visible 3 when
        // a message arrives becomes 4, and the button stays shown; at 0 the user is at the bottom,
        // so no shift is applied.
        if (isNewMessageArrived && last_position != 0) last_position++
        isScrollUp = false

        // With 5 rows or fewer the button's visibility is left as it was; only the counter below
        // is updated.
        if (adapter.adapterItemCount > 5) {
            binding.revListDetailChat.post {
                if (last_position > 0) {
                    isScrollUp = true
                    try {
                        binding.buttonGoBottom.visibility = View.VISIBLE
                        (binding.buttonGoBottom.layoutParams as RelativeLayout.LayoutParams).topMargin = -30
                    } catch (e: Exception) {}
                } else {
                    isScrollUp = false
                    counter_new_msg = 0
                    try {
                        binding.buttonGoBottom.visibility = View.GONE
                    } catch (e: Exception) {}
                }
            }
        }

        // Runs right away, before the posted block; a counter of 0 hides the badge, otherwise the
        // number is shown.
        try {
            if (counter_new_msg == 0) {
                binding.counterNewMessage.visibility = View.GONE
            } else {
                binding.counterNewMessage.visibility = View.VISIBLE
                binding.counterNewMessage.text = counter_new_msg.toString()
            }
        } catch (e: Exception) {}
    }

    /**
     * On Android 13 and later, images ask for READ_MEDIA_IMAGES and files go through the system
     * document picker with no permission. Older versions ask for external storage read and write.
     * Location asks for fine and coarse location.
     */
    fun permission(type: Int) {
        val permissionManifest = arrayListOf<String>()
        when (type) {
            1 -> {
                permissionManifest.add(Manifest.permission.CAMERA)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionManifest.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    permissionManifest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionManifest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                Util.getPermissionManifest(this, permissionManifest, { imagePicker() }, getString(R.string.text_for_accessing_your_camera))
            }
            2 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    filePickerSaf()
                } else {
                    permissionManifest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissionManifest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    Util.getPermissionManifest(this, permissionManifest, { filePicker() }, getString(R.string.text_for_accessing_your_file))
                }
            }
            3 -> {
                permissionManifest.add(Manifest.permission.ACCESS_FINE_LOCATION)
                permissionManifest.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                Util.getPermissionManifest(this, permissionManifest, { startNearbyActivity() }, getString(R.string.text_for_accessing_your_location))
            }
        }
    }

    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * The chosen file's path comes back under FILE_PICKER as the 'result_file_path' extra.
     */
    fun filePicker() {
        MaterialFilePicker()
            .withActivity(this)
            .withRequestCode(Constants.FILE_PICKER)
            .withFilterDirectories(true)
            .withHiddenFiles(false)
            .start()
    }

    /**
     * The picker opens only when Util.statusCheckGPS approves; the result returns under
     * FINE_LOCATION_REQUEST_CODE.
     */
    fun startNearbyActivity() {
        if (Util.statusCheckGPS(this)) {
            val nearbyIntent = Intent(this, PickLocationActivity::class.java)
            startActivityForResult(nearbyIntent, Constants.FINE_LOCATION_REQUEST_CODE)
        }
    }

    /**
     * Flips the panel state and restores the scroll position, since the list's height changes.
     */
    fun openHideAttachment() {
        isOpenAttachment = !isOpenAttachment
        if (isOpenAttachment) {
            binding.layoutAttachment.visibility = View.VISIBLE
        } else {
            binding.layoutAttachment.visibility = View.GONE
        }
        resetHeightRevList()
    }

    /**
     * EXTRA_MIME_TYPES limits the choice to images, Office documents, audio, text and PDF. The
     * result comes back under FILE_PICKER_SAF.
     */
    fun filePickerSaf() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*","application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "audio/*", "text/*", "application/pdf"))
        intent.type = "file/*"
        startActivityForResult(intent, Constants.FILE_PICKER_SAF)
    }

    /**
     * Uses the url, file_name and format_file stored by the tap handler; the !! throws if either
     * name is null.
     */
    fun downloadFile() {
        downloadFileFromUrl(url.toString(), file_name!!, format_file!!)
    }

    /**
     * Sends over the socket only; the list is not changed here. Own messages show up when a
     * 'receive_message' event for them arrives. Both room and message_id carry id_chat.
     */
    fun sendTextMessage() {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 1)
        mMessage.put("content", binding.inputMessage.text.toString().trim())
        // The parent is attached only while the reply bar is open; message_reply_id keeps its old
        // value after the bar closes but is ignored then.
        if (isReply) {
            mMessage.put("parent_id", message_reply_id)
        }
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        binding.inputMessage.setText("")

        if (isOpenAttachment) openHideAttachment()

        if (isReply) {
            binding.layoutReply.visibility = View.GONE
            isReply = false
            position_adapter_reply = -1
        }

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            Util.sendDataToFirebase(this, params, "send_chat")
        }
    }

    /**
     * Socket send used for picked images. The payload's 'src' is base64_photo, which
     * onActivityResult fills before calling this.
     */
    fun sendImageFileMessage(messageType: Int, fileName: String, fileType: String, fileSize: String?) {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", messageType)
        mMessage.put("file_type", fileType)
        mMessage.put("size", fileSize)
        mMessage.put("content", fileName)
        mMessage.put("src", base64_photo)
        if (isReply) {
            mMessage.put("parent_id", message_reply_id)
        }
        mSocket!!.emit("send_message", mMessage)

        Log.e("OKsocketIo", " => $fileType")
        Log.e("OKsocketIo", " => $fileSize")
        Log.e("OKsocketIo", " => $fileName")
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        if (isOpenAttachment) openHideAttachment()

        if (isReply) {
            binding.layoutReply.visibility = View.GONE
            isReply = false
            position_adapter_reply = -1
        }

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            Util.sendDataToFirebase(this, params, "send_chat")
        }
    }

    /**
     * Location sends do not pass through the send button, so isSendingNow is set here.
     */
    fun sendLocationMessage(content: String) {
        isSendingNow = true

        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 4)
        mMessage.put("content", content)
        if (isReply) {
            mMessage.put("parent_id", message_reply_id)
        }
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        if (isOpenAttachment) openHideAttachment()

        if (isReply) {
            binding.layoutReply.visibility = View.GONE
            isReply = false
            position_adapter_reply = -1
        }

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            Util.sendDataToFirebase(this, params, "send_chat")
        }
    }

    /**
     * Emits the store card with the trimmed input as its content. Because sendTextMessage clears
     * the input, the text box is always empty afterwards. With no text, only the send tint is
     * removed.
     */
    fun sendAttachStoreMessage() {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 8)
        mMessage.put("content", binding.inputMessage.text.toString().trim())
        mMessage.put("store_id", storeUser?.id)
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        // typed text goes out as a separate message
        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            // An error in the extra text send is ignored, so the card state below is still
            // cleared.
            try {
                sendTextMessage()
            } catch (e: Exception) {}
        } else {
            binding.btnSend.colorFilter = null
        }

        if (isOpenAttachment) openHideAttachment()
        binding.layoutAttachStore.visibility = View.GONE
        isAttachStore = false

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            params.putString("item_id", storeUser?.id.toString())
            Util.sendDataToFirebase(this, params, "share_store")
        }
    }

    /**
     * Same flow as the store card, with product_id taken from the product picked in
     * onActivityResult. A product that was never picked sends a null id.
     */
    fun sendAttachProductMessage() {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 6)
        mMessage.put("content", binding.inputMessage.text.toString().trim())
        mMessage.put("product_id", product?.id)
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                sendTextMessage()
            } catch (e: Exception) {}
        } else {
            binding.btnSend.colorFilter = null
        }

        if (isOpenAttachment) openHideAttachment()
        binding.layoutAttachProduct.visibility = View.GONE
        isAttachProduct = false

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            params.putString("item_id", product?.id.toString())
            Util.sendDataToFirebase(this, params, "share_product")
        }
    }

    /**
     * Same flow as the store card, with request_id from the demand loaded by getDetailDemand.
     */
    fun sendAttachDemandMessage() {
        val mMessage = JSONObject()
        mMessage.put("room", id_chat)
        mMessage.put("message_id", id_chat)
        mMessage.put("message_type_id", 9)
        mMessage.put("content", binding.inputMessage.text.toString().trim())
        mMessage.put("request_id", demand?.id)
        mSocket!!.emit("send_message", mMessage)
        Log.e("OKsocketIo", "btnSendClick:" + mMessage)

        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                sendTextMessage()
            } catch (e: Exception) {}
        } else {
            binding.btnSend.colorFilter = null
        }

        if (isOpenAttachment) openHideAttachment()
        binding.layoutAttachDemand.visibility = View.GONE
        isAttachDemand = false

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            val params = Bundle()
            params.putString("item_id", demand?.id.toString())
            Util.sendDataToFirebase(this, params, "share_demand")
        }
    }

    /**
     * Here position carries a message id, not an adapter position. 'selected_item' finds that row,
     * records its adapter position and toggles its highlight while clearing all the others.
     */
    override fun onMethodCallback(type: String, position: Long?, value: String?) {
        when (type) {
            "selected_item" -> {
                // Without a message id there is no row to select or reply to, so nothing happens.
                if (position == null) return

                // value holds "<message_type>:<is_me>"
                val split = value?.split(":")!!
                // value holds '<type>:<isMe>'. Example: '2:true' shows reply and delete without
                // copy. A value without ':' throws here.
                showMoreOption(split[0], split[1].equals("true", ignoreCase = true))
                adapter.adapterItems.forEach {
                    if (it.id != position) {
                        try {
                            it.setLongClickGeneral(false)
                        } catch (e: Exception) {
                        }
                    } else {
                        position_adapter = adapter.getAdapterPosition(it)
                        Log.e("PositionEko", " => $position_adapter")

                        try {
                            // A second select on a row that is already highlighted closes the
                            // menu, so the command works as a toggle.
                            if (it.isLongClick) {
                                it.setLongClickGeneral(false)

                                cancelMoreOption()
                            } else
                                it.setLongClickGeneral(true)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            "swipe_reply" -> {
                // Finds the row by message id, records its adapter position and opens the reply
                // bar. An unknown id does nothing.
                if (position == null) return

                adapter.adapterItems.forEach {
                    if (it.id == position) {
                        position_adapter = adapter.getAdapterPosition(it)
                        showSwipeReply()
                        return
                    }
                }
            }
            "visit_product" -> {
                if (value == null) return

                startActivity(Intent(this, DetailProductActivity::class.java).putExtra("slug", value))
            }
            "visit_store" -> {
                if (value == null) return

                startActivity(Intent(this, DetailStoreNewActivity::class.java).putExtra("slug", value))
            }
            "visit_link" -> {
                if (value == null) return

                // For links, position carries the sender's user id; it is passed to the check and
                // to the web view.
                var sensored: String = SensorChatSocialUtil.checkSensored(value, position)!!
                if (!sensored.startsWith("http://") && !sensored.startsWith("https://"))
                    sensored = "https://$sensored"

                try {
                    if (SensorChatSocialUtil.forceExternalApps(sensored)) {
                        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(sensored)))
                    } else {
                        startActivity(Intent(this, WebviewTimelineActivity::class.java).putExtra("url", sensored).putExtra("user_id", position as Serializable?))
                    }
                } catch (e: Exception) {
                    showCustomSnackbar(this, binding.root, "Gagal memuat pada browsermu", true, 10)
                }
            }
            "visit_demand" -> {
                // Opens the demand screen through the subscription lookup, the same as a tap on a
                // request card.
                if (value != null)
                    getMySubscription(value)
            }
        }
    }

    /**
     * Opens an existing local copy, or downloads one. Only versions before Android 13 ask for
     * storage permission first. Any exception, including a null name or format, shows a download
     * failure message.
     */
    fun parseToDownload() {
        try {
            if (!FileDownloaders.isFileExists(this, folder_name, file_name!!, format_file!!)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    downloadFile()
                } else {
                    Util.getPermissionManifest(this, arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                            { downloadFile() }, getString(R.string.text_for_accessing_your_file))
                }
            } else {
                FileDownloaders.viewDoc(this, folder_name, file_name!!, format_file!!)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

            showCustomSnackbar(this, binding.root, "Gagal mengunduh berkas", true, 10)
        }
    }

    /**
     * Opens the options toolbar and drops any attached store or demand card; a product card is
     * left in place. Copy shows only for text, reply for types 1, 2, 3, 4, 6, 8 and 9, and delete
     * only for the user's own messages. Other types keep reply and delete hidden.
     */
    fun showMoreOption(message_type: String?, isMe: Boolean) {
        isLongClick = true
        binding.toolbar.menuOptionMessage.visibility = View.VISIBLE
        binding.toolbar.buttonReplyMessage.visibility = View.GONE
        binding.toolbar.buttonDeleteMessage.visibility = View.GONE

        // The send tint stays when text is still typed, because that text can still be sent.
        if (isAttachStore) {
            binding.layoutAttachStore.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachStore = false

            if (Util.isTextEmpty(binding.inputMessage.text.toString()))
                binding.btnSend.colorFilter = null
        }
        if (isAttachDemand) {
            binding.layoutAttachDemand.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachDemand = false

            if (Util.isTextEmpty(binding.inputMessage.text.toString()))
                binding.btnSend.colorFilter = null
        }

        when (message_type) {
            "1" -> {
                binding.toolbar.buttonCopyMessage.visibility = View.VISIBLE
                binding.toolbar.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe)
                    binding.toolbar.buttonDeleteMessage.visibility = View.VISIBLE
                else
                    binding.toolbar.buttonDeleteMessage.visibility = View.GONE
            }
            "2", "3", "4", "6", "8", "9" -> {
                binding.toolbar.buttonCopyMessage.visibility = View.GONE
                binding.toolbar.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe)
                    binding.toolbar.buttonDeleteMessage.visibility = View.VISIBLE
                else
                    binding.toolbar.buttonDeleteMessage.visibility = View.GONE
            }
        }
    }

    /**
     * Resets the selection: the flag, position_adapter and every row's highlight. Row errors are
     * ignored one by one.
     */
    fun cancelMoreOption() {
        isLongClick = false
        position_adapter = -1
        binding.toolbar.menuOptionMessage.visibility = View.GONE

        adapter.adapterItems.forEach {
            try {
                it.setLongClickGeneral(false)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Sets up the menu buttons, which act on position_adapter, and the reply bar's close button.
     */
    fun setListenerToolbar() {
        binding.toolbar.buttonReplyMessage.visibility = View.GONE

        binding.toolbar.buttonCloseMenuoption.setOnClickListener { cancelMoreOption() }
        binding.toolbar.buttonCopyMessage.setOnClickListener {
            if (position_adapter != -1) {
                // Copies the row's text with <b> tags removed, after passing it through the same
                // check used for links, together with the sender's id.
                Util.copyToClipboard(this@DetailChatSocialRevActivity, SensorChatSocialUtil.checkSensored(adapter.getAdapterItem(position_adapter).message_text.toString().replace("<b>", "").replace("</b>", ""), adapter.getAdapterItem(position_adapter).creator_user_id))
                showCustomSnackbarFaster(this, binding.root, "Pesan disalin", false, 10)

                cancelMoreOption()
            }
        }
        // Asks for confirmation first. position_adapter is read inside the dialog callback, so the
        // menu must still be open when the user confirms.
        binding.toolbar.buttonDeleteMessage.setOnClickListener {
            if (position_adapter != -1) {
                showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin ingin menghapus pesan ini?") {
                    dialog!!.dismiss()
                    val id_message = adapter.getAdapterItem(position_adapter).id

                    // When connected, the delete goes out over the socket and onMessageDeleted
                    // updates the row. Otherwise the REST call updates it on status 200.
                    if (isWebsocketConnected) {
                        val data = JSONObject()
                        data.put("room", id_chat)
                        data.put("message_history_id", id_message)
                        mSocket?.emit("delete_message", data)
                    } else {
                        deleteMessageSocial(id_message!!, position_adapter)
                    }
                }
            }
        }
        binding.toolbar.buttonReplyMessage.setOnClickListener { showSwipeReply() }

        // Only hides the bar and clears isReply. position_adapter_reply and message_reply_id keep
        // their values, but sends ignore them while isReply is false.
        binding.buttonCloseReply.setOnClickListener {
            binding.layoutReply.visibility = View.GONE

            isReply = false

            resetHeightRevList()
        }
    }


    /**
     * Fills the reply bar from the row at position_adapter, then closes the menu, which resets
     * position_adapter to -1. The reply target lives on in position_adapter_reply and
     * message_reply_id.
     */
    fun showSwipeReply() {
        resetHeightRevList()

        if (position_adapter != -1) {
            position_adapter_reply = position_adapter
            isReply = true
            binding.layoutReply.visibility = View.VISIBLE
            binding.iconReply.visibility = View.GONE
            // The id sent later as parent_id. It must be the server id, so placeholder and date
            // rows must never reach this point.
            message_reply_id =
                (adapter.getAdapterItem(position_adapter_reply) as AdapterMessageChatSocialGeneral).id

            val data: AdapterMessageChatSocialGeneral =
                (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocialGeneral)

            if (data.isMe) {
                binding.nameReply.text = "Kamu"
            } else {
                binding.nameReply.text = receiver_name
            }

            var layoutParamsName = binding.nameReply.layoutParams as RelativeLayout.LayoutParams
            var layoutParamsDesc = binding.descriptionReply.layoutParams as RelativeLayout.LayoutParams

            val padding_5 = Util.convertDpToPx(5, this)
            val padding_10 = Util.convertDpToPx(10, this)
            val padding_40 = Util.convertDpToPx(40, this)

            // Rows with a preview image leave 40 dp at the end for the thumbnail and use the
            // translucent close button. Text and file rows leave 10 dp and have no thumbnail.
            when (data.type_message) {
                1 -> {
                    binding.descriptionReply.text = SensorChatSocialUtil.checkSensored(data.message_text, data.creator_user_id)
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    layoutParamsName.setMargins(0, padding_5, padding_10, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_10, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc
                }
                2 -> {
                    binding.descriptionReply.text = "Foto"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_placeholder_image)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    Util.loadImage(this,  Constants.IMG_URL + data.photo, binding.imageReply, 1, "" + data.message_date)
                }
                3 -> {
                    binding.descriptionReply.text = data.message_text + "." + data.fileType
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_file_list)
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    layoutParamsName.setMargins(0, padding_5, padding_10, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_10, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc
                }
                4 -> {
                    binding.descriptionReply.text = "Lokasi"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_location)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    // The thumbnail is taken from the row's image drawable that is already bound,
                    // choosing the own or the other side's layout by isMe.
                    val bitmap = if (data.isMe) {
                        (data.binding.layoutMe.image.drawable as BitmapDrawable).bitmap
                    } else {
                        (data.binding.layoutYou.image.drawable as BitmapDrawable).bitmap
                    }

                    if (bitmap != null) {
                        Util.loadImage(this, bitmap, binding.imageReply, 1, "" + data.message_date)
                    } else {
                        binding.imageReply.visibility = View.GONE
                        binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    }
                }
                6 -> {
                    binding.descriptionReply.text = "Produk"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_search_product)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    Util.loadImage(this,  Constants.IMG_URL + data.responseProduct?.photo?.url, binding.imageReply, 1, "" + data.responseProduct?.photo?.updated_at)
                }
                8 -> {
                    binding.descriptionReply.text = "Kios"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_store2)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    Util.loadImage(this,  Constants.IMG_URL + data.store?.photo?.url, binding.imageReply, 1, "" + data.store?.photo?.updated_at)
                }
                9 -> {
                    binding.descriptionReply.text = "Permintaan Pembeli"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_search_product)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    layoutParamsName.setMargins(0, padding_5, padding_40, 0)
                    layoutParamsDesc.setMargins(0, padding_5, padding_40, padding_5)
                    binding.nameReply.layoutParams = layoutParamsName
                    binding.descriptionReply.layoutParams = layoutParamsDesc

                    Util.loadImage(this,  Constants.IMG_URL + data.request?.photo?.url, binding.imageReply, 1, "" + data.request?.photo?.updated_at)
                }
            }
            cancelMoreOption()
        }
    }

    /**
     * Scrolls to the row, highlights it for 800 ms and keeps isLoadingReply set meanwhile so
     * load-more stays off. The go-to-bottom button is refreshed after the jump.
     */
    fun findAndScrollReply(position: Int) {
        try {
            binding.revListDetailChat.post{
                isLoadingReply = true
                binding.revListDetailChat.scrollToPosition(position)
                checkButtonGoBottom(binding.revListDetailChat.layoutManager as LinearLayoutManager)
                try {
                    (adapter.getAdapterItem(position) as AdapterMessageChatSocialGeneral).setColorTemporaryGeneral(true)
                    // 800 ms is how long the target row stays highlighted. isLoadingReply is
                    // cleared together with the highlight.
                    Handler().postDelayed({
                        try {
                            (adapter.getAdapterItem(position) as AdapterMessageChatSocialGeneral).setColorTemporaryGeneral(false)
                            isLoadingReply = false
                        }catch (e: UninitializedPropertyAccessException){
                            // Item view not bound yet, try clearing the highlight again shortly
                            try {
                                Handler().postDelayed({
                                    (adapter.getAdapterItem(position) as AdapterMessageChatSocialGeneral).setColorTemporaryGeneral(false)
                                    isLoadingReply = false
                                }, 500)
                            }catch (ee: Exception){}
                        }
                    }, 800)

                }catch (e: UninitializedPropertyAccessException){
                    // Item view not bound yet, retry the whole scroll shortly
                    Handler().postDelayed({
                        findAndScrollReply(position)
                    }, 500)
                }
            }
        }
        catch (ww: Exception){}

    }

    /**
     * The receiver is registered only while the activity is resumed and removed in onPause.
     * Android 13 and later need the not-exported flag for this register call.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(broadcastReceiver, IntentFilter("chat_social"), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(broadcastReceiver, IntentFilter("chat_social"))
    }

    /**
     * Matches the register call in onResume, so the receiver is never registered twice.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Handles results from the image picker, the two file pickers, the location picker and the
     * product picker, each matched by its request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // The image picker leaves its result in Realm as BitmapTempBase64, and only the
                // first record is used. Whether or not realPath is set, its base64 is sent as a
                // type 2 image.
                val rlms = realm.where(BitmapTempBase64::class.java).findAll()
                if (rlms.size != 0) {
                    if (rlms[0]!!.realPath == null) {
                        base64_photo = rlms[0]!!.base64
                        // The name is a fixed prefix plus the current minute in yyyy_MM_dd_HH_mm
                        // form. 'jpg' is used when no extension was stored.
                        val fileName =
                            "Ixdanex_" + SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        val fileType = if (Util.isTextEmpty(rlms[0]!!.extention)) {
                            "jpg"
                        } else {
                            rlms[0]!!.extention!!
                        }
                        sendImageFileMessage(2, fileName, fileType, null)
                    } else {
                        base64_photo = rlms[0]!!.base64
                        val fileName =
                            "Ixdanex_" + SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        val fileType = if (Util.isTextEmpty(rlms[0]!!.extention)) {
                            "jpg"
                        } else {
                            rlms[0]!!.extention!!
                        }
                        sendImageFileMessage(2, fileName, fileType, null)
                    }
                }
            }
        } else if (requestCode == Constants.FILE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading()
                // The picker returns the chosen file's absolute path; the !! on data throws if the
                // result has no intent.
                val file_path = data!!.getStringExtra("result_file_path")

                Log.d("FILE_PATH", " => $file_path")

                val checkFile = File(file_path)
                // The size is the file length divided by 1024 and rounded down. Example: a
                // 12,582,912-byte file is 12288 KB, which is above 10000, so it is refused.
                val size = (checkFile.length() / 1024).toString().toInt() //in KB
                // The name is the text between the last '/' and the last '.', and the extension is
                // everything after the last '.'.
                val fileName: String? = file_path?.substring(file_path.lastIndexOf("/") + 1, file_path.lastIndexOf("."))
                val dateFile = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                val fileType = file_path?.substring(file_path.lastIndexOf(".") + 1)

                base64_file = null
                // Encoding runs on a worker thread. The finally block posts the upload to the main
                // looper only when encoding produced text, so a refused or failed file sends
                // nothing.
                Thread {
                    try {
                        if (size > 10000) {
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(
                                this,
                                binding.root,
                                "Maksimum ukuran berkas 10MB",
                                true,
                                10
                            )
                        } else {
                            val base64 = Util.getStringFile(checkFile, this)
                            base64_file = base64
                        }
                    } catch (e: Exception) {
                        object : Handler(Looper.getMainLooper()) {

                        }.post {
                            checkDialogDismissable(getDialog())
                            Log.d("FILE", " => " + e.message)
                            showCustomSnackbar(
                                this,
                                binding.root,
                                resources.getString(R.string.text_failed_to_load_file),
                                true,
                                10
                            )
                        }
                    } finally {
                        // base64_file was reset to null before the thread started, so an old
                        // payload from an earlier pick is never sent again.
                        if (!base64_file.isNullOrEmpty()) {
                            object : Handler(Looper.getMainLooper()) {}.post {
                                base64_photo = base64_file
                                requestSendMessageSocialImageFile(
                                    3,
                                    "" + fileName,
                                    "" + fileType,
                                    Util.getSize(size)
                                )
                            }
                        }
                    }
                }.start()
            }
        } else if (requestCode == Constants.FILE_PICKER_SAF) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading()
                // A result without a URI shows an access error instead.
                data?.data?.let { file ->
                        val type = "" + contentResolver.getType(file)
                        val fileType =
                            "" + MimeTypeMap.getSingleton().getExtensionFromMimeType(type)

                    // Here the size is bytes divided by 1000, so the same 10000 limit means
                    // 10,000,000 bytes, compared with 10,240,000 bytes for the classic picker.
                    val fileSize =
                        getFileSizeFromDefaultFileChooser(file) / 1000 //Number of KB according to the specification : 1 KB = 1000 Bytes
                    val fileName = getFileNameFromDefaultFileChooser(file)
                    base64_file = null
                    Thread {
                        try {
                            if (fileSize > 10000) {
                                checkDialogDismissable(getDialog())
                                showCustomSnackbar(
                                    this,
                                    binding.root,
                                    "Maksimum ukuran berkas 10MB",
                                    true,
                                    10
                                )
                            } else {
                                base64_file = getBase64FromFileChooser(file, this)
                            }
                        } catch (e: Exception) {
                            object : Handler(Looper.getMainLooper()) {
                            }.post {
                                checkDialogDismissable(getDialog())
                                Log.d("FILE", " => " + e.message)
                                showCustomSnackbar(
                                    this,
                                    binding.root,
                                    resources.getString(R.string.text_failed_to_load_file),
                                    true,
                                    10
                                )
                            }
                        } finally {
                            if (!base64_file.isNullOrEmpty()) {
                                object : Handler(Looper.getMainLooper()) {
                                }.post {
                                    base64_photo = base64_file
                                    // The extension comes from the MIME type and the display name
                                    // is cut at its last '.'. Example: 'notes.final.pdf' with
                                    // application/pdf sends content 'notes.final' and file_type
                                    // 'pdf'.
                                    if (fileName.toString().contains(".")) {
                                        requestSendMessageSocialImageFile(
                                            3,
                                            "" + fileName.toString()
                                                .substring(0, fileName.toString().lastIndexOf(".")),
                                            "" + fileType,
                                            formattingFileSize(fileSize)
                                        )
                                    } else {
                                        requestSendMessageSocialImageFile(
                                            3,
                                            "" + fileName,
                                            "" + fileType,
                                            formattingFileSize(fileSize)
                                        )
                                    }
                                }
                            }
                        }
                    }.start()
                } ?: run {
                    // Dismisses the loading dialog shown above, since no file will be read.
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Gagal mendapatkan akses berkas",
                        true,
                        10
                    )
                }
            }
        } else if (requestCode == Constants.FINE_LOCATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a result flagged isFinish sends anything; otherwise the picker was closed
                // without a choice.
                if (data!!.getBooleanExtra("isFinish", false)) {
                    val lat: Double = data.getDoubleExtra("lat", 0.0)
                    val lng: Double = data.getDoubleExtra("lng", 0.0)
                    // A latitude of exactly 0.0 counts as no location, the same as the default of
                    // a missing extra.
                    if (lat != 0.0) {
                        sendLocationMessage("" + lat + ":" + lng)
                    } else {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Gagal mendapatkan lokasi. Mohon pilih kembali",
                            true,
                            10
                        )
                    }
                }
            }
        } else if (requestCode == CODE_ATTACH_PRODUCT) {
            if (resultCode == Activity.RESULT_OK) {
                // Attaching a product shows its card, tints the send button and clears any pending
                // reply, store card and demand card.
                if (data?.getSerializableExtra("product") != null) {
                    val s = data?.getSerializableExtra("product")
                    this.product = s as ResponseProduct

                    isAttachProduct = true

                    binding.layoutAttachProduct.visibility = View.VISIBLE
                    binding.productName.text = s.title
                    val unitName: String? = s.unit?.name
                    // price and alt_price must not be null. Both set shows a range per unit, one
                    // set shows that one, neither shows ' - /unit'. Example: price 5000 and alt 0
                    // shows the currency, the formatted 5000 and '/' plus the unit.
                    val price: Long = s.price!!.toLong()
                    val priceAlt: Long = s.alt_price!!.toLong()
                    if (price != 0L) {
                        if (priceAlt != 0L) {
                            binding.productPrice.text =
                                getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                    "" + price
                                ) + " - " + Util.amountAdapterBig(
                                    "" + priceAlt
                                ) + "/" + unitName
                        } else {
                            binding.productPrice.text =
                                getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                    "" + price
                                ) + "/" + unitName
                        }
                    } else if (priceAlt != 0L) {
                        binding.productPrice.text =
                            getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                "" + priceAlt
                            ) + "/" + unitName
                    } else {
                        binding.productPrice.text = getString(R.string.text_idr) + " - " + "/" + unitName
                    }

                    // Without photos the image URL is only IMG_URL and the signature is empty.
                    var photo: String? = ""
                    var lastPhotoTime = ""

                    if (s.photos != null && s.photos!!.size != 0) {
                        photo = "" + s.photos!![0].url
                        lastPhotoTime = "" + s.photos!![0].updated_at
                    }

                    Util.loadRoundedImage(
                        this,
                        Constants.IMG_URL + photo,
                        binding.productPhoto,
                        10,
                        1,
                        lastPhotoTime
                    )

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    // A product card is sent without parent_id, so any pending reply is dropped.
                    if (isReply) {
                        position_adapter_reply = -1
                        binding.layoutReply.visibility = View.GONE
                        isReply = false
                    }

                    if (isAttachStore) {
                        binding.layoutAttachStore.visibility = View.GONE
                        isAttachStore = false
                    }

                    if (isAttachDemand) {
                        binding.layoutAttachDemand.visibility = View.GONE
                        isAttachDemand = false
                    }
                }
            }
        }
    }

    /**
     * Streams the content through Base64OutputStream into memory with a 25 MB read buffer. Any
     * read error or OutOfMemoryError returns empty text, which the caller treats as nothing to
     * send; the memory case also posts a toast on the main thread.
     */
    fun getBase64FromFileChooser(
        uri: Uri,
        context: Context
    ): String {
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            inputStream.use { stream ->
                val buffer = ByteArray(25 * 1024 * 1024) // 25MB read buffer
                val byteOutput = ByteArrayOutputStream()
                val output: OutputStream = Base64OutputStream(byteOutput, Base64.DEFAULT)
                var n: Int
                // read returns -1 at the end of the stream. Each chunk of n bytes goes through the
                // encoder, and closing the output writes the final padding.
                while (stream!!.read(buffer).also { n = it } != -1) {
                    output.write(buffer, 0, n)
                }
                output.close()

                return byteOutput.toString()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            object : Handler(Looper.getMainLooper()) {

            }.post {
                Toast.makeText(context, context.getString(R.string.text_maximum_file_size), Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Reached only after an exception; an empty result means the caller sends nothing.
        return ""
    }

    // Takes a size in KB and formats it as MB when it exceeds 1000 KB
    fun formattingFileSize(size: Long): String {
        // Examples: 2500 gives 2.5 MB, printed '2.50 MB'; 800 gives '800.00 KB'; exactly 1000
        // gives 1.0, which is not above 1, so it prints '1000.00 KB'.
        val fileSizeInMB: Double = (size).toDouble() / 1000
        val df = DecimalFormat("0.00")
        return if (fileSizeInMB > 1) {
            "" + df.format(fileSizeInMB) + " MB"
        } else {
            "" + df.format(size) + " KB"
        }
    }

    //Getting file name from the Document Tree
    fun getFileNameFromDefaultFileChooser(uri: Uri): String? {
        var result: String? = null
        // content URIs use the provider's display name column. Other schemes, or a missing name,
        // fall back to the last path segment.
        if (uri.scheme == "content") {
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (it!!.moveToFirst()) {
                    result = it.getString(it.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut: Int = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }


    /**
     * Returns 0 for a URI that is not content, or when the provider returns no cursor.
     */
    fun getFileSizeFromDefaultFileChooser(uri: Uri): Long {
        var fileSize: Long? = null
        val cursor =
            if (uri.scheme == "content") {
                contentResolver.query(uri, null, null, null, null)
            } else {
                null
            }
        cursor?.use {
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            it.moveToFirst()
            fileSize = it.getLong(sizeIndex)
        }
        // A null size, for example when no query ran, becomes 0, which always passes the 10000
        // limit.
        return fileSize ?: 0L
    }

    /**
     * Returns the DISPLAY_NAME of the first row, or the URI's path when the query returns no
     * cursor.
     */
    fun getRealPathFileFromURI(
        context: Context,
        contentURI: Uri,
    ): String {
        val result: String
        val cursor = context.contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path!!
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

    /**
     * Fetches one page at the current offset. Offset 0 clears items and shows the full loading
     * dialog; later pages show the small progress bar and append older rows at the end.
     */
    fun getDetailMessageSocial() {
        isLoading = true
        // Clearing items only when offset is 0 lets a later page keep the rows already loaded.
        if (offset == 0) {
            showLoading()
            isMax = false
            items.clear()
            binding.progressBarLoadMore.setVisibility(View.GONE)
        } else {
            binding.progressBarLoadMore.setVisibility(View.VISIBLE)
        }

        // Retry asks for the same page again, because offset only moves forward after a successful
        // response.
        val callbackRetry: View.OnClickListener = View.OnClickListener { v: View? ->
            val dialog = getDialog()
            dialog!!.dismiss()
            getDetailMessageSocial()
        }
        val callbackLater: View.OnClickListener = View.OnClickListener { v: View? ->
            val dialog = getDialog()
            dialog!!.dismiss()
        }

        // The server is asked for limit messages starting offset messages back from the newest.
        callbackGetDetailMessageSocial = service.DetailMessageSocial(
            "bearer $token", id_chat, offset, limit
        )
        callbackGetDetailMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>,
            ) {
                binding.progressBarLoadMore.setVisibility(View.GONE)

                if (response.isSuccessful) {
                    checkDialogDismissable(getDialog())
                    val cer = response.body()

                    // A body with no status code or a code other than 200 ends the load with the
                    // server's message; the !! throws on an empty body.
                    if (cer!!.statusCode == null || cer.statusCode!!.toInt() != 200) {
                        isLoading = false
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@DetailChatSocialRevActivity, binding.getRoot(), "" + cer.message, true, 10)
                    } else {
                        val history = cer.data

                        val messageItems = history!!.messages

                        // The receiver is stored so the escrow screens and the group creation can
                        // read its user id and name.
                        receiver = history.receiver
                        val title: String?
                        var profilePicture: String? = null
                        var lastProfilePicture: String? = null
                        if (history.receiver != null) {
                            title = history.receiver?.user?.name
                            profilePicture = history.receiver?.user?.photo?.url
                            lastProfilePicture = history.receiver?.user?.photo?.updated_at

                            username = history.receiver?.user?.username
                            // Last-seen uses the receiver's last_active, or the history's
                            // updated_at when that is missing.
                            lastOnline = "" + (history.receiver?.user?.stats?.last_active ?: history.updated_at)

                            color_name_reply_you = history.receiver?.user?.member_detail?.color

                            // A receiver whose user id is 1 hides the join-payment button.
                            val isAssistant = (history.receiver?.user?.id == 1L)
                            if (isAssistant) {
                                binding.buttonJoinPayment.setVisibility(View.GONE)
                            }
                        } else {
                            title = null
                        }
                        if (lastOnline == null) {
                            lastOnline = "" + history.updated_at
                        }
                        setToolbarStatusChat()
                        // The badge lookup needs the username set just above, so it waits for the
                        // first successful page.
                        if (isFirstGetUserSubscription) {
                            getUserSubscription()
                            isFirstGetUserSubscription = false
                        }

                        binding.toolbar.name.setText(title)
                        loadCircleImage(
                            this@DetailChatSocialRevActivity,
                            Constants.IMG_URL + profilePicture,
                            binding.toolbar.photo,
                            "" + lastProfilePicture
                        )

                        // An empty page leaves the adapter unchanged but still moves the offset
                        // and end state below.
                        if (messageItems.size > 0) {
                            current_last_item = adapter.adapterItemCount - 1
                            for (i in messageItems.indices) {
                                val message = messageItems[i]

                                // Dummy item placed before the first message of the first page
                                if (offset == 0) {
                                    // On the first page a placeholder with id and identifier 999
                                    // goes to index 0, below the newest message on screen, and
                                    // takes that message's date for later day checks.
                                    if (i == 0) {
                                        var modelDummy =
                                            AdapterMessageChatSocialGeneral(
                                                this@DetailChatSocialRevActivity,
                                                this@DetailChatSocialRevActivity
                                            )
                                        modelDummy.id = 999
                                        modelDummy.isDummyData = true
                                        modelDummy.message_date = message.created_at
                                        items.add(modelDummy.withIdentifier(999))
                                    }
                                }

                                var model =
                                    AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                                model.id = message.id
                                model.login_user_id = loginUser!!.id
                                model.creator_user_id = message.user_id
                                // Own messages get the own reply name color; all others get the
                                // receiver's member color.
                                if (loginUser!!.id == (message.user_id)) {
                                    model.isMe = true
                                    model.color_name_reply = color_name_reply_me
                                } else {
                                    model.color_name_reply = color_name_reply_you
                                }
                                model.receiver_name_reply = title

                                // read == 1 is the only value that marks a message as read.
                                if (message.read != null && message.read!!.toInt() == 1) {
                                    model.isRead = true
                                }
                                model.message_date = message.created_at
                                model.message_status_id = message.message_status_id

                                // Server pages run newest first, so a header goes after a message,
                                // which puts it above on screen, when the next, older message is
                                // on another day. Example: days 2, 2, 1 give a header after the
                                // second message. The last message of a short page always gets
                                // one.
                                var newLine = false
                                if (i + 1 < messageItems.size) {
                                    val oldDate = (messageItems[i] as MessageSocial).created_at
                                    val newDate = (history.messages[i + 1] as MessageSocial).created_at

                                    val dateParse1 =
                                        Util.convertDate(
                                            oldDate, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7
                                        )
                                    val dateParse2 =
                                        Util.convertDate(
                                            newDate, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7
                                        )
                                    if (dateParse1.equals(dateParse2, ignoreCase = true)) {
                                        newLine = false
                                    } else { // If not equals
                                        newLine = true
                                    }
                                } else if (messageItems.size < limit) {
                                    newLine = true
                                }

                                // Type 6 keeps its product here, while store and request are
                                // copied for every type below. An unknown or missing type leaves
                                // type_message unset.
                                if (message.message_type_id != null) {
                                    when (message.message_type_id!!.toInt()) {
                                        1 -> {
                                            model.type_message = 1
                                            model.message_text = message.content
                                            model.linkMeta = Util.checkUrlValidation(message.content)
                                        }

                                        2 -> {
                                            model.type_message = 2
                                            model.message_text = message.content
                                            model.photo = message.url
                                        }

                                        3 -> {
                                            model.type_message = 3
                                            model.message_text = message.content
                                            model.fileSize = message.size
                                            model.fileType = message.file_type
                                            model.url = message.url
                                        }

                                        6 -> {
                                            model.type_message =
                                                6
                                            model.message_text = message.content
                                            model.responseProduct = message.product
                                        }

                                        4 -> {
                                            model.type_message = 4
                                            model.message_text = message.content
                                        }

                                        8 -> {
                                            model.type_message = 8
                                            model.message_text = message.content
                                        }

                                        9 -> {
                                            model.type_message =
                                                9
                                            model.message_text = message.content
                                        }
                                    }
                                }

                                // Copied whatever the type; for types without them the values are
                                // whatever the server sent.
                                model.store = (message.store)
                                model.parent = (message.parent)
                                model.request = (message.request)
                                items.add(model.withIdentifier(message.id))

                                // The header's identifier is the current time, so each new header
                                // gets its own identifier.
                                if (newLine) {
                                    val timeIdentifier = System.currentTimeMillis()
                                    val modelDate =
                                        AdapterMessageChatSocialGeneral(
                                            this@DetailChatSocialRevActivity,
                                            this@DetailChatSocialRevActivity
                                        )
                                    modelDate.id = timeIdentifier
                                    modelDate.message_date = message.created_at
                                    modelDate.isDate = true
                                    items.add(modelDate.withIdentifier(timeIdentifier))
                                }
                            }
                            // One diff call per page instead of one per row.
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                        }

                        val firstLoad = offset == 0
                        // Adds the page size. Example: offset 20 plus 20 new messages gives 40 for
                        // the next request.
                        offset += messageItems.size

                        // set Max if message is below limit
                        if (messageItems.size < limit) {
                            Log.d("OkIsMax", "" + messageItems.size + ":" + limit)
                            // A short page means the oldest message is loaded, so scrolling stops
                            // requesting pages.
                            isMax = true
                        }
                        isLoading = false

                        // firstLoad was captured before offset grew, so only the first page
                        // scrolls to the newest row.
                        if (firstLoad) scrollDown(1)
                    }
                } else {
                    isLoading = false
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.getRoot(), "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(
                call: Call<DetailHistoryMessageSocialSchema>,
                t: Throwable,
            ) {
                binding.progressBarLoadMore.setVisibility(View.GONE)
                checkDialogDismissable(getDialog())

                isLoading = false
                handleLoadFailure(t, callbackRetry, callbackLater)
            }
        })
    }


    /**
     * get message social reply, then scroll to the parent message
     */
    fun getReplyMessageSocial(parent_id: Long) {
        // Loads the messages the server returns for parent_id, appends those not already shown to
        // the end of items, and after 1 s scrolls to the parent. Retry repeats the same parent id.
        showLoading()
        val reloadListener = View.OnClickListener {
            dialog!!.dismiss()
            getReplyMessageSocial(parent_id)
        }
        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }
        // The request carries both the room and the parent id; the response has the same shape as
        // a history page.
        callbackGetReplyMessageSocial = service.getReplyMessage("bearer $token", id_chat, parent_id)
        callbackGetReplyMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(call: Call<DetailHistoryMessageSocialSchema>, response: Response<DetailHistoryMessageSocialSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        val social = data.data!!
                        if (social.messages.isNotEmpty()) {
                            for (i in 0..social.messages.size - 1) {
                                // Rows are matched by id against the adapter, so messages already
                                // shown are not added twice.
                                if (adapter.adapterItems.none { it.id == social.messages[i].id }) {
                                    val obj = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                                    obj.id = social.messages[i].id
                                    obj.login_user_id = loginUser.id
                                    obj.creator_user_id = social.messages[i].user_id
                                    if (loginUser.id == social.messages[i].user_id) {
                                        obj.isMe = true
                                        obj.color_name_reply = color_name_reply_me
                                    } else {
                                        obj.color_name_reply = color_name_reply_you
                                    }
                                    obj.receiver_name_reply = receiver_name
                                    if (social.messages[i].read != null && social.messages[i].read == 1) {
                                        obj.isRead = true
                                    }
                                    obj.message_date = social.messages[i].created_at
                                    obj.message_status_id = social.messages[i].message_status_id
                                    // a date header follows when the next message is on another day,
                                    // or after the last message of a page shorter than the limit
                                    val isDateChanged = i + 1 >= social.messages.size && social.messages.size < limit || i + 1 < social.messages.size && !Util.convertDate(social.messages[i].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                            .equals(Util.convertDate(social.messages[i + 1].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7), ignoreCase = true)
                                    when (social.messages[i].message_type_id) {
                                        1 -> {
                                            obj.type_message = 1
                                            obj.message_text = social.messages[i].content
                                        }
                                        2 -> {
                                            obj.type_message = 2
                                            obj.message_text = social.messages[i].content
                                            obj.photo = social.messages[i].url
                                        }
                                        3 -> {
                                            obj.type_message = 3
                                            obj.message_text = social.messages[i].content
                                            obj.fileSize = social.messages[i].size
                                            obj.fileType = social.messages[i].file_type
                                            obj.url = social.messages[i].url
                                        }
                                        4 -> {
                                            obj.type_message = 4
                                            obj.message_text = social.messages[i].content
                                        }
                                        8 -> {
                                            obj.type_message = 8
                                            obj.message_text = social.messages[i].content
                                        }
                                    }
                                    obj.store = social.messages[i].store
                                    obj.parent = social.messages[i].parent
                                    items.add(obj.withIdentifier(social.messages[i].id))
                                    if (isDateChanged) {
                                        val id = System.currentTimeMillis()
                                        val header = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                                        header.id = id
                                        header.message_date = social.messages[i].created_at
                                        header.isDate = isDateChanged
                                        items.add(header.withIdentifier(id))
                                    }
                                }
                            }
                            // Applies all appended rows in one diff, the same way as a history
                            // page.
                            FastAdapterDiffUtil[adapter.itemAdapter] = items
                        }
                        // offset is set to the number of messages returned here rather than
                        // increased.
                        offset = social.messages.size
                        // Load-more stays blocked until 1.5 s after the scroll to the parent.
                        isLoadingReply = true
                        val handler = Handler()
                        // The 1 s delay lets the diff reach the adapter before the parent row is
                        // looked up by id.
                        handler.postDelayed({
                            for (item in adapter.adapterItems) {
                                if (item.id != null && item.id == parent_id) {
                                    findAndScrollReply(adapter.getAdapterPosition(item))
                                    Handler().postDelayed({
                                        isLoadingReply = false
                                    }, 1500)
                                    break
                                }
                            }
                        }, 1000)
                    } else {
                        isLoadingReply = false
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + data.message, true, 10)
                    }
                } else {
                    isLoadingReply = false
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                isLoadingReply = false
                handleLoadFailure(t, reloadListener, cancelListener)
            }
        })
    }

    /**
     * read all message social
     */
    fun readAllMessageSocial() {
        Log.e("UnReadSocial", " => $unread")
        // Marks the whole room read on the server. Only a success with unread not 0 sets
        // isDataUpdated, and failures are ignored.
        val schema = MessageIdSchema().apply { message_id = id_chat }
        callbackReadAllMessageSocial = service.readAllMessageSocial("bearer $token", schema)
        callbackReadAllMessageSocial?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful && unread != 0) {
                    isDataUpdated = true
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    /**
     * download file from url
     */
    fun downloadFileFromUrl(url: String, file_name: String, format_file: String) {
        // Writes the body to disk inside the callback. writeResponseBodyToDisk shows its own
        // errors, so its result is only logged.
        showLoading()
        val reloadListener = View.OnClickListener {
            dialog!!.dismiss()
            downloadFileFromUrl(url, file_name, format_file)
        }
        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackDownloadFile = service.downloadsFileWithDynamicUrl(url)
        callbackDownloadFile?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    Log.e("IxdanexDownload", " => $file_name")
                    // The !! throws on an empty body.
                    val writtenToDisk = writeResponseBodyToDisk(response.body()!!, file_name, format_file)
                    Log.d("IxdanexDownload", "file download was a success? $writtenToDisk")
                } else {
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, reloadListener, cancelListener)
            }
        })
    }

    /**
     * write the response body to disk
     * @return true when the whole body was written
     */
    fun writeResponseBodyToDisk(body: ResponseBody, file_name: String, format_file: String): Boolean {
        // Writes into the app's own external files folder under ROOT_DIR and folder_name, creating
        // the folder when missing. The finally block registers the file through
        // FileDownloaders.saveFile only after a clean write.
        isDownloadFailure = false
        val successful: Boolean = try {
            // getExternalFilesDir(null) is the app-specific external folder, so no storage
            // permission is needed for this write.
            val dir = File("${getExternalFilesDir(null)}${File.separator}${Constants.ROOT_DIR}${File.separator}$folder_name")
            if (!dir.exists()) dir.mkdirs()
            val futureStudioIconFile = File(dir.path + File.separator + file_name + "." + format_file)
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                // Rejects names that resolve outside the folder. Example: file_name '../x' with
                // format 'pdf' throws 'Invalid file name: ../x.pdf', which the catch below shows
                // as a snackbar.
                if (!futureStudioIconFile.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $file_name.$format_file")
                }
                val fileReader = ByteArray(4096)
                body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                true
            } catch (e: IOException) {
                isDownloadFailure = true
                checkDialogDismissable(dialog)
                Log.e("IxdanexDownload", " => " + e.message)
                showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + e.message, true, 10)
                false
            } finally {
                checkDialogDismissable(dialog)
                // saveFile runs only when neither catch set the failure flag.
                if (!isDownloadFailure) {
                    FileDownloaders.saveFile(this@DetailChatSocialRevActivity, folder_name, file_name, format_file)
                }
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: Exception) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (e: Exception) {
                    }
                }
            }
        } catch (e: IOException) {
            isDownloadFailure = true
            checkDialogDismissable(dialog)
            Log.e("IxdanexDownload", " => " + e.message)
            showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + e.message, true, 10)
            false
        }
        return successful
    }



    /**
     * Copies the downloaded file from app storage into a shared folder. On Android 10 and later
     * the MIME type is 'application/' plus the extension, e.g. 'application/pdf'. Older versions
     * write directly under external storage.
     */
    fun saveFile() {
        var inputDv: ByteArray? = null
        var inStream: InputStream? = null
        val fPath: File = File(
            getExternalFilesDir(null).toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name,
            file_name + "." + format_file
        )
        try {
            val inputUri = Uri.fromFile(fPath)
            Log.e("DataIxdanex", " => " + fPath)
            inStream = contentResolver?.openInputStream(inputUri)
            inputDv = Util.getBytes(inStream!!)
        } catch (e: Exception) {
            showCustomSnackbar(
                this,
                binding.root,
                "" + e.message,
                isError = true,
                duration = 10
            )
        } finally {
            try {
                inStream?.close()
            } catch (e: IOException) {
            }
        }
        // Android 10 and later write the copy through MediaStore into Documents
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            val s: String = Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name
            values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, "$file_name.$format_file")
            values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/$format_file")
            values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, s)
            val uri = contentResolver!!.insert(MediaStore.Files.getContentUri("external"), values)!!
            try {
                val outStream = contentResolver!!.openOutputStream(uri)!!
                outStream.write(inputDv!!)
                outStream.flush()
                outStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Log.d("OkFile", "Q<")
            // Before Android 10 the copy goes to ROOT_DIR/folder_name at the root of external
            // storage, and the folders are created when missing.
            val path =
                Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name
            val root = File(path)
            root.mkdirs()
            val file = File(root, "$file_name.$format_file")
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val input: ByteArray = inputDv!!
            try {
                val fos = FileOutputStream(file)
                fos.write(input)
                fos.flush()
                fos.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {

            }
        }
    }

    private fun readBytes(uri: Uri): ByteArray? {
        return contentResolver.openInputStream(uri)?.buffered()?.use { it.readBytes() }
    }

    /**
     * Reports whether file_name.format_file already exists in the shared folder. Older versions
     * check under external storage and create the folder as a side effect.
     */
    fun isFileExists(): Boolean {
        Log.e("DataIxdanex", " => 3")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Log.e("DataIxdanex", " => 4")
            // Search MediaStore for the file name inside the app's Documents folder
            var uri = MediaStore.Files.getContentUri("external")
            val argsSearchDocument = arrayOf(
                Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name + File.separator
            )
            val mCur = contentResolver!!.query(
                uri,
                null,
                MediaStore.Images.Media.RELATIVE_PATH + "=?", argsSearchDocument, null
            )!!
            mCur.use {
                if (mCur.count == 0) return false
                while (mCur.moveToNext()) {
                    if (mCur.getString(mCur.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)) == "$file_name.$format_file") return true
                }
            }

            return false
        } else {
            Log.e("DataIxdanex", " => 5")
            val path =
                Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name
            val fileDir: File = File(path)
            // mkdirs has no effect when the folder already exists; the check below looks only for
            // the exact file name.
            fileDir.mkdirs()

            val finalFile = File(fileDir, "$file_name.$format_file")
            val fileExists = finalFile.exists()
            Log.e("DataEkosisx", " => " + finalFile.path + " " + fileExists)
            return fileExists
        }


    }

    /**
     * Spaces are removed before the extension is read, since MimeTypeMap's URL parsing may not
     * return one when spaces are present.
     */
    fun getMimeType(url: String): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url.replace(" ", ""))
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }

        Log.d("MIME", " => $type")
        return type
    }

    /**
     * Builds a view intent for the saved file. Every app that can handle it gets read and write
     * URI grants before the viewer starts.
     */
    fun viewDoc() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val fPath = File(
            Environment.getExternalStorageDirectory().toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name,
            "$file_name.$format_file"
        )
        var uri: Uri? = null
        var type: String? = null
        // Up to API 23 a plain file URI is used. API 24 to 28 use the FileProvider under the
        // package name plus '.fileProvider'. API 29 and later find the content URI in MediaStore
        // by display name.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            uri = Uri.fromFile(fPath)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            uri = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.packageName + ".fileProvider",
                fPath
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var uri2 = MediaStore.Files.getContentUri("external")
            val argsSearchDocument =
                arrayOf(Environment.DIRECTORY_DOCUMENTS + File.separator + Constants.ROOT_DIR + File.separator + folder_name + File.separator)
            val mCur = contentResolver!!.query(
                uri2,
                null,
                MediaStore.Images.Media.RELATIVE_PATH + "=?", argsSearchDocument, null
            )!!
            Log.e("DataEkosisxx 1 ", " => ")
            if (mCur.count != 0) {
                while (mCur.moveToNext()) {
                    val compareName =
                        mCur.getString(mCur.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    Log.e("DataEkosisxx 3 ", " => $compareName")
                    if (compareName.equals("$file_name.$format_file")) {
                        val id: Long =
                            mCur.getLong(mCur.getColumnIndex(MediaStore.Files.FileColumns._ID))
                        uri = ContentUris.withAppendedId(uri2, id)
                        type = contentResolver.getType(uri!!)
                        intent.setDataAndType(uri, type)
                        Log.e("DataEkosisxx 4", " => $uri")
                        break
                    } else
                        Log.e("DataEkosisxx 5", " => $compareName $file_name")
                }
            } else {
                Log.e("DataEkosisxx 2 ", " => ")
                showCustomSnackbar(
                    this,
                    binding.root,
                    "No file found in \"${argsSearchDocument[0]}",
                    isError = true,
                    duration = 10
                )
            }
            mCur.close()
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // Before Android 10 the MIME type is worked out from the URI path's extension; on newer
        // versions it came from the content resolver above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            type = getMimeType(uri!!.path!!)
            intent.setDataAndType(uri, type + "")
        } else Log.e("DataEkosisxx 6", " => $type")

        try {
            // Every app found for the intent gets read and write grants on the URI before the
            // activity starts.
            val resInfoList = packageManager.queryIntentActivities(intent, 65536)
            for (resolveInfo in resInfoList) {
                val packageName: String = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_need_third_apps) + " format .${format_file}",
                isError = true,
                duration = 10
            )
        } catch (e: Exception) {
            e.printStackTrace()
            showCustomSnackbar(
                this,
                binding.root,
                "Gagal membuka file",
                isError = true,
                duration = 10
            )
        }
    }


    /**
     * Marks the message with id_message as deleted once the server confirms it. Retry calls this
     * method again with the same id and position.
     */
    fun deleteMessageSocial(id_message: Long, position: Int) {
        // Shows loading, then calls the REST delete. Retry repeats the call with the same id.
        showLoading()
        val listenerRetry = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
            deleteMessageSocial(id_message, position)
        }

        val listenerDismiss = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
        }
        val schema = MessageHistoryIdSchema()
        schema.message_history_id = id_message
        val callback = service.deleteMessageSocial("bearer $token", schema)
        callbackDeleteMessageSocial = callback
        callback!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // The row is found by message id rather than by the stored position, so
                        // rows inserted since the menu opened do not matter.
                        adapter.adapterItems.firstOrNull { it.id == id_message }?.setDeletedMessageGeneral()
                        cancelMoreOption()
                    } else {
                        showCustomSnackbar(
                            this@DetailChatSocialRevActivity,
                            binding.root,
                            "" + schema.message,
                            isError = true,
                            duration = 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailChatSocialRevActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        isError = true,
                        duration = 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listenerRetry, listenerDismiss)
            }
        })

    }



    /**
     * REST upload used for files from either file picker. Unlike socket sends, the row is built
     * here from the server's reply: the placeholder is removed, a header is added if the day
     * changed, the message goes in at index 0 and a 999 placeholder goes back on top.
     */
    fun requestSendMessageSocialImageFile(messageType: Int, fileName: String, fileType: String, fileSize: String?) {
        val onRetry = View.OnClickListener {
            dialog!!.dismiss()
            requestSendMessageSocialImageFile(messageType, fileName, fileType, fileSize)
        }

        val onCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        val request = SendMessageSocialSchema()
        request.message_id = id_chat
        request.message_type_id = messageType
        request.file_type = fileType
        request.size = fileSize
        request.content = fileName
        // base64_photo was set on the main thread just before this call, from the encoded file.
        request.src = base64_photo

        if (isReply) {
            request.parent_id = message_reply_id
        }

        // Marks the next 'receive_message' event to skip read-all.
        isSendingNow = true
        callbackSendMessageSocial = service.sendMessageSocialFile("bearer $token", request)
        callbackSendMessageSocial?.enqueue(object: Callback<ResponseSendMessageSocialSchema> {
            override fun onResponse(call: Call<ResponseSendMessageSocialSchema>, response: Response<ResponseSendMessageSocialSchema>) {
                checkDialogDismissable(dialog)

                // The reply bar is cleared on any response, success or error; isReply was read
                // above when parent_id was set.
                if (isReply) {
                    position_adapter_reply = -1
                    binding.layoutReply.visibility = View.GONE
                    isReply = false
                }

                if (response.isSuccessful) {
                    val responseSendMessageSocialFileSchema = response.body()!!
                    if (responseSendMessageSocialFileSchema.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val params = Bundle()
                            Util.sendDataToFirebase(this@DetailChatSocialRevActivity, params, "send_chat")
                        }

                        // Removing the placeholder from index 0 lets the new rows go directly
                        // below the others, as in onReceive.
                        if (items.size > 1 && items[0].isDummyData) {
                            items.removeAt(0)
                        }

                        val it = responseSendMessageSocialFileSchema.data!!
                        val adapterChatSocialGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)

                        // handle divider date
                        var statusDate: Boolean
                        // The adapter's top row is still the placeholder, carrying the newest
                        // date, so this is the same day test as the socket path.
                        if (adapter.adapterItemCount == 0) {
                            statusDate = true
                        } else {
                            val adapterChatSocialGeneral_ = adapter.getAdapterItem(0)
                            val date1 = Util.convertDate(it.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                            val date2 = Util.convertDate(adapterChatSocialGeneral_.message_date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                            statusDate = !date1.equals(date2, true)
                        }

                        if (statusDate) {
                            val randomDate = System.currentTimeMillis()
                            val adapterSocialDate = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                            adapterSocialDate.id                = randomDate
                            adapterSocialDate.message_date      = it.created_at
                            adapterSocialDate.isDate              = statusDate
                            items.add(0, adapterSocialDate.withIdentifier(randomDate))
                        }

                        adapterChatSocialGeneral.id                 = it.id
                        adapterChatSocialGeneral.login_user_id      = loginUser!!.id
                        if (loginUser!!.id == it.user_id) {
                            adapterChatSocialGeneral.isMe = true
                            adapterChatSocialGeneral.color_name_reply = color_name_reply_me
                        } else {
                            adapterChatSocialGeneral.color_name_reply = color_name_reply_you
                        }
                        adapterChatSocialGeneral.receiver_name      = receiver_name
                        adapterChatSocialGeneral.isSeller           = false
                        adapterChatSocialGeneral.message_date       = it.created_at
                        adapterChatSocialGeneral.type_message       = it.message_type_id
                        adapterChatSocialGeneral.message_text       = it.content
                        adapterChatSocialGeneral.fileSize           = it.size
                        adapterChatSocialGeneral.fileType           = it.file_type
                        adapterChatSocialGeneral.photo              = it.url
                        adapterChatSocialGeneral.url                = it.url
                        adapterChatSocialGeneral.parent             = it.parent
                        items.add(0, adapterChatSocialGeneral.withIdentifier(it.id))

                        // dummy
                        val adapterDummy = AdapterMessageChatSocialGeneral(this@DetailChatSocialRevActivity, this@DetailChatSocialRevActivity)
                        // The new placeholder reuses identifier 999, the same as the first page's
                        // placeholder.
                        adapterDummy.id               = 999L
                        adapterDummy.isDummyData      = true
                        adapterDummy.message_date     = it.created_at
                        items.add(0, adapterDummy.withIdentifier(999L))

                        FastAdapterDiffUtil.set(adapter.itemAdapter, items)

                        // One more server message is in the list, so the page offset moves one row
                        // back.
                        offset ++

                        if (adapterChatSocialGeneral.isMe) {
                            scrollDown(2)
                        } else {
                            counter_new_msg ++
                            val linearLayoutManager = binding.revListDetailChat.layoutManager as LinearLayoutManager
                            checkButtonGoBottom(linearLayoutManager, true)
                        }

                        isDataUpdated = true
                    }
                    else {
                        showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + responseSendMessageSocialFileSchema.message, true, 10)
                    }
                }
                else {
                    val message = Util.parseError(response)
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + message, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseSendMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onRetry, onCancel)
            }
        })
    }

    /**
     * Creates a group with fixed group_type_id 3 and admin_id 1 for the two users, then opens it.
     * Example: users A and B give the title 'A, B' and the description 'Transaksi : A, B'.
     */
    fun createMessageSocialGroupRekber() {
        showLoading()

        val onRetry = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocialGroupRekber()
        }

        val onCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        val request = CreateMessageSocialGroupSchema()
        // The receiver's name and id come from the loaded history, so they are null before the
        // first page loads.
        request.group_type_id = 3
        request.title        = loginUser?.name + ", " + receiver?.user?.name
        request.description  = "Transaksi : ${loginUser?.name}, ${receiver?.user?.name}"
        request.admin_id = 1
        request.user_profile_id = receiver?.user?.id

        callbackCreateMessageSocialGroupRekber = service.createMessageSocialGroupRekber("bearer $token", request)
        callbackCreateMessageSocialGroupRekber!!.enqueue(object: Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful()) {
                    val generalSchema = response.body()!!
                    if (generalSchema.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val params = Bundle()
                            Util.sendDataToFirebase(this@DetailChatSocialRevActivity, params, "create_group_rekber")
                        }

                        if (generalSchema.data != null) {
                            // data must be the new group's id as a numeric string; any other text
                            // throws while converting.
                            val id = (generalSchema.data as String).toLong()

                            val intent = Intent(this@DetailChatSocialRevActivity, DetailChatSocialGroupRevActivity::class.java)
                            intent.putExtra("id_chat", id)
                            startActivity(intent)
                        }
                    }
                    else {
                        showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + generalSchema.message, true, 10)
                    }
                }
                else {
                    val message = Util.parseError(response)
                    showCustomSnackbar(this@DetailChatSocialRevActivity, binding.root, "" + message, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, onRetry, onCancel)
            }
        })
    }

    @SuppressLint("InflateParams")
    fun showDialogPopUp(banner: ArrayList<Banner>) {
        // Shows one banner in a dialog that cannot be cancelled. The image loads as a bitmap into
        // BannerPopUpTarget, a tap on it goes to BannerPopUpClickListener, and the close icon
        // dismisses the dialog.
        val builder = android.app.AlertDialog.Builder(this@DetailChatSocialRevActivity)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_banner_pop_up, null)
        builder.setView(dialogView)

        val frameLayout       = dialogView.findViewById<FrameLayout>(R.id.frameLayout)
        val ivClose           = dialogView.findViewById<ImageView>(R.id.buttonClose)
        val ivPhotoProduct    = dialogView.findViewById<ImageView>(R.id.photoBanner)
        val btnComplete       = dialogView.findViewById<TextView>(R.id.buttonComplete)
        btnComplete.visibility = View.GONE

        var position = 0
        // A single banner always uses index 0; otherwise the index is random from 0 to size-1. The
        // list must not be empty, because nextInt(0) throws.
        if (banner.size != 1) {
            position = Random().nextInt(banner.size)
        }
        val photo = banner[position].image
        val updated_at = banner[position].updated_at
        val action = banner[position].action
        val slug = banner[position].slug

        Glide.with(this)
            .asBitmap()
            .load(Constants.IMG_URL + photo)
            .signature(ObjectKey("" + updated_at))
            .into(BannerPopUpTarget(this@DetailChatSocialRevActivity, frameLayout, ivPhotoProduct, photo, updated_at))

        val dialog = builder.create()

        ivPhotoProduct.setOnClickListener(BannerPopUpClickListener(dialog, action, this@DetailChatSocialRevActivity, slug))
        dialog.setOnDismissListener {
        }

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        // Back presses and outside taps do not close the dialog.
        dialog.setCancelable(false)

        dialog.show()

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

// The demand loading, subscription and landing checks, drag and swipe handling, and the escrow
// launch.

    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        // Any failure while parsing or running the deeplink is ignored.
        try {
            DeeplinkParsing(action).executeActionDeeplink(this, 0, isFinish)
        } catch (_: Exception) {
        }
    }

    private fun onBannerPopUpCloseClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun onBannerPopUpDismiss(dialog: DialogInterface) {
    }

    /**
     * Uses the authenticated endpoint when a token exists, and the open one otherwise. Failures
     * are silent.
     */
    fun getDetailDemand() {
        if (token != null) {
            callbackGetDetailDemandProduct =
                service.getDetailDemandProduct("bearer $token", slug_demand)

        } else {
            callbackGetDetailDemandProduct = service.getDetailDemandProductOpen(slug_demand)

        }

        callbackGetDetailDemandProduct?.enqueue(object : Callback<DetailDemandProductSchema> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(
                call: Call<DetailDemandProductSchema>,
                response: Response<DetailDemandProductSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        // Marks the demand as attached, so the next send goes out as type 9 unless
                        // a store or product card is also attached.
                        if (schema.data != null) {

                            val demand = schema.data!!

                            this@DetailChatSocialRevActivity.demand = demand

                            // Only a pending reply and an attached store card are cleared below;
                            // an attached product stays.
                            this@DetailChatSocialRevActivity.isAttachDemand = true

                            binding.layoutAttachDemand.visibility = View.VISIBLE
                            binding.layoutDemandBuyer.visibility = View.VISIBLE
                            binding.demandName.text = demand.title

                            val startPrice = demand.start_price!!

                            val endPrice = demand.end_price!!

                            // start_price and end_price must not be null. Example: start 0 and end
                            // 250000 shows only the end price; both 0 shows the currency followed
                            // by ' - '.
                            if (startPrice != 0.toLong()) {
                                if (endPrice != 0.toLong()) {
                                    binding.demandPrice.text =
                                        getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                            "" + startPrice
                                        ) + " - " + Util.amountAdapterBig(
                                            "" + endPrice
                                        )
                                } else {
                                    binding.demandPrice.text =
                                        getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                            "" + startPrice
                                        )
                                }
                            } else {
                                if (endPrice != 0.toLong()) {
                                    binding.demandPrice.text =
                                        getString(R.string.text_idr) + " " + Util.amountAdapterBig(
                                            "" + endPrice
                                        )
                                } else {
                                    binding.demandPrice.text =
                                        getString(R.string.text_idr) + " - "
                                }
                            }

                            var url_photo = ""

                            var updated_at = ""

                            val photos = demand.photos

                            if (photos != null) {
                                if (photos.size != 0) {


                                    url_photo = "" + photos[0].url

                                    updated_at = "" + photos[0].updated_at

                                }

                            }

                            url_photo = Constants.IMG_URL + url_photo

                            Util.loadRoundedImage(
                                this@DetailChatSocialRevActivity,
                                url_photo,
                                binding.demandPhoto,
                                10,
                                1,
                                updated_at
                            )

                            binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                            // A demand card is sent without parent_id, so any pending reply is
                            // dropped.
                            if (isReply) {

                                this@DetailChatSocialRevActivity.position_adapter_reply = -1

                                binding.layoutReply.visibility = View.GONE

                                isReply = false

                            }

                            if (isAttachStore) {

                                binding.layoutAttachStore.visibility = View.GONE

                                isAttachStore = false

                            }

                        }
                    }
                }
            }

            override fun onFailure(call: Call<DetailDemandProductSchema>, t: Throwable) {

            }

        })


    }

    /**
     * Fetches the viewer's own subscription before opening a demand. The result sets the flags
     * passed to DetailDemandProductActivity together with the slug.
     */
    fun getMySubscription(slug: String) {

        showLoading()
        callbackGetSubscription = service.getMySubscription("bearer " + token)
        callbackGetSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // A cancelled call, such as one cancelled in onDestroy, shows nothing.
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@DetailChatSocialRevActivity,
                        binding.root,
                        "" + Util.parseFailure(this@DetailChatSocialRevActivity, t),
                        true,
                        10
                    )
                }
            }

            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {

                        var isPremium = false
                        var isWaitingPayment = false
                        // plan_tier_id stays 0 when the subscription has no plan tier or tier id.
                        var plan_tier_id: Long = 0

                        if (data.data != null) {

                            if (data.data!!.plan_tier != null) {
                                if (data.data!!.plan_tier!!.id != null) {
                                    plan_tier_id = data.data!!.plan_tier!!.id!!
                                }
                            }

                            // Transaction status 4 sets isPremium; status 2 or 3 sets
                            // isWaitingPayment; any other status leaves both false.
                            if (data.data!!.transaction?.transaction_status_id == 4) {
                                isPremium = true
                            } else {
                                if (data.data!!.transaction?.transaction_status_id == 2) {
                                    isWaitingPayment = true
                                } else if (data.data!!.transaction?.transaction_status_id == 3) {
                                    isWaitingPayment = true
                                }
                            }

                        }

                        val intent = Intent(
                            this@DetailChatSocialRevActivity,
                            DetailDemandProductActivity::class.java
                        )
                        intent.putExtra("slug", slug)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("isWaitingPayment", isWaitingPayment)
                        intent.putExtra("plan_tier_id", plan_tier_id)
                        intent.putExtra("isFromDetailChat", true)
                        startActivity(intent)

                    } else {
                        showCustomSnackbar(
                            this@DetailChatSocialRevActivity,
                            binding.root,
                            this@DetailChatSocialRevActivity.getString(R.string.text_failed_get_data),
                            true,
                            10
                        )
                    }

                } else {
                    showCustomSnackbar(
                        this@DetailChatSocialRevActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Moves the row in the adapter; returning true accepts the move.
     */
    override fun itemTouchOnMove(oldPosition: Int, newPosition: Int): Boolean {
        DragDropUtil.onMove(adapter, oldPosition, newPosition) //change position

        Log.e("MoveSample", " 1 => $oldPosition $newPosition")
        return true
    }

    override fun itemTouchDropped(oldPosition: Int, newPosition: Int) {
        // The holder is looked up at the new position and may be null when that row is off screen;
        // the type check then skips the drop state.
        val viewHolder = binding.revListDetailChat.findViewHolderForAdapterPosition(newPosition)

        // If the ViewHolder has the drag support implemented show the selected / released state
        if (viewHolder is IDraggableViewHolder) {
            viewHolder.onDropped()
        }

        Log.e("MoveSample", " 2 => $oldPosition $newPosition")
    }

    /**
     * Only holders that implement IDraggableViewHolder show a dragged state.
     */
    override fun itemTouchStartDrag(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is IDraggableViewHolder) {
            viewHolder.onDragged()
        }
    }


    /**
     * A swipe here is only logged; the reply swipe is handled by MessageSwipeController.
     */
    override fun itemSwiped(position: Int, direction: Int) {

        Log.e("MoveSample", " 3 => $position $direction")
    }

    /**
     * isPreview true opens the info screen (activityType 3) with a fixed tutorial page; false
     * opens the escrow form directly. Both pass the receiver's id and name from the loaded
     * history.
     */
    fun checkEscrowActivity(isPreview: Boolean = false) {
        if (isPreview) {

            val intent = Intent(this, EscrowInfoActivity::class.java)
            intent.putExtra("title", "Transaksi")
            intent.putExtra("activityType", 3)
            intent.putExtra("receiver_id", receiver?.user?.id)
            intent.putExtra("receiver_name", receiver?.user?.name)
            intent.putExtra("url", "https://app.example/tutorial-transaksi")
            startActivity(intent)

        } else {

            val intent = Intent(this, NewEscrowFormActivity::class.java)
            intent.putExtra("receiver_id", receiver?.user?.id)
            intent.putExtra("receiver_name", receiver?.user?.name)
            startActivity(intent)

        }

    }

    /**
     * Asks the server about feature feature_id. Every error status, missing data, HTTP error or
     * failure that was not cancelled falls back to the escrow form.
     */
    fun checkUserLandingFeature(feature_id: Int) {

        showLoading()
        callbackCheckUserLandingFeature =
            service.checkUserLandingFeature("bearer " + token, feature_id)
        callbackCheckUserLandingFeature?.enqueue(object : Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    checkEscrowActivity(false)
                }
            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        if (data.data != null) {

                            // Only the exact text 'true' in data counts as set; any other value
                            // gives false.
                            val data_check = data.data.equals("true")

                            // Outside production the info screen always shows, whatever the server
                            // answered.
                            if (!Constants.IS_PRODUCTION) {
                                checkEscrowActivity(true)
                            } else {
                                checkEscrowActivity(data_check)
                            }

                        } else {
                            checkEscrowActivity(false)
                        }

                    } else {
                        checkEscrowActivity(false)
                    }

                } else {
                    checkEscrowActivity(false)
                }
            }
        })
    }

    /**
     * Looks up the receiver's subscription by username. A non-empty plan tier image_badge is
     * loaded from the storage server into UserSubscriptionTarget. Every failure is silent.
     */
    fun getUserSubscription() {
        callbackGetUserSubscription =
            service.getProfileUserSubscription("bearer $token", "" + username)
        callbackGetUserSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == 200) {
                        if (data.data != null) {

                            val image_badge = data.data!!.plan_tier?.image_badge

                            // Loading errors are ignored, so a missing badge leaves the toolbar
                            // unchanged.
                            if (!Util.isTextEmpty(image_badge)) {
                                try {
                                    Glide.with(this@DetailChatSocialRevActivity).asBitmap()
                                        .load(
                                            Constants.getStorageServer(true) + image_badge
                                        )
                                        .into(
                                            UserSubscriptionTarget(this@DetailChatSocialRevActivity)
                                        )
                                } catch (_: Exception) {

                                }
                            }

                        }
                    }
                }
            }
        })
    }

}
