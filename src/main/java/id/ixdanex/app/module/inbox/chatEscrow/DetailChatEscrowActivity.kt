/*
 * Runs a group chat screen that mixes ordinary messages with escrow negotiation steps, fed live by
 * a socket.io connection, by "chat_social" broadcasts and by paged HTTP history. initConfig reads
 * the chat id and login data, opens the socket with the login token and registers its event
 * listeners, then initUI sets up the reversed list and starts the history, escrow bank and fee
 * tier requests. The shared ItemAdapter keeps the newest message at index 0, which the reversed
 * layout draws at the bottom. Live events and HTTP send results insert at index 0 and raise offset
 * so the next history page skips them, while older pages are appended at the end. Text, image,
 * location, store, product and escrow confirmation messages go out as socket "send_message"
 * events, and picked files are uploaded over HTTP. Mentions, the reply bar, the long-press toolbar
 * and the escrow dialogs share fields such as position_adapter, isReply and the attach flags,
 * which each send path resets.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import android.content.BroadcastReceiver
import android.os.Handler
import com.google.gson.Gson
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterMessageChatSocial
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityDetailChatEscrowBinding
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.escrowBank.EscrowBank
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.message.social.MemberMessageSocial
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
import io.realm.Realm
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.ArrayList
import java.util.Timer
import okhttp3.ResponseBody
import retrofit2.Call
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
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
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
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
import com.nbsp.materialfilepicker.MaterialFilePicker
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBankEscrow
import id.ixdanex.app.adapter.AdapterEscrowBankDetail
import id.ixdanex.app.adapter.AdapterMessageChatSocialMe
import id.ixdanex.app.adapter.AdapterMessageChatSocialYou
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.BankAccount
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.escrowBank.ResponseCreateTransactionEscrow
import id.ixdanex.app.model.message.social.EscrowNegotiation
import id.ixdanex.app.model.message.social.EscrowNegotiationFeeOther
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.message.social.ReplyMessageSocial
import id.ixdanex.app.model.schema.MessageHistoryIdSchema
import id.ixdanex.app.model.schema.escrow.CreateTransactionEscrowSchema
import id.ixdanex.app.model.schema.message.MessageIdSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.SendMessageSocialSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.inbox.chatSocial.AttachmentProductActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.inbox.chatSocial.NewGroupDetailActivity
import id.ixdanex.app.module.inbox.chatSocial.PickLocationActivity
import id.ixdanex.app.module.main.WebviewTimelineActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.profile.bank.CreateBankAccountActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.module.profile.transaction.PaymentStatusOtherActivity
import id.ixdanex.app.util.FileDownloaders
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import io.socket.client.IO
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.URI
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Random
import java.util.TimerTask
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Callback
import retrofit2.Response

/**
 * Group chat screen with escrow negotiation messages, fed by a socket
 * connection and by FCM broadcasts.
 */
class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {

    /**
     * Request codes for screens started from here, matched in onActivityResult next to the
     * Constants picker codes.
     * Initial values 100, 101 and 102 are all different, which keeps the three codes apart. They
     * are vars, so a later assignment can change that.
     * Request codes for screens opened from this activity; the three values must stay distinct so
     * each result can be matched to its request.
     */
    private var CODE_GROUP_INFO = 100
    private var CODE_ATTACH_PRODUCT = 101
    private var CODE_ESCROW = 102

    /**
     * Retrofit API helper assigned in initConfig; every request here passes "bearer $token" as its
     * first argument, so token must be read before any call is made.
     */
    lateinit var service : APIHelper
    /**
     * Built in initConfig; the socket and broadcast parsers check it for null and skip decoding
     * nested objects while it is unset.
     */
    var gson : Gson? = null
    /**
     * Default Realm opened in initConfig, read in onActivityResult for the picked image, and
     * closed in onDestroy only when it was assigned.
     */
    lateinit var realm: Realm
    lateinit var binding: ActivityDetailChatEscrowBinding

    /**
     * Wraps adapter and is attached to revListDetailChat in initUI; both are created in initConfig
     * before initUI runs.
     */
    lateinit var fastAdapter: FastAdapter<AdapterMessageChatSocial>

    /**
     * Message items with the newest at position 0: live messages use add(0, …) and older history
     * pages use add(…) at the end, and the reversed LinearLayoutManager draws position 0 at the
     * bottom.
     */
    lateinit var adapter: ItemAdapter<AdapterMessageChatSocial>

    /**
     * Assigned in initConfig only when the application holds a login user; every isMe decision
     * compares message user ids with its id.
     */
    lateinit var loginUser: User

    private var isConnected = true

    /*
        is Attach = flag attach
        is Open Attachment = flag attach menu
     */

    private var isAttachStore = false
    /**
     * True while a product picked in AttachmentProductActivity is shown above the input; btnSend
     * then sends a product message instead of plain text.
     */
    private var isAttachProduct = false
    /**
     * Mirrors layoutAttachment visibility; it starts true in initUI, and each send path calls
     * openHideAttachment to close the panel when it is open.
     */
    private var isOpenAttachment = false
    /**
     * Set once a history page returns fewer than limit messages; it stops further load-more
     * requests until a fresh load resets it in getDetailMessageSocial.
     */
    private var isMax = false
    /**
     * True while a history request is in flight; the scroll listener checks it so that reaching
     * the top does not start a second page request.
     */
    private var isLoading = false
    /**
     * Updated by the keyboard visibility listener and read when the mention list height is chosen.
     */
    private var isKeyboardOpen = false

    /**
     * True after the last scroll moved upward; incoming messages from others then raise
     * counter_new_msg instead of being scrolled into view.
     */
    private var isScrollUp = false
    /**
     * Full download URL of the last tapped file, built as Constants.IMG_URL plus the path part in
     * onMethodCallback(type) and read by downloadFile.
     */
    var url: String? = null
    /**
     * Login token text from the application; sent as the socket's auth query value and inside the
     * "bearer" argument of each API call.
     */
    var token: String? = null
    /**
     * The user's own store; reread from the application each time the store button is tapped, and
     * its id is sent with type 8 messages.
     */
    var storeUser: Store? = null

    /**
     * Product chosen in AttachmentProductActivity; its id goes out as product_id in the type 6
     * message.
     */
    var product: ResponseProduct? = null
    /**
     * Base64 text of a picked file, filled on a worker thread and copied into base64_photo just
     * before the upload call.
     */
    var base64_file: String? = null

    //attached file
    var file_name: String? = null
    /**
     * Extension of the file to open or download, paired with file_name to build the stored file
     * name.
     */
    var format_file: String? = null

    /**
     * Payload sent as src by both sendImageFileMessage and requestSendMessageSocialImageFile; each
     * caller sets it right before the send.
     */
    var base64_photo: String? = null

    /**
     * -1 until a chat id is assigned. Every request here sends id_chat as is.
     * Starts at -1 until a chat id is assigned.
     */
    private var id_chat = -1L
    //pagination
    private var offset = 0
    /**
     * Page size for history requests: 10 on the first load, then raised to 25 after that load, so
     * every later page asks for 25 messages.
     */
    private var limit = 10
    /**
     * Chat details from the latest history response; its id is used for member search, the escrow
     * visit screen and transaction creation.
     */
    private var group_info = HistoryMessageSocial()
    /**
     * Position of the oldest shown message before a page is appended; after loading older messages
     * the view scrolls back to that item so the reading place is kept.
     */
    private var current_last_item = 0

    /**
     * Number of messages from others that arrived while the user was scrolled up; reset to 0 when
     * the view comes within 100 px of the bottom.
     */
    private var counter_new_msg = 0
    /**
     * Glide cache signature for the group photo, taken from the intent extra of the same name.
     */
    var group_photo_signature: String? = null

    /**
     * Pending Retrofit calls are stored in these fields so that onDestroy can cancel each of them.
     */
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null
    var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    var callbackSearchGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    var callbackGetBankAccount: Call<ResponseGetListBankAccountSchema>? = null
    var callbackCreateTransactionEscrow: Call<ResponseCreateTransactionEscrowSchema>? = null
    var callbackGetEscrowFee: Call<GetEscrowFeeSchema>? = null
    var callbackGetEscrowFeeOther: Call<GetEscrowFeeOtherSchema>? = null
    var callbackDownloadFile: Call<ResponseBody>? = null
    /**
     * Set by writeResponseBodyToDisk when writing fails; its finally block hands the file to
     * FileDownloaders.saveFile only while this stays false.
     */
    private var isDownloadFailure = false
    var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    /**
     * Set when messages arrive or are marked read; onBackPressed then returns RESULT_OK with this
     * flag to the caller.
     */
    private var isDataUpdated = false

    private var members = ArrayList<MemberMessageSocial>()

    /**
     * Mention text after "@" from the last server search; null means the member search runs
     * without a filter.
     */
    var search_user: String? = null
    var group_photo: String? = null

    /**
     * From the intent; when true, back returns RESULT_OK with isNewGroupCreated whatever
     * isDataUpdated holds.
     */
    private var isNewGroupCreated = false
    /**
     * Subfolder under the app's external files root where attachments are written by
     * writeResponseBodyToDisk and looked up by FileDownloaders.
     */
    private var folder_name : String = Constants.LOCATION_FILE

    /**
     * Id of the message being replied to; sent as parent_id only while isReply is true.
     */
    private var message_reply_id : Long? = null

    private var isReply = false

    /**
     * Set once the member count is known, so later history responses skip getGroupChatMember.
     */
    private var isGroupMemberExist = false
    /**
     * HTML fee tier text built by getEscrowFeeOther and shown in the seller bank dialog; stays
     * null when that request fails or returns one tier or fewer.
     */
    var escrow_fee_text: String? = null

    /**
     * Member count from getGroupChatMember. Under 11 members, mentions are filtered locally; at 11
     * or more they are searched on the server; while null, onQueryReceived produces no
     * suggestions.
     */
    private var group_member_size : Int? = null

    /**
     * Group title from the intent, shown in the header until the first history response replaces
     * it with data.title.
     */
    var group_name: String? = null

    /**
     * True when getEscrowBank returned at least one escrow bank; an accept without a bank flag
     * then opens the bank picker instead of sending at once.
     */
    private var isBankExist = false

    /**
     * True while jumping to a replied message; the scroll listener then skips load-more so the
     * jump is not disturbed by a new page.
     */
    private var isLoadingReply = false

    /**
     * From the intent; when true, every history response also opens the group info screen through
     * getNewestInfoGroupSocial.
     */
    private var isForceDetail = false

    /** Mention Feature**/
    private var members_temp_mention = ArrayList<MemberMessageSocial>()
    //the current search cursor/current start position
    private var current_cursor : Int? = null
    /**
     * Set by the mention layout code; false while suggestions take the space above the keyboard,
     * true once they close.
     */
    private var isButtonGoAllowedVisible = false
    /**
     * Adapter position of the long-pressed or swiped message, -1 when none; the copy, delete and
     * reply buttons read it.
     */
    private var position_adapter: Int = -1
    /**
     * Position of the message shown in the reply bar, -1 when no reply is pending; every send path
     * resets it with isReply.
     */
    private var position_adapter_reply: Int = -1

    /**
     * Unread count from the intent; when it is 0, opening the screen does not mark messages read
     * and readAllMessageSocial does not set isDataUpdated.
     */
    private var unread : Int? = null

    /**Escrow**/
    private var escrow_list = ArrayList<String>()
    /**
     * Escrow bank entries from getEscrowBank, listed in the escrow bank picker; it is non-null
     * whenever isBankExist is true.
     */
    var escrow_bank: ArrayList<EscrowBank>? = null

    /**Callback Reply**/
    var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null

    /**Callback Detail**/

    var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null

    /**Callback escrow bank**/
    var callbackGetEscrowBank: Call<EscrowBankSchema>? = null

    /**
     * True between an own send and its echo: onReceive skips readAllMessageSocial while it is set
     * and clears it, and the typing timeout leaves the status text alone meanwhile.
     */
    private var isSendingNow = false

    // MESSAGE TOOLBAR

    private var isLongClick = false

    //mention
    var adapter_mention: CustomAdapterMention? = null
    /**
     * Debounce in milliseconds before a server mention search starts.
     */
    private val DELAY = 200L
    /**
     * Replaced on every server query so that only the last scheduled search runs; cancelled in
     * onDestroy.
     */
    var timer: Timer? = null

    /**
     * Untouched copy of the local suggestion pool, used to refill all_friend_mention_simple after
     * a text message is sent.
     */
    private var all_friend_mention_origin: ArrayList<MentionUserSpy> = arrayListOf()
    /**
     * Server search results minus the login user and anyone already mentioned in the draft.
     */
    private var all_friend_mention: ArrayList<MentionUserSpy> = arrayListOf()
    /**
     * Users mentioned in the current draft; filled and emptied by the mention watcher and cleared
     * after a text message is sent.
     */
    private var mentioned_user: ArrayList<MentionUserSpy> = arrayListOf()
    /**
     * Local suggestion pool for groups under 11 members; a user leaves it when mentioned and
     * returns when that mention is removed.
     */
    private var all_friend_mention_simple: ArrayList<MentionUserSpy> = arrayListOf()

    private var isFirstGetUserSubscription = false

    /**Broadcast Receiver**/

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                // The "data" extra arrives as a map object; it is printed with toString and parsed
                // back from that text.
                val data = intent?.getSerializableExtra("data")
                Log.e("CheckIxdanexFCM", " => $data")
                if (data != null) {
                    // The extra is a map printed as text: {key1=value1, key2=value2}
                    val jsonData: String = data.toString().substring(1, data.toString().length - 1)
                    // Example: {id=42, data=x} becomes "id=42, data=x", then ["id=42", "data=x"],
                    // giving id→42 and data→x. Each pair split on "=" keeps only its first two
                    // parts as key and value.
                    val keyValuePairs: List<String> = jsonData.split(", ")
                    val jsonMap = HashMap<String, String>()
                    for (pair in keyValuePairs) {
                        val entry: Array<String> = pair.split("=".toRegex()).toTypedArray()
                        // Pairs with no "=" are dropped.
                        if (entry.size > 1) {
                            val first = entry[0].trim { it <= ' ' }
                            val second = entry[1].trim { it <= ' ' }
                            jsonMap[first] = second
                        }
                    }
                    val jsonObject = JSONObject(jsonMap)

                    // Only broadcasts for the open chat go on; a non-numeric id throws and ends in
                    // the outer catch.
                    if (jsonObject.has("id") && jsonObject.getString("id").toLong() == id_chat) {
                        if (jsonObject.has("data")) {
                            var msg: MessageSocial? = null
                            msg = if (gson != null) gson!!.fromJson(jsonObject.getString("data"), MessageSocial::class.java) else null
                            if (msg != null) {
                                // Only type 3 messages, the file type used by the reply preview,
                                // are added from here; other types are ignored.
                                when (msg.message_type_id) {
                                    3 -> {
                                        readAllMessageSocial()
                                        val adapterMsg = AdapterMessageChatSocial(this@DetailChatEscrowActivity, this@DetailChatEscrowActivity)

                                        var show_date_2 = false
                                        // Date header rule: shown when the list is empty or the
                                        // new message falls on another day than the current newest
                                        // item at index 0.
                                        if (adapter.adapterItemCount == 0) {
                                            show_date_2 = true
                                        } else {
                                            val item: AdapterMessageChatSocial = adapter.getAdapterItem(0)
                                            val chat_date : String = Util.convertDate(msg!!.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                            val last_chat_date : String = Util.convertDate(item.message_date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                            if (!chat_date.equals(last_chat_date, ignoreCase = true)) show_date_2 = true
                                        }
                                        adapterMsg.id = msg.id
                                        adapterMsg.login_user_id = loginUser.id
                                        adapterMsg.isDate = show_date_2

                                        if (loginUser.id == msg.user_id) {
                                            adapterMsg.isMe = true
                                        }

                                        val sender_name = msg.user?.name
                                        val color_name = msg.user?.member_detail?.color

                                        adapterMsg.isSeller = false

                                        adapterMsg.message_date = msg.created_at
                                        adapterMsg.type_message = msg.message_type_id
                                        adapterMsg.message_text = msg.content
                                        adapterMsg.fileSize = msg.size
                                        adapterMsg.fileType = msg.file_type
                                        adapterMsg.photo = msg.url
                                        adapterMsg.url = msg.url
                                        adapterMsg.parent = msg.parent
                                        adapterMsg.receiver_name = sender_name // receiver
                                        adapterMsg.isGroup = true
                                        adapterMsg.color_name = color_name
                                        // Index 0 is the newest slot, drawn at the bottom; offset
                                        // grows by one so the next history page skips this
                                        // message.
                                        adapter.add(0, adapterMsg)
                                        offset++
                                        if (adapterMsg.isMe) {
                                            scrollDown()
                                        } else {
                                            // Own messages scroll to the bottom; messages from
                                            // others only raise the badge, and only when the user
                                            // has scrolled up.
                                            if (isScrollUp) {
                                                counter_new_msg += 1
                                                binding.counterNewMessage.visibility = View.VISIBLE
                                                binding.counterNewMessage.text = "$counter_new_msg"
                                            }
                                        }

                                    }

                                }
                            }

                        }
                    }

                }
            } catch (e: java.lang.Exception) {
            }
        }
    }



    /**
     * Milliseconds after the last keystroke before stop_typing is sent.
     */
    private var TYPING_TIMER_LENGTH = 3000
    /**
     * True after start_typing was sent and until the timeout sends stop_typing, which keeps
     * start_typing to once per burst of typing.
     */
    private var mTyping = false
    /**
     * Handler bound to the looper of the thread that builds the activity; the typing timeout is
     * removed and reposted on it for each keystroke.
     */
    private var mTypingHandler = Handler()

    /**
     * Presence text of the other side restored by onTypingTimeout ("" or "online" shows online,
     * "offline …" the last-seen time). Nothing in this group chat sets it, so it stays "".
     */
    var otherStatus: String = ""

    /**
     * Runs TYPING_TIMER_LENGTH after the last change. Example: keys at 0 s and 2 s each repost it,
     * so it runs at 5 s, emits stop_typing and restores the status line.
     */
    private val onTypingTimeout = Runnable{
        mTyping = false
        val typingData = JSONObject()
        typingData.put("room", id_chat)
        mSocket!!.emit("stop_typing", typingData)

        // Skipped while an own message is being sent or the activity title is empty.
        if (!isSendingNow && title.isNotEmpty()) {
            // Trace with otherStatus "": the first test fails and the inner branch shows "online".
            // A value such as "offline 10:00" would become "terakhir dilihat  10:00".
            if (otherStatus.isNotEmpty() && otherStatus != "offline") {
                if (otherStatus == "online") {
                    setToolbarStatusChat("online")
                } else {
                    val otherFinalStatus = otherStatus.replace("offline",
                        "terakhir dilihat ")
                    setToolbarStatusChat(otherFinalStatus)
                }
            } else {
                if (otherStatus.isEmpty()) {
                    if (otherStatus != "offline") {
                        setToolbarStatusChat("online")
                    }
                } else {
                    val otherFinalStatus = otherStatus.replace("offline",
                        "terakhir dilihat ")
                    setToolbarStatusChat(otherFinalStatus)
                }
            }
        }
    }

    /**
     * Created in initConfig for Constants.CHAT_SOCIAL_SERVER_URL; the send paths use it with !!,
     * so they rely on initConfig having passed the id check.
     */
    private var mSocket: Socket? = null



    /**
     * socket.io calls listeners off the main thread, so each UI change here is posted with
     * runOnUiThread.
     */
    private val onConnect = Emitter.Listener {
        runOnUiThread {

            // Joins the room named by id_chat, then announces presence for that room; the server's
            // "online" reply hides the connecting banner shown below.
            mSocket!!.emit("join", id_chat)
            val obj = JSONObject()
            obj.put("room", id_chat)
            mSocket!!.emit("online", obj)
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
     * Connection errors are only logged; the connecting banner keeps whatever state it had.
     */
    private val onConnectError = Emitter.Listener { it ->
        runOnUiThread {
            Log.e("OKsocketIo", "onConnectError :" + it[0].toString())
            var error = it[0]
            Log.e("OKsocketIo", "onConnectError: " + error)
        }


    }

    /**
     * Parses a receive_message payload on the socket thread, then builds the list item on the UI
     * thread. A missing id, content, message_type_id or parent key, or a failed decode, ends in
     * the catch and the message is not shown.
     */
    private val onReceive = Emitter.Listener {

        try {

            var datas = it[0]
            datas = datas as JSONObject
            Log.e("OKsocketIo", "onReceive:" + datas)
            var id : Long = datas.getLong("id")

            var message = datas.getString("content")

            var user_id : Long? = null
            if (datas.has("user_id")) {
                user_id = datas.getLong("user_id")
            }
            var sender_name : String? = null
            var receiver_name : String? = null //parent_name
            var color_name : String? = null
            var color_name_reply : String? = null //color_name_parent
            var username: String? = null

            var type_message = datas.getInt("message_type_id")
            var parent : ReplyMessageSocial? = null
            // parent is the replied-to message; a JSON null reads as the text "null", which Gson
            // turns into a null parent.
            if (gson != null) {
                parent = gson!!.fromJson(datas.getString("parent"), ReplyMessageSocial::class.java)
            }
            var profile : UserProfile? = null
            // A malformed user object leaves profile null, so sender name, colour and username
            // stay null for this item.
            try {
                profile = if (gson != null) gson!!.fromJson(datas.getString("user"), UserProfile::class.java) else null
            } catch (e: Exception) {
                profile = null
            }
            if (parent != null) {
                receiver_name = parent!!.user?.name
                color_name_reply = parent!!.user?.member_detail?.color

                if (profile != null) {
                    sender_name = profile!!.name
                    color_name = profile!!.member_detail?.color
                    username = profile!!.username
                }
            } else {
                if (profile != null) {
                    sender_name = profile!!.name
                    color_name = profile!!.member_detail?.color
                    username = profile!!.username
                }
            }


            // A payload without created_at falls back to the device's current time in
            // DATE_OUT_FORMAT_DEF1.
            var created_at = if (datas.has("created_at")) {
                datas.getString("created_at")
            } else {
                Util.parseDateToString(Date(), Constants.DATE_OUT_FORMAT_DEF1)
            }

            var url : String? = null
            // Only image (2) and file (3) messages read a url; for them a missing url key throws
            // and the message is dropped.
            when (type_message) {
                2, 3 -> {
                    url = datas.getString("url")
                }

                else -> {
                    url = null
                }
            }


            var responseProduct : ResponseProduct? = null
            // Product (6), store (8) and escrow negotiation (10, 13) objects are decoded only for
            // their own message types.
            if (type_message == 6) {
                if (gson != null) {
                    responseProduct = gson!!.fromJson(datas.getString("product"), ResponseProduct::class.java)
                }
            }

            var store : Store? = null
            if (type_message == 8) {
                if (gson != null) {
                    store = gson!!.fromJson(datas.getString("store"), Store::class.java)
                }
            }

            var newOfferBargain: EscrowNegotiation? = null
            if (type_message == 10 || type_message == 13) {
                if (gson != null) {
                    newOfferBargain = gson!!.fromJson(datas.getString("escrow_negotiation"), EscrowNegotiation::class.java)
                }
            }

            var fileSize: String? = null
            if (datas.has("size")) {
                fileSize = datas.getString("size")
            }

            var fileType: String? = null
            if (datas.has("file_type")) {
                fileType = datas.getString("file_type")
            }

            Log.e("OKsocketIo", message)

            runOnUiThread {
                // Own echoes skip marking as read; the first message received after a send clears
                // isSendingNow.
                if (!isSendingNow) {
                    readAllMessageSocial()
                }

                if (isSendingNow) {
                    isSendingNow = false
                }

                val data = AdapterMessageChatSocial(this@DetailChatEscrowActivity, this@DetailChatEscrowActivity)
                var show_date = false
                if (adapter.adapterItemCount == 0) show_date = true
                else {
                    val item: AdapterMessageChatSocial = adapter.getAdapterItem(0)
                    val chat_date: String = Util.convertDate(created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                    val last_chat_date: String = Util.convertDate(item.message_date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                    if (!chat_date.equals(last_chat_date, ignoreCase = true)) show_date = true
                }
                data.id = id
                data.isDate = show_date
                // A payload without user_id is shown as another member's message.
                data.isMe = loginUser.id == user_id
                data.isSeller = false
                data.message_date = created_at
                data.type_message = type_message
                data.message_text = message
                data.photo = url
                data.receiver_name = sender_name
                data.isGroup = true
                data.fileSize = fileSize
                data.fileType = fileType
                data.url = url
                data.store = store
                data.responseProduct = responseProduct
                data.escrow_negotiation = newOfferBargain
                data.parent = parent
                data.receiver_name_reply = receiver_name
                data.color_name = color_name
                data.color_name_reply = color_name_reply
                data.login_user_id = loginUser.id
                data.username_social = username
                // Text messages keep the URL found by Util.checkUrlValidation for a link preview.
                data.linkMeta = Util.checkUrlValidation(message)
                data.creator_user_id = user_id
                isDataUpdated = true

                Log.e("MessageType", " => 1 = ${newOfferBargain?.id}")

                // Type 10 splits on is_escrow_created. A status change on a negotiation not yet
                // turned into an escrow updates the item with the same id in place (status 1 calls
                // acceptEscrowGeneral, 2 calls rejectEscrowGeneral) and adds nothing. A created
                // escrow is added as a new message. A null negotiation or status adds nothing.
                if (type_message == 10) {
                    if (newOfferBargain != null && newOfferBargain!!.status != null) {
                        if (!newOfferBargain!!.is_escrow_created) {
                            Log.e("MessageType", " => 2")

                            val status = newOfferBargain?.status
                            if (status != null && status == 1) {
                                for (msg in adapter.adapterItems) {
                                    if (msg.id == id) {
                                        msg.acceptEscrowGeneral()
                                        break
                                    }
                                }

                            } else if (status != null && status == 2) {
                                for (msg in adapter.adapterItems) {
                                    if (msg.id == id) {
                                        msg.rejectEscrowGeneral()
                                        break
                                    }
                                }

                            }

                        } else {
                            Log.e("MessageType", " => 3")

                            adapter.add(0, data)
                            offset++

                            if (data.isMe) {
                                scrollDown()
                            } else {
                                if (isScrollUp) {
                                    counter_new_msg += 1
                                    binding.counterNewMessage.visibility = View.VISIBLE
                                    binding.counterNewMessage.text = "$counter_new_msg"
                                }
                            }
                        }

                    }
                } else {
                    // Every other type is added at index 0 with the same scroll or badge rule.
                    Log.e("MessageType", " => 4")

                    adapter.add(0, data)
                    offset++
                    if (data.isMe) {
                        scrollDown()
                    } else {
                        if (isScrollUp) {
                            counter_new_msg += 1
                            binding.counterNewMessage.visibility = View.VISIBLE
                            binding.counterNewMessage.text = "$counter_new_msg"
                        }
                    }
                }

            }
        } catch (e: Exception) {
            Log.e("SendErrors", " => " + e.message)
        }

    }

    /**
     * Shows "<name> sedang mengetik..." in the status line for other members; the own echo is
     * ignored by comparing id with the login user.
     */
    private val onStartTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStartTyping")
        val data = it[0] as JSONObject
        Log.e("OKsocketIo", data.toString())
        runOnUiThread(Runnable {
            try {
                if (loginUser.id != data.getLong("id")) {
                    var user_name_typing = ""
                    if (data.has("name")) user_name_typing = data.getString("name")
                    setToolbarStatusChat("$user_name_typing sedang mengetik...")
                }
            } catch (e: Exception) {
            }
        })
    }

    /**
     * Clears the status line when another member stops typing; the own echo is ignored.
     */
    private val onStopTyping = Emitter.Listener {
        Log.e("OKsocketIo", "onStopTyping")

        val data = it.get(0) as JSONObject
        Log.e("OKsocketIo", data.optString("name"))

        Log.e("OKsocketIo", data.toString())

        runOnUiThread(Runnable {
            try {
                if (loginUser.id != data.getLong("id")) {
                    setToolbarStatusChat("")
                }
            } catch (e: Exception) {
            }
        })
    }

    /**
     * Server confirmation of presence after onConnect; hides the connecting banner.
     */
    private val onOnline = Emitter.Listener {
        Log.e("OKsocketIo", "onOnline")
        runOnUiThread(Runnable {
            try {
                binding.layoutConnecting.visibility = View.GONE
            } catch (e: Exception) {
            }
        })
    }

    /**
     * Marks own items that have no id yet as deleted. When the error text under
     * data.errors.message_type_id has no comma, exactly one such item exists and the text contains
     * the login user id, isSendingNow is cleared. A missing key or a null creator id lands in the
     * catch, which clears isSendingNow and marks every id-less item deleted.
     */
    private val onSendError = Emitter.Listener {
        runOnUiThread(Runnable {
            Log.e("OKsocketIo", "onSendError")
            val data = it[0] as JSONObject
            Log.e("OKsocketIo", data.getString("data"))


            try {
                val errorMsg = data.getJSONObject("data").getJSONObject("errors").getString("message_type_id")

                var list_not_send : ArrayList<Long> = arrayListOf()
                for (item in adapter.adapterItems) {
                    if (item.id == null && item.isMe) {
                        list_not_send.add(item.creator_user_id!!)
                        item.setDeletedMessageGeneral()
                    }
                }

                val index = errorMsg.indexOf(",")
                if (index == -1) {
                    if (list_not_send.size == 1) {
                        if (errorMsg.contains(loginUser.id.toString())) {
                            isSendingNow = false
                        }
                    }
                }
            } catch (e: Exception) {
                isSendingNow = false

                for (item in adapter.adapterItems) {
                    if (item.id == null) {
                        item.setDeletedMessageGeneral()
                    }
                }
            }

        })
    }

    /**
     * The payload is the deleted message id; the matching item is shown as deleted and, for an own
     * message, an open option toolbar is closed. Items whose comparison throws are skipped.
     */
    private val onMessageDeleted = Emitter.Listener {
        runOnUiThread {
            val data = it[0].toString()
            for (msg in adapter.adapterItems) {
                try {
                    if (msg.id == data.toLong()) {
                        msg.setDeletedMessageGeneral()
                        if (msg.isMe) {
                            if (isLongClick) {
                                cancelMoreOption()
                            }
                        }
                        break
                    }
                } catch (e: java.lang.Exception) {
                    continue
                }
            }
            Log.e("OKsocketIo", "onDelete :$data")
        }
    }

    /**
     * Delete errors are only logged; the item keeps its state.
     */
    private val onDeleteError = Emitter.Listener {
        runOnUiThread(Runnable {
            Log.d("OKsocketIo", "onDeleteError")
            var data = it[0] as JSONObject
            Log.d("OKsocketIo", data.getString("data"))
        })
    }

    /**
     * The Timer is made before initConfig because the mention search cancels and replaces it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDetailChatEscrowBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(this.binding.root)

        timer = Timer()

        initConfig()
    }

    /**
     * Returns RESULT_OK with isNewGroupCreated first, otherwise with isDataUpdated; only when
     * neither is set does the default back run, with no result.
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
     * Cancels every stored call, stops the timer, closes Realm, then disconnects the socket and
     * removes each listener added in initConfig.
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
        timer?.cancel()
        // isInitialized guards a realm that was never assigned.
        if (this::realm.isInitialized) realm.close()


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

    /**
     * Reads the intent extras and builds the API helper, Realm and Gson, then either finishes (no
     * id_chat) or sets the header, socket and adapter before initUI. The adapter is created after
     * connect, but socket handlers reach it only through runOnUiThread, whose work runs after this
     * main-thread method returns.
     */
    override fun initConfig() {
        group_photo = intent.getStringExtra("group_photo")
        group_photo_signature = intent.getStringExtra("group_photo_signature")
        group_name = intent.getStringExtra("group_name")
        isForceDetail = intent.getBooleanExtra("isForceDetail", false)
        unread = intent.getIntExtra("unread", 0)

        val context = this@DetailChatEscrowActivity
        val service = Util.getAPIHelper(context)!!
        this.service = service
        val realm = Realm.getDefaultInstance()
        this.realm = realm


        val token = IxdanexApplication.getInstance(context).token
        this.token = token?.data

        gson = GsonBuilder().create()

        // -1 is the missing-extra default and closes the screen at once.
        id_chat = intent.getLongExtra("id_chat", -1L)
        isNewGroupCreated = intent.getBooleanExtra("isNewGroupCreated", false)

        if (id_chat == -1L) {
            finish()
        } else {
            binding.name.text = SensorChatSocialUtil.checkSensored(group_name)
            // group_photo_signature + "" turns a null extra into "null", so the signature branch
            // of loadCircleImage is taken either way.
            loadCircleImage(context, Constants.IMG_URL + group_photo, binding.photo, group_photo_signature + "")

            // isLogin is true when no user is logged in; isLogined records the opposite and
            // decides between initUI and closing.
            val isLogin = IxdanexApplication.getInstance(context).loginUser == null
            var isLogined = false
            if (!isLogin) {
                loginUser = IxdanexApplication.getInstance(context).loginUser!!
                isLogined = true
            }

            storeUser = IxdanexApplication.getInstance(context).storeUser

            val okHttpClient = OkHttpClient.Builder()
            // Full body logging is added only when Log.LOG is on.
            if (Log.LOG) {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                okHttpClient.addInterceptor(interceptor)
            }

            // The token goes as the auth query value, and one OkHttp client serves both the
            // polling and the websocket transports.
            val opts = IO.Options()
            opts.callFactory = okHttpClient.build()
            opts.webSocketFactory = okHttpClient.build()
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
            if (isLogined) {
                initUI()
            } else {
                // Without a login user, shows the error and closes the screen 500 ms later.
                showCustomSnackbar(context, binding.root, getString(R.string.text_failed_get_data), true, 10)
                // Close the screen shortly after showing the error
                Handler().postDelayed({
                    finish()
                }, 500)
            }
        }
    }

    /**
     * Opens with the attachment panel visible and the reply and attach bars hidden, sets up the
     * reversed message list and the mention list, starts the first requests and finally registers
     * the listeners.
     */
    override fun initUI() {
        binding.layoutAttachment.visibility = View.VISIBLE
        isOpenAttachment = true
        binding.layoutReply.visibility = View.GONE
        binding.layoutAttachStore.visibility = View.GONE
        binding.layoutAttachProduct.visibility = View.GONE
        binding.line2.visibility = View.GONE

        binding.textAttention.text = Util.loadHtmlView("<b>Agar terhindar dari Penipuan, silakan gunakan fitur REKBER yang tersedia, dan hindari bertransaksi jual beli di luar Ixdanex.</b>", binding.textAttention)

        val context = this@DetailChatEscrowActivity
        val layoutManager = LinearLayoutManager(context)
        // reverseLayout puts position 0 at the bottom, matching the newest-first adapter;
        // stackFromEnd keeps a short list against the bottom edge.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.revListDetailChat.layoutManager = layoutManager
        binding.revListDetailChat.isNestedScrollingEnabled = false
        binding.revListDetailChat.itemAnimator = null
        binding.revListDetailChat.adapter = fastAdapter

        binding.revListMention.layoutManager = LinearLayoutManager(context)
        // revListMention gets adapter_mention while it is still null; onReceiveSuggestionsResult
        // later swaps in a filled adapter.
        binding.revListMention.adapter = adapter_mention
        adapter_mention = CustomAdapterMention(context, ArrayList(), this)

        // getIntExtra defaults to 0, so without an unread extra nothing is marked read here.
        if (unread == null || unread != 0) {
            readAllMessageSocial()
        }
        // History, escrow banks and fee tiers load in parallel; the bank and fee results are read
        // later, only when an escrow dialog opens.
        getDetailMessageSocial()
        getEscrowBank()
        getEscrowFeeOther()

        // Texts compared with copied messages in the copy handler; a copy equal to one of them
        // sends the escrow_copied event in production.
        escrow_list = arrayListOf("0123456789")
        escrow_list?.add("012 345 6789")
        escrow_list?.add("9876543210")
        escrow_list?.add("987 654 3210")
        escrow_list?.add("012345678901234")
        escrow_list?.add("012 345 678 901 234")

        setListener()
    }


    override fun setListener() {
        setListenerToolbar()
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Group info opens from the more button, the photo or the header, but not while the option
        // toolbar is open.
        binding.buttonMoreOption.setOnClickListener {
            if (!isLongClick) {
                getNewestInfoGroupSocial()
            }
        }
        binding.photo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!isLongClick) {
                    getNewestInfoGroupSocial()
                }
            }

        })
        binding.layoutInfoGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!isLongClick) {
                    getNewestInfoGroupSocial()
                }
            }

        })

        // Each keyboard change stores its state and resizes the mention list through
        // checkKeyboardMention.
        KeyboardVisibilityEvent.setEventListener(this,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (isOpen) {
                            isKeyboardOpen = true
                        } else {
                            isKeyboardOpen = false
                        }
                        checkKeyboardMention()
                    }
                })

        // Tracks direction in isScrollUp and the distance to the bottom, which is child height −
        // view height − scrollY. Under 100 px the go-bottom button hides and the counter resets.
        // Example: 5000 − 1500 − 3450 = 50, so the button hides.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                isScrollUp = false
                if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 100) {
                    binding.buttonGoBottom.visibility = View.GONE
                    counter_new_msg = 0
                } else {
                    binding.buttonGoBottom.visibility = View.VISIBLE
                    try {
                        val params = binding.buttonGoBottom.layoutParams as RelativeLayout.LayoutParams

                        params.topMargin = -30
                    } catch (e: Exception) {

                    }
                }
            } else {
                isScrollUp = true
                if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 100) {
                    binding.buttonGoBottom.visibility = View.GONE
                    counter_new_msg = 0
                } else {
                    binding.buttonGoBottom.visibility = View.VISIBLE

                    try {
                        val params = binding.buttonGoBottom.layoutParams as RelativeLayout.LayoutParams

                        params.topMargin = -30
                    } catch (e: Exception) {

                    }
                }
            }

            // The badge is shown only while counter_new_msg is above 0.
            if (counter_new_msg == 0) {
                binding.counterNewMessage.visibility = View.GONE
            } else {
                binding.counterNewMessage.visibility = View.VISIBLE

                binding.counterNewMessage.setText(counter_new_msg.toString())
            }

            // Reaching the top loads older messages
            if (!isLoadingReply && !isLoading && !isMax) {
                // scrollY 0 is the very top of the scroll view, where the oldest shown message
                // sits, so reaching it asks for the next older page.
                if (scrollY == 0) {
                    getDetailMessageSocial(true)
                }
            }
        })

        binding.buttonGoBottom.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                scrollDown()
            }

        })

        // Show and hide buttons swap with the attention text so exactly one of them is visible.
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
        // Toggles the attachment panel and resizes the mention list for the new space.
        binding.btnAttachment.setOnClickListener {
            openHideAttachment()
        }

        binding.btnImage.setOnClickListener {

        }
        binding.btnFile.setOnClickListener {

        }
        binding.btnLocation.setOnClickListener {

        }

        // Attaches the user's own store: fills the preview from the latest store in the
        // application, then drops any product attachment and pending reply so only the store
        // preview remains. Without a store, it offers to open CreateStoreActivity.
        binding.btnStore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                storeUser = IxdanexApplication.getInstance(this@DetailChatEscrowActivity).storeUser
                if (storeUser != null) {
                    if (storeUser!!.store_type != null) {
                        // A store_type id other than 1 shows the type name and badge; id 1 hides
                        // them.
                        if (storeUser!!.store_type!!.id != 1) {
                            binding.storeInfo.visibility = View.VISIBLE
                            binding.storeType.text = storeUser!!.store_type?.name
                            Util.loadCircleImage(this@DetailChatEscrowActivity, Constants.IMG_URL + storeUser!!.store_type?.image, binding.storeBadge, "")
                        } else {
                            binding.storeInfo.visibility = View.GONE
                        }
                    }

                    Util.loadCircleImage(this@DetailChatEscrowActivity, Constants.IMG_URL + storeUser!!.photo?.url, binding.storePhoto
                            , storeUser!!.photo?.updated_at.toString() + "")
                    binding.storeName.text = storeUser?.name
                    binding.storeDesc.text = storeUser?.description

                    binding.layoutAttachStore.visibility = View.VISIBLE
                    binding.line2.visibility = View.VISIBLE
                    isAttachStore = true

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    checkKeyboardMention()

                    if (isAttachProduct) {
                        binding.layoutAttachProduct.visibility = View.GONE
                        isAttachProduct = false
                    }

                    if (isReply) {
                        position_adapter_reply = -1
                        binding.layoutReply.visibility = View.GONE
                        isReply = false
                    }
                } else {
                    showPrompt(getString(R.string.text_confirmation), getString(R.string.text_you_dont_have_store)) {
                        dialog!!.dismiss()
                        startActivity(Intent(this@DetailChatEscrowActivity, CreateStoreActivity::class.java))
                    }
                }
            }

        })

        // Closing the store bar only clears the flag; the send button tint is left as it is.
        binding.buttonCloseAttachStore.setOnClickListener {
            binding.layoutAttachStore.visibility = View.GONE
            isAttachStore = false
        }
        binding.buttonCloseAttachProduct.setOnClickListener {
            binding.layoutAttachProduct.visibility = View.GONE
            isAttachProduct = false
        }

        binding.btnSearchProduct.setOnClickListener {

        }

        binding.btnSend.setOnClickListener {
            // A store or product attachment is sent even when the text box is empty. Plain
            // messages need non-blank text.
            if (isAttachStore) {
                sendAttachStoreMessage()
            } else if (isAttachProduct) {
                sendAttachProductMessage()
            } else {
                if (!Util.isTextEmpty(binding.inputMessage.text.toString())) {
                    sendTextMessage()
                }
            }
        }

        // Tracks the draft for typing events, the send button tint and the suggestion list.
        binding.inputMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    // current_cursor holds the text length, later compared with the selection by
                    // onCursorMoved.
                    current_cursor = s.toString().length
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The first non-blank change emits start_typing; each later change restarts the
                // 3000 ms stop timer. A blank draft clears the send tint.
                if (s.toString().trim().isNotEmpty().equals(true)) {
                    if (!mTyping) {
                        Log.d("OKsocketIo", "typing = true")
                        mTyping = true
                        val jsonObject = JSONObject()
                        jsonObject.put("room", id_chat)
                        mSocket!!.emit("start_typing", jsonObject)
                    }
                    mTypingHandler.removeCallbacks(onTypingTimeout)
                    mTypingHandler.postDelayed(onTypingTimeout, TYPING_TIMER_LENGTH.toLong())

                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    // Typing further closes an open suggestion list.
                    if (isDisplayingSuggestions()) {
                        displaySuggestions(false)
                    }
                } else {
                    binding.btnSend.setColorFilter(null)
                }
            }
        })

        binding.inputMessage.setOnClickListener {

        }

        // Keeps mentioned_user and the local pool in step with the draft: an added mention leaves
        // the pool and a deleted one returns to it.
        binding.inputMessage.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
                mentioned_user.add((mention as MentionUserSpy))

                deleteSuggestionFromArray((mention as MentionUserSpy))
            }

            override fun onMentionDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                mentioned_user.remove((mention as MentionUserSpy))

                addSuggestionToArray((mention as MentionUserSpy))
            }

            // Only a single-word name counts as removed on a partial delete; multi-word mentions
            // stay recorded.
            override fun onMentionPartiallyDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                try {
                    if (!Util.isTextEmpty((mention as MentionUserSpy).name)) {
                        if ((((mention as MentionUserSpy).name != null && (mention as MentionUserSpy).name.toString().trim().indexOf(" ") == -1))) {
                            mentioned_user.remove((mention as MentionUserSpy))

                            addSuggestionToArray((mention as MentionUserSpy))
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })

        // Opens NewEscrowFormActivity for the first member who is not the login user, not user id
        // 1 and not of user type 4. members_temp_mention is filled only for groups under 11
        // members, so in larger groups the loop has no members to check.
        binding.buttonChatCs.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (members_temp_mention.size != 0) {
                    for (data_member in members_temp_mention) {
                        if (data_member.user?.id != loginUser?.id) {
                            if (data_member.user?.id != 1L && data_member.user?.type?.id != 4) {
                                val intent = Intent(this@DetailChatEscrowActivity, NewEscrowFormActivity::class.java)
                                intent.putExtra("receiver_id", data_member.user?.id as Serializable?)
                                intent.putExtra("receiver_name", data_member.user?.name)
                                intent.putExtra("isFromChatEscrow", true)
                                startActivityForResult(intent, CODE_ESCROW)
                                break
                            }
                        }
                    }
                }
            }

        })

        // The tokenizer and suggestion hooks are set last, after the text watchers above.
        setMentionListener()
    }

     /**
      * Private helpers route to permission with the picker type: 1 image, 2 file, 3 location.
      */
     private fun onImageClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.permission(1)
    }

     private fun onFileClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.permission(2)
    }

     private fun onLocationClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.permission(3)
    }

     /**
      * Hides the store bar and its separator, resizes the mention list and removes the send tint
      * when the draft is empty.
      */
     private fun onCloseStoreClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.binding.layoutAttachStore.setVisibility(View.GONE)
         activity.binding.line2.setVisibility(View.GONE)
         activity.isAttachStore = false
         activity.checkKeyboardMention()
        if (Util.isTextEmpty(activity.binding.inputMessage.text.toString())) {
             activity.binding.btnSend.setColorFilter(null)
        }
    }

     /**
      * Same steps as the store helper, for the product bar.
      */
     private fun onCloseProductClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.binding.layoutAttachProduct.setVisibility(View.GONE)
         activity.binding.line2.setVisibility(View.GONE)
         activity.isAttachProduct = false
         activity.checkKeyboardMention()
        if (Util.isTextEmpty(activity.binding.inputMessage.text.toString())) {
             activity.binding.btnSend.setColorFilter(null)
        }
    }

     /**
      * Opens the product picker; its result comes back under CODE_ATTACH_PRODUCT.
      */
     private fun onAttachProductClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.startActivityForResult(
            Intent(
                activity,
                AttachmentProductActivity::class.java
            ), activity.CODE_ATTACH_PRODUCT
        )
    }

     /**
      * Same branching as btnSend's listener, but it also sets isSendingNow and clears
      * all_friend_mention.
      */
     private fun onSendClick(activity: DetailChatEscrowActivity, v: View?) {
         activity.isSendingNow = true
        val text_message =  activity.binding.inputMessage.text.toString()
        if ( activity.isAttachStore) {
             activity.sendAttachStoreMessage()
        } else if ( activity.isAttachProduct) {
             activity.sendAttachProductMessage()
        } else if (text_message.trim().length > 0) {
             activity.sendTextMessage()
        }
         activity.all_friend_mention.clear()
    }

     /**
      * Hides suggestions when the selection start differs from the length recorded by
      * afterTextChanged, or when nothing was recorded.
      */
     private fun onCursorMoved(activity: DetailChatEscrowActivity,d: View?) {
        val current_cursor =  activity.binding.inputMessage.selectionStart
        val last_cursor =  activity.binding.inputMessage.selectionEnd
        if (activity.current_cursor == null || activity.current_cursor != current_cursor) {
            if ( activity.isDisplayingSuggestions()) {
                 activity.binding.layoutSuggestion.setVisibility(View.GONE)
                 activity.binding.revListMention.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Sizes the mention list to the room left: 180 dp when the keyboard, the attachment panel and
     * a reply or attachment bar are all showing, 250 dp with the keyboard otherwise, and 300 dp
     * without the keyboard. With the keyboard open and no suggestions shown, nothing changes.
     */
    fun checkKeyboardMention() {
        if (isKeyboardOpen) {
            if (isDisplayingSuggestions()) {
                if (isOpenAttachment && (isReply || isAttachStore || isAttachProduct)) {
                    setHeightMention(180)
                    isButtonGoAllowedVisible = false
                    binding.buttonChatCs.setVisibility(View.GONE)
                    binding.buttonGoBottom.setVisibility(View.GONE)
                } else {
                    setHeightMention(250)
                    isButtonGoAllowedVisible = false
                    binding.buttonChatCs.setVisibility(View.GONE)
                }
            }
        } else {
            setHeightMention(300)
            isButtonGoAllowedVisible = true
            binding.buttonChatCs.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Posted so the scroll runs after the new item is laid out; FOCUS_DOWN then reaches the real
     * bottom.
     */
    private fun scrollDown() {
        binding.nestedScrollView.post(Runnable {
            binding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
        })
    }

    // Reduces the value by limit until it falls below limit
    private fun subract(value: Int): Int {
        // Example with limit 10: 23 becomes 13, then 3, which is returned.
        return if (value >= limit) subract(value - limit) else value
    }

    /**
     * A query starts at "@" after one typed character and may span two words, so a first and last
     * name can be typed.
     */
    fun setMentionListener() {
        val config = WordTokenizerConfig.Builder()
            .setExplicitChars("@")
            .setMaxNumKeywords(2)
            .setThreshold(1)
            .build()
        binding.inputMessage.setTokenizer(WordTokenizer(config))
        binding.inputMessage.setQueryTokenReceiver(this)
        binding.inputMessage.setSuggestionsVisibilityManager(this)
    }

    /**
     * Turns server search results into suggestions, leaving out entries with no user, the login
     * user and anyone already mentioned. The bucket is search_user or "suggestion", never empty,
     * since onReceiveSuggestionsResult hides the list for an empty bucket. An empty result shows
     * nothing; searchGroupChatMember already hid the list.
     */
    fun requestAllFriend(tmp: java.util.ArrayList<MemberMessageSocial>) {
        if (tmp.size != 0) {
            all_friend_mention.clear()
            for (social in tmp) {
                if (social.user != null && social.user?.id != loginUser?.id) {
                    if (mentioned_user.size == 0) {
                        val mt = MentionUserSpy(
                            social.user?.id.toString(),
                            social.user?.name,
                            social.user?.username,
                            if (social.user!!.photo != null) social.user!!.photo!!.url else null,
                            if (social.user!!.photo != null) social.user!!.photo!!.updated_at else null
                        )
                        all_friend_mention.add(mt)
                    } else {
                        var is_mentioned = false
                        for (data in mentioned_user) {
                            if (data.id.equals(social.user?.id.toString(), ignoreCase = false)) {
                                is_mentioned = true
                            }
                        }
                        if (!is_mentioned) {
                            val mt = MentionUserSpy(
                                social.user?.id.toString(),
                                social.user?.name,
                                social.user?.username,
                                if (social.user!!.photo != null) social.user!!.photo!!.url else null,
                                if (social.user!!.photo != null) social.user!!.photo!!.updated_at else null
                            )
                            all_friend_mention.add(mt)
                        }
                    }
                }
            }
            if (all_friend_mention.size != 0) {
                if (!Util.isTextEmpty(search_user)) {
                    val query = QueryToken(search_user!!)
                    onReceiveSuggestionsResult(
                        SuggestionsResult(query, all_friend_mention),
                        query.tokenString.toString()
                    )
                } else {
                    val query = QueryToken("suggestion")
                    onReceiveSuggestionsResult(
                        SuggestionsResult(query, all_friend_mention),
                        query.tokenString.toString()
                    )
                }
            }
        }
    }

    /**
     * Builds the local pool and its untouched copy from the first member page; both lists hold the
     * same MentionUserSpy objects. An empty member list leaves both as they were.
     */
    fun requestAllFriendSimple(tmp: java.util.ArrayList<MemberMessageSocial>) {
        if (tmp.size != 0) {
            all_friend_mention_simple.clear()
            all_friend_mention_origin.clear()
            for (social in tmp) if (social.user != null && social.user?.id != loginUser?.id) {
                val mt = MentionUserSpy(
                    social.user?.id.toString(),
                    social.user?.name,
                    social.user?.username,
                    if (social.user!!.photo != null) social.user!!.photo!!.url else null,
                    if (social.user!!.photo != null) social.user!!.photo!!.updated_at else null
                )
                all_friend_mention_simple.add(mt)
                all_friend_mention_origin.add(mt)
            }
        }
    }

    /**
     * remove uses equals, so the same mention instance taken from the pool is the one removed.
     */
    fun deleteSuggestionFromArray(data: MentionUserSpy) {
        try {
            all_friend_mention_simple.remove(data)
        } catch (ex: Exception) {
        }
    }

    /**
     * Returns a removed mention to the pool; a user may be added twice if removed twice.
     */
    fun addSuggestionToArray(data: MentionUserSpy) {
        try {
            all_friend_mention_simple.add(data)
        } catch (ex: Exception) {
        }
    }

    /**
     * Groups under 11 members filter the local pool at once; larger ones debounce a server search
     * by DELAY. The returned list is always empty, since results are pushed through
     * onReceiveSuggestionsResult. While group_member_size is null, queries produce nothing.
     */
    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        if (group_member_size != null) {
            if (group_member_size!! < 11) {
                val suggestions = MentionUtil.getSuggestionFromData(
                    queryToken,
                    all_friend_mention_simple
                ) ?: ArrayList()
                onReceiveSuggestionsResult(
                    SuggestionsResult(queryToken, suggestions),
                    queryToken.tokenString.toString()
                )
            } else {
                val content: String = queryToken.tokenString
                if (content.length > 0) {
                    if (content.contains("@")) {
                        // Each query cancels the previous Timer and creates a new one, so only the
                        // last query within 200 ms runs. Example: "@bu" then "@bud" 100 ms later
                        // searches only once.
                        if (timer != null) {
                            timer!!.cancel()
                            timer = Timer()
                            val task: TimerTask = object : TimerTask() {
                                override fun run() {
                                    runOnUiThread {
                                        // Example: token "@bud" gives search_user "bud"; "@" alone
                                        // gives an empty text, which becomes null and searches
                                        // without a filter.
                                        if (!content.trim().equals(search_user)) {
                                            search_user =
                                                content.substring(content.indexOf("@") + 1)
                                            if (!Util.isTextEmpty(search_user)) {
                                                searchGroupChatMember()
                                            } else {
                                                search_user = null
                                                searchGroupChatMember()
                                            }
                                        }
                                    }
                                }
                            }
                            timer!!.schedule(task, DELAY)
                        }
                    }
                }
            }
        }
        return java.util.ArrayList()
    }

    /**
     * A fresh CustomAdapterMention is swapped in for each result, and the list shows only if it
     * has items; an empty bucket hides it.
     */
    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        if (bucket.length > 0) {
            val suggestions: List<Mentionable> = result.getSuggestions() as List<Mentionable>
            adapter_mention = CustomAdapterMention(
                this,
                result.getSuggestions() as List<MentionUserSpy>,
                this
            )
            binding.revListMention.swapAdapter(adapter_mention, true)
            val display = suggestions.size > 0
            displaySuggestions(display)
        } else {
            displaySuggestions(false)
        }
    }

    /**
     * Shows or hides the suggestion list and sizes it like checkKeyboardMention, but with 240 dp
     * for the keyboard-only case; hiding it also restores the chat button.
     */
    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.setVisibility(View.VISIBLE)
            binding.revListMention.setVisibility(View.VISIBLE)
            if (isKeyboardOpen) {
                if (isOpenAttachment && (isReply || isAttachProduct || isAttachStore)) {
                    setHeightMention(180)
                    isButtonGoAllowedVisible = false
                    binding.buttonChatCs.setVisibility(View.GONE)
                    binding.buttonGoBottom.setVisibility(View.GONE)
                } else {
                    setHeightMention(240)
                    isButtonGoAllowedVisible = false
                    binding.buttonChatCs.setVisibility(View.GONE)
                }
            } else {
                setHeightMention(300)
                isButtonGoAllowedVisible = true
                binding.buttonChatCs.setVisibility(View.VISIBLE)
            }
        } else {
            isButtonGoAllowedVisible = true
            binding.buttonChatCs.setVisibility(View.VISIBLE)
            binding.layoutSuggestion.setVisibility(View.GONE)
            binding.revListMention.setVisibility(View.GONE)
        }
    }

    /**
     * A fixed height is set only above 3 suggestions; 3 or fewer wrap their content. Example: 5
     * items at 240 dp get convertDpToPx(240) pixels. Nothing changes while adapter_mention is
     * null.
     */
    fun setHeightMention(height: Int) {
        if (adapter_mention != null) {
            if (adapter_mention!!.getItemCount() > 3) {
                val dpAsPixels = Util.convertDpToPx(height, this)
                binding.layoutSuggestion.getLayoutParams().height = dpAsPixels
            } else {
                try {
                    binding.layoutSuggestion.getLayoutParams().height =
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                } catch (ex: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * The suggestion list counts as shown exactly when revListMention is visible.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return binding.revListMention.getVisibility() == View.VISIBLE
    }

    /**
     * Inserts the tapped suggestion as a mention span, empties and hides the list, appends a space
     * so typing continues after the mention, and refocuses the input.
     */
    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputMessage.insertMention(mention)
        binding.revListMention.swapAdapter(
            CustomAdapterMention(
                this,
                java.util.ArrayList<MentionUserSpy>(),
                this
            ), true
        )
        displaySuggestions(false)
        binding.inputMessage.text.append(" ")
        binding.inputMessage.requestFocus()
    }

    /**
     * Emits stop_typing only if typing was flagged, clearing the flag first.
     */
    private fun onTypingTimeout(activity: DetailChatEscrowActivity) {
        if (!activity.mTyping) return
        Log.e("OKsocketIo", "typing = false")
        activity.mTyping = false
        val data = JSONObject()
        data.put("room", activity.id_chat)
        activity.mSocket!!.emit("stop_typing", data)
    }

    /**
     * Writes the given status into counterParticipant; an empty text clears it.
     */
    fun setToolbarStatusChat(otherStatus: String) {
        var message: String = otherStatus
        val aint = Util.amountAdapterBig(group_member_size.toString())
        if (message == "") message = ""
        binding.counterParticipant.setText(message)
    }


    /**
     * Collects the permissions each picker needs and runs the picker through
     * Util.getPermissionManifest with an explanation text.
     */
    fun permission(type: Int) {
        val manifestNames: MutableList<String> = ArrayList()
        when (type) {
            1 -> {
                manifestNames.add(Manifest.permission.CAMERA)
                // API 33 and later ask for READ_MEDIA_IMAGES; older versions ask for storage read
                // and write.
                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) true else false) manifestNames.add(
                    Manifest.permission.READ_MEDIA_IMAGES
                ) else {
                    manifestNames.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    manifestNames.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                Util.getPermissionManifest(this, manifestNames,
                    { imagePicker() },
                    getString(R.string.text_for_accessing_your_camera)
                )
            }
            2 -> {
                // On API 33 and later the system document picker opens directly with no storage
                // permission request.
                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) true else false) filePickerSaf() else {
                    manifestNames.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    manifestNames.add(Manifest.permission.READ_EXTERNAL_STORAGE)

                    Util.getPermissionManifest(this, manifestNames,
                        { filePicker() },
                        getString(R.string.text_for_accessing_your_file)
                    )
                }
            }
            3 -> {
                manifestNames.add(Manifest.permission.ACCESS_FINE_LOCATION)
                manifestNames.add(Manifest.permission.ACCESS_COARSE_LOCATION)

                Util.getPermissionManifest(this, manifestNames,
                    { startNearbyActivity() },
                    getString(R.string.text_for_accessing_your_location)
                )
            }
        }
    }

    fun imagePicker() {
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    /**
     * Library file picker; the chosen path returns as result_file_path under
     * Constants.FILE_PICKER.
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
     * EXTRA_MIME_TYPES limits the choice to images, Office documents, audio, text and PDF; the URI
     * returns under FILE_PICKER_SAF.
     */
    fun filePickerSaf() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
            "image/*",
            "application/msword", //doc
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", //docx
            "application/vnd.ms-powerpoint", //ppt
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", //pptx
            "application/vnd.ms-excel", //xls
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", //xlsx
            "audio/*",
            "text/*",
            "application/pdf"
        ))
        intent.type = "file/*"
        startActivityForResult(intent, Constants.FILE_PICKER_SAF)
    }

    /**
     * The location picker opens only when Util.statusCheckGPS passes.
     */
    fun startNearbyActivity() {
        if (Util.statusCheckGPS(this)) {
            startActivityForResult(
                Intent(this, PickLocationActivity::class.java),
                Constants.FINE_LOCATION_REQUEST_CODE
            )
        }
    }

    /**
     * Toggles the panel and its flag together, then resizes the mention list for the changed
     * space.
     */
    fun openHideAttachment() {
        isOpenAttachment = !isOpenAttachment

        if (isOpenAttachment) {
            binding.layoutAttachment.visibility = View.VISIBLE
        } else {
            binding.layoutAttachment.visibility = View.GONE
        }

        checkKeyboardMention()
    }

    /**
     * Opens the option toolbar, drops any store or product attachment, then sets copy, reply and
     * delete per type. Copy shows only for text (1), reply for every listed type, and delete for
     * own messages except negotiation (10). For others' text and image messages, the user ids and
     * user type checked below also get delete. Unlisted types keep reply and delete hidden.
     */
    fun showMoreOption(message_type: String?, isMe: Boolean) {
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
                binding.btnSend.colorFilter = null
            }
        }

        if (isAttachProduct) {
            binding.layoutAttachProduct.visibility = View.GONE
            binding.line2.visibility = View.GONE

            isAttachProduct = false

            checkKeyboardMention()

            if (Util.isTextEmpty(binding.inputMessage.text.toString())) {
                binding.btnSend.colorFilter = null
            }
        }

        Log.e("CheckMessageType", " => X $message_type")

        when (message_type) {
            "1" -> {
                binding.buttonCopyMessage.visibility = View.VISIBLE
                binding.buttonReplyMessage.visibility = View.VISIBLE

                if (isMe) {
                    binding.buttonDeleteMessage.visibility = View.VISIBLE
                } else {
                    binding.buttonDeleteMessage.visibility = View.GONE

                    try {
                        if (loginUser?.id == 1L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        } else if (loginUser?.id == 2L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        } else if (loginUser?.id == 3L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        }

                        if (loginUser?.user_type_id == "4") binding.buttonDeleteMessage.visibility =
                            View.VISIBLE

                        if (!Constants.IS_PRODUCTION) {
                            if (loginUser?.id == 165L) binding.buttonDeleteMessage.visibility =
                                View.VISIBLE
                        }
                    } catch (_: Exception) {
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
                        if (loginUser?.id == 1L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        } else if (loginUser?.id == 2L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        } else if (loginUser?.id == 3L) {
                            binding.buttonDeleteMessage.visibility = View.VISIBLE
                        }
                        if (loginUser?.user_type_id == "4") binding.buttonDeleteMessage.visibility =
                            View.VISIBLE

                        if (!Constants.IS_PRODUCTION) {
                            if (loginUser?.id == 165L) binding.buttonDeleteMessage.visibility =
                                View.VISIBLE
                        }
                    } catch (_: Exception) {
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
            "6" -> {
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
            "10" -> {
                binding.buttonCopyMessage.visibility = View.GONE
                binding.buttonReplyMessage.visibility = View.VISIBLE
                binding.buttonDeleteMessage.visibility = View.GONE
            }
        }
    }

    /**
     * String events from message items: "cancel_more_option", "visit_escrow", or a file reference
     * "path:file_name:format". Example: "docs/a1:report:pdf" gives url IMG_URL + "docs/a1",
     * file_name "report" and format "pdf"; an existing copy opens at once, otherwise it is
     * downloaded. Fewer than three parts land in the catch and show the snackbar.
     */
    override fun onMethodCallback(type: String) {
        if (!Util.isTextEmpty(type)) {
            if (type == "cancel_more_option") {
                cancelMoreOption()
            } else if (type == "visit_escrow") {
                val intent = Intent(this@DetailChatEscrowActivity, EscrowSelectGroupMemberActivity::class.java)
                intent.putExtra("message_id", group_info?.id)
                startActivity(intent)
            } else {
                // path:file_name:format
                val fileData = type.split(":")

                try {
                    url = Constants.IMG_URL + fileData[0]

                    file_name = fileData[1]
                    format_file = fileData[2]

                    if (FileDownloaders.isFileExists(
                            this,
                            folder_name,
                            file_name!!,
                            format_file!!
                        )
                    ) {
                        FileDownloaders.viewDoc(
                            this,
                            folder_name,
                            file_name!!,
                            format_file!!
                        )
                    } else {
                        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) true else false) {
                            downloadFile()
                        } else {
                            val manifestNames: MutableList<String> = ArrayList()
                            manifestNames.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            manifestNames.add(Manifest.permission.READ_EXTERNAL_STORAGE)

                            Util.getPermissionManifest(this, manifestNames,
                                { downloadFile() },
                                getString(R.string.text_for_accessing_your_file)
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showCustomSnackbar(
                        this,
                        binding.root,
                        "Gagal mengunduh berkas",
                        true,
                        10
                    )
                }
            }
        }
    }

    /**
     * Jumps to the replied message if it is loaded; otherwise getReplyMessageSocial fetches
     * history until it is.
     */
    override fun onMethodCallback(type: String, value: Long?) {
        when (type) {
            "scroll_reply" -> {
                if (value != null) {
                    var isFound = false

                    for (item in adapter.adapterItems) {
                        if (item.id == value) {
                            isFound = true

                            val position = adapter.getAdapterPosition(item)
                            findAndScrollReply(position)
                            break
                        }
                    }

                    if (!isFound) {
                        getReplyMessageSocial(value)
                    }
                }
            }
        }
    }

    override fun onMethodCallback(type: String, value1: Long?, value2: String?) {
        when (type) {
            "selected_item" -> {
                if (value1 != null) {
                    // value2 is "type:isMe", e.g. "2:false".
                    val status = value2?.split(":")
                    val isMe = status!![1].equals("true", ignoreCase = true)

                    showMoreOption(status[0], isMe)

                    for (item in adapter.adapterItems) {
                        if (item.id == value1) {
                            position_adapter = adapter.getAdapterPosition(item)

                            Log.e(
                                "ReplyEkos",
                                " => $position_adapter"
                            )

                            // Tapping the highlighted item again clears it and closes the toolbar;
                            // every other item loses its highlight.
                            try {
                                if (item.isLongClick) {
                                    item.setLongClickGeneral(false)

                                    cancelMoreOption()
                                } else {
                                    item.setLongClickGeneral(true)
                                }
                            } catch (_: Exception) {
                            }
                        } else {
                            try {
                                item.setLongClickGeneral(false)
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            }
            "visit_link" -> {
                if (value2 != null) {
                    var webAddress = SensorChatSocialUtil.checkSensored(value2, value1)

                    if (!webAddress!!.startsWith("http://") && !webAddress.startsWith("https://")) {
                        webAddress = "https://$webAddress"
                    }

                    try {
                        val isForceExternalBrowser =
                            SensorChatSocialUtil.forceExternalApps(
                                webAddress
                            )

                        // Links that SensorChatSocialUtil marks for external apps open in the
                        // browser; others open in WebviewTimelineActivity with the sender id.
                        if (isForceExternalBrowser) {
                            val openLink = Intent(Intent.ACTION_VIEW, Uri.parse(webAddress))
                            startActivity(openLink)
                        } else {
                            val intent = Intent(this, WebviewTimelineActivity::class.java)
                            intent.putExtra("url", webAddress)
                            intent.putExtra("user_id", value1)
                            startActivity(intent)
                        }
                    } catch (_: Exception) {
                        showCustomSnackbar(
                            this,
                            binding.root,
                            "Gagal memuat pada browsermu",
                            true,
                            10
                        )
                    }
                }
            }
            "visit_profile" -> {
                if (value2 != null) {
                    val intent = Intent(this, DetailUserActivity::class.java)
                    intent.putExtra("username", value2)
                    startActivity(intent)

                    if (Constants.IS_PRODUCTION) {
                        Util.sendDataToFirebase(
                            this,
                            Bundle(),
                            "GroupChat_ClickProfile"
                        )
                    }
                }
            }
            "visit_store" -> {
                if (value2 != null) {
                    val intent = Intent(this, DetailStoreNewActivity::class.java)
                    intent.putExtra("slug", value2)
                    startActivity(intent)
                }
            }
            "visit_product" -> {
                if (value2 != null) {
                    val intent = Intent(this, DetailProductActivity::class.java)
                    intent.putExtra("slug", value2)
                    startActivity(intent)
                }
            }
            "swipe_reply" -> {
                if (value1 != null) {
                    for (item in adapter.adapterItems) {
                        if (item.id != null && item.id!! == value1) {
                            position_adapter = adapter.getAdapterPosition(item)

                            showSwipeReply()
                            break
                        }
                    }
                }
            }
            "accept_escrow" -> {
                // value2 is "negotiationId:bankFlag", e.g. "55:true" calls getBankAccount(value1,
                // 55, 1). Otherwise the escrow bank picker opens when banks are loaded, else
                // acceptance (1) is sent with no bank. A malformed value is dropped silently.
                if (value1 != null && value2 != null) {
                    try {
                        val value = value2.split(":")

                        val escrow_negotiation_id = value[0].toLong()
                        val isBankAccountExist = value[1]

                        if (isBankAccountExist == "true") {
                            getBankAccount(value1, escrow_negotiation_id, 1)
                        } else {
                            if (isBankExist) {
                                showDialogPopUp(value1, escrow_negotiation_id, 1, escrow_bank!!)
                            } else {
                                sendEscrowConfirmation(value1, escrow_negotiation_id, 1)
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            "reject_escrow" -> {
                // value2 is the negotiation id; confirmation 2 is sent with no bank.
                if (value1 != null && value2 != null) {
                    try {
                        val escrow_negotiation_id = value2.toLong()

                        sendEscrowConfirmation(value1, escrow_negotiation_id, 2)
                    } catch (_: Exception) {
                    }
                }
            }
            "payment_escrow" -> {
                // value1 is the negotiation id and value2 the payment method id; group_info.id
                // names the group in the transaction.
                if (value1 != null && value2 != null) {
                    try {
                        val payment_method_id = value2.toInt()
                        val escrow_negotiation_id = value1
                        val group_info = group_info
                        group_info!!.id

                        createTransactionEscrow(
                            escrow_negotiation_id,
                            payment_method_id,
                            group_info.id!!
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Wires the option toolbar buttons; copy and delete act on position_adapter and do nothing
     * while it is -1.
     */
    @SuppressLint("NotifyDataSetChanged", "RestrictedApi")
    fun setListenerToolbar() {
        // Sembunyikan dulu button reply
        binding.buttonReplyMessage.visibility = View.GONE

        // Klik tombol silang untuk tutup toolbar
        binding.buttonCloseMenuoption.setOnClickListener {
            cancelMoreOption()
        }

        // Klik tombol copy
        binding.buttonCopyMessage.setOnClickListener {
            // Strips <b> tags, passes the text through checkSensored for its sender, copies it,
            // then compares the raw text with escrow_list.
            if (position_adapter != -1) {
                Util.copyToClipboard(
                    this,
                    SensorChatSocialUtil.checkSensored(
                        "${adapter.getAdapterItem(position_adapter).message_text}".replace(
                            "<b>",
                            ""
                        ).replace("</b>", ""), adapter.getAdapterItem(position_adapter)
                            .creator_user_id
                    )
                )
                showCustomSnackbarFaster(this, binding.root, "Pesan disalin", false, 10)

                try {
                    for (code_escrow in escrow_list!!) {
                        if (code_escrow == "${adapter.getAdapterItem(position_adapter).message_text}") {
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(
                                    this,
                                    bundle,
                                    "escrow_copied"
                                )
                            }
                        }
                    }
                } catch (ex: Exception) {

                }

                cancelMoreOption()
            }
        }

        // Klik tombol delete
        binding.buttonDeleteMessage.setOnClickListener {
            // Deletion waits for the confirmation prompt and then deletes by the message id at
            // position_adapter.
            if (position_adapter != -1) {
                showPrompt(
                    getString(R.string.text_confirmation),
                    "Apakah kamu yakin ingin menghapus pesan ini?"
                ) {
                    getDialog()!!.dismiss()
                    deleteMessageSocial(
                        adapter.getAdapterItem(position_adapter).id!! as Long,
                        position_adapter
                    )
                }
            }
        }

        // Klik tombol reply
        binding.buttonReplyMessage.setOnClickListener {
            showSwipeReply()
        }

        // Klik tombol close reply
        binding.buttonCloseReply.setOnClickListener {
            binding.layoutReply.visibility = View.GONE
            position_adapter_reply = -1
            isReply = false
        }
    }

    /**
     * Ends long-press mode: clears position_adapter, hides the toolbar and removes the highlight
     * from every item.
     */
    @SuppressLint("RestrictedApi")
    fun cancelMoreOption() {
        isLongClick = false
        position_adapter = -1
        binding.menuOptionMessage.visibility = View.GONE
        for (item in adapter.adapterItems) {
            try {
                item.setLongClickGeneral(false)
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Lets the user choose one escrow bank before sending the confirmation. bank_id starts at -1,
     * so Send does nothing until an item is tapped; the chosen id goes out as bank_id.
     */
    fun showDialogPopUp(
        message_history_id: Long?,
        escrow_negotiation_id: Long? = null,
        escrow_confirmation: Int? = 0,
        data: ArrayList<EscrowBank>
    ) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_pick_escrow, null)
        dialogBuilder.setView(dialogView)

        // Button
        val buttonClose = dialogView.findViewById<ImageView>(R.id.buttonClose)
        val buttonSend = dialogView.findViewById<TextView>(R.id.buttonSend)

        // Rec view
        val recyclerViewList = dialogView.findViewById<RecyclerView>(R.id.revListData)

        // Value
        var bank_id: Int? = -1
        var adapterData = ItemAdapter<AdapterEscrowBankDetail>()
        var fastAdapter = FastAdapter.with(adapterData)

        for (detail in data) {
            val adapterItem = AdapterEscrowBankDetail(this)
            adapterItem.id = detail.id?.toInt()
            adapterItem.account_bank = detail.bank

            adapterData.add(adapterItem)
        }


        recyclerViewList.layoutManager = LinearLayoutManager(this)
        recyclerViewList.adapter = fastAdapter
        recyclerViewList.isNestedScrollingEnabled = false
        // The grey tint marks Send as inactive; the first pick clears it.
        buttonSend.background.setColorFilter(resources.getColor(R.color.grey), PorterDuff.Mode.SRC_IN)

        // Set listener
        val alertDialog = dialogBuilder.create()

        // Pick a bank: remember its id, mark it selected and enable the send button
        fastAdapter.onClickListener = { _, _, item, _ ->
            bank_id = item.id
            for (adapterItem in adapterData.adapterItems) {
                // Single choice: only the tapped id is marked selected.
                adapterItem.isSelected = adapterItem.id == item.id
            }
            adapterData.fastAdapter?.notifyAdapterDataSetChanged()
            buttonSend.background.clearColorFilter()
            false
        }

        buttonClose.setOnClickListener {
            alertDialog.dismiss()
        }

        buttonSend.setOnClickListener {
            if (bank_id == null || bank_id != -1) {
                alertDialog.dismiss()
                sendEscrowConfirmation(message_history_id, escrow_negotiation_id, escrow_confirmation, bank_id)
            }
        }


        // Show the dialog
        alertDialog.setCancelable(false)
        alertDialog.show()

        // Transparent window background behind the custom layout
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Same flow for the seller's own bank accounts, with the escrow fee tiers shown on top; the
     * chosen account goes out as user_bank_id.
     */
    fun showDialogPickSellerBank(
        message_history_id: Long?,
        escrow_negotiation_id: Long? = null,
        escrow_confirmation: Int? = 0,
        data: ArrayList<BankAccount>?
    ) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_pick_seller_bank, null)
        dialogBuilder.setView(dialogView)

        // Button
        val buttonClose = dialogView.findViewById<ImageView>(R.id.buttonClose)
        val buttonSend = dialogView.findViewById<TextView>(R.id.buttonSend)
        val buttonAddBank = dialogView.findViewById<TextView>(R.id.buttonAddBank)

        // Text info escrow
        val tvFeeEscrow = dialogView.findViewById<TextView>(R.id.textFee)

        // Rec view
        val recyclerViewList = dialogView.findViewById<RecyclerView>(R.id.revListData)

        // Set isi label fee escrow
        if (!Util.isTextEmpty(escrow_fee_text)) {
            tvFeeEscrow.text = Util.loadHtmlView("$escrow_fee_text", tvFeeEscrow)
        }

        // Value
        var user_bank_id: Long? = -1
        var adapterData = ItemAdapter<AdapterBankEscrow>()
        var fastAdapter = FastAdapter.with(adapterData)

        if (data != null && data.size != 0) {
            for (detail in data) {
                val adapterItem = AdapterBankEscrow(this)
                adapterItem.id = detail.id
                adapterItem.name = detail.account
                adapterItem.number = detail.number
                adapterItem.bank = detail.detail!!.name
                adapterData.add(adapterItem)
            }
        }

        // Add-bank is hidden at exactly 3 accounts; with 2, for example, it shows.
        if (adapterData.adapterItemCount == 3) {
            buttonAddBank.visibility = View.GONE
        } else {
            buttonAddBank.visibility = View.VISIBLE
        }


        recyclerViewList.layoutManager = LinearLayoutManager(this)
        recyclerViewList.adapter = fastAdapter
        recyclerViewList.isNestedScrollingEnabled = false
        buttonSend.background.setColorFilter(resources.getColor(R.color.grey), PorterDuff.Mode.SRC_IN)

        // Set listener
        val alertDialog = dialogBuilder.create()

        // Pick an account: remember its id, mark it selected and enable the send button
        fastAdapter.onClickListener = { _, _, item, _ ->
            user_bank_id = item.id
            for (adapterItem in adapterData.adapterItems) {
                adapterItem.isSelected = adapterItem.id == item.id
            }
            adapterData.fastAdapter?.notifyAdapterDataSetChanged()
            buttonSend.background.clearColorFilter()
            false
        }

        buttonClose.setOnClickListener {
            alertDialog.dismiss()
        }

        // Adding a bank closes the dialog; the user must accept again afterwards to pick the new
        // account.
        buttonAddBank.setOnClickListener {
            alertDialog.dismiss()
            startActivity(
                Intent(this, CreateBankAccountActivity::class.java)
            )
        }

        buttonSend.setOnClickListener {
            if (user_bank_id == null || user_bank_id != -1L) {
                alertDialog.dismiss()
                sendEscrowConfirmation(message_history_id, escrow_negotiation_id, escrow_confirmation, null, user_bank_id)
            }
        }


        // Show the dialog
        alertDialog.setCancelable(false)
        alertDialog.show()

        // Transparent window background behind the custom layout
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shown when the user has no bank account; it only offers to open CreateBankAccountActivity.
     */
    fun showDialogPickSellerBankNotFound() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_pick_seller_bank_not_found, null)
        dialogBuilder.setView(dialogView)

        // Button
        val buttonClose = dialogView.findViewById<ImageView>(R.id.buttonClose)
        val buttonCreateBank = dialogView.findViewById<TextView>(R.id.buttonCreateBank)

        // Set listener
        val alertDialog = dialogBuilder.create()

        buttonClose.setOnClickListener {
            alertDialog.dismiss()
        }

        buttonCreateBank.setOnClickListener {
            alertDialog.dismiss()
            startActivity(
                Intent(this, CreateBankAccountActivity::class.java)
            )
        }

        // Show the dialog
        alertDialog.setCancelable(false)
        alertDialog.show()

        // Transparent window background behind the custom layout
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Turns position_adapter into a pending reply: stores the message id for parent_id, fills the
     * reply bar by message type and closes the option toolbar. Own messages show "Kamu" in the
     * primary colour, others the sender name in their member colour.
     */
    fun showSwipeReply() {
        if (position_adapter != -1) {
            position_adapter_reply = position_adapter
            isReply = true
            message_reply_id =
                (adapter.getAdapterItem(position_adapter_reply) as AdapterMessageChatSocial).id
            binding.layoutReply.visibility = View.VISIBLE
            binding.iconReply.visibility = View.GONE
            val m =
                (adapter.getAdapterItem(position_adapter) as AdapterMessageChatSocial)
            if (m.isMe == true) {
                binding.nameReply.text = "Kamu"
                binding.nameReply.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.separatorLeft.background.setColorFilter(
                    resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN
                )
            } else {
                binding.nameReply.text = ""
                binding.nameReply.text = m.receiver_name
                if (m.color_name != null) {
                    binding.nameReply.setTextColor(Color.parseColor(m.color_name))
                    try {
                        binding.separatorLeft.requestLayout()
                    } catch (e: Exception) {
                    }
                    binding.separatorLeft.background.setColorFilter(
                        Color.parseColor(m.color_name),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    binding.nameReply.setTextColor(resources.getColor(R.color.colorPrimary))
                    try {
                        binding.separatorLeft.requestLayout()
                    } catch (e: java.lang.Exception) {
                    }
                    binding.separatorLeft.background.setColorFilter(
                        resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN
                    )
                }
            }
            val name_reply_params =
                binding.nameReply.layoutParams as RelativeLayout.LayoutParams
            val description_reply_params =
                binding.descriptionReply.layoutParams as RelativeLayout.LayoutParams
            // Thumbnail types (image, location, product, store) use a 40 dp end margin to leave
            // room for the picture; text-like types use 10 dp.
            val top_params = Util.convertDpToPx(5, this@DetailChatEscrowActivity)
            val start_params = Util.convertDpToPx(10, this@DetailChatEscrowActivity)
            val margin_end = Util.convertDpToPx(40, this@DetailChatEscrowActivity)
            // the reply preview depends on the type of the replied message
            when (m.type_message) {
                1 -> {
                    var description_reply: String? = Util.convertSpannedStyle(
                        m.message_text,
                        this@DetailChatEscrowActivity,
                        true
                    )
                    binding.descriptionReply.text =
                        SensorChatSocialUtil.checkSensored(
                            description_reply,
                            m.creator_user_id
                        )
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
                2 -> {
                    binding.descriptionReply.text = "Foto"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_placeholder_image)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    name_reply_params.setMargins(0, top_params, margin_end, 0)
                    description_reply_params.setMargins(
                        0,
                        top_params,
                        margin_end,
                        top_params
                    )
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                    Util.loadImage(
                        this@DetailChatEscrowActivity, Constants.IMG_URL
                                + m.photo, binding.imageReply, 1, "" + m.message_date
                    )
                }
                3 -> {
                    // The file preview is name plus extension, e.g. "report.pdf".
                    binding.descriptionReply.text = m.message_text + "." + m.fileType
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_file_list)
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
                4 -> {
                    binding.descriptionReply.text = "Lokasi"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_location)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    name_reply_params.setMargins(0, top_params, margin_end, 0)
                    description_reply_params.setMargins(
                        0,
                        top_params,
                        margin_end,
                        top_params
                    )
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                    var bitmap: Bitmap? = null
                    // Location previews reuse the bitmap already drawn in the nested message item.
                    if (m.isMe) {
                        bitmap = ((m.adapter_chat_me.getAdapterItem(0) as
                                AdapterMessageChatSocialMe).binding.image.drawable as
                                BitmapDrawable).bitmap
                    } else {
                        bitmap = ((m.adapter_chat_you.getAdapterItem(0) as
                                AdapterMessageChatSocialYou).binding.image.drawable as
                                BitmapDrawable).bitmap
                    }
                    if (bitmap != null) {
                        Util.loadImage(
                            this@DetailChatEscrowActivity, bitmap,
                            binding.imageReply, 1, "" + m.message_date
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
                    name_reply_params.setMargins(0, top_params, margin_end, 0)
                    description_reply_params.setMargins(
                        0,
                        top_params,
                        margin_end,
                        top_params
                    )
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                    Util.loadImage(
                        this@DetailChatEscrowActivity, Constants.IMG_URL
                                + m.responseProduct?.photo?.url, binding.imageReply, 1,
                        "" + m.responseProduct?.photo?.updated_at
                    )
                }
                8 -> {
                    binding.descriptionReply.text = "Kios"
                    binding.iconReply.visibility = View.VISIBLE
                    binding.iconReply.setImageResource(R.drawable.ic_store2)
                    binding.imageReply.visibility = View.VISIBLE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_60)
                    name_reply_params.setMargins(0, top_params, margin_end, 0)
                    description_reply_params.setMargins(
                        0,
                        top_params,
                        margin_end,
                        top_params
                    )
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                    Util.loadImage(
                        this@DetailChatEscrowActivity, Constants.IMG_URL
                                + m.store?.photo?.url, binding.imageReply, 1,
                        "" + m.store?.photo?.updated_at
                    )
                }
                10 -> {
                    binding.descriptionReply.text = "Negosiasi"
                    // Negotiation text comes from the nested item's escrow_text without bold tags;
                    // on failure the "Negosiasi" label stays.
                    try {
                        if (m.isMe == true) {
                            binding.descriptionReply.text =
                                (m.adapter_chat_me.getAdapterItem(0) as
                                        AdapterMessageChatSocialMe).escrow_text!!.replace("<b>",
                                    "").replace("</b>", "")
                        } else {
                            binding.descriptionReply.text =
                                (m.adapter_chat_you.getAdapterItem(0) as
                                        AdapterMessageChatSocialYou).escrow_text!!.replace("<b>",
                                    "").replace("</b>", "")
                        }
                    } catch (e: Exception) {

                    }
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
                12 -> {
                    var description_reply: String? = m.message_text
                    if (!Util.isTextEmpty(description_reply)) {
                        description_reply = m.message_text?.replace("<b>", "")
                        description_reply = description_reply?.replace("</b>", "")
                    }
                    binding.descriptionReply.text = description_reply
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
                13 -> {
                    var description_reply: String? = m.message_text
                    if (!Util.isTextEmpty(description_reply)) {
                        description_reply = m.message_text?.replace("<b>", "")
                        description_reply = description_reply?.replace("</b>", "")
                    }
                    binding.descriptionReply.text = description_reply
                    binding.iconReply.visibility = View.GONE
                    binding.imageReply.visibility = View.GONE
                    binding.buttonCloseReply.setBackgroundResource(R.drawable.circle_background_white_transparent)
                    name_reply_params.setMargins(0, top_params, start_params, 0)
                    description_reply_params.setMargins(0, top_params, start_params, top_params)
                    binding.nameReply.layoutParams = name_reply_params
                    binding.descriptionReply.layoutParams = description_reply_params
                }
            }
            cancelMoreOption()
        }
    }

    /**
     * Posted so the item view exists; scrolls the outer scroll view to the item's top, highlights
     * it for 1000 ms and only then clears isLoadingReply. When the view is not found, the
     * exception is swallowed and nothing moves.
     */
    fun findAndScrollReply(position: Int) {
        try {
            binding.revListDetailChat.post(Runnable {
                try {
                    isLoadingReply = true
                    val layoutManager = binding.revListDetailChat.layoutManager

                    //get item view by position
                    val revItemView = layoutManager!!.findViewByPosition(position)
                    val itemTop = revItemView!!.top

                    //scroll to the top of the item
                    binding.nestedScrollView.scrollTo(0, itemTop)
                    //hide go to bottom button

                    binding.buttonGoBottom.visibility = View.GONE
                    (adapter.getAdapterItem(position) as AdapterMessageChatSocial)
                        .setColorTemporaryGeneral(true)

                    val handler = Handler()
                    handler.postDelayed({
                        try {
                            (adapter.getAdapterItem(position) as AdapterMessageChatSocial)
                                .setColorTemporaryGeneral(false)
                            isLoadingReply = false
                        } catch (e: Exception) {
                        }

                    }, 1000)
                } catch (e: Exception) {
                }
            })
        } catch (e: Exception) {
        }
    }

    /**
     * Uses the url, file_name and format_file stored by the last file tap.
     */
    fun downloadFile() {
        downloadFileFromUrl("" + url, file_name!!, format_file!!)
    }


    /**
     * Builds a type 1 send_message payload for room id_chat, turning mention spans into tags and
     * listing the mentioned user ids, then resets the draft, the mention pools, the attachment
     * panel and the reply bar.
     */
    fun sendTextMessage(){
        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", 1)

        val mentionJsonArray = JSONArray()

        val input = MentionsEditable(binding.inputMessage.mentionsText)

        // Each mention span becomes a [MENTION]name:username[/MENTION] tag in the sent text
        val mentionSpans = input.mentionSpans
        for (mentionSpan in mentionSpans) {
            // Example: a mention "Some One" with username someone becomes
            // "[MENTION]Some_One:someone[/MENTION]".
            val replaceWith = ("[MENTION]"
                    + input.subSequence(input.getSpanStart(mentionSpan), input.getSpanEnd(mentionSpan))
                .toString()
                    .replace(" ", "_")
                    + ":" + (mentionSpan.mention as MentionUserSpy).username + "[/MENTION]")
            input.replace(input.getSpanStart(mentionSpan), input.getSpanEnd(mentionSpan),
                replaceWith)

            val mentionedUser = JSONObject()

            // The mention id is kept as text in MentionUserSpy and converted back to a number for
            // the payload.
            mentionedUser.put("user_id", (mentionSpan.mention as MentionUserSpy).id.toString().toLong())
            mentionJsonArray.put(mentionedUser)
        }

        json.put("content", input.toString().trim())

        json.put("mention",mentionJsonArray)

        try {
            if (mentionJsonArray.length() > 0 && Constants.IS_PRODUCTION){
                val bundle = Bundle()
                Util.sendDataToFirebase(this,bundle,"send_chat_group_mention")
            }
        }catch (e:Exception){

        }

        // parent_id is sent only while a reply is pending.
        if(isReply) json.put("parent_id",message_reply_id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        binding.inputMessage.setText("")

        mentioned_user.clear()
        all_friend_mention_simple.clear()
        // The local pool is refilled from the original copy, since mentioned users were removed
        // from it.
        all_friend_mention_simple.addAll(all_friend_mention_origin)

        if (isOpenAttachment) openHideAttachment()

        if(isReply){
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }

    /**
     * Sends base64_photo over the socket with its name, type and size; the message itself comes
     * back through onReceive.
     */
    fun sendImageFileMessage(messageType:Int,fileName:String,fileType:String,fileSize:String?){

        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", messageType)
        json.put("file_type",fileType)
        json.put("size", fileSize)
        json.put("content", fileName)
        json.put("src", base64_photo)

        if(isReply) json.put("parent_id",message_reply_id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        if (isOpenAttachment) openHideAttachment()

        if(isReply){
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }

    /**
     * content is "lat:lng", e.g. "1.5:2.25".
     */
    fun sendLocationMessage(content:String){

        isSendingNow = true


        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", 4)
        json.put("content", content)

        if(isReply) json.put("parent_id",message_reply_id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        if (isOpenAttachment) openHideAttachment()

        if(isReply){
            position_adapter_reply = -1
            binding.layoutReply.visibility = View.GONE
            isReply = false
        }

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }


    /**
     * Sends a type 8 message with the store id and the draft text as content; a non-empty draft is
     * also sent as its own text message through sendTextMessage, which clears the input. Two
     * events are logged in production.
     */
    fun sendAttachStoreMessage(){
        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", 8)
        json.put("content", binding.inputMessage.text.toString().trim())
        json.put("store_id", storeUser?.id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        if (!Util.isTextEmpty(binding.inputMessage.text.toString())){
            try {
                sendTextMessage()
            }catch (e:Exception){

            }
        }else{
            binding.btnSend.colorFilter = null
        }

        if (isOpenAttachment) openHideAttachment()

        binding.layoutAttachStore.visibility = View.GONE
        isAttachStore = false

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group_store")
        }


        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }

    /**
     * Same steps as the store send, as type 6 with product_id.
     */
    fun sendAttachProductMessage(){

        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id", 6)
        json.put("content", binding.inputMessage.text.toString().trim())
        json.put("product_id", product?.id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        if (!Util.isTextEmpty(binding.inputMessage.text.toString())){
            try {
                sendTextMessage()
            }catch (e:Exception){

            }
        }else{
            binding.btnSend.colorFilter = null
        }
        if (isOpenAttachment) openHideAttachment()

        binding.layoutAttachProduct.visibility = View.GONE
        isAttachProduct = false

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group_product")
        }


        if (Constants.IS_PRODUCTION){
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity,bundle,"send_chat_group")
        }
    }

    /**
     * Type 10 message with empty content carrying the negotiation id, the confirmation (1 or 2,
     * matched in onReceive to accept and reject) and at most one of bank_id or user_bank_id.
     * org.json's put with a null value removes the key, so unused ids are left out.
     */
    fun sendEscrowConfirmation(message_history_id:Long?,escrow_negotiation_id:Long?=null,escrow_confirmation:Int?=0,
        bank_id: Int? = null, user_bank_id: Long? = null
    ){

        isSendingNow = true


        val json = JSONObject()
        json.put("room", id_chat)
        json.put("message_id", id_chat)
        json.put("message_type_id",10)
        json.put("content", "")
        json.put("escrow_negotiation_id",escrow_negotiation_id)
        json.put("escrow_confirmation",escrow_confirmation)
        json.put("message_history_id",message_history_id)
        json.put("bank_id", bank_id)
        json.put("user_bank_id", user_bank_id)

        mSocket!!.emit("send_message",json)
        Log.e("OKsocketIo", "btnSendClick:$json")

        if (isOpenAttachment) openHideAttachment()

        Util.hideKeyboard(this@DetailChatEscrowActivity)

        if (Constants.IS_PRODUCTION) {
            val bundle = Bundle()
            Util.sendDataToFirebase(this@DetailChatEscrowActivity, bundle, "confirmation_escrow")
        }
    }

    /**
     * Fully opaque colour with each channel drawn from 0 to 255.
     */
    fun getRandomColor(): Int {

        val random = Random()

        return Color.argb(
            255, random.nextInt(256), random
                .nextInt(256), random.nextInt(256)
        )
    }

    /**
     * A non-empty signature adds an ObjectKey, so a changed signature loads a new image instead of
     * the cached one; both branches use the group placeholder.
     */
    fun loadCircleImage(context:Context, uri:Any, view:ImageView, signature:String){
        if (!signature.equals("",true)) {
            GlideApp.with(this)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .signature(ObjectKey(signature))
                .circleCrop()
                .placeholder(R.drawable.ic_group_white)
                .error(R.drawable.ic_group_white)
                .into(view)
        } else {
            GlideApp.with(this)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .circleCrop()
                .placeholder(R.drawable.ic_group_white)
                .error(R.drawable.ic_group_white)
                .into(view)
        }
    }

    /**
     * From API 33 the receiver is registered as not exported, so only broadcasts from this app
     * reach it.
     */
    override fun onResume() {
        super.onResume()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(broadcastReceiver, IntentFilter("chat_social"), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(broadcastReceiver, IntentFilter("chat_social"))
    }

    override fun onPause() {
        super.onPause()

        unregisterReceiver(broadcastReceiver)
    }


    /**
     * Dispatches picker, location, group info, product and escrow results by request code; non-OK
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode == Constants.IMAGE_PICKER){
            if (resultCode == Activity.RESULT_OK) {
                // The image picker hands over its result through Realm; only the first
                // BitmapTempBase64 row is used.
                val bitmapTempBase64 = realm.where(BitmapTempBase64::class.java).findAll()
                if(bitmapTempBase64.size != 0){
                    val item = bitmapTempBase64[0] as BitmapTempBase64
                    if(item.realPath == null){
                        this@DetailChatEscrowActivity.base64_photo = item.base64
                        // The name is the current time in yyyy_MM_dd_HH_mm; it is sent as a jpg
                        // with no size.
                        var fileName = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        sendImageFileMessage(2, fileName, "jpg", null)
                    }else{
                        this@DetailChatEscrowActivity.base64_photo = item.base64
                        var fileName = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                        sendImageFileMessage(2, fileName, "jpg", null)
                    }
                }
            }
        }else if(requestCode == Constants.FILE_PICKER){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                showLoading()
                val filePath = data!!.getStringExtra("result_file_path")
                Log.d("FILE_PATH", " => " + filePath)

                val file = File(filePath)
                // Size in KiB (length / 1024); above 10000 the file is refused.
                val fileSize = (file.length() / 1024).toString().toInt()
                // Example: "/x/report.pdf" gives name "report" and type "pdf".
                val fileName = filePath?.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf("."))
                var name = SimpleDateFormat("yyyy_MM_dd_HH_mm").format(Date())
                val fileType = filePath?.substring(filePath.lastIndexOf(".") + 1)

                // Encoding runs on a worker thread; the upload is posted back to the main looper.
                Thread(Runnable {
                    kotlin.run {
                        try {
                            base64_file = null
                            if(fileSize > 10000){
                                checkDialogDismissable(getDialog())
                                showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "Maksimum ukuran berkas 10MB", true, 10)
                            }else {
                                base64_file = Util.getStringFile(file, this@DetailChatEscrowActivity)
                            }
                        } catch (e: Exception) {
                            Handler(Looper.getMainLooper()).post {
                                checkDialogDismissable(getDialog())
                                Log.d("FILE", " => " + e.message)
                                showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, resources.getString(R.string.text_failed_to_load_file), true, 10)
                            }
                        } finally {
                            // Send the file on the main thread once its content has been read
                            if (!Util.isTextEmpty(base64_file)) {
                                Handler(Looper.getMainLooper()).post {
                                    this@DetailChatEscrowActivity.base64_photo = base64_file
                                    requestSendMessageSocialImageFile(3, "" + fileName, "" + fileType, Util.getSize(fileSize))
                                }
                            }
                        }
                    }
                }).start()
            }
        }else if(requestCode == Constants.FILE_PICKER_SAF){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                showLoading()
                data?.data?.let {
                    val fileType = this@DetailChatEscrowActivity.contentResolver.getType(it).toString()
                    // The extension comes from the MIME type, not from the file name.
                    val type = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)

                    // Size in thousands of bytes; e.g. 2,500,000 bytes gives 2500, under the 10000
                    // limit.
                    val fileSize = getFileSizeFromDefaultFileChooser(it) / 1000
                    val fileName = getFileNameFromDefaultFileChooser(it).toString()
                    Thread(Runnable {
                        kotlin.run {
                            try {
                                if(fileSize > 10000){
                                    checkDialogDismissable(getDialog())
                                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "Maksimum ukuran berkas 10MB", true, 10)
                                }else {
                                    base64_file = getBase64FromFileChooser(it, this@DetailChatEscrowActivity)
                                }
                            } catch (e: Exception) {
                                Handler(Looper.getMainLooper()).post {
                                    checkDialogDismissable(getDialog())
                                    Log.d("FILE", " => " + e.message)
                                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, resources.getString(R.string.text_failed_to_load_file), true, 10)
                                }
                            } finally {
                                // Send the file on the main thread once its content has been read
                                if(base64_file != ""){
                                    Handler(Looper.getMainLooper()).post {
                                        this@DetailChatEscrowActivity.base64_photo = base64_file
                                        if(fileName.contains(".")){
                                            // The extension is stripped from the display name,
                                            // e.g. "report.pdf" is sent as "report".
                                            val name = fileName.substring(0, fileName.lastIndexOf("."))
                                            requestSendMessageSocialImageFile(3, "" + name, "" + type, formattingFileSize(fileSize))
                                        }else{
                                            requestSendMessageSocialImageFile(3, "" + fileName, "" + type, formattingFileSize(fileSize))
                                        }
                                    }
                                }
                            }
                        }
                    }).start()
                }?:run{
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "Gagal mendapatkan akses berkas", true, 10)
                }
            }
        }else if(requestCode == Constants.FINE_LOCATION_REQUEST_CODE){
            if(resultCode == RESULT_OK){
                if(data!!.getBooleanExtra("isFinish", false)){
                    // Latitude 0.0 is treated as no location and shows an error instead of
                    // sending.
                    var lat = data.getDoubleExtra("lat", 0.0)
                    var lng = data.getDoubleExtra("lng", 0.0)

                    if(lat != 0.0){
                        sendLocationMessage(lat.toString() + ":" + lng.toString())
                    }else{
                        showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "Gagal mendapatkan lokasi. Mohon pilih kembali", true, 10)
                    }
                }
            }
        }else if(requestCode == CODE_GROUP_INFO){
            if(resultCode == Activity.RESULT_OK){
                // An updated group reloads the history; a deleted group closes this screen.
                if(data?.getBooleanExtra("isUpdated", false) == true){
                    getDetailMessageSocial()
                }
                if(data?.getBooleanExtra("isDeleted", false) == true){
                    this@DetailChatEscrowActivity.finish()
                }
            }
        }else if(requestCode == CODE_ATTACH_PRODUCT){
            if(resultCode == Activity.RESULT_OK){
                if(data?.getSerializableExtra("product") != null){
                    this.product = data.getSerializableExtra("product") as ResponseProduct
                    this.isAttachProduct = true
                    checkKeyboardMention()
                    binding.layoutAttachProduct.setVisibility(View.VISIBLE)
                    binding.productName.setText(product!!.title)
                    val unit_name = product!!.unit?.name

                    // Price line: both prices give "price - alt_price/unit", a single one gives
                    // that price, and none gives "-".
                    val price = product!!.price!!.toLong()
                    val alt_price = product!!.alt_price!!.toLong()
                    if(price != 0L && alt_price != 0L){
                        binding.productPrice.setText(getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + price) + " - " + Util.amountAdapterBig("" + alt_price) + "/" + unit_name)
                    }else if(price != 0L){
                        binding.productPrice.setText(getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + price) + "/" + unit_name)
                    }else if(alt_price != 0L){
                        binding.productPrice.setText(getString(R.string.text_idr) + " " + Util.amountAdapterBig("" + alt_price) + "/" + unit_name)
                    }else{
                        binding.productPrice.setText(getString(R.string.text_idr) + " - /" + unit_name)
                    }

                    var photo = ""
                    var photo_time = ""
                    // The first product photo, if any, is shown in the preview.
                    if(product!!.photos != null){
                        if(product!!.photos!!.size != 0){
                            photo = "" + product!!.photos!![0].url
                            photo_time = "" + product!!.photos!![0].updated_at
                        }
                    }
                    Util.loadRoundedImage(this, Constants.IMG_URL + photo, binding.productPhoto, 10, 1, photo_time)
                    binding.btnSend.setColorFilter(resources.getColor(R.color.colorPrimary))

                    if(isReply){
                        position_adapter_reply = -1
                        binding.layoutReply.setVisibility(View.GONE)
                        isReply = false
                    }
                    if(isAttachStore){
                        binding.layoutAttachStore.setVisibility(View.GONE)
                        isAttachStore = false
                    }
                }
            }
        }else if(requestCode == CODE_ESCROW){
            if(resultCode == Activity.RESULT_OK){
                // The escrow form result is only logged.
                if(data!!.getBooleanExtra("isUpdated", false)){
                    Log.e("Updated", " => Now")
                }
            }
        }
    }

    /**
     * Streams the URI through Base64OutputStream in reads of up to 1024 × 25600 = 26,214,400 bytes
     * and returns the text. A missing file or I/O error returns "", and running out of memory also
     * posts a size toast.
     */
    fun getBase64FromFileChooser(uri: Uri, context: Context): String {
        var inputs: InputStream? = null
        try {
            inputs = context.contentResolver.openInputStream(uri)
            val buffer = ByteArray(1024 * 25600)
            var baos = ByteArrayOutputStream()
            var output: Base64OutputStream? = Base64OutputStream(baos, Base64.DEFAULT)
            var n: Int
            while (inputs?.read(buffer).also { n = it!! } != -1) {
                output?.write(buffer, 0, n)
            }
            output?.close()
            return baos.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, context.getString(R.string.text_maximum_file_size), Toast.LENGTH_SHORT).show()
            }
        } finally {
            try {
                inputs?.close()
            } catch (e: IOException) {
            }
        }
        return ""
    }

    /**
     * Uses the provider's display name for content URIs, else the last path segment. Example: path
     * "/docs/a.txt" gives "a.txt".
     */
    fun getFileNameFromDefaultFileChooser(uri: Uri): String? {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = this@DetailChatEscrowActivity.contentResolver.query(uri, null, null, null, null)
            try {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                }
            } finally {
                cursor!!.close()
            }
        }
        // Fall back to the last path segment of the uri
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            if (cut != -1) {
                result = result?.substring(cut!!.plus(1))
            }
        }
        return result
    }

    /**
     * Example: 2500 gives 2.5 and "2.50 MB"; 800 gives 0.8 and "800.00 KB", formatting the raw
     * size.
     */
    fun formattingFileSize(size: Long): String{
        val inMb = size / 1000.0
        val df = DecimalFormat("0.00")

        return if(inMb > 1){
            "" + df.format(inMb) + " MB"
        }else{
            "" + df.format(size) + " KB"
        }
    }


    // Size column of a content URI; 0 when the URI is not a content URI or no cursor is returned.
    fun getFileSizeFromDefaultFileChooser(uri: Uri): Long {
        val size: Long? = if (uri.scheme == "content") {
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                val columnIndex = it.getColumnIndex("_size")
                it.moveToFirst()
                it.getLong(columnIndex)
            }
        } else {
            null
        }
        return size ?: 0L
    }

    /**
     * Loads one history page. A fresh load resets offset and isMax, shows the blocking loader and
     * replaces the list; a load-more keeps the items and shows the small progress bar. New items
     * are appended at the end, above the current oldest message.
     */
    fun getDetailMessageSocial(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            offset = 0
            isMax = false
            showLoading()
            binding.progressBarLoadMore.visibility = View.GONE
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }
        // Retry reloads from scratch rather than repeating a load-more.
        val clickListener = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
            getDetailMessageSocial()
        }
        val dismissListener = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
        }
        callbackGetDetailMessageSocial = service.DetailMessageSocial(
            "bearer $token",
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
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        if (schema.data != null) {
                            val data = schema.data!!
                            val details: List<MessageSocial> = data.messages
                            // group_info and the header refresh on every page.
                            group_info = data
                            binding.name.text = SensorChatSocialUtil.checkSensored(data.title)
                            loadCircleImage(
                                this@DetailChatEscrowActivity,
                                Constants.IMG_URL + data.image,
                                binding.photo,
                                "" + data.updated_at
                            )
                            // Members are fetched once, after group_info has its id.
                            if (!isGroupMemberExist) {
                                getGroupChatMember()
                            }
                            if (details.isNotEmpty()) {
                                if (!isLoadMore) {
                                    adapter.clear()
                                }
                                // The oldest shown position before appending, e.g. 10 items give
                                // 9.
                                current_last_item = adapter.adapterItemCount - 1
                                for (i in details.indices) {
                                    val datum = details[i]
                                    val item = AdapterMessageChatSocial(this@DetailChatEscrowActivity, this@DetailChatEscrowActivity)
                                    item.id = datum.id
                                    item.isGroup = true
                                    item.login_user_id = loginUser.id
                                    val uid2: Long = loginUser.id
                                    if (uid2 == datum.user_id) {
                                        item.isMe = true
                                    }
                                    item.creator_user_id = datum.user_id
                                    if (datum.parent != null) {
                                        item.receiver_name_reply = datum.parent?.user?.name
                                        item.color_name_reply = datum.parent?.user?.member_detail?.color
                                        item.receiver_name = datum.user?.name
                                        item.color_name = datum.user?.member_detail?.color
                                        item.username_social = datum.user?.username
                                    } else {
                                        item.receiver_name = datum.user?.name
                                        item.color_name = datum.user?.member_detail?.color
                                        item.username_social = datum.user?.username
                                    }
                                    if (datum.read == 1) {
                                        item.isRead = true
                                    }
                                    item.message_date = datum.created_at
                                    item.message_status_id = datum.message_status_id

                                    // A date header appears when the next, older message in the
                                    // page falls on another day. The page's last item gets one
                                    // only when the page is short, which marks the oldest message
                                    // of the chat.
                                    item.isDate = if (i + 1 < details.size) {
                                        val dateNow = Util.convertDate(details[i].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                        val dateAfter = Util.convertDate(details[i + 1].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                        !dateNow.equals(dateAfter, true)
                                    } else { details.size < limit }
                                    when (datum.message_type_id) {
                                        1 -> {
                                            item.type_message = 1
                                            item.message_text = datum.content
                                            item.linkMeta = Util.checkUrlValidation(datum.content)
                                        }
                                        2 -> {
                                            item.type_message = 2
                                            item.message_text = datum.content
                                            item.photo = datum.url
                                        }
                                        3 -> {
                                            item.type_message = 3
                                            item.message_text = datum.content
                                            item.fileSize = datum.size
                                            item.fileType = datum.file_type
                                            item.url = datum.url
                                        }
                                        6 -> {
                                            item.type_message = 6
                                            item.message_text = datum.content
                                            item.responseProduct = datum.product
                                        }
                                        8 -> {
                                            item.type_message = 8
                                            item.message_text = datum.content
                                        }
                                        10 -> {
                                            item.type_message = 10
                                            item.message_text = datum.content
                                        }
                                        12 -> {
                                            item.type_message = 12
                                            item.message_text = datum.content
                                        }
                                        13 -> {
                                            item.type_message = 13
                                            item.message_text = datum.content
                                        }
                                        4 -> {
                                            item.type_message = 4
                                            item.message_text = datum.content
                                        }
                                    }
                                    item.store = datum.store
                                    item.parent = datum.parent
                                    item.escrow_negotiation = datum.escrow_negotiation

                                    adapter.add(item)

                                }
                            }
                            // isFirstLoad is taken before offset grows. Example: a first page of
                            // 10 gives offset 10 and limit 25; a later page of 18 gives offset 28
                            // and sets isMax.
                            val isFirstLoad: Boolean = offset == 0
                            offset += details.size
                            Log.e("MessageSize", " => ${details.size}")
                            if (details.size < limit) {
                                Log.d("OkIsMax", details.size.toString() + ":" + limit)
                                isMax = true
                            }
                            if (isFirstLoad) {
                                limit = 25
                                scrollDown()
                            } else {
                                // Keep the item that was last before this page in view.
                                val handler = Handler()
                                handler.postDelayed({
                                    try {
                                        val layoutManager: RecyclerView.LayoutManager =
                                            binding.revListDetailChat.layoutManager!!
                                        val view: View = layoutManager.findViewByPosition(current_last_item)!!
                                        val top: Int = view.top
                                        binding.nestedScrollView.scrollTo(0, top)
                                        binding.buttonGoBottom.visibility = View.GONE
                                    } catch (ignored: Exception) {
                                    }
                                }, 200)
                            }
                            checkDialogDismissable(getDialog())
                        } else {
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)

                        }
                    } else {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
                // With isForceDetail, the group info screen opens after each history response,
                // even a failed one.
                if (isForceDetail) {
                    getNewestInfoGroupSocial()
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE
                checkDialogDismissable(getDialog())
                handleLoadFailure(t,clickListener,dismissListener)
            }
        })
    }

    /**
     * Fetches history up to the replied message and appends only the part not yet shown, then
     * after 1000 ms scrolls to it. isLoadingReply clears 1500 ms after the jump, or at once on
     * errors.
     */
    fun getReplyMessageSocial(parentId: Long) {
        isLoadingReply = true
        showLoading()
        val listenerRequest = View.OnClickListener { dialog!!.dismiss(); getReplyMessageSocial(parentId) }
        val listenerRequestCancel = View.OnClickListener { dialog!!.dismiss() }
        callbackGetReplyMessageSocial = service.getReplyMessage("bearer $token", id_chat, parentId)
        callbackGetReplyMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>, response: Response<DetailHistoryMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val dataSchema = response.body()!!
                    val statusCode = dataSchema.statusCode
                    if (statusCode == null || statusCode != 200) {
                        isLoadingReply = false
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + dataSchema.message, true, 10)
                    } else {
                        val social = dataSchema.data!!
                        val messageSocials = social.messages
                        var messageSocial: MessageSocial
                        var added = 0
                        if (messageSocials.size > 0) {
                            // Only the messages beyond those already shown are appended
                            val start = adapter.adapterItemCount
                            // Example: 30 shown and 45 returned appends indices 30 to 44, 15
                            // items, and offset grows by 15.
                            added = messageSocials.size - start
                            for (i in start until messageSocials.size) {
                                messageSocial = messageSocials[i]
                                val newMessage = AdapterMessageChatSocial(this@DetailChatEscrowActivity, this@DetailChatEscrowActivity)
                                newMessage.id = messageSocial.id
                                newMessage.isGroup = true
                                newMessage.login_user_id = loginUser.id
                                if (loginUser.id == messageSocial.user_id) {
                                    newMessage.isMe = true
                                }
                                newMessage.creator_user_id = messageSocial.user_id
                                if (messageSocial.parent != null) {
                                    newMessage.receiver_name_reply = messageSocial.parent?.user?.name
                                    newMessage.color_name_reply = messageSocial.parent?.user?.member_detail?.color
                                    newMessage.receiver_name = messageSocial.user?.name
                                    newMessage.color_name = messageSocial.user?.member_detail?.color
                                    newMessage.username_social = messageSocial.user?.username
                                } else {
                                    newMessage.receiver_name = messageSocial.user?.name
                                    newMessage.color_name = messageSocial.user?.member_detail?.color
                                    newMessage.username_social = messageSocial.user?.username
                                }
                                if (messageSocial.read != null && messageSocial.read == 1) {
                                    newMessage.isRead = true
                                }
                                newMessage.message_date = messageSocial.created_at
                                newMessage.message_status_id = messageSocial.message_status_id
                                // A date header is shown where the next message falls on another day
                                newMessage.isDate = if (i + 1 < messageSocials.size) {
                                    val dateOne = Util.convertDate(
                                        messageSocials[i].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7
                                    )
                                    val dateTwo = Util.convertDate(
                                        messageSocials[i + 1].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7
                                    )
                                    !dateOne.equals(dateTwo, ignoreCase = true)
                                } else {
                                    messageSocials.size < limit
                                }
                                when (messageSocial.message_type_id) {
                                    1 -> {
                                        newMessage.type_message = 1
                                        newMessage.message_text = messageSocial.content
                                        newMessage.linkMeta = Util.checkUrlValidation(messageSocial.content)
                                    }
                                    2 -> {
                                        newMessage.type_message = 2
                                        newMessage.message_text = messageSocial.content
                                        newMessage.photo = messageSocial.url
                                    }
                                    3 -> {
                                        newMessage.type_message = 3
                                        newMessage.message_text = messageSocial.content
                                        newMessage.fileSize = messageSocial.size
                                        newMessage.fileType = messageSocial.file_type
                                        newMessage.url = messageSocial.url
                                    }
                                    4 -> {
                                        newMessage.type_message = 4
                                        newMessage.message_text = messageSocial.content
                                    }
                                    8 -> {
                                        newMessage.type_message = 8
                                        newMessage.message_text = messageSocial.content
                                    }
                                    10 -> {
                                        newMessage.type_message = 10
                                        newMessage.message_text = messageSocial.content
                                    }
                                    12 -> {
                                        newMessage.type_message = 12
                                        newMessage.message_text = messageSocial.content
                                    }
                                    13 -> {
                                        newMessage.type_message = 13
                                        newMessage.message_text = messageSocial.content
                                    }
                                }
                                newMessage.store = messageSocial.store
                                newMessage.parent = messageSocial.parent
                                newMessage.escrow_negotiation = messageSocial.escrow_negotiation
                                adapter.add(newMessage)
                            }
                        }
                        offset += added
                        // Scroll to the replied message once the new items are in place
                        val handler = Handler()
                        handler.postDelayed({
                            val iterator = adapter.adapterItems.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                val selectedMessage = item as AdapterMessageChatSocial
                                if (selectedMessage.id != null && selectedMessage.id == parentId) {
                                    findAndScrollReply(adapter.getAdapterPosition(selectedMessage))
                                    Handler().postDelayed({ isLoadingReply = false }, 1500)
                                    break
                                }
                            }
                        }, 1000)
                    }
                } else {
                    isLoadingReply = false
                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                isLoadingReply = false
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRequest, listenerRequestCancel)
            }
        })
    }

    /**
     * Fetches the chat with offset 0 and limit 1 for fresh details, empties its member list before
     * passing it, and opens NewGroupDetailActivity for a result under CODE_GROUP_INFO.
     */
    fun getNewestInfoGroupSocial() {
        showLoading()
        val listenerRequest = View.OnClickListener { dialog!!.dismiss(); getNewestInfoGroupSocial() }
        val listenerRequestCancel = View.OnClickListener { dialog!!.dismiss() }
        callbackGetDetailMessageSocial = service.DetailMessageSocial("bearer $token", id_chat, 0, 1)
        callbackGetDetailMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>, response: Response<DetailHistoryMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    val statusCode = schema.statusCode
                    if (statusCode == null || statusCode != 200) {
                        showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + schema.message, true, 10)
                    } else {
                        val detailMessageSocia = schema.data
                        if (detailMessageSocia != null) {
                            detailMessageSocia.member.clear()
                            val intent = Intent(
                                this@DetailChatEscrowActivity, NewGroupDetailActivity::class.java
                            )
                            intent.putExtra("group_info", detailMessageSocia)
                            intent.putExtra("isForceRequest", isForceDetail)
                            startActivityForResult(intent, CODE_GROUP_INFO)
                        } else {
                            showCustomSnackbar(
                                this@DetailChatEscrowActivity, binding.root, "" + getString(R.string.text_failed_get_data), true, 10
                            )
                        }
                    }
                } else {
                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listenerRequest, listenerRequestCancel)
            }
        })
    }

    /**
     * Marks all messages read; on success isDataUpdated is set unless unread was 0, so back tells
     * the caller to refresh. Failures are ignored.
     */
    fun readAllMessageSocial() {
        val request = MessageIdSchema()
        request.message_id = id_chat
        callbackReadAllMessageSocial = service.readAllMessageSocial("bearer $token", request)
        if (callbackReadAllMessageSocial != null) {
            callbackReadAllMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                    if (response.isSuccessful) {
                        if (unread == null || unread != 0) {
                            isDataUpdated = true
                        }
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
            })
        }
    }

    /**
     * Downloads with a loader and retry dialog; the body is written by writeResponseBodyToDisk on
     * success.
     */
    fun downloadFileFromUrl(url: String, file_name: String, format_file: String) {
        showLoading()
        val getData: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            downloadFileFromUrl(
                url,
                file_name,
                format_file
            )
        }
        val cancelDialog: View.OnClickListener = View.OnClickListener { dialog!!.dismiss() }

        callbackDownloadFile = service.downloadsFileWithDynamicUrl(url)
        callbackDownloadFile?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    id.ixdanex.app.util.Log.e("IxdanexDownload", " => " + file_name)
                    Log.d(
                        "IxdanexDownload",
                        "file download was a success? " + writeResponseBodyToDisk(
                            response.body()!!, file_name, format_file
                        )
                    )
                } else {
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, throwable: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(throwable, getData, cancelDialog)
            }
        })
    }

    /**
     * Writes the body to <external files>/ROOT_DIR/folder_name/file_name.format in 4 KiB chunks
     * and returns true on success. The canonical path must stay inside that folder: a name like
     * ../x resolves outside and throws IOException.
     */
    fun writeResponseBodyToDisk(
        body: ResponseBody,
        file_name: String,
        format_file: String
    ): Boolean {
        isDownloadFailure = false
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            val directory = getExternalFilesDir(null)
            val files =
                File(directory.toString() + File.separator + Constants.ROOT_DIR + File.separator + folder_name)
            if (!files.exists()) files.mkdirs()
            var filename: File? = null
            filename = File(files.path + File.separator + file_name + "." + format_file)
            val baseDir = files.canonicalFile
            if (!filename.canonicalPath.startsWith(baseDir.path + File.separator)) {
                throw IOException("Invalid file name: " + file_name + "." + format_file)
            }

            try {
                val fileReader = ByteArray(4096)

                body.contentLength()

                inputStream = body.byteStream()
                outputStream = FileOutputStream(filename)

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
                id.ixdanex.app.util.Log.e("IxdanexDownload", " => " + e.message)
                showCustomSnackbar(this, binding.root, "" + e.message, true, 10)
                return false
            } finally {
                // The downloaded file is handed on only when writing it succeeded
                checkDialogDismissable(dialog)
                if (!isDownloadFailure) FileDownloaders.saveFile(
                    this,
                    folder_name,
                    file_name,
                    format_file
                )
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (ignored: Exception) {
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (ignored: Exception) {
                    }
                }
            }
        } catch (e: Exception) {
            isDownloadFailure = true
            checkDialogDismissable(dialog)
            id.ixdanex.app.util.Log.e("IxdanexDownload", " => " + e.message)
            showCustomSnackbar(this, binding.root, "" + e.message, true, 10)
            return false
        }
    }

    /**
     * Deletes over HTTP; on status 200 the item with the same id is shown as deleted and the
     * toolbar closes.
     */
    fun deleteMessageSocial(id_message: Long, position: Int) {
        showLoading()
        val getData: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            deleteMessageSocial(
                id_message,
                position
            )
        }
        val cancelDialog: View.OnClickListener = View.OnClickListener { dialog!!.dismiss() }
        val schema: MessageHistoryIdSchema = MessageHistoryIdSchema()
        schema.message_history_id = id_message

        callbackDeleteMessageSocial = service.deleteMessageSocial("bearer" + " " + token, schema)
        callbackDeleteMessageSocial!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val status: Int? = response.body()!!.statusCode
                    when (status) {
                        // The item is found by its message id, since positions can shift while
                        // the reply is pending.
                        200 -> {
                            for (item in adapter.adapterItems) {
                                if (item.id == id_message) {
                                    item.setDeletedMessageGeneral()
                                    break
                                }
                            }
                            cancelMoreOption()
                        }

                        else -> showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding.root,
                            "" + response.body()!!.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root, "" + Util.parseError(response), true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, getData, cancelDialog)
            }
        })
    }


    /**
     * Uploads a file message over HTTP with base64_photo as src; on success the returned message
     * is inserted at index 0 with the same date and scroll rules as live messages. The reply bar
     * is cleared on any response.
     */
    fun requestSendMessageSocialImageFile(
        messageType: Int,
        fileName: String,
        fileType: String,
        fileSize: String?
    ) {
        val actionRetry = View.OnClickListener {
            this.dialog!!.dismiss()
            requestSendMessageSocialImageFile(messageType, fileName, fileType, fileSize)
        }
        val actionCancel = View.OnClickListener { this.dialog!!.dismiss() }

        val bodyRequest = SendMessageSocialSchema()
        bodyRequest.message_id = id_chat
        bodyRequest.message_type_id = messageType
        bodyRequest.file_type = fileType
        bodyRequest.size = fileSize
        bodyRequest.content = fileName
        bodyRequest.src = base64_photo

        if (isReply) bodyRequest.parent_id = message_reply_id

        isSendingNow = true
        callbackSendMessageSocial = service.sendMessageSocialFile("bearer $token", bodyRequest)
        callbackSendMessageSocial?.enqueue(object : Callback<ResponseSendMessageSocialSchema> {
            override fun onResponse(
                call: Call<ResponseSendMessageSocialSchema>,
                response: Response<ResponseSendMessageSocialSchema>
            ) {
                checkDialogDismissable(dialog)

                if (this@DetailChatEscrowActivity.isReply) {
                    position_adapter_reply = -1
                    binding!!.layoutReply.visibility = View.GONE
                    this@DetailChatEscrowActivity.isReply = false
                }

                if (response.isSuccessful) {
                    val dataResponse = response.body()!!
                    if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(
                                this@DetailChatEscrowActivity,
                                bundle,
                                "send_chat_group"
                            )
                        }
                        val data = dataResponse.data!!
                        val item = AdapterMessageChatSocial(
                            this@DetailChatEscrowActivity,
                            this@DetailChatEscrowActivity
                        )

                        // Show a date header when the new message is on another day than the latest one
                        val createDate: Boolean = if (adapter.adapterItemCount == 0) {
                            true
                        } else {
                            val before_chat = adapter.getAdapterItem(0) as AdapterMessageChatSocial
                            val before_chat_date = Util.convertDate(
                                data.created_at,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            )
                            val prev_chat_date = Util.convertDate(
                                before_chat.message_date,
                                Constants.DATE_OUT_FORMAT_DEF1,
                                Constants.DATE_OUT_FORMAT_DEF7
                            )
                            if (!before_chat_date.equals(prev_chat_date, true)) {
                                true
                            } else {
                                false
                            }
                        }

                        item.id = data.id
                        item.login_user_id = loginUser.id
                        item.isDate = createDate
                        if (loginUser.id == data.user_id) {
                            item.isMe = true
                        }
                        item.creator_user_id = data.user_id

                        var receiverChat: String? = null
                        var receiverReply: String? = null
                        var colorReceiverChat: String? = null
                        var colorReceiverReply: String? = null

                        if (data.parent != null) {
                            receiverChat = data.user?.name
                            colorReceiverChat = data.user?.member_detail?.color
                            receiverReply = data.parent?.user?.name
                            colorReceiverReply = data.parent?.user?.member_detail?.color
                        } else {
                            receiverChat = data.user?.name
                            colorReceiverChat = data.user?.member_detail?.color
                        }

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
                        item.receiver_name = receiverChat

                        item.receiver_name_reply = receiverReply
                        item.color_name = colorReceiverChat
                        item.color_name_reply = colorReceiverReply

                        adapter.add(0, item) //first index
                        offset += 1

                        if (item.isMe) {
                            scrollDown()
                        } else {
                            if (isScrollUp) {
                                counter_new_msg += 1
                                binding!!.counterNewMessage.visibility = View.VISIBLE
                                binding!!.counterNewMessage.text = counter_new_msg.toString()
                            }
                        }
                        isDataUpdated = true
                    } else {
                        showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding!!.root,
                            "" + dataResponse.message,
                            true,
                            10
                        )
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding!!.root,
                        "" + error,
                        true,
                        10
                    )
                }

            }

            override fun onFailure(
                call: Call<ResponseSendMessageSocialSchema>,
                t: Throwable
            ) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, actionRetry, actionCancel)
            }
        })
    }

    /**
     * Reads the first member page; the count sets group_member_size, and for groups under 11 the
     * members feed the local mention pool. Failures are ignored, leaving mentions without
     * suggestions.
     */
    fun getGroupChatMember() {
        callbackGetGroupChatMember =
            service.getGroupChatMember("bearer $token", group_info?.id, null, 1, null, 0, 10)
        callbackGetGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>
            ) {
                if (response.isSuccessful) {
                    val dataResponse = response.body()!!

                    if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                        if (dataResponse.data != null) {
                            if (dataResponse.data!!.count != null) {
                                // counterParticipant is cleared once the count is known.
                                group_member_size = dataResponse.data!!.count!!.toInt()
                                binding!!.counterParticipant.text = ""
                                isGroupMemberExist = true
                            }

                            val tmp = dataResponse.data!!.result
                            if (tmp != null) {
                                if (group_member_size != null) {
                                    // Small groups keep their members for mention suggestions
                                    if (group_member_size!! < 11) {
                                        members_temp_mention = tmp
                                        requestAllFriendSimple(members_temp_mention)
                                    }
                                }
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
     * Hides open suggestions first, then searches members by search_user; results go to
     * requestAllFriend, and an empty result keeps the list hidden.
     */
    fun searchGroupChatMember() {
        if (isDisplayingSuggestions()) displaySuggestions(false)

        callbackSearchGroupChatMember =
            service.getGroupChatMember("bearer $token", group_info?.id, search_user, 1, null, 0, 10)
        callbackSearchGroupChatMember?.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(
                call: Call<GetGroupChatMemberSchema>,
                response: Response<GetGroupChatMemberSchema>
            ) {
                if (response.isSuccessful) {
                    val dataResponse = response.body()!!

                    if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                        if (dataResponse.data != null && dataResponse.data!!.result.size != 0) {
                            val tmp = dataResponse.data!!.result
                            requestAllFriend(tmp)
                        } else {
                            if (isDisplayingSuggestions()) {
                                displaySuggestions(false)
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
     * Creates a one-to-one chat with id_user and opens DetailChatSocialRevActivity with the
     * returned id.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val actionRetry = View.OnClickListener {
            this.dialog!!.dismiss()
            createMessageSocial(id_user)

        }
        val actionCancel = View.OnClickListener { this.dialog!!.dismiss() }

        val bodyRequest = CreateMessageSocialSchema()
        bodyRequest.receiver_id = id_user

        callbackCreateMessageSocial =
            service.createMessageSocial("bearer $token", bodyRequest)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val dataResponse = response.body()!!

                    if (dataResponse.statusCode != null && dataResponse.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(
                                this@DetailChatEscrowActivity,
                                bundle,
                                "create_chat_cs"
                            )
                        }

                        val intent =
                            Intent(
                                this@DetailChatEscrowActivity,
                                DetailChatSocialRevActivity::class.java
                            )
                        intent.putExtra("id_chat", dataResponse.data?.toLong() as Serializable?)
                        startActivity(intent)

                    } else {
                        showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding!!.root,
                            "" + dataResponse.message,
                            true,
                            10
                        )
                    }
                } else {
                    val error = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding!!.root,
                        "" + error,
                        true,
                        10
                    )
                }

            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, actionRetry, actionCancel)
            }
        })
    }

// Requests the escrow bank list, the transaction escrow creation, the user's bank accounts and
// the escrow fee details, and handles their responses.

    fun getEscrowBank() {
        // list bank escrow
        isBankExist = false
        // isBankExist is reset before the request, so accept_escrow skips the bank picker until a
        // non-empty list arrives.
        callbackGetEscrowBank = service.getEscrowBank()
        callbackGetEscrowBank?.enqueue(object : Callback<EscrowBankSchema> {
            override fun onResponse(
                call: Call<EscrowBankSchema>,
                response: Response<EscrowBankSchema>
            ) {
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!

                    if (responseSchema.statusCode == 200) {
                        if (responseSchema.data != null && responseSchema.data!!.size != 0) {
                            isBankExist = true
                            escrow_bank = responseSchema.data!!
                        }
                    }
                }
            }

            override fun onFailure(call: Call<EscrowBankSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Loads the user's bank accounts for an accept: a non-empty list opens the seller bank picker,
     * an empty or null list opens the not-found dialog.
     */
    fun getBankAccount(
        message_history_id: Long?,
        escrow_negotiation_id: Long? = null,
        escrow_confirmation: Int? = 0,
    ) {
        // get bank account list
        this.showLoading()
        callbackGetBankAccount =
            service.getUserBankAccount("bearer $token")
        callbackGetBankAccount!!.enqueue(object : Callback<ResponseGetListBankAccountSchema> {
            override fun onResponse(
                call: Call<ResponseGetListBankAccountSchema>,
                response: Response<ResponseGetListBankAccountSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val responseSchema: ResponseGetListBankAccountSchema = response.body()!!

                    if (responseSchema.statusCode == 200) {
                        val data = responseSchema.data

                        data?.also { data_bank_account ->
                            if (data_bank_account.isNotEmpty()) {
                                // show dialog bank account
                                showDialogPickSellerBank(
                                    message_history_id,
                                    escrow_negotiation_id,
                                    escrow_confirmation,
                                    data_bank_account
                                )
                            } else {
                                showDialogPickSellerBankNotFound()
                            }
                        } ?: run {
                            showDialogPickSellerBankNotFound()
                        }
                    } else {
                        // message
                        showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding.root,
                            "${responseSchema.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListBankAccountSchema>, t: Throwable) {
                // Cancelled calls, as from onDestroy, are ignored.
                if (!call.isCanceled) {
                    // dismiss loading indicator
                    checkDialogDismissable(dialog)

                    // show snackbar failure
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root,
                        "${Util.parseFailure(this@DetailChatEscrowActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Creates the escrow transaction for a negotiation and opens PaymentStatusOtherActivity with
     * the returned payment id.
     */
    fun createTransactionEscrow(
        escrow_negotiation_id: Long,
        payment_method_id: Int,
        group_id: Long,
    ) {
        // create escrow transaction
        this.showLoading()

        val schema = CreateTransactionEscrowSchema()
        // store_id is fixed at 3 and source at "android".
        schema.store_id = 3
        schema.escrow_negotiation_id = escrow_negotiation_id
        schema.payment_method_id = payment_method_id
        schema.group_id = group_id
        schema.source = "android"

        callbackCreateTransactionEscrow =
            service.createTransactionEscrow(
                "bearer $token",
                schema
            )
        callbackCreateTransactionEscrow?.enqueue(object :
            Callback<ResponseCreateTransactionEscrowSchema> {
            override fun onResponse(
                call: Call<ResponseCreateTransactionEscrowSchema>,
                response: Response<ResponseCreateTransactionEscrowSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val responseSchema = response.body()!!

                    if (responseSchema.statusCode == 200) {
                        if (responseSchema.data != null) {
                            val data: ResponseCreateTransactionEscrow? = responseSchema.data
                            val payment_id: String? = data?.payment_id

                            // An empty payment id ends silently with the loader closed.
                            if (!Util.isTextEmpty(payment_id)) {
                                val intent =
                                    Intent(
                                        this@DetailChatEscrowActivity,
                                        PaymentStatusOtherActivity::class.java
                                    )
                                intent.putExtra("paymentId", payment_id)
                                intent.putExtra("isNotProduct", true)
                                intent.putExtra("isEscrow", true)
                                startActivity(intent)
                            }
                        } else {
                            showCustomSnackbar(
                                this@DetailChatEscrowActivity,
                                binding.root,
                                "${getString(R.string.text_failed_get_data)}",
                                true,
                                10
                            )
                        }
                    } else {
                        // message
                        showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding.root,
                            "${responseSchema.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseCreateTransactionEscrowSchema>,
                t: Throwable
            ) {
                // dismiss loading indicator
                checkDialogDismissable(dialog)

                // show snackbar failure
                showCustomSnackbar(
                    this@DetailChatEscrowActivity,
                    binding.root,
                    "${Util.parseFailure(this@DetailChatEscrowActivity, t)}",
                    true,
                    10
                )
            }
        })
    }

    /**
     * Builds the fee tier text shown in the seller bank dialog, starting from the second entry.
     */
    fun getEscrowFeeOther() {
        // get escrow fee other
        callbackGetEscrowFeeOther = service.getEscrowFeeOther()
        callbackGetEscrowFeeOther?.enqueue(object : Callback<GetEscrowFeeOtherSchema> {
            override fun onResponse(
                call: Call<GetEscrowFeeOtherSchema>,
                response: Response<GetEscrowFeeOtherSchema>
            ) {
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!

                    if (responseSchema.statusCode == 200) {
                        if (responseSchema.data != null) {
                            val escrowNegotiationFeeOther = responseSchema.data!!
                            // the first item is skipped
                            if (escrowNegotiationFeeOther.size > 1) {
                                var desc_text =
                                    "Biaya Layanan Transaksi dibebankan kepada Pembeli:\n\n"

                                var item: EscrowNegotiationFeeOther
                                // Example tier with minimum 100000, maximum 500000 and fee 5000
                                // adds "• Nilai Transaksi <b>Rp…</b><b> - </b><b>Rp…</b>, Terkena
                                // biaya layanan <b>Rp…</b>" with amounts from amountAdapterBig; a
                                // blank value shows "Rp - ".
                                for (index in 1 until escrowNegotiationFeeOther.size) {
                                    try {
                                        item = escrowNegotiationFeeOther[index]
                                        var text =
                                            "${resources.getString(R.string.character_bullet)} Nilai Transaksi "

                                        text += if (!Util.isTextEmpty(item.minimum)) "<b>Rp${
                                            Util.amountAdapterBig(
                                                item.minimum
                                            )
                                        }</b>" else "<b>Rp - </b>"
                                        text += "<b> - </b>"
                                        text += if (!Util.isTextEmpty(item.maximum)) "<b>Rp${
                                            Util.amountAdapterBig(
                                                item.maximum
                                            )
                                        }</b>" else "<b>Rp - </b>"
                                        text += ", Terkena biaya layanan "
                                        text += if (!Util.isTextEmpty(item.fee_cost)) "<b>Rp${
                                            Util.amountAdapterBig(
                                                item.fee_cost
                                            )
                                        }</b>" else "<b>Rp - </b>"
                                        text += "\n\n"

                                        desc_text += text
                                        // Newlines become <br> after each tier so the text renders
                                        // through loadHtmlView; escrow_fee_text is updated per
                                        // tier, so a failing later tier keeps the earlier ones.
                                        desc_text = desc_text.replace("\n", " <br> ")

                                        escrow_fee_text = desc_text
                                    } catch (ignore: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetEscrowFeeOtherSchema>, t: Throwable) {
            }
        })
    }
}
