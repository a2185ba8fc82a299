/*
 * Shows the signed-in user's transaction history one page at a time, with three filter chips
 * (status, product kind and date) and a search box, and lets the user put a past order's items
 * back into the cart. Setup runs in the order onCreate, initConfig, initUI, then loadFilter and
 * setListener. Every list load goes through getListTransactionUser, which turns the shared fields
 * status and productType into ID lists, sends them with the map from setParamProduct, and appends
 * the rows to adapter. Paging state is shared by the scroll listener, resetRequest and the
 * response handler, and resetRequest is the way to start over. The filter dialogs read the same
 * fields to pre-check their options, and applying one renames its chip and restarts the list.
 */
package id.ixdanex.app.module.profile.transaction

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterTransaction
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus
import id.ixdanex.app.adapter.AdapterHistoryTransactionUser
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionUserBinding
import id.ixdanex.app.databinding.CustomDialogFilterTransactionStatusUserBinding
import id.ixdanex.app.databinding.ItemAdapterHistoryTransactionUserBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The loading, error and prompt UI around both network calls comes from BaseActivity: showLoading,
 * dialog, checkDialogDismissable, showCustomSnackbar, showPrompt and handleLoadFailure.
 */
class TransactionUserActivity : BaseActivity() {

    //call retrofit
    var callbackGetTransaction: Call<ResponseGetListTransactionQuerySchema>? = null
    /**
     * Both calls are kept so onDestroy can cancel them, and resetRequest can also cancel a list
     * request that is still running; each load or buy-again replaces the stored call.
     */
    var callbackAddCartMany: Call<GeneralSchema>? = null

    //adapter
    lateinit var fastAdapter: FastAdapter<AdapterHistoryTransactionUser>
    /**
     * adapter holds the history rows shown through fastAdapter. adapterFilter holds the horizontal
     * filter chips, and each chip's position (0, 1 or 2) is passed to showDialogFilter as the
     * filter type.
     */
    lateinit var adapter: ItemAdapter<AdapterHistoryTransactionUser>
    lateinit var fastAdapterFilter: FastAdapter<AdapterFilterTransaction>
    lateinit var adapterFilter: ItemAdapter<AdapterFilterTransaction>

    //Variable
    var REFRESH = 123
    /**
     * transactionId and canOpen make opening the detail screen from the launching intent a
     * one-shot action, because changeIntentToTransaction clears both after starting it.
     */
    var transactionId: String? = null
    var canOpen = false
    /**
     * isLoading stops the scroll listener from starting a second page load while one is running.
     * isMax stops paging once a page comes back shorter than limit.
     */
    var isLoading = false
    var isMax = false
    /**
     * offset and limit are sent as paging parameters. offset grows by the raw result count, so
     * transactions skipped for having no items still count.
     */
    var offset = 0
    var limit = 10
    /**
     * search is the query sent with every page. resetRequest overwrites it, and onResume sets it
     * back to empty.
     */
    var search = ""
    /**
     * status is the status filter, taken from the launching intent. getListTransactionUser expands
     * "", "0" and "-1" into several status IDs and sends any other value alone, while
     * setDataFilter and loadFilter use it to pick which option or label to show.
     */
    var status : String? = ""
    /**
     * The from and to fields hold the picked range as Calendar fields, with months counted from
     * zero. initConfig sets both ends to today.
     */
    var fromDay : Int = 0
    var fromMonth : Int= 0
    var fromYear : Int = 0
    var toDay : Int = 0
    var toMonth : Int = 0
    var toYear : Int = 0
    /**
     * startDate and endDate are sent as start_date and end_date on every request, and empty means
     * no range. In the shown code they are written only through the custom-range option of the
     * date dialog.
     */
    var startDate = ""
    var endDate = ""
    /**
     * These two flags only decide whether setDataFilter pre-checks the 90-day or the 30-day option
     * and whether it may check the custom option.
     */
    var is90DateAgo = false
    var is30DateAgo = false
    var date90Ago = ""
    var date30Ago = ""
    /**
     * An empty productType means all products. The values "1" to "3" pick the checked option in
     * setDataFilter and the type list sent by getListTransactionUser.
     */
    var productType = ""
    /**
     * dateListener is shared by both date fields, so each field's click handler sets typeDate
     * before it opens the picker.
     */
    var typeDate = 0//0=dateStart//1=dateEnd
    /**
     * dateListener is rebuilt for each date dialog, so it always updates the labels of the dialog
     * that is open.
     */
    var dateListener: DatePickerDialog.OnDateSetListener? = null
    //type = 1 Barang//type = 2 Pendidikan dan Sertifikasi

    //Api
    var token : Token? = null
    lateinit var service: APIHelper
    var type = 1

    //Initial
    lateinit var binding: ActivityTransactionUserBinding

    /**
     * When the activity is launched with a transactionId extra, the detail screen is started
     * before initConfig runs, so this screen still sets itself up underneath and is shown when the
     * user comes back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if(intent.getStringExtra("transactionId") != null){
            canOpen = true
            transactionId = intent.getStringExtra("transactionId")
            if(transactionId != null){
                changeIntentToTransaction()
            }
        }
        // initConfig must run here, before onResume, because onResume reads adapter and initConfig
        // is where adapter is created.
        initConfig()
    }

    /**
     * Reloads from the first page every time the screen comes back. If rows exist, resetRequest
     * clears them and resets paging and search without sending a request, and then exactly one
     * request is made. On the first start the adapter is empty, so the reset is skipped and the
     * first page loads directly.
     */
    override fun onResume() {
        super.onResume()
        if(adapter.adapterItemCount > 0){
            resetRequest("", false)
        }
        getListTransactionUser()
    }

    /**
     * The calls are cancelled before the activity is torn down. The list callback returns early
     * for cancelled calls, so cancelling it shows no error.
     */
    override fun onDestroy() {
        callbackGetTransaction?.cancel()
        callbackAddCartMany?.cancel()
        super.onDestroy()
    }

    /**
     * The order matters: every request needs service and token, and the adapters must exist before
     * initUI attaches them and setListener registers its click handlers.
     */
    override fun initConfig() {
        // The helper is asserted non-null, so a null value throws during onCreate.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        // This replaces the field's empty default with whatever the launching intent carries.
        status= intent.getStringExtra("status")

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        adapterFilter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapterFilter)

        // Both ends of the range start at today, so the first time the pickers open they show the
        // current date.
        val calendar = Calendar.getInstance()
        fromYear = calendar.get(Calendar.YEAR)
        fromMonth = calendar.get(Calendar.MONTH)
        fromDay = calendar.get(Calendar.DAY_OF_MONTH)
        toYear = calendar.get(Calendar.YEAR)
        toMonth = calendar.get(Calendar.MONTH)
        toDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Builds the text for the day 90 days back, formatted with DATE_OUT_FORMAT_DEF7 and passed
        // through convertDate with the same format on both sides. The 30-day value below is built
        // the same way.
        var calendar90 = Calendar.getInstance()
        calendar90.add(Calendar.DATE,  -90)
        var nextDay90 = calendar90.time;
        date90Ago = Util.parseDateToString(nextDay90, Constants.DATE_OUT_FORMAT_DEF7, true)!!
        date90Ago = Util.convertDate(date90Ago, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF7)

        val calendar30 = Calendar.getInstance()
        calendar30.add(Calendar.DATE,  -30)
        val nextDay30 = calendar30.time;
        date30Ago = Util.parseDateToString(nextDay30, Constants.DATE_OUT_FORMAT_DEF7, true)!!
        date30Ago = Util.convertDate(date30Ago, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF7)

        initUI()
    }

    /**
     * Starts the detail screen for transactionId at most once, because canOpen and transactionId
     * are cleared right after.
     */
    fun changeIntentToTransaction(){
        if (canOpen) {
            val intent = Intent(this, TransactionDetailUserActivity::class.java)
            intent.putExtra("idTransaction", transactionId)
            this.startActivity(intent)
            canOpen = false
            transactionId = null
        }
    }

    /**
     * The filter strip scrolls sideways. Both lists have nested scrolling turned off, so the
     * enclosing NestedScrollView does the scrolling, and that is the view the paging listener in
     * setListener watches.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Daftar Transaksi"
        with(binding) {
            revListFilter.layoutManager = LinearLayoutManager(this@TransactionUserActivity, LinearLayoutManager.HORIZONTAL, false)
            revListFilter.adapter = fastAdapterFilter
            revListFilter.isNestedScrollingEnabled = false

            revList.layoutManager = LinearLayoutManager(this@TransactionUserActivity)
            revList.animation = null
            revList.adapter = fastAdapter
            revList.isNestedScrollingEnabled = false
        }
        loadFilter()

        setListener()
    }

    /**
     * Creates one chip per entry of the filter_transaction array, with ids starting at 1 and
     * titles read from index i-1. Only the first chip's title is replaced, and only when the
     * launching status is "1", "4", "11" or "12". For example, status "11" gives the first chip
     * the title "Dikirim", and any other status keeps the array text.
     */
    fun loadFilter(){
        val listData = resources.getStringArray(R.array.filter_transaction);
        for (i in 1..listData.size){
            val transaction = AdapterFilterTransaction(this)
            transaction.id = i
            if(i == 1) {
                if(status == "1") {
                    transaction.title = "Menunggu Konfirmasi"
                }else if(status == "4") {
                    transaction.title = "Diproses"
                }else if(status == "11") {
                    transaction.title = "Dikirim"
                }else if(status == "12") {
                    transaction.title = "Sampai Tujuan"
                }else{
                    transaction.title = listData[i-1]
                }
            }else{
                transaction.title = listData[i-1]
            }

            adapterFilter.add(transaction)
        }
    }

    /**
     * Pull-to-refresh calls onResume directly, so it takes the same reset-then-load path as
     * returning to the screen. Any exception thrown while registering the listener is swallowed.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
                onResume()

                // Stop the refresh indicator once the reload has been started
                object : Thread() {
                    override fun run() {
                        runOnUiThread {
                            binding.swipeRefresh.isRefreshing = false
                        }
                    }
                }.start()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The listeners registered here are search, back, shop-now, scroll paging, row taps, chip taps
     * and the buy-again button hook.
     */
    override fun setListener() {
        setupSwipeRefresh()

        // Only the keyboard's search action restarts the list with the typed text. Returning false
        // leaves the action unconsumed, so the view's default handling still runs.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetRequest(binding.search.text.toString(), true)
                Util.hideKeyboard(this)
            }
            false
        }

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Returns RESULT_OK with isFinish and isBuyAgain set to true to whichever screen started
        // this one, then closes.
        binding.btnShoopingNow.setOnClickListener {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            intent.putExtra("isBuyAgain", true)
            setResult(RESULT_OK, intent)

            finish()
        }

        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (!isLoading && !isMax) {
                    // The left side is how far the content extends below the visible area. For
                    // example, content 3000 px tall in an 1800 px view scrolled to 1050 leaves
                    // 150, which is under 200, so the next page loads. The isLoading and isMax
                    // checks stop repeated scroll events from requesting again.
                    if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                        getListTransactionUser()
                    }
                }
            }
        )

        // A row tap opens the detail screen with the transaction id passed as a string extra.
        // Returning false leaves the click unconsumed.
        fastAdapter.onClickListener = { _: View?, _: IAdapter<AdapterHistoryTransactionUser>, item: AdapterHistoryTransactionUser, _: Int ->
            val intent = Intent(this, TransactionDetailUserActivity::class.java)
            intent.putExtra("idTransaction", item.id.toString())
            this.startActivity(intent)
            false
        }

        // The chip's adapter position, not its id, becomes the dialog type. Position 0 opens the
        // status dialog, 1 the product dialog and 2 the date dialog, which are loadFilter's ids
        // minus one.
        fastAdapterFilter.onClickListener = { _: View?, _: IAdapter<AdapterFilterTransaction>, _: AdapterFilterTransaction, i: Int ->
            showDialogFilter(i);
            false
        }

        // Attaches the click hook to the buy-again button only. onBind returns null for any holder
        // that does not carry this row's binding, so no other view fires onClick.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterHistoryTransactionUser>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemAdapterHistoryTransactionUserBinding) {
                        (viewHolder.binding as ItemAdapterHistoryTransactionUserBinding).btnBuyAgain
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            // Only items whose product has product_type_id 1 are copied into cart lines, each with
            // its product_id and quantity. For example, an order with one type-1 item and one
            // type-3 item sends a single line, and an order with no type-1 items sends nothing.
            override fun onClick(view: View, position: Int, fastAdapter: FastAdapter<AdapterHistoryTransactionUser>, item: AdapterHistoryTransactionUser) {
                val listCart = ArrayList<RequestCart>()
                val listItem = item.transaction!!.items
                for (each in listItem!!){
                    if(each.product!!.product_type_id == 1) {
                        val cart = RequestCart()
                        cart.product_id = each.product_id
                        cart.quantity = each.quantity
                        listCart.add(cart)
                    }
                }
                if(listCart.size > 0) {
                    buyAgain(listCart)
                }
            }
        })
    }

    /**
     * The position passed in is the filter type, which equals the chip's position in
     * adapterFilter, so the chip that opened the dialog is the one renamed and redrawn.
     */
    fun setFilterTitle(title: String, position: Int){
        (adapterFilter.getAdapterItem(position) as AdapterFilterTransaction).title = title
        fastAdapterFilter.notifyAdapterItemChanged(position)
    }

    /**
     * Writes the side being edited, chosen by typeDate, to its label as year-month-day with
     * two-digit month and day. For example, month 2 and day 5 give a label ending in -03-05. When
     * the start is on or after the end, the same text is also copied to the other label. Only the
     * labels change here; the stored fields for the other end stay as they were.
     */
    private fun updateLabel(dateStartBind : TextView, dateEndBind : TextView) {
        val myCalendarFrom = Calendar.getInstance()
        myCalendarFrom[Calendar.YEAR] = fromYear
        myCalendarFrom[Calendar.MONTH] = fromMonth
        myCalendarFrom[Calendar.DAY_OF_MONTH] = fromDay
        val myCalendarTo = Calendar.getInstance()
        myCalendarTo[Calendar.YEAR] = toYear
        myCalendarTo[Calendar.MONTH] = toMonth
        myCalendarTo[Calendar.DAY_OF_MONTH] = toDay

        var sameDate: Boolean = false;
        // Each calendar keeps the time of day it got from getInstance, and only its year, month
        // and day fields are replaced before the comparison.
        if(myCalendarFrom.time.after(myCalendarTo.time) || myCalendarFrom.time.equals(myCalendarTo.time)){
            sameDate = true
        }

        if(typeDate==0) {
            var day = fromDay.toString()
            var month = (fromMonth + 1).toString()
            // Mth from January (0) to December (11). So need to add 1 to month.
            if (day.toInt() < 10) {
                day = "0$day"
            }
            if (month.toInt() < 10) {
                month = "0$month"
            }
            dateStartBind.text = "$fromYear-$month-$day"
            if(sameDate){
                dateEndBind.text = "$fromYear-$month-$day"
            }
        }else if(typeDate==1){
            var day = toDay.toString()
            var month = (toMonth + 1).toString()
            // Mth from January (0) to December (11). So need to add 1 to month.
            if (day.toInt() < 10) {
                day = "0$day"
            }
            if (month.toInt() < 10) {
                month = "0$month"
            }
            dateEndBind.text = "$toYear-$month-$day"

            if(sameDate){
                dateStartBind.text = "$toYear-$month-$day"
            }
        }
    }

    /**
     * Opens a bottom sheet for one filter: type 0 is status, 1 is product and 2 is date, each
     * filled by setDataFilter with the current choice pre-checked. Taps only change which option
     * is checked until Apply, which renames the chip at position type and restarts the list from
     * the first page. Close throws the selection away.
     */
    fun showDialogFilter(type: Int){
        val bottomDialog = BottomSheetDialog(this)
        val dialogBinding = CustomDialogFilterTransactionStatusUserBinding.inflate(
            layoutInflater
        )
        bottomDialog.setContentView(dialogBinding.root)
        bottomDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val adapterOption = ItemAdapter<AdapterFilterTransactionStatus>()
        val fastAdapterOption = FastAdapter.with(adapterOption)
        var desc = ""
        var isCalendar = false
        when (type) {
            0 -> {
                desc = "Mau lihat status apa?"
            }
            1 -> {
                desc = "Mau lihat produk apa?"
            }
            2 -> {
                desc= "Pilih Tanggal"
                isCalendar = true
            }
        }
        dialogBinding.textDesc.text = desc
        dialogBinding.revListData.layoutManager = LinearLayoutManager(this)
        dialogBinding.revListData.adapter = fastAdapterOption
        dialogBinding.revListData.isNestedScrollingEnabled = false

        val listFilter = setDataFilter(type)
        adapterOption.add(listFilter)


        // For the date filter, both labels start at today's date. If the custom-range option is
        // the checked one, they show the saved startDate and endDate instead and are recoloured to
        // mark them as set.
        if(isCalendar){
            dialogBinding.dateLayout.visibility = View.VISIBLE
            val c = Calendar.getInstance().time
            val date = Util.parseDateToString(c, Constants.DATE_OUT_FORMAT_DEF7, true)!!
            val dateNow = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF7)
            dialogBinding.dateStart.text = dateNow
            dialogBinding.dateEnd.text = dateNow
            // typeCheck stays -1 when no option is checked, and then the labels keep today's date.
            var typeCheck = -1
            for (each in listFilter){
                if(each.isChecked){
                    typeCheck =  each.id!!
                    break
                }
            }
            if(typeCheck==4){
                dialogBinding.dateStart.text = startDate
                dialogBinding.iconStart.setColorFilter(resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN);
                dialogBinding.labelDateStart.setTextColor(resources.getColor(R.color.grey2))
                dialogBinding.dateStart.setTextColor(resources.getColor(R.color.colorPrimary))
                dialogBinding.dateEnd.text = endDate
                dialogBinding.iconEnd.setColorFilter(resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN);
                dialogBinding.labelDateEnd.setTextColor(resources.getColor(R.color.grey2))
                dialogBinding.dateEnd.setTextColor(resources.getColor(R.color.colorPrimary))
            }
        }else{
            dialogBinding.dateLayout.visibility = View.GONE
        }

        // Saves the picked day into the from or to fields according to typeDate, then refreshes
        // this dialog's labels.
        dateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            if(typeDate == 0) {
                fromYear = year
                fromMonth = month
                fromDay = day
            }else{
                toYear = year
                toMonth = month
                toDay = day
            }
            updateLabel(dialogBinding.dateStart, dialogBinding.dateEnd)
        }
        // The start picker cannot go past today.
        dialogBinding.dateStartLayout.setOnClickListener(View.OnClickListener {
            typeDate = 0
            val dialog =
                DatePickerDialog(this, dateListener, fromYear , fromMonth, fromDay)
            val calendar = Calendar.getInstance()
            dialog.datePicker.maxDate = calendar.timeInMillis
            dialog.show()
        })
        // The end picker is limited to days from the chosen start day up to today, so the end
        // cannot be picked before the start.
        dialogBinding.dateEndLayout.setOnClickListener(View.OnClickListener {
            typeDate = 1
            val dialog =
                DatePickerDialog(this, dateListener, toYear , toMonth, toDay)
            val calendarStart = Calendar.getInstance()
            calendarStart[Calendar.YEAR] = fromYear
            calendarStart[Calendar.MONTH] = fromMonth
            calendarStart[Calendar.DAY_OF_MONTH] = fromDay
            dialog.datePicker.minDate = calendarStart.timeInMillis
            val calendar = Calendar.getInstance()
            dialog.datePicker.maxDate = calendar.timeInMillis
            dialog.show()
        })

        // The options behave as a single choice: each item's isChecked is set to whether its id
        // matches the tapped item, then the list redraws. In the date dialog, tapping the
        // custom-range option (id 4) also saves the label text into startDate and endDate the
        // first time, while they are still empty, and recolours those labels.
        fastAdapterOption.onClickListener = { _: View?, _: IAdapter<AdapterFilterTransactionStatus>, item: AdapterFilterTransactionStatus, i: Int ->
            if(type != 2){
                val listFilterMajor = adapterOption.adapterItems as List<AdapterFilterTransactionStatus>
                for (each in listFilterMajor) {
                    each.isChecked = item.id == each.id
                }
                adapterOption.fastAdapter?.notifyDataSetChanged()
            }else{
                if(item.id == 4){
                    if(startDate == ""){
                        startDate = dialogBinding.dateStart.text.toString()
                        dialogBinding.iconStart.setColorFilter(resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN);
                        dialogBinding.labelDateStart.setTextColor(resources.getColor(R.color.grey2))
                        dialogBinding.dateStart.setTextColor(resources.getColor(R.color.colorPrimary))
                    }
                    if(endDate == ""){
                        endDate = dialogBinding.dateEnd.text.toString()
                        dialogBinding.iconEnd.setColorFilter(resources.getColor(R.color.grey2), PorterDuff.Mode.SRC_IN);
                        dialogBinding.labelDateEnd.setTextColor(resources.getColor(R.color.grey2))
                        dialogBinding.dateEnd.setTextColor(resources.getColor(R.color.colorPrimary))
                    }
                }
                val listFilterMajor = adapterOption.adapterItems as List<AdapterFilterTransactionStatus>
                for (each in listFilterMajor) {
                    each.isChecked = item.id == each.id
                }
                adapterOption.fastAdapter?.notifyDataSetChanged()
            }
            false
        }

        dialogBinding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        // Apply begins with the first option as a fallback and then takes the first checked one.
        // Only the date dialog's custom range (id 4) saves the label dates at this point. The
        // chosen title goes onto the chip, and the list reloads from offset 0 with an empty
        // search.
        dialogBinding.buttonApply.setOnClickListener {
            var filterChecked : AdapterFilterTransactionStatus = adapterOption.getAdapterItem(0)
            val listFilterMajor = adapterOption.adapterItems as List<AdapterFilterTransactionStatus>
            for (each in listFilterMajor){
                if(each.isChecked){
                   if(type == 2){
                       if(each.id == 4){
                           startDate = dialogBinding.dateStart.text.toString()
                           endDate = dialogBinding.dateEnd.text.toString()
                       }
                   }
                    filterChecked = each
                    break
                }
            }
            val title = filterChecked.title
            setFilterTitle(title!!, type)
            resetRequest("", true)
            bottomDialog.dismiss()
        }

        bottomDialog.show()
        // The window is asserted non-null after show, and its background is cleared so only the
        // sheet's own layout is drawn.
        val bottomSheet = bottomDialog.window!!
        bottomSheet.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Returns new option items for one dialog type, checking an item when the stored filter value
     * matches it. Type 0 maps status "", "0", "1", "4", "11", "12", "6" and "-1" to ids 1 to 8,
     * and marks ids 3 to 6 with isSub. Type 1 maps productType "" to "3" onto ids 0 to 3. Type 2
     * checks "all dates" when both dates are empty, the 90-day and 30-day options by their flags,
     * and the custom option when a date is set and neither flag is. Any other type gets an empty
     * list.
     */
    fun setDataFilter(type: Int): ArrayList<AdapterFilterTransactionStatus>{
        val listStatus = ArrayList<AdapterFilterTransactionStatus>()

        when (type) {
            0 -> {
                val all = AdapterFilterTransactionStatus(this)
                all.id = 1
                all.title = "Semua Status Transaksi"
                if(status == ""){
                    all.isChecked = true
                }
                listStatus.add(all)


                val listOnProcess = AdapterFilterTransactionStatus(this)
                listOnProcess.id = 2
                listOnProcess.title = "Semua Transaksi Sedang Berlangsung"
                if(status == "0"){
                    listOnProcess.isChecked = true
                }
                listStatus.add(listOnProcess)

                val waitingConfirmed = AdapterFilterTransactionStatus(this)
                waitingConfirmed.id = 3
                waitingConfirmed.title = "Menunggu Konfirmasi"
                waitingConfirmed.isSub = true
                if(status == "1"){
                    waitingConfirmed.isChecked = true
                }
                listStatus.add(waitingConfirmed)

                val inProcess = AdapterFilterTransactionStatus(this)
                inProcess.id = 4
                inProcess.title = "Diproses"
                inProcess.isSub = true
                listStatus.add(inProcess)
                if(status == "4"){
                    inProcess.isChecked = true
                }

                val shipped = AdapterFilterTransactionStatus(this)
                shipped.id = 5
                shipped.title = "Dikirim"
                shipped.isSub = true
                listStatus.add(shipped)
                if(status == "11"){
                    shipped.isChecked = true
                }

                val delivered = AdapterFilterTransactionStatus(this)
                delivered.id = 6
                delivered.title = "Sampai Tujuan"
                delivered.isSub = true
                listStatus.add(delivered)
                if(status == "12"){
                    delivered.isChecked = true
                }

                val onDone = AdapterFilterTransactionStatus(this)
                onDone.id = 7
                onDone.title = "Berhasil"
                listStatus.add(onDone)
                if(status == "6"){
                    onDone.isChecked = true
                }

                val canceled = AdapterFilterTransactionStatus(this)
                canceled.id = 8
                canceled.title = "Tidak Berhasil"
                if(status == "-1"){
                    canceled.isChecked = true
                }
                listStatus.add(canceled)

            }
            1 -> {
                var all = AdapterFilterTransactionStatus(this)
                all.id = 0
                all.title = "Semua Produk"
                if(productType.equals("")){
                    all.isChecked = true
                }
                listStatus.add(all)

                var retail = AdapterFilterTransactionStatus(this)
                retail.id = 1
                retail.title = "Belanja Eceran"
                if(productType.equals("1")){
                    retail.isChecked = true
                }
                listStatus.add(retail)

                var negotiated = AdapterFilterTransactionStatus(this)
                negotiated.id = 2
                negotiated.title = "Belanja Nego Harga"
                if(productType.equals("2")){
                    negotiated.isChecked = true
                }
                listStatus.add(negotiated)

                var training = AdapterFilterTransactionStatus(this)
                training.id = 3
                training.title = "Pelatihan & Sertifikasi"
                if(productType.equals("3")){
                    training.isChecked = true
                }
                listStatus.add(training)
            }
            2 -> {
                var nowTransaction = AdapterFilterTransactionStatus(this)
                nowTransaction.id = 1
                nowTransaction.title = "Semua Tanggal Transaksi"
                if(startDate.equals("") && endDate.equals("")){
                    nowTransaction.isChecked = true
                }
                listStatus.add(nowTransaction)

                var ninetyDay = AdapterFilterTransactionStatus(this)
                ninetyDay.id = 2
                ninetyDay.title = "90 Hari Terakhir"
                if(is90DateAgo){
                    ninetyDay.isChecked = true
                }
                listStatus.add(ninetyDay)

                var thirtyDay = AdapterFilterTransactionStatus(this)
                thirtyDay.id = 3
                thirtyDay.title = "30 Hari Terakhir"
                if(is30DateAgo){
                    thirtyDay.isChecked = true
                }
                listStatus.add(thirtyDay)

                var myselfDate = AdapterFilterTransactionStatus(this)
                myselfDate.id = 4
                myselfDate.title = "Pilih Tanggal Sendiri"
                if(!startDate.equals("") || !endDate.equals("")){
                    if(!is90DateAgo && !is30DateAgo) {
                        myselfDate.isChecked = true
                    }
                }
                listStatus.add(myselfDate)
            }
        }

        return listStatus
    }

    /**
     * Starts the list over: it cancels the running load, stores the new search, sets offset to 0,
     * limit to 10 and isMax to false, and clears the rows. With request set to false the caller
     * has to start the load itself, as onResume does.
     */
    fun resetRequest(search: String, request: Boolean) {
        callbackGetTransaction?.cancel()
        this.search = search
        offset = 0
        limit = 10
        isMax = false

        adapter.clear()

        if(request) {
            getListTransactionUser()
        }
    }

    /**
     * Builds the query map. search, start_date and end_date are always included, even when empty;
     * product_type_id is added only when productType is set; offset and limit are added for
     * paging.
     */
    fun setParamProduct(): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        map["search"] = search

        if(!productType.equals("")) {
            map["product_type_id"] = productType
        }

        map["start_date"] = startDate
        map["end_date"] = endDate

        map["offset"] = offset
        map["limit"] = limit
        return map
    }

    /**
     * Loads one page for the current filters and appends it to the rows. isLoading is set before
     * the call and cleared when a response arrives or the error dialog is closed. Retry sends the
     * same request again at the same offset.
     */
    fun getListTransactionUser() {
        showLoading()
        isLoading = true
        val retryCall =
            View.OnClickListener {
                checkDialogDismissable(dialog)
                getListTransactionUser()
            }
        val closeError = View.OnClickListener {
            checkDialogDismissable(dialog)
            isLoading = false
        }

        // Expands the status filter into the ID list sent with the request. "" sends 1, 4, 11, 12,
        // 6, 5 and 7; "0" sends 1, 4, 11 and 12; "-1" sends 5 and 7; any other value is sent by
        // itself. The local list has the same name as the field, which is why this.status is
        // written out.
        val status = ArrayList<String>()
        if(this.status == "") {
            status.add("1")
            status.add("4")
            status.add("11")
            status.add("12")
            status.add("6")
            status.add("5")
            status.add("7")
        }else if(this.status == "0") {
            status.add("1")
            status.add("4")
            status.add("11")
            status.add("12")
        }else if(this.status == "-1"){
            status.add("5")
            status.add("7")
        }else{
            status.add(""+this.status)
        }

        // Maps productType to the type IDs that are sent. "" sends 1 and 2, "1" or "2" sends 1,
        // and "3" sends 2; for example, productType "2" sends [1].
        val type = ArrayList<String>()
        if(productType == "" || productType == "1" ||  productType == "2"){
            type.add("1")
        }
        if(productType == "" || productType == "3"){
            type.add("2")
        }
        val param = setParamProduct()
        // The call is stored before it is enqueued so resetRequest or onDestroy can cancel it.
        callbackGetTransaction = service.getListTransactionUser2("bearer " + token!!.data, param, status, type)
        callbackGetTransaction!!.enqueue(object : Callback<ResponseGetListTransactionQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListTransactionQuerySchema>,
                response: Response<ResponseGetListTransactionQuerySchema>) {
                checkDialogDismissable(dialog)
                isLoading = false
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // The body's own statusCode must be 200 as well as the HTTP call succeeding;
                    // otherwise the body's message is shown.
                    if (data.statusCode == 200) {
                        val result = data.data!!.result!!

                        if (result.isNotEmpty()) {
                            for (each in result) {
                                //Hide Transaction with Empty Items
                                val item = each.items!!
                                if(item.size == 0){
                                    continue
                                }

                                val transaction = AdapterHistoryTransactionUser(this@TransactionUserActivity)
                                transaction.id = each.id!!
                                transaction.payment_id = each.payment_id
                                transaction.typeTransaction = 1
                                transaction.date = each.updated_at

                                // Status IDs 1, 4, 11, 12, 6 and 5 get fixed labels, and any other
                                // status shows the name sent by the server.
                                var statusString: String?
                                if (each.status!!.id == 1) {
                                    statusString = "Menunggu Konfirmasi"
                                } else if (each.status!!.id == 4) {
                                    statusString = "Diproses"
                                }else if (each.status!!.id == 11) {
                                    statusString = "Dikirim"
                                }else if (each.status!!.id == 12) {
                                    statusString = "Sampai Tujuan"
                                } else if (each.status!!.id == 6) {
                                    statusString = "Selesai"
                                } else if (each.status!!.id == 5) {
                                    statusString = "Dibatalkan"
                                } else {
                                    statusString = each.status!!.name!!
                                }
                                transaction.statusId = each.status!!.id
                                transaction.status = statusString

                                // The row's name and image come from the first item only. The
                                // image and its signature stay unset when that product has no
                                // photo.
                                transaction.name = each.items!![0].product!!.title
                                if(each.items!![0].product!!.photo != null) {
                                    transaction.image = each.items!![0].product!!.photo!!.url
                                    transaction.signature = each.items!![0].product!!.photo!!.updated_at
                                }

                                transaction.transaction = each

                                var total = each.value
                                var payment = each.payment?.billed
                                val items = each.items!!
                                var countNumber = "0"
                                for (item in items){
                                    // A row starts as type 1 and becomes type 2 if any item is a
                                    // type-3 product, which also sets qm from that product. When
                                    // more than one item qualifies, the last one's value is kept.
                                    var isTraining = if(item.product != null && item.product!!.product_type_id == 3) true else false

                                    if(isTraining){
                                        transaction.typeTransaction = 2
                                        transaction.qm = item.product?.quality_management
                                    }
                                    if(item.product!!.packet == 1){
                                        val minPurchase =
                                            if (item.product!!.min_purchase != null) item.product!!.min_purchase!! else "1"
                                        // Packet products are counted in packs: quantity divided
                                        // by min_purchase, e.g. quantity 12 with min_purchase "6"
                                        // adds 2; the fraction of a pack is dropped. Plain
                                        // products add their quantity.
                                        val number = BigDecimal(item.quantity.toString()).divide(BigDecimal(minPurchase), 0, RoundingMode.DOWN).toString()
                                        countNumber = BigDecimal(countNumber).add(BigDecimal(number)).toString()
                                    }else {
                                        countNumber = BigDecimal(countNumber).add(BigDecimal(item.quantity.toString())).toString()
                                    }

                                }

                                // countNumber is kept as a decimal string while the quantities are
                                // added up and is converted to Int once at the end.
                                transaction.count = countNumber.toInt()
                                var shipping = each.shipping

                                // The total shown is billed minus discount, shipping_discount,
                                // point and balance. Each is rounded to a whole number with
                                // HALF_DOWN before it is subtracted, and is skipped when it is
                                // null or "0". For example, billed "100000" with discount "2500.5"
                                // rounds the discount to 2500 and gives "97500". Each deduction
                                // has its own try block, so a value that fails to parse skips only
                                // that deduction.
                                if(each.payment != null) {
                                    payment = each.payment!!.billed
                                    try {
                                        if (each.payment!!.discount != null && !each.payment!!.discount!!.equals("0")) {
                                            val packagePrice =
                                                BigDecimal(each.payment!!.discount!!).setScale(
                                                    0,
                                                    RoundingMode.HALF_DOWN
                                                )
                                            payment =
                                                BigDecimal(payment).subtract(packagePrice).toString()
                                        }
                                    } catch (e: Exception) {
                                    }
                                    try {
                                        if (each.payment!!.shipping_discount != null && !each.payment!!.shipping_discount!!.equals(
                                                "0"
                                            )) {
                                            val packagePrice =
                                                BigDecimal(each.payment!!.shipping_discount!!).setScale(
                                                    0,
                                                    RoundingMode.HALF_DOWN
                                                )
                                            payment =
                                                BigDecimal(payment).subtract(packagePrice).toString()
                                        }
                                    } catch (e: Exception) {
                                    }
                                    try {
                                        if (each.payment!!.point != null && !each.payment!!.point!!.equals(
                                                "0"
                                            )) {
                                            val packagePrice =
                                                BigDecimal(each.payment!!.point!!).setScale(
                                                    0,
                                                    RoundingMode.HALF_DOWN
                                                )
                                            payment =
                                                BigDecimal(payment).subtract(packagePrice).toString()
                                        }
                                    } catch (e: Exception) {
                                    }
                                    try {
                                        if (each.payment!!.balance != null && !each.payment!!.balance!!.equals(
                                                "0"
                                            )) {
                                            val packagePrice =
                                                BigDecimal(each.payment!!.balance!!).setScale(
                                                    0,
                                                    RoundingMode.HALF_DOWN
                                                )
                                            payment =
                                                BigDecimal(payment).subtract(packagePrice).toString()
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                // When the transaction has no payment object, totalPayment is
                                // null.
                                transaction.totalPayment = payment
                                adapter.add(transaction)
                            }
                        }
                        // Only the first page decides between showing the list and showing the
                        // not-found layout, so a later empty page leaves the existing rows on
                        // screen. The check uses the raw result, so a first page whose
                        // transactions all have no items still shows the list.
                        if (offset == 0) {
                            if(result.isNotEmpty()) {
                                binding.revList.visibility = View.VISIBLE
                                binding.layoutDataNotFound.visibility = View.GONE
                            }else{
                                binding.revList.visibility = View.GONE
                                binding.layoutDataNotFound.visibility = View.VISIBLE
                            }
                        }
                        if (offset == 0) {
                            if(result.isNotEmpty()) {
                                binding.revList.visibility = View.VISIBLE
                                binding.layoutDataNotFound.visibility = View.GONE
                            }else{
                                binding.revList.visibility = View.GONE
                                binding.layoutDataNotFound.visibility = View.VISIBLE
                            }
                        }
                        // For example, with limit 10, a full page of 10 moves offset to 10 and
                        // paging continues; a following page of 4 moves offset to 14 and sets
                        // isMax, which stops further scroll loads.
                        offset += result.size
                        if (result.size < limit) {
                            isMax = true
                        }
                        isLoading = false
                    } else {
                        // On an error reply a snackbar is shown and offset and isMax stay
                        // unchanged, so a later scroll can request the same page again.
                        var message = data.message!!
                        showCustomSnackbar(this@TransactionUserActivity, binding.root, message, true, 10)
                    }
                } else {
                    var message = Util.parseError(response)!!
                    showCustomSnackbar(this@TransactionUserActivity, binding.root, message, true, 10)
                }

            }

            override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema>, t: Throwable) {
                // A cancelled call returns before touching the dialog, so cancels from
                // resetRequest and onDestroy show no error.
                if (call.isCanceled) return
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryCall, closeError)
            }

        })
    }

    /**
     * Sends all the collected cart lines in one request. On success it logs an add_to_cart event
     * in production builds and asks whether to open the cart; confirming opens CartActivity and
     * closes this screen. Retry sends the same list again.
     */
    fun buyAgain(params: ArrayList<RequestCart>) {
        showLoading()

        val retryCall =
            View.OnClickListener {
                checkDialogDismissable(dialog)
                buyAgain(params)
            }
        val closeError = View.OnClickListener {
            checkDialogDismissable(dialog)
        }

        // The call is stored so onDestroy can cancel it.
        callbackAddCartMany = service.addProductCartMany("bearer " + token!!.data, params)
        callbackAddCartMany?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val transaction = response.body()!!
                    if (transaction.statusCode == 200) {

                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@TransactionUserActivity, bundle, "add_to_cart")
                        }

                        showPrompt(
                            getString(R.string.text_success),
                            "Produk telah ditambahkan ke keranjang. Apakah kamu ingin ke halaman keranjang?"
                        ) {
                            checkDialogDismissable(dialog)
                            val intent = Intent(this@TransactionUserActivity, CartActivity::class.java)
                            this@TransactionUserActivity.startActivity(intent)
                            finish()
                        }
                    } else {
                        val message = transaction.message!!
                        showCustomSnackbar(this@TransactionUserActivity, binding.root, message, true, 10)
                    }
                } else {
                    val message = Util.parseError(response)!!
                    showCustomSnackbar(this@TransactionUserActivity, binding.root, message, true, 10)
                }

            }

            override fun onFailure(
                call: Call<GeneralSchema>,
                t: Throwable
            ) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, retryCall, closeError)
            }
        })
    }

    /**
     * Only results for request code REFRESH are handled. With RESULT_OK and isFinish true, the
     * list calls getListTransactionUser using the current paging state. data is asserted non-null
     * on that path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH) {
            if (resultCode == Activity.RESULT_OK) {
                val isLogin = data!!.getBooleanExtra("isFinish", false)
                if (isLogin) {
                    getListTransactionUser()
                }
            }
        }
    }
}
