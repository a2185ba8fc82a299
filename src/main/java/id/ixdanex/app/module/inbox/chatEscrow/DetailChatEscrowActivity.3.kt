package id.ixdanex.app.module.inbox.chatEscrow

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
import java.util.Timer
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Escrow chat screen. The Spyglass interfaces let it receive mention query tokens, get suggestion
 * results back and show or hide the suggestion list.
 */
class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver,
    SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface{

    /**
     * These lateinit fields must be assigned before first use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var binding: ActivityDetailChatEscrowBinding
    lateinit var loginUser : User
    var storeUser: Store? = null

    /**
     * Initial values 100, 101 and 102 are all different, which keeps the three codes apart. They
     * are vars, so a later assignment can change that.
     */
    var CODE_GROUP_INFO = 100
    var CODE_ATTACH_PRODUCT = 101
    var CODE_ESCROW = 102

    /**
     * Starts at -1 until a chat id is assigned.
     */
    var id_chat : Long = -1

    //pagination

    var offset = 0
    /**
     * Page size of 10 items, with offset starting at 0.
     */
    var limit = 10
    var isLoading = false
    var isMax = false

    var isLoadingReply = false

    var isNewGroupCreated = false
    var isForceDetail = false

    var product: ResponseProduct? = null
    var isAttachProduct = false
    var isAttachStore = false

    var members = arrayListOf<MemberMessageSocial>()
    var members_temp_mention = arrayListOf<MemberMessageSocial>()

    var folder_name: String = ""
    var timer: Timer? = null

    //attached file
    var file_name: String? = null
    var base64_file: String? = null
    var format_file: String? = null

    var base64_photo: String? = null

    /**
     * Each Retrofit Call is held so it can be cancelled or checked later; every one stays null
     * until its request is first made.
     */
    var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    var callbackGetReplyMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackDeleteMessageSocial: Call<GeneralSchema>? = null
    var callbackSendMessageSocial: Call<ResponseSendMessageSocialSchema>? = null
    var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    var callbackSearchGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    var callbackDownloadFile: Call<ResponseBody>? = null
    var callbackReadAllMessageSocial: Call<GeneralSchema>? = null
    var callbackCreateTransactionEscrow: Call<ResponseCreateTransactionEscrowSchema>? = null
    var callbackGetEscrowBank: Call<EscrowBankSchema>? = null
    var callbackGetBankAccount: Call<ResponseGetListBankAccountSchema>? = null
    var callbackGetEscrowFee: Call<GetEscrowFeeSchema>? = null
    var callbackGetEscrowFeeOther: Call<GetEscrowFeeOtherSchema>? = null

    var group_name: String? = null
    var group_photo: String? = null
    var group_photo_signature: String? = null
    var group_member_size: Int? = null
    var group_info: HistoryMessageSocial? = null

    var isOpenAttachment = false
    var isDownloadFailure = false
    var isKeyboardOpen = false

    /**
     * Same lateinit rule: both adapters must be set up before any message list update touches
     * them.
     */
    lateinit var adapter: ItemAdapter<AdapterMessageChatSocial>
    lateinit var fastAdapter: FastAdapter<AdapterMessageChatSocial>

    var gson: Gson? = null
    var token: String? = null
    var url: String? = null

    var position_adapter = 0
    var position_adapter_reply = 0
    var isLongClick = false
    var isReply = false
    var message_reply_id: Long? = null

    //mention
    var adapter_mention: CustomAdapterMention? = null
    var all_friend_mention: ArrayList<MentionUserSpy> = ArrayList()
    var mentioned_user: ArrayList<MentionUserSpy> = ArrayList()
    var all_friend_mention_origin: ArrayList<MentionUserSpy> = ArrayList()
    var all_friend_mention_simple: ArrayList<MentionUserSpy> = ArrayList()

    //the current search cursor/current start position
    var current_cursor: Int? = null
    var current_last_item = 0

    var search_user: String? = null

    var isButtonGoAllowedVisible : Boolean = false

}
