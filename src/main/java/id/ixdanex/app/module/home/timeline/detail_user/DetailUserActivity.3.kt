package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.model.User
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
import id.ixdanex.app.module.splash.SplashActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.UserGuideNew
import id.ixdanex.app.util.Util
import retrofit2.Call

class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * Only assigned in initConfig when a logged-in user exists. Reading it on any other path
     * throws.
     */
    private lateinit var loginUser: User
    private var callbackGetProfile: Call<ResponseGetProfileUserSchema>?=null
    private var callbackGetProfileFriends: Call<ResponseGetProfileUserFriendsSchema>?=null
    private var callbackGetTimelineUser: Call<ResponseGetTimelineSchema>?=null
    private var callbackGetPhotoUser: Call<ResponseGetPhotoUserSchema>?=null
    private var callbackLikeTimeline: Call<GeneralSchema>?=null
    private var callbackThread: Call<ResponseGetThreadSchema>?=null
    private var callbackAddFriend: Call<GeneralSchema>?=null
    private var callbackConfirmFriend: Call<GeneralSchema>?=null
    private var callbackRemoveFriend: Call<GeneralAnySchema>?=null
    private var callbackDetailThread: Call<ResponseThreadDetailSchema>?=null
    private var callbackDeleteThread: Call<GeneralSchema>?=null
    private var callbackCreateMessageSocial: Call<GeneralSchema>?=null
    private var callbackBlockUser: Call<GeneralSchema>?=null
    private var callbackCreateMessageSocialGroupRekber: Call<GeneralSchema>?=null
    private var callbackUpVoteThread: Call<ResponseUpVoteSchema>?=null
    private var callbackDownVoteThread: Call<ResponseDownVoteSchema>?=null
    private var callbackGetStoreUser: Call<ResponseGetStoreDBSchema>?=null
    private var callbackGetUserAddress: Call<UserAddressSchema>?=null
    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>?=null
    private var callbackGetUserEscrow: Call<GeneralSchema>?= null
    private var callbackCheckUserLandingFeature: Call<GeneralSchema>?=null
    private var callbackGetMySubscription: Call<SubscriptionResultSchema>?=null
    private var callbackGetQuotaTrialSchema: Call<QuotaTrialSchema>?=null
    private var callbackSetQuotaTrialSchema: Call<QuotaTrialSchema>?=null
    private var callbackSetQuotaDemandSchema: Call<GeneralAnySchema>?=null
    private var callbackIncreaseQuotaRequestFriend: Call<GeneralAnySchema>?=null
    private var callbackGetStatusGoogleAds: Call<GeneralSchema>?=null

    private var token: String?= null

    private var username: String = ""
    private var id_user: Long = 0
    private var isFromDirectory: Boolean = false

    /**
     * Cancels every request still in flight so no response handler runs against a destroyed
     * activity. A null field means that request was never started. super.onDestroy() is called
     * last, after all cancellations.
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
        super.onDestroy()
    }

    private var position_adapter: Int? = null
    private var name: String? = null
    private var confirmed: Int? = null
    private var initiator_id: Long? = null
    private var isDataUpdated = false
    /**
     * If this screen changed the data, the result carries the row position and the new friendship
     * fields so the opening screen can refresh that row. Otherwise the default back handling runs
     * and no result is set here.
     */
    override fun onBackPressed()  {
        if(isDataUpdated){
            val intent = Intent()
            intent.putExtra("isDataUpdated", true)
            intent.putExtra("position_adapter", position_adapter)
            // confirmed and initiator_id are null until they are assigned, so the result may carry
            // null for them.
            intent.putExtra("confirmed", confirmed)
            intent.putExtra("initiator_id", initiator_id)
            setResult(RESULT_OK, intent)
            finish()
        }else{
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        // 0 when the extra is absent. The profile is loaded by username in initUI, not by this id.
        id_user = intent.getLongExtra("id_user", 0)
        // When a deep link is present, the username read here is replaced by the one parsed from
        // the link below.
        username = intent.getStringExtra("username").toString() + ""
        name = intent.getStringExtra("name")
        // -1 means no position was passed. The value is sent back unchanged in onBackPressed so
        // the caller can find the row to update.
        position_adapter = intent.getIntExtra("position_adapter", -1)
        isFromDirectory = intent.getBooleanExtra("isFromDirectory", false)

        // A profile deep link carries the username after the scheme
        val data: Uri? = intent.data
        if(data != null){
            val profile = data.toString()
            username = profile
                .replace("id.ixdanex.app.profile://","")
        }
        // All adapters are created before the login check, so they exist before initUI attaches
        // them to the lists.
        adapter_partner_circle = ItemAdapter()
        fastAdapterPartnerCircle = FastAdapter.with<AdapterTimelinePartnerCircle, ItemAdapter<AdapterTimelinePartnerCircle>>(adapter_partner_circle)
        adapter_commodity = ItemAdapter()
        fastAdapterComodity = FastAdapter.with<AdapterTimelineComodity, ItemAdapter<AdapterTimelineComodity>>(adapter_commodity)
        adapter_new_commodity = ItemAdapter()
        fastAdapterNewComodity = FastAdapter.with<AdapterTimelineNewComodityRole2, ItemAdapter<AdapterTimelineNewComodityRole2>>(adapter_new_commodity)
        adapter_partner = ItemAdapter()
        fastAdapterPartner = FastAdapter.with<AdapterTimelinePartnerInside, ItemAdapter<AdapterTimelinePartnerInside>>(adapter_partner)
        adapter_content_category = ItemAdapter()
        fastAdapterContentCategory = FastAdapter.with<AdapterTimelineContentCategory, ItemAdapter<AdapterTimelineContentCategory>>(adapter_content_category)
        adapter_status_timeline = ItemAdapter()
        fastAdapterStatusTimeline = FastAdapter.with<AdapterTimelineStatus, ItemAdapter<AdapterTimelineStatus>>(adapter_status_timeline)
        adapter_thread = ItemAdapter()
        fastAdapterThread = FastAdapter.with<AdapterForum, ItemAdapter<AdapterForum>>(adapter_thread)
        adapter_photo = ItemAdapter()
        fastAdapterPhoto = FastAdapter.with<AdapterTimelinePhotoUser, ItemAdapter<AdapterTimelinePhotoUser>>(adapter_photo)
        adapter_category_popup = FastItemAdapter()
        // Throws if Util.getAPIHelper returns null.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        userGuide = UserGuideNew(this)
        // loginUser is lateinit and is only assigned on this branch. initUI and setListener run
        // only when a user is logged in.
        if (IxdanexApplication.getInstance(this).loginUser != null) {
            loginUser = IxdanexApplication.getInstance(this).loginUser!!
            initUI()
            setListener()
        }
        else {
            // This activity is not finished here. It stays on the back stack behind the splash
            // screen with its UI never built.
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        // The name passed in is shown through Util.checkSensorName. Without one, a loading text
        // stays until the profile arrives.
        if(name != null) binding.toolbar.title.text =  Util.checkSensorName(name.toString())
        else binding.toolbar.title.text = getString(R.string.text_loading)

        binding.revListPartnerCircle.layoutManager = LinearLayoutManager(this@DetailUserActivity, LinearLayoutManager.HORIZONTAL,  false)
        binding.revListPartnerCircle.adapter = fastAdapterPartnerCircle
        // Nested scrolling is turned off on every list, so none of them scroll on their own.
        binding.revListPartnerCircle.isNestedScrollingEnabled = false

        binding.revListNewCommodity.layoutManager = LinearLayoutManager(this@DetailUserActivity, LinearLayoutManager.VERTICAL, false)
        binding.revListNewCommodity.adapter = fastAdapterNewComodity
        binding.revListNewCommodity.isNestedScrollingEnabled = false


        // Partners and photos are laid out as grids with three columns.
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

        binding.revListCategoryPopup.layoutManager = LinearLayoutManager(this@DetailUserActivity, LinearLayoutManager.VERTICAL, false)
        // The popup list binds a FastItemAdapter directly rather than wrapping an ItemAdapter like
        // the other lists.
        binding.revListCategoryPopup.adapter = adapter_category_popup
        binding.revListCategoryPopup.isNestedScrollingEnabled = false

        // The profile request is sent last, after every list has its layout manager and adapter.
        // It uses username, which may come from the extra or from the deep link.
        getProfileUser(username)
    }
}
