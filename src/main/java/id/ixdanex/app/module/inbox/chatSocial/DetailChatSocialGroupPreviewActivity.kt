/*
 * Shows the message history of a group the user has not joined and keeps it current. initConfig
 * reads the intent and login state, then opens the Socket.IO connection, sets up the list and
 * starts three requests: the trial quota, the group header and the first history page. Pages from
 * DetailMessageSocial are appended at the end of a reversed list, and socket messages are inserted
 * at position 0. Both paths share offset, isMax and isLoading so that paging stays in step with
 * what is shown. Adapter rows call back into the onMethodCallback overloads, which open product,
 * store, profile or link screens or download an attached file into the app's external files
 * folder.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocial
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatSocialGroupPreviewBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.schema.QuotaTrialSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloaders
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI

/**
 * A group chat seen on trial by a user who is not a member: opened from the group preview's
 * trial offer with the group id in "id_chat" and "isWaitingPayment" (a subscription payment is
 * pending). Opening it uses one unit of the user's message trial quota.
 *
 * The messages load from the server and new ones arrive live over Socket.IO, as in the group
 * chat, and attached files can be downloaded. The chat is read-only: the input and the attachment
 * buttons lead to the subscription packages (or to the profile while a payment is pending).
 */
class DetailChatSocialGroupPreviewActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var binding: ActivityDetailChatSocialGroupPreviewBinding
    lateinit var service: APIHelper
    /**
     * Set in initConfig only when a login user exists; createMessageItem reads its id to mark the
     * user's own messages, so no row may be built before that check passes.
     */
    lateinit var loginUser: User
    /**
     * Holds the rows in display order, with index 0 the newest; fastAdapter wraps it for the
     * RecyclerView and is used to refresh a single row.
     */
    lateinit var adapter: ItemAdapter<AdapterMessageChatSocial>
    lateinit var fastAdapter: FastAdapter<AdapterMessageChatSocial>
    var gson: Gson = GsonBuilder().create()
    /**
     * Read once in initConfig. It is sent as the socket's auth query and, after "bearer ", on
     * every API call; a null token appears as the text null in both.
     */
    var token: String? = null

    /**
     * -1 marks a missing extra, and initConfig closes the screen in that case.
     */
    var id_chat: Long = -1
    var isWaitingPayment = false
    /**
     * Filled by getDetailGroupChat; until that reply arrives the upgrade prompt passes a null
     * title to checkSensored.
     */
    var group_info: HistoryMessageSocial? = null

    /**
     * Paging state. offset grows by each page's size and by one for each live message. isMax is
     * set once a page returns fewer than limit rows. isLoading blocks a second history request
     * while one is in flight.
     */
    var limit = Constants.LIMIT_ITEM
    var offset = 0
    var isLoading = false
    var isMax = false

    /**
     * Target of the current download, stored by the string onMethodCallback before parseToDownload
     * runs; downloadFile reads these fields with non-null assertions.
     */
    var url: String? = null
    var file_name: String? = null
    var format_file: String? = null
    var folder_name = Constants.LOCATION_FILE

    /**
     * True between the socket's connect and disconnect events.
     */
    var isWebsocketConnected = false
    /**
     * Created in connectSocket; onDestroy disconnects it and removes each listener registered
     * there.
     */
    private var mSocket: Socket? = null

    /**
     * onDestroy cancels the detail, history and download calls; callbackSetQuotaTrial instead
     * keeps setQuotaTrial from sending a second time.
     */
    var callbackGetDetailGroupChat: Call<DetailHistoryMessageSocialSchema>? = null
    var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    var callbackSetQuotaTrial: Call<QuotaTrialSchema>? = null
    var callbackDownloadFile: Call<ResponseBody>? = null

    /**
     * Socket.IO runs its listeners off the main thread, so the flag change and the emits are
     * posted to the UI thread.
     */
    private val onConnect = Emitter.Listener {
        runOnUiThread {
            isWebsocketConnected = true
            // Joins the group's room so its new messages arrive here.
            mSocket?.emit("join", id_chat)
            // After joining, the client announces its presence in the same room with a JSON object
            // keyed "room".
            val json = JSONObject()
            json.put("room", id_chat)
            mSocket?.emit("online", json)
        }
    }

    /**
     * Only the flag changes; on a later connect event onConnect runs again and rejoins the room.
     */
    private val onDisconnect = Emitter.Listener {
        isWebsocketConnected = false
    }

    /**
     * Connection errors, presence updates and send errors are handled by separate listener
     * classes.
     */
    private val onConnectError = DetailChatSocialGroupPreviewConnectErrorListener()
    private val onOnline = DetailChatSocialGroupPreviewOnlineListener()
    private val onSendError = DetailChatSocialGroupPreviewSendErrorListener()

    /**
     * A new message of the room, in the form the history holds. A payload that does not parse is
     * dropped.
     */
    private val onReceive = Emitter.Listener { args ->
        try {
            // args[0] is the first payload of the event. It is turned back into text and parsed
            // with the shared Gson into the same model the history uses; parsing runs on the
            // socket thread, and only the list change runs on the UI thread.
            val message = gson.fromJson(args[0].toString(), MessageSocial::class.java)
            runOnUiThread {
                addNewMessage(message)
            }
        } catch (e: Exception) {
            Log.e("OKsocketIo", "onReceive: " + e.message)
        }
    }

    /**
     * The binding is inflated before initConfig because initConfig's failure path shows its
     * snackbar on binding.root.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailChatSocialGroupPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Disconnects first so that no further events arrive, then detaches each listener added in
     * connectSocket and cancels the pending calls whose callbacks touch the views. If initConfig
     * returned early, mSocket and the calls are still null and these safe calls do nothing.
     */
    override fun onDestroy() {
        mSocket?.disconnect()
        mSocket?.off(Socket.EVENT_CONNECT, onConnect)
        mSocket?.off(Socket.EVENT_DISCONNECT, onDisconnect)
        mSocket?.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
        mSocket?.off("receive_message", onReceive)
        mSocket?.off("online", onOnline)
        mSocket?.off("send_error", onSendError)
        callbackGetDetailGroupChat?.cancel()
        callbackGetDetailMessageSocial?.cancel()
        callbackDownloadFile?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        id_chat = intent.getLongExtra("id_chat", -1L)
        isWaitingPayment = intent.getBooleanExtra("isWaitingPayment", false)
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        val user = IxdanexApplication.getInstance(this).loginUser

        // Without a group id or a login user the screen cannot work. An error snackbar shows and
        // the activity finishes one second later, leaving adapter, fastAdapter and loginUser
        // uninitialized, so nothing after this point may touch them.
        if (id_chat == -1L || user == null) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            binding.root.postDelayed({ finish() }, 1000)
            return
        }
        loginUser = user
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // The adapter exists before the socket connects, so a message that reaches addNewMessage
        // always finds it.
        connectSocket()
        initUI()
        setListener()
    }

    fun connectSocket() {
        // HTTP polling and the websocket share one OkHttpClient.
        val client = OkHttpClient.Builder().build()
        val opts = IO.Options()
        opts.callFactory = client
        opts.webSocketFactory = client
        // The token travels as the auth query parameter of the handshake.
        opts.query = "auth=$token"
        mSocket = IO.socket(URI.create(Constants.CHAT_SOCIAL_SERVER_URL), opts)
        mSocket?.on(Socket.EVENT_CONNECT, onConnect)
        mSocket?.on(Socket.EVENT_DISCONNECT, onDisconnect)
        mSocket?.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
        mSocket?.on("receive_message", onReceive)
        mSocket?.on("online", onOnline)
        mSocket?.on("send_error", onSendError)
        mSocket?.connect()
    }

    /**
     * Hides every member-only panel and shows an invitation to join in the input, so the screen
     * offers only the message list and the join controls.
     */
    override fun initUI() {
        Util.setStatusBarColorChat(this)
        binding.layoutAttachment.visibility = View.GONE
        binding.layoutReply.visibility = View.GONE
        binding.layoutAttachStore.visibility = View.GONE
        binding.layoutAttachProduct.visibility = View.GONE
        binding.layoutSuggestion.visibility = View.GONE
        binding.menuOptionMessage.visibility = View.GONE
        binding.buttonGoBottom.visibility = View.GONE
        binding.buttonMoreOption.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE
        binding.inputMessage.text = "Gabung grup untuk mengirim pesan"

        val layoutManager = LinearLayoutManager(this)
        // The newest message is item 0 and sits at the bottom.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.revListDetailChat.layoutManager = layoutManager
        // No item animator is set, so inserts and row refreshes take effect without animation.
        binding.revListDetailChat.itemAnimator = null
        binding.revListDetailChat.adapter = fastAdapter

        // The three requests run at the same time: the list fills from getDetailMessageSocial and
        // the header from getDetailGroupChat.
        setQuotaTrial()
        getDetailGroupChat()
        getDetailMessageSocial()
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener { finish() }

        // Older pages load when the list is scrolled to its top.
        binding.revListDetailChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is false once the list cannot move any further toward
                // its oldest rows. isLoading and isMax keep repeated scroll events from starting
                // overlapping requests or requests past the last page.
                if (!isLoading && !isMax && !recyclerView.canScrollVertically(-1)) {
                    getDetailMessageSocial(true)
                }
            }
        })

        // One listener is shared by the input, send, attachment and join controls.
        val upgrade = object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogUpgrade()
            }
        }
        binding.inputMessage.setOnClickListener(upgrade)
        binding.btnSend.setOnClickListener(upgrade)
        binding.btnAttachment.setOnClickListener(upgrade)
        binding.buttonJoinPayment.setOnClickListener(upgrade)

        // The two buttons toggle the attention text. Show reveals the text and the hide button,
        // and hide reverses both.
        binding.showAttention.setOnClickListener {
            binding.textAttention.visibility = View.VISIBLE
            binding.hideAttention.visibility = View.VISIBLE
            binding.showAttention.visibility = View.GONE
        }
        binding.hideAttention.setOnClickListener {
            binding.textAttention.visibility = View.GONE
            binding.hideAttention.visibility = View.GONE
            binding.showAttention.visibility = View.VISIBLE
        }
    }

    /**
     * Sending is for members. The trial user is offered the packages, or the profile while a
     * payment is still pending, as on the group preview.
     */
    fun showDialogUpgrade() {
        // The title passes through checkSensored before it is shown; group_info may still be null
        // if the header request has not answered yet.
        showPrompt(
            "Gabung Grup",
            "Berlangganan paket premium untuk bergabung dan mengirim pesan di grup ${SensorChatSocialUtil.checkSensored(group_info?.title)}.",
            View.OnClickListener {
                dialog?.dismiss()
                if (isWaitingPayment) {
                    startActivity(Intent(this, NewProfileActivity::class.java))
                } else {
                    startActivity(Intent(this, PacketSubscriptionRevampActivity::class.java))
                }
            }
        )
    }

    /**
     * Uses one unit of the message trial, once per screen; the answer is not needed.
     */
    fun setQuotaTrial() {
        if (callbackSetQuotaTrial != null) return
        callbackSetQuotaTrial = service.setQuotaTrial("bearer $token", "message_quota")
        callbackSetQuotaTrial?.enqueue(DetailChatSocialGroupPreviewQuotaTrialCallback())
    }

    /**
     * Fills the header with the title, a circular photo and the member count. The image path is
     * prefixed with IMG_URL and passed to loadCircleImage together with updated_at. A failure
     * leaves the header as laid out and shows no message.
     */
    fun getDetailGroupChat() {
        callbackGetDetailGroupChat = service.getDetailGroupChat("bearer $token", id_chat)
        callbackGetDetailGroupChat!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                if (response.isSuccessful && response.body()?.statusCode == 200 && response.body()?.data != null) {
                    group_info = response.body()!!.data
                    binding.name.text = SensorChatSocialUtil.checkSensored(group_info?.title)
                    Util.loadCircleImage(
                        this@DetailChatSocialGroupPreviewActivity,
                        Constants.IMG_URL + group_info?.image,
                        binding.photo,
                        "${group_info?.updated_at}"
                    )
                    // The count shows only when the server sends one; it is formatted by
                    // amountAdapterBig and followed by "Anggota".
                    if (group_info?.member_count != null) {
                        binding.counterParticipant.text =
                            "${Util.amountAdapterBig(group_info?.member_count.toString())} Anggota"
                    }
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {}
        })
    }

    /**
     * A first load (isLoadMore false) resets offset and isMax and shows the loading dialog, while
     * a load-more shows only the small progress bar. isLoading stays true until the response or
     * the failure arrives. Example with limit 20: two pages of 20 bring offset to 40; a following
     * page of 5 brings it to 45 and sets isMax, which stops the scroll trigger.
     */
    fun getDetailMessageSocial(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            offset = 0
            isMax = false
            showLoading()
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }
        // Retry repeats the same kind of load, so a failed load-more retries from the current
        // offset.
        val retry = View.OnClickListener {
            dialog!!.dismiss()
            getDetailMessageSocial(isLoadMore)
        }
        val close = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetDetailMessageSocial = service.DetailMessageSocial("bearer $token", id_chat, offset, limit)
        callbackGetDetailMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                isLoading = false
                checkDialogDismissable(dialog)
                binding.progressBarLoadMore.visibility = View.GONE
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200 && body.data != null) {
                        val messages = body.data!!.messages
                        // The list is cleared only after the reply arrives, so the old rows stay
                        // visible while a reload runs.
                        if (!isLoadMore) adapter.clear()
                        addHistory(messages)
                        offset += messages.size
                        if (messages.size < limit) isMax = true
                    } else {
                        showCustomSnackbar(this@DetailChatSocialGroupPreviewActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailChatSocialGroupPreviewActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                isLoading = false
                checkDialogDismissable(dialog)
                binding.progressBarLoadMore.visibility = View.GONE
                // A cancelled call, as from onDestroy, shows nothing; any other failure goes to
                // handleLoadFailure with the retry and close actions.
                if (!call.isCanceled) {
                    handleLoadFailure(t, retry, close)
                }
            }
        })
    }

    /**
     * The history comes newest first and is appended after the loaded rows. A row starts a new
     * day when the next (older) one falls on another day; the oldest row of the last page always
     * does.
     */
    fun addHistory(messages: ArrayList<MessageSocial>) {
        // Joins the new page to the rows already shown. The previous page's oldest row got no
        // header if that page was full; it gains one here when the new page's newest message falls
        // on another day. This step only ever sets the header and never clears it.
        if (adapter.adapterItemCount > 0 && messages.isNotEmpty()) {
            val lastPosition = adapter.adapterItemCount - 1
            val lastItem = adapter.getAdapterItem(lastPosition)
            if (!isSameDay(lastItem.message_date, messages[0].created_at)) {
                lastItem.isDate = true
                fastAdapter.notifyAdapterItemChanged(lastPosition)
            }
        }
        // Example with limit 20 and a page of three rows dated D2, D2, D1. Row 0 gets no header
        // because row 1 is on the same day. Row 1 gets one because row 2 is on another day. Row 2
        // gets one because 3 is under 20, so no older page follows.
        for (i in messages.indices) {
            val isDate = if (i + 1 < messages.size) {
                !isSameDay(messages[i].created_at, messages[i + 1].created_at)
            } else {
                messages.size < limit
            }
            adapter.add(createMessageItem(messages[i], isDate))
        }
    }

    /**
     * A live message goes to position 0, the bottom of the reversed list. It carries a date header
     * when the list is empty or when the current newest row falls on another day. offset grows by
     * one so that later page requests count this row, and the list then jumps to the bottom.
     */
    fun addNewMessage(message: MessageSocial) {
        val isDate = adapter.adapterItemCount == 0 ||
            !isSameDay(message.created_at, adapter.getAdapterItem(0).message_date)
        adapter.add(0, createMessageItem(message, isDate))
        offset += 1
        binding.revListDetailChat.scrollToPosition(0)
    }

    /**
     * Both timestamps are reformatted from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF7. They
     * count as the same day when those forms match, ignoring case.
     */
    fun isSameDay(date1: String?, date2: String?): Boolean {
        return Util.convertDate(date1, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
            .equals(Util.convertDate(date2, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7), true)
    }

    /**
     * Copies one server message into a row. isMe holds only when the message has a user id equal
     * to the login user's. Reply names and colors are copied only when the message quotes a
     * parent, and link metadata is computed only for message_type_id 1. The message url fills both
     * photo and url.
     */
    fun createMessageItem(datum: MessageSocial, isDate: Boolean): AdapterMessageChatSocial {
        val item = AdapterMessageChatSocial(this, this)
        item.id = datum.id
        item.isGroup = true
        item.isDate = isDate
        item.login_user_id = loginUser.id
        item.isMe = datum.user_id != null && loginUser.id == datum.user_id
        item.creator_user_id = datum.user_id
        item.receiver_name = datum.user?.name
        item.color_name = datum.user?.member_detail?.color
        item.username_social = datum.user?.username
        item.parent = datum.parent
        if (datum.parent != null) {
            item.receiver_name_reply = datum.parent?.user?.name
            item.color_name_reply = datum.parent?.user?.member_detail?.color
        }
        item.isRead = datum.read == 1
        item.message_date = datum.created_at
        item.message_status_id = datum.message_status_id
        item.type_message = datum.message_type_id
        item.message_text = datum.content
        if (datum.message_type_id == 1) {
            item.linkMeta = Util.checkUrlValidation(datum.content)
        }
        item.photo = datum.url
        item.url = datum.url
        item.fileSize = datum.size
        item.fileType = datum.file_type
        item.store = datum.store
        item.escrow_negotiation = datum.escrow_negotiation
        return item
    }

    /**
     * Adapter rows call back with a type string. cancel_more_option is ignored, a missing maps app
     * gets a snackbar, and any other string is read as a file reference.
     */
    override fun onMethodCallback(type: String) {
        when (type) {
            "cancel_more_option" -> {}
            "maps_activity_not_found" -> {
                showCustomSnackbar(this, binding.root, "Mohon pasang aplikasi map terlebih dahulu.", true, 10)
            }
            else -> {
                // "path:name:format" of an attached file to download.
                try {
                    // Example: "files/a1:report:pdf" gives url IMG_URL + "files/a1", name report
                    // and format pdf. A string with fewer than three parts throws at the index,
                    // and the empty catch leaves the screen unchanged.
                    val split = type.split(":")
                    url = Constants.IMG_URL + split[0]
                    file_name = split[1]
                    format_file = split[2]
                    parseToDownload()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?) {
        // Scrolls to the loaded row whose id matches the quoted message. A reply whose parent is
        // not among the loaded rows does nothing.
        if (type == "scroll_reply" && id != null) {
            for (message in adapter.adapterItems) {
                if (message.id == id) {
                    binding.revListDetailChat.scrollToPosition(adapter.getAdapterPosition(message))
                    break
                }
            }
        }
    }

    /**
     * Row taps that carry a slug, a username or a link in state open the matching screen; a null
     * state is ignored.
     */
    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        when (type) {
            "visit_product" -> if (state != null) {
                startActivity(Intent(this, DetailProductActivity::class.java).putExtra("slug", state))
            }
            "visit_store" -> if (state != null) {
                startActivity(Intent(this, DetailStoreNewActivity::class.java).putExtra("slug", state))
            }
            "visit_profile" -> if (state != null) {
                startActivity(Intent(this, DetailUserActivity::class.java).putExtra("username", state))
            }
            "visit_link" -> if (state != null) {
                var link = SensorChatSocialUtil.checkSensored(state, id)
                if (!link.startsWith("http://") && !link.startsWith("https://")) link = "https://$link"
                try {
                    // When forceExternalApps is true, an outside app opens the link through
                    // ACTION_VIEW; otherwise the in-app WebviewTimelineActivity does. A failed
                    // start, such as no app for the link, shows a snackbar.
                    if (SensorChatSocialUtil.forceExternalApps(link)) {
                        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(link)))
                    } else {
                        startActivity(Intent(this, WebviewTimelineActivity::class.java).putExtra("url", link))
                    }
                } catch (e: Exception) {
                    showCustomSnackbar(this, binding.root, "Gagal memuat pada browsermu", true, 10)
                }
            }
        }
    }

    /**
     * A file already on the device opens; otherwise it is downloaded first.
     */
    fun parseToDownload() {
        // If the file is missing on Android 13 and up, the download starts at once with no storage
        // permission request. Older versions first ask for write and read external storage and
        // pass a DetailChatSocialGroupPreviewDownloadFileAction built with this activity. Any
        // exception in these steps shows the download-failed snackbar.
        try {
            if (!FileDownloaders.isFileExists(this, folder_name, file_name!!, format_file!!)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    downloadFile()
                } else {
                    Util.getPermissionManifest(
                        this,
                        arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                        DetailChatSocialGroupPreviewDownloadFileAction(this),
                        getString(R.string.text_for_accessing_your_file)
                    )
                }
            } else {
                FileDownloaders.viewDoc(this, folder_name, file_name!!, format_file!!)
            }
        } catch (e: Exception) {
            showCustomSnackbar(this, binding.root, "Gagal mengunduh berkas", true, 10)
        }
    }

    /**
     * Uses the target that the last file callback stored in the fields.
     */
    fun downloadFile() {
        downloadFileFromUrl("$url", file_name!!, format_file!!)
    }

    /**
     * Pickers of the member chat. In the trial they are not offered: the attachment button leads
     * to the packages, so these stay unused until the user joins.
     */
    fun imagePicker() {
        showDialogUpgrade()
    }

    fun filePickerSaf() {
        showDialogUpgrade()
    }

    fun startNearbyActivity() {
        showDialogUpgrade()
    }

    /**
     * The parameters shadow the fields, so a retry downloads the same file even if another
     * callback has changed the fields in the meantime. The loading dialog covers the request, and
     * on success saveFile runs only when the write returned true.
     */
    fun downloadFileFromUrl(url: String, file_name: String, format_file: String) {
        showLoading()
        val retry = View.OnClickListener {
            dialog!!.dismiss()
            downloadFileFromUrl(url, file_name, format_file)
        }
        val close = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackDownloadFile = service.downloadsFileWithDynamicUrl(url)
        callbackDownloadFile!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful && response.body() != null) {
                    if (writeResponseBodyToDisk(response.body()!!, file_name, format_file)) {
                        FileDownloaders.saveFile(this@DetailChatSocialGroupPreviewActivity, folder_name, file_name, format_file)
                    }
                } else {
                    showCustomSnackbar(this@DetailChatSocialGroupPreviewActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A cancelled download shows nothing; any other failure offers retry or close
                // through handleLoadFailure.
                if (!call.isCanceled) handleLoadFailure(t, retry, close)
            }
        })
    }

    /**
     * Writes the file under the app's files folder; a name that leads outside it is refused.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, file_name: String, format_file: String): Boolean {
        return try {
            // The folder is ROOT_DIR/folder_name under the app's external files directory, created
            // when absent.
            val dir = File("${getExternalFilesDir(null)}${File.separator}${Constants.ROOT_DIR}${File.separator}$folder_name")
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir.path + File.separator + file_name + "." + format_file)
            // Canonical paths resolve any ".." in the name. A name such as ../../x resolves
            // outside dir and is refused with an IOException, which the catch turns into a
            // snackbar and a false result.
            if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                throw IOException("Invalid file name: $file_name.$format_file")
            }
            // Both streams are closed by use, even when the copy throws.
            body.byteStream().use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            true
        } catch (e: IOException) {
            showCustomSnackbar(this, binding.root, "${e.message}", true, 10)
            false
        }
    }
}
