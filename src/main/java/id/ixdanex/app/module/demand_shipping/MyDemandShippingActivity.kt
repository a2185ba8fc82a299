/*
 * Lists the signed-in user's shipping requests page by page, all fetched through
 * getMyDemandShipping. A fresh load resets offset and isMax and shows the progress view. A
 * load-more call appends the next page. Startup, swipe refresh, search submit, clearing the search
 * and a returning child screen all start fresh loads, while scrolling near the end starts
 * load-more. Rows build up in items_demand_shipping and the whole list is diffed into the adapter
 * each time. isLoading, isMax and offset together keep pages in order and stop extra requests.
 */
package id.ixdanex.app.module.demand_shipping

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterMyDemandShipping
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityMyDemandShippingBinding
import id.ixdanex.app.model.demand_shipping.DemandShipping
import id.ixdanex.app.model.schema.demand_shipping.GetDemandShippingSchema
import id.ixdanex.app.module.demand_shipping.create_demand_shipping.CreateDemandShippingActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's own shipping requests with their review status, searchable and paged. A row opens
 * its detail; the add buttons open the create form, and the list reloads when either reports a
 * change.
 */
class MyDemandShippingActivity : BaseActivity() {

    lateinit var binding: ActivityMyDemandShippingBinding
    /**
     * Set in initConfig with !!, so a null helper throws during onCreate.
     */
    lateinit var service: APIHelper
    /**
     * Read once in initConfig and not refreshed while the screen is open.
     */
    var token: String? = null

    /**
     * Kept so a new load and onDestroy can cancel the request still in flight.
     */
    var callbackGetMyDemandShipping: Call<GetDemandShippingSchema>? = null

    lateinit var adapter_demand_shipping: FastItemAdapter<AdapterMyDemandShipping>
    /**
     * Every row loaded since the last fresh load; each page appends here and the full list is
     * handed to the diff, so it must be cleared to start a new list.
     */
    var items_demand_shipping: MutableList<AdapterMyDemandShipping> = ArrayList()

    /**
     * Request codes that let onActivityResult tell the create form from the detail screen.
     */
    var CODE_CREATE = 101
    var CODE_DETAIL = 102

    /**
     * Trimmed query, or null for no filter; null is sent as an empty string and selects the "none
     * yet" empty message instead of "not found".
     */
    var search: String? = null
    /**
     * True while a page request runs; the scroll listener checks it so a second page is not
     * requested at the same time.
     */
    var isLoading = false
    /**
     * Rows fetched so far, sent as the next page's offset. Example: if limit were 10, two full
     * pages leave offset at 20.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Set when a page returns fewer than limit rows; blocks further load-more until a fresh load
     * clears it.
     */
    var isMax = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyDemandShippingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig must run first: it creates the service and adapter that initUI and
        // setListener use.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Canceled first so a late response does not reach the views; onFailure ignores canceled
        // calls.
        callbackGetMyDemandShipping?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        adapter_demand_shipping = FastItemAdapter()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Permintaan Pengiriman Saya"
        binding.revListDemandShipping.layoutManager = LinearLayoutManager(this)
        binding.revListDemandShipping.adapter = adapter_demand_shipping
        binding.revListDemandShipping.isNestedScrollingEnabled = true
        // With no item animator, rows changed by the diff update without animation.
        binding.revListDemandShipping.itemAnimator = null

        // First fresh load. The response arrives through the callback, after setListener has run.
        getMyDemandShipping()
        Util.sendDataToInsider(this, "open_my_demand_shipping")
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // One listener shared by the toolbar add button and the add button in the layout; the
        // create form is opened for a result so returning reloads.
        val goCreate = object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivityForResult(
                    Intent(this@MyDemandShippingActivity, CreateDemandShippingActivity::class.java),
                    CODE_CREATE
                )
            }
        }
        binding.toolbar.buttonAdd.setOnClickListener(goCreate)
        binding.buttonAddDemandShipping.setOnClickListener(goCreate)

        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is hidden at once, because a fresh load shows the page's own
            // progress bar instead.
            binding.swipeRefresh.isRefreshing = false
            getMyDemandShipping()
        }

        binding.revListDemandShipping.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Pull-to-refresh is enabled only while the list is idle, so a scroll gesture
                    // is not taken as a refresh.
                    binding.swipeRefresh.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Loads the next page when the last fully visible row is within three rows of
                    // the end. Example: with 20 rows and last visible index 16, 17 >= 17 fires.
                    if (!isLoading && !isMax && lastVisible + 1 >= layoutManager.itemCount - 3) {
                        getMyDemandShipping(true)
                    }
                } catch (e: Exception) {
                }
            }
        })

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the field holds text.
                binding.buttonClear.visibility = if (!Util.isTextEmpty(s.toString())) View.VISIBLE else View.GONE
            }
        })

        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(this)
                val query = binding.inputSearch.text.toString().trim()
                // An empty query drops the filter instead of searching for an empty string.
                search = if (Util.isTextEmpty(query)) null else query
                getMyDemandShipping()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        binding.buttonClear.setOnClickListener {
            Util.hideKeyboard(this)
            binding.inputSearch.setText("")
            binding.buttonClear.visibility = View.GONE
            // Clearing also drops the filter and reloads the full list.
            search = null
            getMyDemandShipping()
        }

        // Opens the detail with id and slug for a result; returning true marks the click as
        // handled.
        adapter_demand_shipping.onClickListener =
            { _: View?, _: IAdapter<AdapterMyDemandShipping>, item: AdapterMyDemandShipping, _: Int ->
                val intent = Intent(this, DetailMyDemandShippingActivity::class.java)
                intent.putExtra("demand_shipping_id", item.id as Serializable?)
                intent.putExtra("slug", item.slug)
                startActivityForResult(intent, CODE_DETAIL)
                true
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // From the detail screen, the list reloads only when it returns RESULT_OK with
        // isDataUpdated true.
        if (requestCode == CODE_CREATE || requestCode == CODE_DETAIL) {
            // The create form closes without a result, so returning from it always reloads.
            if (requestCode == CODE_CREATE || (resultCode == RESULT_OK && data?.getBooleanExtra("isDataUpdated", false) == true)) {
                getMyDemandShipping()
            }
        }
    }

    /**
     * Each of these three methods makes exactly one of progress, data and not-found visible.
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

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.layoutData.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            // A null search means no filter was used, so the empty state says the user has none;
            // otherwise it says nothing matched.
            binding.textNotFound.text = if (search != null) "Permintaan pengiriman tidak ditemukan" else "Kamu belum punya permintaan pengiriman"
        } catch (e: Exception) {
        }
    }

    /**
     * Appends one row per request to items_demand_shipping, then diffs the whole list into the
     * adapter. Callers clear the list first for a fresh load.
     */
    fun loadDataDemandShipping(data: ArrayList<DemandShipping>) {
        // One "now" for the whole batch, so every row is compared to the same moment.
        val date = Date()
        for (demand_shipping in data) {
            val adapter = AdapterMyDemandShipping(this)
            adapter.id = demand_shipping.id
            adapter.title = demand_shipping.product_name
            adapter.slug = demand_shipping.slug
            adapter.description = demand_shipping.description
            adapter.photo = demand_shipping.shipping_photo?.url
            adapter.signature = demand_shipping.shipping_photo?.updated_at
            adapter.status = demand_shipping.status?.id
            adapter.reject_reason = demand_shipping.reject_reason
            adapter.priority = demand_shipping.request_priority?.id
            // The type comes from the first shipping detail only, and only when its packet has a
            // name; otherwise both type fields keep their defaults.
            if (demand_shipping.shipping_detail != null && demand_shipping.shipping_detail!!.size != 0) {
                if (demand_shipping.shipping_detail!![0].shipping_packet?.getName() != null) {
                    adapter.demand_shipping_type = demand_shipping.shipping_detail!![0].shipping_packet?.getName()
                    adapter.demand_shipping_type_id = demand_shipping.shipping_detail!![0].shipping_packet?.getId()
                }
            }
            adapter.demand_shipping_category = demand_shipping.category?.name
            adapter.unit = demand_shipping.unit?.name
            adapter.weight = demand_shipping.weight
            adapter.source = demand_shipping.regency?.name
            adapter.destination = demand_shipping.d_regency?.name
            try {
                // A row is expired when now is after the expiry. Both dates are compared at the
                // precision of DATE_OUT_FORMAT_DEF13. Formatting and reparsing now drops whatever
                // that format leaves out. If the format kept only the day, a request expiring
                // today would not yet count as expired.
                if (demand_shipping.expired_at != null) {
                    val dates = Util.convertDate(
                        demand_shipping.expired_at,
                        Constants.DATE_OUT_FORMAT_DEF1,
                        Constants.DATE_OUT_FORMAT_DEF13
                    )
                    val format = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF13)
                    val d1 = format.parse(format.format(date))
                    val d2 = format.parse(dates)
                    if (d1 != null) {
                        adapter.isExpired = d1.after(d2)
                    }
                }
            } catch (e: Exception) {
            }
            // The request id becomes the row identifier, which the diff uses to match rows between
            // updates.
            items_demand_shipping.add(adapter.withIdentifier(demand_shipping.id))
        }
        // Replaces the adapter's rows with the full list, updating only rows that differ.
        FastAdapterDiffUtil.set(adapter_demand_shipping.itemAdapter, items_demand_shipping)
    }

    fun getMyDemandShipping(isLoadMore: Boolean = false) {
        // Set before the call so the scroll listener does not start another page meanwhile.
        isLoading = true
        // A fresh load restarts paging at zero and shows the progress view; load-more keeps the
        // current rows on screen.
        if (!isLoadMore) {
            offset = 0
            isMax = false
            showProgress()
        }
        // Any earlier call is canceled so only the newest request fills the list; the canceled
        // one's onFailure shows nothing.
        callbackGetMyDemandShipping?.cancel()
        callbackGetMyDemandShipping = service.getMyDemandShipping("bearer $token", search ?: "", null, offset, limit)
        callbackGetMyDemandShipping?.enqueue(object : Callback<GetDemandShippingSchema> {
            override fun onResponse(call: Call<GetDemandShippingSchema>, response: Response<GetDemandShippingSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        val result = schema.data?.result
                        if (result != null && result.size != 0) {
                            // On a fresh load, old rows are dropped only once new data has
                            // arrived.
                            if (!isLoadMore) {
                                items_demand_shipping.clear()
                                adapter_demand_shipping.clear()
                            }
                            loadDataDemandShipping(result)
                            showData()
                        } else if (!isLoadMore) {
                            items_demand_shipping.clear()
                            adapter_demand_shipping.clear()
                            showDataNotFound()
                        }
                        // offset grows by the rows received, and a short, empty or null page sets
                        // isMax. Example: limit 10 and a third page of 4 give offset 24 and isMax
                        // true.
                        val size = result?.size ?: 0
                        offset += size
                        if (size < limit) {
                            isMax = true
                        }
                    } else {
                        // An error replaces the screen only on a fresh load. On load-more the rows
                        // stay, offset is unchanged, and the next scroll asks for the same page
                        // again.
                        if (!isLoadMore) showDataNotFound()
                        showCustomSnackbar(this@MyDemandShippingActivity, binding.root, schema.message.toString(), true, 10)
                    }
                } else {
                    if (!isLoadMore) showDataNotFound()
                    showCustomSnackbar(this@MyDemandShippingActivity, binding.root, Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GetDemandShippingSchema>, t: Throwable) {
                isLoading = false
                // Canceled calls, from a newer load or from onDestroy, end here too and show
                // nothing.
                if (!call.isCanceled) {
                    if (!isLoadMore) showDataNotFound()
                    showCustomSnackbar(
                        this@MyDemandShippingActivity, binding.root,
                        Util.parseFailure(this@MyDemandShippingActivity, t).toString(), true, 10
                    )
                }
            }
        })
    }
}
