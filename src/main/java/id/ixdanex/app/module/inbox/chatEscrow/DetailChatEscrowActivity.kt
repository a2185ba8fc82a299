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

/**
 * Chat screen that takes mention queries and shows their suggestions through the Spyglass
 * interfaces it implements, and also takes adapter callbacks.
 */
class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {

    /**
     * Request codes for screens opened from this activity; the three values must stay distinct so
     * each result can be matched to its request.
     */
    private var CODE_GROUP_INFO = 100
    private var CODE_ATTACH_PRODUCT = 101
    private var CODE_ESCROW = 102

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, so each one must be set before its first read.
     */
    lateinit var service : APIHelper
    private lateinit var gson : Gson
    lateinit var realm: Realm
    lateinit var binding: ActivityDetailChatEscrowBinding

    lateinit var fastAdapter: FastAdapter<AdapterMessageChatSocial>

    lateinit var adapter: ItemAdapter<AdapterMessageChatSocial>

    lateinit var loginUser: User

    private var isConnected = true

    /*
        is Attach = flag attach
        is Open Attachment = flag attach menu
     */

    private var isAttachStore = false
    private var isAttachProduct = false
    private var isOpenAttachment = false
    private var isMax = false
    private var isLoading = false
    private var isKeyboardOpen = false

    private var isScrollUp = false

    private lateinit var url: String
    private lateinit var token: String

    private lateinit var storeUser: Store
    private lateinit var product: ResponseProduct

    private lateinit var base64_file: String
    private lateinit var file_name: String
    private lateinit var format_file: String
    private lateinit var base64_photo: String

    private var id_chat = -1L
    private var offset = 0
    private var limit = 10
    private var group_info = HistoryMessageSocial()
    private var current_last_item = 0

    private var counter_new_msg = 0

    private lateinit var group_photo_signature: String

    /**
     * A Retrofit Call can be executed only once, so each new request needs a fresh call or a
     * clone, assigned here before use.
     */
    private lateinit var callbackCreateMessageSocial: Call<GeneralSchema>
    private lateinit var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>

    private lateinit var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>
    private lateinit var callbackSearchGroupChatMember: Call<GetGroupChatMemberSchema>

    private lateinit var callbackGetBankAccount : Call<ResponseGetListBankAccountSchema>
    private lateinit var callbackCreateTransactionEscrow: Call<ResponseCreateTransactionEscrowSchema>
    private lateinit var callbackGetEscrowFee: Call<GetEscrowFeeSchema>
    private lateinit var callbackGetEscrowFeeOther: Call<GetEscrowFeeOtherSchema>

    private lateinit var callbackDownloadFile : Call<ResponseBody>
    private var isDownloadFailure = false

    private lateinit var callbackReadAllMessageSocial : Call<GeneralSchema>
    private lateinit var callbackDeleteMessageSocial : Call<GeneralSchema>
    private var isDataUpdated = false

    private var members = ArrayList<MemberMessageSocial>()

    private lateinit var search_user : String

    private lateinit var group_photo : String

    private var isNewGroupCreated = false

    private lateinit var folder_name : String

    /**
     * Nullable, so code reading it must handle null as well as an id.
     */
    private var message_reply_id : Long? = null

    private var isReply = false

    private var isGroupMemberExist = false

    private lateinit var escrow_fee_text : String

    /**
     * Nullable so that "not known yet" stays apart from a size of 0.
     */
    private var group_member_size : Int? = null

    private lateinit var group_name : String

    private var isBankExist = false

    private var isLoadingReply = false

    private var isForceDetail = false

    /** Mention Feature**/
    private var members_temp_mention = ArrayList<MemberMessageSocial>()
    private var current_cursor : Int? = null
    private var isButtonGoAllowedVisible = false

    private var position_adapter = 0

    private var position_adapter_reply = 0

    /**
     * Nullable so that "not known yet" stays apart from zero unread.
     */
    private var unread : Int? = null

    /**Escrow**/
    private var escrow_list = ArrayList<String>()
    /**
     * Unlike escrow_list, this list has no starting value and must be assigned before it is read.
     */
    private lateinit var escrow_bank : ArrayList<EscrowBank>

    /**Callback Reply**/
    private lateinit var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>

    /**Callback Detail**/
    private lateinit var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>

    /**Callback escrow bank**/
    private lateinit var callbackGetEscrowBank : Call<EscrowBankSchema>

    private var isSendingNow = false


    private var isLongClick = false

    private lateinit var adapter_mention: CustomAdapterMention

    private val DELAY = 0L

    private lateinit var timer: Timer

    /**
     * The mention lists are lateinit and must each be assigned before they are read.
     */
    private lateinit var all_friend_mention_origin: ArrayList<MentionUserSpy>
    private lateinit var all_friend_mention: ArrayList<MentionUserSpy>
    private lateinit var mentioned_user: ArrayList<MentionUserSpy>

    private lateinit var all_friend_mention_simple : ArrayList<MentionUserSpy>

    private var isFirstGetUserSubscription = false

    /**Broadcast Receiver**/
    private lateinit var broadcastReceiver : BroadcastReceiver

    /**
     * With the Handler delays being in milliseconds, this is a three second typing timeout.
     */
    private var TYPING_TIMER_LENGTH = 3000
    private var mTyping = false
    /**
     * Handler() with no argument binds to the Looper of the thread that builds the activity, so
     * runnables posted here, such as onTypingTimeout, run on that thread.
     */
    private var mTypingHandler = Handler()
    private lateinit var onTypingTimeout : Runnable

    private lateinit var mSocket: Socket

    /**
     * The socket listeners are lateinit, so they must be assigned before they are handed to
     * mSocket, since passing them reads them.
     */
    private lateinit var onConnect : Emitter.Listener
    private lateinit var onDisconnect : Emitter.Listener
    private lateinit var onConnectError : Emitter.Listener
    private lateinit var onReceive : Emitter.Listener
    private lateinit var onStartTyping : Emitter.Listener
    private lateinit var onStopTyping : Emitter.Listener
    private lateinit var onOnline : Emitter.Listener
    private lateinit var onSendError : Emitter.Listener
    private lateinit var onMessageDeleted : Emitter.Listener
    private lateinit var onDeleteError : Emitter.Listener
}
