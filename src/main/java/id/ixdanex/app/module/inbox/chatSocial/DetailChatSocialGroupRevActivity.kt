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

/**
 * The activity itself serves as the adapter callback, the mention query-token receiver, and the
 * suggestions result and visibility manager, so those components call back into this instance.
 */
class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager,
    AdapterMentionInterface {

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDetailChatSocialGroupRevBinding
    lateinit var adapter: FastItemAdapter<AdapterMessageChatSocialGeneral>
    private var adapter_mention: CustomAdapterMention? = null
    /**
     * Kept distinct from CODE_GROUP_INFO (100), so results for the two requests can be told apart.
     */
    private var CODE_ATTACH_PRODUCT: Int = 101

    private var gson: Gson? = null

    /**
     * A Retrofit Call can be executed only once, so each new request needs a fresh Call stored
     * here. Holding it also keeps it reachable for cancel().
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

    private var storeUser: Store? = null
    private var product: ResponseProduct? = null
    private var data_demand_shipping: id.ixdanex.app.model.demand_shipping.DemandShippingDetail? = null

    private var isGroupMemberExist: Boolean = false

    private var url: String? = null
    private var token: String? = null
    private var search_user: String? = null
    /**
     * A non-null Long that starts at -1 rather than null.
     */
    private var id_chat: Long = -1
    private var group_type_id: Int? = null
    private var message_reply_id: Long? = null
    private var slug_demand_shipping: String? = null

    private var isAttachStore: Boolean = false
    private var isAttachProduct: Boolean = false
    private var isAttachDemandShipping: Boolean = false
    private var isReply: Boolean = false
    private var isAllowedRate: Boolean = false
    private var isNewGroupCreated: Boolean = false
    private var isForceDetail: Boolean = false
    private var isFromNotification: Boolean = false
    private var unread: Int? = null

    var service: APIHelper? = null
    var realm: Realm? = null
    var loginUser: User? = null

    private var mSocket: Socket? = null
    /**
     * Starts true, so the socket counts as connected until some event changes this flag.
     */
    private var isConnected: Boolean = true
    /**
     * The no-argument Handler binds to the Looper of the constructing thread. Field initializers
     * run while the activity is constructed, so this handler posts to the main thread.
     */
    private var mTypingHandler: Handler = Handler()
    private var TYPING_TIMER_LENGTH: Int = 3000
    private var timer: Timer? = null

    private var counter_my_message: Long = 0
    private var counter_new_msg: Int = 0

    private var limit = 20
    private var offset: Int = 0
    private var current_last_item: Int = 0
    private var current_cursor: Int? = null
    private var position_adapter: Int = 0
    private var position_adapter_reply: Int = 0
    private var last_position: Int = 0
    private var folder_name: String? = null
    private var group_member_size: Int? = null
    private var group_photo: String? = null
    private var group_photo_signature: String? = null
    private var group_name: String? = null

    /**
     * Both lists start empty rather than null, so they can be iterated before any member data
     * arrives.
     */
    private var members: ArrayList<MemberMessageSocial> = ArrayList()
    private var members_temp_mention: ArrayList<MemberMessageSocial> = ArrayList()
    private var all_friend_mention: ArrayList<MentionUserSpy>? = null
    private var mentioned_user: ArrayList<MentionUserSpy>? = null
    private var all_friend_mention_origin: ArrayList<MentionUserSpy>? = null
    private var all_friend_mention_simple: ArrayList<MentionUserSpy>? = null

    private var isKeyboardOpen: Boolean = false
    private var isLoading: Boolean = false
    private var isLoadingReply: Boolean = false
    private var isLongClick: Boolean = false
    private var isMax: Boolean = false
    private var isSendingNow: Boolean = false
    private var mTyping: Boolean = false
    private var isOpenAttachment: Boolean = false
    private var isDataUpdated: Boolean = false
    private var isDownloadFailure: Boolean = false
    private var isButtonGoAllowedVisible: Boolean = false
    private var isFirstUserGuide: Boolean = false

    private var keyboard_height: Int = 0
    private var format_file: String? = null 
    private var file_name: String? = null
    private var base64_photo: String? = null
    private var base64_file: String? = null
    private var group_info: HistoryMessageSocial? = null

    private var items: MutableList<AdapterMessageChatSocialGeneral>? = null
    private var randomList: ArrayList<Int>? = null

    private var CODE_GROUP_INFO = 100

    /**
     * These vals have no initializer, so Kotlin requires each one to be assigned exactly once
     * during construction.
     */
    private val DELAY: Long

    /**
     * Each listener is a single fixed instance. Socket.IO's off(event, fn) removes a listener only
     * when given the same object that was passed to on().
     */
    private val onConnect: Emitter.Listener
    private val onDisconnect: Emitter.Listener
    private val onConnectError: Emitter.Listener
    private val onReceive: Emitter.Listener
    private val onStartTyping: Emitter.Listener
    private val onStopTyping: Emitter.Listener
    private val onOnline: Emitter.Listener
    private val onSendError: Emitter.Listener
    private val onTypingTimeout: Runnable
    private val onMessageDeleted: Emitter.Listener
    private val onDeleteError: Emitter.Listener
    /**
     * Unregistering a receiver needs the same instance that was registered, which this val
     * guarantees.
     */
    private val broadcastReceiver: BroadcastReceiver
}
