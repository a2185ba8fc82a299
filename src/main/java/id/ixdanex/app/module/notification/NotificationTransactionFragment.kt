/*
 * Shows, inside NotificationActivity, a set of transaction shortcut menus and a paged list of
 * transaction notifications, all loaded through Retrofit calls. onCreateView inflates the binding
 * and calls initConfig, which builds the FastAdapter pairs and reads the service and token, then
 * runs initUI and setListener in that order. onResume reloads the waiting-payment counter, one
 * transaction count, the unread notification count and the first page of the list. The isPurchase
 * flag picks user-side or store-side endpoints and detail screens. offset, isMax and isLoading are
 * shared by requestData, the scroll listener and both list fetchers, and each pending call sits in
 * a field so onDestroyView can cancel it.
 */
package id.ixdanex.app.module.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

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
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The host must be a NotificationActivity, because onCreateView casts the host to it. Every
 * callback then relies on that activity's snackbar, dialog, loading and counter helpers.
 */
class NotificationTransactionFragment : Fragment(), InitializerUi {

    /**
     * Assigned in onCreateView before initConfig runs, and read by nearly every member afterwards.
     * Touching it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: NotificationActivity

    /**
     * Assigned once in initConfig. Every request method below builds its Call from this helper.
     */
    lateinit var service: APIHelper
    /**
     * Each Call is stored only so onDestroyView can cancel it. Starting another request of the
     * same kind overwrites the field, so only the most recent call of each kind is cancelled
     * there.
     */
    var callbackGetStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountStoreNotification: Call<NotificationQuerySchema>? = null
    var callbackGetUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetCountUserNotification: Call<NotificationQuerySchema>? = null
    var callbackGetTransactionWaitingPayment: Call<ResponseGetListTransactionQuerySchema>? =
        null
    var callbackGetTransaction: Call<ResponseGetListTransactionQuerySchema>? = null
    var callbackReadNotificationById: Call<GeneralSchema>? = null
    var callbackReadAllNotification: Call<GeneralSchema>? = null

    /**
     * Read once in initConfig from the application instance. Each request sends it as the text
     * "bearer " followed by this value.
     */
    var token: String? = null

    /**
     * Holds the chips built in initUI from R.array.filter_notification_transaction. requestData
     * indexes items 0 and 1 directly, so the array needs at least two entries. This holds even for
     * users without a store, whose filter row is hidden.
     */
    lateinit var adapterFilterNotification: ItemAdapter<AdapterFilterNotification>
    lateinit var fastAdapterFilterNotification: FastAdapter<AdapterFilterNotification>

    /**
     * Holds four fixed shortcuts from loadDataMenuPurchase. getCountTransaction reads a statusId
     * from it by position.
     */
    lateinit var adapterMenuPurchase: ItemAdapter<AdapterMenuPurchase>
    lateinit var fastAdapterMenuPurchase: FastAdapter<AdapterMenuPurchase>

    /**
     * Reuses the AdapterMenuPurchase item type. It is filled by loadDataMenuSales only when the
     * activity reports a store user, and stays empty otherwise.
     */
    lateinit var adapterMenuSales: ItemAdapter<AdapterMenuPurchase>
    lateinit var fastAdapterMenuSales: FastAdapter<AdapterMenuPurchase>

    /**
     * Holds the notification rows. The click handler and readNotificationById index into it by
     * adapter position, and the list fetchers clear it when a first page arrives.
     */
    lateinit var adapterNotification: ItemAdapter<AdapterNotificationTransaction>
    lateinit var fastAdapterNotification: FastAdapter<AdapterNotificationTransaction>

    /**
     * Paging state. offset counts the rows received so far and grows by each page's size.
     * isLoading blocks the scroll listener while a page request is pending. isMax stops scroll
     * loading once a page comes back empty, and requestData(true) resets both offset and isMax.
     */
    var limit = Constants.LIMIT_ITEM
    var offset = 0
    var isLoading = false
    var isMax = false

    /**
     * true selects user notifications, user read endpoints and TransactionDetailUserActivity;
     * false selects the store counterparts. The filter click sets it, and only a chip with id 1
     * maps to true.
     */
    var isPurchase = true

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, which is why onResume checks _binding and many callbacks wrap their UI work in try
     * blocks.
     */
    private var _binding: FragmentNotificationTransactionBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationTransactionBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The cast throws ClassCastException under any other host activity. It must run before
        // initConfig, which passes activity to Util, the application instance and every adapter
        // item.
        activity = getActivity() as NotificationActivity
        initConfig()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Cancels every stored call before the binding is cleared. Retrofit then reports a cancelled
     * call through onFailure with isCanceled true, and each onFailure below checks that flag and
     * skips its UI work.
     */
    override fun onDestroyView() {
        callbackGetStoreNotification?.cancel()
        callbackGetCountStoreNotification?.cancel()
        callbackGetUserNotification?.cancel()
        callbackGetCountUserNotification?.cancel()
        callbackGetTransactionWaitingPayment?.cancel()
        callbackGetTransaction?.cancel()
        callbackReadNotificationById?.cancel()
        callbackReadAllNotification?.cancel()

        super.onDestroyView()
        // After this point binding throws on access. Callbacks that still arrive rely on their
        // surrounding try blocks or on the isCanceled check.
        _binding = null
    }

    /**
     * Runs again each time a launched detail or list screen returns. Counters and page zero of the
     * list are therefore refetched, picking up read and status changes made elsewhere. The
     * _binding check skips this when no view exists.
     */
    override fun onResume() {
        super.onResume()
        if (_binding != null) {
            getCountWaitingPayment()
            // Counts for position 0 of the purchase menu, whose statusId is 1. The response goes
            // to CountTransactionCallback.
            getCountTransaction(0, false)
            getCountPurchaseNotification()
            // Passes true, so the list restarts at offset 0, shows the progress bar and is cleared
            // when the first page arrives.
            requestData(true)
        }
    }

    companion object {
        /**
         * Takes no arguments. All state the fragment needs comes from its host activity and the
         * application instance once the view is created.
         */
        fun newInstance(): NotificationTransactionFragment {
            return NotificationTransactionFragment()
        }
    }

    /**
     * Marks chip 0 selected for purchase or chip 1 for sales, redraws the chips, then fetches a
     * page from the matching endpoint. With isReset the fetch starts at offset 0, which the
     * fetchers treat as a fresh load. Without it, the new page is appended at the current offset,
     * as the scroll listener does.
     */
    fun requestData(isReset: Boolean) {
        if (isReset) {
            offset = 0
            isMax = false
        }

        if (isPurchase) {
            // The chip indexes are fixed. This matches initUI, which gives the first array title
            // id 1 and the second id 2, and the filter click, which treats id 1 as purchase.
            adapterFilterNotification.adapterItems[0].select = true
            adapterFilterNotification.adapterItems[1].select = false
            fastAdapterFilterNotification.notifyAdapterDataSetChanged()
            getPurchaseNotification()
        } else {
            adapterFilterNotification.adapterItems[0].select = false
            adapterFilterNotification.adapterItems[1].select = true
            fastAdapterFilterNotification.notifyAdapterDataSetChanged()
            getSaleNotification()
        }
    }

    /**
     * The adapters must exist before initUI attaches and fills them and before setListener
     * registers click handlers on them. Reordering these steps throws
     * UninitializedPropertyAccessException on the lateinit fields.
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

        // Both !! assertions throw if the helper or the application instance is null. The token is
        // read only here, so a token that changes later is not seen until the view is recreated.
        service = Util.getAPIHelper(activity)!!
        token = IxdanexApplication.getInstance(activity)!!.token?.data

        initUI()
        setListener()
    }

    /**
     * Always sets up the purchase menu, the notification list and the filter chip items. The sales
     * menu and the visible filter row exist only when the activity returns a store user.
     */
    override fun initUI() {
        binding.counterPendingTransactionText.setVisibility(View.VISIBLE)
        // Four columns, one per shortcut added by loadDataMenuPurchase, so the menu fills a single
        // row.
        binding.revListMenuPurchase.layoutManager = GridLayoutManager(activity, 4)
        binding.revListMenuPurchase.adapter = fastAdapterMenuPurchase
        // Nested scrolling is turned off so the outer NestedScrollView does all the scrolling. The
        // paging listener in setListener depends on that scroll view's offsets.
        binding.revListMenuPurchase.isNestedScrollingEnabled = false
        loadDataMenuPurchase()
        // Without a store user, the sales block and the filter row are hidden and isPurchase stays
        // true. The chip items are still built below, because requestData indexes them in every
        // case.
        if (activity.getStoreUser() != null) {
            binding.layoutSales.setVisibility(View.VISIBLE)
            binding.revListMenuSales.layoutManager = GridLayoutManager(activity, 4)
            binding.revListMenuSales.adapter = fastAdapterMenuSales
            binding.revListMenuSales.isNestedScrollingEnabled = false

            binding.revListFilter.layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.HORIZONTAL, false
            )
            binding.revListFilter.adapter = fastAdapterFilterNotification
            binding.revListFilter.isNestedScrollingEnabled = false

            loadDataMenuSales()
        } else {
            binding.layoutSales.setVisibility(View.GONE)
            binding.revListFilter.setVisibility(View.GONE)
        }

        binding.revListNotification.layoutManager = LinearLayoutManager(activity)
        binding.revListNotification.adapter = fastAdapterNotification
        binding.revListNotification.isNestedScrollingEnabled = false

        // Only the first title gets select set to true, which matches the initial isPurchase value
        // of true.
        var isBold = true
        for (title in activity.resources.getStringArray(R.array.filter_notification_transaction)) {
            val adapter = AdapterFilterNotification(activity)
            // Ids follow the item count before each add. The first title gets 0 + 1 = 1 and the
            // second gets 2, which the filter click relies on.
            adapter.id = (adapterFilterNotification.adapterItemCount + 1).toLong()
            if (isBold) {
                adapter.select = true
                isBold = false
            }
            adapter.title = title
            adapter.isRevamp = true
            adapterFilterNotification.add(adapter)
        }
    }

    /**
     * Registers the swipe refresh, the endless-scroll check and the click handlers. It runs after
     * initUI, so the adapters it touches are already filled.
     */
    override fun setListener() {
        setupSwipeRefresh()
        binding.nestedScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int,
                oldScrollX: Int, oldScrollY: Int
            ) {
                // Loads the next page when the bottom of the content comes within 200 pixels of
                // the viewport's bottom. For example, content 3000 tall in an 1800 viewport at
                // scrollY 1050 leaves 3000 - 1800 - 1050 = 150, which is under 200, so
                // requestData(false) runs. The isLoading and isMax flags keep a second request
                // from starting while one is pending or after the end is reached.
                if (!isLoading && !isMax) {
                    if (v.getChildAt(0)
                            .getMeasuredHeight() - v.getMeasuredHeight() - scrollY < 200
                    ) {
                        //code to fetch more data for endless scrolling
                        requestData(false)
                    }
                }
            }
        })

        // Any chip whose id is not 1 switches to sales. The list is then reloaded from offset 0.
        // Returning false leaves the click unconsumed for FastAdapter.
        fastAdapterFilterNotification.onClickListener = { view, iAdapter, item, position ->
            isPurchase = item.id!!.toInt() == 1
            requestData(true)
            false
        }

        // An unread row is first marked read on the server, and readNotificationById opens its
        // detail screen once that succeeds. A row already read opens the detail screen directly. A
        // row with no idTransaction does nothing beyond the read call.
        fastAdapterNotification.onClickListener = { view, iAdapter, item, position ->
            if (item.isNew) {
                readNotificationById(item.id!!, position)
            } else {
                if (item.idTransaction != null) {
                    if (isPurchase) {
                        val intent =
                            Intent(activity, TransactionDetailUserActivity::class.java).apply {
                                putExtra(
                                    "idTransaction", item.idTransaction.toString()
                                )
                            }
                        startActivity(intent)
                    } else {
                        val intent =
                            Intent(activity, TransactionDetailStoreActivity::class.java).apply {
                                putExtra(
                                    "idTransaction", item.idTransaction.toString()
                                )
                            }
                        startActivity(intent)
                    }
                }
            }
            false
        }

        // Passes the item's statusId as a String extra named status. The "see all" button below
        // passes an empty string under the same key.
        fastAdapterMenuPurchase.onClickListener = { v, adapter, item, position ->
            val intent = Intent(activity, TransactionUserActivity::class.java).apply {
                putExtra("status", item.statusId.toString())
            }
            startActivity(intent)
            false
        }

        binding.buttonSeeAllPurchase.setOnClickListener {
            val intent = Intent(activity, TransactionUserActivity::class.java).apply {
                putExtra("status", "")
            }
            startActivity(intent)
        }

        // Unlike the purchase menu, this passes the item's id (1 to 4) as an Int extra named type,
        // not its statusId. The "see all" button passes 0 instead.
        fastAdapterMenuSales.onClickListener = { v, adapter, item, position ->
            val intent = Intent(activity, TransactionStoreActivity::class.java).apply {
                putExtra("type", item.id!!.toInt())
            }
            startActivity(intent)
            false
        }

        binding.buttonSeeAllSales.setOnClickListener {
            val intent = Intent(activity, TransactionStoreActivity::class.java).apply {
                putExtra("type", 0)
            }
            startActivity(intent)
        }

        binding.buttonWaitingPayment.setOnClickListener {
            startActivity(Intent(activity, TransactionWaitingPaymentActivity::class.java))
        }

        // Marks every notification read through the user or store endpoint, following the current
        // value of isPurchase.
        binding.layoutBorder.setOnClickListener {
            readAllNotification()
        }
    }

    /**
     * Builds four fixed shortcuts with ids 1 to 4 and statusIds 1, 4, 11 and 12. The statusId is
     * what the shortcut click passes on and what getCountTransaction sends as its status filter.
     */
    fun loadDataMenuPurchase() {
        var adapter = AdapterMenuPurchase(activity)
        adapter.id = 1
        adapter.icon = R.drawable.ic_menu_purchase_revamp_1
        adapter.title = "Menunggu Konfirmasi"
        adapter.activity = activity
        adapter.statusId = 1
        adapter.isRevamp = true
        adapterMenuPurchase.add(adapter)
        adapter = AdapterMenuPurchase(activity)
        adapter.id = 2
        adapter.icon = R.drawable.ic_menu_purchase_revamp_2
        adapter.title = "Diproses"
        adapter.activity = activity
        adapter.statusId = 4
        adapter.isRevamp = true
        adapterMenuPurchase.add(adapter)
        adapter = AdapterMenuPurchase(activity)
        adapter.id = 3
        adapter.icon = R.drawable.ic_menu_purchase_revamp_3
        adapter.title = "Dikirim"
        adapter.activity = activity
        adapter.statusId = 11
        adapter.isRevamp = true
        adapterMenuPurchase.add(adapter)
        adapter = AdapterMenuPurchase(activity)
        adapter.id = 4
        adapter.icon = R.drawable.ic_menu_purchase_revamp_4
        adapter.title = "Sampai Tujuan"
        adapter.activity = activity
        adapter.statusId = 12
        adapter.isRevamp = true
        adapterMenuPurchase.add(adapter)
    }

    /**
     * Uses the same ids and statusIds as the purchase menu but different icons and titles. The
     * sales click handler reads id, not statusId.
     */
    fun loadDataMenuSales() {
        var adapter = AdapterMenuPurchase(activity)
        adapter.id = 1
        adapter.icon = R.drawable.ic_menu_sale_revamp_1
        adapter.title = "Pesanan Baru"
        adapter.activity = activity
        adapter.statusId = 1
        adapter.isRevamp = true
        adapterMenuSales.add(adapter)
        adapter = AdapterMenuPurchase(activity)
        adapter.id = 2
        adapter.icon = R.drawable.ic_menu_sale_revamp_2
        adapter.title = "Pesanan Diproses"
        adapter.activity = activity
        adapter.statusId = 4
        adapter.isRevamp = true
        adapterMenuSales.add(adapter)
        adapter = AdapterMenuPurchase(activity)
        adapter.id = 3
        adapter.icon = R.drawable.ic_menu_sale_revamp_3
        adapter.title = "Dalam Pengiriman"
        adapter.activity = activity
        adapter.statusId = 11
        adapter.isRevamp = true
        adapterMenuSales.add(adapter)
        adapter = AdapterMenuPurchase(activity)
        adapter.id = 4
        adapter.icon = R.drawable.ic_menu_sale_revamp_4
        adapter.title = "Sampai Tujuan"
        adapter.activity = activity
        adapter.statusId = 12
        adapter.isRevamp = true
        adapterMenuSales.add(adapter)
    }

    fun loadData() {
        var adapter = AdapterNotificationTransaction(activity)
        adapter.id = 1
        adapter.title = "Yey kamu dapat Rp4000 OVO Points !"
        adapter.description = "adipiscing elit. Porttitor aliquam id diam condimentum duis cursus neque..."
        adapter.types = "Pembayaran"
        adapter.date = "2021-05-01T18:52:03.000Z"
        adapterNotification.add(adapter)
        adapter = AdapterNotificationTransaction(activity)
        adapter.id = 2
        adapter.title = "Yey kamu dapat Rp4000 OVO Points !"
        adapter.description = "adipiscing elit. Porttitor aliquam id diam condimentum duis cursus neque..."
        adapter.types = "Pembayaran"
        adapter.date = "2021-05-01T18:52:03.000Z"
        adapterNotification.add(adapter)
        adapter = AdapterNotificationTransaction(activity)
        adapter.id = 3
        adapter.title = "Yey kamu dapat Rp4000 OVO Points !"
        adapter.description = "adipiscing elit. Porttitor aliquam id diam condimentum duis cursus neque..."
        adapter.types = "Pembayaran"
        adapter.date = "2021-05-01T18:52:03.000Z"
        adapterNotification.add(adapter)
        showData()
    }

    /**
     * Hides the list and the empty state while the first page loads. layoutBorder is left as it
     * was.
     */
    fun showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE)
        binding.revListNotification.setVisibility(View.GONE)
        binding.layoutDataNotFound.setVisibility(View.GONE)
    }

    /**
     * layoutBorder, which triggers readAllNotification, is shown only together with a non-empty
     * list. The try catches the exception the binding getter throws once the view is gone.
     */
    fun showData() {
        try {
            binding.layoutBorder.setVisibility(View.VISIBLE)
            binding.progressBar.setVisibility(View.GONE)
            binding.revListNotification.setVisibility(View.VISIBLE)
            binding.layoutDataNotFound.setVisibility(View.GONE)
        } catch (e: Exception) {
        }
    }

    /**
     * Hides layoutBorder as well, so mark-all-read cannot be tapped on an empty list.
     */
    fun showDataNotFound() {
        try {
            binding.layoutBorder.setVisibility(View.GONE)
            binding.progressBar.setVisibility(View.GONE)
            binding.revListNotification.setVisibility(View.GONE)
            binding.layoutDataNotFound.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
        }
    }


    /**
     * A pull reloads page zero of the current tab and starts a RefreshNotificationTask given this
     * fragment.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener(
                object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        requestData(true)
                        RefreshNotificationTask(this@NotificationTransactionFragment).start()
                    }
                }
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the query map that getCountTransaction sends, with an empty search, empty start and
     * end dates, and 0 for both offset and limit.
     */
    fun setParamProduct(): HashMap<String, Any> {
        val tmpParam = HashMap<String, Any>()
        tmpParam["search"] = ""
        tmpParam["start_date"] = ""
        tmpParam["end_date"] = ""
        tmpParam["offset"] = 0
        tmpParam["limit"] = 0
        return tmpParam
    }

    /**
     * Chooses the user or store read endpoint from isPurchase. On a 200 status in the body, it
     * marks the row at position read and opens the same detail screen the click handler would open
     * for a read row. position is the adapter position captured when the row was clicked.
     */
    fun readNotificationById(idNotification: Long, position: Int) {
        val bodyIdSchema = IdSchema()
        bodyIdSchema.id = idNotification
        callbackReadNotificationById = if (isPurchase) {
            service.readNotificationById("bearer $token", bodyIdSchema)
        } else {
            service.readNotificationStoreById("bearer $token", bodyIdSchema)
        }
        callbackReadNotificationById!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                try {
                    if (response.isSuccessful) {
                        val data = response.body()
                        // The body's statusCode is checked separately from HTTP success. A body
                        // with another code shows its message instead.
                        if (data!!.statusCode != null && data.statusCode == 200) {
                            val model: AdapterNotificationTransaction =
                                adapterNotification.adapterItems[position]
                            model.setRead(true)
                            if (model.idTransaction != null) {
                                if (isPurchase) {
                                    val intent = Intent(
                                        activity,
                                        TransactionDetailUserActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "idTransaction",
                                            model.idTransaction.toString()
                                        )
                                    }
                                    startActivity(intent)
                                } else {
                                    val intent = Intent(
                                        activity,
                                        TransactionDetailStoreActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "idTransaction",
                                            model.idTransaction.toString()
                                        )
                                    }
                                    startActivity(intent)
                                }
                            }
                        } else {
                            // Prefixing "" makes a String out of the nullable message, so a null
                            // message prints as the text null rather than throwing.
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + data.message,
                                true,
                                10
                            )
                        }
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                } catch (e: Exception) {
                }
            }

            // Cancelled calls, such as those stopped in onDestroyView, show nothing. Other
            // failures show the text from Util.parseFailure.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            """${Util.parseFailure(activity, t)}""",
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Shows the activity's loading dialog, then calls the read-all endpoint matching isPurchase.
     * On success only the rows loaded so far are marked read locally. Rows fetched later carry the
     * server's read flag.
     */
    fun readAllNotification() {
        activity.showLoading()
        callbackReadAllNotification = if (isPurchase) {
            service.readAllNotification("bearer $token")
        } else {
            service.readAllNotificationStore("bearer $token")
        }
        callbackReadAllNotification!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                // The dialog is dismissed before the response is parsed, so it closes even when
                // the parsing below throws.
                activity.checkDialogDismissable(activity.getDialog())
                try {
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data!!.statusCode != null && data.statusCode == 200) {
                            val models = adapterNotification.adapterItems
                            for (model in models) {
                                model.setRead(true)
                            }
                        } else {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + data.message,
                                true,
                                10
                            )
                        }
                    } else {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            "" + Util.parseError(response),
                            true,
                            10
                        )
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    activity.checkDialogDismissable(activity.getDialog())
                    try {
                        activity.showCustomSnackbar(
                            activity,
                            binding.root,
                            """${Util.parseFailure(activity, t)}""",
                            true,
                            10
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Requests transactions with statuses 2 and 3 at offset 0 and limit 0, and shows result.count
     * on the pending counter. Retry dismisses the activity's dialog and issues the same request
     * again. Both listeners are handed to handleLoadFailure.
     */
    fun getCountWaitingPayment() {
        val retryListener = View.OnClickListener {
            val dialog = activity.getDialog()
            dialog!!.dismiss()
            getCountWaitingPayment()
        }
        val dismissListener = View.OnClickListener {
            val dialog = activity.getDialog()
            dialog!!.dismiss()
        }

        // These statuses are Ints, while the other requests in this class send statuses as
        // Strings.
        val statuses: MutableList<Int> = ArrayList()
        statuses.add(2)
        statuses.add(3)

        callbackGetTransactionWaitingPayment = service.getListTransactionPaymentWaiting(
            "bearer $token",
            statuses, 0, 0
        )
        callbackGetTransactionWaitingPayment!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema> {
                override fun onResponse(
                    call: Call<ResponseGetListTransactionQuerySchema>,
                    response: Response<ResponseGetListTransactionQuerySchema>
                ) {
                    try {
                        if (response.isSuccessful) {
                            val data = response.body()
                            if (data!!.statusCode != null && data.statusCode == 200) {
                                val result = data.data!!
                                var countPayment: Int = result.count!!
                                var strCountPayment = countPayment.toString()
                                // A count above 9 is capped for display: 14 becomes "9+", while 5
                                // stays "5".
                                if (countPayment > 9) {
                                    strCountPayment = "9+"
                                }
                                // A count of 0 leaves the counter text as it was, whether that is
                                // the layout's own text or an earlier count.
                                if (countPayment > 0) {
                                    binding.counterPendingTransactionText.text = strCountPayment
                                }
                            } else {
                                // data.message!! here, and Util.parseError(response)!! below,
                                // throw on null. The catch then swallows the error, and no
                                // snackbar is shown.
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    data.message!!,
                                    true,
                                    10
                                )
                            }
                        } else {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                Util.parseError(response)!!,
                                true,
                                10
                            )
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(
                    call: Call<ResponseGetListTransactionQuerySchema>,
                    t: Throwable
                ) {
                    if (!call.isCanceled) {
                        activity.handleLoadFailure(t, retryListener, dismissListener)
                    }
                }
            })
    }

    /**
     * position indexes the sales menu when isStore is true and the purchase menu otherwise. The
     * matching statusId goes out as the single status, together with payment "1" and the map from
     * setParamProduct. The response, this fragment, the position and both dialog listeners are
     * passed to CountTransactionCallback. getAdapterItem throws if position is beyond the menu's
     * four items, or for isStore on an empty sales menu.
     */
    fun getCountTransaction(position: Int, isStore: Boolean) {
        val retryListener = View.OnClickListener {
            val dialog = activity.getDialog()
            dialog!!.dismiss()
            getCountTransaction(position, isStore)
        }
        val dismissListener = View.OnClickListener {
            val dialog = activity.getDialog()
            dialog!!.dismiss()
        }

        val statuses: MutableList<String> = ArrayList()
        // For example, position 0 of the purchase menu sends the status "1".
        statuses.add(
            if (isStore) {
                "${adapterMenuSales.getAdapterItem(position).statusId}"
            } else {
                "${adapterMenuPurchase.getAdapterItem(position).statusId}"
            }
        )
        val payments: MutableList<String> = ArrayList()
        payments.add("1")

        val tmpParam = setParamProduct()
        callbackGetTransaction = if (isStore) {
            service.getListTransactionStore2(
                "bearer $token",
                tmpParam,
                statuses,
                payments
            )
        } else {
            service.getListTransactionUser2(
                "bearer $token",
                tmpParam,
                statuses,
                payments
            )
        }
        // The retry listener calls this method again with the same position and isStore, so a
        // retry repeats the exact query.
        callbackGetTransaction!!.enqueue(CountTransactionCallback(
                isStore,
                this,
                position,
                retryListener,
                dismissListener
            ))
    }

    /**
     * Fetches one page of user notifications with status "12", starting at the current offset and
     * using limit as the page size. The progress bar appears only for the first page.
     */
    fun getPurchaseNotification() {
        isLoading = true
        if (offset == 0) {
            showProgress()
        }

        val statuses: MutableList<String> = ArrayList()
        statuses.add("12")

        callbackGetUserNotification = service.getUserNotification(
            "bearer $token",
            statuses,
            offset, limit
        )
        callbackGetUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
                override fun onResponse(
                    call: Call<NotificationQuerySchema>,
                    response: Response<NotificationQuerySchema>
                ) {
                    // Reset before parsing, so even a response that throws lets the scroll
                    // listener ask again.
                    isLoading = false
                    try {
                        if (response.isSuccessful) {
                            val data = response.body()
                            if (data!!.statusCode != null && data.statusCode == 200) {
                                val results = data.data!!.result!!
                                // Clearing happens when the first page arrives rather than when it
                                // is requested, and offset is still 0 at this point because it
                                // only advances after the loop.
                                if (offset == 0) {
                                    adapterNotification.clear()
                                }
                                for (result in results) {
                                    val adapter = AdapterNotificationTransaction(activity)
                                    adapter.id = result.id
                                    adapter.idTransaction = result.transaction_id
                                    adapter.notification_type_id = result.notification_type_id
                                    adapter.title = result.content
                                    adapter.description = "-"
                                    adapter.types = "Transaksi"
                                    adapter.date = result.created_at
                                    // A read value of 0 marks the row as new, which sends its
                                    // click through readNotificationById. The !! throws if read is
                                    // missing, which abandons the rest of this page.
                                    adapter.isNew = result.read!!.toInt() == 0
                                    adapterNotification.add(adapter)
                                }
                                // The data or empty state is chosen only for the first page. Later
                                // pages never switch the view to the empty state.
                                if (offset == 0) {
                                    if (adapterNotification.adapterItemCount != 0) {
                                        showData()
                                    } else {
                                        showDataNotFound()
                                    }
                                }
                                // isMax is set only by an empty page. For example, a last page of
                                // 3 rows raises offset by 3, and the next scroll fetches a page of
                                // 0 rows, which stops further loading.
                                if (results.size == 0) {
                                    isMax = true
                                }
                                offset += results.size
                            } else {
                                if (offset == 0) {
                                    showDataNotFound()
                                }
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    "" + data.message,
                                    true,
                                    10
                                )
                            }
                        } else {
                            if (offset == 0) {
                                showDataNotFound()
                            }
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + Util.parseError(response),
                                true,
                                10
                            )
                        }
                    } catch (e: Exception) {
                    }
                }

                override fun onFailure(
                    call: Call<NotificationQuerySchema>,
                    t: Throwable
                ) {
                    // A cancelled call skips the reset of isLoading as well, since cancellation
                    // happens only as the view is destroyed.
                    if (!call.isCanceled) {
                        isLoading = false
                        if (offset == 0) {
                            showDataNotFound()
                        }
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                """${Util.parseFailure(activity, t)}""",
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }

    /**
     * Asks for user notifications with status "12" at offset 0 and limit 0, and reads
     * data.count.unread. A non-200 or unsuccessful response leaves the count at 0. Store users
     * chain into getCountSaleNotification with this count, and other users pass it straight to
     * activity.setCount with 1.
     */
    fun getCountPurchaseNotification() {
        val statuses: MutableList<String> = ArrayList()
        statuses.add("12")
        callbackGetCountUserNotification = service.getUserNotification(
            "bearer $token",
            statuses,
            0, 0
        )
        callbackGetCountUserNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
                override fun onResponse(
                    call: Call<NotificationQuerySchema>,
                    response: Response<NotificationQuerySchema>
                ) {
                    var countPurchase = 0
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data!!.statusCode != null && data.statusCode == 200) {
                            countPurchase = data.data!!.count!!.unread!!
                        }
                    }
                    if (activity.getStoreUser() != null) {
                        getCountSaleNotification(countPurchase)
                    } else {
                        activity.setCount(countPurchase, 1)
                    }
                }

                override fun onFailure(
                    call: Call<NotificationQuerySchema>,
                    t: Throwable
                ) {
                    if (!call.isCanceled) {
                        try {
                            // On a network failure the counter is set to 0 before the error is
                            // shown, and the store count is not requested.
                            activity.setCount(0, 1)
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                """${Util.parseFailure(activity, t)}""",
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }

    /**
     * Mirrors getPurchaseNotification through getStoreNotification, with the same paging,
     * clearing, isNew and isMax rules. Only the snackbar calls are wrapped in try here.
     */
    fun getSaleNotification() {
        isLoading = true
        if (offset == 0) {
            showProgress()
        }

        val statuses: MutableList<String> = ArrayList()
        statuses.add("12")

        callbackGetStoreNotification = service.getStoreNotification(
            "bearer $token", statuses,
            offset, limit
        )
        callbackGetStoreNotification!!.enqueue(object : Callback<NotificationQuerySchema> {
                override fun onResponse(
                    call: Call<NotificationQuerySchema>,
                    response: Response<NotificationQuerySchema>
                ) {
                    // As in the purchase fetch, isLoading is cleared first so scrolling can
                    // request again whatever the response holds.
                    isLoading = false
                    if (response.isSuccessful) {
                        val data = response.body()
                        if (data!!.statusCode != null && data.statusCode == 200) {
                            val results = data.data!!.result!!
                            if (offset == 0) {
                                adapterNotification.clear()
                            }
                            for (result in results) {
                                val adapter = AdapterNotificationTransaction(activity)
                                adapter.id = result.id
                                adapter.idTransaction = result.transaction_id
                                adapter.notification_type_id = result.notification_type_id
                                adapter.title = result.content
                                adapter.description = "-"
                                adapter.types = "Transaksi"
                                adapter.date = result.created_at
                                // The same read rule applies here: a read value of 0 marks the row
                                // as new.
                                adapter.isNew = result.read!!.toInt() == 0
                                adapterNotification.add(adapter)
                            }
                            if (offset == 0) {
                                if (adapterNotification.adapterItemCount != 0) {
                                    showData()
                                } else {
                                    showDataNotFound()
                                }
                            }
                            if (results.size == 0) {
                                isMax = true
                            }
                            // offset advances by the page size, so the next scroll continues from
                            // the row after the last one received.
                            offset += results.size
                        } else {
                            if (offset == 0) {
                                showDataNotFound()
                            }
                            try {
                                activity.showCustomSnackbar(
                                    activity,
                                    binding.root,
                                    "" + data.message,
                                    true,
                                    10
                                )
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        if (offset == 0) {
                            showDataNotFound()
                        }
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                "" + Util.parseError(response),
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

                override fun onFailure(
                    call: Call<NotificationQuerySchema>,
                    t: Throwable
                ) {
                    if (!call.isCanceled) {
                        isLoading = false
                        if (offset == 0) {
                            showDataNotFound()
                        }
                        try {
                            activity.showCustomSnackbar(
                                activity,
                                binding.root,
                                """${Util.parseFailure(activity, t)}""",
                                true,
                                10
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            })
    }

    /**
     * countBefore carries the purchase unread count from getCountPurchaseNotification. A request
     * with status "12" at offset 0 and limit 0 is sent, and its response goes to
     * CountSaleNotificationCallback together with that count and this fragment.
     */
    fun getCountSaleNotification(countBefore: Int) {
        val statuses: MutableList<String> = ArrayList()
        statuses.add("12")
        callbackGetCountStoreNotification = service.getStoreNotification(
            "bearer $token", statuses,
            0, 0
        )
        callbackGetCountStoreNotification!!.enqueue(CountSaleNotificationCallback(countBefore, this))
    }

}
