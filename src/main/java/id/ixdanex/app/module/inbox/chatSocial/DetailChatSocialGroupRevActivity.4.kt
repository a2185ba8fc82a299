package id.ixdanex.app.module.inbox.chatSocial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatSocialGroupRevBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingDetailSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.GeneralLongSchema
import id.ixdanex.app.model.schema.message.social.ResponseRateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URI
import java.util.ArrayList
import java.util.Timer
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call

class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    var isForceDetail = false
    var isScrollUp = false
    var isGroupMemberExist = false
    var last_position = 0

    var data_demand_shipping: DemandShippingDetail? = null
    var slug_demand_shipping: String? = null
    var isNewGroupCreated = false
    private var id_chat = -1L
    private var unread: Int? = null
    private var group_photo: String? = null
    private var group_photo_signature: String? = null
    private var group_name: String? = null
    var group_type_id: Int? = null
    private var isOpenAttachment = false
    private var isFromNotification = false

    private var adapter_mention: CustomAdapterMention? = null
    private var isDataUpdated = false

    var items: MutableList<AdapterMessageChatSocialGeneral> = ArrayList()

    var randomList: ArrayList<Int> = ArrayList()

    var isAttachDemandShipping = false

    var isAllowedRate = false
    var counter_my_message = 0L

    var isFirstUserGuide = false

    private lateinit var timer: Timer
    private var mSocket: Socket? = null
    private var token: String? = null
    lateinit var loginUser: User
    private var storeUser: Store? = null
    private lateinit var gson: Gson

    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    private var callbackDownloadFile: Call<ResponseBody>? = null
    private var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    private var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null
    private var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackSearchGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    private var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    private var callbackGetDemandShippingDetail: Call<GetDemandShippingDetailSchema>? = null
    private var callbackRateGroupMember: Call<ResponseRateGroupMemberSchema>? = null
    private var callbackGetMyMessageCount: Call<GeneralLongSchema>? = null
    private var callbackSetGuideMessageSocial: Call<GeneralAnySchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailChatSocialGroupRevBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        timer = Timer()
        initConfig()
    }

    override fun onBackPressed() {
        // isNewGroupCreated takes precedence, so the caller receives only that extra even when
        // data was also updated. With neither flag set, the default back handling applies and no
        // result is set here.
        if (isNewGroupCreated) {
            val i = Intent()
            i.putExtra("isNewGroupCreated", isNewGroupCreated)
            setResult(Activity.RESULT_OK, i)
            finish()
        } else if (!isDataUpdated) {
            super.onBackPressed()
        } else {
            val i = Intent()
            i.putExtra("isDataUpdated", isDataUpdated)
            setResult(Activity.RESULT_OK, i)
            finish()
        }
    }

    /**
     * Every pending request is cancelled so no response callback runs against this destroyed
     * activity. The socket is disconnected before its handlers are removed, and each event name
     * here must match one registered in initConfig.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (callbackGetDetailMessageSocial != null) callbackGetDetailMessageSocial!!.cancel()
        if (callbackGetReplyMessageSocial != null) callbackGetReplyMessageSocial!!.cancel()
        if (callbackReadAllMessageSocial != null) callbackReadAllMessageSocial!!.cancel()
        if (callbackDownloadFile != null) callbackDownloadFile!!.cancel()
        if (callbackDeleteMessageSocial != null) callbackDeleteMessageSocial!!.cancel()

        if (callbackSendMessageSocial != null) callbackSendMessageSocial!!.cancel()
        if (callbackGetGroupChatMember != null) callbackGetGroupChatMember!!.cancel()
        if (callbackSearchGroupChatMember != null) callbackSearchGroupChatMember!!.cancel()
        if (callbackCreateMessageSocial != null) callbackCreateMessageSocial!!.cancel()
        if (callbackCheckUserLandingFeature != null) callbackCheckUserLandingFeature!!.cancel()

        if (callbackGetDemandShippingDetail != null) callbackGetDemandShippingDetail!!.cancel()
        if (callbackRateGroupMember != null) callbackRateGroupMember!!.cancel()
        if (callbackGetMyMessageCount != null) callbackGetMyMessageCount!!.cancel()

        if (callbackSetGuideMessageSocial != null) callbackSetGuideMessageSocial!!.cancel()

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

    override fun initConfig() {
        group_photo = intent.getStringExtra("group_photo")
        group_photo_signature = intent.getStringExtra("group_photo_signature")
        group_name = intent.getStringExtra("group_name")
        isForceDetail = intent.getBooleanExtra("isForceDetail", false)
        unread = intent.getIntExtra("unread", 0)
        isFromNotification = intent.getBooleanExtra("isFromNotification", false)
        slug_demand_shipping = intent.getStringExtra("slug_demand_shipping")

        service = Util.getAPIHelper(this@DetailChatSocialGroupRevActivity)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this@DetailChatSocialGroupRevActivity).token?.data
        gson = GsonBuilder().create()
        id_chat = intent.getLongExtra("id_chat", -1)
        isNewGroupCreated = intent.getBooleanExtra("isNewGroupCreated", false)
        randomList = listRandom
        // -1 is the default from getLongExtra, meaning no chat id was passed. The activity closes
        // before any socket is opened or UI is built, so the socket checks in onDestroy find it
        // null.
        if (id_chat == -1L) {
            finish()
            return
        }

        binding!!.name.text = SensorChatSocialUtil.checkSensored(group_name)
        val group_photo_uri = Constants.IMG_URL + group_photo
        loadCircleImage(this@DetailChatSocialGroupRevActivity, group_photo_uri, binding!!.photo, "" + group_photo_signature)
        val isLogin = IxdanexApplication.getInstance(this@DetailChatSocialGroupRevActivity).loginUser != null
        // loginUser is lateinit and is only assigned here. initUI runs only when this branch ran,
        // so code reached from initUI can read it without an uninitialized-property exception.
        if (isLogin) {
            loginUser = IxdanexApplication.getInstance(this@DetailChatSocialGroupRevActivity).loginUser!!
        }
        storeUser = IxdanexApplication.getInstance(this@DetailChatSocialGroupRevActivity).storeUser

        // set web socket
        val client = OkHttpClient.Builder()
        // Full request and response bodies are logged only when Log.LOG is set. The same builder
        // feeds both the polling call factory and the websocket factory.
        if (Log.LOG) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            // add log interceptor
            client.addInterceptor(logging)
        }
        val opts = IO.Options()
        opts.callFactory = client.build()
        opts.webSocketFactory = client.build()
        // The token travels as the auth query parameter of the socket handshake.
        opts.query = "auth=$token"
        mSocket = IO.socket(URI.create(Constants.CHAT_SOCIAL_SERVER_URL), opts)

        // Handlers are attached before connect() so the first EVENT_CONNECT, or an immediate
        // connect error, is not missed.
        mSocket?.on(Socket.EVENT_CONNECT, onConnect)
        mSocket?.on(Socket.EVENT_DISCONNECT, onDisconnect)
        mSocket?.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
        mSocket?.on("receive_message", onReceive)
        mSocket?.on("start_typing", onStartTyping)
        mSocket?.on("stop_typing", onStopTyping)
        mSocket?.on("online", onOnline)
        mSocket?.on("send_error", onSendError)
        mSocket?.on("message_deleted", onMessageDeleted)
        mSocket?.on("delete_error", onDeleteError)
        mSocket?.connect()
        // The adapter is created here so it exists before initUI binds it to the list. On the
        // not-logged-in path it is created but never attached.
        adapter = FastItemAdapter()

        if (isLogin) {
            initUI()
        } else {
            showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({ finish() }, 500)
        }
    }

    override fun initUI() {
        binding.layoutAttachment.visibility = View.VISIBLE
        isOpenAttachment = true
        binding.layoutReply.visibility = View.GONE
        binding.layoutAttachStore.visibility = View.GONE
        binding.layoutAttachProduct.visibility = View.GONE
        binding.layoutAttachDemandShipping.visibility = View.GONE
        binding.line2.visibility = View.GONE

        binding.textAttention.text = Util.loadHtmlView("<b>Agar terhindar dari Penipuan, silakan gunakan fitur REKBER yang tersedia, dan hindari bertransaksi jual beli di luar Ixdanex.</b>", binding.textAttention)

        // rev list
        val linearLayoutManager = LinearLayoutManager(this@DetailChatSocialGroupRevActivity)
        // With reverseLayout, adapter position 0 is drawn at the bottom next to the input.
        // stackFromEnd keeps a short list anchored there instead of at the top.
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.initialPrefetchItemCount = 20
        binding!!.revListDetailChat.layoutManager = linearLayoutManager
        binding!!.revListDetailChat.isNestedScrollingEnabled = false
        // No item animator is set, so inserts and changes in the chat list are applied without
        // animation.
        binding!!.revListDetailChat.itemAnimator = null
        binding!!.revListDetailChat.adapter = adapter

        binding!!.revListMention.layoutManager = LinearLayoutManager(this@DetailChatSocialGroupRevActivity)
        adapter_mention = CustomAdapterMention(this@DetailChatSocialGroupRevActivity, arrayListOf(), this@DetailChatSocialGroupRevActivity)
        binding!!.revListMention.adapter = adapter_mention

        // getIntExtra defaults to 0, so unread is never null here. Read-all is requested only for
        // a nonzero count, negative values included.
        if (unread == null || unread != 0) {
            readAllMessageSocial()
        }

        Log.e("CheckWidth", " => $id_chat")
        getMyMessageCount()
        getDetailMessageSocial()
        setListener()
        resetHeightRevList()

        // Shipping details are fetched only when a slug was passed in the intent.
        if (!Util.isTextEmpty(slug_demand_shipping)) {
            getDetailDemandShipping()
        }
    }

}
