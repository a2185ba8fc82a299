/*
 * Shows the store's sales transactions as a paged list that can be filtered by a horizontal status
 * strip, a search box and a bottom-sheet filter for status, order type and date range. onCreate
 * runs initConfig, then initUI and loadFilter, and loadFilter calls setStatus, which goes through
 * resetRequest to getListTransactionUser to load the first page. Scrolling near the bottom loads
 * further pages. Every filter path writes to shared fields (type, status, productTypeId,
 * startDate, endDate) and then calls setStatus, which clears the list and restarts paging from
 * offset 0. The adapters are lateinit, so initConfig must create them before any UI or lifecycle
 * code touches them.
 */
package id.ixdanex.app.module.profile.transaction

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterNotification
import id.ixdanex.app.adapter.AdapterHistoryTransactionStore
import id.ixdanex.app.adapter.AdapterMarketplaceFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionStoreBinding
import id.ixdanex.app.databinding.CustomDialogFilterTransactionStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseDataTransaction
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds both the filter state and the paging state as plain fields, so the latest values are the
 * ones any request reads.
 */
class TransactionStoreActivity : BaseActivity() {

    private lateinit var binding: ActivityTransactionStoreBinding
    lateinit var service : APIHelper
    /**
     * Only used as the request code that onActivityResult compares against.
     */
    var REFRESH = 123
    /**
     * The from and to parts use Calendar conventions, so months are zero-based. initConfig sets
     * both sides to today, and they seed the date pickers and the labels built by updateLabel.
     */
    var fromYear = 0
    var fromMonth = 0
    var fromDay = 0

    var toYear = 0
    var toMonth = 0
    var toDay = 0

    /**
     * isLoading and isMax together gate the scroll listener. No new page is requested while a page
     * is in flight or after a short page has shown the end of the data.
     */
    var isLoading = false
    var isMax = false
    var token : Token?=null
    /**
     * This is the number of items already appended. It is sent as the offset parameter and
     * advanced by each page's size.
     */
    var offset = 0
    var limit = 10
    var search = ""
    /**
     * Zero-based index into the filter_transaction_status array and into the status strip.
     * setStatus maps it to a status code, and 0 gives an empty status, which means every code is
     * requested.
     */
    var type = 1
    /**
     * canOpen and transactionId together give a one-shot jump to the detail screen when the
     * activity is started with a transactionId extra.
     */
    var canOpen = false
    var transactionId :String?= null
    lateinit var adapter: ItemAdapter<AdapterHistoryTransactionStore>
    lateinit var fastAdapter: FastAdapter<AdapterHistoryTransactionStore>

    lateinit var adapterFilter: ItemAdapter<AdapterFilterNotification>
    lateinit var fastAdapterFilter: FastAdapter<AdapterFilterNotification>
    /**
     * -1 means no order type was chosen and 0 means both were chosen. Only values above 0 are sent
     * to the API.
     */
    var productTypeId = -1
    var status = ""
    /**
     * These are the dialog label texts copied as-is on Apply. They are sent unchanged, even when
     * empty.
     */
    var startDate = ""
    var endDate = ""
    /**
     * Keeps the in-flight list call so that resetRequest and onDestroy can cancel it. onFailure
     * returns early for cancelled calls.
     */
    var callbackGetTransaction: Call<ResponseGetListTransactionQuerySchema>? = null

    /**
     * The value is written by the date row tapped in the filter dialog. The shared date listener
     * and updateLabel read it to decide which side to update.
     */
    var typeDate = 0 // 0 = FromDate, 1 = ToDate

    /**
     * When a transactionId extra is present, the detail screen is started first, and the list is
     * still built behind it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionStoreBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        if (intent.getStringExtra("transactionId") != null) {
            canOpen = true
            transactionId = intent.getStringExtra("transactionId")
            if (transactionId != null) changeIntentToTransaction()
        }
        initConfig()
    }

    /**
     * The list is refreshed only when it already has items. On the first resume the first page is
     * still in flight with an empty list, so no second request starts. An empty list is not
     * refreshed on resume.
     */
    override fun onResume() {
        super.onResume()
        if (adapter.adapterItemCount > 0 ) resetRequest("",true)
    }

    /**
     * Cancelling here makes the pending callback go through onFailure, which returns at once for
     * cancelled calls.
     */
    override fun onDestroy() {
        callbackGetTransaction?.cancel()
        super.onDestroy()
    }

    /**
     * A missing "type" extra reads as -1 and falls back to 0, the all-status entry.
     */
    override fun initConfig() {
        type = intent.getIntExtra("type", -1)
        if (type == -1) type = 0
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        // Both adapter pairs must exist before initUI attaches them and before loadFilter fills
        // the strip.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        adapterFilter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapterFilter)

        // Both ends of the date range start at today's date. They change only through the date
        // pickers.
        val cal = Calendar.getInstance()
        fromYear = cal[Calendar.YEAR]
        fromMonth = cal[Calendar.MONTH]
        fromDay = cal[Calendar.DAY_OF_MONTH]
        toYear = cal[Calendar.YEAR]
        toMonth = cal[Calendar.MONTH]
        toDay = cal[Calendar.DAY_OF_MONTH]

        initUI()
    }

    /**
     * transactionId is cleared and canOpen set to false after launching, so the detail screen
     * opens only once per activity instance.
     */
    fun changeIntentToTransaction() {
        if (canOpen){
            val transactionIntent = Intent(this, TransactionDetailStoreActivity::class.java)
            transactionIntent.putExtra("idTransaction", transactionId)
            startActivity(transactionIntent)
            canOpen = false
            transactionId = null
        }
    }

    /**
     * Maps the type index to a status code. For example, type 2 gives "4". A type outside 0..6
     * leaves the previous status unchanged. The method then re-marks the strip by index, scrolls
     * it to that chip and restarts the list. It is called from loadFilter, from a strip click and
     * from the dialog's Apply.
     */
    fun setStatus(){
        when(type){
            0 -> status = ""
            1 -> status = "1"
            2 -> status = "4"
            3 -> status = "11"
            4 -> status = "12"
            5 -> status = "6"
            6 -> status = "5"
        }
        // An empty strip gives -1, which skips the loop, since 0..-1 would otherwise need
        // guarding.
        val sizeAdapter = adapterFilter.adapterItemCount - 1
        if (sizeAdapter >= 0) for (i in 0..sizeAdapter) {
            val item = adapterFilter.getAdapterItem(i) as AdapterFilterNotification
            if (type == i) item.select = true else item.select = false
        }
        fastAdapterFilter.notifyAdapterDataSetChanged()
        val lm = binding.revListFilter.layoutManager!!
        lm.scrollToPosition(type)
        resetRequest("", true)
    }

    /**
     * Nested scrolling is turned off on both RecyclerViews so they scroll inside the enclosing
     * NestedScrollView, whose scroll listener drives paging.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Penjualan"
        binding.revListFilter.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false
        binding.revList.setLayoutManager(LinearLayoutManager(this))
        binding.revList.animation = null
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        loadFilter()
    }

    /**
     * Strip items get 1-based ids (i) but are selected by the 0-based index (i - 1 == type). Code
     * that compares a strip id with type must subtract one.
     */
    fun loadFilter() {
        val filter = resources.getStringArray(R.array.filter_transaction_status)
        val size = filter.size
        for (i in 1..size){
            val notify = AdapterFilterNotification(this)
            notify.id = i.toLong()
            notify.title = filter[i-1]
            if (type == i -1) notify.select = true
            adapterFilter.add(notify)
        }
        // setStatus starts the first request before setListener attaches the scroll, search and
        // click handlers.
        setStatus()
        setListener()
    }

    /**
     * Any exception while registering the refresh listener is swallowed, so the screen still loads
     * without pull-to-refresh.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                // Restarts the list from the first page. The timer clears the spinner on each tick
                // and at finish, so it is gone within 2 seconds whether or not the request has finished.
                resetRequest("", true)
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        try { binding.swipeRefresh.isRefreshing = false } catch (e: Exception) { } }

                    override fun onFinish() {
                        try { binding.swipeRefresh.isRefreshing = false } catch (e: Exception) { } }
                }.start()
            }
        } catch (e: Exception) { }
    }

    override fun setListener() {
        setupSwipeRefresh()
        // A search action restarts paging with the typed text. Returning false lets the editor
        // continue its default handling of the action.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetRequest(binding.search.text.toString(), true)
                Util.hideKeyboard(this@TransactionStoreActivity)
            }
            false
        }

        binding.toolbar.buttonBack.setOnClickListener { finish() }

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val diff = v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY
            if (!isLoading && !isMax && diff < 200){
                getListTransactionUser()
            }
        })

        // Opens the detail screen for the tapped transaction. Returning false leaves the click
        // unconsumed.
        fastAdapter.onClickListener = {v, adapter, item, position->
            val mIntent = Intent(this, TransactionDetailStoreActivity::class.java)
            mIntent.putExtra("idTransaction", item.id.toString())
            startActivity(mIntent)
            false
        }

        binding.buttonFilter.setOnClickListener {
            showDialogFilter()
        }

        // type is taken from the adapter position, not the item id, because ids are 1-based.
        // setStatus then re-marks the selection by index and reloads the list.
        fastAdapterFilter.onClickListener = {v, adapter, item, position->
            for (mData in adapterFilter.adapterItems){
                if (mData.id != item.id) mData.select = false else mData.select = true
            }
            fastAdapterFilter.notifyAdapterDataSetChanged()
            type = position
            setStatus()
            false
        }
    }

    /**
     * Uses a wrapping row layout so the dialog's filter chips flow onto new lines.
     */
    fun getLayoutManagerFlex(): FlexboxLayoutManager{
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        return flexboxLayoutManager
    }

    /**
     * Unlike the strip, these chip ids are 0-based indexes, so Apply can copy a checked id
     * straight into type.
     */
    fun setDataListStatus(): ArrayList<AdapterMarketplaceFilter> {
        val items = ArrayList<AdapterMarketplaceFilter>()
        resources.getStringArray(R.array.filter_transaction_status).mapIndexed { index, name ->
            val itemFilter = AdapterMarketplaceFilter(context = this)
            itemFilter.id = index
            itemFilter.title = name
            itemFilter.isChecked = type == index
            items.add(itemFilter)
        }
        return items
    }

    /**
     * A productTypeId of 0 checks both chips, and the initial value -1 checks neither.
     */
    fun setDataListOrdertype(): ArrayList<AdapterMarketplaceFilter> {
        val items = ArrayList<AdapterMarketplaceFilter>()
        val satuan = AdapterMarketplaceFilter(context = this)
        satuan.id = 1
        satuan.title = "Eceran"
        satuan.isChecked = productTypeId == 1 || productTypeId == 0
        items.add(satuan)

        val paket = AdapterMarketplaceFilter(context = this)
        paket.id = 2
        paket.title = "Nego Harga"
        paket.isChecked = productTypeId == 2 || productTypeId == 0
        items.add(paket)

        return items
    }

    /**
     * Builds both ends of the range from the fields and writes the edited side's label as
     * yyyy-MM-dd, with the month shifted by one and zero-padded. For example, month index 2 and
     * day 5 give "-03-05". When the start is not before the end, the same text is copied to the
     * other label. Only the labels change; the other side's fields stay as they are.
     */
    private fun updateLabel(dateStartBind: TextView, dateEndBind: TextView) {
        val from = Calendar.getInstance()
        from[Calendar.YEAR] = fromYear
        from[Calendar.MONTH] = fromMonth
        from[Calendar.DAY_OF_MONTH] = fromDay
        val to = Calendar.getInstance()
        to[Calendar.YEAR] = toYear
        to[Calendar.MONTH] = toMonth
        to[Calendar.DAY_OF_MONTH] = toDay

        // Both calendars carry the current time of day, so equal dates compare as not-before and
        // both labels show the same day.
        val statusEqualToDate = from.time.before(to.time)
        if (typeDate == 0) {
            val day = fromDay.toString()
            val month = (fromMonth + 1).toString()
            val nDay: String = if (day.toInt() < 10) "0$day" else day
            val nMonth: String = if (month.toInt() < 10) "0$month" else month
            dateStartBind.text = "$fromYear-$nMonth-$nDay"
            if (!statusEqualToDate) dateEndBind.text =
                "$fromYear-$nMonth-$nDay"

        } else if (typeDate == 1) {
            val day = toDay.toString()
            val month = (toMonth + 1).toString()
            val nDay: String = if (day.toInt() < 10) "0$day" else day
            val nMonth: String = if (month.toInt() < 10) "0$month" else month
            dateEndBind.text = "$toYear-$nMonth-$nDay"
            if (!statusEqualToDate) dateStartBind.text =
                "$toYear-$nMonth-$nDay"
        }
    }

    /**
     * Builds a new bottom sheet with new adapters on each call. Choices stay local to the dialog
     * until Apply writes them into the activity fields and reloads.
     */
    fun showDialogFilter(){
        val dialog = BottomSheetDialog(this)
        val viewDialog = CustomDialogFilterTransactionStoreBinding.inflate(layoutInflater)
        val view = viewDialog.root
        dialog.setContentView(view)

        val behavior = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val adapterDialogStatus = ItemAdapter<AdapterMarketplaceFilter>()
        val fastAdapterDialogStatus = FastAdapter.with(adapterDialogStatus)
        val adapterDialogOrdertype = ItemAdapter<AdapterMarketplaceFilter>()
        val fastAdapterDialogOrdertype = FastAdapter.with(adapterDialogOrdertype)
        viewDialog.textDesc.text = "Filter"

        viewDialog.revListStatus.setLayoutManager(getLayoutManagerFlex())
        viewDialog.revListStatus.adapter = fastAdapterDialogStatus
        viewDialog.revListStatus.isNestedScrollingEnabled = false

        viewDialog.revListOrderType.setLayoutManager(getLayoutManagerFlex())
        viewDialog.revListOrderType.adapter = fastAdapterDialogOrdertype
        viewDialog.revListOrderType.isNestedScrollingEnabled = false

        val itemsStatus = setDataListStatus()
        adapterDialogStatus.add(itemsStatus)
        val itemsOrdertype = setDataListOrdertype()
        adapterDialogOrdertype.add(itemsOrdertype)

        val date = Calendar.getInstance()
        val current = date.time
        val stringDate = Util.parseDateToString(current, Constants.DATE_OUT_FORMAT_DEF7, true)
        Util.convertDate(stringDate!!, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF7)

        // The labels show the last applied range. They are empty until a range has been applied.
        viewDialog.dateStart.text = startDate
        viewDialog.iconStart.setColorFilter(resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN)
        viewDialog.labelDateStart.setTextColor(resources.getColor(R.color.grey2))
        viewDialog.dateStart.setTextColor(resources.getColor(R.color.colorPrimary))
        viewDialog.dateEnd.text = endDate
        viewDialog.iconEnd.setColorFilter(resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN)
        viewDialog.labelDateEnd.setTextColor(resources.getColor(R.color.grey2))
        viewDialog.dateEnd.setTextColor(resources.getColor(R.color.colorPrimary))

        val dateStartBind = viewDialog.dateStart
        val dateEndBind = viewDialog.dateEnd
        // One listener serves both pickers. The typeDate value set by the tapped row decides
        // whether the from or the to fields are written.
        val date1 = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            if (typeDate == 0) {
                fromYear = year
                fromMonth = monthOfYear
                fromDay = dayOfMonth
            } else {
                toYear = year
                toMonth = monthOfYear
                toDay = dayOfMonth
            }
            updateLabel(dateStartBind, dateEndBind)
        }

        // The start picker opens on the stored from date and cannot go past today.
        viewDialog.dateStartLayout.setOnClickListener {
            typeDate = 0
            val dialogDate = DatePickerDialog(this, date1, fromYear, fromMonth, fromDay)
            val calendar1 = Calendar.getInstance()
            val millis: Long = calendar1.timeInMillis
            dialogDate.datePicker.maxDate = millis
            dialogDate.show()
        }

        // The end picker opens on the stored to date and is limited to the range from the current
        // from date up to today.
        viewDialog.dateEndLayout.setOnClickListener {
            typeDate = 1
            val dialogDate = DatePickerDialog(this, date1, toYear, toMonth, toDay)
            val calendar1 = Calendar.getInstance()
            calendar1[Calendar.YEAR] = fromYear
            calendar1[Calendar.MONTH] = fromMonth
            calendar1[Calendar.DAY_OF_MONTH] = fromDay
            dialogDate.datePicker.minDate = calendar1.timeInMillis
            val millis: Long = Calendar.getInstance().timeInMillis
            dialogDate.datePicker.maxDate = millis
            dialogDate.show()
        }

        // Order-type chips toggle on their own, so none, one or both can be checked.
        fastAdapterDialogOrdertype.onClickListener = { v, adapter, item, position ->
            if (item.isChecked) item.setStatus(false) else item.setStatus(true)
            true
        }

        // Status chips behave as a single choice: the tapped chip is checked and every other chip
        // is unchecked.
        fastAdapterDialogStatus.onClickListener = { v, adapter, item, position ->
            item.setStatus(true)

            for (mData in adapterDialogStatus.adapterItems){
                if(mData.id != item.id) mData.setStatus(false)
            }
            true
        }

        viewDialog.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        // The first checked status id becomes type. When nothing is checked, type keeps its old
        // value.
        viewDialog.buttonApply.setOnClickListener {
            startDate = viewDialog.dateStart.text.toString()
            endDate = viewDialog.dateEnd.text.toString()
            for (item in adapterDialogStatus.adapterItems){
                if (item.isChecked) {
                    type = item.id!!
                    break
                }
            }
            // Combines the checked order-type chips: a single checked chip gives its id, both
            // checked give 0, and none gives -1. For example, chip 1 and then chip 2 make
            // checkType 1 and then 0.
            var checkType = -1
            for (check in adapterDialogOrdertype.adapterItems){
                if (check.isChecked){
                    if (checkType != -1){
                        when(checkType){
                            1 -> if (check.id!! == 2) checkType = 0
                            2 -> if (check.id!! == 1) checkType = 0
                        }
                    } else checkType = check.id!!
                }
            }
            productTypeId = checkType
            // setStatus recomputes the status code from the new type and restarts the list with
            // the new filters.
            setStatus()
            dialog.dismiss()
        }

        dialog.show()
        // The window is read only after show so it exists, and its transparent background lets the
        // sheet's own rounded layout show.
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Cancels any in-flight page, resets paging and empties the list. With request false the list
     * is only cleared.
     */
    fun resetRequest(search: String, request: Boolean) {
        callbackGetTransaction?.cancel()
        this.search = search
        offset = 0
        limit = 10
        isMax = false
        adapter.clear()
        if (request) getListTransactionUser()
    }

    /**
     * product_type_id is omitted for both 0 and -1, so "both" and "none" send no order-type
     * filter. The dates are always sent, even when empty.
     */
    fun setParamProduct(): HashMap<String, Any> {
        val param = HashMap<String, Any>()
        param["search"] = search
        if (productTypeId > 0) param["product_type_id"] = productTypeId
        param["start_date"] = startDate
        param["end_date"] = endDate
        param["offset"] = offset
        param["limit"] = limit
        return param
    }

    /**
     * Pages through the list. isLoading is cleared on any response and when the failure dialog is
     * cancelled, so the scroll listener can ask for the page again.
     */
    fun getListTransactionUser() {
        // The loading indicator and the isLoading flag are set before the call, so the scroll
        // listener cannot start a second page meanwhile.
        showLoading()
        isLoading = true
        // Retry repeats the same page, because offset has not advanced.
        val onRetry:View.OnClickListener = View.OnClickListener { checkDialogDismissable(dialog); getListTransactionUser() }
        val onCancel:View.OnClickListener = View.OnClickListener { checkDialogDismissable(dialog); isLoading = false }
        val listStatus = ArrayList<String>()
        // An empty status sends every code that setStatus can produce. Otherwise only the chosen
        // code is sent.
        if (status == "") {
            listStatus.add("1")
            listStatus.add("4")
            listStatus.add("11")
            listStatus.add("12")
            listStatus.add("6")
            listStatus.add("5")
        } else {
            listStatus.add(status)
        }
        // Both payment values are sent on every request, whatever the filters.
        val listPayment : ArrayList<String> = ArrayList<String>()
        listPayment.add("1")
        listPayment.add("2")
        val param = setParamProduct()
        // Assumes a token is present. The stored token data goes in the Authorization header with
        // a "bearer " prefix.
        callbackGetTransaction = service.getListTransactionStore2("bearer " + token!!.data, param, listStatus, listPayment)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListTransactionQuerySchema>, response: Response<ResponseGetListTransactionQuerySchema>) {
                // The loading dialog closes and paging unlocks for any HTTP response, even one
                // that fails.
                checkDialogDismissable(dialog)
                isLoading = false
                if (response.isSuccessful) {
                    val bd: ResponseGetListTransactionQuerySchema = response.body()!!
                    if (bd.statusCode != null && bd.statusCode == 200){
                        val dataBody: ResponseDataTransaction = bd.data!!
                        val result: List<ResponseTransaction> = dataBody.result!!
                        if (result.isNotEmpty()) for (item in result) {
                            val itemTransaction : AdapterHistoryTransactionStore = AdapterHistoryTransactionStore(context = this@TransactionStoreActivity)
                            itemTransaction.id = item.id!!
                            itemTransaction.payment_id = item.payment_id
                            itemTransaction.date = item.updated_at
                            itemTransaction.status = item.status!!.name
                            itemTransaction.statusId = item.status!!.id
                            itemTransaction.statusType = item.status!!.id!!

                            // The buyer is the shipping recipient's name when shipping exists.
                            // Otherwise, when the first item's product has product_type_id 3, it
                            // is that item's first member. In every other case it is "-".
                            var buyer = "-"
                            buyer = if (item.shipping != null) {
                                item.shipping!!.d_name!!
                            } else if (item.items!!.size > 0){
                                val product = item.items!![0].product
                                if (product != null && product.product_type_id != null && product.product_type_id!! == 3) item.items!![0].member!![0].name!! else "-"
                            } else "-"
                            itemTransaction.buyer = buyer
                            // The title, invoice and image come from the first item only, so each
                            // result needs at least one item with a product.
                            itemTransaction.name = item.items!![0].product!!.title
                            itemTransaction.invoice = item.code
                            // The courier label is the shipping detail name, with " - " and the
                            // packet name appended when a packet exists. It is "-" without
                            // shipping.
                            if (item.shipping != null){
                                itemTransaction.shipping = if (item.shipping!!.packet != null){
                                    item.shipping!!.detail!!.name + " - " + item.shipping!!.packet!!.name
                                } else {
                                    item.shipping!!.detail!!.name
                                }
                            } else itemTransaction.shipping = "-"
                            if (item.items!![0].product!!.photo != null){
                                itemTransaction.image = item.items!![0].product!!.photo!!.url
                                itemTransaction.signature = item.items!![0].product!!.photo!!.updated_at
                            }
                            adapter.add(itemTransaction)
                        }
                        // Only the first page decides between showing the list and the empty-state
                        // layout. Later pages never hide the list.
                        if (offset == 0){
                            if (result.isNotEmpty()){
                                binding.revList.visibility = View.VISIBLE
                                binding.layoutDataNotFound.visibility = View.GONE
                            } else {
                                binding.revList.visibility = View.GONE
                                binding.layoutDataNotFound.visibility = View.VISIBLE
                            }
                        }
                        // Advances by the actual page size. For example, with limit 10 a page of 7
                        // items sets isMax and paging stops.
                        offset += result.size
                        if (result.size < limit) {
                            isMax = true
                        }
                        isLoading = false
                    } else showCustomSnackbar(this@TransactionStoreActivity, binding.root, bd.message!!, true, 10)
                } else showCustomSnackbar(this@TransactionStoreActivity, binding.root, Util.parseError(response)!!, true, 10)
            }

            override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema>, t: Throwable) {
                // A call cancelled by resetRequest or onDestroy is dropped, so a stale page is
                // never appended and the destroyed screen is never touched.
                if (call.isCanceled) return
                checkDialogDismissable(dialog)
                // The retry and cancel handlers are passed on so the failure UI can repeat the
                // page or unlock paging.
                handleLoadFailure(t, onRetry, onCancel)
            }
        })
    }

    /**
     * A REFRESH result with RESULT_OK and isFinish set requests a page from the current offset
     * without clearing the list, so it appends after what is already loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH && resultCode == RESULT_OK) {
            if (data!!.getBooleanExtra("isFinish", false)) {
                getListTransactionUser()
            }
        }
    }
}
