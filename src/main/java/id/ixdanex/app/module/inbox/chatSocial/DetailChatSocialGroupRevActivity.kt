package id.ixdanex.app.module.inbox.chatSocial

import android.content.BroadcastReceiver
import android.os.Handler
import com.google.gson.Gson
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import id.ixdanex.app.adapter.AdapterMessageChatSocialGeneral
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityDetailChatSocialGroupRevBinding
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.message.social.MemberMessageSocial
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
import io.realm.Realm
import io.socket.client.Socket
import io.socket.emitter.Emitter
import okhttp3.ResponseBody
import retrofit2.Call
import java.util.ArrayList
import java.util.Timer
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Base64OutputStream
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.google.gson.GsonBuilder
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.LongClickEventHook
import com.nbsp.materialfilepicker.MaterialFilePicker
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterMessageChatSocialGeneralBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.schema.MessageHistoryIdSchema
import id.ixdanex.app.model.schema.message.MessageIdSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.RateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.demand_shipping.DetailDemandShippingActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatEscrow.DetailChatEscrowActivity
import id.ixdanex.app.module.inbox.chatEscrow.EscrowInfoActivity
import id.ixdanex.app.module.inbox.chatEscrow.EscrowSelectGroupMemberActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.util.FileDownloaders
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.MessageSwipeController
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.SwipeControllerActions
import id.ixdanex.app.util.Util
import io.socket.client.IO
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URI
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.TimerTask
import kotlin.UninitializedPropertyAccessException
import kotlin.jvm.internal.Ref
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity itself serves as the adapter callback, the mention query-token receiver, and the
 * suggestions result and visibility manager, so those components call back into this instance.
 */
// Group chat screen: state for chat data, pagination, attachments, mentions,
// keyboard handling and request callbacks.
class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager,
    AdapterMentionInterface {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The same
     * applies to realm, adapter, loginUser and service.
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDetailChatSocialGroupRevBinding
    /**
     * Backs the reversed message list. initConfig creates it after the socket is set up, and the
     * list, menus, senders and socket handlers all read it, so any use before initConfig has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>
    /**
     * Adapter of the mention suggestion list. onReceiveSuggestionsResult replaces it with a new
     * instance for every result, and setHeightMention does nothing while it is still null.
     */
    private var adapter_mention: CustomAdapterMention? = null
    /**
     * Request code for AttachmentProductActivity. onActivityResult reads the "product" extra only
     * under this code, so it must stay different from CODE_GROUP_INFO (100) and the Constants
     * request codes.
     */
    private var CODE_ATTACH_PRODUCT: Int = 101

    /**
     * Created in initConfig. The socket and broadcast handlers use it to turn the "data" text into
     * a MessageSocial, and they skip the event while it is null.
     */
    var gson: Gson? = null

    /**
     * Each Retrofit call is kept in its own field so that onDestroy can cancel it. Starting
     * another call of the same kind overwrites the field, so only the most recent call of each
     * kind can be cancelled.
     */
    private var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    private var callbackSendMessageSocial: Call<id.ixdanex.app.model.schema.message.social.ResponseSendMessageSocialSchema>? = null
    private var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    private var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackSearchGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    private var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    private var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    private var callbackSetGuideMessageSocial: Call<GeneralAnySchema>? = null
    private var callbackGetDemandShippingDetail: Call<GetDemandShippingDetailSchema>? = null
    private var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    private var callbackGetMyMessageCount: Call<GeneralLongSchema>? = null
    private var callbackRateGroupMember: Call<ResponseRateGroupMemberSchema>? = null
    private var callbackDownloadFile: Call<ResponseBody>? = null

    /**
     * Store of the logged-in user. initConfig reads it, and the store button reads it again, so a
     * store created in CreateStoreActivity is used without reopening this screen;
     * sendAttachStoreMessage sends its id.
     */
    private var storeUser: Store? = null
    /**
     * Product picked in AttachmentProductActivity. sendAttachProductMessage sends its id while
     * isAttachProduct is set.
     */
    private var product: ResponseProduct? = null
    /**
     * Demand-shipping detail loaded by getDetailDemandShipping. sendAttachDemandShippingMessage
     * sends its id as escrow_shipping_id.
     */
    private var data_demand_shipping: id.ixdanex.app.model.demand_shipping.DemandShippingDetail? = null

    /**
     * Set once getGroupChatMember has stored a member count, so later history reloads do not
     * request the member list again.
     */
    private var isGroupMemberExist: Boolean = false

    /**
     * Download target. A tapped file row or a file callback builds it as Constants.IMG_URL plus
     * the stored path and sets file_name and format_file with it; parseToDownload and downloadFile
     * read all three fields.
     */
    private var url: String? = null
    /**
     * Auth token taken from the application object. Each REST call sends it as "bearer <token>",
     * and the socket sends it in its connection query.
     */
    private var token: String? = null
    /**
     * Search text typed after "@" in groups of 11 or more members; null means the search has no
     * text. requestAllFriend uses it as the suggestion token, and onQueryReceived compares new
     * queries with it.
     */
    private var search_user: String? = null
    /**
     * Holds -1 until a chat id is set, and requests sent before then carry -1.
     * -1 stays in place until a chat id is assigned, and any send before that carries -1 as room
     * and message_id.
     * Holds -1 until a real chat id is assigned.
     * A non-null Long that starts at -1 rather than null.
     */
    private var id_chat: Long = -1
    /** group chat */
    var group_type_id: Int? = null
    /**
     * Id of the message being replied to. It is set from the row at position_adapter_reply.
     * Null unless a message id has been set for a reply.
     */
    private var message_reply_id: Long? = null
    /**
     * Slug passed by the caller. When it is not empty, initUI loads that demand-shipping item and
     * fills the attachment card with it.
     */
    private var slug_demand_shipping: String? = null

    /**
     * The three isAttach flags decide what onSendClick sends. It checks them in the order store,
     * product, demand shipping and sends only the first one that is set.
     */
    private var isAttachStore: Boolean = false
    private var isAttachProduct: Boolean = false
    private var isAttachDemandShipping: Boolean = false
    /**
     * True while the reply preview is shown. The senders add parent_id = message_reply_id only
     * while this is set, and they clear it after sending.
     */
    private var isReply: Boolean = false
    /**
     * Decides whether the like and dislike buttons of the rate dialog work. getMyMessageCount
     * resets it and can set it, and the more-button hooks can also set it for certain accounts.
     */
    var isAllowedRate: Boolean = false
    /**
     * Passed in by the caller. When set, onBackPressed returns RESULT_OK with isNewGroupCreated in
     * place of any other result.
     */
    private var isNewGroupCreated: Boolean = false
    /**
     * When set, every finished history response also opens the group info screen, and the flag is
     * passed on as isForceRequest.
     */
    private var isForceDetail: Boolean = false
    private var isFromNotification: Boolean = false
    /**
     * Unread count from the intent, 0 when the extra is missing. A non-zero count makes initUI
     * mark the chat read, and makes a successful read set isDataUpdated.
     */
    private var unread: Int? = null
    /**
     * service, realm and loginUser are lateinit. initConfig assigns service and realm before it
     * checks the chat id, but assigns loginUser only when someone is logged in; for this reason
     * onDestroy checks realm with isInitialized first.
     */
    lateinit var service: APIHelper
    lateinit var realm : Realm
    lateinit var loginUser: User

    /**
     * Socket.IO client for the chat server. initConfig creates it and registers the listeners
     * below, and onDestroy disconnects it. The senders dereference it with !!, so none of them may
     * run before initConfig has created it.
     */
    private var mSocket: Socket? = null
    private var isConnected: Boolean = true
    /**
     * Main-thread handler that runs onTypingTimeout. Each keystroke removes the pending timeout
     * and posts it again, so stop_typing is sent only after TYPING_TIMER_LENGTH ms without typing.
     */
    private var mTypingHandler: Handler = Handler()
    /**
     * Milliseconds without typing before stop_typing is sent. For example, with the last key at
     * time t and no key after it, stop_typing goes out at t + 3000.
     */
    private var TYPING_TIMER_LENGTH: Int = 3000

    /**
     * Debounce timer for member searches in onQueryReceived. Each query cancels it and creates a
     * new Timer, because a cancelled java.util.Timer cannot schedule tasks again.
     */
    private lateinit var timer: Timer

    /**
     * Number of the user's own messages in this chat, filled by getMyMessageCount.
     */
    var counter_my_message: Long = 0
    /**
     * Messages that arrived while the list was scrolled up. counterNewMessage shows this number,
     * and it is reset when the list reaches the bottom again.
     */
    var counter_new_msg: Int = 0

    /**
     * Page size of history requests and also the size of randomList, so Random().nextInt(limit)
     * always gives a valid index into randomList.
     */
    var limit = Constants.LIMIT_ITEM
    /**
     * Number of rows already loaded from the server, sent as the next page's offset. Every
     * received or sent message adds one, so the next request takes the newly inserted row into
     * account.
     */
    var offset: Int = 0
    private var current_last_item: Int = 0
    /**
     * Text length after the last edit that left text in the input. onInputCursorChange hides the
     * suggestions when the selection start differs from it.
     */
    private var current_cursor: Int? = null
    /**
     * -1 means no message is selected. showSwipeReply then only resets the list height and sets up
     * no reply.
     * Holds -1 until an adapter position is stored. position_adapter_reply uses the same default.
     */
    private var position_adapter: Int = -1
    private var position_adapter_reply: Int = -1
    /**
     * First visible adapter position. In the reversed layout position 0 is the newest row at the
     * bottom, so a value above 0 means the user has scrolled up; resetHeightRevList scrolls back
     * to this position.
     */
    private var last_position: Int = 0
    /**
     * Sub-folder of the app's external files directory that holds downloads. parseToDownload
     * checks it first, so a file that is already saved opens without being downloaded again.
     */
    private var folder_name = Constants.LOCATION_FILE
    /**
     * Member count from getGroupChatMember. Below 11, mentions are filtered on the device; from 11
     * up, they are searched on the server; while it is null, no suggestions are made at all.
     */
    private var group_member_size: Int? = null
    /**
     * Photo, photo signature and name of the group from the intent. They are shown until the first
     * history response replaces them.
     */
    private var group_photo: String? = null
    private var group_photo_signature: String? = null
    private var group_name: String? = null

    /**
     * These lists start empty rather than null, so they can be iterated before any data arrives.
     * Both lists start empty rather than null, so they can be iterated before any member data
     * arrives.
     */
    private var members: ArrayList<MemberMessageSocial> = ArrayList()
    /**
     * Raw members from the first member page. They are kept only for groups with fewer than 11
     * members, and requestAllFriendSimple turns them into mention candidates.
     */
    private var members_temp_mention: ArrayList<MemberMessageSocial> = ArrayList()
    /**
     * Candidates from the latest server search in large groups. The logged-in user and anyone
     * already mentioned are left out, and onSendClick clears the list after every tap.
     */
    private var all_friend_mention = ArrayList<MentionUserSpy>()
    /**
     * Users mentioned in the current draft. The mention watcher adds and removes entries, and
     * sendTextMessage clears the list after sending.
     */
    private var mentioned_user = ArrayList<MentionUserSpy>()
    /**
     * Full candidate list for small groups. all_friend_mention_simple starts with the same entries
     * and loses each one that gets mentioned; after a send it is rebuilt from this list.
     */
    private var all_friend_mention_origin = ArrayList<MentionUserSpy>()
    private var all_friend_mention_simple = ArrayList<MentionUserSpy>()

    /**
     * Read by checkKeyboardMention and displaySuggestions to choose the height of the suggestion
     * panel.
     */
    private var isKeyboardOpen: Boolean = false
    /**
     * isLoading guards a history request and isLoadingReply guards a jump to a replied message.
     * The scroll listener loads no new page while either one is set.
     */
    private var isLoading: Boolean = false
    private var isLoadingReply: Boolean = false
    /**
     * True while the message menu is open. A tap on a row then closes the menu instead of acting
     * on the row.
     */
    private var isLongClick: Boolean = false
    /**
     * Set when a page returns fewer than limit messages, meaning the oldest message is loaded.
     * After that, scrolling loads nothing more.
     */
    private var isMax: Boolean = false
    var isSendingNow: Boolean = false
    /**
     * True after start_typing has been sent and before stop_typing follows. It limits start_typing
     * to one emit per burst of typing.
     */
    private var mTyping: Boolean = false
    /**
     * Follows the visibility of layoutAttachment. openHideAttachment flips it, and each sender
     * calls openHideAttachment while it is set, so the panel closes after sending.
     */
    private var isOpenAttachment: Boolean = false
    /**
     * Set when messages are marked read or a file message is sent. onBackPressed then returns
     * RESULT_OK with isDataUpdated.
     */
    var isDataUpdated: Boolean = false
    /**
     * Set by writeResponseBodyToDisk when writing fails, so that its finally block does not call
     * FileDownloaders.saveFile.
     */
    private var isDownloadFailure: Boolean = false
    private var isButtonGoAllowedVisible: Boolean = false
    /**
     * Makes the rate-guide check in getDetailMessageSocial run only for the first row built in a
     * group of type 2.
     */
    private var isFirstUserGuide = true

    /**
     * Keyboard height in pixels measured by getKeyboardHeight, or 0 when the keyboard counts as
     * closed.
     */
    private var keyboard_height: Int = 0
    /**
     * Extension and name of the file to open or download. They are set together with url by the
     * file click paths.
     */
    private var format_file: String? = null 
    private var file_name: String? = null
    /**
     * Base64 data sent as src. base64_file holds the file data read on a worker thread, and it is
     * copied into base64_photo on the main thread just before the upload.
     */
    private var base64_photo: String? = null
    private var base64_file: String? = null
    /**
     * Group data from the last history response. Its id is the message id passed to the escrow,
     * rating and member requests.
     */
    private var group_info: HistoryMessageSocial? = null

    /**
     * Backing list of the adapter, newest row at index 0. Besides messages it holds date
     * separators (isDate) and one dummy row (isDummyData) at the very bottom, which is removed and
     * added again whenever a new message is inserted.
     */
    var items: MutableList<AdapterMessageChatSocialGeneral> = ArrayList()
    /**
     * Shuffled numbers 1..limit from getListRandom. A random entry is added to the current time to
     * build identifiers for synthetic rows.
     */
    var randomList = ArrayList<Int>()

    /**
     * Text length at the last tap on the input, kept for the mention list.
     */
    var lastScrollCursor: Int? = 0

    /**
     * Request code of the group info screen opened by getNewestInfoGroupSocial; its result is
     * handled in onActivityResult.
     */
    private var CODE_GROUP_INFO = 100

    /**
     * Delay in ms before the scheduled member search runs. At 0 it runs as soon as the timer
     * thread picks it up, and a new query still cancels any search that has not started yet.
     */
    private val DELAY : Long = 0

    /**
     * On every connect, joins the room of this chat and announces presence. layoutConnecting is
     * shown until the server's "online" event hides it in onOnline; the view access sits in a try
     * so a view error does not escape the listener.
     */
    private val onConnect = Emitter.Listener {
        runOnUiThread {
            mSocket!!.emit("join", id_chat)
            val jsonObject = JSONObject()
            jsonObject.put("room", id_chat)
            mSocket!!.emit("online", jsonObject)
            Log.e("OKsocketIo", "OnConnect")
            try {
                binding.layoutConnecting.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }
    }
    private val onDisconnect = Emitter.Listener {
        runOnUiThread {
            Log.e("OKsocketIo", "onDisconnect")
        }
    }
    /**
     * Connection errors are only logged; nothing on screen changes.
     */
    private val onConnectError = Emitter.Listener {
        Log.e("OKsocketIo", "onConnectError")
    }
    /**
     * Registered for receive_message next to onReceive, so both listeners run for every event.
     */
    private val onReceiveMessage = OnReceiveListener(this)
    /**
     * Handles a receive_message event. The third argument's toString has the form {key=value,
     * key=value}; the braces are cut off and each pair is split on "=", so "{id=42, data=x}" gives
     * id→42 and data→x, and pairs without "=" are dropped. Only events for this chat whose data
     * parses to a message with message_type_id 3 are inserted; any other event, and any exception,
     * is ignored.
     */
    private val onReceive = Emitter.Listener { data ->
        runOnUiThread {
            try {
                // Uses the third socket argument. With fewer arguments the access throws and the
                // catch below swallows the event.
                val groupSendName = data[2].toString().substring(1, data[2].toString().length - 1)
                val keyValuePairs = groupSendName.split(", ")
                val map = HashMap<String, String>()

                for (token in keyValuePairs) {
                    // Splits on every "=", so a value that itself contains "=" keeps only the text
                    // up to its next "=".
                    val boom = token.split("=")
                    if (boom.size > 1)
                        map[boom[0].trim { it <= ' ' }] = boom[1].trim { it <= ' ' }
                }

                val jsonObject = JSONObject(map)
                if (jsonObject.has("id") && jsonObject.getString("id").toLong() == id_chat
                        && jsonObject.has("data")) {
                    val result = gson?.fromJson(jsonObject.getString("data"), MessageSocial::class.java)
                    if (result != null && result.message_type_id != null && result.message_type_id == 3) {
                        // Removes the bottom dummy row first, so the new message and a fresh dummy
                        // can go in below everything else. A list with just one item keeps that
                        // item.
                        if (items.size > 1) {
                            if (items[0].isDummyData) {
                                items.removeAt(0)
                            }
                        }
                        //read
                        readAllMessageSocial()
                        //setup
                        val adapterGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity)
                        val created_at = result.created_at

                        //cek paling atas adaterItem punya date atau tidak
                        val isDateShow = if (adapter.adapterItemCount != 0) {
                            val adapterGeneral1 = adapter.getAdapterItem(0)
                            val date1 = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7)
                            val date2 = Util.convertDate(adapterGeneral1.message_date,
                                Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                            !date1.equals(date2, ignoreCase = true)
                        } else {
                            true
                        }
                        //add date
                        if (isDateShow) {
                            // Builds a synthetic identifier: the current time plus a random entry
                            // of randomList, for example time T and entry 7 give T + 7.
                            val random = Random().nextInt(limit)
                            val randomNumberInRange = randomList[random]
                            val idDate = System.currentTimeMillis() + randomNumberInRange
                            val dateGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                                this@DetailChatSocialGroupRevActivity)
                            dateGeneral.id = idDate
                            dateGeneral.message_date = result.created_at
                            dateGeneral.isDate = isDateShow
                            // The separator is inserted first. After the message and the dummy
                            // also go in at index 0, the order is dummy, message, separator, so in
                            // the reversed list the separator shows above the message.
                            items.add(0, dateGeneral.withIdentifier(idDate))
                        }
                        //add data
                        adapterGeneral.id = result.id
                        adapterGeneral.login_user_id = loginUser.id
                        if (loginUser.id == result.user_id) {
                            adapterGeneral.isMe = true
                        }
                        val receiverName = result.user?.name
                        val colorName = result.user?.member_detail?.color
                        adapterGeneral.isSeller = false
                        adapterGeneral.message_date = result.created_at
                        adapterGeneral.type_message = result.message_type_id
                        adapterGeneral.message_text = result.content
                        adapterGeneral.fileSize = result.size
                        adapterGeneral.fileType = result.file_type
                        adapterGeneral.photo = result.url
                        adapterGeneral.url = result.url
                        adapterGeneral.parent = result.parent
                        adapterGeneral.receiver_name = receiverName
                        adapterGeneral.isGroup = true
                        adapterGeneral.color_name = colorName

                        items.add(0, adapterGeneral.withIdentifier(result.id))

                        val random = Random().nextInt(limit)
                        val randomNumberInRange = randomList[random]
                        val idDummy = System.currentTimeMillis() + randomNumberInRange
                        val dummyGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity)
                        dummyGeneral.id = idDummy
                        dummyGeneral.message_date = result.created_at
                        dummyGeneral.isDummyData = true
                        // The fresh dummy goes below the new message, so the list again ends in a
                        // dummy row as it does after a history load.
                        items.add(0, dummyGeneral.withIdentifier(idDummy))

                        //set adapter
                        FastAdapterDiffUtil.set(adapter.itemAdapter as ModelAdapter<AdapterMessageChatSocialGeneral, AdapterMessageChatSocialGeneral>,
                            items)

                        // Counts the inserted message in offset, so the next request for older
                        // messages takes the new row into account.
                        offset += 1
                        // The user's own message scrolls the list to the bottom. A message from
                        // someone else only raises the new-message counter, and only while the
                        // list is scrolled up.
                        if (adapterGeneral.isMe) {
                            scrollDown()
                        } else {
                            //count
                            if (isScrollUp) {
                                counter_new_msg++
                                checkButtonGoBottom(binding.revListDetailChat.layoutManager as LinearLayoutManager, true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Shows the sender's name followed by the typing text in the toolbar subtitle. Events carrying
     * the logged-in user's id are ignored, and a payload without a name gives an empty prefix.
     */
    private val onStartTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStartTyping")
        val data = it[0] as JSONObject
        Log.e("OKsocketIo", data.toString())
        runOnUiThread {
            try {
                if (loginUser.id != data.getLong("id")) {
                    var name = ""
                    if (data.has("name")) {
                        name = data.getString("name")
                    }
                    setToolbarStatusChat(name + " sedang mengetik...")
                }
            } catch (e: Exception) {

            }
        }
    }
    /**
     * Clears the typing text. setToolbarStatusChat("") falls back to the member count line.
     */
    private val onStopTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStopTyping")
        val data = it[0] as JSONObject
        Log.e("OKsocketIo", data.optString("name"))
        Log.e("OKsocketIo", data.toString())
        runOnUiThread {
            try {
                if (loginUser.id != data.getLong("id")) {
                    setToolbarStatusChat("")
                }
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Hides the connecting banner that onConnect showed.
     */
    private val onOnline = Emitter.Listener {
        runOnUiThread {
            try {
                binding.layoutConnecting.visibility = View.GONE
            } catch (e: Exception) {
            }
        }
    }
    /**
     * The send_error payload is only logged, so a failed socket send shows nothing on screen.
     */
    private val onSendError = Emitter.Listener {
        Log.d("OKsocketIo", "onSendError")
        val data = it[0] as JSONObject
        Log.d("OKsocketIo", data.getString("data"))
    }

    // Tells the room that this user stopped typing
    private val onTypingTimeout = Runnable {
        // Returns early when stop_typing was already sent for this burst.
        if (!mTyping) return@Runnable
        Log.e("OKsocketIo","typing = false")
        mTyping = false
        val sendData = JSONObject()
        sendData.put("room", id_chat)
        mSocket!!.emit("stop_typing", sendData)
    }

    /**
     * args[0] is the id of the deleted message. It is turned into text and parsed for each row, so
     * an id that is not a number throws inside the loop's catch and marks nothing. The first
     * matching row is marked deleted, and the open menu is closed when that row belongs to the
     * user.
     */
    private val onMessageDeleted = Emitter.Listener { args: Array<Any?> ->
        runOnUiThread {
            val id = "" + args[0]
            //mark the matching message in adapter as deleted
            for (item in adapter.adapterItems) {
                try {
                    if (item.id != null && item.id == id.toLong()) {
                        item.setDeletedMessageGeneral()
                        if (item.isMe && isLongClick) {
                            cancelMoreOption()
                        }
                        break
                    }
                } catch (e: Exception) {
                }
            }
            Log.e("OKsocketIo", "onDelete :$id")
        }
    }
    /**
     * The delete_error payload is only logged.
     */
    private val onDeleteError = Emitter.Listener {
        runOnUiThread {
            Log.d("OKsocketIo", "onDeleteError")
            val data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("data"))
        }
    }

    /**
     * Handles "chat_social" broadcasts while the screen is resumed: onResume registers it and
     * onPause removes it. The "data" extra is parsed into a map in the same {key=value, ...} way
     * as in onReceive, and a type-3 message for this chat is inserted exactly as there, so a
     * change to one path has to be made in the other too.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                // Without a data extra there is nothing to insert.
                val extraData = intent?.getSerializableExtra("data") ?: return
                val groupSendName: String = extraData
                    .toString().substring(1, extraData.toString().length - 1)
                val keyValuePairs = groupSendName.split(", ")
                val map = HashMap<String, String>()

                for (pairs in keyValuePairs) {
                    var entry = pairs.split("=".toRegex()).toTypedArray()
                    if (entry.size > 1) {
                        map.put(entry[0].trim { it <= ' ' }, entry[1].trim { it <= ' ' })
                    }
                }

                val jsonObject = JSONObject(map as Map<*, *>)
                if (jsonObject.has("id") && jsonObject.getString("id").toLong() == id_chat
                        && jsonObject.has("data")) {
                    val result = gson?.fromJson(jsonObject.getString("data"), MessageSocial::class.java)
                    if (result != null && result.message_type_id != null && result.message_type_id == 3) {
                        if (items.size > 1) {
                            if (items[0].isDummyData) {
                                items.removeAt(0)
                            }
                        }
                        //read
                        readAllMessageSocial()
                        //setup
                        val adapterGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity)
                        val created_at = result.created_at

                        //cek paling atas adaterItem punya date atau tidak
                        val isDateShow = if (adapter.adapterItemCount != 0) {
                            val adapterGeneral1 = adapter.getAdapterItem(0)
                            val date1 = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7)
                            val date2 = Util.convertDate(adapterGeneral1.message_date,
                                Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                            !date1.equals(date2, ignoreCase = true)
                        } else {
                            true
                        }
                        //add date
                        if (isDateShow) {
                            val random = Random().nextInt(limit)
                            val randomNumberInRange = randomList[random]
                            val idDate = System.currentTimeMillis() + randomNumberInRange
                            val dateGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                                this@DetailChatSocialGroupRevActivity)
                            dateGeneral.id = idDate
                            dateGeneral.message_date = result.created_at
                            dateGeneral.isDate = isDateShow
                            items.add(0, dateGeneral.withIdentifier(idDate))
                        }
                        //add data
                        adapterGeneral.id = result.id
                        adapterGeneral.login_user_id = loginUser.id
                        if (loginUser.id == result.user_id) {
                            adapterGeneral.isMe = true
                        }
                        val receiverName = result.user?.name
                        val colorName = result.user?.member_detail?.color
                        adapterGeneral.isSeller = false
                        adapterGeneral.message_date = result.created_at
                        adapterGeneral.type_message = result.message_type_id
                        adapterGeneral.message_text = result.content
                        adapterGeneral.fileSize = result.size
                        adapterGeneral.fileType = result.file_type
                        adapterGeneral.photo = result.url
                        adapterGeneral.url = result.url
                        adapterGeneral.parent = result.parent
                        adapterGeneral.receiver_name = receiverName
                        adapterGeneral.isGroup = true
                        adapterGeneral.color_name = colorName

                        items.add(0, adapterGeneral.withIdentifier(result.id))

                        //nambah dummy
                        val random = Random().nextInt(limit)
                        val randomNumberInRange = randomList[random]
                        val idDummy = System.currentTimeMillis() + randomNumberInRange
                        val dummyGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity)
                        dummyGeneral.id = idDummy
                        dummyGeneral.message_date = result.created_at
                        dummyGeneral.isDummyData = true
                        items.add(0, dummyGeneral.withIdentifier(idDummy))

                        //set adapter
                        FastAdapterDiffUtil.set(adapter.itemAdapter as ModelAdapter<AdapterMessageChatSocialGeneral, AdapterMessageChatSocialGeneral>,
                            items)

                        offset += 1
                        if (adapterGeneral.isMe) {
                            scrollDown()
                        } else {
                            //count
                            if (isScrollUp) {
                                counter_new_msg++
                                checkButtonGoBottom(binding.revListDetailChat.layoutManager as LinearLayoutManager, true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Set by checkButtonGoBottom when the first visible row is above position 0. Messages from
     * others then raise counter_new_msg instead of scrolling the list.
     */
    var isScrollUp: Boolean = false

    /**
     * The binding is inflated before initConfig because initConfig writes to its views, and the
     * Timer must exist before onQueryReceived cancels it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailChatSocialGroupRevBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        timer = Timer()
        initConfig()
    }

    /**
     * Sends a result to the caller. A newly created group wins, then isDataUpdated; with neither,
     * the default back handling runs and no result extra is set.
     */
    override fun onBackPressed() {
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
     * Cancels every stored Retrofit call, then disconnects the socket and removes each listener
     * registered in initConfig. Retrofit still calls onFailure for a cancelled call, which is why
     * checkUserLandingFeature and rateGroupMember check call.isCanceled there. realm is checked
     * with isInitialized because initConfig may not have reached it.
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
        mSocket?.off("receive_message", onReceiveMessage)
        mSocket?.off("start_typing", onStartTyping)
        mSocket?.off("stop_typing", onStopTyping)
        mSocket?.off("online", onOnline)
        mSocket?.off("send_error", onSendError)
        mSocket?.off("message_deleted", onMessageDeleted)
        mSocket?.off("delete_error", onDeleteError)
        if (this::realm.isInitialized) realm.close()
    }

    /**
     * Reads the launch extras, builds the service, Realm, Gson and randomList, and finishes at
     * once when no id_chat was passed (-1). Otherwise it shows the passed group name and photo,
     * sets up and connects the socket, creates the adapter, and builds the UI only for a logged-in
     * user; without one it shows an error and finishes after 500 ms.
     */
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
        // randomList has to be filled before any synthetic row is built, because those rows index
        // it with Random().nextInt(limit).
        randomList = getListRandom()
        // realm and service are assigned before this check, so onDestroy can still close Realm
        // when the activity finishes here.
        if (id_chat == -1L) {
            finish()
            return
        }

        binding!!.name.text = SensorChatSocialUtil.checkSensored(group_name)
        val group_photo_uri = Constants.IMG_URL + group_photo
        loadCircleImage(this@DetailChatSocialGroupRevActivity, group_photo_uri, binding!!.photo, "" + group_photo_signature)
        val isLogin = IxdanexApplication.getInstance(this@DetailChatSocialGroupRevActivity).loginUser != null
        if (isLogin) {
            // loginUser stays unassigned when nobody is logged in. The check below then skips
            // initUI, so the list code never reads it.
            loginUser = IxdanexApplication.getInstance(this@DetailChatSocialGroupRevActivity).loginUser!!
        }
        storeUser = IxdanexApplication.getInstance(this@DetailChatSocialGroupRevActivity).storeUser

        // set web socket
        val client = OkHttpClient.Builder()
        if (Log.LOG) {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            // add log interceptor
            client.addInterceptor(logging)
        }
        val opts = IO.Options()
        opts.callFactory = client.build()
        opts.webSocketFactory = client.build()
        // The token goes into the connection query as auth=<token>.
        opts.query = "auth=$token"
        mSocket = IO.socket(URI.create(Constants.CHAT_SOCIAL_SERVER_URL), opts)

        mSocket?.on(Socket.EVENT_CONNECT, onConnect)
        mSocket?.on(Socket.EVENT_DISCONNECT, onDisconnect)
        mSocket?.on(Socket.EVENT_CONNECT_ERROR, onConnectError)
        // receive_message gets two listeners, onReceive and onReceiveMessage, and onDestroy
        // removes both of them.
        mSocket?.on("receive_message", onReceive)
        mSocket?.on("receive_message", onReceiveMessage)
        mSocket?.on("start_typing", onStartTyping)
        mSocket?.on("stop_typing", onStopTyping)
        mSocket?.on("online", onOnline)
        mSocket?.on("send_error", onSendError)
        mSocket?.on("message_deleted", onMessageDeleted)
        mSocket?.on("delete_error", onDeleteError)
        mSocket?.connect()
        // The adapter is created after connect() is called, but no socket event can reach it
        // first: onReceive posts its work with runOnUiThread, and this method runs on the main
        // thread, so the posted work waits until this call has finished.
        adapter = FastItemAdapter()

        if (isLogin) {
            initUI()
        } else {
            showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({ finish() }, 500)
        }
    }

    /**
     * Sets the starting panel state (attachment panel open, reply and attachment cards hidden),
     * sets up the message list and the mention list, and then starts the first requests.
     * reverseLayout together with stackFromEnd puts adapter position 0 at the bottom, so index 0
     * of items is the newest row. The item animator is removed.
     */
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
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.initialPrefetchItemCount = 20
        binding!!.revListDetailChat.layoutManager = linearLayoutManager
        binding!!.revListDetailChat.isNestedScrollingEnabled = false
        binding!!.revListDetailChat.itemAnimator = null
        binding!!.revListDetailChat.adapter = adapter

        binding!!.revListMention.layoutManager = LinearLayoutManager(this@DetailChatSocialGroupRevActivity)
        adapter_mention = CustomAdapterMention(this@DetailChatSocialGroupRevActivity, arrayListOf(), this@DetailChatSocialGroupRevActivity)
        binding!!.revListMention.adapter = adapter_mention

        // unread comes from getIntExtra with a default of 0, so it is never null here; any
        // non-zero count marks the chat read.
        if (unread == null || unread != 0) {
            readAllMessageSocial()
        }

        Log.e("CheckWidth", " => $id_chat")
        // getMyMessageCount decides whether rating is allowed. getDetailMessageSocial loads the
        // first page and then asks for the member list.
        getMyMessageCount()
        getDetailMessageSocial()
        setListener()
        resetHeightRevList()

        if (!Util.isTextEmpty(slug_demand_shipping)) {
            getDetailDemandShipping()
        }
    }


    /**
     * Sets every view listener once: toolbar and menu buttons, keyboard visibility, infinite
     * scroll, attachment buttons, swipe to reply, the typing and mention watchers, and finally the
     * mention tokenizer and the adapter hooks. The group info buttons do nothing while the message
     * menu is open.
     */
    override fun setListener() {

        setListenerToolbar()

        binding.apply {

            buttonBack.setOnClickListener { onBackPressed() }

            buttonMoreOption.setOnClickListener { if (!isLongClick) getNewestInfoGroupSocial() }

            photo.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) { if (!isLongClick) getNewestInfoGroupSocial() }
            })

            layoutInfoGroup.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) { if (!isLongClick) getNewestInfoGroupSocial() }
            })

            // On every keyboard change, the list is scrolled back to last_position and the height
            // of the suggestion panel is worked out again.
            KeyboardVisibilityEvent.setEventListener(this@DetailChatSocialGroupRevActivity,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        resetHeightRevList()

                        checkKeyboardMention()
                    }
                })

            // In the reversed layout, scrolling up toward older messages raises the last
            // completely visible position. A page is requested when that position plus one reaches
            // the item count minus 3, for example 40 rows with position 36 gives 37 ≥ 37.
            // isLoading, isLoadingReply and isMax stop repeated or useless requests.
            revListDetailChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var linearLayoutManager: LinearLayoutManager = binding.revListDetailChat.layoutManager as LinearLayoutManager

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    try {
                        val last_item_last: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        val total_item: Int = linearLayoutManager.itemCount
                        last_position = linearLayoutManager.findFirstVisibleItemPosition()

                        checkButtonGoBottom(linearLayoutManager)

                        if (!isLoadingReply && !isLoading) {
                            if (!isMax) {
                                if (total_item - 3 <= last_item_last + 1) {
                                    getDetailMessageSocial(true)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            })

            buttonGoBottom.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) { scrollDown() }
            })

            // Showing or hiding the warning text changes the layout above the list, so afterwards
            // the list is scrolled back to last_position.
            showAttention.setOnClickListener {
                textAttention.visibility = View.VISIBLE
                hideAttention.visibility = View.VISIBLE
                showAttention.visibility = View.GONE

                resetHeightRevList()
            }

            hideAttention.setOnClickListener {
                textAttention.visibility = View.GONE
                hideAttention.visibility = View.GONE
                showAttention.visibility = View.VISIBLE

                resetHeightRevList()
            }

            // Each attachment button, and each close button on an attachment card below, only
            // toggles the attachment panel through openHideAttachment.
            btnAttachment.setOnClickListener { openHideAttachment() }

            btnImage.setOnClickListener { openHideAttachment() }

            btnFile.setOnClickListener { openHideAttachment() }

            btnLocation.setOnClickListener { openHideAttachment() }

            // Attaches the user's own store card. Store type id 1 hides the type badge, and other
            // types show its name and image. Attaching a store removes any product card,
            // demand-shipping card and reply, since onSendClick would send only the store. Without
            // a store, a prompt offers CreateStoreActivity.
            btnStore.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // Read again here, so a store created after initConfig is used.
                    storeUser = IxdanexApplication.getInstance(this@DetailChatSocialGroupRevActivity).storeUser

                    if (storeUser != null) {
                        if (storeUser!!.store_type != null) {
                            if (storeUser!!.store_type!!.id != null && storeUser!!.store_type!!.id!! == 1) {
                                storeInfo.visibility = View.GONE
                            } else {
                                storeInfo.visibility = View.VISIBLE

                                storeType.text = storeUser!!.store_type?.name

                                Util.loadCircleImage(this@DetailChatSocialGroupRevActivity, Constants.IMG_URL + storeUser!!.store_type?.image, storeBadge, "")
                            }
                        }

                        Util.loadCircleImage(this@DetailChatSocialGroupRevActivity, Constants.IMG_URL + storeUser!!.photo?.url, storePhoto, storeUser!!.photo?.updated_at.toString() + "")

                        storeName.text = storeUser?.name

                        storeDesc.text = storeUser?.description

                        layoutAttachStore.visibility = View.VISIBLE
                        line2.visibility = View.VISIBLE
                        isAttachStore = true

                        // set send button
                        btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                        checkKeyboardMention()

                        // untuk mendeteksi apakah attach product sudah pernah diisi ?
                        if (isAttachProduct) {
                            layoutAttachProduct.visibility = View.GONE
                            isAttachProduct = false
                        }

                        // untuk mendeteksi apakah attach demand shipping sudah pernah diisi ?
                        if (isAttachDemandShipping) {
                            layoutAttachDemandShipping.visibility = View.GONE
                            isAttachDemandShipping = false
                        }

                        // untuk mendeteksi apakah status reply sebelumnya ?
                        if (isReply) {
                            position_adapter_reply = -1
                            layoutReply.visibility = View.GONE
                            isReply = false
                        }
                    } else {
                        // The prompt's action closes the dialog and opens CreateStoreActivity.
                        this@DetailChatSocialGroupRevActivity.showPrompt(getString(R.string.text_confirmation), getString(R.string.text_you_dont_have_store), View.OnClickListener {
                            dialog!!.dismiss()

                            startActivity(Intent(this@DetailChatSocialGroupRevActivity, CreateStoreActivity::class.java))
                        })
                    }
                }
            })

            buttonCloseAttachStore.setOnClickListener { openHideAttachment() }

            buttonCloseAttachProduct.setOnClickListener { openHideAttachment() }

            buttonCloseAttachDemandShipping.setOnClickListener { openHideAttachment() }

            btnSearchProduct.setOnClickListener { onAttachProductPick(it) }

            btnSend.setOnClickListener { onSendClick(it) }

            // implementasi fitur reply message
            val messageSwipeController = MessageSwipeController(this@DetailChatSocialGroupRevActivity, object : SwipeControllerActions {
                override fun showReplyUI(position: Int) {
                    if (adapter.getAdapterItem(position).isLongClick) {
                        cancelMoreOption()
                    }

                    position_adapter = position
                    showSwipeReply()
                }
            })
            // The swipe controller needs the adapter to look up the row being swiped.
            messageSwipeController.setItemAdapterMessageChatSocialGeneralRev(adapter)

            val itemTouchhelper = ItemTouchHelper(messageSwipeController)
            itemTouchhelper.attachToRecyclerView(revListDetailChat)

            // action keyboard
            inputMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {

                }

                // Text that is not blank sends start_typing once per burst, restarts the stop
                // timer, tints the send button and hides the suggestion list; blank text only
                // clears the tint.
                override fun onTextChanged(cs: CharSequence?, arg1: Int, arg2: Int, arg3: Int) {
                    if (cs.toString().trim().length > 0) {
                        if (!mTyping) {
                            Log.d("OKsocketIo", "typing = true")
                            mTyping = true
                            val data: JSONObject = JSONObject()
                            data.put("room", id_chat)
                            mSocket!!.emit("start_typing", data)
                        }

                        // Removing before posting keeps only one timeout pending, so the 3000 ms
                        // count starts again at every keystroke.
                        mTypingHandler.removeCallbacks(onTypingTimeout)
                        mTypingHandler.postDelayed(onTypingTimeout, TYPING_TIMER_LENGTH.toLong())

                        // set send button color primary
                        btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                        if (isDisplayingSuggestions()) {
                            displaySuggestions(false)
                        }
                    } else {
                        btnSend.colorFilter = null
                    }
                }

                // Stores the text length for onInputCursorChange. Clearing the input keeps the
                // previous length.
                override fun afterTextChanged(s: Editable?) {
                    // for mentions
                    if (!Util.isTextEmpty(s.toString())) {
                        current_cursor = s.toString().length
                    }
                }
            })

            // set click listener for input text
            inputMessage.setOnClickListener {
                lastScrollCursor = current_cursor
                checkKeyboardMention()
            }

            // mention config
            inputMessage.addMentionWatcher(object : MentionsEditText.MentionWatcher {
                override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
                    mentioned_user.add(mention as MentionUserSpy)

                    // delete data from arraylist
                    deleteSuggestionFromArray(mention)
                }

                override fun onMentionDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                    mentioned_user.remove(mention as MentionUserSpy)

                    // add data to arraylist
                    addSuggestionToArray(mention)
                }

                // A partly deleted mention counts as removed only when its name is one word with
                // no inner space; a name of several words stays in mentioned_user. Any exception
                // here is swallowed.
                override fun onMentionPartiallyDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                    try {
                        if (!Util.isTextEmpty((mention as MentionUserSpy).name)) {
                            val mention_username: Boolean = mention.name?.trim()?.indexOf(" ") == -1
                            if (mention_username) {
                                mentioned_user.remove(mention as MentionUserSpy)
                                // add data to arraylist
                                addSuggestionToArray(mention)
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            })

            // checkUserLandingFeature(2) decides which escrow screen opens.
            buttonJoinPayment.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) { checkUserLandingFeature(2) }
            })
        }

        setMentionListener()

        setListenerAdapter()

    }

// Click handlers for the send and attachment controls, the input cursor check, and a helper
// that builds a shuffled list of numbers.

    private fun onImageClick(view: View) {

        // Permission type 1 asks for camera and image access and then opens the image picker.
        permission(1)
    }

    private fun onFileClick(view: View) {

        // Permission type 2 leads to the file picker, with storage access asked first below
        // Android 13.
        permission(2)
    }

    private fun onLocationClick(view: View) {

        // Permission type 3 asks for location and then opens the location picker.
        permission(3)
    }

    /**
     * Removes the store card. The send button tint is cleared only when the input is empty, since
     * typed text can still be sent.
     */
    private fun onAttachStoreClose(view: View) {
        binding.layoutAttachStore.visibility = View.GONE
        binding.line2.visibility = View.GONE
        isAttachStore = false

        checkKeyboardMention()

        if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
            binding.btnSend.setColorFilter(null)
        }
    }

    private fun onAttachProductClose(view: View) {
        binding.layoutAttachProduct.visibility = View.GONE
        binding.line2.visibility = View.GONE
        isAttachProduct = false

        checkKeyboardMention()

        if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
            binding.btnSend.setColorFilter(null)
        }
    }

    /**
     * Same steps as the store and product close handlers, except that the suggestion panel is not
     * resized.
     */
    private fun onAttachDemandShippingClose(view: View) {
        binding.layoutAttachDemandShipping.visibility = View.GONE
        binding.line2.visibility = View.GONE
        isAttachDemandShipping = false

        if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
            binding.btnSend.setColorFilter(null)
        }
    }

    /**
     * The chosen product comes back in onActivityResult under CODE_ATTACH_PRODUCT.
     */
    private fun onAttachProductPick(view: View) {
        val intent = Intent(this, AttachmentProductActivity::class.java)
        startActivityForResult(intent, CODE_ATTACH_PRODUCT)
    }


    /**
     * Sends one kind of message per tap, in the order store, product, demand shipping, text; each
     * attachment sender also sends typed text as a separate text message. Blank text with nothing
     * attached sends nothing. all_friend_mention is cleared after every tap.
     */
    private fun onSendClick(view: View) {
        isSendingNow = true
        val firstText = binding.inputMessage.text.toString()

        if (isAttachStore) {
            sendAttachStoreMessage()
        } else if (isAttachProduct) {
            sendAttachProductMessage()
        } else if (isAttachDemandShipping) {

            sendAttachDemandShippingMessage()
        } else if (firstText.trim().isNotEmpty()) {
            sendTextMessage()
        }

        all_friend_mention.clear()
    }

    /**
     * Hides the suggestion list when the selection start no longer matches the length recorded at
     * the last edit, for example text of length 12 with the cursor moved to 5. With no edit
     * recorded it always hides the list.
     */
    private fun onInputCursorChange(view: View) {
        val startPosition = binding.inputMessage.selectionStart
        val endPosition = binding.inputMessage.selectionEnd

        if (current_cursor != null) {
            if (current_cursor != startPosition) {
                if (isDisplayingSuggestions()) {
                    binding.layoutSuggestion.visibility = android.view.View.GONE
                    binding.revListMention.visibility = android.view.View.GONE
                }
            }
        } else {
            if (isDisplayingSuggestions()) {
                binding.layoutSuggestion.visibility = android.view.View.GONE
                binding.revListMention.visibility = android.view.View.GONE
            }
        }
    }

    /**
     * Returns the numbers 1..limit in random order, for example limit 5 may give [3, 1, 5, 2, 4].
     * Its size equals limit, which the identifier code relies on when it indexes with
     * Random().nextInt(limit).
     */
    fun getListRandom(): ArrayList<Int> {
        val l = ArrayList<Int>()
        for (i in 1..limit) {
            l.add(i)
        }
        Collections.shuffle(l)
        return l
    }





    /**
     * Installs the tap and long-tap behaviour of rows, plus event hooks on parts of the row
     * layout: layoutMe for the user's own messages and layoutYou for others. Every handler checks
     * isLongClick first, so while the menu is open a tap closes it instead of acting. The
     * row-level handlers and the long-click hooks ignore rows whose message_status_id is 3.
     */
    fun setListenerAdapter(){
        //click on message
        adapter.onClickListener = { v, adapter, item, position ->
            if (!isLongClick) {
                if (item.message_status_id == null || item.message_status_id != 3) {
                    // Acts on the message type: 1 opens a detected link, 2 previews the photo, 3
                    // opens or downloads the file, 4 opens a map app, 6 the product, 8 the store,
                    // 12 member selection for escrow, and 14 the demand-shipping detail. Other
                    // types do nothing.
                    when (item.type_message) {
                        1 -> {
                            if (item.isDataFetched && !Util.isTextEmpty(item.linkMeta)) {
                                var url  = SensorChatSocialUtil.checkSensored(item.linkMeta, item.creator_user_id)!!

                                if (!( url.startsWith("http://") || url.startsWith("https://") ))
                                    url = "https://" + url
                                try {
                                    if (SensorChatSocialUtil.forceExternalApps(url)){
                                        val webpage: Uri = Uri.parse(url)
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.data = webpage
                                        startActivity(intent)
                                    } else {
                                        val intent = Intent(this, WebviewTimelineActivity::class.java)
                                        intent.putExtra("url", url)
                                        intent.putExtra("user_id", item.creator_user_id)
                                        startActivity(intent)
                                    }
                                } catch (e: Exception){
                                    showCustomSnackbar(this, binding.root,  "Gagal memuat pada browsermu",true,10)
                                }
                            }
                        }
                        2 -> {
                            val listImage: ArrayList<String> = ArrayList<String>()
                            // PreviewMultipleImageActivity receives a one-element list holding the
                            // row's photo path.
                            listImage.add(""+item.photo)
                            val photoIntent = Intent(this@DetailChatSocialGroupRevActivity, PreviewMultipleImageActivity::class.java)
                            photoIntent.putExtra("image_array", listImage)
                            this@DetailChatSocialGroupRevActivity.startActivity(photoIntent)
                        }
                        3 -> {
                            // The target is stored in fields because parseToDownload may finish
                            // later, inside a permission callback that reads these fields.
                            url = Constants.IMG_URL+item.url
                            file_name = item.message_text;
                            format_file = item.fileType
                            parseToDownload()
                        }
                        4 -> {
                            // message text holds "latitude:longitude"
                            val listLocation: List<String>? = item.message_text?.split(":")
                            if (listLocation != null) {
                                try {
                                    // For example, text "-6.2:106.8" gives
                                    // "geo:-6.2,106.8?q=-6.2,106.8(Lokasi)". Text that is
                                    // not a number, or that has no second part, throws inside the
                                    // try and is dropped without a message.
                                    val gmmIntentUri = Uri.parse("geo:${listLocation!!.get(0).toDouble()},${listLocation!!.get(
                                        1
                                    ).toDouble()}?q=${listLocation!!.get(0).toDouble()},${listLocation!!.get(
                                        1
                                    ).toDouble()}(Lokasi)")
                                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                    startActivity(mapIntent)
                                } catch (e: ActivityNotFoundException) {
                                    showCustomSnackbar(
                                        this@DetailChatSocialGroupRevActivity,
                                        binding.root,
                                        "Mohon pasang aplikasi map terlebih dahulu.",
                                        true,
                                        10
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        }
                        6 -> {
                            // A product row without a slug does nothing.
                            if (item.responseProduct?.slug != null){
                                val intent = Intent(this@DetailChatSocialGroupRevActivity, DetailProductActivity::class.java)
                                intent.putExtra("slug", item.responseProduct?.slug)
                                startActivity(intent)
                            }
                        }
                        8 -> {
                            if (item.store?.slug != null){
                                val intent = Intent(this, DetailStoreNewActivity::class.java)
                                intent.putExtra("slug", item.store?.slug)
                                startActivity(intent)
                            }
                        }
                        12 -> {
                            val intent = Intent(this@DetailChatSocialGroupRevActivity, EscrowSelectGroupMemberActivity::class.java)
                            intent.putExtra("message_id", if (group_info != null) group_info?.id else null)
                            startActivity(intent)
                        }
                        14 -> {
                            if (!Util.isTextEmpty(item.demand_shipping?.slug)){
                                val intent = Intent(this@DetailChatSocialGroupRevActivity, DetailDemandShippingActivity::class.java)
                                intent.putExtra("slug", item.demand_shipping?.slug)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }else{
                cancelMoreOption()
            }
            true
        }

        //long click on message
        adapter.onLongClickListener = { view, adapter, item, position ->
            if (!isLongClick) {
                if (item.message_status_id == null || item.message_status_id != 3) {
                    if ((!item.isDummyData) && (!item.isDate)) {
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                }
            } else {
                item.setLongClickGeneral(false)
                cancelMoreOption()
            }
            true
        }

        //click on replied message: scroll to it if loaded, otherwise fetch it
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            // Binds to the reply preview inside a row of the user's own message; a row with any
            // other binding gets no hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && (viewHolder as BindingViewHolder<*>).binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.layoutReply
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                // Looks for the parent id among the loaded rows. The labelled run block leaves
                // forEach at the first match.
                if (!isLongClick) {
                    if (item.parent != null && item.parent?.id != null)
                    {
                        var isExist = false
                        run breaking@ {
                            adapter.adapterItems.forEach lit@{
                                if (it.id == item.parent?.id){
                                    findAndScrollReply(adapter.getAdapterPosition(it))
                                    isExist = true
                                    return@breaking
                                }
                            }
                        }

                        // The parent is not loaded yet: getReplyMessageSocial fetches the rows
                        // around it and then scrolls to it.
                        if (!isExist){
                            getReplyMessageSocial(item.parent?.id!!)
                        }
                    }

                } else {
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
            }
        })

        // Same behaviour for the reply preview inside another member's row.
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && (viewHolder as BindingViewHolder<*>).binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.layoutReply
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>,
                item: AdapterMessageChatSocialGeneral
            ) {
                if (!isLongClick) {
                    if (item.parent != null && item.parent?.id != null)
                    {
                        var isExist = false
                        run breaking@ {
                            adapter.adapterItems.forEach lit@{
                                if (it.id == item.parent?.id){
                                    findAndScrollReply(adapter.getAdapterPosition(it))
                                    isExist = true
                                    return@breaking
                                }
                            }
                        }

                        if (!isExist){
                            getReplyMessageSocial(item.parent?.id!!)
                        }
                    }

                } else {
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
            }
        })


        //click on message
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.message
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                }
            }
        })
        //click on "more" buttons: users 1-3 and user type 4 may rate members
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.buttonMore
                } else {
                    null
                }
            }

            // Before the rate dialog opens, certain login ids and user_type_id "4" are allowed to
            // rate whatever their message count. The flag is not reset here, so it stays true for
            // later dialogs until getMyMessageCount runs again.
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    try {
                        if (loginUser?.id == 1.toLong() || loginUser?.id == 2.toLong()  || loginUser?.id == 3.toLong())
                            isAllowedRate = true

                        if (loginUser?.user_type_id?.equals("4") == true)
                            isAllowedRate = true
                    }catch (err: Exception){

                    }

                    showDialogRateMember(item.creator_user_id, item.receiver_name, isAllowedRate)
                }
            }
        })
        // The product, store and escrow variants of the more button below behave exactly like the
        // plain one.
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.buttonMoreProduct
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    try {
                        if (loginUser?.id == 1.toLong() || loginUser?.id == 2.toLong()  || loginUser?.id == 3.toLong())
                            isAllowedRate = true

                        if (loginUser?.user_type_id?.equals("4") == true)
                            isAllowedRate = true
                    }catch (err: Exception){

                    }

                    showDialogRateMember(item.creator_user_id, item.receiver_name, isAllowedRate)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.buttonMoreStore
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    try {
                        if (loginUser?.id == 1.toLong() || loginUser?.id == 2.toLong()  || loginUser?.id == 3.toLong())
                            isAllowedRate = true

                        if (loginUser?.user_type_id?.equals("4") == true)
                            isAllowedRate = true
                    }catch (err: Exception){

                    }

                    showDialogRateMember(item.creator_user_id, item.receiver_name, isAllowedRate)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.buttonMoreEscrow
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    try {
                        if (loginUser?.id == 1.toLong() || loginUser?.id == 2.toLong()  || loginUser?.id == 3.toLong())
                            isAllowedRate = true

                        if (loginUser?.user_type_id?.equals("4") == true)
                            isAllowedRate = true
                    }catch (err: Exception){

                    }

                    showDialogRateMember(item.creator_user_id, item.receiver_name, isAllowedRate)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.message
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                }
            }
        })


        //long click on message
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.message
                } else {
                    null
                }
            }

            // Opens the menu from the own message body. Unlike the row-level long tap, this path
            // does not check isDummyData or isDate.
            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
                return true;
            }
        })
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.message
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
                return true;
            }
        })


        //click on username
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.username
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    goToProfile(item.username_social)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameStore
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    goToProfile(item.username_social)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameProduct
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    goToProfile(item.username_social)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameEscrow
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    goToProfile(item.username_social)
                }
            }
        })

        // A long tap on a sender name opens the message menu, the same as a long tap on the
        // message.
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.username
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
                return true
            }
        })
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameStore
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
                return true
            }
        })
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameProduct
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
                return true
            }
        })
        adapter.addEventHook(object : LongClickEventHook<AdapterMessageChatSocialGeneral>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.usernameEscrow
                } else {
                    null
                }
            }

            override fun onLongClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral): Boolean {
                if (!isLongClick) {
                    if (item.message_status_id == null || item.message_status_id != 3) {
                        position_adapter = position
                        item.setLongClickGeneral(true)
                        showMoreOption(item.type_message.toString(), item.isMe)
                    }
                } else {
                    item.setLongClickGeneral(false)
                    cancelMoreOption()
                }
                return true
            }
        })


        //click action escrow
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutMe.messageEscrow2
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    val intent = Intent(this@DetailChatSocialGroupRevActivity, EscrowSelectGroupMemberActivity::class.java)
                    intent.putExtra("message_id", if (group_info != null) group_info?.id else null)
                    startActivity(intent)
                }
            }
        })
        adapter.addEventHook(object : ClickEventHook<AdapterMessageChatSocialGeneral>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterMessageChatSocialGeneralBinding) {
                    (viewHolder.binding as ItemAdapterMessageChatSocialGeneralBinding).layoutYou.messageEscrow2
                } else {
                    null
                }
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterMessageChatSocialGeneral>, item: AdapterMessageChatSocialGeneral) {
                if (isLongClick) {
                    cancelMoreOption()
                } else {
                    val intent = Intent(this@DetailChatSocialGroupRevActivity, EscrowSelectGroupMemberActivity::class.java)
                    intent.putExtra("message_id", if (group_info != null) group_info?.id else null)
                    startActivity(intent)
                }
            }
        })
    }

// The message list scrolling, keyboard height handling, and the mention suggestion and member
// search logic.





    fun   checkButtonGoBottom(linearLayoutManager: LinearLayoutManager , isNewMessageArrived : Boolean = false) {
        // Uses the first visible position as the scroll measure; in the reversed layout, 0 means
        // the newest row is in view. When a new message was just inserted at 0, a non-zero value
        // is raised by one to count that row, for example 4 becomes 5.
        last_position = linearLayoutManager.findFirstVisibleItemPosition()
        if(isNewMessageArrived) {
            if(last_position != 0) last_position++
        }
        // isScrollUp is cleared here and set again only inside the posted block, after layout.
        // With 5 rows or fewer it stays false and the button is left as it is.
        isScrollUp = false
        if(adapter.adapterItemCount > 5) {
        binding.revListDetailChat.post {
            if (last_position > 0) {
                isScrollUp = true
                try {
                    binding.buttonGoBottom.visibility = View.VISIBLE
                    (binding.buttonGoBottom.layoutParams as RelativeLayout.LayoutParams).topMargin = -30
                } catch (e: Exception) {
                }
            } else {
                isScrollUp = false
                counter_new_msg = 0
                try {
                    binding.buttonGoBottom.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        }
        }
        // The counter badge is updated right away from counter_new_msg, while the button
        // visibility waits for the posted block.
        try {
            if (counter_new_msg == 0) {
               binding.counterNewMessage.visibility = View.GONE
            }
            else {
               binding.counterNewMessage.visibility = View.VISIBLE
               binding.counterNewMessage.text = counter_new_msg.toString()
            }
        }
        catch (e : Exception){}
    }

    /**
     * Resizes the suggestion panel for the current state. With the keyboard open and suggestions
     * shown, it uses 180 dp when the attachment panel and a reply, store or product card are open
     * and 250 dp otherwise, and hides the payment and go-bottom buttons. With the keyboard closed,
     * it uses 300 dp and shows the payment button. setHeightMention applies the size only when
     * there are more than 3 suggestions.
     */
    fun   checkKeyboardMention() {
        if(isKeyboardOpen) {
            if(isDisplayingSuggestions()) {
               binding.buttonJoinPayment.visibility = View.GONE
               binding.buttonGoBottom.visibility = View.GONE
                if(isOpenAttachment && (isReply || isAttachStore || isAttachProduct)){
                   setHeightMention(180)
                    isButtonGoAllowedVisible = false
                }
                else {
                   setHeightMention(250)
                    isButtonGoAllowedVisible = false
                }
            }
        }
        else {
           setHeightMention(300)
            isButtonGoAllowedVisible = true
           binding.buttonJoinPayment.visibility = View.VISIBLE
        }
    }

    /**
     * Only scrolls to last_position, and does it in a post so it runs after the view changes that
     * triggered it.
     */
    fun resetHeightRevList(){
        try {
            binding.revListDetailChat.post {
                try {
                    binding.revListDetailChat.scrollToPosition(last_position)
                }
                catch (e : Exception){}
                }
            }
        catch (e : Exception) {}
    }

    /**
     * Jumps to position 0, the newest row in the reversed list, hides the go-bottom button and
     * clears the new-message counter.
     */
    internal fun scrollDown(){
        try {
            binding.revListDetailChat.post {
                binding.revListDetailChat.scrollToPosition(0)
                binding.buttonGoBottom.visibility = View.GONE
                counter_new_msg = 0
                binding.counterNewMessage.visibility = View.GONE
            }
        }
        catch (e : Exception){}
    }

    /**
     * Estimates the keyboard as the root view height minus the visible frame bottom minus 15 dp.
     * More than 100 px counts as open; for example, height 2000, visible bottom 1100 and 15 dp =
     * 45 px give 855 px. A smaller value is stored as 0.
     */
    fun getKeyboardHeight(rootLayout : View){
        Log.e("KeyboardOpen"," => 2")
        try {
            binding.revListDetailChat.post {
            val r = Rect()
            //r will be populated with the coordinates of your view that area still visible.
                try{
            rootLayout.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootLayout.rootView.height
            //a 15dp margin is added to the visible bottom before measuring the keyboard
            val holdingValue = Util.convertDpToPx(15, this)
            val keypadHeight = screenHeight - (r.bottom + holdingValue)
            if (keypadHeight > 100) {
                keyboard_height = keypadHeight
                resetHeightRevList()
                Log.e("KeyboardOpen" , " => 3")
            } else {
                keyboard_height = 0
                resetHeightRevList()
                Log.e("KeyboardOpen" , " => 4")
            }
        }catch (e : Exception){
            keyboard_height = 0
            resetHeightRevList()
        }
            }
            Log.e("KeyboardOpen" , " => 5")
    }catch (e : Exception) {
            keyboard_height = 0
            resetHeightRevList()
            Log.e("KeyboardOpen" , " => 6")
            }
    }

    /**
     * Sets up the spyglass tokenizer: "@" starts a mention query of up to 2 words, with the
     * threshold at 1. This activity receives the queries and controls the visibility of the
     * suggestion list.
     */
    fun setMentionListener(){
        val builder: WordTokenizerConfig.Builder = WordTokenizerConfig.Builder()
        builder.setExplicitChars("@").setMaxNumKeywords(2).setThreshold(1)
        binding.inputMessage.setTokenizer(WordTokenizer(builder.build()))
        binding.inputMessage.setQueryTokenReceiver(this)
        binding.inputMessage.setSuggestionsVisibilityManager(this)
    }

    /**
     * Turns a member search result into suggestions, leaving out the logged-in user and anyone
     * already in mentioned_user, with ids compared as strings. A non-empty list is shown with
     * search_user as the token, or "suggestion" when there is no search text, since
     * onReceiveSuggestionsResult only needs a non-empty bucket. An empty input leaves the old list
     * unchanged.
     */
    fun requestAllFriend(tmp : ArrayList<MemberMessageSocial>) {
         if(tmp.isNotEmpty()) {
            all_friend_mention.clear()
            for(data in tmp){
                if(data.user != null && data.user?.id != loginUser?.id) {
                    if(mentioned_user.size == 0) {
                        all_friend_mention.add(MentionUserSpy(data.user!!.id.toString(),
                            data.user?.name,
                            data.user?.username,
                            if(data.user!!.photo!= null) data.user!!.photo!!.url else null,
                            if(data.user!!.photo!= null) data.user!!.photo!!.updated_at else null))
                    }
                    else {
                        var isMentioned = false
                        for(user in mentioned_user) {
                            if(user.id.equals(data.user?.id.toString())) {
                                isMentioned = true
                                break
                            }
                        }
                        if(!isMentioned) {
                            all_friend_mention.add(MentionUserSpy(data.user!!.id.toString(),
                                data.user?.name,
                                data.user?.username,
                                if(data.user!!.photo!= null) data.user!!.photo!!.url else null,
                                if(data.user!!.photo!= null) data.user!!.photo!!.updated_at else null))
                        }
                    }
                }
            }

            if(all_friend_mention.size != 0) {
                if(!Util.isTextEmpty(search_user)) {
                    val query = QueryToken(search_user!!)
                    onReceiveSuggestionsResult(SuggestionsResult(query, all_friend_mention as List<MentionUserSpy>), query.tokenString.toString())
                }
                else {
                    val query = QueryToken("suggestion")
                    onReceiveSuggestionsResult(SuggestionsResult(query, all_friend_mention as List<MentionUserSpy>), query.tokenString.toString())
                }
            }
        }
    }

    /**
     * For small groups, builds the full candidate list. Both lists receive the same objects, and a
     * mention picked from the list is one of those instances, so deleteSuggestionFromArray finds
     * and removes it.
     */
    fun requestAllFriendSimple(tmp : ArrayList<MemberMessageSocial>){
        if(tmp.isNotEmpty()) {
            all_friend_mention_simple.clear()
            all_friend_mention_origin.clear()
            for(data in tmp){
                if(data.user != null && data.user?.id != loginUser?.id) {
                    val tmp_user = MentionUserSpy(
                        data.user?.id.toString(),
                        data.user?.name,
                        data.user?.username,
                        if(data.user!!.photo!= null) data.user!!.photo!!.url else null,
                        if(data.user!!.photo!= null) data.user!!.photo!!.updated_at else null
                    )
                    all_friend_mention_simple.add(tmp_user)
                    all_friend_mention_origin.add(tmp_user)
                }
            }
        }
    }

    /**
     * Removing an entry that is not in the list simply does nothing; exceptions are swallowed.
     */
    fun deleteSuggestionFromArray(data : MentionUserSpy){
        try {
            all_friend_mention_simple.remove(data)
        }
        catch (e : Exception){}
    }

    fun addSuggestionToArray(data : MentionUserSpy){
        try {
            all_friend_mention_simple.add(data)
        }
        catch (e : Exception){}
    }

    /**
     * Spyglass calls this for each "@" query. Groups with fewer than 11 members filter
     * all_friend_mention_simple on the device with MentionUtil and show the result at once, or an
     * empty result when nothing matches. Larger groups schedule a server search on the timer,
     * skipped when the query equals the last search. Nothing happens until group_member_size is
     * known, and the returned bucket list is always empty.
     */
    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        val buckets = ArrayList<String>()
        if(group_member_size != null) {
            if(group_member_size!! < 11) {
                val suggestions : ArrayList<MentionUserSpy>? = MentionUtil.getSuggestionFromData(queryToken, all_friend_mention_simple)
                if(suggestions == null) {
                    onReceiveSuggestionsResult(SuggestionsResult(queryToken, ArrayList()), queryToken.tokenString.toString())
                }
                else {
                    onReceiveSuggestionsResult(SuggestionsResult(queryToken, suggestions), queryToken.tokenString.toString())
                }
            }
            else {
                val content : String = queryToken.tokenString
                if (content.isNotEmpty() && content.contains("@")) {
                    if (timer != null) {
                        // A cancelled java.util.Timer cannot be reused, so a new one replaces it;
                        // cancelling drops any search still waiting.
                        timer!!.cancel()
                        timer = Timer()
                        timer!!.schedule(object : TimerTask() {
                            override fun run() {
                                runOnUiThread {
                                    // Runs on the UI thread because it changes search_user and the
                                    // views. For example, the token "@an" gives search_user "an";
                                    // a bare "@" gives empty text, which is stored as null so the
                                    // search is sent without a search term.
                                    if(!content.trim().toString().equals(search_user)) {
                                        search_user = content.substring(content.indexOf("@") + 1)
                                        if (!Util.isTextEmpty(search_user)) {
                                            searchGroupChatMember()
                                        } else {
                                            search_user = null
                                            searchGroupChatMember()
                                        }
                                    }
                                }
                            }
                        }, DELAY)
                    }
                }
            }
        }
        return buckets
    }

    /**
     * Shows a result by swapping in a new CustomAdapterMention, and shows the list only when the
     * result has at least one suggestion. An empty bucket string hides the list.
     */
    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        if (bucket.isNotEmpty()) {
            val suggestions: List<Mentionable> = result.suggestions as List<Mentionable>
            adapter_mention = CustomAdapterMention(this, result.suggestions, this)
            binding.revListMention.swapAdapter(adapter_mention, true)
            displaySuggestions(suggestions.size > 0)
        } else {
            displaySuggestions(false)
        }

    }

    /**
     * Shows or hides the suggestion panel and sets its height as checkKeyboardMention does, except
     * that it uses 240 dp instead of 250 dp when no attachment card is open. Hiding always shows
     * the payment button again.
     */
    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.visibility = View.VISIBLE
            binding.revListMention.visibility = View.VISIBLE
            if (isKeyboardOpen) {
                if(isOpenAttachment && (isReply || isAttachProduct || isAttachStore)) {
                   setHeightMention(180)
                    isButtonGoAllowedVisible = false
                   binding.buttonJoinPayment.visibility = View.GONE
                   binding.buttonGoBottom.visibility = View.GONE
                }
                else {
                   setHeightMention(240)
                    isButtonGoAllowedVisible = false
                   binding.buttonJoinPayment.visibility = View.GONE
                }
            }
            else {
               setHeightMention(300)
                isButtonGoAllowedVisible = true
               binding.buttonJoinPayment.visibility = View.VISIBLE
            }
        } else {
            isButtonGoAllowedVisible = true
            binding.buttonJoinPayment.visibility = View.VISIBLE
            binding.layoutSuggestion.visibility = View.GONE
            binding.revListMention.visibility = View.GONE
        }
    }

    /**
     * Converts dp to px and fixes the panel height only when there are more than 3 suggestions,
     * for example 180 dp at 3x density is 540 px; with 3 or fewer the panel wraps its content.
     * Nothing happens while adapter_mention is null.
     */
    fun setHeightMention(height : Int) {
        if(adapter_mention != null) {
            if(adapter_mention!!.itemCount > 3) {
                val heightMention = Util.convertDpToPx(height, this)
                val param: ViewGroup.LayoutParams = binding.layoutSuggestion.layoutParams
                param.height = heightMention
            }
            else {
                try {
                    val param: ViewGroup.LayoutParams = binding.layoutSuggestion.layoutParams
                    param.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The mention list's visibility is the only record of whether suggestions are shown.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return binding.revListMention.visibility == View.VISIBLE
    }

    /**
     * Called when a suggestion is tapped. It inserts the mention span, which fires onMentionAdded,
     * empties and hides the list, adds a space so typing continues after the mention, and keeps
     * the focus in the input.
     */
    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputMessage.insertMention(mention)
        binding.revListMention.swapAdapter(CustomAdapterMention(this, ArrayList(), this), true)
        displaySuggestions(false)
        binding.inputMessage.text.append(" ")
        binding.inputMessage.requestFocus()
    }

    /**
     * Builds the subtitle. A non-empty otherStatus, the typing text, wins; otherwise it shows the
     * formatted member count, except for group types 3 and 4, which show nothing.
     */
    fun setToolbarStatusChat(otherStatus:String){
        var status_text = Util.amountAdapterBig(group_member_size.toString()) + " Anggota"
        if((group_type_id != null && group_type_id == 3)){
            status_text = ""
        }else if((group_type_id != null && group_type_id == 4)){
            status_text = ""
        }
        if(!otherStatus.equals("")){
            status_text = otherStatus
        }
        binding.counterParticipant.text = status_text
    }

    /**
     * Type 1 asks for the camera plus READ_MEDIA_IMAGES on Android 13 and later, or the two
     * storage permissions before that, and then opens the image picker. Type 2 opens the system
     * document picker directly on Android 13 and later, and asks for storage first on older
     * versions. Type 3 asks for fine and coarse location. Any other value does nothing.
     */
    fun permission(type: Int) {
        val permissions: MutableList<String> = ArrayList()
        when (type) {
            1 -> {
                permissions.add(Manifest.permission.CAMERA)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) permissions.add(
                    Manifest.permission.READ_MEDIA_IMAGES
                ) else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                Util.getPermissionManifest(
                    this,
                    permissions,
                    { imagePicker() },
                    getString(R.string.text_for_accessing_your_camera)
                )
            }
            2 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    filePickerSaf()
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    Util.getPermissionManifest(
                        this,
                        permissions,
                        { filePicker() },
                        getString(R.string.text_for_accessing_your_file)
                    )
                }
            }
            3 -> {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                Util.getPermissionManifest(
                    this,
                    permissions,
                    { startNearbyActivity() },
                    getString(R.string.text_for_accessing_your_location)
                )
            }
            else -> {}
        }
    }

    /**
     * Picks a single image. onActivityResult reads the result from Realm under IMAGE_PICKER.
     */
    fun imagePicker(){
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * File picker for versions before Android 13. Its path comes back as result_file_path under
     * FILE_PICKER.
     */
    fun filePicker(){
        MaterialFilePicker()
                .withActivity(this)
                .withRequestCode(Constants.FILE_PICKER)
                .withFilterDirectories(true)
                .withHiddenFiles(false)
                .start();
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE, so the result is a content Uri that
     * onActivityResult reads through the ContentResolver under FILE_PICKER_SAF. EXTRA_MIME_TYPES
     * lists images, office documents, audio, text and PDF.
     */
    fun filePickerSaf(){
        val chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
                "image/*" ,
                "application/msword",  //.doc
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  //.docx
                "application/vnd.ms-powerpoint",  //.ppt
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",  //.pptx
                "application/vnd.ms-excel",  //.xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  //.xlsx
                "audio/*", "text/*", "application/pdf"
        ))
        chooseFile.type="file/*";
        startActivityForResult(chooseFile, Constants.FILE_PICKER_SAF)
    }

    /**
     * Opens PickLocationActivity only when Util.statusCheckGPS reports that location is on.
     */
    fun startNearbyActivity() {
        if (Util.statusCheckGPS(this)) {
            val nearbyIntent = Intent(this, PickLocationActivity::class.java)
            startActivityForResult(nearbyIntent, Constants.FINE_LOCATION_REQUEST_CODE)
        }
    }

    /**
     * Flips the attachment panel, then recalculates the suggestion panel height and restores the
     * list position, since both depend on the panel.
     */
    fun openHideAttachment(){
        isOpenAttachment = !isOpenAttachment

        if(isOpenAttachment){
            binding.layoutAttachment.visibility = View.VISIBLE
        }else{
            binding.layoutAttachment.visibility = View.GONE
        }
        checkKeyboardMention()
        resetHeightRevList()
    }

    /**
     * String commands from the row adapter: "cancel_more_option", "visit_escrow", or else a file
     * reference "path:name:format". For "docs/a1:report:pdf" the url becomes IMG_URL + "docs/a1",
     * file_name "report" and format "pdf"; text with fewer than three parts throws and is ignored.
     */
    override fun onMethodCallback(type: String) {
        if(!Util.isTextEmpty(type)){
            if(type == "cancel_more_option"){
                cancelMoreOption()
            }else if(type == "visit_escrow"){
                val visit_escrow = Intent(this, EscrowSelectGroupMemberActivity::class.java)
                visit_escrow.putExtra("message_id", group_info?.id)
                startActivity(visit_escrow)
            }else{
                try{
                    val splitFile = type.split(":")
                    url = Constants.IMG_URL + splitFile[0]
                    file_name = splitFile[1]
                    format_file = splitFile[2]
                    parseToDownload()
                }catch (e:Exception){
                }
            }
        }
    }

    /**
     * scroll_reply jumps to the row with that id, or fetches it with getReplyMessageSocial when it
     * is not loaded.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        if(type == "scroll_reply"){
            if(id != null){
                var isFound = false
                for (message in adapter.adapterItems) {
                    if (message.id == id) {
                        isFound = true
                        findAndScrollReply(adapter.getAdapterPosition(message))
                        break
                    }
                }
                if (!isFound) {
                    getReplyMessageSocial(id)
                }
            }
        }
    }

    /**
     * Commands that carry an id and a text value. For visit_link, id is the sender passed to the
     * link check. For reject_escrow and accept_escrow, id is the history message and state the
     * negotiation id, sent with confirmation 2 or 1. visit_store, visit_profile and visit_product
     * use state as a slug or username; swipe_reply and selected_item are handled below.
     */
    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        if(type == "visit_link"){
            if (state != null) {
                var url = SensorChatSocialUtil.checkSensored(state, id);
                if (!url!!.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https://$url"
                }

                try {
                    if(SensorChatSocialUtil.forceExternalApps(url)){
                        val chooseBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(chooseBrowser)
                    }else{
                        val visit_webview = Intent(this, WebviewTimelineActivity::class.java)
                        visit_webview.putExtra("url", url)
                        visit_webview.putExtra("user_id", id)
                        startActivity(visit_webview)
                    }
                }catch(e:Exception){
                    showCustomSnackbar(this, binding.root, "Gagal memuat pada browsermu", true, 10)
                }

            }

        }else if(type == "reject_escrow"){
            if(id != null && state != null){
                try{
                    sendEscrowConfirmation(id, state.toLong(), 2)
                }catch (e:Exception){
                }
            }
        }else if(type == "accept_escrow"){
            if(id != null && state != null) {
                try {
                    sendEscrowConfirmation(id, state.toLong(), 1)
                } catch (e: Exception) {
                }
            }
        }else if(type == "swipe_reply"){
            if(id != null){
                for (message in adapter.adapterItems) {
                    if (message.id == id) {
                        position_adapter = adapter.getAdapterPosition(message)
                        showSwipeReply()
                        break
                    }
                }
            }
        }else if(type == "visit_store"){
            if(state != null){
                val visit_store = Intent(this, DetailStoreNewActivity::class.java)
                visit_store.putExtra("slug", state)
                startActivity(visit_store)
            }
        }else if(type == "visit_profile"){
            if(state != null){
                goToProfile(state)
            }
        }else if(type == "visit_product"){
            if(state != null){
                val visit_product = Intent(this, DetailProductActivity::class.java)
                visit_product.putExtra("slug", state)
                startActivity(visit_product)
            }
        }else if(type == "selected_item"){
            // selected_item: state is "<type>:<isMe>", for example "1:true" opens the menu for one
            // of the user's own text messages. The matching row's highlight is toggled, and the
            // menu closes when it was already on; every other row loses its highlight.
            if(id != null){
                var split: List<String>? = null
                if(state != null) split = state.split(":")

                val isMe = split!![1].equals("true", true)
                showMoreOption(split[0], isMe)

                for (message in adapter.adapterItems) {
                    try {
                        if (message.id == id) {
                            position_adapter = adapter.getAdapterPosition(message)
                            Log.e("ReplyEkos"," => "+position_adapter)
                            if(message.isLongClick){
                                message.setLongClickGeneral(false)
                                cancelMoreOption()
                            }else{
                                message.setLongClickGeneral(true)
                            }
                        }else{
                            message.setLongClickGeneral(false)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Opens the file when it is already saved under folder_name, and otherwise downloads it,
     * asking for storage permission first below Android 13. A null file_name or format_file throws
     * into the catch, which shows a download error.
     */
    fun parseToDownload(){
        try{
            if(FileDownloaders.isFileExists(this, folder_name, file_name!!, format_file!!)){
                FileDownloaders.viewDoc(this, folder_name, file_name!!, format_file!!)
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    downloadFile()
                } else {
                    val permissions: MutableList<String> = ArrayList()
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    Util.getPermissionManifest(
                        this,
                        permissions,
                        { downloadFile() },
                        getString(R.string.text_for_accessing_your_file)
                    )
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            showCustomSnackbar(this, binding.root, "Gagal mengunduh berkas", true, 10);
        }
    }


    /**
     * Opens the message menu: it sets isLongClick, hides reply and delete, and removes any store,
     * product or demand-shipping card. Then it goes by type: text (1) also shows copy, and every
     * listed type shows reply. Delete shows for the user's own messages, and for types 1 and 2
     * also for certain login ids, for user_type_id "4" and for one id outside production. Types
     * not listed keep reply and delete hidden.
     */
    fun showMoreOption(message_type: String?, isMe: Boolean) {
        Log.e("CheckMessageType", " => Y " + message_type)
        isLongClick = true
        binding.menuOptionMessage.visibility = View.VISIBLE

        binding.buttonReplyMessage.visibility = View.GONE
        binding.buttonDeleteMessage.visibility = View.GONE

        if (isAttachStore) {
            binding.layoutAttachStore.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachStore = false
            checkKeyboardMention()

            if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
                binding.btnSend.setColorFilter(null)
            }
        }

        if (isAttachProduct) {
            binding.layoutAttachProduct.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachProduct = false
            checkKeyboardMention()
            if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
                binding.btnSend.setColorFilter(null)
            }
        }

        if (isAttachDemandShipping) {
            binding.layoutAttachDemandShipping.visibility = View.GONE
            binding.line2.visibility = View.GONE
            isAttachDemandShipping = false
            if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
                binding.btnSend.setColorFilter(null)
            }
        }


        when(message_type) {
            "1" -> {
                binding.buttonCopyMessage.visibility = View.VISIBLE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE

                    // Certain accounts may delete other members' messages
                    try {
                        if (loginUser?.id == 1L || loginUser?.id == 2L)
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        else if (loginUser?.id == 3L)
                            binding.buttonDeleteMessage.visibility = View.VISIBLE

                        if (loginUser?.user_type_id.equals("4")) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        }

                        if (!Constants.IS_PRODUCTION) {
                            if (loginUser?.id == 165L) {
                                binding.buttonDeleteMessage.visibility = View.VISIBLE

                            }
                        }

                    } catch (e: Exception) {

                    }


                }
            }

            "2" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE

                    try {
                        if (loginUser?.id == 1L || loginUser?.id == 2L)
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        else if (loginUser?.id == 3L)
                            binding.buttonDeleteMessage.visibility = View.VISIBLE

                        if (loginUser?.user_type_id.equals("4")) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        }

                        if (!Constants.IS_PRODUCTION) {
                            if (loginUser?.id == 165L) {
                                binding.buttonDeleteMessage.visibility = View.VISIBLE

                            }
                        }

                    }
                    catch (e: Exception) {

                    }
                }
            }

            "3" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }

            "4" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }

            "14" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }

            "8" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }

            "6" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE
                }
            }




        }

    }

    /**
     * Closes the menu, forgets the selected position (-1) and clears the highlight on every row.
     * showSwipeReply reads position_adapter before it calls this method.
     */
    fun cancelMoreOption() {

        isLongClick = false
        position_adapter = -1

        binding.menuOptionMessage.visibility = View.GONE

        for (adapter_item in adapter.adapterItems) {
            try {
                adapter_item.setLongClickGeneral(false)
            } catch (e: Exception) {

            }
        }


    }

    /**
     * Opens DetailUserActivity for the username and, in production, sends an analytics event.
     */
    fun goToProfile(username: String? = null) {
        val intent = Intent(this@DetailChatSocialGroupRevActivity, DetailUserActivity::class.java)
        intent.putExtra("username", username)
        startActivity(intent)

        if (Constants.IS_PRODUCTION) {
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatSocialGroupRevActivity, bundle, "GroupChat_ClickProfile")
        }
    }

    /**
     * Sets up the message menu buttons. Copy and delete act on position_adapter and do nothing
     * while it is -1.
     */
    fun setListenerToolbar() {



        binding.buttonReplyMessage.visibility = View.GONE

        binding.buttonCloseMenuoption.setOnClickListener {
            cancelMoreOption()
        }

        // Copies the row's text with <b> tags removed, passed through the same sensor check the
        // screen uses, and then closes the menu.
        binding.buttonCopyMessage.setOnClickListener {

            if (position_adapter != -1) {
                Util.copyToClipboard(
                    this@DetailChatSocialGroupRevActivity,
                    SensorChatSocialUtil.checkSensored(
                        (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocialGeneral).message_text.toString().replace("<b>", "").replace("</b>", ""),
                        (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocialGeneral).creator_user_id
                    )
                )

                showCustomSnackbarFaster(
                    this@DetailChatSocialGroupRevActivity,
                    binding.root,
                    "Pesan disalin",
                    false,
                    10
                )
                cancelMoreOption()
            }



        }

        // Asks for confirmation before deleting. The message id is read when the dialog action
        // runs, so position_adapter must still point at the row at that moment.
        binding.buttonDeleteMessage.setOnClickListener {
            if (position_adapter != -1) {
                showPrompt(
                    getString(R.string.text_confirmation),
                    "Apakah kamu yakin ingin menghapus pesan ini?",

                ) {
                    dialog!!.dismiss()
                    val id_message = (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocialGeneral).id!!
                    deleteMessageSocial(id_message, position_adapter)

                }
            }
        }

        binding.buttonReplyMessage.setOnClickListener {

            showSwipeReply()
        }

        // Closing the reply preview clears isReply but keeps message_reply_id, which the senders
        // read only while isReply is set.
        binding.buttonCloseReply.setOnClickListener{
            binding.layoutReply.visibility = View.GONE

            isReply = false
            resetHeightRevList()

        }

    }




    /**
     * Turns the selected row into a reply preview. It copies position_adapter into
     * position_adapter_reply, stores the row id in message_reply_id, labels the sender with a
     * fixed word for own messages, colours the name and side bar with the sender's colour or
     * colorPrimary, and fills the text and thumbnail by message type. It ends with
     * cancelMoreOption, which resets position_adapter, so every read must come before that call.
     */
    fun showSwipeReply() {

        resetHeightRevList()

        if (position_adapter != -1) {

            position_adapter_reply = position_adapter

            isReply = true

            val messageTextGeneral =
                adapter.getAdapterItem(position = position_adapter_reply) as AdapterMessageChatSocialGeneral

            message_reply_id = messageTextGeneral.id
            binding.layoutReply.visibility = View.VISIBLE
            binding.iconReply.visibility = View.GONE
            val messageTextGeneralTemp =
                adapter.getAdapterItem(position = position_adapter) as AdapterMessageChatSocialGeneral

            if (messageTextGeneralTemp.isMe) {
                binding.nameReply.text = "Kamu"
                binding.nameReply.setTextColor(resources.getColor(R.color.colorPrimary))

                binding.separatorLeft.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            } else {

                binding.nameReply.text = ""
                binding.nameReply.text = messageTextGeneralTemp.receiver_name

                // color_name must be a string Color.parseColor accepts, such as "#RRGGBB".
                if (messageTextGeneralTemp.color_name != null) {

                    binding.nameReply.setTextColor(
                        Color.parseColor(
                            messageTextGeneralTemp.color_name
                        )
                    )

                    try {
                        binding.separatorLeft.requestLayout()
                    } catch (e: Exception) {

                    }
                    binding.separatorLeft.background.setColorFilter(
                        Color.parseColor(
                            messageTextGeneralTemp.color_name
                        ), PorterDuff.Mode.SRC_IN
                    )
                } else {

                    binding.nameReply.setTextColor(resources.getColor(R.color.colorPrimary))

                    try {
                        binding.separatorLeft.requestLayout()
                    } catch (e: Exception) {

                    }
                    binding.separatorLeft.background.setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }

            val paramsName: RelativeLayout.LayoutParams =
                binding.nameReply.getLayoutParams() as RelativeLayout.LayoutParams

            val paramsDesc: RelativeLayout.LayoutParams =
                binding.descriptionReply.getLayoutParams() as RelativeLayout.LayoutParams


            //            SET DETAIL REPLY
            val marginTop: Int = Util.convertDpToPx(5, this)

            val marginEnd: Int = Util.convertDpToPx(10, this)

            val marginEndImage: Int = Util.convertDpToPx(40, this)


            // Text-only previews use a 10 dp end margin; previews with a thumbnail use 40 dp to
            // leave room for imageReply.
            when (messageTextGeneralTemp.type_message) {

                1 -> {

                    val message_text: String? = messageTextGeneralTemp.message_text

                    val span =
                        Util.convertSpannedStyle(message_text, this@DetailChatSocialGroupRevActivity, true)

                    binding.descriptionReply.text = SensorChatSocialUtil.checkSensored(
                        span,
                        messageTextGeneralTemp.creator_user_id
                    )

                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE

                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    paramsName.setMargins(0, marginTop, marginEnd, 0)

                    paramsDesc.setMargins(0, marginTop, marginEnd, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc
                }

                2 -> {

                    binding.descriptionReply.text = "Foto"

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_placeholder_image)

                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    Util.loadImage(
                        this@DetailChatSocialGroupRevActivity,
                        Constants.IMG_URL + messageTextGeneralTemp.photo,
                        binding.imageReply,
                        1,
                        "" + messageTextGeneralTemp.message_date
                    )
                }

                3 -> {

                    binding.descriptionReply.text =
                        messageTextGeneralTemp.message_text + "." + messageTextGeneralTemp.fileType

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_file_list)

                    binding.imageReply.visibility = View.GONE

                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    paramsName.setMargins(0, marginTop, marginEnd, 0)
                    paramsDesc.setMargins(0, marginTop, marginEnd, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc
                }

                4 -> {

                    binding.descriptionReply.text = "Lokasi"

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_location)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    // A location preview reuses the bitmap already drawn in the row's image view
                    // instead of loading it again. This needs the row to be bound and its drawable
                    // to be a BitmapDrawable.
                    val bitmap: Bitmap?

                    if (messageTextGeneralTemp.isMe) {

                        bitmap =
                            ((messageTextGeneralTemp.binding.layoutMe.image.getDrawable()) as BitmapDrawable).bitmap

                    } else {

                        bitmap =
                            ((messageTextGeneralTemp.binding.layoutYou.image.getDrawable()) as BitmapDrawable).bitmap
                    }

                    if (bitmap != null) {
                        Util.loadImage(
                            this@DetailChatSocialGroupRevActivity,
                            bitmap,
                            binding.imageReply,
                            1,
                            "" + messageTextGeneralTemp.message_date
                        )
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

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    Util.loadImage(
                        this@DetailChatSocialGroupRevActivity,
                        Constants.IMG_URL + messageTextGeneralTemp.responseProduct?.photo?.url,
                        binding.imageReply,
                        1,
                        messageTextGeneralTemp.responseProduct?.photo?.updated_at + ""
                    )
                }

                8 -> {

                    binding.descriptionReply.text = "Kios"

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_store2)

                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    Util.loadImage(
                        this@DetailChatSocialGroupRevActivity,
                        Constants.IMG_URL + messageTextGeneralTemp.store?.photo?.url,
                        binding.imageReply,
                        1,
                        messageTextGeneralTemp.store?.photo?.updated_at + ""
                    )
                }

                // Type 10 shows escrow_text without bold tags, and both branches do the same; a
                // null escrow_text keeps the fixed label.
                10 -> {

                    binding.descriptionReply.text =
                        "Negosiasi"

                    try {
                        if (messageTextGeneralTemp.isMe) {
                            binding.descriptionReply.text =
                                messageTextGeneralTemp.escrow_text!!.replace("<b>", "").replace("</b>", "")
                        } else {
                            binding.descriptionReply.text =
                                messageTextGeneralTemp.escrow_text!!.replace("<b>", "").replace("</b>", "")
                        }
                    } catch (e: Exception) {

                    }


                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE

                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    paramsName.setMargins(0, marginTop, marginEnd, 0)
                    paramsDesc.setMargins(0, marginTop, marginEnd, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc
                }

                12 -> {

                    var messageReplyTxtTemp = messageTextGeneralTemp.message_text
                    if (!Util.isTextEmpty(messageReplyTxtTemp)) {
                        messageReplyTxtTemp = messageReplyTxtTemp!!.replace("<b>", "")
                        messageReplyTxtTemp = messageReplyTxtTemp.replace("</b>", "")
                    }

                    binding.descriptionReply.text = messageReplyTxtTemp

                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE

                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)

                    paramsName.setMargins(0, marginTop, marginEnd, 0)

                    paramsDesc.setMargins(0, marginTop, marginEnd, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc
                }

                14 -> {

                    binding.descriptionReply.text = "Jasa Pengiriman"

                    binding.iconReply.visibility = View.VISIBLE

                    binding.iconReply.setImageResource(R.drawable.ic_map)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)

                    paramsName.setMargins(0, marginTop, marginEndImage, 0)

                    paramsDesc.setMargins(0, marginTop, marginEndImage, marginTop)

                    binding.nameReply.layoutParams = paramsName
                    binding.descriptionReply.layoutParams = paramsDesc

                    Util.loadImage(
                        this@DetailChatSocialGroupRevActivity,
                        Constants.IMG_URL + messageTextGeneralTemp.demand_shipping?.shipping_photo?.url,
                        binding.imageReply,
                        1,
                        messageTextGeneralTemp.demand_shipping?.shipping_photo?.updated_at + ""
                    )
                }
            }



            cancelMoreOption()
        }
    }

    /**
     * Scrolls to the row, highlights it for 800 ms and keeps isLoadingReply set meanwhile, so the
     * jump does not start a page load. When the item throws UninitializedPropertyAccessException,
     * the whole step runs again after 500 ms, and again each time the exception comes back.
     */
    fun findAndScrollReply(position: Int) {
        try {
            binding.revListDetailChat.post {
                isLoadingReply = true
                binding.revListDetailChat.scrollToPosition(position)
                val lm = binding.revListDetailChat.layoutManager as LinearLayoutManager
                checkButtonGoBottom(lm)

                try {
                    val messageObj =
                        adapter.getAdapterItem(position = position) as AdapterMessageChatSocialGeneral

                    messageObj.setColorTemporaryGeneral(true)

                    android.os.Handler().postDelayed({
                        clearReplyHighlight(position)
                        isLoadingReply = false
                    }, 800)

                } catch (e: UninitializedPropertyAccessException) {
                    android.os.Handler().postDelayed({
                        retryScrollReply(position)
                    }, 500)
                }


            }
        } catch (e: Exception) {

        }
    }

    /**
     * Tries the reply highlight again once the row's views exist.
     */
    fun retryScrollReply(position: Int) {
        findAndScrollReply(position)
    }

    /**
     * Worker-thread part of picking a file (FILE_PICKER_SAF): files over 10 MB are refused,
     * others are read as Base64 and sent as a file message on the main thread, named without
     * their extension and sized as formattingFileSize shows it, as the one-to-one chat does.
     */
    private fun readAndSendPickedFile(
        size_mb: Ref.LongRef,
        activity: DetailChatSocialGroupRevActivity,
        uri: Ref.ObjectRef<Uri?>,
        title_mb: Ref.ObjectRef<String>,
        extension: String?,
    ) {
        try {
            // size_mb holds bytes divided by 1000, so 10000 is about 10 MB; for example, 12 500
            // 000 bytes give 12500 and the file is refused.
            if (size_mb.element > 10000) {
                Handler(Looper.getMainLooper()).post {
                    activity.checkDialogDismissable(activity.getDialog())
                    activity.showCustomSnackbar(activity, activity.binding.root, "Maksimum ukuran berkas 10MB", true, 10)
                }
                return
            }
            activity.base64_file = activity.getBase64FromFileChooser(uri.element!!, activity)
        } catch (e: Exception) {
            Handler(Looper.getMainLooper()).post {
                activity.checkDialogDismissable(activity.getDialog())
                activity.showCustomSnackbar(activity, activity.binding.root, activity.resources.getString(R.string.text_failed_to_load_file), true, 10)
            }
            return
        }
        // getBase64FromFileChooser returns an empty string on failure, so nothing is sent in that
        // case.
        if (activity.base64_file != "") {
            Handler(Looper.getMainLooper()).post {
                activity.base64_photo = activity.base64_file
                val title = title_mb.element
                val name = if (title.contains(".")) title.substring(0, title.lastIndexOf(".")) else title
                activity.requestSendMessageSocialImageFile(3, name, "$extension", activity.formattingFileSize(size_mb.element))
            }
        }
    }

    /**
     * Removes the highlight. On UninitializedPropertyAccessException it tries once more after 300
     * ms.
     */
    private fun clearReplyHighlight(position: Int) {
        try {
            val messageObj =
                adapter.getAdapterItem(position = position) as AdapterMessageChatSocialGeneral

            messageObj.setColorTemporaryGeneral(false)

        } catch (e: UninitializedPropertyAccessException) {

            retryClearHighlight(position)
        }
    }

    private fun retryClearHighlight(position: Int) {
        android.os.Handler().postDelayed({
            try {
                val messageObj =
                    adapter.getAdapterItem(position = position) as AdapterMessageChatSocialGeneral

                messageObj.setColorTemporaryGeneral(false)

            } catch (e: UninitializedPropertyAccessException) {

            }
        }, 300)
    }

    /**
     * Sends a type 6 message with the product id and the typed text as content, then sends
     * non-empty text again as a separate text message. Afterwards it closes the panel and the card
     * and, in production, sends two analytics events.
     */
    fun sendAttachProductMessage() {
        // send product
        val obj2 = JSONObject()
        obj2.put("room", id_chat)
        obj2.put("message_id", id_chat)
        obj2.put("message_type_id", 6)
        obj2.put("content", binding.inputMessage.text.toString().trim())
        obj2.put("product_id", product?.id)
        mSocket!!.emit("send_message", obj2)
        Log.e("OKsocketIo", "btnSendClick:" + obj2)

        // send message
        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                sendTextMessage()
            } catch (e: java.lang.Exception) {
            }
        } else {
            binding.btnSend.setColorFilter(null)
        }

        if (isOpenAttachment) {
            openHideAttachment()
        }

        binding.layoutAttachProduct.visibility = View.GONE
        isAttachProduct = false
        Util.hideKeyboard(this)
        var bundle: Bundle
        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group_product")
        }

        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    /**
     * Sends a type 1 message. In a copy of the input, each mention span becomes
     * [MENTION]name:username[/MENTION] with spaces in the name turned into underscores, for
     * example span text "two words" with username u1 becomes [MENTION]two_words:u1[/MENTION], and
     * each mentioned id goes into the mention array. After sending, the input, mentions and reply
     * state are reset, and the small-group suggestion list is restored from
     * all_friend_mention_origin.
     */
    fun sendTextMessage() {
        val obj = JSONObject()
        obj.put("room", id_chat)
        obj.put("message_id", id_chat)
        obj.put("message_type_id", 1)

        val array = JSONArray()
        // Works on a copy, so the visible input stays unchanged while the spans are replaced.
        val mentionede = MentionsEditable(binding.inputMessage.mentionsText)
        val allSpans = mentionede.mentionSpans
        for (span in allSpans) {
            val start = mentionede.getSpanStart(span)
            val end = mentionede.getSpanEnd(span)
            val data = mentionede.subSequence(start, end)

            // the mention tag uses underscores instead of spaces
            val datadata = data.toString().replace(" ", "_")
            val mention = span.mention as MentionUserSpy
            mentionede.replace(start,end,"[MENTION]${datadata}:${mention.username}[/MENTION]")

            val idUser = JSONObject()
            // MentionUserSpy ids are strings here; an id that is not a number throws
            // NumberFormatException and stops the send.
            idUser.put("user_id", (span.mention as MentionUserSpy).id.toString().toLong())
            array.put(idUser)
        }

        obj.put("content", mentionede.toString().trim())
        obj.put("mention", array)
        try {
            if (array.length() > 0) {
                if (Constants.IS_PRODUCTION) {
                    val bundle = Bundle()
                    Util.sendDataToFirebase(
                        this@DetailChatSocialGroupRevActivity,
                        bundle,
                        "send_chat_group_mention"
                    )
                }
            }
        } catch (e: Exception) {

        }

        if (isReply) {
            obj.put("parent_id", message_reply_id)
        }

        mSocket!!.emit("send_message", obj)
        Log.e("OKsocketIo", "btnSendClick:" + obj)

        binding.inputMessage.setText("")

        mentioned_user.clear()
        all_friend_mention_simple.clear()
        all_friend_mention_simple.addAll(all_friend_mention_origin)

        if (isOpenAttachment) {
            openHideAttachment()
        }

        if (isReply) {
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this)
        var bundle: Bundle

        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    /**
     * Socket path for a picked image: sends base64_photo as src with the given type, name,
     * extension and size. Image sends pass null as the size.
     */
    fun sendImageFileMessage(messageType: Int, fileName: String, fileType: String, fileSize: String?) {
        val obj2 = JSONObject()
        obj2.put("room", id_chat)
        obj2.put("message_id", id_chat)
        obj2.put("message_type_id", messageType)
        obj2.put("file_type", fileType)
        obj2.put("size", fileSize)
        obj2.put("content", fileName)
        obj2.put("src", base64_photo)
        if (isReply) {
            obj2.put("parent_id", message_reply_id)
        }

        mSocket!!.emit("send_message", obj2)
        Log.e("OKsocketIo", "btnSendClick:" + obj2)

        if (isOpenAttachment) {
            openHideAttachment()
        }

        if (isReply) {
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this)
        var bundle: Bundle
        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    /**
     * Store version of sendAttachProductMessage: a type 8 message carrying store_id.
     */
    fun sendAttachStoreMessage() {
        val obj2 = JSONObject()
        obj2.put("room", id_chat)
        obj2.put("message_id", id_chat)
        obj2.put("message_type_id", 8)
        obj2.put("content", binding.inputMessage.text.toString().trim())
        obj2.put("store_id", storeUser?.id)

        mSocket!!.emit("send_message", obj2)
        Log.e("OKsocketIo", "btnSendClick:" + obj2)

        // send message
        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                sendTextMessage()
            } catch (e: java.lang.Exception) {
            }
        } else {
            binding.btnSend.setColorFilter(null)
        }

        if (isOpenAttachment) {
            openHideAttachment()
        }

        binding.layoutAttachStore.visibility = View.GONE
        isAttachStore = false
        Util.hideKeyboard(this)
        var bundle: Bundle
        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group_store")
        }

        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    /**
     * content is "lat:lng" as built in onActivityResult, the same format the tap handler splits on
     * ":".
     */
    fun sendLocationMessage(content: String) {
        // send location
        isSendingNow = true
        val obj2 = JSONObject()
        obj2.put("room", id_chat)
        obj2.put("message_id", id_chat)
        obj2.put("message_type_id", 4)
        obj2.put("content", content)
        if (isReply) {
            obj2.put("parent_id", message_reply_id)
        }

        mSocket!!.emit("send_message", obj2)
        Log.e("OKsocketIo", "btnSendClick:" + obj2)

        if (isOpenAttachment) {
            openHideAttachment()
        }

        if (isReply) {
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this)
        var bundle: Bundle
        // firebase
        if (Constants.IS_PRODUCTION) {
            bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "send_chat_group")
        }
    }

    // Removes the temporary highlight of the replied message; retries once after a delay if the item isn't ready yet
    private fun clearReplyColor(activity: DetailChatSocialGroupRevActivity, position: Int) {
        try {
            val item = activity.adapter.getAdapterItem(position)
            item.setColorTemporaryGeneral(false)
            activity.isLoadingReply = false
        } catch (e: UninitializedPropertyAccessException) {
            try {
                Handler().postDelayed({
                    clearReplyColorLater(activity, position)
                }, 500)
            } catch (e: Exception) {

            }
        }
    }

    private fun clearReplyColorLater(activity: DetailChatSocialGroupRevActivity, position: Int) {
        val item = activity.adapter.getAdapterItem(position)
        item.setColorTemporaryGeneral(false)
        activity.isLoadingReply = false
    }

    /**
     * Hands the position to the activity's findAndScrollReply.
     */
    private fun scrollToReply(activity: DetailChatSocialGroupRevActivity, position: Int) {
        activity.findAndScrollReply(position)
    }

    /**
     * Downloads using the url, file_name and format_file fields set by the tap paths.
     */
    fun downloadFile() {
        downloadFileFromUrl(this.url + "", file_name!!, format_file!!)
    }

    /**
     * Shows the rating dialog for a member. When isAllowedRate is false the icons are grey, the
     * description shows and the like and dislike buttons do nothing; otherwise each button closes
     * the dialog and sends the rating. An analytics event records the group id.
     */
    fun showDialogRateMember(user_id: Long? = null, fullname:String? = null, isAllowedRate: Boolean = false){
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout: View = inflater.inflate(id.ixdanex.app.R.layout.custom_dialog_rate_member, null)
        builder.setView(dialogLayout)

        val name: TextView = dialogLayout.findViewById(R.id.name)
        val buttonLike: LinearLayout = dialogLayout.findViewById(R.id.buttonLike)
        val buttonDislike: LinearLayout = dialogLayout.findViewById(R.id.buttonDislike)
        val iconLike: ImageView = dialogLayout.findViewById(R.id.iconLike)
        val iconDislike: ImageView = dialogLayout.findViewById(R.id.iconDislike)
        val button_close: ImageView = dialogLayout.findViewById(R.id.buttonClose)
        val text_description: TextView = dialogLayout.findViewById(R.id.description)

        val alertDialog: AlertDialog = builder.create()

        // Binding
        if (!Util.isTextEmpty(fullname)){
            name.text = fullname
        }

        try {
            if (isAllowedRate) {
                iconLike.setColorFilter(null)
                text_description.visibility = View.GONE
            } else {
                iconLike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
                iconDislike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
                text_description.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
        }


        // Listener
        buttonLike.setOnClickListener {
            if (isAllowedRate) {
                alertDialog.dismiss()
                rateGroupMember(user_id, true)
            }
        }

        buttonDislike.setOnClickListener {
            if (isAllowedRate) {
                alertDialog.dismiss()
                rateGroupMember(user_id, false)
            }
        }

        button_close.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setCancelable(true)

        alertDialog.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // send analytics
        try {
            val array = ArrayList<InsiderDataType>()
            array.add(Util.generateInsiderData("double", "group_id", group_info?.id.toString()))

            Util.sendDataToInsider(this, "pop_up_rate_member", array)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Shows the rating guide and marks it seen on the server right away through
     * setGuideMessageSocial, before the user closes the dialog.
     */
    fun showDialogRateMemberGuide(){
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout: View = inflater.inflate(id.ixdanex.app.R.layout.custom_dialog_rate_member_guide, null)
        builder.setView(dialogLayout)

        val image_guide: ImageView = dialogLayout.findViewById(R.id.imageGuide)
        val button_ok: TextView = dialogLayout.findViewById(R.id.buttonOk)
        val button_close: ImageView = dialogLayout.findViewById(R.id.buttonClose)

        val alertDialog: AlertDialog = builder.create()

        // Binding
        try {
            Util.loadImage(this, R.drawable.placeholder_guide_rate_member, image_guide, 2, "placeholder_guide_rate_member")
        } catch (e: Exception) {

        }

        // Listener
        button_ok.setOnClickListener {
            alertDialog.dismiss()
        }

        button_close.setOnClickListener {
            alertDialog.dismiss()
        }

        setGuideMessageSocial()

        alertDialog.setCancelable(true)

        alertDialog.show()
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


    }

    /**
     * Registers for "chat_social" broadcasts only while the screen is resumed. On Android 13 and
     * later the receiver is not exported, so broadcasts from other apps do not reach it.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(broadcastReceiver, IntentFilter("chat_social"), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(broadcastReceiver, IntentFilter("chat_social"))
    }

    /**
     * Paired with onResume, so the receiver is registered at most once at a time.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Sends a type 14 message with escrow_shipping_id; typed text is also sent as a separate text
     * message. Afterwards the card is cleared and an analytics event with the item id is sent.
     */
    fun sendAttachDemandShippingMessage() {
        val jsonObject = JSONObject()
        jsonObject.put("room", id_chat)
        jsonObject.put("message_id", id_chat)
        jsonObject.put("message_type_id", 14)
        jsonObject.put("content", binding.inputMessage.text.toString().trim())
        jsonObject.put("escrow_shipping_id", data_demand_shipping?.id)

        mSocket!!.emit("send_message", jsonObject)
        Log.e("OKsocketIo", "btnSendClick:$jsonObject")

        if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
            try {
                sendTextMessage()
            } catch (ignored: Exception) {
            }
        } else {
            binding.btnSend.colorFilter = null
        }

        if (isOpenAttachment) {
            openHideAttachment()
        }

        binding.layoutAttachDemandShipping.visibility = View.GONE
        isAttachDemandShipping = false
        Util.hideKeyboard(this)

        val bundle = Bundle()
        bundle.putString("item_id", "${data_demand_shipping?.id}")

        try {
            val list = ArrayList<InsiderDataType>()
            list.add(
                Util.generateInsiderData(
                    "double",
                    "demand_shipping_id", data_demand_shipping?.id.toString()
                )
            )
            Util.sendDataToInsider(this, "share_demand_shipping", list, bundle)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sends a type 10 message with empty content. It carries the negotiation id, the confirmation
     * value (1 to accept and 2 to reject, from onMethodCallback) and the history message id.
     */
    fun sendEscrowConfirmation(message_history_id: Long?, escrow_negotiation_id: Long? = null, escrow_confirmation: Int? =0) {
        isSendingNow = true
        val jsonObject = JSONObject()
        jsonObject.put("room", id_chat)
        jsonObject.put("message_id", id_chat)
        jsonObject.put("message_type_id", 10)
        jsonObject.put("content", "")
        jsonObject.put("escrow_negotiation_id", escrow_negotiation_id)
        jsonObject.put("escrow_confirmation", escrow_confirmation)
        jsonObject.put("message_history_id", message_history_id)

        mSocket!!.emit("send_message", jsonObject)
        Log.e("OKsocketIo", "btnSendClick:$jsonObject")

        if (isOpenAttachment) {
            openHideAttachment()
        }

        Util.hideKeyboard(this)

        if (Constants.IS_PRODUCTION) {
            var bundle = Bundle()
            Util.sendDataToFirebase(this, bundle, "confirmation_escrow")
        }
    }

    /**
     * Handles the results of the image picker, both file pickers, the location picker, the group
     * info screen and the product picker. Each branch does nothing unless the result is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // The image picker leaves its result in Realm as BitmapTempBase64, and only the
                // first record is sent. Both branches send it the same way, whether or not
                // realPath is set. The name is the current time as yyyy_MM_dd_HH_mm and the
                // extension defaults to jpg.
                val bitmaps = realm.where(BitmapTempBase64::class.java).findAll()
                if (bitmaps.size != 0) {
                    if (bitmaps[0]!!.realPath == null) {
                        base64_photo = bitmaps[0]!!.base64
                        val date = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        val extension = bitmaps[0]!!.extention
                        sendImageFileMessage(
                            2, date, if (Util.isTextEmpty(
                                    extension
                                )
                            ) "jpg" else extension!!, null
                        )
                    } else {
                        base64_photo = bitmaps[0]!!.base64
                        val date = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        val extension = bitmaps[0]!!.extention
                        sendImageFileMessage(
                            2, date, if (Util.isTextEmpty(
                                    extension
                                )
                            ) "jpg" else extension!!, null
                        )
                    }
                }
            }
        } else if (requestCode == Constants.FILE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                showLoading()
                val filePath = data!!.getStringExtra("result_file_path")
                Log.d("FILE_PATH"," => "+filePath)
                val file = File(filePath)
                val sizeLimitMB = 10

                // file.length()/1024 gives kilobytes, compared with 10 * 1000; for example, a 12
                // MB file is 12288 KB and is refused.
                val size = (file.length() / 1024).toInt() // Size in Kilobytes
                // The name is the text between the last "/" and the last ".", for example
                // "/storage/docs/report.pdf" gives "report" and the extension "pdf".
                val fileName = filePath!!.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."))
                val date = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
                var size_mb = size

                // Reads and encodes the file on a worker thread and posts the upload back to the
                // main thread. The finally block sends whenever base64_file is not empty.
                Thread(Runnable {
                    try {
                        if(size_mb > (sizeLimitMB*1000)){
                            base64_file = ""
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(this, binding.root, "Maksimum ukuran berkas ${sizeLimitMB}MB", true, 10)
                        } else{
                            base64_file = Util.getStringFile(file, this)
                        }
                    } catch (e: Exception) {
                        base64_file = ""
                        Handler(Looper.getMainLooper()).post {
                            checkDialogDismissable(getDialog())
                            Log.d("FILE"," => "+e.message)
                            showCustomSnackbar(this, binding.root, resources.getString(R.string.text_failed_to_load_file), true, 10)
                        }
                    } finally {
                        if (base64_file != "") {
                            Handler(Looper.getMainLooper()).post {
                                base64_photo = base64_file
                                requestSendMessageSocialImageFile(3,"${fileName}", "${extension}", Util.getSize((size_mb)))
                            }
                        }
                    }
                }).start()
            }

        } else if (requestCode == Constants.FILE_PICKER_SAF) {
            if (resultCode == RESULT_OK) {
                showLoading()
                // The Ref holders carry the values into readAndSendPickedFile on the worker
                // thread.
                val uri = Ref.ObjectRef<Uri?>()
                uri.element = data?.data
                if (uri.element != null) {
                    val mime = "${contentResolver.getType(uri.element!!)}"

                    // Get the extension from MIME type
                    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
                    val size_mb = Ref.LongRef()
                    // Size in bytes divided by 1000. It is 0 when the Uri is not a content Uri or
                    // the query returns nothing, and 0 passes the size check.
                    size_mb.element = getFileSizeFromDefaultFileChooser(uri.element!!)/1000
                    val title_mb = Ref.ObjectRef<String>()
                    title_mb.element = "${getFileNameFromDefaultFileChooser(uri.element!!)}"
                    Thread(Runnable {
                        readAndSendPickedFile(
                            size_mb,
                            this,
                            uri,
                            title_mb,
                            extension,
                        )
                    }).start()
                } else{
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this, binding.root, "Gagal mendapatkan akses berkas", true, 10)
                }
            }
        } else if(requestCode == Constants.FINE_LOCATION_REQUEST_CODE){
            if (resultCode == RESULT_OK) {
                val results = data!!
                // Only results flagged isFinish count, and a latitude of exactly 0.0 is treated as
                // no location.
                if(results.getBooleanExtra("isFinish",false)){
                    val lat = results.getDoubleExtra("lat", 0.0)
                    val lng = results.getDoubleExtra("lng", 0.0)
                    if(lat == 0.0){
                        showCustomSnackbar(this, binding.root, "Gagal mendapatkan lokasi. Mohon pilih kembali", true, 10)
                    } else{
                        sendLocationMessage("$lat:$lng")
                    }
                }
            }
        }
        else if (requestCode == CODE_GROUP_INFO) {
            if (resultCode == RESULT_OK) {
                // isUpdated and isDataUpdated reload the history; isDeleted closes this screen and
                // reports isDataUpdated to the caller.
                if (data != null && data.getBooleanExtra("isUpdated", false)) {
                    getDetailMessageSocial()
                } else if(data != null && data.getBooleanExtra("isDeleted", false)){
                    val results = Intent()
                    results.putExtra("isDataUpdated", true)
                    setResult(RESULT_OK, results)
                    finish()
                } else if(data != null && data.getBooleanExtra("isDataUpdated", false)){
                    getDetailMessageSocial()
                }

            }
        } else if (requestCode == CODE_ATTACH_PRODUCT) {
            if (resultCode == RESULT_OK) {
                // A picked product replaces any reply, store card or demand-shipping card.
                if (data?.getSerializableExtra("product") != null) {
                    product = data.getSerializableExtra("product") as ResponseProduct
                    isAttachProduct = true
                    checkKeyboardMention()
                    binding.layoutAttachProduct.visibility = View.VISIBLE
                    binding.productName.text = product?.title

                    val unit_name = product?.unit?.name
                    val price = product?.price!!.toLong()
                    val alt_price = product?.alt_price!!.toLong()

                    // Price text: two non-zero prices give "<IDR> price - alt/unit", a single
                    // non-zero price shows only that price, and none gives "-". Amounts are
                    // formatted by Util.amountAdapterBig, and price and alt_price must not be
                    // null.
                    if (price != 0L) {
                        if (alt_price != 0L) {
                            binding.productPrice.text = "${getString(R.string.text_idr)} ${
                                Util.amountAdapterBig(
                                    price.toString()
                                )
                            } - ${Util.amountAdapterBig(alt_price.toString())}/$unit_name"
                        } else {
                            binding.productPrice.text = "${getString(R.string.text_idr)} ${
                                Util.amountAdapterBig(
                                    price.toString()
                                )
                            }/$unit_name"
                        }
                    } else {
                        if (alt_price != 0L) {
                            binding.productPrice.text = "${getString(R.string.text_idr)} ${
                                Util.amountAdapterBig(
                                    alt_price.toString()
                                )
                            }/$unit_name"
                        } else {
                            binding.productPrice.text = "${getString(R.string.text_idr)} - /$unit_name"
                        }
                    }

                    var updated_photo = ""
                    var url_photo = ""

                    if (product?.photos != null) {
                        if (product?.photos!!.size != 0) {
                            url_photo = "${product?.photos?.get(0)?.url}"
                            updated_photo = "${product?.photos?.get(0)?.updated_at}"
                        }
                    }

                    Util.loadRoundedImage(
                        this, Constants.IMG_URL + url_photo, binding.productPhoto, 10, 1,
                        updated_photo
                    )

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    if (isReply) {
                        position_adapter_reply = -1
                        binding.layoutReply.visibility = View.GONE
                        isReply = false
                    }

                    if (isAttachStore) {
                        binding.layoutAttachStore.visibility = View.GONE
                        isAttachStore = false
                    }

                    if (isAttachDemandShipping) {
                        binding.layoutAttachDemandShipping.visibility = View.GONE
                        isAttachDemandShipping = false
                    }
                }
            }
        }
    }

    /**
     * Returns an opaque colour with each channel drawn at random from 0..255.
     */
    fun getRandomColor(): Int {
        val rnd = Random()
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
    }

    /**
     * Loads a circular group image with Glide. A non-empty signature is used as the cache key, so
     * a changed photo is fetched again, while an empty one uses the plain URL key. A load failure
     * shows the group placeholder, and thrown exceptions are ignored.
     */
    fun loadCircleImage(context: Context, uri: Any, view: ImageView, signature: String) {
        try {
            if (!signature.equals("", true))
                GlideApp.with(this)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .signature(ObjectKey(signature))
                    .circleCrop()
                    .placeholder(R.drawable.ic_group_white)
                    .error(R.drawable.ic_group_white)
                    .into(view)

            else{
                GlideApp.with(this)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .circleCrop()
                    .placeholder(R.drawable.ic_group_white)
                    .error(R.drawable.ic_group_white)
                    .into(view)
            }
        } catch (ignored: Exception) {}
    }


    /**
     * Same steps as readAndSendPickedFile, but on the calling thread: more than 10000 (thousands
     * of bytes) is refused, and otherwise the Uri is read as Base64 and uploaded with the name cut
     * at its last dot.
     */
    private fun handleFileResult(fileSize: Long, file: Uri,fileName:String?,fileType:String){
        try{
            if( fileSize > 10000) { // 10000 KB = 10 MB maximum file will be sent
                checkDialogDismissable(dialog)
                showCustomSnackbar(this, binding.root, "Maksimum ukuran berkas 10MB", true, 10)
            }
            else {
                base64_file = getBase64FromFileChooser(file, this)
            }
        }
        catch (e:Exception){
            Handler(Looper.getMainLooper()).post {
                checkDialogDismissable(dialog)
                Log.d("FILE", " => " + e.message)
                showCustomSnackbar(this, binding.root, resources.getString(R.string.text_failed_to_load_file), true, 10)
            }
        }
        // Request upload file (image)
        finally {
            if(base64_file != ""){
                Handler(Looper.getMainLooper()).post {
                    base64_photo = base64_file
                    // Strip the extension (text after the last dot) from the file name
                    if(fileName!!.contains(".")){
                        val fileName = fileName.substring(0, fileName.lastIndexOf("."))
                        requestSendMessageSocialImageFile(3, "" + fileName, "" + fileType, formattingFileSize(fileSize))
                    }
                    else{
                        requestSendMessageSocialImageFile(3, "" + fileName, "" + fileType, formattingFileSize(fileSize))
                    }
                }
            }
        }

    }

    /**
     * Streams the Uri through a 25 MB buffer into a Base64OutputStream with Base64.DEFAULT, which
     * wraps lines, and keeps the whole result in memory. It returns "" when the file is missing, a
     * read fails or memory runs out, and in the last case also shows a toast. The stream is closed
     * in finally.
     */
    fun getBase64FromFileChooser(uri: Uri, context: Context) : String {
        // initialize byte stream
        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            val buffer = ByteArray(25 * 1024 * 1024)//max size 25MB

            val baos = ByteArrayOutputStream()
            val output = Base64OutputStream(baos, Base64.DEFAULT)

            var n: Int
            while (true) {
                n = inputStream!!.read(buffer)
                if (n == -1) {
                    break
                }
                output.write(buffer, 0, n)
            }

            output.close()
            return baos.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    context,
                    context.getString(R.string.text_maximum_file_size),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
            }
        }
        return ""
    }

    /**
     * Returns the provider's DISPLAY_NAME for a content Uri. Otherwise, or when that column is
     * missing, it returns the last path segment, for example "/x/y/report.pdf" gives "report.pdf".
     */
    fun getFileNameFromDefaultFileChooser(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (idx >= 0) {
                        result = cursor.getString(idx)
                    }
                }
            } finally {
                cursor!!.close()
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    /**
     * size is in thousands of bytes. Above 1000 it prints megabytes with two decimals, otherwise
     * the plain number as kilobytes: 2500 gives "2.50 MB" and 800 gives "800.00 KB", with the
     * decimal sign of the default locale.
     */
    fun formattingFileSize(size: Long) : String{
        val megaByte = size / 1000.0
        var capacityInfo = " KB"
        var capacity = ""
        val decimalFormat = DecimalFormat("0.00")
        if(megaByte > 1){
            capacityInfo = " MB"
            capacity = decimalFormat.format(megaByte) + capacityInfo
        }
        else{
            capacity = decimalFormat.format(size) + capacityInfo
        }
        return capacity
    }

    /**
     * Reads OpenableColumns.SIZE from the first row of the query. It returns 0 for a Uri that is
     * not a content Uri, or when the query returns null.
     */
    fun getFileSizeFromDefaultFileChooser(uri: Uri): Long {
        var result: Long? = null
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            result = cursor?.use {
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                it.moveToFirst()
                it.getLong(sizeIndex)
            }
        }
        return result ?: 0L
    }


    // Loads a page of the group's messages; group type 3 is opened as an escrow chat instead
    fun getDetailMessageSocial(isLoadMore: Boolean = false) {
        // A fresh load resets paging, clears both the adapter and items and shows the loading
        // dialog; a load-more keeps them and shows the bottom progress bar instead.
        isLoading = true

        //Check count load
        if (!isLoadMore) {
            offset = 0
            isMax = false
            showLoading()
            binding.progressBarLoadMore.visibility = View.GONE
            adapter.clear()
            items.clear()
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }

        val callbackRetry: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            getDetailMessageSocial(false)
        }

        val callbackConfirm: View.OnClickListener = View.OnClickListener {
            dialog?.dismiss()
        }

        // Requests limit messages starting at offset for this chat.
        callbackGetDetailMessageSocial = service.DetailMessageSocial(
            "bearer " + token,
            id_chat,
            offset,
            limit
        )

        callbackGetDetailMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                binding.progressBarLoadMore.visibility = View.GONE

                isLoading = false

                if (response.isSuccessful) {
                    val data = response.body()

                    val code = data!!.statusCode
                    when (code) {
                        200 -> {
                            if (data!!.data != null) {
                                val dataMessages = data.data
                                group_info = dataMessages
                                group_type_id = group_info!!.group_type_id

                                if(group_type_id != null && group_type_id == 3){
                                    //Call Pop Out to Chat Escrow
                                    val pageMoveWithData = Intent(this@DetailChatSocialGroupRevActivity, DetailChatEscrowActivity::class.java)
                                    pageMoveWithData.putExtra("id_chat", id_chat)
                                    startActivity(pageMoveWithData)
                                    finish()
                                }else {
                                    val messages = dataMessages!!.messages
                                    binding.name.text = SensorChatSocialUtil.checkSensored(dataMessages.title)

                                    loadCircleImage(
                                        this@DetailChatSocialGroupRevActivity,
                                        Constants.IMG_URL + dataMessages.image,
                                        binding.photo,
                                        dataMessages.updated_at.toString()
                                    )

                                    // The member count is requested once; getGroupChatMember sets
                                    // isGroupMemberExist when it arrives.
                                    if(!isGroupMemberExist)
                                        getGroupChatMember()

                                    if (messages!!.size > 0) {

                                        current_last_item = adapter.adapterItemCount - 1

                                        for (position in 0..messages.size - 1) {

                                            val messageUser = messages[position]

                                            // The first page starts with a dummy row at the very
                                            // bottom, carrying the date of the newest message.
                                            if ((offset == 0) && (position == 0)) {
                                                val getIdx = Random().nextInt(limit)
                                                val GenerateID: Int = randomList[getIdx]

                                                val timeInMillis = System.currentTimeMillis()
                                                val itemMessageDummy: AdapterMessageChatSocialGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity, this@DetailChatSocialGroupRevActivity)
                                                val dummyId = timeInMillis + GenerateID
                                                itemMessageDummy.id = dummyId
                                                itemMessageDummy.isDummyData = true
                                                itemMessageDummy.message_date = messageUser.created_at
                                                items.add(itemMessageDummy.withIdentifier(dummyId))
                                            }

                                            //Artinya pesan Ada disini ==> Add
                                            val itemMessageDetail: AdapterMessageChatSocialGeneral = AdapterMessageChatSocialGeneral(this@DetailChatSocialGroupRevActivity, this@DetailChatSocialGroupRevActivity)
                                            itemMessageDetail.id = messageUser.id
                                            itemMessageDetail.isGroup = true
                                            itemMessageDetail.login_user_id = loginUser!!.id

                                            // Group type 2 shows the more button on every row. For
                                            // the first such row, the guide dialog opens when
                                            // self.user_guide is 0.
                                            if(group_type_id == 2){
                                                itemMessageDetail.isVisibleButtonMore = true
                                                if(isFirstUserGuide){
                                                    var user_guide_value: Int = -1
                                                    if(group_info!!.self != null)
                                                        if(group_info!!.self!!.user_guide != null)
                                                            user_guide_value = group_info!!.self!!.user_guide!!
                                                    if(user_guide_value == 0)
                                                        showDialogRateMemberGuide()
                                                    isFirstUserGuide = false
                                                }
                                            }

                                            if ((loginUser.id) == (messageUser.user_id)) {
                                                itemMessageDetail.isMe = true
                                            }

                                            itemMessageDetail.creator_user_id = messageUser.user_id

                                            if (messageUser.parent != null) {
                                                itemMessageDetail.receiver_name_reply =
                                                    messageUser.parent?.user?.name

                                                itemMessageDetail.color_name_reply =
                                                    messageUser.parent?.user?.member_detail?.color

                                                itemMessageDetail.receiver_name = messageUser.user?.name
                                                itemMessageDetail.color_name = messageUser.user?.member_detail?.color
                                                itemMessageDetail.username_social = messageUser.user?.username

                                            } else {
                                                itemMessageDetail.receiver_name = messageUser.user?.name
                                                itemMessageDetail.color_name = messageUser.user?.member_detail?.color
                                                itemMessageDetail.username_social = messageUser.user?.username
                                            }

                                            if (messageUser.read != null && messageUser.read == 1) {
                                                itemMessageDetail.isRead = true
                                            }

                                            itemMessageDetail.message_date = messageUser.created_at
                                            itemMessageDetail.message_status_id = messageUser.message_status_id

                                            // A separator row follows a message when the next
                                            // message in the page falls on a different day, or
                                            // when it is the last message of a short page, which
                                            // is the oldest in the chat. For example, days A, A, B
                                            // on a short page add separators after the second and
                                            // the third message.
                                            var showDate = false
                                            if (((position + 1) < messages.size)) {
                                                val headerSelf = Util.convertDate(
                                                    messages[position].created_at,
                                                    Constants.DATE_OUT_FORMAT_DEF1,
                                                    Constants.DATE_OUT_FORMAT_DEF7
                                                )

                                                val headerTarget = Util.convertDate(
                                                    messages[(position + 1)].created_at,
                                                    Constants.DATE_OUT_FORMAT_DEF1,
                                                    Constants.DATE_OUT_FORMAT_DEF7
                                                )
                                                showDate = !headerSelf.equals(headerTarget, ignoreCase = true)
                                            } else if ((messages.size < limit)) {
                                                showDate = true
                                            }

                                            when (messageUser.message_type_id) {
                                                1 -> {
                                                    itemMessageDetail.type_message = 1
                                                    itemMessageDetail.message_text = messageUser.content
                                                    itemMessageDetail.linkMeta =
                                                        Util.checkUrlValidation(messageUser.content)
                                                }

                                                2 -> {
                                                    itemMessageDetail.type_message = 2
                                                    itemMessageDetail.message_text = messageUser.content
                                                    itemMessageDetail.photo = messageUser.url
                                                }

                                                3 -> {
                                                    itemMessageDetail.type_message = 3
                                                    itemMessageDetail.message_text = messageUser.content
                                                    itemMessageDetail.fileSize = messageUser.size
                                                    itemMessageDetail.fileType = messageUser.file_type
                                                    itemMessageDetail.url = messageUser.url
                                                }

                                                4 -> {
                                                    itemMessageDetail.type_message = 4
                                                    itemMessageDetail.message_text = messageUser.content
                                                }

                                                6 -> {
                                                    itemMessageDetail.type_message = 6

                                                    itemMessageDetail.message_text = messageUser.content
                                                    itemMessageDetail.responseProduct = messageUser.product
                                                }

                                                8 -> {
                                                    itemMessageDetail.type_message = 8
                                                    itemMessageDetail.message_text = messageUser.content
                                                }

                                                10 -> {
                                                    itemMessageDetail.type_message = 10
                                                    itemMessageDetail.message_text = messageUser.content
                                                }

                                                12 -> {
                                                    itemMessageDetail.type_message = 12
                                                    itemMessageDetail.message_text = messageUser.content
                                                }

                                                14 -> {
                                                    itemMessageDetail.type_message = 14
                                                    itemMessageDetail.message_text = messageUser.content
                                                }
                                            }

                                            itemMessageDetail.store = messageUser.store
                                            itemMessageDetail.parent = messageUser.parent
                                            itemMessageDetail.demand_shipping = messageUser.escrow_shipping
                                            itemMessageDetail.counter_like =
                                                messageUser.user?.like_count
                                            itemMessageDetail.counter_dislike =
                                                messageUser.user?.dislike_count

                                            items.add(itemMessageDetail.withIdentifier(messageUser.id))

                                            if (showDate) {
                                                //Add Divider on Bottom
                                                val getIdx = Random().nextInt(limit)
                                                val GenerateID: Int = randomList[getIdx]

                                                val timeInMillis = System.currentTimeMillis()
                                                val itemMessageDummy: AdapterMessageChatSocialGeneral = AdapterMessageChatSocialGeneral(
                                                    this@DetailChatSocialGroupRevActivity, this@DetailChatSocialGroupRevActivity
                                                )
                                                val dummyId = timeInMillis + GenerateID
                                                itemMessageDummy.id = dummyId
                                                itemMessageDummy.message_date = messageUser.created_at
                                                itemMessageDummy.isDate = showDate
                                                items.add(itemMessageDummy.withIdentifier(dummyId))
                                            }
                                        }

                                        // The adapter is updated only when the page holds
                                        // messages.
                                        FastAdapterDiffUtil[adapter.itemAdapter] = items
                                    }

                                    val first = (offset == 0)

                                    // offset moves on by the page size even when the page is
                                    // empty, and a page shorter than limit sets isMax.
                                    offset += messages!!.size

                                    Log.e("MessageSize", " => " + messages.size)

                                    if ((messages.size < limit)) {
                                        Log.d("OkIsMax", "${messages.size}:${limit}")
                                        isMax = true
                                    }

                                    // Only the first page scrolls to the newest row.
                                    if (first) {
                                        scrollDown()
                                    }

                                    checkDialogDismissable(dialog)
                                }
                            } else {
                                checkDialogDismissable(dialog)
                                showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "" + getString(R.string.text_failed_get_data), true, 10)
                            }
                        }
                        else -> {
                            checkDialogDismissable(dialog)
                            showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "" + data.message, true, 10)
                        }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "" + Util.parseError(response), true, 10)
                }

                // Runs after every response, successful or not.
                if (isForceDetail) {
                    getNewestInfoGroupSocial()
                }
            }

            // A failure clears both loading states and passes retry and dismiss actions to
            // handleLoadFailure; retry loads again from the first page.
            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE
                checkDialogDismissable(dialog)

                handleLoadFailure(
                    t,
                    callbackRetry,
                    callbackConfirm
                )
            }
        })
    }


    /**
     * Fetches the messages around a replied message that is not loaded yet and appends those
     * missing from the adapter after the existing rows, with date separators as in
     * getDetailMessageSocial. offset is then set to the number of messages returned. After 1 s the
     * parent row is looked up and scrolled to, and isLoadingReply stays set until 1.5 s after
     * that, so the jump does not start a page load.
     */
    fun getReplyMessageSocial(parent_id: Long)
    {

        fun retry() {
            dialog!!.dismiss()
            getReplyMessageSocial(parent_id)
        }

        fun backToList()
        {
            dialog!!.dismiss()
        }

        isLoadingReply = true

        showLoading()
        callbackGetReplyMessageSocial = service.getReplyMessage("bearer $token", id_chat,
            parent_id
        )
        callbackGetReplyMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val repos = response.body()!!
                    if (repos.statusCode == 200) {
                        val data = repos.data!!
                        val messages = data.messages
                        if (messages.size > 0 ) {
                            for (count_message in 0..messages.size - 1) {
                                val childData = messages[count_message]

                                // Skip messages that are already shown
                                var isNoDuplication = true
                                // Checks ids against the adapter, so rows already shown are not
                                // added twice.
                                for (item in adapter.adapterItems) {
                                    if (item.id == childData.id) {
                                        isNoDuplication = false
                                        break
                                    }
                                }

                                if (isNoDuplication) {
                                    val message = AdapterMessageChatSocialGeneral(
                                        this@DetailChatSocialGroupRevActivity,
                                        this@DetailChatSocialGroupRevActivity
                                    )
                                    message.id = childData.id
                                    message.isGroup = true
                                    message.login_user_id = loginUser.id
                                    if (loginUser.id == childData.user_id) {
                                        message.isMe = true
                                    }
                                    message.creator_user_id = childData.user_id
                                    if (childData.parent != null) {
                                        message.receiver_name_reply = childData.parent?.user?.name
                                        message.color_name_reply = childData.parent?.user?.member_detail?.color
                                        message.receiver_name = childData.user?.name
                                        message.color_name = childData.user?.member_detail?.color
                                        message.username_social = childData.user?.username
                                    } else {
                                        message.receiver_name = childData.user?.name
                                        message.color_name = childData.user?.member_detail?.color
                                        message.username_social = childData.user?.username
                                    }
                                    if (childData.read != null) {
                                        if (childData.read == 1) {
                                            message.isRead = true
                                        }
                                    }
                                    message.message_date = childData.created_at
                                    message.message_status_id = childData.message_status_id
                                    val isNextMessageHasDifferentDate =
                                        if (count_message + 1 < messages.size) {
                                            !Util
                                                .convertDate(
                                                    messages[count_message].created_at,
                                                    Constants.DATE_OUT_FORMAT_DEF1,
                                                    Constants.DATE_OUT_FORMAT_DEF7
                                                ).equals(
                                                    Util
                                                        .convertDate(
                                                            data.messages[count_message + 1].created_at,
                                                            Constants.DATE_OUT_FORMAT_DEF1,
                                                            Constants.DATE_OUT_FORMAT_DEF7
                                                        ), true
                                                )
                                        } else {
                                            messages.size < limit
                                        }
                                    when (childData.message_type_id) {
                                        1 -> {
                                            message.type_message = 1
                                            message.message_text = childData.content
                                            message.linkMeta = Util.checkUrlValidation(childData.content)
                                        }
                                        2 -> {
                                            message.type_message = 2
                                            message.message_text = childData.content
                                            message.photo = childData.url
                                        }
                                        3 -> {
                                            message.type_message = 3
                                            message.message_text = childData.content
                                            message.fileSize = childData.size
                                            message.fileType = childData.file_type
                                            message.url = childData.url
                                        }
                                        4 -> {
                                            message.type_message = 4
                                            message.message_text = childData.content
                                        }
                                        8 -> {
                                            message.type_message = 8
                                            message.message_text = childData.content
                                        }
                                        10 -> {
                                            message.type_message = 10
                                            message.message_text = childData.content
                                        }
                                        12 -> {
                                            message.type_message = 12
                                            message.message_text = childData.content
                                        }
                                        14 -> {
                                            message.type_message = 14
                                            message.message_text = childData.content
                                        }
                                    }
                                    message.store = childData.store
                                    message.parent = childData.parent
                                    message.demand_shipping = childData.escrow_shipping
                                    message.counter_like = childData.user?.like_count
                                    message.counter_dislike = childData.user?.dislike_count
                                    items.add(message.withIdentifier(childData.id))
                                    // Date separator item with a pseudo-unique id
                                    if (isNextMessageHasDifferentDate) {
                                        val id = Random().nextInt(limit)
                                        val milis = System.currentTimeMillis() + randomList[id]
                                        val date = AdapterMessageChatSocialGeneral(
                                            this@DetailChatSocialGroupRevActivity,
                                            this@DetailChatSocialGroupRevActivity
                                        )
                                        date.id = milis
                                        date.message_date = childData.created_at
                                        date.isDate = true
                                        items.add(date.withIdentifier(milis))
                                    }
                                }
                            }
                            FastAdapterDiffUtil.set(adapter.itemAdapter, items)
                        }
                        // offset is replaced by the count returned here, not increased by it.
                        offset = messages.size
                        isLoadingReply = true

                        val handler = Handler()

                        handler.postDelayed(
                            {
                                for (item in adapter.adapterItems) {
                                    if (item.id == parent_id) {
                                        val index = adapter.getAdapterPosition(item)
                                        findAndScrollReply(index)

                                        Handler().postDelayed(
                                            {
                                                isLoadingReply = false
                                            },
                                            1500
                                        )

                                        break
                                    }
                                }
                            },
                            1000
                        )
                    } else {
                        isLoadingReply = false
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@DetailChatSocialGroupRevActivity,
                            binding.root,
                            "${repos.message}",
                            true,
                            10
                        )
                    }
                } else {
                    isLoadingReply = false
                    showCustomSnackbar(
                        this@DetailChatSocialGroupRevActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                isLoadingReply = false
                checkDialogDismissable(dialog)
                handleLoadFailure(t, { retry() }, { backToList() })
            }

        })

    }

    /**
     * Loads the newest single message together with the group data, empties its member list and
     * opens NewGroupDetailActivity for CODE_GROUP_INFO. It stores its call in
     * callbackGetDetailMessageSocial, so onDestroy cancels whichever of the two calls started
     * last.
     */
    fun getNewestInfoGroupSocial()
    {

        fun retry() {
            dialog!!.dismiss()
            getNewestInfoGroupSocial()
        }

        fun backToList()
        {
            dialog!!.dismiss()
        }

        showLoading()
        callbackGetDetailMessageSocial = service.DetailMessageSocial("bearer $token",
            id_chat, 0, 1
        )
        callbackGetDetailMessageSocial!!.enqueue(object :
            Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val repos = response.body()!!
                    if (repos.statusCode == 200) {
                        val data = repos.data

                        if( data != null )
                        {
                            data.member.clear()
                            val intent = Intent(
                                this@DetailChatSocialGroupRevActivity,
                                NewGroupDetailActivity::class.java
                            )
                            intent.putExtra("group_info", data as Serializable)
                            intent.putExtra("isForceRequest", isForceDetail)
                            startActivityForResult(intent, CODE_GROUP_INFO)
                        }
                        else
                        {
                            showCustomSnackbar(
                                this@DetailChatSocialGroupRevActivity,
                                binding.root,
                                "${getString(R.string.text_failed_get_data)}",
                                true,
                                10
                            )

                        }

                    } else {
                        showCustomSnackbar(
                            this@DetailChatSocialGroupRevActivity,
                            binding.root,
                            "${repos.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailChatSocialGroupRevActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, { retry() }, { backToList() })
            }

        })

    }


    /**
     * Tells the server every message of this chat is read. A success sets isDataUpdated only when
     * the screen was opened with unread messages; failures are ignored.
     */
    fun readAllMessageSocial() {
        val schema = MessageIdSchema()
        schema.message_id = id_chat

        callbackReadAllMessageSocial =
                service.readAllMessageSocial("bearer $token", schema)

        callbackReadAllMessageSocial?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    if (unread == null || unread != 0) {
                        isDataUpdated = true
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Downloads through the service's dynamic-URL call and writes the body to disk in the response
     * callback. A failure offers retry and cancel.
     */
    fun downloadFileFromUrl(url: String, file_name: String, format_file: String) {
        showLoading()

        val actionRetry = View.OnClickListener {
            dialog!!.dismiss()
            downloadFileFromUrl(url, file_name, format_file)
        }

        val actionCancel = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackDownloadFile = service.downloadsFileWithDynamicUrl(url)
        callbackDownloadFile?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    Log.e("IxdanexDownload", " => $file_name")
                    val writtenToDisk: Boolean = writeResponseBodyToDisk(response.body()!!, file_name, format_file)
                    Log.d("IxdanexDownload", "file download was a success? $writtenToDisk")
                } else {
                    showCustomSnackbar(
                            this@DetailChatSocialGroupRevActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, actionRetry, actionCancel)
            }
        })
    }

    /**
     * Writes to <external files>/ROOT_DIR/folder_name/<name>.<format> in 4096-byte chunks. The
     * canonical-path check refuses any name that would leave the folder, for example "../x"
     * resolves outside it and throws. On success the finally block registers the file with
     * FileDownloaders.saveFile; a failure shows its message and returns false.
     */
    fun writeResponseBodyToDisk(body: ResponseBody,
                                file_name: String,
                                format_file: String): Boolean {
        try {
            isDownloadFailure = false
            val folder = File(getExternalFilesDir(null).toString()
                    + File.separator + Constants.ROOT_DIR
                    + File.separator + folder_name)
            val folderExist = folder.exists()
            if (!folderExist) {
                folder.mkdirs()
            }
            val uniqueKeyFolderName = folder.path
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            val path = File(uniqueKeyFolderName + File.separator + "$file_name.$format_file")
            try {
                if (!path.canonicalPath.startsWith(folder.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $file_name.$format_file")
                }
                val fileReader = ByteArray(4096)
                body.contentLength()
                inputStream = body.byteStream()
                outputStream = FileOutputStream(path)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                return true
            } catch (e: IOException) {
                isDownloadFailure = true
                checkDialogDismissable(dialog)
                Log.e("IxdanexDownload", " => ${e.message}")
                showCustomSnackbar(
                        this,
                        binding.root,
                        ""+e.message,
                        true,
                        10
                )
                return false
            } finally {
                checkDialogDismissable(dialog)
                if (!isDownloadFailure) {
                    FileDownloaders.saveFile(this, folder_name, file_name, format_file)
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
        } catch (e: Exception) {
            isDownloadFailure = true
            checkDialogDismissable(dialog)
            Log.e("IxdanexDownload", " => ${e.message}")
            showCustomSnackbar(
                    this,
                    binding.root,
                    ""+e.message,
                    true,
                    10
            )
            return false
        }
    }

    /**
     * Delete message social function
     */
    fun deleteMessageSocial(id_message: Long, position: Int) {
        // On status 200 the row with that id is marked deleted on screen and the menu is closed;
        // other codes show the server message. position is only passed on for a retry.
        showLoading()
        val retryAction = View.OnClickListener {
            dialog!!.dismiss()
            deleteMessageSocial(id_message, position)
        }

        val cancelAction = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = MessageHistoryIdSchema()
        schema.message_history_id = id_message

        callbackDeleteMessageSocial = service.deleteMessageSocial("bearer $token", schema)
        callbackDeleteMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        adapter.adapterItems.firstOrNull { it.id == id_message }
                                ?.setDeletedMessageGeneral()
                        cancelMoreOption()
                    } else {
                        showCustomSnackbar(
                                this@DetailChatSocialGroupRevActivity,
                                binding.root,
                                "" + body.message,
                                true,
                                10
                        )
                    }
                } else {
                    showCustomSnackbar(
                            this@DetailChatSocialGroupRevActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryAction, cancelAction)
            }

        })
    }

    /**
     * Uploads a file or image held in base64_photo over REST. Any response closes the reply
     * preview. On status 200 the returned message is inserted at the bottom as a socket message
     * would be: the bottom dummy is dropped, a separator is added when its day differs from
     * adapter item 0, then come the message and a new dummy with identifier 999. offset grows by
     * one, and the user's own message scrolls the list down.
     */
    fun requestSendMessageSocialImageFile(
        messageType: Int,
        fileName: String,
        fileType: String,
        fileSize: String
    ) {
        val listener = View.OnClickListener {
            dialog!!.dismiss()
            requestSendMessageSocialImageFile(messageType, fileName, fileType, fileSize)
        }

        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = SendMessageSocialSchema()
        schema.message_id = id_chat
        schema.message_type_id = messageType
        schema.file_type = fileType

        schema.size = fileSize
        schema.content = fileName
        schema.src = base64_photo
        if (isReply) {
            schema.parent_id = message_reply_id
        }

        isSendingNow = true
        callbackSendMessageSocial = service.sendMessageSocialFile("bearer $token", schema)
        callbackSendMessageSocial?.enqueue(object : Callback<ResponseSendMessageSocialSchema> {
            override fun onResponse(
                call: Call<ResponseSendMessageSocialSchema>,
                response: Response<ResponseSendMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)

                //once a reply is sent, the reply layout is hidden
                if (isReply) {
                    position_adapter_reply = -1
                    binding.layoutReply.visibility = View.GONE
                    isReply = false
                }
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    val code = resp.statusCode
                    if (code == null || code != 200) {
                        showCustomSnackbar(this@DetailChatSocialGroupRevActivity,binding.root,
                            "" + resp.message,true,10)
                    } else {
                        if (Constants.IS_PRODUCTION) {
                            val params = Bundle()
                            Util.sendDataToFirebase(
                                this@DetailChatSocialGroupRevActivity,
                                params,
                                "send_chat_group"
                            )
                        }

                        //delete dummy data
                        if (items.size > 1 && items[0].isDummyData) items.removeAt(0)

                        val data = resp.data!!
                        val item = AdapterMessageChatSocialGeneral(
                            this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity
                        )
                        var is_date_not_equal = false
                        // An empty adapter always gets a separator.
                        is_date_not_equal = if (adapter.adapterItemCount == 0) {
                            true
                        } else {
                            val item_previous = adapter?.getAdapterItem(0)
                            !Util.convertDate(
                                data.created_at,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            ).equals(
                                Util.convertDate(
                                    item_previous!!.message_date,
                                    Constants.DATE_OUT_FORMAT_DEF1,
                                    Constants.DATE_OUT_FORMAT_DEF7
                                ), true
                            )
                        }

                        //CREATE AND ADD DATE DATA
                        if (is_date_not_equal) {
                            val timestamp = System.currentTimeMillis()
                            val item_date = AdapterMessageChatSocialGeneral(
                                this@DetailChatSocialGroupRevActivity,
                                this@DetailChatSocialGroupRevActivity
                            )
                            item_date.id = timestamp
                            item_date.message_date = data.created_at
                            item_date.isDate = is_date_not_equal
                            items.add(0, item_date.withIdentifier(timestamp))
                        }

                        item.id = data.id
                        item.login_user_id = loginUser.id

                        var user_id = loginUser.id
                        if (data.user_id != null && user_id == data.user_id) item.isMe = true
                        item.creator_user_id = data.user_id

                        var color_name_reply: String? = null
                        var parent_sender_name: String? = null
                        if (data.parent != null) {
                            parent_sender_name =
                                if (data.parent?.user != null) data.parent?.user?.name
                                else null
                            color_name_reply =
                                if (data.parent?.user != null && data.parent?.user?.member_detail != null)
                                    data.parent?.user?.member_detail?.color
                                else null
                        }
                        val sender_name =
                            if (data.user != null) data.user?.name
                            else null
                        val color_name =
                            if (data.user != null && data.user?.member_detail != null)
                                data.user?.member_detail?.color
                            else null


                        item.isSeller = false
                        item.message_date = data.created_at
                        item.type_message = data.message_type_id
                        item.message_text = data.content
                        item.fileSize = data.size
                        item.fileType = data.file_type
                        item.photo = data.url
                        item.url = data.url

                        item.parent = data.parent
                        item.isGroup = true
                        item.receiver_name = sender_name
                        item.receiver_name_reply = parent_sender_name
                        item.color_name = color_name
                        item.color_name_reply = color_name_reply

                        items.add(0, item.withIdentifier(data.id))

                        //CREATE AND ADD DUMMY DATA
                        val itemDummy = AdapterMessageChatSocialGeneral(
                            this@DetailChatSocialGroupRevActivity,
                            this@DetailChatSocialGroupRevActivity
                        )
                        itemDummy.id = 999L
                        itemDummy.isDummyData = true
                        itemDummy.message_date = data.created_at
                        items.add(0, itemDummy.withIdentifier(999L))

                        FastAdapterDiffUtil[adapter.itemAdapter] = items
                        offset++

                        if (item.isMe) scrollDown()
                        else if (isScrollUp) {
                            ++counter_new_msg
                            checkButtonGoBottom(binding.revListDetailChat.layoutManager as LinearLayoutManager, true)
                        }
                        isDataUpdated = true
                    }
                } else {
                    showCustomSnackbar(this@DetailChatSocialGroupRevActivity,binding.root,
                        "" + Util.parseError(response),true,10)
                }
            }

            override fun onFailure(call: Call<ResponseSendMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener, listener2)
            }
        })

    }

    /**
     * Requests the first page of members. A returned count sets group_member_size, the subtitle
     * (empty for group types 3 and 4) and isGroupMemberExist; with fewer than 11 members the
     * returned list becomes the local mention source. Failures are ignored, so mentions stay off
     * until a later load succeeds.
     */
    fun getGroupChatMember() {
        callbackGetGroupChatMember = service.getGroupChatMember(
            "bearer $token", group_info?.id, null, 1, null, 0, 10
        )
        callbackGetGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>
            ) {
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    val code = resp.statusCode
                    if (code != null && code == 200) {
                        if (resp.data != null) {
                            if (resp.data?.count != null) {
                                group_member_size = resp.data?.count!!.toInt()
                                binding.counterParticipant.text =
                                    Util.amountAdapterBig(group_member_size.toString()) + " Anggota"
                                if (group_type_id != null) {
                                    if (group_type_id == 3) binding.counterParticipant.text = ""
                                    else if (group_type_id == 4) binding.counterParticipant.text =
                                        ""
                                }
                                isGroupMemberExist = true
                            }

                            val data = resp.data?.result
                            if (data != null && group_member_size != null && group_member_size!! < 11) {
                                members_temp_mention = data
                                requestAllFriendSimple(members_temp_mention)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Server member search for search_user, used by groups with 11 or more members. It hides the
     * list first, then shows the result through requestAllFriend, or keeps the list hidden when
     * nothing comes back.
     */
    fun searchGroupChatMember() {
        if (isDisplayingSuggestions) displaySuggestions(false)
        callbackSearchGroupChatMember = service.getGroupChatMember(
            "bearer $token", group_info?.id,
            search_user, 1, null, 0, 10
        )
        callbackSearchGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>,
            ) {
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    val code = resp.statusCode
                    if (code != null && code == 200) {
                        if (resp.data == null) {
                            if (isDisplayingSuggestions) {
                                displaySuggestions(false)
                            }
                        } else {
                            if (resp.data?.result?.size == 0) {
                                if (isDisplayingSuggestions) {
                                    displaySuggestions(false)
                                }
                            } else {
                                val result = resp.data?.result
                                requestAllFriend(result!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
            }
        })
    }

/*
 * Message creation, chat feature checks, demand shipping loading and member rating.
 */

    fun createMessageSocial(id_user: Long) {
        // Creates a one-to-one chat with id_user and opens DetailChatSocialRevActivity with the
        // returned id, with the response data read as a number.
        showLoading()
        val reload = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocial(id_user)
        }
        val ok = View.OnClickListener {
            getDialog()!!.dismiss()
        }
        val raw = CreateMessageSocialSchema()
        raw.receiver_id = id_user
        service.createMessageSocial("bearer $token", raw).apply { callbackCreateMessageSocial = this }!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    when (responseData.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            if (Constants.IS_PRODUCTION) Util.sendDataToFirebase(this@DetailChatSocialGroupRevActivity, Bundle(), "create_chat_cs")
                            Intent(this@DetailChatSocialGroupRevActivity, DetailChatSocialRevActivity::class.java).also {
                                it.putExtra("id_chat", responseData.data?.toLong())
                                startActivity(it)
                            }
                        }
                        else -> showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${responseData.message}", true, 10)
                    }
                } else showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${Util.parseError(response)}", true, 10)
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, reload, ok)
            }

        })
    }

    /**
     * Preview mode opens EscrowInfoActivity with a tutorial page; otherwise member selection opens
     * directly.
     */
    fun checkEscrowActivity(isPreview: Boolean = false) {
        if (isPreview) {
            Intent(this, EscrowInfoActivity::class.java).also {
                it.putExtra("title", "Rekber")
                it.putExtra("activityType", 2)
                it.putExtra("message_id", group_info?.id)
                it.putExtra("url", "https://market.example/tutorial-rekber")
                startActivity(it)
            }
        } else {
            Intent(this, EscrowSelectGroupMemberActivity::class.java).also {
                it.putExtra("message_id", group_info?.id)
                startActivity(it)
            }
        }
    }

    /**
     * Asks the server whether the feature applies to this user. In production a data text of
     * "true" opens the preview and anything else opens member selection; outside production a
     * non-null data value always opens the preview. Other status codes, failed responses and
     * failures other than a cancel open member selection.
     */
    fun checkUserLandingFeature(feature_id: Int) {
        showLoading()
        service.checkUserLandingFeature("bearer $token", feature_id).apply { callbackCheckUserLandingFeature = this }?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    when (responseData.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            if (responseData.data != null) checkEscrowActivity(if (Constants.IS_PRODUCTION) responseData.data.equals("true") else true)
                            else checkEscrowActivity()
                        }
                        else -> checkEscrowActivity()
                    }
                } else checkEscrowActivity()
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                if (!call.isCanceled) checkEscrowActivity()
            }

        })
    }

    /**
     * Fills the demand-shipping card from the slug: product name, a route line of origin and
     * destination with "Kabupaten" shortened to "Kab.", and the first shipping photo. It also
     * drops any reply or store card and tints the send button; errors are ignored.
     */
    fun getDetailDemandShipping() {
        service.getDetailDemandShipping("bearer $token", slug_demand_shipping).apply { callbackGetDemandShippingDetail = this }?.enqueue(object : Callback<GetDemandShippingDetailSchema> {
            override fun onResponse(call: Call<GetDemandShippingDetailSchema>, response: Response<GetDemandShippingDetailSchema>) {
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    when (responseData.statusCode) {
                        HttpURLConnection.HTTP_OK -> if (responseData.data != null) {
                            isAttachDemandShipping = true
                            val data = responseData.data!!
                            data_demand_shipping = data
                            binding.layoutAttachDemandShipping.visibility = View.VISIBLE
                            binding.demandShippingName.text = data_demand_shipping?.product_name
                            var from = data_demand_shipping?.regency?.name
                            if (!Util.isTextEmpty(from)) from = from?.replace("Kabupaten", "Kab.")
                            var to = data_demand_shipping?.d_regency?.name
                            if (!Util.isTextEmpty(to)) to = to?.replace("Kabupaten", "Kab.")
                            val demand_shipping = "<span style='color:${resources.getColor(R.color.grey_dark)}'>$from</span> <span style='color:${resources.getColor(R.color.grey_dark)}'>&#10132</span> <span style='color:${resources.getColor(R.color.grey_dark)}'>$to</span>"
                            binding.demandShippingLocation.text = Util.loadHtmlView(demand_shipping, binding.demandShippingLocation)
                            val demandShippingUrl = if (data_demand_shipping?.shipping_photos?.isEmpty() == false) data_demand_shipping?.shipping_photos!![0].url else null
                            val demandShippingDate = if (data_demand_shipping?.shipping_photos?.isEmpty() == false) data_demand_shipping?.shipping_photos!![0].updated_at else null
                            Util.loadRoundedImage(this@DetailChatSocialGroupRevActivity, "${Constants.IMG_URL}$demandShippingUrl", binding.demandShippingPhoto, 10, 1, "$demandShippingDate")
                            binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))
                            if (isReply) {
                                position_adapter_reply = -1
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

            override fun onFailure(call: Call<GetDemandShippingDetailSchema>, t: Throwable) {

            }

        })
    }

    /**
     * Sends a like (is_like 1) or a dislike (0) for user_id in this group; when isLike is null,
     * is_like is not set. On success every row by that user gets the returned counters.
     */
    fun rateGroupMember(user_id: Long? = null, isLike: Boolean? = null) {
        showLoading()
        val raw = RateGroupMemberSchema()
        raw.message_id = group_info?.id
        raw.user_id = user_id
        if (isLike != null) {
            if (isLike) raw.is_like = 1
            else raw.is_like = 0
        }
        service.rateGroupMember("bearer $token", raw).apply { callbackRateGroupMember = this }?.enqueue(object : Callback<ResponseRateGroupMemberSchema> {
            override fun onResponse(call: Call<ResponseRateGroupMemberSchema>, response: Response<ResponseRateGroupMemberSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val responseData = response.body()!!
                    when (responseData.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${responseData.message}", false, 10)
                            try {
                                responseData.data?.let {
                                    val user = it
                                    adapter.adapterItems.forEach { itms ->
                                        itms.creator_user_id?.let {
                                            if (it == user_id) itms.setStatsCounter(user.like_count, user.dislike_count)
                                        }
                                    }
                                }
                            } catch (e: Exception) {

                            }
                        }
                        else -> showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${responseData.message}", true, 10)
                    }
                } else showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${Util.parseError(response)}", true, 10)
            }

            override fun onFailure(call: Call<ResponseRateGroupMemberSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                if (!call.isCanceled) showCustomSnackbar(this@DetailChatSocialGroupRevActivity, binding.root, "${Util.parseFailure(this@DetailChatSocialGroupRevActivity, t)}", true, 10)
            }

        })
    }


    // Rating is enabled once the user has sent more than nine messages in this chat.
    fun getMyMessageCount() {
        // Starts as false, so rating stays off while the count is pending and when the call fails.
        isAllowedRate = false

        callbackGetMyMessageCount = service.getMyMessageCount("bearer " + token, id_chat)
        callbackGetMyMessageCount?.enqueue(object : Callback<GeneralLongSchema> {
            override fun onResponse(call: Call<GeneralLongSchema>, response: Response<GeneralLongSchema>) {
                if (response.isSuccessful) {
                    try {
                        val resModel = response.body()!!
                        if (resModel != null && resModel.statusCode != null) {
                            val statusCode = resModel.statusCode
                            if (statusCode == 200) {
                                if (resModel.data != null) {
                                    counter_my_message = java.lang.Long.parseLong(resModel.data!!.toString())
                                    if (counter_my_message > 9) {
                                        isAllowedRate = true
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }

                }
            }

            override fun onFailure(call: Call<GeneralLongSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Marks the rating guide as seen for this chat; the response is ignored.
     */
    fun setGuideMessageSocial() {
        try {
            val scm = SendMessageSocialSchema()
            scm.message_id = id_chat

            callbackSetGuideMessageSocial = service.setGuideMessageSocial("bearer " + token, scm)
            callbackSetGuideMessageSocial?.enqueue(object : Callback<GeneralAnySchema> {
                override fun onResponse(call: Call<GeneralAnySchema>, response: Response<GeneralAnySchema>) {
                }

                override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {
                }
            })
        } catch (e: Exception) {
        }

    }
}
