/*
 * Shows the signed-in user's own profile screen: a header with photos, name, counters, location,
 * plan and escrow badges and a store card, then friends, roles, seller and buyer categories, and
 * three paged content tabs for timeline posts, threads and photos. onCreate runs initConfig,
 * initUI and setListener in that order, because the adapters and the API service created first are
 * bound to views and cast for click handlers afterwards. initUI starts the profile, address,
 * subscription and escrow requests; the profile answer feeds loadData, which rebuilds the header
 * and the tabs and loads the timeline tab, and then the friends request runs. Timeline and thread
 * rows send likes, votes, edits, deletes and reports back through onMethodCallback, and screens
 * opened for a result come back through onActivityResult, which reloads the affected part by
 * request code. Each request keeps its Retrofit Call in a field so onDestroy can cancel it before
 * the Realm instance is closed.
 */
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
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.ThreadDetail
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.edit_thread.EditThreadActivity
import id.ixdanex.app.module.home.forum.my_thread.MyThreadActivity
import id.ixdanex.app.module.home.forum.report.DialogReportThreadDetailMyProfileFragment
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.TimelineImageActivity
import id.ixdanex.app.module.home.timeline.edit_timeline.TimelineEditPostActivity
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineDetailMyProfileFragment
import id.ixdanex.app.module.profile.profile.UpdateProfilePhotoActivity
import id.ixdanex.app.module.profile.profile.new_role.UpdateProfileUserRoleActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.UserGuideNewPreference
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import retrofit2.Callback
import retrofit2.Response

/**
 * The AdapterCallbackInterface overloads near the end of the class dispatch action strings such as
 * like_timeline_status, up_vote or delete_thread to the matching request methods, and timeline and
 * thread rows are constructed with this activity as an argument.
 */
class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {


    /**
     * Plan tier id taken from the last getMySubscription answer and passed to EditThreadActivity;
     * when an answer has no plan tier id, the earlier value stays.
     */
    private var plan_tier_id = 0L
    /**
     * Plan tier id from getUserSubscription, converted to Int; it picks how many star icons appear
     * beside the badge.
     */
    private var plan_tier_badge_id = 0
    /**
     * Plan tier name from getUserSubscription; it is shown after a fixed prefix in the badge
     * label.
     */
    var plan_tier_name : String? = null
    /**
     * Set by getMySubscription from the subscription transaction, where status 4 gives true, and
     * sent to EditThreadActivity as the isPremium extra.
     */
    private var isPremium = false
    /**
     * Set true by getMySubscription when the transaction status is 2 or 3, and sent to
     * EditThreadActivity as the isWaitingPayment extra.
     */
    private var isWaitingPayment = false

    /**
     * Signed-in user read from the application object at start-up; its id decides whether a
     * timeline like belongs to this user, and its subscription decides whether thread editing can
     * skip the subscription request.
     */
    var loginUser : User? = null

    /**
     * Store of the signed-in user; when it is non-null, initUI fills the store card and the
     * edit-store button opens the attach screen.
     */
    var storeUser : Store? = null
    /**
     * Access token read from the application object and sent as "bearer $token" on every request;
     * a null token is rendered by the string template as the text null.
     */
    var token : String? = null
    /**
     * View binding inflated in onCreate before any other method runs; every view in this class is
     * reached through it.
     */
    lateinit var binding : ActivityDetailMyProfileBinding
    /**
     * Default Realm opened in initConfig and closed in onDestroy; getProfile writes the fresh
     * profile of the signed-in user into it.
     */
    lateinit var realm : Realm

    /**
     * Each list pairs an ItemAdapter, which holds the rows, with a FastAdapter that wraps it and
     * is bound to the RecyclerView; both are created in initConfig, and the star-typed FastAdapter
     * is cast to its item type when a click listener is set.
     */
    lateinit var fastAdapterPartner : FastAdapter<*>
    lateinit var adapter_partner : ItemAdapter<AdapterTimelinePartnerInside>

    lateinit var fastAdapterComodity : FastAdapter<*>
    lateinit var adapter_commodity : ItemAdapter<AdapterTimelineComodity>

    /**
     * Adapter for the tab bar that loadContentCategory fills with three tabs; its click listener
     * switches loadContentType and loads the chosen tab.
     */
    lateinit var fastAdapterContentCategory: FastAdapter<*>
    lateinit var adapter_content_category : ItemAdapter<AdapterTimelineContentCategory>

    /**
     * Thread rows for tab 2, replaced by requestDataThread, appended to by
     * requestDataThreadLoadMore, and searched by id for votes and deletes.
     */
    lateinit var fastAdapterThread : FastAdapter<*>
    lateinit var adapter_thread : ItemAdapter<AdapterForum>

    /**
     * Timeline rows for tab 1; likeTimeline and deleteTimelineStatus find their row here by id.
     */
    lateinit var fastAdapterStatusTimeline : FastAdapter<*>
    lateinit var adapter_status_timeline : ItemAdapter<AdapterTimelineStatus>

    /**
     * Role rows built from the profile's newrole list in loadData and rebuilt by getUserRole after
     * a role edit.
     */
    lateinit var fastAdapterNewComodity : FastAdapter<*>
    lateinit var adapter_new_commodity : ItemAdapter<AdapterTimelineNewComodityRole2>

    /**
     * Horizontal strip of friend avatars, filled together with adapter_partner from the same
     * friends answer.
     */
    lateinit var fastAdapterPartnerCircle: FastAdapter<*>
    lateinit var adapter_partner_circle: ItemAdapter<AdapterTimelinePartnerCircle>

    /**
     * Photo rows for tab 3, laid out three to a row by initUI.
     */
    lateinit var fastAdapterPhoto: FastAdapter<*>
    lateinit var adapter_photo: ItemAdapter<AdapterTimelinePhotoUser>

    /**
     * Category list under the seller and buyer buttons; it holds one side at a time and is cleared
     * and refilled on each switch.
     */
    lateinit var adapter_category_popup: FastItemAdapter<AdapterTimelineCategoryPopup>

    /**
     * Request code for commodity edits. It must stay distinct from the other request codes for
     * results to be routed correctly.
     * Eight codes, 1001 to 1008, all distinct. They are vars, so reassigning one can make two
     * codes equal.
     */
    var REFRESH_DATA_COMMODITY = 1001
    var REFRESH_DATA_INTEREST = 1002
    /**
     * Request code shared by the cover, photo and name edit screens and the category editor; a
     * finished result reloads both the shown profile and the cached login user.
     */
    var REFRESH_DATA_PROFILE = 1003
    /**
     * The thread and timeline detail and edit codes reload their tab only when that tab is the one
     * currently shown.
     */
    var DETAIL_THREAD = 1004
    var EDIT_THREAD = 1005
    var DETAIL_TIMELINE = 1006
    var EDIT_TIMELINE = 1007
    /**
     * Photo viewer code; its result reloads either the whole profile or only the photo tab,
     * depending on the isPrimaryPhoto extra.
     */
    var REFRESH_DATA_PHOTO = 1008

    /**
     * Profile id copied from the loaded profile in loadData.
     */
    private var id_user: Long = 0
    /**
     * Display name from the name extra, replaced in loadData by the loaded name; it is also sent
     * to FriendActivity.
     */
    private var name : String? = null
    /**
     * Username from the required username extra; the profile, address, subscription, escrow and
     * photo requests use it, and loadData replaces it with the loaded value.
     */
    var username: String = ""
    /**
     * Current content tab id; reset to 1 whenever the tabs are rebuilt.
     * Starts at 1 (timeline), matching the first branch of the scroll listener.
     * Starts at 1 and limit starts at Constants.LIMIT_ITEM.
     */
    private var loadContentType = 1
    /**
     * Page size shared by the timeline, thread and photo requests and by the timeline detail
     * request.
     */
    private var limit = Constants.LIMIT_ITEM
    /**
     * Count of timeline items received so far, sent as the next request's offset. For example,
     * with limit 10, a first page of 10 sets it to 10, and a following page of 4 raises it to 14.
     * Each list has its own offset, starting at zero, so paging one list never moves another.
     */
    //-- paging offsets for timeline, thread and photo ----->
    private var offset_timeline = 0
    /**
     * These offsets count the items already received, and each next page request starts from them.
     * Count of thread items received so far, used as the next offset in the same way as
     * offset_timeline.
     */
    private var offset_thread = 0
    /**
     * Count of photos received so far; requestDataPhotoUser resets it to the size of the first
     * page and each load-more page adds its own size.
     */
    private var offset_photo = 0
    /**
     * Set while a timeline request is running and cleared when its results are handled. It starts
     * true, so it stays set until a first page completes.
     * These flags start true, so no load-more fires until they are cleared.
     */
    //-- loading state for pagination ----->
    private var isLoadingTimeline = true
    /**
     * The thread and photo flags work like isLoadingTimeline for their own tab; the scroll
     * listener only checks the flag of the tab that is showing.
     */
    private var isLoadingThread = true
    private var isLoadingPhoto = true
    /**
     * URL path of the profile photo, type 1, from the last loadData, or empty when the profile has
     * none; the tap preview sends it and the header appends it to Constants.IMG_URL.
     */
    private var photo_profile = ""
    /**
     * updated_at of the profile photo as text, passed as the signature argument when the photo is
     * loaded.
     */
    private var signature_photo_profile = ""
    /**
     * URL path of the cover photo, type 2; when it is empty the header shows the placeholder cover
     * drawable instead.
     */
    private var photo_cover = ""
    private var signature_photo_cover = ""
    /**
     * Starts as an empty list and has a non-null type, so it can be iterated without a null check.
     * Starts as an empty list, while user_commodity starts as null.
     */
    private var user_friends: ArrayList<UserProfileFriends> = ArrayList()
    /**
     * Last profile from getProfileUser, assigned after loadData returns; the edit buttons, the
     * category buttons and the share option read it, so before the first answer they get null.
     */
    private var userProfile : UserProfile? = null
    private var user_commodity: ArrayList<ResponseCategory>? = null

    /**
     * Profile request handle; other classes can read it, but only this class assigns it.
     */
    var callbackGetProfile : Call<ResponseGetProfileUserSchema>? = null
        private set
    private var callbackGetProfileFriends : Call<ResponseGetProfileUserFriendsSchema>? = null
    /**
     * API service from Util.getAPIHelper, created in initConfig; the non-null assertion there
     * makes start-up throw when the helper returns null.
     */
    lateinit var service : APIHelper
    private var callbackGetUserCommodity : Call<ResponseGetUserCategorySchema>? = null
    private var callbackGetUserRole: Call<UserRoleSchema>? = null
    private var callbackGetUserAddress: Call<UserAddressSchema>? = null
    private var callbackGetProfileLocal : Call<ResponseGetProfileSchema>? = null
    private var callbackGetInterest : Call<ResponseGetUserInterestSchema>? = null
    private var callbackThread : Call<ResponseGetThreadSchema>? = null
    private var callbackGetMyThread : Call<ResponseGetThreadSchema>? = null
    /**
     * Holds the most recent timeline call only. The first-page and load-more requests both
     * overwrite it, so only the latest call stays reachable from here.
     * Every call handle stays null until a request is assigned to it, so code that reads one must
     * allow for null.
     */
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
    /**
     * Guide helper created in initConfig; setGuide adds a target to it and then shows one guide by
     * index.
     */
    lateinit var userGuide : UserGuideNew

// Activity that shows a user's own profile.
// It keeps the network call handles, the profile state and the start-up sequence.

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig has to run first: initUI binds the adapters it creates and starts requests
        // through its service, and setListener casts those same adapters.
        initConfig()
        initUI()
        setListener()
    }


    override fun onDestroy() {
        // Calls are cancelled before the Realm instance closes; Retrofit reports a cancelled
        // enqueued call to onFailure rather than onResponse, so the success path of getProfile
        // cannot write into the closed Realm.
        callbackGetProfile?.cancel()
        callbackGetProfileLocal?.cancel()
        callbackGetProfileFriends?.cancel()
        callbackGetTimelineUser?.cancel()
        callbackThread?.cancel()
        callbackGetPhotoUser?.cancel()
        callbackGetUserCommodity?.cancel()
        callbackGetInterest?.cancel()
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
        // realm is lateinit, so closing it needs initConfig to have run, which onCreate ensures
        // before anything else.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        // The username extra is required: when it is missing, the assertion throws and the screen
        // cannot start.
        username = intent.getStringExtra("username")!!
        // The name extra may be missing; initUI then shows the loading text as the title until the
        // profile arrives.
        name = intent.getStringExtra("name")

        realm = Realm.getDefaultInstance()
        // loginUser, token and storeUser are read once here; getProfile later replaces the
        // application's loginUser but leaves this field as it was.
        loginUser = IxdanexApplication.getInstance(this).loginUser
        token = IxdanexApplication.getInstance(this).token?.data
        storeUser = IxdanexApplication.getInstance(this).storeUser

        service = Util.getAPIHelper(this)!!

        // Every list's ItemAdapter and FastAdapter pair is created here, before initUI attaches
        // them to their RecyclerViews and setListener adds their click handlers.
        adapter_partner_circle = ItemAdapter()
        fastAdapterPartnerCircle = FastAdapter.with(adapter_partner_circle)

        adapter_commodity = ItemAdapter()
        fastAdapterComodity = FastAdapter.with(adapter_commodity)

        adapter_new_commodity = ItemAdapter()
        fastAdapterNewComodity = FastAdapter.with(adapter_new_commodity)

        adapter_partner = ItemAdapter()
        fastAdapterPartner = FastAdapter.with(adapter_partner)

        adapter_content_category = ItemAdapter()
        fastAdapterContentCategory = FastAdapter.with(adapter_content_category)

        adapter_status_timeline = ItemAdapter()
        fastAdapterStatusTimeline = FastAdapter.with(adapter_status_timeline)

        adapter_thread = ItemAdapter()
        fastAdapterThread = FastAdapter.with(adapter_thread)

        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with(adapter_photo)

        // The category list uses a FastItemAdapter, which is itself the bound adapter, so it needs
        // no separate FastAdapter wrapper.
        adapter_category_popup = FastItemAdapter()

        // Created here so startGuide and setGuide, which run later from a delayed handler, find it
        // ready.
        userGuide = UserGuideNew(this)

    }

    override fun initUI() {
        Util.setStatusBarColor(this,"#ffffff", binding.root)
        // The counter viewer, the viewer detail button and the friend request button start hidden
        // on this screen.
        binding.layoutCounterViewer!!.visibility = View.GONE
        binding.buttonSeeDetailViewer.visibility = View.GONE
        binding.buttonFriendRequest!!.visibility = View.GONE

        // The title shows the passed name at once, or the loading text, until loadData sets the
        // loaded name.
        if (name!=null) {
            binding.toolbar.title.text = name
        } else {
            binding.toolbar.title.text = getString(R.string.text_loading)
        }

        // Each list turns off nested scrolling so the enclosing NestedScrollView scrolls all
        // content as one; paging is therefore driven by that scroll view's listener in setListener
        // rather than by the lists.
        binding.revListPartnerCircle!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPartnerCircle!!.adapter = fastAdapterPartnerCircle
        binding.revListPartnerCircle!!.isNestedScrollingEnabled = false

        // Partners and photos use three-column grids; the other lists are single-column vertical
        // lists or horizontal strips.
        binding.revListPartners!!.layoutManager = GridLayoutManager(this, 3)
        binding.revListPartners!!.adapter = fastAdapterPartner
        binding.revListPartners!!.isNestedScrollingEnabled = false

        binding.revListContentCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListContentCategory.adapter = fastAdapterContentCategory
        binding.revListContentCategory.isNestedScrollingEnabled = false

        binding.revListTimeline!!.layoutManager = LinearLayoutManager(this)
        binding.revListTimeline!!.adapter = fastAdapterStatusTimeline
        binding.revListTimeline!!.isNestedScrollingEnabled = false

        binding.revListThread!!.layoutManager = LinearLayoutManager(this)
        binding.revListThread!!.adapter = fastAdapterThread
        binding.revListThread!!.isNestedScrollingEnabled = false

        binding.revListPhoto!!.layoutManager = GridLayoutManager(this, 3)
        binding.revListPhoto!!.adapter = fastAdapterPhoto
        binding.revListPhoto!!.isNestedScrollingEnabled = false

        binding.revListNewCommodity!!.layoutManager = LinearLayoutManager(this)
        binding.revListNewCommodity!!.adapter = fastAdapterNewComodity
        binding.revListNewCommodity!!.isNestedScrollingEnabled = false

        binding.revListCategoryPopup.layoutManager = LinearLayoutManager(this)
        binding.revListCategoryPopup.adapter = adapter_category_popup
        binding.revListCategoryPopup.isNestedScrollingEnabled = false

        // Four independent requests start at once; only the profile request shows the full-screen
        // progress, the others fill their own views whenever they answer.
        getProfileUser(username)
        getUserAddress()
        getUserSubscription()
        getUserEscrow()

        // The guide check starts now and keeps checking until the badge layout is visible, which
        // getUserSubscription makes it only after its answer arrives.
        startGuide(0)

        // The role layout is shown at once; loadData later decides which of its buttons, icon and
        // list appear.
        binding.layoutNewCommodity!!.visibility = View.VISIBLE

        if (storeUser != null) {
            // When store_type is null, the badge visibility is left as the layout defines it;
            // otherwise the type's image path is appended to Constants.IMG_URL.
            if (storeUser!!.store_type != null) {
                // Store type 1 shows no badge
                if (storeUser!!.store_type!!.id != 1) {
                    binding.storeBadge.visibility = View.VISIBLE
                    Util.loadCircleImage(
                        this,
                        Constants.IMG_URL + storeUser!!.store_type?.image,
                        binding.storeBadge,""
                    )
                } else binding.storeBadge.visibility = View.GONE
            }
            // The store photo's updated_at text is the signature; when the store has no photo, the
            // templates render null into both the path and the signature.
            Util.loadCircleImage(
                this,
                Constants.IMG_URL + storeUser!!.photo?.url,
                binding.storePhoto,
                "${storeUser!!.photo?.updated_at}"
            )

            binding.storeName.text = storeUser?.name
            // Only the regency name of the store address is shown as the store location.
            binding.storeLocation.text = storeUser?.store_address?.getRegency()?.name
            binding.layoutStore.visibility = View.VISIBLE
        }
    }


    override fun setListener() {
        // All handlers are set here, after initUI has bound the adapters that the casts below rely
        // on.
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.toolbar.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogMoreOption()
            }
        })
        binding.photoCover!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The preview screen takes a list of images; when no cover URL is known, a fixed
                // key string is sent as the only entry so the list is never empty.
                val datas = ArrayList<String?>()
                if (!Util.isTextEmpty(this@DetailMyProfileActivity.photo_cover)) {
                    datas.add(this@DetailMyProfileActivity.photo_cover)
                } else {
                    datas.add("photo_cover")
                }
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    PreviewMultipleImageActivity::class.java
                )
                intent.putExtra("image_array", datas as Serializable)
                startActivity(intent)
            }
        })
        // Same as the cover handler, but for the profile photo and its own key string.
        binding.photo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val datas = ArrayList<String?>()
                if (!Util.isTextEmpty(this@DetailMyProfileActivity.photo_profile)) {
                    datas.add(this@DetailMyProfileActivity.photo_profile)
                } else {
                    datas.add("photo_profile")
                }
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    PreviewMultipleImageActivity::class.java
                )
                intent.putExtra("image_array", datas as Serializable)
                startActivity(intent)
            }
        })
        // The cover, photo and name edit buttons all open the same update screen with the current
        // profile and share REFRESH_DATA_PROFILE, so a finished edit from any of them reloads the
        // profile.
        binding.buttonEditCover!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    UpdateProfilePhotoActivity::class.java
                )
                intent.putExtra("user", this@DetailMyProfileActivity.userProfile as Serializable?)
                startActivityForResult(
                    intent,
                    this@DetailMyProfileActivity.REFRESH_DATA_PROFILE
                )
            }
        })
        binding.buttonEditPhoto!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    UpdateProfilePhotoActivity::class.java
                )
                intent.putExtra("user", this@DetailMyProfileActivity.userProfile as Serializable?)
                startActivityForResult(
                    intent,
                    this@DetailMyProfileActivity.REFRESH_DATA_PROFILE
                )
            }
        })
        binding.buttonEditName!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    UpdateProfilePhotoActivity::class.java
                )
                intent.putExtra("user", this@DetailMyProfileActivity.userProfile as Serializable?)
                startActivityForResult(
                    intent,
                    this@DetailMyProfileActivity.REFRESH_DATA_PROFILE
                )
            }
        })
        // The partner counter opens the friend list of this username; prefixing with an empty
        // string sends a null name as the text null rather than a null extra.
        binding.layoutCounterPartner!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailMyProfileActivity, FriendActivity::class.java)
                intent.putExtra("username", "" + this@DetailMyProfileActivity.username)
                intent.putExtra("name", "" + this@DetailMyProfileActivity.name)
                startActivity(intent)
            }
        })
        // The thread counter opens the signed-in user's own thread list and passes no extras.
        binding.layoutCounterThread!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailMyProfileActivity, MyThreadActivity::class.java)
                startActivity(intent)
            }
        })
        // Setting and editing roles open the same screen; its finished result makes
        // onActivityResult call getUserRole.
        binding.buttonSetNewCommodity!!.setOnClickListener {
            val intent = Intent(this, UpdateProfileUserRoleActivity::class.java)
            startActivityForResult(intent, REFRESH_DATA_COMMODITY)
        }
        binding.buttonEditNewCommodity!!.setOnClickListener {
            val intent = Intent(this, UpdateProfileUserRoleActivity::class.java)
            startActivityForResult(intent, REFRESH_DATA_COMMODITY)
        }
        binding.buttonSetNewRole!!.setOnClickListener { }
        // The store editor opens only when the signed-in user has a store.
        binding.buttonEditStore!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (storeUser != null) {
                    val intent = Intent(
                        this@DetailMyProfileActivity,
                        AttachStoreTimelineActivity::class.java
                    )
                    startActivity(intent)
                }
            }
        })
        binding.buttonSeeDetailViewer.setOnClickListener {
            val intent = Intent(this, DetailProfileViewerActivity::class.java)
            startActivity(intent)
        }
        binding.buttonFriendRequest!!.setOnClickListener {
            val intent = Intent(this, NewFriendRequestActivity::class.java)
            startActivity(intent)
        }
        (fastAdapterContentCategory as FastAdapter<AdapterTimelineContentCategory>).onClickListener =
            { v: View?,
              _adapter: IAdapter<AdapterTimelineContentCategory>,
              item: AdapterTimelineContentCategory,
              position: Int ->
                item.setStatus(true)

                for (obj in adapter_content_category.adapterItems) {
                    // Every tab except the clicked one is deselected, so exactly one tab stays
                    // selected after a click.
                    if (obj.id != item.id) {
                        obj.setStatus(false)
                    }
                }

                loadContentType = item.id!!.toInt()

                when (item.id!!.toInt()) {
                    // Each tab click loads a fresh first page for that tab and resets its offset;
                    // an id outside 1 to 3 would change loadContentType but load nothing.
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

        // A page is requested when the distance to the bottom, content height minus view height
        // minus scrollY, drops below 200 px: with content 3000, view 1000 and scrollY 1850 the
        // distance is 150, so the current tab loads more, provided it is not loading and holds
        // fewer than Constants.MAX_ITEM rows.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when (loadContentType) {
                1 -> {
                    // Without the loading check, every scroll event near the bottom would send
                    // another request with the same offset before the first one answered, adding
                    // the same page twice.
                    if (!isLoadingTimeline) {
                        if (adapter_status_timeline.adapterItemCount < Constants.MAX_ITEM) {
                            if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                                requestDataTimelineLoadMore()
                            }
                        }
                    }
                }
                2 -> {
                    if (!isLoadingThread) {
                        if (adapter_thread.adapterItemCount < Constants.MAX_ITEM) {
                            if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                                requestDataThreadLoadMore()
                            }
                        }
                    }
                }

                3 -> {
                    if (!isLoadingPhoto) {
                        if (adapter_photo.adapterItemCount < Constants.MAX_ITEM) {
                            if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                                requestDataPhotoUserLoadMore()
                            }
                        }
                    }
                }
            }
        })

        /** OnCLick Adapter */
        (fastAdapterStatusTimeline as FastAdapter<AdapterTimelineStatus>).onClickListener =
            { v: View?,
              adapter: IAdapter<AdapterTimelineStatus>,
              item: AdapterTimelineStatus,
              position: Int ->

                val intent = Intent(this, TimelineDetailActivity::class.java)
                intent.putExtra("id_timeline", "" + item.id!!)
                intent.putExtra("name", "" + item.name)
                startActivityForResult(intent, DETAIL_TIMELINE)

                false
            }

        (fastAdapterThread as FastAdapter<AdapterForum>).onClickListener =
            { v: View?, adapter: IAdapter<AdapterForum>, item: AdapterForum, position: Int ->

                val intent = Intent(this, DetailThreadActivity::class.java)
                intent.putExtra("slug_thread", item.slug_thread)
                intent.putExtra("name", item.name)
                startActivityForResult(intent, DETAIL_THREAD)

                false
            }

        (fastAdapterPhoto as FastAdapter<AdapterTimelinePhotoUser>).onClickListener =
            { v: View?,
              adapter: IAdapter<AdapterTimelinePhotoUser>,
              data: AdapterTimelinePhotoUser,
              position: Int ->

                val list = ArrayList<String>()
                list.add("" + data.photo)

                val intent = Intent(this, TimelineImageActivity::class.java)
                intent.putExtra("image_array", list as Serializable)
                intent.putExtra("data", data.data as Serializable?)
                startActivityForResult(intent, REFRESH_DATA_PHOTO)

                true
            }

        (fastAdapterPartner as FastAdapter<AdapterTimelinePartnerInside>).onClickListener =
            { v: View?,
              adapter: IAdapter<AdapterTimelinePartnerInside>,
              data: AdapterTimelinePartnerInside,
              position: Int ->
                val intent = Intent(this, DetailUserActivity::class.java)
                intent.putExtra("id_user", data.id as Serializable?)
                intent.putExtra("username", data.username)
                intent.putExtra("name", data.name)
                startActivity(intent)
                true
            }
        binding.buttonSeeAllFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailMyProfileActivity, FriendActivity::class.java)
                intent.putExtra("username", "" + this@DetailMyProfileActivity.username)
                intent.putExtra("name", "" + this@DetailMyProfileActivity.name)
                startActivity(intent)
            }
        })

        // See-all shares REFRESH_DATA_COMMODITY with the role buttons, so a finished result from
        // it also reloads the roles.
        binding.buttonSeeAllCommodity!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    EditSeeAllCommodityRoleActivity::class.java
                )
                startActivityForResult(intent, REFRESH_DATA_COMMODITY)
            }
        })

        // The seller and buyer buttons swap highlight colours and refill the category list from
        // userProfile, with 1 meaning seller and 2 buyer.
        binding.buttonSellerCategoryPopup.setOnClickListener {
            onSellerCategoryPopupClick(it)
        }
        binding.buttonBuyerCategoryPopup.setOnClickListener {
            onBuyerCategoryPopupClick(it)
        }
        // The category editor receives both category lists of the current profile and returns
        // through REFRESH_DATA_PROFILE, which reloads the whole profile rather than only the
        // categories.
        binding.buttonEditCategoryPopup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    EditPopupSellProductActivity::class.java
                )
                intent.putExtra(
                    "buyer_categories",
                    this@DetailMyProfileActivity.userProfile?.buyer_categories as Serializable?
                )
                intent.putExtra(
                    "seller_categories",
                    this@DetailMyProfileActivity.userProfile?.seller_categories as Serializable?
                )
                startActivityForResult(
                    intent,
                    this@DetailMyProfileActivity.REFRESH_DATA_PROFILE
                )
            }
        })
        // The upgrade banner opens the plan screen with a minimum plan tier id of 6L;
        // getUserSubscription makes the banner visible only when no plan tier is found.
        binding.layoutUpgrade!!.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(
                    this@DetailMyProfileActivity,
                    PacketSubscriptionRevampActivity::class.java
                )
                intent.putExtra("minimum_plan_tier_id", 6L)

                startActivity(intent)
                // set event tracking
                Util.sendDataToInsider(this@DetailMyProfileActivity, "upgrade_from_my_profile")
            }
        })
    }


    // Highlights the seller button and shows the seller categories
    private fun onSellerCategoryPopupClick(view: View) {
        // Colour changes are wrapped so that a resource failure leaves the buttons unchanged while
        // the category list below is still refilled.
        try {
            binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)

            binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
            binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
        } catch (e: Exception) {

        }
        // selected 1 fills the list from seller_categories.
        loadCategoryPopup(userProfile, 1)
    }

    // Highlights the buyer button and shows the buyer categories
    private fun onBuyerCategoryPopupClick(view: View) {
        try {
            binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
            binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)

            binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
        } catch (e: Exception) {

        }
        // Any selected value other than 1 fills the list from buyer_categories.
        loadCategoryPopup(userProfile, 2)
    }

    fun setupSwipeRefresh() {
        // A pull reloads only the profile, which in turn reloads friends and the timeline tab;
        // address, subscription and escrow are not requested again.
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getProfileUser(username)

                // The spinner is stopped straight away by posting back to the UI thread from a
                // short-lived thread, so it never waits for the profile answer; the full-screen
                // progress from getProfileUser shows the loading instead.
                object : Thread() {
                    override fun run() {
                        runOnUiThread { binding.swipeRefresh.isRefreshing = false }
                    }
                }.start()
            }
        })
    }

    fun showDialogMoreOption() {
        // Builds a bottom sheet with a one-row option list; only the row with id 5, the share row,
        // does anything when tapped.
        val dialog = BottomSheetDialog(this)

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogBinding = CustomDialogMoreBinding.inflate(inflater)
        val view = dialogBinding.root
        dialog.setContentView(view)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(adapter)

        dialogBinding.revListData.layoutManager = LinearLayoutManager(this)
        dialogBinding.revListData.adapter = fastAdapter
        dialogBinding.revListData.isNestedScrollingEnabled = false

        // id 5 is the value the click handler below compares against, so the two must be changed
        // together.
        var data = AdapterMoreOption(this)
        data.id = 5
        data.icon = R.drawable.ic_share2
        data.title = "Bagikan Profil"
        data.color = R.color.grey_darker
        adapter.add(data)

        fastAdapter.onClickListener = { v, adapter, item, position ->
            if (item.id?.toLong() == 5L) {
                dialog.dismiss()

                // The share text is built from userProfile when the row is tapped; the more button
                // stays hidden until showData, which runs in the same callback that assigns
                // userProfile.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "https://profile.example/${userProfile?.username}")
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }

            false
        }

        dialog.show()

        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun loadContentCategory() {
        // Rebuilding the tabs always returns to tab 1, so the switch at the end of loadData always
        // takes its timeline branch.
        loadContentType = 1

        adapter_content_category.clear()

        // Tab ids 1, 2 and 3 match the branches of the tab click listener, the scroll listener and
        // loadData's switch; the first tab starts selected.
        var category = AdapterTimelineContentCategory(this)
        category.id = 1
        category.title = resources.getString(R.string.text_posts)
        category.isSelect = true
        adapter_content_category.add(category)

        category = AdapterTimelineContentCategory(this)
        category.id = 2
        category.title = resources.getString(R.string.text_thread)
        category.isSelect = false
        adapter_content_category.add(category)

        category = AdapterTimelineContentCategory(this)
        category.id = 3
        category.title = getString(R.string.text_photo)
        category.isSelect = false
        adapter_content_category.add(category)
    }

    fun loadCategoryPopupLayout(data: UserProfile?) {
        // Chooses which category buttons appear and fills the list once per profile load;
        // everything is hidden first, so a null profile or two empty lists leave the whole section
        // hidden.
        try {
            binding.layoutCategoryPopup.visibility = View.GONE
            binding.buttonBuyerCategoryPopup.visibility = View.GONE
            binding.buttonSellerCategoryPopup.visibility = View.GONE

            var isValid = false

            if(data != null) {
                // Buyer categories are filled first; when seller categories also exist they clear
                // and replace this list, so with both present the seller side is shown and
                // highlighted, while with buyer categories alone the buyer side is.
                if (data.buyer_categories != null && data.buyer_categories!!.size != 0) {
                    binding.buttonBuyerCategoryPopup.visibility = View.VISIBLE
                    adapter_category_popup.clear()

                    isValid = true

                    // Each category row copies the category id, the detail name and image_alt,
                    // uses image_alt as its signature too, and carries the child sub-categories.
                    for (model in data.buyer_categories!!) {
                        var cat = AdapterTimelineCategoryPopup(this)
                        cat.id = model.category_id
                        cat.title = model.detail?.name
                        cat.photo = model.detail?.image_alt
                        cat.signature = model.detail?.image_alt
                        cat.setArr_sub_category(model.child)
                        adapter_category_popup.add(cat)
                    }

                    try {
                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                    } catch (e: Exception) {

                    }
                }

                // Seller highlighting also greys out the buyer button, the same colours
                // onSellerCategoryPopupClick sets.
                if (data.seller_categories != null && data.seller_categories!!.size != 0) {
                    binding.buttonSellerCategoryPopup.visibility = View.VISIBLE
                    adapter_category_popup.clear()

                    isValid = true

                    for (model in data.seller_categories!!) {
                        var cat = AdapterTimelineCategoryPopup(this)
                        cat.id = model.category_id
                        cat.title = model.detail?.name
                        cat.photo = model.detail?.image_alt
                        cat.signature = model.detail?.image_alt
                        cat.setArr_sub_category(model.child)
                        adapter_category_popup.add(cat)
                    }

                    try {
                        binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)

                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
                    } catch (e: Exception) {

                    }
                }
            }

            // The section appears only when at least one of the two lists was non-empty.
            if(isValid) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }
        }catch (e: Exception) {}
    }

    /**
     * Refills the list with one side for the seller and buyer buttons; when that side is null or
     * empty, the section stays hidden and the adapter keeps its earlier rows.
     */
    fun loadCategoryPopup(data: UserProfile?, selected: Int = 1) {
        try {
            binding.layoutCategoryPopup.visibility = View.GONE

            var isValid = false
            if(selected == 1) {
                if (data != null && data.seller_categories != null && data.seller_categories!!.size != 0) {
                    adapter_category_popup.clear()

                    isValid = true

                    // Rows are built the same way as in loadCategoryPopupLayout, so both methods
                    // must change together.
                    for (model in data.seller_categories!!) {
                        var cat = AdapterTimelineCategoryPopup(this)
                        cat.id = model.category_id
                        cat.title = model.detail?.name
                        cat.photo = model.detail?.image_alt
                        cat.signature = model.detail?.image_alt
                        cat.setArr_sub_category(model.child)
                        adapter_category_popup.add(cat)
                    }
                }
            }else{
                if (data != null && data.buyer_categories != null && data.buyer_categories!!.size != 0) {
                    adapter_category_popup.clear()

                    isValid = true

                    for (model in data.buyer_categories!!) {
                        var cat = AdapterTimelineCategoryPopup(this)
                        cat.id = model.category_id
                        cat.title = model.detail?.name
                        cat.photo = model.detail?.image_alt
                        cat.signature = model.detail?.image_alt
                        cat.setArr_sub_category(model.child)
                        adapter_category_popup.add(cat)
                    }
                }
            }

            if(isValid) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }

        }catch (e: Exception) {}
    }

    /**
     * Handles row actions that carry only an id; every branch does nothing when the id is null.
     */
    override fun onMethodCallback(type: String, value: Long?) {
        when (type) {
            "like_timeline_status" -> {
                if (value != null) likeTimeline(value)
            }
            "delete_timeline" -> { // delete timeline
                if (value != null) {
                    // Deletion runs only after the user confirms in the prompt, and the prompt is
                    // dismissed before the delete request shows its own loading dialog.
                    showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin ingin menghapus postingan ini?") { v: View ->
                        // onclick positive button here
                        dialog!!.dismiss()
                        deleteTimelineStatus(value)
                    }
                }
            }
            "edit_timeline" -> { // edit timeline
                if (value != null) {
                    // Editing first fetches the full timeline detail, which then opens the edit
                    // screen with it.
                    getTimelineDetail(value)
                }
            }
            "report_timeline" -> { // report timeline
                if (value != null) {
                    val arrayItem = ArrayList<String>()
                    // Both report dialogs get the same report_timeline_desc reasons, copied from
                    // the string array into an ArrayList.
                    for (s in resources.getStringArray(R.array.report_timeline_desc)) {
                        arrayItem.add(s)
                    }
                    showDialogReportTimeline(value, arrayItem)
                }
            }
            "report_thread" -> { // report thread
                if (value != null) {
                    val arrayItem = ArrayList<String>()
                    for (s in resources.getStringArray(R.array.report_timeline_desc)) {
                        arrayItem.add(s)
                    }
                    showDialogReportThread(value, arrayItem)
                }
            }
        }
    }

    /**
     * Handles thread actions: votes use the id, editing uses the identifier as the slug, and
     * deleting uses the id after confirmation.
     */
    override fun onMethodCallback(type: String, value: Long?, identifier: String?) {
        when (type) {
            "up_vote" -> {
                if (value != null) {
                    upVoteThread(value)
                }
            }
            "down_vote" -> {
                if (value != null) {
                    downVoteThread(value)
                }
            }
            "edit_thread" -> {
                if (identifier != null) {
                    // identifier is passed to getDetailThread as the thread slug.
                    getDetailThread(identifier)
                }
            }
            "delete_thread" -> {
                if (identifier != null) {
                    // The thread is deleted by id only after confirmation, with identifier passed
                    // as the second argument.
                    showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin ingin menghapus thread ini?") { v: View ->
                        // onclick positive button here
                        dialog!!.dismiss()
                        deleteThread(value!!, identifier)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the header from a profile: resets the tabs, copies id, username and name, formats
     * the name, loads photos, counters, roles and categories, then shows the data and loads the
     * timeline tab.
     */
    fun loadData(data: UserProfile) {
        loadContentCategory()

        id_user = data.id
        // Prefixing with an empty string turns a null username or name into the text null rather
        // than a null value.
        username = "" + data.username
        name = "" + data.name
        try {
            binding.name.setText(name)
            // For example, a name of four seven-letter words is 31 characters long and becomes w1
            // w2, a line break, then w3 w4, because i alternates between 0 and 1 and each word
            // reached at i 1 ends with a line break; a long name of one or two words keeps its
            // single line.
            if (name!!.length > 25) {
                var splited = name!!.split(" ")
                if (splited!!.size > 2) {
                    // long names are wrapped after every second word
                    var text = ""
                    var i = 0
                    for ((index, s) in splited.withIndex()) {
                        // The last word never gets a trailing space or line break.
                        if (index == splited!!.size - 1) text += s
                        else if (i < 1) {
                            text += "$s "
                            ++i
                        }
                        else {
                            text += "$s\n"
                            i = 0
                        }
                    }
                    binding.name.text = text
                }
            }
        } catch (e: Exception) {
            // Any failure while splitting falls back to the unformatted name.
            binding.name.setText(name)
        }

        binding.username.setText("@${data.username}")
        binding.textInterest!!.text = "Aktivitas yang kamu minati"
        binding.textNewCommodity.text = "Peranan dan Kategori"
        // An empty about text makes the description INVISIBLE, so it still takes up its space in
        // the layout.
        if (!Util.isTextEmpty(data.about)) {
            binding.description.visibility = View.VISIBLE
            binding.description.setText("" + data.about)
        } else {
            binding.description.visibility = View.INVISIBLE
        }

        binding.toolbar.title.setText(data.name)

        // Photo fields are cleared before scanning, so a profile without photos does not keep the
        // URLs from the previous load.
        photo_profile = ""
        photo_cover = ""

        signature_photo_profile = ""
        signature_photo_cover = ""

        if (data.photos?.isNotEmpty() == true) {
            for (profile in data.photos!!) {
                // When several photos share a type, the last one in the list wins.
                if (profile.user_photo_type_id == 1L) {
                    photo_profile = "" + profile.url
                    signature_photo_profile = "${profile.updated_at}"
                }

                if (profile.user_photo_type_id == 2L) {
                    photo_cover = "" + profile.url
                    signature_photo_cover = "${profile.updated_at}"
                }
            }
        }

        // The cover falls back to the placeholder drawable; the profile photo has no fallback and
        // loads Constants.IMG_URL with an empty path when none is known.
        if (!Util.isTextEmpty(photo_cover)) {
            Util.loadImage(this@DetailMyProfileActivity, Constants.IMG_URL + photo_cover, binding.photoCover!!, 1, signature_photo_cover)
        } else {
            Util.loadImage(this@DetailMyProfileActivity, R.drawable.placeholder_bg_cover, binding.photoCover!!, 10,"${signature_photo_cover}")
        }

        Util.Companion.loadCircleImage(this@DetailMyProfileActivity, Constants.IMG_URL + photo_profile, binding.photo, signature_photo_profile)

        var data_partner = 0
        var data_thread = 0
        // Both counters start at 0 and only positive stats replace them, so missing stats or a
        // failure while reading them show 0.
        if (data.stats != null) {
            try {
                if (data.stats!!.friend > 0) data_partner = data.stats!!.friend

                try {
                    if (data.stats!!.thread > 0) data_thread = data.stats!!.thread
                } catch (e: Exception) {
                    data_thread = 0
                }
            } catch (e: Exception) {
                data_partner = 0
                data_thread = 0
            }
        }
        // The count is shown in bold inside an HTML span coloured from R.color.grey_darker,
        // followed by the label text.
        binding.counterPartner!!.text = Util.Companion.loadHtmlView("<span style='color:" + resources.getColor(R.color.grey_darker) + "'>" +
                "<b>${data_partner}</b></span> ${resources.getString(R.string.text_partner)}", binding.counterPartner!!)
        binding.counterThread!!.text = Util.Companion.loadHtmlView("<span style='color:" + resources.getColor(R.color.grey_darker) + "'>" +
                "<b>${data_thread}</b></span> ${resources.getString(R.string.text_thread)}", binding.counterThread!!)

        binding.layoutNewCommodity!!.visibility = View.GONE
        // An empty role list shows the set-role button and the notice icon; otherwise the list is
        // rebuilt from newrole, and the set button, notice icon and see-all button are hidden.
        if (data.newrole.isEmpty()) {

            binding.layoutNewCommodity!!.visibility = View.VISIBLE
            binding.buttonSetNewCommodity!!.visibility = View.VISIBLE
            binding.buttonSetNewRole!!.visibility = View.GONE
            binding.iconNotifCommodity!!.visibility = View.VISIBLE

        } else {

            binding.layoutNewCommodity!!.visibility = View.VISIBLE
            binding.buttonSetNewCommodity!!.visibility = View.GONE
            binding.buttonSetNewRole!!.visibility = View.GONE
            binding.iconNotifCommodity!!.visibility = View.GONE

            adapter_new_commodity.clear()
            for (role in data.newrole) {
                val adapterTimelineNewComodityRole = AdapterTimelineNewComodityRole2(this@DetailMyProfileActivity)
                adapterTimelineNewComodityRole.id = role.id
                adapterTimelineNewComodityRole.title = role.detail?.name
                adapterTimelineNewComodityRole.photo = role.detail?.image
                // The role's updated_at is the image signature, and newcommodity is handed to the
                // row as its data.
                adapterTimelineNewComodityRole.signature = role.updated_at
                adapterTimelineNewComodityRole.data = role.newcommodity
                adapter_new_commodity.add(adapterTimelineNewComodityRole)
            }

            binding.buttonSeeAllCommodity!!.visibility = View.GONE
        }

        // Categories are laid out from the passed profile because userProfile is only assigned
        // after this method returns.
        loadCategoryPopupLayout(data)
        showData()
        // loadContentCategory at the top has just set loadContentType to 1, so this loads the
        // timeline tab.
        when(loadContentType) {
            1 -> requestDataTimeline()
            2 -> requestDataThread()
            3 -> requestDataPhotoUser()
        }
    }

    /**
     * The three full-screen states, progress, data and not-found, each hide the other two; the
     * more button is only visible with data.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData!!.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData!!.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.VISIBLE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData!!.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
    }

    /**
     * Hides all three lists and shows the empty message; types 1 and 2 share one message, 3 uses
     * the photo message, and any other value keeps the previous text.
     */
    fun showContentNotFound(type: Int = 1) {
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline!!.visibility = View.GONE
        binding.revListThread!!.visibility = View.GONE
        binding.revListPhoto!!.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.VISIBLE
        when(type) {
            1 -> binding.textNotFound.text = "Belum terdapat postingan"
            2 -> binding.textNotFound.text = "Belum terdapat postingan"
            3 -> binding.textNotFound.text = "Belum terdapat foto"
        }
    }

    /**
     * While a first page loads, every list is hidden, so stale rows from another tab are never
     * shown under the spinner.
     */
    fun showProgressContent() {
        binding.progressBarContent.visibility = View.VISIBLE
        binding.revListTimeline!!.visibility = View.GONE
        binding.revListThread!!.visibility = View.GONE
        binding.revListPhoto!!.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    /**
     * Each of the three showData variants makes exactly one list visible and hides the spinner and
     * the empty message.
     */
    fun showDataTimeline() {
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline!!.visibility = View.VISIBLE
        binding.revListThread!!.visibility = View.GONE
        binding.revListPhoto!!.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    fun showDataThread() {
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline!!.visibility = View.GONE
        binding.revListThread!!.visibility = View.VISIBLE
        binding.revListPhoto!!.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    fun showDataPhoto() {
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline!!.visibility = View.GONE
        binding.revListThread!!.visibility = View.GONE
        binding.revListPhoto!!.visibility = View.VISIBLE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    /**
     * The report fragment is shown under the tag report_timeline; newInstance's result is asserted
     * non-null.
     */
    fun showDialogReportTimeline(timeline_id: Long, report_desc: ArrayList<String>) {
        val newFragment = TimelineDialogReportTimelineDetailMyProfileFragment.Companion.newInstance(timeline_id, report_desc)
        newFragment!!.show(supportFragmentManager, "report_timeline")
    }

    fun showDialogReportThread(thread_id: Long, report_desc: ArrayList<String>) {
        val newFragment = DialogReportThreadDetailMyProfileFragment.Companion.newInstance(thread_id, report_desc)
        newFragment!!.show(supportFragmentManager, "report_thread")
    }

    /**
     * Reads guide status 2 and, when set, checks 500 ms later whether layoutBadgeUser is visible,
     * then shows guide index 0; starting from count 0, checks happen at counts 0 to 4, at most
     * five checks about 500 ms apart, after which it stops without showing anything.
     */
    fun startGuide(count: Int) {
        var checkGuide: Boolean = UserGuideNewPreference(this@DetailMyProfileActivity).getGuideStatus(2)

        // retries up to five times until the guide target is visible
        Handler().postDelayed(Runnable {
            // totalIndexs here is only 0 or -1, so the target is always layoutBadgeUser; -1 means
            // the guide is not wanted and nothing runs.
            val totalIndexs: Int = if (checkGuide) 0
            else -1
            if (totalIndexs > -1) {
                var target: View = if (totalIndexs == 1) binding.badgeEscrow!!
                else binding.layoutBadgeUser!!
                if (target.visibility == View.VISIBLE) {
                    setGuide(totalIndexs)
                } else {
                    if ((count + 1) < 5) {
                        startGuide(count + 1)
                    }
                }
            }
        }, 500)
    }

    /**
     * The preference position is index plus 2, so index 0 reads status 2, the same flag startGuide
     * checked.
     */
    fun setGuide(index: Int) {
        val position: Int = index + 2
        var checkGuide: Boolean = UserGuideNewPreference(this@DetailMyProfileActivity).getGuideStatus(position)

        Log.d("OkGuide", "set position : $position")
        try {
            Log.d("OkGuide", "showUserGuide : $checkGuide")
            if (checkGuide) {
                var target: View = binding.layoutBadgeUser!!
                if (index == 1) {
                    target = binding.badgeEscrow!!
                }
                val onViewInflateListener: OnViewInflateListener = GuideCustomListener(index, this, target)
                userGuide.setCustomArrayListGuide(
                    target,
                    onViewInflateListener,
                    100,
                    R.layout.custom_guide_1
                )
                Log.d("OkGuide", "size : " + userGuide.listGuide.size)
                var index_guide = index
                // With only one guide in the list, index 1 would be past its end, so it is shown
                // as index 0.
                if (userGuide.getArrayListGuide()!!.size == 1 && index_guide == 1) index_guide = 0
                userGuide.showGuideIndex(index_guide)
            }
        } catch (e1: Exception) {
        }
    }

    /**
     * Returns a new listener on each call; the index argument is not read in the body.
     */
    fun setGuideCustomListener(selectView: View, index: Int): OnViewInflateListener {
        val listener = object : OnViewInflateListener {
            override fun onViewInflated(view: View) {
                // a tap on the guide is passed on to the highlighted view
                view.setOnClickListener {
                    selectView.performClick()
                }
            }
        }
        return listener
    }

    /**
     * Routes results by request code; every reload needs RESULT_OK, and the profile, role and
     * photo codes also need an isFinish extra set to true.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REFRESH_DATA_COMMODITY){
            if(resultCode == Activity.RESULT_OK){
                // data is dereferenced here, so a RESULT_OK result for this code must carry an
                // Intent.
                if(data!!.getBooleanExtra("isFinish", false)){
                    getUserRole()
                }
            }
        } else if(requestCode == REFRESH_DATA_PROFILE){
            if(resultCode == Activity.RESULT_OK){
                if(data!!.getBooleanExtra("isFinish", false)){
                    // Both the shown profile and the cached login user are reloaded, because the
                    // edit changed the signed-in user's own data.
                    getProfileUser(username)
                    getProfile()
                }
            }
        } else if(requestCode == DETAIL_THREAD){
            if(resultCode == Activity.RESULT_OK){
                // The thread tab reloads from its first page only while it is showing; otherwise
                // the next tab click loads a fresh first page anyway.
                if(loadContentType == 2){
                    requestDataThread()
                }
            }
        } else if(requestCode == EDIT_THREAD){
            if(resultCode == Activity.RESULT_OK){
                if(loadContentType == 2){
                    requestDataThread()
                }
            }
        } else if(requestCode == DETAIL_TIMELINE){
            if(resultCode == Activity.RESULT_OK){
                if(loadContentType == 1){
                    requestDataTimeline()
                }
            }
        } else if(requestCode == EDIT_TIMELINE){
            if(resultCode == Activity.RESULT_OK){
                if(loadContentType == 1){
                    requestDataTimeline()
                }
            }
        } else if(requestCode == REFRESH_DATA_PHOTO){
            if(resultCode == Activity.RESULT_OK){
                if(data!!.getBooleanExtra("isFinish", false)) {
                    // A changed profile or cover photo shows in the header, so the whole profile
                    // reloads; any other photo change reloads only the photo tab.
                    if (data!!.getBooleanExtra("isPrimaryPhoto", false)) {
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
     * Loads the profile for username under the full-screen progress; success goes to loadData and
     * then to the friends request, while an empty, non-200 or failed answer shows the not-found
     * state.
     */
    fun getProfileUser(username: String) {
        showProgress()

        // Retry dismisses the failure dialog and requests the same username again; the second
        // listener only dismisses it.
        val onclicErrorListener = View.OnClickListener {
            dialog!!.dismiss()
            getProfileUser(username = username)
        }

        val onLoadMoreListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        // The new call replaces any earlier profile handle, so onDestroy cancels only the latest
        // one.
        callbackGetProfile = service.getProfileUser("bearer $token", username)
        callbackGetProfile!!.enqueue(object : Callback<ResponseGetProfileUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileUserSchema>,
                response: Response<ResponseGetProfileUserSchema>
            ) {
                if (response.isSuccessful) {
                    // The body is asserted non-null for every successful HTTP answer.
                    val json = response.body()!!
                    if (json.statusCode != null && json.statusCode == 200) {
                        val dataProfile = json.data
                        if (dataProfile != null) {
                            // loadData runs before userProfile is assigned, so inside it
                            // userProfile still holds the previous profile or null.
                            loadData(data = dataProfile)
                            userProfile = dataProfile
                            if(userProfile!!.username != null){
                                // Friends are requested only after a profile answer that has a
                                // username.
                                getProfileUserFriends(userProfile!!.username!!)
                            }
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            json.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
                showDataNotFound()
                handleLoadFailure(t = t,callbackReload = onclicErrorListener,callbackDismiss = onLoadMoreListener)
            }
        })
    }

    /**
     * Refreshes the signed-in user's own profile: writes it to Realm, replaces the application's
     * loginUser, and stores the current time in the last-sync preference; a failed request is
     * ignored.
     */
    fun getProfile() {

        val onclicErrorListener = View.OnClickListener {
            dialog!!.dismiss()
            getProfile()
        }

        val onLoadMoreListener = View.OnClickListener {
            dialog!!.dismiss()
        }

        callbackGetProfileLocal = service.getProfile("bearer $token")
        callbackGetProfileLocal!!.enqueue(object : Callback<ResponseGetProfileSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileSchema>,
                response: Response<ResponseGetProfileSchema>
            ) {
                if (response.isSuccessful) {
                    val json = response.body()!!
                    if (json.statusCode != null && json.statusCode == 200) {
                        val dataProfile = json.data
                        // Realm requires every write to sit inside a transaction, so
                        // insertOrUpdate is wrapped by begin and commit.
                        realm.beginTransaction()
                        realm.insertOrUpdate(dataProfile)
                        realm.commitTransaction()

                        IxdanexApplication.getInstance(this@DetailMyProfileActivity).loginUser = dataProfile

                        try{
                            val dateTime = Date()
                            // SimpleDateFormat with only a pattern uses the device's default
                            // locale and time zone; any failure here is swallowed and the profile
                            // update stays in place.
                            val formatter = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                            val stringDate = formatter.format(dateTime)
                            val lastSync = LastSyncDatePreference(this@DetailMyProfileActivity)
                            lastSync.updateData(data=stringDate)
                        } catch (e:java.lang.Exception){}

                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Loads friends with the fixed arguments 0 and 6 and fills both partner lists from the same
     * rows.
     */
    fun getProfileUserFriends(username: String) {
        callbackGetProfileFriends = service.getProfileUserFriends("bearer $token", username,0,6)
        callbackGetProfileFriends!!.enqueue(object : Callback<ResponseGetProfileUserFriendsSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileUserFriendsSchema>,
                response: Response<ResponseGetProfileUserFriendsSchema>
            ) {
                val responseBody = response.body()
                // Retrofit gives a null body for an HTTP error, so such an answer changes nothing
                // here.
                if (responseBody != null) {
                    if (responseBody.statusCode != null && responseBody.statusCode == 200) {
                        user_friends = responseBody.data

                        // Both partner lists are cleared only when the new list is non-empty; an
                        // empty list hides the whole friend section instead.
                        if(user_friends.size != 0) {
                            adapter_partner_circle.clear()
                            adapter_partner.clear()
                            for (obj in user_friends) {
                                // Photo fields start empty for each friend, so a friend without
                                // photos never reuses the previous friend's images.
                                var photoProfile = ""
                                var signProfile = ""
                                var photoCover = ""
                                var signCover = ""
                                if(obj.user != null && obj.user!!.photos!!.size != 0){
                                    // type 1 is the profile photo, type 2 the cover photo
                                    for(photo in obj.user!!.photos!!){
                                        if(photo.user_photo_type_id == 1L){
                                            photoProfile = "" + photo.url
                                            signProfile = "" + photo.updated_at
                                        }
                                        if(photo.user_photo_type_id == 2L){
                                            photoCover = "" + photo.url
                                            signCover = "" + photo.updated_at
                                        }
                                    }
                                }

                                // The avatar row gets only the id and profile photo; the grid row
                                // also gets the name, username and cover photo.
                                adapter_partner_circle.add(
                                    AdapterTimelinePartnerCircle(this@DetailMyProfileActivity).apply {
                                        id = obj.id
                                        photo = photoProfile
                                        signature = signProfile
                                    }
                                )
                                adapter_partner.add(
                                    AdapterTimelinePartnerInside(this@DetailMyProfileActivity).apply {
                                        id = obj.id
                                        name  = obj.user!!.name
                                        this.username  = obj.user!!.username
                                        photo = photoProfile
                                        signature_photo = signProfile
                                        cover_photo = photoCover
                                        signature_cover = signCover
                                    }
                                )
                            }
                        } else {
                            binding.layoutFriend.visibility = View.GONE
                        }

                    } else {
                        binding.layoutFriend.visibility = View.GONE
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserFriendsSchema>, t: Throwable) {
                binding.layoutFriend.visibility = View.GONE
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    Util.parseFailure(context = this@DetailMyProfileActivity,t = t)!!,
                    true,
                    10
                )
            }

        })
    }


    /**
     * Loads the first timeline page: resets the offset, marks the tab as loading, and replaces all
     * rows when the page is non-empty.
     */
    fun requestDataTimeline() {
        showProgressContent()
        offset_timeline = 0
        isLoadingTimeline = true
        callbackGetTimelineUser = service.getMyTimeline("bearer $token", offset_timeline, limit)
        callbackGetTimelineUser!!.enqueue(object : Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>
            ) {
                if (response.isSuccessful) {
                    val apiResponse = response.body()!!
                    if (apiResponse.statusCode != null && apiResponse.statusCode == 200) {
                        val data = apiResponse.data
                        // An empty first page shows the empty message and leaves isLoadingTimeline
                        // true, so the scroll listener asks for no further pages; earlier rows
                        // stay in the hidden list.
                        if (data!!.isNotEmpty()) {
                            adapter_status_timeline.clear()
                            for (timelines in data) {
                                val adapter = AdapterTimelineStatus(this@DetailMyProfileActivity, this@DetailMyProfileActivity)
                                adapter.id = timelines.id
                                adapter.name = timelines.user!!.name
                                adapter.username = timelines.user!!.username
                                adapter.user_id = timelines.user!!.id
                                adapter.mention = timelines.mention
                                if (timelines.user!!.photo != null) {
                                    adapter.user_photo = timelines.user!!.photo!!.url
                                    // The user photo URL also serves as the row's signature.
                                    adapter.signature = timelines.user!!.photo!!.url
                                }
                                if (timelines.location != null) {
                                    adapter.location = timelines.location
                                }
                                adapter.created_at = timelines.created_at
                                adapter.status = timelines.content
                                if (timelines.stats != null) {
                                    adapter.counter_like = timelines.stats!!.like
                                    adapter.counter_comment = timelines.stats!!.comment
                                    adapter.counter_view = timelines.stats!!.view
                                }
                                adapter.photo = timelines.photo
                                adapter.product = timelines.product
                                // isLiked is set only when the like record belongs to the
                                // signed-in user and its active value is 1; otherwise the row
                                // keeps its default.
                                if (timelines.liked != null) {
                                    if (timelines.liked!!.user_id == loginUser?.id) {
                                        if (timelines.liked!!.active!!
                                                .toInt() == 1
                                        ) {
                                            adapter.isLiked = true
                                        }
                                    }
                                }
                                // The screen width is passed to every row, and Util.getDisplay
                                // must not return null here.
                                val display = Util.getDisplay(this@DetailMyProfileActivity)!!
                                adapter.widthPixels = display.widthPixels
                                adapter.isEditable = true
                                adapter_status_timeline.add(adapter)
                            }
                            offset_timeline = data.size
                            isLoadingTimeline = false
                            showDataTimeline()
                        } else {
                            showContentNotFound(1)
                        }
                    } else {
                        isLoadingTimeline = false
                        showContentNotFound(1)
                        showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + apiResponse.message, true, 10)
                    }
                } else {
                    isLoadingTimeline = false
                    showContentNotFound(1)
                    showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                isLoadingTimeline = false
                showContentNotFound(1)
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    /**
     * Appends the next timeline page at offset_timeline without clearing; the spinner and empty
     * states are left as they are.
     */
    fun requestDataTimelineLoadMore() {
        isLoadingTimeline = true
        callbackGetTimelineUser = service.getMyTimeline("bearer $token", offset_timeline, limit)
        callbackGetTimelineUser!!.enqueue(object : Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>
            ) {
                if (response.isSuccessful) {
                    val apiResponse = response.body()!!
                    if (apiResponse.statusCode != null && apiResponse.statusCode == 200) {
                        val data = apiResponse.data
                        // An empty page leaves isLoadingTimeline set, so paging stops for this tab
                        // until requestDataTimeline resets the flag.
                        if (data!!.isNotEmpty()) {
                            for (timelines in data) {
                                val adapter = AdapterTimelineStatus(this@DetailMyProfileActivity, this@DetailMyProfileActivity)
                                adapter.id = timelines.id
                                adapter.name = timelines.user!!.name
                                adapter.username = timelines.user!!.username
                                adapter.user_id = timelines.user!!.id
                                adapter.mention = timelines.mention
                                if (timelines.user!!.photo != null) {
                                    adapter.user_photo = timelines.user!!.photo!!.url
                                    adapter.signature = timelines.user!!.photo!!.url
                                }
                                if (timelines.location != null) {
                                    adapter.location = timelines.location
                                }
                                adapter.created_at = timelines.created_at
                                adapter.status = timelines.content
                                if (timelines.stats != null) {
                                    adapter.counter_like = timelines.stats!!.like
                                    adapter.counter_comment = timelines.stats!!.comment
                                    adapter.counter_view = timelines.stats!!.view
                                }
                                adapter.photo = timelines.photo
                                adapter.product = timelines.product
                                if (timelines.liked != null) {
                                    if (timelines.liked!!.user_id == loginUser?.id) {
                                        if (timelines.liked!!.active!!.toInt() == 1) {
                                            adapter.isLiked = true
                                        }
                                    }
                                }
                                val display = Util.getDisplay(this@DetailMyProfileActivity)!!
                                adapter.widthPixels = display.widthPixels
                                adapter.isEditable = true
                                adapter_status_timeline.add(adapter)
                            }
                            offset_timeline += data.size
                            isLoadingTimeline = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    /**
     * Loads the first thread page: resets the offset, marks the tab as loading, replaces all rows
     * when the page has results, and clears the flag even when it is empty.
     */
    fun requestDataThread() {
        getMyThread()
        showProgressContent()
        offset_thread = 0
        isLoadingThread = true

        callbackThread = service.getMyThread("bearer $token", offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(call: Call<ResponseGetThreadSchema>, response: Response<ResponseGetThreadSchema>) {
                if (response.isSuccessful) {
                    val apiResponse = response.body()!!
                    if (apiResponse.statusCode != null && apiResponse.statusCode == 200) {
                        val data = apiResponse.data
                        // Threads arrive wrapped in data.result, while timeline and photo pages
                        // are plain lists.
                        val result = data!!.result
                        if (result.isNotEmpty()) {
                            adapter_thread.clear()
                            for (thread in result) {
                                val adapter = AdapterForum(this@DetailMyProfileActivity, this@DetailMyProfileActivity)
                                adapter.id = thread.id
                                adapter.title = thread.title
                                adapter.slug_thread = thread.slug
                                adapter.content = "" + thread.content
                                adapter.created_at = thread.created_at
                                if (thread.type != null) {
                                    adapter.type_forum_id = thread.type!!.id
                                    adapter.type_forum = thread.type!!.name
                                    adapter.color_type_forum = thread.type!!.color
                                }
                                if (thread.user != null) {
                                    adapter.user_id = thread.user!!.id
                                    adapter.name = thread.user!!.name
                                    adapter.username = thread.user!!.username
                                    if (thread.user!!.photo != null) {
                                        adapter.user_photo = thread.user!!.photo!!.url
                                        adapter.signature = thread.user!!.photo!!.updated_at
                                    }
                                }
                                if (thread.stats != null) {
                                    adapter.counter_vote = thread.stats!!.vote
                                    adapter.counter_comment = thread.stats!!.comment
                                }
                                // Each thread row gets a list with at most one Photo, built from
                                // the thread's single photo.
                                val photoList: ArrayList<Photo> = ArrayList<Photo>()
                                if (thread.photo != null) {
                                    val photo = Photo()
                                    photo.id = thread.photo!!.id
                                    photo.url = thread.photo!!.url
                                    photo.signature = thread.photo!!.updated_at
                                    photoList.add(photo)
                                }
                                adapter.photo = photoList
                                // A vote record marks the row as voted by the signed-in user and
                                // stores its vote type; without one the row is marked not voted.
                                if (thread.voted != null) {
                                    adapter.isVotedByMe = true
                                    adapter.thread_vote_type_id = thread.voted!!.thread_vote_type_id
                                } else {
                                    adapter.isVotedByMe = false
                                }
                                adapter.isEditable = true
                                adapter.product = thread.product
                                adapter_thread.add(adapter)
                            }
                            offset_thread = result.size
                            isLoadingThread = false
                            showDataThread()
                        } else {
                            isLoadingThread = false
                            showContentNotFound(2)
                        }
                    } else {
                        isLoadingThread = false
                        showContentNotFound(2)
                        showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + apiResponse.message, true, 10)
                    }
                } else {
                    isLoadingThread = false
                    showContentNotFound(2)
                    showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                isLoadingThread = false
                showContentNotFound(2)
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }


    /**
     * Appends the next thread page at offset_thread, reading data.result as the first page does.
     */
    fun requestDataThreadLoadMore(){
        isLoadingThread = true
        callbackThread = service.getMyThread("bearer " + token, offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema> {
            override fun onResponse(
                call: Call<ResponseGetThreadSchema>,
                response: Response<ResponseGetThreadSchema>
            ) {
                if (response.isSuccessful) {
                    val response = response.body()!!
                    val statusCode = response.statusCode
                    if (statusCode != null && statusCode == 200) {
                        val responseData = response.data
                        val getData = responseData!!.result
                        if (getData.size != 0) {
                            // The rows of this page are added after the ones already shown.
                            for (i in getData.indices) {
                                val data = getData[i]

                                val datum = AdapterForum(this@DetailMyProfileActivity, this@DetailMyProfileActivity)
                                datum.id = data.id
                                datum.title = data.title
                                datum.slug_thread = data.slug
                                datum.content = data.content.toString() + ""
                                datum.created_at = data.created_at
                                if (data.type != null) {
                                    datum.type_forum_id = data.type!!.id
                                    datum.type_forum = data.type!!.name
                                    datum.color_type_forum = data.type!!.color
                                }
                                if (data.user != null) {
                                    datum.user_id = data.user!!.id
                                    datum.name =
                                        data.user!!.name
                                    datum.username = data.user!!.username
                                    if (data.user!!.photo != null) {
                                        datum.user_photo = data.user!!.photo!!.url
                                        datum.signature = data.user!!.photo!!.updated_at
                                    }
                                }
                                if (data.stats != null) {
                                    datum.counter_vote = data.stats!!.vote
                                    datum.counter_comment = data.stats!!.comment
                                }
                                val photos = ArrayList<Photo>()
                                if (data.photo != null) {
                                    val position = Photo()
                                    position.id = data.photo!!.id
                                    position.url = data.photo!!.url
                                    position.signature = data.photo!!.updated_at
                                    photos.add(position)
                                }
                                datum.photo = photos
                                if (data.voted != null) {
                                    datum.isVotedByMe = true
                                    datum.thread_vote_type_id = data.voted!!.thread_vote_type_id
                                } else {
                                    datum.isVotedByMe = false
                                }
                                datum.isEditable = true
                                datum.product = data.product
                                adapter_thread.add(datum)
                            }
                            offset_thread += getData.size
                            isLoadingThread = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetThreadSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    /**
     * Loads the first photo page for username, replacing all rows on a non-empty page and showing
     * the empty message otherwise.
     */
    fun requestDataPhotoUser() {
        showProgressContent()
        offset_photo = 0
        isLoadingPhoto = true
        // photo type ids requested from the server
        var type = ArrayList<Long>()
        type.add(1L)
        type.add(2L)
        callbackGetPhotoUser = service.getPhotoUser("bearer " + token, username, type, offset_photo, limit)
        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetPhotoUserSchema>,
                response: Response<ResponseGetPhotoUserSchema>
            ) {
                if (response.isSuccessful) {
                    val retrofit = response.body()!!
                    val statusCode = retrofit.statusCode
                    if (statusCode == null || statusCode != 200) {
                        isLoadingPhoto = false
                        showContentNotFound(3)
                        showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + retrofit.message, true, 10)
                    } else {
                        val responseData = retrofit.data
                        if (responseData!!.size != 0) {
                            adapter_photo.clear()
                            for (i in responseData.indices) {
                                val item = responseData[i]
                                val dataItem = AdapterTimelinePhotoUser(this@DetailMyProfileActivity)
                                dataItem.id = item.id
                                dataItem.photo = item.url
                                dataItem.signature = item.updated_at
                                // The whole photo record is kept on the row, and the photo click
                                // handler passes it on to the image screen.
                                dataItem.data = item
                                adapter_photo.add(dataItem)
                            }
                            offset_photo = responseData.size
                            isLoadingPhoto = false
                            showDataPhoto()
                        } else {
                            isLoadingPhoto = false
                            showContentNotFound(3)
                        }
                    }
                } else {
                    isLoadingPhoto = false
                    showContentNotFound(3)
                    showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                showContentNotFound(3)
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    /**
     * Appends the next photo page at offset_photo with the same type list as the first page.
     */
    fun requestDataPhotoUserLoadMore() {
        isLoadingPhoto = true
        // photo type ids requested from the server
        var type = ArrayList<Long>()
        type.add(1L)
        type.add(2L)
        callbackGetPhotoUser = service.getPhotoUser("bearer " + token, username, type, offset_photo, limit)
        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetPhotoUserSchema>,
                response: Response<ResponseGetPhotoUserSchema>
            ) {
                if (response.isSuccessful) {
                    val retrofit = response.body()!!
                    val statusCode = retrofit.statusCode
                    if (statusCode != null && statusCode == 200) {
                        val responseData = retrofit.data
                        if (responseData!!.size != 0) {
                            for (i in responseData.indices) {
                                val item = responseData[i]
                                val dataItem = AdapterTimelinePhotoUser(this@DetailMyProfileActivity)
                                dataItem.id = item.id
                                dataItem.photo = item.url
                                dataItem.signature = item.updated_at
                                dataItem.data = item
                                adapter_photo.add(dataItem)
                            }
                            offset_photo += responseData.size
                            isLoadingPhoto = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }

    /**
     * Reloads the role list after a role edit; unlike loadData it also fills photo_icon from the
     * detail's image_alt, and an empty list leaves the current rows in place.
     */
    fun getUserRole() {
        callbackGetUserRole = service.getUserRole("bearer "+ token)
        callbackGetUserRole?.enqueue(object : Callback<UserRoleSchema>{
            override fun onResponse(
                call: Call<UserRoleSchema>,
                response: Response<UserRoleSchema>
            ) {
                if (response.isSuccessful) {
                    val retrofit = response.body()!!

                    val statusCode = retrofit.statusCode
                    if (statusCode == null || statusCode != 200) {
                        showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + retrofit.message, true, 10)
                    } else {
                        val responseData = retrofit.data
                        if (responseData!!.size != 0) {
                            binding.layoutNewCommodity!!.visibility = View.GONE
                            val responseData = retrofit.data
                            if (responseData!!.size == 0) {
                                binding.layoutNewCommodity!!.visibility = View.VISIBLE
                                binding.buttonSetNewCommodity!!.visibility = View.VISIBLE
                                binding.buttonSetNewRole!!.visibility = View.GONE
                                binding.iconNotifCommodity!!.visibility = View.VISIBLE
                            } else {
                                binding.layoutNewCommodity!!.visibility = View.VISIBLE
                                binding.buttonSetNewCommodity!!.visibility = View.GONE
                                binding.buttonSetNewRole!!.visibility = View.GONE
                                binding.iconNotifCommodity!!.visibility = View.GONE
                                adapter_new_commodity.clear()
                                for (i in responseData!!.indices) {
                                    val ds = responseData!![i]
                                    val position = AdapterTimelineNewComodityRole2(this@DetailMyProfileActivity)
                                    position.id = ds.id
                                    position.title = ds.detail?.name
                                    position.photo = ds.detail?.image
                                    position.photo_icon = ds.detail?.image_alt
                                    position.signature = ds.updated_at
                                    position.data = ds.newcommodity
                                    adapter_new_commodity.add(position)
                                }
                                binding.buttonSeeAllCommodity!!.visibility = View.GONE
                            }
                        }
                    }
                }else{
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }


    /**
     * Sends the timeline id in an IdSchema and, on a 200 answer, updates only the first timeline
     * row with that id.
     */
    fun likeTimeline(id: Long){
        val data = IdSchema()
        data.id = id
        callbackLikeTimeline = service.likeTimeline("bearer " + token, data)
        callbackLikeTimeline!!.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val retrofit = response.body()!!
                    val statusCode = retrofit.statusCode
                    if (statusCode != null && statusCode == 200) {
                        for (status in adapter_status_timeline.adapterItems){
                            if(status.id == id){
                                // the server reports an unlike through this message
                                if(retrofit.message == "Postingan timeline batal disukai."){
                                    status.setStatusLike(false, false)
                                }else{
                                    // Any other success message marks the row liked; the second
                                    // argument to setStatusLike is false on both paths.
                                    status.setStatusLike(true, false)
                                }
                                // return leaves onResponse as soon as the matching row is updated,
                                // so later rows are not checked.
                                return
                            }
                        }
                    }else{
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + retrofit.message, true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailMyProfileActivity, binding.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
            }
        })
    }


    /**
     * Sends an up-vote and applies the server's answer to the matching thread row: a vote record
     * of type 1 shows the like colour, any other type the dislike colour, and no record only
     * resets the stats.
     */
    fun upVoteThread(id: Long) {
        val idSchema = IdSchema()
        idSchema.id = id
        callbackUpVoteThread =
            service.upVoteThread("bearer $token", idSchema)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema?> {
            override fun onResponse(
                call: Call<ResponseUpVoteSchema?>,
                response: Response<ResponseUpVoteSchema?>
            ) {
                if (response.isSuccessful) {
                    val resp: ResponseUpVoteSchema = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        if (resp.data!!.voted != null) {
                            for (forum in adapter_thread.adapterItems) {
                                if (forum.id != null && forum.id == id) {
                                    if (resp.data!!.stats != null) {
                                        // The vote count from the answer replaces the row's count
                                        // before the colours are reset.
                                        forum.setNewStatsCount(resp.data!!.stats!!.vote)
                                    }
                                    if (resp.data!!.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                        forum.resetStats()
                                        forum.setColorLike(true)
                                        break
                                    } else {
                                        forum.resetStats()
                                        forum.setColorDislike(true)
                                        break
                                    }
                                }
                            }
                        } else {
                            for (forum in adapter_thread.adapterItems) {
                                if (forum.id != null && forum.id == id) {
                                    if (resp.data!!.stats != null) {
                                        forum.setNewStatsCount(resp.data!!.stats!!.vote)
                                    }
                                    forum.resetStats()
                                    break
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema?>, t: Throwable) {
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Handles the answer the same way as upVoteThread, so the colour follows the server's vote
     * type rather than which button was pressed.
     */
    fun downVoteThread(id: Long) {
        val idSchema = IdSchema()
        idSchema.id = id
        callbackDownVoteThread =
            service.downVoteThread("bearer $token", idSchema)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema?> {
            override fun onResponse(
                call: Call<ResponseDownVoteSchema?>,
                response: Response<ResponseDownVoteSchema?>
            ) {
                if (response.isSuccessful) {
                    val resp: ResponseDownVoteSchema = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        if (resp.data!!.voted != null) {
                            for (forum in adapter_thread.adapterItems) {
                                if (forum.id != null && forum.id == id) {
                                    if (resp.data!!.stats != null) {
                                        forum.setNewStatsCount(resp.data!!.stats!!.vote)
                                    }
                                    if (resp.data!!.voted!!.thread_vote_type_id!!.toInt() == 1) {
                                        forum.resetStats()
                                        forum.setColorLike(true)
                                        break
                                    } else {
                                        forum.resetStats()
                                        forum.setColorDislike(true)
                                        break
                                    }
                                }
                            }
                        } else {
                            for (forum in adapter_thread.adapterItems) {
                                if (forum.id != null && forum.id == id) {
                                    if (resp.data!!.stats != null) {
                                        forum.setNewStatsCount(resp.data!!.stats!!.vote)
                                    }
                                    forum.resetStats()
                                    break
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema?>, t: Throwable) {
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Fetches a thread by slug behind a loading dialog, then opens the editor: directly when the
     * cached login user's transaction status is 4, otherwise after getMySubscription works out the
     * flags.
     */
    fun getDetailThread(slugThread: String?) {
        showLoading()
        var f_tn1: View.OnClickListener?
        f_tn1 = View.OnClickListener { view ->
            dialog!!.dismiss()
            getDetailThread(slugThread)
        }
        var fn1: View.OnClickListener?
        fn1 = View.OnClickListener { view -> dialog!!.dismiss() }
        // The fixed arguments 0 and 5 are passed along with the slug.
        callbackDetailThread = service.getDetailThread(
            "bearer $token",
            "" + slugThread,
            0,
            5
        )
        callbackDetailThread!!.enqueue(object : Callback<ResponseThreadDetailSchema?> {
            override fun onResponse(
                call: Call<ResponseThreadDetailSchema?>,
                response: Response<ResponseThreadDetailSchema?>
            ) {
                if (response.isSuccessful) {
                    val resp: ResponseThreadDetailSchema = response.body()!!
                    if (resp.statusCode == null || resp.statusCode != 200) {
                        checkDialogDismissable(dialog)
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    } else {
                        val data: ThreadDetail = resp.data!!
                        var isPremiumMember = false
                        // Premium status here comes from the login user cached at start-up, not
                        // from a fresh request.
                        if (loginUser != null && loginUser!!.subscription != null && loginUser!!.subscription!!.getTransaction() != null) {
                            if (loginUser!!.subscription!!.getTransaction()!!.getTransaction_status_id() != null && loginUser!!.subscription!!.getTransaction()!!.getTransaction_status_id() == 4) {
                                isPremiumMember = true
                            }
                        }
                        if (isPremiumMember) {
                            val i = Intent(
                                this@DetailMyProfileActivity,
                                EditThreadActivity::class.java
                            )
                            i.putExtra("detail_thread", data as Serializable?)
                            i.putExtra("isPremium", isPremiumMember)
                            startActivityForResult(i, EDIT_THREAD)
                        } else {
                            // The loading dialog stays up until getMySubscription's answer
                            // dismisses it.
                            getMySubscription(data)
                        }
                    }
                } else {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseThreadDetailSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, f_tn1, fn1)
            }
        })
    }

    /**
     * Deletes a thread by id behind a loading dialog and, on a 200 answer, removes the first row
     * with that id and shows the server's message.
     */
    fun deleteThread(id: Long, isHotThread: String) {
        showLoading()
        val idSchema = IdSchema()
        idSchema.id = id
        callbackDeleteThread =
            service.deleteThread("bearer $token", idSchema)
        callbackDeleteThread!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // The dialog is dismissed before any branch, so every answer ends the loading
                // state.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val resp: GeneralSchema = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        for (forum in adapter_thread.adapterItems) {
                            if (forum.id != null && forum.id == id) {
                                // The row is removed at the adapter position looked up from the
                                // item itself.
                                adapter_thread.remove(
                                    adapter_thread
                                        .getAdapterPosition(forum)
                                )
                                break
                            }
                        }
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            false,
                            10
                        )
                    } else {
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }

    fun deleteTimelineStatus(id: Long) {
        // Same flow as deleteThread, but for a row of the timeline tab.
        showLoading()
        val idSchema = IdSchema()
        idSchema.id = id
        callbackDeleteTimelineStatus = service.deleteTimelineStatus(
            "bearer $token", idSchema
        )
        callbackDeleteTimelineStatus!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val resp: GeneralSchema = response.body()!!
                    if (resp.statusCode != null && resp.statusCode == 200) {
                        for (status in adapter_status_timeline.adapterItems) {
                            if (status.id != null && status.id == id) {
                                adapter_status_timeline.remove(
                                    adapter_status_timeline
                                        .getAdapterPosition(status)
                                )
                                break
                            }
                        }
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            false,
                            10
                        )
                    } else {
                        showCustomSnackbar(
                            this@DetailMyProfileActivity,
                            binding.root,
                            "" + resp.message,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailMyProfileActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(
                    this@DetailMyProfileActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailMyProfileActivity, t),
                    true,
                    10
                )
            }
        })
    }

// Network calls that load a user's timeline detail, address, subscription and escrow badge.

    fun getTimelineDetail(id_timeline: Long) {
        // Fetches the timeline's full detail behind a loading dialog and opens the edit screen
        // with it; the result comes back through EDIT_TIMELINE.
        showLoading()

        // Retry dismisses the dialog and fetches the same id again; cancel only dismisses it.
        val retry = View.OnClickListener {
            getDialog()!!.dismiss()
            getTimelineDetail(id_timeline)
        }

        val cancel = View.OnClickListener { getDialog()!!.dismiss() }
        // The fixed 0 and the shared limit are passed along with the id.
        callbackDetailTimeline = service!!.getDetailTimeline("bearer $token", id_timeline, 0, limit)
        callbackDetailTimeline!!.enqueue(object : Callback<ResponseTimelineDetailSchema> {
            override fun onResponse(call: Call<ResponseTimelineDetailSchema>, response: Response<ResponseTimelineDetailSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode
                    if (code == null || code != 200) {
                        showCustomSnackbar(this@DetailMyProfileActivity, binding!!.root, "" + result.message, true, 10)
                    } else {
                        val data = result.data!!

                        val mIntent = Intent(this@DetailMyProfileActivity, TimelineEditPostActivity::class.java)
                        mIntent.putExtra("data_timeline", data as Serializable)
                        startActivityForResult(mIntent, EDIT_TIMELINE)
                    }
                } else {
                    showCustomSnackbar(this@DetailMyProfileActivity, binding!!.root, "" + Util.parseError(response), true, 10)
                }
            }
            override fun onFailure(call: Call<ResponseTimelineDetailSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, retry, cancel)
            }
        })
    }

    /**
     * Shows the location from regency and province: both give the text regency, comma, province;
     * only one gives that one; neither leaves the text unchanged, yet the view is still made
     * visible. Error answers and failures are ignored.
     */
    fun getUserAddress() {
        callbackGetUserAddress = service!!.getUserAddress("bearer $token", username)
        callbackGetUserAddress?.enqueue(object : Callback<UserAddressSchema> {
            override fun onResponse(call: Call<UserAddressSchema>, response: Response<UserAddressSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode

                    if (code != null && code == 200) {
                        val data = result.data
                        if (data != null) {
                            val regency = data.regency?.name
                            val province = data.province?.name
                            try {
                                var txt: String? = null
                                if (!Util.isTextEmpty(regency) && !Util.isTextEmpty(province)) {
                                    txt = regency + ", " + province
                                    binding!!.location!!.setText(txt)
                                } else if (Util.isTextEmpty(regency)) {
                                    if (!Util.isTextEmpty(province)) {
                                        binding!!.location!!.setText(province)
                                    }
                                } else if (Util.isTextEmpty(province)) {
                                    binding!!.location!!.setText(regency)
                                }
                            } catch (e: Exception) {
                            }
                            try {
                                binding!!.location!!.visibility = View.VISIBLE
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

    fun getMyThread() {

    }

    /**
     * Works out the editor flags from a fresh subscription answer, then opens EditThreadActivity:
     * transaction status 4 sets isPremium, status 2 or 3 sets isWaitingPayment, and a plan tier id
     * replaces plan_tier_id.
     */
    fun getMySubscription(thread: ThreadDetail) {
        callbackGetSubscription = service!!.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode
                    // A non-200 answer shows the fixed failed-data text and does not open the
                    // editor.
                    if (code == null || code != 200) {
                        showCustomSnackbar(this@DetailMyProfileActivity, binding!!.root, getString(R.string.text_failed_get_data), true, 10)
                    } else {
                        val data = result.data
                        if (data != null) {
                            val dataSubscription = result.data
                            if (dataSubscription != null) {
                                if (dataSubscription.plan_tier != null && dataSubscription.plan_tier?.id != null) {
                                    plan_tier_id = dataSubscription.plan_tier?.id!!
                                }

                                // isDataFilled is true only for transaction status 4; for any
                                // other status isPremium is false and the status is checked for 2,
                                // then 3.
                                val transaction = dataSubscription.transaction
                                val isDataFilled = (transaction != null &&
                                        transaction.transaction_status_id != null &&
                                        transaction.transaction_status_id == 4)
                                if (isDataFilled) {
                                    isPremium = true
                                } else {
                                    isPremium = false

                                    val transaction2 = dataSubscription.transaction
                                    val approvedTransaction = (transaction2 != null &&
                                            transaction2.transaction_status_id != null &&
                                            transaction2.transaction_status_id == 2)
                                    if (approvedTransaction) {
                                        isWaitingPayment = true
                                    } else {
                                        var cancelledTransaction = false

                                        if (transaction2 != null) {
                                            val status = transaction2.transaction_status_id
                                            if (status != null && status == 3) {
                                                cancelledTransaction = true
                                            }
                                        }

                                        if (cancelledTransaction) {
                                            isWaitingPayment = true
                                        }
                                    }
                                }
                            } else {
                                isPremium = false
                            }
                        } else {
                            isPremium = false
                        }

                        // The editor opens for every 200 answer, even one without data, with the
                        // flags as they now stand.
                        val mIntent = Intent(this@DetailMyProfileActivity, EditThreadActivity::class.java)
                        mIntent.putExtra("detail_thread", thread as Serializable)
                        mIntent.putExtra("isPremium", isPremium)
                        mIntent.putExtra("isWaitingPayment", isWaitingPayment)
                        mIntent.putExtra("plan_tier_id", plan_tier_id)
                        startActivityForResult(mIntent, EDIT_THREAD)
                    }
                } else {
                    showCustomSnackbar(this@DetailMyProfileActivity, binding!!.root, "" + Util.parseError(response), true, 10)
                }
            }
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // A cancelled call, such as one cancelled in onDestroy, shows no error.
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@DetailMyProfileActivity,
                            binding!!.root, "" + Util.parseFailure(this@DetailMyProfileActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Shows either the plan badge or the upgrade banner from the user's subscription; both start
     * hidden, so an error answer or failure leaves neither visible.
     */
    fun getUserSubscription() {

        try {
            binding!!.layoutBadgeUser!!.visibility = View.GONE
            binding!!.layoutUpgrade!!.visibility = View.GONE
        } catch (e: Exception) {

        }

        callbackGetUserSubscription = service!!.getProfileUserSubscription("bearer $token", "" + username)
        callbackGetUserSubscription?.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode

                    if (code != null && code == 200) {
                        val data = result.data
                        if (data != null) {
                            // A plan tier id shows the badge only when its image path is
                            // non-empty; with no plan tier id, or no data, the upgrade banner
                            // appears instead.
                            if (data.plan_tier_id != null) {
                                plan_tier_badge_id = data.plan_tier_id!!.toInt()
                                plan_tier_name = data.plan_tier?.name
                                val badge_image = data.plan_tier?.image_badge
                                if (!Util.isTextEmpty(badge_image)) {
                                    try {
                                        binding!!.layoutBadgeUser!!.visibility = View.VISIBLE
                                        binding!!.badgeName!!.setText("Akun " + plan_tier_name)

                                        // The badge image comes from
                                        // Constants.getStorageServer(true), while the other images
                                        // on this screen use Constants.IMG_URL.
                                        var image_url = Constants.getStorageServer(true) + badge_image
                                        Util.loadImage(this@DetailMyProfileActivity, image_url, binding!!.badgeUser!!, 2, "")

                                        //star
                                        binding!!.iconStar1.visibility = View.GONE
                                        binding!!.iconStar2.visibility = View.GONE
                                        binding!!.iconStar3.visibility = View.GONE
                                        // Ids 4, 5 and 6 show one, two and three stars; all three
                                        // are hidden just before, so any other id shows none.
                                        when (plan_tier_badge_id) {
                                            4 -> {
                                                binding!!.iconStar1.visibility = View.VISIBLE
                                                binding!!.iconStar1.visibility = View.VISIBLE
                                                binding!!.iconStar2.visibility = View.GONE
                                                binding!!.iconStar3.visibility = View.GONE
                                            }
                                            5 -> {
                                                binding!!.iconStar1.visibility = View.VISIBLE
                                                binding!!.iconStar2.visibility = View.VISIBLE
                                                binding!!.iconStar3.visibility = View.GONE
                                            }
                                            6 -> {
                                                binding!!.iconStar1.visibility = View.VISIBLE
                                                binding!!.iconStar2.visibility = View.VISIBLE
                                                binding!!.iconStar3.visibility = View.VISIBLE
                                            }
                                        }
                                    } catch (e: Exception) {

                                    }
                                }
                            } else {
                                try {
                                    binding!!.layoutUpgrade!!.visibility = View.VISIBLE
                                } catch (e: Exception) {

                                }
                            }
                        } else {
                            try {
                                binding!!.layoutUpgrade!!.visibility = View.VISIBLE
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
     * Shows the escrow badge only when the answer's data is the text true in any letter case; the
     * badge starts hidden and stays hidden on errors.
     */
    fun getUserEscrow() {

        try {
            binding!!.badgeEscrow!!.visibility = View.GONE
        } catch (e: Exception) {

        }

        callbackGetUserEscrow = service!!.getProfileUserEscrow("bearer $token", "" + username)
        callbackGetUserEscrow?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    val code = result.statusCode
                    if (code != null && code == 200) {
                        val data = result.data
                        if (data != null) {
                            if (data.equals("true", ignoreCase = true)) {
                                try {
                                    binding!!.badgeEscrow!!.visibility = View.VISIBLE
                                    Util.loadImage(this@DetailMyProfileActivity, R.drawable.ic_badge_escrow, binding!!.badgeEscrow!!, 2, "")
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
     * The one-argument callback has no action on this screen.
     */
    override fun onMethodCallback(type: String) {

    }
}
