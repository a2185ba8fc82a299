package id.ixdanex.app.module.home.timeline.detail_user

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
import id.ixdanex.app.databinding.ActivityDetailMyProfileBinding
import id.ixdanex.app.model.ResponseCategory
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.UserProfile.UserProfileFriends
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetPhotoUserSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserFriendsSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.ResponseGetThreadSchema
import id.ixdanex.app.model.schema.ResponseGetTimelineSchema
import id.ixdanex.app.model.schema.ResponseGetUserCategorySchema
import id.ixdanex.app.model.schema.ResponseGetUserInterestSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.UserGuideNew
import io.realm.Realm
import java.util.ArrayList
import retrofit2.Call

/**
 * Profile screen state: one FastAdapter and ItemAdapter pair per list, one Retrofit Call slot per
 * request type, and paging counters for the timeline, thread and photo lists.
 */
class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {


    /**
     * Subscription plan state starts as no plan: tier id 0, badge 0, no name, neither premium nor
     * awaiting payment.
     */
    private var plan_tier_id = 0L
    private var plan_tier_badge_id = 0
    private var plan_tier_name: String? = null
    private var isPremium = false
    private var isWaitingPayment = false

    var loginUser : User? = null

    var storeUser : Store? = null
    var token : String? = null
    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityDetailMyProfileBinding
    lateinit var realm : Realm

    /**
     * Each FastAdapter field is paired with the ItemAdapter declared right after it.
     */
    lateinit var fastAdapterPartner : FastAdapter<*>
    lateinit var adapter_partner : ItemAdapter<AdapterTimelinePartnerInside>

    lateinit var fastAdapterComodity : FastAdapter<*>
    lateinit var adapter_commodity : ItemAdapter<AdapterTimelineComodity>

    lateinit var fastAdapterContentCategory: FastAdapter<*>
    lateinit var adapter_content_category : ItemAdapter<AdapterTimelineContentCategory>

    lateinit var fastAdapterThread : FastAdapter<*>
    lateinit var adapter_thread : ItemAdapter<AdapterForum>

    lateinit var fastAdapterStatusTimeline : FastAdapter<*>
    lateinit var adapter_status_timeline : ItemAdapter<AdapterTimelineStatus>

    lateinit var fastAdapterNewComodity : FastAdapter<*>
    lateinit var adapter_new_commodity : ItemAdapter<AdapterTimelineNewComodityRole2>

    lateinit var fastAdapterPartnerCircle: FastAdapter<*>
    lateinit var adapter_partner_circle: ItemAdapter<AdapterTimelinePartnerCircle>

    lateinit var fastAdapterPhoto: FastAdapter<*>
    lateinit var adapter_photo: ItemAdapter<AdapterTimelinePhotoUser>

    /**
     * A FastItemAdapter carries its own item list, so this popup needs no separate ItemAdapter
     * field.
     */
    lateinit var adapter_category_popup: FastItemAdapter<AdapterTimelineCategoryPopup>

    /**
     * Eight codes, 1001 to 1008, all distinct. They are vars, so reassigning one can make two
     * codes equal.
     */
    var REFRESH_DATA_COMMODITY = 1001
    var REFRESH_DATA_INTEREST = 1002
    var REFRESH_DATA_PROFILE = 1003
    var DETAIL_THREAD = 1004
    var EDIT_THREAD = 1005
    var DETAIL_TIMELINE = 1006
    var EDIT_TIMELINE = 1007
    var REFRESH_DATA_PHOTO = 1008

    private var id_user: Long = 0
    private var name : String? = null
    private var username : String = ""
    /**
     * Starts at 1 and limit starts at Constants.LIMIT_ITEM.
     */
    private var loadContentType = 1
    private var limit = Constants.LIMIT_ITEM
    //-- paging offsets for timeline, thread and photo ----->
    private var offset_timeline = 0
    private var offset_thread = 0
    private var offset_photo = 0
    //-- loading state for pagination ----->
    private var isLoadingTimeline = true
    private var isLoadingThread = true
    private var isLoadingPhoto = true
    /**
     * Photo and signature fields start as empty strings, not null, so reading them needs no null
     * check.
     */
    private var photo_profile = ""
    private var signature_photo_profile = ""
    private var photo_cover = ""
    private var signature_photo_cover = ""
    /**
     * Starts as an empty list, while user_commodity starts as null.
     */
    private var user_friends: ArrayList<UserProfileFriends> = ArrayList()
    private var userProfile : UserProfile? = null
    private var user_commodity: ArrayList<ResponseCategory>? = null

    /**
     * Public getter, private setter: other classes can read the pending profile call, but only
     * this activity can replace it.
     */
    var callbackGetProfile : Call<ResponseGetProfileUserSchema>? = null
        private set
    /**
     * Each Call field holds at most one request of its type and stays null until one is assigned.
     */
    private var callbackGetProfileFriends : Call<ResponseGetProfileUserFriendsSchema>? = null
    lateinit var service : APIHelper
    private var callbackGetUserCommodity : Call<ResponseGetUserCategorySchema>? = null
    private var callbackGetUserRole: Call<UserRoleSchema>? = null
    private var callbackGetUserAddress: Call<UserAddressSchema>? = null
    private var callbackGetProfileLocal : Call<ResponseGetProfileSchema>? = null
    private var callbackGetInterest : Call<ResponseGetUserInterestSchema>? = null
    private var callbackThread : Call<ResponseGetThreadSchema>? = null
    private var callbackGetMyThread : Call<ResponseGetThreadSchema>? = null
    private var callbackGetTimelineUser : Call<ResponseGetTimelineSchema>? = null
    private var callbackLikeTimeline : Call<GeneralSchema>? = null
    private var callbackGetPhotoUser : Call<ResponseGetPhotoUserSchema>? = null
    private var callbackDetailThread : Call<ResponseThreadDetailSchema>? = null
    private var callbackDetailTimeline : Call<ResponseTimelineDetailSchema>? = null
    private var callbackDeleteThread : Call<GeneralSchema>? = null
    private var callbackDeleteTimelineStatus : Call<GeneralSchema>? = null
    private var callbackUpVoteThread : Call<ResponseUpVoteSchema>? = null
    private var callbackDownVoteThread : Call<ResponseDownVoteSchema>? = null
    private var callbackGetSubscription : Call<SubscriptionResultSchema>? = null
    private var callbackGetUserSubscription : Call<SubscriptionResultSchema>? = null
    private var callbackGetUserEscrow : Call<GeneralSchema>? = null
    lateinit var userGuide : UserGuideNew

}
