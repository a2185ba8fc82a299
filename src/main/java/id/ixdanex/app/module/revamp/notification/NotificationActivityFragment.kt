/*
 * Shows the user's activity notifications in a paged list with a row of filter chips above it, and
 * lets the user mark one or all of them as read. onCreateView builds the adapters and listeners
 * through initConfig; onResume then reads the token and loads the first page through
 * getUserNotification. Scrolling near the bottom asks for further pages with the shared offset and
 * the isLoading flag. Filtering by type happens on the client after each page arrives. Tapping a
 * row marks it read on the server and opens a detail screen chosen by its notification type.
 */
package id.ixdanex.app.module.revamp.notification

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterNotification
import id.ixdanex.app.adapter.AdapterNotification
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNotificationActivityBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.Notification
import id.ixdanex.app.model.NotificationData
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.module.home.forum.DetailThreadActivity
import id.ixdanex.app.module.home.timeline.TimelineDetailActivity
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewNotificationRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosted inside NewHomeRevampActivity and under a NewNotificationRevampFragment parent;
 * onCreateView casts to both, so placing it anywhere else throws at creation.
 */
class NotificationActivityFragment : Fragment(), InitializerUi {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run after the view is gone
     * checks this field or wraps binding access in try/catch.
     */
    private var _binding: FragmentNotificationActivityBinding? = null

    private lateinit var activity: NewHomeRevampActivity
    private lateinit var fragment: NewNotificationRevampFragment
    lateinit var service: APIHelper

    /**
     * Read fresh in each onResume and sent as "bearer $token" on every request.
     */
    var token: String? = null

    var limit = Constants.LIMIT_ITEM
    /**
     * Count of server items already fetched, not of rows shown; it is reset on every initial load
     * and advanced by each page's raw size.
     */
    var offset = 0

    lateinit var fastAdapterFilterNotification: FastAdapter<AdapterFilterNotification>
    lateinit var adapterFilterNotification: ItemAdapter<AdapterFilterNotification>
    /**
     * Matches the id of the chosen filter chip; the chips get ids 1, 2, 3 in array order, so the
     * default of 1 is the first chip, which keeps every type.
     */
    var selected_filter_position = 1
    lateinit var fastAdapter: FastAdapter<AdapterNotification>
    lateinit var adapter: ItemAdapter<AdapterNotification>
    /**
     * Set when a request starts and cleared when its response or uncancelled failure arrives; the
     * scroll listener won't start another page while it is true.
     */
    var isLoading = false
    var isFirst: Boolean = true

    /**
     * Kept so a new load, or the view's destruction, can cancel a request still in flight.
     */
    var callbackGetUserNotification: Call<NotificationQuerySchema>? = null
    var callbackReadAllNotification: Call<GeneralSchema>? = null
    var callbackReadNotificationById: Call<GeneralSchema>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        _binding = FragmentNotificationActivityBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root

        activity = getActivity() as NewHomeRevampActivity
        fragment = parentFragment as NewNotificationRevampFragment

        initConfig()

        return root
    }

    /**
     * Reloads on every resume so read states and new items show up after returning from a detail
     * screen; the binding check skips this if the view was torn down.
     */
    override fun onResume() {
        super.onResume()
        if (_binding != null) {
            token = IxdanexApplication.getInstance(activity).token?.data
            getUserNotification()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancelling before the binding is cleared makes Retrofit report each pending call as
        // cancelled, and every onFailure here skips cancelled calls, so none of them touches the
        // old view.
        callbackGetUserNotification?.cancel()
        callbackReadAllNotification?.cancel()
        callbackReadNotificationById?.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun initConfig() {
        adapterFilterNotification = ItemAdapter<AdapterFilterNotification>()
        fastAdapterFilterNotification = FastAdapter.with(adapterFilterNotification!!)
        adapter = ItemAdapter<AdapterNotification>()
        fastAdapter = FastAdapter.with(adapter!!)

        // The helper must exist before initUI and setListener, because the listeners it wires up
        // call service.
        service = Util.getAPIHelper(activity)!!

        initUI()
        setListener()
    }

    override fun initUI() {
        if (isFirst) {
            isFirst = false
        }

        binding.revListFilter.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilterNotification
        binding.revListFilter.isNestedScrollingEnabled = false
        binding.revListNotification.layoutManager = LinearLayoutManager(activity)
        binding.revListNotification.adapter = fastAdapter
        binding.revListNotification.isNestedScrollingEnabled = false

        (binding.layoutBorder.layoutParams as RelativeLayout.LayoutParams).setMargins(0, 0, 0, Util.convertDpToPx(40, activity))

        var i = 1
        // Only the first chip starts selected: i starts at 1, so the first pass marks it and sets
        // i to 0, and no later pass does. Each id is the count before the add plus one, giving 1,
        // 2, 3 for a three-entry array.
        for (item in activity.resources.getStringArray(R.array.filter_notification_activity)) {
            var adapterItem = AdapterFilterNotification(activity)
            adapterItem.id = (adapterFilterNotification.adapterItemCount + 1).toLong()
            if (i != 0) {
                adapterItem.select = true
                i = 0
            }
            adapterItem.title = item
            adapterItem.isRevamp = true
            adapterFilterNotification.add(adapterItem)
        }
    }

    override fun setListener() {
        setupSwipeRefresh()

        // Infinite scroll: the child's height minus the viewport height minus scrollY is the
        // distance left to the bottom. For example, 3000 − 1800 − 1050 = 150, which is under 200,
        // so the next page loads, as long as no load is running and fewer than MAX_ITEM rows are
        // shown.
        binding.nestedScrollView.setOnScrollChangeListener { view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (!isLoading) {
                if (adapter.adapterItemCount < Constants.MAX_ITEM) {
                    if (view.getChildAt(0).measuredHeight - view.measuredHeight - scrollY < 200) {
                        // false keeps the current rows and offset, so the page is appended.
                        getUserNotification(false)
                    }
                }
            }
        }

        (fastAdapterFilterNotification as FastAdapter<AdapterFilterNotification>).onClickListener = { view, iAdapter, item, position ->
            var adapterItem = item as AdapterFilterNotification
            selected_filter_position = adapterItem.id!!.toInt()
            for (row in adapterFilterNotification.adapterItems) {
                // Exactly one chip stays selected: the tapped one. The list then reloads from
                // offset 0 so the new filter applies from the start.
                if (row.id != adapterItem.id) {
                    row.select = false
                } else {
                    row.select = true
                }
            }
            getUserNotification()
            fastAdapterFilterNotification!!.notifyAdapterDataSetChanged()
            false
        }

        (fastAdapter as FastAdapter<AdapterNotification>).onClickListener = { view, iAdapter, item, position ->
            var adapterItem = item as AdapterNotification
            readNotificationById(adapterItem.id!!, position)

            when (adapterItem.notification_type_id!!.toInt()) {
                // Type 1 opens the friend's profile by username. Types not listed here, such as
                // 18, which is requested in the filter, still get marked read but open nothing.
                1 -> {
                    if (adapterItem.username != null) {
                        var intent = Intent(activity, DetailUserActivity::class.java)
                        intent.putExtra("username", adapterItem.username)
                        startActivity(intent)
                    }
                }
                // Timeline types pass the id as a string extra; the row is skipped if timeline_id
                // is null.
                2, 3, 4 -> {
                    if (adapterItem.timeline_id != null) {
                        var intent = Intent(activity, TimelineDetailActivity::class.java)
                        intent.putExtra("id_timeline", item.timeline_id!!.toString())
                        startActivity(intent)
                    }
                }
                // Forum thread types open by slug rather than thread_id.
                7, 8, 9, 10, 11 -> {
                    if (adapterItem.slug != null) {
                        var intent = Intent(activity, DetailThreadActivity::class.java)
                        intent.putExtra("slug_thread", adapterItem.slug)
                        startActivity(intent)
                    }
                }
            }

            false
        }

        binding.layoutBorder.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                readAllNotification()
            }
        })
    }

    /**
     * Hides the mark-all control with the list, so it can't be tapped while the first page is
     * loading.
     */
    fun showProgress() {
        binding.apply {
            progressBar.visibility = View.VISIBLE
            revListNotification.visibility = View.GONE
            layoutDataNotFound.visibility = View.GONE
            layoutBorder.visibility = View.GONE
        }
    }

    /**
     * Each visibility helper may run from delayed or network callbacks after the view is gone,
     * where binding throws; the empty catch swallows that.
     */
    fun showData() {
        try {
            binding.apply {
                progressBar.visibility = View.GONE
                revListNotification.visibility = View.VISIBLE
                layoutDataNotFound.visibility = View.GONE
                layoutBorder.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    fun showDataNotFound() {
        try {
            binding.apply {
                progressBar.visibility = View.GONE
                revListNotification.visibility = View.GONE
                layoutDataNotFound.visibility = View.VISIBLE
                layoutBorder.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hides the refresh spinner on each timer tick and again when the 2000 ms count ends, so it
     * doesn't wait for the request to finish; the reload itself runs through getUserNotification
     * as an initial load.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    getUserNotification()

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
        } catch (e: Exception) {
        }
    }

    /**
     * isInit true resets offset to 0, shows the progress view and later replaces the rows; false
     * appends a page at the current offset. Any call still in flight is cancelled first, so a
     * refresh or filter change stops an older page from arriving late.
     */
    fun getUserNotification(isInit: Boolean = true) {
        isLoading = true
        if (isInit) {
            offset = 0
            showProgress()
        }
        // notification type ids to request
        var filter: ArrayList<String> = arrayListOf("1", "2", "3", "4", "7", "8", "9", "10", "11", "18")
        // A page request and a fresh load share this one field, so only the latest request's
        // callbacks run.
        callbackGetUserNotification?.cancel()
        callbackGetUserNotification = service.getUserNotification("bearer $token", filter, offset, limit)
        callbackGetUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(
                call: Call<NotificationQuerySchema>,
                response: Response<NotificationQuerySchema>
            ) {
                isLoading = false
                if (response.isSuccessful) {
                    val body: NotificationQuerySchema = response.body()!!
                    if (body.statusCode != null && body.statusCode == 200) {
                        val data: NotificationData = body.data!!
                        val notifications: ArrayList<Notification> = data.result!!
                        // An empty page on an initial load shows the empty state; earlier rows are
                        // not cleared but stay hidden. An empty later page changes nothing and
                        // leaves offset as it is.
                        if (notifications.size != 0) {
                            if (isInit) {
                                // Cleared only once the new page has items, so a failed or empty
                                // reload never empties a list the user was reading.
                                adapter.clear()
                            }
                            for (notification in notifications) {
                                var item = AdapterNotification(activity)
                                item.id = notification.id
                                item.notification_type_id = notification.notification_type_id
                                item.username = notification.friend?.username
                                item.status = notification.content
                                item.date = notification.created_at
                                item.friend_id = notification.friend_id
                                item.timeline_id = notification.timeline_id
                                item.timeline_comment_id = notification.timeline_comment_id
                                item.thread_id = notification.thread_id
                                item.thread_comment_id = notification.thread_comment_id
                                item.product_id = notification.product_id
                                item.slug = notification.slug
                                item.isRevamp = true
                                // Only an explicit read value of 0 marks the row as new; a null
                                // read counts as already read.
                                if (notification.read != null && notification.read!!.toInt() == 0) {
                                    item.isNew = true
                                } else {
                                    item.isNew = false
                                }
                                // The first friend photo with user_photo_type_id 1 is used,
                                // together with its updated_at as the signature; without such a
                                // photo the row keeps no photo.
                                if (notification?.friend?.photos != null) {
                                    for (photo in notification.friend!!.photos!!) {
                                        if (photo.user_photo_type_id.toInt() == 1) {
                                            item.photo = photo.url
                                            item.signature = photo.updated_at
                                            break
                                        }
                                    }
                                }

                                // Filter 2 keeps types below 7 (1–4 here) and filter 3 keeps types
                                // above 6 (7–11 and 18). Any other position adds nothing.
                                when (selected_filter_position) {
                                    1 -> {
                                        adapter.add(item)
                                    }
                                    2 -> {
                                        if (notification.notification_type_id!! < 7)
                                            adapter.add(item)
                                    }
                                    3 -> {
                                        if (notification.notification_type_id!! > 6)
                                            adapter.add(item)
                                    }
                                }
                            }

                            // Offset grows by the raw page size even when the filter dropped
                            // items: a page of 10 with 4 kept still sets offset to 10, so the next
                            // request starts past every item seen.
                            if (isInit) {
                                offset += notifications.size
                                // The choice between list and empty state is made 500 ms later,
                                // from the adapter count at that moment. On an initial load it is
                                // empty only if the filter kept nothing.
                                Handler().postDelayed({
                                    if (adapter.adapterItemCount != 0) {
                                        showData()
                                    } else {
                                        showDataNotFound()
                                    }
                                }, 500)
                            } else {
                                offset += notifications.size
                            }
                        } else {
                            if (isInit) {
                                showDataNotFound()
                            }
                        }
                    } else {
                        // Server-level errors arrive as a success HTTP response with a non-200
                        // statusCode; the message is shown in a snackbar on top of the empty
                        // state.
                        if (isInit) {
                            showDataNotFound()
                        }
                        try {
                            activity.showCustomSnackbar(activity, binding.root, body.message.toString(), true, 10)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    // HTTP errors are turned into text by Util.parseError; the snackbar call is
                    // wrapped because binding.root may be gone by then.
                    if (isInit) {
                        showDataNotFound()
                    }
                    try {
                        activity.showCustomSnackbar(activity, binding.root, Util.parseError(response).toString(), true, 10)
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
                // A cancelled call comes from onDestroyView or from a newer request replacing it,
                // so nothing is touched then, and isLoading is not reset.
                if (!call.isCanceled) {
                    try {
                        isLoading = false

                        if (isInit) {
                            showDataNotFound()
                        }
                        activity.showCustomSnackbar(activity, binding.root, Util.parseFailure(activity, t).toString(), true, 10)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * showLoading opens the activity's dialog; each outcome except a cancelled call closes it
     * through checkDialogDismissable.
     */
    fun readAllNotification() {
        activity.showLoading()
        callbackReadAllNotification = service.readAllNotification("bearer $token")
        callbackReadAllNotification!!.enqueue(object: Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                activity.checkDialogDismissable(activity.dialog)
                if (response.isSuccessful) {
                    val body: GeneralSchema = response.body()!!
                    if (body.statusCode != null && body.statusCode == 200) {
                        try {
                            // Flags the rows locally rather than reloading, so the list keeps its
                            // scroll position and offset.
                            for (row in adapter.adapterItems) {
                                row.setRead(true)
                            }
                            // Called only after the server confirms, so the parent's count is
                            // refreshed after every row is already marked read.
                            fragment.getCountActivity()
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            activity.showCustomSnackbar(activity, binding.root, "" + body.message, true, 10)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response), true, 10)
                    } catch (e: Exception) {
                    }
                }
            }

            // A cancelled call leaves the loading dialog for the activity to handle, since this
            // fragment's view is being destroyed.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Sent on each row tap just before the detail screen opens; the tap does not wait for the
     * result, so navigation happens even if marking fails.
     */
    fun readNotificationById(notification_id: Long, position: Int) {
        var id = IdSchema()
        id.id = notification_id
        // Each tap replaces the stored call without cancelling the previous one, so onDestroyView
        // can only cancel the most recent.
        callbackReadNotificationById = service.readNotificationById("bearer $token", id)
        callbackReadNotificationById!!.enqueue(object: Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val body: GeneralSchema = response.body()!!
                    if (body.statusCode != null && body.statusCode == 200) {
                        try {
                            // Looks up the row by notification id, so a reloaded list still
                            // flags the tapped notification if it is present.
                            adapter.adapterItems.firstOrNull { it.id == notification_id }?.setRead(true)
                            // Runs only after a confirmed read; if the lookup finds no row, the
                            // parent is still told to refresh its count.
                            fragment.getCountActivity()
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                           // A non-200 status leaves the row unchanged and shows the server
                           // message.
                           activity.showCustomSnackbar(activity, binding.root, "" + body.message, true, 10)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseError(response), true, 10)
                    } catch (e: Exception) {
                    }
                }
            }

            // Failures show a snackbar only; the row keeps its new state so the user can tap it
            // again.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + Util.parseFailure(activity, t), true, 10)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Takes no arguments; all state is loaded from the host activity and the application once
         * the view exists.
         */
        fun newInstance(): NotificationActivityFragment {
            return NotificationActivityFragment()
        }
    }
}
