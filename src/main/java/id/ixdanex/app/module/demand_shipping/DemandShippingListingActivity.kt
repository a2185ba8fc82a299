/*
 * Shows a searchable, filterable, paged list of demand-shipping entries fetched through
 * APIHelper.getDemandShipping. onCreate runs initConfig, reads the token, then calls initUI and
 * setListener. initUI starts the first fetch, and the search action, clear button, filter chips,
 * swipe refresh, the detail screen's result and scrolling near the end all call getDemandShipping
 * again. A fresh fetch resets offset and isMax and replaces the rows, while a load-more fetch
 * appends rows and advances offset by the page size. items holds every row shown so far and is
 * pushed into the adapter by diff in loadData, and login state is refreshed in onResume and after
 * the login screen returns.
 */
package id.ixdanex.app.module.demand_shipping

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDemandShipping
import id.ixdanex.app.adapter.AdapterFilterDemandShippingType
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDemandShippingListingBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.model.demand_shipping.DemandShipping
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DemandShippingListingActivity : BaseActivity() {

    lateinit var binding: ActivityDemandShippingListingBinding
    lateinit var adapter_demand_shipping: FastItemAdapter<AdapterDemandShipping>
    lateinit var adapter_demand_shipping_filter: FastItemAdapter<AdapterFilterDemandShippingType>
    lateinit var service: APIHelper
    /**
     * Holds the most recent request so that a fresh load or onDestroy can cancel it. It is
     * replaced on every getDemandShipping call.
     */
    var callbackGetDemandShipping : Call<GetDemandShippingSchema>? = null
    /**
     * Request code for the detail screen, matched in onActivityResult to decide whether to reload.
     */
    var CODE_DETAIL = 101
    var loginUser: User? = null
    var token: String? = null
    /**
     * Number of rows already fetched, sent as the paging offset. It is reset to 0 on each fresh
     * load and advanced by each page's size.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * True from the start of a request until a response or an uncancelled failure arrives. The
     * scroll listener skips load-more while it is set.
     */
    var isLoading = false
    /**
     * Set when a page comes back shorter than limit, so scrolling stops asking for more until a
     * fresh load clears it.
     */
    var isMax = false
    /**
     * Every row shown so far across pages. It is cleared only when a fresh load returns results,
     * and it is handed whole to the diff in loadData.
     */
    var items: MutableList<AdapterDemandShipping> = ArrayList()
    /**
     * Filter sent with each request. It is null while the first chip is selected and otherwise
     * holds the selected chip's shipping_packet_id.
     */
    var shipping_packet_id: Int? = null
    var isLoggedIn = false
    /**
     * Trimmed query sent with each request. It is set only by the keyboard search action and reset
     * to null by the clear button.
     */
    var search:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemandShippingListingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // Order matters here. initConfig creates service and the adapters that initUI attaches,
        // the token must be read before initUI fires the first request, and initUI must set the
        // layout manager before setListener casts it.
        initConfig()
        token = IxdanexApplication.getInstance(this).token?.data
        initUI()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume so that a login finished on another screen is picked up.
        // isLoggedIn follows whether the token is non-empty.
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        isLoggedIn = !Util.isTextEmpty(token)
    }

    override fun onDestroy() {
        // Stops the in-flight request before the activity's views go away.
        if(callbackGetDemandShipping != null){
            callbackGetDemandShipping?.cancel()
        }
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.title.text = "Daftar Permintaan Pengiriman"
        // The !! throws at startup if Util returns no helper, because every fetch goes through
        // service.
        service = Util.getAPIHelper(this)!!
        adapter_demand_shipping = FastItemAdapter()
        adapter_demand_shipping_filter = FastItemAdapter()
    }

    override fun initUI() {
        binding.revListDemandShipping.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.revListDemandShipping.adapter = adapter_demand_shipping
        binding.revListDemandShipping.isNestedScrollingEnabled = true
        binding.revListFilter.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = adapter_demand_shipping_filter
        binding.revListFilter.isNestedScrollingEnabled = false
        loadMenu()
        // The first fetch is a fresh load, so it shows the progress view until a response arrives.
        getDemandShipping()
        Util.sendDataToInsider(this, "listing_demand_shipping")
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }


        // Only toggles the clear button; typing alone never starts a search.
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if(!Util.isTextEmpty(s.toString())){
                    binding.buttonClear.visibility = View.VISIBLE
                }else{
                    binding.buttonClear.visibility = View.GONE
                }
            }
        })

        // Only a non-empty trimmed query triggers a fresh load, and an empty one leaves search
        // unchanged. Returning false leaves the editor action unconsumed.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(!Util.isTextEmpty(binding.inputSearch.text.toString().trim())){
                    Util.hideKeyboard(this@DemandShippingListingActivity)
                    search =  binding.inputSearch.text.toString().trim()
                    getDemandShipping()
                }
            }
            false
        }

        // Drops the query and reloads from offset 0 with only the chip filter applied.
        binding.buttonClear.setOnClickListener {
            search = null
            binding.inputSearch.setText("")
            binding.buttonClear.visibility = View.GONE
            getDemandShipping()
        }


        binding.revListDemandShipping.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Captured once when the listener is created, so the recycler must already have its
            // LinearLayoutManager from initUI.
            var linearLayoutManager = binding.revListDemandShipping.layoutManager as LinearLayoutManager
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Pull-to-refresh is enabled only while the list is idle, so a scroll in
                    // progress cannot start a reload.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) binding.swipeRefresh.isEnabled =
                        false else binding.swipeRefresh.isEnabled = true
                } catch (ignored: Exception) {
                }
                try {
                    val lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItem = linearLayoutManager.itemCount
                    if (!isLoading && !isMax) {
                        // Loads the next page when the last fully visible row is within three of
                        // the end. With 20 rows, index 16 gives 20-3 = 17 <= 17 and fires, while
                        // index 15 does not. This is checked only when the scroll state changes.
                        if (totalItem - 3 <= lastVisibleItemPosition + 1) {
                            Log.e("OkCheck", "loadMore : " + (lastVisibleItemPosition + 1))
                            getDemandShipping(true)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        })

        // Marks the tapped chip, switches the packet filter and starts a fresh load, even when the
        // same chip is tapped again.
        adapter_demand_shipping_filter.onClickListener = { _, adapter, item: AdapterFilterDemandShippingType, _ ->
            item.setStatus(true)
            if (shipping_packet_id != item.shipping_packet_id) {
                shipping_packet_id = item.shipping_packet_id
            }
            getDemandShipping()
            for (data: AdapterFilterDemandShippingType in adapter.adapterItems) {
                if (data.id != item.id) {
                    data.setStatus(false)
                }
            }
            true
        }

        // Opens the detail screen only for a logged-in user; otherwise it goes to login, and the
        // result comes back to onActivityResult.
        adapter_demand_shipping.onClickListener = { _, _, item: AdapterDemandShipping, _ ->
            if(isLoggedIn){
                val intent = Intent(this, DetailDemandShippingActivity::class.java)
                intent.putExtra("demand_shipping_id", item.id)
                intent.putExtra("slug", item.slug)
                startActivityForResult(intent, CODE_DETAIL)
            }else{
                Util.goToLogin(this, Constants.CODE_LOGIN)
            }
            true
        }
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            getDemandShipping()
            // Hides the spinner on the timer's ticks and at finish, within the 2000 ms window,
            // whether or not the reload has returned. The list's own progress view covers the
            // wait.
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (ignored: Exception) {
                    }
                }
                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (ignored: Exception) {
                    }
                }
            }.start()
        }
    }

    /**
     * Each of the three show methods makes exactly one of the data, progress and not-found views
     * visible.
     */
    fun showProgress() {
        try {
            binding.layoutData.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    fun showData() {
        try {
            binding.layoutData.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ignored: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.layoutData.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (ignored: Exception) {
        }
    }

    /**
     * Rebuilds the fixed filter chips. The first chip is preselected and carries a null
     * shipping_packet_id, so selecting it sends no packet value.
     */
    fun loadMenu() {
        adapter_demand_shipping_filter.clear()

        val item1 =  AdapterFilterDemandShippingType(this)
        item1.id = 1
        item1.title = "Semua"
        item1.isSelect = true
        item1.isFirst = true
        item1.shipping_packet_id = null
        adapter_demand_shipping_filter.add(item1)

        val item2 =  AdapterFilterDemandShippingType(this)
        item2.id = 2
        item2.title = "Darat"
        item2.shipping_packet_id = 65
        adapter_demand_shipping_filter.add(item2)

        val item3 =  AdapterFilterDemandShippingType(this)
        item3.id = 3
        item3.title = "Laut"
        item3.shipping_packet_id = 66
        adapter_demand_shipping_filter.add(item3)

        val item4 =  AdapterFilterDemandShippingType(this)
        item4.id = 4
        item4.title = "Udara"
        item4.shipping_packet_id = 67
        adapter_demand_shipping_filter.add(item4)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == Constants.CODE_LOGIN){
            // A login result refreshes the token only when the login screen returns isFinish true;
            // the list is not reloaded.
            if(data?.getBooleanExtra("isFinish",false) == true){
                token = IxdanexApplication.getInstance(this).token?.data
                isLoggedIn = token != null
            }
        }else if(requestCode == CODE_DETAIL){
            // The detail screen causes a fresh reload only by returning RESULT_OK with
            // isDataUpdated set to true.
            if (resultCode == RESULT_OK) {
                data?.getBooleanExtra("isDataUpdated", false)?.let {
                    if(it){
                        getDemandShipping()
                    }
                }
            }
        }

    }

    /**
     * Appends one row per result to items and re-sets the adapter content by diff. Rows are keyed
     * by data.id.
     */
    fun loadData(result: ArrayList<DemandShipping>) {
        val now = Date()
        for (data: DemandShipping in result) {
            val item = AdapterDemandShipping(this)
            item.id = data.id
            item.title = data.product_name
            item.slug = data.slug
            item.description = data.description
            item.photo = data.shipping_photo?.url
            item.signature = data.shipping_photo?.updated_at
            // Marks rows owned by the current user. This needs loginUser, which is set in
            // onResume.
            if (isLoggedIn) {
                if (loginUser?.id == data.user_id) {
                    item.isMyDemandShipping = true
                }
            }
            // The type label comes from the first shipping_detail entry only, and only when its
            // packet has a name.
            if (data.shipping_detail != null) {
                if (data.shipping_detail!!.size != 0) {
                    if(data.shipping_detail!![0].shipping_packet?.getName() != null){
                        val demand_shipping_type = data.shipping_detail!![0].shipping_packet?.getName()
                        val demand_shipping_type_id = data.shipping_detail!![0].shipping_packet?.getId()
                        item.demand_shipping_type = demand_shipping_type
                        item.demand_shipping_type_id = demand_shipping_type_id
                    }
                }
            }
            item.demand_shipping_category = data.category?.name
            item.unit = data.unit?.name
            if(data.weight != null)  item.weight = data.weight!!
            item.priority = data.request_priority?.id
            item.source = data.regency?.name
            item.destination = data.d_regency?.name

            // Both dates are brought to the DEF13 format and reparsed, so the comparison ignores
            // anything finer than that format. Any conversion or parse error is swallowed and
            // leaves isExpired untouched.
            try {
                if(data.expired_at != null){
                    val expiredConvert = Util.convertDate(data.expired_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF13)
                    val sdf = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13)
                    val currentDateandTime = sdf.format(now)
                    val expiredDate = sdf.parse(expiredConvert)
                    val dateNow = sdf.parse(currentDateandTime)
                    item.isExpired = dateNow.after(expiredDate)
                }
            } catch (e: Exception) {
            }

            // withIdentifier lets the diff match old and new rows by id instead of rebinding the
            // whole list.
            items.add(item.withIdentifier(data.id))
            FastAdapterDiffUtil.set(adapter_demand_shipping.itemAdapter, items)
        }
    }

    /**
     * With isLoadMore false this is a fresh load: it cancels the older call, restarts at offset 0,
     * clears isMax and shows the progress view. With isLoadMore true it keeps the current rows and
     * offset.
     */
    fun getDemandShipping(isLoadMore: Boolean = false){
        // Guards the scroll listener against overlapping requests
        isLoading = true
        if (!isLoadMore) {
            callbackGetDemandShipping?.cancel()
            offset = 0
            isMax = false
            showProgress()
        }
        // Stored before enqueue so that a later fresh load or onDestroy can cancel it.
        callbackGetDemandShipping =  service.getDemandShipping("bearer $token", search, shipping_packet_id, offset, limit)
        callbackGetDemandShipping?.enqueue(object : Callback<GetDemandShippingSchema> {
            override fun onResponse(call: Call<GetDemandShippingSchema>, response: Response<GetDemandShippingSchema>) {
                isLoading = false
                if(response.isSuccessful){
                    val data = response.body()
                    // A successful HTTP response can still carry a non-200 statusCode in its body.
                    // In that case the message goes to a snackbar, and the list is swapped for
                    // not-found only on a fresh load.
                    if(data!!.statusCode != 200){
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                        showCustomSnackbar(this@DemandShippingListingActivity, binding.root, data.message.toString(), true, 10)
                    }else{
                        if(data.data != null){
                            if(data.data!!.result != null) {
                                if(data.data!!.result!!.size != 0){
                                    // Old rows are dropped only once a fresh load has results. An
                                    // empty fresh result shows not-found instead and keeps items
                                    // as they were.
                                    if (!isLoadMore) {
                                        items.clear()
                                        adapter_demand_shipping.clear()
                                    }
                                    loadData(data.data!!.result!!)
                                    showData()
                                } else {
                                    if (!isLoadMore) {
                                        showDataNotFound()
                                    }
                                }
                                // For example, with a limit of 10, a first page of 10 sets offset
                                // to 10 and leaves isMax false. A next page of 4 moves offset to
                                // 14 and sets isMax. An empty fresh page leaves offset at 0 and
                                // sets isMax.
                                offset += data.data!!.result!!.size
                                if (data.data!!.result!!.size < limit) {
                                    isMax = true
                                }
                            }else{
                                if (!isLoadMore) {
                                    showDataNotFound()
                                }
                            }
                        }
                    }
                }else{
                    // On an HTTP error a load-more keeps the rows already shown, and only a fresh
                    // load switches to not-found before the parsed error is shown.
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@DemandShippingListingActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GetDemandShippingSchema>, t: Throwable) {
                // A call cancelled in onDestroy or by a newer fresh load still reaches onFailure.
                // This check keeps it from touching the screen or the loading flag.
                if(!call.isCanceled){
                    isLoading = false
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                    showCustomSnackbar(this@DemandShippingListingActivity, binding.root, Util.parseFailure(this@DemandShippingListingActivity, t).toString(), true, 10)
                }

            }
        })
    }

}
