package id.ixdanex.app.module.inbox.chatSocial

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
import java.util.Timer
import okhttp3.ResponseBody
import retrofit2.Call

// Group chat screen: state for chat data, pagination, attachments, mentions,
// keyboard handling and request callbacks.
class DetailChatSocialGroupRevActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The same
     * applies to realm, adapter, loginUser and service.
     */
    lateinit var binding : ActivityDetailChatSocialGroupRevBinding

    /**
     * The page size is 20 rows. The offset starts at 0, the first row.
     */
    var limit: Int = 20
    /**
     * Holds -1 until a real chat id is assigned.
     */
    var id_chat : Long = -1
    var isForceDetail : Boolean = false
    /**
     * Null here is distinct from 0: it leaves the unread count unset.
     */
    var unread: Int? = null
    var offset: Int = 0
    var isMax : Boolean = false
    var token : String? = null
    /**
     * This field is lateinit, so it has no value until assigned.
     */
    lateinit var realm : Realm
    lateinit var adapter : FastItemAdapter<AdapterMessageChatSocialGeneral>
    var gson : Gson? = null
    var url : String? = null
    var file_name : String? = null
    var format_file : String? = null
    lateinit var loginUser: User
    var isLoading : Boolean = false
    var isDataUpdated : Boolean = false
    var isNewGroupCreated : Boolean = false
    var isFromNotification : Boolean = false
    /**
     * Each request Call is kept in a field so it can be cancelled or checked later through the
     * Retrofit Call API.
     */
    var callbackCreateMessageSocial : Call<GeneralSchema>? = null
    var callbackGetDetailMessageSocial : Call<DetailHistoryMessageSocialSchema>? = null
    var callbackGetReplyMessageSocial : Call<DetailHistoryMessageSocialSchema>? = null
    var callbackSendMessageSocial : Call<ResponseSendMessageSocialSchema>? = null
    var callbackReadAllMessageSocial : Call<GeneralSchema>? = null
    var callbackGetGroupChatMember : Call<GetGroupChatMemberSchema>? = null
    var callbackSetGuideMessageSocial : Call<GeneralAnySchema>? = null
    var callbackCheckUserLandingFeature : Call<GeneralSchema>? = null
    var callbackRateGroupMember : Call<ResponseRateGroupMemberSchema>? = null
    var callbackSearchGroupChatMember : Call<GetGroupChatMemberSchema>? = null
    var callbackGetMyMessageCount : Call<GeneralLongSchema>? = null
    var callbackDeleteMessageSocial : Call<GeneralSchema>? = null
    var callbackGetDemandShippingDetail : Call<GetDemandShippingDetailSchema>? = null
    var callbackDownloadFile : Call<ResponseBody>? = null
    lateinit var service: APIHelper
    var timer: Timer? = null
    var product: ResponseProduct? = null
    var isLongClick : Boolean = false
    var isAttachStore : Boolean = false
    var isAttachProduct : Boolean = false
    var isOpenAttachment : Boolean = false
    var isDownloadFailure : Boolean = false
    var isSendingNow : Boolean = false
    var counter_new_msg : Int = 0
    var isKeyboardOpen : Boolean = false
    var keyboard_height : Int = 0
    var current_last_item : Int = 0
    var group_photo : String? = null
    var group_photo_signature : String? = null
    var storeUser : Store? = null
    var group_name : String? = null
    var group_info : HistoryMessageSocial? = null
    /**
     * These lists start empty rather than null, so they can be iterated before any data arrives.
     */
    var members : ArrayList<MemberMessageSocial> = ArrayList()
    var members_temp_mention : ArrayList<MemberMessageSocial> = ArrayList()
    /**
     * Null leaves the member count unknown, which is different from a group of 0.
     */
    var group_member_size : Int? = null
    var folder_name : String = ""

    /**
     * Null means no cursor position has been recorded.
     */
    var current_cursor : Int? = null
    var adapter_mention : CustomAdapterMention? = null
    var isButtonGoAllowedVisible : Boolean = false

    var base64_photo: String? = null
    var base64_file: String? = null
    /**
     * The mention lists also start empty rather than null.
     */
    var all_friend_mention : ArrayList<MentionUserSpy> = ArrayList()
    var mentioned_user : ArrayList<MentionUserSpy> = ArrayList()
    var all_friend_mention_origin : ArrayList<MentionUserSpy> = ArrayList()
    var all_friend_mention_simple : ArrayList<MentionUserSpy> = ArrayList()
    var search_user : String? = null
    val DELAY : Long = 0
    var isLoadingReply : Boolean = false
    var isScrollUp : Boolean = false
    /**
     * Holds -1 until an adapter position is stored. position_adapter_reply uses the same default.
     */
    var position_adapter : Int = -1
    var position_adapter_reply : Int = -1
    var isReply : Boolean = false
    /**
     * Null unless a message id has been set for a reply.
     */
    var message_reply_id : Long? = null

}
