/*
 * Shows a paged, filterable list of investment products loaded from the API, with a row of
 * category chips, a round trip to a filter screen, and toolbar badges for unread notifications and
 * messages. onCreate calls initConfig, which opens Realm and reads the session, builds both
 * FastAdapters, and then calls initUI and setListener. getInvestmentProduct is the single product
 * loader: chip taps, the filter result, swipe refresh and near-bottom scrolling all call it, and
 * isLoadMore decides whether it resets the offset or appends. On each resume, badge counts are
 * fetched in chains where a request starts the next one only when its own count is not positive.
 * onDestroy cancels every stored call before Realm is closed.
 */
package id.ixdanex.app.module.home.investment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterInvestmentProductNew
import id.ixdanex.app.adapter.AdapterSearchForumFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityInvestmentBinding
import id.ixdanex.app.model.CategoryDB
import id.ixdanex.app.model.CategoryInvestmentDB
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.User
import id.ixdanex.app.model.investment.InvestmentProduct
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.investment.InvestmentProductSchema
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.module.inbox.InboxActivity
import id.ixdanex.app.module.notification.NotificationActivity
import id.ixdanex.app.module.profile.NewProfileActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm
import io.realm.RealmResults

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * initConfig, initUI and setListener are overrides, and only onCreate calls initConfig, which in
 * turn calls the other two. The Call fields hold the latest request of each kind so that onDestroy
 * can cancel it.
 */
class InvestmentActivity : BaseActivity() {

    lateinit var binding: ActivityInvestmentBinding
    lateinit var service: APIHelper
    /**
     * Holds the raw token string. Every request adds the "bearer " prefix itself, and
     * getInvestmentProduct adds it only while isLoggedIn is true.
     */
    var token: String? = null
    var loginUser: User? = null
    var storeUser: Store? = null
    lateinit var realm: Realm

    var isKeyboardOpen: Boolean = false
    /**
     * Gates opening the product detail, inbox, notification and profile screens, which otherwise
     * go to login. It also decides whether the product request sends a header. initConfig sets it
     * from the token alone, while onResume also requires loginUser.
     */
    var isLoggedIn = false
    var state = 0

    var tmp_filter: RealmResults<CategoryDB>? = null

    /**
     * Holds the product rows in load order. loadDataInvestment appends to it, and only a
     * successful non-empty first-page response clears it.
     */
    lateinit var adapter_investment: ItemAdapter<AdapterInvestmentProductNew>
    lateinit var fastAdapterInvestment: FastAdapter<AdapterInvestmentProductNew>

    /**
     * Holds the category chips. Index 0 is always the chip with a null id that stands for no
     * category filter, and several handlers reach it through getAdapterItem(0).
     */
    lateinit var adapter_filter: ItemAdapter<AdapterSearchForumFilter>
    lateinit var fastAdapterFilter: FastAdapter<AdapterSearchForumFilter>

    // for retrofit
    var callbackGetInvestmentProduct: Call<InvestmentProductSchema>? = null
    var callbackGetInvestmentCommodity: Call<CategorySchema>? = null

    /**
     * Becomes true once a page returns fewer than limit rows, which stops scroll paging. Only a
     * first-page load clears it again.
     */
    var isMaxProduct = false
    var isMaxInfo = false
    /**
     * Page size sent to the API. A returned page shorter than this marks the end of the list.
     */
    var limit = Constants.LIMIT_ITEM
    var offset = 0
    /**
     * Number of product rows loaded so far, sent as the offset of the next load-more request.
     */
    var offset_investment = 0
    /**
     * Null means no category filter and the null-id chip selected. The same list goes to the API
     * and to the filter screen.
     */
    var arr_category_id: ArrayList<Long>? = null
    var arr_sub_category_id: ArrayList<Int>? = null
    /**
     * Regency ids sent to the API. onActivityResult rebuilds it from arr_regency, and it is never
     * sent to the filter screen.
     */
    var arr_regency_id: ArrayList<String>? = null
    var arr_regency: ArrayList<Regency>? = null
    /**
     * Returned by the filter screen and passed back to it on the next open. A null result keeps
     * the previous list.
     */
    var arr_regency_unselected: ArrayList<Regency>? = null
    var arr_sub_category_name: ArrayList<String>? = null
    /**
     * Request code for the filter screen. onActivityResult matches on it.
     */
    var FILTER = 100

    var param_search: String? = null

    //for check new notification
    var countNotifBell = 0
    var hasNotifUnread = false
    /**
     * Sum of the counts gathered along the message chain. getCountMessageSocial resets it to 0 at
     * the start of each chain.
     */
    var countNotifInbox = 0
    var hasMessageSocialUnread = false
    var hasMessageMarketplaceUnread = false
    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetMessageSocialCount: Call<GeneralSchema>? = null
    var callbackGetMessageJoinPaymentCount: Call<GeneralSchema>? = null
    var callbackGetMessageMarketplaceCount: Call<GeneralSchema>? = null
    var hasReviewWaiting = false
    var callbackGetCountWaitingReview: Call<ResponseGetListReviewSchema>? = null

    /**
     * Set at the start of every product request and cleared in both callbacks. The scroll listener
     * checks it so it does not start a second page while one is in flight.
     */
    var isLoadingInvestment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initConfig, because the status bar call and initUI both
        // use its views.
        binding = ActivityInvestmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        // Each stored call is cancelled so its callback takes the isCanceled path and does not
        // update views of a destroyed activity.
        if(callbackGetInvestmentProduct != null) {
            callbackGetInvestmentProduct!!.cancel()
        }

        if(callbackGetInvestmentCommodity != null) {
            callbackGetInvestmentCommodity!!.cancel()
        }

        if(callbackGetCountUserNotification != null) {
            callbackGetCountUserNotification!!.cancel()
        }

        if(callbackGetCountStoreNotification != null) {
            callbackGetCountStoreNotification!!.cancel()
        }

        if(callbackGetMessageSocialCount != null) {
            callbackGetMessageSocialCount!!.cancel()
        }

        if(callbackGetMessageJoinPaymentCount != null) {
            callbackGetMessageJoinPaymentCount!!.cancel()
        }

        if(callbackGetMessageMarketplaceCount != null) {
            callbackGetMessageMarketplaceCount!!.cancel()
        }

        if(callbackGetCountWaitingReview != null) {
            callbackGetCountWaitingReview!!.cancel()
        }

        // Realm is closed only after the calls are cancelled, because getCategory's response
        // handler writes to this instance.
        realm.close()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Counts are fetched only when both a token and a logged-in user are present. With no
        // token, isLoggedIn is cleared.
        if (IxdanexApplication.getInstance(this).token != null) {
            // Session fields are read again here, so a login finished on another screen is picked
            // up. onResume also runs after onCreate, so the badge counts load on first display
            // too.
            if(IxdanexApplication.getInstance(this).loginUser != null) {
                this.token = IxdanexApplication.getInstance(this).token?.data
                this.loginUser = IxdanexApplication.getInstance(this).loginUser
                this.storeUser = IxdanexApplication.getInstance(this).storeUser

                // Starts two separate chains, one for the bell badge and one for the message
                // badge. Both update the toolbar through showNotif.
                getCountUserNotification()
                getCountMessageSocial()

                isLoggedIn = true
            }else{
                isLoggedIn = false
            }
        } else {
            isLoggedIn = false
        }
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // Opened here and closed in onDestroy. getCategory uses it to replace the stored
        // categories.
        realm = Realm.getDefaultInstance()
        // The !! throws if Util returns no helper, and every request depends on service.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        storeUser = IxdanexApplication.getInstance(this).storeUser

        isLoggedIn = token != null

        // Both adapters must exist before initUI attaches them to the lists and before setListener
        // sets their click listeners.
        adapter_investment = ItemAdapter()
        fastAdapterInvestment = FastAdapter.with(adapter_investment)

        adapter_filter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapter_filter)

        // service and token are set above, so the requests that initUI starts can use them.
        initUI()
        setListener()

        // Any exception from the analytics call is swallowed so it cannot stop setup.
        try {
            Util.sendDataToInsider(this, "open_investment")
        } catch (e: Exception) {
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Peluang Investasi"

        // The chip row scrolls horizontally, above the product list.
        binding.revListFilter.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.revListFilter.adapter = fastAdapterFilter
        // Both lists sit inside nestedScrollView, so they have nested scrolling turned off and the
        // scroll view's listener drives paging.
        binding.revListFilter.isNestedScrollingEnabled = false

        binding.revListInvestment.layoutManager = LinearLayoutManager(this)
        binding.revListInvestment.adapter = fastAdapterInvestment
        binding.revListInvestment.isNestedScrollingEnabled = false
        binding.revListInvestment.itemAnimator = null

        // Products and categories load in parallel, and neither waits for the other.
        getInvestmentProduct()
        getCategory()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener { finish() }

        binding.inputSearch.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                //Start activity search investment
                val i = Intent(this@InvestmentActivity, SearchInvestmentActivity::class.java)
                startActivity(i)
            }
        })

        // Tapping the null-id chip clears the filter, selects that chip and deselects all others.
        // Tapping any other chip deselects chip 0 and toggles itself in arr_category_id. Example:
        // with {3,5} selected, tapping 5 leaves one selected chip, so chip 0 stays off. Tapping 3
        // next leaves none, so chip 0 turns back on, while arr_category_id stays an empty list
        // rather than null. Every tap reloads the first page and returns false.
        fastAdapterFilter.onClickListener = { view, iAdapter, item, i ->
            if(item.id == null) {
                this@InvestmentActivity.arr_category_id = null
                item.setStatus(true)

                for(j in adapter_filter.adapterItems) {
                    // Chip 0 is skipped because its null id equals the tapped item's id.
                    if(item.id != j.id) {
                        try {
                            j.setStatus(false)
                        }catch (e : Exception){}
                    }
                }
            } else {
                adapter_filter.getAdapterItem(0).setStatus(false)

                if(arr_category_id == null) {
                    arr_category_id = ArrayList()
                }

                if(item.isSelect) {
                    item.setStatus(false)

                    arr_category_id!!.remove(item.id)

                    var k = 0
                    for(s in adapter_filter.adapterItems) {
                        if(s.isSelect) {
                            k += 1
                        }
                    }

                    if(k == 0) {
                        adapter_filter.getAdapterItem(0).setStatus(true)
                    }
                } else {
                    item.setStatus(true)

                    arr_category_id!!.add(item.id!!)
                }
            }

            getInvestmentProduct()

            false
        }

        // Opens the detail screen by slug when logged in. Otherwise it starts login with
        // CODE_LOGIN, and onActivityResult reads that result. The listener returns true.
        fastAdapterInvestment.onClickListener = { view, iAdapter, item, i ->
            if (isLoggedIn) {
                val intent = Intent(this, NewDetailInvestmentActivity::class.java)
                intent.putExtra("slug", item.data?.slug)
                startActivity(intent)
            } else {
                Util.goToLogin(this, Constants.CODE_LOGIN)
            }
            true
        }

        // diff is the distance left to the bottom of the content. Example: a child 3000 px tall, a
        // view 1800 px tall and scrollY 1050 give 150, which is under 200, so the next page loads.
        // No page is requested while one is loading, after the last page, or once MAX_ITEM rows
        // are shown.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isLoadingInvestment && !isMaxProduct) {
                if (adapter_investment.adapterItemCount >= Constants.MAX_ITEM) {
                    return@OnScrollChangeListener
                } else {
                    val diff: Int = v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY
                    if (diff < 200) {
                        getInvestmentProduct(true)
                    }
                }
            }
        })
        
        // Sends the current category, regency and unselected-regency lists. The filter screen
        // returns them under the same keys, and onActivityResult with FILTER applies them.
        binding.buttonFilter.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                //Start activity filter investment
                val i = Intent(this@InvestmentActivity, NewFilterInvestmentActivity::class.java)
                i.putExtra("arr_category_id", arr_category_id)
                i.putExtra("arr_regency", arr_regency)
                i.putExtra("arr_regency_unselected", arr_regency_unselected)
                startActivityForResult(i, FILTER)
            }
        })

        // Inbox, notifications and profile all share the same login gate, which sends the user to
        // login with CODE_LOGIN.
        binding.toolbar.buttonMessage.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val i = Intent(this@InvestmentActivity, InboxActivity::class.java)
                    startActivity(i)
                } else {
                    Util.goToLogin(this@InvestmentActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonNotification.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val i = Intent(this@InvestmentActivity, NotificationActivity::class.java)
                    startActivity(i)
                } else {
                    Util.goToLogin(this@InvestmentActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.toolbar.buttonProfile.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if (isLoggedIn) {
                    val i = Intent(this@InvestmentActivity, NewProfileActivity::class.java)
                    startActivity(i)
                } else {
                    Util.goToLogin(this@InvestmentActivity, Constants.CODE_LOGIN)
                }
            }
        })

        binding.buttonHome.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                finish()
            }
        })
    }

    /**
     * A pull reloads the first page. Categories are fetched again only if the chip row is empty,
     * so existing chips and their selection survive.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getInvestmentProduct()

                if (adapter_filter.adapterItemCount == 0) {
                    getCategory()
                }

                // stops the refresh indicator after at most 2 seconds
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.setRefreshing(false)
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFinish() {
                        //kode ini akan dipanggil ketika countdown selesai
                        try {
                            binding.swipeRefresh.setRefreshing(false)
                        } catch (e: Exception) {
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * These three methods set mutually exclusive states: loading, list shown, or not found. The
     * filter button is hidden only while the first page loads.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonFilter.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.buttonFilter.visibility = View.VISIBLE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.buttonFilter.visibility = View.VISIBLE
    }

    /**
     * The badges show only whether the counts are positive, not the numbers. The hasX flags are
     * not read here.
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

    /** FILTER AND SEARCH **/
    fun loadDataFilter(result: RealmResults<CategoryDB>) {
        binding.revListFilter.visibility = View.GONE

        val m = AdapterSearchForumFilter(this)
        m.id = null
        m.title = "Semua"
        m.isSelect = true
        m.isFirst = true
        adapter_filter.add(m)

        for (s in result) {
            val i = AdapterSearchForumFilter(this)
            i.id = s.id?.toLong()
            i.title = s.name
            i.isSelect = false

            // lastIndexOf searches the results for each row, and only the row at the final index
            // is marked last. Example: with three rows, only the third gets isLast.
            if (result.lastIndexOf(s) == result.size - 1) {
                i.isLast = true
            }

            adapter_filter.add(i)

            // The row is shown only once at least one category is added.
            binding.revListFilter.visibility = View.VISIBLE
        }
    }

    /**
     * Appends one row per product and leaves clearing to the caller. The location starts as the
     * province name and is replaced by the first regency name when locations is not empty.
     */
    fun loadDataInvestment(result: ArrayList<InvestmentProduct>) {
        for (s in result) {
            val i = AdapterInvestmentProductNew(this)
            i.id = s.id
            i.title = s.title
            i.location = s.location?.province?.name
            if (s.locations.size != 0) {
                i.location = s.locations[0].regency?.name
            }
            i.url = s.photo?.url
            i.signature = s.photo?.updated_at
            i.data = s
            i.target = s.target
            i.current = s.current
            i.payback_period = s.payback_period
            i.avg_return = s.avg_return
            adapter_investment.add(i)
        }

        showData()
    }

    /** Function Result Intent **/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After login returns OK, the token is read again only when the result carries isFinish
        // set to true. The list is not reloaded here.
        if (requestCode == Constants.CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                if (data?.getBooleanExtra("isFinish", false) == true) {
                    token = IxdanexApplication.getInstance(this).token?.data
                    isLoggedIn = token != null
                }
            }
        } else if (requestCode == FILTER) {
            if (resultCode == Activity.RESULT_OK) {
                // Missing extras become null, and each null case is handled below. The casts to
                // typed lists are unchecked.
                val tmp_category = data?.getSerializableExtra("arr_category_id") as ArrayList<Long>?
                val tmp_regency = data?.getSerializableExtra("arr_regency") as ArrayList<Regency>?
                val tmp_regency_un = data?.getSerializableExtra("arr_regency_unselected") as ArrayList<Regency>?

                if (tmp_category != null) {
                    // A returned list replaces the filter. Each chip is deselected and then
                    // reselected if its id is in the list. Chip 0's null id never matches, so it
                    // stays off. Example: [2,7] turns on only chips 2 and 7. The try covers an
                    // empty chip list, where getAdapterItem(0) throws.
                    arr_category_id = ArrayList()
                    arr_category_id!!.clear()
                    arr_category_id!!.addAll(tmp_category)

                    try {
                        adapter_filter.getAdapterItem(0).setStatus(false)

                        for (d in adapter_filter.adapterItems) {
                            d.setStatus(false)

                            for (s in tmp_category) {
                                if(s == d.id) {
                                    d.setStatus(true)
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {}
                } else {
                    // A null list means no category filter, so chip 0 is selected and every chip
                    // with an id is deselected.
                    try {
                        adapter_filter.getAdapterItem(0).setStatus(true)

                        for (d in adapter_filter.adapterItems) {
                            if (d.id != null) {
                                d.setStatus(false)
                            }
                        }
                    } catch (e: Exception) {}

                    arr_category_id = null
                }

                // The regency ids are rebuilt from the returned Regency list, and the !! throws
                // for a regency without an id. A null result clears both lists.
                if (tmp_regency != null) {
                    arr_regency = ArrayList()
                    arr_regency_id = ArrayList()

                    arr_regency!!.addAll(tmp_regency)
                    for (d in tmp_regency) {
                        arr_regency_id!!.add(d.id!!)
                    }
                } else {
                    arr_regency = null
                    arr_regency_id = null
                }

                if (tmp_regency_un != null) {
                    arr_regency_unselected = ArrayList()
                    arr_regency_unselected!!.addAll(tmp_regency_un)
                }

                // Any OK result from the filter screen reloads from the first page with the new
                // filters.
                this.getInvestmentProduct()
            }
        }
    }

    /** Function Get Investment Product from API **/
    fun getInvestmentProduct(isLoadMore: Boolean = false) {
        // Set before the request so the scroll listener cannot start another one until a callback
        // clears it.
        isLoadingInvestment = true
        // A first-page load shows progress, resets the offset to 0 and clears isMaxProduct so
        // paging can resume.
        if (!isLoadMore) {
            showProgress()

            offset_investment = 0
            isMaxProduct = false
        }

        // The authorization value is null while logged out, so the request goes out without a
        // token.
        var tmp = if(isLoggedIn) "bearer " + token else null
        // The field is overwritten each time, so onDestroy cancels only the latest product
        // request.
        callbackGetInvestmentProduct = service.getInvestmentProduct(
            tmp, param_search, arr_category_id, arr_sub_category_id, arr_regency_id, offset_investment, limit
        )

        callbackGetInvestmentProduct?.enqueue(object : Callback<InvestmentProductSchema> {
            override fun onResponse(call: Call<InvestmentProductSchema>, response: Response<InvestmentProductSchema>) {
                isLoadingInvestment = false
                if (response.isSuccessful) {
                    // The !! assumes a successful HTTP response always has a body.
                    val parsedResponse = response.body()!!
                    val statusCode: Int? = parsedResponse.statusCode
                    when(statusCode) {
                        200 -> {
                            val data = parsedResponse.data
                            val result = data?.result

                            if (result != null) {
                                if (result.size != 0) {
                                    // The first page clears old rows only once new rows have
                                    // arrived. An empty first page keeps them in the adapter,
                                    // hidden by showDataNotFound.
                                    if(!isLoadMore) {
                                        adapter_investment.clear()
                                    }

                                    loadDataInvestment(result)

                                    if(!isLoadMore) {
                                        // Example with limit 10: a first page of 10 sets the
                                        // offset to 10. A load-more page of 4 then makes it 14
                                        // and, being short, sets isMaxProduct.
                                        offset_investment = result.size
                                    } else {
                                        // A load-more page advances the offset by the number of
                                        // rows it actually returned, so a short page moves the
                                        // offset by less than limit. A first page sets the
                                        // offset to its row count.
                                        offset_investment += result.size
                                    }

                                    if (result.size < limit) {
                                        isMaxProduct = true
                                    }
                                } else {
                                    if(!isLoadMore) {
                                        showDataNotFound()
                                    }

                                }
                            } else {
                                if(!isLoadMore) {
                                    showDataNotFound()
                                }

                            }
                        }
                        else -> {
                            // For load-more requests, errors and status codes other than 200
                            // change no view. Only a first-page failure shows the not-found layout
                            // and a snackbar.
                            if(!isLoadMore) {
                                showDataNotFound()

                                showCustomSnackbar(this@InvestmentActivity, binding.root, parsedResponse.message.toString(), true, 10)
                            }
                        }
                    }
                } else {
                    if(!isLoadMore) {
                        showDataNotFound()

                        showCustomSnackbar(this@InvestmentActivity, binding.root, Util.parseError(response).toString(), true, 10)
                    }
                }
            }

            override fun onFailure(call: Call<InvestmentProductSchema>, t: Throwable) {
                isLoadingInvestment = false
                // Calls cancelled in onDestroy end here and touch no views.
                if (call.isCanceled) {

                } else {
                    if(!isLoadMore) {
                        showDataNotFound()

                        showCustomSnackbar(this@InvestmentActivity, binding.root, Util.parseFailure(this@InvestmentActivity, t).toString(), true, 10)
                    }
                }
            }
        })
    }

    private fun getCategory() {
        // The chip row stays hidden until categories arrive.
        binding.revListFilter.visibility = View.GONE
        callbackGetInvestmentCommodity = service.getInvestmentCategory("", true)
        callbackGetInvestmentCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val parsedResponse = response.body()!!
                    val statusCode: Int? = parsedResponse.statusCode
                    when(statusCode) {
                        200 -> {
                            val data = parsedResponse.data

                            if(data.size != 0) {
                                // The chips are cleared before they are rebuilt, so a repeat fetch
                                // does not duplicate them. This also resets every chip to
                                // unselected except chip 0, while arr_category_id keeps its value.
                                adapter_filter.clear()

                                val m = AdapterSearchForumFilter(this@InvestmentActivity)
                                m.id = null
                                m.title = "Semua"
                                m.isSelect = true
                                m.isFirst = true
                                adapter_filter.add(m)

                                // The stored categories are replaced in one transaction: all
                                // CategoryInvestmentDB rows are deleted and the fetched list is
                                // inserted before the commit.
                                realm.beginTransaction()
                                realm.delete(CategoryInvestmentDB::class.java)

                                val listCategoryDB = ArrayList<CategoryInvestmentDB>()
                                for(datum in data) {
                                    val i = AdapterSearchForumFilter(this@InvestmentActivity)
                                    i.id = datum.id?.toLong()
                                    i.title = datum.name
                                    i.isSelect = false
                                    i.isFirst = false
                                    // Only the item at the final index is marked last, matching
                                    // how loadDataFilter marks the end of the row.
                                    if (data.lastIndexOf(datum) == data.size - 1) {
                                        i.isLast = true
                                    }
                                    adapter_filter.add(i)

                                    binding.revListFilter.visibility = View.VISIBLE

                                    //Insert to db
                                    val c = CategoryInvestmentDB()
                                    c.id = datum.id
                                    c.name = datum.name
                                    listCategoryDB.add(c)
                                }

                                // All rows are inserted in one batch and committed together with
                                // the delete above.
                                realm.insert(listCategoryDB)
                                realm.commitTransaction()


                                binding.revListFilter.visibility = View.VISIBLE
                            } else {
                                // An empty list or a status other than 200 leaves the row hidden.
                                // An HTTP error response changes nothing.
                                binding.revListFilter.visibility = View.GONE
                            }

                        }
                        else -> {
                            binding.revListFilter.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {
                if (call.isCanceled) {
                    // On a cancelled call the row is hidden. Other failures leave it as it was.
                    binding.revListFilter.visibility = View.GONE
                }
            }
        })
    }

    fun getCountUserNotification() {
        // The total is reset before the request, and the store request may add to it afterwards.
        countNotifBell = 0
        var type = ArrayList<String>()

        // These type codes are sent exactly as listed.
        type.add("1")
        type.add("2")
        type.add("3")
        type.add("4")
        type.add("5")
        type.add("6")
        type.add("7")
        type.add("8")
        type.add("9")
        type.add("10")
        type.add("11")
        type.add("12")
        type.add("15")
        type.add("16")
        type.add("17")
        type.add("18")
        type.add("19")

        // The two zeros are passed as given. The response's count.unread value is what gets used.
        callbackGetCountUserNotification = service.getUserNotification("bearer " + token, type, 0, 0)
        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                var count = 0
                if (response.isSuccessful) {
                    val parsedResponse = response.body()!!
                    val statusCode: Int? = parsedResponse.statusCode
                    when (statusCode) {
                        200 -> {
                            /* Successfully get all data */
                            val data = parsedResponse.data!!
                            // Both !! operators throw if the response lacks count or unread.
                            val tmp = data.count!!

                            count = tmp.unread!!

                            countNotifBell += count
                        }

                        else -> {

                        }
                    }
                }

                // A positive user count shows the badge and the store is not queried. Otherwise
                // store owners fall through to getCountStoreNotification. Example: user 0 and
                // store 3 give countNotifBell 3, and the badge shows.
                if (count > 0) {
                    hasNotifUnread = true

                    showNotif()
                } else {
                    if (storeUser != null) {
                        // This runs only when the user count is 0 or the response failed, so the
                        // store count becomes the whole total.
                        getCountStoreNotification()
                    } else {
                        hasNotifUnread = false

                        showNotif()
                    }
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
                if (call.isCanceled) {

                } else {

                }
            }
        })
    }

    fun getCountStoreNotification() {
        // The store query asks only for type "12".
        val type = ArrayList<String>()
        type.add("12")
        callbackGetCountStoreNotification = service.getStoreNotification("bearer " + token, type, 0, 0)
        callbackGetCountStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                var count = 0
                if (response.isSuccessful) {
                    val parsedResponse = response.body()!!
                    val statusCode: Int? = parsedResponse.statusCode
                    when (statusCode) {
                        200 -> {
                            /* Successfully get all data */
                            val data = parsedResponse.data!!

                            val tmp = data.count!!

                            count = tmp.unread!!

                            countNotifBell += count
                        }

                        else -> {

                        }
                    }
                }

                // The last step of the bell chain always refreshes the badges.
                if (count > 0) {
                    hasNotifUnread = true

                    showNotif()
                } else {
                    hasNotifUnread = false

                    showNotif()
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
                if (call.isCanceled) {

                } else {

                }
            }
        })
    }

    fun getCountMessageSocial() {
        // Resets the inbox total and both unread flags before the chain of social, join-payment,
        // marketplace and review counts.
        countNotifInbox = 0
        hasMessageSocialUnread = false
        hasMessageMarketplaceUnread = false

        callbackGetMessageSocialCount = service.getMessageSocialUnreadCount("bearer " + token)
        callbackGetMessageSocialCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                var count = 0
                if (response.isSuccessful) {
                    if (response.body()!!.data != null) {
                        /* Successfully get data */
                        val data = response.body()!!.data!!
                        val tmp = data.toInt()

                        count = tmp
                        countNotifInbox += tmp
                    }
                }

                // A positive social count ends the chain at once and sets both the social and
                // marketplace flags. Otherwise the join-payment count is fetched next.
                if (count > 0) {
                    hasMessageSocialUnread = true
                    hasMessageMarketplaceUnread = true

                    showNotif()
                } else {
                    getCountJoinPaymentSocial()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (call.isCanceled) {

                } else {

                }
            }
        })
    }

    fun getCountJoinPaymentSocial() {
        // The 3 is passed as given. A positive result ends the chain.
        callbackGetMessageJoinPaymentCount = service.getMessageJoinPaymentUnreadCount("bearer " + token, 3)
        callbackGetMessageJoinPaymentCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                var count = 0
                if (response.isSuccessful) {
                    if (response.body()!!.data != null) {
                        /* Successfully get data */
                        val data = response.body()!!.data!!
                        val tmp = data.toInt()

                        count = tmp
                        countNotifInbox += tmp
                    }
                }

                if (count > 0) {
                    showNotif()
                } else {
                    // This is reached only when the join-payment count is not positive, and that
                    // count is passed on as the marketplace step's starting value.
                    getCountMessageMarketplace(count)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    /**
     * countBefore is used only when the marketplace response carries no data. Any returned value
     * replaces it.
     */
    fun getCountMessageMarketplace(countBefore: Int) {
        hasMessageMarketplaceUnread = false

        if (storeUser != null) {
            // Store owners query the total marketplace count, and other users query the user-only
            // count.
            callbackGetMessageMarketplaceCount = service.getMessageMarketplaceUnreadCountTotal("bearer " + token)
        } else {
            callbackGetMessageMarketplaceCount = service.getMessageMarketplaceUnreadCountUser("bearer " + token)
        }
        callbackGetMessageMarketplaceCount!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                var count = countBefore
                if (response.isSuccessful) {
                    if (response.body()!!.data != null) {
                        /* Successfully get data */
                        val data = response.body()!!.data!!
                        // Example: countBefore 0 and data "4" give count 4, and countNotifInbox
                        // grows by 4, so the badge shows.
                        count = data.toInt()

                        countNotifInbox += count
                    }
                }

                if (count > 0) {
                    hasMessageMarketplaceUnread = true

                    Log.d("OkShowNotif", "getCountMessageMarketplace")
                    showNotif()
                } else {
                    // Review counts are fetched only when every earlier message count was not
                    // positive.
                    getCountWaitingReview()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

            }
        })
    }

    fun getCountWaitingReview() {
        // The zeros are passed as given, and the response's data.count is used as the number
        // waiting.
        callbackGetCountWaitingReview = service.getListReviewWaiting("bearer " + token, 0, 0)
        callbackGetCountWaitingReview!!.enqueue(object : Callback<ResponseGetListReviewSchema> {
            override fun onResponse(call: Call<ResponseGetListReviewSchema>, response: Response<ResponseGetListReviewSchema>) {
                var count = 0
                if (response.isSuccessful) {
                    val parsedResponse = response.body()!!
                    val statusCode: Int? = parsedResponse.statusCode
                    when (statusCode) {
                        200 -> {
                            /* Successfully get data */
                            val data = parsedResponse.data

                            if (data != null) {
                                val tmp = data.count!!
                                // The !! throws if data is present but has no count.
                                count = tmp.toInt()

                                countNotifInbox += count
                            }
                        }
                    }
                }

                // Both branches refresh the badges. Only a positive count sets hasReviewWaiting,
                // and nothing in this class sets it back to false.
                if (count > 0) {
                    hasReviewWaiting = true

                    showNotif()
                } else {
                    showNotif()
                }
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {

            }
        })
    }
}
