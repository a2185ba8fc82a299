/*
 * Shows paginated search results for investment products that match a query passed in the intent,
 * loading each page from the API into a FastAdapter-backed list. onCreate runs initConfig, initUI
 * and setListener in that order because the UI needs the adapter and service made first, and
 * initUI starts the first fetch. getInvestmentProduct is the only loader. A fresh load resets
 * paging and replaces the rows, while a load-more from the scroll listener appends rows and
 * advances offset. The flags isLoading and isMax gate further page requests, and the login token
 * decides both the request's authorization value and where a tapped row leads.
 */
package id.ixdanex.app.module.home.investment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterInvestmentProductNew
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivitySearchInvestmentResultBinding
import id.ixdanex.app.model.investment.InvestmentProduct
import id.ixdanex.app.model.schema.investment.InvestmentProductSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchInvestmentResultActivity : BaseActivity() {

    lateinit var service: APIHelper
    /**
     * Holds the latest request so onDestroy can cancel it; each new call overwrites this, so only
     * the most recent one is cancelled.
     */
    var callbackGetInvestmentProduct: Call<InvestmentProductSchema>? = null
    /**
     * Count of items fetched so far, sent as the paging offset and advanced by each page's size.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Set when a page returns fewer than limit items; blocks scroll-triggered loads until a fresh
     * load clears it.
     */
    var isMax = false
    var token: String? = null
    /**
     * True from the start of a request until its callback runs, so scrolling cannot fire
     * overlapping load-more calls.
     */
    var isLoading = false
    var isLoggedIn = false

    lateinit var adapter_investment: ItemAdapter<AdapterInvestmentProductNew>
    lateinit var fastAdapterInvestment: FastAdapter<AdapterInvestmentProductNew>
    var param_search: String? = null

    lateinit var binding: ActivitySearchInvestmentResultBinding

    var arr_category_id: ArrayList<Long>? = null
    var arr_sub_category_id: ArrayList<Int>? = null

    var state = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchInvestmentResultBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        callbackGetInvestmentProduct?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored token each time the screen returns to the foreground, so a login
        // finished elsewhere changes isLoggedIn and the next tap opens details instead of login.
        token = IxdanexApplication.getInstance(this).token?.data
        isLoggedIn = (token != null)
    }

    override fun initConfig() {
        val i = intent
        param_search = i.getStringExtra("param_search")
        // The !! throws at startup if no API helper is returned.
        service = Util.getAPIHelper(this)!!

        val appPreferences = IxdanexApplication.getInstance(this).token
        token = appPreferences?.data
        isLoggedIn = (token != null)

        adapter_investment = ItemAdapter<AdapterInvestmentProductNew>()
        fastAdapterInvestment = FastAdapter.with(adapter_investment)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        binding.toolbar.title.setText("Peluang Investasi")

        binding.revListInvestment.layoutManager = LinearLayoutManager(this)
        binding.revListInvestment.adapter = fastAdapterInvestment
        binding.revListInvestment.setNestedScrollingEnabled(false)
        binding.revListInvestment.itemAnimator = null

        // For a query of kopi, the caption shows a bold Hasil followed by "kopi" in quotes, and
        // the search box is pre-filled with the same text.
        if (!Util.isTextEmpty(param_search)) {
            binding.resultText.visibility = View.VISIBLE
            val prefix = "Hasil "
            val suffix = "\"" + param_search + "\""
            binding.resultText.setText(Util.loadHtmlView("<b>$prefix</b> $suffix", binding.resultText))
            binding.inputSearch.setText(param_search)
        } else {
            binding.resultText.visibility = View.GONE
            binding.resultText.setText("")
        }

        // The first page is fetched only after the adapter is attached to the list.
        getInvestmentProduct()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        setupSwipeRefresh()

        // Load the next page when the scroll is near the bottom
        binding.nestedScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (isLoading || isMax || adapter_investment.adapterItemCount >= Constants.MAX_ITEM) return@setOnScrollChangeListener
            // Remaining distance is content height minus viewport height minus scrollY. For
            // example, 3000 - 1800 - 1050 = 150, which is under 200, so the next page loads; the
            // guard above also stops paging once the adapter holds MAX_ITEM rows.
            if (binding.nestedScrollView.getChildAt(0).measuredHeight - binding.nestedScrollView.measuredHeight - scrollY < 200) {
                getInvestmentProduct(true)
            }
        }

        // Guests are sent to login instead of the detail screen; returning true marks the click as
        // consumed.
        fastAdapterInvestment.onClickListener = { view, iAdapter, item, position ->
            if (isLoggedIn) {
                val intent = Intent(this@SearchInvestmentResultActivity, NewDetailInvestmentActivity::class.java)
                intent.putExtra("slug", item.data?.slug)
                startActivity(intent)
            } else {
                Util.goToLogin(this@SearchInvestmentResultActivity, Constants.CODE_LOGIN)
            }

            true
        }

        // Opens the search screen with the current query, leaving this screen on the back stack.
        binding.layoutSearch.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@SearchInvestmentResultActivity, SearchInvestmentActivity::class.java)
                intent.putExtra("param_search", param_search)
                startActivity(intent)
            }
        })
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A pull-to-refresh does a fresh load, resetting offset and isMax.
                getInvestmentProduct()

                // CountDownTimer delivers its first onTick right after start, so the spinner is
                // cleared almost at once and again at finish, without waiting for the request; any
                // exception while clearing it is swallowed.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                        }
                    }
                }.start()
            }
        })
    }

    /**
     * After each of these three methods exactly one of progress, list or not-found layout is
     * visible; the result caption is hidden only while loading.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.resultText.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
        binding.resultText.visibility = View.VISIBLE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
        binding.resultText.visibility = View.VISIBLE
    }

    /**
     * Builds one row per product, copying the display fields and keeping the whole product in data
     * so the click handler can read its slug; rows are appended, so a fresh load must clear first.
     */
    fun loadDataInvestment(result: ArrayList<InvestmentProduct>) {
        for (data in result) {
            val item = AdapterInvestmentProductNew(this)
            item.id = data.id
            item.title = data.title
            item.location = data.location?.province?.name
            item.url = data.photo?.url
            item.signature = data.photo?.updated_at
            item.data = data
            item.target = data.target
            item.current = data.current
            item.payback_period = data.payback_period
            item.avg_return = data.avg_return
            adapter_investment.add(item)
        }

        showData()
    }

    fun getInvestmentProduct(isLoadMore: Boolean = false) {
        isLoading = true

        // Only a fresh load shows the spinner and restarts paging from zero; a load-more keeps the
        // current offset.
        if (!isLoadMore) {
            showProgress()
            offset = 0
            isMax = false
        }

        val _token: String?

        if (isLoggedIn)
            // Logged-in users send the token with a bearer prefix, and guests send no token.
            _token = "bearer $token"
        else
            _token = null

        callbackGetInvestmentProduct = service.getInvestmentProduct(_token, param_search, arr_category_id, arr_sub_category_id, null, offset, limit)

        callbackGetInvestmentProduct?.enqueue(object : Callback<InvestmentProductSchema> {
            override fun onResponse(call: Call<InvestmentProductSchema>, response: Response<InvestmentProductSchema>) {
                isLoading = false
                if (response.isSuccessful) {
                    // The !! throws if a successful response has an empty body.
                    val body: InvestmentProductSchema = response.body()!!
                    if (body.statusCode == 200) {
                        val result: ArrayList<InvestmentProduct>? = body.data?.result
                        if (result != null) {
                            if (result.size != 0) {
                                // Old rows are cleared only when a fresh load returns items; an
                                // empty or failed fresh load leaves them in the adapter behind the
                                // not-found layout.
                                if (!isLoadMore) {
                                    adapter_investment.clear()
                                }

                                loadDataInvestment(result)

                                // With a limit of 10, a fresh page of 10 sets offset to 10 and the
                                // next page of 10 makes it 20. A page of 4 then gives 24 and sets
                                // isMax.
                                if (!isLoadMore) {
                                    offset = result.size
                                } else {
                                    offset += result.size
                                }

                                if (result.size < limit) {
                                    isMax = true
                                }
                            } else {
                                // An empty load-more is silent and keeps the current list; only a
                                // fresh load switches to not-found.
                                if (!isLoadMore)
                                    showDataNotFound()
                            }
                        } else {
                            if (!isLoadMore)
                                showDataNotFound()
                        }
                    } else {
                        if (!isLoadMore) {
                            showDataNotFound()
                            // Errors are reported only for fresh loads; a failed load-more leaves
                            // the list as it was.
                            showCustomSnackbar(this@SearchInvestmentResultActivity, binding.root, body.message.toString(), true, 10)
                        }
                    }
                } else {
                    if (!isLoadMore) {
                        showDataNotFound()
                        showCustomSnackbar(this@SearchInvestmentResultActivity, binding.root, Util.parseError(response).toString(), true, 10)
                    }
                }
            }

            override fun onFailure(call: Call<InvestmentProductSchema>, t: Throwable) {
                isLoading = false
                // Cancelled calls, such as the one cancelled in onDestroy, skip all view updates.
                if (!call.isCanceled) {
                    if (!isLoadMore) {
                        showDataNotFound()
                        showCustomSnackbar(this@SearchInvestmentResultActivity, binding.root, Util.parseFailure(this@SearchInvestmentResultActivity, t).toString(), true, 10)
                    }
                }
            }
        })
    }
}
