/*
 * Shows two paged notification lists on one screen and switches between them with a row of filter
 * chips. notification_type picks the source: 1 loads broadcast history into the promo list through
 * getBroadcastHistoryNotification, and any other value loads user notifications through
 * getUpdateNotification. checkTypeNotification is the single entry point that resets paging and
 * cancels the previous call of the same kind. Each list keeps its own offset, end flag and loading
 * flag. Both lists share limit, the progress views and the host NotificationActivity, which
 * supplies snackbars, the loading dialog and the unread count. Scrolling near the end,
 * swipe-to-refresh and chip taps all go through checkTypeNotification, while item taps mark
 * notifications read or open detail screens.
 */
package id.ixdanex.app.module.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi, whose initConfig, initUI and setListener are chained from onCreateView
 * in that order, so the adapters exist before the views are wired to them.
 */
class NotificationUpdateFragment : Fragment(), InitializerUi {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, which is why every late UI update in the network callbacks is wrapped in try/catch.
     */
    private var _binding: FragmentNotificationUpdateBinding? = null

    companion object {
        fun newInstance(): NotificationUpdateFragment = NotificationUpdateFragment()
    }

    val binding get() = _binding!!
    /**
     * Typed reference to the host, assigned in onCreateView; the framework value is reached by
     * calling getActivity() explicitly.
     */
    private lateinit var activity: NotificationActivity
    lateinit var service: APIHelper
    /**
     * Each in-flight call is kept so that a newer request of the same kind, or onDestroyView, can
     * cancel it.
     */
    var callbackGetNotification            : Call<NotificationQuerySchema>?         = null
    var callbackReadNotificationById       : Call<GeneralSchema>?                   = null
    var callbackReadAllNotification        : Call<GeneralSchema>?                   = null
    var callbackGetBroadcastHistoryNotification : Call<BroadcastHistorySchema>?     = null
    var callbackGetSubscription                 : Call<SubscriptionResultSchema>?   = null
    /**
     * The filter chips use a plain ItemAdapter wrapped in a FastAdapter, while the two content
     * lists use FastItemAdapter, which bundles both.
     */
    lateinit var adapterFilterNotification : ItemAdapter<AdapterFilterNotification>
    lateinit var fastAdapterFilterNotification : FastAdapter<AdapterFilterNotification>
    lateinit var adapterNotification       : FastItemAdapter<AdapterNotificationTransaction>
    lateinit var adapterNotificationPromo  : FastItemAdapter<AdapterNotificationPromo>
    /**
     * Accumulated pages for each list: every response appends here and then the whole list is
     * pushed to the adapter, so these mirror what is shown.
     */
    var items_notification                 : MutableList<AdapterNotificationTransaction> = mutableListOf()
    var items_notification_promo           : MutableList<AdapterNotificationPromo> = mutableListOf()
    /**
     * Paging state for the user-notification list: offset counts the items received so far, isMax
     * stops further loads once a short page arrives, and isLoading blocks overlapping load-more
     * requests.
     */
    var offset        : Int     = 0
    var limit         : Int     = Constants.LIMIT_ITEM
    var isMax         : Boolean = false
    var isLoading     : Boolean = false

    /**
     * Id of the selected chip; 1 routes to broadcast history and every other value to user
     * notifications.
     */
    var notification_type = 1
    /**
     * Promo-list counterparts of offset, isMax and isLoading, reset and advanced independently of
     * them.
     */
    var offset_promo  : Int     = 0
    var isMaxPromo    : Boolean = false
    var isLoadingPromo: Boolean = false

    /**
     * Read once in initConfig from the application instance and sent with the prefix "bearer " in
     * every request header.
     */
    var token: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationUpdateBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Throws ClassCastException if the host is not a NotificationActivity, and must run before
        // initConfig, which depends on it.
        activity = getActivity() as NotificationActivity
        // Runs the whole setup, including the first network load, before the view is returned.
        initConfig()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Cancelling routes each pending call to onFailure with isCanceled set, where the handlers
        // stay silent; binding is cleared only after that.
        callbackGetNotification?.cancel()
        callbackReadNotificationById?.cancel()
        callbackReadAllNotification?.cancel()
        callbackGetBroadcastHistoryNotification?.cancel()
        callbackGetSubscription?.cancel()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Creates the adapters and reads the API helper and token; it needs activity already set and
     * must finish before initUI attaches the adapters.
     */
    override fun initConfig() {
        adapterFilterNotification = ItemAdapter<AdapterFilterNotification>()
        fastAdapterFilterNotification = FastAdapter.with(adapterFilterNotification)
        adapterNotification = FastItemAdapter()
        adapterNotificationPromo = FastItemAdapter()
        // Asserted non-null, so a null helper from Util stops setup here with a
        // NullPointerException.
        service       = Util.getAPIHelper(activity)!!
        this.token = IxdanexApplication.getInstance(activity).token?.data
        // initUI must come before setListener, because the scroll listeners capture the layout
        // managers it installs.
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.revListFilter.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilterNotification
        // The chip row scrolls sideways on its own and does not pass nested scrolls to its parent.
        binding.revListFilter.setNestedScrollingEnabled(false);

        binding.revListNotification.layoutManager = LinearLayoutManager(activity).apply { initialPrefetchItemCount = 20 }
        binding.revListNotification.adapter = adapterNotification
        binding.revListNotification.setNestedScrollingEnabled(true);

        binding.revListNotificationPromo.layoutManager = LinearLayoutManager(activity).apply { initialPrefetchItemCount = 20 }
        binding.revListNotificationPromo.adapter = adapterNotificationPromo
        binding.revListNotificationPromo.setNestedScrollingEnabled(true);

        // Adds one chip per string in the array, with ids in array order starting at 1, because
        // 1.toLong() binds before the addition: adapterItemCount 0 gives id 1 and the next chip
        // gets id 2. Only the first chip starts selected, which matches notification_type = 1
        // below.
        val filterTitle = activity.resources.getStringArray(R.array.filter_notification_update)
        var flag = true
        for (title in filterTitle){
            val adapterFilterNotification = AdapterFilterNotification(activity)
            adapterFilterNotification.id =  this.adapterFilterNotification.adapterItemCount+1.toLong()
            if (flag){
                adapterFilterNotification.select = true
                flag = false
            }
            adapterFilterNotification.title = title
            adapterFilterNotification.isRevamp = true
            this.adapterFilterNotification.add(adapterFilterNotification)
        }
        // Starts with the first chip's source and loads its first page.
        notification_type = 1
        checkTypeNotification()
    }

    /**
     * Installs every listener; the refresh listener and both scroll listeners share the
     * swipeRefresh enabled flag.
     */
    override fun setListener() {
        setupSwipeRefresh()
        binding.revListNotification.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            // Captured once when the listener is built, so it relies on initUI having already set
            // the layout manager.
            var linearLayoutManager: LinearLayoutManager =
                binding.revListNotification.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try {
                    // Swipe-to-refresh is disabled while the list moves, so a scroll does not also
                    // start a refresh.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE){
                        binding.swipeRefresh.isEnabled = false
                    }else{
                        binding.swipeRefresh.isEnabled = true
                    }
                }catch (e : Exception){}

                try {
                    val total_item = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val limit      = linearLayoutManager.itemCount

                    if (!isLoading && !isMax){
                        // Fires when the last fully visible row is within three rows of the end.
                        // With itemCount 20 and last visible position 16, 17 <= 17 starts the next
                        // page. A position of -1 gives 0, so lists of 3 or fewer items request
                        // more at once.
                        if (limit - 3 <= total_item + 1){
                            Log.e("OkCheck", "loadMore : ${total_item + 1}")
                            // Goes through checkTypeNotification, so the page fetched depends on
                            // notification_type rather than on which list scrolled.
                            checkTypeNotification(true)
                        }
                    }
                }catch (e: Exception){ }
            }
        })

        // Same trigger for the promo list, guarded by the promo flags instead.
        binding.revListNotificationPromo.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            var linearLayoutManager: LinearLayoutManager =
                binding.revListNotificationPromo.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                try{
                    if (newState != RecyclerView.SCROLL_STATE_IDLE){
                        binding.swipeRefresh.isEnabled = false
                    }else{
                        binding.swipeRefresh.isEnabled = true
                    }
                }catch (e : Exception){}


                try {
                    val total_item = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    val limit      = linearLayoutManager.itemCount

                    if (!isLoadingPromo && !isMaxPromo){
                        if (limit - 3 <= total_item + 1){
                            Log.e("OkCheck", "loadMore : ${total_item + 1}")
                            checkTypeNotification(true)
                        }
                    }
                }catch (e: Exception){ }
            }
        })

        (fastAdapterFilterNotification as FastAdapter<AdapterFilterNotification>).onClickListener = { view, v, item, i ->
            if (item.select){
                // Tapping toggles the chip, so tapping the selected chip again deselects it. The
                // loop then clears every other chip, leaving at most one selected. Either way, the
                // tapped chip's id becomes notification_type and the list reloads from its first
                // page. Returning false leaves the click unconsumed.
                item.setStatus(false)
            }else{
                item.setStatus(true)
            }

            for (i in adapterFilterNotification.adapterItems){
                if (i.id != item.id){
                    i.setStatus(false)
                }
            }
            notification_type = item.id!!.toInt()
            checkTypeNotification()
            false
        }

        // Marks the tapped notification read on the server; pos is kept so the same row can be
        // updated when the reply arrives.
        adapterNotification.onClickListener = {view, adapter, item, pos ->
            readNotificationById(item.id!!, pos)
            false
        }

        // The first non-null slug wins, in the order product, store, demand, and the website link
        // is used only when none of them is set. A demand slug first fetches the subscription, and
        // that reply opens the detail screen.
        adapterNotificationPromo.onClickListener = {view, adapter, item, pos ->
            when{
                item.product_slug != null -> {
                    val intent = Intent(context, DetailProductActivity::class.java)
                    intent.putExtra("slug", item.product_slug)
                    startActivity(intent)
                }

                item.store_slug != null -> {
                    val intent = Intent(context, DetailStoreNewActivity::class.java)
                    intent.putExtra("slug", item.store_slug)
                    startActivity(intent)
                }

                item.demand_slug != null -> {
                    getMySubscription("${item.demand_slug}")
                }

                // Any exception while starting the view intent, such as no app being able to
                // handle the URL, is swallowed.
                !Util.isTextEmpty(item.link_website) -> {
                    try {
                        val url = item.link_website
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        activity.startActivity(i)
                    } catch (e: Exception) {}
                }
            }
            false
        }

        binding.layoutBorder.setOnClickListener {
            readAllNotification()
        }
    }

    /**
     * A fresh load (isLoadMore false) resets the chosen list's offset and end flag, so the next
     * reply replaces the list rather than appending to it. The previous call of that kind is
     * cancelled first, so its late reply cannot add a stale page. Its onFailure sees isCanceled
     * and leaves the loading flag to the new request, which has already set it.
     */
    fun checkTypeNotification(isLoadMore : Boolean = false){
        if (notification_type == 1){
            if (!isLoadMore){
                offset_promo = 0
                isMaxPromo = false
            }
            callbackGetBroadcastHistoryNotification?.cancel()
            getBroadcastHistoryNotification()
        }else{
            if (!isLoadMore){
                offset = 0
                isMax = false
            }
            callbackGetNotification?.cancel()
            getUpdateNotification()
        }
    }

    /**
     * Full-screen loading state used for first pages, hiding both lists and the read-all row.
     */
    fun showProgress(){
        try {
            binding.progressBar.visibility = View.VISIBLE
            binding.revListNotification.visibility = View.GONE
            binding.revListNotificationPromo.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            binding.layoutBorder.visibility = View.GONE
        }catch (e : Exception){}
    }

    /**
     * The read-all row (layoutBorder) is shown only for user notifications; for type 1 it stays
     * hidden, as showProgress left it.
     */
    fun showData(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.VISIBLE
            binding.revListNotificationPromo.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.GONE
            if (notification_type != 1){
                binding.layoutBorder.visibility = View.VISIBLE
            }
        }catch (e : Exception){}
    }

    fun showDataPromo(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.GONE
            binding.revListNotificationPromo.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
            if (notification_type != 1){
                binding.layoutBorder.visibility = View.VISIBLE
            }
        }catch (e : Exception){}
    }

    /**
     * Also hides the bottom load-more bar; the read-all row is hidden here only when
     * notification_type is not 1.
     */
    fun showDataNotFound(){
        try {
            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.GONE
            binding.revListNotificationPromo.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
            binding.progressBarLoadMore.visibility = View.GONE
            if (notification_type != 1){
                binding.layoutBorder.visibility = View.GONE
            }
        }catch (e : Exception){}
    }

    /**
     * A pull reloads the current source from its first page and starts SwipeRefreshTimer, which
     * clears the spinner instead of waiting for the reply.
     */
    fun setupSwipeRefresh(){
        try {
            binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    checkTypeNotification()
                    SwipeRefreshTimer(this@NotificationUpdateFragment).start()
                }
            })
        }catch (e: Exception){}
    }

    /**
     * Loads one page of user notifications starting at the current offset.
     */
    fun getUpdateNotification() {
        isLoading = true

        // offset 0 means a fresh list, so the accumulated items are dropped before the request.
        // Later pages show only the bottom progress bar and hide the read-all row until the reply
        // arrives.
        if (offset == 0){
            showProgress()
            items_notification.clear()
        }else{
            try {
                binding.progressBarLoadMore.visibility = View.VISIBLE
                binding.layoutBorder.visibility = View.GONE
            }catch (e : Exception){}
        }

        // This local list shadows the field of the same name; it holds the fixed type ids sent as
        // the filter and stays empty when the field is 1.
        val notification_type = mutableListOf<String>()
        if (this.notification_type != 1) {
            notification_type.add("15")
            notification_type.add("16")
            notification_type.add("17")
            notification_type.add("18")
            notification_type.add("21")
            notification_type.add("22")
            notification_type.add("19")
        }

        val callback = service.getUserNotification(
            "bearer $token",
            notification_type,
            offset,
            limit)
        // Stored so that checkTypeNotification and onDestroyView can cancel it.
        callbackGetNotification = callback
        callback!!.enqueue(object : Callback<NotificationQuerySchema>{
            override fun onResponse(
                call: Call<NotificationQuerySchema>,
                response: Response<NotificationQuerySchema>
            ) {
                // Cleared before any branch runs, so a failed page still lets the scroll listener
                // try again.
                isLoading = false
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                }catch (e : Exception){}


                if (response.isSuccessful){
                    // A successful HTTP reply can still carry a non-200 statusCode in its body.
                    // That case is treated as an error and blanks the screen only when it was the
                    // first page.
                    val statusCode = response.body()!!.statusCode
                    val message = response.body()!!.message
                    if (statusCode != 200){
                        if (offset == 0){
                            showDataNotFound()
                        }
                        try {
                            activity.showCustomSnackbar(activity, binding.root!!, "$message", true, 10)
                        }catch (e : Exception){}
                    }else{
                        val data = response.body()!!.data!!
                        val result = data.result!!
                        for (v in result){
                            val adapterNotificationTransaction = AdapterNotificationTransaction(activity)
                            adapterNotificationTransaction.id = v.id
                            adapterNotificationTransaction.notification_type_id = v.notification_type_id
                            adapterNotificationTransaction.title = v.content
                            adapterNotificationTransaction.description = "-"
                            adapterNotificationTransaction.date = v.created_at
                            // withIdentifier(v.id) gives each row a stable identity for the diff
                            // below, so appending a page keeps existing rows in place.
                            items_notification.add(adapterNotificationTransaction.withIdentifier(v.id))
                        }
                        // Sets the whole accumulated list rather than only the new page; the diff
                        // applies just the change.
                        FastAdapterDiffUtil.set(adapterNotification.itemAdapter, items_notification)
                        // The first page decides between the list and the empty state; later pages
                        // only reveal the read-all row again.
                        if (offset == 0){
                            if (items_notification.size != 0){
                                showData()
                            }else{
                                showDataNotFound()
                            }
                        }else{
                            if (items_notification.size != 0){
                                binding.layoutBorder.visibility = View.VISIBLE
                            }
                        }
                        // A page shorter than limit ends paging: with limit 10 and 7 results,
                        // isMax becomes true and offset moves from 0 to 7.
                        if (result.size < limit){
                            isMax = true
                        }
                        offset += result.size
                    }
                }else{
                    // On an HTTP error, parseError turns the response into the snackbar text.
                    if (offset == 0){
                        showDataNotFound()
                    }
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseError(response)}", true, 10)
                    }catch (e : Exception){}
                }
            }



            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
                // The bottom bar is hidden even for cancelled calls, before the cancellation
                // check.
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                }catch (e : Exception){}
                // Calls here are cancelled from onDestroyView or by a newer request, and those show nothing.
                if (!call.isCanceled){
                    isLoading = false
                    if (offset == 0){
                        showDataNotFound()
                    }
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseFailure(activity, t)}", true, 10)
                    }catch (e : Exception){}
                }
            }
        })
    }

    /**
     * Marks one notification read; on success the row at position is updated and the host reloads
     * the unread count.
     */
    fun readNotificationById(notification_id : Long, position: Int){
        val data = IdSchema()
        data.id = notification_id
        val callback = service.readNotificationById(
            "bearer $token",
            data
        )
        callbackReadNotificationById = callback
        callback!!.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful){
                    val statusCode = response.body()!!.statusCode
                    val message = response.body()!!.message
                    if (statusCode != 200){
                        try {
                            activity.showCustomSnackbar(activity, binding.root!!, "$message", true, 10)
                        }catch (e : Exception){}
                    }else{
                        try {
                            // The row is found by the index captured at click time; any exception
                            // here is swallowed, and the count refresh is skipped along with it.
                            adapterNotification.adapterItems[position].setRead(true)
                            activity.getCountUpdateNotification()
                        }catch (e : Exception){}
                    }
                }else{
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseError(response)}", true, 10)
                    }catch (e : Exception){}
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled){
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseFailure(activity, t)}", true, 10)
                    }catch (e : Exception){}
                }
            }
        })
    }

    /**
     * Marks every notification read on the server behind the host's loading dialog. The dialog is
     * dismissed on any reply and on any failure that is not a cancellation.
     */
    fun readAllNotification(){
        activity.showLoading()
        val callback = service.readAllNotification("bearer $token")
        callbackReadAllNotification = callback
        callback!!.enqueue(object : Callback<GeneralSchema>{
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                activity.checkDialogDismissable(activity.getDialog())
                if (response.isSuccessful){
                    val statusCode = response.body()!!.statusCode
                    val message = response.body()!!.message
                    if (statusCode != 200){
                        try {
                            activity.showCustomSnackbar(activity, binding.root!!, "$message", true, 10)
                        }catch (e : Exception){}
                    }else{
                        try {
                            // Only the rows already loaded are updated locally.
                            for (v in adapterNotification.adapterItems){
                                v.setRead(true)
                            }
                            activity.getCountUpdateNotification()
                        }catch (e : Exception){}
                    }
                }else{
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseError(response)}", true, 10)
                    }catch (e : Exception){}
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled){
                    activity.checkDialogDismissable(activity.getDialog())
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseFailure(activity, t)}", true, 10)
                    }catch (e : Exception){}
                }
            }
        })
    }

    /**
     * Loads one page of broadcast history for the promo list, like getUpdateNotification but using
     * the promo paging fields and no type filter.
     */
    fun getBroadcastHistoryNotification() {
        isLoadingPromo = true

        if (offset_promo == 0){
            showProgress()
            items_notification_promo.clear()
        }else{
            try {
                binding.progressBarLoadMore.visibility = View.VISIBLE
            }catch (e : Exception){}
        }

        val callback = service.getBroadcastHistoryNotification(
            "bearer $token",
            offset_promo,
            limit)
        callbackGetBroadcastHistoryNotification = callback
        callback?.enqueue(object : Callback<BroadcastHistorySchema>{
            override fun onResponse(
                call: Call<BroadcastHistorySchema>,
                response: Response<BroadcastHistorySchema>
            ) {
                isLoadingPromo = false
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                }catch (e : Exception){}

                if (response.isSuccessful){
                    val statusCode = response.body()!!.statusCode
                    val message = response.body()!!.message
                    if (statusCode != 200){
                        if (offset_promo == 0){
                            showDataNotFound()
                        }
                        try {
                            activity.showCustomSnackbar(activity, binding.root!!, "$message", true, 10)
                        }catch (e : Exception){}
                    }else{
                        val data = response.body()!!.data
                        // A null data list is treated like an empty first page and leaves
                        // offset_promo and isMaxPromo untouched.
                        if (data != null) {
                            if (data!!.size != 0){
                                for (v in data!!){
                                    val adapterNotificationPromo = AdapterNotificationPromo(activity)
                                    adapterNotificationPromo.id = v.id
                                    adapterNotificationPromo.title = v.title
                                    adapterNotificationPromo.description = v.content
                                    adapterNotificationPromo.date = v.created_at
                                    adapterNotificationPromo.photo = v.image
                                    adapterNotificationPromo.signature = v.created_at

                                    if (v.product != null) {
                                        adapterNotificationPromo.product_slug = v.product?.slug
                                    }
                                    if (v.store != null) {
                                        adapterNotificationPromo.store_slug = v.store?.slug
                                    }
                                    if (v.request != null) {
                                        adapterNotificationPromo.demand_slug = v.request?.slug
                                    }
                                    adapterNotificationPromo.link_website = v.link_website

                                    items_notification_promo.add(adapterNotificationPromo.withIdentifier(v.id))
                                }
                                FastAdapterDiffUtil.set(adapterNotificationPromo.itemAdapter, items_notification_promo)
                                if (offset_promo == 0){
                                    if (items_notification_promo.size != 0){
                                        showDataPromo()
                                    }else{
                                        showDataNotFound()
                                    }
                                }
                            }else{
                                // An empty page shows the empty state only when it is the first
                                // page; otherwise it falls through and ends paging, since 0 is
                                // below limit.
                                if (offset_promo == 0){
                                    showDataNotFound()
                                }
                            }
                            // Short pages set isMaxPromo, and offset_promo grows by the page size
                            // so the next request continues after it.
                            if (data!!.size < limit){
                                isMaxPromo = true
                            }
                            offset_promo += data!!.size
                        }else{
                            if (offset_promo == 0){
                                showDataNotFound()
                            }
                        }

                    }
                }else{
                    if (offset_promo == 0){
                        showDataNotFound()
                    }
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseError(response)}", true, 10)
                    }catch (e : Exception){}
                }
            }



            override fun onFailure(call: Call<BroadcastHistorySchema>, t: Throwable) {
                try {
                    binding.progressBarLoadMore.visibility = View.GONE
                }catch (e : Exception){}
                if (!call.isCanceled){
                    isLoadingPromo = false
                    if (offset_promo == 0){
                        showDataNotFound()
                    }
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseFailure(activity, t)}", true, 10)
                    }catch (e : Exception){}
                }
            }
        })
    }

    /**
     * Fetches the user's subscription before opening a demand detail screen, so that screen
     * receives premium and payment flags along with the slug.
     */
    fun getMySubscription(slug : String) {
        activity.showLoading()
        val callback = service.getMySubscription(
            "bearer $token"
        )
        callbackGetSubscription = callback
        callback!!.enqueue(object : Callback<SubscriptionResultSchema>{
            override fun onResponse(
                call: Call<SubscriptionResultSchema>,
                response: Response<SubscriptionResultSchema>
            ) {
                activity.checkDialogDismissable(activity.getDialog())
                if (response.isSuccessful){
                    val statusCode = response.body()!!.statusCode
                    // A non-200 body status shows a generic failure string instead of the server
                    // message.
                    if (statusCode != 200){
                        try {
                            val messageTemp = getString(R.string.text_failed_get_data)
                            activity.showCustomSnackbar(activity, binding.root!!, "$messageTemp", true, 10)
                        }catch (e : Exception){}
                    }else{
                        val data = response.body()!!.data
                        // These defaults are passed when data is null or the status matches none
                        // of the checks: not premium, not waiting, and plan tier 0.
                        var isPremium = false
                        var isWaitingPayment = false
                        var plan_tier_id = 0L
                        if (data != null){
                            if (data!!.plan_tier?.id != null){
                                plan_tier_id = data!!.plan_tier?.id!!.toLong()
                            }

                            // transaction_status_id 4 sets isPremium, and 2 or 3 set
                            // isWaitingPayment; any other value, including a missing transaction,
                            // keeps both false.
                            if (data!!.transaction?.transaction_status_id == 4){
                                isPremium = true
                                isWaitingPayment = false
                            }else if (data!!.transaction?.transaction_status_id == 2 || data!!.transaction?.transaction_status_id == 3){
                                isPremium = false
                                isWaitingPayment = true
                            }
                        }
                        // Uses the fragment's startActivity, which requires the fragment to still
                        // be attached to its host when this reply arrives.
                        val intent = Intent(activity, DetailDemandProductActivity::class.java)
                        intent.putExtra("slug",slug)
                        intent.putExtra("isPremium",isPremium)
                        intent.putExtra("isWaitingPayment",isWaitingPayment)
                        intent.putExtra("plan_tier_id",plan_tier_id)
                        startActivity(intent)
                    }
                }else{
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseError(response)}", true, 10)
                    }catch (e : Exception){}
                }
            }
            override fun onFailure(call: Call<SubscriptionResultSchema>, t: Throwable) {
                if (!call.isCanceled){
                    activity.checkDialogDismissable(activity.getDialog())
                    try {
                        activity.showCustomSnackbar(activity, binding.root!!, "${Util.parseFailure(activity, t)}", true, 10)
                    }catch (e : Exception){}
                }
            }

        })
    }



}
