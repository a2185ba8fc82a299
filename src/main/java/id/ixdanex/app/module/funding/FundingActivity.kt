/*
 * Runs the financing screen: a searchable, filterable, paginated list of financing products, a
 * promo banner carousel, a step tracker for the user's latest financing submission, unread badges
 * on the toolbar, and the eligibility checks behind the submit button. onCreate inflates the
 * binding and calls initConfig, which builds the adapters before initUI fires the first requests
 * and setListener wires the views. Every request goes through the APIHelper service and is stored
 * in a callback field so onDestroy can cancel it. Login state is read from the application
 * instance and decides which requests run and whether taps redirect to login.
 */
package id.ixdanex.app.module.funding

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterChipModel
import id.ixdanex.app.adapter.AdapterFunding
import id.ixdanex.app.adapter.AdapterFundingProgress
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.config.DeeplinkParsing
import id.ixdanex.app.databinding.ActivityFundingBinding
import id.ixdanex.app.databinding.CustomDialogFilterFundingBinding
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
import id.ixdanex.app.util.shared.UserGuidePreference
import io.realm.Realm
import java.io.Serializable
import java.util.Random
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The screen's state lives in plain fields that the Retrofit callbacks read and write on the main
 * thread. The badge counters, the pagination offset and the filter values are shared between
 * several request chains, so a method that resets one of them changes what later callbacks add to.
 */
class FundingActivity : BaseActivity() {
    lateinit var binding: ActivityFundingBinding
    lateinit var service: APIHelper
    /**
     * Holds only the raw token string from the application instance. Each request builds its own
     * "bearer " header from it, and the product and banner requests send no header when the user
     * is not logged in.
     */
    var token: String? = null
    lateinit var realm: Realm
    lateinit var adapter_funding: ItemAdapter<AdapterFunding>
    lateinit var adapter_funding_progress: ItemAdapter<AdapterFundingProgress>
    /**
     * A null value means no search term is sent. It is set to the trimmed input on the keyboard
     * search action and cleared back to null by btnClear, and both paths then reload the list from
     * the first page.
     */
    var search: String? = null
    lateinit var userGuide: UserGuide
    lateinit var fastAdapterFunding: FastAdapter<*>
    lateinit var fastAdapterFundingProgress: FastAdapter<*>
    var loginUser: User? = null
    var storeUser: Store? = null
    /**
     * limit is the page size sent with every product request. offset counts how many products are
     * already in adapter_funding, so it is the start position for the next load-more page.
     */
    var limit: Int = Constants.LIMIT_ITEM
    var offset: Int = 0
    /**
     * Guards the scroll listener against starting a second load-more while one is running. It is
     * set true when a product request starts and set false again in loadData and in the error
     * branches of getFundingProduct.
     */
    var isLoading: Boolean = false
    /**
     * Decides whether the toolbar and list taps open their screens or go to the login screen.
     * initConfig sets it from the token alone, onResume also requires a cached loginUser, and
     * onActivityResult recomputes it after a finished login.
     */
    var isLoggedIn: Boolean = false
    /**
     * Price filter in whole units, parsed from the filter dialog's amount field. A null value
     * means no price filter is sent, and the dialog's reset button puts it back to null.
     */
    var filter_price: Long? = null
    /**
     * Running counter used by setTag so that each chip it inflates gets a distinct view id. The
     * counter is never reset, so ids keep rising for the life of the activity.
     */
    var tmp_tag_id: Int = 0
    /**
     * Funding types from getFundingType, used to build the chips in the filter dialog. It stays
     * empty if that request fails or returns a status other than 200.
     */
    var arr_funding_type = ArrayList<FundingType>()
    /**
     * Categories from getCommodity. The filter button only opens its dialog when this list or
     * arr_funding_type has entries.
     */
    var arr_category = ArrayList<Category>()
    /**
     * Submission status names from getFundingStatus. loadFundingProgress reads entries 0 to 2 by
     * position, and entry 3 when the status id is 4. The list is also passed whole to
     * SubmissionFundingStatusActivity.
     */
    var arr_funding_status = ArrayList<SubmissionStatus>()
    /**
     * Active filter ids sent with every product request. A null value means that the filter is
     * off.
     */
    var funding_type_id: Int? = null
    var category_id: Int? = null
    /**
     * The first entry returned by getFundingHistory. It drives the progress tracker, the "see
     * detail" extra and the status branch in getProfile. It stays null until that request returns
     * a non-empty result.
     */
    var history_item: HistoryFunding? = null
    /**
     * Request code for CreateStoreActivity. onActivityResult matches it to reload storeUser after
     * a store is created.
     */
    var CODE_STORE: Int = 100
    /**
     * Badge totals. The two notification chains add to them and showNotif reads them to show or
     * hide the toolbar badges. Each chain resets its own counter before it starts.
     */
    var countNotifBell = 0
    var countNotifInbox = 0
    var hasMessageSocialUnread: Boolean = false
    var hasMessageMarketplaceUnread: Boolean = false
    var hasNotifUnread: Boolean = false
    var hasReviewWaiting: Boolean = false
    var isFirstPopUp = true
    /**
     * Handles to the most recent call of each kind, kept only so that onDestroy can cancel them.
     * Starting the same request again overwrites the handle, and getFundingHistory and
     * getFundingHistoryStatus share callbackGetHistoryFunding.
     */
    var callbackGetFundingType: Call<FundingTypeSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetFundingProduct: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetHistoryFunding: Call<GetHistoryFundingSchema>? = null
    var callbackGetFundingStatus: Call<SubmissionStatusSchema>? = null
    var callbackGetBanner: Call<BannerSchema>? = null
    var callbackGetMessageJoinPaymentCount: Call<GeneralSchema>? = null
    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema>? = null

    /**
     * The binding must be inflated and set as the content view before initConfig runs, because
     * initConfig and everything it calls reach views through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancels the stored calls so that their failure handlers see isCanceled and leave the
     * destroyed views alone. The Realm instance opened in initConfig is closed here, and
     * super.onDestroy runs last.
     */
    override fun onDestroy() {
        callbackGetFundingProduct?.cancel()
        callbackGetFundingType?.cancel()
        callbackGetCommodity?.cancel()
        callbackGetHistoryFunding?.cancel()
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
        realm.close()
        super.onDestroy()
    }

    /**
     * Refreshes the login state when the screen comes back, for example after a login elsewhere.
     * With a token and a cached user it restarts both badge chains. With a token but no user it
     * only clears isLoggedIn. With no token it changes nothing.
     */
    override fun onResume() {
        super.onResume()
        if (IxdanexApplication.getInstance(this).token != null) {
            if (IxdanexApplication.getInstance(this).loginUser != null) {
                token = IxdanexApplication.getInstance(this).token?.data
                loginUser = IxdanexApplication.getInstance(this).loginUser!!
                storeUser = IxdanexApplication.getInstance(this).storeUser
                getCountUserNotification()
                getCountMessageSocial()
                isLoggedIn = true
            } else isLoggedIn = false
        }
    }

    /**
     * Sets up state in a fixed order. The service, the Realm instance, the cached login data and
     * both adapter pairs must exist before initUI attaches the adapters and starts requests.
     * setListener runs last, so no tap can reach a half-built screen.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The !! makes a null helper from Util fail here, instead of at the first request.
        service = Util.getAPIHelper(this)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        storeUser = IxdanexApplication.getInstance(this).storeUser
        userGuide = UserGuide(this)
        // Unlike onResume, this only checks for a token, so a token with no cached user still
        // counts as logged in here.
        isLoggedIn = token != null
        // Each ItemAdapter holds the items and FastAdapter.with wraps it as the RecyclerView
        // adapter. The funding wrapper is later cast in setListener to attach the item click
        // handler.
        adapter_funding = ItemAdapter()
        fastAdapterFunding = FastAdapter.with(adapter_funding)
        adapter_funding_progress = ItemAdapter()
        fastAdapterFundingProgress = FastAdapter.with(adapter_funding_progress)
        initUI()
        setListener()

    }

    /**
     * Binds the two lists and starts the first requests. Nested scrolling is turned off on both
     * lists because the page scrolls as a whole inside nestedScrollView, whose scroll listener
     * drives pagination.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Pembiayaan"
        binding.revListFunding.layoutManager = LinearLayoutManager(this)
        binding.revListFunding.adapter = fastAdapterFunding
        binding.revListFunding.isNestedScrollingEnabled = false
        // Three columns, so that the three steps built by loadFundingProgress sit on one row.
        binding.revListFundingProgress.layoutManager = GridLayoutManager(this, 3)
        binding.revListFundingProgress.adapter = fastAdapterFundingProgress
        binding.revListFundingProgress.isNestedScrollingEnabled = false
        // The history button stays in its layout default unless a store is cached at startup.
        if (storeUser != null) {
            binding.buttonHistory.visibility = View.VISIBLE
        }
        // These requests run in parallel and nothing orders their responses. The filter dialog
        // therefore has no chips until getFundingType and getCommodity have returned.
        getFundingType()
        getCommodity()
        getFundingProduct()
        getBanner()
        // Only a logged-in user has a submission history, because the request sends the bearer
        // token.
        if (isLoggedIn) {
            getFundingHistory()
        }
    }

    /**
     * Wires every view listener. Most taps go through OnSingleClickListener and, when isLoggedIn
     * is false, send the user to the login screen with Constants.CODE_LOGIN, which
     * onActivityResult later handles.
     */
    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.toolbar.buttonMessage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val intent = Intent(this@FundingActivity, InboxActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@FundingActivity, Constants.CODE_LOGIN)
                }
            }
        })
        binding.toolbar.buttonNotification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val intent = Intent(this@FundingActivity, NotificationActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@FundingActivity, Constants.CODE_LOGIN)
                }
            }
        })
        binding.toolbar.buttonProfile.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val intent = Intent(this@FundingActivity, NewProfileActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@FundingActivity, Constants.CODE_LOGIN)
                }
            }
        })
        // storeUser is reloaded before getProfile because getProfile decides between the store
        // prompt and the status checks from this field.
        binding.buttonSubmitFunding.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    storeUser = IxdanexApplication.getInstance(this@FundingActivity).storeUser
                    getProfile()
                } else {
                    Util.goToLogin(this@FundingActivity, Constants.CODE_LOGIN)
                }
            }
        })
        binding.buttonHistory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val intent = Intent(this@FundingActivity, HistoryFundingActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@FundingActivity, Constants.CODE_LOGIN)
                }
            }
        })
        // Pagination trigger: it loads the next page when the content bottom is within 200 px of
        // the viewport bottom. For example, with content 3000 px tall, a viewport of 800 px and
        // scrollY 2050, the gap is 3000 - 800 - 2050 = 150, which is below 200, so
        // getFundingProductLoadMore runs.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isLoading && adapter_funding.adapterItemCount < Constants.MAX_ITEM) {
                if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                    getFundingProductLoadMore()
                }
            }
        })
        // Searches only on the keyboard search action with non-blank text. A blank search is
        // ignored here and is cleared through btnClear instead.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !Util.isTextEmpty(
                    binding.inputSearch.getText().toString()
                )
            ) {
                Util.hideKeyboard(this)
                search = binding.inputSearch.getText().toString().trim()
                getFundingProduct()
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs after the search starts.
            false
        }
        // Only afterTextChanged is used: it shows the clear button whenever the field holds text
        // and hides it when the field is empty.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (Util.isTextEmpty(s.toString())) {
                    binding.btnClear.visibility = View.GONE
                } else {
                    binding.btnClear.visibility = View.VISIBLE
                }
            }
        })
        // Clearing the text alone would leave the old term in search, so search is reset to null
        // and the list is reloaded without it.
        binding.btnClear.setOnClickListener {
            binding.inputSearch.setText("")
            search = null
            Util.hideKeyboard(this)
            getFundingProduct()
        }
        binding.buttonFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Does nothing until at least one of the filter source lists has loaded.
                if (arr_category.isEmpty() && arr_funding_type.isEmpty()) return
                showDialogFilterFunding()
            }
        })
        // Opens the status screen with the latest submission and the status names. history_item is
        // passed as it is, so the extra is null when no history has loaded.
        binding.buttonSeeDetail.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@FundingActivity, SubmissionFundingStatusActivity::class.java)
                intent.putExtra("data", history_item as Serializable?)
                intent.putExtra("arr_funding_status", arr_funding_status as Serializable)
                startActivity(intent)
            }
        })
        (fastAdapterFunding as FastAdapter<AdapterFunding>).onClickListener =
            { v: View?, adapter: IAdapter<AdapterFunding>, item: AdapterFunding, position: Int ->
                if (isLoggedIn) {
                    // A tapped product opens its detail by slug, with the type name as
                    // "category_name". The handler returns true, so FastAdapter treats the click
                    // as handled.
                    val intent = Intent(this@FundingActivity, DetailFundingActivity::class.java)
                    intent.putExtra("slug", item.slug)
                    intent.putExtra("category_name", item.type_product)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@FundingActivity, Constants.CODE_LOGIN)
                }
                true
            }

        // Opens the support chat for a logged-in user. The analytics event is sent only when
        // Constants.IS_PRODUCTION is set.
        binding.buttonChatCs.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    if (Constants.IS_PRODUCTION) {
                        val bundle = Bundle()
                        Util.sendDataToFirebase(this@FundingActivity, bundle, "funding_cs")
                    }
                    // Starts a chat with receiver id 1. createMessageSocial opens the chat screen
                    // once the server returns a chat id.
                    createMessageSocial(1)
                } else {
                    Util.goToLogin(this@FundingActivity, Constants.CODE_LOGIN)
                }
            }
        })

    }

    /**
     * A pull refreshes the product list from the first page and, for a logged-in user, the
     * submission history. RefreshTimer is started on each pull.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            if (isLoggedIn) {
                getFundingHistory()
            }
            getFundingProduct()
            val task = RefreshTimer(this@FundingActivity)
            task.start()
        }
    }

    /**
     * One-argument overload. A call with only the action resolves here, not to the overload
     * further down with a default isFinish. Any exception from parsing or running the deeplink is
     * swallowed.
     */
    fun checkTypeDeeplinkExecute(action: String) {
        try {
            Log.e("deeplinkx", " => $action")
            val parsing = DeeplinkParsing(action)
            parsing.executeActionDeeplink(this)
        } catch (e: Exception) {
        }
    }


    /**
     * Builds the inflate callback for a guide bubble. It moves the bubble's layoutGuide down to
     * the Y position that userGuide computes for selectView, fills the text for the index, and
     * hides the skip button. "Understand" hides the current guide and writes false for guide entry
     * 12 through UserGuidePreference.
     */
    fun setGuideCustomListener(selectView: View, index: Int): OnViewInflateListener {
        return object : OnViewInflateListener {
            override fun onViewInflated(view: View) {
                val layoutGuide = view.findViewById<LinearLayout>(R.id.layoutGuide)
                val layoutParams = layoutGuide.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = userGuide.setYViewGuide(selectView)
                val buttonSkip = view.findViewById<TextView>(R.id.buttonSkip)
                val buttonUnderstand = view.findViewById<LinearLayout>(R.id.buttonUnderstand)
                val textDesc = view.findViewById<TextView>(R.id.textDesc)
                textDesc.text = Util.loadHtmlView(getGuideMessageMenu(index), textDesc)
                buttonSkip.visibility = View.GONE
                buttonUnderstand.setOnClickListener {
                    userGuide.queueGuide.current?.hide()
                    val prefUserGuide: UserGuidePreference = UserGuidePreference(this@FundingActivity)
                    prefUserGuide.updateGuideStatus(12, false)
                }
            }
        }
    }

    /**
     * Anchors the guide to the first row of the product list. If that row has not been laid out
     * yet, findViewByPosition returns null and no guide shows. Any exception is swallowed.
     */
    fun setGuide() {
        try {
            val layoutManager = binding.revListFunding.layoutManager
            val view = layoutManager!!.findViewByPosition(0)
            if (view != null) {
                var selectView = view.findViewById<LinearLayout>(R.id.layout)
                val listener = setGuideCustomListener(selectView, 0)
                userGuide.setCustomQueueGuide(selectView, 0, listener)
                userGuide.queueGuide.show()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Builds the filter bottom sheet. Chips come from arr_funding_type with the current
     * funding_type_id pre-checked, and the amount field is pre-filled from filter_price. The
     * filter fields change only when Reset or Show is pressed, so dismissing the sheet any other
     * way keeps the old filters.
     */
    fun showDialogFilterFunding() {
        val dialog = BottomSheetDialog(this)
        val de = CustomDialogFilterFundingBinding.inflate(layoutInflater)
        dialog.setContentView(de.root)
        val adapter_funding_type = ItemAdapter<AdapterFilterChipModel>()
        var fastAdapterType = FastAdapter.with(adapter_funding_type)
        val layout_mgr_type = FlexboxLayoutManager(this)
        layout_mgr_type.flexDirection = FlexDirection.ROW
        layout_mgr_type.justifyContent = JustifyContent.FLEX_START
        layout_mgr_type.alignItems = AlignItems.STRETCH
        de.revListFundingType.layoutManager = layout_mgr_type
        de.revListFundingType.adapter = fastAdapterType
        de.revListFundingType.isNestedScrollingEnabled = false

        val layout_mgr_category = FlexboxLayoutManager(this)
        layout_mgr_category.flexDirection = FlexDirection.ROW
        layout_mgr_category.justifyContent = JustifyContent.FLEX_START
        layout_mgr_category.alignItems = AlignItems.STRETCH
        // The funding type section is hidden when no types have loaded.
        if (arr_funding_type.isNotEmpty()) {
            de.layoutFundingType.setVisibility(View.VISIBLE)
        } else {
            de.layoutFundingType.visibility = View.GONE
        }
        // Only the first chip is flagged isFirst, which lets AdapterFilterChipModel style the
        // start of the row.
        var is_first = true
        for (item in arr_funding_type) {
            val item_adapter = AdapterFilterChipModel(this)
            // The item's Int id is stored as Long in the chip model and turned back with toInt
            // when Show is pressed. A null id would throw here.
            item_adapter.id = item.id!!.toLong()
            item_adapter.title = item.name
            if (funding_type_id == item.id) {
                item_adapter.isChecked = true
            }
            if (is_first) {
                item_adapter.isFirst = true
                is_first = false
            }
            adapter_funding_type.add(item_adapter)
        }
        // Reset clears the shared filter fields right away, not only the dialog inputs. The list
        // is not reloaded, so the screen keeps the old results until Show is pressed or another
        // reload runs.
        de.buttonReset.setOnClickListener {
            Util.hideKeyboard(this@FundingActivity)
            de.inputAmount.setText("")
            for (item_adapter in adapter_funding_type.adapterItems) {
                item_adapter.setStatus(false)
            }
            funding_type_id = null
            category_id = null
            filter_price = null
        }
        // The formatting watcher is attached before the field is pre-filled, so the pre-filled
        // amount gets the same formatting as typed input.
        de.inputAmount.addTextChangedListener(Util.amountTW(de.inputAmount, false))
        if (filter_price != null) {
            de.inputAmount.setText(Util.getNominal(filter_price.toString()))
        }
        fastAdapterType.onClickListener = FilterChipToggle
        // Show takes the first checked chip as the funding type. If no chip is checked,
        // funding_type_id keeps its previous value. An empty amount field leaves filter_price as
        // it was, and a non-empty one is parsed through Util.getNominal. The list then reloads
        // from the first page.
        de.buttonShow.setOnClickListener {
            dialog.dismiss()
            for (item_adapter in adapter_funding_type.adapterItems) {
                if (item_adapter.isChecked) {
                    funding_type_id = item_adapter.id!!.toInt()
                    break
                }
            }
            if (!Util.isTextEmpty(de.inputAmount.text.toString())) {
                filter_price = Util.getNominal(de.inputAmount.text.toString()).toLong()
            }
            getFundingProduct()
        }
        // The transparent background is set after show, once the dialog's window exists.
        dialog.setOnShowListener(FilterDialogShowListener())
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Inflates a chip with the tag text, styled white and grey, and adds it to the group. Ids are
     * tmp_tag_id + 1 before the increment, so the first chip gets id 1 and the second id 2.
     */
    fun setTag(tag: String, view: ChipGroup) {
        val chip = layoutInflater.inflate(
            R.layout.item_adapter_chip_filter_funding,
            null, false
        ) as Chip
        chip.setId(tmp_tag_id + 1)
        chip.setText(tag)
        chip.chipBackgroundColor =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
        chip.chipStrokeColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey))
        chip.setTextColor(this.resources.getColor(R.color.grey))
        view.addView(chip)
        tmp_tag_id++
        chip.setOnClickListener {
            // On a tap, every chip in the group is first painted with the primary colours, then
            // each chip whose id differs from the tapped one is repainted white and grey. Only the
            // tapped chip keeps the primary style.
            val child_count = view.childCount
            if (child_count > 0) {
                Log.e("COUNTERX", " => $child_count")
                chip.isChecked = true
                for (i in 0..child_count - 1) {
                    val chip_check = view.getChildAt(i) as Chip
                    chip_check.chipBackgroundColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,
                            R.color.blue4
                        )
                    )
                    chip_check.chipStrokeColor =
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
                    chip_check.setTextColor(this.resources.getColor(R.color.colorPrimary))
                    if (chip.id != chip_check.id) {
                        chip.isChecked = false
                        chip_check.chipBackgroundColor =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white))
                        chip_check.chipStrokeColor =
                            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.grey))
                        chip_check.setTextColor(this.resources.getColor(R.color.grey))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the three-step tracker for a submission status id from 1 to 4. For example, with
     * status 3, step 1 is selected with isNextSelected, step 2 is selected with isPreviousSelected
     * and isNextSelected, and step 3 is selected with the name from status entry 2. Status 4 gives
     * the same flags but shows entry 3 as the last step's name.
     */
    fun loadFundingProgress(statusx: Int?) {
        try {
            binding.layoutProgressFunding.setVisibility(View.VISIBLE)
            // The adapter is cleared first so that a repeated call, such as a refresh, does not
            // add a second set of steps.
            adapter_funding_progress.clear()
            var item_adapter = AdapterFundingProgress(this)
            // Ids and titles come from the current item count, so the steps become 1, 2 and 3 in
            // the order they are added.
            item_adapter.id = (adapter_funding_progress.adapterItemCount + 1).toLong()
            item_adapter.title = "" + (adapter_funding_progress.adapterItemCount + 1)
            item_adapter.description = arr_funding_status.get(0).name
            item_adapter.isFirst = true
            // Step 1 is selected from status 1 on. From status 2 on it also links forward to the
            // next step.
            if (statusx == 1) {
                item_adapter.isSelect = true
            } else if (statusx == 2 || statusx == 3 || statusx == 4) {
                item_adapter.isNextSelected = true
                item_adapter.isSelect = true
            }
            adapter_funding_progress.add(item_adapter)
            item_adapter = AdapterFundingProgress(this)
            item_adapter.id = (adapter_funding_progress.adapterItemCount + 1).toLong()
            item_adapter.title = "" + (adapter_funding_progress.adapterItemCount + 1)
            item_adapter.description = arr_funding_status.get(1).name
            // Step 2 is selected from status 2 on and links back to step 1. From status 3 on it
            // also links forward.
            if (statusx == 2) {
                item_adapter.isSelect = true
                item_adapter.isPreviousSelected = true
            } else if (statusx == 3 || statusx == 4) {
                item_adapter.isNextSelected = true
                item_adapter.isPreviousSelected = true
                item_adapter.isSelect = true
            }
            adapter_funding_progress.add(item_adapter)
            item_adapter = AdapterFundingProgress(this)
            item_adapter.id = (adapter_funding_progress.adapterItemCount + 1).toLong()
            item_adapter.title = "" + (adapter_funding_progress.adapterItemCount + 1)
            // The last step shows status entry 2 by default. Status 4 swaps in entry 3 as its
            // name.
            item_adapter.isLast = true
            item_adapter.description = arr_funding_status.get(2).name
            if (statusx == 3) {
                item_adapter.isSelect = true
                item_adapter.isPreviousSelected = true
                item_adapter.description = arr_funding_status.get(2).name
            } else if (statusx == 4) {
                item_adapter.isSelect = true
                item_adapter.isPreviousSelected = true
                item_adapter.description = arr_funding_status.get(3).name
            }
            // Set after the status branches, so the last step has isPreviousSelected whatever the
            // status is.
            item_adapter.isPreviousSelected = true
            adapter_funding_progress.add(item_adapter)
        } catch (e: Exception) {
            binding.layoutProgressFunding.setVisibility(View.GONE)
        }
    }

    /**
     * showProgress, showData and showDataNotFound each make exactly one of the spinner, the list
     * and the empty view visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    /**
     * Turns product responses into list rows. A first page replaces the rows and sets offset to
     * its size, and a later page appends. For example, a first page of 10 sets offset to 10, and a
     * following page of 10 raises it to 20. isLoading is then cleared so the scroll listener may
     * load again.
     */
    fun loadData(data: ArrayList<ResponseProduct>, isLoadMore: Boolean) {
        if (!isLoadMore) adapter_funding.clear()
        for (item in data) {
            val item_adapter = AdapterFunding(this)
            item_adapter.id = item.id
            item_adapter.title = item.title
            // Without a photo, the row gets empty strings for both the URL and the signature. With
            // a photo, updated_at is the signature, so the cached image changes when the photo is
            // updated.
            item_adapter.photo =
                if (item.photo != null) Constants.IMG_URL + item.photo?.url else ""
            item_adapter.signature = if (item.photo != null) item.photo?.updated_at!! else ""
            item_adapter.photo_simple = Constants.IMG_URL + item.funding?.partner?.image
            item_adapter.signature_photo_simple = item.funding?.partner?.image
            // Shows a range of the form "<IDR label><price> - <IDR label><alt_price>", with each
            // bound formatted by Util.amountAdapterBig.
            item_adapter.funding_amount = "${getString(R.string.text_idr)}${Util.amountAdapterBig(item.price)} - ${getString(R.string.text_idr)}${
                    Util.amountAdapterBig(item.alt_price)
                }"
            item_adapter.type_product = item.funding?.type?.name
            item_adapter.slug = item.slug
            adapter_funding.add(item_adapter)
        }
        if (!isLoadMore) offset = data.size
        else offset += data.size
        isLoading = false
        showData()
    }

    /**
     * A store-creation result reloads storeUser, so the next submit tap passes the store check. A
     * login result with the "isFinish" extra set to true reloads the token and recomputes
     * isLoggedIn. Other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_STORE) {
            if (resultCode == RESULT_OK) {
                storeUser = IxdanexApplication.getInstance(this).storeUser
            }
        } else {
            if (requestCode == Constants.CODE_LOGIN) {
                if (resultCode == RESULT_OK) {
                    val result = data?.getBooleanExtra("isFinish", false)
                    if (result == true) {
                        token = IxdanexApplication.getInstance(this).token?.data
                        isLoggedIn = token != null
                    }
                }
            }
        }
    }

    /**
     * Each badge is shown only when its total is above zero. Both badges are set on every call, so
     * one call reflects both counters.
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

    /**
     * Loads the funding types for the filter dialog. Only a successful response with statusCode
     * 200 replaces the list, and failures are ignored.
     */
    fun getFundingType() {
        val call = service.getFundingType()
        callbackGetFundingType = call
        call!!.enqueue(object : Callback<FundingTypeSchema?> {
            override fun onResponse(
                call: Call<FundingTypeSchema?>,
                response: Response<FundingTypeSchema?>
            ) {
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode != null && respon.statusCode == 200) {
                        arr_funding_type = respon.data!!
                    }
                }
            }

            override fun onFailure(call: Call<FundingTypeSchema?>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the categories with fixed arguments. An empty result keeps the current list instead of
     * clearing it.
     */
    private fun getCommodity() {
        val call = service.getCategory(
            "",
            false, 1
        )
        callbackGetCommodity = call
        call!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode != null && respon.statusCode == 200) {
                        val data = respon.data!!
                        if (!data.isEmpty()) {
                            arr_category = respon.data!!
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {}
        })
    }


    /**
     * Reloads the list from the first page with the current search and filters. offset is reset
     * before the call, so the request asks for the first page. On an error or an empty result the
     * screen switches to the not-found view.
     */
    fun getFundingProduct() {
        showProgress()
        isLoading = true
        offset = 0
        // This local value shadows the token field for the rest of the method. Inside its own
        // initializer, $token still refers to the field, which yields "bearer <raw token>".
        val token = if (isLoggedIn) "bearer $token" else null
        val call = service.getFundingProduct(
            token,
            search,
            funding_type_id,
            category_id,
            filter_price,
            6,
            offset,
            limit
        )
        callbackGetFundingProduct = call
        call!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema?>,
                response: Response<ResponseGetListProductQuerySchema?>
            ) {
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    // A successful HTTP reply can still carry an error in its statusCode. That
                    // case is treated like a failure: not-found view plus a snackbar with the
                    // server message.
                    if (respon.statusCode == null || respon.statusCode != 200) {
                        isLoading = false
                        showDataNotFound()
                        showCustomSnackbar(
                            this@FundingActivity,
                            binding.root,
                            "" + respon.message,
                            true, 10
                        )
                    } else {
                        val data = respon.data!!
                        val dataResult = data.result
                        if (dataResult != null && dataResult.isNotEmpty()) {
                            loadData(dataResult!!, false)
                        } else {
                            showDataNotFound()
                        }
                    }
                } else {
                    isLoading = false
                    showDataNotFound()
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema?>,
                t: Throwable
            ) {
                // A call cancelled in onDestroy also ends up here. The isCanceled check keeps that
                // case from touching views or showing a snackbar.
                if (!call.isCanceled()) {
                    isLoading = false
                    showDataNotFound()
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseFailure(this@FundingActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Fetches the page that starts at the current offset and appends it through loadData. Unlike
     * getFundingProduct, it does not show the spinner or reset offset, so the rows already shown
     * stay visible while it loads.
     */
    fun getFundingProductLoadMore() {
        isLoading = true
        val token = if (isLoggedIn) "bearer $token" else null
        val call = service.getFundingProduct(
            token,
            search,
            funding_type_id,
            category_id,
            filter_price,
            6,
            offset,
            limit
        )
        callbackGetFundingProduct = call
        call!!.enqueue(object :
            Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(
                call: Call<ResponseGetListProductQuerySchema?>,
                response: Response<ResponseGetListProductQuerySchema?>
            ) {
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    // Errors on a later page only show a snackbar. The rows already loaded and the
                    // offset stay as they are.
                    if (respon.statusCode == null || respon.statusCode != 200) {
                        showCustomSnackbar(
                            this@FundingActivity,
                            binding.root,
                            "" + respon.message,
                            true, 10
                        )
                    } else {
                        val data = respon.data!!
                        val dataResult = data.result
                        // An empty page adds nothing and leaves offset where it was.
                        if (dataResult != null && dataResult.isNotEmpty()) {
                            loadData(dataResult!!, true)
                        }
                    }
                } else {
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
                }
            }

            override fun onFailure(
                call: Call<ResponseGetListProductQuerySchema?>,
                t: Throwable
            ) {
                if (!call.isCanceled()) {
                    isLoading = false
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseFailure(this@FundingActivity, t),
                        true, 10
                    )
                }
            }
        })
    }

    /**
     * Fetches the user's submission history and keeps the first entry. The submit section is shown
     * on any response. A non-empty result goes on to getFundingStatus, which draws the tracker,
     * and an empty result hides the tracker.
     */
    fun getFundingHistory() {
        val call = service.getHistoryFunding("bearer $token", 0, 1)
        callbackGetHistoryFunding = call
        call!!.enqueue(object : Callback<GetHistoryFundingSchema?> {
            override fun onResponse(
                call: Call<GetHistoryFundingSchema?>,
                response: Response<GetHistoryFundingSchema?>
            ) {
                binding.layoutSubmitFunding.visibility = View.VISIBLE
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode != null && respon.statusCode == 200) {
                        val data = respon.data
                        val dataResult = data?.result
                        if (dataResult != null && dataResult.isNotEmpty()) {
                            history_item = dataResult!!.get(0)
                            getFundingStatus()
                            return
                        } else {
                            binding.layoutProgressFunding.visibility = View.GONE
                            return
                        }
                    }
                }
            }

            // On a real network failure the submit section is still shown, so the user can submit
            // even when the history could not load.
            override fun onFailure(call: Call<GetHistoryFundingSchema?>, t: Throwable) {
                if (!call.isCanceled()) {
                    binding.layoutProgressFunding.visibility = View.GONE
                    binding.layoutSubmitFunding.visibility = View.VISIBLE
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseFailure(this@FundingActivity, t),
                        true, 10
                    )
                }
            }
        })
    }

    /**
     * Runs when the submit button is tapped. It refreshes the profile, stores it in Realm and in
     * the application instance, then decides the next step. Without a store, the user is prompted
     * to create one. With a store, the latest submission status decides between a message, waiting
     * for the status to advance, and a subscription check.
     */
    fun getProfile() {
        showLoading()
        // Retry and dismiss actions handed to handleLoadFailure on a network failure. Retry
        // dismisses the shown dialog and runs getProfile again.
        val refreshListener = View.OnClickListener {
            val dialog = this.dialog
            dialog!!.dismiss()
            getProfile()
        }
        val dismissBottomAddListener = View.OnClickListener {
            val dialog = this.dialog
            dialog!!.dismiss()
        }
        val call = service.getProfile("bearer $token")
        callbackGetProfileLocal = call
        call!!.enqueue(object : Callback<ResponseGetProfileSchema?> {
            override fun onResponse(
                call: Call<ResponseGetProfileSchema?>,
                response: Response<ResponseGetProfileSchema?>
            ) {
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode == null || respon.statusCode != 200) {
                        checkDialogDismissable(this@FundingActivity.dialog)
                        showCustomSnackbar(
                            this@FundingActivity,
                            binding.root,
                            "" + respon.message,
                            true, 10
                        )
                    } else {
                        val data = respon.data
                        // The write runs inside an explicit transaction because Realm only allows
                        // insertOrUpdate inside one.
                        realm.beginTransaction()
                        realm.insertOrUpdate(data)
                        realm.commitTransaction()
                        IxdanexApplication.getInstance(this@FundingActivity).loginUser = data
                        // Uses the storeUser value reloaded in the submit listener, not the
                        // profile just fetched.
                        if (storeUser != null) {
                            if (history_item != null) {
                                // Status 1 shows one message and ends. Status 4 goes on to
                                // getMySubscription. Any other status shows the "still in process"
                                // message. The !! chain throws if the cached item has no status or
                                // status id.
                                when (history_item!!.status!!.id!!) {
                                    1 -> {
                                        checkDialogDismissable(this@FundingActivity.dialog)
                                        showCustomSnackbar(
                                            this@FundingActivity,
                                            binding.root,
                                            "Mohon lengkapi dokumen pada pengajuan pembiayaanmu sebelumnya",
                                            true, 10
                                        )
                                    }

                                    4 -> {
                                        getMySubscription()
                                    }

                                    else -> {
                                        checkDialogDismissable(this@FundingActivity.dialog)
                                        showCustomSnackbar(
                                            this@FundingActivity,
                                            binding.root,
                                            "Pengajuan pembiayaanmu masih dalam proses",
                                            true, 10
                                        )
                                    }
                                }
                            } else {
                                // With no cached submission, the history is fetched now and the
                                // same status rules are applied to its first entry.
                                getFundingHistoryStatus()
                            }
                        } else {
                            // The loading dialog is dismissed before the prompt. Confirming the
                            // prompt starts store creation with CODE_STORE, and its result comes
                            // back through onActivityResult.
                            checkDialogDismissable(this@FundingActivity.dialog)
                            showPrompt(
                                getString(R.string.text_confirmation),
                                getString(R.string.text_you_dont_have_store2),
                                View.OnClickListener {
                                    val dialog = this@FundingActivity.dialog
                                    dialog!!.dismiss()
                                    startActivityForResult(
                                        Intent(
                                            this@FundingActivity,
                                            CreateStoreActivity::class.java
                                        ), CODE_STORE
                                    )
                                })
                        }
                    }
                } else {
                    checkDialogDismissable(this@FundingActivity.dialog)
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema?>, t: Throwable) {
                if (!call.isCanceled()) {
                    checkDialogDismissable(this@FundingActivity.dialog)
                    handleLoadFailure(t, refreshListener, dismissBottomAddListener)
                }
            }
        })
    }

    /**
     * Fetches the history for the submit check and applies the same status-id branches as
     * getProfile to its first entry. An empty history counts as allowed and goes straight to the
     * subscription check.
     */
    fun getFundingHistoryStatus() {
        val call = service.getHistoryFunding("bearer $token", 0, 1)
        callbackGetHistoryFunding = call
        call!!.enqueue(object : Callback<GetHistoryFundingSchema?> {
            override fun onResponse(
                call: Call<GetHistoryFundingSchema?>,
                response: Response<GetHistoryFundingSchema?>
            ) {
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode == null || respon.statusCode != 200) {
                        checkDialogDismissable(this@FundingActivity.dialog)
                        showCustomSnackbar(
                            this@FundingActivity,
                            binding.root,
                            "" + respon.message,
                            true, 10
                        )
                    } else {
                        val data = respon.data
                        val dataResult = data?.result
                        if (dataResult != null && dataResult.isNotEmpty()) {
                            when (dataResult!!.get(0).status!!.id!!) {
                                1 -> {
                                    checkDialogDismissable(this@FundingActivity.dialog)
                                    showCustomSnackbar(
                                        this@FundingActivity,
                                        binding.root,
                                        "Mohon lengkapi dokumen pada pengajuan pembiayaanmu sebelumnya",
                                        true, 10
                                    )
                                }

                                4 -> {
                                    getMySubscription()
                                }

                                else -> {
                                    checkDialogDismissable(this@FundingActivity.dialog)
                                    showCustomSnackbar(
                                        this@FundingActivity,
                                        binding.root,
                                        "Pengajuan pembiayaanmu masih dalam proses",
                                        true, 10
                                    )
                                }
                            }
                        } else {
                            getMySubscription()
                        }
                    }
                } else {
                    checkDialogDismissable(this@FundingActivity.dialog)
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GetHistoryFundingSchema?>, t: Throwable) {
                if (!call.isCanceled()) {
                    checkDialogDismissable(this@FundingActivity.dialog)
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseFailure(this@FundingActivity, t),
                        true, 10
                    )
                }
            }
        })
    }

    /**
     * Loads the banners with fixed query values and fills the carousel. An empty or missing list
     * hides the banner area. A network failure goes through handleLoadFailure with a retry that
     * calls getBanner again.
     */
    fun getBanner() {
        val refreshListener = View.OnClickListener {
            val dialog = this.dialog
            dialog?.dismiss()
            getBanner()
        }
        val dismissBottomAddListener = View.OnClickListener {
            val dialog = this.dialog
            dialog?.dismiss()
        }
        // Skips the bearer header when the token is null or empty, so the banner request also
        // works when logged out.
        val token =
            if (!Util.isTextEmpty(token)) "bearer $token" else null
        val params = HashMap<String, Any>()
        params.put("promotion_type_id", 3)
        params.put("id", 11)
        val call = service.getBanner2(token, params)
        callbackGetBanner = call
        call!!.enqueue(object : Callback<BannerSchema?> {
            override fun onResponse(call: Call<BannerSchema?>, response: Response<BannerSchema?>) {
                if (response.isSuccessful) {
                    val banner_list = response.body()!!.data
                    if (banner_list != null) {
                        if (banner_list.isNotEmpty()) {
                            // Keeps a 360:146 width-to-height ratio. For example, on a display
                            // 1080 px wide, 1080 / 360 × 146 gives a height of 438 px.
                            val height =
                                Util.getDisplay(this@FundingActivity)!!.widthPixels / 360.0 * 146.0
                            val params =
                                binding.layoutBanner.layoutParams as ViewGroup.MarginLayoutParams
                            params.height = height.toInt()
                            binding.carouselView.setImageListener(
                                BannerImageListener(
                                    banner_list,
                                    this@FundingActivity
                                )
                            )
                            binding.carouselView.setPageCount(banner_list.size)
                            // The indicator is bound to the carousel's inner ViewPager, so the
                            // dots follow the page changes.
                            binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager as ViewPager?)
                            binding.layoutBanner.visibility = View.VISIBLE
                        } else {
                            binding.layoutBanner.visibility = View.GONE
                        }
                    } else {
                        binding.layoutBanner.visibility = View.GONE
                    }
                } else {
                    // Unlike the other handlers, this one uses Util.parseError directly with !!,
                    // so a null result throws instead of showing a snackbar.
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<BannerSchema?>, t: Throwable) {
                if (!call.isCanceled()) {
                    handleLoadFailure(t, refreshListener, dismissBottomAddListener)
                }
            }
        })
    }

    /**
     * Creates or opens a chat with the given user id while a loading dialog is shown. On success
     * it opens DetailChatSocialRevActivity with the returned chat id as "id_chat". On a network
     * failure, retry dismisses the dialog and calls this method again with the same id.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val refreshListener = View.OnClickListener {
            val dialog = this.dialog
            dialog!!.dismiss()

            createMessageSocial(id_user)
        }
        val dismissBottomAddListener = View.OnClickListener {
            val dialog = this.dialog
            dialog!!.dismiss()
        }
        val data = CreateMessageSocialSchema()
        data.receiver_id = id_user
        val call = service.createMessageSocial("bearer $token", data)
        callbackCreateMessageSocial = call
        call!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                // The loading dialog is dismissed on every response before any branch, so an error
                // snackbar never sits under a spinner.
                checkDialogDismissable(this@FundingActivity.dialog)
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode == null || respon.statusCode != 200) {
                        showCustomSnackbar(
                            this@FundingActivity,
                            binding.root,
                            "" + respon.message,
                            true, 10
                        )
                    } else {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(
                                this@FundingActivity,
                                bundle, "create_chat_cs"
                            )
                        }
                        val intent = Intent(
                            this@FundingActivity,
                            DetailChatSocialRevActivity::class.java
                        )
                        val dataResult = respon.data
                        // The response data is turned into a Long and passed as Serializable. A
                        // null data value passes a null extra.
                        intent.putExtra("id_chat", dataResult?.toLong() as Serializable?)
                        startActivity(intent)
                    }
                } else {
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(this@FundingActivity.dialog)
                    handleLoadFailure(t, refreshListener, dismissBottomAddListener)
                }
            }
        })
    }

    /**
     * Starts the bell-badge chain. It resets the count, asks for the unread count over a fixed
     * list of notification type ids, and goes on to the store notifications only when that count
     * is zero and a store exists. The chain stops at the first positive count.
     */
    fun getCountUserNotification() {
        countNotifBell = 0
        val splitStrings = ArrayList<String>()
        splitStrings.add("1")
        splitStrings.add("2")
        splitStrings.add("3")
        splitStrings.add("4")
        splitStrings.add("5")
        splitStrings.add("6")
        splitStrings.add("7")
        splitStrings.add("8")
        splitStrings.add("9")
        splitStrings.add("10")
        splitStrings.add("11")
        splitStrings.add("12")
        splitStrings.add("15")
        splitStrings.add("16")
        splitStrings.add("17")
        splitStrings.add("18")
        splitStrings.add("19")
        val call = service.getUserNotification("bearer $token", splitStrings, 0, 0)
        callbackGetCountUserNotification = call
        call!!.enqueue(object : Callback<NotificationQuerySchema?> {
            override fun onResponse(
                call: Call<NotificationQuerySchema?>,
                response: Response<NotificationQuerySchema?>
            ) {
                var countOrder = 0
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode != null && respon.statusCode == 200) {
                        val data = respon.data
                        // The !! chain throws if a 200 response lacks data, count or unread.
                        countOrder = data!!.count!!.unread!!
                        countNotifBell += countOrder
                    }
                }
                // A positive count shows the badge at once. Otherwise a store owner falls through
                // to getCountStoreNotification, and anyone else gets the badge hidden.
                if (countOrder > 0) {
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

            override fun onFailure(call: Call<NotificationQuerySchema?>, t: Throwable) {
            }
        })
    }

    /**
     * Second link of the bell chain. It adds the store's unread count for type 12 to
     * countNotifBell and always ends the chain by calling showNotif.
     */
    fun getCountStoreNotification() {
        val typeId = ArrayList<String>()
        typeId.add("12")
        val call = service.getStoreNotification("bearer $token", typeId, 0, 0)
        callbackGetCountStoreNotification = call
        call!!.enqueue(object : Callback<NotificationQuerySchema?> {
            override fun onResponse(
                call: Call<NotificationQuerySchema?>,
                response: Response<NotificationQuerySchema?>
            ) {
                var countOrder = 0
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode != null && respon.statusCode == 200) {
                        val data = respon.data
                        countOrder += data!!.count!!.unread!!
                        countNotifBell += countOrder
                    }
                }
                if (countOrder > 0) {
                    hasNotifUnread = true
                    showNotif()
                } else {
                    hasNotifUnread = false
                    showNotif()
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema?>, t: Throwable) {
            }
        })
    }

    /**
     * Starts the inbox-badge chain: social messages, then join-payment messages, then marketplace
     * messages, then pending reviews. Each step adds to countNotifInbox and calls showNotif once
     * its count is positive, otherwise it moves on to the next step. For example, counts 0, 2 stop
     * at the join-payment step with a total of 2.
     */
    fun getCountMessageSocial() {
        countNotifInbox = 0
        hasMessageSocialUnread = false
        hasMessageMarketplaceUnread = false
        val call = service.getMessageSocialUnreadCount("bearer $token")
        callbackGetMessageSocialCount = call
        call!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                var countOrder = 0
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    val data = respon.data
                    if (data != null) {
                        // A response without data leaves the count at 0, so the chain goes on to
                        // the next step.
                        countOrder = data.toInt()
                        countNotifInbox += countOrder
                    }
                }
                if (countOrder > 0) {
                    hasMessageSocialUnread = true
                    hasMessageMarketplaceUnread = true
                    showNotif()
                } else {
                    getCountJoinPaymentSocial()
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
            }
        })
    }

    /**
     * Second inbox step. It adds the join-payment unread count and passes a count that is not
     * positive on to the marketplace step.
     */
    fun getCountJoinPaymentSocial() {
        val call = service.getMessageJoinPaymentUnreadCount("bearer $token", 3)
        callbackGetMessageJoinPaymentCount = call
        call!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                var countOrder = 0
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    val data = respon.data
                    if (data != null) {
                        countOrder = data.toInt()
                        countNotifInbox += countOrder
                    }
                }
                if (countOrder > 0) {
                    showNotif()
                } else {
                    getCountMessageMarketplace(countOrder)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
            }
        })
    }

    /**
     * Third inbox step. Store owners get the total marketplace count, other users the user-side
     * count. The only caller passes a countBefore that is not positive, so the check below depends
     * on this step's own count.
     */
    fun getCountMessageMarketplace(countBefore: Int) {
        hasMessageMarketplaceUnread = false
        val call: Call<GeneralSchema>?
        call = if (storeUser != null) {
            service.getMessageMarketplaceUnreadCountTotal("bearer $token")
        } else {
            service.getMessageMarketplaceUnreadCountUser("bearer $token")
        }
        callbackGetMessageMarketplaceCount = call
        call!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                var countOrder = 0
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    val data = respon.data
                    if (data != null) {
                        countOrder = data.toInt()
                        countNotifInbox += countOrder
                    }
                }
                if (countBefore > 0 || countOrder > 0) {
                    showNotif()
                } else {
                    getCountWaitingReview()
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
            }
        })
    }

    /**
     * Last inbox step. It adds the number of reviews waiting and shows the badge when that number
     * is positive. When it is zero, showNotif is not called from here, so the badge keeps its last
     * state.
     */
    fun getCountWaitingReview() {
        val call = service.getListReviewWaiting("bearer $token", 0, 0)
        callbackGetCountWaitingReview = call
        call!!.enqueue(object : Callback<ResponseGetListReviewSchema?> {
            override fun onResponse(
                call: Call<ResponseGetListReviewSchema?>,
                response: Response<ResponseGetListReviewSchema?>
            ) {
                var countOrder = 0
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode != null && respon.statusCode == 200) {
                        val data = respon.data
                        if (data != null) {
                            countOrder = data.count!!.toInt()
                            countNotifInbox += countOrder
                        }
                    }
                }
                if (countOrder > 0) {
                    hasReviewWaiting = true
                    showNotif()
                }
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema?>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the status names and then draws the tracker for history_item's status. It runs only
     * after getFundingHistory has set history_item, so the tracker never lacks a submission.
     */
    fun getFundingStatus() {
        val call = service.getFundingStatus()
        callbackGetFundingStatus = call
        call!!.enqueue(object : Callback<SubmissionStatusSchema?> {
            override fun onResponse(
                call: Call<SubmissionStatusSchema?>,
                response: Response<SubmissionStatusSchema?>
            ) {
                if (response.isSuccessful) {
                    val respon = response.body()!!
                    if (respon.statusCode != null && respon.statusCode == 200) {
                        arr_funding_status = respon.data!!
                        loadFundingProgress(history_item?.status?.id)
                    }
                }
            }

            override fun onFailure(call: Call<SubmissionStatusSchema?>, t: Throwable) {}
        })
    }

    /**
     * Final submit check. An active subscription (transaction status 4) opens the submission form.
     * Status 2 or 3 counts as a waiting payment, and any other status or no data shows the premium
     * dialog. The loading dialog is dismissed before any branch on a successful HTTP reply.
     */
    fun getMySubscription() {
        val call = service.getMySubscription("bearer $token")
        callbackGetSubscription = call
        call!!.enqueue(object : Callback<SubscriptionResultSchema?> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema?>,
                response: Response<SubscriptionResultSchema?>
            ) {
                if (response.isSuccessful) {
                    checkDialogDismissable(this@FundingActivity.dialog)
                    val respon = response.body()!!
                    if (respon.statusCode == null || respon.statusCode != 200) {
                        showCustomSnackbar(
                            this@FundingActivity,
                            binding.root,
                            getString(R.string.text_failed_get_data),
                            true, 10
                        )
                    } else {
                        val data = respon.data
                        var isPremiumActive = false
                        var isPremiumWaiting = false
                        if (data != null) {
                            val transaction_status_id: Int? =
                                data.transaction?.transaction_status_id
                            if (transaction_status_id == 4) {
                                isPremiumActive = true
                            } else if (transaction_status_id == 2 || transaction_status_id == 3) {
                                isPremiumWaiting = true
                            }
                        }
                        if (isPremiumActive) {
                            val it = Intent(this@FundingActivity, NewSubmissionFormFunding2Activity::class.java)
                            startActivity(it)
                        } else {
                            showDialogPremium(isPremiumWaiting)
                        }
                    }
                } else {
                    checkDialogDismissable(this@FundingActivity.dialog)
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema?>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(this@FundingActivity.dialog)
                    showCustomSnackbar(
                        this@FundingActivity,
                        binding.root,
                        "" + Util.parseFailure(this@FundingActivity, t),
                        true, 10
                    )
                }
            }
        })
    }

    /**
     * Shows the subscription prompt. Both buttons dismiss it and open the same screen: the profile
     * when a payment is waiting, otherwise the subscription packages. The dialog cannot be
     * cancelled, so the user must pick a button.
     */
    fun showDialogPremium(isWaitingPayment: Boolean = false) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_premium_account, null)
        builder.setView(dialogView)
        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val img = dialogView.findViewById<ImageView>(R.id.image)
        val dialog = builder.create()
        textTitle.text = "Ingin Ajukan Tambahan Modal Usaha?"
        textDesc.text = "Nikmati layanan ini dengan berlangganan sekarang"
        // The last two arguments are passed to Util.loadImage unchanged.
        Util.loadImage(
            this@FundingActivity,
            R.drawable.premium_account_holder2_new,
            img,
            2,
            "premium_account_holder"
        )
        buttonLater.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                startActivity(
                    Intent(
                        this@FundingActivity,
                        NewProfileActivity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this@FundingActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                )
            }
        }
        buttonUpgrade.setOnClickListener {
            dialog.dismiss()
            if (isWaitingPayment) {
                startActivity(
                    Intent(
                        this@FundingActivity,
                        NewProfileActivity::class.java
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this@FundingActivity,
                        PacketSubscriptionRevampActivity::class.java
                    )
                )
            }
        }
        dialog.setCancelable(false)
        dialog.show()

        // Menetapkan latar belakang transparan untuk dialog
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows one banner, picked at random, in a non-cancellable dialog. The image loads as a bitmap
     * into PopUpBannerTarget, a tap on it goes to PopUpClickListener, and the close icon dismisses
     * the dialog.
     */
    fun showDialogPopUp(banner: ArrayList<Banner>) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_banner_pop_up, null)
        builder.setView(dialogView)
        val frameLayout = dialogView.findViewById<FrameLayout>(R.id.frameLayout)
        val imageViewCancel = dialogView.findViewById<ImageView>(R.id.buttonClose)
        val imageView = dialogView.findViewById<ImageView>(R.id.photoBanner)
        val buttonComplete = dialogView.findViewById<TextView>(R.id.buttonComplete)
        buttonComplete.visibility = View.GONE
        // Random().nextInt(n) returns a value from 0 to n - 1, so with 3 banners any index from 0
        // to 2 can be picked. A single banner always uses index 0. An empty list makes nextInt
        // throw.
        val random = if (banner.size != 1) Random().nextInt(banner.size) else 0
        val img_url = banner[random].image
        val signature = banner[random].updated_at
        val action = banner[random].action
        val slug = banner[random].slug
        // The ObjectKey signature made from updated_at changes Glide's cache key, so a banner with
        // a newer update time is loaded again instead of taken from the cache.
        Glide.with(this)
            .asBitmap()
            .load(Constants.IMG_URL + img_url)
            .signature(ObjectKey("" + signature))
            .into(PopUpBannerTarget(this, frameLayout, imageView, img_url, signature))
        val dialog = builder.create()

        imageView.setOnClickListener(PopUpClickListener(dialog, action, this, slug))
        dialog.setOnDismissListener { }
        imageViewCancel.setOnClickListener { dialog.dismiss() }
        dialog.setCancelable(false)
        dialog.show()

        // Menetapkan latar belakang transparan untuk dialog
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Overload used when the caller passes isFinish. It calls executeActionDeeplink with 0 and
     * that flag, and swallows any exception like the other overload.
     */
    fun checkTypeDeeplinkExecute(action: String, isFinish: Boolean = true) {
        try {
            val parsing = DeeplinkParsing(action)
            parsing.executeActionDeeplink(this, 0, isFinish)
        } catch (e: Exception) {

        }
    }



    /**
     * Returns the HTML guide text for index 0 and an empty string for any other index. setGuide
     * only ever asks for index 0.
     */
    fun getGuideMessageMenu(index: Int): String {
        if (index == 0) {
            return "Klik <b>Lihat Detail</b> untuk mengetahui deskiripsi serta syarat dan ketentuan pembiayaan."
        } else {
            return ""
        }
    }

}
