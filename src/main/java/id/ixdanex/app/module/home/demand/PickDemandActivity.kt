/*
 * Shows a paged, searchable list of the user's own demand products and hands the one the user
 * picks back to the calling screen. onCreate runs initConfig, initUI and setListener in that
 * order, and initUI starts the first-page fetch. getDemandProduct resets the offset and replaces
 * the list through loadData(false), while getDemandProductLoadMore appends rows from the current
 * offset through loadData(true) when the scroll view nears its bottom. The isLoading and offset
 * fields are shared by both fetches and gate paging. callbackGetMyDemandProduct holds the latest
 * request so that a new first-page fetch or onDestroy can cancel it.
 */
package id.ixdanex.app.module.home.demand

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterDemandPickProduct
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPickDemandBinding
import id.ixdanex.app.model.Demand.DemandProduct
import id.ixdanex.app.model.Demand.ResponseDemandProduct
import id.ixdanex.app.model.schema.ResponseDemandProductSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickDemandActivity : BaseActivity() {

    lateinit var binding: ActivityPickDemandBinding

    /**
     * Holds the row items. fastAdapterDemand wraps this adapter for the RecyclerView and is typed
     * with a star, so setListener casts it to attach the click listener.
     */
    lateinit var adapter_demand: ItemAdapter<AdapterDemandPickProduct>
    lateinit var fastAdapterDemand: FastAdapter<*>

    lateinit var service: APIHelper
    /**
     * Read once in initConfig and sent as "bearer " + token on every request.
     */
    var token: String? = null
    /**
     * Only the most recently started request is kept here, whether it is a first page or a
     * load-more.
     */
    var callbackGetMyDemandProduct: Call<ResponseDemandProductSchema>? = null

    /**
     * Set while a request is in flight; the scroll listener will not start a load-more while it is
     * true.
     */
    var isLoading: Boolean = false
    /**
     * Null means no filter. It is set by the keyboard search action and cleared by btnClear, and
     * both fetches send it.
     */
    var search: String? = null

    /**
     * Number of rows loaded so far, which is also the offset the next load-more asks for.
     */
    var offset: Int = 0
    var limit: Int = Constants.LIMIT_ITEM

    /**
     * Request code for MyDemandProductActivity; a RESULT_OK returned under this code reloads the
     * first page.
     */
    var CODE_CREATE = 101

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickDemandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig has to run first, because initUI binds fastAdapterDemand and its fetch uses
        // service and token.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // A cancelled call reaches onFailure, which returns early when isCanceled is true, so no
        // view is updated after destroy.
        callbackGetMyDemandProduct?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // The !! throws if no API helper is returned.
        service = Util.getAPIHelper(this)!!

        val mToken = IxdanexApplication.getInstance(this).token
        token = mToken?.data

        adapter_demand = ItemAdapter()
        fastAdapterDemand = FastAdapter.with(adapter_demand)
    }

    override fun initUI() {
        binding.apply {
            toolbar.title.text = "Permintaan Saya"

            revListData.layoutManager = LinearLayoutManager(this@PickDemandActivity)
            revListData.adapter = fastAdapterDemand
            // The outer NestedScrollView does the scrolling, which is why paging listens on that
            // scroll view and not on the RecyclerView.
            revListData.isNestedScrollingEnabled = false
        }

        getDemandProduct()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.buttonAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@PickDemandActivity, MyDemandProductActivity::class.java)
                startActivityForResult(intent, CODE_CREATE)
            }
        })

        // Load the next page when the scroll gets close to the bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isLoading && adapter_demand.adapterItemCount < Constants.MAX_ITEM) {
                // Distance left to the bottom is content height minus viewport height minus
                // scrollY. For example, 3000 - 1000 - 1850 = 150, which is under 200 and triggers
                // a load-more.
                if ((v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY) < 200) {
                    getDemandProductLoadMore()
                }
            }
        })

        // Only the IME search action with non-blank text starts a filtered first-page fetch; blank
        // text leaves the current search in place. Returning false lets the default editor
        // handling continue.
        binding.inputSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                    Util.hideKeyboard(this@PickDemandActivity)

                    search = binding.inputSearch.text.toString().trim()
                    getDemandProduct()
                }
            }
            false
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field has text.
                if (Util.isTextEmpty(s.toString())) {
                    binding.btnClear.visibility = View.GONE
                } else {
                    binding.btnClear.visibility = View.VISIBLE
                }
            }
        })

        binding.btnClear.setOnClickListener {
            search = null
            binding.inputSearch.setText("")
            Util.hideKeyboard(this@PickDemandActivity)
            // Clearing resets search to null before reloading, so the first page comes back
            // unfiltered.
            getDemandProduct()
        }

        (fastAdapterDemand as FastAdapter<AdapterDemandPickProduct>).onClickListener = { v: View?, adapter: IAdapter<AdapterDemandPickProduct>, item: AdapterDemandPickProduct, position: Int ->
            if (item.status_id == 1) {
                // Only status_id 1 rows close this screen with RESULT_OK, returning the extras
                // isFinish, slug and the row's DemandProduct under demand.
                val intent = Intent()
                intent.putExtra("isFinish", true)
                intent.putExtra("slug", item.slug)
                // item.data holds the DemandProduct set in loadData; it is cast to Serializable so
                // it can go into the intent.
                intent.putExtra("demand", item.data as Serializable?)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // Any other status only shows a snackbar, and the screen stays open.
                showCustomSnackbar(
                    this@PickDemandActivity,
                    binding.root,
                    "Hanya permintaan dengan status Aktif yang dapat dipromosikan",
                    true,
                    10
                )
            }

            // return true if we have consumed the event
            true
        }
    }

    /**
     * A pull reloads the first page and starts a 2000 ms timer ticking every 1000 ms that clears
     * the refresh indicator. The indicator therefore follows the timer, not the request. The try
     * blocks swallow any exception from that call.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getDemandProduct()

                object : CountDownTimer(2000, 1000) {
                    override fun onTick(unitFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ex: Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (ex: Exception) {
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * Each of these three helpers makes exactly one of the progress bar, the data layout and the
     * not-found layout visible.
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
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CODE_CREATE) {
            if (resultCode == RESULT_OK) {
                getDemandProduct()
            }
        }
    }

    /**
     * Turns one page of DemandProduct rows into list items. When isLoadMore is false it replaces
     * the list, and when true it appends.
     */
    fun loadData(data: ResponseDemandProduct, isLoadMore: Boolean) {
        // The list is cleared before a first-page load, so a reload never mixes old and new rows.
        if (!isLoadMore) adapter_demand.clear()

        val content: ArrayList<DemandProduct>? = data.result
        if (content != null) {
            if (content.isNotEmpty()) {
                content.forEach { row ->
                    val item = AdapterDemandPickProduct(this@PickDemandActivity)
                    item.id = row.id
                    item.title = row.title
                    item.slug = row.slug
                    // Photo and unit are optional; when they are null, those item fields keep
                    // their defaults.
                    if (row.photo != null) {
                        item.photo = row.photo!!.url
                        item.signature = row.photo!!.updated_at
                    }
                    item.start_price = row.start_price
                    item.end_price = row.end_price
                    item.requirement = row.requirement
                    if (row.unit != null) {
                        item.unit = row.unit!!.name
                    }
                    item.status_id = row.status_id
                    item.data = row
                    adapter_demand.add(item)
                }

                // For example, a first page of 10 rows sets offset to 10, and a following
                // load-more page of 10 raises it to 20.
                if (!isLoadMore) offset = content.size else offset += content.size
                showData()

                isLoading = false
            } else {
                // An empty or null page during a load-more keeps the existing rows and the current
                // view state. During a first-page load it shows not-found.
                if (!isLoadMore) showDataNotFound()
            }
        } else {
            if (!isLoadMore) showDataNotFound()
        }
    }

    fun getDemandProduct() {
        // Cancelling the earlier call stops a stale response from overwriting the reloaded list.
        callbackGetMyDemandProduct?.cancel()
        showProgress()

        // The offset is reset before the request is built, so the request always starts at the
        // first row.
        offset = 0
        isLoading = true
        callbackGetMyDemandProduct = service.getMyDemandProduct(
            "bearer " + token,
            search,
            null,
            offset,
            limit
        )
        callbackGetMyDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema?> {
            override fun onResponse(
                call: Call<ResponseDemandProductSchema?>,
                response: Response<ResponseDemandProductSchema?>
            ) {
                isLoading = false

                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val responseBody = response.body()!!

                    // The body's statusCode is checked separately from the HTTP status. A non-200
                    // value shows not-found along with the server message.
                    if (responseBody.statusCode == 200) {
                        loadData(responseBody.data!!, false)
                    } else {
                        showDataNotFound()
                        showCustomSnackbar(
                            this@PickDemandActivity,
                            binding.root,
                            "" + responseBody.message,
                            true, 10
                        )
                    }
                } else {
                    showDataNotFound()

                    val errorMessage = Util.parseError(response)
                    showCustomSnackbar(
                        this@PickDemandActivity,
                        binding.root,
                        "" + errorMessage,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema?>, t: Throwable) {
                // A cancelled call returns without touching isLoading, leaving it as the newer
                // request set it.
                if (call.isCanceled) return
                isLoading = false

                showDataNotFound()

                val errorMessage = Util.parseFailure(this@PickDemandActivity, t)
                showCustomSnackbar(
                    this@PickDemandActivity,
                    binding.root,
                    "" + errorMessage,
                    true, 10
                )
            }
        })
    }

    /**
     * Unlike getDemandProduct, this neither cancels an earlier call nor shows progress, so the
     * rows already loaded stay visible while the next page is fetched from the current offset with
     * the current search.
     */
    fun getDemandProductLoadMore() {
        isLoading = true
        // The request is stored so that a later getDemandProduct or onDestroy can cancel it.
        callbackGetMyDemandProduct = service.getMyDemandProduct(
            "bearer " + token,
            search,
            null,
            offset,
            limit
        )
        callbackGetMyDemandProduct!!.enqueue(object : Callback<ResponseDemandProductSchema?> {
            override fun onResponse(
                call: Call<ResponseDemandProductSchema?>,
                response: Response<ResponseDemandProductSchema?>
            ) {
                // Unlike the first-page load, isLoading is not cleared on a 200 response here.
                // Only loadData clears it then, and only for a non-empty page.
                if (response.isSuccessful) {
                    val responseBody = response.body()!!

                    if (responseBody.statusCode == 200) {
                        loadData(responseBody.data!!, true)
                    } else {
                        // On an error the loaded rows stay on screen and only a snackbar is shown;
                        // not-found is never shown here.
                        isLoading = false
                        showCustomSnackbar(
                            this@PickDemandActivity,
                            binding.root,
                            "" + responseBody.message,
                            true, 10
                        )
                    }
                } else {
                    isLoading = false
                    val errorMessage = Util.parseError(response)
                    showCustomSnackbar(
                        this@PickDemandActivity,
                        binding.root,
                        "" + errorMessage,
                        true, 10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseDemandProductSchema?>, t: Throwable) {
                // Cancelled calls are ignored here in the same way as in the first-page fetch.
                if (call.isCanceled) return
                isLoading = false

                val errorMessage = Util.parseFailure(this@PickDemandActivity, t)
                showCustomSnackbar(
                    this@PickDemandActivity,
                    binding.root,
                    "" + errorMessage,
                    true, 10
                )
            }
        })
    }
}
