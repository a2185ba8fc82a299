/*
 * Runs a one-to-one chat screen over a REST history and a live socket. initConfig reads the chat
 * id and the logged-in user, opens Realm and, only when both exist, builds the adapter, connects
 * the socket, prepares the list and binds the listeners, in that order. getDetailMessageSocial
 * appends older pages through addHistory, while each "receive_message" event is put at position 0
 * by addNewMessage; offset counts both, so the next page starts after every row already shown.
 * Every outgoing message is built by createSendMessage and sent by emitMessage, which also clears
 * the reply and attachment state. onDestroy detaches the socket listeners, cancels pending calls
 * and closes Realm.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.webkit.MimeTypeMap
import id.ixdanex.app.model.BitmapTempBase64
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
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
import id.ixdanex.app.databinding.ActivityDetailChatSocialBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.config.DeeplinkParsing
import com.bumptech.glide.Glide
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.MessageHistoryIdSchema
import id.ixdanex.app.model.schema.message.MessageIdSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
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
 * One-to-one chat (the older screen beside DetailChatSocialRevActivity), opened with the chat's
 * message id in "id_chat". Messages load from the server page by page and new ones arrive over
 * Socket.IO; the user sends text, photos, files and a location through the same socket
 * ("send_message"), copies, replies to and deletes messages, and opens the other user's profile
 * from the header, which also shows their subscription badge. Attached files are downloaded and
 * opened, and app links in messages go through the deep-link parser.
 */
class DetailChatSocialActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var binding: ActivityDetailChatSocialBinding
    lateinit var service: APIHelper
    lateinit var loginUser: User
    lateinit var adapter: ItemAdapter<AdapterMessageChatSocial>
    lateinit var fastAdapter: FastAdapter<AdapterMessageChatSocial>
    var gson: Gson = GsonBuilder().create()
    /**
     * Bearer token from the application instance, sent as "bearer $token" on each REST call and as
     * the auth query of the socket.
     */
    var token: String? = null

    /**
     * Stays -1 when the extra is missing, and initConfig then stops before any network work. The
     * same id serves as socket room, REST message id and the message_id of each sent message.
     */
    var id_chat: Long = -1
    lateinit var realm: Realm
    /**
     * Mirrors the attachment panel's visibility; openHideAttachment flips it, and emitMessage
     * closes the panel only while it is true.
     */
    var isOpenAttachment = false
    /**
     * Set after a send, a received message, a successful read-all or a delete; onBackPressed then
     * returns RESULT_OK with this flag instead of a plain back.
     */
    var isDataUpdated = false
    /**
     * Base64 payload of the last picked photo or file, put into "src" by sendImageFileMessage. It
     * keeps its value after sending until the next pick overwrites it.
     */
    var base64_photo: String? = null
    /**
     * Set by showReply and cleared by cancelReply; createSendMessage adds parent_id only while it
     * is true.
     */
    var isReply = false
    var message_reply_id: Long? = null
    /**
     * Adapter position of the long-pressed message, or -1 when none is chosen; the copy, reply and
     * delete buttons do nothing for -1, and cancelMoreOption resets it.
     */
    var position_adapter: Int = -1
    /**
     * Filled by loadReceiver. While username is null the header click does nothing, and its first
     * assignment is what lets loadReceiver fetch the subscription badge only once.
     */
    var username: String? = null
    var id_user: Long? = null
    var chat_info: HistoryMessageSocial? = null

    /**
     * Paging state: offset is the number of rows already in the list, isLoading blocks a second
     * request while one runs, and isMax stops paging after a short page. With a limit of 20, a
     * page of 20 keeps paging open and a page of 7 sets isMax.
     */
    var limit = Constants.LIMIT_ITEM
    var offset = 0
    var isLoading = false
    var isMax = false

    /**
     * Target of the next download, set by onMethodCallback from a "path:name:format" string and
     * read later by parseToDownload and downloadFile, possibly after a permission prompt.
     */
    var url: String? = null
    var file_name: String? = null
    var format_file: String? = null
    var folder_name = Constants.LOCATION_FILE

    /**
     * True between a connect event and the next disconnect or connect error.
     */
    var isWebsocketConnected = false
    private var mSocket: Socket? = null

    /**
     * Pending Retrofit calls are kept so onDestroy can cancel them; the load callbacks check
     * isCanceled before offering a retry.
     */
    var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    var callbackDownloadFile: Call<ResponseBody>? = null

    /**
     * Socket.IO calls its listeners off the UI thread, so the flag, the emits and any view work
     * are posted to the UI thread.
     */
    private val onConnect = Emitter.Listener {
        runOnUiThread {
            isWebsocketConnected = true
            // Joins the group's room so its new messages arrive here.
            mSocket?.emit("join", id_chat)
            // The "online" event carries the room inside a JSON object, while "join" sends the
            // bare id; onOnline listens on the same event name.
            val json = JSONObject()
            json.put("room", id_chat)
            mSocket?.emit("online", json)
        }
    }

    /**
     * Runs on the socket thread and only clears the flag, so it touches no view.
     */
    private val onDisconnect = Emitter.Listener {
        isWebsocketConnected = false
    }

    private val onConnectError = Emitter.Listener {
        isWebsocketConnected = false
    }

    /**
     * The other side's presence: shown as "Online" while it is in the room.
     */
    private val onOnline = Emitter.Listener {
        runOnUiThread {
            binding.toolbar.statusChat.text = "Online"
        }
    }
    /**
     * Registered for "send_error" in connectSocket and removed in onDestroy like the other
     * listeners.
     */
    private val onSendError = DetailChatSocialSendErrorListener()

    /**
     * A new message of the room, in the form the history holds. A payload that does not parse is
     * dropped.
     */
    private val onReceive = Emitter.Listener { args ->
        try {
            // args[0] is turned back into text and parsed with Gson on the socket thread; only the
            // adapter insert is posted to the UI thread.
            val message = gson.fromJson(args[0].toString(), MessageSocial::class.java)
            runOnUiThread {
                addNewMessage(message)
            }
        } catch (e: Exception) {
            Log.e("OKsocketIo", "onReceive: " + e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initConfig, because its failure path shows a snackbar on
        // binding.root.
        binding = ActivityDetailChatSocialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // The socket is disconnected first, then each listener registered in connectSocket is
        // removed so no late event reaches a destroyed activity. The isInitialized check covers a
        // destroy before initConfig assigned realm.
        mSocket?.disconnect()
        mSocket?.off(Socket.EVENT_CONNECT, onConnect)
        mSocket?.off(Socket.EVENT_DISCONNECT, onDisconnect)
        mSocket?.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
        mSocket?.off("receive_message", onReceive)
        mSocket?.off("online", onOnline)
        mSocket?.off("send_error", onSendError)
        callbackGetUserSubscription?.cancel()
        callbackGetDetailMessageSocial?.cancel()
        callbackDownloadFile?.cancel()
        callbackReadAllMessageSocial?.cancel()
        callbackDeleteMessageSocial?.cancel()
        if (::realm.isInitialized && !realm.isClosed) realm.close()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The chat list reloads when something was sent or read here.
        if (!isDataUpdated) {
            super.onBackPressed()
        } else {
            // The caller receives isDataUpdated=true with RESULT_OK, so it can reload its chat
            // list.
            val intent = Intent()
            intent.putExtra("isDataUpdated", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initConfig() {
        id_chat = intent.getLongExtra("id_chat", -1L)
        realm = Realm.getDefaultInstance()
        // getAPIHelper is asserted non-null, so a null helper throws here before the screen is set
        // up.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        val user = IxdanexApplication.getInstance(this).loginUser

        // With no chat id or no logged-in user, the screen shows an error and finishes a second
        // later. loginUser, adapter and the socket stay unset, so nothing below this return may
        // run in that case.
        if (id_chat == -1L || user == null) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            binding.root.postDelayed({ finish() }, 1000)
            return
        }
        loginUser = user
        // The adapter must exist before connectSocket, since a received message is added to it,
        // and before initUI binds it to the list.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        connectSocket()
        initUI()
        setListener()
    }

    fun connectSocket() {
        // One OkHttp client serves both the polling and the websocket transport; the token goes
        // along as the auth query parameter.
        val client = OkHttpClient.Builder().build()
        val opts = IO.Options()
        opts.callFactory = client
        opts.webSocketFactory = client
        opts.query = "auth=$token"
        // All listeners are attached before connect(), so the first connect event already finds
        // onConnect.
        mSocket = IO.socket(URI.create(Constants.CHAT_SOCIAL_SERVER_URL), opts)
        mSocket?.on(Socket.EVENT_CONNECT, onConnect)
        mSocket?.on(Socket.EVENT_DISCONNECT, onDisconnect)
        mSocket?.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
        mSocket?.on("receive_message", onReceive)
        mSocket?.on("online", onOnline)
        mSocket?.on("send_error", onSendError)
        mSocket?.connect()
    }

    override fun initUI() {
        Util.setStatusBarColorChat(this)
        // Attachment, reply, store, product and demand panels, the message menu and the load-more
        // spinner all start hidden; later actions show them as needed.
        binding.layoutAttachment.visibility = View.GONE
        binding.layoutReply.visibility = View.GONE
        binding.layoutAttachStore.visibility = View.GONE
        binding.layoutAttachProduct.visibility = View.GONE
        binding.layoutAttachDemand.visibility = View.GONE
        binding.toolbar.menuOptionMessage.visibility = View.GONE
        binding.buttonGoBottom.visibility = View.GONE
        binding.toolbar.btnMore.visibility = View.GONE
        binding.progressBarLoadMore.visibility = View.GONE

        val layoutManager = LinearLayoutManager(this)
        // The newest message is item 0 and sits at the bottom.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.revListDetailChat.layoutManager = layoutManager
        // With no item animator, inserts at 0 and status changes on deleted rows redraw at once.
        binding.revListDetailChat.itemAnimator = null
        binding.revListDetailChat.adapter = fastAdapter

        // The first page (offset 0, full-screen loading) and the read-all request start together
        // once the list is bound.
        getDetailMessageSocial()
        readAllMessageSocial()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        // Older pages load when the list is scrolled to its top.
        binding.revListDetailChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is false at the top edge, which with reverseLayout holds
                // the oldest loaded row; isLoading and isMax keep repeated scroll events from
                // starting extra requests.
                if (!isLoading && !isMax && !recyclerView.canScrollVertically(-1)) {
                    getDetailMessageSocial(true)
                }
            }
        })

        binding.btnSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Blank input sends nothing; sendTextMessage trims the text before it is sent.
                if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
                    sendTextMessage()
                }
            }
        })
        binding.btnAttachment.setOnClickListener { openHideAttachment() }
        // The numbers are the cases of permission(): 1 photo, 2 file, 3 location.
        binding.btnImage.setOnClickListener { permission(1) }
        binding.btnFile.setOnClickListener { permission(2) }
        binding.btnLocation.setOnClickListener { permission(3) }
        binding.toolbar.layoutInfoUser.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Does nothing until loadReceiver has set username from the chat info.
                if (username != null) {
                    val intent = Intent(this@DetailChatSocialActivity, DetailUserActivity::class.java)
                    intent.putExtra("id_user", id_user)
                    intent.putExtra("username", username)
                    startActivity(intent)
                }
            }
        })
        binding.buttonCloseReply.setOnClickListener { cancelReply() }
        binding.toolbar.buttonCloseMenuoption.setOnClickListener { cancelMoreOption() }
        binding.toolbar.buttonCopyMessage.setOnClickListener {
            // Copies the selected row's text; the selection is cleared afterwards even when
            // nothing was selected.
            if (position_adapter != -1) {
                Util.copyToClipboard(this, "${adapter.getAdapterItem(position_adapter).message_text}")
                showCustomSnackbar(this, binding.root, "Pesan disalin", false, 10)
            }
            cancelMoreOption()
        }
        binding.toolbar.buttonReplyMessage.setOnClickListener {
            // showReply itself calls cancelMoreOption, which also resets position_adapter.
            if (position_adapter != -1) showReply(position_adapter)
            binding.toolbar.menuOptionMessage.visibility = View.GONE
        }
        binding.toolbar.buttonDeleteMessage.setOnClickListener {
            if (position_adapter != -1) {
                // Only rows with a server id can be deleted; the menu hides at once while the
                // request runs.
                val item = adapter.getAdapterItem(position_adapter)
                if (item.id != null) deleteMessageSocial(item.id!!, position_adapter)
            }
            binding.toolbar.menuOptionMessage.visibility = View.GONE
        }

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

    fun openHideAttachment() {
        // Each tap toggles the panel; emitMessage closes it after a send through the same method.
        isOpenAttachment = !isOpenAttachment
        binding.layoutAttachment.visibility = if (isOpenAttachment) View.VISIBLE else View.GONE
    }

    /**
     * Each type asks for its permissions through Util.getPermissionManifest with an action object
     * that goes on to the matching picker or screen.
     */
    fun permission(type: Int) {
        val permissions = ArrayList<String>()
        when (type) {
            1 -> {
                permissions.add(Manifest.permission.CAMERA)
                // From Android 13 the image permission replaces the old read and write storage
                // pair.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                Util.getPermissionManifest(this, permissions, DetailChatSocialImagePickerAction(this),
                    getString(R.string.text_for_accessing_your_camera))
            }
            2 -> {
                // From Android 13 the file picker opens directly, with no storage permission
                // asked; the system document picker grants access to the chosen file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    filePickerSaf()
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    Util.getPermissionManifest(this, permissions, DetailChatSocialFilePickerSafAction(this),
                        getString(R.string.text_for_accessing_your_file))
                }
            }
            3 -> {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                Util.getPermissionManifest(this, permissions, DetailChatSocialStartNearbyAction(this),
                    getString(R.string.text_for_accessing_your_location))
            }
        }
    }

    /**
     * The common part of every message sent to the room; a reply carries its parent.
     */
    fun createSendMessage(messageType: Int): JSONObject {
        // room and message_id both carry id_chat.
        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", messageType)
        // parent_id is read here, before emitMessage clears the reply state.
        if (isReply) json.put("parent_id", message_reply_id)
        return json
    }

    fun emitMessage(json: JSONObject) {
        // Only emits; the list is not changed here, so a sent message shows in the list only when
        // a "receive_message" event brings it.
        mSocket?.emit("send_message", json)
        isDataUpdated = true
        if (isOpenAttachment) openHideAttachment()
        // Reply and attachment state are cleared after the JSON was built, since createSendMessage
        // needed them.
        if (isReply) cancelReply()
        Util.hideKeyboard(this)
    }

    fun sendTextMessage() {
        val json = createSendMessage(1)
        json.put("content", binding.inputMessage.text.toString().trim())
        emitMessage(json)
        // The field is cleared after emitting, as the JSON already holds the trimmed text.
        binding.inputMessage.setText("")
    }

    /**
     * messageType is 2 for a photo and 3 for a file, as passed from onActivityResult; photos send
     * a null size. The payload itself comes from base64_photo.
     */
    fun sendImageFileMessage(messageType: Int, fileName: String, fileType: String, fileSize: String?) {
        val json = createSendMessage(messageType)
        json.put("file_type", fileType)
        json.put("size", fileSize)
        json.put("content", fileName)
        json.put("src", base64_photo)
        emitMessage(json)
    }

    /**
     * Type 4 with content "lat:lng", as built in onActivityResult.
     */
    fun sendLocationMessage(content: String) {
        val json = createSendMessage(4)
        json.put("content", content)
        emitMessage(json)
    }

    fun showReply(position: Int) {
        val item = adapter.getAdapterItem(position)
        isReply = true
        message_reply_id = item.id
        binding.layoutReply.visibility = View.VISIBLE
        // Own messages are labelled "Kamu"; others use receiver_name, which createMessageItem
        // fills with the name of the row's sender.
        binding.nameReply.text = if (item.isMe) "Kamu" else item.receiver_name
        binding.descriptionReply.text = item.message_text
        // Type 2 rows get a thumbnail loaded from the row's photo path; other types hide the
        // image.
        binding.imageReply.visibility = if (item.type_message == 2) View.VISIBLE else View.GONE
        if (item.type_message == 2) {
            Util.loadImage(this, Constants.IMG_URL + item.photo, binding.imageReply, 1, "")
        }
        cancelMoreOption()
    }

    fun cancelReply() {
        isReply = false
        message_reply_id = null
        binding.layoutReply.visibility = View.GONE
    }

    fun cancelMoreOption() {
        binding.toolbar.menuOptionMessage.visibility = View.GONE
        // Each row's long-press highlight is cleared; a row that throws is skipped so the
        // remaining rows still reset.
        for (item in adapter.adapterItems) {
            try {
                item.setLongClickGeneral(false)
            } catch (e: Exception) {
            }
        }
        position_adapter = -1
    }

    fun readAllMessageSocial() {
        val schema = MessageIdSchema()
        schema.message_id = id_chat
        // Marks the chat read on the server; only a successful response sets isDataUpdated, and
        // failures are ignored.
        callbackReadAllMessageSocial = service.readAllMessageSocial("bearer $token", schema)
        callbackReadAllMessageSocial?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) isDataUpdated = true
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
        })
    }

    fun deleteMessageSocial(id_message: Long, position: Int) {
        showLoading()
        val schema = MessageHistoryIdSchema()
        schema.message_history_id = id_message
        callbackDeleteMessageSocial = service.deleteMessageSocial("bearer $token", schema)
        callbackDeleteMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                // Success needs both a 2xx response and statusCode 200 in the body; a 2xx with
                // another status shows the body's message instead.
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    // The row stays, marked as deleted, as the other chats show it.
                    val item = adapter.adapterItems.firstOrNull { it.id == id_message }
                    if (item != null) {
                        item.message_status_id = 3
                        fastAdapter.notifyAdapterItemChanged(adapter.getAdapterPosition(item))
                    }
                    isDataUpdated = true
                } else if (response.isSuccessful) {
                    showCustomSnackbar(this@DetailChatSocialActivity, binding.root, "${response.body()?.message}", true, 10)
                } else {
                    showCustomSnackbar(this@DetailChatSocialActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
                cancelMoreOption()
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailChatSocialActivity, binding.root,
                    "${Util.parseFailure(this@DetailChatSocialActivity, t)}", true, 10)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or location screen changes nothing.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            Constants.IMAGE_PICKER -> {
                // The picker hands the photo back through Realm.
                val results = realm.where(BitmapTempBase64::class.java).findAll()
                if (results.size != 0) {
                    // Only the first stored row is read; the photo is named after the current
                    // minute, so two photos sent in the same minute share a name.
                    base64_photo = results[0]!!.base64
                    val fileName = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                    sendImageFileMessage(2, fileName, "jpg", null)
                }
            }
            Constants.FILE_PICKER_SAF -> {
                val uri = data?.data
                if (uri == null) {
                    showCustomSnackbar(this, binding.root, "Gagal mendapatkan akses berkas", true, 10)
                    return
                }
                // The extension comes from the content type, e.g. application/pdf gives pdf.
                val type = MimeTypeMap.getSingleton().getExtensionFromMimeType("${contentResolver.getType(uri)}")
                val name = getFileNameFromDefaultFileChooser(uri)
                // The whole file is read into memory before the size check; openInputStream
                // returning null leads to the failure snackbar below.
                val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
                if (bytes == null) {
                    showCustomSnackbar(this, binding.root, getString(R.string.text_failed_to_load_file), true, 10)
                } else if (bytes.size / 1000 > 10000) {
                    // Files up to 10 MB are sent.
                    showCustomSnackbar(this, binding.root, "Maksimum ukuran berkas 10MB", true, 10)
                } else {
                    base64_photo = Base64.encodeToString(bytes, Base64.DEFAULT)
                    // The extension is cut from the display name, e.g. "report.final.pdf" becomes
                    // "report.final"; a name without a dot stays whole.
                    val fileName = "$name".substringBeforeLast(".")
                    sendImageFileMessage(3, fileName, "$type", Util.getSize(bytes.size / 1000))
                }
            }
            Constants.FINE_LOCATION_REQUEST_CODE -> {
                // Only a result marked with isFinish carries a chosen location.
                if (data != null && data.getBooleanExtra("isFinish", false)) {
                    val lat = data.getDoubleExtra("lat", 0.0)
                    val lng = data.getDoubleExtra("lng", 0.0)
                    // A latitude of exactly 0.0 is also the default of a missing extra, so it is
                    // treated as no location.
                    if (lat == 0.0) {
                        showCustomSnackbar(this, binding.root, "Gagal mendapatkan lokasi. Mohon pilih kembali", true, 10)
                    } else {
                        sendLocationMessage("$lat:$lng")
                    }
                }
            }
        }
    }

    /**
     * For content URIs the display name is read from the provider; otherwise, or when that yields
     * nothing, the last path segment is used, and a URI without a path gives null.
     */
    fun getFileNameFromDefaultFileChooser(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (cursor.moveToFirst() && index >= 0) result = cursor.getString(index)
            }
        }
        if (result == null) {
            result = uri.path?.substringAfterLast('/')
        }
        return result
    }

    /**
     * Puts the other user's subscription badge after their name.
     */
    fun getUserSubscription() {
        // Uses the username set by loadReceiver, which calls this only on its first run.
        callbackGetUserSubscription = service.getProfileUserSubscription("bearer $token", "$username")
        callbackGetUserSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful && response.body()?.statusCode == 200) {
                    val image_badge = response.body()?.data?.plan_tier?.image_badge
                    if (!Util.isTextEmpty(image_badge)) {
                        try {
                            // The storage server address is joined with the badge path; any
                            // exception while starting the Glide load is swallowed so the header
                            // still shows.
                            Glide.with(this@DetailChatSocialActivity).asBitmap()
                                .load(Constants.getStorageServer(true) + image_badge)
                                .into(ToolbarNameDrawableTarget(this@DetailChatSocialActivity))
                        } catch (_: Exception) {
                        }
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {}
        })
    }

    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        // Any failure while parsing or running the link is ignored; isFinish defaults to true
        // unless a caller passes false.
        try {
            DeeplinkParsing(action).executeActionDeeplink(this, 0, isFinish)
        } catch (_: Exception) {
        }
    }

    /**
     * A first load resets offset and isMax and shows the full-screen loader; a load-more keeps
     * them and shows the small spinner instead.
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
        // Retry repeats the same mode, so a failed load-more retries the next page and not the
        // first.
        val retry = View.OnClickListener {
            dialog!!.dismiss()
            getDetailMessageSocial(isLoadMore)
        }
        val close = View.OnClickListener {
            dialog!!.dismiss()
        }

        // offset is read when the call is built, so it names the first row not yet loaded.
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
                    // The body is asserted non-null for any 2xx response.
                    val body = response.body()!!
                    if (body.statusCode == 200 && body.data != null) {
                        chat_info = body.data
                        // The header is refreshed only on a first load, not on older pages.
                        if (!isLoadMore) loadReceiver()
                        val messages = body.data!!.messages
                        // The old rows are cleared only once the new page has arrived, so the list
                        // is not blank while loading.
                        if (!isLoadMore) adapter.clear()
                        addHistory(messages)
                        // e.g. offset 20 and a page of 20 gives offset 40 with paging still open;
                        // a page of 5 gives 25 and sets isMax.
                        offset += messages.size
                        if (messages.size < limit) isMax = true
                    } else {
                        showCustomSnackbar(this@DetailChatSocialActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailChatSocialActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                isLoading = false
                checkDialogDismissable(dialog)
                binding.progressBarLoadMore.visibility = View.GONE
                // A call cancelled in onDestroy reaches onFailure too, but gets no retry dialog.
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
    /**
     * The header shows the other user of the chat.
     */
    fun loadReceiver() {
        // Without receiver data the header keeps its current content.
        val receiver = chat_info?.receiver?.user ?: return
        id_user = receiver.id
        // True only before the first successful load, which lets the badge request run once.
        val firstLoad = username == null
        username = receiver.username
        binding.toolbar.name.text = receiver.name
        Util.loadCircleImage(this, Constants.IMG_URL + receiver.photo?.url, binding.toolbar.photo, "${receiver.photo?.updated_at}")
        if (!Util.isTextEmpty(receiver.stats?.last_active)) {
            binding.toolbar.statusChat.text = Util.getRelativeTime("${receiver.stats?.last_active}")
        }
        if (firstLoad) getUserSubscription()
    }

    /**
     * Each row is compared with the next, older one. With a limit of 20 and a page A, B, C where A
     * and B share a day and C is the day before: A gets no header, B gets one, and C gets one
     * because the page is short. A full page's last row gets none.
     */
    fun addHistory(messages: ArrayList<MessageSocial>) {
        for (i in messages.indices) {
            val isDate = if (i + 1 < messages.size) {
                !isSameDay(messages[i].created_at, messages[i + 1].created_at)
            } else {
                messages.size < limit
            }
            adapter.add(createMessageItem(messages[i], isDate))
        }
    }

    fun addNewMessage(message: MessageSocial) {
        // The new row is compared with item 0, the newest loaded row; an empty list always starts
        // a day.
        val isDate = adapter.adapterItemCount == 0 ||
            !isSameDay(message.created_at, adapter.getAdapterItem(0).message_date)
        adapter.add(0, createMessageItem(message, isDate))
        // Counting the live row keeps the next page request from returning it again.
        offset += 1
        isDataUpdated = true
        // A message from the other user marks the chat read at once; the user's own message does
        // not.
        if (message.user_id != loginUser.id) readAllMessageSocial()
        binding.revListDetailChat.scrollToPosition(0)
    }

    /**
     * Both timestamps are reformatted to a day format and compared ignoring case, so two times on
     * the same day are equal.
     */
    fun isSameDay(date1: String?, date2: String?): Boolean {
        return Util.convertDate(date1, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
            .equals(Util.convertDate(date2, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7), true)
    }

    /**
     * Maps a server message to a list row: isMe holds only when the message has a user id equal to
     * the login user's, and only text messages (type 1) get link metadata.
     */
    fun createMessageItem(datum: MessageSocial, isDate: Boolean): AdapterMessageChatSocial {
        val item = AdapterMessageChatSocial(this, this)
        item.id = datum.id
        item.isGroup = false
        item.activity = this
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
        // photo and url both take the message's url, read by the image and file views
        // respectively.
        item.photo = datum.url
        item.url = datum.url
        item.fileSize = datum.size
        item.fileType = datum.file_type
        item.store = datum.store
        item.escrow_negotiation = datum.escrow_negotiation
        return item
    }

    override fun onMethodCallback(type: String) {
        // Other strings are taken as a file reference to download.
        when (type) {
            "cancel_more_option" -> cancelMoreOption()
            "maps_activity_not_found" -> {
                showCustomSnackbar(this, binding.root, "Mohon pasang aplikasi map terlebih dahulu.", true, 10)
            }
            else -> {
                // "path:name:format" of an attached file to download.
                try {
                    // For "docs/report:report:pdf", url becomes IMG_URL + "docs/report", the name
                    // "report" and the format "pdf"; a string with fewer parts throws and is
                    // ignored.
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
        // Scrolls to the replied-to message only if it is already loaded; an older one that is not
        // yet paged in is not found.
        if (type == "scroll_reply" && id != null) {
            for (message in adapter.adapterItems) {
                if (message.id == id) {
                    binding.revListDetailChat.scrollToPosition(adapter.getAdapterPosition(message))
                    break
                }
            }
        }
    }

    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        when (type) {
            "selected_item" -> if (id != null) {
                // state holds "<message type>:<is mine>"; only one's own messages are deleted.
                val isMe = state?.split(":")?.getOrNull(1).equals("true", true)
                for (item in adapter.adapterItems) {
                    if (item.id == id) {
                        position_adapter = adapter.getAdapterPosition(item)
                        binding.toolbar.menuOptionMessage.visibility = View.VISIBLE
                        binding.toolbar.buttonDeleteMessage.visibility = if (isMe) View.VISIBLE else View.GONE
                        binding.toolbar.buttonForwardMessage.visibility = View.GONE
                        break
                    }
                }
            }
            "swipe_reply" -> if (id != null) {
                for (item in adapter.adapterItems) {
                    if (item.id == id) {
                        showReply(adapter.getAdapterPosition(item))
                        break
                    }
                }
            }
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
                    // forceExternalApps decides between the system browser and the in-app web
                    // view; a failed start shows a snackbar.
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
        try {
            // A missing file_name or format_file throws on the assertion and lands in the catch
            // below.
            if (!FileDownloaders.isFileExists(this, folder_name, file_name!!, format_file!!)) {
                // From Android 13 the download starts without asking for the storage pair.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    downloadFile()
                } else {
                    Util.getPermissionManifest(
                        this,
                        arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                        DetailChatSocialDownloadFileAction(this),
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

    fun downloadFile() {
        // Uses the url, name and format last set by onMethodCallback.
        downloadFileFromUrl("$url", file_name!!, format_file!!)
    }

    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * The MIME list limits the choices to images, Office documents, audio, text and PDF.
     */
    fun filePickerSaf() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
            "image/*",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "audio/*",
            "text/*",
            "application/pdf"
        ))
        intent.type = "file/*"
        startActivityForResult(intent, Constants.FILE_PICKER_SAF)
    }

    fun startNearbyActivity() {
        // The location screen opens only when Util.statusCheckGPS reports true.
        if (Util.statusCheckGPS(this)) {
            startActivityForResult(Intent(this, PickLocationActivity::class.java), Constants.FINE_LOCATION_REQUEST_CODE)
        }
    }

    /**
     * Shows the loader, then downloads from the full URL built in onMethodCallback; retry repeats
     * the same download.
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
                    // FileDownloaders.saveFile runs only after the bytes were written; a failed
                    // write has already shown its own snackbar.
                    if (writeResponseBodyToDisk(response.body()!!, file_name, format_file)) {
                        FileDownloaders.saveFile(this@DetailChatSocialActivity, folder_name, file_name, format_file)
                    }
                } else {
                    showCustomSnackbar(this@DetailChatSocialActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A call cancelled in onDestroy gets no retry dialog.
                if (!call.isCanceled) handleLoadFailure(t, retry, close)
            }
        })
    }

    /**
     * Writes the file under the app's files folder; a name that leads outside it is refused.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, file_name: String, format_file: String): Boolean {
        return try {
            // The folder lies under the app's external files directory, ROOT_DIR, then
            // folder_name, and is created when missing.
            val dir = File("${getExternalFilesDir(null)}${File.separator}${Constants.ROOT_DIR}${File.separator}$folder_name")
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir.path + File.separator + file_name + "." + format_file)
            // A name like "../x" resolves outside the folder, fails this check, and ends in the
            // snackbar with false returned.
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
