package id.ixdanex.app.module.inbox.chat

import android.os.Parcelable
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.adapter.AdapterMessageTemplate
import id.ixdanex.app.api.APIHelper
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
import io.socket.emitter.Emitter
import org.json.JSONObject
import retrofit2.Call

class DetailChatMarketplaceActivity : BaseActivity() {

    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: String

    var codeTransactionInvoice: String? = null
    var idTransactionInvoice: String? = null

    var base64_file: String? = null
    var file_name_photo: String? = null
    var file_type_photo: String? = null
    var file_size_photo: String? = null

    var base64_photo: String? = null

    var isOpenAttachment: Boolean = false
    var isMax = false
    var isLoading = false

    var responseStore: ResponseStore? = null
    lateinit var loginUser: User

    lateinit var adapter: ItemAdapter<AdapterMessageChat>
    lateinit var fastAdapter: FastAdapter<AdapterMessageChat>
    var selectedTransaction: ResponseTransaction? = null
    var selectedProduct: ResponseProduct? = null
    var offset = 0
    var idChat = -1
    var limit = 20
    var recyclerViewState: Parcelable? = null

    var isNego = false

    var fileDownloader: FileDownloader? = null

    var slugStore = ""
    var isStore = false

    var storeUser: Store? = null

    var lastOnline: String = "-"

    lateinit var adapterMessageTemplate: ItemAdapter<AdapterMessageTemplate>
    lateinit var fastAdapterMessageTemplate: FastAdapter<AdapterMessageTemplate>

    //API calls
    var callbackDeleteMessageMarketplace: Call<GeneralSchema>? = null
    var callbackReadAllMessageMarketplace: Call<GeneralSchema>? = null
    var callbackGetInvoiceTransaction: Call<GeneralSchema>? = null
    var callbackAddCart: Call<GeneralSchema>? = null
    var callbackGetProductCartSlug: Call<ResponseGetProductSchema>? = null
    var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null
    var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    var callbackGetDetailUser: Call<ResponseGetProfileUserSchema>? = null
    var callbackGetDetailMessageMarketplace: Call<DetailHistoryMessageMarketplaceSchema>? = null
    var callbackGetListTemplateMarketplace: Call<TemplateListMessageSchema>? = null

    //socket io
    private val onStartTyping = Emitter.Listener {
        // Socket.IO listeners fire off the main thread, so every view update here is posted to the
        // UI thread.
        runOnUiThread {
            Log.d("OKsocketIo", "onStartTyping")
            // The payload must be a JSONObject with "name" and "id"; any other shape throws here
            // and the event is lost.
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("name"))
            Log.d("OKsocketIo", data.toString())
            val id = data.getInt("id")

            // Events echoed back for the logged-in user are ignored, so your own typing never
            // shows as the other party typing.
            if (id != loginUser.id.toInt()) {
                // The other party is active right now, so any stored last-online text is cleared
                // before the toolbar is refreshed.
                lastOnline = ""
                setStatusOnline(1)
                setOtherStatus("... Sedang mengetik")
                setToolbarStatusChat()
            }
        }
    }

    private val onStopTyping = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onStopTyping")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("name"))
            Log.d("OKsocketIo", data.toString())
            val id = data.getInt("id")

            if (id != loginUser.id.toInt()) {
                lastOnline = ""
                setStatusOnline(1)
                setOtherStatus("")
                setToolbarStatusChat()
            }
        }
    }

    private val onOnline = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onOnline")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("name"))
            Log.d("OKsocketIo", data.toString())
            val id = data.getInt("id")

            if (id != loginUser.id.toInt()) {
                lastOnline = ""
                setStatusOnline(1)
                setOtherStatus("")
                setToolbarStatusChat()
            }
        }
    }

    private val onSendError = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onSendError")
        }
    }
    private val onDeleteError = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onDeleteError")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("data"))
        }
    }

    private val onMessageDeleted = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onMessageDeleted")
            // The first argument is taken as a message id and parsed with toLong() below; a
            // non-numeric value throws NumberFormatException.
            val historyId = it[0].toString()
            var positionMessage = -1
            // With an empty adapter this is -1 and the scan is skipped, leaving positionMessage at
            // -1.
            val mapAdapterItemCount = adapter.getAdapterItemCount() - 1
            if (mapAdapterItemCount >= 0) {
                // Linear scan that stops at the first item whose id matches.
                for (i in 0..mapAdapterItemCount) {
                    val item = adapter.getAdapterItem(i) as AdapterMessageChat
                    if (item.id == historyId.toLong()) {
                        positionMessage = i
                        break
                    }
                }
            }

            if (positionMessage > -1) {
                // The item is marked deleted in place rather than removed, so adapter positions
                // and the list length stay the same.
                val message = adapter.getAdapterItem(positionMessage) as AdapterMessageChat
                message.setDeletedMessage()
            }
            setChatLongClick()
            Log.d("OKsocketIo", it[0].toString())
        }
    }
    var tempHistoryId = -1L

    /**
     * Returns the status to online with no typing text; unlike the socket handlers it does not
     * call setToolbarStatusChat() itself.
     */
    private val onTypingTimeout = Runnable {
        setStatusOnline(1)
        setOtherStatus("")
    }



}
