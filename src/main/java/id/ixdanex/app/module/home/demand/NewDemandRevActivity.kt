/*
 * Shows a searchable, filterable, paged list of demand posts topped by a create card, with ad rows
 * mixed in, unread badges on the toolbar and a scrolling pending-escrow strip. onCreate inflates
 * the layout and calls initConfig, which sets up the API helper, Realm, login state and row sizes
 * and then calls initUI. initUI wires both lists, builds the Filter chip, starts the ads-status
 * and pending-escrow requests and calls setListener. The ads-status response leads to
 * getDemandProduct, which rebuilds the chips from arr_province and arr_category, resets paging and
 * passes the first page to loadData; scrolling to the end calls getDemandProductLoadMore, which
 * appends through the same loadData. Every Call sits in a field so onDestroy can cancel it before
 * closing Realm.
 */
package id.ixdanex.app.module.home.demand

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterDemandFilter
import id.ixdanex.app.adapter.AdapterDemandProductRev
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewDemandRevBinding
import id.ixdanex.app.databinding.ItemAdapterDemandProductRevBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
import id.ixdanex.app.model.ProvinceSerializable
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.Demand.ResponseDemandProduct
import id.ixdanex.app.model.schema.BannerSchema
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.message.social.GetListPendingEscrowSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.IntervalBannerPreference
import io.realm.Realm
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * initConfig, initUI and setListener override BaseActivity hooks, but this class drives the order
 * itself: onCreate calls initConfig, initConfig ends with initUI, and initUI calls setListener, so
 * views exist before any listener or request touches them.
 */
class NewDemandRevActivity : BaseActivity() {

    /**
     * Set in onCreate before initConfig runs; every view access in the class, including those
     * inside network callbacks, reads through this binding.
     */
    lateinit var binding: ActivityNewDemandRevBinding

    /**
     * Obtained with a non-null assertion in initConfig, so a null helper stops onCreate with an
     * exception; every request method reads it.
     */
    lateinit var service: APIHelper
    /**
     * Opened in initConfig and closed in onDestroy; initProvince, loadProvince and getProvince
     * read and write the cached Province table through it, so it must not be used after onDestroy.
     */
    lateinit var realm: Realm

    /**
     * Holds only the data string of the application's token object; requests send it as "bearer "
     * plus this value. It is refreshed after login, and getListPendingEscrow or getStatusGoogleAds
     * replace it when they are given a new token.
     */
    var token: String? = null
    var loginUser: User? = null
    var storeUser: Store? = null
    /**
     * Decides whether requests send an Authorization value and whether the toolbar, add-demand and
     * row clicks open their screens or start login; set from the token in initConfig, onResume and
     * the login result.
     */
    var isLoggedIn: Boolean = false
    /**
     * Each flag turns true once the banner or first-page product request has answered, including
     * on a failure that was not a cancel.
     */
    var isLoadBanner: Boolean = false
    var isLoadProduct: Boolean = false

    /**
     * Request codes matched in onActivityResult: CODE_CREATE comes back from
     * MyDemandProductActivity and CODE_FILTER from FilterNewDemandActivity, while login uses
     * Constants.CODE_LOGIN.
     */
    var CODE_CREATE: Int = 101
    var CODE_FILTER: Int = 102

    /**
     * Paging state shared by getDemandProduct, getDemandProductLoadMore, loadData and the scroll
     * listener. isLoading blocks a second load while one is in flight, isMax stops load-more once
     * a page returns fewer than limit rows, and offset counts demand rows received so far and is
     * sent as the next page's start.
     */
    var isLoading: Boolean = false
    var isMax: Boolean = false
    var offset: Int = 0
    var limit: Int = Constants.LIMIT_ITEM
    /**
     * Counts demand rows added since the last fresh load and is not reset by load-more, so ad
     * spacing continues across pages.
     */
    var total_item: Int = 0

    /**
     * Row sizes passed to each demand and ad row: the width is the screen width in pixels and the
     * height is that width minus 30dp on each side. Both stay null if the display lookup in
     * initConfig throws.
     */
    var height_adapter: Int? = null
    var width_adapter: Int? = null

    /**
     * Mirrors the product list on screen. Every change is made to this list and then pushed whole
     * through FastAdapterDiffUtil.set, so an edit made directly on the adapter would be
     * overwritten on the next push.
     */
    var items = mutableListOf<AdapterDemandProductRev>()
    var items_generic = mutableListOf<IItem<out RecyclerView.ViewHolder>>()
    lateinit var adapter_demand_product: FastItemAdapter<AdapterDemandProductRev>
    lateinit var adapter_demand_filter: FastItemAdapter<AdapterDemandFilter>

    /**
     * Initial search text from the intent; after initUI it only fills the search box, and requests
     * read the box instead.
     */
    var search: String? = null

    /**
     * Set by getUserAddress to the user's address province when that province's id is not empty.
     */
    var provice_user: ProvinceSerializable? = null

    /**
     * Last category list from getCommodity; loadCategory turns only its first entry into a chip.
     */
    var category: ArrayList<Category>? = null

    /**
     * Shuffled offsets 1..limit from getListRandom; loadData adds the entry at each row's index to
     * the current time to build row identifiers.
     */
    var randomList: ArrayList<Int> = ArrayList<Int>()

    /**
     * True until loadData marks the first demand row of a fresh load as the header carrying the
     * total count; getDemandProduct sets it back.
     */
    var isHeader: Boolean = true

    /**
     * The selected filters. getDemandProduct sends their ids and, through loadDefaultFilter,
     * rebuilds the chip strip from them, so after each reload these lists decide what is selected,
     * not the chips.
     */
    var arr_province = ArrayList<ProvinceSerializable>()
    var arr_category = ArrayList<Category>()

    /**
     * Badge state. countNotifBell sums the user and store notification counts, countNotifInbox
     * sums the message, join-payment and waiting-review counts, and showNotif shows each badge
     * when its count is above zero.
     */
    var hasNotifUnread: Boolean = false
    var hasMessageSocialUnread: Boolean = false
    var hasMessageMarketplaceUnread: Boolean = false
    var hasReviewWaiting: Boolean = false
    var countNotifInbox: Int = 0
    var countNotifBell: Int = 0

    /**
     * Whether loadData inserts ad rows; getStatusGoogleAds resets it to
     * Constants.DEFAULT_STATE_ADS and then applies the server answer before loading the list.
     */
    var isShowAdMob: Boolean = true

    /**
     * Each request's Call is kept so onDestroy can cancel it. callbackGetDemandProduct is shared
     * by the first-page and load-more requests, so canceling it stops whichever one is pending.
     */
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetMessageJoinPaymentCount: Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema>? = null
    var callbackGetDemandProduct: Call<ResponseDemandProductSchema>? = null
    var callbackGetBanner: Call<BannerSchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    var callbackGetListPendingEscrow: Call<GetListPendingEscrowSchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetUserAddress: Call<UserAddressSchema>? = null
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetUserRole: Call<UserRoleSchema>? = null
    var callbackGetStatusGoogleAds: Call<GeneralSchema>? = null

    /**
     * The binding must be set and shown before initConfig, because initConfig ends in initUI,
     * which reads views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewDemandRevBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    /**
     * Canceling makes Retrofit call each callback's onFailure with isCanceled true, and most of
     * these callbacks check that before touching views. Realm is closed only after all the
     * cancels.
     */
    override fun onDestroy() {
        super.onDestroy()

        callbackGetCountUserNotification?.cancel()
        callbackGetCountStoreNotification?.cancel()
        callbackGetMessageSocialCount?.cancel()
        callbackGetMessageJoinPaymentCount?.cancel()
        callbackGetMessageMarketplaceCount?.cancel()
        callbackGetCountWaitingReview?.cancel()
        callbackGetDemandProduct?.cancel()
        callbackGetBanner?.cancel()
        callbackGetSubscription?.cancel()
        callbackGetListPendingEscrow?.cancel()
        callbackGetProvince?.cancel()
        callbackGetCommodity?.cancel()
        callbackGetUserAddress?.cancel()
        callbackGetProducts?.cancel()
        callbackGetUserRole?.cancel()
        callbackGetStatusGoogleAds?.cancel()

        realm.close()
    }

    /**
     * Runs after onCreate and on every return to this screen, so badge counts are fetched again
     * each time. Nothing changes when the application has no token; with a token but no user, only
     * isLoggedIn is cleared.
     */
    override fun onResume() {
        super.onResume()

        if (IxdanexApplication.getInstance(this@NewDemandRevActivity).token != null) {
            if (IxdanexApplication.getInstance(this@NewDemandRevActivity).loginUser != null) {
                this@NewDemandRevActivity.loginUser = IxdanexApplication.getInstance(this@NewDemandRevActivity).loginUser
                this@NewDemandRevActivity.storeUser = IxdanexApplication.getInstance(this@NewDemandRevActivity).storeUser

                // Each chain resets its own counter before adding to it, so repeated resumes do
                // not pile counts up.
                this@NewDemandRevActivity.getCountUserNotification()
                this@NewDemandRevActivity.getCountMessageSocial()

                this@NewDemandRevActivity.isLoggedIn = true
            } else {
                this@NewDemandRevActivity.isLoggedIn = false
            }
        }
    }

    /**
     * Sets up the services and the state the rest of the class reads, then hands over to initUI.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        loginUser = IxdanexApplication.getInstance(this@NewDemandRevActivity).loginUser
        token = IxdanexApplication.getInstance(this@NewDemandRevActivity).token?.data
        realm = Realm.getDefaultInstance()

        search = intent.getStringExtra("search")

        // A present token counts as logged in here, even before onResume checks for a user.
        isLoggedIn = token != null

        adapter_demand_product = FastItemAdapter()
        adapter_demand_filter = FastItemAdapter()

        // Built after limit has its field value, so the list holds exactly limit distinct numbers.
        randomList = getListRandom()

        // Any failure while sizing leaves width_adapter and height_adapter null. Example: on a
        // 1080-pixel-wide screen where 30dp converts to 90 pixels, the height is 1080 - 180 = 900.
        try {
            val display: DisplayMetrics = Util.getDisplay(this@NewDemandRevActivity)!!
            width_adapter = display.widthPixels

            val paddingDpL = 30
            val paddingPxL = Util.convertDpToPx(paddingDpL, this@NewDemandRevActivity)
            height_adapter = width_adapter!! - (paddingPxL * 2)
        } catch (e: Exception) {
        }

        initUI()
    }

    /**
     * Configures both lists and the search box, then starts the first requests. The product list
     * itself is requested only once the ads status has answered.
     */
    override fun initUI() {
        Util.setStatusBarColor(this@NewDemandRevActivity, "#ffffff", binding.root)

        binding.toolbar.title.text = getString(R.string.text_demand)

        // The filter strip scrolls sideways. With no item animator, the clear-and-refill of chips
        // on every reload is not animated.
        binding.revListFilter.layoutManager = LinearLayoutManager(this@NewDemandRevActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = adapter_demand_filter
        binding.revListFilter.setNestedScrollingEnabled(true)
        binding.revListFilter.setItemAnimator(null)

        binding.revListAllDemand.layoutManager = LinearLayoutManager(this@NewDemandRevActivity)
        binding.revListAllDemand.adapter = adapter_demand_product
        binding.revListAllDemand.setNestedScrollingEnabled(true)

        // Hyphens in the incoming text become spaces, so "red-rice" is shown and searched as "red
        // rice". The clear button is shown by hand because the TextWatcher is only added later, in
        // setListener.
        if (!Util.isTextEmpty(search)) {
            search = search!!.replace("-"," ")

            binding.inputSearch.setText(search)
            binding.btnClear.visibility = View.VISIBLE
        }

        // Puts the Filter chip in place before any request, so the strip starts with it.
        initFilter()

        // getStatusGoogleAds shows the progress view and, once answered, calls getDemandProduct,
        // so the first page loads with isShowAdMob already settled.
        getStatusGoogleAds()
        getListPendingEscrow()

        setListener()

        Util.sendDataToInsider(this@NewDemandRevActivity, "open_demand")
    }

    /**
     * Wires all listeners; called once, from initUI.
     */
    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        // Clearing the text lets the TextWatcher hide this button. getDemandProduct then reloads
        // with no query, because it reads the now-empty box.
        binding.btnClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(this@NewDemandRevActivity)
                binding.inputSearch.setText("")

                getDemandProduct()
            }
        })

        // Only afterTextChanged matters here. It shows the clear button for any non-empty text,
        // which covers both typing and setText calls.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.btnClear.visibility = View.VISIBLE
                } else {
                    binding.btnClear.visibility = View.GONE
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not used
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // not used
            }
        })

        // Search runs only for IME_ACTION_SEARCH and only when the text is not blank after
        // trimming. Returning false leaves the event unconsumed, so the keyboard's default
        // handling still runs.
        binding.inputSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.inputSearch.text.toString().trim().length != 0) {
                    Util.hideKeyboard(this@NewDemandRevActivity)

                    getDemandProduct()
                }
            }
            false
        })

        // The message, notification and profile buttons share one rule: when logged in they open
        // their screen, otherwise they start login with Constants.CODE_LOGIN, whose result
        // onActivityResult handles.
        binding.toolbar.buttonMessage.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent = Intent(this@NewDemandRevActivity, InboxActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@NewDemandRevActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent =
                        Intent(this@NewDemandRevActivity, NotificationActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@NewDemandRevActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonProfile.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isLoggedIn) {
                    val intent =
                        Intent(this@NewDemandRevActivity, NewProfileActivity::class.java)
                    startActivity(intent)
                } else {
                    Util.goToLogin(this@NewDemandRevActivity, Constants.CODE_LOGIN)
                }
            }
        })

        // Binds to buttonAddDemand in each product row's binding. Only a click on the type 2
        // create card acts: it opens MyDemandProductActivity for a result, so a created demand
        // triggers a reload.
        adapter_demand_product.addEventHook(object : ClickEventHook<AdapterDemandProductRev>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemAdapterDemandProductRevBinding) {
                        return (viewHolder.binding as ItemAdapterDemandProductRevBinding).buttonAddDemand
                    }
                }
                return null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterDemandProductRev>, item: AdapterDemandProductRev) {
                if (item.type_adapter == 2) {
                    if (isLoggedIn) {
                        val intent = Intent(this@NewDemandRevActivity, MyDemandProductActivity::class.java)
                        startActivityForResult(intent, CODE_CREATE)
                    } else {
                        Util.goToLogin(this@NewDemandRevActivity, Constants.CODE_LOGIN)
                    }
                }
            }
        })

        // Binds to buttonClose. Whichever row was clicked, it checks adapter position 0 and
        // removes that row only if it is the type 2 create card, which loadData and
        // showDataNotFound put first.
        adapter_demand_product.addEventHook(object : ClickEventHook<AdapterDemandProductRev>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemAdapterDemandProductRevBinding) {
                        return (viewHolder.binding as ItemAdapterDemandProductRevBinding).buttonClose
                    }
                }
                return null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AdapterDemandProductRev>, item: AdapterDemandProductRev) {
                val element = adapter_demand_product.getAdapterItem(0)
                if (element.type_adapter == 2) {
                    items.removeAt(0)
                    FastAdapterDiffUtil.set(adapter_demand_product.itemAdapter as ModelAdapter<AdapterDemandProductRev, AdapterDemandProductRev>, items)
                }
            }
        })

        // Load-more is checked on each scroll state change, not on each scrolled pixel; the
        // listener also keeps pull-to-refresh off while the list moves.
        binding.revListAllDemand.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var linearLayoutManager: LinearLayoutManager = binding.revListAllDemand.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Pull-to-refresh is allowed only while the list is idle, so a drag inside the
                // list is not taken as a refresh.
                try {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (e: java.lang.Exception) {
                }

                try {
                    linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = linearLayoutManager.itemCount
                    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                    // Load-more fires only when no load is running and the last page was full.
                    // Example: with 20 rows and row 19 the last one visible, 19 + 1 >= 20 triggers
                    // getDemandProductLoadMore.
                    if (!isLoading) {
                        if (!isMax) {
                            if ((lastVisibleItemPosition + 1) >= totalItemCount) {
                                Log.e("OkCheck", "loadMoreY : " + (lastVisibleItemPosition + 1) + " " + offset + " " + totalItemCount)

                                getDemandProductLoadMore()
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })

        // A tap on a type 1 demand row first fetches the subscription, and getMySubscription then
        // opens the detail screen; other row types ignore the tap. Returning true marks the click
        // as handled.
        adapter_demand_product.onClickListener = { v, adapter, item, position ->
            if (item.type_adapter == 1) {
                if (isLoggedIn) {
                    getMySubscription(item)
                } else {
                    Util.goToLogin(this@NewDemandRevActivity, Constants.CODE_LOGIN)
                }
            }
            true
        }

        // type_data 0 is the Filter chip, which opens the full filter screen with the current
        // selections and returns through CODE_FILTER. Type 1 toggles a province and any other type
        // a category. Each toggle edits arr_province or arr_category and reloads, and the reload
        // rebuilds the chips from those lists.
        adapter_demand_filter.onClickListener = { v, adapter, item, position ->
            if (item.type_data == 0) {
                val intent = Intent(this@NewDemandRevActivity, FilterNewDemandActivity::class.java)
                intent.putExtra("arr_category", arr_category as Serializable)
                intent.putExtra("arr_province", arr_province as Serializable)
                startActivityForResult(intent, CODE_FILTER)
            } else if (item.type_data == 1) {
                // Deselecting removes every province with the chip's id through the iterator,
                // which avoids a ConcurrentModificationException while looping; all duplicates of
                // that id go.
                if (item.isSelect) {
                    item!!.setStatus(false)

                    Log.e("CheckRemove", " => X")

                    try {
                        if (arr_province.size != 0) {
                            val iterator = arr_province.iterator()
                            while (iterator.hasNext()) {
                                val province = iterator.next()
                                if (province.id == item!!.province_id) {
                                    Log.e("CheckRemove", " => Y " +  province.name)
                                    iterator.remove()
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }

                    getDemandProduct()
                } else {
                    // Selecting adds a new province built from the chip's id and title; the reload
                    // that follows adds it back as a selected chip.
                    item!!.setStatus(true)

                    val prov = ProvinceSerializable()
                    prov.id = item!!.province_id
                    prov.name = item!!.title
                    arr_province.add(prov)

                    Log.e("CheckRemove", " => Z " +  item!!.title)

                    getDemandProduct()
                }
            } else {
                // Handles every other type_data the same way for categories, matching on
                // category_id.
                if (item.isSelect) {
                    item!!.setStatus(false)

                    try {
                        if (arr_category.size != 0) {
                            val iterator = arr_category.iterator()
                            while (iterator.hasNext()) {
                                val category = iterator.next()
                                if (category.id == item!!.category_id) {
                                    iterator.remove()
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                    }

                    getDemandProduct()
                } else {
                    item!!.setStatus(true)

                    val category = Category()
                    category.id = item!!.category_id
                    category.name = item!!.title
                    arr_category.add(category)

                    getDemandProduct()
                }
            }

            true
        }

        // Empties both selections and reloads with the progress view, then clears the selected
        // state on every chip except the Filter button.
        binding.buttonClearFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                arr_province.clear()
                arr_category.clear()

                getDemandProduct(true)

                try {
                    for (item in adapter_demand_filter.adapterItems) {
                        if (item.type_data != 0) {
                            try {
                                item.setStatus(false)
                            } catch (e: Exception) {
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Rebuilds the chip strip from the selections: the Filter chip first, then one selected type 1
     * chip per province and one selected type 2 chip per category, in list order. Any chip not
     * backed by those lists, such as an unselected province or category chip, is dropped.
     */
    fun loadDefaultFilter() {
        initFilter()

        if (arr_province.size != 0) {
            for (item in arr_province) {
                val adtem = AdapterDemandFilter(this@NewDemandRevActivity)
                adtem.id = item.id?.toLong()
                adtem.title = item.name
                adtem.province_id = item.id
                adtem.isSelect = true
                adtem.type_data = 1
                adtem.isFirst = false

                adapter_demand_filter.add(adtem)
            }
        }

        if (arr_category.size != 0) {
            for (item in arr_category) {
                val adtem = AdapterDemandFilter(this@NewDemandRevActivity)
                adtem.id = item.id?.toLong()
                adtem.title = item.name
                adtem.isSelect = true
                adtem.category_id = item.id
                adtem.type_data = 2
                adtem.isFirst = false

                adapter_demand_filter.add(adtem)
            }
        }
    }

    /**
     * A pull reloads the first page without the progress view and also starts SwipeRefreshTask for
     * this activity.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    getDemandProduct()
                    SwipeRefreshTask(this@NewDemandRevActivity).start()
                }
            }
        )
    }

    /**
     * showProgress, showData and showDataNotFound swap the progress bar, data layout and not-found
     * layout; each one catches and ignores exceptions.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Not-found keeps the data layout visible but replaces the list with only the type 2 create
     * card, so the add button stays reachable when nothing matches.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE

            items.clear()
            var demand = AdapterDemandProductRev(this@NewDemandRevActivity)
            demand.id = System.currentTimeMillis()
            demand.type_adapter = 2
            items.add(demand.withIdentifier(System.currentTimeMillis()) as AdapterDemandProductRev)
            FastAdapterDiffUtil.set(adapter_demand_product.itemAdapter as ModelAdapter<AdapterDemandProductRev, AdapterDemandProductRev>, items)

            binding.layoutData.visibility = View.VISIBLE

            // More than one chip means something besides the Filter chip exists. The clear-filter
            // button appears only if one of those chips is selected, and this method never hides
            // it.
            if (adapter_demand_filter.adapterItemCount > 1) {
                var istrue = false
                for (item in adapter_demand_filter.adapterItems) {
                    if (item.type_data != 0) {
                        if (item.isSelect == true) {
                            istrue = true
                            break
                        }
                    }
                }

                if (istrue) {
                    binding.buttonClearFilter.visibility = View.VISIBLE
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Routes results from the create, login and filter screens; each path that changes the list
     * ends in a reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_CREATE) {
            if (resultCode == RESULT_OK) {
                getDemandProduct(true)
            }
        } else if (requestCode == Constants.CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                // The extra is read from a nullable intent, so only an explicit true continues.
                // getStatusGoogleAds is given the new token and reloads the list through its
                // callback.
                var isFinish = data?.getBooleanExtra("isFinish", false)
                if (isFinish != null && isFinish) {
                    token = IxdanexApplication.getInstance(this@NewDemandRevActivity).token?.data
                    isLoggedIn = token != null
                    this@NewDemandRevActivity.getStatusGoogleAds(token)
                }
            }
        } else if (requestCode == CODE_FILTER) {
            // The filter result is applied whenever data comes back, without checking resultCode.
            // Both lists are replaced rather than merged, and a missing or empty list leaves that
            // selection empty.
            if (data != null) {
                try {
                    val tag_arr_province: ArrayList<ProvinceSerializable>? = data!!.getSerializableExtra("arr_province") as ArrayList<ProvinceSerializable>?
                    val tag_arr_category : ArrayList<Category>? = data!!.getSerializableExtra("arr_category") as ArrayList<Category>?

                    arr_province.clear()
                    if (tag_arr_province != null && tag_arr_province!!.size != 0) {
                        arr_province.addAll(tag_arr_province)
                    }

                    arr_category.clear()
                    if (tag_arr_category != null && tag_arr_category!!.size != 0) {
                        arr_category.addAll(tag_arr_category)
                    }

                    getDemandProduct(true)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Finishes with RESULT_OK and isFinish true, the same extra this class reads from a login
     * result.
     */
    fun returnData() {
        var intent = Intent()
        intent.putExtra("isFinish", true)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Only visibility is set here; the counts themselves are not written into the badges.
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
     * Example: with limit 3, the list 1, 2, 3 is shuffled into some order such as 2, 3, 1.
     */
    fun getListRandom(): ArrayList<Int> {
        val list = ArrayList<Int>()
        for (i in 1..this!!.limit) list.add(i!!)
        list.shuffle()

        return list
    }

    /**
     * Turns a response page into rows. A fresh load (isLoadMore false) resets total_item and items
     * and starts with the type 2 create card; load-more appends. Each result becomes a type 1 row,
     * and when isShowAdMob is on, a type 3 ad row follows whenever total_item reaches a multiple
     * of 7. Exceptions anywhere are swallowed, leaving the list as it was last pushed.
     */
    fun loadData(data: ResponseDemandProduct, isLoadMore: Boolean) {
        try {
            if (!isLoadMore) {
                total_item = 0
                items.clear()

                val demand = AdapterDemandProductRev(this@NewDemandRevActivity)
                demand.id = System.currentTimeMillis()
                demand.type_adapter = 2
                items.add(demand.withIdentifier(System.currentTimeMillis()) as AdapterDemandProductRev)
            }

            // A null or empty result shows not-found on a fresh load; on load-more it leaves the
            // list as it is.
            if (data!!.result != null && data!!.result!!.size != 0) {
                var num: Int = 0
                for (item in data!!.result!!) {
                    var produk = AdapterDemandProductRev(this@NewDemandRevActivity)
                    produk.id = item.id!!
                    produk.type_adapter = 1
                    produk.title = item.title
                    produk.slug = item.slug
                    produk.width_adapter = width_adapter
                    produk.height_adapter = height_adapter

                    // Only the first demand row since getDemandProduct last reset isHeader carries
                    // the header flag and the response's total count.
                    if (isHeader) {
                        produk.isHeader = true
                        produk.count_demand = data!!.count
                        isHeader = false
                    }

                    if (item!!.photo != null) {
                        produk.photo = item.photo!!.url
                        produk.signature = item.photo!!.updated_at
                    }

                    produk.start_price = item.start_price
                    produk.end_price = item.end_price

                    produk.requirement = item.requirement
                    produk.is_negotiable = item.is_negotiable

                    if (item.unit != null) produk.unit = item.unit!!.name

                    produk.location = item.regency?.name

                    // last_active is taken only when the user, the stats and a non-empty value are
                    // all present; otherwise checkExpired receives null and reports expired.
                    var last_active: String? = null
                    if (item.user != null && item.user!!.stats != null &&
                        item.user!!.stats!!.last_active != null &&
                        !Util.isTextEmpty(item.user!!.stats!!.last_active!!)) {
                        last_active = item.user!!.stats!!.last_active
                    }

                    produk.isExpired = checkExpired(last_active)

                    produk.created_at = item.created_at

                    // num is the row's index within this page, so each page draws from the start
                    // of randomList again.
                    val num_ran: Int = randomList!!.get(num!!)!!

                    items.add(produk.withIdentifier(System.currentTimeMillis() + num_ran) as AdapterDemandProductRev)

                    // an ad item follows every seventh demand
                    if (isShowAdMob) {
                        // Example: with 10 rows per page, ads follow rows 7 and 14, the second on
                        // the next page, because total_item carries over.
                        total_item = total_item + 1

                        if (total_item % 7 == 0) {
                            Log.e("CheckAds", " => Add Adapter $total_item")

                            // The ad identifier adds limit and total_item to the time. This keeps
                            // it above every demand row of the pass, whose offsets lie in
                            // 1..limit.
                            val id = System.currentTimeMillis() + limit + total_item

                            val ad = AdapterDemandProductRev(this@NewDemandRevActivity)
                            ad.id = id
                            ad.width_adapter = width_adapter
                            ad.type_adapter = 3

                            items.add(ad.withIdentifier(id) as AdapterDemandProductRev)
                        }
                    }

                    num = num + 1
                }

                // One diff-based push per page, after all rows and ads have been added.
                FastAdapterDiffUtil.set(adapter_demand_product.itemAdapter as ModelAdapter<AdapterDemandProductRev, AdapterDemandProductRev>, items)

                // Example: a first page of 10 rows sets offset to 10; a load-more page of 4 raises
                // it to 14.
                if (!isLoadMore) {
                    offset = data!!.result!!.size
                } else {
                    offset = offset + data!!.result!!.size
                }

                showData()
                isLoading = false
            } else {
                if (!isLoadMore) {
                    showDataNotFound()
                }
            }

            // A page shorter than limit ends paging; with a limit of 10, the page of 4 above sets
            // isMax.
            if (data!!.result!!.size < limit) {
                isMax = true
            }

        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Returns true for null. Otherwise the value goes through Util.convertDate with
     * DATE_OUT_FORMAT_DEF1 and DATE_OUT_FORMAT_DEF5, is split on "-" into year, month and day, and
     * is placed into a Calendar that keeps the current time of day. After 30 days are added, the
     * result counts as expired unless now is still before that moment. The month is stored minus
     * one because Calendar months start at zero.
     */
    fun checkExpired(lastActive: String? = null): Boolean {
        val now: Date = Date()
        var isExpired: Boolean = true
        if (lastActive != null) {
            val dateFormat2 = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF1, Locale.getDefault())

            val updated_data = Util.convertDate(lastActive,
                Constants.DATE_OUT_FORMAT_DEF1,
                Constants.DATE_OUT_FORMAT_DEF5
            )

            val sArrDate2 = updated_data.split("-")

            val cal2 = Calendar.getInstance()
            cal2[Calendar.YEAR] = sArrDate2[0].toInt()
            cal2[Calendar.MONTH] = sArrDate2[1].toInt() - 1
            cal2[Calendar.DATE] = sArrDate2[2].toInt()
            cal2.add(Calendar.DATE, 30)

            isExpired = !now.before(cal2.time)
        }

        return isExpired
    }

    /**
     * Clears the strip and adds the type 0 Filter chip; the strip is empty at that point, so its
     * id is always 1.
     */
    fun initFilter() {
        adapter_demand_filter.clear()

        val adtem = AdapterDemandFilter(this@NewDemandRevActivity)
        adtem.id = adapter_demand_filter.adapterItemCount.toLong() + 1L
        adtem.title = "Filter"
        adtem.isFirst = true
        adtem.isFilterButton = true
        adtem.type_data = 0

        adapter_demand_filter.add(adtem)
    }

    /**
     * Hides the strip, then fills it from the Realm Province cache when that cache holds any rows,
     * and otherwise from the network through getProvince.
     */
    fun initProvince() {
        binding.layoutFilter.visibility = View.GONE

        val count = realm.where(Province::class.java).findAll().size
        if (count != 0) {
            loadProvince(true, null)
        } else {
            getProvince()
        }
    }

    /**
     * Rebuilds the strip with the Filter chip plus at most one province chip: from the cache, the
     * first name containing "Kalimantan"; from the network list, the first containing "DKI". Chip
     * ids count up from the current chip count, so this chip gets 2. It then requests the top
     * categories, which add the category chip when they arrive.
     */
    fun loadProvince(isFromDb: Boolean = false, arr_province: ArrayList<Province>?) {
        initFilter()

        if (isFromDb) {
            val provinces = realm.where(Province::class.java).findAll()
            for (item in provinces) {
                if (item!!.name != null) {
                    if (item!!.name!!.contains("Kalimantan")) {
                        val adtem = AdapterDemandFilter(this@NewDemandRevActivity)
                        adtem.id = adapter_demand_filter.adapterItemCount.toLong() + 1L
                        adtem.title = item.name
                        adtem.type_data = 1
                        adtem.province_id = item.id
                        adapter_demand_filter.add(adtem)

                        break
                    }
                }
            }
        } else {
            for (item in arr_province!!) {
                if (item!!.name != null) {
                    if (item!!.name!!.contains("DKI")) {
                        val adtem = AdapterDemandFilter(this@NewDemandRevActivity)
                        adtem.id = adapter_demand_filter.adapterItemCount.toLong() + 1L
                        adtem.title = item.name
                        adtem.type_data = 1
                        adtem.province_id = item.id
                        adapter_demand_filter.add(adtem)

                        break
                    }
                }
            }
        }

        // The Filter chip added by initFilter keeps the count at one or more, so this branch shows
        // the strip.
        if (adapter_demand_filter.adapterItemCount > 0) {
            binding.layoutFilter.visibility = View.VISIBLE
        } else {
            binding.layoutFilter.visibility = View.GONE
        }

        getCommodity()
    }

    /**
     * Adds a chip only for the first category, since the loop breaks once i reaches 1; that chip
     * is marked isLast and its id follows the current chip count.
     */
    fun loadCategory(category: ArrayList<Category>?) {
        if (category != null) {
            var i = 0
            for (item in category) {
                if (i<1) {
                    val adtem = AdapterDemandFilter(this@NewDemandRevActivity)
                    adtem.id = adapter_demand_filter.adapterItemCount.toLong() + 1L
                    adtem.title = item.name

                    adtem.type_data = 2
                    adtem.isLast = true
                    adtem.category_id = item.id
                    adapter_demand_filter.add(adtem)

                    i++
                } else {
                    break
                }
            }
        }
    }

    /**
     * Starts the bell-count chain. It resets countNotifBell, asks for unread user notifications of
     * a fixed list of types, and asks for the store count only when the user count is zero and a
     * store exists. Example: user 0 and store 3 give a bell count of 3; a user count of 2 stops
     * the chain at 2.
     */
    fun getCountUserNotification() {
        countNotifBell = 0

        val types = ArrayList<String>()
        types.add("1")
        types.add("2")
        types.add("3")
        types.add("4")
        types.add("5")
        types.add("6")
        types.add("7")
        types.add("8")
        types.add("9")
        types.add("10")
        types.add("11")
        types.add("12")
        types.add("15")
        types.add("16")
        types.add("17")
        types.add("18")
        types.add("19")

        callbackGetCountUserNotification = service!!.getUserNotification("bearer $token", types, 0, 0)

        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                var count_unread = 0
                if (response.isSuccessful) {
                    val body = response.body()!!
                    val status_code = body.statusCode
                    if (status_code != null && status_code!! == 200) {
                        count_unread = body!!.data!!.count!!.unread!!
                        countNotifBell += count_unread
                    }
                }

                // An unsuccessful or non-200 response counts as zero and falls through to the
                // store request or the badge update.
                if (count_unread > 0) {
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

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
            }
        })
    }

    /**
     * Second link of the bell chain; it adds to countNotifBell without resetting it, so the user
     * count stays included.
     */
    fun getCountStoreNotification() {
        val types = ArrayList<String>()
        types.add("12")

        callbackGetCountStoreNotification = service!!.getStoreNotification("bearer $token", types, 0, 0)

        callbackGetCountStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema> {

            override fun onResponse(
                call: Call<NotificationQuerySchema>,
                response: Response<NotificationQuerySchema>
            ) {
                var count_unread = 0
                if (response.isSuccessful) {
                    val body = response.body()!!
                    val status_code = body.statusCode
                    if (status_code != null && status_code!! == 200) {
                        count_unread = body!!.data!!.count!!.unread!!
                        countNotifBell += count_unread
                    }
                }

                if (count_unread > 0) {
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
     * Starts the inbox chain. It resets countNotifInbox and both message flags, then asks for
     * unread social messages. A positive count ends the chain and marks both social and
     * marketplace as unread; zero moves on to the join-payment count and then the marketplace
     * count.
     */
    fun getCountMessageSocial() {
        countNotifInbox = 0

        hasMessageSocialUnread = false
        hasMessageMarketplaceUnread = false

        callbackGetMessageSocialCount =
            service!!.getMessageSocialUnreadCount("bearer $token")

        callbackGetMessageSocialCount!!.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                var count_notif = 0
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body!!.data != null) {
                        count_notif = body!!.data!!.toInt()
                        countNotifInbox += count_notif
                    }
                }

                if (count_notif > 0) {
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
     * A positive count updates the badge. Otherwise the marketplace count is requested with this
     * response's count, which in that branch is not above zero.
     */
    fun getCountJoinPaymentSocial() {
        callbackGetMessageJoinPaymentCount =
            service!!.getMessageJoinPaymentUnreadCount("bearer $token", 3)

        callbackGetMessageJoinPaymentCount!!.enqueue(object : Callback<GeneralSchema> {

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                var count_notif = 0
                if (response.isSuccessful) {
                    val body = response.body()

                    if (body!!.data != null) {
                        count_notif = body!!.data!!.toInt()
                        countNotifInbox += count_notif
                    }
                }

                if (count_notif > 0) {
                    showNotif()
                } else {
                    getCountMessageMarketplace(count_notif)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Uses the total endpoint when the user has a store and the user endpoint otherwise;
     * MarketplaceCountCallback receives this activity and countBefore to handle the answer.
     */
    fun getCountMessageMarketplace(countBefore: Int) {
        hasMessageMarketplaceUnread = false

        if (storeUser != null) {
            callbackGetMessageMarketplaceCount =
                service!!.getMessageMarketplaceUnreadCountTotal("bearer $token")
        } else {
            callbackGetMessageMarketplaceCount =
                service!!.getMessageMarketplaceUnreadCountUser("bearer $token")
        }

        callbackGetMessageMarketplaceCount!!.enqueue(
            MarketplaceCountCallback(
                this,
                countBefore
            )
        )
    }

    /**
     * Adds the number of reviews waiting to countNotifInbox, sets hasReviewWaiting from it and
     * refreshes the badges. An unsuccessful or non-200 response still refreshes them, with the
     * flag cleared.
     */
    fun getCountWaitingReview() {
        var count_notif = 0

        callbackGetCountWaitingReview =
            service!!.getListReviewWaiting("bearer $token", 0, 0)

        callbackGetCountWaitingReview!!.enqueue(object : Callback<ResponseGetListReviewSchema> {
            override fun onResponse(
                call: Call<ResponseGetListReviewSchema>,
                response: Response<ResponseGetListReviewSchema>
            ) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    val status_code = body.statusCode
                    if (status_code != null && status_code!! == 200) {
                        if (body!!.data != null) {
                            count_notif = body!!.data!!.count!!.toInt()
                            countNotifInbox += count_notif
                        }
                    }
                }

                if (count_notif > 0) {
                    hasReviewWaiting = true
                    showNotif()
                } else {
                    hasReviewWaiting = false
                    showNotif()
                }
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the first page for the current search text and selections. It rebuilds the chips,
     * optionally shows the progress view, resets paging and the header flag, cancels any pending
     * product request and enqueues a new one. Every non-canceled answer ends in loadData or in
     * showDataNotFound with a snackbar.
     */
    fun getDemandProduct(isShowProgress: Boolean = false) {
        // The chips are rebuilt before the request, so they match arr_province and arr_category as
        // they stand when the request is made.
        loadDefaultFilter()

        if (isShowProgress) {
            showProgress()
        }
        // Setting isLoading here blocks scroll-triggered load-more until this request answers.
        offset = 0
        isLoading = true
        isMax = false
        isHeader = true

        val isSearchEmpty = Util.isTextEmpty(binding.inputSearch.text.toString().trim())

        // A null list means no province filter is sent. Provinces with a null id are skipped, and
        // each remaining id is converted with toLong.
        var province_id: ArrayList<Long>? = null
        if (arr_province.size != 0) {
            province_id = ArrayList<Long>()

            for (item in arr_province) {
                if (item!!.id != null) {
                    province_id.add(item.id!!.toLong())
                }
            }
        }

        var query: String? = null
        if (!isSearchEmpty) {
            query = binding.inputSearch.text.toString().trim()
        }

        // The bearer value is sent only when logged in; otherwise authorization stays null.
        var authorization: String? = null
        if (isLoggedIn) {
            authorization = "bearer $token"
        }

        var category_id: ArrayList<Long>? = null
        if (arr_category.size != 0) {
            category_id = ArrayList<Long>()

            for (item in arr_category) {
                if (item!!.id != null) {
                    category_id.add(item.id!!.toLong())
                }
            }
        }

        // Canceling also stops a pending load-more, which shares this field. Its canceled failure
        // does nothing, so the load-more spinner is hidden here instead.
        callbackGetDemandProduct?.cancel()
        binding.progressBarLoadMore.visibility = View.GONE

        callbackGetDemandProduct = service!!.getDemandProductSegmented(authorization, query, false, province_id, category_id, offset, limit)

        callbackGetDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema> {
            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {

                isLoading = false
                if (response.isSuccessful) {
                    val body = response.body()!!
                    val status_code = body.statusCode
                    if (status_code != null && status_code!! == 200) {

                        if (body.data != null) {
                            loadData(body.data!!, false)
                        } else {
                            showDataNotFound()
                            showCustomSnackbar(
                                this@NewDemandRevActivity,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                        }
                    } else {
                        // A non-200 status shows the server's message; the "" + concatenation
                        // prints a null message as the text null.
                        showDataNotFound()
                        showCustomSnackbar(
                            this@NewDemandRevActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10
                        )
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(
                        this@NewDemandRevActivity,
                        binding.root,
                        "" + Util.parseError(response),
                        true,
                        10
                    )
                }

                isLoadProduct = true
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                // A canceled call belongs to a load already replaced by a newer getDemandProduct,
                // so it must not clear isLoading or show not-found over the new results.
                if (!call.isCanceled) {
                    isLoading = false
                    isLoadProduct = true
                    showDataNotFound()
                    showCustomSnackbar(
                        this@NewDemandRevActivity,
                        binding.root,
                        "" + Util.parseFailure(this@NewDemandRevActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Requests the next page from the current offset, using the same query, province, category and
     * authorization rules as getDemandProduct, and appends it through loadData with isLoadMore
     * true. It does not cancel a pending call; isLoading, set here and checked by the scroll
     * listener, keeps a second one from starting. Error paths show a snackbar but leave the list
     * unchanged.
     */
    fun getDemandProductLoadMore() {
        isLoading = true

        try {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        } catch (e: java.lang.Exception) {
        }

        val isSearchEmpty = Util.isTextEmpty(binding.inputSearch.text.toString().trim())

        var query: String? = null
        if (!isSearchEmpty) {
            query = binding.inputSearch.text.toString().trim()
        }

        var province_id: ArrayList<Long>? = null
        if (arr_province.size != 0) {
            province_id = ArrayList<Long>()

            for (item in arr_province) {
                if (item!!.id != null) {
                    val id: Long = item!!.id!!.toLong()
                    province_id.add(id)
                }
            }
        }

        var category_id: ArrayList<Long>? = null
        if (arr_category.size != 0) {
            category_id = ArrayList<Long>()

            for (item in arr_category) {
                if (item!!.id != null) {
                    val id: Long = item!!.id!!.toLong()
                    category_id.add(id)
                }
            }
        }

        var authorization: String? = null
        if (isLoggedIn) {
            authorization = "bearer $token"
        }

        callbackGetDemandProduct = service!!.getDemandProductSegmented(authorization, query, false, province_id, category_id, offset, limit)

        callbackGetDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema> {
            override fun onResponse(call: Call<ResponseDemandProductSchema>, response: Response<ResponseDemandProductSchema>) {
                isLoading = false
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (e: java.lang.Exception) {
                }

                if (response.isSuccessful) {
                    val body = response.body()!!
                    val status_code = body.statusCode
                    if (status_code != null && status_code!! == 200) {
                        if (body.data != null) {
                            loadData(body.data!!, true)
                        } else {
                            showCustomSnackbar(
                                this@NewDemandRevActivity,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                        }
                    } else {
                        showCustomSnackbar(
                            this@NewDemandRevActivity,
                            binding.root,
                            "" + body.message,
                            true,
                            10
                        )
                    }
                } else {
                    val err_msg = Util.parseError(response)
                    showCustomSnackbar(
                        this@NewDemandRevActivity,
                        binding.root,
                        "" + err_msg,
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false

                    try {
                        binding.progressBarLoadMore.visibility = View.GONE

                        showCustomSnackbar(
                            this@NewDemandRevActivity,
                            binding.root,
                            "" + Util.parseFailure(this@NewDemandRevActivity, t),
                            true,
                            10
                        )
                    } catch (e: java.lang.Exception) {
                    }
                }
            }
        })
    }

    /**
     * Fetches promotion banners. A non-empty list makes it size the banner to the screen, fill the
     * carousel and set the slide interval. An empty list or a non-200 status hides the banner, an
     * HTTP error shows a snackbar, and a non-canceled failure only marks isLoadBanner.
     */
    fun getBanner() {
        val onClick2 = View.OnClickListener {
            dialog!!.dismiss()
            getBanner()
        }

        val onClick3 = View.OnClickListener {
            dialog!!.dismiss()
        }

        var authorization: String? = null
        if (!Util.isTextEmpty(token)) {
            authorization = "bearer $token"
        }

        val params = HashMap<String, Any>()
        params.put("promotion_type_id", 4)

        callbackGetBanner = service!!.getBanner2(authorization, params)

        callbackGetBanner!!.enqueue(object : Callback<BannerSchema> {
            override fun onResponse(call: Call<BannerSchema>, response: Response<BannerSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    val status_code = body.statusCode
                    if (status_code != null && status_code!! == 200) {

                        // The banner list is wrapped in a Ref.ObjectRef, and that wrapper is
                        // handed to BannerImageListener along with this activity.
                        val schema = Ref.ObjectRef<ArrayList<*>>()
                        schema.element = body.data
                        if (schema.element == null) {
                            binding.layoutBanner.visibility = View.GONE
                        } else {
                            if (schema.element!!.size == 0) {
                                binding.layoutBanner.visibility = View.GONE
                            } else {
                                binding.layoutBanner.visibility = View.VISIBLE

                                val disp: DisplayMetrics = Util.getDisplay(this@NewDemandRevActivity)!!
                                val scrWidth = disp.widthPixels
                                val pxImg = 360.0
                                val pxBnr = 146.0
                                // The height scales the screen width by 146/360. Example: 1080
                                // pixels give 1080 / 360 = 3.0, times 146 = 438 pixels.
                                val bnrH = (scrWidth.div(pxImg)) * pxBnr

                                binding.layoutBanner.layoutParams.height = bnrH.toInt()

                                binding.carouselView.setImageListener(BannerImageListener(schema, this@NewDemandRevActivity))
                                // slide interval
                                try {
                                    val intervalBanner =
                                        IntervalBannerPreference(this@NewDemandRevActivity).intervalBanner

                                    // Sliding happens only when is_slide is 1 and the interval is
                                    // above zero; every other case sets 0. If reading the
                                    // preference throws, the interval stays as it was.
                                    when (intervalBanner.is_slide) {
                                        1 -> {
                                            if (intervalBanner.interval!! > 0) {
                                                binding.carouselView.setSlideInterval(intervalBanner.interval!!)
                                            } else {
                                                binding.carouselView.setSlideInterval(0)
                                            }
                                        }
                                        0 -> {
                                            binding.carouselView.setSlideInterval(0)
                                        }
                                        else -> {
                                            binding.carouselView.setSlideInterval(0)
                                        }
                                    }
                                } catch (e: Exception) {
                                }

                                // The page count is set after the image listener, and the
                                // indicator is bound to the carousel's own ViewPager so both track
                                // the same page.
                                binding.carouselView.setPageCount(schema.element!!.size)
                                binding.slideIndicator.setViewPager(binding.carouselView.containerViewPager)
                            }
                        }

                    } else {
                        binding.layoutBanner.visibility = View.GONE
                    }

                } else {
                    val err_msg: String

                    err_msg = Util.parseError(response).toString()

                    showCustomSnackbar(
                        this@NewDemandRevActivity,
                        binding.root,
                        "" + err_msg,
                        true,
                        10
                    )
                }
                isLoadBanner = true
            }

            override fun onFailure(call: Call<BannerSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoadBanner = true
                }
            }
        })
    }

    /**
     * Fetches the user's subscription detail, then opens DetailDemandProductActivity for the
     * tapped row with premium, payment and quota extras. Non-200 and HTTP errors show a snackbar
     * and open nothing. The loading dialog is dismissed on every response and on every
     * non-canceled failure.
     */
    fun getMySubscription(item: AdapterDemandProductRev) {
        showLoading()
        callbackGetSubscription =
            service!!.getMySubscriptionDetail("bearer $token", 15L)

        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val body = response.body()!!
                    val status_code = body.statusCode
                    if (status_code != null && status_code!! == 200) {

                        var msp_id_demand: Long? = 0
                        var msp_quota_demand_value = 0L
                        var isPremium: Boolean = false
                        var isWaitingPayment: Boolean = false
                        var plan_tier = 0L

                        val data = body.data
                        if (data != null) {
                            // plan_tier falls back to 0 when the tier or its id is missing.
                            plan_tier = if (data.plan_tier != null && data.plan_tier!!.id != null) data.plan_tier!!.id!! else 0L

                            // Quota is read only for tier 4. Every package whose packet id is 15
                            // adds its value, and the id of the last such package is kept.
                            // Example: matching packages with values 5 and 10 give a quota of 15
                            // and the second package's id.
                            if (plan_tier == 4L && data.subscriptions_package != null) {
                                for (msp in data.subscriptions_package!!) {
                                    if (msp.subscriptions_packet_id != null && msp.subscriptions_packet_id!! == 15L) {
                                        msp_id_demand = msp!!.id
                                        if (msp.value != null) {
                                            msp_quota_demand_value =
                                                msp_quota_demand_value + msp!!.value!!.toLong()
                                        }
                                    }
                                }
                            }

                            // status 4 means premium, 2 or 3 means waiting for payment
                            val status_id = data.transaction?.transaction_status_id
                            if (status_id == 4) {
                                isPremium = true
                            } else {
                                isWaitingPayment = status_id == 2 || status_id == 3
                            }
                        }

                        // The intent is built even when data is null, carrying the defaults: not
                        // premium, not waiting, tier 0, quota 0 and id 0.
                        val mIntent =
                            Intent(this@NewDemandRevActivity, DetailDemandProductActivity::class.java)
                        mIntent.putExtra("slug", item!!.slug)
                        mIntent.putExtra("isForeign", item!!.isForeign)
                        mIntent.putExtra("isPremium", isPremium)
                        mIntent.putExtra("isWaitingPayment", isWaitingPayment)
                        mIntent.putExtra("plan_tier_id", plan_tier)
                        mIntent.putExtra("quota_demand_chat", msp_quota_demand_value)
                        // The cast sends the nullable Long through the Serializable overload of
                        // putExtra.
                        mIntent.putExtra("quota_demand_chat_id", msp_id_demand as Serializable?)
                        startActivity(mIntent)

                    } else {
                        try {
                            showCustomSnackbar(
                                this@NewDemandRevActivity,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    try {
                        showCustomSnackbar(
                            this@NewDemandRevActivity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(
                        this@NewDemandRevActivity,
                        binding.root,
                        "" + Util.parseFailure(this@NewDemandRevActivity, t),
                        true,
                        10
                    )
                }
            }
        })
    }

    /**
     * Hides the strip, optionally replaces token, then requests pending escrow entries. If any
     * come back, it builds one line of text from them and shows it in the strip. Failures and
     * non-200 answers leave the strip hidden.
     */
    fun getListPendingEscrow(newToken: String? = null) {
        try {
            binding.layoutPendingEscrow.visibility = View.GONE

            if (newToken != null) {
                token = newToken
            }

            var authorization: String? = null
            if (!Util.isTextEmpty(token)) {
                authorization = "bearer " + token
            }

            callbackGetListPendingEscrow =
                service!!.getListPendingEscrow(authorization, 0, 25)

            if (callbackGetListPendingEscrow != null) {
                callbackGetListPendingEscrow!!.enqueue(object : Callback<GetListPendingEscrowSchema> {
                    override fun onResponse(
                        call: Call<GetListPendingEscrowSchema>,
                        response: Response<GetListPendingEscrowSchema>
                    ) {
                        if (response.isSuccessful) {
                            val body = response.body()!!
                            val status_code = body.statusCode
                            if (status_code != null && status_code!! == 200) {

                                if (body!!.data != null && body!!.data!!.result != null && body!!.data!!.result!!.size != 0) {
                                    var title_info: String = ""

                                    for (item in body!!.data!!.result!!) {
                                        // A missing product name, price, quantity or shipping cost
                                        // falls back to an empty string or 0.
                                        val product = if (item!!.product_name != null) {
                                            item!!.product_name!!.uppercase(Locale.getDefault())
                                        } else {
                                            ""
                                        }

                                        val price = if (item!!.price != null) {
                                            item!!.price!!
                                        } else {
                                            0L
                                        }

                                        val quantity = if (item!!.quantity != null) {
                                            item!!.quantity!!
                                        } else {
                                            0L
                                        }

                                        val shipping_cost = if (item!!.shipping_cost != null) {
                                            item!!.shipping_cost!!
                                        } else {
                                            0L
                                        }

                                        // Example: price 50000, quantity 3 and shipping 10000 give
                                        // 50000 × 3 + 10000 = 160000, which is formatted after the
                                        // currency string.
                                        val total = (price * quantity) + shipping_cost

                                        val total_format = getString(R.string.text_idr) + Util.amountAdapterBig(""+total.toString())

                                        // names are masked after the first three letters
                                        val buyer = if (!Util.isTextEmpty(item!!.buyer?.name)) {
                                            // Example: "abcdef" becomes "ABC***" and "abc" becomes
                                            // "ABC"; an empty name or an exception gives the fixed
                                            // fallback word.
                                            try {
                                                if (item!!.buyer?.name!!.length > 3) {
                                                    "" + item!!.buyer?.name!!.substring(0, 3).uppercase(Locale.getDefault()) + "***"
                                                } else {
                                                    "" + item!!.buyer?.name.toString().uppercase(Locale.getDefault())
                                                }
                                            } catch (e: Exception) {
                                                "pembeli"
                                            }
                                        } else {
                                            "pembeli"
                                        }

                                        val seller = if (!Util.isTextEmpty(item!!.seller?.name)) {
                                            try {
                                                if (item!!.seller?.name!!.length > 3) {
                                                    "" + item!!.seller?.name!!.substring(0, 3).uppercase(Locale.getDefault()) + "***"
                                                } else {
                                                    "" + item!!.seller?.name.toString().uppercase(Locale.getDefault())
                                                }
                                            } catch (e: Exception) {
                                                "penjual"
                                            }
                                        } else {
                                            "penjual"
                                        }

                                        // Entries whose total reaches 1000000000 are left out, and
                                        // each kept entry ends with " / ".
                                        if (total < 1000000000L) {
                                            title_info = title_info + "Jual Beli " + product + " antara " + " " + seller + " dan " + buyer + " senilai " + total_format + " / "
                                        }
                                    }

                                    // Cuts at the last "/ " to drop the final separator. Example:
                                    // "A / B / " becomes "A / B ".
                                    try {
                                        if (title_info.lastIndexOf("/ ") != -1) {
                                            title_info = title_info.substring(0, title_info.lastIndexOf("/ "))
                                        }
                                    } catch (e: Exception) {
                                    }

                                    try {
                                        if (!Util.isTextEmpty(title_info)) {
                                            binding.layoutPendingEscrow.visibility = View.VISIBLE
                                            binding.textPendingEscrow.text = title_info
                                            // A TextView set to marquee ellipsizing scrolls only
                                            // while it is selected.
                                            binding.textPendingEscrow.setSelected(true)
                                        }
                                    } catch (e: Exception) {
                                    }
                                }

                            }
                        }
                    }

                    override fun onFailure(call: Call<GetListPendingEscrowSchema>, t: Throwable) {
                    }
                })
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Fetches all provinces, builds the chip strip from the network list, then replaces the cached
     * Province table with that list.
     */
    fun getProvince() {
        callbackGetProvince =
            service!!.getProvince()

        if (callbackGetProvince != null) {
            callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
                override fun onResponse(
                    call: Call<ProvinceSchema>,
                    response: Response<ProvinceSchema>
                ) {
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        val status_code = body.statusCode
                        if (status_code != null && status_code!! == 200) {

                            val data = body.data
                            if (data != null) {
                                try {
                                    // The chips are built before the Realm write, so a failure
                                    // during the write still leaves them in place. The write
                                    // deletes all cached provinces first, so the cache then holds
                                    // exactly this list.
                                    loadProvince(false, data)

                                    realm.beginTransaction()
                                    realm.delete(Province::class.java)
                                    realm.insertOrUpdate(data)
                                    realm.commitTransaction()
                                } catch (e: Exception) {
                                }
                            }

                        }
                    }
                }

                override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
                }
            })
        }
    }

    /**
     * Requests the top categories and, when the list is not empty, keeps it in category and adds
     * its first entry as a chip.
     */
    fun getCommodity() {
        callbackGetCommodity =
            service!!.getCategory("top", false, 1)

        if (callbackGetCommodity != null) {
            callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
                override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        val status_code = body.statusCode
                        if (status_code != null && status_code!! == 200) {

                            if (body.data.size != 0) {
                                category = body.data
                                loadCategory(category)
                            }

                        }
                    }
                }

                override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                }
            })
        }
    }

    /**
     * Starts a chain. It shows the progress view, adds the user's address province to arr_province
     * when its id is not empty, and then calls getMyProduct on every answer and on every
     * non-canceled failure. The province is added without a duplicate check.
     */
    fun getUserAddress() {
        showProgress()

        val authorization = "bearer $token"
        val username = loginUser?.username.toString()
        callbackGetUserAddress =
            service!!.getUserAddress(authorization, username)

        if (callbackGetUserAddress != null) {
            callbackGetUserAddress!!.enqueue(object : Callback<UserAddressSchema> {
                override fun onResponse(call: Call<UserAddressSchema>, response: Response<UserAddressSchema>) {
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        val status_code = body.statusCode
                        if (status_code != null && status_code!! == 200) {

                            val data = body.data
                            if (data != null) {
                                val city = data!!.regency?.name
                                val province = data!!.province?.name
                                val id_prov: String? = data!!.province?.id

                                val prov = ProvinceSerializable()
                                prov.id = id_prov
                                prov.name = province

                                if (!Util.isTextEmpty(id_prov)) {
                                    provice_user = prov

                                    try {
                                        val prov = ProvinceSerializable()
                                        prov.id = id_prov
                                        prov.name = province

                                        arr_province.add(prov)
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }

                        getMyProduct()
                    } else {
                        getMyProduct()
                    }
                }

                override fun onFailure(call: Call<UserAddressSchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        getMyProduct()
                    }
                }
            })
        }
    }

    /**
     * Reads the user's own products and adds each one's parent category to arr_category when its
     * id is not already there. With at least one product it loads demands right away; otherwise,
     * and on any error or non-canceled failure, it falls back to getUserRole.
     */
    fun getMyProduct() {
        callbackGetProducts =
            service!!.getMyProductTimeline(
                "bearer $token",
                null,
                1,
                null,
                0,
                5
            )

        if (callbackGetProducts != null) {
            callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
                override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        val status_code = body.statusCode
                        if (status_code != null && status_code!! == 200) {

                            if (body.data != null && body.data!!.result != null && body.data!!.result!!.size != 0) {
                                try {
                                    for (product in body.data!!.result!!) {
                                        if (product.category != null) {
                                            val cat = product.category

                                            if (cat!!.parent != null) {
                                                // none compares ids, so a parent shared by several
                                                // products is added only once.
                                                var isNone: Boolean = arr_category.none { it.id == cat!!.parent!!.id }

                                                if (isNone) {
                                                    val category_ = Category()
                                                    category_.id = cat!!.parent!!.id
                                                    category_.name = cat!!.parent!!.name

                                                    arr_category.add(category_)
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                }

                                getDemandProduct()
                            } else {
                                getUserRole()
                            }

                        } else {
                            getUserRole()
                        }
                    } else {
                        getUserRole()
                    }
                }

                override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        getUserRole()
                    }
                }
            })
        }
    }

    /**
     * Adds each role's commodity detail to arr_category when its id is new, then loads demands.
     * Every answer and every non-canceled failure ends in getDemandProduct.
     */
    fun getUserRole() {
        callbackGetUserRole =
            service!!.getUserRole("bearer $token")

        if (callbackGetUserRole != null) {
            callbackGetUserRole!!.enqueue(object : Callback<UserRoleSchema> {
                override fun onResponse(call: Call<UserRoleSchema>, response: Response<UserRoleSchema>) {
                    if (response.isSuccessful) {
                        val body = response.body()!!
                        val status_code = body.statusCode
                        if (status_code != null && status_code!! == 200) {

                            if (body.data.size != 0) {
                                val role_item = body.data
                                try {
                                    for (role in role_item) {
                                        if (role.newcommodity.size != 0) {
                                            for (com in role.newcommodity) {
                                                if (com.detail != null) {
                                                    var isNone: Boolean = arr_category.none { it.id == com.detail!!.id }

                                                    if (isNone) {
                                                        val category_ = Category()
                                                        category_.id = com.detail!!.id
                                                        category_.name = com.detail!!.name
                                                        arr_category.add(category_)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                }

                                getDemandProduct()

                            } else {
                                getDemandProduct()
                            }

                        } else {
                            getDemandProduct()
                        }
                    } else {
                        getDemandProduct()
                    }
                }

                override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) {
                    if (!call.isCanceled) {
                        getDemandProduct()
                    }
                }
            })
        }
    }

    /**
     * Shows the progress view, resets isShowAdMob to the default, optionally replaces token, and
     * asks the server whether ads should be shown. The answer leads to getDemandProduct, which
     * loads the first page with the flag already in place.
     */
    fun getStatusGoogleAds(newToken: String? = null) {
        showProgress()
        isShowAdMob = Constants.DEFAULT_STATE_ADS

        try {
            if (newToken != null) {
                token = newToken
            }

            callbackGetStatusGoogleAds =
                service!!.getStatusGoogleAds("bearer $token")

            if (callbackGetStatusGoogleAds != null) {
                callbackGetStatusGoogleAds!!.enqueue(object : Callback<GeneralSchema> {
                    override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                        if (response.isSuccessful) {
                            val body = response.body()!!
                            val status_code = body.statusCode
                            if (status_code != null && status_code!! == 200) {

                                if (body!!.data != null) {
                                    // Only the exact string "true" turns ads on. Any other
                                    // non-null value turns them off, and a null value or a non-200
                                    // answer keeps the default.
                                    if (body!!.data == "true") {
                                        isShowAdMob = true
                                    } else {
                                        isShowAdMob = false
                                    }
                                }
                            }
                        }

                        // Called for every response, successful or not, so the list loads even
                        // when the ads status could not be read.
                        getDemandProduct()
                    }

                    // This path reloads unless the call was canceled.
                    override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                        if (!call.isCanceled) {
                            getDemandProduct()
                        }
                    }
                })
            }
        } catch (e: Exception) {
        }
    }
}
