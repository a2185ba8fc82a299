package id.ixdanex.app.module.home.timeline

import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
import id.ixdanex.app.databinding.FragmentDetailMyProfileBinding
import id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb
import id.ixdanex.app.model.ListenerDb.TimelineUpdatedListenerDb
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
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import io.realm.Realm
import java.util.ArrayList
import retrofit2.Call

/**
 * The empty primary constructor must stay, because Android recreates fragments through a public
 * no-argument constructor.
 */
class DetailMyProfileFragment() : Fragment(),InitializerUi,
    AdapterCallbackInterface {
    /**
     * Properties
     * */
    private lateinit var timelineActivity: TimelineActivity
    var loginUser : User? = null
    /**
     * Nullable so the binding can be released, and only accessed through binding while it is set.
     */
    private var _binding: FragmentDetailMyProfileBinding? = null
    lateinit var service: APIHelper

    /**
     * These eight codes are plain vars and all differ, 1001 to 1008. Any change must keep them
     * distinct from each other.
     */
    var REFRESH_DATA_COMMODITY = 1001
    var REFRESH_DATA_INTEREST = 1002
    var REFRESH_DATA_PROFILE = 1003
    var DETAIL_THREAD = 1004
    var EDIT_THREAD = 1005
    var DETAIL_TIMELINE = 1006
    var EDIT_TIMELINE = 1007
    var REFRESH_DATA_PHOTO = 1008

    lateinit var adapter_partner_circle : ItemAdapter<AdapterTimelinePartnerCircle>
    lateinit var fastAdapterPartnerCircle: FastAdapter<*>

    lateinit var adapter_photo : ItemAdapter<AdapterTimelinePhotoUser>
    lateinit var adapter_category_popup : FastItemAdapter<AdapterTimelineCategoryPopup>

    lateinit var adapter_commodity : ItemAdapter<AdapterTimelineComodity>
    lateinit var adapter_new_commodity : ItemAdapter<AdapterTimelineNewComodityRole2>
    lateinit var adapter_partner : ItemAdapter<AdapterTimelinePartnerInside>
    lateinit var adapter_thread : ItemAdapter<AdapterForum>
    lateinit var adapter_status_timeline : ItemAdapter<AdapterTimelineStatus>

    lateinit var adapter_content_category : ItemAdapter<AdapterTimelineContentCategory>

    lateinit var fastAdapterComodity: FastAdapter<*>
    lateinit var fastAdapterNewComodity: FastAdapter<*>
    lateinit var fastAdapterPartner: FastAdapter<*>
    lateinit var fastAdapterContentCategory: FastAdapter<*>
    lateinit var fastAdapterStatusTimeline: FastAdapter<*>
    lateinit var fastAdapterThread: FastAdapter<*>
    lateinit var fastAdapterPhoto: FastAdapter<*>

    private var user_commodity : ArrayList<ResponseCategory>? = null

    var storeUser: Store? = null

    var token: String? = null
    private var id_user: Long = 0L
    private var name: String? = null


    private var isWaitingPayment : Boolean = false
    private var plan_tier_id: Long = 0L
    private var isPremium: Boolean = false

    /**
     * Each handle stays null until its request is created, so code that uses one must check for
     * null first.
     */
    private var callbackGetProfile: Call<ResponseGetProfileUserSchema>? = null
    private var callbackGetProfileFriends: Call<ResponseGetProfileUserFriendsSchema>? = null
    private var callbackGetTimelineUser : Call<ResponseGetTimelineSchema>? = null
    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetUserEscrow: Call<GeneralSchema>? = null
    private var callbackLikeTimeline: Call<GeneralSchema>? = null
    private var callbackDeleteTimelineStatus: Call<GeneralSchema>? = null
    private var callbackDetailTimeline: Call<ResponseTimelineDetailSchema>? = null
    private var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    private var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    private var callbackDeleteThread: Call<GeneralSchema>? = null
    private var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    private var callbackGetPhotoUser: Call<ResponseGetPhotoUserSchema>? = null

    private var photo_profile: String = ""
    private var signature_photo_profile: String = ""
    private var photo_cover: String = ""
    private var signature_photo_cover: String = ""

    private var username: String? = null
    /**
     * Starts empty rather than null, so it can be iterated before any friends are loaded.
     * user_commodity, by contrast, may still be null.
     */
    private var user_friends : ArrayList<UserProfileFriends> = ArrayList()
    private var limit: Int = Constants.LIMIT_ITEM
    /**
     * Each list pages from its own offset, so advancing the timeline does not move thread or photo
     * paging. All three start at zero and step by limit.
     */
    private var offset_timeline: Int = 0
    private var offset_thread: Int = 0
    private var offset_photo: Int = 0
    private var userProfile: UserProfile? = null
    private var callbackGetProfileLocal : Call<ResponseGetProfileSchema>? = null
    private var callbackGetMyThread : Call<ResponseGetThreadSchema>? = null
    private var callbackThread : Call<ResponseGetThreadSchema>? = null
    private var callbackGetUserRole : Call<UserRoleSchema>? = null
    private var callbackGetUserCommodity : Call<ResponseGetUserCategorySchema>? = null
    private var callbackGetUserAddress : Call<UserAddressSchema>? = null
    lateinit var realm: Realm
    private var loadContentType: Int = 1// Timeline = 1, Thread = 2,

    /**
     * All three flags start true, so each list begins in the loading state before any response
     * arrives.
     */
    private var isLoadingTimeline: Boolean = true
    private var isLoadingThread: Boolean = true
    private var isLoadingPhoto: Boolean = true
    private var forumUpdated : ForumUpdatedListenerDb? = null
    var timelineUpdated : TimelineUpdatedListenerDb? = null

    private var container: ViewGroup? = null

    /**
     * Throws a NullPointerException whenever _binding is null, so it may only be read while a
     * binding is assigned. Code that can run when no binding is held should check _binding
     * instead.
     */
    private val binding get()  = _binding!!

    companion object {
        /**
         * Takes no arguments and stores nothing, so it is the same as calling the constructor
         * directly.
         */
        fun newInstance(): DetailMyProfileFragment {
            return DetailMyProfileFragment()
        }
    }
}
