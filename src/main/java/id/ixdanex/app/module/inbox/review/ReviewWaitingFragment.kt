/*
 * Shows a paged list of reviews still waiting to be written and opens CreateReviewActivity for a
 * tapped row or its review button. onCreateView inflates the binding and calls initConfig, which
 * opens Realm and gets the service and token, then builds the adapters and calls initUI to attach
 * the list, load the first page and set the listeners. getWaitingReview serves the first load,
 * scroll paging, swipe refresh, retry and resetData, and these paths share offset, isLoading and
 * isMax to decide when another request may go out. A successful review result, or resuming while
 * the list has items or paging has ended, clears the list and reloads from offset zero.
 */
package id.ixdanex.app.module.inbox.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterReviewWaiting
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.FragmentReviewWaitingBinding
import id.ixdanex.app.databinding.ItemAdapterReviewWaitingBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.review.ResponseGetListReviewSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

import io.realm.Realm

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReviewWaitingFragment : Fragment(), InitializerUi {

    private var _binding: FragmentReviewWaitingBinding? = null
    /**
     * The non-null assertion throws NullPointerException outside the span from onCreateView to
     * onDestroyView, which is why the show methods catch that exception.
     */
    private val binding get() = _binding!!
    /**
     * Assigned by casting the host in onCreateView, so the fragment must sit in a ReviewActivity
     * or the cast throws.
     */
    private lateinit var activity: ReviewActivity
    private lateinit var realm: Realm
    lateinit var service: APIHelper
    /**
     * Kept so resetData and onDestroyView can cancel the request in flight.
     */
    var callbackGetWaitingReview: Call<ResponseGetListReviewSchema>? = null
    var token: Token? = null
    /**
     * isLoading stops the scroll listener from sending a second request while one is pending;
     * isMax stops paging after an empty page or an error; offset counts the items received so far
     * and limit is the page size.
     */
    var isLoading: Boolean = false
    var isMax: Boolean = false
    var offset: Int = 0
    var limit: Int = 10

    private lateinit var adapter : ItemAdapter<AdapterReviewWaiting>
    private lateinit var fastAdapter: FastAdapter<AdapterReviewWaiting>

    companion object {
        fun newInstance(): ReviewWaitingFragment {
            val fragment = ReviewWaitingFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentReviewWaitingBinding.inflate(inflater, container, false)
        val view = binding.root

        // The cast must come before initConfig, which uses activity for the service, the token and
        // the adapter items.
        activity = getActivity() as ReviewActivity

        initConfig()

        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A cancelled call reports to onFailure with isCanceled set, which skips all UI work, so
        // no callback touches the binding after it is set to null below.
        callbackGetWaitingReview?.cancel()
        _binding = null
        // Closes the instance opened with getDefaultInstance in initConfig.
        realm.close()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the list is empty and isMax is false, so this does not repeat the
        // load started in initUI. After CreateReviewActivity returns with RESULT_OK,
        // onActivityResult also calls resetData, and the second call cancels the first request.
        if (adapter.adapterItemCount > 0 || this.isMax) {
            resetData()
        }
    }

    fun resetData() {
        // Cancelling first keeps a late page from the old request out of the cleared list; setting
        // offset to zero makes getWaitingReview show the progress view.
        callbackGetWaitingReview?.cancel()
        offset = 0
        isMax = false
        adapter.clear()
        getWaitingReview()
    }

    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(activity)!!
        // Throws if no token is stored, because every request needs it.
        token = IxdanexApplication.getInstance(activity).token!!


        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        offset = 0
        isMax = false
        isLoading = false

        initUI()
    }

    override fun initUI() {

        binding.revListReview.layoutManager = LinearLayoutManager(activity)
        binding.revListReview.adapter = fastAdapter
        // The list scrolls inside the NestedScrollView, so paging is driven by that view's scroll
        // listener set in setListener.
        binding.revListReview.isNestedScrollingEnabled = false

        getWaitingReview()
        setListener()

    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutError.visibility = View.GONE

        binding.revListReview.visibility = View.GONE

        binding.btnStartShopping.visibility = View.GONE

    }

    fun showData() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListReview.visibility = View.VISIBLE
            binding.layoutError.visibility = View.GONE
            binding.btnStartShopping.visibility = View.GONE
        } catch (e: NullPointerException) {

        }
    }

    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListReview.visibility = View.GONE
            binding.layoutError.visibility = View.VISIBLE
            binding.btnStartShopping.visibility = View.VISIBLE
        } catch (e: Exception) {

        }

    }

    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {

                    // The refresh spinner is only cosmetic, because resetData shows the progress
                    // view for the reload.
                    resetData()

                    //wait for 2 seconds
                    object : CountDownTimer(2000, 1000) {
                        // CountDownTimer calls onTick once as soon as it starts, so the spinner
                        // clears at once and again when the timer finishes at two seconds.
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
                    }.start()
                }
            })
        } catch (e: java.lang.Exception) {

        }

    }

    override fun setListener() {

        setupSwipeRefresh()

        // The next page loads when less than 200 px remain below the visible area. For example,
        // with a content height of 3000, a view height of 800 and scrollY at 2050: 3000 - 800 -
        // 2050 = 150, which is under 200, so a page loads.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            //code to fetch more data for endless scrolling
            if (!isLoading && !this.isMax && v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {

                getWaitingReview()
            }

        })

        // This button is visible only in the empty state set by showDataNotFound.
        binding.btnStartShopping.setOnClickListener {
            activity.returnData()
        }




        // The row click and the review button both open the same screen. Returning false leaves
        // the click unconsumed for FastAdapter.
        fastAdapter.onClickListener = { v, adapter, item, position ->


            createReviewIntent(item)


            false
        }

        fastAdapter.addEventHook(object : ClickEventHook<AdapterReviewWaiting>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // The hook attaches only to the review button of rows bound with
                // ItemAdapterReviewWaitingBinding; returning null skips every other view holder.
                return if (viewHolder is BindingViewHolder<*> && viewHolder.binding is ItemAdapterReviewWaitingBinding) {
                    (viewHolder.binding as ItemAdapterReviewWaitingBinding).btnGiveReview
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterReviewWaiting>,
                item: AdapterReviewWaiting
            ) {
                createReviewIntent(item)
            }
        })

    }


    fun createReviewIntent(item: AdapterReviewWaiting) {

        val intent = Intent(activity, CreateReviewActivity::class.java)
        // The transaction code, not a numeric id, is sent under idTransaction.
        intent.putExtra("idTransaction", item.idTransaction)
        intent.putExtra("idProduct", item.idProduct)

        // Starting the activity from the fragment routes its result to this fragment's
        // onActivityResult under the same request code.
        startActivityForResult(intent, activity.REQUEST_CREATE_REVIEW)


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == activity.REQUEST_CREATE_REVIEW) {
            // On success it shows a confirmation snackbar and reloads, so any row that now has a
            // review can drop out of the list.
            if (resultCode == Activity.RESULT_OK) {
                ((activity as BaseActivity)).showCustomSnackbarColor(
                    activity,
                    binding.root,
                    "Terima kasih sudah membantu calon pembeli lain lewat ulasanmu."
                )
                resetData()
            }
        }
    }


    fun getWaitingReview() {

        isLoading = true
        // Only the first page replaces the screen with the progress view; later pages are added
        // below the existing rows.
        if (offset == 0) {
            showProgress()
        }

        // retry and cancel are passed to handleLoadFailure. Both assume getDialog returns the
        // dialog on screen and throw if it is null. retry clears the isMax flag that onFailure
        // set, then requests the same offset again.
        val retry = View.OnClickListener() {

            //If confirmation dialog is showing, should be close it
            val dialog = activity.getDialog()!!
            dialog.dismiss()

            isMax = false
            getWaitingReview()
        }

        val cancel = View.OnClickListener() {

            //If confirmation dialog is showing, should be close it
            val dialog = activity.getDialog()!!
            dialog.dismiss()
        }

        // The page is requested from the current offset; after two full pages of 10 the request
        // uses offset 20.
        callbackGetWaitingReview = service.getListReviewWaiting("bearer ${token!!.data}", offset, limit)

        callbackGetWaitingReview!!.enqueue(object : Callback<ResponseGetListReviewSchema?> {
            override fun onResponse(
                call: Call<ResponseGetListReviewSchema?>,
                response: Response<ResponseGetListReviewSchema?>
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    // A successful response with an empty body throws here.
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {

                        val datas = schema.data
                        if (datas != null) {


                            // Each result becomes one row; a missing product_id, transaction code
                            // or product throws and stops the loop.
                            for (response in datas.result!!) {

                                val item = AdapterReviewWaiting(this@ReviewWaitingFragment.activity)
                                item.id = response.id
                                item.idProduct = response.product_id!!
                                item.idTransaction = response.transaction!!.code!!

                                if (response.product!!.photo != null) {
                                    item.photo_product = response.product!!.photo!!.url!!
                                } else {
                                    item.photo_product = ""
                                }

                                item.name_product = response.product!!.title

                                // The date comes from the first status-history entry and is null
                                // when there is none.
                                item.created_at = response.transaction?.status_history?.firstOrNull()?.created_at

                                adapter.add(item)



                            }


                            // offset grows by the number of items actually received: a full page
                            // from 0 gives 10 and a page of 4 then gives 14. A short page does not
                            // set isMax, so one more request is sent, and its empty result ends
                            // paging.
                            offset += datas.result!!.size
                            isLoading = false

                            if (datas.result!!.size == 0) {
                                isMax = true
                            }

                            // offset is still zero only when the first page was empty.
                            if (offset == 0) {
                                if (adapter!!.adapterItemCount == 0) {
                                    showDataNotFound()
                                    return
                                }
                            }

                            showData()
                        }

                    } else {

                        // A non-200 status replaces the screen with the empty state only on the
                        // first page; on later pages the rows already loaded stay on screen.
                        if (offset == 0) {
                            showDataNotFound()
                        }

                        // The catch covers a null message and a binding that has already been
                        // released.
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                schema.message!!,
                                true,
                                10
                            )
                        } catch (e: NullPointerException) {

                        }
                        // Paging stops until retry or resetData clears isMax.
                        isMax = true
                    }
                } else {
                    // HTTP errors are handled like a non-200 status, but the message comes from
                    // parsing the error response.
                    if (offset == 0) {
                        showDataNotFound()
                    }

                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            Util.parseError(response)!!,
                            true,
                            10
                        )
                    } catch (e: NullPointerException) {

                    }
                    isMax = true
                }
            }

            override fun onFailure(call: Call<ResponseGetListReviewSchema?>, t: Throwable) {

                // Requests cancelled by resetData or onDestroyView are ignored here. After a
                // failure on a later page isLoading stays true and isMax is set, so scrolling
                // sends nothing until retry or reset.
                if (!call.isCanceled) {
                    if (offset == 0) {
                        isLoading = false
                        showDataNotFound()
                    }
                    isMax = true
                    activity.handleLoadFailure(t, retry, cancel)
                }
            }
        })
    }
}
