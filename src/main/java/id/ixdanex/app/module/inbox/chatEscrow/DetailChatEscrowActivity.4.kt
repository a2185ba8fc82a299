package id.ixdanex.app.module.inbox.chatEscrow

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
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatEscrowBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.escrowBank.EscrowBank
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.model.schema.ResponseGetListBankAccountSchema
import id.ixdanex.app.model.schema.escrow.EscrowBankSchema
import id.ixdanex.app.model.schema.escrow.ResponseCreateTransactionEscrowSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeOtherSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeSchema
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
import io.socket.emitter.Emitter
import java.net.URI
import java.util.ArrayList
import java.util.Timer
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call

class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {
    private var mSocket: Socket? = null
    private var group_photo: String? = null
    private var group_photo_signature: String? = null
    private var group_name: String? = null
    private var id_chat = -1L

    var unread: Int? = null
    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    private var callbackDownloadFile: Call<ResponseBody>? = null
    private var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    private var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null
    private var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackSearchGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    private var callbackGetEscrowBank: Call<EscrowBankSchema>? = null
    private var callbackCreateTransactionEscrow: Call<ResponseCreateTransactionEscrowSchema>? = null
    private var callbackGetBankAccount: Call<ResponseGetListBankAccountSchema>? = null
    private var callbackGetEscrowFee: Call<GetEscrowFeeSchema>? = null
    private var callbackGetEscrowFeeOther: Call<GetEscrowFeeOtherSchema>? = null

    private var gson: Gson? = null

    private var storeUser: Store? = null
    lateinit var loginUser: User

    private var isOpenAttachment: Boolean = false
    private var token: String? = null

    private var adapter_mention: CustomAdapterMention? = null
    var isSendingNow: Boolean = false
    private var isForceDetail: Boolean = false
    private var isNewGroupCreated: Boolean = false
    private var timer: Timer? = null
    var isScrollUp: Boolean = false
    var isDataUpdated: Boolean = false
    var isBankExist: Boolean = false
    var isGroupMemberExist: Boolean = false
    var escrow_fee_text: String? = null
    var counter_new_msg: Int = 0
    var escrow_bank: ArrayList<EscrowBank>? = null
    var escrow_list: ArrayList<String>? = null

    val DELAY: Long
    var isFirstGetUserSubscription: Boolean
    private val onConnect: Emitter.Listener
    private val onDisconnect: Emitter.Listener
    private val onConnectError: Emitter.Listener
    private val onReceive: Emitter.Listener
    private val onStartTyping: Emitter.Listener
    private val onStopTyping: Emitter.Listener
    private val onOnline: Emitter.Listener
    private val onSendError: Emitter.Listener
    private val onMessageDeleted: Emitter.Listener
    private val onDeleteError: Emitter.Listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDetailChatEscrowBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(this.binding.root)

        timer = Timer()

        initConfig()
    }

    /**
     * The caller gets RESULT_OK with "isNewGroupCreated" first, or else with "isDataUpdated"; with
     * neither flag, the default back behaviour returns no result data.
     */
    override fun onBackPressed() {
        if (isNewGroupCreated) {
            val intent = Intent()
            intent.putExtra("isNewGroupCreated", isNewGroupCreated)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            if (!isDataUpdated) {
                super.onBackPressed()
            } else {
                val intent = Intent()
                intent.putExtra("isDataUpdated", isDataUpdated)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }


    /**
     * Pending requests are cancelled so their callbacks don't reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        callbackGetDetailMessageSocial?.cancel()
        callbackGetReplyMessageSocial?.cancel()
        callbackReadAllMessageSocial?.cancel()
        callbackDownloadFile?.cancel()
        callbackDeleteMessageSocial?.cancel()
        callbackSendMessageSocial?.cancel()
        callbackGetGroupChatMember?.cancel()
        callbackSearchGroupChatMember?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackGetEscrowBank?.cancel()
        callbackCreateTransactionEscrow?.cancel()
        callbackGetBankAccount?.cancel()
        callbackGetEscrowFee?.cancel()
        callbackGetEscrowFeeOther?.cancel()


        // Every listener attached in initConfig is detached here by the same event name and
        // instance; a new event must be added to both lists.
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

        val context = this@DetailChatEscrowActivity
        // The non-null assertion throws if the API helper can't be created.
        val service = Util.getAPIHelper(context)!!
        this.service = service
        val realm = Realm.getDefaultInstance()
        this.realm = realm


        val token = IxdanexApplication.getInstance(context).token
        this.token = token?.data

        gson = GsonBuilder().create()

        id_chat = intent.getLongExtra("id_chat", -1L)
        isNewGroupCreated = intent.getBooleanExtra("isNewGroupCreated", false)

        // "id_chat" defaults to -1 when the extra is absent, and then the screen closes before any
        // socket, adapter or request is created.
        if (id_chat == -1L) {
            finish()
        } else {
            binding.name.text = SensorChatSocialUtil.checkSensored(group_name)
            // Appending "" makes the signature a non-null String; a missing signature becomes the
            // text "null".
            loadCircleImage(context, Constants.IMG_URL + group_photo, binding.photo, group_photo_signature + "")

            // isLogin is true when no user is logged in; loginUser is lateinit and is assigned
            // only on the other branch, so it must not be read unless isLogined is true.
            val isLogin = IxdanexApplication.getInstance(context).loginUser == null
            var isLogined = false
            if (!isLogin) {
                loginUser = IxdanexApplication.getInstance(context).loginUser!!
                isLogined = true
            }

            storeUser = IxdanexApplication.getInstance(context).storeUser

            val okHttpClient = OkHttpClient.Builder()
            // Full request and response bodies are logged only when Log.LOG is set.
            if (Log.LOG) {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                okHttpClient.addInterceptor(interceptor)
            }

            val opts = IO.Options()
            // One builder supplies both the polling call factory and the WebSocket factory, so the
            // logging interceptor covers both transports.
            opts.callFactory = okHttpClient.build()
            opts.webSocketFactory = okHttpClient.build()
            // The session token goes into the socket handshake as the "auth" query parameter; a
            // null token is concatenated as the text "null".
            opts.query = "auth=" + this.token

            mSocket = IO.socket(URI.create(Constants.CHAT_SOCIAL_SERVER_URL), opts)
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

            val itemAdapter = ItemAdapter<AdapterMessageChatSocial>()
            adapter = itemAdapter
            fastAdapter = FastAdapter.with(adapter)
            // initUI runs only after loginUser was assigned. Without a user, an error snackbar is
            // shown and the activity finishes 500 ms later.
            if (isLogined) {
                initUI()
            } else {
                showCustomSnackbar(context, binding.root, getString(R.string.text_failed_get_data), true, 10)
                // Close the screen shortly after showing the error
                Handler().postDelayed({
                    finish()
                }, 500)
            }
        }
    }

    override fun initUI() {
        // The attachment panel starts visible; isOpenAttachment has to stay in step with its
        // visibility.
        binding.layoutAttachment.visibility = View.VISIBLE
        isOpenAttachment = true
        binding.layoutReply.visibility = View.GONE
        binding.layoutAttachStore.visibility = View.GONE
        binding.layoutAttachProduct.visibility = View.GONE
        binding.line2.visibility = View.GONE

        binding.textAttention.text = Util.loadHtmlView("<b>Agar terhindar dari Penipuan, silakan gunakan fitur REKBER yang tersedia, dan hindari bertransaksi jual beli di luar Ixdanex.</b>", binding.textAttention)

        val context = this@DetailChatEscrowActivity
        val layoutManager = LinearLayoutManager(context)
        // With reverseLayout and stackFromEnd, adapter position 0 is drawn at the bottom of the
        // list.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.revListDetailChat.layoutManager = layoutManager
        binding.revListDetailChat.isNestedScrollingEnabled = false
        // No item animator, so item inserts and changes are not animated.
        binding.revListDetailChat.itemAnimator = null
        binding.revListDetailChat.adapter = fastAdapter

        binding.revListMention.layoutManager = LinearLayoutManager(context)
        binding.revListMention.adapter = adapter_mention
        adapter_mention = CustomAdapterMention(context, ArrayList(), this)

        // getIntExtra gives 0 when "unread" is missing, so the mark-all-read request is skipped
        // unless a nonzero count was passed.
        if (unread == null || unread != 0) {
            readAllMessageSocial()
        }
        getDetailMessageSocial()
        getEscrowBank()
        getEscrowFeeOther()

        escrow_list = arrayListOf("0123456789")
        escrow_list?.add("012 345 6789")
        escrow_list?.add("9876543210")
        escrow_list?.add("987 654 3210")
        escrow_list?.add("012345678901234")
        escrow_list?.add("012 345 678 901 234")

        setListener()
    }

}
