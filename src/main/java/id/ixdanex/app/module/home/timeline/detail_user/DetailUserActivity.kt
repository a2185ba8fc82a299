package id.ixdanex.app.module.home.timeline.detail_user

import android.widget.LinearLayout
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterForum
import id.ixdanex.app.adapter.AdapterTimelineCategoryPopup
import id.ixdanex.app.adapter.AdapterTimelineComodity
import id.ixdanex.app.adapter.AdapterTimelineContentCategory
import id.ixdanex.app.adapter.AdapterTimelineNewComodityRole2
import id.ixdanex.app.adapter.AdapterTimelinePartnerCircle
import id.ixdanex.app.adapter.AdapterTimelinePartnerInside
import id.ixdanex.app.adapter.AdapterTimelinePhotoUser
import id.ixdanex.app.adapter.AdapterTimelineStatus
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailUserBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.UserProfile.UserProfileFriends
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.QuotaTrialSchema
import id.ixdanex.app.model.schema.ResponseGetPhotoUserSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserFriendsSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.UserGuideNew
import java.util.ArrayList
import retrofit2.Call

/**
 * Detail profile user activity
 */
class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException. They must be set before any view or request code uses
     * them.
     */
    lateinit var binding: ActivityDetailUserBinding
    lateinit var service: APIHelper

    var loginUser: User? = null
    private var isDataUpdated: Boolean = false
    private var isWaitingPayment: Boolean = false
    var token: String? = null
    private var name: String? = null
    private var store_slug: String? = null
    private var username: String = ""
    private var loadContentType: Int = 1
    private var photo_profile: String = ""
    private var signature_photo_profile: String = ""
    private var photo_cover: String = ""
    private var signature_photo_cover: String = ""
    private var limit: Int = Constants.LIMIT_ITEM
    /**
     * Photo, thread and timeline each keep their own offset starting at 0, each paired with the
     * shared limit.
     */
    private var offset_photo: Int = 0
    private var offset_thread: Int = 0
    private var offset_timeline: Int = 0
    private var isLoadingTimeline: Boolean = true
    private var isLoadingThread: Boolean = true
    private var isLoadingPhoto: Boolean = true
    private var userProfile: UserProfile? = null
    private var id_user: Long = 0
    private var id_friend: Long = 0
    private var isPremium: Boolean = false
    private var plan_tier_id: Long = 0
    private var plan_tier_name: String? = null
    private var plan_tier_badge_id: Int = 0
    private var friend_confirmed: Int = 0
    private var tmp_tag_id: Int = 0
    private var initiator_id: Long? = null
    private var confirmed: Int? = null

    private var quota_trial_friend: Int = 0
    /**
     * Nullable, yet it starts at 0, unlike initiator_id and confirmed, which start null. A null
     * here can only come from a later assignment, so reads must handle both 0 and null.
     */
    private var quota_friend_id: Long? = 0
    private var quota_friend: Long = 0
    private var isAddFriendClicked: Boolean = false

    private var isFiltered: Boolean = false
    private var current_selected_id: Int = 0
    private var temp_selected_id: Int = 0
    private var position_adapter: Int? = null
    private var isFromDirectory: Boolean = false

    /**
     * Each list keeps an ItemAdapter for its items and a FastAdapter<*> alongside it. The star
     * projection means calls that take an item type cannot go through the FastAdapter field, so
     * typed work uses the ItemAdapter.
     */
    lateinit var adapter_partner_circle: ItemAdapter<AdapterTimelinePartnerCircle>
    lateinit var fastAdapterPartnerCircle: FastAdapter<*>

    lateinit var adapter_content_category: ItemAdapter<AdapterTimelineContentCategory>
    lateinit var fastAdapterContentCategory : FastAdapter<*>

    lateinit var adapter_partner: ItemAdapter<AdapterTimelinePartnerInside>
    lateinit var fastAdapterPartner: FastAdapter<*>

    lateinit var adapter_commodity: ItemAdapter<AdapterTimelineComodity>
    lateinit var fastAdapterComodity: FastAdapter<*>

    lateinit var adapter_new_commodity: ItemAdapter<AdapterTimelineNewComodityRole2>
    lateinit var fastAdapterNewComodity: FastAdapter<*>

    lateinit var adapter_photo: ItemAdapter<AdapterTimelinePhotoUser>
    lateinit var fastAdapterPhoto: FastAdapter<*>

    lateinit var adapter_thread: ItemAdapter<AdapterForum>
    lateinit var fastAdapterThread: FastAdapter<*>

    lateinit var adapter_status_timeline: ItemAdapter<AdapterTimelineStatus>
    lateinit var fastAdapterStatusTimeline: FastAdapter<*>

    /**
     * FastItemAdapter is a FastAdapter with its own ItemAdapter built in. That is why the popup
     * needs one field, while the other lists keep an ItemAdapter and a FastAdapter<*> as a pair.
     */
    lateinit var adapter_category_popup: FastItemAdapter<AdapterTimelineCategoryPopup>

    /**
     * Starts as an empty list rather than null, so it can be iterated before any friends are
     * loaded.
     */
    private var user_friends: ArrayList<UserProfileFriends> = arrayListOf()

    lateinit var layoutInputReport: LinearLayout
    lateinit var buttonSendReport: TextView
    private var textReport: String? = null
    private var isAnotherReport = false

    lateinit var userGuide: UserGuideNew

    // cek status liking timeline
    var callbackLikeTimeline: Call<GeneralSchema>? = null

    /**
     * Each request's Call is kept in a field so it can be cancelled with cancel(). A Retrofit Call
     * can be executed only once, so a repeated request needs a new Call assigned here.
     */
    var callbackGetProfile: Call<ResponseGetProfileUserSchema>? = null
    var callbackThread: Call<ResponseGetThreadSchema>? = null
    private var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    private var callbackDeleteThread: Call<GeneralSchema>? = null

    private var callbackGetStoreUser: Call<ResponseGetStoreDBSchema>? = null
    var callbackGetPhotoUser: Call<ResponseGetPhotoUserSchema>? = null
    var callbackGetTimelineUser: Call<ResponseGetTimelineSchema>? = null

    private var callbackGetMySubscription: Call<SubscriptionResultSchema>? = null
    private var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null

    //check status add friend
    var callbackAddFriend: Call<GeneralSchema>? = null
    private var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackConfirmFriend: Call<GeneralSchema>? = null

    var callbackGetProfileFriends: Call<ResponseGetProfileUserFriendsSchema>? = null
    //check status remove friend
    private var callbackRemoveFriend: Call<GeneralAnySchema>? = null

    private var callbackGetQuotaTrialSchema: Call<QuotaTrialSchema>? = null
    private var callbackSetQuotaTrialSchema: Call<QuotaTrialSchema>? = null
    private var callbackSetQuotaDemandSchema: Call<GeneralAnySchema>? = null
    private var callbackIncreaseQuotaRequestFriend: Call<GeneralAnySchema>? = null
    private var callbackGetUserAddress: Call<UserAddressSchema>? = null
    private var callbackBlockUser: Call<GeneralSchema>? = null
    private var callbackCreateMessageSocialGroupRekber: Call<GeneralSchema>? = null
    private var callbackGetUserEscrow: Call<GeneralSchema>? = null
    private var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null

}
