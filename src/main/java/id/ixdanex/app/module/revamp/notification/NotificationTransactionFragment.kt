/*
 * Shows the transaction tab of the notification screen: purchase status shortcuts, sales shortcuts
 * for users with a store, a badge counting payments waiting, and a paged list of transaction
 * notifications that switches between the user and the store feed. onCreateView binds the view and
 * runs initConfig, which builds the four FastAdapter pairs and the API helper, then calls initUI
 * and setListener in that order. Each onResume reloads the token, refreshes the badge and unread
 * counters, and restarts the list at offset zero. The isPurchase flag picks the user or store
 * endpoints for listing, reading and opening notifications, and each Retrofit call is kept in a
 * field so onDestroyView can cancel it before the binding is released.
 */
package id.ixdanex.app.module.revamp.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterNotification
import id.ixdanex.app.adapter.AdapterMenuPurchase
import id.ixdanex.app.adapter.AdapterNotificationTransaction
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentNotificationTransactionBinding
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.NotificationQuerySchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.module.profile.transaction.TransactionDetailStoreActivity
import id.ixdanex.app.module.profile.transaction.TransactionDetailUserActivity
import id.ixdanex.app.module.profile.transaction.TransactionStoreActivity
import id.ixdanex.app.module.profile.transaction.TransactionUserActivity
import id.ixdanex.app.module.profile.transaction.TransactionWaitingPaymentActivity
import id.ixdanex.app.module.revamp.NewHomeRevampActivity
import id.ixdanex.app.module.revamp.NewNotificationRevampFragment
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.Util.Companion.parseError
import id.ixdanex.app.util.Util.Companion.parseFailure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Child fragment of NewNotificationRevampFragment, hosted in NewHomeRevampActivity; it implements
 * InitializerUi so setup runs through initConfig, initUI and setListener.
 */
class NotificationTransactionFragment: Fragment(), InitializerUi {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentNotificationTransactionBinding? = null
    /**
     * Throws if read while _binding is null, so any code that can run after onDestroyView must
     * either be cancelled there or check _binding first, as onResume does.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationTransactionBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Both casts throw ClassCastException if this fragment is placed anywhere else; they must
        // run before initConfig, which reads activity for the adapters, the API helper and the
        // menu items.
        activity = getActivity() as NewHomeRevampActivity
        fragment = parentFragment as NewNotificationRevampFragment
        // initConfig has to run here and not in onViewCreated, because onResume relies on the
        // adapters, the service and the filter items it creates.
        initConfig()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Every pending request is cancelled first; their callbacks touch binding, and the getter
        // would throw once _binding is set to null below.
        callbackGetStoreNotification?.cancel()
        callbackGetCountStoreNotification?.cancel()
        callbackGetUserNotification?.cancel()
        callbackGetCountUserNotification?.cancel()
        callbackGetTransactionWaitingPayment?.cancel()
        callbackGetTransaction?.cancel()
        callbackReadNotificationById?.cancel()
        callbackReadAllNotification?.cancel()
        super.onDestroyView()
        // Cleared after super so the view can be torn down while the binding still points at it.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Guards against a resume with no live view, where the requests below would reach the
        // binding getter.
        if(_binding != null){
            // The token is read again on each resume, so a sign-in change made while the fragment
            // was paused is used for the next requests.
            token = IxdanexApplication.getInstance(activity).token?.data
            getCountWaitingPayment()
            // Position 0 and false ask for the count of the first purchase menu item, which
            // loadDataMenuPurchase gives statusId 1.
            getCountTransaction(0, false)
            getCountPurchaseNotification()
            // true resets paging so the list is reloaded from offset 0 each time the fragment
            // returns to the foreground.
            requestData(true)
        }
    }

    /**
     * Each pending call is stored so it can be cancelled by onDestroyView, and the two list calls
     * also by requestData(true) when the feed is reset.
     */
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetTransaction: Call<ResponseGetListTransactionQuerySchema>? = null
    var callbackGetTransactionWaitingPayment: Call<ResponseGetListTransactionQuerySchema>? = null
    var callbackReadNotificationById: Call<GeneralSchema>? = null
    var callbackReadAllNotification: Call<GeneralSchema>? = null

    /**
     * Paging cursor for the notification list; it grows by the number of items each page returns
     * and goes back to 0 on reset.
     */
    var offset = 0
    /**
     * Page size sent to the list endpoints.
     */
    var limit = Constants.LIMIT_ITEM
    var token: String? = null
    /**
     * Set while a list page is in flight; the scroll listener will not ask for another page until
     * it clears.
     */
    var isLoading = false
    /**
     * Set once a page comes back empty, which stops further scroll paging until the next reset.
     */
    var isMax = false
    /**
     * true selects the user (purchase) feed and endpoints, false the store (sales) feed; the
     * filter row click decides it.
     */
    var isPurchase = true
    var isFirst = true

    /**
     * Two-chip filter row; requestData expects at least two items here, at indexes 0 and 1.
     */
    lateinit var adapterFilterNotification: ItemAdapter<AdapterFilterNotification>
    lateinit var fastAdapterFilterNotification: FastAdapter<AdapterFilterNotification>

    /**
     * Purchase status shortcuts, filled by loadDataMenuPurchase.
     */
    lateinit var adapterMenuPurchase: ItemAdapter<AdapterMenuPurchase>
    lateinit var fastAdapterMenuPurchase: FastAdapter<AdapterMenuPurchase>

    /**
     * Sales status shortcuts, reusing the purchase item type; filled only when the user has a
     * store.
     */
    lateinit var adapterMenuSales: ItemAdapter<AdapterMenuPurchase>
    lateinit var fastAdapterMenuSales: FastAdapter<AdapterMenuPurchase>

    /**
     * The notification list itself, cleared and refilled by the two feed loaders.
     */
    lateinit var adapterNotification: ItemAdapter<AdapterNotificationTransaction>
    lateinit var fastAdapterNotification: FastAdapter<AdapterNotificationTransaction>

    lateinit var service: APIHelper
    lateinit var activity: NewHomeRevampActivity
    lateinit var fragment: NewNotificationRevampFragment

    /**
     * Loads the next page of the feed chosen by isPurchase and syncs the filter chips to match.
     * With isReset the cursor and end flag are cleared and both list calls are cancelled, so a
     * late page of the old feed cannot land after the switch. Cancelled calls skip their failure
     * handling, but the loader called next sets isLoading again anyway.
     */
    fun requestData(isReset: Boolean){
        if(isReset) {
            offset = 0
            isMax = false
            callbackGetUserNotification?.cancel()
            callbackGetStoreNotification?.cancel()
        }
        if(isPurchase){
            // Chip selection is set here rather than only on click, so a reset from onResume or
            // swipe refresh redraws the chips for the current feed.
            adapterFilterNotification.adapterItems[0].select = true
            adapterFilterNotification.adapterItems[1].select = false
            fastAdapterFilterNotification.notifyAdapterDataSetChanged()
            getPurchaseNotification()
        }else{
            adapterFilterNotification.adapterItems[0].select = false
            adapterFilterNotification.adapterItems[1].select = true
            fastAdapterFilterNotification.notifyAdapterDataSetChanged()
            getSaleNotification()
        }
    }

    /**
     * Creates every adapter before initUI runs, since initUI attaches them to the RecyclerViews
     * and fills them with items.
     */
    override fun initConfig() {
        adapterFilterNotification = ItemAdapter()
        fastAdapterFilterNotification = FastAdapter.with(adapterFilterNotification)

        adapterMenuPurchase = ItemAdapter()
        fastAdapterMenuPurchase = FastAdapter.with(adapterMenuPurchase)

        adapterMenuSales = ItemAdapter()
        fastAdapterMenuSales = FastAdapter.with(adapterMenuSales)

        adapterNotification = ItemAdapter()
        fastAdapterNotification = FastAdapter.with(adapterNotification)

        //service
        service = Util.getAPIHelper(activity)!!

        // initUI must come before setListener, which assigns click listeners on the FastAdapters
        // built above.
        initUI()
        setListener()
    }

    override fun initUI() {

        if(isFirst){
            isFirst = false
        }

        // The badge starts visible; getCountWaitingPayment later hides it when the count is zero.
        binding.counterPendingTransactionText.visibility = View.VISIBLE

        // Four columns, matching the four shortcuts loadDataMenuPurchase adds.
        binding.revListMenuPurchase.layoutManager = GridLayoutManager(activity, 4)
        binding.revListMenuPurchase.adapter = fastAdapterMenuPurchase
        // Nested scrolling is disabled on each list so the outer NestedScrollView does the
        // scrolling, which the paging listener in setListener depends on.
        binding.revListMenuPurchase.isNestedScrollingEnabled = false
        loadDataMenuPurchase()

        // Sales shortcuts and the filter row are only shown for a user with a store; without one
        // isPurchase stays true, so only the purchase feed is loaded.
        if(activity.storeUser != null){

            binding.layoutSales.visibility = View.VISIBLE
            binding.revListMenuSales.layoutManager = GridLayoutManager(activity, 4)
            binding.revListMenuSales.adapter = fastAdapterMenuSales
            binding.revListMenuSales.isNestedScrollingEnabled = false

            binding.revListFilter.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            binding.revListFilter.adapter = fastAdapterFilterNotification
            binding.revListFilter.isNestedScrollingEnabled = false
            loadDataMenuSales()

        }else{
            // The filter adapter is still filled below even when its list is hidden, because
            // requestData writes to its items at indexes 0 and 1 in every case.
            binding.layoutSales.visibility = View.GONE
            binding.revListFilter.visibility = View.GONE
        }

        binding.revListNotification.layoutManager = LinearLayoutManager(activity)
        binding.revListNotification.adapter = fastAdapterNotification
        binding.revListNotification.isNestedScrollingEnabled = false

        val layoutParams = binding.layoutBorder.layoutParams as RelativeLayout.LayoutParams
        // Gives the read-all border a 40dp bottom margin, converted to pixels for the current
        // screen density.
        layoutParams.setMargins(0, 0, 0, Util.convertDpToPx(40, activity))

        // One chip per entry in the string array; the first entry becomes the purchase filter and
        // the second the sales filter.
        val arrFilterNotification = activity.resources.getStringArray(R.array.filter_notification_transaction)
        var isFoundSelect = false
        for (filterNotification in arrFilterNotification) {
            val item = AdapterFilterNotification(activity)
            // Ids count up from 1 by the current item count: the first chip gets 1 and the second
            // gets 2, and the click handler treats id 1 as purchase.
            item.id = adapterFilterNotification.adapterItemCount + 1.toLong()
            // Only the first chip starts selected, matching the default isPurchase of true.
            if(!isFoundSelect){
                item.select = true
                isFoundSelect = true
            }
            item.title = filterNotification
            item.isRevamp = true
            adapterFilterNotification.add(item)
        }

    }

    /**
     * Wires swipe refresh, scroll paging, and click handling for the filter, the notifications,
     * the shortcuts and the buttons.
     */
    override fun setListener() {

        setupSwipeRefresh()

        // Pages on scroll, near the bottom of the outer scroll view rather than of the
        // RecyclerView.
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            if (!isLoading && !isMax) {
                val view = v.getChildAt(0)
                // Distance left to scroll: for a child 2000px tall, a viewport of 1000px and
                // scrollY of 850, diff is 150, below 200, so the next page is requested.
                val diff = view.measuredHeight - v.measuredHeight - scrollY
                if (diff < 200) {
                    requestData(false)
                }
            }
        }

        fastAdapterFilterNotification.onClickListener = setOnClickListener@{ _, _, item, position ->
            isPurchase = (item.id!!.toInt() == 1)
            requestData(true)

            return@setOnClickListener false
        }

        // Unread notifications go through readNotificationById, which marks them read before
        // opening the detail; read ones open the detail at once, and only when they carry a
        // transaction id.
        fastAdapterNotification.onClickListener = setOnClickListener@{ _, _, item, position ->

            if(!item.isNew){
                if(item.idTransaction != null){
                    // The detail screen follows the active feed, user detail for purchases and
                    // store detail for sales, and receives the id as a string.
                    if(isPurchase){
                        val intent = Intent(activity, TransactionDetailUserActivity::class.java)
                        intent.putExtra("idTransaction", item.idTransaction!!.toString())
                        startActivity(intent)
                    }else{
                        val intent = Intent(activity, TransactionDetailStoreActivity::class.java)
                        intent.putExtra("idTransaction", item.idTransaction!!.toString())
                        startActivity(intent)
                    }
                }
            }else{
                //read notification by id
                readNotificationById(item.id!!, position)
            }

            return@setOnClickListener false
        }

        // Opens the user transaction list filtered by the shortcut's statusId, sent as a string.
        fastAdapterMenuPurchase.onClickListener = setOnClickListener@{ _, _, item, _ ->

            val intent = Intent(activity, TransactionUserActivity::class.java)
            intent.putExtra("status", item.statusId.toString())
            startActivity(intent)

            return@setOnClickListener false
        }

        // An empty status string is what this button passes for the unfiltered purchase list.
        binding.buttonSeeAllPurchase.setOnClickListener{
            val intent = Intent(activity, TransactionUserActivity::class.java)
            intent.putExtra("status", "")
            startActivity(intent)
        }

        // Unlike the purchase shortcuts, sales shortcuts pass their item id (1 to 4) as an int
        // "type", not their statusId.
        fastAdapterMenuSales.onClickListener = setOnClickListener@{ _, _, item, _ ->

            val intent = Intent(activity, TransactionStoreActivity::class.java)
            intent.putExtra("type", item.id!!.toInt())
            startActivity(intent)

            return@setOnClickListener false
        }

        // Type 0 is what this button passes for the full sales list.
        binding.buttonSeeAllSales.setOnClickListener{
            val intent = Intent(activity, TransactionStoreActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
        }

        binding.buttonWaitingPayment.setOnClickListener {
            startActivity(Intent(activity, TransactionWaitingPaymentActivity::class.java))
        }

        // Tapping the border marks every notification of the active feed as read.
        binding.layoutBorder.setOnClickListener {
            readAllNotification()
        }

    }

    /**
     * Fetches the number of transactions in statuses 2 and 3 and shows it on the pending badge.
     * Offset and limit are both 0 and only data.count is read from the reply.
     */
    fun getCountWaitingPayment(){

        // Retry action for the failure dialog: closes it and sends the same request again.
        val listener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getCountWaitingPayment()
        }

        // Dismiss action: closes the failure dialog without retrying.
        val listener2 = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        val status = arrayListOf<Int>()
        status.add(2)
        status.add(3)

        callbackGetTransactionWaitingPayment = service.getListTransactionPaymentWaiting("bearer $token", status, 0, 0)
        callbackGetTransactionWaitingPayment!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListTransactionQuerySchema>, response: Response<ResponseGetListTransactionQuerySchema>) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()!!
                        if (result.statusCode != null && result.statusCode == 200) {
                            val countItem = result.data!!.count!!
                            var countShow = countItem.toString()
                            // The badge shows at most two characters: a count of 12 shows "9+", 3
                            // shows "3", and 0 hides the badge.
                            if(countItem > 9){
                                countShow = "9+"
                            }
                            if(countItem > 0) {
                                binding.counterPendingTransactionText.text = countShow
                                binding.counterPendingTransactionText.visibility = View.VISIBLE
                            } else {
                                binding.counterPendingTransactionText.visibility = View.GONE
                            }
                        } else {
                            activity.showCustomSnackbar(activity, binding.root, result.message!!, true, 10)
                        }
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, parseError(response)!!, true, 10)
                    }
                } catch (e: Exception) {

                }
            }

            override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema>, t: Throwable) {
                // Cancelled calls come from onDestroyView, so no dialog is shown for them.
                if (!call.isCanceled) {
                    activity.handleLoadFailure(t, listener, listener2)
                }
            }
        })
    }

    /**
     * Requests the transaction count for one shortcut, picked by position in the sales or purchase
     * menu as isStore says. The reply is handled by TransactionCountCallback, which receives this
     * fragment, the position and both dialog actions. With isStore true the sales menu must
     * already be filled, which only happens for users with a store.
     */
    fun getCountTransaction(position: Int, isStore: Boolean){

        val listener = View.OnClickListener {
            activity.dialog!!.dismiss()
            getCountTransaction(position, isStore)
        }

        val listener2 = View.OnClickListener {
            activity.dialog!!.dismiss()
        }

        // A single status, the chosen shortcut's statusId as a string, is sent.
        val status = arrayListOf<String>()
        if(isStore){
            status.add(adapterMenuSales.getAdapterItem(position).statusId.toString())
        }else{
            status.add(adapterMenuPurchase.getAdapterItem(position).statusId.toString())
        }
        val way = arrayListOf<String>()
        way.add("1")

        // Fixed query: empty search and dates with offset and limit of 0.
        val param = setParamProduct()

        // The same field holds the store or user call, so onDestroyView cancels whichever was sent
        // last.
        callbackGetTransaction = if(isStore) {
            service.getListTransactionStore2("bearer $token", param, status, way)
        }else{
            service.getListTransactionUser2("bearer $token", param, status, way)
        }
        callbackGetTransaction!!.enqueue(TransactionCountCallback(isStore, this, position, listener, listener2))
    }

    /**
     * Adds the four purchase shortcuts; each carries its own id, icon, title and the statusId
     * passed to the list screen and to getCountTransaction.
     */
    fun loadDataMenuPurchase(){

        val menu1 = AdapterMenuPurchase(activity)
        menu1.id = 1
        menu1.icon = R.drawable.ic_menu_purchase_revamp_1
        menu1.title = "Menunggu Konfirmasi"
        menu1.activity = activity
        menu1.statusId = 1
        menu1.isRevamp = true
        adapterMenuPurchase.add(menu1)

        val menu2 = AdapterMenuPurchase(activity)
        menu2.id = 2
        menu2.icon = R.drawable.ic_menu_purchase_revamp_2
        menu2.title = "Diproses"
        menu2.activity = activity
        menu2.statusId = 4
        menu2.isRevamp = true
        adapterMenuPurchase.add(menu2)

        val menu3 = AdapterMenuPurchase(activity)
        menu3.id = 3
        menu3.icon = R.drawable.ic_menu_purchase_revamp_3
        menu3.title = "Dikirim"
        menu3.activity = activity
        menu3.statusId = 11
        menu3.isRevamp = true
        adapterMenuPurchase.add(menu3)

        val menu4 = AdapterMenuPurchase(activity)
        menu4.id = 4
        menu4.icon = R.drawable.ic_menu_purchase_revamp_4
        menu4.title = "Sampai Tujuan"
        menu4.activity = activity
        menu4.statusId = 12
        menu4.isRevamp = true
        adapterMenuPurchase.add(menu4)

    }

    /**
     * Adds the four sales shortcuts; the ids 1 to 4 here are what the click handler sends as
     * "type".
     */
    fun loadDataMenuSales(){

        val menu1 = AdapterMenuPurchase(activity)
        menu1.id = 1
        menu1.icon = R.drawable.ic_menu_sale_revamp_1
        menu1.title = "Pesanan Baru"
        menu1.activity = activity
        menu1.statusId = 1
        menu1.isRevamp = true
        adapterMenuSales.add(menu1)

        val menu2 = AdapterMenuPurchase(activity)
        menu2.id = 2
        menu2.icon = R.drawable.ic_menu_sale_revamp_2
        menu2.title = "Pesanan Diproses"
        menu2.activity = activity
        menu2.statusId = 4
        menu2.isRevamp = true
        adapterMenuSales.add(menu2)

        val menu3 = AdapterMenuPurchase(activity)
        menu3.id = 3
        menu3.icon = R.drawable.ic_menu_sale_revamp_3
        menu3.title = "Dalam Pengiriman"
        menu3.activity = activity
        menu3.statusId = 11
        menu3.isRevamp = true
        adapterMenuSales.add(menu3)

        val menu4 = AdapterMenuPurchase(activity)
        menu4.id = 4
        menu4.icon = R.drawable.ic_menu_sale_revamp_4
        menu4.title = "Sampai Tujuan"
        menu4.activity = activity
        menu4.statusId = 12
        menu4.isRevamp = true
        adapterMenuSales.add(menu4)

    }

    fun loadData(){

        val notif1 = AdapterNotificationTransaction(activity)
        notif1.id = 1
        notif1.title = "Yey kamu dapat Rp4000 OVO Points !"
        notif1.description = "adipiscing elit. Porttitor aliquam id diam condimentum duis cursus neque..."
        notif1.types = "Pembayaran"
        notif1.date = "2021-05-01T18:52:03.000Z"
        adapterNotification.add(notif1)

        val notif2 = AdapterNotificationTransaction(activity)
        notif2.id = 2
        notif2.title = "Yey kamu dapat Rp4000 OVO Points !"
        notif2.description = "adipiscing elit. Porttitor aliquam id diam condimentum duis cursus neque..."
        notif2.types = "Pembayaran"
        notif2.date = "2021-05-01T18:52:03.000Z"
        adapterNotification.add(notif2)

        val notif3 = AdapterNotificationTransaction(activity)
        notif3.id = 3
        notif3.title = "Yey kamu dapat Rp4000 OVO Points !"
        notif3.description = "adipiscing elit. Porttitor aliquam id diam condimentum duis cursus neque..."
        notif3.types = "Pembayaran"
        notif3.date = "2021-05-01T18:52:03.000Z"
        adapterNotification.add(notif3)
        showData()

    }

    /**
     * Used at the start of a fresh page load: shows the spinner and hides both the list and the
     * empty state.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListNotification.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Shows the list and the read-all border; the try block swallows the getter's exception when
     * the view is already gone.
     */
    fun showData() {
        try {
            binding.layoutBorder.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.VISIBLE
            binding.layoutDataNotFound.visibility = View.GONE
        } catch (e: Exception) { }
    }

    /**
     * Hides the read-all border too, as there is nothing to mark read.
     */
    fun showDataNotFound() {
        try {
            binding.layoutBorder.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.revListNotification.visibility = View.GONE
            binding.layoutDataNotFound.visibility = View.VISIBLE
        } catch (e: Exception) { }
    }

    /**
     * Pull to refresh reloads the current feed from offset 0 and starts a RefreshCountDownTimer
     * bound to this fragment.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                requestData(true)
                RefreshCountDownTimer(this@NotificationTransactionFragment).start()
            }
        } catch (e: Exception) { }
    }

    /**
     * Builds the fixed parameter map for the count request: blank text filters with offset 0 and
     * limit 0.
     */
    fun setParamProduct(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["search"] = ""
        params["start_date"] = ""
        params["end_date"] = ""
        params["offset"] = 0
        params["limit"] = 0
        return params
    }

    /**
     * Marks one notification read on the endpoint for the active feed, then updates the item at
     * position and opens its transaction detail if it has one.
     */
    fun readNotificationById(id: Long, position: Int){

        val param = IdSchema()
        param.id = id

        // isPurchase is read when the request is made; the reply handler reads it again to pick
        // the detail screen.
        callbackReadNotificationById = if(isPurchase) {
            service.readNotificationById("bearer $token", param)
        }else{
            service.readNotificationStoreById("bearer $token", param)
        }
        callbackReadNotificationById!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                try {
                    if (response.isSuccessful) {
                        val result = response.body()!!
                        if (result.statusCode != null && result.statusCode == 200) {

                            // position is the adapter index captured when the item was clicked.
                            val notification = adapterNotification.adapterItems[position]
                            notification.setRead(true)
                            // A notification without a transaction id is only marked read; no
                            // screen is opened.
                            if(notification.idTransaction != null){
                                if(isPurchase){
                                    val intent = Intent(activity, TransactionDetailUserActivity::class.java)
                                    intent.putExtra("idTransaction", notification.idTransaction!!.toString())
                                    startActivity(intent)
                                }else{
                                    val intent = Intent(activity, TransactionDetailStoreActivity::class.java)
                                    intent.putExtra("idTransaction", notification.idTransaction!!.toString())
                                    startActivity(intent)
                                }
                            }

                        } else {
                            activity.showCustomSnackbar(activity, binding.root, "" + result.message, true, 10)
                        }
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, "" + parseError(response), true, 10)
                    }
                } catch (e: Exception) {

                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + parseFailure(activity, t), true, 10)
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    /**
     * Marks every notification of the active feed read on the server and, on success, every item
     * loaded so far.
     */
    fun readAllNotification() {

        // Blocks the screen until a reply arrives; both callbacks close this dialog through
        // checkDialogDismissable.
        activity.showLoading()

        callbackReadAllNotification = if(isPurchase){
            service.readAllNotification("bearer $token")
        }else{
            service.readAllNotificationStore("bearer $token")
        }
        callbackReadAllNotification!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                activity.checkDialogDismissable(activity.dialog)
                try {
                    if (response.isSuccessful) {
                        val result = response.body()!!
                        if (result.statusCode != null && result.statusCode == 200) {

                            // Only items already in the adapter are updated; later pages show
                            // whatever read state the server returns.
                            for(notification in adapterNotification.adapterItems){
                                notification.setRead(true)
                            }

                        } else {
                            activity.showCustomSnackbar(activity, binding.root, "" + result.message, true, 10)
                        }
                    } else {
                        activity.showCustomSnackbar(activity, binding.root, "" + parseError(response), true, 10)
                    }
                } catch (e: Exception) {

                }
            }

            // The loading dialog is closed only for calls that were not cancelled.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.dialog)
                    try {

                        activity.showCustomSnackbar(activity, binding.root, "" + parseFailure(activity, t), true, 10)
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    //NOTIFICATION USER
    fun getPurchaseNotification(){
        // Loads one page of the user feed at the current offset. With offset 0 the spinner is
        // shown and the reply replaces the list, otherwise it is appended. After a good reply
        // offset moves forward by the page size; an empty page sets isMax.
        isLoading = true
        if (offset == 0) {
            showProgress()
        }
        // The same single value "12" is sent by all four notification requests in this fragment.
        val wayNotif = arrayListOf<String>()
        wayNotif.add("12")

        callbackGetUserNotification = service.getUserNotification("bearer $token", wayNotif, offset, limit)
        callbackGetUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                // Cleared before parsing, so a reply that throws below still lets scroll paging
                // continue.
                isLoading = false
                try {
                    if (response.isSuccessful) {
                        val result = response.body()!!
                        if (result.statusCode != null && result.statusCode == 200) {
                            val getResult = result.data!!.result!!
                            if (offset == 0) {
                                adapterNotification.clear()
                            }
                            for (notificationResult in getResult) {
                                val item = AdapterNotificationTransaction(activity)
                                item.id = notificationResult.id
                                item.idTransaction = notificationResult.transaction_id
                                item.notification_type_id = notificationResult.notification_type_id
                                item.title = notificationResult.content
                                item.description = "-"
                                item.types = "Transaksi"
                                item.date = notificationResult.created_at
                                // A read value of 0 marks the item new, which routes its click
                                // through readNotificationById.
                                item.isNew = notificationResult.read!!.toInt() == 0
                                adapterNotification.add(item)
                            }
                            // The found or empty state is decided only on the first page; later
                            // empty pages leave the list as it is.
                            if (offset == 0) {
                                if (adapterNotification.adapterItemCount != 0) {
                                    showData()
                                } else {
                                    showDataNotFound()
                                }
                            }
                            if (getResult.count() == 0) {
                                isMax = true
                            }
                            // Example: with a limit of 10, pages of 10 and 4 items give offsets 10
                            // and 14, and a later empty page sets isMax.
                            offset += getResult.count()
                        } else {
                            // Errors blank the list only on the first page; on later pages the
                            // loaded items stay and just a snackbar appears.
                            if (offset == 0) {
                                showDataNotFound()
                            }
                            activity.showCustomSnackbar(activity, binding.root, "" + result.message, true, 10)
                        }
                    } else {
                        if (offset == 0) {
                            showDataNotFound()
                        }
                        activity.showCustomSnackbar(activity, binding.root, "" + parseError(response), true, 10)
                    }
                } catch (e: Exception) { }
            }

            // A cancelled call keeps isLoading; the reset that cancelled it starts a new load
            // straight away.
            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false
                    if (offset == 0) {
                        showDataNotFound()
                    }
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + parseFailure(activity, t), true, 10)
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    /**
     * Counts unread user notifications with offset and limit of 0, then hands the total on: to
     * getCountSaleNotification when the user has a store, or straight to the parent fragment
     * otherwise.
     */
    fun getCountPurchaseNotification(){

        val wayNotif = arrayListOf<String>()
        wayNotif.add("12")

        callbackGetCountUserNotification = service.getUserNotification("bearer $token", wayNotif, 0, 0)
        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                // Starts at 0, so a failed status or HTTP error still passes 0 on down the chain.
                var totalNotification = 0
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        totalNotification += result.data!!.count!!.unread!!
                    }
                }

                // Chaining the store count after the user count lets SaleNotificationCallback
                // receive the purchase unread total as countBefore.
                if(activity.storeUser != null){
                    getCountSaleNotification(totalNotification)
                }else{
                    fragment.setCount(totalNotification, 1)
                }
            }

            // On network failure the parent gets 0 for slot 1 and the store count is not
            // requested.
            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        fragment.setCount(0, 1)
                        activity.showCustomSnackbar(activity, binding.root, "" + parseFailure(activity, t), true, 10)
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    //NOTIFICATION STORE
    fun getSaleNotification(){

        // Same paging as getPurchaseNotification, but against the store endpoint; here the try
        // blocks wrap only the snackbar calls, not the parsing.
        isLoading = true
        if (offset == 0) {
            showProgress()
        }

        val wayNotif = arrayListOf<String>()
        wayNotif.add("12")

        callbackGetStoreNotification = service.getStoreNotification("bearer $token", wayNotif, offset, limit)
        callbackGetStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
            override fun onResponse(call: Call<NotificationQuerySchema>, response: Response<NotificationQuerySchema>) {
                isLoading = false
                // A reply that fails the status check blanks the list only when it is the first
                // page.
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        val getResult = result.data!!.result!!
                        if (offset == 0) {
                            adapterNotification.clear()
                        }
                        for (notificationResult in getResult) {
                            val item = AdapterNotificationTransaction(activity)
                            item.id = notificationResult.id
                            item.idTransaction = notificationResult.transaction_id
                            item.notification_type_id = notificationResult.notification_type_id
                            item.title = notificationResult.content
                            item.description = "-"
                            item.types = "Transaksi"
                            item.date = notificationResult.created_at
                            item.isNew = notificationResult.read!!.toInt() == 0
                            adapterNotification.add(item)
                        }
                        if (offset == 0) {
                            if (adapterNotification.adapterItemCount != 0) {
                                showData()
                            } else {
                                showDataNotFound()
                            }
                        }
                        if (getResult.count() == 0) {
                            isMax = true
                        }
                        offset += getResult.count()
                    } else {
                        if (offset == 0) {
                            showDataNotFound()
                        }
                        try {
                            activity.showCustomSnackbar(activity, binding.root, "" + result.message, true, 10)
                        } catch (e: Exception) { }
                    }
                } else {
                    if (offset == 0) {
                        showDataNotFound()
                    }
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + parseError(response), true, 10)
                    } catch (e: Exception) { }
                }
            }

            override fun onFailure(call: Call<NotificationQuerySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    isLoading = false
                    if (offset == 0) {
                        showDataNotFound()
                    }
                    try {
                        activity.showCustomSnackbar(activity, binding.root, "" + parseFailure(activity, t), true, 10)
                    } catch (e: Exception) {

                    }
                }
            }
        })
    }

    /**
     * Requests the store unread count; SaleNotificationCallback receives the purchase unread total
     * and this fragment.
     */
    fun getCountSaleNotification(countBefore: Int){

        val wayNotif = arrayListOf<String>()
        wayNotif.add("12")

        // Offset and limit of 0, as in the purchase count request.
        callbackGetCountStoreNotification = service.getStoreNotification("bearer $token", wayNotif, 0, 0)
        callbackGetCountStoreNotification!!.enqueue(SaleNotificationCallback(countBefore, this))
    }

    /**
     * Plain factory; no arguments are put in a Bundle, so the fragment keeps no state across
     * recreation beyond what onResume reloads.
     */
    companion object {
        fun newInstance(): NotificationTransactionFragment {
            return NotificationTransactionFragment()
        }
    }

}
