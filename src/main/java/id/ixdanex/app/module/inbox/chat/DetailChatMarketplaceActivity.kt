package id.ixdanex.app.module.inbox.chat

import android.os.Handler
import android.os.Parcelable
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.adapter.AdapterMessageTemplate
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStore
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProductSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.model.schema.TemplateListMessageSchema
import id.ixdanex.app.model.schema.message.DetailHistoryMessageMarketplaceSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Log
import io.realm.Realm
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject
import retrofit2.Call

class DetailChatMarketplaceActivity : BaseActivity() {

    private var idTransactionInvoice: String? = null
    private var codeTransactionInvoice: String? = null
    private var mSocket: Socket? = null
    lateinit var adapter: ItemAdapter<AdapterMessageChat>
    lateinit var fastAdapter: FastAdapter<AdapterMessageChat>

    private var isConnected = true
    private var mTyping = false
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper.
     */
    private var mTypingHandler = Handler()
    /**
     * Typing timeout in milliseconds (3000 = 3 seconds).
     */
    private var TYPING_TIMER_LENGTH = 3000
    lateinit var adapterMessageTemplate: ItemAdapter<AdapterMessageTemplate>
    lateinit var fastAdapterMessageTemplate: FastAdapter<AdapterMessageTemplate>
    lateinit var realm: Realm
    lateinit var loginUser: User
    lateinit var token: String
    lateinit var service: APIHelper
    private var selectedTransaction: ResponseTransaction? = null

    private var callbackAddCart: Call<GeneralSchema>? = null
    private var callbackDeleteMessageMarketplace: Call<GeneralSchema>? = null
    private var callbackGetDetailMessageMarketplace: Call<DetailHistoryMessageMarketplaceSchema>? = null
    private var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    private var callbackGetDetailUser: Call<ResponseGetProfileUserSchema>? = null
    private var callbackGetInvoiceTransaction: Call<GeneralSchema>? = null
    private var callbackGetListTemplateMarketplace: Call<TemplateListMessageSchema>? = null
    private var callbackGetProductCartSlug: Call<ResponseGetProductSchema>? = null
    private var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null
    private var callbackReadAllMessageMarketplace: Call<GeneralSchema>? = null

    private var tempHistoryId = -1L
    /**
     * -1 marks the chat id as not yet known.
     */
    private var idChat = -1
    /**
     * Paging starts at offset 0, with pages of 20 messages.
     */
    private var offset = 0
    private var limit = 20
    private var isLoading = false
    private var recyclerViewState: Parcelable? = null
    private var slugStore = ""

    private var statusOnline: Int = 0
    private var lastOnline = "-"
    private var otherStatus = ""
    private var titleChat = ""
    private var responseStore: ResponseStore? = null
    lateinit var binding: ActivityDetailChatMarketplaceBinding
    /**
     * -1 means no message option is selected.
     */
    private var indexMessageOption = -1
    private var isReply = false
    private var idParentReply = -1L
    private var file_size_photo: String? = null
    private var file_name_photo: String? = null
    private var file_type_photo: String? = null
    private var base64_photo: String? = null
    private var base64_file: String? = null
    private var isOpenAttachment: Boolean = false
    private var isChangeToolbar: Boolean = false
    private var isStore: Boolean = false
    private var isNego: Boolean = false
    private var isMax: Boolean = false
    private var selectedProduct: ResponseProduct? = null
    private var storeUser: Store? = null
    private var fileDownloader: FileDownloader? = null
    private var isFirstConfig = true

    // Joins the chat room and announces presence once the socket connects
    private val onConnect = Emitter.Listener {
        // Socket.IO listeners can run off the main thread, so the emits and logging are posted to
        // the UI thread.
        runOnUiThread {
            // Requires mSocket to be assigned before this listener can fire, or the !! throws.
            // idChat must hold the real room id by then; otherwise the join and online events
            // carry -1.
            mSocket!!.emit("join", idChat)
            // "join" sends the bare id, while "online" wraps the same id in an object under
            // "room".
            val data = JSONObject()
            data.put("room", idChat)
            mSocket!!.emit("online", data)
            Log.d("OKsocketIo", "OnConnect")
        }
    }

    /**
     * Only logs. isConnected and the typing state are left unchanged on disconnect.
     */
    private val onDisconnect = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onDisconnect")
        }
    }

    /**
     * Only logs. No retry or user-facing error is triggered here.
     */
    private val onConnectError = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onConnectError")
        }
    }

}
