package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Bundle
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailUserBinding
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.UserProfile.UserProfileFriends
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.QuotaTrialSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.UserGuideNew
import retrofit2.Call

class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {
    lateinit var userGuide: UserGuideNew
    var username: String = ""
    var id_user: Long = 0L
    var id_friend: Long = 0
    var friend_confirmed: Int = 0
    var photo_profile: String = ""
    var signature_photo_profile: String = ""


    var photo_cover: String = ""
    var signature_photo_cover: String = ""
    var limit: Int = Constants.LIMIT_ITEM
    var offset_timeline: Int = 0

    /**
     * All three loading flags start true before any request has run.
     */
    var isLoadingTimeline: Boolean = true
    var isLoadingThread: Boolean = true
    var isLoadingPhoto: Boolean = true

    var user_friends: ArrayList<UserProfileFriends> = ArrayList()
    var quota_friend: Long = 0
    /**
     * Nullable, yet it starts at 0 rather than null, so a null check alone won't show whether a
     * real id was set.
     */
    var quota_friend_id: Long? = 0

    var quota_trial_friend = 0

    /**
     * Keeping each Retrofit Call in a field allows it to be cancelled later with cancel(). Each
     * stays null until a request is assigned.
     */
    var callbackDeleteThread: Call<GeneralSchema>? = null
    var callbackGetStoreUser: Call<ResponseGetStoreDBSchema>? = null
    var callbackRemoveFriend: Call<GeneralAnySchema>? = null
    var callbackCheckUserLandingFeature: Call<GeneralSchema>? = null
    var callbackGetQuotaTrialSchema: Call<QuotaTrialSchema>? = null
    var callbackGetMySubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    var callbackIncreaseQuotaRequestFriend: Call<GeneralAnySchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null
    var callbackSetQuotaDemandSchema: Call<GeneralAnySchema>? = null
    var callbackSetQuotaTrialSchema: Call<QuotaTrialSchema>? = null
    var callbackBlockUser: Call<GeneralSchema>? = null
    var callbackGetUserAddress: Call<UserAddressSchema>? = null

    var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null

    var callbackGetUserEscrow: Call<GeneralSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null

    var tmp_tag_id: Int = 0
    var userProfile: UserProfile? = null
    var loadContentType: Int = 1
    var position_adapter: Int? = null

    //Pagination
    var offset_photo: Int = 0
    var offset_thread: Int = 0

    var store_slug: String? = null

    var plan_tier_id: Long = 0
    var plan_tier_name: String? = null
    var plan_tier_badge_id: Int = 0
    var initiator_id: Long? = null

    var callbackCreateMessageSocialGroupRekber: Call<GeneralSchema>? = null

    var current_selected_id: Int = 0
    var temp_selected_id: Int = 0

    var isPremium: Boolean = false
    var textReport: String? = null
    var isAnotherReport: Boolean = false
    var confirmed: Int? = null

    var isWaitingPayment: Boolean = false
    var isAddFriendClicked: Boolean = false
    var isFiltered: Boolean = false
    var isDataUpdated: Boolean = false
    var isFromDirectory: Boolean = false
    var name: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated before setContentView, because its root is the view that
        // gets shown.
        binding = ActivityDetailUserBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Runs only after setContentView, so the binding's views are already attached to this
        // activity when initConfig starts.
        initConfig()
    }
}
