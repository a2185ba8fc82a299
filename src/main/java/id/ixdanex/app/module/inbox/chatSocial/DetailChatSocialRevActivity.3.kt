package id.ixdanex.app.module.inbox.chatSocial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.drag.ItemTouchCallback
import com.mikepenz.fastadapter.swipe.SimpleSwipeCallback

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatSocialRevBinding
import id.ixdanex.app.model.Demand.DetailDemandProduct
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.MemberMessageSocial
import id.ixdanex.app.model.message.social.ReceiverMessageSocial
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import io.realm.Realm
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URI

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class DetailChatSocialRevActivity : BaseActivity(), AdapterCallbackInterface,
    ItemTouchCallback, SimpleSwipeCallback.ItemSwipeCallback {

    lateinit var realm: Realm
    var token: String? = null
    /**
     * Assigned only when a user is logged in. Reading it otherwise throws, which is why initUI
     * runs only in the logged-in branch.
     */
    lateinit var loginUser: User
    var storeUser: Store? = null
    var gson: Gson? = null

    var id_chat: Long = -1
    var offset = 0
    var limit = 20
    var isMax = false
    var isLoading = false
    var isLoadingReply = false
    var isOpenAttachment = false
    var base64_photo: String? = null
    var base64_file: String? = null
    var isWebsocketConnected = false
    var username: String? = null
    var lastOnline = ""
    var otherStatus = ""
    var receiver_photo: String? = null
    var receiver_photo_signature: String? = null
    var receiver_name: String? = null
    var members = ArrayList<MemberMessageSocial>()
    var url: String? = null
    var file_name: String? = null
    var format_file: String? = null
    var folder_name = Constants.LOCATION_FILE
    var isDownloadFailure = false
    var isLongClick = false
    var position_adapter = -1
    var isReply = false
    var position_adapter_reply = -1
    var message_reply_id: Long? = null
    var loop_check = 0
    var isAttachStore = false
    var isAttachProduct = false
    var isAttachDemand = false
    var color_name_reply_me: String? = null
    var color_name_reply_you: String? = null
    var recyclerViewState: Parcelable? = null
    var current_last_item = 0
    var product: ResponseProduct? = null
    var isDataUpdated = false
    var unread: Int? = null
    var receiver: ReceiverMessageSocial? = null
    var isSendingNow = false
    var isFirstPopUp = true
    var demand_id: Long = -1
    var slug_demand: String? = null
    var demand: DetailDemandProduct? = null
    var counter_new_msg = 0
    var isScrollUp = false
    var items: List<AdapterMessageChatSocialGeneral> = ArrayList()

    var isKeyboardOpen = false
    var keyboard_height = 0
    var last_position = 0

    private var mSocket: Socket? = null

    var isFromInsider = false

    var isFirstGetUserSubscription = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailChatSocialRevBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * The result is set only when data changed. A plain back press sets no result, so the caller
     * sees RESULT_CANCELED.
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

    override fun initConfig() {
        receiver_photo = intent.getStringExtra("user_photo")
        receiver_photo_signature = intent.getStringExtra("user_photo_signature")
        receiver_name = intent.getStringExtra("user_name")
        // Defaults to 0 when the caller passes no count.
        unread = intent.getIntExtra("unread", 0)
        // -1 marks that no demand is attached.
        demand_id = intent.getLongExtra("demand_id", -1)
        slug_demand = intent.getStringExtra("slug_demand")
        isFromInsider = intent.getBooleanExtra("isFromInsider", false)

        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data

        gson = GsonBuilder().create()
        id_chat = intent.getLongExtra("id_chat", -1)
        // A missing "id_chat" extra leaves the -1 default, and the activity closes before any
        // socket or UI setup runs.
        if (id_chat == -1L) finish() else {

            binding.toolbar.name.text = receiver_name
            loadCircleImage(this, Constants.IMG_URL + receiver_photo, binding.toolbar.photo, "" + receiver_photo_signature)

            var isLogin = false

            if (IxdanexApplication.getInstance(this).loginUser != null) {
                isLogin = true
                loginUser = IxdanexApplication.getInstance(this).loginUser!!
            }

            storeUser = IxdanexApplication.getInstance(this).storeUser

            val client = OkHttpClient.Builder()
            // BODY level logs full request and response bodies, so it is limited to logging
            // builds.
            if (Log.LOG) {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                client.addInterceptor(interceptor)
            }

            // Both the polling and websocket transports get an OkHttpClient built from the same
            // builder, so both pick up the body logger when Log.LOG is set.
            val options = IO.Options()
            options.callFactory = client.build()
            options.webSocketFactory = client.build()
            // The session token travels as the "auth" query parameter on the connection URL.
            options.query = "auth=$token"
            // All listeners are registered before connect(), so no early event is missed.
            mSocket = IO.socket(URI.create(Constants.CHAT_SOCIAL_SERVER_URL), options)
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

            adapter = FastItemAdapter()

            if (isLogin)
                initUI()
            else {
                showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
                Handler().postDelayed({
                    finish()
                }, 500)
            }
        }

    }

    /**
     * Socket.IO calls this on its own thread, so it only clears the flag and never touches views.
     */
    private val onConnectError = Emitter.Listener {
        Log.e("OKsocketIo", "onConnectError")
        isWebsocketConnected = false
    }

    private val onSendError = Emitter.Listener {

        // Work done here must run on the UI thread because the listener fires on the socket
        // thread.
        runOnUiThread {

            Log.e("OKsocketIo", "onSendError")

        }
    }

}
