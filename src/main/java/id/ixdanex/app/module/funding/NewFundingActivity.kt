/*
 * Shows a funding catalogue screen: a searchable, paged product list, a banner carousel,
 * description and partner sections loaded through NewFundingViewModel, the user's latest
 * submission status, toolbar unread badges and an optional ad banner. Retrofit callbacks and
 * LiveData observers write straight into FastAdapter ItemAdapters and view visibility, with
 * offset, isLoading, search and history_item as shared state. Tapping a product's submit button
 * starts a chain: an optional feature check, a profile refresh, a store check, the latest
 * submission status and a subscription check. It ends in a form screen opened through
 * startForResultFunding, whose result reloads history. initConfig must run first, since it creates
 * service, realm and every adapter.
 */
package id.ixdanex.app.module.funding

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.synnapps.carouselview.ImageListener

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFundingDescription
import id.ixdanex.app.adapter.AdapterFundingPartnerImage
import id.ixdanex.app.adapter.AdapterFundingProgress
import id.ixdanex.app.adapter.AdapterNewFunding
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.data.ResponseMsg
import id.ixdanex.app.data.viewmodel.NewFundingViewModel
import id.ixdanex.app.databinding.ActivityNewFundingBinding
import id.ixdanex.app.databinding.ItemAdapterNewFundingBinding
import id.ixdanex.app.model.Banner.Banner
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.FundingType
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.funding.HistoryFunding
import id.ixdanex.app.model.funding.SubmissionStatus
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.FundingTypeSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.funding.GetDetailHistoryFundingSchema
import id.ixdanex.app.model.schema.funding.GetFundingDescriptionSchema
import id.ixdanex.app.model.schema.funding.GetFundingPartnerSchema
import id.ixdanex.app.model.schema.funding.GetHistoryFundingSchema
import id.ixdanex.app.model.schema.funding.SubmissionStatusSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.module.profile.store.CreateStoreActivity
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.UserGuide
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference

import io.realm.Realm

import java.util.ArrayList
import java.util.HashMap
import java.util.Random

import org.sufficientlysecure.htmltextview.HtmlTextView
import org.sufficientlysecure.htmltextview.OnClickATagListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * initConfig, initUI and setListener are overrides of BaseActivity hooks; onCreate calls only
 * initConfig, which then calls initUI and setListener in that order. Dialog and message helpers
 * such as showLoading, getDialog, checkDialogDismissable, showCustomSnackbar, showPrompt and
 * handleLoadFailure are called without a receiver and are not defined in this class.
 */
class NewFundingActivity : BaseActivity() {

    lateinit var binding: ActivityNewFundingBinding

    /**
     * Each Retrofit call is kept in one of these fields only so onDestroy can cancel it. Assigning
     * a new call to a field replaces the reference without cancelling the earlier call, so
     * onDestroy reaches only the latest call of each kind.
     */
    var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? = null
    var callbackGetFundingProduct: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetFundingType: Call<FundingTypeSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetBanner: Call<BannerSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackGetMessageJoinPaymentCount: Call<GeneralSchema>? = null
    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetFundingStatus: Call<SubmissionStatusSchema>? = null
    var callbackGetLandingFeature: Call<GeneralSchema>? = null
    var callbackSubmitFundingDataId: Call<GeneralSchema>? = null
    var callbackGetDetailHistoryFunding: Call<GetDetailHistoryFundingSchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null

    lateinit var service: APIHelper
    lateinit var realm: Realm

    lateinit var userGuide: UserGuide

    /**
     * Raw token string; every authenticated request builds its header as "bearer " plus this
     * value, so a null token is sent as the literal text "bearer null" by the methods that do not
     * check isLoggedIn first.
     */
    var token: String? = null
    /**
     * countNotifInbox and countNotifBell are reset to zero at the start of their count chains and
     * then summed by each step; showNotif only compares them with zero, so the exact total matters
     * only for whether a badge appears.
     */
    var countNotifInbox = 0
    var countNotifBell = 0
    var hasMessageSocialUnread = false
    var hasMessageMarketplaceUnread = false
    var hasReviewWaiting = false
    var hasNotifUnread = false
    var isLoggedIn: Boolean = false
    var loginUser: User? = null
    var storeUser: Store? = null

    /**
     * offset is the start index of the next page. getFundingProduct resets it to 0 and loadData
     * sets it to the size of the first page, then adds each load-more page, so with pages of 10 it
     * goes 0, 10, 20.
     */
    var limit = Constants.LIMIT_ITEM
    var offset = 0
    /**
     * Request code for the CreateStoreActivity launch in getProfile; onActivityResult matches it
     * to re-read storeUser from the application after the store is created.
     */
    var CODE_STORE = 100
    /**
     * These four values are sent as query filters on every product request, both the first page
     * and load-more, so a filter change takes effect only after the next getFundingProduct call
     * resets paging.
     */
    var funding_type_id: Int? = null
    var category_id: Int? = null
    var filter_price: Long? = null
    var search: String? = null
    /**
     * Set before every product request and cleared by loadData or the error paths; the scroll
     * listener checks it so that a second load-more cannot start while one is in flight.
     */
    var isLoading = false
    /**
     * Screen width in pixels, read once in initConfig and handed to each partner logo item so the
     * adapter can size the images.
     */
    var width: Int? = null
    var arr_funding_type: ArrayList<FundingType> = ArrayList()
    var arr_category: ArrayList<Category> = ArrayList()
    /**
     * Submission status list filled by getFundingStatus; loadFundingProgress reads entries 0 to 3
     * by index and the "see detail" button passes the whole list to
     * SubmissionFundingStatusActivity.
     */
    var arr_funding_status: ArrayList<SubmissionStatus> = ArrayList()
    /**
     * Whether the description list is open; the header tap flips it and getFundingDescription sets
     * it to true when it fills and shows the list.
     */
    var isExpanded = false
    /**
     * Latest submission, taken as result[0] of the history request when state_history is 1. It
     * stays null until that arrives, and getProfile and getLandingFeature branch on null versus
     * its status id.
     */
    var history_item: HistoryFunding? = null

    lateinit var adapter_funding_description: ItemAdapter<AdapterFundingDescription>
    lateinit var fastAdapterFundingDescription: FastAdapter<AdapterFundingDescription>

    lateinit var adapter_funding_partner: ItemAdapter<AdapterFundingPartnerImage>
    lateinit var fastAdapterFundingPartner: FastAdapter<AdapterFundingPartnerImage>

    lateinit var adapter_funding_progress: ItemAdapter<AdapterFundingProgress>
    /**
     * Declared with a star projection, so setListener casts it to FastAdapter<AdapterNewFunding>
     * before attaching the click listener and event hook.
     */
    lateinit var fastAdapterFundingProgress: FastAdapter<*>

    lateinit var adapter_funding: ItemAdapter<AdapterNewFunding>
    lateinit var fastAdapterFunding: FastAdapter<*>

    /**
     * product_id and the two extra_funding_type fields are copied from the tapped item before the
     * submit chain starts; getMySubscription forwards the type fields to the form screen and
     * showDialogBsiFundingMaintenance reports product_id.
     */
    var product_id: Long? = null
    var extra_funding_type_id: Int? = null
    var extra_funding_type_name: String? = null
    var tmp_tag_id = 0

    var isFirstPopUp = true

    /**
     * Created on first access through ViewModelProvider scoped to this activity, so the same
     * instance and its LiveData survive configuration changes; every observer registered on it
     * uses this activity as lifecycle owner.
     */
    val viewModelNewFunding: NewFundingViewModel by lazy {
        ViewModelProvider(this)[NewFundingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initConfig, because initConfig, initUI and setListener all
        // reach views through it.
        binding = ActivityNewFundingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling makes Retrofit report each pending call to onFailure with isCanceled set,
        // which most handlers here check so they do not touch views of a destroyed activity.
        callbackGetFundingProduct?.cancel()
        callbackGetFundingType?.cancel()
        callbackGetCommodity?.cancel()
        callbackGetProfileLocal?.cancel()
        callbackGetBanner?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackGetMessageJoinPaymentCount?.cancel()
        callbackGetCountUserNotification?.cancel()
        callbackGetCountStoreNotification?.cancel()
        callbackGetMessageSocialCount?.cancel()
        callbackGetMessageMarketplaceCount?.cancel()
        callbackGetCountWaitingReview?.cancel()
        callbackGetSubscription?.cancel()
        callbackGetFundingStatus?.cancel()
        callbackGetLandingFeature?.cancel()
        callbackSubmitFundingDataId?.cancel()
        callbackGetDetailHistoryFunding?.cancel()
        callbackGetStatusGoogleAds?.cancel()
        // AdView children are destroyed before the activity goes, and realm is closed last among
        // this class's resources because it was opened with getDefaultInstance in initConfig.
        destroyAdViews()
        realm.close()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate too, so the first display also loads the badge counts. With a token
        // and a cached user it refreshes the session fields and restarts both count chains. With a
        // token but no user it sets isLoggedIn false, and with no token it leaves isLoggedIn as it
        // was.
        if (IxdanexApplication.getInstance(this).token != null) {
            if (IxdanexApplication.getInstance(this).loginUser != null) {
                token = IxdanexApplication.getInstance(this).token?.data
                loginUser = IxdanexApplication.getInstance(this).loginUser
                storeUser = IxdanexApplication.getInstance(this).storeUser
                getCountUserNotification()
                getCountMessageSocial()
                isLoggedIn = true
            } else {
                isLoggedIn = false
            }
        }
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // getAPIHelper's result is asserted non-null; service is used by every request method, so
        // nothing that builds a call may run before this line.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        storeUser = IxdanexApplication.getInstance(this).storeUser
        // Here login depends only on the token being present, while onResume also requires a
        // cached loginUser before it sets isLoggedIn to true.
        isLoggedIn = token != null

        // Every adapter pair is created before initUI, because initUI attaches the FastAdapters to
        // their RecyclerViews and setListener casts fastAdapterFunding.
        adapter_funding = ItemAdapter()
        fastAdapterFunding = FastAdapter.with(adapter_funding)

        adapter_funding_progress = ItemAdapter()
        fastAdapterFundingProgress = FastAdapter.with(adapter_funding_progress)

        adapter_funding_partner = ItemAdapter()
        fastAdapterFundingPartner = FastAdapter.with(adapter_funding_partner)

        adapter_funding_description = ItemAdapter()
        fastAdapterFundingDescription = FastAdapter.with(adapter_funding_description)

        // Read once here; a later rotation does not update width, so partner items keep the size
        // from creation.
        width = Util.getDisplay(this)!!.widthPixels

        // initUI attaches adapters and starts the first requests, and setListener attaches
        // handlers; both need the adapters built above.
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pembiayaan"

        // Three columns match the three steps that loadFundingProgress adds, so the progress steps
        // sit in one row.
        binding.revListFundingProgress.layoutManager =
            GridLayoutManager(this, 3)
        binding.revListFundingProgress.adapter = fastAdapterFundingProgress
        // Nested scrolling is turned off on each list because all of them sit inside
        // nestedScrollView, whose scroll listener drives paging; the lists then lay out at full
        // height inside it.
        binding.revListFundingProgress.isNestedScrollingEnabled = false

        binding.revListFundingDescription.layoutManager = LinearLayoutManager(this)
        binding.revListFundingDescription.adapter = fastAdapterFundingDescription
        binding.revListFundingDescription.isNestedScrollingEnabled = false

        binding.revListFunding.layoutManager = LinearLayoutManager(this)
        binding.revListFunding.adapter = fastAdapterFunding
        binding.revListFunding.isNestedScrollingEnabled = false

        // Partner logos wrap in rows and are centred horizontally, with items stretched to the
        // tallest logo in each row.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        binding.revListFundingPartner.layoutManager = flexboxLayoutManager
        binding.revListFundingPartner.adapter = fastAdapterFundingPartner
        binding.revListFundingPartner.isNestedScrollingEnabled = false

        // The status card stays hidden until the history observer calls checkFundingStatus with a
        // loaded submission.
        resetHistoryStatusLayout()

        // Banner and product list load whether or not the user is logged in; only the submission
        // history needs a token, so it is requested just when isLoggedIn.
        getBanner()
        getFundingProduct()

        binding.iconArrow.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)

        if (isLoggedIn) {
            getFundingHistory()
        }
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // The three toolbar buttons share one pattern: a logged-in user opens the screen, anyone
        // else goes to login with CODE_LOGIN, whose result onActivityResult handles.
        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewFundingActivity, InboxActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@NewFundingActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewFundingActivity, NotificationActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@NewFundingActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewFundingActivity, NewProfileActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@NewFundingActivity, Constants.CODE_LOGIN)
                }
            }
        })

        // The watcher only shows or hides the clear button; typing does not search, which happens
        // only on the keyboard's search action below.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.btnClear.visibility = View.VISIBLE
                } else {
                    binding.btnClear.visibility = View.GONE
                }
            }

        })

        // A blank field is ignored here, so emptying the text by hand leaves the previous search
        // active until the clear button resets it. Returning false lets the keyboard's default
        // handling of the action still run.
        binding.inputSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                    Util.hideKeyboard(this)
                    search = binding.inputSearch.text.toString().trim()
                    getFundingProduct()
                }
            }
            false
        }

        // Clearing sets search to null and reloads from offset 0, which also stops showData from
        // scrolling back to the top.
        binding.btnClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@NewFundingActivity)
                binding.inputSearch.setText("")
                search = null
                getFundingProduct()
            }
        })

        // Loads the next page once the bottom of the content is less than 200 pixels away, if no
        // load is running and fewer than Constants.MAX_ITEM items are listed. For example, content
        // 3000 px tall, viewport 1800 px and scrollY 1050 leave 150 px, so a load-more starts.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isLoading) {
                if (adapter_funding.adapterItemCount < Constants.MAX_ITEM) {
                    if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200) {
                        getFundingProductLoadMore()
                    }
                }
            }
        })

        // Each tap flips isExpanded and shows or hides the description list together with the
        // matching arrow icon.
        binding.layoutFundingDescription.setOnClickListener {
            isExpanded = !isExpanded
            if (isExpanded) {
                binding.revListFundingDescription.visibility = View.VISIBLE
                binding.iconArrow.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24)
            } else {
                binding.revListFundingDescription.visibility = View.GONE
                binding.iconArrow.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24)
            }
        }

        // Passes history_item and arr_funding_status as extras; history_item is still null if the
        // history request has not returned.
        binding.buttonSeeDetail.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent =
                    Intent(this@NewFundingActivity, SubmissionFundingStatusActivity::class.java)
                intent.putExtra("data", history_item)
                intent.putExtra("arr_funding_status", arr_funding_status)
                startActivity(intent)
            }
        })

        (fastAdapterFunding as FastAdapter<AdapterNewFunding>).onClickListener =
            { v: View?, adapter: IAdapter<AdapterNewFunding>, item: AdapterNewFunding, position: Int ->
                if (isLoggedIn) {
                    // A row tap opens the product detail by slug through startForResultFunding, so
                    // a result from that screen can refresh history or close this one. Returning
                    // true marks the click as handled.
                    val intent = Intent(this@NewFundingActivity, DetailFundingActivity::class.java)
                    intent.putExtra("slug", item.slug)
                    startForResultFunding.launch(intent)
                } else {
                    Util.goToLogin(this@NewFundingActivity, Constants.CODE_LOGIN)
                }
                true
            }

        (fastAdapterFunding as FastAdapter<AdapterNewFunding>).addEventHook(object : ClickEventHook<AdapterNewFunding>() {
            // The hook attaches only to the submit button of rows bound through
            // ItemAdapterNewFundingBinding; any other holder returns null, and FastAdapter then
            // attaches no click to that row.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return when (viewHolder) {
                    is BindingViewHolder<*> -> {
                        when (viewHolder.binding) {
                            is ItemAdapterNewFundingBinding -> {
                                (viewHolder.binding as ItemAdapterNewFundingBinding).buttonSubmit
                            }
                            else -> null
                        }
                    }
                    else -> null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterNewFunding>,
                item: AdapterNewFunding
            ) {
                // The tapped product's id and funding type are stored in fields first, since later
                // async steps read them. storeUser is re-read because a store may have been
                // created elsewhere. Type 4 first asks getLandingFeature(5) whether its special
                // path is on; any other type goes straight to getProfile.
                if (isLoggedIn) {
                    product_id = item.id
                    extra_funding_type_id = item.funding_type_id
                    extra_funding_type_name = item.funding_type_name
                    storeUser = IxdanexApplication.getInstance(this@NewFundingActivity).storeUser
                    if (extra_funding_type_id != 4) {
                        getProfile()
                    } else {
                        getLandingFeature(5)
                    }
                } else {
                    Util.goToLogin(this@NewFundingActivity, Constants.CODE_LOGIN)
                }
            }
        })

        // A logged-in tap logs a Firebase event only in production builds, then opens or creates a
        // chat with receiver id 1 through createMessageSocial.
        binding.buttonChatCs.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    if (Constants.IS_PRODUCTION) {
                        val bundle = Bundle()
                        Util.sendDataToFirebase(this@NewFundingActivity, bundle, "funding-cs")
                    }
                    createMessageSocial(1L)
                } else {
                    Util.goToLogin(this@NewFundingActivity, Constants.CODE_LOGIN)
                }
            }
        })

        // The history screen opens through startForResultFunding, so a submission made there flows
        // back into the same result handling as the form screens.
        binding.layoutHistory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewFundingActivity, HistoryFundingActivity::class.java)
                    startForResultFunding.launch(intent)
                } else {
                    Util.goToLogin(this@NewFundingActivity, Constants.CODE_LOGIN)
                }
            }
        })
    }

    /**
     * Pull-to-refresh reloads history for logged-in users and always reloads the product list from
     * offset 0.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (isLoggedIn) {
                    getFundingHistory()
                }
                getFundingProduct()

                // The thread only posts back to the UI thread, so the spinner stops as soon as
                // that post runs, not when the requests finish; loading is shown by showProgress
                // meanwhile.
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
     * One-argument overload. A call with one argument resolves to this exact match in Kotlin
     * rather than to the overload with a default isFinish, and any exception from parsing or
     * running the action is swallowed after logging it.
     */
    fun checkTypeDeeplinkExecute(action: String) {
        try {
            Log.e("deeplinkx", " => $action")
            DeeplinkParsing(action).executeActionDeeplink(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the status card only when the latest submission has a non-blank status name, then sets
     * colour, button label and description by status id. Ids 1, 2 and 5 use orange, 3 green and 4
     * dark red, and id 1 hides the description. Any other id leaves the card visible with whatever
     * text it held.
     */
    fun checkFundingStatus() {
        if (!Util.isTextEmpty(history_item?.status?.name)) {
            try {
                binding.layoutHistoryStatus.visibility = View.VISIBLE
                when (history_item?.status?.id) {
                    1 -> {
                        binding.textHistoryStatus.setTextColor(
                            resources.getColor(R.color.orange)
                        )
                        binding.textHistoryStatus.text = history_item?.status?.name
                        binding.buttonSeeHistory.text = "Lihat Status"
                        binding.textHistoryStatusDesc.visibility = View.GONE
                    }
                    2 -> {
                        binding.textHistoryStatus.setTextColor(
                            resources.getColor(R.color.orange)
                        )
                        binding.textHistoryStatus.text = history_item?.status?.name
                        binding.buttonSeeHistory.text = "Lengkapi"
                        binding.textHistoryStatusDesc.visibility = View.VISIBLE
                        binding.textHistoryStatusDesc.text = "Lengkapi dokumen kamu..."
                    }
                    3 -> {
                        binding.textHistoryStatus.setTextColor(
                            resources.getColor(R.color.green8)
                        )
                        binding.textHistoryStatus.text = history_item?.status?.name
                        binding.buttonSeeHistory.text = "Lihat Status"
                        binding.textHistoryStatusDesc.visibility = View.VISIBLE
                        binding.textHistoryStatusDesc.text = "Yeay! pengajuan kamu berhasil.."
                    }
                    4 -> {
                        binding.textHistoryStatus.setTextColor(
                            resources.getColor(R.color.red_dark)
                        )
                        binding.textHistoryStatus.text = history_item?.status?.name
                        binding.buttonSeeHistory.text = "Lihat Status"
                        binding.textHistoryStatusDesc.visibility = View.VISIBLE
                        binding.textHistoryStatusDesc.text = "Mohon maaf pengajuan kamu ditolak"
                    }
                    5 -> {
                        binding.textHistoryStatus.setTextColor(
                            resources.getColor(R.color.orange)
                        )
                        binding.textHistoryStatus.text = history_item?.status?.name
                        binding.buttonSeeHistory.text = "Lihat Status"
                        binding.textHistoryStatusDesc.visibility = View.VISIBLE
                        binding.textHistoryStatusDesc.text = "Dokumen kamu sedang diverifikasi"
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Rebuilds the three-step progress row for a status id. Ids and titles come from the item
     * count plus one after clear(), giving 1, 2 and 3. For status 4, step one is selected with its
     * next link, step two is selected with both links, and step three is selected with the fourth
     * status name as its description.
     */
    fun loadFundingProgress(statusx: Int?) {
        try {
            binding.layoutProgressFunding.visibility = View.VISIBLE
            adapter_funding_progress.clear()

            val progress = AdapterFundingProgress(this)
            progress.id = adapter_funding_progress.adapterItemCount + 1L
            progress.title = (adapter_funding_progress.adapterItemCount + 1L).toString()
            // Indexes 0 to 2 always, and 3 for status 4; a shorter arr_funding_status throws
            // IndexOutOfBoundsException, which the catch below turns into a hidden progress
            // layout.
            progress.description = arr_funding_status[0].name
            progress.isFirst = true
            if (statusx == 1) {
                progress.isSelect = true
            } else if (statusx == 2 || statusx == 3 || statusx == 4) {
                progress.isNextSelected = true
                progress.isSelect = true
            }
            adapter_funding_progress.add(progress)

            val progress1 = AdapterFundingProgress(this)
            progress1.id = adapter_funding_progress.adapterItemCount + 1L
            progress1.title = (adapter_funding_progress.adapterItemCount + 1L).toString()
            progress1.description = arr_funding_status[1].name
            if (statusx == 2) {
                progress1.isSelect = true
                progress1.isPreviousSelected = true
            } else if (statusx == 3 || statusx == 4) {
                progress1.isNextSelected = true
                progress1.isPreviousSelected = true
                progress1.isSelect = true
            }
            adapter_funding_progress.add(progress1)

            val progress2 = AdapterFundingProgress(this)
            progress2.id = adapter_funding_progress.adapterItemCount + 1L
            progress2.title = (adapter_funding_progress.adapterItemCount + 1L).toString()
            progress2.isLast = true
            progress2.description = arr_funding_status[2].name
            if (statusx == 3) {
                progress2.isSelect = true
                progress2.isPreviousSelected = true
                progress2.description = arr_funding_status[2].name
            } else if (statusx == 4) {
                progress2.isSelect = true
                progress2.isPreviousSelected = true
                progress2.description = arr_funding_status[3].name
            }
            // Set after the status branches, so the last step draws its link from the previous
            // step for every status, including status 1 and null.
            progress2.isPreviousSelected = true
            adapter_funding_progress.add(progress2)
        } catch (e: Exception) {
            binding.layoutProgressFunding.visibility = View.GONE
        }
    }

    /**
     * These three methods switch between loading, results and empty states. The description and
     * partner sections appear in the result and empty states only when their adapters already hold
     * items, so a later fetch shows them from its own observer.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutCS.visibility = View.GONE
            binding.layoutFundingDescription.visibility = View.GONE
            binding.layoutFundingPartner.visibility = View.GONE
            binding.layoutHistory.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutCS.visibility = View.VISIBLE
            binding.layoutHistory.visibility = View.VISIBLE

            if (adapter_funding_description.adapterItemCount != 0) {
                binding.layoutFundingDescription.visibility = View.VISIBLE
            }

            if (adapter_funding_partner.adapterItemCount != 0) {
                binding.layoutFundingPartner.visibility = View.VISIBLE
            }

            // With an active search the page jumps to the top so the new results are seen from the
            // first item.
            if (!Util.isTextEmpty(search)) {
                binding.nestedScrollView.scrollTo(0, 0)
            }
        } catch (e: Exception) {

        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.layoutCS.visibility = View.VISIBLE
            // Unlike showData, the empty state hides the history entry and keeps the chat block.
            binding.layoutHistory.visibility = View.GONE

            if (adapter_funding_description.adapterItemCount != 0) {
                binding.layoutFundingDescription.visibility = View.VISIBLE
            }

            if (adapter_funding_partner.adapterItemCount != 0) {
                binding.layoutFundingPartner.visibility = View.VISIBLE
            }

            if (!Util.isTextEmpty(search)) {
                binding.nestedScrollView.scrollTo(0, 0)
            }
        } catch (e: Exception) {

        }
    }

    fun resetHistoryStatusLayout() {
        try {
            binding.layoutHistoryStatus.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * Turns one page of products into list items; a first page clears the list first, a load-more
     * appends. Afterwards it clears isLoading, switches to the results state and re-checks the ad
     * setting, so the ad banner is rebuilt after every page.
     */
    fun loadData(data: ArrayList<ResponseProduct>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            adapter_funding.clear()
        }
        for (item in data) {
            val funding = AdapterNewFunding(this)
            funding.id = item?.id
            funding.title = item?.title
            funding.description = item?.funding?.loan_description
            var photo = ""
            var signature = ""
            // A product with a photo gets the full image URL and its updated_at as a cache
            // signature, so a changed photo with a new timestamp bypasses Glide's cached copy.
            if (item?.photo != null) {
                photo = Constants.IMG_URL + "${item?.photo?.url}"
                signature = item?.photo?.updated_at!!
            }
            funding.photo = photo
            funding.signature = signature
            // Joins the low and high prices, each formatted by Util.amountAdapterBig and prefixed
            // with the currency string resource, as "prefix price - prefix alt_price".
            funding.funding_amount =
                "${getString(R.string.text_idr)}${Util.amountAdapterBig(item?.price)} - ${
                    getString(R.string.text_idr)
                }${Util.amountAdapterBig(item?.alt_price)}"
            funding.disbursement_value = item?.funding?.loan_disbursement
            funding.interest_value = item?.funding?.loan_interest
            funding.period_value = item?.funding?.loan_period
            funding.funding_type_id = item?.funding?.type?.id
            funding.funding_type_name = item?.funding?.type?.name
            funding.slug = item?.slug
            adapter_funding.add(funding)
        }

        // A first page sets offset to its size and a later page adds to it; for example 10 items
        // then 10 more give 10 and then 20, the next start index sent by
        // getFundingProductLoadMore.
        if (!isLoadMore) {
            offset = data.size
        } else {
            offset += data.size
        }

        isLoading = false

        showData()
        getStatusGoogleAds()
    }

    /**
     * Handles the two launches that still use startActivityForResult. A created store refreshes
     * storeUser. A finished login re-reads the token and, if present, reloads history and the ad
     * setting with that token.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_STORE) {
            if (resultCode == RESULT_OK) {
                storeUser = IxdanexApplication.getInstance(this).storeUser
            }
        } else if (requestCode == Constants.CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                // Only a login result carrying isFinish true counts; RESULT_OK without that extra
                // leaves the login state unchanged.
                if (data?.getBooleanExtra("isFinish", false) == true) {
                    token = IxdanexApplication.getInstance(this).token?.data
                    isLoggedIn = token != null
                    if (isLoggedIn) {
                        resetHistoryStatusLayout()
                        getFundingHistory()
                        getStatusGoogleAds(token)
                    }
                }
            }
        }
    }

    /**
     * Badges depend only on whether each running total is above zero; the hasX flags set by the
     * count chains are not read here.
     */
    fun showNotif() {
        if (countNotifInbox > 0) {
            binding.toolbar.layoutCountMessage.visibility = View.VISIBLE
        } else {
            binding.toolbar.layoutCountMessage.visibility = View.GONE
        }

        if (countNotifBell > 0) {
            binding.toolbar.layoutCountNotification.visibility = View.VISIBLE
        } else {
            binding.toolbar.layoutCountNotification.visibility = View.GONE
        }
    }

    //Ads
    fun removeAdmob() {
        // Hides the ad container, destroys any AdView in it and removes the views, so no stale ad
        // stays attached while ads are turned off.
        binding.layoutBannerAdmob2.visibility = View.GONE
        destroyAdViews()
        binding.layoutBannerAdmob2.removeAllViews()
    }

    /**
     * Destroys each AdView child so it releases its resources before the container is cleared or
     * the activity ends; non-AdView children are skipped by the safe cast.
     */
    private fun destroyAdViews() {
        for (i in 0 until binding.layoutBannerAdmob2.childCount) {
            (binding.layoutBannerAdmob2.getChildAt(i) as? AdView)?.destroy()
        }
    }

    /**
     * Picks which branch the single history observer takes: 1 fills the status card, 2 continues
     * the submit chain from getProfile, 3 continues it from getLandingFeature. It is a field
     * because one observer serves all three, and the value is read when the response arrives.
     */
    var state_history = 1
    /**
     * Replaces any earlier ad with a new adaptive anchored banner sized to the screen width minus
     * 30 dp. If anything throws, the container is hidden.
     */
    fun showAdMob2() {
        try {
            var err = true
            binding.layoutBannerAdmob2.visibility = View.VISIBLE
            destroyAdViews()
            binding.layoutBannerAdmob2.removeAllViews()

            // The width is converted back to dp because the adaptive size API takes dp. For a 1080
            // px screen at density 3, 30 dp is 90 px, leaving 990 px, or 330 dp.
            val paddingPixel = Util.convertDpToPx(30, this)
            val paddingDp = Util.convertPxToDpNew(Util.getDisplay(this)!!.widthPixels - paddingPixel, this)


            val adView = AdView(this)
            adView.adUnitId = Constants.ADS_ID_TEST
            adView.setAdSize(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    paddingDp.toInt()
                )
            )
            binding.layoutBannerAdmob2.addView(adView)

            // Create an ad request.
            val adRequest = AdRequest.Builder().build()

            // Start loading the ad in the background.
            adView.loadAd(adRequest)
            // A failed load hides the container so no empty space is left; the other callbacks
            // only log.
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    Log.e("CheckAds", "onAdLoaded")
                    err = false
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.e("CheckAds", "onAdFailedToLoad")
                    binding.layoutBannerAdmob2.visibility = View.GONE
                }

                override fun onAdOpened() {
                    Log.e("CheckAds", "onAdOpened")
                }

                override fun onAdClicked() {
                    Log.e("CheckAds", "onAdClicked")
                }

                override fun onAdClosed() {
                    Log.e("CheckAds", "onAdClosed")
                }
            }

        } catch (e: Exception) {
            Log.e("CheckAds", " => " + e.message)
            binding.layoutBannerAdmob2.visibility = View.GONE
        }
    }

    /**
     * Starts a fresh first-page load: it shows the loading state, marks isLoading and resets
     * offset to 0 before the call is built, so the request always asks for the first page. The
     * fixed 6 and the limit go to the API helper as given.
     */
    fun getFundingProduct() {
        binding.layoutFundingPartner.visibility = View.GONE

        showProgress()
        isLoading = true
        offset = 0

        var authService: String? = null
        if (isLoggedIn) {
            authService = "bearer $token"
        }

        callbackGetFundingProduct =
            service.getFundingProduct(
                authService,
                search,
                funding_type_id,
                category_id,
                filter_price,
                6,
                offset,
                limit
            )
        callbackGetFundingProduct!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                // Description and partner fetches are started on every response, success or not;
                // each returns early once its adapter already holds items, so they load once.
                getFundingDescription()
                getFundingPartner()
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val result = body.data!!.result
                        // A null or empty result shows the not-found layout.
                        if (!result.isNullOrEmpty()) {
                            Util.sendDataToInsider(this@NewFundingActivity, "open_funding")
                            loadData(result!!, false)
                        } else {
                            showDataNotFound()
                        }
                    } else {
                        isLoading = false
                        showDataNotFound()
                        showCustomSnackbar(
                            this@NewFundingActivity,
                            binding.root,
                            "${body.message}",
                            true,
                            10
                        )
                    }
                } else {
                    isLoading = false
                    showDataNotFound()
                    showCustomSnackbar(
                        this@NewFundingActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                // A call cancelled in onDestroy is skipped; any other failure clears isLoading,
                // shows the empty state and still starts the description and partner fetches.
                if (!call.isCanceled) {
                    isLoading = false
                    showDataNotFound()
                    showCustomSnackbar(
                        this@NewFundingActivity,
                        binding.root,
                        "${Util.parseFailure(this@NewFundingActivity, t)}",
                        true,
                        10
                    )
                    getFundingDescription()
                    getFundingPartner()
                }
            }
        })
    }

    /**
     * Fetches the next page from the current offset with the same filters and search as the first
     * page; a non-empty result is appended by loadData, which advances offset.
     */
    fun getFundingProductLoadMore() {
        isLoading = true

        var authService: String? = null
        if (isLoggedIn) {
            authService = "bearer $token"
        }

        callbackGetFundingProduct =
            service.getFundingProduct(
                authService,
                search,
                funding_type_id,
                category_id,
                filter_price,
                6,
                offset,
                limit
            )
        callbackGetFundingProduct!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema>,
                response: Response<ResponseGetListProductQuerySchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val result = body.data!!.result
                        if (!result.isNullOrEmpty()) {
                            loadData(result!!, true)
                        }
                    } else {
                        showCustomSnackbar(
                            this@NewFundingActivity,
                            binding.root,
                            "${body.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@NewFundingActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false
                    showCustomSnackbar(
                        this@NewFundingActivity,
                        binding.root,
                        "${Util.parseFailure(this@NewFundingActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Fetches partner logos once per screen: it returns while the adapter has items, registers its
     * observer only when the LiveData has none, so repeated calls do not stack observers, then
     * asks the view model to load. Only a successful non-empty result fills the list; other
     * statuses are ignored.
     */
    fun getFundingPartner() {
        Log.e("CheckObserver", "CheckObserver Partner => 1")
        if (adapter_funding_partner.adapterItemCount != 0) {
            return
        }

        if (!viewModelNewFunding.observeFundingPartnerLiveData().hasObservers()) {
            Log.e("CheckObserver", "CheckObserver Partner => 2")
            viewModelNewFunding.observeFundingPartnerLiveData().observe(this) { msg ->
                Log.e("CheckObserver", "CheckObserver Partner => 3")
                when (msg.status) {
                    ResponseMsg.Status.SUCCESS -> {
                        val data = (msg.body!! as GetFundingPartnerSchema).data!!
                        if (data.size != 0) {
                            Log.e("CheckObserver", "CheckObserver Partner => 4")
                            binding.layoutFundingPartner.visibility = View.VISIBLE
                            adapter_funding_partner.clear()
                            for (item in data) {
                                val partner = AdapterFundingPartnerImage(this)
                                partner.id = item.id
                                partner.image = item.image
                                partner.signature = item.image
                                partner.width = width
                                adapter_funding_partner.add(partner)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        viewModelNewFunding.getFundingPartner()
    }

    /**
     * Same once-only pattern as getFundingPartner. The section is hidden until a successful
     * non-empty result arrives, which then fills the list, shows it already expanded and sets
     * isExpanded; an empty result or an error is only logged.
     */
    fun getFundingDescription() {
        if (adapter_funding_description.adapterItemCount != 0) {
            return
        }

        binding.layoutFundingDescription.visibility = View.GONE
        binding.revListFundingDescription.visibility = View.GONE
        if (!viewModelNewFunding.observeFundingDescriptionLiveData().hasObservers()) {
            Log.e("CheckObserver", "CheckObserver Description => 2")
            viewModelNewFunding.observeFundingDescriptionLiveData().observe(this) { msg ->
                Log.e("CheckObserver", "CheckObserver Description => 3")
                when (msg.status) {
                    ResponseMsg.Status.SUCCESS -> {
                        val data = (msg.body!! as GetFundingDescriptionSchema).data!!
                        if (data.size != 0) {
                            Log.e("CheckObserver", "CheckObserver Description => 4")
                            binding.layoutFundingDescription.visibility = View.VISIBLE
                            adapter_funding_description.clear()
                            for (item in data) {
                                val desc = AdapterFundingDescription(this)
                                desc.id = item.id
                                desc.title = item.title
                                desc.description = item.description
                                adapter_funding_description.add(desc)
                            }
                            binding.revListFundingDescription.visibility = View.VISIBLE
                            isExpanded = true
                        } else {
                            Log.e("CheckObserver", "CheckObserver Description => 5")
                        }
                    }
                    ResponseMsg.Status.ERROR -> {
                        Log.e("CheckObserver", "CheckObserver Description => 6 ${msg.message}")
                    }
                    else -> {
                    }
                }
            }
        }

        viewModelNewFunding.getFundingDescription()
    }

    /**
     * Refreshes the profile before a submission. On success it stores the user in Realm and the
     * application, then requires a store: without one it offers CreateStoreActivity. With a store,
     * a known latest submission is judged by status, otherwise history is fetched with state 2.
     * The retry listener reruns this whole method.
     */
    fun getProfile() {
        showLoading()
        val onClickListener = View.OnClickListener {
            getDialog()!!.dismiss()
            getProfile()
        }

        val onCloseClickListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val bodyRequestGetProfile =
            service.getProfile("bearer $token")
        callbackGetProfileLocal = bodyRequestGetProfile
        callbackGetProfileLocal!!.enqueue(object : Callback<ResponseGetProfileSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileSchema>,
                response: Response<ResponseGetProfileSchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val user = body.data
                        // The write runs inside an explicit transaction because Realm rejects
                        // writes outside one; insertOrUpdate replaces any stored user with the
                        // same primary key.
                        realm.beginTransaction()
                        realm.insertOrUpdate(user)
                        realm.commitTransaction()

                        IxdanexApplication.getInstance(this@NewFundingActivity).loginUser = user
                        if (storeUser != null) {
                            if (history_item != null) {
                                // Statuses 1 and 2 and unknown ids stop with a message, while 3
                                // and 4 continue to the subscription check. For example, a
                                // submission waiting for documents (status 2) stops here with a
                                // snackbar.
                                when (history_item!!.status!!.id!!) {
                                    1 -> {
                                        checkDialogDismissable(getDialog())
                                        showCustomSnackbar(
                                            this@NewFundingActivity,
                                            binding.root,
                                            "Pengajuan pembiayaanmu masih dalam proses", true,
                                            10
                                        )
                                    }
                                    2 -> {
                                        checkDialogDismissable(getDialog())
                                        showCustomSnackbar(
                                            this@NewFundingActivity,
                                            binding.root,
                                            "Mohon lengkapi dokumen pada pengajuan pembiayaanmu sebelumnya", true,
                                            10
                                        )
                                    }
                                    3 -> {
                                        getMySubscription()
                                    }

                                    4 -> {
                                        getMySubscription()
                                    }

                                    else -> {
                                        checkDialogDismissable(getDialog())
                                        showCustomSnackbar(
                                            this@NewFundingActivity,
                                            binding.root,
                                            "Pengajuan pembiayaanmu masih dalam proses", true,
                                            10
                                        )
                                    }
                                }
                            } else {
                                getFundingHistoryStatus()
                            }
                        } else {
                            checkDialogDismissable(getDialog())
                            val title_confirmation = getString(R.string.text_confirmation)
                            val message2 = getString(R.string.text_you_dont_have_store2)
                            // The prompt's button opens store creation with CODE_STORE;
                            // onActivityResult then re-reads storeUser, but the submit tap must be
                            // repeated to continue.
                            showPrompt(
                                title_confirmation, message2,
                                View.OnClickListener {
                                    getDialog()!!.dismiss()
                                    startActivityForResult(
                                        Intent(this@NewFundingActivity, CreateStoreActivity::class.java),
                                        CODE_STORE
                                    )
                                }
                            )
                        }
                    } else {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(
                            this@NewFundingActivity,
                            binding.root,
                            "${body.message}",
                            true,
                            10
                        )
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(
                        this@NewFundingActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(
                        t, onClickListener, onCloseClickListener
                    )
                }
            }
        })
    }

    /**
     * Registers the history observer once, then requests history with arguments 0 and 1; the
     * observer reads only result[0]. Its branch follows state_history when the response arrives,
     * so if two requests overlap both responses take the branch of the later setter.
     */
    fun getObserverFundingHistory() {
        val hasObserver = viewModelNewFunding.observeHistoryFundingLiveData().hasObservers()
        Log.e("CheckObserver", "CheckObserverX => state $state_history")
        if (!hasObserver) {
            viewModelNewFunding.observeHistoryFundingLiveData().observe(this) { msg ->
                when (msg.status) {
                    ResponseMsg.Status.SUCCESS -> {
                        val result = (msg.body!! as GetHistoryFundingSchema).data!!.result!!
                        // State 1 only updates the screen: a submission is stored in history_item
                        // and shown, while no submissions hide the progress layout.
                        if (state_history == 1) {
                            Log.e("CheckObserver", "CheckObserverX => 3X")
                            if (result.size != 0) {
                                Log.e("CheckObserver", "CheckObserverX => 3X oi")
                                history_item = result[0]
                                checkFundingStatus()
                            } else {
                                Log.e("CheckObserver", "CheckObserverX => 3X oi 2")
                                binding.layoutProgressFunding.visibility = View.GONE
                            }
                        } else if (state_history == 2) {
                            Log.e("CheckObserver", "CheckObserverX => 3Y")
                            if (result.size != 0) {
                                when (result[0].status!!.id!!) {
                                    1 -> {
                                        checkDialogDismissable(getDialog())
                                        showCustomSnackbar(
                                            this@NewFundingActivity,
                                            binding.root,
                                            "Pengajuan pembiayaanmu masih dalam proses", true,
                                            10
                                        )
                                    }
                                    2 -> {
                                        checkDialogDismissable(getDialog())
                                        showCustomSnackbar(
                                            this@NewFundingActivity,
                                            binding.root,
                                            "Mohon lengkapi dokumen pada pengajuan pembiayaanmu sebelumnya", true,
                                            10
                                        )
                                    }
                                    3 -> {
                                        getMySubscription()
                                    }

                                    4 -> {
                                        getMySubscription()
                                    }

                                    else -> {
                                        checkDialogDismissable(getDialog())
                                        showCustomSnackbar(
                                            this@NewFundingActivity,
                                            binding.root,
                                            "Pengajuan pembiayaanmu masih dalam proses", true,
                                            10
                                        )
                                    }
                                }
                            } else {
                                getMySubscription()
                            }
                        } else {
                            // State 3 continues the feature-flag chain: statuses 3 and 4, or no
                            // submissions, show the maintenance dialog, while 1, 2 and unknown ids
                            // stop with a message.
                            if (result.size != 0) {
                                when (result[0].status!!.id!!) {
                                    1 -> {
                                        checkDialogDismissable(getDialog())
                                        showCustomSnackbar(
                                            this@NewFundingActivity,
                                            binding.root,
                                            "Pengajuan pembiayaanmu masih dalam proses", true,
                                            10
                                        )
                                    }
                                    2 -> {
                                        checkDialogDismissable(getDialog())
                                        showCustomSnackbar(
                                            this@NewFundingActivity,
                                            binding.root,
                                            "Mohon lengkapi dokumen pada pengajuan pembiayaanmu sebelumnya", true,
                                            10
                                        )
                                    }
                                    3 -> {
                                        checkDialogDismissable(getDialog())
                                        showDialogBsiFundingMaintenance()
                                    }

                                    4 -> {
                                        checkDialogDismissable(getDialog())
                                        showDialogBsiFundingMaintenance()
                                    }

                                    else -> {
                                        checkDialogDismissable(getDialog())
                                        showCustomSnackbar(
                                            this@NewFundingActivity,
                                            binding.root,
                                            "Pengajuan pembiayaanmu masih dalam proses", true,
                                            10
                                        )
                                    }
                                }
                            } else {
                                checkDialogDismissable(getDialog())
                                showDialogBsiFundingMaintenance()
                            }
                        }
                    }

                    // Errors always show the message; state 1 also hides the progress layout,
                    // while states 2 and 3 close the loading dialog opened earlier in the chain.
                    ResponseMsg.Status.ERROR -> {
                        if (state_history == 1) {
                            Log.e("CheckObserver", "CheckObserverX => 4X")
                            binding.layoutProgressFunding.visibility = View.GONE
                            showCustomSnackbar(
                                this,
                                binding.root,
                                "${msg.message}",
                                true,
                                10
                            )
                        } else if (state_history == 2) {
                            Log.e("CheckObserver", "CheckObserverX => 4Y")
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(
                                this,
                                binding.root,
                                "${msg.message}",
                                true,
                                10
                            )
                        } else {
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(
                                this,
                                binding.root,
                                "${msg.message}",
                                true,
                                10
                            )
                        }
                    }

                    else -> {
                    }
                }
            }
        }
        viewModelNewFunding.getFundingHistory("bearer $token", 0, 1)
    }

    /**
     * The three entry points differ only in the state they set before the shared request, so the
     * same response can refresh the card, continue the profile chain or continue the feature-flag
     * chain.
     */
    fun getFundingHistory() {
        state_history = 1
        getObserverFundingHistory()
    }

    fun getFundingHistoryStatus() {
        state_history = 2
        getObserverFundingHistory()
    }

    fun getFundingHistoryStatusBsi() {
        state_history = 3
        getObserverFundingHistory()
    }

    /**
     * Replaces arr_funding_status with the server list on status 200; any other response or
     * failure keeps the previous list.
     */
    fun getFundingStatus() {
        callbackGetFundingStatus = service.getFundingStatus()
        callbackGetFundingStatus!!.enqueue(object : Callback<SubmissionStatusSchema> {
            override fun onResponse(
                call: Call<SubmissionStatusSchema>,
                response: Response<SubmissionStatusSchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        arr_funding_status = body.data
                    }
                }
            }

            override fun onFailure(call: Call<SubmissionStatusSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Opens or creates a chat with the given user under a loading dialog. On status 200 it reads
     * the chat id from the response data and opens the chat screen with it; the retry listener
     * reruns the whole call.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val onClickListener = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocial(id_user)
        }

        val onCloseClickListener = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val body = CreateMessageSocialSchema()
        body.receiver_id = id_user

        callbackCreateMessageSocial = service.createMessageSocial("bearer $token", body)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@NewFundingActivity, bundle, "create_chat_cs")
                        }
                        val intent = Intent(this@NewFundingActivity, DetailChatSocialRevActivity::class.java)
                        val id = body.data
                        intent.putExtra("id_chat", id?.toLong())
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(
                            this@NewFundingActivity,
                            binding.root,
                            "${body.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@NewFundingActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    handleLoadFailure(
                        t, onClickListener, onCloseClickListener
                    )
                }
            }
        })
    }

    /**
     * First step of the bell badge chain: it resets the total and asks for unread user
     * notifications of a fixed list of 17 type codes, 1 to 12 and 15 to 19. If there are none and
     * the user has a store, store notifications are counted next; otherwise the badge is updated
     * now.
     */
    fun getCountUserNotification() {
        countNotifBell = 0
        val arrType = ArrayList<String>()
        arrType.add("1")
        arrType.add("2")
        arrType.add("3")
        arrType.add("4")
        arrType.add("5")
        arrType.add("6")
        arrType.add("7")
        arrType.add("8")
        arrType.add("9")
        arrType.add("10")
        arrType.add("11")
        arrType.add("12")
        arrType.add("15")
        arrType.add("16")
        arrType.add("17")
        arrType.add("18")
        arrType.add("19")

        callbackGetCountUserNotification =
            service.getUserNotification("bearer $token", arrType, 0, 0)
        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(
                call: Call<NotificationQuerySchema>,
                response: Response<NotificationQuerySchema>
            ) {
                var countNotif = 0
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        countNotif = body.data!!.count!!.unread!!
                        // Only a status 200 response adds to the total; anything else counts as
                        // zero and the chain moves on to the store count or the badge update.
                        countNotifBell += countNotif
                    }
                }

                if (countNotif > 0) {
                    hasNotifUnread = true
                    showNotif()
                } else {
                    if (storeUser != null) {
                        getCountStoreNotification()
                    } else {
                        hasNotifUnread = false
                        showNotif()
                    }
                }
            }

            // A failed count leaves the badge as it was, and the store step is not reached.
            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {

            }
        })
    }

    /**
     * Second step for store owners: it counts store notifications of type 12, adds them to
     * countNotifBell and always ends with a badge update. For example, 0 user and 3 store
     * notifications give a bell total of 3 and a visible badge.
     */
    fun getCountStoreNotification() {
        val arrType = ArrayList<String>()
        arrType.add("12")
        callbackGetCountStoreNotification =
            service.getStoreNotification("bearer $token", arrType, 0, 0)
        callbackGetCountStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(
                call: Call<NotificationQuerySchema>,
                response: Response<NotificationQuerySchema>
            ) {
                var countNotif = 0
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        countNotif += body.data!!.count!!.unread!!
                        countNotifBell += countNotif
                    }
                }

                if (countNotif > 0) {
                    hasNotifUnread = true
                    showNotif()
                } else {
                    hasNotifUnread = false
                    showNotif()
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {

            }
        })
    }

    /**
     * First step of the inbox badge chain: social messages, then join-payment messages, then
     * marketplace messages, then reviews waiting (store owners only). Each step runs only when the
     * one before counted zero, so the chain stops at the first unread item and the total then
     * covers the steps run so far.
     */
    fun getCountMessageSocial() {
        countNotifInbox = 0
        hasMessageSocialUnread = false
        hasMessageMarketplaceUnread = false
        callbackGetMessageSocialCount = service.getMessageSocialUnreadCount("bearer $token")
        callbackGetMessageSocialCount!!.enqueue(object :
            retrofit2.Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: retrofit2.Response<GeneralSchema>
            ) {
                var count = 0
                if (response.isSuccessful) {
                    if (response.body()!!.data != null) {
                        // The unread count arrives as the response data and is converted with
                        // toInt before being added to the inbox total.
                        count = response.body()!!.data!!.toInt()
                        countNotifInbox += count
                    }
                }

                if (count > 0) {
                    hasMessageSocialUnread = true
                    hasMessageMarketplaceUnread = true
                    showNotif()
                } else {
                    getCountJoinPaymentSocial()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Counts join-payment messages with the fixed argument 3; a positive count updates the badge,
     * zero moves on to marketplace messages.
     */
    fun getCountJoinPaymentSocial() {
        callbackGetMessageJoinPaymentCount =
            service.getMessageJoinPaymentUnreadCount("bearer $token", 3)
        callbackGetMessageJoinPaymentCount!!.enqueue(object :
            Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                var count = 0
                if (response.isSuccessful) {
                    if (response.body()!!.data != null) {
                        count = response.body()!!.data!!.toInt()
                        countNotifInbox += count
                    }
                }

                if (count > 0) {
                    showNotif()
                } else {
                    getCountMessageMarketplace(count)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Store owners query the total marketplace count, other users the user-side count. A zero
     * count ends the chain with a badge update for users, or moves on to the review count for
     * store owners.
     */
    fun getCountMessageMarketplace(countBefore: Int) {
        hasMessageMarketplaceUnread = false
        callbackGetMessageMarketplaceCount =
            if (storeUser != null) {
                service.getMessageMarketplaceUnreadCountTotal("bearer $token")
            } else {
                service.getMessageMarketplaceUnreadCountUser("bearer $token")
            }
        callbackGetMessageMarketplaceCount!!.enqueue(object : retrofit2.Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: retrofit2.Response<GeneralSchema>) {
                var count = 0
                if (response.isSuccessful) {
                    if (response.body()?.data != null) {
                        count = response.body()!!.data!!.toInt()
                        countNotifInbox += count
                    }
                }

                if (count > 0) {
                    hasMessageMarketplaceUnread = true
                    showNotif()
                } else {
                    if (storeUser != null) {
                        getCountWaitingReview()
                    } else {
                        hasMessageMarketplaceUnread = false
                        showNotif()
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Last step for store owners: a positive number of reviews waiting adds to the inbox total and
     * updates the badge. A zero count makes no showNotif call, so the badge keeps its earlier
     * state.
     */
    fun getCountWaitingReview() {
        callbackGetCountWaitingReview = service.getListReviewWaiting("bearer $token", 0, 0)
        callbackGetCountWaitingReview!!.enqueue(object :
            retrofit2.Callback<ResponseGetListReviewSchema> {
            override fun onResponse(
                call: Call<ResponseGetListReviewSchema>,
                response: retrofit2.Response<ResponseGetListReviewSchema>
            ) {
                var countNotif = 0
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val data = body.data
                        if (data != null) {
                            countNotif = data.count!!.toInt()
                            countNotifInbox += countNotif
                        }
                    }
                }

                if (countNotif > 0) {
                    hasReviewWaiting = true
                    showNotif()
                }
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. Only RESULT_OK for a logged-in user counts. A result
     * carrying id_submission reloads the history card and, when isSyariah is true, opens the
     * detail flow; a result without it closes this screen with RESULT_OK.
     */
    val startForResultFunding: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.e("CheckFundingRefresh", " => 1")
            if (result.resultCode == Activity.RESULT_OK) {
                Log.e("CheckFundingRefresh", " => 2")
                if (isLoggedIn) {
                    Log.e("CheckFundingRefresh", " => 3")
                    val id_submission = result.data?.getStringExtra("id_submission")
                    val isSyariah = result.data?.getBooleanExtra("isSyariah", false)
                    if (id_submission != null) {
                        Log.e("CheckFundingRefresh", " => 4")
                        getFundingHistory()
                        if (isSyariah == true) {
                            getDetailHistoryFunding(id_submission.toLong())
                        }
                    } else {
                        Log.e("CheckFundingRefresh", " => 5")
                        setResult(RESULT_OK, Intent())
                        finish()
                    }
                }
            }
        }

    /**
     * Final gate of the submit chain. Transaction status 4 opens the form, the type-4 form for
     * funding type 4 and NewSubmissionFormFunding2Activity for any other type. Status 2 or 3 shows
     * the premium dialog in its waiting-payment form, and any other status or no subscription
     * shows it in its default form.
     */
    fun getMySubscription() {
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                if (response.isSuccessful) {
                    // The loading dialog closes only on an HTTP success here, before the body is
                    // checked; a non-200 status then shows the "failed to get data" message.
                    checkDialogDismissable(getDialog())
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val data = body.data
                        if (data != null) {
                            if (data.transaction?.transaction_status_id == 4) {
                                if (extra_funding_type_id != 4) {
                                    val intent = Intent(this@NewFundingActivity, NewSubmissionFormFunding2Activity::class.java)
                                    intent.putExtra("extra_funding_type_id", extra_funding_type_id)
                                    intent.putExtra("extra_funding_type_name", extra_funding_type_name)
                                    startForResultFunding.launch(intent)
                                } else {
                                    val intent = Intent(this@NewFundingActivity, SyariahSubmissionFormFundingActivity::class.java)
                                    intent.putExtra("extra_funding_type_id", extra_funding_type_id)
                                    intent.putExtra("extra_funding_type_name", extra_funding_type_name)
                                    startForResultFunding.launch(intent)
                                }
                            } else if (data.transaction?.transaction_status_id == 2
                                || data.transaction?.transaction_status_id == 3) {
                                showDialogPremium(true)
                            }else {
                                showDialogPremium()
                            }
                        } else {
                            showDialogPremium()
                        }
                    } else {
                        showCustomSnackbar(
                            this@NewFundingActivity, binding.root, getString(
                                R.string.text_failed_get_data
                            ), true, 10
                        )
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(
                        this@NewFundingActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(
                        this@NewFundingActivity,
                        binding.root,
                        "${Util.parseFailure(this@NewFundingActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Both buttons dismiss the dialog and go to the same screen: the profile screen while a
     * payment is waiting, otherwise the subscription packages screen. The dialog cannot be
     * cancelled, so leaving it takes one of these buttons.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val builder = AlertDialog.Builder(
            this
        )
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        builder.setView(view)

        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val textDesc = view.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonLater)
        val buttonRent = view.findViewById<TextView>(R.id.buttonUpgrade)
        val photo = view.findViewById<ImageView>(R.id.image)

        val dialog: AlertDialog = builder.create()
        textTitle.setText("Ingin Ajukan Tambahan Modal Usaha?")
        textDesc.setText("Nikmati layanan ini dengan berlangganan sekarang")
        Util.loadImage(this, R.drawable.premium_account_holder2_new, photo, 2, "premium_account_holder")
        buttonCancel.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this, NewProfileActivity::class.java))
            } else {
                startActivity(Intent(this, PacketSubscriptionRevampActivity::class.java))
            }
        }
        buttonRent.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                startActivity(Intent(this, NewProfileActivity::class.java))
            } else {
                startActivity(Intent(this, PacketSubscriptionRevampActivity::class.java))
            }
        }
        dialog.setCancelable(false)
        dialog.show()
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows a non-cancellable notice that the type-4 path is unavailable. "Halaman Utama"
     * dismisses it and finishes this screen, while the action button only dismisses it so another
     * product can be chosen. When a product was selected, its id is sent to the server after the
     * dialog is shown.
     */
    fun showDialogBsiFundingMaintenance() {
        val builder = AlertDialog.Builder(
            this
        )
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.custom_dialog_alert_funding_bsi, null)
        builder.setView(view)

        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        val textDesc = view.findViewById<HtmlTextView>(R.id.textDesc)
        val buttonAction = view.findViewById<TextView>(R.id.buttonAction)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)

        val dialog: AlertDialog = builder.create()
        textTitle.setText("Informasi Penting!")
        buttonAction.setText("Ajukan Pembiayaan Lainnya")
        buttonCancel.setText("Halaman Utama")

        var text = "Hi Bapak/Ibu," +
                "\n\n" +
                "Kami ingin memberitahu bahwa saat ini sedang dilakukan proses maintenance pada aplikasi partner kami, sehingga pengajuan pembiayaan Syariah kamu belum dapat diproses. Namun, jangan khawatir! Kamu masih dapat mengajukan jenis pembiayaan lainnya." +
                "\n\n" +
                "Untuk mengetahui informasi lebih lanjut mengenai fitur pembiayaan yang kami sediakan, silakan kunjungi website kami di <a href='https://contoh.example/funding'>contoh.example/funding</a>. Jika ada pertanyaan atau bantuan yang dibutuhkan, jangan ragu untuk menghubungi tim Layanan Pelanggan kami melalui nomor +62 800-0000-0000." +
                "\n\n" +
                "Terima kasih atas pengertian dan kerjasamanya." +
                "\n\n" +
                "Salam," +
                "\n" +
                "Tim Pembiayaan Contoh"

        // The text goes to setHtml, where plain newlines are collapsed, so each one becomes a <br>
        // to keep the paragraph breaks.
        text = text.replace("\n", "<br>")

        textDesc.setHtml(text)

        linkClickable(textDesc)

        // Only hrefs containing the host checked here are opened in a browser, and a missing
        // browser shows a snackbar. Returning true marks every link tap as handled, so other links
        // do nothing.
        textDesc.setOnClickATagListener(object : OnClickATagListener {
            override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
                if (href?.contains("contoh.example") == true) {
                    try {
                        val url: String = href
                        val mUri = Uri.parse(url)
                        val mBrowser = Intent(Intent.ACTION_VIEW, mUri)
                        startActivity(mBrowser)
                    } catch (e: Exception) {
                        showCustomSnackbar(this@NewFundingActivity, binding.root, "Gagal memuat pada browsermu", true, 10)
                    }
                }

                return true
            }
        })

        buttonCancel.setOnClickListener {
            dialog.dismiss()
            finish()
        }

        buttonAction.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        dialog.show()
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (product_id != null) {
            submitFundingDataId(product_id)
        }
    }

    /**
     * Turns text matching Util.patternUrl into links, keeping each match unchanged through the
     * transform filter, then colours them and removes underlines.
     */
    fun linkClickable(textDesc: HtmlTextView){
        val filter_override = object : Linkify.TransformFilter {
            override fun transformUrl(match: java.util.regex.Matcher?, url: String?): String? {
                return url
            }
        }
        val pattern = Util.patternUrl
        Linkify.addLinks(textDesc, pattern, null, null, filter_override)
        textDesc.setLinkTextColor(Color.parseColor("#1E67C5"))
        Util.stripUnderlines(textDesc)
    }

    /**
     * Shows one banner from the list, chosen at random unless there is exactly one. An empty list
     * reaches Random().nextInt(0), which throws IllegalArgumentException, so callers need at least
     * one banner. Tapping the image runs the banner action and slug as a deeplink without
     * finishing this screen.
     */
    fun showDialogPopUp(arrBanner: ArrayList<Banner>) {
        val builder = AlertDialog.Builder(
            this
        )
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.custom_dialog_banner_pop_up, null)
        builder.setView(view)

        val frameLayoutPopUp = view.findViewById<FrameLayout>(R.id.frameLayout)
        val buttonClose = view.findViewById<ImageView>(R.id.buttonClose)
        val photoBanner = view.findViewById<ImageView>(R.id.photoBanner)
        val buttonComplete = view.findViewById<TextView>(R.id.buttonComplete)

        buttonComplete.visibility = View.GONE

        val randomBanner = if (arrBanner.size != 1) {
            Random().nextInt(arrBanner.size)
        } else {
            0
        }

        var image = arrBanner[randomBanner].image
        var updated_at = arrBanner[randomBanner].updated_at
        var action = arrBanner[randomBanner].action
        var slug = arrBanner[randomBanner].slug

        // The bitmap is loaded first only to read its size; the view is then loaded again at the
        // computed size with the same signature.
        Glide.with(this)
            .asBitmap()
            .load(Constants.IMG_URL + image)
            .signature(ObjectKey("${updated_at}"))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    try {
                        val paddingPixel = 4 * 2
                        val paddingDp = Util.convertDpToPx(paddingPixel, this@NewFundingActivity)

                        val imageWidth = resource.width
                        val screenWidth = Util.getDisplay(this@NewFundingActivity)!!.widthPixels

                        // The banner is 90% of the screen width and keeps the bitmap's aspect
                        // ratio. For example, a 1080 px screen gives 972 px, and an 800 by 400
                        // image then becomes 486 px tall. The frame is 8 dp wider to leave room
                        // for its border.
                        val imageWidthNow = screenWidth * 90 / 100
                        val imageHeightNow = (imageWidthNow.toDouble() / imageWidth.toDouble() * resource.height.toDouble()).toInt()

                        val frameLayoutParams = frameLayoutPopUp.layoutParams as ViewGroup.MarginLayoutParams
                        frameLayoutParams.width = imageWidthNow + paddingDp
                        frameLayoutParams.setMargins(0, 0, 0, 0)

                        val layoutParams = photoBanner.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.width = imageWidthNow
                        layoutParams.height = imageHeightNow
                        layoutParams.setMargins(0, 0, 0, 0)

                        Glide.with(this@NewFundingActivity)
                            .load(Constants.IMG_URL + image)
                            .signature(ObjectKey("${updated_at}"))
                            .override(imageWidthNow, imageHeightNow)
                            .into(photoBanner)
                    } catch (e: Exception) {

                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        val dialog: AlertDialog = builder.create()

        photoBanner.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                if (!Util.isTextEmpty(action)) {
                    checkTypeDeeplinkExecute("$action$slug", false)
                }
            }
        })

        dialog.setOnDismissListener {
        }

        buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        dialog.show()
        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Overload that forwards isFinish to the deeplink executor with a fixed 0 argument;
     * showDialogPopUp passes false so this screen stays open after the deeplink runs.
     */
    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        try {
            DeeplinkParsing(action).executeActionDeeplink(this, 0, isFinish)
        } catch (e: Exception) {

        }
    }

    /**
     * Loads the carousel banners with the fixed request values promotion_type_id 3 and id 11,
     * sending the auth header only when a token exists. A null or empty list hides the banner
     * section, and an HTTP error shows a snackbar.
     */
    fun getBanner() {
        val onClickListener = View.OnClickListener {
            getDialog()?.dismiss()
            getBanner()
        }

        val onCloseClickListener = View.OnClickListener {
            getDialog()?.dismiss()
        }

        var authService: String? = null
        if (!Util.isTextEmpty(token)) {
            authService = "bearer $token"
        }

        val body = HashMap<String,Any>()
        body["promotion_type_id"] = 3
        body["id"] = 11

        callbackGetBanner = service.getBanner2(authService, body)
        callbackGetBanner!!.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    var arrBanner = body.data

                    if (arrBanner != null) {
                        if (arrBanner.size != 0) {
                            binding.layoutBanner.visibility = View.VISIBLE
                            val paddingPixel = 25

                            val paddingItemDp = Util.convertDpToPx(10, this@NewFundingActivity)

                            val paddingDp = Util.convertDpToPx(paddingPixel, this@NewFundingActivity)
                            // The carousel keeps a 360:146 ratio across the screen width minus 25
                            // dp on each side. For example, 1080 px at density 3 minus 2 × 75 px
                            // is 930 px, giving 930 / 360 × 146 ≈ 377 px; the section adds 45 dp
                            // for the indicator.
                            val width = Util.getDisplay(this@NewFundingActivity)!!.widthPixels - ((paddingDp * 2).toDouble())
                            val height = (width / 360.0) * 146.0
                            (binding.carouselView.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt()
                            (binding.layoutBanner.layoutParams as ViewGroup.MarginLayoutParams).height = height.toInt() + Util.convertDpToPx(45, this@NewFundingActivity)
                            binding.carouselView.setImageListener(object : ImageListener {
                                override fun setImageForPosition(position: Int, imageView: ImageView) {
                                    Glide.with(this@NewFundingActivity)
                                        .load(Constants.IMG_URL + arrBanner!![position].image)
                                        .signature(ObjectKey("${arrBanner!![position].updated_at}"))
                                        .into(imageView)
                                }
                            })

                            try {
                                // Auto-slide uses the stored interval only when is_slide is 1 and
                                // the interval is positive; otherwise the interval is 0. A missing
                                // or unreadable preference leaves the carousel default because the
                                // catch ignores it.
                                val intervalBanner = IntervalBannerPreference(this@NewFundingActivity).getIntervalBanner()
                                val state = intervalBanner.is_slide
                                if (state == 1) {
                                    if (intervalBanner.interval!! > 0) {
                                        binding.carouselView.setSlideInterval(intervalBanner.interval!!.toLong())
                                    } else {
                                        binding.carouselView.setSlideInterval(0)
                                    }
                                } else {
                                    binding.carouselView.setSlideInterval(0)
                                }
                            } catch (e: Exception) {

                            }

                            binding.carouselView.setPageCount(arrBanner!!.size)
                            binding.indicatorCarousel.setViewPager(binding.carouselView.containerViewPager)
                            // Side padding with clipToPadding off lets neighbouring banners show
                            // at the edges, with a 10 dp gap set by pageMargin.
                            binding.carouselView.containerViewPager.clipToPadding = false
                            binding.carouselView.containerViewPager.setPadding(paddingDp, 0, paddingDp, 0)
                            binding.carouselView.containerViewPager.pageMargin = paddingItemDp
                        } else {
                            binding.layoutBanner.visibility = View.GONE
                        }
                    } else {
                        binding.layoutBanner.visibility = View.GONE
                    }
                } else {
                    showCustomSnackbar(this@NewFundingActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    handleLoadFailure(
                        t, onClickListener, onCloseClickListener
                    )
                }
            }
        })
    }

    /**
     * Asks whether a feature is on; only the response data "true" with status 200 counts. When it
     * is on, a known latest submission is judged by status, otherwise history is fetched with
     * state 3. When it is off, or the call fails other than by cancellation, the flow falls back
     * to getProfile, the same path as the other funding types.
     */
    fun getLandingFeature(feature_id: Int) {
        showLoading()

        callbackGetLandingFeature = service.getLandingFeature("bearer $token", feature_id)
        callbackGetLandingFeature?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                var isShow = false
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        if (body.data == "true") {
                            isShow = true
                        } else {
                            isShow = false
                        }
                    } else {
                        isShow = false
                    }
                } else {
                    isShow = false
                }

                if (isShow) {
                    // With the feature on, statuses 3 and 4 show the maintenance dialog; statuses
                    // 1 and 2 and unknown ids show the same messages as the profile path.
                    if (history_item != null) {
                        checkDialogDismissable(getDialog())
                        when (history_item!!.status!!.id!!) {
                            1 -> {
                                showCustomSnackbar(
                                    this@NewFundingActivity,
                                    binding.root,
                                    "Pengajuan pembiayaanmu masih dalam proses", true,
                                    10
                                )
                            }
                            2 -> {
                                showCustomSnackbar(
                                    this@NewFundingActivity,
                                    binding.root,
                                    "Mohon lengkapi dokumen pada pengajuan pembiayaanmu sebelumnya", true,
                                    10
                                )
                            }
                            3 -> {
                                showDialogBsiFundingMaintenance()
                            }

                            4 -> {
                                showDialogBsiFundingMaintenance()
                            }

                            else -> {
                                showCustomSnackbar(
                                    this@NewFundingActivity,
                                    binding.root,
                                    "Pengajuan pembiayaanmu masih dalam proses", true,
                                    10
                                )
                            }
                        }
                    } else {
                        getFundingHistoryStatusBsi()
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    getProfile()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(getDialog())
                    getProfile()
                }
            }
        })
    }

    /**
     * Sends the chosen product id to the server; both the response and a failure are ignored, so
     * nothing on screen depends on it.
     */
    fun submitFundingDataId(product_id: Long?) {
        callbackSubmitFundingDataId = service.submitFundingDataId("bearer $token", product_id)
        callbackSubmitFundingDataId?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Opens the external application page for a finished type-4 submission. Only submission
     * category 4 acts. Categories 1 to 3 use the link from the response when it is not blank,
     * otherwise their fixed URL; any other category always uses the base URL. Errors while reading
     * the data are swallowed.
     */
    fun getDetailHistoryFunding(id_submission: Long?) {
        showLoading()
        callbackGetDetailHistoryFunding = service.getDetailHistoryFunding("bearer $token", id_submission)
        callbackGetDetailHistoryFunding?.enqueue(object : Callback<GetDetailHistoryFundingSchema> {
            override fun onResponse(
                call: Call<GetDetailHistoryFundingSchema>,
                response: Response<GetDetailHistoryFundingSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200 && body.data != null) {
                        val data = body.data
                        try {
                            when (data?.submission_category?.id) {
                                4 -> {
                                    when (data?.bsi_category_id) {
                                        1 -> {
                                            var url =
                                                "https://salamdigital.bankbsi.co.id/pengajuan-pembiayaan?product=kur-super-mikro-plafond-sd-rp-10-juta&ref=REFERRAL_CODE"
                                            if (!Util.isTextEmpty(data?.bsi_category?.link)) {
                                                url = "${data?.bsi_category?.link}"
                                            }
                                            goToBrowser(url)
                                        }
                                        2 -> {
                                            var url =
                                                "https://salamdigital.bankbsi.co.id/pengajuan-pembiayaan?product=kur-mikro-di-atas-rp-10-juta-rp-100-juta&ref=REFERRAL_CODE"
                                            if (!Util.isTextEmpty(data?.bsi_category?.link)) {
                                                url = "${data?.bsi_category?.link}"
                                            }
                                            goToBrowser(url)
                                        }
                                        3 -> {
                                            var url =
                                                "https://salamdigital.bankbsi.co.id/pengajuan-pembiayaan?product=kur-kecil-di-atas-rp-100-juta-rp-500-juta&ref=REFERRAL_CODE"
                                            if (!Util.isTextEmpty(data?.bsi_category?.link)) {
                                                url = "${data?.bsi_category?.link}"
                                            }
                                            goToBrowser(url)
                                        }
                                        else -> {
                                            val url =
                                                "https://salamdigital.bankbsi.co.id/?ref=REFERRAL_CODE"
                                            goToBrowser(url)
                                        }
                                    }
                                }
                            }

                        } catch (e: Exception) {

                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetDetailHistoryFundingSchema>, t: Throwable) {
                try {
                    checkDialogDismissable(getDialog())
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * Decides whether to show the ad banner, starting from Constants.DEFAULT_STATE_ADS. A status
     * 200 response replaces that with whether the data equals "true", ignoring case. A
     * non-cancelled failure keeps the default, so it still shows or removes the banner. A newToken
     * argument replaces the token field first.
     */
    fun getStatusGoogleAds(newToken: String? = null) {
        var isShowAds = Constants.DEFAULT_STATE_ADS

        try {
            if (newToken != null) {
                token = newToken
            }

            callbackGetStatusGoogleAds = service.getStatusGoogleAds("bearer $token")
            callbackGetStatusGoogleAds?.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body?.statusCode == 200) {
                                isShowAds = body.data.equals("true", ignoreCase = true)
                            }
                        }
                    } catch (e: Exception) {

                    }

                    if (isShowAds) {
                        showAdMob2()
                    } else {
                        removeAdmob()
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    // A call cancelled in onDestroy builds no AdView that nothing would destroy.
                    if (!call.isCanceled) {
                        if (isShowAds) {
                            showAdMob2()
                        } else {
                            removeAdmob()
                        }
                    }
                }
            })
        } catch (e: Exception) {

        }
    }

    /**
     * Opens the URL in any app that handles ACTION_VIEW; a missing handler or bad URI shows a
     * snackbar rather than crashing.
     */
    fun goToBrowser(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: Exception) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_failed_loading_to_your_browser),
                true,
                10
            )
        }
    }

}
