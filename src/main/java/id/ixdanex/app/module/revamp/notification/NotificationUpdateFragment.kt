/*
 * Shows the signed-in user's notifications in two paged lists, chosen by a row of filter chips.
 * Filter id 1 shows broadcast history, and any other id shows update notifications for a fixed set
 * of type ids. checkTypeNotification is the single entry point for loading: on a fresh load it
 * resets the paging state of the chosen list, then calls getBroadcastHistoryNotification or
 * getUpdateNotification. Those fill their item list, push it into the adapter and switch the
 * visible layout through the show methods. Scroll listeners, swipe refresh, filter taps and
 * onResume all go through it, while item taps mark notifications read or open product, store,
 * demand or web screens.
 */
package id.ixdanex.app.module.revamp.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterNotification
import id.ixdanex.app.adapter.AdapterNotificationPromo
import id.ixdanex.app.adapter.AdapterNotificationTransaction
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNotificationUpdateBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.broadcast.BroadcastHistorySchema
import id.ixdanex.app.model.schema.subscription.SubscriptionResultSchema
import id.ixdanex.app.module.home.demand.DetailDemandProductActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewNotificationRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must be hosted by NewHomeRevampActivity as its activity and NewNotificationRevampFragment as its
 * parent fragment, because onCreateView casts both without a check and throws ClassCastException
 * otherwise.
 */
class NotificationUpdateFragment : Fragment(), InitializerUi {

    private lateinit var revampActivity: NewHomeRevampActivity
    /**
     * Parent fragment, asked to recount unread updates after a single or bulk read succeeds.
     */
    private lateinit var fragment: NewNotificationRevampFragment

    /**
     * Set only between onCreateView and onDestroyView. The binding getter throws once it is null,
     * so view access from network callbacks sits inside try/catch blocks that swallow that case.
     */
    private var _binding: FragmentNotificationUpdateBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the filter chips. Each chip's id is its 1-based position, and a tapped chip's id
     * becomes notification_type.
     */
    lateinit var adapterFilterNotification: ItemAdapter<AdapterFilterNotification>
    /**
     * Update-notification adapter. Its content is replaced as a whole from items_notification
     * through FastAdapterDiffUtil, never appended to directly.
     */
    lateinit var adapterNotification: FastItemAdapter<AdapterNotificationTransaction>
    lateinit var adapterNotificationPromo: FastItemAdapter<AdapterNotificationPromo>

    lateinit var fastAdapterFilterNotification: FastAdapter<AdapterFilterNotification>


    /**
     * Handles to in-flight Retrofit calls, kept so onDestroyView and fresh loads can cancel them.
     * A cancelled Retrofit call still reaches onFailure with isCanceled true, which each failure
     * callback checks.
     */
    var callbackGetNotification: Call<NotificationQuerySchema>? = null
    var callbackReadNotificationById: Call<GeneralSchema>? = null
    var callbackReadAllNotification: Call<GeneralSchema>? = null
    var callbackGetBroadcastHistoryNotification: Call<BroadcastHistorySchema>? = null
    var callbackGetSubscription: Call<SubscriptionResultSchema>? = null
    /**
     * Paging flags for the update list: isLoading blocks a second load-more while one is running,
     * and isMax stops load-more once a page came back shorter than limit. The Promo pair does the
     * same for the broadcast list.
     */
    var isLoading = false
    var isLoadingPromo = false
    var isMax = false
    var isMaxPromo = false
    /**
     * Count of items already fetched, sent as the next request's offset. A value of 0 means the
     * next load is a first page that clears the list and shows the full-screen progress.
     */
    var offset = 0
    var offset_promo = 0

    lateinit var service: APIHelper
    /**
     * Read again from the application on every onResume, so each reload sends the current token.
     */
    var token: String? = null
    var limit = Constants.LIMIT_ITEM


    /**
     * Selected filter id: 1 selects the broadcast list, any other value selects the update list.
     */
    var notification_type = 1
    var isFirst = true

    /**
     * Accumulates every loaded page, not just the latest one, and is cleared only when a load
     * starts at offset 0.
     */
    var items_notification = mutableListOf<AdapterNotificationTransaction>()
    var items_notification_promo = mutableListOf<AdapterNotificationPromo>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationUpdateBinding.inflate(inflater, container, false)
        val root: View = binding.root

        revampActivity = activity as NewHomeRevampActivity
        fragment = parentFragment as NewNotificationRevampFragment
        // Runs after both casts because initConfig builds the API helper and layout managers from
        // revampActivity.
        initConfig()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancel every pending request before the binding is cleared, so their callbacks return
        // early on isCanceled instead of reaching views that no longer exist.
        if (callbackGetNotification != null) callbackGetNotification!!.cancel()
        if (callbackReadNotificationById != null) callbackReadNotificationById!!.cancel()
        if (callbackReadAllNotification != null) callbackReadAllNotification!!.cancel()
        if (callbackGetBroadcastHistoryNotification != null) callbackGetBroadcastHistoryNotification!!.cancel()
        if (callbackGetSubscription != null) callbackGetSubscription!!.cancel()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads only while a view exists. checkTypeNotification without load-more restarts the
        // current list from its first page on every resume.
        if (_binding != null) {
            token = IxdanexApplication.getInstance(revampActivity).token?.data
            checkTypeNotification()
        }
    }

    companion object {
        fun newInstance(): NotificationUpdateFragment {
            return NotificationUpdateFragment()
        }
    }

    override fun initConfig() {
        // Adapters must exist before initUI attaches them and before setListener assigns their
        // click listeners, so this order cannot change.
        adapterFilterNotification = ItemAdapter()
        fastAdapterFilterNotification = FastAdapter.with(adapterFilterNotification)

        adapterNotification = FastItemAdapter()
        adapterNotificationPromo = FastItemAdapter()

        // Throws NullPointerException if Util returns no API helper.
        service = Util.getAPIHelper(revampActivity)!!

        initUI()
        setListener()
    }

    override fun initUI() {
        // Filter chips scroll horizontally inside their own row, with nested scrolling off.
        binding.revListFilter.layoutManager = LinearLayoutManager(revampActivity,RecyclerView.HORIZONTAL,false)
        binding.revListFilter.adapter = fastAdapterFilterNotification
        binding.revListFilter.isNestedScrollingEnabled = false

        // Each list gets its own manager, because the scroll listeners cast that list's manager
        // back to LinearLayoutManager to find the last visible row.
        val cardSpan = LinearLayoutManager(revampActivity)
        cardSpan.initialPrefetchItemCount = 20
        binding.revListNotification.layoutManager = cardSpan
        binding.revListNotification.adapter = adapterNotification
        binding.revListNotification.isNestedScrollingEnabled = true

        val cardSpanPromo = LinearLayoutManager(revampActivity)
        cardSpanPromo.initialPrefetchItemCount = 20
        binding.revListNotificationPromo.layoutManager = cardSpanPromo
        binding.revListNotificationPromo.adapter = adapterNotificationPromo
        binding.revListNotificationPromo.isNestedScrollingEnabled = true

        // the first filter starts selected
        var choosen = true
        // Builds one chip per string in the resource array, preselecting only the first. The id is
        // the number of chips already added plus one, as a Long, so three strings give ids 1, 2
        // and 3, and id 1 maps to the broadcast list.
        val filter = resources.getStringArray(R.array.filter_notification_update)
        for (f in filter) {
            val item = AdapterFilterNotification(revampActivity)
            item.id = adapterFilterNotification.adapterItemCount + 1.toLong()
            if (choosen) {
                item.select = true
                choosen = false
            }
            item.title = f
            item.isRevamp = true
            adapterFilterNotification.add(item)
        }
        // Matches the preselected first chip, whose id is 1.
        notification_type = 1
        // The cast throws unless layoutBorder sits in a RelativeLayout. The 40dp bottom margin is
        // set on the existing params object.
        val layoutParams = binding.layoutBorder.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, Util.convertDpToPx(40, revampActivity))


    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.revListNotification.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var linearLayoutManager: LinearLayoutManager = binding.revListNotification.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // 0 is the idle scroll state. Pull-to-refresh is disabled while the list moves
                    // and enabled again once it stops.
                    if (newState != 0) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (ex: java.lang.Exception) {
                }
                try {
                    val pastVisiblesItems: Int
                    val totalItemCount: Int
                    pastVisiblesItems = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    totalItemCount = linearLayoutManager.itemCount
                    // load the next page when close to the end of the list
                    if (!isLoading && !isMax) {
                        // Worked example: with 20 rows and row 16 the last fully visible one, 20 -
                        // 3 = 17 <= 16 + 1 = 17, so the next page loads; with row 15 it does not.
                        // checkTypeNotification(true) keeps the offset so the page is appended.
                        if (totalItemCount - 3 <= pastVisiblesItems + 1) {
                            Log.e("OkCheck", "loadMore : " + (pastVisiblesItems + 1))
                            checkTypeNotification(true)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })

        binding.revListNotificationPromo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var linearLayoutManager: LinearLayoutManager = binding.revListNotificationPromo.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    if (newState != 0) {
                        binding.swipeRefresh.isEnabled = false
                    } else {
                        binding.swipeRefresh.isEnabled = true
                    }
                } catch (ex: java.lang.Exception) {
                }
                try {
                    val pastVisiblesItems: Int
                    val totalItemCount: Int
                    pastVisiblesItems = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    totalItemCount = linearLayoutManager.itemCount
                    // Gated on the broadcast list's own flags. The request itself is chosen inside
                    // checkTypeNotification from notification_type, not from which list scrolled.
                    if (!isLoadingPromo && !isMaxPromo) {
                        if (totalItemCount - 3 <= pastVisiblesItems + 1) {
                            Log.e("OkCheck", "loadMore : " + (pastVisiblesItems + 1))
                            checkTypeNotification(true)
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })

        // Toggles the tapped chip and clears every other one, so at most one chip stays selected.
        // The tapped chip's id then becomes notification_type and that list restarts from its
        // first page, whether the tap selected or deselected the chip.
        fastAdapterFilterNotification.onClickListener = { _, _, item, _ ->
            if (item.select) {
                item.setStatus(false)
            } else {
                item.setStatus(true)
            }

            for (i in adapterFilterNotification.adapterItems) {
                if (i.id != item.id) {
                    i.setStatus(false)
                }
            }

            notification_type = item.id!!.toInt()
            checkTypeNotification()

            false
        }
        // Passes the adapter position along so a successful read marks exactly that row.
        adapterNotification.onClickListener = { _, _, item, i ->
            readNotificationById(item.id!!, i)
            false
        }

        // Destination order for a broadcast item is product slug, then store slug, then demand
        // slug, then website link, and only the first one present is used. A demand link first
        // fetches the subscription so the detail screen gets the plan flags.
        adapterNotificationPromo.onClickListener = { _, _, item, _ ->
            if (item.product_slug != null) {
                val intent = Intent(context, DetailProductActivity::class.java)
                intent.putExtra("slug", item.product_slug)
                startActivity(intent)
            } else if (item.store_slug != null) {
                val intent = Intent(context, DetailStoreNewActivity::class.java)
                intent.putExtra("slug", item.store_slug)
                startActivity(intent)
            } else if (item.demand_slug != null) {
                getMySubscription(item.demand_slug!!)
            } else if (!Util.isTextEmpty(item.link_website)) {
                // Uri.parse or startActivity can throw, for example ActivityNotFoundException when
                // no app handles ACTION_VIEW. The error is swallowed and the tap does nothing.
                try {
                    val uri = Uri.parse(item.link_website)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    revampActivity.startActivity(intent)

                } catch (e: Exception) {
                }
            }

            false
        }

        // The border layout acts as the mark-all-read button. The show methods reveal it only for
        // the update list.
        binding.layoutBorder.setOnClickListener {
            readAllNotification()
        }

    }

    /**
     * Entry point for every load. A fresh load cancels the pending update request and resets the
     * offset and end flag of the list chosen by notification_type. A load-more keeps them so the
     * next page is appended. Only the update call is cancelled here, so a pending broadcast call
     * keeps running.
     */
    fun checkTypeNotification(isLoadMore: Boolean = false) {
        if (!isLoadMore) callbackGetNotification?.cancel()
        if (notification_type == 1) {
            if(!isLoadMore) {
                offset_promo = 0
                isMaxPromo = false
            }
            getBroadcastHistoryNotification()

        } else {
            if(!isLoadMore) {
                offset = 0
                isMax = false
            }
            getUpdateNotification()
        }
    }

    /**
     * Full-screen loading state used for first pages. It hides both lists, the empty view and the
     * mark-all button.
     */
    fun showProgress() {
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListNotification.visibility = View.GONE
            binding.revListNotificationPromo.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutBorder.visibility = View.GONE
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Update list visible, broadcast list hidden. The mark-all button is shown only when
     * notification_type is not 1.
     */
    fun showData() {
        try {

            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.VISIBLE
            binding.revListNotificationPromo.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            if(notification_type != 1)
                binding.layoutBorder.visibility = View.VISIBLE
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Mirror of showData for the broadcast list, with the same notification_type check around the
     * mark-all button.
     */
    fun showDataPromo() {
        try {

            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.GONE
            binding.revListNotificationPromo.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            if(notification_type != 1)
                binding.layoutBorder.visibility = View.VISIBLE
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Empty state, reached from first-page results and from errors. It also hides the load-more
     * spinner, which the other show methods leave alone.
     */
    fun showDataNotFound() {
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.GONE
            binding.revListNotificationPromo.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.progressBarLoadMore.visibility = View.GONE
            if(notification_type != 1)
                binding.layoutBorder.visibility = View.GONE
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Pull-to-refresh restarts the current list from its first page.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    checkTypeNotification()
                    // The refresh spinner is not tied to the response. A 2-second timer with
                    // 1-second ticks sets isRefreshing to false on each tick and at the end, and
                    // the try blocks cover a binding destroyed in the meantime.
                    object : CountDownTimer(2000, 1000) {
                        override fun onTick(l: Long) {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            } catch (ex: java.lang.Exception) {
                            }
                        }

                        override fun onFinish() {
                            try {
                                binding.swipeRefresh.isRefreshing = false
                            } catch (ex: java.lang.Exception) {
                            }
                        }
                    }.start()
                }
            })
        } catch (ex: Exception) {
        }
    }

    /**
     * Loads one page of update notifications. At offset 0 it clears items_notification and shows
     * the full-screen progress. A later page shows only the bottom spinner and hides the mark-all
     * button until the page arrives.
     */
    fun getUpdateNotification() {
        isLoading = true
        if (offset == 0) {
            showProgress()
            items_notification.clear()
        } else {
            try {
                binding.progressBarLoadMore.visibility = View.VISIBLE
                binding.layoutBorder.visibility = View.GONE
            } catch (e: Exception) {
            }
        }

        // notification type ids requested for the update filter
        val listId = ArrayList<String>()
        // The six type ids are added only when notification_type is not 1. Calls through
        // checkTypeNotification reach this method only in that case, so the list is filled there.
        if (notification_type != 1) {
            listId.add(15.toString())
            listId.add(16.toString())
            listId.add(17.toString())

            listId.add(21.toString())
            listId.add(22.toString())

            listId.add(19.toString())
        }
        callbackGetNotification = service.getUserNotification("bearer $token", listId, offset, limit)
        callbackGetNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(
                call: Call<NotificationQuerySchema>,
                response: Response<NotificationQuerySchema>
            ) {
                // Cleared before any result check, so a rejected page does not block later
                // load-more attempts.
                isLoading = false
                try {
                    binding.progressBarLoadMore.setVisibility(View.GONE)
                } catch (ex: java.lang.Exception) {
                }
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!
                    if (responseSchema.statusCode != null && responseSchema.statusCode == 200) {
                        val result = responseSchema.data!!.result
                        for (r in result!!) {
                            val notif = AdapterNotificationTransaction(revampActivity)
                            notif.id = r.id
                            notif.notification_type_id = r.notification_type_id
                            notif.title = r.content
                            // The response carries no description for these entries, so a dash is
                            // shown.
                            notif.description = "-"
                            notif.date = r.created_at

                            // Each row is keyed by its notification id, which FastAdapterDiffUtil
                            // uses to match rows between the old and new lists.
                            items_notification.add(notif.withIdentifier(r.id))
                        }
                        // Sets the full accumulated list, not just the new page, and the diff
                        // inserts only the rows that were not there before.
                        FastAdapterDiffUtil.set(
                            adapterNotification.itemAdapter,
                            items_notification
                        )
                        // A first page chooses between the list and the empty state. A later page
                        // only brings back the mark-all button that was hidden while loading.
                        if (offset == 0) {
                            if (items_notification.size != 0) showData() else showDataNotFound()
                        } else {
                            if (items_notification.size != 0) binding.layoutBorder.visibility = View.VISIBLE
                        }
                        // Worked example with limit 10: two full pages move offset to 20, and a
                        // page of 4 then sets isMax and moves offset to 24, after which scrolling
                        // loads nothing more. An empty page also sets isMax.
                        if (result.size < limit) isMax = true
                        offset += result.size
                    } else {
                        // For a non-200 status, a first page replaces the progress with the empty
                        // state and the server's message is shown in a snackbar.
                        if (offset == 0) showDataNotFound()
                        try {
                            revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                    responseSchema.message,true, 10)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    if (offset == 0) showDataNotFound()
                    try {
                        revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                Util.parseError(response),true, 10)
                    } catch (e: Exception) {
                    }
                }
            }

            // Hides the bottom spinner before the cancel check, so a cancelled load-more does not
            // leave it on screen.
            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
                try {
                    binding.progressBarLoadMore.setVisibility(View.GONE)
                } catch (ex: java.lang.Exception) {
                }
                // A cancelled call returns without touching isLoading or the layout. The fresh
                // load that follows a cancel sets and clears isLoading itself.
                if (call.isCanceled) return
                isLoading = false
                if (offset == 0) {
                    showDataNotFound()
                }
                try {
                    revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                            Util.parseFailure(revampActivity, t),true, 10)
                } catch (ex: java.lang.Exception) {
                }
            }
        })
    }


    /**
     * Marks one notification read on the server. On a 200 status, the row at the tapped adapter
     * position shows as read and the parent fragment recounts. A position that no longer exists in
     * the adapter throws inside the try and is ignored.
     */
    fun readNotificationById(id: Long, position: Int) {
        val schema = IdSchema()
        schema.id = id
        callbackReadNotificationById = service.readNotificationById("bearer $token", schema)
        callbackReadNotificationById!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {

                if (response.isSuccessful) {
                    val successSchema = response.body()
                    if (successSchema!!.statusCode != null && successSchema.statusCode == 200) {
                        try {
                            adapterNotification.adapterItems[position].setRead(true)
                            fragment.getCountUpdateNotification()
                        } catch (ex: java.lang.Exception) {
                        }
                    } else {
                        try {
                            revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                    successSchema.message,true, 10)
                        } catch (ex: java.lang.Exception) {
                        }
                    }
                } else {
                    try {
                        revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                Util.parseError(response),true, 10)
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (call.isCanceled) return
                try {
                    revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                            Util.parseFailure(revampActivity, t),true, 10)
                } catch (ex: java.lang.Exception) {
                }
            }
        })
    }

    /**
     * Marks all notifications read while the activity's loading dialog is shown. The dialog closes
     * on any response and on any failure except a cancel. On success every loaded row is marked
     * read locally instead of reloading, and the parent fragment recounts.
     */
    fun readAllNotification() {
        revampActivity.showLoading()
        callbackReadAllNotification = service.readAllNotification("bearer $token")
        callbackReadAllNotification!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                revampActivity.checkDialogDismissable(revampActivity.getDialog())
                if (response.isSuccessful) {
                    val successSchema = response.body()
                    if (successSchema!!.statusCode != null && successSchema.statusCode == 200) {
                        try {
                            for (ff in adapterNotification.adapterItems) {
                                ff.setRead(true)
                            }
                            fragment.getCountUpdateNotification()
                        } catch (ex: java.lang.Exception) {
                        }
                    } else {
                        try {
                            revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                    successSchema.message,true, 10)
                        } catch (ex: java.lang.Exception) {
                        }
                    }
                } else {
                    try {
                        revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                Util.parseError(response),true, 10)
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (call.isCanceled) return
                revampActivity.checkDialogDismissable(revampActivity.getDialog())
                try {
                    revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                            Util.parseFailure(revampActivity, t),true, 10)
                } catch (ex: java.lang.Exception) {
                }
            }
        })
    }



    /**
     * Loads one page of broadcast history using offset_promo and limit. A first page clears
     * items_notification_promo and shows the full-screen progress, while a later page shows only
     * the bottom spinner.
     */
    fun getBroadcastHistoryNotification() {
        isLoadingPromo = true
        if (offset_promo == 0) {
            showProgress()
            items_notification_promo.clear()
        } else {
            try {
                binding.progressBarLoadMore.visibility = View.VISIBLE
            } catch (e: Exception) {
            }
        }

        callbackGetBroadcastHistoryNotification =
            service.getBroadcastHistoryNotification("bearer $token", offset_promo, limit)
        // Returns before enqueueing if the helper gave no call object.
        if (callbackGetBroadcastHistoryNotification == null) return
        callbackGetBroadcastHistoryNotification!!.enqueue(object :
            Callback<BroadcastHistorySchema> {
            override fun onResponse(
                call: Call<BroadcastHistorySchema>,
                response: Response<BroadcastHistorySchema>
            ) {
                // Cleared before any result check, like isLoading in the update list.
                isLoadingPromo = false
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (e: Exception) {
                }
                if (response.isSuccessful) {
                    val responseSchema = response.body()
                    if (responseSchema!!.statusCode != null && responseSchema.statusCode == 200) {
                        val data = responseSchema.data
                        // Null data and an empty array both end in the empty state on a first
                        // page. An empty later page leaves the current list on screen.
                        if (data != null) {
                            if (data.isNotEmpty()) {
                                for (result in data) {
                                    val notif = AdapterNotificationPromo(revampActivity)
                                    notif.id = result.id
                                    notif.title = result.title
                                    notif.description = result.content
                                    notif.date = result.created_at
                                    notif.photo = result.image
                                    notif.signature = result.created_at

                                    // Each linked entity contributes only its slug, and the click
                                    // handler later picks one destination from these fields.
                                    if (result.product != null) {
                                        notif.product_slug = result.product?.slug
                                    }
                                    if (result.store != null) {
                                        notif.store_slug = result.store?.slug
                                    }
                                    if (result.request != null) {
                                        notif.demand_slug = result.request?.slug
                                    }

                                    notif.link_website = result.link_website

                                    items_notification_promo.add(notif.withIdentifier(result.id))
                                }
                                // As with the update list, the whole accumulated list is set and
                                // the diff matches rows by broadcast id.
                                FastAdapterDiffUtil.set(
                                    adapterNotificationPromo.itemAdapter,
                                    items_notification_promo
                                )
                                // Only a first page switches the layout, since later pages are
                                // appended to a list that is already visible.
                                if (offset_promo == 0) {
                                    if (items_notification_promo.size != 0) showDataPromo() else showDataNotFound()
                                }
                            } else {
                                if (offset_promo == 0) showDataNotFound()
                            }
                            // Same paging rule as the update list: a page shorter than limit,
                            // including an empty one, sets isMaxPromo, and offset_promo moves
                            // forward by the page size.
                            if (data.size < limit) isMaxPromo = true
                            offset_promo += data.size
                        } else {
                            if (offset_promo == 0) showDataNotFound()
                        }
                    } else {
                        if (offset_promo == 0) showDataNotFound()
                        try {
                            revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                    responseSchema.message,true, 10)
                        } catch (ex: java.lang.Exception) {
                        }
                    }
                } else {
                    if (offset_promo == 0) showDataNotFound()
                    try {
                        revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                Util.parseError(response),true, 10)
                    } catch (ex: java.lang.Exception) {
                    }
                }
            }

            // Same order as the update list: the spinner is hidden first, and a cancelled call
            // stops before any state changes.
            override fun onFailure(call: Call<BroadcastHistorySchema>, t: Throwable) {
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                } catch (e: Exception) {
                }
                if (call.isCanceled) return
                isLoadingPromo = false
                if (offset_promo == 0) {
                    showDataNotFound()
                }
                try {
                    revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                            Util.parseFailure(revampActivity, t),true, 10)
                } catch (ex: java.lang.Exception) {
                }
            }
        })
    }

    /**
     * Fetches the user's subscription before opening a demand's detail screen, so that screen
     * receives the plan tier id and the premium and waiting-payment flags along with the slug. Any
     * 200 response opens it, with false, false and 0 when data, tier or transaction are missing.
     * Any other status shows a generic failure message instead.
     */
    fun getMySubscription(slug: String) {
        revampActivity.showLoading()
        callbackGetSubscription = service.getMySubscription("bearer $token")
        callbackGetSubscription!!.enqueue(object : Callback<SubscriptionResultSchema> {
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                // Dismissed before any branch, so the loading dialog closes whether the screen
                // opens or an error shows.
                revampActivity.checkDialogDismissable(revampActivity.getDialog())
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!
                    if (responseSchema.statusCode != null && responseSchema.statusCode == 200) {
                        var isPremium = false
                        var isWaitingPayment = false
                        var plan_tier_id = 0L
                        val data = responseSchema.data
                        if (data != null) {
                            // plan_tier_id stays 0 when there is no tier or the tier has no id.
                            if (data.plan_tier != null && data.plan_tier!!.id != null) {
                                plan_tier_id = data.plan_tier!!.id!!
                            }
                            // transaction status 4 means premium, 2 and 3 mean waiting for payment
                            when (data.transaction?.transaction_status_id) {
                                4 -> {
                                    isPremium = true
                                }
                                2, 3 -> {
                                    isWaitingPayment = true
                                }
                                else -> {
                                }
                            }
                        }
                        val intent = Intent(revampActivity, DetailDemandProductActivity::class.java)
                        intent.putExtra("slug", slug)
                        intent.putExtra("isPremium", isPremium)
                        intent.putExtra("isWaitingPayment", isWaitingPayment)
                        intent.putExtra("plan_tier_id", plan_tier_id)
                        startActivity(intent)
                    } else {
                        try {
                            revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                    getString(R.string.text_failed_get_data),true, 10)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    try {
                        revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                                Util.parseError(response),true, 10)
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                // A cancelled call returns before dismissing the loading dialog, as in
                // readAllNotification.
                if (call.isCanceled) return
                revampActivity.checkDialogDismissable(revampActivity.getDialog())
                try {
                    revampActivity.showCustomSnackbar(revampActivity, binding.root,""+
                            Util.parseFailure(revampActivity, t),true, 10)
                } catch (e: Exception) {
                }
            }
        })
    }
}
