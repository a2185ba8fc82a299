/*
 * Shows the signed-in user's point history as a paged list, fetched from the API with the stored
 * bearer token. onCreate runs initConfig, initUI and setListener in that order, so the service,
 * token and adapters exist before initUI binds the list and sends the first request.
 * getPointHistory resets offset to zero and fills the first page. Scrolling near the bottom calls
 * getPointHistoryLoadMore, which appends pages and advances offset. Both loaders share the
 * isLoading flag and the callbackGetPointHistory field: the flag blocks scroll-triggered loads
 * while a request is pending, and the field lets load-more callbacks drop replies from superseded
 * calls.
 */
package id.ixdanex.app.module.profile.point

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterHistoryPoints
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityHistoryPointBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetPointHistorySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryPointActivity : BaseActivity() {

    lateinit var binding: ActivityHistoryPointBinding
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var fastAdapterHistoryPoint: FastAdapter<AdapterHistoryPoints>
    lateinit var adapter_history_point: ItemAdapter<AdapterHistoryPoints>

    /**
     * Number of history items already fetched, sent as the start of the next page; getPointHistory
     * resets it and each appended page advances it.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM
    /**
     * Holds the most recent request from either loader; onDestroy cancels only this one, and the
     * load-more callbacks compare against it.
     */
    var callbackGetPointHistory   : Call<ResponseGetPointHistorySchema>?  = null
    /**
     * True while a request is pending; the scroll listener starts no load-more while it is set.
     */
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryPointBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        callbackGetPointHistory  ?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        // Both values are force-unwrapped, so the screen needs an API helper and a stored token to
        // exist when it opens.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        adapter_history_point = ItemAdapter()
        fastAdapterHistoryPoint = FastAdapter.with(adapter_history_point)
        // INVISIBLE rather than GONE keeps the hidden button's space in the toolbar layout.
        binding.buttonInfo.visibility = View.INVISIBLE
    }

    override fun initUI() {
        binding.title.text = "Riwayat Poin"
        binding.revListHistory.layoutManager = LinearLayoutManager(this)
        binding.revListHistory.adapter = fastAdapterHistoryPoint
        // With nested scrolling off, the list moves with the surrounding NestedScrollView, whose
        // scroll listener drives paging.
        binding.revListHistory.isNestedScrollingEnabled = false
        getPointHistory()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonInfo.setOnClickListener {

            val intent = Intent(this, PointInfoActivity::class.java)
            startActivity(intent)

        }

        // Load the next page when scrolled close to the bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading) {
                // Scrollable distance is the child height minus the viewport height. Example: a
                // 3000 px child in a 1000 px view gives 2000; at scrollY 1850 the diff is 150,
                // which is under 200, so the next page loads unless the list already holds
                // MAX_ITEM items.
                val totalScrollRange = v.getChildAt(0).measuredHeight - v.measuredHeight
                val diff = totalScrollRange - scrollY
                if (diff < 200 && adapter_history_point!!.adapterItemCount < Constants.MAX_ITEM) {
                    getPointHistoryLoadMore()
                }
            }
        })

    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {

            getPointHistory()

            // Hides the spinner on a timer, apart from the request: onTick runs when the 2000 ms
            // timer starts and again after one second, and onFinish runs at the end; the try
            // blocks swallow any exception from the binding.
            val countDownTimer: CountDownTimer = object : CountDownTimer(2000, 1000) {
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
            }
            countDownTimer.start()
        }
    }

    /**
     * Each of the three show functions makes exactly one of progress bar, list and not-found
     * layout visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListHistory.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListHistory.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListHistory.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    fun getPointHistory() {
        // Starting from zero makes this a full reload; the adapter is cleared only when a
        // non-empty page arrives, so earlier rows stay in it until then.
        offset = 0
        isLoading = true
        showProgress()
        // The second argument is passed as null; offset and limit select the page.
        callbackGetPointHistory = service.getPointHistory("bearer "+ token.data, null, offset, limit)
        callbackGetPointHistory!!.enqueue(object : Callback<ResponseGetPointHistorySchema>{
            override fun onResponse(call: Call<ResponseGetPointHistorySchema>, response: Response<ResponseGetPointHistorySchema>) {
                // Cleared on every reply, including error replies, so scrolling can trigger
                // load-more again.
                isLoading = false
                if (response.isSuccessful) {
                    // A successful reply with no body would throw here, as would a missing data
                    // field below.
                    val responseBody = response.body()!!
                    if (responseBody.statusCode == 200) {
                        val result = responseBody.data!!.result
                        if (result.isNotEmpty()) {

                            adapter_history_point!!.clear()

                            result.forEach { item ->
                                val history = AdapterHistoryPoints(this@HistoryPointActivity)
                                history.id = item.id
                                history.type_point = item.point_type?.name
                                history.point = item.value
                                history.date = item.created_at
                                adapter_history_point!!.add(history)
                            }

                            // Example: a first page of 10 items sets offset to 10, so the next
                            // load-more asks for items from 10 on.
                            offset = result.size
                            showData()

                        } else {
                            showDataNotFound()
                        }
                    } else {
                        showDataNotFound()
                        // HTTP succeeded but the body's status code is not 200, so the server's
                        // own message is shown.
                        showCustomSnackbar(this@HistoryPointActivity, binding.root, "${responseBody.message}", true, 10)
                    }
                } else {
                    showDataNotFound()
                    showCustomSnackbar(this@HistoryPointActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetPointHistorySchema>, t: Throwable) {
                isLoading = false
                showDataNotFound()
                showCustomSnackbar(this@HistoryPointActivity, binding.root, "${Util.parseFailure(this@HistoryPointActivity, t)}", true, 10)
            }

        })
    }

    fun getPointHistoryLoadMore() {
        // Set before the request so that scroll events during the wait do not enqueue duplicate
        // loads.
        isLoading = true
        // Replacing the field makes any earlier call stale for the identity checks in the
        // callbacks below.
        callbackGetPointHistory = service.getPointHistory("bearer "+ token.data, null, offset, limit)
        callbackGetPointHistory!!.enqueue(object : Callback<ResponseGetPointHistorySchema>{
            override fun onResponse(call: Call<ResponseGetPointHistorySchema>, response: Response<ResponseGetPointHistorySchema>) {
                // A reply for a call that is no longer the latest is dropped. This happens, for
                // example, after a pull-to-refresh has sent a new request.
                if (call != callbackGetPointHistory) return
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    if (responseBody.statusCode == 200) {
                        val result = responseBody.data!!.result
                        if (result.isNotEmpty()) {

                            result.forEach { item ->
                                val history = AdapterHistoryPoints(this@HistoryPointActivity)
                                history.id = item.id
                                history.type_point = item.point_type?.name
                                history.point = item.value
                                history.date = item.created_at
                                adapter_history_point!!.add(history)
                            }

                            // Cleared after items are appended or on an error. An empty page
                            // leaves it true, so scrolling triggers no further loads.
                            isLoading = false
                            // Offsets accumulate: offset 10 plus a page of 10 gives 20 as the next
                            // start.
                            offset += result.size

                        }
                    } else {
                        isLoading = false
                        showCustomSnackbar(this@HistoryPointActivity, binding.root, "${responseBody.message}", true, 10)
                    }
                } else {
                    isLoading = false
                    showCustomSnackbar(this@HistoryPointActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetPointHistorySchema>, t: Throwable) {
                if (call != callbackGetPointHistory) return
                isLoading = false
                showCustomSnackbar(this@HistoryPointActivity, binding.root, "${Util.parseFailure(this@HistoryPointActivity, t)}", true, 10)
            }

        })
    }

}
