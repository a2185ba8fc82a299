/*
 * Shows the user's past reviews as a paged list loaded from the API, switching between a progress
 * view, the data view and an empty or error view. onCreateView calls initConfig, which opens
 * Realm, gets the service and token, and builds the adapters before initUI loads the first page
 * and attaches the listeners. Paging depends on offset, isLoading and isMax: scrolling near the
 * bottom asks for the next page only while no load is running and the end has not been reached.
 * resetData cancels the pending call, clears that state and reloads from the start; tapping a row
 * opens the detail screen, and a RESULT_OK return reloads the list.
 */
package id.ixdanex.app.module.inbox.review

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterReviewHistory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentReviewHistoryBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewHistoryFragment : Fragment(),
    InitializerUi {
    private var _binding: FragmentReviewHistoryBinding? = null
    /**
     * Throws once _binding is nulled in onDestroyView, so the show methods catch exceptions to
     * cover callbacks that arrive after the view is gone.
     */
    private val binding get() = _binding!!

    private lateinit var activity: ReviewActivity
    lateinit var service: APIHelper
    private lateinit var realm: Realm
    var token: Token? = null
    private lateinit var adapter: ItemAdapter<AdapterReviewHistory>
    var callbackGetHistoryReview: Call<ResponseGetListReviewSchema>? = null

    private lateinit var fastAdapter: FastAdapter<AdapterReviewHistory>

    /**
     * Counts the rows appended so far and is sent as the paging offset, so it grows by the size of
     * each page received rather than by limit.
     */
    var offset = 0
    var limit = 10
    var isLoading: Boolean = false
    /**
     * Once true, scroll paging stops; it is set by an empty page, a non-200 status, an HTTP error
     * or a failure that was not cancelled.
     */
    var isMax: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReviewHistoryBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // The cast throws ClassCastException unless the fragment is hosted in ReviewActivity.
        activity = getActivity() as ReviewActivity
        initConfig()

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancelling makes the pending callback fall into onFailure with isCanceled true, so it
        // skips its handling. Realm is closed here to pair with the getDefaultInstance call in
        // initConfig.
        callbackGetHistoryReview?.cancel()
        realm.close()

        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // On the first resume the list is empty and isMax is false because initUI's request is
        // still running, so nothing reloads twice; later resumes refresh rows that were already
        // shown.
        if (adapter.adapterItemCount > 0 || isMax) {
            resetData()
        }
    }

    fun resetData() {
        // Cancelling before clearing keeps a late page from an older request from being appended
        // to the emptied list.
        callbackGetHistoryReview?.cancel()
        offset = 0
        isMax = false
        adapter.clear()
        getHistoryReview()
    }

    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity).token!!

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.revListHistory.layoutManager = LinearLayoutManager(activity)
        binding.revListHistory.adapter = fastAdapter
        // Nested scrolling is off so the outer NestedScrollView does the scrolling, which is why
        // paging is measured on that view and not on the RecyclerView.
        binding.revListHistory.isNestedScrollingEnabled = false

        getHistoryReview()

        setListener()
    }

    fun showProgress() {
        try {
            binding.progressBar.visibility = VISIBLE
            binding.layoutError.visibility = GONE
            binding.layoutData.visibility = GONE
            binding.btnStartShopping.visibility = GONE
        } catch (_: NullPointerException) {

        }
    }

    fun showData() {
        try {
            binding.progressBar.visibility = GONE
            binding.layoutData.visibility = VISIBLE
            binding.layoutError.visibility = GONE
            binding.btnStartShopping.visibility = GONE
        } catch (_: NullPointerException) {

        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = GONE
            binding.layoutData.visibility = GONE
            binding.layoutError.visibility = VISIBLE
            binding.btnStartShopping.visibility = VISIBLE
        } catch (_: Exception) {

        }
    }

    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                resetData()

                // Hide the refresh indicator shortly after the reload starts
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (_: Exception) {

                        }
                    }

                    // The indicator is also cleared in onTick, so it is turned off at each tick
                    // without waiting for the full two seconds or for the request to finish.
                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (_: Exception) {

                        }
                    }
                }.start()
            }
        } catch (_: Exception) {

        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        // Load the next page when scrolled near the bottom
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            var view = v.getChildAt(0)
            // diff is the distance left to scroll: content height minus viewport height minus
            // scrollY. With content 3000, viewport 1800 and scrollY 1050, diff is 150, which is
            // below 200, so the next page loads.
            val diff = view.measuredHeight - v.measuredHeight - scrollY
            if (!isLoading && !isMax && diff < 200) {
                getHistoryReview()
            }
        })

        binding.btnStartShopping.setOnClickListener {
            activity.returnData()
        }

        // The row's data and idTransaction travel as Serializable extras, and the result comes
        // back in onActivityResult under REQUEST_DETAIL_REVIEW.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            val intent = Intent(activity, DetailReviewActivity::class.java)
            intent.putExtra("review", item.data as Serializable)
            intent.putExtra("idTransaction", item.idTransaction as Serializable)
            startActivityForResult(intent, activity.REQUEST_DETAIL_REVIEW)
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // After a successful detail screen, the list reloads from offset 0 so the changed review
        // appears.
        if (requestCode == activity.REQUEST_DETAIL_REVIEW && resultCode == RESULT_OK) {
            activity.showCustomSnackbarColor(activity, binding.root, "Terima kasih sudah membantu calon pembeli lain lewat ulasanmu.")
            resetData()
        }
    }

    fun getHistoryReview() {
        isLoading = true

        // The full-screen progress view is shown only for the first page; later pages are appended
        // without hiding the list.
        if (offset == 0) {
            showProgress()
        }

        // Retry clears isMax, which the failure had set, and fetches again at the current offset.
        val onClickRetry = View.OnClickListener {
            activity.dialog!!.dismiss()
            isMax = false
            getHistoryReview()
        }

        val onClickClose = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        // Sends the token data with a "bearer " prefix along with offset and limit as paging
        // parameters.
        callbackGetHistoryReview = service.getListReviewHistory("bearer " + token!!.data, offset, limit)
        callbackGetHistoryReview!!.enqueue(object : Callback<ResponseGetListReviewSchema> {
            override fun onResponse(call: Call<ResponseGetListReviewSchema>, response: Response<ResponseGetListReviewSchema>) {
                isLoading = false

                if (response.isSuccessful) {
                    val mResponse = response.body()!!
                    // A body status other than 200 ends paging; the empty view is shown only if
                    // nothing was loaded, and the catch covers a null message or a destroyed view.
                    if (mResponse.statusCode != 200) {
                        if (offset == 0) {
                            showDataNotFound()
                        }

                        try {
                            activity.showCustomSnackbar(activity, binding.root, mResponse.message!!, true, 10)
                        } catch (_: NullPointerException) {}
                        isMax = true
                    } else {
                        val data = mResponse.data
                        if (data != null) {
                            // Each result becomes one row. A product without a photo gets an empty
                            // URL, and every review photo URL is added to arr_photo.
                            val result = data.result!!

                            for (item in result) {
                                val adapter = AdapterReviewHistory(activity)
                                adapter.id = item.id
                                adapter.photo_product = if (item.product!!.photo != null) {
                                    item.product!!.photo!!.url!!
                                } else {
                                    ""
                                }
                                adapter.name_product = item.product!!.title

                                val review = item.review!!
                                adapter.created_at = review.created_at
                                adapter.rating = review.value!!.toFloat()
                                adapter.review_text = review.text
                                for (photo in review.photo!!) {
                                    adapter.arr_photo.add(photo.url!!)
                                }
                                adapter.idTransaction = item.transaction_id
                                adapter.data = item
                                this@ReviewHistoryFragment.adapter.add(adapter)
                            }

                            // With limit 10, pages of 10, 10 and 3 give offsets 10, 20 and 23. A
                            // short page does not set isMax, so the next scroll returns an empty
                            // page, and that page sets it.
                            offset += result.size
                            isLoading = false
                            if (result.size == 0) {
                                isMax = true
                            }

                            // offset can still be 0 here only when the first page came back empty,
                            // so the adapter count decides between the empty view and the data
                            // view.
                            if (offset == 0) {
                                if (this@ReviewHistoryFragment.adapter.adapterItemCount == 0) {
                                    showDataNotFound()
                                } else {
                                    showData()
                                }
                            } else {
                                showData()
                            }
                        }
                    }
                } else {
                    // For an HTTP error, the message comes from Util.parseError, and paging stops
                    // just as it does for a non-200 body status.
                    if (offset == 0) {
                        showDataNotFound()
                    }

                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response)!!, true, 10)
                    } catch (_: NullPointerException) {}
                    isMax = true
                }
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema>, t: Throwable) {
                // Calls cancelled by resetData or onDestroyView are ignored, so a deliberate
                // cancel never shows the error state.
                if (!call.isCanceled) {
                    if (offset == 0) {
                        isLoading = false
                        showDataNotFound()
                    }
                    // Any failure stops further scroll paging until resetData or the retry clears
                    // isMax.
                    isMax = true

                    // The retry and close listeners passed here both dismiss activity.dialog;
                    // retry then reloads.
                    activity.handleLoadFailure(t, onClickRetry, onClickClose)
                }
            }
        })
    }

    companion object {

        /**
         * Takes no arguments, so all setup happens in onCreateView through initConfig.
         */
        fun newInstance() =
            ReviewHistoryFragment()
    }
}
