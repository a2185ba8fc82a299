/*
 * Shows the signed-in user's store ads as a paged list that can be searched, filtered by status,
 * refreshed, and opened in a detail screen, and lets each row's status be switched. onCreate runs
 * initConfig, initUI and setListener in that order. initUI builds the filter chips and starts the
 * first load. Every load goes through getMyStoreAds, which reads the shared search, status_id,
 * offset and limit fields. Its callback passes pages to loadData, which fills items and diffs them
 * into fastItemAdapter. Scrolling near the end, swipe refresh, search, clearing the search, filter
 * taps and an updated detail screen all trigger getMyStoreAds.
 */
package id.ixdanex.app.module.profile.broadcast

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterAdsHistoryRev
import id.ixdanex.app.adapter.AdapterFilterAds
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewAdsHistoryBinding
import id.ixdanex.app.databinding.ItemAdapterAdsHistoryRevBinding
import id.ixdanex.app.model.AdsHistory.AdsHistory
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.adsHistory.AdsHistorySchema
import id.ixdanex.app.model.schema.adsHistory.ChangeStatusStoreAdsSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewAdsHistoryActivity : BaseActivity() {
    lateinit var binding: ActivityNewAdsHistoryBinding
    /**
     * The latest list request. Each getMyStoreAds call replaces it, and the callbacks compare
     * their call against it so that answers from superseded requests are dropped.
     */
    var callbackGetMyStoreAds: Call<AdsHistorySchema>? = null
    var callbackChangeStatusStoreAds: Call<GeneralSchema>? = null
    var token: String? = null
    /**
     * How many rows are already loaded and the paging offset sent to the API. A fresh load resets
     * it to 0, and loadData advances it by each page's size.
     */
    var offset = 0
    /**
     * True from the start of a list request until the current call answers. The scroll listener
     * checks it so that only one page request is made at a time.
     */
    var isLoading = false
    /**
     * Set once a page returns fewer rows than limit, which stops further load-more requests. A
     * fresh load clears it.
     */
    var isMax = false
    var search: String? = null
    /**
     * Status filter sent to the API, where null means no status filter. The "Semua" chip (id 999)
     * maps to null.
     */
    var status_id: Long? = null
    /**
     * Request code for the detail screen, matched in onActivityResult to decide whether to reload.
     */
    var CODE_REFRESH = 1000
    lateinit var service: APIHelper
    var limit = Constants.LIMIT_ITEM
    lateinit var adapterFilter: ItemAdapter<AdapterFilterAds>
    lateinit var fastAdapterFilter: FastAdapter<AdapterFilterAds>
    /**
     * Every row loaded across all pages, in display order. A fresh load clears it, load-more
     * appends to it, and it is pushed to the adapter after each page.
     */
    var items = mutableListOf<AdapterAdsHistoryRev>()
    lateinit var fastItemAdapter: FastItemAdapter<AdapterAdsHistoryRev>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewAdsHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must come first because initUI attaches the adapters and calls the service it
        // creates. setListener casts the layout manager that initUI sets.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling makes Retrofit call onFailure with isCanceled true, which both callbacks
        // skip, so no view is touched after destruction.
        callbackGetMyStoreAds?.cancel()
        callbackChangeStatusStoreAds?.cancel()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        fastItemAdapter = FastItemAdapter()
        adapterFilter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapterFilter)
        // The !! throws at startup if no API helper is returned.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
    }

    override fun initUI() {
        binding.toolbar.title.text = "Riwayat Iklan"
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.initialPrefetchItemCount = 20
        binding.revListData.layoutManager = linearLayoutManager
        binding.revListData.adapter = fastItemAdapter
        binding.revListData.isNestedScrollingEnabled = true
        binding.revListFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false
        // The filter chips are built before the first load, so the preselected "Semua" chip
        // matches the initial null status_id.
        initFilter()
        getMyStoreAds()
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener { finish() }
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !Util.isTextEmpty(binding.inputSearch.text.toString())) {
                Util.hideKeyboard(this)
                search = binding.inputSearch.text.toString().trim()
                // Called without isLoadMore, so paging restarts from offset 0 with the new term.
                getMyStoreAds()
            }
            false
        }
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // The clear button is visible only while the field holds text.
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClear.visibility = View.VISIBLE
                } else {
                    binding.buttonClear.visibility = View.GONE
                }
            }
        })

        binding.buttonClear.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                Util.hideKeyboard(this@NewAdsHistoryActivity)
                binding.inputSearch.setText("")
                binding.buttonClear.visibility = View.GONE
                // Drops the search term and reloads the first page with only the status filter
                // applied.
                search = null
                getMyStoreAds()
            }
        })

        binding.revListData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This cast holds because initUI installs a LinearLayoutManager before setListener
            // runs.
            var linearLayoutManager: LinearLayoutManager =
                binding.revListData.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Swipe refresh is disabled while the list is moving, so a scroll gesture does
                    // not also start a refresh.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) binding.swipeRefresh.isEnabled = false else binding.swipeRefresh.isEnabled = true
                } catch (ignored: java.lang.Exception) {
                }
                try {
                    // Load the next page once the list is scrolled close to its end
                    val visibleItemCount = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (!isLoading && !isMax) {
                        // This triggers when that position is within the last four rows. For
                        // example, with 20 rows, 17 <= pos + 1 holds once pos is 16 or more. It is
                        // only checked when the scroll state changes.
                        if (linearLayoutManager.itemCount - 3 <= visibleItemCount + 1) {
                            getMyStoreAds(true)
                        }
                    }
                } catch (ignored: java.lang.Exception) {
                }
            }
        })

        // Opens the detail screen with the row's fields as extras. The result is awaited with
        // CODE_REFRESH so that a changed ad reloads the list. Returning true consumes the click.
        fastItemAdapter.onClickListener = { view, adapter, item, position ->
            val nextScreen = Intent(this, NewAdsHistoryDetailActivity::class.java)
            nextScreen.putExtra("store_ads_id", item.id)
            nextScreen.putExtra("title_ads", item.title)
            nextScreen.putExtra("status_ads_id", item.status_id)
            nextScreen.putExtra("data_info", item.data)
            nextScreen.putExtra("role_ads", item.role)
            nextScreen.putExtra("commodity_ads", item.commodity)
            nextScreen.putExtra("location_ads", item.location)
            nextScreen.putExtra("status_ads_id", item.status_id)
            nextScreen.putExtra("photo_store_ads", item.store?.photo?.url)
            nextScreen.putExtra("signature_store_ads", item.store?.photo?.updated_at)
            startActivityForResult(nextScreen, CODE_REFRESH)
            true
        }

        fastItemAdapter.addEventHook(object : ClickEventHook<AdapterAdsHistoryRev>() {
            // Binds the click hook to the status button inside each row. Holders of any other kind
            // return null and get no listener.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is ItemAdapterAdsHistoryRevBinding) {
                        binding.buttonStatus
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterAdsHistoryRev>,
                item: AdapterAdsHistoryRev
            ) {
                val id = item.id
                val status_id = item.status_id
                // Only rows with both an id and a status can be switched.
                if (id != null && status_id != null) {
                    changeStatusStoreAds(id, status_id, position)
                }
            }
        })

        fastAdapterFilter.onClickListener = { view, adapter, item, position ->
            // Filter id 999 stands for "all statuses"
            if (item.id == null || item.id != 999L) {
                status_id = item.id
                getMyStoreAds()
            } else {
                status_id = null
                getMyStoreAds()
            }
            try {
                // Marks the tapped chip selected and unselects every other chip, compared by id.
                // Errors from this step are swallowed so they cannot block the reload already
                // started.
                item.setStatus(true)
                for (data in adapterFilter.adapterItems) {
                    if (data.id != item.id) {
                        data.setStatus(false)
                    }
                }
            } catch (ignored: java.lang.Exception) {
            }
            true
        }
    }

    /**
     * Pull-to-refresh reloads the first page. The timer's onTick and onFinish both clear the
     * refreshing flag, and the first tick fires as soon as the timer starts, so the spinner does
     * not wait for the request. The progress view set by getMyStoreAds shows the loading instead.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                getMyStoreAds()
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ignored: java.lang.Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ignored: java.lang.Exception) {
                        }
                    }
                }.start()
            }
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Builds three chips: 999 for all, then 1 and 2. The ids 1 and 2 are the status ids sent to
     * the API and are the same pair changeStatusStoreAds toggles between.
     */
    fun initFilter() {
        val all = AdapterFilterAds(this)
        all.id = 999L
        all.title = "Semua"
        all.isFirst = true
        all.isSelect = true
        adapterFilter.add(all)

        val active = AdapterFilterAds(this)
        active.id = 1L
        active.title = "Aktif"
        adapterFilter.add(active)

        val nonActive = AdapterFilterAds(this)
        nonActive.id = 2L
        nonActive.title = "Tidak Aktif"
        adapterFilter.add(nonActive)
    }

    /**
     * The three show* methods switch between loading, list and empty states. Each shows exactly
     * one of the three views.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ignored: java.lang.Exception) { }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (ignored: java.lang.Exception) { }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (ignored: java.lang.Exception) { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var isDataUpdated: Boolean? = null
        // Reloads only when the detail screen finishes with RESULT_OK and isDataUpdated set to
        // true. A missing extra counts as false.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_REFRESH) {
            if (data != null) isDataUpdated = data.getBooleanExtra("isDataUpdated", false)
            if (isDataUpdated != null && isDataUpdated) {
                getMyStoreAds()
            }
        }
    }

    /**
     * Turns API rows into list items. A fresh load replaces items, while load-more appends to
     * them. Missing role or category names fall back to "Semua Peranan" and "Semua Kategori".
     */
    fun loadData(result: ArrayList<AdsHistory>, isLoadMore: Boolean = false) {
        if (!isLoadMore) items.clear()
        for (r in result) {
            val adapter = AdapterAdsHistoryRev(this)
            adapter.id = r.id
            adapter.title = r.title
            adapter.store = r.store
            adapter.status_id = r.status_id
            adapter.data = r
            adapter.view = r.view
            adapter.click = r.click
            adapter.expense = r.expense
            if (r.store_ads_commodity_role != null) {
                if (!Util.isTextEmpty(r.store_ads_commodity_role?.commodity_role?.name)) {
                    adapter.role = r.store_ads_commodity_role?.commodity_role?.name
                } else adapter.role = "Semua Peranan"
            } else adapter.role = "Semua Peranan"
            if (r.store_ads_category != null) {
                if (!Util.isTextEmpty(r.store_ads_category?.category?.name)) {
                    adapter.commodity = r.store_ads_category?.category?.name
                } else adapter.commodity = "Semua Kategori"
            } else adapter.commodity = "Semua Kategori"

            // Location comes from the first entry only. When both are present, the regency name
            // wins over the province. When neither is present, the location becomes "Seluruh
            // Indonesia". A null or empty list leaves location unset.
            val sal = r.store_ads_location
            if (sal != null) {
                if (sal.isNotEmpty()) {
                    val fal = sal[0]
                    if (fal.province != null || fal.regency != null) {
                        if (fal.province != null) {
                            adapter.location = fal.province?.name
                            if (fal.regency != null) {
                                adapter.location = fal.regency?.name
                            }
                        } else if (fal.regency != null) {
                            adapter.location = fal.regency?.name
                        }
                    } else adapter.location = "Seluruh Indonesia"
                }
            }
            items.add(adapter)
        }
        // Diffs the whole accumulated list against what the adapter shows, so only changed rows
        // are redrawn.
        FastAdapterDiffUtil[fastItemAdapter.itemAdapter] = items
        offset += result.size
        // For example, if limit is 10 and a page brings 7 rows, offset grows by 7 and isMax stops
        // further paging.
        if (result.size < limit) isMax = true
        showData()
    }

    /**
     * Without isLoadMore, this resets paging, clears isMax and shows the progress view. Any
     * earlier list call is cancelled before the new one is sent with the current search,
     * status_id, offset and limit.
     */
    fun getMyStoreAds(isLoadMore: Boolean = false) {
        isLoading = true
        if (!isLoadMore) {
            offset = 0
            isMax = false
            showProgress()
        }
        callbackGetMyStoreAds?.cancel()
        callbackGetMyStoreAds = service.getMyStoreAds("bearer $token", search, status_id, offset, limit)
        callbackGetMyStoreAds?.enqueue(object : Callback<AdsHistorySchema> {
            override fun onResponse(call: Call<AdsHistorySchema>, response: Response<AdsHistorySchema>) {
                // Ignores answers from a call that a newer request has replaced.
                if (call != callbackGetMyStoreAds) return
                isLoading = false
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        if (schema.result != null) {
                            // An empty or null page shows the empty state only on a fresh load.
                            // During load-more, the rows already shown stay.
                            if (schema.result?.size != 0) loadData(schema.result!!, isLoadMore) else {
                                if (!isLoadMore) showDataNotFound()
                            }
                        } else {
                            if (!isLoadMore) showDataNotFound()
                        }
                    } else {
                        if (!isLoadMore) showDataNotFound()
                        // Error messages appear as a snackbar whether the request was a fresh load
                        // or load-more.
                        showCustomSnackbar(this@NewAdsHistoryActivity, binding.root, schema.message.toString(), true, 10)
                    }
                } else {
                    if (!isLoadMore) showDataNotFound()
                    showCustomSnackbar(this@NewAdsHistoryActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<AdsHistorySchema>, t: Throwable) {
                if (call != callbackGetMyStoreAds) return
                isLoading = false
                // Cancelled calls come from a newer request or from onDestroy, so no empty state
                // or error is shown for them.
                if (!call.isCanceled) {
                    if (!isLoadMore) showDataNotFound()
                    showCustomSnackbar(this@NewAdsHistoryActivity, binding.root, Util.parseFailure(this@NewAdsHistoryActivity, t).toString(), true, 10)
                }
            }
        })
    }

    /**
     * Toggles an ad's status: 1 becomes 2, and any other value becomes 1. The loading dialog from
     * showLoading is closed through checkDialogDismissable on every response and on any failure
     * that was not a cancellation. Unlike the list request, this call has no staleness check.
     */
    fun changeStatusStoreAds(store_ads_id: Long, status_ads_id: Int, position: Int) {
        showLoading()
        val schema = ChangeStatusStoreAdsSchema()
        schema.store_ads_id = store_ads_id
        if (status_ads_id == 1) {
            schema.status_id = 2
        } else {
            schema.status_id = 1
        }
        callbackChangeStatusStoreAds = service.changeStatusStoreAds("bearer $token", schema)
        callbackChangeStatusStoreAds?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        try {
                            // On success, only the clicked row is updated in place through
                            // setStatusAds with the new value, and the list is not reloaded. The
                            // position is the one captured at click time, and errors from looking
                            // it up are swallowed.
                            if (status_ads_id == 1) {
                                fastItemAdapter.getAdapterItem(position).setStatusAds(2)
                            } else {
                                fastItemAdapter.getAdapterItem(position).setStatusAds(1)
                            }
                        } catch (ignored: java.lang.Exception) { }
                    } else showCustomSnackbar(this@NewAdsHistoryActivity, binding.root, schema.message.toString(), true, 10)
                } else showCustomSnackbar(this@NewAdsHistoryActivity, binding.root, Util.parseError(response).toString(), true, 10)
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    checkDialogDismissable(dialog)
                    showCustomSnackbar(this@NewAdsHistoryActivity, binding.root, Util.parseFailure(this@NewAdsHistoryActivity, t).toString(), true, 10)
                }
            }
        })
    }
}
