package id.ixdanex.app.module.home.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentDetailMyProfileBinding
import id.ixdanex.app.model.ListenerDb.ForumUpdatedListenerDb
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
import id.ixdanex.app.model.schema.ResponseThreadDetailSchema
import id.ixdanex.app.model.schema.ResponseTimelineDetailSchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.model.schema.thread.ResponseDownVoteSchema
import id.ixdanex.app.model.schema.thread.ResponseUpVoteSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import java.util.ArrayList
import retrofit2.Call

class DetailMyProfileFragment : Fragment(), InitializerUi, AdapterCallbackInterface {

    private var _binding: FragmentDetailMyProfileBinding? = null

    var container:ViewGroup? = null
    private lateinit var activity:TimelineActivity

    var loadContentType = 1

    /**
     * The timeline, thread and photo lists each keep their own offset and loading flag but share
     * this page size.
     */
    var limit: Int = Constants.LIMIT_ITEM
    var offset_timeline: Int = 0
    var isLoadingTimeline: Boolean = true

    var offset_thread: Int = 0
    var isLoadingThread: Boolean = true

    var offset_photo:Int = 0
    var isLoadingPhoto:Boolean = true

    var forumUpdated: ForumUpdatedListenerDb? = null

    // for callback
    var callbackThread: Call<ResponseGetThreadSchema>? = null
    var callbackGetProfile: Call<ResponseGetProfileUserSchema>? =null
    var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? =null
    var callbackGetProfileFriends: Call<ResponseGetProfileUserFriendsSchema>? = null
    var callbackGetTimelineUser: Call<ResponseGetTimelineSchema>? =null
    var callbackGetPhotoUser: Call<ResponseGetPhotoUserSchema>? =null
    var callbackGetUserCommodity: Call<ResponseGetUserCategorySchema>? = null
    var callbackLikeTimeline: Call<GeneralSchema>? =null
    var callbackDeleteTimelineStatus: Call<GeneralSchema>? =null
    var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    var callbackDeleteThread: Call<GeneralSchema>? =null
    var callbackDetailTimeline: Call<ResponseTimelineDetailSchema>? =null

    var callbackGetMyThread: Call<ResponseGetThreadSchema>? =null
    var callbackGetUserRole: Call<UserRoleSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetUserAddress: Call<UserAddressSchema>? = null
    var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetUserEscrow: Call<GeneralSchema>? = null
    var userProfile: UserProfile? = null
    var id_user: Long = 0
    var username: String? = null
    var name: String? = null
    /**
     * Photo fields default to an empty string rather than null.
     */
    var photo_profile: String = ""
    var signature_photo_profile: String = ""
    var photo_cover: String = ""
    var signature_photo_cover: String = ""
    /**
     * Never null: starts empty, unlike user_commodity, which stays null until assigned.
     */
    var user_friends: ArrayList<UserProfileFriends> = ArrayList()
    var user_commodity: ArrayList<ResponseCategory>? = null
    var plan_tier_id: Long = 0
    var isPremium: Boolean = false
    var isWaitingPayment: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        // attachToRoot is false because the Fragment attaches the returned view to the container
        // itself.
        _binding = FragmentDetailMyProfileBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root

        // This is the parent passed to onCreateView and may be null.
        this.container = container
        // Throws ClassCastException if this fragment is hosted by any activity other than
        // TimelineActivity.
        activity = (getActivity() as TimelineActivity)

        // Initialize View
        initConfig()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Every pending request is cancelled before the view and binding are released, so no response
     * handler runs against a destroyed view. Retrofit reports a cancelled enqueued call through
     * onFailure, not onResponse. The safe-call skips requests that were never started.
     */
    override fun onDestroyView() {
        callbackGetProfile?.cancel()
        callbackGetProfileLocal?.cancel()
        callbackGetProfileFriends?.cancel()
        callbackGetTimelineUser?.cancel()
        callbackThread?.cancel()
        callbackGetPhotoUser?.cancel()
        callbackGetUserCommodity?.cancel()
        callbackLikeTimeline?.cancel()
        callbackDeleteTimelineStatus?.cancel()
        callbackUpVoteThread?.cancel()
        callbackDownVoteThread?.cancel()
        callbackDetailThread?.cancel()
        callbackDeleteThread?.cancel()
        callbackDetailTimeline?.cancel()

        callbackGetMyThread?.cancel()
        callbackGetUserRole?.cancel()
        callbackGetSubscription?.cancel()
        callbackGetUserAddress?.cancel()
        callbackGetUserSubscription?.cancel()
        callbackGetUserEscrow?.cancel()

        super.onDestroyView()
        // Cleared after super so the binding stays valid while the base class tears the view down.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

}
