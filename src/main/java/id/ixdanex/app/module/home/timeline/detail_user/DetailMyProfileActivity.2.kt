package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Bundle
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailMyProfileBinding
import id.ixdanex.app.model.ResponseCategory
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
import java.util.ArrayList
import retrofit2.Call

// Activity that shows a user's own profile.
// It keeps the network call handles, the profile state and the start-up sequence.
class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {

    var loadContentType: Int = 1
    var limit: Int = Constants.LIMIT_ITEM
    var id_user: Long = 0
    var name: String? = null
    var username: String = ""
    /**
     * Null until assigned, which is distinct from an empty list.
     */
    var user_commodity: ArrayList<ResponseCategory>? = null

    var isLoadingTimeline: Boolean = true
    var isLoadingThread: Boolean = true
    var isLoadingPhoto: Boolean = true

    /**
     * Each list has its own offset, starting at zero, so paging one list never moves another.
     */
    var offset_timeline: Int = 0
    var offset_thread: Int = 0
    var offset_photo: Int = 0

    /**
     * Every call handle stays null until a request is assigned to it, so code that reads one must
     * allow for null.
     */
    var callbackGetTimelineUser : Call<ResponseGetTimelineSchema>? = null
    var callbackGetProfile : Call<ResponseGetProfileUserSchema>? = null
    var callbackGetProfileFriends : Call<ResponseGetProfileUserFriendsSchema>? = null
    var callbackGetProfileLocal : Call<ResponseGetProfileSchema>? = null
    var callbackLikeTimeline : Call<GeneralSchema>? = null

    var callbackGetMyThread : Call<ResponseGetThreadSchema>? = null

    var callbackDeleteTimelineStatus: Call<GeneralSchema>? = null
    var userProfile : UserProfile? = null
    var callbackDeleteThread: Call<GeneralSchema>? = null
    var callbackGetUserAddress: Call<UserAddressSchema>? = null
    var callbackGetInterest: Call<ResponseGetUserInterestSchema>? = null
    var callbackThread: Call<ResponseGetThreadSchema>? = null
    var callbackGetPhotoUser: Call<ResponseGetPhotoUserSchema>? = null
    var callbackDetailTimeline: Call<ResponseTimelineDetailSchema>? = null
    var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    var callbackGetUserCommodity: Call<ResponseGetUserCategorySchema>? = null
    var callbackGetUserEscrow: Call<GeneralSchema>? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userGuide : UserGuideNew
    var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null

    var callbackGetUserRole: Call<UserRoleSchema>? = null

    /**
     * Subscription state starts as not premium, not waiting for payment, tier id zero and no tier
     * name.
     */
    var isWaitingPayment: Boolean = false
    var isPremium: Boolean = false
    var plan_tier_id : Long = 0
    var plan_tier_name : String? = null
    var plan_tier_badge_id: Int = 0

    var photo_profile: String = ""
    var signature_photo_profile: String = ""
    var photo_cover: String = ""
    var signature_photo_cover: String = ""

    /**
     * Starts as an empty list and has a non-null type, so it can be iterated without a null check.
     */
    var user_friends = ArrayList<UserProfileFriends>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set as the content view before the three init steps run, so
        // any view they reach through it already exists.
        binding = ActivityDetailMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

}
