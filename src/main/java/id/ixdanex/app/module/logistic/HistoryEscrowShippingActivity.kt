/*
 * Shows a searchable, paged list of escrow shipping history rows fetched over Retrofit, and opens
 * a detail screen for a tapped row. onCreate runs initConfig, initUI and setListener in that
 * order, and initUI starts the first history fetch and a feature lookup that sets the info
 * button's visibility. getEscrowShippingHistory feeds each page into loadData. loadData rebuilds
 * the shared items list, pushes it to the adapter through a diff and advances offset. The
 * isLoading and isMax flags then gate the scroll listener's load-more calls, while search, clear,
 * swipe-to-refresh and a returning form result each restart from a fresh first page.
 */
package id.ixdanex.app.module.logistic

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterHistoryEscrowShipping
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityHistoryEscrowShippingBinding
import id.ixdanex.app.model.logistic.HistoryEscrowShipping
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.logistic.GetHistoryEscrowShippingDetailSchema
import id.ixdanex.app.model.schema.logistic.GetHistoryEscrowShippingSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryEscrowShippingActivity : BaseActivity() {

    lateinit var binding: ActivityHistoryEscrowShippingBinding
    lateinit var service: APIHelper
    var token: String? = null

    lateinit var adapter: FastItemAdapter<AdapterHistoryEscrowShipping>
    /**
     * Request code for the form screen; onActivityResult reloads the list only for this code.
     */
    var CODE_REFRESH = 100
    /**
     * Page size sent with each history request; a page shorter than this marks the end of the
     * list.
     */
    var limit = Constants.LIMIT_ITEM
    /**
     * Number of rows already loaded, sent as the next request's offset; a fresh fetch resets it to
     * 0 and loadData advances it.
     */
    var offset = 0
    /**
     * Current search text sent with each history request; a non-empty value also hides the submit
     * button.
     */
    var param_search: String? = null
    /**
     * Sent as the status filter with every history request.
     */
    var status_id: Int? = null

    /**
     * All three stored Calls are cancelled in onDestroy. Cancelled calls end in onFailure, where
     * the history and detail handlers check isCanceled and skip UI work.
     */
    var callbackGetEscrowShippingHistory: Call<GetHistoryEscrowShippingSchema>? = null
    var callbackGetEscrowShippingDetail: Call<GetHistoryEscrowShippingDetailSchema>? = null
    var callbackGetLandingFeature: Call<GeneralSchema>? = null

    /**
     * True while a history request is in flight; the scroll listener starts no load-more until a
     * response or a non-cancelled failure clears it.
     */
    var isLoading = false
    /**
     * Set when a page returns fewer than limit rows; blocks further load-more until the next fresh
     * fetch resets it.
     */
    var isMax = false
    /**
     * Cleared on a row tap and restored in both detail callbacks, so a second tap cannot start
     * another detail request while one is pending.
     */
    var isClickable = true
    /**
     * Activity-side copy of the listed rows; loadData appends to it and hands the whole list to
     * the diff, so it must stay in step with what the adapter shows.
     */
    var items: MutableList<AdapterHistoryEscrowShipping> = ArrayList()

    /**
     * The order matters: initConfig creates service and adapter, initUI attaches them and starts
     * fetching, and setListener then reads the layout manager that initUI installed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryEscrowShippingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancelling here makes pending requests finish in onFailure with isCanceled set instead of in
     * onResponse, which would touch the views of a destroyed screen.
     */
    override fun onDestroy() {
        callbackGetEscrowShippingHistory?.cancel()
        callbackGetEscrowShippingDetail?.cancel()
        callbackGetLandingFeature?.cancel()
        super.onDestroy()
    }

    /**
     * Must run before initUI and setListener, which both use service and adapter.
     */
    override fun initConfig() {
        // Set Status Bar Color
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        // Set API Helper
        service = Util.getAPIHelper(this)!!

        // Get Token activity
        token = IxdanexApplication.getInstance(this).token?.data

        // Set adapter for recycler view
        adapter = FastItemAdapter()

        // Any exception from sendDataToInsider is swallowed, so it cannot abort initConfig.
        try {
            Util.sendDataToInsider(this, "open_shipping_history")
        } catch (e: java.lang.Exception) {
        }
    }

    override fun initUI() {
        binding.title.text = "Pengiriman"
        val layoutManager = LinearLayoutManager(this)
        // Prefetch count is set to the page size.
        layoutManager.initialPrefetchItemCount = Constants.LIMIT_ITEM
        binding.revListData.layoutManager = layoutManager
        binding.revListData.adapter = adapter
        binding.revListData.isNestedScrollingEnabled = true

        // Starts a fresh first-page fetch and the feature lookup for id 3 in parallel; neither
        // waits for the other.
        getEscrowShippingHistory()
        getLandingFeature(3)

    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.buttonBack.setOnClickListener {
            finish()
        }

        binding.buttonInfo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@HistoryEscrowShippingActivity, EscrowShippingInfoActivity::class.java)
                intent.putExtra("title", "Pengiriman")
                intent.putExtra("url", "https://docs.example/tutorial-pengiriman")
                startActivity(intent)
            }
        })

        binding.revListData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Captured once when the listener is created, so it relies on initUI having already
            // set a LinearLayoutManager.
            var linearLayoutManager = binding.revListData.layoutManager as LinearLayoutManager
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                try {
                    // Pull-to-refresh is only enabled while the list is at rest, so a scroll
                    // gesture is not taken as a refresh.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.swipeRefresh.isEnabled = true
                    } else {
                        binding.swipeRefresh.isEnabled = false
                    }
                } catch (e: java.lang.Exception) {
                }

                try {
                    // findLastCompletelyVisibleItemPosition returns -1 when no row is fully
                    // visible. With 20 rows and row 16 the last fully visible, 20 - 3 = 17 <= 17,
                    // so the next page is requested; at row 15, 17 <= 16 fails and nothing
                    // happens.
                    val visibleItemPosition: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItem = linearLayoutManager.itemCount

                    // Load more when within 3 items of the end
                    if (!isLoading && !isMax && totalItem - 3 <= visibleItemPosition + 1) {
                        Log.e("OkCheck", "loadMore : " + (visibleItemPosition + 1))
                        getEscrowShippingHistory(true)
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        })

        // On Item Click
        adapter.onClickListener = { _, _, item: AdapterHistoryEscrowShipping, _ ->
            if (isClickable) {
                // Blocks further taps until the detail request answers; the listener returns true
                // to mark the click as handled.
                isClickable = false
                getDetailEscrowShipping(item.id)
            }
            true
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only toggles the clear button; typing alone never starts a fetch.
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }
        })

        binding.inputSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank or whitespace-only input is ignored, and the previous search stays in
                // effect. The listener returns false, so the key event is not consumed.
                if (!Util.isTextEmpty(binding.inputSearch.text.toString().trim())) {
                    Util.hideKeyboard(this)
                    param_search = binding.inputSearch.text.toString().trim()
                    getEscrowShippingHistory()
                }
            }
            false
        }

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@HistoryEscrowShippingActivity)
                // Setting the text also triggers afterTextChanged, which hides the clear button.
                binding.inputSearch.setText("")
                param_search = null
                getEscrowShippingHistory()
            }
        })

        binding.layoutButtonSubmit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@HistoryEscrowShippingActivity, EscrowShippingFormActivity::class.java)
                // The form's result comes back through onActivityResult under CODE_REFRESH.
                startActivityForResult(intent, CODE_REFRESH)
            }
        })

    }

    /**
     * Each pull starts a fresh fetch and a 2-second timer that clears the spinner on its ticks and
     * at finish. The spinner is hidden on that schedule whether or not the request has finished;
     * showProgress covers the list while it loads.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getEscrowShippingHistory()
                val mHandler = object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: java.lang.Exception) {

                        }
                    }
                }
                mHandler.start()
            }

        })
    }

    /**
     * showProgress, showData and showDataNotFound each leave exactly one of the progress bar, the
     * list and the empty layout visible.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: java.lang.Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE

            // While a search is active, the empty state hides the submit button; otherwise it
            // shows it.
            if (!Util.isTextEmpty(param_search)) {
                binding.layoutButtonSubmit.visibility = View.GONE
            } else {
                binding.layoutButtonSubmit.visibility = View.VISIBLE
            }

        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Receives only non-empty pages from getEscrowShippingHistory. A fresh load clears both the
     * adapter and items before rebuilding; a load-more keeps them and appends.
     */
    fun loadData(result: ArrayList<HistoryEscrowShipping>, isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            adapter.clear()
            items.clear()
        }

        // Starts from the rows already in items, which is empty on a fresh load.
        var isHasTicket = items.any { it.status_id == 3 }
        for (escrowShipping in result) {
            val item = AdapterHistoryEscrowShipping(this)
            item.id = escrowShipping.id
            item.title = escrowShipping.product_name
            item.date = escrowShipping.created_at
            item.status_id = escrowShipping.status?.id

            // The ticket flag looks at the rows already listed and at the rows in this result. On
            // load-more, that covers every page loaded since the last fresh fetch.
            if (escrowShipping.status?.id == 3) {
                isHasTicket = true
            }

            items.add(item)
        }

        // The diff compares the new items list with what the adapter shows and applies only the
        // changes. The cast assumes itemAdapter is a ModelAdapter whose model and item types are
        // the same.
        FastAdapterDiffUtil.set(adapter.itemAdapter as ModelAdapter<AdapterHistoryEscrowShipping, AdapterHistoryEscrowShipping>, items)

        // With a limit of 10, a fresh page of 10 sets offset to 10 and a load-more of 10 makes it
        // 20. A further page of 4 makes it 24 and sets isMax, because 4 < 10.
        if (!isLoadMore) {
            offset = result.size
        } else {
            offset += result.size
        }

        if (result.size < limit) {
            isMax = true
        }

        // Outside production builds the flag is forced off, so the submit button shows whenever no
        // search is active.
        if (!Constants.IS_PRODUCTION) {
            isHasTicket = false
        }

        // Submit is hidden during a search or when any listed row has status id 3, and shown
        // otherwise.
        if (!Util.isTextEmpty(param_search)) {
            binding.layoutButtonSubmit.visibility = View.GONE
        } else {
            if (isHasTicket) {
                binding.layoutButtonSubmit.visibility = View.GONE
            } else {
                binding.layoutButtonSubmit.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reloads only when the form returned RESULT_OK for CODE_REFRESH with isDataUpdated true. The
     * search is cleared first, so the fresh page is unfiltered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_REFRESH) {
                data?.let {
                    if (data.getBooleanExtra("isDataUpdated", false)) {
                        try {
                            binding.inputSearch.setText("")
                        } catch (e: java.lang.Exception) {
                        }
                        param_search = null
                        getEscrowShippingHistory()
                    }
                }
            }
        }
    }

    /**
     * A fresh call, the default, shows the progress bar and restarts paging at offset 0 with isMax
     * cleared; a load-more keeps offset and the current list. isLoading is set before the request,
     * so the scroll listener cannot start a second one.
     */
    fun getEscrowShippingHistory(isLoadMore: Boolean = false) {
        isLoading = true

        if (!isLoadMore) {
            showProgress()
            offset = 0
            isMax = false
        }

        // Each call cancels and replaces the stored Call, so onDestroy cancels only the most recent
        // history request.
        callbackGetEscrowShippingHistory?.cancel()
        callbackGetEscrowShippingHistory = service.getEscrowShippingHistory("bearer $token", param_search, status_id, offset, limit)
        callbackGetEscrowShippingHistory?.enqueue(object : Callback<GetHistoryEscrowShippingSchema> {
            override fun onResponse(call: Call<GetHistoryEscrowShippingSchema>, response: Response<GetHistoryEscrowShippingSchema>) {
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    val responseCode = responseBody.statusCode
                    // A successful HTTP response whose statusCode is not 200 is reported with the
                    // body's message.
                    if (responseCode != null && responseCode == 200) {

                        var success = false
                        responseBody.data?.let {
                            val data = responseBody.data!!
                            // A missing or empty result counts as no data: a fresh load shows the
                            // empty state, and a load-more leaves the list as it is.
                            if (data.result != null && data.result!!.isNotEmpty()) {
                                success = true
                                loadData(data.result!!, isLoadMore)
                            }
                        }

                        if (success) {
                            isLoading = false
                            showData()
                        } else {
                            isLoading = false
                            if (!isLoadMore) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        isLoading = false
                        showCustomSnackbar(this@HistoryEscrowShippingActivity, binding.root, responseBody.message.toString(), true, 10)
                        if (!isLoadMore) {
                            showDataNotFound()
                        }
                    }
                } else {
                    // HTTP errors show the parsed error; on a load-more the existing rows stay
                    // visible.
                    isLoading = false
                    showCustomSnackbar(this@HistoryEscrowShippingActivity, binding.root, Util.parseError(response).toString(), true, 10)
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                }
            }

            override fun onFailure(call: Call<GetHistoryEscrowShippingSchema>, t: Throwable) {
                // Cancelled calls come from onDestroy or from a newer history request, so their
                // failure is ignored and no UI is touched.
                if (!call.isCanceled) {
                    isLoading = false
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@HistoryEscrowShippingActivity, binding.root, Util.parseFailure(this@HistoryEscrowShippingActivity, t).toString(), true, 10)
                    if (!isLoadMore) {
                        showDataNotFound()
                    }
                }
            }
        })
    }

    /**
     * Fetches one row by id and opens the detail screen, passing the response data as a
     * Serializable extra. Both callbacks restore isClickable, including after a cancelled failure,
     * so taps work again after any outcome.
     */
    fun getDetailEscrowShipping(escrowId: Long?) {
        showLoading()
        callbackGetEscrowShippingDetail = service.getEscrowShippingDetail("bearer $token", escrowId)
        callbackGetEscrowShippingDetail?.enqueue(object : Callback<GetHistoryEscrowShippingDetailSchema> {
            override fun onResponse(call: Call<GetHistoryEscrowShippingDetailSchema>, response: Response<GetHistoryEscrowShippingDetailSchema>) {
                checkDialogDismissable(dialog)
                isClickable = true
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    val responseCode = responseBody.statusCode
                    if (responseCode != null && responseCode == 200) {
                        if (responseBody.data != null) {
                            val intent = Intent(this@HistoryEscrowShippingActivity, DetailHistoryEscrowShippingActivity::class.java)
                            // The cast requires the detail data type to implement Serializable.
                            intent.putExtra("data", responseBody.data!! as Serializable)
                            startActivity(intent)
                        } else {
                            showCustomSnackbar(this@HistoryEscrowShippingActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                        }
                    } else {
                        showCustomSnackbar(this@HistoryEscrowShippingActivity, binding.root, responseBody.message.toString(), true, 10)
                    }
                } else {
                    showCustomSnackbar(this@HistoryEscrowShippingActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GetHistoryEscrowShippingDetailSchema>, t: Throwable) {
                isClickable = true
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@HistoryEscrowShippingActivity, binding.root, Util.parseFailure(this@HistoryEscrowShippingActivity, t).toString(), true, 10)
                }
            }
        })
    }

    /**
     * Shows the info button only when data is the string "true"; any other value makes it
     * INVISIBLE, which keeps its layout space. Non-200 codes, null data, HTTP errors and failures
     * leave the button as it was.
     */
    fun getLandingFeature(feature_id: Int) {
        callbackGetLandingFeature = service.getLandingFeature("bearer $token", feature_id)
        callbackGetLandingFeature?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    val responseCode = responseBody.statusCode
                    if (responseCode != null && responseCode == 200) {
                        if (responseBody.data != null) {
                            if (responseBody.data.equals("true")) {
                                binding.buttonInfo.visibility = View.VISIBLE
                            } else {
                                binding.buttonInfo.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
            }
        })
    }

}
