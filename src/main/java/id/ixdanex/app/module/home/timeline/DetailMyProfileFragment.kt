/*
 * Shows the signed-in user's own profile screen inside TimelineActivity: header details, photos,
 * store card, friends, roles and categories, plus a switchable feed of posts, threads or photos.
 * initConfig runs from onCreateView. It reads the user, token and store from IxdanexApplication,
 * builds every adapter and hooks Realm change listeners; then initUI starts the profile, address,
 * subscription and escrow requests, and setListener wires the clicks. A successful profile
 * response flows through loadData, which fills the header, then starts the first feed page, and
 * getProfileUser then loads the friends. Each Retrofit call is kept in a field so onDestroyView
 * can cancel it before closing the Realm, and cancelled calls are skipped in onFailure.
 */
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
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.model.Thread.ThreadParent
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadActivity
import id.ixdanex.app.module.home.forum.report.DialogReportThreadDetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.detail_user.AttachStoreTimelineActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailProfileViewerActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.home.timeline.detail_user.EditPopupSellProductActivity
import id.ixdanex.app.module.home.timeline.detail_user.EditSeeAllCommodityRoleActivity
import id.ixdanex.app.module.home.timeline.detail_user.FriendActivity
import id.ixdanex.app.module.home.timeline.detail_user.NewFriendRequestActivity
import id.ixdanex.app.module.home.timeline.edit_timeline.TimelineEditPostActivity
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineDetailMyProfileFragment
import id.ixdanex.app.module.profile.profile.UpdateProfilePhotoActivity
import id.ixdanex.app.module.profile.profile.new_role.UpdateProfileUserRoleActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.RealmChangeListener
import java.io.Serializable
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi for the initConfig, initUI and setListener steps. It also implements
 * AdapterCallbackInterface, so post and thread rows built with this fragment as their callback can
 * report actions back with a type string and an id. No arguments are taken; all state comes from
 * IxdanexApplication and from server responses once the view exists.
 */
class DetailMyProfileFragment() : Fragment(),InitializerUi,
    AdapterCallbackInterface {
    /**
     * Properties
     * */
    private lateinit var timelineActivity: TimelineActivity
    /**
     * Read from IxdanexApplication once in initConfig. getProfile later replaces the application's
     * copy but not this field, and the premium check in getDetailThread reads this field, so it
     * reflects the user as it was when the view was created.
     */
    var loginUser : User? = null
    /**
     * Set in onCreateView and cleared in onDestroyView and again in onDestroy. The Realm listeners
     * test it for null before reloading, and the binding getter below throws while it is null.
     */
    private var _binding: FragmentDetailMyProfileBinding? = null
    /**
     * Assigned in initConfig from Util.getAPIHelper. Every request method builds its call from
     * this helper and adds the "bearer " prefix to token itself.
     */
    lateinit var service: APIHelper

    /**
     * Request codes matched in onActivityResult. Each launch must use one of these values so its
     * result reloads the matching section.
     * Both role buttons use this same request code, so their results cannot be told apart.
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
    /**
     * Used only by the photo grid click. A finished result reloads the whole profile when the
     * returned intent marks a primary photo, and otherwise reloads only the photo grid.
     */
    var REFRESH_DATA_PHOTO = 1008

    /**
     * Both partner adapters are filled from the same friend list in getProfileUserFriends. The
     * circle row gets only the id and profile photo; the grid row also gets name, username and
     * cover photo.
     */
    lateinit var adapter_partner_circle : ItemAdapter<AdapterTimelinePartnerCircle>
    lateinit var fastAdapterPartnerCircle: FastAdapter<*>

    lateinit var adapter_photo : ItemAdapter<AdapterTimelinePhotoUser>
    /**
     * Unlike the other lists, the category popup uses a FastItemAdapter that is set straight on
     * revListCategoryPopup, so it has no separate FastAdapter field. loadCategoryPopupLayout and
     * loadCategoryPopup both clear and refill it.
     */
    lateinit var adapter_category_popup : FastItemAdapter<AdapterTimelineCategoryPopup>

    lateinit var adapter_commodity : ItemAdapter<AdapterTimelineComodity>
    /**
     * Holds at most two role rows. Both loadData and getUserRole stop adding after two, and they
     * show buttonSeeAllCommodity only when more roles exist.
     */
    lateinit var adapter_new_commodity : ItemAdapter<AdapterTimelineNewComodityRole2>
    lateinit var adapter_partner : ItemAdapter<AdapterTimelinePartnerInside>
    lateinit var adapter_thread : ItemAdapter<AdapterForum>
    /**
     * Rows of the posts feed. likeTimeline and deleteTimelineStatus search this adapter by id, and
     * onContentScroll compares its count with Constants.MAX_ITEM before paging.
     */
    lateinit var adapter_status_timeline : ItemAdapter<AdapterTimelineStatus>

    lateinit var adapter_content_category : ItemAdapter<AdapterTimelineContentCategory>

    /**
     * Each FastAdapter wraps one ItemAdapter created in initConfig. setListener casts several of
     * them back to their item type to attach click handlers, so each wrapper must keep the item
     * type its cast expects.
     */
    lateinit var fastAdapterComodity: FastAdapter<*>
    lateinit var fastAdapterNewComodity: FastAdapter<*>
    lateinit var fastAdapterPartner: FastAdapter<*>
    lateinit var fastAdapterContentCategory: FastAdapter<*>
    lateinit var fastAdapterStatusTimeline: FastAdapter<*>
    lateinit var fastAdapterThread: FastAdapter<*>
    lateinit var fastAdapterPhoto: FastAdapter<*>

    private var user_commodity : ArrayList<ResponseCategory>? = null

    var storeUser: Store? = null

    /**
     * This is the raw token data from the application, read once in initConfig. Requests send it
     * as "bearer " followed by the token; if it is null, the string template writes the text
     * "bearer null" into the header.
     */
    var token: String? = null
    /**
     * Set from the profile id in loadData each time a profile arrives.
     */
    private var id_user: Long = 0L
    private var name: String? = null


    /**
     * These three are set only by getMySubscription and sent with the edit-thread intent.
     * isWaitingPayment is only ever set to true, and plan_tier_id keeps its last value when a
     * response has no plan tier. So both carry over from one thread edit to the next within the
     * same fragment.
     */
    private var isWaitingPayment : Boolean = false
    private var plan_tier_id: Long = 0L
    private var isPremium: Boolean = false

    /**
     * Each field holds the latest call of its kind so onDestroyView can cancel it. A new request
     * replaces the reference, so only the most recent call of each kind can still be cancelled; an
     * older one still in flight keeps running.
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

    /**
     * These hold relative photo paths taken from the profile in loadData, joined with
     * Constants.IMG_URL when loaded. The signature fields hold each photo's updated_at and are
     * passed as the last argument to the Util image loaders. loadData clears all four before
     * reading, so a profile without photos leaves them empty.
     */
    private var photo_profile: String = ""
    private var signature_photo_profile: String = ""
    private var photo_cover: String = ""
    private var signature_photo_cover: String = ""

    /**
     * Starts as loginUser?.username.toString() in initConfig, which yields the text "null" when
     * either part is null. loadData replaces it with the profile's username. The friends, address,
     * subscription, escrow and photo requests all send it.
     */
    private var username: String? = null
    /**
     * Never null: starts empty, unlike user_commodity, which stays null until assigned.
     * Starts empty rather than null, so it can be iterated before any friends are loaded.
     * user_commodity, by contrast, may still be null.
     */
    private var user_friends : ArrayList<UserProfileFriends> = ArrayList()
    /**
     * Page size shared by posts, threads and photos. Each first-page request sends offset 0 with
     * this limit, and load-more requests send the running offset with the same limit.
     */
    private var limit: Int = Constants.LIMIT_ITEM
    /**
     * Count of timeline rows received so far. It is used as the offset of the next page request.
     * Each list pages from its own offset, so advancing the timeline does not move thread or photo
     * paging. All three start at zero and step by limit.
     */
    private var offset_timeline: Int = 0
    private var offset_thread: Int = 0
    private var offset_photo: Int = 0
    /**
     * Assigned only after loadData returns, so during loadData it still holds the previous
     * profile, or null on the first load. The edit buttons and the category popup clicks read it
     * later, and they pass null while no profile has loaded.
     */
    private var userProfile: UserProfile? = null
    private var callbackGetProfileLocal : Call<ResponseGetProfileSchema>? = null
    private var callbackGetMyThread : Call<ResponseGetThreadSchema>? = null
    /**
     * Holds only the most recent thread call; each request overwrites it.
     */
    // for callback
    private var callbackThread : Call<ResponseGetThreadSchema>? = null
    private var callbackGetUserRole : Call<UserRoleSchema>? = null
    private var callbackGetUserCommodity : Call<ResponseGetUserCategorySchema>? = null
    private var callbackGetUserAddress : Call<UserAddressSchema>? = null
    /**
     * Opened in initConfig and closed in onDestroyView. The two marker objects watched below
     * belong to this instance, so their listeners are removed before it is closed.
     */
    lateinit var realm: Realm
    //1 = timeline, 2=thread, 3=photo
    /**
     * TYPE OF CONTENT
     * 1: post
     * 2: thread
     * 3: photo by user
     */
    private var loadContentType: Int = 1// Timeline = 1, Thread = 2,

    /**
     * All three flags start true, so scrolling triggers no load-more until something sets the
     * matching flag false.
     * All three flags start true, so each list begins in the loading state before any response
     * arrives.
     */
    private var isLoadingTimeline: Boolean = true
    private var isLoadingThread: Boolean = true
    private var isLoadingPhoto: Boolean = true
    /**
     * findFirst can return null when no marker row exists. In that case no listener is added, and
     * the matching list reloads only from tab clicks, activity results or profile loads.
     */
    private var forumUpdated : ForumUpdatedListenerDb? = null
    var timelineUpdated : TimelineUpdatedListenerDb? = null

    private var container: ViewGroup? = null

    /**
     * Non-null accessor for _binding. It throws once onDestroyView has cleared the backing field,
     * which is why many view updates reached from async callbacks sit inside try blocks that drop
     * the exception.
     */
    val binding get()  = _binding!!

    companion object {
        /**
         * Takes no arguments; the user, store and token are read from IxdanexApplication in
         * initConfig().
         * Takes no arguments and stores nothing, so it is the same as calling the constructor
         * directly.
         */
        fun newInstance(): DetailMyProfileFragment {
            return DetailMyProfileFragment()
        }
    }

    /**
     * This is lateinit, so reading it before it is assigned throws
     * Must be assigned before any request runs, or the first access throws
     * UninitializedPropertyAccessException.
     * This must be assigned before setListener runs, because every intent below uses it as the
     * context. Reading it earlier throws UninitializedPropertyAccessException.
     * This must be assigned before initConfig() runs; reading it earlier throws.
     */
    private lateinit var activity:TimelineActivity

    /**
     * Inflates the binding without attaching it, casts the host to TimelineActivity, and runs
     * initConfig before returning. The whole setup and the first network requests therefore happen
     * here rather than in onViewCreated. Hosting this fragment in any other activity makes the
     * cast throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        _binding = FragmentDetailMyProfileBinding.inflate(inflater, container, false)
        val root: LinearLayout = binding.root

        this.container = container
        activity = (getActivity() as TimelineActivity)

        // Initialize View
        initConfig()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Every stored call is cancelled first, so callbacks that arrive later see isCanceled in
     * onFailure and skip their UI work. binding is cleared only after super.onDestroyView has run.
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
        // The listeners are removed before realm.close(), because the marker objects they watch
        // are managed by this Realm instance.
        timelineUpdated?.removeAllChangeListeners()
        forumUpdated?.removeAllChangeListeners()
        realm.close()

        super.onDestroyView()
        _binding = null
    }

    /**
     * Clears _binding again; onDestroyView has normally done so already.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


    /**
     * Reports a fixed screen name and class name through Util.setFirebaseNameClasses on each
     * resume. Any exception from it is dropped, so it cannot stop the fragment from resuming.
     */
    override fun onResume() {
        super.onResume()
        try {
            Util.setFirebaseNameClasses(
                activity,
                "Detail My Profile Fragment",
                "DetailMyProfileFragment"
            )
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Must run after activity is assigned and after the binding is inflated, because it ends with
     * initUI and setListener, which use both. Inside, the adapters are created before initUI
     * attaches them to the lists and before setListener casts them to attach click handlers.
     */
    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        loginUser = IxdanexApplication.getInstance(activity).loginUser
        token = IxdanexApplication.getInstance(activity).token?.data
        storeUser = IxdanexApplication.getInstance(activity).storeUser
        // The non-null assertion makes a null helper from Util.getAPIHelper throw here, before any
        // view setup or request.
        service = Util.getAPIHelper(activity)!!
        adapter_partner_circle =
            ItemAdapter<AdapterTimelinePartnerCircle>()
        fastAdapterPartnerCircle =
            FastAdapter.with(
                adapter_partner_circle
            )
        adapter_commodity =
            ItemAdapter<AdapterTimelineComodity>()
        fastAdapterComodity =
            FastAdapter.with(
                adapter_commodity
            )
        adapter_new_commodity =
            ItemAdapter<AdapterTimelineNewComodityRole2>()
        fastAdapterNewComodity =
            FastAdapter.with(
                adapter_new_commodity
            )
        adapter_partner =
            ItemAdapter<AdapterTimelinePartnerInside>()
        fastAdapterPartner =
            FastAdapter.with(
                adapter_partner
            )
        adapter_content_category =
            ItemAdapter<AdapterTimelineContentCategory>()
        fastAdapterContentCategory =
            FastAdapter.with(
                adapter_content_category
            )
        adapter_status_timeline =
            ItemAdapter<AdapterTimelineStatus>()
        fastAdapterStatusTimeline =
            FastAdapter.with(
                adapter_status_timeline
            )
        adapter_thread = ItemAdapter<AdapterForum>()
        fastAdapterThread =
            FastAdapter.with(
                adapter_thread
            )
        adapter_photo =
            ItemAdapter<AdapterTimelinePhotoUser>()
        fastAdapterPhoto =
            FastAdapter.with(
                adapter_photo
            )
        adapter_category_popup =
            FastItemAdapter<AdapterTimelineCategoryPopup>()
        username = loginUser?.username.toString()
        // name can stay null here. The friend intents append an empty string to it, so in that
        // case they pass the text "null".
        name = loginUser?.name
        // Reload the timeline whenever its Realm marker changes
        timelineUpdated = realm.where(TimelineUpdatedListenerDb::class.java).findFirst()
        if (timelineUpdated != null) {
            timelineUpdated!!.addChangeListener(object :
                RealmChangeListener<TimelineUpdatedListenerDb> {
                override fun onChange(timeline: TimelineUpdatedListenerDb) {
                    // The listener fires on changes to the marker object. The _binding check skips
                    // the reload when there is no view, and any exception from the reload is
                    // dropped. It reloads the posts feed whatever loadContentType holds.
                    if (_binding != null) {
                        try {
                            requestDataTimeline()
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }
        // Reload the threads whenever the forum's Realm marker changes
        forumUpdated = realm.where(ForumUpdatedListenerDb::class.java).findFirst()
        if (forumUpdated != null) {
            forumUpdated!!.addChangeListener(object :
                RealmChangeListener<ForumUpdatedListenerDb> {
                override fun onChange(forum: ForumUpdatedListenerDb) {
                    // Same pattern as the posts listener: with a live view, any change to the
                    // forum marker reloads the first page of threads, whatever tab is selected.
                    if (_binding != null) {
                        try {
                            requestDataThread()
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        }
        // initUI starts the first network requests before setListener wires the clicks. Retrofit
        // delivers the responses on a later main-thread turn, and initConfig finishes
        // synchronously, so the handlers are already in place when the responses come in.
        initUI()
        setListener()
    }

    /**
     * Sets up every list, starts four independent requests (profile, address, subscription and
     * escrow) that each update their own part of the header, and shows the store card only when
     * the application holds a store. The viewer counter, viewer button and friend-request button
     * start hidden here.
     */
    override fun initUI() {
        binding.layoutCounterViewer.visibility = View.GONE
        binding.buttonSeeDetailViewer.visibility = View.GONE
        binding.buttonFriendRequest.visibility = View.GONE
        binding.revListPartnerCircle.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPartnerCircle.adapter = fastAdapterPartnerCircle
        // Nested scrolling is turned off on every list. Paging is driven by nestedScrollView's
        // scroll listener rather than by the lists themselves.
        binding.revListPartnerCircle.isNestedScrollingEnabled = false
        // The partner and photo lists use three-column grids; the other lists are single-column,
        // and two of those scroll horizontally.
        binding.revListPartners.layoutManager = GridLayoutManager(activity, 3)
        binding.revListPartners.adapter = fastAdapterPartner
        binding.revListPartners.isNestedScrollingEnabled = false
        binding.revListContentCategory.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListContentCategory.adapter = fastAdapterContentCategory
        binding.revListContentCategory.isNestedScrollingEnabled = false
        binding.revListTimeline.layoutManager = LinearLayoutManager(activity)
        binding.revListTimeline.adapter = fastAdapterStatusTimeline
        binding.revListTimeline.isNestedScrollingEnabled = false
        binding.revListThread.layoutManager = LinearLayoutManager(activity)
        binding.revListThread.adapter = fastAdapterThread
        binding.revListThread.isNestedScrollingEnabled = false
        binding.revListPhoto.layoutManager = GridLayoutManager(activity, 3)
        binding.revListPhoto.adapter = fastAdapterPhoto
        binding.revListPhoto.isNestedScrollingEnabled = false
        binding.revListNewCommodity.layoutManager = LinearLayoutManager(activity)
        binding.revListNewCommodity.adapter = fastAdapterNewComodity
        binding.revListNewCommodity.isNestedScrollingEnabled = false
        binding.revListCategoryPopup.layoutManager = LinearLayoutManager(activity)
        binding.revListCategoryPopup.adapter = adapter_category_popup
        binding.revListCategoryPopup.isNestedScrollingEnabled = false
        getProfileUser("" + username)
        getUserAddress()
        getUserSubscription()
        getUserEscrow()
        // Shown here first; loadData and getUserRole later set it again and choose which role
        // controls inside it are visible.
        binding.layoutNewCommodity.visibility = View.VISIBLE
        // The store card depends only on the store cached in the application at initConfig time.
        // When the store has no type, the badge keeps its layout visibility. Type id 1 hides it,
        // and any other id loads the type image as a circle.
        if (storeUser != null) {
            if (storeUser!!.store_type != null) {
                // Store type 1 has no badge
                if (storeUser!!.store_type!!.id != 1) {
                    binding.storeBadge.visibility = View.VISIBLE
                    val img: String = Constants.IMG_URL + storeUser!!.store_type?.image
                    Util.loadCircleImage(activity, img, binding.storeBadge, "")
                } else {
                    binding.storeBadge.visibility = View.GONE
                }
            }
            // The photo's updated_at is passed as the loader's last argument. If the photo is
            // null, the URL ends in the text "null", because Kotlin string concatenation writes
            // null that way.
            val img: String = Constants.IMG_URL + storeUser!!.photo?.url
            Util.loadCircleImage(
                activity,
                img,
                binding.storePhoto,
                "" + storeUser!!.photo?.updated_at
            )
            binding.storeName.text = storeUser?.name
            binding.storeLocation.text = storeUser?.store_address?.getRegency()?.name
            binding.layoutStore.visibility = View.VISIBLE
        }
    }



    /**
     * Wires every click and scroll handler. Header and counter buttons open activities: the ones
     * whose results must refresh something use startActivityForResult with a request code, and the
     * rest use startActivity. Post rows open TimelineDetailActivity with the id as text under
     * DETAIL_TIMELINE, thread rows open DetailThreadActivity by slug under DETAIL_THREAD, photo
     * cells open TimelineImageActivity under REFRESH_DATA_PHOTO, and partner cells open
     * DetailUserActivity. The tab, photo and partner handlers return true; the post and thread
     * handlers return false.
     */
    override fun setListener() {
        setupSwipeRefresh()

        binding.photoCover.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val image_array: ArrayList<String?> = ArrayList()
                // The preview always receives a one-item list: the cover path when known,
                // otherwise the fixed text "photo_cover". The profile photo handler below does the
                // same with "photo_profile".
                if (!Util.isTextEmpty(photo_cover))
                    image_array.add(photo_cover)
                else
                    image_array.add("photo_cover")
                val intent = Intent(activity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", image_array as Serializable)
                startActivity(intent)
            }
        })
        binding.photo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val image_array: ArrayList<String?> = ArrayList()
                if (!Util.isTextEmpty(photo_profile))
                    image_array.add(photo_profile)
                else
                    image_array.add("photo_profile")
                val intent = Intent(activity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", image_array as Serializable)
                startActivity(intent)
            }
        })
        // The cover, photo and name edit buttons all open the same activity with the current
        // userProfile, which is still null before the first load. They share REFRESH_DATA_PROFILE,
        // so a finished edit reloads the profile.
        binding.buttonEditCover.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, UpdateProfilePhotoActivity::class.java)
                intent.putExtra("user", userProfile as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PROFILE)
            }
        })
        binding.buttonEditPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, UpdateProfilePhotoActivity::class.java)
                intent.putExtra("user", userProfile as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PROFILE)
            }
        })
        binding.buttonEditName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, UpdateProfilePhotoActivity::class.java)
                intent.putExtra("user", userProfile as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PROFILE)
            }
        })
        // The partner counter and buttonSeeAllFriend open FriendActivity with the same username
        // and name extras, taken from the fields as they stand at the moment of the click.
        binding.layoutCounterPartner.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, FriendActivity::class.java)
                intent.putExtra("username", username + "")
                intent.putExtra("name", name + "")
                startActivity(intent)
            }
        })
        binding.layoutCounterThread.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, MyThreadActivity::class.java)
                startActivity(intent)
            }
        })
        // buttonSetNewCommodity is made visible only when the profile has no roles. Both role
        // handlers are separate objects with the same body.
        binding.buttonSetNewCommodity.setOnClickListener(onUpdateRoleClick)
        binding.buttonEditNewCommodity.setOnClickListener(onUpdateRoleClickSecond)
        // Does nothing when no store was cached at initConfig. The screen it opens returns no
        // result that this fragment reads.
        binding.buttonEditStore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (storeUser != null) {
                    val intent = Intent(activity, AttachStoreTimelineActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        binding.buttonSeeDetailViewer.setOnClickListener(onProfileViewerClick)
        binding.buttonFriendRequest.setOnClickListener(onFriendRequestClick)

        (fastAdapterContentCategory as FastAdapter<AdapterTimelineContentCategory>).onClickListener = { v, adapter, item, position ->
            item.setStatus(true)
            for (i in adapter_content_category.adapterItems) {
                // Selection is exclusive: the tapped item is marked, and every item with a
                // different id is unmarked. Its id then becomes loadContentType and picks which
                // first-page request runs.
                if (i.id != item.id)
                    i.setStatus(false)
            }

            loadContentType = item.id!!.toInt()
            when (item.id!!.toInt()) {
                // Ids 1, 2 and 3 match the three tabs built in loadContentCategory. Any other id
                // would set loadContentType without loading anything, and onContentScroll would
                // then page nothing.
                1 -> {
                    requestDataTimeline()
                }
                2 -> {
                    requestDataThread()
                }
                3 -> {
                    requestDataPhotoUser()
                }
            }

            true
        }

        // The scroll listener reads loadContentType on every event, so switching tabs changes
        // which list pages without registering it again.
        binding.nestedScrollView.setOnScrollChangeListener(onContentScroll)

        (fastAdapterStatusTimeline as FastAdapter<AdapterTimelineStatus>).onClickListener = { v, adapter, item, position ->
            val intent = Intent(activity, TimelineDetailActivity::class.java)
            intent.putExtra("id_timeline", "" + item.id!!.toLong())
            intent.putExtra("name", "" + item.name)
            startActivityForResult(intent, DETAIL_TIMELINE)
            false
        }
        (fastAdapterThread as FastAdapter<AdapterForum>).onClickListener = { v, adapter, item, position ->
            val intent = Intent(activity, DetailThreadActivity::class.java)
            intent.putExtra("slug_thread", item.slug_thread)
            intent.putExtra("name", item.name)
            startActivityForResult(intent, DETAIL_THREAD)
            false
        }
        (fastAdapterPhoto as FastAdapter<AdapterTimelinePhotoUser>).onClickListener = { v, adapter, item, position ->
            val image_array: ArrayList<String> = ArrayList()
            image_array.add("" + item.photo)
            val intent = Intent(activity, TimelineImageActivity::class.java)
            intent.putExtra("image_array", image_array as Serializable)
            intent.putExtra("data", item.data as Serializable?)
            startActivityForResult(intent, REFRESH_DATA_PHOTO)
            true
        }
        (fastAdapterPartner as FastAdapter<AdapterTimelinePartnerInside>).onClickListener = { v, adapter, item, position ->
            val intent = Intent(activity, DetailUserActivity::class.java)
            intent.putExtra("id_user", item.id as Serializable?)
            intent.putExtra("username", item.username)
            intent.putExtra("name", item.name)
            startActivity(intent)
            true
        }
        binding.buttonSeeAllFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, FriendActivity::class.java)
                intent.putExtra("username", username + "")
                intent.putExtra("name", name + "")
                startActivity(intent)
            }
        })
        // Role changes made on the see-all screen come back under REFRESH_DATA_COMMODITY, like the
        // role buttons, and reload roles through getUserRole.
        binding.buttonSeeAllCommodity.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, EditSeeAllCommodityRoleActivity::class.java)
                startActivityForResult(intent, REFRESH_DATA_COMMODITY)
            }
        })
        // The seller and buyer buttons only recolour themselves and refill the popup list from
        // userProfile. They send no request and do nothing to the list while userProfile is null.
        binding.buttonSellerCategoryPopup.setOnClickListener(onSellerCategoryPopupClick)
        binding.buttonBuyerCategoryPopup.setOnClickListener(onBuyerCategoryPopupClick)
        // Sends the current buyer and seller category lists, which are null until the first
        // profile load. A finished result reloads the profile.
        binding.buttonEditCategoryPopup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, EditPopupSellProductActivity::class.java)
                intent.putExtra("buyer_categories", userProfile?.buyer_categories as Serializable?)
                intent.putExtra("seller_categories", userProfile?.seller_categories as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PROFILE)
            }
        })
        // Opens the subscription screen with a minimum plan tier id of 6, then passes a fixed
        // event name to Util.sendDataToInsider.
        binding.layoutUpgrade.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, PacketSubscriptionRevampActivity::class.java)
                intent.putExtra("minimum_plan_tier_id", 6L)
                startActivity(intent)
                Util.sendDataToInsider(activity, "upgrade_from_my_profile")
            }
        })
    }


    private val onUpdateRoleClick = View.OnClickListener {
        startActivityForResult(
            Intent(activity, UpdateProfileUserRoleActivity::class.java),
            REFRESH_DATA_COMMODITY
        )
    }

    private val onUpdateRoleClickSecond = View.OnClickListener {
        startActivityForResult(
            Intent(activity, UpdateProfileUserRoleActivity::class.java),
            REFRESH_DATA_COMMODITY
        )
    }

    /**
     * The viewer and friend-request screens are opened with plain startActivity; this fragment
     * reads no result from them.
     */
    private val onProfileViewerClick = View.OnClickListener {
        startActivity(Intent(activity, DetailProfileViewerActivity::class.java))
    }

    private val onFriendRequestClick = View.OnClickListener {
        startActivity(Intent(activity, NewFriendRequestActivity::class.java))
    }

    // load the next page of the active content type when scrolled near the bottom
    private val onContentScroll =
        NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            when (loadContentType) {
                1 -> {
                    // Paging a tab needs three things: no request of that kind in flight, fewer
                    // rows than Constants.MAX_ITEM, and the bottom of the content less than 200
                    // pixels away. For example, content 3000 pixels tall in a 1000-pixel view at
                    // scrollY 1850 leaves 150, so the next page is requested.
                    if (!isLoadingTimeline && adapter_status_timeline.adapterItemCount < Constants.MAX_ITEM) {
                        // getChildAt(0) is the scroll content. Its height minus the viewport
                        // height is the largest possible scrollY, so subtracting the current
                        // scrollY gives the distance left to the bottom.
                        if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                            requestDataTimelineLoadMore()
                        }
                    }
                }
                2 -> {
                    if (!isLoadingThread && adapter_thread.adapterItemCount < Constants.MAX_ITEM) {
                        if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                            requestDataThreadLoadMore()
                        }
                    }
                }
                3 -> {
                    if (!isLoadingPhoto && adapter_photo.adapterItemCount < Constants.MAX_ITEM) {
                        if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                            requestDataPhotoUserLoadMore()
                        }
                    }
                }
            }
        }

    /**
     * SELLER CATEGORY POPUP
     */
    private val onSellerCategoryPopupClick = View.OnClickListener {
        // The colours are set first, and any failure to set them is dropped, so the list below
        // still refreshes.
        try {
            binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
            binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
            binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
        } catch (_: Exception) {
        }

        // Passing 1 selects the seller categories in loadCategoryPopup. The buyer handler passes
        // 2, though any value other than 1 would select the buyer side.
        loadCategoryPopup(userProfile, 1)
    }

    /**
     * BUYER CATEGORY POPUP
     */
    private val onBuyerCategoryPopupClick = View.OnClickListener {
        try {
            binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
            binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
            binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
        } catch (_: Exception) {
        }

        loadCategoryPopup(userProfile, 2)
    }

    /**
     * INIT COMPONENT PROPERTY
     */
    fun setupSwipeRefresh() {
        // initialize the SwipeRefreshLayout component
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            // Starts a fresh profile load. getProfileUser shows the full-page progress through
            // showProgress, and a successful response also reloads the header, friends and posts
            // feed.
            override fun onRefresh() {
                /**
                 * SERVER PROCESS : REQUEST DATA SERVER
                 */
                getProfileUser(username)

                // end the refresh animation from a background thread
                object : Thread() {
                    // The background thread only posts back to the UI thread, so the swipe spinner
                    // is cleared almost at once rather than when the profile response arrives. The
                    // progress bar from getProfileUser is what stays up meanwhile.
                    override fun run() {
                        activity.runOnUiThread {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * LOAD DATA CATEGORY TIMELINE
     */
    fun loadContentCategory() {
        // Rebuilds the three tabs with posts selected. Ids 1, 2 and 3 match the branches of the
        // tab click handler, of onContentScroll and of the reload at the end of loadData.
        try {
            // Resetting loadContentType here means every profile load returns the feed to posts,
            // whatever tab was open before.
            loadContentType = 1

            adapter_content_category.clear()
            adapter_content_category.add(
                AdapterTimelineContentCategory(activity).apply {
                    this.id = 1
                    this.title = getString(R.string.text_posts)
                    this.isSelect = true
                }
            )
            adapter_content_category.add(
                AdapterTimelineContentCategory(activity).apply {
                    this.id = 2
                    this.title = getString(R.string.text_thread)
                    this.isSelect = false
                }
            )
            adapter_content_category.add(
                AdapterTimelineContentCategory(activity).apply {
                    this.id = 3
                    this.title = getString(R.string.text_photo)
                    this.isSelect = false
                }
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Decides which popup buttons exist for this profile. Both buttons start hidden, and each
     * non-empty category list shows its button and fills the shared popup adapter. When both lists
     * have items, the seller block runs second, clears the buyer rows and restyles both buttons,
     * so the seller list is what appears. The popup layout shows when either list had items; an
     * exception partway through leaves whatever state had been reached.
     */
    fun loadCategoryPopupLayout(data: UserProfile?) {
        try {
            binding.layoutCategoryPopup.visibility = View.GONE

            binding.buttonBuyerCategoryPopup.visibility = View.GONE
            binding.buttonSellerCategoryPopup.visibility = View.GONE

            var active_popup = false

            if (data != null) {
                // buyer
                if (data.buyer_categories != null && data.buyer_categories!!.size != 0) {
                    binding.buttonBuyerCategoryPopup.visibility = View.VISIBLE

                    // Each category row maps category_id, the detail name and the detail
                    // image_alt, which is used both as photo and as signature, and takes the child
                    // list as its sub-categories.
                    adapter_category_popup.clear()
                    for (b in data.buyer_categories!!) {
                        val cat = AdapterTimelineCategoryPopup(activity)
                        cat.id = b.category_id
                        cat.title = b.detail?.name
                        cat.photo = b.detail?.image_alt
                        cat.signature = b.detail?.image_alt

                        cat.setArr_sub_category(b.child)

                        adapter_category_popup.add(cat)
                    }

                    try {
                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                    } catch (_: Exception) {
                    }

                    active_popup = true
                }

                // seller
                if (data.seller_categories != null && data.seller_categories!!.size != 0) {
                    binding.buttonSellerCategoryPopup.visibility = View.VISIBLE

                    // Clearing here drops the buyer rows added above, so the shared adapter never
                    // holds both lists at once.
                    adapter_category_popup.clear()
                    for (b in data.seller_categories!!) {
                        val cat = AdapterTimelineCategoryPopup(activity)
                        cat.id = b.category_id
                        cat.title = b.detail?.name
                        cat.photo = b.detail?.image_alt
                        cat.signature = b.detail?.image_alt

                        cat.setArr_sub_category(b.child)

                        adapter_category_popup.add(cat)
                    }

                    try {
                        binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)

                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
                    } catch (_: Exception) {
                    }

                    active_popup = true
                }
            }

            if (active_popup) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }

    /**
     * @param selected:
     * 1 : Seller
     * otherwise : Buyer
     */
    fun loadCategoryPopup(data: UserProfile?, selected: Int = 1) {
        // Refills the shared popup list from one side of the profile. If the chosen side is null
        // or empty, or the profile itself is null, the layout stays hidden and the adapter keeps
        // its old rows.
        try {
            binding.layoutCategoryPopup.visibility = View.GONE

            var active_popup = false

            if (data != null) {
                // seller
                if (selected == 1) {
                    if (data.seller_categories != null && data.seller_categories!!.size != 0) {
                        adapter_category_popup.clear()
                        for (b in data.seller_categories!!) {
                            val cat = AdapterTimelineCategoryPopup(activity)
                            cat.id = b.category_id
                            cat.title = b.detail?.name
                            cat.photo = b.detail?.image_alt
                            cat.signature = b.detail?.image_alt

                            cat.setArr_sub_category(b.child)

                            adapter_category_popup.add(cat)
                        }

                        active_popup = true
                    }
                } else {
                    // buyer
                    if (data.buyer_categories != null && data.buyer_categories!!.size != 0) {
                        adapter_category_popup.clear()
                        for (b in data.buyer_categories!!) {
                            val cat = AdapterTimelineCategoryPopup(activity)
                            cat.id = b.category_id
                            cat.title = b.detail?.name
                            cat.photo = b.detail?.image_alt
                            cat.signature = b.detail?.image_alt

                            cat.setArr_sub_category(b.child)

                            adapter_category_popup.add(cat)
                        }

                        active_popup = true
                    }
                }
            }

            if (active_popup) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Fills the header from a profile response, then starts the feed. In order, it rebuilds the
     * tabs; stores id, username and name; reflows a long name; sets the texts; picks and loads the
     * photos and passes the profile photo to the activity; fills the counters and roles; decides
     * the category popup; shows the data layout; and requests the first page of the selected tab.
     * Because loadContentCategory has just set loadContentType to 1, that last step always
     * requests posts.
     */
    @SuppressLint("CheckResult")
    fun loadData(data: UserProfile) {
        loadContentCategory()
        // username and name are stored with "" + in front, so later requests and intents always
        // get text, which is "null" when the profile field is null.
        id_user = data.id
        username = "" + data.username
        name = "" + data.name
        try {
            binding.name.setText(name)
            // Only names over 25 characters that have more than two words are reflowed. Shorter
            // names, and longer names of one or two words, keep the plain text set just above.
            if (name!!.length > 25) {
                // break the long name into lines of two words
                var iWord = 0
                var text = ""
                var nameSplit = name!!.split(" ")
                if (nameSplit.size > 2) {
                    // Words are joined in pairs: a word in an even position is followed by a
                    // space, one in an odd position by a line break, and the last word by nothing.
                    // The 30-character name "Alpha Bravo Charlie Delta Echo" becomes "Alpha
                    // Bravo", "Charlie Delta" and "Echo" on three lines.
                    for ((index, word) in nameSplit.withIndex()) {
                        if (index == nameSplit.size - 1) {
                            text += word
                        } else {
                            if (iWord < 1) {
                                text += word + " "
                            } else {
                                text += word + "\n"
                            }
                        }
                        // iWord flips between 0 and 1 after each word, marking whether the next
                        // word closes a pair.
                        if (iWord != 0) {
                            iWord = 0
                        } else {
                            iWord++
                        }
                    }
                    binding.name.setText(text)
                }
            }
        } catch (err: Exception) {
            // Any failure during the reflow falls back to the unsplit name.
            binding.name.setText(name)
        }
        binding.username.setText("@" + data.username)
        binding.textInterest.setText("Aktivitas yang kamu minati")
        binding.textNewCommodity.setText("Peranan dan Kategori")
        // INVISIBLE keeps the description's space in the layout when there is no about text,
        // rather than collapsing it.
        if (!Util.isTextEmpty(data.about)) {
            binding.description.visibility = View.VISIBLE
            binding.description.setText("" + data.about)
        } else {
            binding.description.visibility = View.INVISIBLE
        }

        // All four photo fields are cleared first, so a profile without photos does not keep the
        // previous profile's images.
        photo_profile = ""
        photo_cover = ""
        signature_photo_profile = ""
        signature_photo_cover = ""
        if (data.photos != null && data.photos!!.size != 0) {
            for (p in data.photos!!) {
                // Type id 1 is read as the profile photo and 2 as the cover. When several photos
                // share a type, the last one in the list wins.
                if (p.user_photo_type_id.toLong() == 1.toLong()) {
                    photo_profile = "" + p.url
                    signature_photo_profile = "" + p.updated_at
                }
                if (p.user_photo_type_id.toLong() == 2.toLong()) {
                    photo_cover = "" + p.url
                    signature_photo_cover = "" + p.updated_at
                }
            }
        }
        // With no cover path, a drawable placeholder is loaded instead. The profile photo is
        // always loaded from IMG_URL plus its path, even when that path is empty.
        if (!Util.isTextEmpty(photo_cover)) {
            Util.loadImage(
                activity,
                Constants.IMG_URL + photo_cover,
                binding.photoCover,
                1,
                signature_photo_cover
            )
        } else {
            Util.loadImage(
                activity,
                R.drawable.placeholder_bg_cover,
                binding.photoCover,
                10,
                "" + signature_photo_cover
            )
        }

        Util.loadCircleImage(
            activity,
            Constants.IMG_URL + photo_profile,
            binding.photo,
            signature_photo_profile
        )
        // The host activity receives the same profile URL and signature through
        // reloadPhotoProfile.
        activity.reloadPhotoProfile(Constants.IMG_URL + photo_profile, signature_photo_profile)
        // Both counters default to 0 and only take positive stats. A missing stats object, or an
        // exception while reading either value, leaves the count at 0.
        var counter_partner = 0
        var counter_thread = 0
        try {
            if (data.stats != null) {
                if (data.stats!!.friend > 0) {
                    counter_partner = data.stats!!.friend
                }

                try {
                    if (data.stats!!.thread > 0) {
                        counter_thread = data.stats!!.thread
                    }
                } catch (err: Exception) {
                    counter_thread = 0
                }

            }
        } catch (err: Exception) {
            counter_partner = 0
            counter_thread = 0
        }
        // The count is wrapped in a span whose colour attribute is the raw integer returned by
        // getColor, and the markup is rendered by Util.loadHtmlView.
        binding.counterPartner.setText(
            Util.loadHtmlView(
                "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>" + counter_partner + "</b></span> " + resources.getString(
                    R.string.text_partner
                ),
                binding.counterPartner
            )
        )
        binding.counterThread.setText(
            Util.loadHtmlView(
                "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>" + counter_thread + "</b></span> " + resources.getString(
                    R.string.text_thread
                ),
                binding.counterThread
            )
        )

        binding.layoutNewCommodity.setVisibility(View.GONE)
        // With no roles, the set-roles button and the notice icon are shown. Otherwise the first
        // two roles are listed, and buttonSeeAllCommodity appears only when there are more than
        // two. buttonSetNewRole is hidden in both cases.
        if (data.newrole.size == 0) {
            binding.layoutNewCommodity.setVisibility(View.VISIBLE)
            binding.buttonSetNewCommodity.setVisibility(View.VISIBLE)
            binding.buttonSetNewRole.setVisibility(View.GONE)
            binding.iconNotifCommodity.setVisibility(View.VISIBLE)
        } else {
            binding.layoutNewCommodity.setVisibility(View.VISIBLE)
            binding.buttonSetNewCommodity.setVisibility(View.GONE)
            binding.buttonSetNewRole.setVisibility(View.GONE)
            binding.iconNotifCommodity.setVisibility(View.GONE)

            adapter_new_commodity.clear()
            var i = 0
            for (role in data.newrole) {
                // For example, five roles add the first two rows, the loop breaks at the third,
                // and the see-all button is shown because 5 is greater than 2.
                if (i < 2) {
                    adapter_new_commodity.add(
                        AdapterTimelineNewComodityRole2(activity).apply {
                            id = role.id
                            title = role.detail?.name
                            photo = role.detail?.image
                            signature = role.updated_at
                            this.data = role.newcommodity
                        }
                    )
                    i++
                } else {
                    break
                }
            }
            if (data.newrole.size > 2) {
                binding.buttonSeeAllCommodity.setVisibility(View.VISIBLE)
            } else {
                binding.buttonSeeAllCommodity.setVisibility(View.GONE)
            }
        }
        loadCategoryPopupLayout(data)

        // showData replaces the full-page progress started by getProfileUser. The feed then shows
        // its own progress through showProgressContent while its first page loads.
        showData()
        when (loadContentType) {
            1 -> {
                requestDataTimeline()
            }
            2 -> {
                requestDataThread()
            }
            3 -> {
                requestDataPhotoUser()
            }
        }
    }

    /**
     * Rows call this with an action name and an id; every action here needs a non-null id and does
     * nothing without one. Deleting a post first asks for confirmation through the activity's
     * prompt. Editing a post fetches its detail before opening the editor, and reporting opens a
     * dialog listing the reasons from a string array.
     */
    override fun onMethodCallback(type: String, id: Long?) {
        when (type) {
            "report_timeline" -> {
                if (id != null) {
                    val reason = ArrayList<String>()
                    // Both report actions read the same string array, so post and thread reports
                    // offer the same reasons.
                    for (r in resources.getStringArray(R.array.report_timeline_desc)) {
                        reason.add(r)
                    }
                    showDialogReportTimeline(id, reason)
                }
            }
            "report_thread" -> {
                if (id != null) {
                    val reason = ArrayList<String>()
                    for (r in resources.getStringArray(R.array.report_timeline_desc)) {
                        reason.add(r)
                    }
                    showDialogReportThread(id, reason)
                }
            }

            "edit_timeline" -> {
                if (id != null) {
                    getTimelineDetail(id)
                }
            }

            "delete_timeline" -> {
                if (id != null) {
                    // The confirm action dismisses the activity's dialog before starting the
                    // delete, which then shows its own loading dialog.
                    activity.showPrompt(
                        getString(R.string.text_confirmation),
                        "Apakah kamu yakin ingin menghapus postingan ini?",
                        View.OnClickListener {
                            activity.dialog!!.dismiss()
                            deleteTimelineStatus(id)
                        }
                    )
                }
            }

            "like_timeline_status" -> {
                if (id != null) {
                    likeTimeline(id)
                }
            }
        }
    }

    /**
     * Thread rows use this overload. Votes need the id. Edit and delete are keyed on state, which
     * getDetailThread uses as the slug; delete also reads id, asserted non-null once confirmed.
     */
    override fun onMethodCallback(type: String, id: Long?, state: String?) {
        when (type) {
            "up_vote" -> {
                if (id != null) {
                    upVoteThread(id)
                }
            }

            "down_vote" -> {
                if (id != null) {
                    downVoteThread(id)
                }
            }

            "edit_thread" -> {
                if (state != null) {
                    getDetailThread(state)
                }
            }

            "delete_thread" -> {
                if (state != null) {
                    activity.showPrompt(
                        getString(R.string.text_confirmation),
                        "Apakah kamu yakin ingin menghapus thread ini?",
                        View.OnClickListener {
                            activity.dialog!!.dismiss()
                            deleteThread(id!!, state)
                        }
                    )
                }
            }
        }
    }

    /**
     * Each page-state helper leaves exactly one of the progress bar, the data layout and the
     * not-found layout visible. They drop any exception, so a call made after the view is gone
     * does nothing.
     */
    fun showProgress() {
        try {
            binding.progressBar.setVisibility(View.VISIBLE)
            binding.layoutData.setVisibility(View.GONE)
            binding.layoutDataNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.setVisibility(View.GONE)
            binding.layoutData.setVisibility(View.VISIBLE)
            binding.layoutDataNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.setVisibility(View.GONE)
            binding.layoutData.setVisibility(View.GONE)
            binding.layoutDataNotFound.setVisibility(View.VISIBLE)
        } catch (err: Exception) {
        }
    }

    /**
     * Hides every feed list and the feed progress and shows the empty message. Values 1 and 2 set
     * the same text, 3 sets the photo text, and any other value keeps the previous text.
     */
    fun showContentNotFound(stats: Int = 1) {
        try {
            binding.progressBarContent.setVisibility(View.GONE)
            binding.revListTimeline.setVisibility(View.GONE)
            binding.revListThread.setVisibility(View.GONE)
            binding.revListPhoto.setVisibility(View.GONE)
            binding.layoutContentNotFound.setVisibility(View.VISIBLE)
            when (stats) {
                1 -> {
                    binding.textNotFound.setText("Belum terdapat postingan")
                }
                2 -> {
                    binding.textNotFound.setText("Belum terdapat postingan")
                }
                3 -> {
                    binding.textNotFound.setText("Belum terdapat foto")
                }
            }
        } catch (err: Exception) {
        }
    }

    /**
     * The feed helpers switch among the progress bar, the three feed lists and the empty message,
     * leaving exactly one of the five visible.
     */
    fun showProgressContent() {
        try {
            binding.progressBarContent.setVisibility(View.VISIBLE)
            binding.revListTimeline.setVisibility(View.GONE)
            binding.revListThread.setVisibility(View.GONE)
            binding.revListPhoto.setVisibility(View.GONE)
            binding.layoutContentNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showDataTimeline() {
        try {
            binding.progressBarContent.setVisibility(View.GONE)
            binding.revListTimeline.setVisibility(View.VISIBLE)
            binding.revListThread.setVisibility(View.GONE)
            binding.revListPhoto.setVisibility(View.GONE)
            binding.layoutContentNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showDataThread() {
        try {
            binding.progressBarContent.setVisibility(View.GONE)
            binding.revListTimeline.setVisibility(View.GONE)
            binding.revListThread.setVisibility(View.VISIBLE)
            binding.revListPhoto.setVisibility(View.GONE)
            binding.layoutContentNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    fun showDataPhoto() {
        try {
            binding.progressBarContent.setVisibility(View.GONE)
            binding.revListTimeline.setVisibility(View.GONE)
            binding.revListThread.setVisibility(View.GONE)
            binding.revListPhoto.setVisibility(View.VISIBLE)
            binding.layoutContentNotFound.setVisibility(View.GONE)
        } catch (err: Exception) {
        }
    }

    /**
     * Shown on the child fragment manager under a fixed tag; the result of newInstance is asserted
     * non-null.
     */
    fun showDialogReportTimeline(timeline_id: Long, report_desc: ArrayList<String>) {
        TimelineDialogReportTimelineDetailMyProfileFragment.newInstance(timeline_id, report_desc)!!.show(childFragmentManager , "report_timeline")
    }

    fun showDialogReportThread(thread_id: Long, report_desc: ArrayList<String>) {
        DialogReportThreadDetailMyProfileFragment.newInstance(thread_id, report_desc)!!.show(childFragmentManager , "report_thread")
    }

    /**
     * Maps each request code to the reload it needs, and every branch acts only on RESULT_OK.
     * Role, profile and photo results also need a data intent whose isFinish extra is true, and
     * that intent is read with a non-null assertion. Thread and post results reload their list
     * only while that tab is the one showing; otherwise they do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH_DATA_COMMODITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    getUserRole()
                }
            }
        } else if (requestCode == REFRESH_DATA_PROFILE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    // A finished profile edit reloads both the displayed profile and the login
                    // user kept in Realm and in the application.
                    getProfileUser(username)
                    getProfile()
                }
            }
        } else if (requestCode == DETAIL_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                if (loadContentType == 2) {
                    requestDataThread()
                }
            }
        } else if (requestCode == EDIT_THREAD) {
            if (resultCode == Activity.RESULT_OK) {
                if (loadContentType == 2) {
                    requestDataThread()
                }
            }
        } else if (requestCode == DETAIL_TIMELINE) {
            if (resultCode == Activity.RESULT_OK) {
                if (loadContentType == 1) {
                    requestDataTimeline()
                }
            }
        } else if (requestCode == EDIT_TIMELINE) {
            if (resultCode == Activity.RESULT_OK) {
                if (loadContentType == 1) {
                    requestDataTimeline()
                }
            }
        } else if (requestCode == REFRESH_DATA_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.getBooleanExtra("isFinish", false)) {
                    // A photo result marked isPrimaryPhoto reloads the whole profile, including
                    // the header photos. Any other finished photo result reloads only the photo
                    // grid.
                    if (data.getBooleanExtra("isPrimaryPhoto", false)) {
                        getProfileUser(username)
                        getProfile()
                    } else {
                        requestDataPhotoUser()
                    }
                }
            }
        }
    }

    /**
     * Request Get Profile User
     * @param username Username User
     */
    fun getProfileUser(username: String?) {
        // The full-page progress replaces the data layout until the response leads either to
        // showData through loadData or to showDataNotFound.
        showProgress()

        // The retry action dismisses the activity's dialog and sends the same request again with
        // the same username.
        val retryAction = View.OnClickListener {
            activity.dialog!!.dismiss()
            getProfileUser(username)
        }
        val noAction = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        val userToken = "bearer $token"
        // Stored so onDestroyView can cancel it. A second load started before the first returns
        // replaces this reference.
        callbackGetProfile = service.getProfileUser(userToken,username.toString())
        callbackGetProfile!!.enqueue(object: Callback<ResponseGetProfileUserSchema> {
            override fun onResponse(call: Call<ResponseGetProfileUserSchema>, response: Response<ResponseGetProfileUserSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // Even inside a successful HTTP response, the body's own statusCode is
                    // checked. Any value other than 200 shows not-found along with the server's
                    // message.
                    if (body.statusCode != 200) {
                        showDataNotFound()
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            body.message!!,
                            true,
                            10
                        )
                    } else {
                        val data = body.data
                        if (data != null) {
                            // loadData runs before userProfile is assigned. Friends are then
                            // loaded with the username passed to this method, not the one loadData
                            // has just stored.
                            loadData(data)
                            userProfile = data
                            getProfileUserFriends(username)
                        } else {
                            showDataNotFound()
                        }
                    }

                } else {
                        showDataNotFound()
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
               // Cancelled calls, such as those cancelled in onDestroyView, skip the UI work. Any
               // other failure shows not-found and lets the activity offer retry or dismiss
               // through the two listeners.
               if(!call.isCanceled) {
                   try{
                       showDataNotFound()
                       activity.handleLoadFailure(t,retryAction,noAction)
                   }catch (exception:Exception){}
               }
            }
        })
    }

    /**
     * Refreshes the login user from the server and stores it in Realm.
     */
    fun getProfile(){
        val retryAction = View.OnClickListener {
            activity.dialog!!.dismiss()
            getProfile()
        }
        val noAction = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        val userToken = "bearer $token"
        callbackGetProfileLocal = service.getProfile(userToken)
        callbackGetProfileLocal!!.enqueue(object: Callback<ResponseGetProfileSchema> {
            override fun onResponse(call: Call<ResponseGetProfileSchema>, response: Response<ResponseGetProfileSchema>) {
                if (response.isSuccessful) {
                    val respGetProfile = response.body()!!
                    // Only a 200 status writes anything. Other statuses, HTTP errors and failures
                    // leave Realm and the application unchanged and show no message.
                    if (respGetProfile.statusCode == 200) {
                        val data = respGetProfile.data
                        // The write happens inside one Realm transaction, which is committed
                        // before the application's copy is replaced.
                        realm.beginTransaction()
                        realm.insertOrUpdate(data)
                        realm.commitTransaction()
                        // Only the application's copy changes here. This fragment's loginUser
                        // keeps the value read in initConfig, and that field is what
                        // getDetailThread's premium check reads.
                        IxdanexApplication.getInstance(activity).loginUser = data
                    }
                }
            }
            override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Loads the first friends of the user into the friend adapters.
     */
    fun getProfileUserFriends(username: String? ){
        val userToken = "bearer $token"
        // Passes offset 0 and 6 to the friends endpoint, so both friend lists show only a short
        // preview; the full list is reached through FriendActivity.
        callbackGetProfileFriends = service.getProfileUserFriends(userToken,username.toString(),0,6)
        callbackGetProfileFriends!!.enqueue(object: Callback<ResponseGetProfileUserFriendsSchema> {
            override fun onResponse(call: Call<ResponseGetProfileUserFriendsSchema>, response: Response<ResponseGetProfileUserFriendsSchema>) {
                // Only a parsed body is handled. Retrofit gives a null body for an HTTP error, so
                // in that case the friend section stays as it was and no message appears.
                val body = response.body()
                if (body != null) {
                    if (body.statusCode == 200) {
                        user_friends = body.data
                        // Both friend adapters are cleared only when the new list has friends. An
                        // empty list hides layoutFriend and leaves any old rows in place.
                        if (user_friends.size != 0) {
                            adapter_partner_circle.clear()
                            adapter_partner.clear()
                            for (item in user_friends) {
                                var url_photo_profile = ""
                                var url_signature_profile = ""
                                var url_photo_cover = ""
                                var url_signature_cover = ""
                                if (item.user != null) {
                                    val photo = item.user?.photos
                                    if (photo!!.isNotEmpty()) {
                                        for (data in item.user?.photos!!) {
                                            // For each friend, photo type 1 gives the profile
                                            // photo and type 2 the cover, the last match winning.
                                            // A friend with no photos keeps empty strings for
                                            // both.
                                            if (data.user_photo_type_id?.toLong() == 1.toLong()) {
                                                url_photo_profile = "" + data.url
                                                url_signature_profile = "" + data.updated_at
                                            }
                                            if (data.user_photo_type_id?.toLong() == 2.toLong()) {
                                                url_photo_cover = "" + data.url
                                                url_signature_cover = "" + data.updated_at
                                            }
                                        }
                                    }
                                }
                                // The same friend feeds both the horizontal circle row and the
                                // three-column grid, sharing the same profile photo and signature.
                                adapter_partner_circle.add(AdapterTimelinePartnerCircle(activity).apply {
                                    this.id = item.id
                                    this.photo = url_photo_profile
                                    this.signature = url_signature_profile
                                })
                                adapter_partner.add(AdapterTimelinePartnerInside(activity).apply {
                                    this.id = item.id
                                    this.name = item.user!!.name
                                    this.username = item.user!!.username
                                    this.photo = url_photo_profile
                                    this.signature_photo = url_signature_profile
                                    this.cover_photo = url_photo_cover
                                    this.signature_cover = url_signature_cover
                                })
                            }
                        } else {
                            binding.layoutFriend.visibility = View.GONE
                        }
                    } else {
                        binding.layoutFriend.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    }
                }
            }
            override fun onFailure(call: Call<ResponseGetProfileUserFriendsSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    try {
                        binding.layoutFriend.visibility = View.GONE
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseFailure(activity, t)!!,
                            true,
                            10
                        )
                    }catch (exception:Exception){}
                }
            }
        })
    }


    // Loads the first page of the user's own timeline, replacing the current rows
    fun requestDataTimeline() {
        // Paging is reset: the offset goes back to 0, and isLoadingTimeline is set true so
        // onContentScroll requests nothing until this page arrives.
        showProgressContent()
        offset_timeline = 0
        isLoadingTimeline = true
        callbackGetTimelineUser = service.getMyTimeline("bearer $token", offset = offset_timeline,limit = limit)
        callbackGetTimelineUser!!.enqueue(object: Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>) {
                if(response.isSuccessful) {
                    val resource = response.body()!!
                    if(resource.statusCode != 200) {
                        isLoadingTimeline = false
                        showContentNotFound(1)
                        activity.showCustomSnackbar(activity = activity,
                            view = binding.root,
                            message = "${resource.message}",
                            isError = true,
                            duration = 10)
                    } else {
                        val list = resource.data!!
                        if(list.isNotEmpty()) {
                            // Rows are cleared only when a non-empty page arrives. An empty page
                            // leaves the old rows in the adapter, hidden behind the empty message.
                            adapter_status_timeline.clear()
                            list.forEach { it ->
                                adapter_status_timeline.add(AdapterTimelineStatus(activity, this@DetailMyProfileFragment).apply {
                                    id = it.id
                                    name = it.user!!.name
                                    username = it.user!!.username
                                    user_id = it.user!!.id
                                    mention = it.mention
                                    // The poster photo's url serves as both photo and signature
                                    // here, whereas thread rows use updated_at as their signature.
                                    if(it.user!!.photo != null) {
                                        user_photo = it.user!!.photo!!.url
                                        signature = it.user!!.photo!!.url
                                    }
                                    if(it.location != null)
                                        location = it.location
                                    created_at = it.created_at
                                    status = it.content
                                    if(it.stats != null) {
                                        counter_like = it.stats!!.like
                                        counter_comment = it.stats!!.comment
                                        counter_view = it.stats!!.view
                                    }
                                    photo = it.photo
                                    product = it.product
                                    // Any non-null liked object marks the post as liked by this
                                    // user; otherwise isLiked keeps the row's default.
                                    if(it.liked != null)
                                        isLiked = true
                                    widthPixels = Util.getDisplay(activity)!!.widthPixels
                                    isEditable = true
                                    isFromMyProfile = true
                                })
                            }
                            // The offset becomes the size of the first page. With a page of 10
                            // rows, the next load-more asks for offset 10.
                            offset_timeline = list.size
                            isLoadingTimeline = false
                            showDataTimeline()
                        } else {
                            // An empty first page leaves isLoadingTimeline true, so scrolling
                            // requests no more post pages.
                            showContentNotFound(1)
                        }
                    }
                } else {
                    isLoadingTimeline = false
                    showContentNotFound(1)
                    activity.showCustomSnackbar(activity = activity,
                        view = binding.root,
                        message = "${Util.parseError(response)}",
                        isError = true,
                        duration = 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    try {
                        isLoadingTimeline = false
                        showContentNotFound(1)
                        activity.showCustomSnackbar(activity = activity,
                            view = binding.root,
                            message = "${Util.parseFailure(activity, t)}",
                            isError = true,
                            duration = 10)
                    } catch (ignored: Exception) {}
                }
            }

        })
    }

    // Fetches the next page starting at the current offset and adds its rows
    fun requestDataTimelineLoadMore() {
        // The flag is set before sending, so further scroll events do not start a second request
        // for the same page.
        isLoadingTimeline = true
        callbackGetTimelineUser = service.getMyTimeline("bearer $token", offset = offset_timeline,limit = limit)
        callbackGetTimelineUser!!.enqueue(object: Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>) {
                if(response.isSuccessful) {
                    val resource = response.body()!!
                    // Only a 200 response with rows releases the flag. An empty page, another
                    // status or an HTTP error keeps isLoadingTimeline true, which stops post
                    // paging until requestDataTimeline runs again. A network failure only shows a
                    // message.
                    if(resource.statusCode == 200) {
                        val list = resource.data!!
                        if(list.isNotEmpty()) {
                            list.forEach { it ->
                                adapter_status_timeline.add(AdapterTimelineStatus(activity, this@DetailMyProfileFragment).apply {
                                    id = it.id
                                    name = it.user!!.name
                                    username = it.user!!.username
                                    user_id = it.user!!.id
                                    mention = it.mention
                                    if(it.user!!.photo != null) {
                                        user_photo = it.user!!.photo!!.url
                                        signature = it.user!!.photo!!.url
                                    }
                                    if(it.location != null)
                                        location = it.location
                                    created_at = it.created_at
                                    status = it.content
                                    if(it.stats != null) {
                                        counter_like = it.stats!!.like
                                        counter_comment = it.stats!!.comment
                                        counter_view = it.stats!!.view
                                    }
                                    photo = it.photo
                                    product = it.product
                                    if(it.liked != null)
                                        isLiked = true
                                    widthPixels = Util.getDisplay(activity)!!.widthPixels
                                    isEditable = true
                                    isFromMyProfile = true
                                })
                            }
                            // Offsets add up: after pages of 10 and 7 rows, the next request uses
                            // offset 17.
                            offset_timeline += list.size
                            isLoadingTimeline = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                if(!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity = activity,
                            view = binding.root,
                            message = "${Util.parseFailure(activity, t)}",
                            isError = true,
                            duration = 10)
                    } catch (ignored: Exception) {}
                }
            }

        })
    }


    /**
     * Loads the first page of the user's threads with the same reset pattern as posts: feed
     * progress, offset 0 and the flag set, and then rows are replaced only when the page has any.
     */
    fun requestDataThread(){
        showProgressContent()

        offset_thread=0
        isLoadingThread=true

        callbackThread = service.getMyThread("bearer $token", offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                if (response.isSuccessful) {
                    val schema: ResponseGetThreadSchema = response.body()!!

                    val statusCode = schema.statusCode
                    // A missing statusCode counts as failure, just like any value other than 200.
                    if (statusCode == null || statusCode != 200) {
                        isLoadingThread = false
                        showContentNotFound(2)
                        activity.showCustomSnackbar(activity, binding.root, "${schema.message}", true,10)
                    } else {
                        val data: ThreadParent =schema.data!!
                        val list_thread = data.result
                        if (list_thread.size!=0) {
                            adapter_thread.clear()

                            for (i in list_thread){
                                // First-page rows get this fragment as their callback, so votes,
                                // edits, deletes and reports from a thread row reach the
                                // onMethodCallback overloads.
                                val adapter = AdapterForum(activity, this@DetailMyProfileFragment)
                                adapter.id = i.id
                                adapter.title = i.title
                                adapter.slug_thread = i.slug
                                adapter.content = "${i.content}"
                                adapter.created_at = i.created_at
                                if (i.type!=null){
                                    adapter.type_forum_id=i.type!!.id
                                    adapter.type_forum=i.type!!.name
                                    adapter.color_type_forum = i.type!!.color
                                }
                                if (i.user!=null){
                                    adapter.user_id=i.user!!.id
                                    adapter.name = i.user!!.name
                                    adapter.username = i.user!!.username
                                    if (i.user!!.photo!=null) {
                                        adapter.user_photo = i.user!!.photo!!.url
                                        adapter.signature = i.user!!.photo!!.updated_at
                                    }
                                }
                                if (i.stats!=null){
                                    adapter.counter_vote=i.stats!!.vote
                                    adapter.counter_comment = i.stats!!.comment
                                }
                                // At most one photo is wrapped into the row's photo list, using
                                // updated_at as its signature.
                                val photos = ArrayList<Photo>()
                                if (i.photo!=null) {
                                    val photo = Photo()
                                    photo.id = i.photo!!.id
                                    photo.url = i.photo!!.url
                                    photo.signature = i.photo!!.updated_at
                                    photos.add(photo)
                                }
                                adapter.photo = photos
                                // A non-null voted object marks the row as voted and keeps its
                                // vote type id; otherwise isVotedByMe is set false explicitly.
                                if (i.voted!=null){
                                    adapter.isVotedByMe = true
                                    adapter.thread_vote_type_id = i.voted!!.thread_vote_type_id
                                }else adapter.isVotedByMe=false

                                adapter.isEditable=true
                                adapter.product = i.product

                                adapter_thread.add(adapter)
                            }
                            offset_thread = list_thread.size
                            isLoadingThread = false
                            showDataThread()
                        }
                        else{
                            // Unlike the posts feed, an empty first page of threads clears
                            // isLoadingThread.
                            isLoadingThread = false
                            showContentNotFound(2)
                        }
                    }
                } else {
                    isLoadingThread = false
                    showContentNotFound(2)
                    activity.showCustomSnackbar(activity, binding.root, "${Util.parseError(response)}", true,10)
                }

            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {isLoadingThread = false
                        showContentNotFound(2)
                        activity.showCustomSnackbar(activity, binding.root, "${Util.parseFailure(activity, t)}", true,10)
                    } catch (ignored: Exception) {}
                }
            }
        })
    }

    /**
     * Requests the page at offset_thread. Only a 200 response with rows adds to offset_thread and
     * clears the flag, so any other outcome stops thread paging until requestDataThread runs
     * again.
     */
    fun requestDataThreadLoadMore() {
        isLoadingThread = true

        callbackThread = service.getMyThread("bearer $token", offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                if (response.isSuccessful) {
                    val schema: ResponseGetThreadSchema = response.body()!!

                    val statusCode = schema.statusCode
                    if (statusCode != null && statusCode == 200) {
                        val data: ThreadParent = schema.data!!
                        val list_thread = data.result
                        if (list_thread.size!=0) {
                            adapter_thread.clear()

                            for (i in list_thread){
                                val adapter = AdapterForum(activity, null)
                                adapter.id = i.id
                                adapter.title = i.title
                                adapter.slug_thread = i.slug
                                adapter.content = "${i.content}"
                                adapter.created_at = i.created_at
                                if (i.type!=null){
                                    adapter.type_forum_id=i.type!!.id
                                    adapter.type_forum=i.type!!.name
                                    adapter.color_type_forum = i.type!!.color
                                }
                                if (i.user!=null){
                                    adapter.user_id=i.user!!.id
                                    adapter.name = i.user!!.name
                                    adapter.username = i.user!!.username
                                    if (i.user!!.photo!=null) {
                                        adapter.user_photo = i.user!!.photo!!.url
                                        adapter.signature = i.user!!.photo!!.updated_at
                                    }
                                }
                                if (i.stats!=null){
                                    adapter.counter_vote=i.stats!!.vote
                                    adapter.counter_comment = i.stats!!.comment
                                }
                                val photos = ArrayList<Photo>()
                                if (i.photo!=null) {
                                    val photo = Photo()
                                    photo.id = i.photo!!.id
                                    photo.url = i.photo!!.url
                                    photo.signature = i.photo!!.updated_at
                                    photos.add(photo)
                                }
                                adapter.photo = photos
                                if (i.voted!=null){
                                    adapter.isVotedByMe = true
                                    adapter.thread_vote_type_id = i.voted!!.thread_vote_type_id
                                }else adapter.isVotedByMe=false
                                adapter.isEditable=true
                                adapter.product = i.product

                                adapter_thread.add(adapter)
                            }
                            // offset_thread grows by the page size, in the same way as the posts
                            // offset.
                            offset_thread+=list_thread.size
                            isLoadingThread = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {activity.showCustomSnackbar(activity, binding.root, "${Util.parseFailure(activity, t)}", true,10)
                    } catch (ignored: Exception) {}
                }
            }
        })
    }


    /**
     * Loads the first page of the user's photos for the current username, sending the type ids 1
     * and 2, with the same reset pattern as the other feeds.
     */
    fun requestDataPhotoUser() {
        showProgressContent()
        offset_photo = 0
        isLoadingPhoto = true

        val type = ArrayList<Long>()
        type.add(1L)
        type.add(2L)

        // This runs only from the tab click or a photo result, both reachable only after loadData
        // has set username from the profile.
        callbackGetPhotoUser = service.getPhotoUser("bearer $token", username.toString(), type, offset_photo, limit)

        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {

            override fun onResponse(call: Call<ResponseGetPhotoUserSchema>, response: Response<ResponseGetPhotoUserSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    val statusCode = schema.statusCode;
                    if (statusCode != null && statusCode == 200) {
                        val data = schema.data

                        // A non-empty page replaces the grid and sets offset_photo to the page
                        // size. An empty page clears the flag and shows the photo empty message.
                        if (data.size != 0) {
                            adapter_photo.clear()

                            for (item in data.iterator()) {
                                val images = AdapterTimelinePhotoUser(activity)
                                images.id = item.id;
                                images.photo =item.url;
                                images.signature =item.updated_at;
                                images.data = item
                                adapter_photo.add(images)
                            }

                            offset_photo = data.size
                            isLoadingPhoto = false

                            showDataPhoto()
                        } else {
                            isLoadingPhoto = false

                            showContentNotFound(3)
                        }
                    } else {
                        isLoadingPhoto = false

                        showContentNotFound(3)
                        activity.showCustomSnackbar(activity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    isLoadingPhoto = false

                    showContentNotFound(3)
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            // On failure, isLoadingPhoto keeps the true value set above, so photo paging stays off
            // until the next first-page load.
            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        showContentNotFound(3)
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                    } catch (e:Exception){

                    }
                }
            }
        })
    }

    /**
     * Adds the next photo page at offset_photo without clearing the grid. Only a 200 response with
     * photos advances the offset and clears the flag.
     */
    fun requestDataPhotoUserLoadMore() {
        isLoadingPhoto = true

        val type = ArrayList<Long>()
        type.add(1L)
        type.add(2L)

        callbackGetPhotoUser = service.getPhotoUser("bearer $token", username.toString(), type, offset_photo, limit)

        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(call: Call<ResponseGetPhotoUserSchema>, response: Response<ResponseGetPhotoUserSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    val statusCode = schema.statusCode;
                    if (statusCode != null && statusCode == 200) {
                        val data = schema.data

                        if (data.size != 0) {
                            for (item in data.iterator()) {
                                val images = AdapterTimelinePhotoUser(activity)
                                images.id =item.id;
                                images.photo =item.url;
                                images.signature =item.updated_at;
                                images.data = item
                                adapter_photo.add(images)
                            }

                            offset_photo += data.size
                            isLoadingPhoto = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                    } catch (e:Exception){

                    }
                }
            }
        })
    }

    /**
     * Reloads only the role list after a role screen finishes, using the same rules as loadData:
     * the first two roles, plus see-all when there are more than two. Rows built here also set
     * photo_icon from image_alt, which loadData does not. An empty role list changes nothing on
     * screen; a non-200 status, HTTP error or failure shows a message.
     */
    fun getUserRole() {
        callbackGetUserRole = service.getUserRole("bearer $token")

        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema> {
            override fun onResponse(call: Call<UserRoleSchema>, response: Response<UserRoleSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    val statusCode = schema.statusCode;
                    if (statusCode != null && statusCode == 200) {
                        val data = schema.data

                        if (data.size != 0) {
                            binding.layoutNewCommodity.visibility = View.GONE

                            val list = schema.data

                            if(list.size != 0){
                                binding.layoutNewCommodity.visibility = View.VISIBLE

                                binding.buttonSetNewCommodity.visibility = View.GONE
                                binding.buttonSetNewRole.visibility = View.GONE
                                binding.iconNotifCommodity.visibility = View.GONE

                                adapter_new_commodity.clear()

                                var index = 0

                                // only the first two commodities are listed here
                                for (item in list.iterator()) {
                                    // The loop walks every role but adds only the first two.
                                    if(index < 2){
                                        val items = AdapterTimelineNewComodityRole2(activity)

                                        items.id = item.id
                                        items.title = item.detail?.name
                                        items.photo = item.detail?.image
                                        items.photo_icon = item.detail?.image_alt
                                        items.signature = item.updated_at

                                        items.data = item.newcommodity

                                        adapter_new_commodity.add(items)
                                        index++
                                    }
                                }

                                if(list.size > 2){
                                    binding.buttonSeeAllCommodity.visibility = View.VISIBLE
                                } else {
                                    binding.buttonSeeAllCommodity.visibility = View.GONE
                                }
                            } else {
                                binding.layoutNewCommodity.visibility = View.VISIBLE
                                binding.buttonSetNewCommodity.visibility = View.VISIBLE
                                binding.buttonSetNewRole.visibility = View.GONE
                                binding.iconNotifCommodity.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        activity.showCustomSnackbar(activity,
                                binding.root,
                                schema.message.toString(), true, 10)
                    }
                } else {
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseFailure(activity, t) + "", true, 10)
                    } catch (e:Exception){

                    }
                }
            }
        })

    }

    /**
     * Toggles a like on the server and updates the matching row without reloading the feed. The
     * response's message text decides the new state: one fixed message marks the row as not liked,
     * and any other success message marks it as liked. Only the first row with this id is updated.
     */
    fun likeTimeline(id: Long) {
        val params = IdSchema()
        params.id =id

        callbackLikeTimeline = service.likeTimeline("bearer $token", params)

        callbackLikeTimeline!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    val statusCode = schema.statusCode
                    if (statusCode != null && statusCode == 200) {
                        for (entry in adapter_status_timeline.adapterItems) {
                            if (entry.id == id) {
                                if (schema.message == "Postingan timeline batal disukai.") {
                                    entry.setStatusLike(false, false)
                                } else {
                                    entry.setStatusLike(true, false)
                                }
                                break
                            }
                        }
                    } else {

                        activity.showCustomSnackbar(activity,
                                binding.root,
                                "" + schema.message,
                                true,
                                10
                        )
                    }
                } else {
                    activity.showCustomSnackbar(activity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity,
                                binding.root,
                                "" + Util.parseFailure(activity, t),
                                true,
                                10
                        )
                    } catch (e:Exception){

                    }
                }
            }
        })
    }


    /**
     * Sends an up-vote, then updates the first row with this thread id from the response. The new
     * vote count is applied when stats are present. The row's stats are then reset, and if a vote
     * remains, type 1 colours it as liked and any other type as disliked. With no voted object,
     * only the reset is applied.
     */
    fun upVoteThread(id: Long) {
        val param = IdSchema()
        param.id = id

        val callback= service.upVoteThread("bearer $token", param)
        callbackUpVoteThread = callback
        callback!!.enqueue(object: Callback<ResponseUpVoteSchema>{
            override fun onResponse(
                call: Call<ResponseUpVoteSchema>,
                response: Response<ResponseUpVoteSchema>
            ) {
                if(response.isSuccessful){
                    response.body()!!.let {
                        if(it.statusCode!=null&&it.statusCode==200){
                            val data = it.data!!
                            if(data.voted!=null){
                                for (i in 0 until adapter_thread.adapterItems.size) {
                                    val forum = adapter_thread.adapterItems[i]
                                    if (forum.id != id) {
                                        continue
                                    }
                                    if (data.stats!=null){
                                        forum.setNewStatsCount(data.stats!!.vote)
                                    }
                                    if (data.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                        forum.resetStats()
                                        forum.setColorLike(true)
                                    } else {
                                        forum.resetStats()
                                        forum.setColorDislike(true)
                                    }
                                    break
                                }
                            }else{
                                for (i in 0 until adapter_thread.adapterItems.size) {
                                    val forum = adapter_thread.adapterItems[i]
                                    if (forum.id != id) {
                                        continue
                                    }
                                    if (data.stats!=null){
                                        forum.setNewStatsCount(data.stats!!.vote)
                                    }
                                    forum.resetStats()
                                    break
                                }
                            }
                        }else{
                            activity.showCustomSnackbar(activity,binding.root,""+it.message,true,10)
                        }
                    }
                }else{
                    activity.showCustomSnackbar(activity,binding.root,""+Util.parseError(response),true,10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
                if(!call.isCanceled){
                    try {
                        activity.showCustomSnackbar(activity,binding.root,""+Util.parseFailure(activity,t),true,10)

                    }catch (_:Exception){}
                }
            }
        })
    }

    /**
     * Uses the same response handling as upVoteThread; only the endpoint differs. The row's colour
     * follows the vote type the server returns, not the button that was pressed.
     */
    fun downVoteThread(id: Long) {
        val param = IdSchema()
        param.id = id

        val callback= service.downVoteThread("bearer $token", param)
        callbackDownVoteThread = callback
        callback!!.enqueue(object: Callback<ResponseDownVoteSchema>{
            override fun onResponse(
                call: Call<ResponseDownVoteSchema>,
                response: Response<ResponseDownVoteSchema>
            ) {
                if(response.isSuccessful){
                    response.body()!!.let {
                        if(it.statusCode!=null&&it.statusCode==200){
                            val data = it.data!!
                            if(data.voted!=null){
                                for (i in 0 until adapter_thread.adapterItems.size) {
                                    val forum = adapter_thread.adapterItems[i]
                                    if (forum.id != id) {
                                        continue
                                    }
                                    if (data.stats!=null){
                                        forum.setNewStatsCount(data.stats!!.vote)
                                    }
                                    if (data.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                        forum.resetStats()
                                        forum.setColorLike(true)
                                    } else {
                                        forum.resetStats()
                                        forum.setColorDislike(true)
                                    }
                                    break
                                }
                            }else{
                                for (i in 0 until adapter_thread.adapterItems.size) {
                                    val forum = adapter_thread.adapterItems[i]
                                    if (forum.id != id) {
                                        continue
                                    }
                                    if (data.stats!=null){
                                        forum.setNewStatsCount(data.stats!!.vote)
                                    }
                                    forum.resetStats()
                                    break
                                }
                            }
                        }else{
                            activity.showCustomSnackbar(activity,binding.root,""+it.message,true,10)
                        }
                    }
                }else{
                    activity.showCustomSnackbar(activity,binding.root,""+Util.parseError(response),true,10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
                if(!call.isCanceled){
                    try {
                        activity.showCustomSnackbar(activity,binding.root,""+Util.parseFailure(activity,t),true,10)

                    }catch (_:Exception){}
                }
            }
        })
    }

    /**
     * Fetches the full thread by slug before editing. The premium check uses the login user's
     * cached subscription: a transaction status id of 4 opens EditThreadActivity right away with
     * isPremium true. Otherwise getMySubscription asks the server and opens the editor itself.
     * Errors dismiss the loading dialog shown here and show a message or a retry prompt.
     */
    fun getDetailThread(slug_thread: String) {
        activity.showLoading()

        val tryAgainDetailThread = View.OnClickListener {
            activity.dialog!!.dismiss()
            getDetailThread(slug_thread)
        }

        val cancelDetailThread = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        val callback = service.getDetailThread("bearer $token", ""+slug_thread,0,5)
        callbackDetailThread = callback
        callback!!.enqueue(object : Callback<ResponseThreadDetailSchema>{
            override fun onResponse(
                call: Call<ResponseThreadDetailSchema>,
                response: Response<ResponseThreadDetailSchema>
            ) {
                if(response.isSuccessful){
                    response.body()!!.let {
                        if(it.statusCode!=null&&it.statusCode==200){
                            val thread = it.data!!

                            // This local shadows the isPremium field, so this method leaves the
                            // field unchanged.
                            var isPremium = false

                            // A transaction status of 4 marks an active premium subscription
                            loginUser?.let {itUser->
                                if(itUser.subscription!=null&&itUser.subscription!!.getTransaction()!=null&&itUser.subscription!!.getTransaction()!!.getTransaction_status_id()!=null){
                                    if(itUser.subscription!!.getTransaction()!!.getTransaction_status_id()!!.toInt()==4){
                                        isPremium = true
                                    }
                                }
                            }

                            if (isPremium) {
                                val intent = Intent(activity, EditThreadActivity::class.java)
                                intent.putExtra("detail_thread", thread)
                                intent.putExtra("isPremium", isPremium)
                                startActivityForResult(intent, EDIT_THREAD)
                            }else{
                                // The fetched thread is handed over so getMySubscription can open
                                // the editor once the subscription response arrives.
                                getMySubscription(thread)
                            }

                        }else{
                            activity.checkDialogDismissable(activity.dialog)
                            activity.showCustomSnackbar(activity,binding.root,""+it.message,true,10)
                        }
                    }
                }else{
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showCustomSnackbar(activity,binding.root,""+Util.parseError(response),true,10)

                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema>, t: Throwable) {
                if(!call.isCanceled){
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.handleLoadFailure(t,tryAgainDetailThread,cancelDetailThread)
                    }catch (_:Exception){}
                }
            }
        })
    }


    /**
     * Deletes on the server and, on a 200 status, removes the first row with that id from the
     * thread list, then shows the message as a success snackbar. The loading dialog is dismissed
     * as soon as any response arrives.
     */
    fun deleteThread(id: Long, isHotThread : String) {
        activity.showLoading()
        val db = IdSchema()
        db.id = id

        callbackDeleteThread = service.deleteThread("bearer $token", db)
        callbackDeleteThread!!.enqueue(object :
            Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: retrofit2.Response<GeneralSchema>
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode != null && data.statusCode == 200) {

                        // A row that is no longer in the list, for example after a reload, is
                        // skipped, and only the message is shown.
                        val item = adapter_thread.adapterItems.find { it.id == id }
                        if (item != null) {
                            val itemPosition = adapter_thread.getAdapterPosition(item)
                            adapter_thread.remove(itemPosition)
                        }

                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + data.message,
                            false, 10
                        )
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + data.message,
                            true, 10
                        )
                    }
                } else
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseFailure(
                                activity,
                                t
                            ),
                            true, 10
                        )
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    /**
     * Follows the same flow as deleteThread, but for posts, and also switches to the empty message
     * when the last post is removed.
     */
    fun deleteTimelineStatus(id: Long) {
        activity.showLoading()
        val db = IdSchema()
        db.id = id

        callbackDeleteTimelineStatus = service.deleteTimelineStatus("bearer $token", db)
        callbackDeleteTimelineStatus!!.enqueue(object :
            Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: retrofit2.Response<GeneralSchema>
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val data = response.body()
                    when {
                        data!!.statusCode != null && data.statusCode == 200 -> {

                            val item = adapter_status_timeline.adapterItems.find { it.id == id }
                            if (item != null) {
                                val itemPosition = adapter_status_timeline.getAdapterPosition(item)
                                adapter_status_timeline.remove(itemPosition)
                            }

                            if (adapter_status_timeline.adapterItemCount == 0)
                                showContentNotFound(1)
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + data.message,
                                false, 10
                            )
                        }
                        else -> {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + data.message,
                                true, 10
                            )
                        }
                    }
                } else
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseFailure(
                                activity,
                                t
                            ),
                            true, 10
                        )
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    /**
     * Loads the post detail, sending offset 0 and limit as the other two arguments, and opens
     * TimelineEditPostActivity with it under EDIT_TIMELINE, so a finished edit reloads the posts
     * feed. The dialog is dismissed on any response, and a failure offers retry through the same
     * two listeners.
     */
    fun getTimelineDetail(id_timeline : Long) {
        activity.showLoading()
        val interfaceListenerOne = View.OnClickListener {
            activity.dialog!!.dismiss()
            getTimelineDetail(id_timeline)
        }

        val interfaceListenerTwo = View.OnClickListener {
            activity.dialog!!.dismiss()
        }


        callbackDetailTimeline = service.getDetailTimeline("bearer $token", id_timeline, 0, limit)
        callbackDetailTimeline!!.enqueue(object : Callback<ResponseTimelineDetailSchema> {
            override fun onResponse(
                call: Call<ResponseTimelineDetailSchema>,
                response: retrofit2.Response<ResponseTimelineDetailSchema>
            ) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data!!.statusCode != null && data.statusCode == 200) {

                        val dataObject = data.data!!
                        val i = Intent(activity, TimelineEditPostActivity::class.java)
                        i.putExtra("data_timeline", dataObject as Serializable)
                        startActivityForResult(i, EDIT_TIMELINE)


                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + data.message,
                            true, 10
                        )
                    }
                } else
                    activity.showCustomSnackbar(
                        activity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
            }

            override fun onFailure(call: Call<ResponseTimelineDetailSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.checkDialogDismissable(activity.dialog)
                        activity.handleLoadFailure(t, interfaceListenerOne, interfaceListenerTwo)
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }



    /**
     * Reads the server-side subscription and sets plan_tier_id, isPremium and isWaitingPayment.
     * Whenever the status is 200, it then opens EditThreadActivity with all three values. Status
     * id 4 sets isPremium; 2 or 3 set isWaitingPayment; any other value leaves isWaitingPayment as
     * it was. A null data object only clears isPremium.
     */
    fun getMySubscription(thread: ThreadDetail) {
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                // The loading dialog from getDetailThread is dismissed here on every response.
                activity.checkDialogDismissable(activity.dialog)

                if (response!!.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        if (schema.data != null) {
                            // plan_tier_id changes only when both plan_tier and its id are
                            // present.
                            if (schema.data!!.plan_tier != null){
                                if (schema.data!!.plan_tier!!.id != null){
                                    plan_tier_id = schema.data!!.plan_tier!!.id!!
                                }
                            }

                            if (schema.data!!.transaction?.transaction_status_id?.toInt() == 4) {
                                isPremium = true
                            } else {
                                isPremium = false
                                if (schema.data!!.transaction?.transaction_status_id?.toInt() == 2) {
                                    isWaitingPayment = true
                                } else if (schema.data!!.transaction?.transaction_status_id?.toInt() == 3) {
                                    isWaitingPayment = true
                                }
                            }
                        } else {
                            isPremium = false
                        }
                        val intent = Intent(activity, EditThreadActivity::class.java)
                        intent.putExtra("detail_thread", thread as Serializable)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("isWaitingPayment", isWaitingPayment)
                        intent.putExtra("plan_tier_id", plan_tier_id)
                        startActivityForResult(intent, EDIT_THREAD)
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                    }
                } else {
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call!!.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t!!), true, 10)
                }
            }

        })
    }

    /**
     * Shows "regency, province" when both names exist, and otherwise whichever one exists. The
     * location view is made visible whenever a 200 response carries data, even when both names are
     * empty. Errors and failures are ignored.
     */
    fun getUserAddress() {
        callbackGetUserAddress = service.getUserAddress("bearer $token", "" + username)
        callbackGetUserAddress?.enqueue(object : Callback<UserAddressSchema> {
            override fun onResponse(call: Call<UserAddressSchema>, response: Response<UserAddressSchema>) {
                if (response!!.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        if (schema.data != null) {
                            val regency = schema.data?.regency?.name
                            val province = schema.data?.province?.name
                            if (!Util.isTextEmpty(regency) && !Util.isTextEmpty(province)) {
                                try {
                                    binding.location.text  = "$regency, $province"
                                } catch (e: Exception) {
                                }
                            } else if (!Util.isTextEmpty(regency)) {
                                try {
                                    binding.location.text = regency
                                } catch (e: Exception) {
                                }
                            } else if (!Util.isTextEmpty(province)) {
                                try {
                                    binding.location.text = province
                                } catch (e: Exception) {
                                }
                            }

                            try {
                                binding.location.visibility = View.VISIBLE
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<UserAddressSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Chooses between the plan badge and the upgrade prompt. Both start hidden. A plan tier id
     * shows the badge only when a badge image exists, with one, two or three stars for tiers 4, 5
     * and 6 and none for other tiers. A missing tier id shows the upgrade layout. A non-200
     * status, error or failure leaves both hidden.
     */
    fun getUserSubscription() {
        try {
            binding.layoutBadgeUser.visibility = View.GONE
            binding.layoutUpgrade.visibility = View.GONE
        } catch (e: Exception) {
        }

        callbackGetUserSubscription = service.getProfileUserSubscription("bearer $token", "" + username)
        callbackGetUserSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response!!.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        if (schema.data != null && schema.data!!.plan_tier_id != null) {
                            val planTierId = schema.data!!.plan_tier_id!!.toInt()
                            val planName: String? = schema.data?.plan_tier?.name
                            val imageBadge: String? = schema.data?.plan_tier?.image_badge
                            if (!Util.isTextEmpty(imageBadge)) {
                                try {
                                    binding.layoutBadgeUser.visibility = View.VISIBLE
                                    binding.badgeName.text = "Akun $planName"
                                    // The badge image comes from Constants.getStorageServer(true),
                                    // unlike the profile images, which use IMG_URL.
                                    Util.loadImage(activity, Constants.getStorageServer(true).plus(imageBadge), binding.badgeUser, 2, "")

                                    binding.iconStar1.visibility = View.GONE
                                    binding.iconStar2.visibility = View.GONE
                                    binding.iconStar3.visibility = View.GONE
                                    when (planTierId) {
                                        4 -> {
                                            binding.iconStar1.visibility = View.VISIBLE
                                            binding.iconStar2.visibility = View.GONE
                                            binding.iconStar3.visibility = View.GONE
                                        }
                                        5 -> {
                                            binding.iconStar1.visibility = View.VISIBLE
                                            binding.iconStar2.visibility = View.VISIBLE
                                            binding.iconStar3.visibility = View.GONE
                                        }
                                        6 -> {
                                            binding.iconStar1.visibility = View.VISIBLE
                                            binding.iconStar2.visibility = View.VISIBLE
                                            binding.iconStar3.visibility = View.VISIBLE
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        } else {
                            // No subscription: show the upgrade layout
                            try {
                                binding.layoutUpgrade.visibility = View.VISIBLE
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Shows the escrow badge only when data equals "true", ignoring case. Every other answer, as
     * well as an HTTP error or failure, leaves it hidden.
     */
    fun getUserEscrow() {
        try {
            binding.badgeEscrow.visibility = View.GONE
        } catch (e: Exception) {
        }

        callbackGetUserEscrow = service.getProfileUserEscrow("bearer $token", "" + username)
        callbackGetUserEscrow?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response!!.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode!!.toInt() == 200) {
                        if (schema.data != null) {
                            if (schema.data.equals("true", true)) {
                                try {
                                    binding.badgeEscrow.visibility = View.VISIBLE
                                    Util.loadImage(activity, R.drawable.ic_badge_escrow, binding.badgeEscrow, 2, "")
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Required by AdapterCallbackInterface; calls that carry only a type are ignored.
     */
    override fun onMethodCallback(type: String) {
    }
}
