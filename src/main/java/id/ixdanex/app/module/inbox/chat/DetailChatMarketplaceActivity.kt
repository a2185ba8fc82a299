/*
 * Shows one marketplace chat between a buyer and a store: history pages come from Retrofit calls,
 * while live messages, typing and presence arrive over a Socket.IO connection. initConfig resolves
 * the chat id, the login user and, on the store side, the user's own store (fetched once through
 * getStoreMe), then opens the socket and calls initUI, which marks messages read, loads the first
 * page and wires listeners. loadDataMessage appends each history page at the end of the list,
 * onReceive inserts live messages at index 0, and the reversed layout draws index 0 at the bottom.
 * Outgoing messages are JSON payloads keyed by idChat.
 */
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
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.IAdapter
import com.nbsp.materialfilepicker.MaterialFilePicker
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogProductNegotiationBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Product
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.ResponseProductNego
import id.ixdanex.app.model.ResponseProductNegoStatus
import id.ixdanex.app.model.ResponseProductPhoto
import id.ixdanex.app.model.Transaction.ResponseTransactionItem
import id.ixdanex.app.model.Transaction.ResponseTransactionStatus
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.message.HistoryMessageMarketplace
import id.ixdanex.app.model.message.MessageMarketplace
import id.ixdanex.app.model.schema.message.StoreMessageIdSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.marketplace.transaction.TransactionResultActivity
import id.ixdanex.app.module.profile.transaction.TransactionDetailStoreActivity
import id.ixdanex.app.module.profile.transaction.TransactionDetailUserActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.StoreExistPreference
import io.socket.client.IO
import java.io.File
import java.io.Serializable
import java.math.BigDecimal
import java.net.URI
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.UninitializedPropertyAccessException
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity owns all chat state itself. The socket listeners, the Retrofit callbacks and the
 * view listeners all read and write the same fields, so a field such as offset, selectedProduct or
 * indexMessageOption can be changed by a live event while the user is working on the screen.
 */
class DetailChatMarketplaceActivity : BaseActivity() {

    /**
     * Set by viewInvoice from the tapped message's transaction id. getInvoiceTransaction reads it
     * with !! and clears it back to null after a successful download request.
     */
    private var idTransactionInvoice: String? = null
    /**
     * Read with !! by getInvoiceTransaction to build the "INVOICE-<code>" pdf name, and cleared
     * after a successful call.
     */
    private var codeTransactionInvoice: String? = null
	// socket io
    private var mSocket: Socket? = null
    /**
     * Holds the chat rows. Index 0 is where onReceive puts live messages, and the end of the list
     * is where loadDataMessage appends each older history page. Many methods locate a message by
     * scanning this adapter for a matching id.
     */
    lateinit var adapter: ItemAdapter<AdapterMessageChat>
    lateinit var fastAdapter: FastAdapter<AdapterMessageChat>

    private var isConnected = true
    /**
     * True from the first non-blank keystroke until onTypingTimeout runs. Keeping this flag means
     * start_typing is emitted once per burst of typing rather than on every character.
     */
    private var mTyping = false
    /**
     * Built with the no-argument Handler constructor, so it posts to the thread that created the
     * activity, which is the main thread. Only onTypingTimeout is posted here.
     */
    private var mTypingHandler = Handler()
    /**
     * Milliseconds of typing silence before stop_typing is sent. Each text change removes the
     * pending timeout and posts it again, so the 3000 ms count restarts on every keystroke.
     */
    private var TYPING_TIMER_LENGTH = 3000
    /**
     * Horizontal row of quick-reply templates, filled by getListTemplateMessage. Tapping one
     * appends its title to the input box.
     */
    lateinit var adapterMessageTemplate: ItemAdapter<AdapterMessageTemplate>
    lateinit var fastAdapterMessageTemplate: FastAdapter<AdapterMessageTemplate>
    /**
     * Opened in initConfig and closed in onDestroy. It is used to cache the fetched store in
     * getStoreMe and to read the picked image record in onActivityResult.
     */
    lateinit var realm: Realm
    /**
     * Assigned in initConfig only when the application has a logged-in user. Without one the
     * screen finishes, so the listeners that compare ids against it can rely on it.
     */
    lateinit var loginUser: User

    /**
     * Bearer token read once in initConfig. It is sent as the socket's auth query value and as the
     * "bearer" Authorization value of every request.
     */
    var token: String? = null
    lateinit var service: APIHelper
    /**
     * Pending invoice attachment. It comes from the "selectedTransaction" intent extra or from the
     * invoice picker result. closeTempSelectedInvoice and each received message set it back to
     * null.
     */
    private var selectedTransaction: ResponseTransaction? = null

    /**
     * Each in-flight Retrofit call is kept in a field like this one so that onDestroy can cancel
     * it and no callback touches views after the screen is gone.
     */
    private var callbackAddCart: Call<GeneralSchema>? = null
    //API calls
    private var callbackDeleteMessageMarketplace: Call<GeneralSchema>? = null
    private var callbackGetDetailMessageMarketplace: Call<DetailHistoryMessageMarketplaceSchema>? = null
    private var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    // call detail profile
    private var callbackGetDetailUser: Call<ResponseGetProfileUserSchema>? = null
    private var callbackGetInvoiceTransaction: Call<GeneralSchema>? = null
    private var callbackGetListTemplateMarketplace: Call<TemplateListMessageSchema>? = null
    private var callbackGetProductCartSlug: Call<ResponseGetProductSchema>? = null
    private var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null
    private var callbackReadAllMessageMarketplace: Call<GeneralSchema>? = null

    /**
     * Holds the id of a list row that onReceive must remove before it inserts the incoming
     * message, so that the row is replaced rather than doubled. -1 means nothing is to be
     * replaced.
     */
    private var tempHistoryId = -1L
    /**
     * Stays -1 until a chat is bound, and every socket payload sends it as both "room" and
     * "store_message_id".
     * -1 until a chat id is assigned. Every history request sends this value.
     * Starts at -1 and is sent as a Long when marking messages read.
     * -1 marks the chat id as not yet known.
     */
    private var idChat = -1
    /**
     * offset 0 means the first page. Several branches below treat it differently from later pages.
     * offset is the number of messages loaded so far, and limit is the page size.
     * Paging starts at offset 0, with pages of 20 messages.
     */
    private var offset = 0
    /**
     * Page size sent with every history request. loadDataMessage also uses it to decide whether a
     * page was short, and subract uses it as its modulus.
     */
    private var limit = Constants.LIMIT_ITEM
    /**
     * True while a history request is in flight. The scroll listener loads no further page while
     * it is set, and both request callbacks clear it whether the call succeeds or fails.
     */
    private var isLoading = false
    /**
     * Layout-manager state saved after the first row of each page is added and restored once the
     * whole page is in. This keeps the visible position steady while older rows are appended.
     */
    private var recyclerViewState: Parcelable? = null
    /**
     * Store slug used to open the store page and the attachment pickers. On the store side it
     * comes from storeUser; on the buyer side setTitleChat copies it from the chat detail.
     */
    private var slugStore = ""

    /**
     * 1 when the other party was reported online. setToolbarStatusChat only checks it when
     * lastOnline falls on today, where it turns the status into "online" if the hour and minute
     * match the current time.
     */
    private var statusOnline: Int = 0
    /**
     * Three states drive setToolbarStatusChat. "-" means unknown and hides the status line, ""
     * means online now, and any other value is a last-active timestamp in DATE_OUT_FORMAT_DEF1.
     */
    private var lastOnline = "-"
    /**
     * When this is non-empty it replaces whatever status text setToolbarStatusChat worked out. The
     * typing listener sets it, and the stop-typing and online listeners clear it.
     */
    private var otherStatus = ""
    /**
     * Name of the other party. It is shown in the toolbar and used as the author label in the
     * reply preview for messages that are not the user's own.
     */
    var titleChat = ""
    /**
     * Store details from getDetailStore. checkStoreAddress needs this to be non-null; while it is
     * null the check fails and shows an alert with an empty message.
     */
    private var responseStore: ResponseStore? = null
	// marketplace
    lateinit var binding: ActivityDetailChatMarketplaceBinding
	// select
    private var indexMessageOption = -1
    private var isReply = false
    /**
     * -1 means the next message has no parent to reply to.
     * Read only while isReply is true, so -1 never reaches the payload.
     */
    private var idParentReply = -1L
    /**
     * Size text such as "250KB" for the pending attachment. It stays null for camera images that
     * have no file path, and then the "size" key is left out of the payload.
     */
    private var file_size_photo: String? = null
    private var file_name_photo: String? = null
    private var file_type_photo: String? = null
    // Temp Image
    private var base64_photo: String? = null
    /**
     * Filled on a background thread from the file chosen with the file picker. Only a non-empty
     * result lets the preview open.
     */
    private var base64_file: String? = null
	// attachment
    private var isOpenAttachment: Boolean = false
    /**
     * True while a message is long-pressed. changeToolbarChat then swaps the user info layout for
     * the message option buttons.
     */
    private var isChangeToolbar: Boolean = false
    // Others
    var isStore: Boolean = false
    /**
     * From the "isNego" intent extra. When set, the first history page opens the negotiation
     * dialog for selectedProduct, which must then be non-null.
     */
    private var isNego: Boolean = false
    /**
     * Set once a history page returns no messages. From then on the scroll listener stops asking
     * for older pages.
     */
    private var isMax: Boolean = false
    private var selectedProduct: ResponseProduct? = null
    /**
     * The user's own store on the store side. initConfig needs it to have both an id and a slug,
     * and onReceive and loadDataMessage compare message store_ids against its id.
     */
    private var storeUser: Store? = null
    private var fileDownloader: FileDownloader? = null
    /**
     * Lets the first initConfig call read the intent extras and allows exactly one getStoreMe
     * fallback. The second pass, triggered from getStoreMe's response, gives up and finishes if
     * the store is still missing.
     */
    private var isFirstConfig = true

    // Joins the chat room and announces presence once the socket connects
    private val onConnect = Emitter.Listener {
        // Socket.IO invokes listeners on its own event thread. Every listener here moves its work
        // to the UI thread with runOnUiThread before it touches fields or views.
        runOnUiThread {
            // The room is joined by emitting idChat on its own. Presence is then announced with a
            // {"room": idChat} object.
            mSocket!!.emit("join", idChat)
            val data = JSONObject()
            data.put("room", idChat)
            mSocket!!.emit("online", data)
            Log.d("OKsocketIo", "OnConnect")
        }
    }

    private val onDisconnect = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onDisconnect")
        }
    }

    private val onConnectError = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onConnectError")
        }
    }



    /**
     * Runs in two stages. On the socket thread it reads the "receive_message" JSON into locals;
     * then, on the UI thread, it builds an AdapterMessageChat and inserts it at index 0. The keys
     * id, content, message_type_id, updated_at and created_at are read with get* calls, which
     * throw JSONException when a key is absent. Optional keys are guarded with has and !isNull.
     */
    private val onReceive = Emitter.Listener { args ->
        val arg: JSONObject = args[0] as JSONObject
        Log.d("OKsocketIo", "onReceive:$arg")
        val newMessageId = arg.getLong("id")
        val newText = arg.getString("content")
        var userId: Long? = null
        var storeId: Long? = null
        var photoUrl: String? = null
        var productObject: JSONObject? = null
        var negoObject: JSONObject? = null
        var transactionObject: JSONObject? = null
        var parentObject: JSONObject? = null

        if (arg.has("user_id") && !arg.isNull("user_id")) {
            userId = arg.getLong("user_id")
        }

        if (arg.has("store_id") && !arg.isNull("store_id")) {
            storeId = arg.getLong("store_id")
        }

        val typeMessage = arg.getInt("message_type_id")
        // The value is thrown away. The call only fails when updated_at is missing.
        arg.getString("updated_at")
        val createdAt = arg.getString("created_at")


        // Only type 1 messages carry a parent that is read here. The parent is the message being
        // replied to.
        if (typeMessage == 1) {
            if (arg.has("parent") && !arg.isNull("parent")) {
                parentObject = arg.getJSONObject("parent")
            }
        }


        if (typeMessage == 2) {
            //Photo
            photoUrl = arg.getString("url")

            // Any incoming photo message clears the pending image fields. The sender's own echo
            // arriving back therefore ends the pending selection.
            base64_photo = null
            file_name_photo = null
            file_size_photo = null
            file_type_photo = null
        }

        // Type 6 payloads may carry product and nego objects, and type 5 payloads may carry a
        // transaction. Each of these becomes a typed model further down.
        if (typeMessage == 6) {
            if (arg.has("product") && !arg.isNull("product")) {
                productObject = arg.getJSONObject("product")
            }

            if (arg.has("nego") && !arg.isNull("nego")) {
                negoObject = arg.getJSONObject("nego")
            }

        } else if (typeMessage == 5) {
            if (arg.has("transaction") && !arg.isNull("transaction")) {
                transactionObject = arg.getJSONObject("transaction")
            }

        }



        Log.d("OKsocketIo", newText)

        runOnUiThread {
            val data = AdapterMessageChat(this)
            // A date header is shown when the list is empty, or when this message's day, formatted
            // with DEF7, differs from that of row 0, compared ignoring case. For example, row 0
            // from one day and an incoming message from the next day gives true.
            val isNewDate = if (adapter.adapterItemCount == 0) true else
                !Util.convertDate(
                    createdAt,
                    Constants.DATE_OUT_FORMAT_DEF1,
                    Constants.DATE_OUT_FORMAT_DEF7
                )
                    .equals(
                        Util.convertDate(
                            adapter.getAdapterItem(0).messageDate,
                            Constants.DATE_OUT_FORMAT_DEF1,
                            Constants.DATE_OUT_FORMAT_DEF7
                        ),
                        true
                    )

            data.id = newMessageId
            data.isDate = isNewDate

            if(typeMessage == 1){
                if (parentObject != null){
                    // Rebuilds the quoted parent. id, message_type_id, content, read, size,
                    // file_type, message_status_id, created_at and updated_at are required and
                    // throw JSONException when absent; store_id, user_id, product, nego and
                    // transaction are optional.
                    val reply = MessageMarketplace()
                    reply.id = parentObject.getLong("id")
                    reply.message_type_id = parentObject.getInt("message_type_id")
                    reply.content = parentObject.getString("content")
                    reply.read = parentObject.getInt("read")
                    reply.size = parentObject.getString("size")
                    reply.file_type = parentObject.getString("file_type")

                    var parentProduct: JSONObject? = null
                    var parentNego: JSONObject? = null
                    var parentTransaction: JSONObject? = null


                    if (parentObject.has("store_id") && !parentObject.isNull("store_id")){
                        reply.store_id = parentObject.getLong("store_id")
                    }


                    if (parentObject.has("user_id") && !parentObject.isNull("user_id")){
                        reply.user_id = parentObject.getLong("user_id")
                    }
                    reply.message_status_id = parentObject.getInt("message_status_id")
                    reply.created_at = parentObject.getString("created_at")
                    reply.updated_at = parentObject.getString("updated_at")

                    if (parentObject.has("product") && !parentObject.isNull("product")){
                        parentProduct = parentObject.getJSONObject("product")
                    }


                    if (parentObject.has("nego") && !parentObject.isNull("nego")){
                        parentNego = parentObject.getJSONObject("nego")
                    }

                    if (parentObject.has("transaction") && !parentObject.isNull("transaction")){
                        parentTransaction = parentObject.getJSONObject("transaction")
                    }

                    if (parentProduct != null){
                        val product = ResponseProduct()
                        product.id = parentProduct.getLong("id")
                        product.title = parentProduct.getString("title")
                        product.slug = parentProduct.getString("slug")
                        // A missing stock key becomes "0". The key is only tested with has, so a
                        // key that is present is read as-is.
                        if (parentProduct.has("stock"))
                            product.stock = parentProduct.getString("stock")
                        else product.stock = "0"
                        if (parentProduct.has("unit") && !parentProduct.isNull("unit")){
                            val _objUnit = parentProduct.getJSONObject("unit")
                            val unit = Unit()
                            unit.id = _objUnit.getInt("id")
                            unit.name = _objUnit.getString("name")
                            unit.value = _objUnit.getDouble("value")

                            product.unit = unit
                        }

                        if (parentProduct.has("photo") && !parentProduct.isNull("photo")){
                            val _objPhoto = parentProduct.getJSONObject("photo")
                            val photo = ResponseProductPhoto()
                            photo.id = _objPhoto.getLong("id")
                            photo.url = _objPhoto.getString("url")
                            photo.created_at = _objPhoto.getString("created_at")
                            photo.updated_at = _objPhoto.getString("updated_at")

                            product.photo = photo
                        }

                        product.price = parentProduct.getString("price")

                        if (parentProduct.has("alt_price") && !parentProduct.isNull("alt_price"))
                            product.alt_price = parentProduct.getString("alt_price")
                        if (parentProduct.has("normal_price") && !parentProduct.isNull("normal_price"))
                            product.normal_price = parentProduct.getString("normal_price")
                        if (parentProduct.has("min_purchase") && !parentProduct.isNull("min_purchase"))
                            product.min_purchase = parentProduct.getString("min_purchase")

                        reply.product = product
                    }

                    if (parentNego != null){
                        val _negoObject = ResponseProductNego()
                        _negoObject.store_message_history_id = parentNego.getLong("store_message_history_id")
                        _negoObject.price = parentNego.getString("price")
                        _negoObject.quantity = parentNego.getInt("quantity")
                        if (parentNego.has("nego_status_id") && !parentNego.isNull("nego_status_id"))
                            _negoObject.nego_status_id = parentNego.getLong("nego_status_id")

                        if (parentNego.has("status") && !parentNego.isNull("status")){
                            val _statusObject = parentNego.getJSONObject("status")
                            val status = ResponseProductNegoStatus()
                            status.id = _statusObject.getInt("id")
                            status.name = _statusObject.getString("name")
                            _negoObject.status = status

                        }
                        reply.nego = _negoObject
                    }



                    if (parentTransaction != null){
                        val transaction = ResponseTransaction()
                        transaction.id = parentTransaction.getInt("id")
                        transaction.code = parentTransaction.getString("code")
                        transaction.value = parentTransaction.getString("value")
                        if (parentTransaction.has("store_id") && !parentTransaction.isNull("store_id"))
                            transaction.store_id = parentTransaction.getLong("store_id")
                        if (parentTransaction.has("transaction_type_id") && !parentTransaction.isNull("transaction_type_id"))
                            transaction.transaction_type_id = parentTransaction.getInt("transaction_type_id")

                        if (parentTransaction.has("items") && !parentTransaction.isNull("items")){
                            val items: ArrayList<ResponseTransactionItem>?
                            items = ArrayList()
                            val arrayItems = parentTransaction.getJSONArray("items")
                            // The range 0 until 1 runs once, so only the first transaction item is
                            // read. An empty items array throws from getJSONObject.
                            for (j in 0.until(1)) {
                                val _objItem = arrayItems.getJSONObject(j)
                                val item = ResponseTransactionItem()
                                item.id = _objItem.getInt("id")
                                item.value = _objItem.getString("value")
                                item.quantity = _objItem.getLong("quantity")
                                item.note = _objItem.getString("note")
                                item.product_id = _objItem.getInt("product_id")

                                val _objProduct = _objItem.getJSONObject("product")
                                val product = ResponseProduct()
                                product.title = _objProduct.getString("title")
                                product.slug = _objProduct.getString("slug")

                                if (_objProduct.has("photo") && !_objProduct.isNull("photo")){
                                    val _objPhoto = _objProduct.getJSONObject("photo")
                                    val photo = ResponseProductPhoto()
                                    photo.id = _objPhoto.getLong("id")
                                    photo.url = _objPhoto.getString("url")
                                    photo.created_at = _objPhoto.getString("created_at")
                                    photo.updated_at = _objPhoto.getString("updated_at")

                                    product.photo = photo
                                }

                                item.product = product
                                items.add(item)
                            }

                            transaction.items = items
                        } else {
                            transaction.items = null
                        }

                        reply.transaction = transaction
                    }
                    data.parentMessage = reply
                }

            }



            data.activity = this
            // On the store side every message is flagged as seller, and the message is the user's
            // own when its store_id equals the own store's id. On the buyer side seller stays
            // false, and the message is the user's own when user_id equals the login user's id.
            var seller = false
            var me = false


            if (isStore) {
                if (storeId != null) {
                    if (storeId == storeUser!!.id!!) me = true
                }
                seller = true
            } else {
                if (userId != null) {
                    if (userId == loginUser!!.id) me = true
                }
            }


            // 1 for a store of type 3, otherwise 9999
            val creatorId: Long = if (userId != null) {
                userId!!
            } else {
                if (me) {
                    if (storeUser?.store_type != null) {
                        if (storeUser != null && storeUser?.store_type != null && storeUser?.store_type?.id != null && storeUser?.store_type!!.id == 3) 1
                        else 9999
                    } else 9999
                } else {
                    if (storeUser?.store_type != null) {
                        if (storeUser != null && storeUser?.store_type != null && storeUser?.store_type?.id != null && storeUser?.store_type!!.id == 3) 1
                        else 9999
                    } else 9999
                }
            }

            data.isMe = me
            data.isSeller = seller
            data.messageDate = createdAt
            data.typeMessage = typeMessage
            data.messageText = newText
            data.linkMeta = Util.checkUrlValidation(newText)
            data.creator_user_id = creatorId
            data.photo = photoUrl
            // A product object makes this a product card. product_type_id 2 turns it into type 6
            // with a price range and negotiation state; any other type turns it into type 5 with
            // packet and discount data.
            if (productObject != null) {
                val product = Product()
                product.id = productObject.getLong("id")
                product.title = productObject.getString("title")
                product.slug = productObject.getString("slug")
                // Here too only a missing stock key falls back to "0".
                if (productObject.has("stock"))
                    product.stock = productObject.getString("stock")
                else product.stock = "0"
                product.unit = ""
                if (productObject.has("unit") && !productObject.isNull("unit")) {
                    product.unit = productObject.getJSONObject("unit").getString("name")
                }
                product.photo = ""
                if (productObject.has("photo") && !productObject.isNull("photo")) product.photo =
                    productObject.getJSONObject("photo").getString("url")

                product.price_min = productObject.getString("price")

                if (productObject.getInt("product_type_id") == 2) {
                    data.typeMessage = 6
                    product.price_max = productObject.getString("alt_price")
                    // A missing min_purchase key makes the minimum "1".
                    if (productObject.has("min_purchase"))
                        product.min_purchase = productObject.getString("min_purchase")
                    else product.min_purchase = "1"


                    // With no nego the card offers negotiation. With one, the offered price,
                    // quantity and status are copied and the card asks for confirmation. The
                    // status object is required here and throws when absent.
                    if (negoObject == null) {
                        data.canNegotiation = true
                    } else {
                        product.price_nego = negoObject.getString("price")
                        product.count_nego = negoObject.getInt("quantity")
                        val objectStatus = negoObject.getJSONObject("status")
                        val status = ResponseProductNegoStatus()
                        status.id = objectStatus.getInt("id")
                        status.name = objectStatus.getString("name")
                        product.status_nego = status

                        // A status id above 1 stores this message's id in tempHistoryId. An older
                        // row with the same id is then removed below, before the new copy goes in
                        // at index 0.
                        if (status.id!! > 1) {
                            Log.d("OKsocketIo", "status:${status.id}")
                            tempHistoryId = newMessageId
                        }
                        data.confirmationNegotiation = true
                    }
                } else {
                    val packet = productObject.getInt("packet")
                    val multiple = productObject.getString("min_purchase")

                    // For packets, multiple is "1" unless min_purchase is exactly "0", in which
                    // case it becomes "0". For example, "5" gives "1" and "0" gives "0".
                    product.isPacket = if (packet == 1) true else false
                    if (packet == 1) {
                        product.multiple = "1"
                        if (multiple != null && multiple == "0") product.multiple = multiple
                    }

                    product.price_normal = productObject.getString("normal_price")
                    product.discount = productObject.getDouble("discount")
                    product.product_type_id = productObject.getInt("product_type_id")


                    data.typeMessage = 5
                }

                data.product = product
            } else {
                // A transaction card needs the status object, the items array and, on the first
                // item, both product and photo. It is shown as type 7.
                if (transactionObject != null) {
                    val transaction = ResponseTransaction()
                    transaction.id = transactionObject.getInt("id")
                    transaction.value = transactionObject.getString("value")
                    transaction.code = transactionObject.getString("code")

                    val objectStatus = transactionObject.getJSONObject("status")
                    transaction.status = ResponseTransactionStatus()
                    transaction.status?.id = objectStatus.getInt("id")
                    transaction.status?.name = objectStatus.getString("name")

                    val items: ArrayList<ResponseTransactionItem>?
                    items = ArrayList()
                    val arrayItems = transactionObject.getJSONArray("items")
                    for (j in 0.until(1)) {
                        val objectItem = arrayItems.getJSONObject(j)
                        val objectProduct = objectItem.getJSONObject("product")
                        val objectPhoto = objectProduct.getJSONObject("photo")

                        val item = ResponseTransactionItem()
                        item.id = objectItem.getInt("id")
                        val product = ResponseProduct()
                        product.title = objectProduct.getString("title")
                        product.slug = objectProduct.getString("slug")
                        val photo = ResponseProductPhoto()
                        photo.id = objectPhoto.getLong("id")
                        photo.url = objectPhoto.getString("url")
                        product.photo = photo
                        item.product = product
                        items.add(item)
                    }

                    transaction.items = items
                    data.typeMessage = 7
                    data.transaction = transaction
                }
            }
            // drop the list item whose id is held in tempHistoryId
            if (tempHistoryId > -1) {
                Log.d("OKsocketIo", "tempId${tempHistoryId}")
                var index = -1
                for (i in 0..adapter.adapterItemCount - 1) {
                    val dataTemp = adapter.getAdapterItem(i)
                    if (tempHistoryId == dataTemp.id) {
                        index = i
                        break
                    }
                }
                if (index > -1) {
                    adapter.remove(index)
                    fastAdapter.notifyAdapterItemRemoved(index)
                }

                tempHistoryId = -1
            }

            Log.d("OKsocketIoMessage", data.messageText)
            // Index 0 is drawn at the bottom because the layout is reversed. The full data-set
            // refresh that follows rebinds every row, including any row whose date header may have
            // changed.
            adapter.add(0, data)
            fastAdapter.notifyAdapterItemInserted(0)
            fastAdapter.notifyAdapterDataSetChanged()

            // Analytics are only sent in production builds. The chat id is attached when it is
            // known.
            if (Constants.IS_PRODUCTION) {
                val bundle = Bundle()
                val id = if (!isStore) "send_chat_buyer" else "send_chat_store"
                if (idChat > -1) bundle.putString(FirebaseAnalytics.Param.ITEM_ID, idChat.toString())
                Util.sendDataToFirebase(this, bundle, id)
            }

            // Any received message drops the pending product and invoice selections, including
            // messages from the other party.
            if (selectedProduct != null)
                selectedProduct = null
            if (selectedTransaction != null)
                selectedTransaction = null

            // Keeps offset equal to the number of rows loaded, so the next history page does not
            // fetch this message again. For example, 20 loaded plus 1 received means the next page
            // starts at offset 21.
            offset++
            readAllMessageMarketplace()

            if (me) {
                StopTypingTimer(this).start()
            }


            // A photo gets an 800 ms delay before scrolling instead of the default 500 ms. Text
            // and card messages scroll after 500 ms.
            if (data.typeMessage == null || data.typeMessage != 2) {
                scrollDown()
            } else {
                scrollDown(800)
            }
        }
    }



    //socket io
    private val onStartTyping = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onStartTyping")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("name"))
            Log.d("OKsocketIo", data.toString())
            val id = data.getInt("id")

            // The incoming id is read with getInt and compared with the login id converted to Int.
            if (id != loginUser.id.toInt()) {
                lastOnline = ""
                statusOnline = 1
                otherStatus = "... Sedang mengetik"
                setToolbarStatusChat()
            }
        }
    }

    /**
     * Clears the typing text. With lastOnline set to "", the toolbar then reads "Online".
     */
    private val onStopTyping = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onStopTyping")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("name"))
            Log.d("OKsocketIo", data.toString())
            val id = data.getInt("id")

            if (id != loginUser.id.toInt()) {
                lastOnline = ""
                statusOnline = 1
                otherStatus = ""
                setToolbarStatusChat()
            }
        }
    }

    /**
     * Marks the other party online by clearing both lastOnline and the typing text.
     */
    private val onOnline = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onOnline")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("name"))
            Log.d("OKsocketIo", data.toString())
            val id = data.getInt("id")

            if (id != loginUser.id.toInt()) {
                lastOnline = ""
                statusOnline = 1
                otherStatus = ""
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

    /**
     * The first argument is the deleted message's history id. It is read through toString and
     * toLong, so a value that is not numeric throws NumberFormatException. The matching row is
     * marked deleted, and any long-press selection is cleared.
     */
    private val onMessageDeleted = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onMessageDeleted")
            val historyId = it[0].toString()
            var positionMessage = -1
            val mapAdapterItemCount = adapter.adapterItemCount - 1
            if (mapAdapterItemCount >= 0) {
                for (i in 0..mapAdapterItemCount) {
                    val item = adapter.getAdapterItem(i) as AdapterMessageChat
                    if (item.id == historyId.toLong()) {
                        positionMessage = i
                        break
                    }
                }
            }

            if (positionMessage > -1) {
                val message = adapter.getAdapterItem(positionMessage) as AdapterMessageChat
                message.setDeletedMessage()
            }
            setChatLongClick()
            Log.d("OKsocketIo", it[0].toString())
        }
    }

    // Tells the room that this user stopped typing
    val onTypingTimeout = Runnable {
        // The early return stops a timeout posted before the last stop from emitting stop_typing a
        // second time.
        if (!mTyping){
            return@Runnable
        }
        Log.d("OKsocketIo", "typing = false")
        mTyping = false
        val obj = JSONObject()
        obj.put("room", idChat)
        mSocket!!.emit("stop_typing", obj)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated and set before initConfig, because every branch of
        // initConfig ends up touching binding.
        super.onCreate(savedInstanceState)
        binding = ActivityDetailChatMarketplaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Called from onCreate and again by getStoreMe's response 500 ms after it arrives. It reads
     * the intent extras only on the first pass, checks that the needed user or store is present,
     * and then either opens the socket and builds the UI, fetches the store once, or shows an
     * error and finishes.
     */
    override fun initConfig() {
        if (isFirstConfig) {
            service = Util.getAPIHelper(this)!!
            realm = Realm.getDefaultInstance()
            token = IxdanexApplication.getInstance(this).token!!.data!!
            fileDownloader = FileDownloader(this, true)
            isStore = intent.getBooleanExtra("isStore", false)
            idChat = intent.getIntExtra("idChat", -1)
            selectedProduct = intent.getSerializableExtra("selectedProduct") as ResponseProduct?
            selectedTransaction = intent.getSerializableExtra("selectedTransaction") as ResponseTransaction?
            if (intent.getBooleanExtra("isNego", false)) {
                isNego = intent.getBooleanExtra("isNego", false)
            }
        }

        // a store chat can only open once the store user with its id and slug is known
        val isReady: Boolean
        if (isStore) {
            storeUser = IxdanexApplication.getInstance(this).storeUser
            isReady = storeUser != null && storeUser!!.id != null && storeUser!!.slug != null
            if (isReady) {
                slugStore = storeUser!!.slug!!
            }
        } else {
            isReady = true
        }

        if (isReady) {
            isFirstConfig = false
            // With no chat id there is nothing to load. An error is shown and the screen closes
            // 500 ms later.
            if (idChat == -1) {
                showCustomSnackbar(this, binding.root, getString(id.ixdanex.app.R.string.text_failed_get_data), true, 10)
                Handler().postDelayed({ finish() }, 500)
            } else {
                if (IxdanexApplication.getInstance(this).loginUser != null) {
                    loginUser = IxdanexApplication.getInstance(this).loginUser!!
                    // One OkHttp client serves both the polling and the websocket transports. Full
                    // body logging is added only when Log.LOG is on.
                    val builder = OkHttpClient.Builder()
                    if (Log.LOG) {
                        val interceptor = HttpLoggingInterceptor()
                        interceptor.level = HttpLoggingInterceptor.Level.BODY
                        builder.addInterceptor(interceptor)
                    }
                    val options = IO.Options()
                    options.callFactory = builder.build()
                    options.webSocketFactory = builder.build()
                    // The socket authenticates through the query string: auth carries the token
                    // and is_store is "1" or "0".
                    options.query = "auth=$token&is_store=${if (isStore) "1" else "0"}"
                    mSocket = IO.socket(URI.create(Constants.CHAT_MARKETPLACE_SERVER_URL), options)
                    // Listeners are registered before connect so that no early event is missed.
                    mSocket!!.on("connect", onConnect)
                    mSocket!!.on("disconnect", onDisconnect)
                    mSocket!!.on("connect_error", onConnectError)
                    mSocket!!.on("receive_message", onReceive)
                    mSocket!!.on("start_typing", onStartTyping)
                    mSocket!!.on("stop_typing", onStopTyping)
                    mSocket!!.on("online", onOnline)
                    mSocket!!.on("message_deleted", onMessageDeleted)
                    mSocket!!.on("delete_error", onDeleteError)
                    mSocket!!.on("send_error", onSendError)
                    mSocket!!.connect()
                    // The adapters are assigned after connect is called. The listener bodies that
                    // use them run through runOnUiThread, which queues them behind this
                    // main-thread call.
                    adapter = ItemAdapter()
                    fastAdapter = FastAdapter.with(adapter)
                    adapterMessageTemplate = ItemAdapter()
                    fastAdapterMessageTemplate = FastAdapter.with(adapterMessageTemplate)
                    initUI()
                } else {
                    showCustomSnackbar(this, binding.root, getString(id.ixdanex.app.R.string.text_failed_get_data), true, 10)
                    Handler().postDelayed({ finish() }, 500)
                }
            }
        } else if (isStore) {
            // first try loads the store from the server, a second failure closes the screen
            if (isFirstConfig) {
                isFirstConfig = false
                getStoreMe()
            } else {
                showCustomSnackbar(this, binding.root, getString(id.ixdanex.app.R.string.text_failed_get_data), true, 10)
                Handler().postDelayed({ finish() }, 500)
            }
        } else {
            isFirstConfig = false
            Handler().postDelayed({ finish() }, 500)
        }
    }

    /**
     * Works out the header status text. "-" gives "Offline" but hides the line. "" gives "Online".
     * Any other value is a timestamp: today gives "terakhir dilihat <time>" or "online", yesterday
     * gives "terakhir dilihat kemarin", and older dates give "terakhir dilihat <date>". A
     * non-empty otherStatus replaces the result.
     */
    fun setToolbarStatusChat() {
        var textStatus = ""
        if (lastOnline != "") {
            if (lastOnline == "-") {
                textStatus = "Offline"
            } else {
                // The timestamp is normalised through convertDate in the same format and then
                // parsed into a Calendar, which is compared with now and with one day before now.
                val sdf = SimpleDateFormat(
                    Constants.DATE_OUT_FORMAT_DEF1,
                    Locale.getDefault()
                )
                val date = sdf.parse(
                    Util.convertDate(
                        lastOnline,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF1
                    )
                )
                val calCompareDate: Calendar = Calendar.getInstance()
                calCompareDate.time = date!!
                val calCurrentDate: Calendar = Calendar.getInstance()
                val calYesterDate: Calendar = Calendar.getInstance()
                calYesterDate.add(Calendar.DATE, -1)
                val lastTime = Util.convertDate(
                    lastOnline,
                    Constants.DATE_OUT_FORMAT_DEF1,
                    Constants.DATE_OUT_FORMAT_DEF3
                )

                if (calCompareDate[Calendar.YEAR] == calCurrentDate[Calendar.YEAR] && calCompareDate[Calendar.DAY_OF_YEAR] == calCurrentDate[Calendar.DAY_OF_YEAR]) {
                    textStatus = "terakhir dilihat $lastTime"
                    if (statusOnline == 1) {
                        Log.d("OkTime", "${calCompareDate[Calendar.MINUTE]} == ${calCurrentDate[Calendar.MINUTE]}")
                        // For example, last active at 10:15 today with statusOnline 1 reads
                        // "online" at 10:15 and "terakhir dilihat" plus the time at 10:16.
                        if (calCurrentDate[Calendar.HOUR_OF_DAY] == calCompareDate[Calendar.HOUR_OF_DAY] && calCurrentDate[Calendar.MINUTE] == calCompareDate[Calendar.MINUTE])
                            textStatus = "online"
                    }
                } else textStatus =
                    if (calCompareDate[Calendar.YEAR] == calYesterDate[Calendar.YEAR] && calCompareDate[Calendar.DAY_OF_YEAR] == calYesterDate[Calendar.DAY_OF_YEAR]) {
                        "terakhir dilihat kemarin" } else {
                        val lastDate = Util.convertDate(
                            lastOnline,
                            Constants.DATE_OUT_FORMAT_DEF1,
                            Constants.DATE_OUT_FORMAT_DEF2
                        )
                        "terakhir dilihat $lastDate" }
            }
        } else {
            textStatus = "Online"
        }

        if (otherStatus != "") {
            textStatus = otherStatus
        }

        // A visible status line always shows the computed text. Only the unknown state "-" removes
        // it.
        if (lastOnline == "-") binding.toolbar.statusChat.visibility = View.GONE
        else {
            binding.toolbar.statusChat.visibility = View.VISIBLE
            binding.toolbar.statusChat.text = textStatus
        }
    }


    /**
     * Cancels every stored request so no callback runs against a dead screen. It then clears the
     * reply and pending attachments, disconnects and unregisters the socket listeners, and finally
     * closes Realm.
     */
    override fun onDestroy() {
        super.onDestroy()

        callbackGetListTemplateMarketplace?.let {
            callbackGetListTemplateMarketplace!!.cancel()
        }
        callbackGetDetailMessageMarketplace?.let {
            callbackGetDetailMessageMarketplace!!.cancel()
        }

        callbackDeleteMessageMarketplace?.let {
            callbackDeleteMessageMarketplace!!.cancel()
        }

        callbackReadAllMessageMarketplace?.let {
            callbackReadAllMessageMarketplace!!.cancel()
        }

        callbackGetInvoiceTransaction?.let {
            callbackGetInvoiceTransaction!!.cancel()
        }

        callbackAddCart?.let {
            callbackAddCart!!.cancel()
        }

        callbackGetProductCartSlug?.let {
            callbackGetProductCartSlug!!.cancel()
        }

        callbackGetDetailUser?.let {
            callbackGetDetailUser!!.cancel()
        }

        callbackGetDetailStore?.let {
            callbackGetDetailStore!!.cancel()
        }

        callbackGetStoreMe?.let {
            callbackGetStoreMe!!.cancel()
        }

        closeReply()

        if(base64_photo != null){
            closeTempSelectedImage()
        }

        if(selectedProduct != null){
            closeTempSelectedProduct()
        }

        if(selectedTransaction != null){
            closeTempSelectedInvoice()
        }

        // off is called with the Socket class constants, whose values are the same literal names
        // "connect", "disconnect" and "connect_error" that were given to on.
        if (mSocket != null) {
            mSocket!!.disconnect()

            mSocket!!.off(Socket.EVENT_CONNECT, onConnect)
            mSocket!!.off(Socket.EVENT_DISCONNECT, onDisconnect)
            mSocket!!.off(Socket.EVENT_CONNECT_ERROR, onConnectError)
            mSocket!!.off("receive_message", onReceive)
            mSocket!!.off("start_typing", onStartTyping)
            mSocket!!.off("stop_typing", onStopTyping)
            mSocket!!.off("online", onOnline)
            mSocket!!.off("message_deleted", onMessageDeleted)
            mSocket!!.off("delete_error", onDeleteError)
            mSocket!!.off("send_error", onSendError)
        }

        realm.close()
    }

    /**
     * Sets up both lists, the notice text and the button styles, then marks the chat read, loads
     * templates, requests the first history page and wires listeners. readAllMessageMarketplace
     * and getDetailMessageMarketplace run before setListener.
     */
    override fun initUI() {

        changeToolbarChat()

        binding.textAttention.text =
            Util.loadHtmlView("<b>Agar terhindar dari Penipuan, silakan gunakan fitur REKBER yang tersedia, dan hindari bertransaksi jual beli di luar Ixdanex.</b>", binding.textAttention)

        // Reversed layout with stackFromEnd puts index 0 at the bottom. Nested scrolling is turned
        // off because the list sits inside nestedScrollView, which is what scrollDown and
        // autoScroll actually move.
        val layoutManager = object : LinearLayoutManager(this) {}
        layoutManager.initialPrefetchItemCount = 20
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.revListDetailChat.layoutManager = layoutManager
        binding.revListDetailChat.isNestedScrollingEnabled = false
        binding.revListDetailChat.itemAnimator = null
        binding.revListDetailChat.adapter = fastAdapter

        binding.revListMessageTemplate.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListMessageTemplate.isNestedScrollingEnabled = false
        binding.revListMessageTemplate.itemAnimator = null
        binding.revListMessageTemplate.adapter = fastAdapterMessageTemplate


        // The same gradient, with 8 dp corners, is shared by the product, image and invoice
        // buttons.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(Color.parseColor("#1E67C5"), Color.parseColor("#00D09E"))
        )
        gd.cornerRadius = Util.convertDpToPx(8, this).toFloat()
        binding.btnProduct.background = gd
        binding.btnImage.background = gd
        binding.btnInvoice.background = gd

        readAllMessageMarketplace()

        // Templates are only shown to buyers in production builds. Store users and non-production
        // builds hide the row and never request it.
        if(Constants.IS_PRODUCTION){
            if(isStore){
                binding.revListMessageTemplate.visibility = View.GONE
            }else{
                binding.revListMessageTemplate.visibility = View.VISIBLE
                getListTemplateMessage()
            }
        }else{
            binding.revListMessageTemplate.visibility = View.GONE
        }


        // Requests the first page. offset is still 0 here, so no load-more spinner is shown.
        getDetailMessageMarketplace()

        setListener()

    }

    /**
     * Uses a CountDownTimer as a one-shot delay. The 1000 ms tick interval does nothing, and only
     * onFinish scrolls the outer scroll view to the bottom. Passing isDown false makes the call do
     * nothing.
     */
    fun scrollDown(longTime: Long = 500, isDown: Boolean = true) {
        Log.d("OkScrollDown", "Time:" + longTime)
        // Waits for the list to be laid out before scrolling
        val timer = object : CountDownTimer(longTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                if (isDown) {
                    binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
        timer.start()
    }

    /**
     * Looks up the row whose id matches and scrolls the outer view so the row's top is at the top
     * of the screen. findViewByPosition returns null for rows not laid out, and then nothing
     * moves. With isReplied the row is briefly highlighted through checkReadyLongClick. Errors are
     * swallowed.
     */
    fun autoScroll(id: Long, isReplied: Boolean = true) {

        Log.d("OkScrollAuto", "id:" + id)
        var index = -1
        val total = adapter.adapterItemCount - 1
        if (total >= 0) {
            for (i in 0..total) {
                val item: AdapterMessageChat = adapter.adapterItems[i]
                if (item.id != null && item.id!! == id) {
                    index = i
                    break
                }
            }
        }

        // Message not loaded yet: fetch history up to it
        if (index == -1) {
            // The fetch ends in loadDataMessage with isReply true, which calls autoScroll again
            // once the rows exist.
            getDetailMessageMarketplaceAfterId(id)
        } else {
            try {
                binding.revListDetailChat.post {
                    try {
                        val manager = binding.revListDetailChat.layoutManager!!
                        val targetView = manager.findViewByPosition(index)
                        if (targetView != null) {
                            val posY = targetView.top
                            binding.nestedScrollView.scrollTo(0, posY);
                            if (isReplied) {
                                checkReadyLongClick(adapter.adapterItems.get(index))
                            }
                        }
                    }catch (e: Exception){

                    }
                }
            } catch (e: Exception) {

            }
        }

    }

    /**
     * Clears the highlight on every row, then highlights the row whose id equals msgId and records
     * its position. For example, (42, true) selects message 42 and shows the option toolbar; the
     * defaults clear the selection and restore the normal toolbar. Every row must have a non-null
     * id.
     */
    fun setChatLongClick(msgId: Long = -1L, longClick: Boolean = false) {
        var i = 0
        adapter.adapterItems.forEach { item: AdapterMessageChat ->
            item.apply { isLongClick = false }.setLongClick()
            when (msgId) {
                item.id!! -> {
                    indexMessageOption = i
                    item.apply { isLongClick = longClick }.setLongClick()
                }
                else -> {
                }
            }
            item.setLongClick()
            i++
        }
        isChangeToolbar = longClick

        changeToolbarChat()
    }

    /**
     * With a selection, the copy button appears only for type 1 text, and forward and more stay
     * hidden. Without one, the user info layout returns.
     */
    fun changeToolbarChat() {
        binding.toolbar.btnMore.visibility = View.GONE

        if (isChangeToolbar) {
            binding.toolbar.layoutInfoUser.visibility = View.GONE
            binding.toolbar.menuOptionMessage.visibility = View.VISIBLE

            binding.toolbar.buttonForwardMessage.visibility = View.GONE
            binding.toolbar.buttonMoreMessage.visibility = View.GONE

            // Reads indexMessageOption, so setChatLongClick must have recorded a valid position
            // before this method is called with the flag set.
            val adapterItem = adapter.getAdapterItem(indexMessageOption)
            Log.d("OkData", adapterItem.typeMessage.toString() + ":" + adapterItem.isMe)

            if (adapterItem.typeMessage == 1) {
                binding.toolbar.buttonCopyMessage.visibility = View.VISIBLE
            } else {
                binding.toolbar.buttonCopyMessage.visibility = View.GONE
            }

            if (adapterItem.typeMessage!! > 2) {
                binding.toolbar.buttonDeleteMessage.visibility = View.GONE
            } else {
                binding.toolbar.buttonDeleteMessage.visibility = View.VISIBLE
            }

            if (!adapterItem.isMe) {
                binding.toolbar.buttonDeleteMessage.visibility = View.GONE
            } else {
                binding.toolbar.buttonDeleteMessage.visibility = View.VISIBLE
            }

        } else {
            binding.toolbar.layoutInfoUser.visibility = View.VISIBLE
            binding.toolbar.menuOptionMessage.visibility = View.GONE
        }
    }

    // Reduces value below limit by repeated subtraction
    private fun subract(value: Int): Int {
        // For example, with limit 20: 45 becomes 25 and then 5. Values already below the limit,
        // including negative ones, are returned unchanged.
        return if (value >= limit) subract(value - limit) else value
    }


	/**
	 * Wires every view listener. It runs once from initUI, after the adapters and the socket
	 * exist.
	 */
	override fun setListener() {
		// listener

		binding!!.toolbar.buttonBack.setOnClickListener {
			finish()
		}

		// Only a buyer can open the store page from the toolbar photo or name. For a store user
		// these taps do nothing.
		binding!!.toolbar.photoLayout.setOnClickListener {
			if (!isStore) {
				val intent = Intent(this, DetailStoreNewActivity::class.java)
				intent.putExtra("slug", slugStore)
				startActivity(intent)
			}
		}

		binding!!.toolbar.layoutMessageChat.setOnClickListener {
			if (!isStore) {
				val intent = Intent(this, DetailStoreNewActivity::class.java)
				intent.putExtra("slug", slugStore)
				startActivity(intent)
			}
		}

		binding!!.toolbar.buttonReplyMessage.setOnClickListener { selectReply() }

		binding!!.toolbar.buttonCopyMessage.setOnClickListener {
			if (indexMessageOption != -1) {
				Util.copyToClipboard(this@DetailChatMarketplaceActivity, adapter!!.getAdapterItem(indexMessageOption).messageText.toString())
				showCustomSnackbarFaster(this@DetailChatMarketplaceActivity, binding!!.root, "Pesan disalin", false, 10)
				setChatLongClick()
			}
		}

		// After confirmation it emits delete_message with the room and the message's history id.
		// The row itself changes only when the server answers with message_deleted.
		binding!!.toolbar.buttonDeleteMessage.setOnClickListener {
			if (indexMessageOption != -1) {
				showPrompt(getString(R.string.text_confirmation),
					"Apakah kamu yakin ingin menghapus pesan ini?"
				) { v1: View? ->
					val getDialog = getDialog()
					getDialog!!.dismiss()
					val chatId = adapter!!.getAdapterItem(indexMessageOption).id
					val json = JSONObject()
					json.put("room", idChat)
					json.put("store_message_history_id", chatId)
					mSocket!!.emit("delete_message", json)
				}
			}
		}

		binding!!.btnDown.setOnClickListener {
			scrollDown(500)
		}

		// show the scroll-down button once the sixth message is scrolled out of view, load older messages at the top
		binding!!.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
			if (!isLoading && !isMax) {
				// Position 5 is the sixth row. The scroll-down button shows while the scroll
				// offset is above that row's top.
				if (adapter!!.adapterItemCount > 5) {
					binding!!.revListDetailChat.post {
						val mLayoutManager = binding!!.revListDetailChat.layoutManager
						val view = mLayoutManager!!.findViewByPosition(5)
						if (scrollY < view!!.top) binding!!.btnDown.visibility = View.VISIBLE else binding!!.btnDown.visibility = View.GONE
					}
				}
				// Reaching the top of the outer view requests the next older page at the current
				// offset.
				if (scrollY <= 0) {
					getDetailMessageMarketplace()
				}
			}
		}


		// template message
		fastAdapterMessageTemplate!!.onClickListener = { v: View?, adapter: IAdapter<AdapterMessageTemplate>, item: AdapterMessageTemplate, position: Int ->
			binding!!.inputMessage.requestFocus()

			val textOri = binding!!.inputMessage.text.toString()
			var text = textOri
			if (text.trim { it <= ' ' }.length != 0) {
				text += " "
			}
			text += item.title
			binding!!.inputMessage.setText(text)
			binding!!.inputMessage.setSelection(text.length)

			false
		}

		// attention view
		binding!!.showAttention.setOnClickListener { v: View? ->
			binding!!.textAttention.visibility = View.VISIBLE
			binding!!.hideAttention.visibility = View.VISIBLE
			binding!!.showAttention.visibility = View.GONE
		}

		binding!!.hideAttention.setOnClickListener { v: View? ->
			binding!!.textAttention.visibility = View.GONE
			binding!!.hideAttention.visibility = View.GONE
			binding!!.showAttention.visibility = View.VISIBLE
		}

		// button attachment
		binding!!.btnAttachment.setOnClickListener {
			Util.hideKeyboard(this@DetailChatMarketplaceActivity)
			openHideAttachment()
		}

		// hide attachment view when click edittext typing
		binding!!.inputMessage.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
			if (isOpenAttachment) {
				openHideAttachment()
			}
			false
		}

		// Asks for camera and image access first. What happens on grant is decided inside
		// permission.
		binding!!.btnImage.setOnClickListener { permission(1) }
		// The chosen product comes back through onActivityResult with ATTACHMENT_PRODUCT. type 0
		// selects products and type 1 selects invoices in the picker.
		binding!!.btnProduct.setOnClickListener {
			val intent = Intent(this, ChatAttachmentProductInvoiceActivity::class.java)
			intent.putExtra("slug", slugStore)
			intent.putExtra("type", 0)
			startActivityForResult(intent, Constants.ATTACHMENT_PRODUCT)
		}
		binding!!.btnInvoice.setOnClickListener {
			val intent = Intent(this, ChatAttachmentProductInvoiceActivity::class.java)
			intent.putExtra("slug", slugStore)
			intent.putExtra("type", 1)
			startActivityForResult(intent, Constants.ATTACHMENT_INVOICE)
		}

		// send message

		binding!!.btnSend.setOnClickListener { view: View? ->
			try {
				val chat = binding!!.inputMessage.text.toString()
				if (chat.trim { it <= ' ' }.isNotEmpty()) {

					if (listProduct.isNotEmpty()) {
						for (i in listProduct) {
							i!!.messageText = chat
						}
						sendMessage(listProduct)
						binding!!.inputMessage.setText("")
						listProduct = arrayListOf()
					} else if (hideImage!!.imageId == "-1" && hideInvoice!!.invoiceId.isEmpty()) {
						Log.e("sendMessageMarketplace", "send text 1")
						sendMessage(chat)
						binding!!.inputMessage.setText("")
					} else if (hideImage!!.imageId != "-1") {
						// Escapes apostrophes as &#39; and turns the two-character sequence
						// backslash-n (not a real newline) into <br>, so "it's" becomes
						// "it&#39;s".
						var hideChat = chat.replace("'", "&#39;")
						hideChat = hideChat.replace("\\n", "<br>")
						if (hideChat.isNotEmpty()) {
							hideImage!!.messageText = hideChat
						}
						sendMessage(hideImage!!)
						binding!!.layoutSelectedImage.visibility = View.GONE
					} else if (hideInvoice!!.invoiceId.isNotEmpty()) {
						if (binding!!.layoutSelectedInvoice.visibility == View.VISIBLE) {
							if ((optionalView("spinnerOptionInvoice") as? android.widget.Spinner)?.selectedItemId == 0L) hideInvoice!!.sendOption = 2
							if ((optionalView("spinnerOptionInvoice") as? android.widget.Spinner)?.selectedItemId == 1L) hideInvoice!!.sendOption = 1
						} else {
							hideInvoice!!.sendOption = 0
						}
						var hideChat = chat.replace("'", "&#39;")
						hideChat = hideChat.replace("\\n", "<br>")
						if (hideChat.isNotEmpty()) {
							hideInvoice!!.messageText = hideChat
						}
						sendMessage(hideInvoice!!)
					}
					reply_message = ""
					binding!!.layoutSelectedInvoice.visibility = View.GONE
					binding!!.inputMessage.setText("")
					binding!!.layoutReply.visibility = View.GONE
				}
			} catch (ignored: Exception) {
			}
		}
		// The pending attachment is sent by onSendMessageClicked; the block above only reads the
		// companion's older holders, which nothing fills.
		binding!!.btnSend.setOnClickListener { view: View -> onSendMessageClicked(view) }

		// socket io
		binding!!.inputMessage.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// Blank text skips both the emit and the rescheduling. Clearing the input after a
				// send therefore leaves the already-posted timeout to send stop_typing.
				if (s.toString().trim { it <= ' ' }.isNotEmpty()) {
					if (!mTyping) {
						Log.d("OKsocketIo", "typing = true")
						mTyping = true
						val json = JSONObject()
						json.put("room", idChat)
						mSocket!!.emit("start_typing", json)
					}
					// cancel event last time to 3sec
					mTypingHandler.removeCallbacks(onTypingTimeout)

					// onTypingTimeout will called when a 3sec
					mTypingHandler.postDelayed(onTypingTimeout, TYPING_TIMER_LENGTH.toLong())
				}
			}

			override fun afterTextChanged(s: Editable?) {}
		})
		binding!!.layoutSelectedImage.setOnClickListener { view: View? -> } // disable click event
		binding!!.btnCloseReply.setOnClickListener {
			reply_message = ""
			binding!!.layoutReply.visibility = View.GONE
		}
		// Resets the companion holders and hides the matching preview. The close handlers that
		// follow do the same for the reply, product and invoice holders.
		binding!!.btnCloseImage.setOnClickListener {
			pathImage = ""
			hideImage = MessageMarketplaceAll()
			binding!!.layoutSelectedImage.visibility = View.GONE
		}
		binding!!.btnCloseProduct.setOnClickListener {
			listProduct = arrayListOf()
			binding!!.layoutSelectedProduct.visibility = View.GONE
		}
		binding!!.btnCloseInvoice.setOnClickListener {
			hideInvoice = MessageMarketplaceAll()
			binding!!.layoutSelectedInvoice.visibility = View.GONE
		}
	}

	/**
	 * Companion fields are static, so their values outlive any one activity instance and are
	 * shared by every instance. The setters let other classes fill them.
	 */
	companion object {
		private var listProduct: ArrayList<MessageMarketplaceAll?> = arrayListOf()
		private var hideImage: MessageMarketplaceAll? = null
		private var pathImage = ""
		private var hideInvoice: MessageMarketplaceAll? = null
		private var reply_message = ""
		var fileData: File? = null
		fun setHideImage(h: MessageMarketplaceAll?) {
			hideImage = h
		}

		fun setHideInvoice(h: MessageMarketplaceAll?) {
			hideInvoice = h
		}

		fun setReplyMsg(c: String) {
			reply_message = c
		}

		fun setListProduct(list: ArrayList<MessageMarketplaceAll?>) {
			listProduct = list
		}

		fun setImagePath(path: String) {
			pathImage = path
		}
	}


    // Show Dialog
    fun showDialogProductNegotiation(product: ResponseProduct) {
        try {
            scrollDown()
            // Bottom Sheet
            val mBottomSheetDialog = BottomSheetDialog(this@DetailChatMarketplaceActivity)

            val bindingDialog = CustomDialogProductNegotiationBinding.inflate(layoutInflater)
            mBottomSheetDialog.setContentView(bindingDialog.root)

            mBottomSheetDialog.setCanceledOnTouchOutside(false)

            val price = BigDecimal(product.price)
            val altPrice = BigDecimal(product.alt_price)
            val perUnit: String?
            val labelPerUnit: String
            if (product.unit != null) {
                perUnit = " / " + product.unit!!.name!!
                labelPerUnit = product.unit!!.name!!
            } else {
                perUnit = ""
                labelPerUnit = ""
            }

            val productString = "Rp " + id.ixdanex.app.util.Util.amountAdapterBig(product.price) +
                "- Rp " + id.ixdanex.app.util.Util.amountAdapterBig(product.alt_price) + perUnit
            // Falls back to the first entry of photos when there is no main photo, so one of the
            // two must be present.
            val image = if (product.photo != null) {
                "${Constants.IMG_URL}${product.photo!!.url}"
            } else {
                "${Constants.IMG_URL}${product.photos!![0].url}"
            }

            // Set Value
            var countInt = 1
            var minPurchaseStr = "1"
            var minPrice = "0"
            if (product.price != null) {
                minPrice = product.price!!
            }
            // For example, an alt_price of 5000 against a price of 8000 gives a maxPrice of 8000.
            // A missing alt_price also makes maxPrice equal to minPrice.
            var maxPrice = "0"
            if (product.alt_price != null) {
                maxPrice = product.alt_price!!
                if (BigDecimal(maxPrice) < BigDecimal(minPrice)) {
                    maxPrice = minPrice
                }
            } else {
                maxPrice = minPrice
            }

            // Min Purchase
            if (product.min_purchase != null) {
                // A minimum below 1, such as "0", becomes "1". toInt then needs a whole number:
                // "3" works, while a value like "2.5" throws NumberFormatException and is caught
                // above.
                if (BigDecimal(product.min_purchase!!) < BigDecimal("1")) {
                    minPurchaseStr = "1"
                } else {
                    minPurchaseStr = product.min_purchase!!
                }
            }

            val minPurchase = minPurchaseStr.toInt()
            countInt = if (minPurchase == 1) 1 else minPurchase

            // Disable Minus Button if Equal MinPurchase
            if (countInt == minPurchase) {
                bindingDialog.btnMinus.background.setColorFilter(
                    this.resources.getColor(R.color.grey_btn_disable_cart),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                bindingDialog.btnMinus.background.setColorFilter(
                    this.resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            }

            bindingDialog.labelPerUnitQty.text = labelPerUnit
            bindingDialog.labelPerUnit.text = perUnit
            bindingDialog.titleProduct.text = product.title
            bindingDialog.priceProduct.text = productString
            bindingDialog.inputCount.setText(countInt.toString())

            id.ixdanex.app.util.Util.loadRoundedImageWithScale(
                this,
                image,
                bindingDialog.imageProduct,
                8,
                1,
                "",
                false,
                bindingDialog.imageProduct.width
            )

            // The formatting watcher is added before setText, so the starting count is shown
            // already formatted.
            bindingDialog.inputCount.addTextChangedListener(
                id.ixdanex.app.util.Util.amountTWWithComma(
                    bindingDialog.inputCount
                )
            )
            bindingDialog.inputCount.setText(countInt.toString())

            // Keeps the typed quantity at or above the minimum purchase
            bindingDialog.inputCount.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // A value under the minimum shows a warning and writes the minimum back. That
                // write fires this watcher again, and the second pass lands in the else branch
                // because the value now equals the minimum.
                override fun afterTextChanged(p0: Editable?) {
                    if (!TextUtils.isEmpty(bindingDialog.inputCount.text.toString())) {
                        val mValue = id.ixdanex.app.util.Util.getNominalIntNonDecimal(
                            bindingDialog.inputCount.text.toString()
                        )

                        if (mValue < minPurchase) {
                            showCustomSnackbar(
                                this@DetailChatMarketplaceActivity,
                                bindingDialog.root,
                                "Minimal Pembelian $minPurchaseStr",
                                true,
                                10
                            )
                            countInt = minPurchase
                            bindingDialog.inputCount.setText("$minPurchase")
                            bindingDialog.btnMinus.background.setColorFilter(
                                resources.getColor(R.color.grey_btn_disable_cart),
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            countInt = mValue
                            bindingDialog.btnMinus.background.setColorFilter(
                                resources.getColor(R.color.colorPrimary),
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                }
            })

            // There is no upper bound on the count.
            bindingDialog.btnPlus.setOnClickListener {
                countInt += 1
                bindingDialog.inputCount.setText(countInt.toString())
            }

            bindingDialog.btnMinus.setOnClickListener {
                if (countInt > minPurchase) {
                    countInt -= 1
                    bindingDialog.inputCount.setText(countInt.toString())
                }
            }

            bindingDialog.inputPrice.addTextChangedListener(
                id.ixdanex.app.util.Util.amountTWWithComma(
                    bindingDialog.inputPrice
                )
            )
            bindingDialog.inputPrice.setText(minPrice)

            bindingDialog.buttonCancel.setOnClickListener {
                mBottomSheetDialog.dismiss()
                selectedProduct = null
            }

            // Compares the typed price against price and alt_price. For example, with a range of
            // 10000 to 15000, 9000 is refused with the minimum message, 16000 with the maximum
            // message, and 12000 is sent along with the parsed count.
            bindingDialog.buttonSend.setOnClickListener {
                var passVal = false
                var messageVal = ""
                var sendNominal =
                    BigDecimal(id.ixdanex.app.util.Util.getNominal(bindingDialog.inputPrice.text.toString()))

                when {
                    sendNominal < price -> {
                        messageVal =
                            "Harga nego tidak boleh kurang dari Rp ${id.ixdanex.app.util.Util.amountAdapterBig(minPrice)}"
                    }
                    sendNominal > altPrice -> {
                        messageVal =
                            "Harga nego tidak boleh lebih dari Rp ${id.ixdanex.app.util.Util.amountAdapterBig(maxPrice)}"
                    }
                    else -> {
                        passVal = true
                    }
                }

                if (passVal) {
                    sendProductNegoMessage(
                        id.ixdanex.app.util.Util.getNominal(bindingDialog.inputPrice.text.toString()),
                        id.ixdanex.app.util.Util.getNominal(bindingDialog.inputCount.text.toString())
                            .toInt(),
                        product.id.toInt(),
                        mBottomSheetDialog
                    )
                    mBottomSheetDialog.dismiss()
                } else {
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        bindingDialog
                            .root,
                        messageVal,
                        true,
                        10
                    )
                }
            }
            mBottomSheetDialog.show()
            mBottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: NumberFormatException) {
        }
    }

    /**
     * Finds the tapped row by id and opens product details for type 5 or 6 rows. When no id
     * matches, index stays 0 and row 0 is checked instead.
     */
    fun openDetailProduct(messageId: Long) {
        val listItem = adapter.adapterItems
        val lastIndex = adapter.adapterItemCount - 1
        var index = 0

        for (i in 0..lastIndex) {
            val comparedIds = listItem[i].id
            if (comparedIds != null && comparedIds == messageId) {
                index = i
                break
            }
        }
        val selectedMessage: AdapterMessageChat = listItem[index]

        if (selectedMessage.typeMessage == 5 || selectedMessage.typeMessage == 6) {
            val resProduct = selectedMessage.product
            val resProductSlug = resProduct?.slug
            val intent = Intent(this, DetailProductActivity::class.java)
            intent.putExtra("slug", resProductSlug)
            startActivity(intent)
        }
    }

    /**
     * Finds the tapped row by id, and for a type 7 row opens the buyer or the store transaction
     * screen depending on isStore. The id is passed as a string extra. An unmatched id falls back
     * to row 0.
     */
    fun viewInvoice(messageId: Long) {
        val listItem = adapter.adapterItems
        val lastIndex = adapter.adapterItemCount - 1
        var index = 0

        for (i in 0..lastIndex) {
            val comparedIds = listItem[i].id
            if (comparedIds != null && comparedIds == messageId) {
                index = i
                break
            }
        }
        val selectedMessage: AdapterMessageChat = listItem[index]

        Log.d("OkPositionType", "$index")
        Log.d("OkPositionType", "$index:${selectedMessage.typeMessage}")

        val placeActive = id.ixdanex.app.config.Constants.LOCATION_INVOICE

        if (selectedMessage.typeMessage != null && selectedMessage.typeMessage == 7) {
            idTransactionInvoice = selectedMessage.transaction!!.id.toString()
            if (!isStore) {
                val intent = Intent(this, TransactionDetailUserActivity::class.java)
                intent.putExtra("idTransaction", idTransactionInvoice)
                startActivity(intent)
            } else {
                val intent = Intent(this, TransactionDetailStoreActivity::class.java)
                intent.putExtra("idTransaction", idTransactionInvoice)
                startActivity(intent)
            }
        }
    }

    /**
     * Type 1 asks for the camera plus image read access, using READ_MEDIA_IMAGES on Android 13 and
     * above and the storage pair below that. Type 2 opens the document picker directly on Android
     * 13 and above, where the system picker needs no storage permission, and asks for storage
     * permission first on older versions.
     */
    fun permission(type: Int) {
        val list = ArrayList<String>()
        when (type) {
            1 -> {
                list.add(Manifest.permission.CAMERA)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13
                    list.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                id.ixdanex.app.util.Util.getPermissionManifest(
                    this, list, {
                        optionalView("permissionDenied")?.visibility = View.GONE
                    },
                    resources.getString(R.string.text_for_accessing_your_camera)
                )
            }
            2 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13
                    filePickerSaf()
                } else {
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    id.ixdanex.app.util.Util.getPermissionManifest(
                        this, list, {
                            filePickerSaf()
                        },
                        resources.getString(R.string.text_for_accessing_your_file)
                    )
                }
            }
        }
    }

    /**
     * A view of an older version of this screen's layout, looked up by its id name: the layout
     * bound here (activity_detail_chat_marketplace) has no "spinnerOptionInvoice" and no
     * "permissionDenied", so these lookups give null and the lines using them do nothing.
     */
    private fun optionalView(name: String): View? {
        // getIdentifier returns 0 when no id resource has that name, and that case yields null
        // without a lookup.
        val id = resources.getIdentifier(name, "id", packageName)
        return if (id == 0) null else binding.root.findViewById(id)
    }

    /**
     * The send button's older entry points: each sends what is pending through
     * onSendMessageClicked, which picks the image, product, invoice or typed text.
     */
    fun sendMessage(chat: String) {
        onSendMessageClicked(binding.btnSend)
    }

    fun sendMessage(message: MessageMarketplaceAll) {
        onSendMessageClicked(binding.btnSend)
    }

    fun sendMessage(messages: ArrayList<MessageMarketplaceAll?>) {
        onSendMessageClicked(binding.btnSend)
    }

    // Sends the pending image, product or invoice; otherwise the typed text
    private fun onSendMessageClicked(view: View) {
        // Precedence is a pending image, then a product, then an invoice. Only when none is
        // pending is the typed text sent.
        if (base64_photo != null) {
            sendImageFileMessage(
                2,
                file_name_photo!!,
                file_type_photo!!,
                file_size_photo
            )
        } else if (selectedProduct != null) {
            sendProductMessage()
        } else if (selectedTransaction != null) {
            sendInvoiceMessage()
        } else {
            // The text is read and sent in a post, after the current click finishes. Blank or
            // whitespace-only text sends nothing.
            binding.nestedScrollView.post {
                if (binding.inputMessage.getText().toString().trim().length > 0) {
                    sendTextMessage()
                }
            }
        }
    }

    /**
     * Needs a pending image, since base64_photo is read with !!. The preview receives it as a
     * one-element list.
     */
    private fun onTempImageClicked(view: View) {
        var base64Array = ArrayList<String>()
        base64Array.add(base64_photo!!)

        // Preview the selected image
        val intent = Intent(this, PreviewImagesActivity::class.java)
        intent.putExtra("base64_array", base64Array as java.io.Serializable)
        startActivity(intent)
    }

    private fun onCloseReplyClicked(view: View) {
        closeReply()
    }

    private fun onCloseTempImageClicked(view: View) {
        closeTempSelectedImage()
    }

    private fun onCloseTempProductClicked(view: View) {
        closeTempSelectedProduct()
    }

    private fun onCloseTempInvoiceClicked(view: View) {
        closeTempSelectedInvoice()
    }

    /**
     * Single-image mode. The picked image arrives through Realm's BitmapTempBase64 records, which
     * onActivityResult reads for IMAGE_PICKER.
     */
    fun imagePicker() {
        val nextIntent =
            Intent(this@DetailChatMarketplaceActivity, NewImagePickerActivity::class.java)
        nextIntent.putExtra("isMultiple", false)
        startActivityForResult(nextIntent, Constants.IMAGE_PICKER)
    }

    /**
     * Hidden files are excluded. The chosen path comes back as the "result_file_path" extra under
     * FILE_PICKER.
     */
    fun filePicker() {
        with(MaterialFilePicker()) {
            withActivity(this@DetailChatMarketplaceActivity)
            withRequestCode(Constants.FILE_PICKER)
            withFilterDirectories(true)
            withHiddenFiles(false)
            start()
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE shows only files that can be opened as streams.
     * EXTRA_MIME_TYPES lists the accepted images, office documents, audio, text and pdf.
     */
    fun filePickerSaf() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val mimeTypes = arrayOf(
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
        )
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "file/*"
        startActivityForResult(
            intent,
            Constants.FILE_PICKER_SAF
        )
    }

    /**
     * Flips the panel between shown and hidden. Callers that only want it closed must check
     * isOpenAttachment first.
     */
    fun openHideAttachment() {
        isOpenAttachment = !isOpenAttachment
        if (isOpenAttachment) {
            binding.layoutAttachment.visibility = View.VISIBLE
        } else {
            binding.layoutAttachment.visibility = View.GONE
        }
    }

    /**
     * Sets the toolbar name and photo for the other party and starts the status lookup. The store
     * side shows the user and calls getDetailUser. The buyer side shows the store, takes slugStore
     * and a first lastOnline from the store's stats ("-" when there are none), then calls
     * getDetailStore. The name and the username or slug are read with !!.
     */
    fun setTitleChat(detail: HistoryMessageMarketplace) {
        lateinit var title: String
        lateinit var photo: String

        if (isStore) {
            title = detail.user?.name!!
            photo = if (detail.user?.photo != null) detail.user?.photo?.url!! else ""
            getDetailUser(detail.user?.username!!)
            Log.d("OkCheckMessage", "isStore true ->$title")
        } else {
            title = detail.store?.name!!
            photo = if (detail.store?.photo != null) detail.store?.photo?.url!! else ""
            slugStore = detail.store?.slug!!

            lastOnline = if (detail.store?.stats == null) {
                "-"
            } else {
                statusOnline = detail.store?.stats?.online!!
                detail.store?.stats?.last_active!!
            }

            Log.d("OkCheckMessage", "isStore false ->$title")
            getDetailStore(slugStore)
        }

        titleChat = title
        binding.toolbar.name.text = title
        Util.loadCircleImage(
            this@DetailChatMarketplaceActivity,
            Constants.IMG_URL + photo,
            binding.toolbar.photo,
            ""
        )
    }

    /**
     * Appends one history page to the end of the list and then decides how to scroll. With
     * isReply, which is used for pages fetched up to a target message, rows already present by id
     * are skipped, and offset is replaced rather than increased. The title is set only while the
     * list is still empty.
     */
    fun loadDataMessage(
        detail: HistoryMessageMarketplace?,
        isReply: Boolean = false
    ) {
        Log.d("OkCheckMessage", "loadDataMessage")
        val mc = detail!!.messages!!

        if (adapter.adapterItemCount == 0) {
            setTitleChat(detail)
        }

        if (mc.size > 0) {
            for (i in 0..mc.size - 1) {
                var isMessageDupplicated = false
                val item = mc[i]

                if (isReply) {
                    for (message in adapter.adapterItems) {
                        if (item.id!! == message.id!!) {
                            isMessageDupplicated = true
                            break
                        }
                    }
                }

                if (!isMessageDupplicated) {
                    val adapterChat = AdapterMessageChat(this@DetailChatMarketplaceActivity)
                    with(adapterChat) {
                        id = item.id
                        activity = this@DetailChatMarketplaceActivity

                        // Only the very first row of the screen takes this branch. It gets a
                        // header only when the page has a single message.
                        if (adapter.adapterItemCount == 0) {
                            isDate = mc.size == 1
                        } else {
                            val currentDate = Util.convertDate(
                                mc[i].created_at,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            )

                            val previousAdapterItem: AdapterMessageChat =
                                adapter.getAdapterItem(adapter.adapterItemCount - 1) as AdapterMessageChat
                            val previousDate = Util.convertDate(
                                previousAdapterItem.messageDate,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            )

                            // When the day changes between this row and the last row already in
                            // the list, the header goes on that earlier row. A short page also
                            // gives its final row a header, since no older page will follow. For
                            // example, with limit 20, a 7-message page heads the row at i = 6.
                            if (!currentDate.equals(previousDate, true)) {
                                previousAdapterItem.isDate = true
                            }

                            if (isReply) {
                                isDate = mc.size < offset + limit && i == mc.size - 1
                            } else {
                                isDate = mc.size < limit && i == mc.size - 1
                            }
                        }

                        val isMe: Boolean
                        val isSeller: Boolean

                        // Store side: a null store_id means the other party. Buyer side: a null
                        // user_id is treated as the seller's row but not as the user's own, and a
                        // different user_id is marked as seller.
                        if (isStore) {
                            if (item.store_id == null) {
                                isMe = false
                                isSeller = true
                            } else {
                                if (item.store_id == storeUser!!.id) {
                                    isMe = true
                                    isSeller = true
                                } else {
                                    isMe = false
                                    isSeller = false
                                }
                            }
                        } else {
                            if (item.user_id == null) {
                                isMe = false
                                isSeller = false
                            } else {
                                if (item.user_id == loginUser.id) {
                                    isMe = true
                                    isSeller = false
                                } else {
                                    isMe = false
                                    isSeller = true
                                }
                            }
                        }

                        // The default of 1 is only used when user_id is null. With a store of type
                        // 3 it becomes the creator id.
                        val creatorUserId = item.user_id ?: 1L
                        this.isMe = isMe
                        this.isSeller = isSeller
                        isRead = item.read != null && item.read == 1
                        messageDate = item.created_at
                        // Status 3 marks a deleted message, and deleted messages drop their quoted
                        // parent.
                        hasDeleted = item.message_status_id != null && item.message_status_id == 3

                        if (!hasDeleted)
                            parentMessage = item.parent

                        linkMeta = Util.checkUrlValidation(item.content)

                        // messages without a user are shown as 1 for store type 3, otherwise as 9999
                        if (item.user_id != null) {
                            creator_user_id = item.user_id!!
                        } else {
                            if (isMe) {
                                storeUser?.store_type?.let {
                                    creator_user_id = if (it.id == 3) creatorUserId else 9999L
                                } ?: run {
                                    creator_user_id = 9999L
                                }
                            } else {
                                storeUser?.store_type?.let {
                                    creator_user_id = if (it.id == 3) creatorUserId else 9999L
                                } ?: run {
                                    creator_user_id = 9999L
                                }
                            }

                        }


                        // message
                        if (item.message_type_id != null && item.message_type_id == 1) {
                            typeMessage = 1
                            messageText = item.content
                        }

                        // image
                        if (item.message_type_id != null && item.message_type_id == 2) {
                            typeMessage = 2
                            messageText = item.content
                            photo = item.url
                        }

                        // transaction
                        if (item.message_type_id != null && item.message_type_id == 5 && item.transaction != null) {
                            typeMessage = 7
                            transaction = item.transaction!!
                        }

                        // product
                        if (item.message_type_id != null && item.message_type_id == 6 && item.product != null) {
                            val detailProduct = item.product!!
                            val n = Product()

                            with(n) {
                                id = detailProduct.id
                                setTitle(detailProduct.title)
                                slug = detailProduct.slug
                                if (detailProduct.stock != null)
                                    stock = detailProduct.stock!!
                                else
                                    stock = "0"

                                if (detailProduct.unit != null)
                                    unit = detailProduct.unit!!.name
                                else
                                    unit = ""

                                if (detailProduct.photo != null)
                                    photo = detailProduct.photo!!.url

                                price_min = detailProduct.price

                                // Any product type other than 2, including a missing one, is shown
                                // as a regular product card of type 5.
                                if (detailProduct.product_type_id == null || detailProduct.product_type_id != 2) {
                                    isPacket = detailProduct.packet != null && detailProduct.packet == 1
                                    if (detailProduct.packet != null && detailProduct.packet == 1) {
                                        multiple = "1"

                                        // For packets, multiple defaults to "1" and takes
                                        // min_purchase when that value is present and not "0". For
                                        // example, "3" gives "3".
                                        if (detailProduct.min_purchase != null && detailProduct.min_purchase != "0") {
                                            multiple = detailProduct.min_purchase!!
                                        }
                                    }
                                    price_normal = detailProduct.normal_price
                                    discount = detailProduct.discount
                                    product_type_id = detailProduct.product_type_id
                                    typeMessage = 5
                                } else {
                                    typeMessage = 6
                                    price_max = detailProduct.alt_price
                                    if (detailProduct.min_purchase != null) {
                                        Log.d("OkMinIn", detailProduct.min_purchase!!)
                                        min_purchase = detailProduct.min_purchase!!
                                    } else {
                                        Log.d("OkMinIn", "null")
                                        min_purchase = "1"
                                    }

                                    if (item.nego == null)
                                        canNegotiation = true
                                    else {
                                        val nego = item.nego
                                        price_nego = nego!!.price
                                        count_nego = nego.quantity
                                        status_nego = nego.status
                                        confirmationNegotiation = true
                                    }
                                }

                            }
                            product = n
                        }
                    }

                    adapter.add(adapterChat)
                }

                if (i == 0) {
                    // The state is captured once per page, after the page's first row is added,
                    // and restored after the loop.
                    recyclerViewState = binding.revListDetailChat.layoutManager?.onSaveInstanceState()
                }

            }
            binding.revListDetailChat.layoutManager?.onRestoreInstanceState(recyclerViewState)
        }

        // A normal first page opens, in this order: the negotiation dialog, the product preview,
        // the invoice preview when it has items, or a scroll to row 0. A later page that is empty
        // sets isMax; otherwise the view scrolls to row offset - 1, the last row of the earlier
        // pages. For example, offset 20 plus a 20-row page scrolls to row 19, and offset becomes
        // 40.
        if (!isReply) {
            if (offset == 0) {

                if (isNego) {
                    showDialogProductNegotiation(selectedProduct!!)
                } else {
                    if (selectedProduct != null) {
                        openTempSelectedProduct()
                    } else if (selectedTransaction != null) {
                        if ((selectedTransaction?.items != null) && (selectedTransaction!!.items!!.size > 0)) {
                            openTempSelectedInvoice()
                        }
                    } else {
                        // non-reply
                        if (adapter.adapterItemCount > 0) {
                            autoScroll(
                                (adapter.getAdapterItem(offset) as AdapterMessageChat).id!!,
                                false
                            )
                        }
                    }
                }
            } else {
                if (mc.size == 0) {
                    isMax = true
                } else {
                    autoScroll(
                        (adapter.getAdapterItem(offset - 1) as AdapterMessageChat).id!!,
                        false
                    )
                }
            }

            offset += mc.size
        } else {
            // Dismisses the loading dialog that getDetailMessageMarketplaceAfterId showed.
            checkDialogDismissable(dialog)
            offset = mc.size
            // Runs after layout. When every row belongs to this page and paging has not ended, it
            // scrolls to row offset - 1 for a full page and to the last row otherwise,
            // highlighting the target.
            binding.revListDetailChat.post {
                // do reply auto-scroll
                if (offset == adapter.adapterItemCount && !isMax) {
                    if (mc.size >= limit)
                        autoScroll((adapter.getAdapterItem(offset - 1) as AdapterMessageChat).id!!, true)
                    else
                        autoScroll((adapter.getAdapterItem(adapter.adapterItemCount - 1) as AdapterMessageChat).id!!, true)
                }
            }
        }

    }




    // Scrolls to the last loaded message, then waits until it can take a long click
    private fun scrollToLastMessage(
        listChat: Ref.ObjectRef<*>,
    ) {
        // listChat.element must be an ArrayList. The row at countItem - 1 must already be laid
        // out, because its top is read with !!.
        val countItem = (listChat.element as ArrayList<*>).size
        Log.d("OkCheck", "${adapter.adapterItemCount}:$countItem")
        val lastPosition = adapter.getAdapterItem(countItem - 1)
        binding.nestedScrollView.scrollTo(
            0,
            binding.revListDetailChat.layoutManager?.findViewByPosition(countItem - 1)?.top!!
        )

        checkReadyLongClick(lastPosition)

    }

    /**
     * Waits until the row's inner me or you adapter has items, checking again every 500 ms; a
     * lateinit that is not yet set counts as not ready. Once ready it highlights the row for 500
     * ms and then clears the selection.
     */
    fun checkReadyLongClick(message: AdapterMessageChat) {

        val isReadyList = try {
            if (message.isMe) {
                message.adapter_chat_me.adapterItemCount > 0
            } else {
                message.adapter_chat_you.adapterItemCount > 0
            }
        } catch (e: UninitializedPropertyAccessException) {
            false
        }

        if (isReadyList) {
            setChatLongClick(message.id!!, true)
            object : CountDownTimer(500, 1) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    setChatLongClick()
                }
            }.start()
        } else
            object : CountDownTimer(500, 1) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    checkReadyLongClick(message)
                }

            }.start()
    }

    //region get data user
    fun getDetailUser(username: String) {
        // Retry repeats the same lookup, and exit only closes the dialog. handleLoadFailure uses
        // both of them on a network failure.
        val onRetry1 = View.OnClickListener { dialog!!.dismiss()
            getDetailUser(username)}
        val onExit1 = View.OnClickListener { dialog!!.dismiss() }

        callbackGetDetailUser = service.getProfileUser("bearer ${token!!}", username)
        callbackGetDetailUser!!.enqueue(object : Callback<ResponseGetProfileUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileUserSchema>,
                response: Response<ResponseGetProfileUserSchema>
            ) {

                if (response.isSuccessful) {
                    //get data response
                    val data = response.body()!!
                    // A profile with no stats sets "-", which hides the status line. Otherwise
                    // online and last_active feed setToolbarStatusChat.
                    if (data.statusCode != null && data.statusCode == 200) {
                        val userStats = data.data!!

                        if (userStats.stats == null) {
                            lastOnline = "-"
                        } else {
                            statusOnline = userStats.stats!!.online!!
                            lastOnline = userStats.stats!!.last_active!!
                        }
                        setToolbarStatusChat()

                    } else {
                        showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            data.message!!,
                            true,
                             10
                        )
                    }
                } else { //response is failure
                    val errorMsg = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        binding.root,
                        errorMsg!!,
                        true,
                         10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
                //handle failure cause
                handleLoadFailure(t, onRetry1, onExit1)
            }
        })

    }

    //region get data store
    fun getDetailStore(slug: String) {

        val onRetry1 = View.OnClickListener { dialog!!.dismiss()
            getDetailStore(slug)}
        val onExit1 = View.OnClickListener { dialog!!.dismiss() }

        callbackGetDetailStore = service.getDetailStore("bearer ${token!!}", slug)
        callbackGetDetailStore!!.enqueue(object : Callback<ResponseGetStoreSchema> {
            override fun onResponse(call: Call<ResponseGetStoreSchema>, response: Response<ResponseGetStoreSchema>) {

                if (response.isSuccessful) {
                    //get data response
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        val stats = data.data
                        responseStore = stats

                        if (stats!!.stats == null) {
                            lastOnline = "-"
                        } else {
                            statusOnline = stats.stats!!.online!!
                            lastOnline = stats.stats!!.last_active!!
                        }
                        setToolbarStatusChat()
                    } else {

                        showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            data.message!!,
                            true,
                             10
                        )
                    }
                } else { //response is failure
                    val errorMsg = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        binding.root,
                        errorMsg!!,
                        true,
                         10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema>, t: Throwable) {
                //handle failure cause
                handleLoadFailure(t, onRetry1, onExit1)
            }
        })

    }

    //region get info toko user ini
        fun getStoreMe() {
        val onRetry4 = View.OnClickListener {
            dialog!!.dismiss()
            getStoreMe()
        }
        val onExit4 = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetStoreMe = service.getStoreMe("bearer $token")
        callbackGetStoreMe!!.enqueue(object : Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(call: Call<ResponseGetStoreDBSchema>, response: retrofit2.Response<ResponseGetStoreDBSchema>) {
                if (response.isSuccessful) {
                    //get data response
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        if (data.data == null){
                            StoreExistPreference(this@DetailChatMarketplaceActivity).updateStoreExist(0)
                        }else{
                            StoreExistPreference(this@DetailChatMarketplaceActivity).updateStoreExist(1)
                        }
                        storeUser = data.data
                        storeUser?.let { modelStore ->
                            realm.beginTransaction()
                            realm.insertOrUpdate(modelStore)
                            realm.commitTransaction()
                        }
                        IxdanexApplication.getInstance(this@DetailChatMarketplaceActivity).storeUser = storeUser
                    } else {
                        IxdanexApplication.getInstance(this@DetailChatMarketplaceActivity).storeUser = null
                        StoreExistPreference(this@DetailChatMarketplaceActivity).updateStoreExist(0)
                        storeUser = null
                    }
                } else {
                    IxdanexApplication.getInstance(this@DetailChatMarketplaceActivity).storeUser = null
                    StoreExistPreference(this@DetailChatMarketplaceActivity).updateStoreExist(0)
                    storeUser = null
                }
                Handler().postDelayed({
                    initConfig()
                }, 500)
            }

            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                //handle failure cause
                handleLoadFailure(t, onRetry4, onExit4)

            }
        })

    }

    /**
     * Sends the chat id as a Long in the body. The call is stored so onDestroy can cancel it.
     */
    fun readAllMessageMarketplace() {
        val body = StoreMessageIdSchema()
        body.store_message_id = idChat.toLong()
        callbackReadAllMessageMarketplace =
            service.readAllMessageStore("bearer $token", body)
        callbackReadAllMessageMarketplace?.enqueue(ReadAllMessageMarketplaceCallback())
    }


    /**
     * Adds one template row per entry, with the value used as the title. A non-200 status shows
     * the server's message, and a network failure offers a retry.
     */
    fun getListTemplateMessage() {
        // Retry and close actions for the load failure dialog
        val callback = View.OnClickListener {
            dialog!!.dismiss()
            getListTemplateMessage()
        }
        val callbackDialog = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackGetListTemplateMarketplace = service.ListStaticMessageTemplateMarketplace()
        callbackGetListTemplateMarketplace!!.enqueue(object : Callback<TemplateListMessageSchema?> {
            override fun onResponse(
                call: Call<TemplateListMessageSchema?>,
                response: Response<TemplateListMessageSchema?>
            ) {
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result!!.statusCode != 200) {
                        showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            result.message!!,
                            true,
                            10
                        )
                    } else {
                        val data = response.body()
                        for (message in data!!.data!!) {
                            val template = AdapterMessageTemplate(this@DetailChatMarketplaceActivity)
                            template.id = message.id
                            template.title = message.value
                            adapterMessageTemplate.add(
                                template
                            )
                        }
                    }
                } else {

                    val error = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        binding.root,
                        error!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<TemplateListMessageSchema?>, t: Throwable) {
                handleLoadFailure(t,callback,callbackDialog)
            }
        })
    }

    /**
     * Requests the page that starts at offset. The load-more spinner shows only for later pages. A
     * non-empty page goes to loadDataMessage. An empty page adds a header to the last row, or sets
     * the title when the list is empty, and then sets isMax. A null chat on the first page closes
     * the screen.
     */
    fun getDetailMessageMarketplace(){
        isLoading = true

        if (offset != 0) {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }

        val callback = View.OnClickListener {
            dialog!!.dismiss()
            getDetailMessageMarketplace()
        }
        val callbackDialog = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetDetailMessageMarketplace = service.DetailMessageMarketplace("bearer " + token, idChat, offset, limit)
        callbackGetDetailMessageMarketplace!!.enqueue(object : Callback<DetailHistoryMessageMarketplaceSchema?> {
            override fun onResponse(
                    call: Call<DetailHistoryMessageMarketplaceSchema?>,
                    response: Response<DetailHistoryMessageMarketplaceSchema?>
            ) {
                binding.progressBarLoadMore.visibility = View.GONE
                isLoading = false
                if (response.isSuccessful) {
                    val result = response.body()

                    if (result!!.statusCode != 200) {
                        showCustomSnackbar(
                                this@DetailChatMarketplaceActivity,
                                binding.root,
                                result.message!!,
                                true,
                                10
                        )
                    } else {

                        if (offset == 0 && result.data == null){
                            finish()
                        }

                        if (result.data!=null){
                            val detail = result.data!!
                            if (detail.messages!!.size > 0){
                                loadDataMessage(detail)
                            }
                            else{
                                if (adapter.adapterItemCount>0){
                                    val message = adapter.getAdapterItem(adapter.adapterItemCount-1)
                                    (message as AdapterMessageChat).isDate = true
                                }
                                else{
                                    setTitleChat(detail)
                                }
                                isMax = true
                            }
                        }
                    }
                } else {

                    val error = Util.parseError(response)
                    showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            error!!,
                            true,
                            10
                    )
                }

            }

            override fun onFailure(
                    call: Call<DetailHistoryMessageMarketplaceSchema?>,
                    t: Throwable
            ) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE

                handleLoadFailure(t,callback, callbackDialog)
            }
        })
    }

    /**
     * Requests the history from the newest message through idHistory, under the blocking loading
     * dialog. The response goes to loadDataMessage with isReply true.
     */
    fun getDetailMessageMarketplaceAfterId(idHistory:Long){
        isLoading = true
        showLoading()

        val callback = View.OnClickListener {
            dialog!!.dismiss()
            getDetailMessageMarketplace()
        }
        val callbackDialog = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackGetDetailMessageMarketplace = service.DetailMessageMarketplaceAfterId("bearer " + token, idChat, idHistory)
        callbackGetDetailMessageMarketplace!!.enqueue(object : Callback<DetailHistoryMessageMarketplaceSchema?> {
            override fun onResponse(
                    call: Call<DetailHistoryMessageMarketplaceSchema?>,
                    response: Response<DetailHistoryMessageMarketplaceSchema?>
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    val result = response.body()

                    if (result!!.statusCode != 200) {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            result.message!!,
                            true,
                            10
                        )
                    } else {

                        if (offset == 0 && result.data == null){
                            finish()
                        }

                        val detail = result.data!!
                        loadDataMessage(detail,true)

                    }
                } else {
                    checkDialogDismissable(dialog)
                    val error = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        binding.root,
                        error!!,
                        true,
                        10
                    )
                }

            }

            override fun onFailure(
                    call: Call<DetailHistoryMessageMarketplaceSchema?>,
                    t: Throwable
            ) {
                isLoading = false
                checkDialogDismissable(dialog)
                handleLoadFailure(t,callback, callbackDialog)
            }
        })
    }

    /**
     * Downloads the invoice for idTransactionInvoice. If "INVOICE-<code>.pdf" already exists in
     * LOCATION_INVOICE it is opened; otherwise the returned data is saved through FileDownloader.
     */
    fun getInvoiceTransaction(){
        showLoading()
        val callback = View.OnClickListener {
            dialog!!.dismiss()
            getInvoiceTransaction()
        }
        val callbackDialog = View.OnClickListener {
            dialog!!.dismiss()
        }
        callbackGetInvoiceTransaction = service.getInvoiceTransaction("bearer $token", idTransactionInvoice!!)
        callbackGetInvoiceTransaction!!.enqueue(object : Callback<GeneralSchema?>{
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                dialog!!.dismiss()
                if (response.isSuccessful) {
                    val result = response.body()

                    if (result!!.statusCode != 200) {
                        showCustomSnackbar(
                                this@DetailChatMarketplaceActivity,
                                binding.root,
                                result.message!!,
                                true,
                                10
                        )
                    } else {
                        val data = response.body()!!.data!!

                        val statusInvoice = "INVOICE-${codeTransactionInvoice!!}"
                        val folder = Constants.LOCATION_INVOICE


                        if (!fileDownloader!!.isFileExists(statusInvoice,folder,"pdf")) {
                            fileDownloader!!.saveFile(data)
                        }
                        else{
                            fileDownloader!!.viewDoc(statusInvoice,folder,"pdf")
                        }

                        idTransactionInvoice = null
                        codeTransactionInvoice = null
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            error!!,
                            true,
                            10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                dialog!!.dismiss()
                handleLoadFailure(t,callback,callbackDialog)
            }

        })
    }


    fun viewImageMessage(image: String) {
        var images = ArrayList<String>()
        // Shows a single image in the multi-image preview, passed as a one-element list.
        images.add("$image")
        var intent = Intent(this@DetailChatMarketplaceActivity, PreviewMultipleImageActivity::class.java)
        intent.putExtra("image_array", images as Serializable)
        startActivity(intent)
    }

    /**
     * Returns true only when responseStore is set, the address has a non-empty street and non-zero
     * lat and lng, and at least one shipping option exists. The shipping message replaces the
     * address message only when the address passed. Any false result shows a warning before
     * returning.
     */
    fun checkStoreAddress(): Boolean {
        var result = false
        var message = ""
        responseStore?.let {
            result = true
            message = getString(R.string.text_store_address_incomplete1) + " " + "${it.name}" + " " + getString(R.string.text_store_address_incomplete2)
            if (it.store_address != null) {
                with(it.store_address!!) {
                    if (street == null || street == "") {
                        result = false
                    }
                    if (lat == null || lat == 0.toDouble()) {
                        result = false
                    }
                    if (lng == null || lng == 0.toDouble()) {
                        result = false
                    }
                }
            } else {
                result = false
            }
            if (result && (it.store_shipping == null || it.store_shipping!!.size == 0)) {
                result = false
                message = getString(R.string.text_store_has_not_shipping1) + " " + "${it.name}" + " " + getString(R.string.text_store_has_not_shipping2)
            }
        }
        if (!result) {
            showAlert(getString(R.string.text_warning), message, {
                checkDialogDismissable(getDialog())
            })
        }
        return result
    }

    /**
     * Stops early when checkStoreAddress fails. Otherwise it adds the product, linking it to the
     * negotiation message when storeMessageHistoryId is given. On success, buyDirectly sends
     * negotiation analytics (in production, and only with a history id) and hands off to
     * getCartByProductSlug, which closes the loading dialog; without buyDirectly the dialog closes
     * here.
     */
    fun addtoCart(buyDirectly: Boolean, productId: Int, productSlug: String, storeMessageHistoryId: Long?) {
        if (checkStoreAddress()) {
            showLoading()
            val listener = View.OnClickListener {
                getDialog()!!.dismiss()
                addtoCart(buyDirectly, productId, productSlug, storeMessageHistoryId)
            }
            val listener2 = View.OnClickListener {
                getDialog()!!.dismiss()
            }
            val request = RequestCart()
            request.product_id = productId
            if (storeMessageHistoryId != null) {
                request.store_message_history_id = storeMessageHistoryId
            }
            callbackAddCart = service.addProductCart("bearer ${token!!}", request)
            callbackAddCart?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    if (response.isSuccessful) {
                        val responseSchema = response.body()!!
                        if (responseSchema.statusCode != null && responseSchema.statusCode == 200) {
                            showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, "Produk telah ditambahkan ke keranjang", false, 10)
                            if (buyDirectly) {
                                if (storeMessageHistoryId != null && Constants.IS_PRODUCTION) {
                                    val paramsAddToCart = Bundle()
                                    paramsAddToCart.putString("item_id", productId.toString())
                                    Util.sendDataToFirebase(this@DetailChatMarketplaceActivity, paramsAddToCart, "chat_nego_buy")

                                    val content_ids = productId.toString()
                                    val paramsFbAddToCart = Bundle()
                                    paramsFbAddToCart.putString("fb_content_type", "product")
                                    paramsFbAddToCart.putString("fb_content", "[{'product_type_id' : '2'}]")
                                    paramsFbAddToCart.putString("fb_content_id", "['$content_ids']")
                                    Util.sendDataToEventLog(this@DetailChatMarketplaceActivity, paramsFbAddToCart, "fb_mobile_add_to_cart")
                                }
                                getCartByProductSlug(productSlug)
                            } else {
                                checkDialogDismissable(getDialog())
                                if (Constants.IS_PRODUCTION) {
                                    val paramsAddToCart = Bundle()
                                    paramsAddToCart.putString("item_id", productId.toString())
                                    Util.sendDataToFirebase(this@DetailChatMarketplaceActivity, paramsAddToCart, "add_to_cart")

                                    val content_ids = productId.toString()
                                    val paramsFbAddToCart = Bundle()
                                    paramsFbAddToCart.putString("fb_content_type", "product")
                                    paramsFbAddToCart.putString("fb_content", "[{'product_type_id' : '2'}]")
                                    paramsFbAddToCart.putString("fb_content_id", "['$content_ids']")
                                    Util.sendDataToEventLog(this@DetailChatMarketplaceActivity, paramsFbAddToCart, "fb_mobile_add_to_cart")
                                }
                            }
                        } else {
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, responseSchema.message!!, true, 10)
                        }
                    } else {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(t, listener, listener2)
                }
            })
        }
    }

    /**
     * Wraps the returned cart product in a one-item list and opens checkout with buyDirectly set.
     * A null product shows the server message, or "Produk <slug> tidak dapat ditemukan." when
     * there is none.
     */
    fun getCartByProductSlug(slug: String) {
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            getCartByProductSlug(slug)
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetProductCartSlug = service.getCartByProductSlug("bearer ${token!!}", slug)
        callbackGetProductCartSlug!!.enqueue(object : Callback<ResponseGetProductSchema> {
            override fun onResponse(call: Call<ResponseGetProductSchema>, response: Response<ResponseGetProductSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!
                    if (responseSchema.statusCode != null && responseSchema.statusCode == 200) {
                        if (responseSchema.data != null) {
                            var cartList = ArrayList<ResponseProduct>()
                            cartList.add(responseSchema.data!!)
                            var intent = Intent(this@DetailChatMarketplaceActivity, TransactionResultActivity::class.java)
                            intent.putExtra("cartList", cartList as Serializable)
                            intent.putExtra("buyDirectly", true)
                            intent.putExtra("productSlug", slug)
                            startActivity(intent)
                        } else {
                            var message = "Produk $slug tidak dapat ditemukan."
                            if (responseSchema.message != null) {
                                message = responseSchema.message!!
                            }
                            showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, message, true, 10)
                        }
                    } else {
                        showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, responseSchema.message!!, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailChatMarketplaceActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetProductSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener, listener2)
            }
        })
    }

    // socketIo
    fun sendTextMessage() {
        // Emits the current input as a type 1 message to the chat room. parent_id is added only
        // while a reply is open. The method then clears the input, closes the attachment panel and
        // the reply, and hides the keyboard.
        try {
            val obj = JSONObject()
            obj.put("room", idChat)
            obj.put("store_message_id", idChat)
            obj.put("message_type_id", 1)
            obj.put("content", binding.inputMessage.getText().toString())
            if (this.isReply) {
                obj.put("parent_id", this.idParentReply)
            }
            mSocket!!.emit("send_message", obj)
            with(binding.inputMessage) {
                Log.d("OKsocketIo", "btnSendClick:$obj")
                setText("")
            }
            if (this.isOpenAttachment) {
                openHideAttachment()
            }
            if (this.isReply) {
                closeReply()
            }
            Util.hideKeyboard(this@DetailChatMarketplaceActivity)
        } catch (e: Throwable) {
            throw e
        }
    }

    fun sendImageFileMessage(messageType: Int, fileName: String, fileType: String, fileSize: String?) {
        // content joins name and type, so "report" and "pdf" give "report.pdf". When size is null,
        // JSONObject.put removes the key, so camera images are sent without "size".
        try {
            val obj = JSONObject()
            obj.put("room", idChat)
            obj.put("store_message_id", idChat)
            obj.put("message_type_id", messageType)
            obj.put("file_type", fileType)
            obj.put("size", fileSize)
            obj.put("content", "$fileName.$fileType")
            obj.put("src", base64_photo)
            mSocket!!.emit("send_message", obj)
            Log.d("OKsocketIo", "btnSendClick:$obj")
            if (this.isOpenAttachment) openHideAttachment()
            Util.hideKeyboard(this@DetailChatMarketplaceActivity)
            closeTempSelectedImage()
        } catch (e: Throwable) {
            throw e
        }
    }

    fun sendProductMessage() {
        // Sends only the product id, with no nego object. The card shown comes back through
        // onReceive.
        try {
            val obj = JSONObject()
            obj.put("room", idChat)
            obj.put("store_message_id", idChat)
            obj.put("message_type_id", 6)
            obj.put("product_id", selectedProduct!!.id)
            mSocket!!.emit("send_message", obj)
            Log.d("OKsocketIo", "btnSendClick:$obj")
            closeTempSelectedProduct()
        } catch (e: Throwable) {
            throw e
        }
    }


    //region SEND MESSAGE

    fun sendProductNegoMessage(price: String, quantity: Int, productId: Int, bottomDialog: BottomSheetDialog) {
        // Sends a type 6 message carrying a nego object with the offered price string and
        // quantity. It also closes the bottom sheet it was given.
        val json = JSONObject()
        json.put("room", idChat)
        json.put("store_message_id", idChat)
        json.put("message_type_id", 6)
        json.put("product_id", productId)

        val nego = JSONObject()
        nego.put("price", price)
        nego.put("quantity", quantity)

        json.put("nego", nego)

        mSocket!!.emit("send_message", json)
        Log.d("OKsocketIo", "btnSendClick:$json")

        bottomDialog.dismiss()
    }

    fun sendInvoiceMessage() {
        val json = JSONObject()
        json.put("room", idChat)
        json.put("store_message_id", idChat)
        json.put("message_type_id", 5)
        json.put("transaction_id", selectedTransaction!!.id)

        mSocket!!.emit("send_message", json)
        Log.d("OKsocketIo", "btnSendClick:$json")

        closeTempSelectedInvoice()
    }

    /**
     * Accept and decline both send the negotiation message's history id under the room. Each also
     * clears the invoice preview.
     */
    fun sendApproveNegoMessage(historyId: Int) {
        val json = JSONObject()
        json.put("room", idChat)
        json.put("store_message_history_id", historyId)

        mSocket!!.emit("approve_nego", json)
        Log.d("OKsocketIo", "sendApproveNego:$json")

        closeTempSelectedInvoice()
    }

    fun sendRejectNegoMessage(historyId: Int) {
        val json = JSONObject()
        json.put("room", idChat)
        json.put("store_message_history_id", historyId)

        mSocket!!.emit("decline_nego", json)
        Log.d("OKsocketIo", "sendRejectNego:$json")

        closeTempSelectedInvoice()
    }

//endregion

//region OPERATION MESSAGE

    fun selectReply() {
        // Does nothing without a long-pressed row; otherwise it opens a reply to that row.
        if (indexMessageOption == -1) return

        openReply(adapter.getAdapterItem(indexMessageOption))
    }

    /**
     * Starts a reply to the given row, clears any pending product, invoice or image, and builds
     * the preview by type. Type 5 shows the product title and photo, 2 shows "Gambar" and the
     * photo, 1 shows the text, 7 shows the transaction code and its first item's photo, and 6
     * shows "Tawar Harga : " with the title. Other types leave the text and image empty. The row
     * must have an id.
     */
    fun openReply(item: AdapterMessageChat) {
        isReply = true
        idParentReply = item.id!!

        closeTempSelectedProduct()
        closeTempSelectedInvoice()
        closeTempSelectedImage()

        binding.line21.visibility = View.VISIBLE
        binding.layoutReply.visibility = View.VISIBLE
        binding.nameReply.text = if (item.isMe) "Kamu" else titleChat
        var desc = ""
        var image: String? = null

        when (item.typeMessage!!) {
            5 -> {
                desc = Util.checkSensored(item.product!!.title)
                image = Constants.IMG_URL + item.product!!.photo
            }
            2 -> {
                desc = "Gambar"
                image = Constants.IMG_URL + item.photo
            }
            1 -> {
                desc = Util.checkSensored(item.messageText!!)
            }
            7 -> {
                desc = item.transaction!!.code!!
                image = if (item.transaction!!.items!![0].product!!.photo != null)
                    Constants.IMG_URL + item.transaction!!.items!![0].product!!.photo!!.url
                else
                    Constants.IMG_URL + "null"
            }
            6 -> {
                desc = "Tawar Harga : " + Util.checkSensored(item.product!!.title)
                image = Constants.IMG_URL + item.product!!.photo
            }
        }

        binding.descriptionReply.text = desc

        val width = binding.imageReply.width
        if (image != null) {
            binding.imageReply.visibility = View.VISIBLE
            Util.loadRoundedImageWithScale(this, image, binding.imageReply, 8, 1, "", false, width)
        } else {
            binding.imageReply.visibility = View.GONE
        }

        setChatLongClick()

        binding.inputMessage.requestFocus()
        Util.showKeyboard(this, binding.inputMessage)
    }

    /**
     * The other previews and the reply are cleared only when an image is pending. A null
     * base64_photo then throws at the decode step.
     */
    fun openTempSelectedImage() {
        if (base64_photo != null) {
            closeReply()
            closeTempSelectedInvoice()
            closeTempSelectedProduct()
        }

        binding.line21.visibility = View.VISIBLE
        val bitmap = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)

        binding.layoutSelectedImage.visibility = View.VISIBLE

        val width = binding.image.width
        Util.loadRoundedImageWithScale(this, bitmap, binding.image, 8, 1, "", false, width)

        scrollDown()
    }

    /**
     * Builds the product preview price. With a discount on a packet, price 10000 with min_purchase
     * "3" and unit "pcs" shows the idr text for 30000 plus " / 3 pcs", and the struck-out normal
     * price is multiplied the same way. Type 2 products without a discount show "price -
     * alt_price" plus the unit. The price line hides when the text is empty or product_type_id is
     * above 2. discount, packet and product_type_id must be non-null.
     */
    fun openTempSelectedProduct() {
        if (selectedProduct != null) {
            closeReply()
            closeTempSelectedInvoice()
            closeTempSelectedImage()
        }
        binding.line21.visibility = View.VISIBLE
        binding.layoutSelectedProduct.visibility = View.VISIBLE

        binding.nameProduct.text = selectedProduct!!.title
        var price = ""

        if(selectedProduct!!.price == "0"){
            price = ""
        }else {
            price =  "${getString(R.string.text_idr)} ${Util.amountAdapterBig(selectedProduct!!.price)}"
        }
        val hasDiscount = selectedProduct!!.discount!! > 0;

        val isPacket = selectedProduct!!.packet!! == 1;
        var isMaterial = false
        if(selectedProduct!!.product_type_id != null){
            isMaterial = selectedProduct!!.product_type_id == 2
        }

        var priceUnit =if(selectedProduct!!.unit != null){
            " /${selectedProduct!!.unit!!.name}";
        } else "";

        if(hasDiscount){
            var minPurchase = "1";
            var priceNormal = selectedProduct!!.normal_price;
            if(isPacket){
                if(selectedProduct!!.min_purchase != null){
                    if(!selectedProduct!!.min_purchase.equals("0")){
                        minPurchase = selectedProduct!!.min_purchase!!;
                    }
                }

                priceNormal = BigDecimal(priceNormal).multiply(BigDecimal(minPurchase)).toString();
                price = BigDecimal(selectedProduct!!.price).multiply(BigDecimal(minPurchase)).toString();
                priceUnit =if(selectedProduct!!.unit != null){
                    " / ${minPurchase} ${selectedProduct!!.unit!!.name}";
                } else "";
                price = "${getString(R.string.text_idr)}${Util.amountAdapterBig(price)}${priceUnit}";
            }else {
                price = "${price}${priceUnit}";
            }

            binding.priceNormal.visibility = View.VISIBLE;
            binding.discount.visibility = View.VISIBLE;
            binding.discount.text =
                "${"Diskon"}  ${Util.getNominalWithScale(selectedProduct!!.discount!!.toString())}%"
            binding.priceNormal.text = "Rp. ${Util.amountAdapterBig(priceNormal)}${priceUnit}";
            binding.priceNormal.setPaintFlags(binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            binding.priceNormal.visibility = View.GONE;
            binding.discount.visibility = View.GONE;
            if(!isMaterial){
                if(isPacket){
                    var minPurchase = "1";
                    var priceNormal = selectedProduct!!.price;
                    if(selectedProduct!!.min_purchase != null){
                        if(!selectedProduct!!.min_purchase.equals("0")){
                            minPurchase = selectedProduct!!.min_purchase!!;
                        }
                    }
                    val priceUnit =if(selectedProduct!!.unit != null){
                        " / ${minPurchase} ${selectedProduct!!.unit!!.name}";
                    } else "";

                    priceNormal = BigDecimal(priceNormal).multiply(BigDecimal(minPurchase)).toString();

                    price = "${getString(R.string.text_idr)}${Util.amountAdapterBig(priceNormal)}${priceUnit}";
                }else {
                    price = "${price}${priceUnit}";
                }
            }else {
                price = "${price} - ${getString(R.string.text_idr)}${Util.amountAdapterBig(selectedProduct!!.alt_price)}${priceUnit}";
            }

        }

        if(price == "" || selectedProduct!!.product_type_id!! > 2){
            binding.priceProduct.visibility = View.GONE
        }else {
            binding.priceProduct.visibility = View.VISIBLE
            binding.priceProduct.text = price

        }

        var imgUrl = "";
        // Falls back to the first entry of photos. With no photos at all, the image URL stays
        // empty.
        if(selectedProduct!!.photo != null){
            imgUrl = Constants.IMG_URL + selectedProduct!!.photo!!.url
        }else {
            if(selectedProduct!!.photos!!.size > 0){
                imgUrl = Constants.IMG_URL + selectedProduct!!.photos!!.get(0).url
            }
        }

        Util.loadRoundedImageWithScale(
            this,
            imgUrl,
            binding.imageProduct,
            8,
            1,
            "",
            false,
            binding.imageProduct.width
        )

        scrollDown()
    }

    /**
     * Shows the invoice preview from selectedTransaction's first item. The total is value plus
     * shipping price plus insurance, skipping any that is "0". For example, 100000 with shipping
     * 15000 and insurance "0" gives 115000. items, status and the first item's product must be
     * present.
     */
    fun openTempSelectedInvoice() {
        if (selectedProduct != null) {
            closeReply()
            closeTempSelectedProduct()
            closeTempSelectedImage()
        }

        binding.line21.visibility = View.VISIBLE


        var product = selectedTransaction!!.items!!.get(0).product!!

        binding.layoutSelectedInvoice.visibility = View.VISIBLE
        binding.nameProductInvoice.text = product.title
        binding.noInvoice.text = selectedTransaction!!.code
        binding.statusInvoice.text = selectedTransaction!!.status!!.name
        var totalPrice = BigDecimal("0").add(BigDecimal(selectedTransaction!!.value)).toString()
        if(selectedTransaction!!.shipping != null){
            if(selectedTransaction!!.shipping!!.price != null){
                if (!selectedTransaction!!.shipping!!.price.equals("0")) {
                    totalPrice =
                        totalPrice.toBigDecimal().add(BigDecimal(selectedTransaction!!.shipping!!.price)).toString()
                }
                if (!selectedTransaction!!.shipping!!.ins_price.equals("0")) {
                    totalPrice =
                        totalPrice.toBigDecimal().add(BigDecimal(selectedTransaction!!.shipping!!.ins_price)).toString()
                }
            }
        }

        binding.totalPriceInvoice.text = getString(R.string.text_idr) + Util.amountAdapterBig(totalPrice)
        binding.dateInvoice.text = Util.convertDate(
            selectedTransaction!!.created_at,
            Constants.DATE_OUT_FORMAT_DEF1,
            Constants.DATE_OUT_FORMAT_DEF4
        )
        val imgUrl =
            if (product.photo != null) Constants.IMG_URL + product.photo!!.url else ""
        Util.loadRoundedImageWithScale(
            this,
            imgUrl,
            binding.imageProductInvoice,
            8,
            1,
            "",
            false,
            binding.imageProductInvoice.width
        )

        scrollDown()
    }


    /**
     * Each close method resets its state field and empties its views. Each one also sets the
     * shared divider line21 to INVISIBLE.
     */
    fun closeReply() {
        isReply = false
        idParentReply = -1
        binding.layoutReply.visibility = View.GONE
        binding.nameReply.text = ""
        binding.descriptionReply.text = ""
        binding.imageReply.setImageResource(0)
        binding.line21.visibility = View.INVISIBLE
    }

    fun closeTempSelectedImage() {
        base64_photo = null
        file_name_photo = null
        file_type_photo = null
        file_size_photo = null

        binding.layoutSelectedImage.visibility = View.GONE
        binding.image.setImageResource(0)
        binding.line21.visibility = View.INVISIBLE
    }

    fun closeTempSelectedProduct() {
        selectedProduct = null

        binding.layoutSelectedProduct.visibility = View.GONE
        binding.imageProduct.setImageResource(0)
        binding.nameProduct.text = ""
        binding.priceProduct.text = ""
        binding.line21.visibility = View.INVISIBLE
    }

    fun closeTempSelectedInvoice() {
        selectedTransaction = null

        binding.layoutSelectedInvoice.visibility = View.GONE
        binding.imageProductInvoice.setImageResource(0)
        binding.nameProductInvoice.text = ""
        binding.noInvoice.text = ""
        binding.statusInvoice.text = ""
        binding.dateInvoice.text = ""
        binding.totalPriceInvoice.text = ""
        binding.line21.visibility = View.INVISIBLE
    }

    /**
     * Handles the four picker results. For images it reads the first BitmapTempBase64 from Realm:
     * with no real path its base64 is used directly and size stays null; with a path the image is
     * resized and encoded on a worker thread and then posted back to the main thread. Product and
     * invoice results need data and an "isFinish" flag, and an invoice preview opens only when it
     * has items.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                val bitmapTmp = realm.where(BitmapTempBase64::class.java).findAll()
                if (bitmapTmp.size != 0) {
                    if (bitmapTmp[0]!!.realPath == null) {
                        base64_photo = bitmapTmp[0]!!.base64
                        val tmstp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        file_name_photo = tmstp
                        file_type_photo = "jpg"
                        file_size_photo = null
                        if (isOpenAttachment) {
                            openHideAttachment()
                        }
                        openTempSelectedImage()

                    } else {
                        val filePath = bitmapTmp[0]!!.realPath
                        val f = File(filePath)
                        // Size is in whole kilobytes by integer division, so a 2500-byte file
                        // gives 2 and becomes "2KB".
                        val size: Int = (f.length() / 1024).toString().toInt()
                        val uri = Uri.fromFile(f)

                        Thread {
                            try {
                                val result = ImagePickerHelper.resizeImage(this, uri)!!
                                Handler(Looper.getMainLooper()).post {
                                    base64_photo = ImagePickerHelper.convertBase64(result)
                                    val tmstp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                                    file_name_photo = tmstp
                                    file_type_photo = "jpg"
                                    file_size_photo = "${size}KB"
                                    if (isOpenAttachment) {
                                        openHideAttachment()
                                    }
                                    openTempSelectedImage()
                                }

                            }catch (e: Exception) {
                                Log.d("BITMAP"," => ${e.message}")

                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(this, resources.getString(R.string.text_failed_to_load_image), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }.start()
                    }
                }

            }
        }
        else if (requestCode == Constants.FILE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                val filePath = data!!.getStringExtra("result_file_path")
                Log.d("FILE_PATH", " => $filePath")
                val file = File(filePath)
                val size: Int = (file.length() / 1024).toString().toInt()
                // Name and type are cut at the last "/" and the last ".". For example,
                // "/sdcard/a/report.pdf" gives "report.pdf" and "pdf".
                val fileName = filePath?.substring(filePath.lastIndexOf("/") + 1)
                val fileType = fileName?.substring(fileName.lastIndexOf(".") + 1)

                Thread {
                    try {
                        base64_file = Util.getStringFile(file, this)
                        // Only a non-empty encoding moves on to the main thread, where the name,
                        // type and size are recorded.
                        if (base64_file != ""){
                            Handler(Looper.getMainLooper()).post {
                                Log.d("FILE", " => Upload $base64_file")
                                file_name_photo = fileName
                                file_type_photo = fileType
                                file_size_photo = "${size}KB"
                                if (isOpenAttachment) {
                                    openHideAttachment()
                                }
                                openTempSelectedImage()
                            }
                        }

                    }catch (e: Exception) {
                        Log.d("FILE"," => ${e.message}")

                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(this, resources.getString(R.string.text_failed_to_load_file), Toast.LENGTH_SHORT).show()
                        }
                    }
                }.start()
            }
        }
        else if (requestCode == Constants.ATTACHMENT_PRODUCT) {
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish) {
                if (data.getSerializableExtra("product") != null) {

                    if (isOpenAttachment) {
                        openHideAttachment()
                    }

                    selectedProduct = data.getSerializableExtra("product") as ResponseProduct
                    openTempSelectedProduct()
                }
            }
        }
        else if (requestCode == Constants.ATTACHMENT_INVOICE) {
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish) {
                if (data.getSerializableExtra("transaction") != null) {

                    if (isOpenAttachment) {
                        openHideAttachment()
                    }

                    selectedTransaction = data.getSerializableExtra("transaction") as ResponseTransaction

                    if ((selectedTransaction!!.items?.size ?: 0) > 0) {
                        openTempSelectedInvoice()
                    }
                }
            }
        }
    }
    //endregion
}
