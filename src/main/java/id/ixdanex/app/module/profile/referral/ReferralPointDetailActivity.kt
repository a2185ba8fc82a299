/*
 * Shows a paged list of point-history entries fetched over the API, in a FastAdapter-backed
 * RecyclerView inside a NestedScrollView. onCreate inflates the binding and then runs initConfig,
 * initUI and setListener in that order. initUI starts the first load, and the scroll listener
 * appends later pages. getPointHistory resets offset and replaces the list, while
 * getPointHistoryLoadMore appends items starting at offset. Both store their call in
 * callbackGetPointHistory and share isLoading, which stops the scroll listener from starting
 * another page while one is pending.
 */
package id.ixdanex.app.module.profile.referral

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterReferralPoints
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityReferralPointDetailBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.ResponseGetPointHistorySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReferralPointDetailActivity : BaseActivity() {

    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var binding: ActivityReferralPointDetailBinding
    /**
     * Holds only the most recently enqueued request. Load-more callbacks compare against it to
     * drop responses from a call that has since been replaced.
     */
    var callbackGetPointHistory : Call<ResponseGetPointHistorySchema>? = null

    lateinit var adapter_referal_point : ItemAdapter<AdapterReferralPoints>
    lateinit var fastAdapter : FastAdapter<*>

    /**
     * Count of items already loaded, sent as the start of the next page. For example, pages of 10
     * and 7 items leave it at 17.
     */
    var offset = 0
    var limit = Constants.LIMIT_ITEM

    /**
     * Set before each request. The scroll listener starts no page while it is true.
     */
    var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReferralPointDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // initConfig must come first, because initUI binds fastAdapter and getPointHistory uses
        // service and token.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Cancels only the call currently stored in callbackGetPointHistory.
        callbackGetPointHistory?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // Both !! operators throw if no API helper or token is available, so this screen requires
        // an existing session token.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        adapter_referal_point = ItemAdapter<AdapterReferralPoints>()
        // Items added to adapter_referal_point appear in the list through this FastAdapter
        // wrapper.
        fastAdapter = FastAdapter.with(adapter_referal_point)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        binding.toolbar.title.text = getString(R.string.text_detail_points)

        binding.revListData.layoutManager = LinearLayoutManager(this)
        binding.revListData.adapter = fastAdapter
        // With nested scrolling off, the outer NestedScrollView does the scrolling, and its
        // listener drives paging.
        binding.revListData.isNestedScrollingEnabled=false

        getPointHistory()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Load the next page when scrolled close to the bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isLoading && adapter_referal_point.adapterItemCount < Constants.MAX_ITEM
                && v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                // Triggers when less than 200 px of content remains below the viewport. For
                // example, content 3000, viewport 1000 and scrollY 1850 leave 150, so the next
                // page loads. Paging stops once the item count reaches MAX_ITEM.
                getPointHistoryLoadMore()
            }
        })
    }

    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getPointHistory()
                // CountDownTimer calls onTick right after start, so the spinner is hidden almost
                // at once and hidden again at 2000 ms, whether or not the request has finished.
                // Any exception from either call is swallowed.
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
     * showProgress, showData and showDataNotFound each leave exactly one of the progress bar, list
     * and not-found layout visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListData.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    fun getPointHistory() {
        // A full reload always starts paging again from the first item.
        offset = 0
        isLoading = true
        showProgress()
        // Replaces the stored call, so a pending load-more's late response fails its identity
        // check and is ignored.
        callbackGetPointHistory = service.getPointHistory("bearer " + token.data, null, offset, limit)

        callbackGetPointHistory!!.enqueue(object : Callback<ResponseGetPointHistorySchema>{
            override fun onResponse(
                call: Call<ResponseGetPointHistorySchema>,
                response: Response<ResponseGetPointHistorySchema>
            ) {
                isLoading = false
                if(response.isSuccessful){
                    // The !! assumes every successful HTTP response carries a body.
                    val schema : ResponseGetPointHistorySchema = response.body()!!

                    // A body with a null or non-200 statusCode counts as an error even on HTTP
                    // success. The empty state is shown along with the server message.
                    if(schema.statusCode == null || schema.statusCode != 200){
                        showDataNotFound()
                        showCustomSnackbar(this@ReferralPointDetailActivity, binding.root, "" + schema.message, true, 10)
                    }else{
                        val data = schema.data!!

                        val result = data.result

                        if(result.isNotEmpty()){
                            // The old items are cleared only when the new page has entries. An
                            // empty page keeps them in the adapter but hides the list via
                            // showDataNotFound.
                            adapter_referal_point.clear()
                            for(result in result){
                                val history = AdapterReferralPoints(this@ReferralPointDetailActivity)
                                history.id = result.id
                                history.type_point = result.point_type?.name
                                history.point = result.value
                                history.date = result.created_at
                                adapter_referal_point.add(history)
                            }

                            // Sets offset to the first page's size. For example, 10 items make the
                            // next load-more start at 10.
                            offset = result.size

                            showData()
                        }else{
                            showDataNotFound()
                        }
                    }
                }else{
                    showDataNotFound()
                    // For HTTP errors, the message comes from Util.parseError on the raw response.
                    showCustomSnackbar(this@ReferralPointDetailActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetPointHistorySchema>, t: Throwable) {
                isLoading = false
                showDataNotFound()
                showCustomSnackbar(this@ReferralPointDetailActivity, binding.root, "" + Util.parseFailure(this@ReferralPointDetailActivity, t), true, 10)
            }
        })
    }

    fun getPointHistoryLoadMore() {
        isLoading = true
        // Keeps the current offset and shows no progress view, so new items are appended below the
        // existing ones.
        callbackGetPointHistory = service.getPointHistory("bearer " + token.data, null, offset, limit)

        callbackGetPointHistory!!.enqueue(object : Callback<ResponseGetPointHistorySchema>{
            override fun onResponse(
                call: Call<ResponseGetPointHistorySchema>,
                response: Response<ResponseGetPointHistorySchema>
            ) {
                // Ignores the response if a later request, such as a refresh, has replaced this
                // call.
                if(call != callbackGetPointHistory) return
                if(response.isSuccessful){
                    val schema : ResponseGetPointHistorySchema = response.body()!!

                    if(schema.statusCode == null || schema.statusCode != 200){
                        isLoading = false
                        showCustomSnackbar(this@ReferralPointDetailActivity, binding.root, "" + schema.message, true, 10)
                    }else{
                        val data = schema.data!!

                        val result = data.result

                        // An empty page adds nothing and leaves offset unchanged.
                        if(result.isNotEmpty()){
                            for(result in result){
                                val history = AdapterReferralPoints(this@ReferralPointDetailActivity)
                                history.id = result.id
                                history.type_point = result.point_type?.name
                                history.point = result.value
                                history.date = result.created_at
                                adapter_referal_point.add(history)
                            }

                            isLoading = false
                            // Advances offset by this page's size. For example, 20 loaded plus 7
                            // new makes 27.
                            offset += result.size
                        }
                    }
                }else{
                    isLoading = false
                    showCustomSnackbar(this@ReferralPointDetailActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseGetPointHistorySchema>, t: Throwable) {
                // Stale failures are ignored for the same reason as stale responses.
                if(call != callbackGetPointHistory) return
                isLoading = false
                showCustomSnackbar(this@ReferralPointDetailActivity, binding.root, "" + Util.parseFailure(this@ReferralPointDetailActivity, t), true, 10)
            }
        })
    }
}
