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
import kotlin.jvm.internal.Ref

import retrofit2.Call
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.IAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.config.Constants.Companion.DATE_OUT_FORMAT_DEF1
import id.ixdanex.app.config.Constants.Companion.DATE_OUT_FORMAT_DEF17
import id.ixdanex.app.config.Constants.Companion.IMG_URL
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.InsiderDataType
import id.ixdanex.app.model.Photo
import id.ixdanex.app.model.Thread.ThreadStats
import id.ixdanex.app.model.Thread.ThreadVotedBy
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.UserProfile.UserPhotoProfile
import id.ixdanex.app.model.schema.RequestAddFriendSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewMultipleImageActivity
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.forum.ThreadByUserActivity
import id.ixdanex.app.module.home.forum.report.DialogReportThreadDetailUserFragment
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportTimelineDetailUserFragment
import id.ixdanex.app.module.home.timeline.report.TimelineDialogReportUserFragment
import id.ixdanex.app.module.inbox.chatEscrow.EscrowInfoActivity
import id.ixdanex.app.module.inbox.chatEscrow.NewEscrowFormActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.splash.SplashActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.generateInsiderData
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadCircleImage
import id.ixdanex.app.util.Util.Companion.loadHtmlView
import id.ixdanex.app.util.Util.Companion.loadImage
import id.ixdanex.app.util.Util.Companion.sendDataToInsider
import id.ixdanex.app.util.shared.UserGuideNewPreference
import java.io.Serializable
import java.net.HttpURLConnection
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import retrofit2.Callback
import retrofit2.Response

/**
 * Detail profile user activity
 */
@Suppress("DEPRECATION")
class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * View binding for the whole screen. onCreate inflates it before initConfig runs, and every
     * method here reaches views only through it, so nothing that touches views may run before
     * onCreate has set it.
     */
    lateinit var binding: ActivityDetailUserBinding
    /**
     * Retrofit API helper fetched once in initConfig. Every request method builds its Call from it
     * and sends "bearer " plus token as the authorization value.
     */
    lateinit var service: APIHelper

    // login user
    var loginUser: User? = null
    /**
     * Becomes true only after an add, confirm or remove request returns a 200. onBackPressed then
     * finishes with RESULT_OK and the friendship extras instead of doing a plain back press.
     */
    private var isDataUpdated: Boolean = false
    /**
     * Set true by getMySubscription when the viewer's transaction status is 2 or 3, and never set
     * back to false here. It reaches showDialogPremium through getQuotaTrial, where it sends the
     * dialog buttons to NewProfileActivity instead of the subscription packet screen.
     */
    private var isWaitingPayment: Boolean = false
    /**
     * Read once in initConfig from the application token. getStatusGoogleAds replaces it when
     * given a new token, and every later request then sends the new value.
     */
    var token: String? = null
    /**
     * Starts as the "name" extra and is replaced in loadData by the checkSensorName result. The
     * toolbar, the name block and the extras passed to FriendActivity and ThreadByUserActivity all
     * read it.
     */
    private var name: String? = null
    /**
     * Filled by getStoreUser. The store card opens DetailStoreNewActivity only once this holds a
     * non-empty slug, so a tap before the store response arrives does nothing.
     */
    private var store_slug: String? = null
    /**
     * Key for every per-profile request. It is set from the extra, overwritten by a deep link in
     * initConfig and overwritten again by loadData with the server's username, so requests after
     * the first load use the server's value.
     */
    var username: String = ""
    /**
     * Matches the category ids built in loadContentCategory: 1 timeline, 2 thread, 3 photo.
     * Tab id 1 is timeline, 2 is thread, 3 is photo. The loading flags start true, so scrolling
     * triggers no load-more until they are set false.
     */
    private var loadContentType: Int = 1
    /**
     * Paths and signatures of the profile photo (user_photo_type_id 1) and cover photo (type 2),
     * picked in loadData. Each signature is the photo's updated_at and goes to the image loaders
     * with its path; the tap handlers preview the raw paths.
     */
    private var photo_profile: String = ""
    private var signature_photo_profile: String = ""
    private var photo_cover: String = ""
    private var signature_photo_cover: String = ""
    /**
     * Page size shared by the timeline, thread and photo requests. Each tab's offset grows by the
     * number of items actually returned, not by this value.
     */
    private var limit: Int = Constants.LIMIT_ITEM
    //Pagination
    /**
     * Number of photos already in adapter_photo; sent as the offset of the next page request.
     * Photo, thread and timeline each keep their own offset starting at 0, each paired with the
     * shared limit.
     */
    private var offset_photo: Int = 0
    private var offset_thread: Int = 0
    /**
     * Number of timeline posts already loaded, used as the offset of the next page.
     */
    // offset timeline
    private var offset_timeline: Int = 0
    /**
     * Each flag is true while its tab has a request in flight, and the scroll listener pages a tab
     * only when its flag is false. An empty load-more page leaves the flag true, which stops
     * paging for that tab until its first-page request runs again.
     */
    private var isLoadingTimeline: Boolean = true
    private var isLoadingThread: Boolean = true
    private var isLoadingPhoto: Boolean = true
    // userprofile
    internal var userProfile: UserProfile? = null
    /**
     * Id of the viewed user: the "id_user" extra (0 when absent) until loadData replaces it with
     * data.id. addFriend, the more-options sheet and the block dialog all target this id.
     */
    private var id_user: Long = 0
    /**
     * Id of the is_friend record between the viewer and this user, not a user id; it is 0 when no
     * record exists. confirmFriend and removeFriend send this value.
     */
    internal var id_friend: Long = 0
    // flag
    private var isPremium: Boolean = false
    /**
     * The viewer's own plan tier, written by getMySubscription when the response carries one and
     * kept otherwise. Tier 6 lets the add button call addFriend with no quota check, and it makes
     * addFriend spend no quota.
     */
    private var plan_tier_id: Long = 0
    /**
     * Tier name of the viewed user from getUserSubscription, shown on the badge after the word
     * "Akun". Unlike plan_tier_id, it describes the profile owner rather than the viewer.
     */
    var plan_tier_name: String? = null
    /**
     * Tier id of the viewed user from getUserSubscription. Tiers 4, 5 and 6 light one, two and
     * three star icons; other values light none.
     */
    private var plan_tier_badge_id: Int = 0
    // status connection
    // [0, Jika belom ada hubungan]
    // [1, Jika sudah mengirimkan permintaan pertemanan]
    // [2, Jika menunggu konfirmasi permintaan pertemanan]
    // [3, Jika sudah berteman]
    private var friend_confirmed: Int = 0
    private var tmp_tag_id: Int = 0
    /**
     * Copies of is_friend.initiator_id and is_friend.confirmed taken in loadData. Both are set
     * back to null after removeFriend succeeds, and both go to the caller in onBackPressed's
     * result.
     */
    internal var initiator_id: Long? = null
    internal var confirmed: Int? = null

    /**
     * Trial adds left for the viewer from the last getQuotaTrial response. It is 0 when the
     * response had no positive request_friend_quota.
     */
    private var quota_trial_friend: Int = 0
    /**
     * Nullable, yet it starts at 0 rather than null, so a null check alone won't show whether a
     * real id was set.
     * Nullable, yet it starts at 0, unlike initiator_id and confirmed, which start null. A null
     * here can only come from a later assignment, so reads must handle both 0 and null.
     */
    private var quota_friend_id: Long? = 0
    /**
     * Paid adds left for the viewer, read from packet 26 by getMySubscription and lowered by one
     * each time setQuotaFriend gets a 200. Below tier 6, the add button calls addFriend directly
     * only while this is above 0.
     */
    private var quota_friend: Long = 0
    private var isAddFriendClicked: Boolean = false

    private var isFiltered: Boolean = false
    private var current_selected_id: Int = 0
    private var temp_selected_id: Int = 0
    /**
     * The caller's list position from the "position_adapter" extra, -1 when absent. It is only
     * echoed back in the back-press result.
     */
    private var position_adapter: Int? = null
    internal var isFromDirectory: Boolean = false

    /**
     * Each list has an ItemAdapter that holds its items and a FastAdapter built from it in
     * initConfig and set on its RecyclerView. The FastAdapter fields are typed FastAdapter<*>, so
     * setListener casts them back to the item type before attaching click handlers.
     */
    lateinit var adapter_partner_circle: ItemAdapter<AdapterTimelinePartnerCircle>
    lateinit var fastAdapterPartnerCircle: FastAdapter<*>

    /**
     * Holds the three content tabs built by loadContentCategory. The tab click handler in
     * setListener reads the tapped item's id to switch loadContentType.
     */
    lateinit var adapter_content_category: ItemAdapter<AdapterTimelineContentCategory>
    lateinit var fastAdapterContentCategory : FastAdapter<*>

    /**
     * Friend grid. getProfileUserFriends clears and refills it together with the avatar strip from
     * one response; the grid items carry user id, name and username for the partner click handler.
     */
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
     * A FastItemAdapter is both the item store and the RecyclerView adapter, so initUI sets it on
     * revListCategoryPopup directly. loadCategoryPopupLayout and loadCategoryPopup replace its
     * items.
     */
    lateinit var adapter_category_popup: FastItemAdapter<AdapterTimelineCategoryPopup>

    /**
     * Last friends page from getProfileUserFriends, requested with offset 0 and limit 6.
     */
    private var user_friends: ArrayList<UserProfileFriends> = arrayListOf()

    lateinit var layoutInputReport: LinearLayout
    lateinit var buttonSendReport: TextView
    private var textReport: String? = null
    private var isAnotherReport = false

    /**
     * Built in initConfig. setGuide registers a target view on it and shows one guide step.
     */
    lateinit var userGuide: UserGuideNew

    // cek status liking timeline
    var callbackLikeTimeline: Call<GeneralSchema>? = null

    // call back
    var callbackGetProfile: Call<ResponseGetProfileUserSchema>? = null
    /**
     * Every request is kept in a field so onDestroy can cancel it. Starting a new request of the
     * same kind overwrites its field, so only the most recent call of each kind can be cancelled.
     */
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
    // callback
    private var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initConfig, because initConfig reaches initUI and
        // setListener, and both of them touch binding.
        binding = ActivityDetailUserBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // initConfig also decides whether the screen is usable at all: without a logged-in user it
        // sends the user to SplashActivity and sets up nothing else.
        initConfig()
    }

    /**
     * Cancels every stored call before super.onDestroy, so late responses do not update the views
     * of a finished screen. Retrofit delivers a cancelled enqueued call to onFailure, which is why
     * blockUser, checkUserLandingFeature and getQuotaTrial check call.isCanceled there.
     */
    override fun onDestroy () {
        if(callbackGetProfile != null) callbackGetProfile!!.cancel()
        if(callbackGetProfileFriends != null) callbackGetProfileFriends!!.cancel()
        if(callbackGetTimelineUser != null) callbackGetTimelineUser!!.cancel()
        if(callbackGetPhotoUser != null) callbackGetPhotoUser!!.cancel()
        if(callbackLikeTimeline != null) callbackLikeTimeline!!.cancel()
        if(callbackThread != null) callbackThread!!.cancel()
        if(callbackUpVoteThread != null) callbackUpVoteThread!!.cancel()
        if(callbackDownVoteThread != null) callbackDownVoteThread!!.cancel()
        if(callbackAddFriend != null) callbackAddFriend!!.cancel()
        if(callbackConfirmFriend != null) callbackConfirmFriend!!.cancel()
        if(callbackRemoveFriend != null) callbackRemoveFriend!!.cancel()
        if(callbackDetailThread != null) callbackDetailThread!!.cancel()
        if(callbackDeleteThread != null) callbackDeleteThread!!.cancel()
        if(callbackCreateMessageSocial != null) callbackCreateMessageSocial!!.cancel()
        if(callbackBlockUser != null ) callbackBlockUser!!.cancel()
        if(callbackCreateMessageSocialGroupRekber != null) callbackCreateMessageSocialGroupRekber!!.cancel()
        if(callbackGetStoreUser != null) callbackGetStoreUser!!.cancel()
        if(callbackGetUserAddress != null) callbackGetUserAddress!!.cancel()
        if(callbackGetUserSubscription != null) callbackGetUserSubscription!!.cancel()
        if(callbackGetUserEscrow != null) callbackGetUserEscrow!!.cancel()
        if(callbackCheckUserLandingFeature != null) callbackCheckUserLandingFeature!!.cancel()
        if(callbackGetMySubscription != null) callbackGetMySubscription!!.cancel()
        if(callbackGetQuotaTrialSchema != null) callbackGetQuotaTrialSchema!!.cancel()
        if(callbackSetQuotaTrialSchema != null) callbackSetQuotaTrialSchema!!.cancel()
        if(callbackSetQuotaDemandSchema != null) callbackSetQuotaDemandSchema!!.cancel()
        if(callbackIncreaseQuotaRequestFriend != null) callbackIncreaseQuotaRequestFriend!!.cancel()
        if(callbackGetStatusGoogleAds != null) callbackGetStatusGoogleAds!!.cancel()
        // super.onDestroy runs after the cancels, so the views are still attached while the calls
        // are stopped.
        super.onDestroy()
    }

    /**
     * When something changed, the result intent carries the current friendship fields. For
     * example, after a cancelled request it holds isDataUpdated true, the caller's position, and
     * confirmed and initiator_id both null. finish is called directly so the result set just
     * before is the one delivered.
     */
    override fun onBackPressed()  {
        if(isDataUpdated){
            val intent = Intent()
            intent.putExtra("isDataUpdated", true)
            intent.putExtra("position_adapter", position_adapter)
            intent.putExtra("confirmed", confirmed)
            intent.putExtra("initiator_id", initiator_id)
            setResult(RESULT_OK, intent)
            finish()
        }else{
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        // getLongExtra falls back to 0 when no id was passed; loadData later replaces this with
        // the server's id.
        id_user = intent.getLongExtra("id_user", 0)
        // getStringExtra returns null when the extra is missing, and calling toString on null
        // gives the text "null". So username is never a Kotlin null here, even before a deep link
        // or loadData sets it.
        username = intent.getStringExtra("username").toString() + ""
        name = intent.getStringExtra("name")
        // -1 is the value returned to the caller when no position was passed in.
        position_adapter = intent.getIntExtra("position_adapter", -1)
        isFromDirectory = intent.getBooleanExtra("isFromDirectory", false)

        // A profile deep link carries the username after the scheme
        val data: Uri? = intent.data
        // A deep link wins over the extra: the whole URI text left after removing the scheme
        // prefix becomes the username that initUI requests.
        if(data != null){
            val profile = data.toString()
            username = profile
                .replace("id.ixdanex.app.profile://","")
        }
        // Every adapter is created here, before initUI sets them on their RecyclerViews and before
        // setListener casts them, since both read these lateinit fields.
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
        adapter_category_popup = FastItemAdapter()
        // The helper is asserted non-null, so a null from getAPIHelper throws here before any view
        // is filled.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        userGuide = UserGuideNew(this)
        // Views and listeners are set up only when a login user exists. Otherwise SplashActivity
        // starts, and this screen sends no profile request and gets no listeners.
        if (IxdanexApplication.getInstance(this).loginUser != null) {
            loginUser = IxdanexApplication.getInstance(this).loginUser!!
            initUI()
            setListener()
        }
        else {
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }

    /**
     * Attaches layout managers and adapters, then requests the profile with the username
     * initConfig settled on. Nested scrolling is turned off on every list so the outer
     * NestedScrollView scrolls them as one page, which the load-more listener depends on when it
     * measures its first child.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        // Until the profile arrives, the title shows the passed name or, when none was passed, a
        // loading text.
        if(name != null) binding.toolbar.title.text =  Util.checkSensorName(name.toString())
        else binding.toolbar.title.text = getString(R.string.text_loading)

        binding.revListPartnerCircle.layoutManager = LinearLayoutManager(this@DetailUserActivity, LinearLayoutManager.HORIZONTAL,  false)
        binding.revListPartnerCircle.adapter = fastAdapterPartnerCircle
        binding.revListPartnerCircle.isNestedScrollingEnabled = false

        binding.revListNewCommodity.layoutManager = LinearLayoutManager(this@DetailUserActivity, LinearLayoutManager.VERTICAL, false)
        binding.revListNewCommodity.adapter = fastAdapterNewComodity
        binding.revListNewCommodity.isNestedScrollingEnabled = false


        // The friend grid and the photo grid below both use three columns.
        binding.revListPartners.layoutManager = GridLayoutManager(this@DetailUserActivity, 3)
        binding.revListPartners.adapter = fastAdapterPartner
        binding.revListPartners.isNestedScrollingEnabled = false

        binding.revListContentCategory.layoutManager = LinearLayoutManager(this@DetailUserActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListContentCategory.adapter = fastAdapterContentCategory
        binding.revListContentCategory.isNestedScrollingEnabled = false

        binding.revListTimeline.layoutManager = LinearLayoutManager(this@DetailUserActivity, LinearLayoutManager.VERTICAL,  false)
        binding.revListTimeline.adapter = fastAdapterStatusTimeline
        binding.revListTimeline.isNestedScrollingEnabled = false

        binding.revListThread.layoutManager = LinearLayoutManager(this@DetailUserActivity, LinearLayoutManager.VERTICAL,  false)
        binding.revListThread.adapter = fastAdapterThread
        binding.revListThread.isNestedScrollingEnabled = false

        binding.revListPhoto.layoutManager = GridLayoutManager(this@DetailUserActivity, 3)
        binding.revListPhoto.adapter = fastAdapterPhoto
        binding.revListPhoto.isNestedScrollingEnabled = false

        // The category popup list is wired here but filled only when loadData calls
        // loadCategoryPopupLayout.
        binding.revListCategoryPopup.layoutManager = LinearLayoutManager(this@DetailUserActivity, LinearLayoutManager.VERTICAL, false)
        binding.revListCategoryPopup.adapter = adapter_category_popup
        binding.revListCategoryPopup.isNestedScrollingEnabled = false

        // This is the single entry into loading; loadData, reached from the profile response,
        // starts everything else.
        getProfileUser(username)
    }


    @Suppress("DEPRECATION")
    override fun setListener() {
        // The swipe handler is attached first; it only re-runs getProfileUser with the current
        // username.
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDialogMoreOption(id_user)
            }
        })

        // A cover tap previews the cover path. When there is no cover, the literal "photo_cover"
        // is sent in its place, so the preview always receives a one-entry list; the profile photo
        // tap below works the same way.
        binding.photoCover.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val list = ArrayList<String?>()
                if (!Util.isTextEmpty(photo_cover)) {
                    list.add(photo_cover)
                } else {
                    list.add("photo_cover")
                }
                val intent = Intent(this@DetailUserActivity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", list)
                startActivity(intent)
            }
        })

        binding.photo.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val list = ArrayList<String?>()
                if (!Util.isTextEmpty(photo_profile)) {
                    list.add(photo_profile)
                } else {
                    list.add("photo_profile")
                }
                val intent = Intent(this@DetailUserActivity, PreviewMultipleImageActivity::class.java)
                intent.putExtra("image_array", list)
                startActivity(intent)
            }

        })

        // Both the friend counter and buttonSeeAllFriend open FriendActivity. The extras are built
        // as "" plus the value, so a null name arrives as the text "null".
        binding.layoutCounterPartner.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailUserActivity, FriendActivity::class.java)
                intent.putExtra("username", "" + username)
                intent.putExtra("name", "" + name)
                startActivity(intent)
            }

        })

        // The thread counter opens ThreadByUserActivity for this username and display name.
        binding.layoutCounterThread.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailUserActivity, ThreadByUserActivity::class.java)
                intent.putExtra("username", "" + username)
                intent.putExtra("name", "" + name)
                startActivity(intent)
            }

        })

        (fastAdapterContentCategory as FastAdapter<AdapterTimelineContentCategory>).onClickListener = { v: View?,
                                                                                                          adapter: IAdapter<AdapterTimelineContentCategory>,
                                                                                                          item: AdapterTimelineContentCategory,
                                                                                                          position: Int ->
            item.setStatus(true)
            adapter_content_category.adapterItems.forEach {
                // Only the tapped tab stays selected: every other tab item with a different id is
                // set to unselected.
                if (it.id != item.id) {
                    it.setStatus(false)
                }
            }

            loadContentType = item.id!!.toInt()
            when (item.id!!.toInt()) {
                // loadContentType changes before the request, so the scroll listener pages the tab
                // now on screen. Each tap asks for page one again, even for the tab already open,
                // which resets that tab's offset and flag. An id other than 1 to 3 changes
                // loadContentType but requests nothing.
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

        (fastAdapterThread as FastAdapter<AdapterForum>).onClickListener = { v: View?, adapter: IAdapter<AdapterForum>, item: AdapterForum, item_pos: Int ->
            val intent = Intent(this, DetailThreadActivity::class.java)
            intent.putExtra("slug_thread", item.slug_thread)
            intent.putExtra("name", item.name)
            startActivity(intent)
            false
        }

        (fastAdapterPhoto as FastAdapter<AdapterTimelinePhotoUser>).onClickListener = { v: View?, adapter: IAdapter<AdapterTimelinePhotoUser>, item: AdapterTimelinePhotoUser, item_pos: Int ->
            val list = ArrayList<String>()
            list.add("" + item.photo)
            val intent = Intent(this, PreviewMultipleImageActivity::class.java)
            intent.putExtra("image_array", list)
            startActivity(intent)
            true
        }


        // The add button's action depends on friend_confirmed. In state 0, a premium viewer on
        // tier 6 adds at once; other premium tiers add while quota_friend is above 0 and otherwise
        // go to getQuotaTrial; a non-premium viewer always goes to getQuotaTrial. Example:
        // isPremium true, plan_tier_id 4, quota_friend 0 leads to getQuotaTrial(isWaitingPayment),
        // which ends in showDialogPremium.
        binding.layoutButtonAddPartner.setOnClickListener( object : OnSingleClickListener() {

            override fun onSingleClick(v: View?) {
                when (friend_confirmed) {
                    0 -> {
                        if (isPremium) {
                            // Tier 6 is compared as a Long because plan_tier_id is a Long.
                            if (plan_tier_id == 6.toLong()) {
                                addFriend(id_user)
                            } else {
                                if (quota_friend > 0) {
                                    addFriend(id_user)
                                } else {
                                    // isWaitingPayment goes in as getQuotaTrial's first parameter
                                    // and is passed on to the dialog buttons.
                                    getQuotaTrial(isWaitingPayment)
                                }
                            }
                        } else {
                            getQuotaTrial(isWaitingPayment)
                        }
                    }
                    // State 1 opens the cancel confirmation, state 2 accepts through confirmFriend
                    // with the record id, and state 3 opens a chat. loadData and getMySubscription
                    // set the button label to match these actions.
                    1 -> {
                        showDialogCancelFriendRequest()
                    }
                    2 -> {
                        confirmFriend(id_friend)
                    }
                    3 -> {
                        createMessageSocial(id_user)
                    }
                }
            }
        })

        // The second button is the reject button only in state 2, where loadData labels it that
        // way, and there it opens the reject dialog. In every other state it opens a chat,
        // although loadData hides it in states 0, 1 and 3.
        binding.buttonSendMessage.setOnClickListener( object : OnSingleClickListener() {

            override fun onSingleClick(v: View?) {
                when (friend_confirmed) {
                    0 -> {
                        createMessageSocial(id_user)
                    }
                    1 -> {
                        createMessageSocial(id_user)
                    }
                    2 -> {
                        showDialogRejectFriend()
                    }
                    3 -> {
                        createMessageSocial(id_user)
                    }
                }
            }
        })

        // The call button only shows a snackbar, and loadData keeps it hidden in every friendship
        // state.
        binding.buttonCall.setOnClickListener( object : OnSingleClickListener() {

            override fun onSingleClick(v: View?) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "Segera hadir", false, 10)
            }
        })

        (fastAdapterPartner as FastAdapter<AdapterTimelinePartnerInside>).onClickListener = { v: View?, adapter: IAdapter<AdapterTimelinePartnerInside>, item: AdapterTimelinePartnerInside, item_pos: Int ->
            if (item.id != null) {
                // A friend who is the viewer opens DetailMyProfileActivity. Anyone else opens
                // another DetailUserActivity with that friend's id, username and name, so profile
                // screens stack on top of each other.
                if (item.id == loginUser?.id) {
                    val intent = Intent(this, DetailMyProfileActivity::class.java)
                    intent.putExtra("id_user", item.id)
                    intent.putExtra("username", item.username)
                    intent.putExtra("name", item.name)
                    startActivity(intent)
                } else {
                    if (username != null) {
                        val intent = Intent(this, DetailUserActivity::class.java)
                        intent.putExtra("id_user", item.id)
                        intent.putExtra("username", item.username)
                        intent.putExtra("name", item.name)
                        startActivity(intent)
                    }
                }
            }

            true
        }

        binding.buttonSeeAllFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailUserActivity, FriendActivity::class.java)
                intent.putExtra("username", "" + username)
                intent.putExtra("name", "" + name)
                startActivity(intent)
            }
        })

        // Load the next page of the active tab once the scroll is near the bottom
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener {
                    // Near-bottom test: the remaining distance is child height minus viewport
                    // height minus scrollY. Example: a 3000 px child, an 800 px viewport and
                    // scrollY 2050 leave 150, which is below 200, so the active tab loads more.
                    // Load-more sets the tab's flag before enqueueing, so the many scroll events
                    // that arrive while waiting start no second request.
                    v, _, scrollY, _, _ ->
                when (loadContentType) {
                    1 -> {
                        if (!isLoadingTimeline) {
                            // Each tab stops paging once its adapter holds Constants.MAX_ITEM
                            // items, however far the user scrolls.
                            if (adapter_status_timeline.adapterItemCount < Constants.MAX_ITEM) {
                                if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200){
                                    requestDataTimelineLoadMore()
                                }
                            }
                        }
                    }
                    2 -> {
                        if (!isLoadingThread) {
                            if (adapter_thread.adapterItemCount < Constants.MAX_ITEM) {
                                if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200){
                                    requestDataThreadLoadMore()
                                }
                            }
                        }
                    }
                    3 -> {
                        if (!isLoadingPhoto) {
                            if (adapter_photo.adapterItemCount < Constants.MAX_ITEM) {
                                if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200){
                                    requestDataPhotoUserLoadMore()
                                }
                            }
                        }
                    }
                }
            }
        )

        binding.layoutStore.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (!Util.isTextEmpty(store_slug)) {
                    val intent = Intent(this@DetailUserActivity, DetailStoreNewActivity::class.java)
                    intent.putExtra("slug", store_slug)
                    startActivity(intent)
                }
            }

        })

        binding.buttonSeeAllCommodity.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@DetailUserActivity, SeeAllCommodityRoleActivity::class.java)
                intent.putExtra("username", username)
                startActivity(intent)
            }
        })

        // The join-payment button asks for landing feature 2. checkEscrowActivity then opens
        // either EscrowInfoActivity or NewEscrowFormActivity depending on the answer.
        binding.buttonJoinPayment.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                checkUserLandingFeature(2)
            }
        })

        binding.buttonRemoveFriend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogRemoveFriend()
            }
        })

        // Seller tab: both buttons are recoloured, then the popup is refilled with seller
        // categories (1); the buyer button below passes 2. Colour errors are swallowed so the list
        // still reloads, and a tab whose list is null or empty leaves the previous items showing.
        binding.buttonSellerCategoryPopup.setOnClickListener {
            try {
                binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
            } catch (e: Exception) {}
            loadCategoryPopup(userProfile, 1)
        }

        binding.buttonBuyerCategoryPopup.setOnClickListener {
            try {
                binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
                binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
            } catch (e: Exception) {}
            loadCategoryPopup(userProfile, 2)
        }
    }

    /**
     * Returns true only for tiers 3, 4, 5 and 6; null or any other tier gives false. Example: 5
     * fails the first test and matches the second clause, so the result is true; 2 gives false.
     */
    fun checkFeatureAbility(plan_tier_id: Long?): Boolean {
        return if (plan_tier_id != null && plan_tier_id == 4.toLong()) {
            true
        } else plan_tier_id != null && plan_tier_id == 3.toLong() || plan_tier_id != null && plan_tier_id == 5.toLong() || plan_tier_id != null && plan_tier_id == 6.toLong()
    }

    /**
     * A pull re-requests the profile in full mode, so showProgress replaces the content while it
     * loads.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getProfileUser(username)
                // The thread only posts isRefreshing = false back to the UI thread, so the spinner
                // stops almost at once instead of waiting for the response.
                object : Thread() {
                    override fun run() {
                        runOnUiThread {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }.start()
            }
        })
    }


    /**
     * Asks before creating the group chat. Only the confirm button calls
     * createMessageSocialGroupRekber, and a tap outside does not close the dialog.
     */
    fun showDialogConfirmation() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_premium_timeline, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val alertDialog = dialogBuilder.create()

        textTitle.text = "Gunakan Rekening Bersama"
        textDesc.text = "Kamu dan temanmu akan diarahkan ke grup private bersama Tokoria CS, agar kamu dapat bertransaksi dengan aman menggunakan Rekening Bersama"
        buttonLater.text = getString(R.string.text_cancel)
        buttonUpgrade.text = "Ya, Buat Grup"

        buttonLater.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonUpgrade.setOnClickListener {
            alertDialog.dismiss()
            createMessageSocialGroupRekber()
        }

        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The three friendship dialogs differ only in their text and in the typeRemove value passed to
     * removeFriend: 0 here for cancelling a sent request, 2 in showDialogRemoveFriend and 1 in
     * showDialogRejectFriend. All three send id_friend to the same endpoint.
     */
    fun showDialogCancelFriendRequest() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = dialogView.findViewById<TextView>(R.id.buttonAction)

        textTitle.text = "Batalkan Permintaan Teman"
        textDesc.text = "Apakah kamu yakin ingin membatalkan permintaan teman?"
        buttonCancel.text = getString(R.string.text_close)
        buttonAction.text = getString(R.string.text_yes_cancel_it)

        val alertDialog = dialogBuilder.create()
        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonAction.setOnClickListener {
            alertDialog.dismiss()
            removeFriend(id_friend, 0)
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogRemoveFriend() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = dialogView.findViewById<TextView>(R.id.buttonAction)

        textTitle.text = getString(R.string.text_confirmation)
        textDesc.text = "Apakah kamu yakin ingin menghapus teman ini?"
        buttonCancel.text = getString(R.string.text_close)
        buttonAction.text = getString(R.string.text_yes)

        val alertDialog = dialogBuilder.create()
        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonAction.setOnClickListener {
            alertDialog.dismiss()
            removeFriend(id_friend, 2)
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogRejectFriend() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = dialogView.findViewById<TextView>(R.id.buttonAction)

        textTitle.text = getString(R.string.text_confirmation)
        textDesc.text = "Apakah kamu yakin ingin menolak permintaan teman ini?"
        buttonCancel.text = getString(R.string.text_close)
        buttonAction.text = getString(R.string.text_yes)

        val alertDialog = dialogBuilder.create()
        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonAction.setOnClickListener {
            alertDialog.dismiss()
            removeFriend(id_friend, 1)
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Rebuilds the product category panel from the profile. The panel and both buttons start
     * hidden, and a non-empty buyer list fills the adapter first. A non-empty seller list then
     * clears it, fills it again and highlights the seller button, so with both lists present the
     * seller categories are shown; with neither, the panel stays hidden. An exception leaves
     * whatever was set up to that point.
     */
    fun loadCategoryPopupLayout(data: UserProfile?) {
        try {
            binding.layoutCategoryPopup.visibility = View.GONE
            binding.buttonSellerCategoryPopup.visibility = View.GONE
            binding.buttonBuyerCategoryPopup.visibility = View.GONE

            var user_name = data?.name ?: ""
            // Only the first word is used: "Alpha Beta" gives "Alpha", and a name with no space is
            // kept whole.
            if (user_name.contains(" ")) user_name = user_name.substring(0, user_name.indexOf(" "))

            // With a blank name, the heading and both buttons keep the text they already had.
            if (!Util.isTextEmpty(user_name)) {
                binding.textCategoryPopupUser.text = "Tentang Produk $user_name"
                binding.buttonSellerCategoryPopup.text = "$user_name jual"
                binding.buttonBuyerCategoryPopup.text = "$user_name beli"
            }

            var visible = false

            //kategori jual menimpa kategori beli jika keduanya ada
            if (data?.buyer_categories != null) {
                if (data.buyer_categories!!.isNotEmpty()) {
                    visible = true
                    binding.buttonBuyerCategoryPopup.visibility = View.VISIBLE
                    //tampilkan data category
                    adapter_category_popup.clear()
                    for (cat in data.buyer_categories!!) {
                        var adapter_category = AdapterTimelineCategoryPopup(this).apply {
                            id = cat.category_id
                            title = cat.detail?.name
                            photo = cat.detail?.image_alt
                            signature = cat.detail?.image_alt
                            setArr_sub_category(cat.child)
                        }
                        adapter_category_popup.add(adapter_category)
                    }
                    try { //ubah warna tombol
                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                    } catch (e: Exception) { }
                }
            }

            if (data?.seller_categories != null) {
                if (data.seller_categories!!.isNotEmpty()) {
                    visible = true
                    binding.buttonSellerCategoryPopup.visibility = View.VISIBLE
                    //tampilkan data category
                    adapter_category_popup.clear()
                    for (cat in data.seller_categories!!) {
                        var adapter_category = AdapterTimelineCategoryPopup(this).apply {
                            id = cat.category_id
                            title = cat.detail?.name
                            photo = cat.detail?.image_alt
                            signature = cat.detail?.image_alt
                            setArr_sub_category(cat.child)
                        }
                        adapter_category_popup.add(adapter_category)
                    }
                    try { //ubah warna tombol
                        binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
                    } catch (e: Exception) { }
                }
            }
            // The panel is shown only when at least one of the two lists had entries.
            if (visible) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }
        } catch (e: Exception) { }
    }

    /**
     * Fills the popup for the chosen tab: 1 for seller, any other value for buyer. Unlike
     * loadCategoryPopupLayout, it does not change visibility or button colours, which the callers
     * set, and a null or empty list leaves the previous items in place.
     */
    fun loadCategoryPopup(data: UserProfile?, selected: Int = 1) {
        try {
            var user_name = data?.name ?: ""
            if (user_name.contains(" ")) user_name = user_name.substring(0, user_name.indexOf(" "))

            if (!Util.isTextEmpty(user_name)) {
                binding.textCategoryPopupUser.text = "Tentang Produk $user_name"
                binding.buttonSellerCategoryPopup.text = "$user_name jual"
                binding.buttonBuyerCategoryPopup.text = "$user_name beli"
            }

            if (selected == 1) { //jual
                if (data?.seller_categories != null) {
                    if (data.seller_categories!!.isNotEmpty()) {
                        //tampilkan data category
                        adapter_category_popup.clear()
                        for (cat in data.seller_categories!!) {
                            var adapter_category = AdapterTimelineCategoryPopup(this).apply {
                                id = cat.category_id
                                title = cat.detail?.name
                                photo = cat.detail?.image_alt
                                signature = cat.detail?.image_alt
                                setArr_sub_category(cat.child)
                            }
                            adapter_category_popup.add(adapter_category)
                        }
                    }
                }
            } else { //beli
                if (data?.buyer_categories != null) {
                    if (data.buyer_categories!!.isNotEmpty()) {
                        //tampilkan data category
                        adapter_category_popup.clear()
                        for (cat in data.buyer_categories!!) {
                            var adapter_category = AdapterTimelineCategoryPopup(this).apply {
                                id = cat.category_id
                                title = cat.detail?.name
                                photo = cat.detail?.image_alt
                                signature = cat.detail?.image_alt
                                setArr_sub_category(cat.child)
                            }
                            adapter_category_popup.add(adapter_category)
                        }
                    }
                }
            }
        } catch (e: Exception) { }
    }


    /**
     * Rebuilds the three tabs with the first one selected and sets loadContentType back to 1.
     * loadData calls this first, so every profile load, including the silent reloads after friend
     * actions, returns to the first tab.
     */
    fun loadContentCategory() {
        val context = this
        loadContentType = 1
        adapter_content_category.clear()

        val category = AdapterTimelineContentCategory(context)
        category.id = 1
        category.title = resources.getString(R.string.text_posts)
        category.isSelect = true
        adapter_content_category.add(category)

        val category_thread = AdapterTimelineContentCategory(context)
        category_thread.id = 2
        category_thread.title = resources.getString(R.string.text_thread)
        category_thread.isSelect = false
        adapter_content_category.add(category_thread)

        val category_photo = AdapterTimelineContentCategory(context)
        category_photo.id = 3
        category_photo.title = getString(R.string.text_photo)
        category_photo.isSelect = false
        adapter_content_category.add(category_photo)
    }

    /**
     * Block confirmation. Only buttonBlock calls blockUser, and a tap outside does not close the
     * dialog.
     */
    fun showDialogBlockUser(user_id: Long){
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val alertLayout = inflater.inflate(R.layout.custom_dialog_alert_block_user, null)
        builder.setView(alertLayout)

        val buttonCancel = alertLayout.findViewById<TextView>(R.id.buttonCancel)
        val buttonBlock = alertLayout.findViewById<TextView>(R.id.buttonBlock)
        val alert = builder.create()

        buttonBlock.setOnClickListener {
            alert.dismiss()
            blockUser(user_id)
        }
        buttonCancel.setOnClickListener {
            alert.dismiss()
        }
        alert.setCancelable(false)
        alert.show()
        val window = alert.window
        window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )


    }

    /**
     * Item adapters report actions as a type string and an id, and a null id is ignored for every
     * type. "block_user" is tested on its own, while the rest form one else-if chain. Both report
     * types build the reason list from R.array.report_timeline_desc, and
     * "add_friend_recommendation" only shows a toast.
     */
    override fun onMethodCallback(type: String, value: Long?) {
        if (type == "block_user"){
            if (value!=null) {
                showDialogBlockUser(value)
            }
        }

        if (type == "add_friend_recommendation"){
            if (value!=null) {
                Toast.makeText(this, "Teman "+value+" ditambahkan", Toast.LENGTH_SHORT).show()
            }

        }
        else if (type == "report_timeline"){
            if (value!=null) {
                val mSelectList = ArrayList<String>()
                val categoryList = resources.getStringArray(R.array.report_timeline_desc)

                for (i in categoryList) mSelectList.add(i)
                showDialogReportTimeline(value, mSelectList)

            }

        }else if (type == "report_thread") {
            if (value!=null) {
                val mSelectList = ArrayList<String>()
                val categoryList = resources.getStringArray(R.array.report_timeline_desc)

                for (i in categoryList) mSelectList.add(i)
                showDialogReportThread(value, mSelectList)
            }

        }else if (type == "like_timeline_status") {
            if (value!=null) {
                likeTimeline(value)
            }
        }
    }

    /**
     * Vote callbacks. The state argument is not read; only "up_vote" and "down_vote" with a
     * non-null id send a request.
     */
    override fun onMethodCallback(type: String, value: Long?, state: String?) {

        if (type == "up_vote") {
            if (value!=null) {
                upVoteThread(value)
            }

        }else if(type == "down_vote") {
            if (value!=null) {
                downVoteThread(value)
            }

        }
    }

    /**
     * Builds a bottom sheet menu. "Add friend" (id 1) appears only for another user in state 0,
     * "share" (5) and "report" (3) always appear, and "block" (4) appears only for another user.
     * The click handler acts on ids 3 and 4; the other ids only close the sheet.
     */
    fun showDialogMoreOption(id_user: Long){
        val context = this
        val dialog = BottomSheetDialog(context)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inside this method, binding is the sheet's own CustomDialogMoreBinding and hides the
        // activity field, so revListData belongs to the sheet.
        val binding = CustomDialogMoreBinding.inflate(inflater)
        dialog.setContentView(binding.getRoot())

        val itemAdapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapterData = FastAdapter.with(itemAdapter)
        binding.revListData.layoutManager = LinearLayoutManager(context)
        binding.revListData.adapter = fastAdapterData
        binding.revListData.isNestedScrollingEnabled = false

        var menu: AdapterMoreOption

        // The comparison uses the parameter id_user. The null-id check keeps the add item hidden
        // when the login user has no id.
        if (loginUser?.id!=null
            && (loginUser?.id != id_user) && (friend_confirmed==0)
        ) {
            menu = AdapterMoreOption(context)
            menu.id = 1
            menu.icon = R.drawable.ic_add_user
            menu.title = "Tambahkan Teman"
            itemAdapter.add(menu)
        }

        menu = AdapterMoreOption(context)
        menu.id = 5
        menu.icon = R.drawable.ic_share2
        menu.title = "Bagikan Profil"
        menu.color = R.color.grey_darker
        itemAdapter.add(menu)

        menu = AdapterMoreOption(context)
        menu.id = 3
        menu.icon = R.drawable.ic_info
        menu.title = "Laporkan"
        itemAdapter.add(menu)

        if (loginUser?.id!=null) {
            if (loginUser?.id != id_user){
                menu = AdapterMoreOption(context)
                menu.id = 4
                menu.icon = R.drawable.ic_baseline_delete_24
                menu.title = "Blokir Akun Ini"
                menu.color = R.color.red_dark
                itemAdapter.add(menu)
            }


        }


        fastAdapterData.onClickListener = { _, _, item, _ ->
            dialog.dismiss()
            when (item.id) {
                3L -> {
                    val mSelectList = ArrayList<String>()
                    val categoryList = resources.getStringArray(R.array.report_timeline_desc)

                    for (i in categoryList) mSelectList.add(i)
                    showDialogReportUser(id_user, mSelectList)
                }
                4L -> showDialogBlockUser(id_user)
            }
            false
        }
        dialog.show()
        val window = dialog.getWindow()
        window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
    }

    /**
     * newInstance's result is asserted non-null; the tag passed to show names the dialog in the
     * fragment manager.
     */
    fun showDialogReportUser(user_id: Long, report_desc: java.util.ArrayList<String>) {
        val dialog = TimelineDialogReportUserFragment.newInstance(
            user_id,
            report_desc
        )
        dialog!!.show(supportFragmentManager, "report_user")
    }

    fun showDialogReportTimeline(timeline_id: Long, report_desc: java.util.ArrayList<String>) {
        val dialog = TimelineDialogReportTimelineDetailUserFragment.newInstance(timeline_id, report_desc)
        dialog!!.show(supportFragmentManager, "report_timeline")
    }

    fun showDialogReportThread(thread_id: Long, report_desc: java.util.ArrayList<String>) {
        val dialog = DialogReportThreadDetailUserFragment.newInstance(thread_id, report_desc)
        dialog!!.show(supportFragmentManager, "report_thread")
    }

    /**
     * The screen has three exclusive states: loading, data and not found. Each of these methods
     * shows one of progressBar, layoutData and layoutDataNotFound and hides the other two, and the
     * more button and join-payment button follow the state.
     */
    fun showProgress(){
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
        binding.buttonJoinPayment.visibility = View.GONE
    }

    fun showData(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.toolbar.buttonMore.visibility = View.VISIBLE

        // Profiles with id 1, 2 or 3 get no more-options button and no join-payment button.
        // loadData also hides their stats and action row.
        if (userProfile?.id == 1L || userProfile?.id == 2L || userProfile?.id == 3L) {

            binding.toolbar.buttonMore.visibility = View.INVISIBLE
            binding.buttonJoinPayment.visibility = View.GONE
        }else{
            binding.buttonJoinPayment.visibility = View.VISIBLE
        }

    }

    fun showDataNotFound(){
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.toolbar.buttonMore.visibility = View.INVISIBLE
        binding.buttonJoinPayment.visibility = View.GONE
    }

    /**
     * Values 1 and 2 set the same text and 3 sets the photo text; any other value keeps the text
     * that was there before.
     */
    fun showContentNotFound(stats: Int = 1){
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.VISIBLE

        when(stats) {
            2 -> binding.textNotFound.text = "Belum terdapat postingan"
            3 -> binding.textNotFound.text = "Belum terdapat foto"
            1 -> {
                binding.textNotFound.text = "Belum terdapat postingan"
            }
        }

    }

    /**
     * The content-area methods each show exactly one of progressBarContent, the three lists and
     * layoutContentNotFound, so only the active tab's list is ever visible.
     */
    fun showProgressContent(){
        binding.progressBarContent.visibility = View.VISIBLE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE

    }

    fun showDataTimeline(){
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.VISIBLE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    fun showDataThread(){
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.VISIBLE
        binding.revListPhoto.visibility = View.GONE
        binding.layoutContentNotFound.visibility = View.GONE
    }

    fun showDataPhoto(){
        binding.progressBarContent.visibility = View.GONE
        binding.revListTimeline.visibility = View.GONE
        binding.revListThread.visibility = View.GONE
        binding.revListPhoto.visibility = View.VISIBLE
        binding.layoutContentNotFound.visibility = View.GONE
    }

  /**
   * Fills the screen from one profile response and starts the follow-up requests. Friendship state
   * is worked out first, because getMySubscription, started further down, relabels the add button
   * from friend_confirmed.
   */
  fun loadData(data: UserProfile) {
    loadContentCategory()
    initiator_id = data.is_friend?.initiator_id
    confirmed = data.is_friend?.confirmed

    // With no friendship record, the state is 0, id_friend is 0, and only the add button remains,
    // full width and 45 dp high. The send-message button is shown and then hidden again inside the
    // try block.
    if (data.is_friend == null) {
      id_friend = 0
      friend_confirmed = 0
      binding.buttonAddPartner.text =
          getString(R.string.text_add_partner_plus)
      binding.buttonSendMessage.visibility = View.VISIBLE
      binding.buttonCall.visibility = View.GONE
      binding.buttonSendMessage.text =
          getString(R.string.text_send_message)
      binding.iconClose.visibility = View.GONE

      try {
        binding.buttonSendMessage.visibility = View.GONE
        val heightSize = Util.convertDpToPx(45, this)
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1f
        layoutParams.height = heightSize
        binding.layoutButtonAddPartner.layoutParams = layoutParams
      } catch (e: Exception) {
      }
    } else {
      id_friend = data.is_friend!!.id
      // A confirmed value of 0 means a pending request: sent by the viewer when initiator_id
      // matches the login id (state 1), received otherwise (state 2). Any other value, including
      // null, is treated as friends (state 3).
      if (data.is_friend!!.confirmed != null && data.is_friend!!.confirmed == 0) {
        if (data.is_friend!!.initiator_id == loginUser!!.id) {
          friend_confirmed = 1
          binding.buttonAddPartner.text =
              getString(R.string.text_cancel_request_friend)
          binding.buttonSendMessage.visibility = View.VISIBLE
          binding.buttonCall.visibility = View.GONE
          binding.buttonSendMessage.text =
              getString(R.string.text_send_message)
          binding.iconClose.visibility = View.VISIBLE
          try {
            binding.buttonSendMessage.visibility = View.GONE
            val heightSize = Util.convertDpToPx(45, this)
            var layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f
            layoutParams.height = heightSize
            binding.layoutButtonAddPartner.layoutParams = layoutParams
            binding.layoutButtonAddPartner.setBackgroundResource(
                R.drawable.rounded_bg_8dp_with_line_primary
            )
            binding.buttonAddPartner.setTextColor(resources.getColor(R.color.colorPrimary))
          } catch (e: Exception) {
          }
        } else {
          // For a received request, the accept and reject buttons share the row 2:1 by weight,
          // with 10 dp between them.
          friend_confirmed = 2
          binding.buttonAddPartner.text =
              getString(R.string.text_accept_request)
          binding.buttonSendMessage.visibility = View.VISIBLE
          binding.buttonCall.visibility = View.GONE
          binding.buttonSendMessage.text =
              getString(R.string.text_reject)
          binding.iconClose.visibility = View.GONE

          try {
            val heightSize = Util.convertDpToPx(45, this)
            val margin = Util.convertDpToPx(10, this)
            var layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 2f
            layoutParams.height = heightSize
            layoutParams.setMargins(0, 0, margin, 0)
            binding.layoutButtonAddPartner.layoutParams = layoutParams

            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.weight = 1f
            layoutParams.height = heightSize
            binding.buttonSendMessage.layoutParams = layoutParams
          } catch (e: Exception) {
          }
        }
      } else {
        // For friends, weightSum 2 is split evenly between the add button, now labelled
        // send-message, and buttonRemoveFriend; the call and send-message buttons are hidden.
        friend_confirmed = 3
        binding.buttonAddPartner.text =
            getString(R.string.text_send_message)
        binding.buttonSendMessage.visibility = View.GONE
        binding.buttonCall.visibility = View.VISIBLE
        binding.buttonSendMessage.text =
            getString(R.string.text_send_message)
        binding.iconClose.visibility = View.GONE

        try {
          binding.buttonSendMessage.visibility = View.GONE
          binding.buttonCall.visibility = View.GONE
          binding.layoutActionUser.weightSum = 2f
          val heightSize = Util.convertDpToPx(45, this)
          var layoutParams = LinearLayout.LayoutParams(
              0,
              LinearLayout.LayoutParams.WRAP_CONTENT
          )
          layoutParams.weight = 1f
          layoutParams.height = heightSize
          binding.layoutButtonAddPartner.layoutParams = layoutParams

          val margin = Util.convertDpToPx(10, this)

          layoutParams = LinearLayout.LayoutParams(
              0,
              LinearLayout.LayoutParams.WRAP_CONTENT
          )
          layoutParams.weight = 1f
          layoutParams.height = heightSize
          layoutParams.setMargins(0, 0, margin, 0)
          binding.buttonRemoveFriend.visibility = View.VISIBLE
          binding.buttonRemoveFriend.layoutParams = layoutParams
        } catch (e: Exception) {
        }
      }
    }

    // On the viewer's own profile, the action row is made invisible but keeps its space.
    if (loginUser != null && loginUser!!.id == data.id) {
      binding.layoutActionUser.visibility = View.INVISIBLE
    }

    // Server values replace the intent's, so later requests use data.username even when the screen
    // came from a deep link or an outdated extra.
    id_user = data.id
    username = data.username.toString() + ""

    name = Util.checkSensorName(data.name)
    try {
      binding.name.text = name
      // Names longer than 25 characters with three or more words are broken after every second
      // word. Example: "Northern Highland Agricultural Cooperative" (42 characters) becomes
      // "Northern Highland\nAgricultural Cooperative". Names of one or two words stay on one line
      // however long they are, and any exception falls back to the plain name.
      if (name!!.length > 25) {
        var splitText = name!!.split(" ")
        if (splitText.size > 2) {
          var newSplitText = ""
          var counter = 0
          for (word in splitText) {
            // The word whose last occurrence is at the final index is added with no separator.
            // counter alternates between 0 and 1, so the other words get a space and a newline in
            // turn.
            if (splitText.lastIndexOf(word) == (splitText.size - 1)) {
              newSplitText += word
            } else if (counter < 1) {
              newSplitText += (word + " ")
            } else {
              newSplitText += (word + "\n")
            }

            // line break after every second word
            if (counter != 0) {
              counter = 0
            } else {
              counter++
            }
          }

          binding.name.text = newSplitText
        }
      }
    } catch (e: Exception) {
      binding.name.text = name
    }

    // When checkUsernameRestriction flags the username, the handle row is hidden instead of
    // filled.
    if (Util.checkUsernameRestriction(data.username + "")) {
      binding.username.visibility = View.GONE
    } else {
      binding.username.text = "@" + data.username
    }

    binding.toolbar.title.text = name
    binding.textInterest.text = "Aktivitas yang " + name + " minati"
    binding.textNewCommodity.text = "Peranan dan Kategori"

    // last_active is reformatted from DATE_OUT_FORMAT_DEF1 to DATE_OUT_FORMAT_DEF17. A missing
    // value or a conversion error leaves lastActive as it was.
    try {
      if (data.stats != null && data.stats!!.last_active != null) {
        val strDate =
            Util.convertDate(data.stats!!.last_active, DATE_OUT_FORMAT_DEF1, DATE_OUT_FORMAT_DEF17)
        binding.lastActive.visibility = View.VISIBLE
        val last_active = "Terakhir online: " + strDate
        binding.lastActive.text = last_active
      }
    } catch (e: Exception) {
    }

    // Profiles with id 1, 2 or 3 get invisible stats and no action row, matching showData's
    // handling of the same ids.
    if (data.id == 1L || data.id == 2L || data.id == 3L) {
      binding.layoutStats.visibility = View.INVISIBLE
      binding.layoutActionUser.visibility = View.GONE
    }

    // When several photos share a type, the last one in the list wins. When there are none, both
    // paths keep their earlier values.
    if (data.photos != null && data.photos!!.size != 0) {
      for (i in data.photos!!) {
        if (i.user_photo_type_id == 1L) {
          photo_profile = i.url + ""
          signature_photo_profile = i.updated_at + ""
        }

        if (i.user_photo_type_id == 2L) {
          photo_cover = i.url + ""
          signature_photo_cover = i.updated_at + ""
        }
      }
    }

    // With no profile photo, url is IMG_URL alone. The cover falls back to the placeholder
    // drawable when its path is empty.
    val url = IMG_URL + photo_profile
    val urlCover = IMG_URL + photo_cover
    if (!isTextEmpty(photo_cover)) {
      loadImage(this, urlCover, binding.photoCover, 1, signature_photo_cover)
    } else {
      // load placeholder
      loadImage(
          this,
          R.drawable.placeholder_bg_cover,
          binding.photoCover,
          10,
          signature_photo_cover + ""
      )
    }

    loadCircleImage(this, url, binding.photo, signature_photo_profile)
    // Counts below 1, missing stats or a read error show 0. Each number is wrapped in a bold grey
    // span and rendered through loadHtmlView.
    var friend = 0
    var thread = 0
    if (data.stats != null) {
      try {
        if (data.stats!!.friend > 0) {
          friend = data.stats!!.friend
        }
      } catch (e: Exception) {
        friend = 0
      }

      try {
        if (data.stats!!.thread > 0) {
          thread = data.stats!!.thread
        }
      } catch (e: Exception) {
      }
    }

    // The friend counter and thread counter use the same markup, built with different numbers and
    // labels.
    var textCounter: String =
        "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>" + friend + "</b></span> " + resources.getString(
            R.string.text_partner
        )
    binding.counterPartner.setText(
        loadHtmlView(
            textCounter,
            binding.counterPartner
        )
    )

    textCounter =
        "<span style='color:" + resources.getColor(R.color.grey_darker) + "'><b>" + thread + "</b></span> " + resources.getString(
            R.string.text_thread
        )
    binding.counterThread.setText(
        loadHtmlView(
            textCounter,
            binding.counterThread
        )
    )

    // The role list is shown only when newrole has entries; each item carries its newcommodity
    // data, and the see-all button is hidden when roles exist.
    binding.layoutNewCommodity.visibility = View.GONE
    if (data.newrole.size == 0) {
      binding.layoutNewCommodity.visibility = View.GONE
    } else {
      binding.layoutNewCommodity.visibility = View.VISIBLE

      adapter_new_commodity.clear()
      for (item in data.newrole) {
        val commodity = AdapterTimelineNewComodityRole2(this)
        commodity.id = item.id
        commodity.title = item.detail?.name
        commodity.photo = item.detail?.image
        commodity.photo_icon = item.detail?.image_alt
        commodity.signature = item.updated_at
        commodity.data = item.newcommodity

        adapter_new_commodity!!.add(commodity)
      }

      binding.buttonSeeAllCommodity.visibility = View.GONE
    }

    // The store card stays hidden until getStoreUser fills it, and getStoreUser runs only when
    // attach_store is 1.
    binding.layoutStore.visibility = View.GONE
    if (data.attach_store != null) {
      if (data.attach_store == 1) {
        getStoreUser()
      }
    }

    // showData makes the layout visible before the badge requests start. startGuide then keeps
    // checking for the badge, because getUserSubscription reveals it asynchronously.
    showData()
    getUserAddress()
    getUserSubscription()
    getUserEscrow()

    startGuide(0)

    // Runs after friend_confirmed is set above, because its response relabels the add button from
    // that state and the viewer's quota.
    getMySubscription()

    // loadContentCategory has just set loadContentType to 1, so this branch always loads the first
    // tab.
    when (loadContentType) {
      1 -> requestDataTimeline()
      2 -> requestDataThread()
      3 -> requestDataPhotoUser()
    }

    // The category panel is rebuilt on every load, so a refresh shows the current seller and buyer
    // lists.
    loadCategoryPopupLayout(data)

    getStatusGoogleAds()
  }

  /**
   * Upgrade prompt used by getQuotaTrial. When a trial is allowed, the right button reads "Coba
   * Gratis", plus the count when quota is above 0 (quota 3 gives "Coba Gratis (3)"), and opens
   * Payment1Activity. Every other button leads to NewProfileActivity when isWaitingPayment is set,
   * and to PacketSubscriptionRevampActivity otherwise.
   */
  fun showDialogPremium(
      isWaitingPayment: Boolean = false,
      isAllowedTrial: Boolean = false,
      quota: Int = 0
  ) {
    val alertDialog = AlertDialog.Builder(this)
    val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val dialogView = inflater.inflate(R.layout.custom_dialog_premium_account, null)
    alertDialog.setView(dialogView)

    // find
    val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
    val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
    val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
    val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
    val image = dialogView.findViewById<ImageView>(R.id.image)

    val customAlertDialog = alertDialog.create()

    textTitle.text = "Ingin Menambahkan Relasi Pertemanan?"
    textDesc.text = "Nikmati layanan ini dengan berlangganan sekarang"

    // The drawable's resource name is used as the image signature.
    val url =
      "premium_account_holder2_new"
    loadImage(
      this, R.drawable.premium_account_holder2_new, image, 2,
      url
    )

    if (isAllowedTrial) {
      buttonLater.text = "Upgrade, Yuk!"
      buttonUpgrade.text = "Coba Gratis"

      if (quota > 0) {
        buttonUpgrade.text = "Coba Gratis (" + quota + ")"
      }
    } else {
      buttonLater.text = "Lihat Fitur"
      buttonUpgrade.text = "Upgrade, Yuk!"
    }

    // On the left button, the two analytics events are sent only on the subscription-packet path,
    // not when the user goes to NewProfileActivity.
    buttonLater.setOnClickListener {
      customAlertDialog.dismiss()

      if(isWaitingPayment){
        startActivity(Intent(this, NewProfileActivity::class.java))
      } else{
        startActivity(
          Intent(
            this,
            PacketSubscriptionRevampActivity::class.java
          )
        )
        // init instrument
        try {
          val insider = ArrayList<InsiderDataType>()
          insider.add(
            generateInsiderData(
              "double", "user_id", userProfile?.id.toString()
            )
          )
          sendDataToInsider(
            this, "upgrade_from_detail_profile",
            insider
          )

          sendDataToInsider(
            this, "upgrade_all",
            insider
          )
        } catch (e: Exception) {
        }
      }
    }

    // On the right button, the trial path always opens Payment1Activity, whatever isWaitingPayment
    // holds.
    buttonUpgrade.setOnClickListener {
      // send initial payment
      if (isAllowedTrial) {
        customAlertDialog.dismiss()
        startActivity(
            Intent(
                this,
                Payment1Activity::class.java
            )
        )
      } else {
        customAlertDialog.dismiss()

        if(isWaitingPayment){
          startActivity(Intent(this, NewProfileActivity::class.java))
        } else{
          startActivity(
            Intent(
              this,
              PacketSubscriptionRevampActivity::class.java
            )
          )
        }
      }

    }

    customAlertDialog.setCancelable(false)
    customAlertDialog.show()
    customAlertDialog.window?.setBackgroundDrawable(
        ColorDrawable(Color.TRANSPARENT)
    )

    // init instrument
    try {
      // An event is sent every time the dialog opens, with the profile id as user_id. Failures in
      // the analytics helpers are swallowed.
      val insider = ArrayList<InsiderDataType>()
      insider.add(
          generateInsiderData(
              "double", "user_id", userProfile?.id.toString()
          )
      )
      Util.sendDataToInsider(
          this, "pop_up_upgrade_detail_profile",
          insider
      )
    } catch (e: Exception) {
    }

  }

    /**
     * Handles a premium-dialog choice. A trial adds the friend directly and logs the trial events.
     * An upgrade opens NewProfileActivity when hasProfile is set and the packet screen otherwise,
     * then logs the upgrade events; the dialog is dismissed first in both cases.
     */
    private fun onPremiumDialogAction(
        alertDialog: AlertDialog,
        isTrial: Boolean,
        activity: DetailUserActivity,
        hasProfile: Boolean,
        it: View?
    ) {
        alertDialog.dismiss()
        if (isTrial) { //mean trial
            addFriend(id_user)
            try {
                val arr = arrayListOf<Any>()
                arr.add(Util.generateInsiderData("double","user_id", "${userProfile?.id}"))
                val category = "trial_from_detail_profile"
                Util.sendDataToInsider(this, "trial_all", arr)
                Util.sendDataToInsider(this, category, arr)
            } catch (_:Exception){}
        } else { // mean upgrade
            if(hasProfile) {
                startActivity(Intent(activity, NewProfileActivity::class.java))
            } else {
                startActivity(Intent(activity, PacketSubscriptionRevampActivity::class.java))
            }
            try {
                val arr = arrayListOf<Any>()
                arr.add(Util.generateInsiderData("double","user_id", "${userProfile?.id}"))
                val category = "upgrade_from_detail_profile"
                Util.sendDataToInsider(this, category, arr)
                Util.sendDataToInsider(this, "upgrade_all", arr)
            } catch (_:Exception){}
        }
    }

    /**
     * Waits 500 ms, then shows the guide if preference 2 allows it and the target is visible, and
     * otherwise tries again. showUserGuide becomes 0 or -1, so the view checked is layoutBadgeUser
     * and setGuide receives 0. Example: starting at count 0 with the badge still hidden, it
     * retries at counts 1 to 4, so at most five checks over about 2.5 s.
     */
    fun startGuide(count : Int) {
        var index = count
        val showUserGuide = UserGuideNewPreference(this).getGuideStatus(2)
        Handler().postDelayed({
            try {
                val showUserGuide = if(showUserGuide) 0 else -1
                if(showUserGuide > -1) {
                    if(if(showUserGuide==1) binding.badgeEscrow.visibility == View.VISIBLE else binding.layoutBadgeUser.visibility == View.VISIBLE) {
                        setGuide(showUserGuide)
                    } else {
                        // retry a few times until the target view is visible
                        if(index+1<5) {
                            index++
                            startGuide(index)
                        }
                    }
                }
            }catch (e: java.lang.Exception){}
        },500)
    }

    /**
     * position = index + 2 selects the preference key, so index 0 reads status 2, the same key
     * startGuide checked. The target is badgeEscrow for index 1 and layoutBadgeUser otherwise.
     */
    fun setGuide(index : Int) {
        val position = index + 2
        val showUserGuide = UserGuideNewPreference(this).getGuideStatus(position)
        Log.d("OkGuide","set position : $position");
        try {
            Log.d("OkGuide","showUserGuide : $showUserGuide");
            if (showUserGuide) {
                val target: View = if(index==1) binding.badgeEscrow else binding.layoutBadgeUser
                val onViewInflateListener = setGuideCustomListener(target, index)
                userGuide.setCustomArrayListGuide(target, onViewInflateListener, 100,R.layout.custom_guide_1)
                Log.d("OkGuide","size : ${userGuide.listGuide.size}");
                // When only one guide is registered and index is 1, step 0 is shown, because that
                // is the only entry in the list.
                userGuide.showGuideIndex(if (userGuide.arrayListGuide.size == 1 && index == 1) 0 else index)
            }
        } catch (_:java.lang.Exception){}
    }

    fun setGuideCustomListener(selectView: View, index: Int): OnViewInflateListener {
        return DetailUserGuideCustomListener(index, this, selectView)
    }

    fun removeAdmob() {
        binding.layoutBannerAdmob2.visibility = View.GONE
        binding.layoutBannerAdmob2.removeAllViews()
    }

    /**
     * Shows an adaptive banner sized to the screen width minus 30 dp of padding. For example, if
     * 30 dp is 90 px on a 1080 px wide screen, 990 px is converted to dp for the size. A failed
     * load empties and hides the container, and so does any exception while building the ad.
     */
    fun showAdMob2() {
        try {
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            binding.layoutBannerAdmob2.removeAllViews()

            val paddingPx = Util.convertDpToPx(30, this)
            val display = Util.getDisplay(this)
            val adWidthPixels = display!!.widthPixels - paddingPx
            val adWidth = Util.convertPxToDpNew(adWidthPixels, this)

            val adView = AdView(this)

            adView.adUnitId = Constants.ADS_ID_TEST

            adView.adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
            binding.layoutBannerAdmob2.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

            // The listener keeps the container visible on success and removes the ad view on
            // failure, so a failed banner takes no space.
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    binding.layoutBannerAdmob2.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    binding.layoutBannerAdmob2.removeAllViews()
                    binding.layoutBannerAdmob2.visibility = View.GONE
                }
            }

        } catch (e: java.lang.Exception) {
            Log.e("CheckAds"," => ${e.message}")
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }

    /**
     * GET PROFILE USER!
     *
     * @param username - unique key username
     *
     */
    fun getProfileUser(username: String, isFromRecommendation : Boolean = false) {
        // Full loads show the progress layout. isFromRecommendation set to true refreshes
        // silently, which addFriend and confirmFriend use after a 200. The retry listener reloads
        // in full mode, both listeners dismiss the activity's dialog, and they are handed to
        // ProfileUserCallback inside Ref.ObjectRef holders.
        if(!isFromRecommendation) showProgress()
        val onRetryClick: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
            getProfileUser(username, false)
        }

        val onCancelClick: View.OnClickListener = View.OnClickListener {
            dialog!!.dismiss()
        }
        // Stored in callbackGetProfile so onDestroy can cancel a profile load that is still
        // running.
        callbackGetProfile = service.getProfileUser("bearer $token", username)
        callbackGetProfile!!.enqueue(ProfileUserCallback(isFromRecommendation, this, Ref.ObjectRef<View.OnClickListener>().also { it.element = onRetryClick }, Ref.ObjectRef<View.OnClickListener>().also { it.element = onCancelClick }))
    }

    /**
     * GET LIST YOUR FRIEND LIST
     *
     */
    fun getProfileUserFriends(username: String) {
        binding.layoutFriend.visibility = View.GONE

        // Requests the first 6 friends. The section stays hidden until a 200 with entries arrives;
        // an empty list, an error or a failure keep it hidden, with a snackbar on an error status
        // or a failure.
        callbackGetProfileFriends = service.getProfileUserFriends("bearer $token", username, 0, 6)
        callbackGetProfileFriends!!.enqueue(object : Callback<ResponseGetProfileUserFriendsSchema> {
            override fun onResponse(call: Call<ResponseGetProfileUserFriendsSchema>, response: Response<ResponseGetProfileUserFriendsSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode == 200) {
                        user_friends = result.data
                        // Both adapters are cleared and rebuilt from the same list. Photo type 1
                        // becomes the avatar and type 2 the cover, and the last photo of each type
                        // wins.
                        if(user_friends.size != 0) {
                            // first clear data
                            adapter_partner_circle.clear()
                            adapter_partner.clear()
                            // if data not clear, then added
                            for (user in user_friends) {
                                // avatar properties
                                var avatar = ""
                                var avatar_signature = ""
                                var cover = ""
                                var cover_signature = ""

                                // profile photo
                                if (user.user != null) {
                                    if(user.user!!.photos!!.size != 0) {
                                        for (photo in user.user!!.photos!!) {
                                            if (photo.user_photo_type_id == 1L) {
                                                avatar = "${photo.url}"
                                                avatar_signature = "${photo.updated_at}"
                                            }

                                            if (photo.user_photo_type_id == 2L) {
                                                cover = "${photo.url}"
                                                cover_signature = "${photo.updated_at}"
                                            }
                                        }
                                    }
                                }

                                // The avatar strip item gets the friendship entry's own id, while
                                // the grid item below gets the friend's user id.
                                val adapter_timeline_partner_circle = AdapterTimelinePartnerCircle(this@DetailUserActivity)
                                adapter_timeline_partner_circle.id = user.id
                                adapter_timeline_partner_circle.photo = avatar
                                adapter_timeline_partner_circle.signature = avatar_signature
                                adapter_partner_circle.add(adapter_timeline_partner_circle)

                                val adapter_timeline_partner = AdapterTimelinePartnerInside(this@DetailUserActivity)
                                adapter_timeline_partner.id = user.user!!.id
                                adapter_timeline_partner.name = user.user!!.name
                                adapter_timeline_partner.username = user.user!!.username
                                adapter_timeline_partner.photo = avatar
                                adapter_timeline_partner.signature_photo = avatar_signature
                                adapter_timeline_partner.cover_photo = cover
                                adapter_timeline_partner.signature_cover = cover_signature

                                adapter_partner.add(adapter_timeline_partner)

                            }

                            binding.layoutFriend.visibility = View.VISIBLE
                        } else {
                            binding.layoutFriend.visibility = View.GONE
                        }
                    } else {
                        binding.layoutFriend.visibility = View.GONE
                        showCustomSnackbar(this@DetailUserActivity, binding.root, Util.parseError(response)!!, true, 10)
                    }
                } else {
                    binding.layoutFriend.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserFriendsSchema>, t: Throwable) {
                binding.layoutFriend.visibility = View.GONE
                showCustomSnackbar(this@DetailUserActivity, binding.root, Util.parseFailure(this@DetailUserActivity, t)!!, true, 10)
            }

        })

    }

    /**
     * GET ALL DATA TIMELINE FROM USER
     *
     */
    fun requestDataTimeline() {
        // First page of the timeline: resets the offset and flag, and replaces the adapter items
        // only when data arrives. Example with a limit of 10: 10 posts give offset 10, and a later
        // load-more of 7 gives 17. An empty first page shows the not-found text and leaves
        // isLoadingTimeline true, so no load-more follows.
        showProgressContent()

        offset_timeline = 0
        isLoadingTimeline = true

        callbackGetTimelineUser = service.getTimelineUser("bearer $token", username, offset_timeline, limit)
        callbackGetTimelineUser!!.enqueue(object : Callback<ResponseGetTimelineSchema> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema>, response: Response<ResponseGetTimelineSchema>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if(result.statusCode == 200) {
                        val data = result.data!!
                        if(data.size != 0) {

                            adapter_status_timeline.clear()
                            for (timeline in data) {

                                val adapter_timeline_status = AdapterTimelineStatus(this@DetailUserActivity, this@DetailUserActivity)

                                adapter_timeline_status.id = timeline.id
                                adapter_timeline_status.name = timeline.user!!.name
                                adapter_timeline_status.username = timeline.user!!.username
                                adapter_timeline_status.user_id = timeline.user!!.id
                                adapter_timeline_status.mention = timeline.mention
                                if(timeline.user!!.photo != null) {
                                    adapter_timeline_status.user_photo = timeline.user!!.photo!!.url
                                    adapter_timeline_status.signature = timeline.user!!.photo!!.url
                                }

                                if(timeline.location != null) adapter_timeline_status.location = timeline.location
                                adapter_timeline_status.created_at = timeline.created_at
                                adapter_timeline_status.status = timeline.content
                                if(timeline.stats != null) {
                                    adapter_timeline_status.counter_like = timeline.stats!!.like
                                    adapter_timeline_status.counter_comment = timeline.stats!!.comment
                                    adapter_timeline_status.counter_view = timeline.stats!!.view
                                }
                                adapter_timeline_status.photo = timeline.photo
                                adapter_timeline_status.product = timeline.product

                                // like
                                if (timeline.liked != null) {
                                    // A post counts as liked only when liked.user_id is the
                                    // viewer's id and active is 1; otherwise the item keeps its
                                    // default state.
                                    if (timeline.liked!!.user_id == loginUser!!.id) {
                                        if (timeline.liked!!.active!!.toInt() == 1) {
                                            adapter_timeline_status.isLiked = true
                                        }
                                    }
                                }

                                // Each item receives the screen width, read from Util.getDisplay
                                // once per post.
                                val masterDisplay = Util.getDisplay(this@DetailUserActivity)
                                adapter_timeline_status.widthPixels = masterDisplay!!.widthPixels

                                adapter_status_timeline.add(adapter_timeline_status)
                            }

                            // The offset is set to the page size rather than added, because this
                            // is always the first page.
                            offset_timeline = data.size
                            isLoadingTimeline = false

                            showDataTimeline()
                        } else {
                            showContentNotFound(1)
                        }
                    } else {
                        isLoadingTimeline = false
                        showContentNotFound(1)
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "${result.message}", true, 10)
                    }
                } else {
                    isLoadingTimeline = false
                    showContentNotFound(1)
                    showCustomSnackbar(this@DetailUserActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema>, t: Throwable) {
                isLoadingTimeline = false
                showContentNotFound(1)
                showCustomSnackbar(this@DetailUserActivity, binding.root, Util.parseFailure(this@DetailUserActivity, t).toString(), true, 10)
            }

        })
    }


    /**
     * ------------------------------------------------------------------------------------------
     * HTTPS REQUEST
     * Function to request the user's timeline for Load More on Scroll
     * ------------------------------------------------------------------------------------------
     */
    fun requestDataTimelineLoadMore() {
        // Appends the next timeline page at offset_timeline, with no progress view. Only a
        // non-empty 200 page advances the offset and clears the flag; any other outcome leaves the
        // flag set, and a failure shows a snackbar.
        isLoadingTimeline = true
        callbackGetTimelineUser = service.getTimelineUser("bearer " + token, username, offset_timeline, limit)
        callbackGetTimelineUser!!.enqueue(object : Callback<ResponseGetTimelineSchema?> {
            override fun onResponse(call: Call<ResponseGetTimelineSchema?>, response: Response<ResponseGetTimelineSchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode == 200) {
                        val listTimeline = result.data!!
                        if (listTimeline.size != 0) {
                            for (result in listTimeline) {
                                val item = AdapterTimelineStatus(this@DetailUserActivity, this@DetailUserActivity)
                                item.id = result.id
                                item.name = result.user!!.name
                                item.username = result.user!!.username
                                item.user_id = result.user!!.id
                                item.mention = result.mention
                                if (result.user!!.photo != null) {
                                    item.user_photo = result.user!!.photo!!.url
                                    item.signature = result.user!!.photo!!.url
                                }
                                if (result.location != null) {
                                    item.location = result.location
                                }
                                item.created_at = result.created_at
                                item.status = result.content
                                if (result.stats != null) {
                                    item.counter_like = result.stats!!.like
                                    item.counter_comment = result.stats!!.comment
                                    item.counter_view = result.stats!!.view
                                }
                                item.photo = result.photo
                                item.product = result.product
                                if (result.liked != null) {
                                    if (result.liked!!.user_id == loginUser!!.id) {
                                        if (result.liked!!.active!!.toInt() == 1) {
                                            item.isLiked = true
                                        }
                                    }
                                }

                                var display: DisplayMetrics? = null
                                display = Util.getDisplay(this@DetailUserActivity)
                                item.widthPixels = display!!.widthPixels

                                adapter_status_timeline.add(item)
                            }
                            // Adding the page size moves the next request past everything already
                            // shown.
                            offset_timeline += listTimeline.size
                            isLoadingTimeline = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetTimelineSchema?>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    /**
     * function to request the first page of the user's forum threads
     */
    fun requestDataThread() {
        // First page of threads; the third argument is sent as null. It follows the timeline
        // pattern, except that an empty page clears isLoadingThread, so reaching the bottom can
        // still request another page.
        showProgressContent()
        offset_thread = 0
        isLoadingThread = true
        callbackThread = service.getThreadUser("bearer " + token, username, null, offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema?> {
            override fun onFailure(call: Call<ResponseGetThreadSchema?>, t: Throwable) {
                isLoadingThread = false
                showContentNotFound(2)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<ResponseGetThreadSchema?>, response: Response<ResponseGetThreadSchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result!!.statusCode == 200) {
                        if (result.data!!.result.size != 0) {
                            adapter_thread.clear()

                            val listThread = result.data!!.result
                            for (i in listThread.indices) {
                                val item = AdapterForum(this@DetailUserActivity, this@DetailUserActivity)

                                item.id = listThread[i].id
                                item.title = listThread[i].title
                                item.slug_thread = listThread[i].slug
                                item.content = "" + listThread[i].content
                                item.created_at = listThread[i].created_at
                                if (listThread[i].type != null) {
                                    item.type_forum_id = listThread[i].type!!.id
                                    item.type_forum = listThread[i].type!!.name
                                    item.color_type_forum = listThread[i].type!!.color
                                }
                                if (listThread[i].user != null) {
                                    item.user_id = listThread[i].user!!.id
                                    item.name = listThread[i].user!!.name
                                    item.username = listThread[i].user!!.username
                                    if (listThread[i].user!!.photo != null) {
                                        item.user_photo = listThread[i].user!!.photo!!.url
                                        item.signature = listThread[i].user!!.photo!!.updated_at
                                    }
                                }
                                if (listThread[i].stats != null) {
                                    item.counter_vote = listThread[i].stats!!.vote
                                    item.counter_comment = listThread[i].stats!!.comment
                                }


                                // The item always gets a list: one Photo when the thread has a
                                // photo, and empty otherwise.
                                val photo = ArrayList<Photo>()
                                if (listThread[i].photo != null) {
                                    val model = Photo()
                                    model.id = listThread[i].photo!!.id
                                    model.url = listThread[i].photo!!.url
                                    model.signature = listThread[i].photo!!.updated_at
                                    photo.add(model)
                                }
                                item.photo = photo

                                // A non-null voted record marks the thread as voted by the viewer
                                // and keeps the vote type on the item.
                                if (listThread[i].voted != null) {
                                    item.isVotedByMe = true
                                    item.thread_vote_type_id = listThread[i].voted!!.thread_vote_type_id
                                } else {
                                    item.isVotedByMe = false
                                }

                                item.product = listThread[i].product

                                adapter_thread.add(item)
                            }
                            offset_thread = listThread.size
                            isLoadingThread = false
                            showDataThread()
                        } else {
                            isLoadingThread = false
                            showContentNotFound(2)
                        }

                    } else {
                        isLoadingThread = false
                        showContentNotFound(2)
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + result.message, true, 10)
                    }
                } else {
                    isLoadingThread = false
                    showContentNotFound(2)
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    /**
     * function to request the next page of the user's forum threads on scroll
     */
    fun requestDataThreadLoadMore() {
        // Appends the next thread page at offset_thread. The offset grows by the page size, and
        // the flag is cleared only on a non-empty 200 page.
        isLoadingThread = true
        callbackThread = service.getThreadUser("bearer " + token, username, null, offset_thread, limit)
        callbackThread!!.enqueue(object : Callback<ResponseGetThreadSchema?> {
            override fun onFailure(call: Call<ResponseGetThreadSchema?>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<ResponseGetThreadSchema?>, response: Response<ResponseGetThreadSchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result!!.statusCode == 200) {
                        if (result.data!!.result.size != 0) {

                            val listThread = result.data!!.result
                            for (i in listThread.indices) {
                                val item = AdapterForum(this@DetailUserActivity, null)

                                item.id = listThread[i].id
                                item.title = listThread[i].title
                                item.slug_thread = listThread[i].slug
                                item.content = "" + listThread[i].content
                                item.created_at = listThread[i].created_at
                                if (listThread[i].type != null) {
                                    item.type_forum_id = listThread[i].type!!.id
                                    item.type_forum = listThread[i].type!!.name
                                    item.color_type_forum = listThread[i].type!!.color
                                }
                                if (listThread[i].user != null) {
                                    item.user_id = listThread[i].user!!.id
                                    item.name = listThread[i].user!!.name
                                    item.username = listThread[i].user!!.username
                                    if (listThread[i].user!!.photo != null) {
                                        item.user_photo = listThread[i].user!!.photo!!.url
                                        item.signature = listThread[i].user!!.photo!!.updated_at
                                    }
                                }
                                if (listThread[i].stats != null) {
                                    item.counter_vote = listThread[i].stats!!.vote
                                    item.counter_comment = listThread[i].stats!!.comment
                                }


                                val photo = ArrayList<Photo>()
                                if (listThread[i].photo != null) {
                                    val model = Photo()
                                    model.id = listThread[i].photo!!.id
                                    model.url = listThread[i].photo!!.url
                                    model.signature = listThread[i].photo!!.updated_at
                                    photo.add(model)
                                }
                                item.photo = photo

                                if (listThread[i].voted != null) {
                                    item.isVotedByMe = true
                                    item.thread_vote_type_id = listThread[i].voted!!.thread_vote_type_id
                                } else {
                                    item.isVotedByMe = false
                                }

                                item.product = listThread[i].product
                                adapter_thread.add(item)
                            }
                            offset_thread += listThread.size
                            isLoadingThread = false
                        }
                    }
                }
            }
        })
    }



    /**
     * First page of photos, sent with the filter ids 1 and 2, the same numbers loadData reads as
     * the profile and cover photo types. Success replaces the grid; an empty page shows the photo
     * not-found text and clears isLoadingPhoto.
     */
    fun requestDataPhotoUser() {
        showProgressContent()

        offset_photo = 0
        isLoadingPhoto = true
        val filters : MutableList<Long> = arrayListOf()
        filters.add(1)
        filters.add(2)
        callbackGetPhotoUser = service!!.getPhotoUser("bearer $token", username, filters, offset_photo, limit)
        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(call: Call<ResponseGetPhotoUserSchema>, response: Response<ResponseGetPhotoUserSchema>) {

                if (response.isSuccessful) {
                    val responseUserPhoto = response.body()!!
                    if (responseUserPhoto.statusCode != null && responseUserPhoto.statusCode == 200) {
                        val data = responseUserPhoto.data
                        if (data.size != 0) {

                            adapter_photo.clear()

                            for(profile_photo: UserPhotoProfile in data.iterator()){
                                val adapterTimelinePhotoUser = AdapterTimelinePhotoUser(this@DetailUserActivity)
                                adapterTimelinePhotoUser.id = profile_photo.id
                                adapterTimelinePhotoUser.photo = profile_photo.url
                                adapterTimelinePhotoUser.signature = profile_photo.updated_at
                                adapter_photo!!.add(adapterTimelinePhotoUser)
                            }

                            offset_photo = data.size
                            isLoadingPhoto = false

                            showDataPhoto()
                        }else {
                            isLoadingPhoto = false
                            showContentNotFound(3)
                        }
                    } else {
                        isLoadingPhoto = false
                        showContentNotFound(3)
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseUserPhoto.message, true, 10)
                    }
                } else {
                    isLoadingPhoto = false
                    showContentNotFound(3)
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            // isLoadingPhoto keeps the true value set before the request, so after a failure the
            // scroll listener requests no more photos.
            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                showContentNotFound(3)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Appends the next photo page at offset_photo and advances it by the number of photos
     * received.
     */
    fun requestDataPhotoUserLoadMore() {
        isLoadingPhoto = true
        val filters : MutableList<Long> = arrayListOf()
        filters.add(1)
        filters.add(2)
        callbackGetPhotoUser = service!!.getPhotoUser("bearer $token", username, filters, offset_photo, limit)
        callbackGetPhotoUser!!.enqueue(object : Callback<ResponseGetPhotoUserSchema> {
            override fun onResponse(call: Call<ResponseGetPhotoUserSchema>, response: Response<ResponseGetPhotoUserSchema>) {

                if (response.isSuccessful) {
                    val responseUserPhoto = response.body()!!
                    if (responseUserPhoto.statusCode != null&& responseUserPhoto.statusCode == 200) {
                        val data = responseUserPhoto.data
                        if (data.size != 0) {

                            for(profile_photo: UserPhotoProfile in data.iterator()){
                                val adapterTimelinePhotoUser = AdapterTimelinePhotoUser(this@DetailUserActivity)
                                adapterTimelinePhotoUser.id = profile_photo.id
                                adapterTimelinePhotoUser.photo = profile_photo.url
                                adapterTimelinePhotoUser.signature = profile_photo.updated_at
                                adapter_photo!!.add(adapterTimelinePhotoUser)
                            }

                            offset_photo += data.size
                            isLoadingPhoto = false
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetPhotoUserSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@DetailUserActivity,
                    binding.root,
                    "" + Util.parseFailure(this@DetailUserActivity, t),
                    true,
                    10
                )
            }
        })
    }

    /**
     * Toggles a like on the server and updates the matching item. Only the first timeline item
     * with that id changes; a non-200 status shows the server message instead.
     */
    fun likeTimeline(id: Long) {
        val data = IdSchema()
        data.id = id
        callbackLikeTimeline = service!!.likeTimeline("bearer $token", data)
        callbackLikeTimeline!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                if (response.isSuccessful) {
                    val responseTimelineLike = response.body()!!
                    if (responseTimelineLike.statusCode != null && responseTimelineLike.statusCode == 200) {
                        for (post_user in adapter_status_timeline.adapterItems) {
                            if (post_user.id != null && post_user.id == id) {
                                // The server answers an unlike with this message; anything else means liked
                                if (responseTimelineLike.message.equals("Postingan timeline batal disukai.")) {
                                    post_user.setStatusLike(false, false)
                                } else {
                                    post_user.setStatusLike(true, false)
                                }
                                break
                            }
                        }
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseTimelineLike.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Up-vote; the vote record in the response drives the item. Example: a voted record of type 1
     * refreshes the count from stats.vote, resets the item and lights the like colour; a record of
     * another type lights the dislike colour; a null record means no vote remains, so only the
     * count is refreshed and the item reset. Only the first thread with the id changes.
     */
    fun upVoteThread(id: Long) {
        val data = IdSchema()
        data.id = id
        callbackUpVoteThread = service!!.upVoteThread("bearer $token", data)
        callbackUpVoteThread!!.enqueue(object : Callback<ResponseUpVoteSchema> {
            override fun onResponse(call: Call<ResponseUpVoteSchema>, response: Response<ResponseUpVoteSchema>) {
                if (response.isSuccessful) {
                    val responseUpVoteThread = response.body()!!
                    if (responseUpVoteThread.statusCode != null && responseUpVoteThread.statusCode == 200) {
                        val data = responseUpVoteThread.data

                        if (data!!.voted != null) {
                            for (getForumHome in adapter_thread.adapterItems) {
                                if (getForumHome.id != null && getForumHome.id == id) {
                                    if (data.stats != null) {
                                        val stats : ThreadStats = data.stats!!
                                        getForumHome.setNewStatsCount(stats.vote)
                                    }

                                    val voted : ThreadVotedBy = data.voted!!
                                    if (voted.thread_vote_type_id!!.toInt() == 1) {
                                        getForumHome.resetStats()
                                        getForumHome.setColorLike(true)
                                    } else {
                                        getForumHome.resetStats()
                                        getForumHome.setColorDislike(true)
                                    }
                                    break
                                }
                            }
                        }else {
                            for (getForumHome in adapter_thread.adapterItems) {
                                if (getForumHome.id != null && getForumHome.id == id) {
                                    if (data.stats != null) {
                                        val stats : ThreadStats = data.stats!!
                                        getForumHome.setNewStatsCount(stats.vote)
                                    }
                                    getForumHome.resetStats()
                                    break
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseUpVoteThread.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUpVoteSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Handled the same way as upVoteThread: the vote record in the response, not the request,
     * decides which colour ends up lit.
     */
    fun downVoteThread(id: Long) {
        val data = IdSchema()
        data.id = id
        callbackDownVoteThread = service!!.downVoteThread("bearer $token", data)
        callbackDownVoteThread!!.enqueue(object : Callback<ResponseDownVoteSchema> {
            override fun onResponse(call: Call<ResponseDownVoteSchema>, response: Response<ResponseDownVoteSchema>) {
                if (response.isSuccessful) {
                    val responseUpVoteThread = response.body()!!
                    if (responseUpVoteThread.statusCode != null && responseUpVoteThread.statusCode == 200) {
                        val data = responseUpVoteThread.data

                        if (data!!.voted != null) {
                            for (getForumHome in adapter_thread.adapterItems) {
                                if (getForumHome.id != null && getForumHome.id == id) {
                                    if (data.stats != null) {
                                        val stats : ThreadStats = data.stats!!
                                        getForumHome.setNewStatsCount(stats.vote)
                                    }

                                    val voted : ThreadVotedBy = data.voted!!
                                    if (voted.thread_vote_type_id!!.toInt() == 1) {
                                        getForumHome.resetStats()
                                        getForumHome.setColorLike(true)
                                    } else {
                                        getForumHome.resetStats()
                                        getForumHome.setColorDislike(true)
                                    }
                                    break
                                }
                            }
                        }else {
                            for (getForumHome in adapter_thread.adapterItems) {
                                if (getForumHome.id != null && getForumHome.id == id) {
                                    if (data.stats != null) {
                                        val stats : ThreadStats = data.stats!!
                                        getForumHome.setNewStatsCount(stats.vote)
                                    }
                                    getForumHome.resetStats()
                                    break
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseUpVoteThread.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseDownVoteSchema>, t: Throwable) {
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }

    /**
     * Sends a friend request, and on a 200 moves the screen to state 1 locally: cancel label,
     * outlined button, isDataUpdated set, then a silent profile reload. Quota is spent afterwards:
     * a premium viewer below tier 6 with quota_friend above 0 calls setQuotaFriend, tier 6 spends
     * nothing, and a non-premium viewer spends a trial through setQuotaTrial.
     */
    fun addFriend(id_user: Long) {
        showLoading()

        val data = RequestAddFriendSchema()
        data.user_id = id_user
        callbackAddFriend = service!!.addFriend("bearer $token", data)
        callbackAddFriend!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                // The activity's dialog goes to checkDialogDismissable first on every outcome,
                // matching the showLoading call above.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val responseAddFriend = response.body()!!
                    if (responseAddFriend.statusCode != null && responseAddFriend.statusCode == 200) {
                        // The Firebase event is sent only in production builds.
                        if (Constants.IS_PRODUCTION){
                            val firebaseBundle = Bundle()
                            Util.sendDataToFirebase(this@DetailUserActivity, firebaseBundle, "AddFriend_view_profile")
                        }

                        try {
                            val insiderProperties = arrayListOf(Util.generateInsiderData("double","user_id", userProfile?.id.toString()))
                            Util.sendDataToInsider(this@DetailUserActivity, "add_friend", insiderProperties)
                        }catch (e: java.lang.Exception){}

                        isAddFriendClicked = true
                        friend_confirmed = 1
                        binding.buttonAddPartner.text = getString(R.string.text_cancel_request_friend)
                        binding.buttonSendMessage.visibility = View.VISIBLE
                        binding.buttonCall.visibility = View.GONE
                        isDataUpdated = true
                        binding.iconClose.visibility = View.VISIBLE
                        binding.layoutButtonAddPartner.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                        binding.buttonAddPartner.setTextColor(resources.getColor(R.color.colorPrimary))

                        getProfileUser(username, true)

                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseAddFriend.message, false, 10)

                        // quota_friend still holds the count from before this add; setQuotaFriend
                        // lowers it only after its own 200.
                        if (isPremium) {
                            if (plan_tier_id != 6L) {
                                if (quota_friend > 0) {
                                    setQuotaFriend(quota_friend_id)
                                }
                            }
                        }else {
                            setQuotaTrial()
                        }
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + responseAddFriend.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }
        })
    }








    /**
     * The argument is the friendship record id, since setListener passes id_friend, despite the
     * parameter name. On a 200 the screen moves to state 3: the add button becomes send-message,
     * the remove button appears, the row splits 1:1, and a silent reload follows.
     */
    fun confirmFriend(id_user: Long) {
        showLoading()

        val schema = IdSchema()
        schema.id = id_user
        callbackConfirmFriend = service.confirmFriend("bearer $token", schema)
        callbackConfirmFriend!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // if confirm success
                        friend_confirmed = 3
                        // The call button is shown and then hidden a few lines later, so only the
                        // two weighted buttons remain in the row.
                        binding.buttonAddPartner.text = getString(R.string.text_send_message)
                        binding.buttonSendMessage.visibility = View.GONE
                        binding.buttonCall.visibility = View.VISIBLE
                        isDataUpdated = true
                        getProfileUser(username, true)
                        binding.buttonCall.visibility = View.GONE
                        try {
                            val height = Util.convertDpToPx(45, this@DetailUserActivity)!!
                            val margins = Util.convertDpToPx(10, this@DetailUserActivity)!!

                            binding.layoutActionUser.weightSum = 2f
                            var params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.weight = 1f
                            params.height = height
                            params.setMargins(0, 0, margins, 0)
                            binding.layoutButtonAddPartner.layoutParams = params
                            binding.layoutButtonAddPartner.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
                            binding.buttonAddPartner.setTextColor(resources.getColor(R.color.white))

                            params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.weight = 1f
                            params.height = height
                            params.setMargins(0, 0, margins, 0)
                            binding.buttonRemoveFriend.visibility = View.VISIBLE
                            binding.buttonRemoveFriend.layoutParams = params
                        } catch (e : Exception){}
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, false, 10)
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    /**
     * Deletes the friendship record for a cancel (0), reject (1) or remove (2); typeRemove only
     * selects the analytics event. On a 200 the screen returns to state 0 with a full-width add
     * button, initiator_id and confirmed become null, and getMySubscription relabels the add
     * button with the viewer's quota.
     */
    fun removeFriend(id_friend: Long, typeRemove:Int = 0) {
        showLoading()
        val schema = IdSchema()
        schema.id = id_friend
        callbackRemoveFriend = service.removeFriend("bearer $token", schema)
        callbackRemoveFriend!!.enqueue(object : Callback<GeneralAnySchema?> {
            override fun onFailure(call: Call<GeneralAnySchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<GeneralAnySchema?>, response: Response<GeneralAnySchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // if  remove Friend success
                        try {
                            var list = ArrayList<Any>()
                            list.add(
                                Util.generateInsiderData(
                                    "double",
                                    "user_id",
                                    "${userProfile?.id}"
                                )
                            )
                            when (typeRemove) {
                                0 -> {
                                    Util.sendDataToInsider( this@DetailUserActivity, "cancel_request_friend", list)
                                }
                                1 -> {
                                    Util.sendDataToInsider( this@DetailUserActivity, "reject_request_friend", list)
                                }
                                2 -> {
                                    Util.sendDataToInsider( this@DetailUserActivity, "remove_friend", list)
                                }
                            }
                        } catch (e: Exception){}
                        friend_confirmed = 0
                        binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus)
                        binding.buttonSendMessage.visibility = View.VISIBLE
                        binding.buttonCall.visibility = View.GONE
                        isDataUpdated = true
                        binding.buttonSendMessage.text = getString(R.string.text_send_message)
                        initiator_id = null
                        confirmed = null

                        binding.iconClose.visibility = View.GONE
                        binding.buttonSendMessage.visibility = View.GONE
                        try {
                            val height = Util.convertDpToPx(45, this@DetailUserActivity)!!
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.weight = 1f
                            params.height = height
                            binding.layoutButtonAddPartner.layoutParams = params
                            binding.layoutButtonAddPartner.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
                            binding.buttonAddPartner.setTextColor(resources.getColor(R.color.white))
                            binding.buttonRemoveFriend.visibility = View.GONE
                        }catch (e : Exception){}
                        getMySubscription()
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    /**
     * Opens a chat with the user. A network failure goes to handleLoadFailure with a retry
     * listener that repeats this call and a close listener; on a 200 the response data is
     * converted to a Long and passed as id_chat to DetailChatSocialRevActivity.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val listener1 = View.OnClickListener {
            // dismiss dialog
            dialog!!.dismiss()
            // jika klik retry, lanjut kirim data
            createMessageSocial(id_user)
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = CreateMessageSocialSchema()
        schema.receiver_id = id_user
        callbackCreateMessageSocial = service.createMessageSocial("bearer $token", schema)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener1, listener2)
            }

            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // success message schema
                        if (Constants.IS_PRODUCTION) {
                            // Global Data
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@DetailUserActivity, bundle, "SendChat_view_profile")
                        }

                        // navigate to chat user
                        val intent = Intent(this@DetailUserActivity, DetailChatSocialRevActivity::class.java)
                        intent.putExtra("id_chat", schema.data?.toLong() as Serializable?)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    /**
     * Blocks user_id. Success only shows the server message and changes none of this screen's
     * state.
     */
    fun blockUser(user_id:Long){
        showLoading()
        val schema = UserIdSchema()
        schema.user_id = user_id
        callbackBlockUser = service.blockUser("bearer $token", schema)

        callbackBlockUser?.enqueue(object : Callback<GeneralSchema?> {
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // A call cancelled by onDestroy arrives here and is ignored before the dialog is
                // touched.
                if (call.isCanceled)return

                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // server returned 200 if blocking is success
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, false, 10)
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    /**
     * Asks the server for a group chat with group type 3 and admin id 1, tied to the viewed
     * profile. Retry works as in createMessageSocial; a 200 with null data returns without
     * navigating, and otherwise DetailChatSocialGroupRevActivity opens with the id.
     */
    fun createMessageSocialGroupRekber() {
        showLoading()
        val listener1 = View.OnClickListener {
            // dismiss dialog
            dialog!!.dismiss()
            // jika klik retry, lanjut kirim data
            createMessageSocialGroupRekber()
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = CreateMessageSocialGroupSchema()
        schema.group_type_id = 3
        // The title joins the viewer's name and the profile name with a comma, and the description
        // puts a prefix before the same pair; a null name appears as "null".
        schema.title = loginUser?.name + ", " + userProfile?.name
        schema.description = "Transaksi : " + loginUser?.name+ ", " + userProfile?.name
        schema.admin_id = 1
        schema.user_profile_id = userProfile?.id
        callbackCreateMessageSocialGroupRekber = service.createMessageSocialGroupRekber("bearer $token", schema)
        callbackCreateMessageSocialGroupRekber!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener1, listener2)
            }

            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // success message schema
                        if (Constants.IS_PRODUCTION) {
                            // Global Data
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@DetailUserActivity, bundle, "create_group_rekber")
                        }


                        val id_chat = schema.data ?: return
                        // navigate to chat user
                        val intent = Intent(this@DetailUserActivity, DetailChatSocialGroupRevActivity::class.java)
                        intent.putExtra("id_chat", id_chat.toLong())
                        startActivity(intent)

                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

// Lookups that load a user's store, address, subscription badge and escrow status, and the
// escrow and landing-feature checks.

    fun getUserEscrow() {
        // Hides the escrow badge, then shows it only when a 200 response's data equals "true",
        // ignoring case. Failures and any other data leave it hidden. setGuide uses this badge as
        // its target for guide index 1.
        try {
            binding.badgeEscrow.visibility = View.GONE
        } catch (ex: Exception) {

        }

        callbackGetUserEscrow = service.getProfileUserEscrow("bearer " + token, username)
        callbackGetUserEscrow?.enqueue(object : retrofit2.Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            val data = body.data
                            if (data != null) {
                                if (data.equals("true", ignoreCase = true)) {
                                    try {
                                        binding.badgeEscrow.visibility = View.VISIBLE
                                        Util.loadImage(
                                            this@DetailUserActivity,
                                            R.drawable.ic_badge_escrow,
                                            binding.badgeEscrow,
                                            2,
                                            ""
                                        )
                                    } catch (ex: Exception) {

                                    }
                                }
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Reads the viewed user's subscription, not the viewer's, to show a tier badge. The badge
     * appears only with a plan tier id and a non-empty image_badge, which is loaded from the
     * storage server.
     */
    fun getUserSubscription() {
        try {
            binding.layoutBadgeUser.visibility = View.GONE
        } catch (ex: Exception) {

        }

        callbackGetUserSubscription = service.getProfileUserSubscription("bearer " + token, username)
        callbackGetUserSubscription?.enqueue(object : retrofit2.Callback<SubscriptionResultSchema> {
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            val data = body.data
                            if (data != null && data.plan_tier_id != null) {
                                plan_tier_badge_id = data.plan_tier_id!!.toInt()
                                plan_tier_name = data.plan_tier?.name
                                val image_badge = data.plan_tier?.image_badge
                                if (!Util.isTextEmpty(image_badge)) {
                                    try {
                                        binding.layoutBadgeUser.visibility = View.VISIBLE
                                        binding.badgeName.text = "Akun " + plan_tier_name

                                        Util.loadImage(
                                            this@DetailUserActivity, Constants.getStorageServer(
                                                true
                                            ) + image_badge, binding.badgeUser, 2, ""
                                        )

                                        binding.iconStar1.visibility = View.GONE
                                        binding.iconStar2.visibility = View.GONE
                                        binding.iconStar3.visibility = View.GONE

                                        // All stars are hidden first, then tier 4 shows one, 5
                                        // shows two and 6 shows three; any other tier shows none.
                                        when (plan_tier_badge_id) {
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

                                    } catch (ex: Exception) {

                                    }
                                }
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Location text is "district, province" when both are non-empty, and the one that exists
     * otherwise. The view is made visible whenever data is present, so with both names empty it
     * shows its previous text.
     */
    fun getUserAddress() {

        callbackGetUserAddress = service.getUserAddress("bearer " + token, username)
        callbackGetUserAddress?.enqueue(object : retrofit2.Callback<UserAddressSchema> {
            override fun onFailure(call: Call<UserAddressSchema>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<UserAddressSchema>,
                response: Response<UserAddressSchema>
            ) {

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            val data = body.data
                            if (data != null) {
                                var district = data.regency?.name
                                var province = data.province?.name
                                if (!Util.isTextEmpty(district)
                                    && !Util.isTextEmpty(province)
                                ) {
                                    binding.location.text = "$district, $province"
                                } else if (Util.isTextEmpty(district)) {
                                    if (!Util.isTextEmpty(province)) {
                                        binding.location.text = province
                                    }
                                } else if (Util.isTextEmpty(province)) {
                                    binding.location.text = district
                                }

                                binding.location.visibility = View.VISIBLE

                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Fetches the store for this username. The card becomes visible only after its name, location
     * and photo are set.
     */
    fun getStoreUser() {
        callbackGetStoreUser = service.getStoreUser("bearer " + token, username)
        callbackGetStoreUser?.enqueue(object :
            retrofit2.Callback<ResponseGetStoreDBSchema> {
            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {

            }

            override fun onResponse(
                call: Call<ResponseGetStoreDBSchema>,
                response: Response<ResponseGetStoreDBSchema>
            ) {

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            body.data?.let { data ->
                                store_slug = data.slug

                                // The type badge shows for a store type whose id is null or not 1,
                                // and is hidden for type 1. With no store_type at all, the badge
                                // keeps its current visibility.
                                if (data.store_type != null) {
                                    if (data.store_type!!.id == null || data.store_type!!.id != 1) {
                                        binding.storeBadge.visibility = View.VISIBLE

                                        Util.loadCircleImage(
                                            this@DetailUserActivity,
                                            Constants.IMG_URL + data.store_type?.image,
                                            binding.storeBadge,
                                            ""
                                        )
                                    } else {
                                        binding.storeBadge.visibility = View.GONE
                                    }
                                }

                                Util.loadCircleImage(
                                    this@DetailUserActivity,
                                    Constants.IMG_URL + data.photo?.url,
                                    binding.storePhoto,
                                    data.photo?.updated_at.toString() + ""
                                )
                                binding.storeName.text = data.name
                                binding.storeLocation.text = data.store_address?.regency?.name

                                binding.layoutStore.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Shows loading, then opens an escrow screen: EscrowInfoActivity when the feature check says
     * yes, and NewEscrowFormActivity for every other answer, error or failure. A cancelled call
     * opens nothing.
     */
    fun checkUserLandingFeature(feature_id: Int) {
        showLoading()

        callbackCheckUserLandingFeature = service.checkUserLandingFeature(
            "bearer " + token,
            feature_id
        )
        callbackCheckUserLandingFeature?.enqueue(object :
            retrofit2.Callback<GeneralSchema> {
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    checkEscrowActivity(false)
                }
            }

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {

                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val body = response.body()!!
                    when (val code = body.statusCode) {
                        HttpURLConnection.HTTP_OK -> {
                            if (body.data != null) {
                                // Outside production the feature is always treated as available
                                val isLandingFeature = if (Constants.IS_PRODUCTION) {
                                    // In production only data exactly equal to "true" counts;
                                    // unlike getUserEscrow, the comparison is case-sensitive.
                                    body.data.equals("true")
                                } else {
                                    true
                                }

                                //cek userProfile punya akses allow atau tidak
                                checkEscrowActivity(isLandingFeature)
                            } else {
                                checkEscrowActivity(false)
                            }
                        }

                        else -> checkEscrowActivity(false)
                    }
                } else {
                    checkEscrowActivity(false)
                }
            }
        })
    }

    /**
     * isPreview true opens the info screen with a title, activityType 3 and a fixed url extra;
     * false opens the escrow form. Both pass the profile's id and name as the receiver.
     */
    fun checkEscrowActivity(isPreview: Boolean = false) {
        if (isPreview) {
            val intent = Intent(this, EscrowInfoActivity::class.java).apply {
                putExtra("title", "Transaksi")
                putExtra("activityType", 3)
                putExtra("receiver_id", userProfile?.id as Serializable?)
                putExtra("receiver_name", userProfile?.name)
                putExtra("url", "https://marketplace.example/tutorial-transaksi")
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, NewEscrowFormActivity::class.java).apply {
                putExtra("receiver_id", userProfile?.id as Serializable?)
                putExtra("receiver_name", userProfile?.name)
            }
            startActivity(intent)
        }
    }

    /**
     * The one-argument callback has no action on this screen.
     */
    override fun onMethodCallback(type: String) {

    }

    /**
     * Reads the viewer's own subscription and then relabels the add button. Example: premium on
     * tier 4, state 0, quota_friend 5 gives the add label followed by "(5)"; with quota 0 it calls
     * getQuotaTrial in preview mode, which may show the trial count instead. A non-premium viewer
     * in state 0 always checks the trial quota, and a failure changes nothing.
     */
    fun getMySubscription() {
        // 26 = subscription packet holding the friend request quota
        callbackGetMySubscription = service.getMySubscriptionDetail("bearer $token", 26L)
        callbackGetMySubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(call: Call<SubscriptionResultSchema>, response: Response<SubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val data = response.body() as SubscriptionResultSchema
                    if (data.statusCode == 200) {
                        if (data.data != null) {
                            val data = data.data
                            if (data != null) {
                                // plan_tier_id is updated only when the response carries a tier
                                // id; otherwise the earlier value stays.
                                if (data.plan_tier != null && data.plan_tier!!.id != null) {
                                    plan_tier_id = data.plan_tier!!.id!!
                                }
                                // Tier 6 skips the packet scan, so quota_friend keeps its earlier
                                // value. A packet 26 entry with a null value also leaves the count
                                // unchanged.
                                if (plan_tier_id != 6L) {
                                    if (data.subscriptions_package != null) {
                                        data.subscriptions_package!!.forEach { sp ->
                                            if (sp.subscriptions_packet_id != null &&
                                                sp.subscriptions_packet_id == 26L) {
                                                quota_friend_id = sp.id
                                                if (sp.value != null) {
                                                    quota_friend = sp.value!!.toLong()
                                                }
                                            }
                                        }
                                    }
                                }
                                // transaction status 4 = paid, 2 and 3 = still waiting for payment
                                if (data.transaction != null && data.transaction!!.transaction_status_id == 4) {
                                    isPremium = true
                                } else {
                                    isPremium = false
                                    if (data.transaction != null && data.transaction!!.transaction_status_id == 2) {
                                        isWaitingPayment = true
                                    } else if (data.transaction != null && data.transaction!!.transaction_status_id == 3) {
                                        isWaitingPayment = true
                                    }
                                }
                            } else {
                                isPremium = false
                            }
                        } else {
                            isPremium = false
                        }
                        // All four states get their labels again here, so the button text always
                        // matches friend_confirmed after this response.
                        if (isPremium) {
                            if (plan_tier_id == 6L) {
                                when (friend_confirmed) {
                                    0 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus)
                                    }
                                    1 -> {
                                        binding.iconClose.visibility = View.VISIBLE
                                        binding.buttonAddPartner.text = getString(R.string.text_cancel_request_friend)
                                    }
                                    2 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_accept_request)
                                    }
                                    3 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_send_message)
                                    }
                                }
                            } else {
                                when (friend_confirmed) {
                                    0 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus)
                                        if (quota_friend > 0) {
                                            binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus) + " (" + quota_friend.toString() + ")"
                                        } else {
                                            getQuotaTrial(isPreview = true)
                                        }
                                    }
                                    1 -> {
                                        binding.iconClose.visibility = View.VISIBLE
                                        binding.buttonAddPartner.text = getString(R.string.text_cancel_request_friend)
                                    }
                                    2 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_accept_request)
                                    }
                                    3 -> {
                                        binding.iconClose.visibility = View.GONE
                                        binding.buttonAddPartner.text = getString(R.string.text_send_message)
                                    }
                                }
                            }
                        } else {
                            when(friend_confirmed) {
                                0 -> {
                                    binding.iconClose.visibility = View.GONE
                                    binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus)
                                    getQuotaTrial(isPreview = true)
                                }
                                1 -> {
                                    binding.iconClose.visibility = View.VISIBLE
                                    binding.buttonAddPartner.text = getString(R.string.text_cancel_request_friend)
                                }
                                2 -> {
                                    binding.iconClose.visibility = View.GONE
                                    binding.buttonAddPartner.text = getString(R.string.text_accept_request)
                                }
                                3 -> {
                                    binding.iconClose.visibility = View.GONE
                                    binding.buttonAddPartner.text = getString(R.string.text_send_message)
                                }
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
     * With isPreview true, it only adds the trial count to the add button, with no loading view
     * and no dialog; with false, it shows loading and then showDialogPremium. Example:
     * request_friend_quota 2 allows a trial and shows "(2)"; 0 or a missing value means no trial.
     * The isWaitingPayment parameter hides the field, and the preview calls from getMySubscription
     * leave it false.
     */
    fun getQuotaTrial(isWaitingPayment: Boolean = false, isPreview: Boolean = false) {
        if (!isPreview) {
            showLoading()
        }
        callbackGetQuotaTrialSchema = service.getQuotaTrial("bearer $token")
        callbackGetQuotaTrialSchema?.enqueue(object : Callback<QuotaTrialSchema> {
            override fun onResponse(call: Call<QuotaTrialSchema>, response: Response<QuotaTrialSchema>) {
                if (response.isSuccessful) {
                    val data = response.body() as QuotaTrialSchema
                    if (data.statusCode == 200) {
                        quota_trial_friend = 0
                        var isAllowedTrial = false
                        if (data.data != null && data.data!!.request_friend_quota != null &&
                                data.data!!.request_friend_quota!! > 0) {
                            quota_trial_friend = data.data!!.request_friend_quota!!
                            isAllowedTrial = true
                        }
                        // Only a non-preview call closes the loading dialog and opens the upgrade
                        // prompt. A preview changes the label only when the count is above 0.
                        if (!isPreview) {
                            checkDialogDismissable(dialog)
                            showDialogPremium(isWaitingPayment, isAllowedTrial, quota_trial_friend)
                        } else {
                            if (quota_trial_friend > 0) {
                                binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus) + " (" + quota_trial_friend.toString() + ")"
                            }
                        }
                    } else {
                        if (!isPreview) {
                            checkDialogDismissable(dialog)
                            showDialogPremium(isWaitingPayment)
                        }
                    }
                } else {
                    if (!isPreview) {
                        checkDialogDismissable(dialog)
                        showDialogPremium(isWaitingPayment)
                    }
                }
            }

            override fun onFailure(call: Call<QuotaTrialSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    if (!isPreview) {
                        checkDialogDismissable(dialog)
                        showDialogPremium(isWaitingPayment)
                    }
                }
            }
        })
    }

    /**
     * Reports that one trial add was spent, keyed "request_friend_quota". QuotaTrialCallback
     * handles the reply.
     */
    fun setQuotaTrial() {
        callbackSetQuotaTrialSchema = service.setQuotaTrial("bearer $token", "request_friend_quota")
        callbackSetQuotaTrialSchema?.enqueue(QuotaTrialCallback())
    }

    /**
     * Skips the request when the packet entry id is null or 0, and 0 is quota_friend_id's starting
     * value until getMySubscription finds packet 26. On a 200 the local count drops by one, for
     * example from 3 to 2.
     */
    fun setQuotaFriend(subscription_packet_id: Long?) {
        if (subscription_packet_id != null && subscription_packet_id != 0L) {
            callbackSetQuotaDemandSchema = service.setQuotaDemand(
                    "bearer $token",
                    subscription_packet_id
            )
            callbackSetQuotaDemandSchema?.enqueue(object : Callback<GeneralAnySchema> {
                override fun onResponse(call: Call<GeneralAnySchema>, response: Response<GeneralAnySchema>) {
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data != null && data.statusCode == 200) {
                            quota_friend -= 1L
                        }
                    }
                }

                override fun onFailure(call: Call<GeneralAnySchema>, t: Throwable) {

                }
            })
        }
    }

    /**
     * Uses the same guard as setQuotaFriend. IncreaseQuotaDemandCallback handles the reply.
     */
    fun increaseQuotaDemand(subscription_packet_id: Long?) {
        if (subscription_packet_id != null && subscription_packet_id != 0L) {
            callbackIncreaseQuotaRequestFriend = service.increaseQuotaRequestFriend("bearer $token", subscription_packet_id)
            callbackIncreaseQuotaRequestFriend?.enqueue(IncreaseQuotaDemandCallback())
        }
    }

    /**
     * An optional newToken replaces the stored token before the call. The default ad state goes
     * into a Ref.BooleanRef passed to StatusGoogleAdsCallback together with this activity, and
     * errors while building the call are swallowed.
     */
    fun getStatusGoogleAds(newToken: String? = null) {
        var data_google_ads: Boolean = Constants.DEFAULT_STATE_ADS
        try {
            if (newToken != null) {
                token = newToken
            }
            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(StatusGoogleAdsCallback(Ref.BooleanRef().also { it.element = data_google_ads }, this))
        } catch (e: Exception) {

        }
    }
}
