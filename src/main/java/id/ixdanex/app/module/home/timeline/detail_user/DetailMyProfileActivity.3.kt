package id.ixdanex.app.module.home.timeline.detail_user

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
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
import id.ixdanex.app.util.Util
import io.realm.Realm
import retrofit2.Call

class DetailMyProfileActivity : BaseActivity(), AdapterCallbackInterface {

    private var username = ""
    private var token:String? = null
    private var loginUser: User? = null
    private var name:String? = null
    private var storeUser: Store? = null

    private var callbackGetProfile: Call<ResponseGetProfileUserSchema>? = null
    private var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? = null
    private var callbackGetProfileFriends: Call<ResponseGetProfileUserFriendsSchema>? = null
    private var callbackGetTimelineUser: Call<ResponseGetTimelineSchema>? = null
    private var callbackThread: Call<ResponseGetThreadSchema>? = null
    private var callbackGetPhotoUser: Call<ResponseGetPhotoUserSchema>? = null
    private var callbackGetUserCommodity: Call<ResponseGetUserCategorySchema>? = null
    private var callbackGetInterest: Call<ResponseGetUserInterestSchema>? = null
    private var callbackLikeTimeline: Call<GeneralSchema>? = null
    private var callbackUpVoteThread: Call<ResponseUpVoteSchema>? = null
    private var callbackDownVoteThread: Call<ResponseDownVoteSchema>? = null
    private var callbackDeleteTimelineStatus: Call<GeneralSchema>? = null
    private var callbackDetailThread: Call<ResponseThreadDetailSchema>? = null
    private var callbackDeleteThread: Call<GeneralSchema>? = null
    private var callbackDetailTimeline: Call<ResponseTimelineDetailSchema>? = null
    private var callbackGetMyThread: Call<ResponseGetThreadSchema>? = null
    private var callbackGetUserRole: Call<UserRoleSchema>? = null
    private var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetUserAddress: Call<UserAddressSchema>? = null
    private var callbackGetUserSubscription: Call<SubscriptionResultSchema>? = null
    private var callbackGetUserEscrow: Call<GeneralSchema>? = null

    /**
     * Cancelling every in-flight call before super.onDestroy() stops their callbacks from updating
     * views of a destroyed activity. The safe calls skip requests that were never started.
     */
    override fun onDestroy() {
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
        super.onDestroy()
    }

    override fun initConfig() {
        // A missing "username" extra throws here, so any launcher must supply it. "name" may be
        // absent.
        username = intent.getStringExtra("username")!!
        name = intent.getStringExtra("name")

        // The Realm instance opened here is held in the inherited field.
        realm = Realm.getDefaultInstance()
        loginUser = IxdanexApplication.getInstance(this).loginUser
        token = IxdanexApplication.getInstance(this).token?.data
        storeUser = IxdanexApplication.getInstance(this).storeUser

        // Fails at once if no API helper can be built, since every request below needs it.
        service = Util.getAPIHelper(this)!!

        // Each ItemAdapter is wrapped in its own FastAdapter here, before initUI() attaches them
        // to their lists.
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

        // FastItemAdapter is already a FastAdapter, so initUI() binds it directly with no
        // FastAdapter.with wrapper.
        adapter_category_popup = FastItemAdapter()

        userGuide = UserGuideNew(this)

    }

    override fun initUI() {
        Util.setStatusBarColor(this,"#ffffff", binding.root)
        // These viewer and friend-request controls are always hidden on this screen.
        binding.layoutCounterViewer.visibility = View.GONE
        binding.buttonSeeDetailViewer.visibility = View.GONE
        binding.buttonFriendRequest.visibility = View.GONE

        // Without a name extra, the title shows a loading text until something else sets it.
        if (name!=null) {
            binding.toolbar.title.text = name
        } else {
            binding.toolbar.title.text = getString(R.string.text_loading)
        }

        binding.revListPartnerCircle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPartnerCircle.adapter = fastAdapterPartnerCircle
        // With nested scrolling off, this list does not scroll on its own and the outer scroll
        // container takes the gesture. The other lists below follow the same rule.
        binding.revListPartnerCircle.isNestedScrollingEnabled = false

        // Partners are shown in a three-column grid. The photo list below uses the same layout.
        binding.revListPartners.layoutManager = GridLayoutManager(this, 3)
        binding.revListPartners.adapter = fastAdapterPartner
        binding.revListPartners.isNestedScrollingEnabled = false

        binding.revListContentCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListContentCategory.adapter = fastAdapterContentCategory
        binding.revListContentCategory.isNestedScrollingEnabled = false

        binding.revListTimeline.layoutManager = LinearLayoutManager(this)
        binding.revListTimeline.adapter = fastAdapterStatusTimeline
        binding.revListTimeline.isNestedScrollingEnabled = false

        binding.revListThread.layoutManager = LinearLayoutManager(this)
        binding.revListThread.adapter = fastAdapterThread
        binding.revListThread.isNestedScrollingEnabled = false

        binding.revListPhoto.layoutManager = GridLayoutManager(this, 3)
        binding.revListPhoto.adapter = fastAdapterPhoto
        binding.revListPhoto.isNestedScrollingEnabled = false

        binding.revListNewCommodity.layoutManager = LinearLayoutManager(this)
        binding.revListNewCommodity.adapter = fastAdapterNewComodity
        binding.revListNewCommodity.isNestedScrollingEnabled = false

        binding.revListCategoryPopup.layoutManager = LinearLayoutManager(this)
        binding.revListCategoryPopup.adapter = adapter_category_popup
        binding.revListCategoryPopup.isNestedScrollingEnabled = false

        // These four requests start together and are not awaited, so their results can arrive in
        // any order.
        getProfileUser(username)
        getUserAddress()
        getUserSubscription()
        getUserEscrow()

        startGuide(0)

        binding.layoutNewCommodity.visibility = View.VISIBLE

        // With no store, the store block keeps whatever visibility the layout gives it.
        if (storeUser != null) {
            // A null store_type leaves the badge visibility unchanged.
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
            // The photo's updated_at is passed as a string. A null photo or timestamp becomes the
            // text "null".
            Util.loadCircleImage(
                this,
                Constants.IMG_URL + storeUser!!.photo?.url,
                binding.storePhoto,
                "${storeUser!!.photo?.updated_at}"
            )

            binding.storeName.text = storeUser?.name
            binding.storeLocation.text = storeUser?.store_address?.regency?.name
            binding.layoutStore.visibility = View.VISIBLE
        }
    }

}
