/*
 * Shows the account balance and a paged history of withdrawals or incoming funds, for either a
 * store or a user account depending on the isStore extra. Each time the screen comes to the
 * foreground, onResume fetches the balance and calls resetData, which clears the list and asks
 * getWithdrawHistory for the first page. Scrolling near the bottom asks for further pages. The
 * fields offset, isMax, isLoading and isWithdraw, plus the date labels that setDataParam reads
 * back, tie these steps together. initConfig must run before onResume, because it sets service,
 * token and the adapters that those calls use.
 */
package id.ixdanex.app.module.profile.withdraw

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBalanceHistory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityWithdrawBinding
import id.ixdanex.app.databinding.CustomDialogWithdrawBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Withdraw.WithdrawData
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.withdraw.ResponseWithdrawSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.module.profile.bank.ChooseBankAccountActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.math.BigDecimal
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen for balance details: it shows the balance, lets the user pick a date range and switch
 * tabs for the history list, opens the withdraw bottom sheet and starts a support chat.
 */
class WithdrawActivity : BaseActivity() {

    lateinit var binding: ActivityWithdrawBinding
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var adapter: ItemAdapter<AdapterBalanceHistory>
    lateinit var fastAdapter: FastAdapter<AdapterBalanceHistory>

    /**
     * The in-flight Retrofit calls are kept in these fields so onDestroy can cancel them and the
     * history callbacks can recognise a superseded request.
     */
    var callbackGetWithdrawHistory: Call<ResponseWithdrawSchema>? = null
    var callbackGetBalance: Call<GeneralSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null


    /**
     * Number of history items already loaded; it is sent as the "offset" parameter and is 0 only
     * before the first page of a reset arrives.
     */
    var offset = 0
    /**
     * Selects store endpoints, filter ids and labels instead of user ones for the whole screen.
     */
    var isStore = false
    /**
     * True while the withdraw tab is active and false on the income tab; it picks the filter ids,
     * the row texts and the empty-list message.
     */
    var isWithdraw = true
    /**
     * Blocks the scroll listener from starting another page request while one is pending.
     */
    var isLoading = false
    /**
     * Balance as the server returns it; the withdraw button parses it with BigDecimal, so it must
     * hold a plain decimal number.
     */
    var balance ="0"
    /**
     * Set once a page comes back empty, which stops scroll paging until resetData clears it.
     */
    var isMax = false
    /**
     * Request code matched in onActivityResult for the bank-account screen started from the
     * withdraw sheet.
     */
    var CODE_WITHDRAW = 1212
    var limit = Constants.LIMIT_ITEM
    /**
     * The month fields use Calendar's zero-based months, as DatePickerDialog does; updateLabel
     * adds one for display.
     */
    var fromDay = 0
    var fromMonth = 0
    var fromYear = 0

    var toYear = 0
    var toMonth = 0
    var toDay = 0

    /**
     * 0 means the start-date picker is open and 1 means the end-date picker; the shared date
     * listener and updateLabel branch on it.
     */
    var typeDate = 0

    var date: DatePickerDialog.OnDateSetListener? = null


    /**
     * The binding has to exist before initConfig, because initUI and setListener write to its
     * views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
    }

    /**
     * Runs on every return to the foreground, including after the bank-account screen and on swipe
     * refresh, so balance and history are always reloaded from scratch.
     */
    override fun onResume() {
        super.onResume()
        getBalance()
        resetData()
    }


    /**
     * Cancels the three calls that may still be pending before the activity is torn down.
     */
    override fun onDestroy() {
        callbackGetWithdrawHistory?.cancel()
        callbackGetBalance?.cancel()
        callbackCreateMessageSocial?.cancel()

        super.onDestroy()
    }


    override fun initConfig() {
        // This flag defaults to false, so without the extra the user endpoints are used.
        isStore = intent.getBooleanExtra("isStore", false)

        if (balance == ""){
            balance = "0"
        }

        // Both lookups are non-null asserted, so a missing API helper or token throws here, before
        // any UI is set up.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        // Both ends of the date range start at today.
        val cal: Calendar = Calendar.getInstance()
        fromYear = cal.get(Calendar.YEAR)
        fromMonth = cal.get(Calendar.MONTH)
        fromDay = cal.get(Calendar.DAY_OF_MONTH)

        toYear = cal.get(Calendar.YEAR)
        toMonth = cal.get(Calendar.MONTH)
        toDay = cal.get(Calendar.DAY_OF_MONTH)

        // The adapter pair must be created before initUI attaches fastAdapter to the RecyclerView.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.toolbar.title.text = "Detail Saldo"

        if (isStore){
            binding.labelIncome.text = "Dana Masuk"
        }else{
            binding.labelIncome.text = "Dana Masuk"
        }


        binding.revListHistory.layoutManager = LinearLayoutManager(this)
        binding.revListHistory.adapter = fastAdapter
        // Nested scrolling is off, so the list moves with the surrounding NestedScrollView, whose
        // scroll listener drives paging.
        binding.revListHistory.isNestedScrollingEnabled = false

        // The balance shown here is the initial "0" until getBalance's response replaces it.
        binding.totalBalance.text = "Rp "+Util.amountAdapterBig(balance)

        showPopUpInfoNew()
        setListener()
    }

    /**
     * A pull calls onResume directly, which reloads the balance and restarts the history. A
     * 2-second timer then clears the refresh indicator from both its ticks and its finish, whether
     * or not the requests are done, and swallows any exception from that.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            onResume()
            object : CountDownTimer(2000, 1000) {
                override fun onTick(p0: Long) {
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
        })
    }

    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener{
            onBackPressed()
        }

        binding.toolbar.btnInfo.setOnClickListener{

        }

        // Loads the next page when the content's bottom is less than 200 px below the viewport.
        // For example, content 3000 px, viewport 1800 px and scrollY 1050 give 150, so a request
        // starts. The isLoading and isMax guards prevent duplicate requests and requests past the
        // end.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (!isLoading){
                if (!isMax){
                    if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200){
                        getWithdrawHistory()
                    }
                }
            }
        })


        // One listener serves both pickers; typeDate, set by whichever layout was tapped, decides
        // whether the picked day goes into the from fields or the to fields.
        date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            if (typeDate == 0){
                fromYear = year
                fromMonth = monthOfYear
                fromDay = dayOfMonth
            }else{
                toYear = year
                toMonth = monthOfYear
                toDay = dayOfMonth
            }
            updateLabel()
        }



        binding.dateStartLayout.setOnClickListener {
            typeDate = 0
            // The start picker opens at the stored start date and cannot go past the current
            // moment.
            val datePickerDialog = DatePickerDialog(
                this, date, fromYear, fromMonth,
                fromDay
            )
            val date2 = Calendar.getInstance()
            datePickerDialog.datePicker.maxDate = date2.timeInMillis
            datePickerDialog.show()
        }

        binding.dateEndLayout.setOnClickListener {
            typeDate = 1
            // The end picker opens at the stored end date. Its minimum is the stored start date
            // and its maximum is now, so picking an end before the start is blocked in the dialog.
            val datePickerDialog = DatePickerDialog(this, date, toYear, toMonth, toDay)

            val cal: Calendar = Calendar.getInstance()
            cal.set(Calendar.YEAR, fromYear)
            cal.set(Calendar.MONTH, fromMonth)
            cal.set(Calendar.DAY_OF_MONTH, fromDay)
            datePickerDialog.datePicker.minDate = cal.timeInMillis

            val date2 = Calendar.getInstance()
            datePickerDialog.datePicker.maxDate = date2.timeInMillis

            datePickerDialog.show()
        }

        binding.buttonWithdraw.setOnClickListener {

            // Withdrawals need at least 10000. For example, a balance of "9500" compares as -1 and
            // shows the snackbar, while "10000" compares as 0 and opens the sheet. A non-numeric
            // balance string makes BigDecimal throw here.
            if (BigDecimal(balance).compareTo(BigDecimal("10000")) < 0){
                showCustomSnackbar(this, binding.root, "Penarikan Saldo minimum Rp 10.000", true, 10)
            }else{
                showDialogWithdraw()
            }
        }

        binding.buttonShowAll.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
            }

        })

        // Switching tabs moves the underline and restarts paging, because the filter ids in
        // getWithdrawHistory depend on isWithdraw.
        binding.layoutWithdraw.setOnClickListener {

            isWithdraw = true
            binding.lineWithdraw.visibility = View.VISIBLE
            binding.lineIncome.visibility = View.INVISIBLE

            resetData()
        }

        binding.layoutIncome.setOnClickListener {

            isWithdraw = false
            binding.lineIncome.visibility = View.VISIBLE
            binding.lineWithdraw.visibility = View.INVISIBLE


            resetData()
        }

        // Optionally reports an event to Util.sendDataToFirebase when Constants.IS_PRODUCTION is
        // set, then opens a chat with receiver id 1.
        binding.buttonChatCs.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                if (Constants.IS_PRODUCTION){
                    val bundle = Bundle()
                    Util.sendDataToFirebase(this@WithdrawActivity, bundle, "withdraw_history_cs")
                }

                createMessageSocial(1)
            }
        })

    }


    //pop up info
    fun showPopUpInfo() {
        // Builds a non-cancelable dialog with a title and two bulleted lines that only its button
        // closes. A BadTokenException, which Android throws when the activity window can no longer
        // host a dialog, is caught, so nothing is shown in that case.
        try {

            val dialog: AlertDialog
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView: View =
                inflater.inflate(R.layout.custom_dialog_alert_print_shipping_label, null)
            dialog = builder.create()
            dialog.setCancelable(false)
            val textTitle = dialogView.findViewById<View>(R.id.textTitle) as TextView
            val point1 = dialogView.findViewById<View>(R.id.point1) as TextView
            val point2 = dialogView.findViewById<View>(R.id.point2) as TextView
            val desc1 = dialogView.findViewById<View>(R.id.desc1) as TextView
            val desc2 = dialogView.findViewById<View>(R.id.desc2) as TextView
            val buttonAction = dialogView.findViewById<View>(R.id.buttonAction) as TextView

            val bullet = getString(R.string.character_bullet)

            point1.text = bullet
            point2.text = bullet


            desc1.text = "Bank BCA, BRI, BNI - paling lama 24 jam"
            desc2.text = "Bank Lain - paling lama 2 hari kerja (tidak termasuk Sabtu/Minggu/libur)"
            buttonAction.text = "Ok, Mengerti"
            textTitle.text = "Informasi Penarikan Saldo"

            dialog.setView(dialogView)
            buttonAction.setOnClickListener { dialog.dismiss() }

            dialog.show()

            val window = dialog.window
            // The dialog window is non-null asserted after show(), and its default background is
            // replaced with a transparent one.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } catch (e: WindowManager.BadTokenException) {
        }
    }

    fun showPopUpInfoNew() {
        // Single-text version of the info dialog, shown from initUI every time the activity is
        // created. Like the two-bullet version, it cannot be cancelled by back or outside taps and
        // swallows BadTokenException.
        try {

            val dialog: AlertDialog
            val builder = AlertDialog.Builder(this)
            val inflater = layoutInflater
            val dialogView: View =
                inflater.inflate(R.layout.custom_dialog_alert_info, null)
            dialog = builder.create()
            dialog.setCancelable(false)
            val textTitle = dialogView.findViewById<View>(R.id.textTitle) as TextView
            val desc = dialogView.findViewById<View>(R.id.desc) as TextView
            val buttonAction = dialogView.findViewById<View>(R.id.buttonAction) as TextView

            desc.text = "Saldo akan dicairkan dengan estimasi waktu maksimal 3x 24 jam"
            buttonAction.text = "Ok, Mengerti"
            textTitle.text = "Informasi Penarikan Saldo"


            dialog.setView(dialogView)
            buttonAction.setOnClickListener { dialog.dismiss() }

            dialog.show()

            val window = dialog.window
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } catch (e: WindowManager.BadTokenException) {
        }
    }


    /**
     * Writes the picked date into its label as year-MM-dd, zero-padding single digits. For
     * example, month index 2 and day 5 become "03" and "05". It then restarts the history with the
     * new range.
     */
    private fun updateLabel() {

        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.YEAR, fromYear)
        cal.set(Calendar.MONTH, fromMonth)
        cal.set(Calendar.DAY_OF_MONTH, fromDay)

        val cal2: Calendar = Calendar.getInstance()
        cal2.set(Calendar.YEAR, toYear)
        cal2.set(Calendar.MONTH, toMonth)
        cal2.set(Calendar.DAY_OF_MONTH, toDay)

        // isSwap is true when the start is on or after the end. In that case the other label is
        // overwritten with the same text, so both labels show the picked day. Only the label text
        // is copied; the from/to fields keep what was picked.
        val isSwap = !cal.time.before(cal2.time)

        if (typeDate == 0){
            var day = fromDay.toString()
            var month = (fromMonth + 1).toString()

            if (day.toInt() < 10){
                day = "0$day"
            }

            if (month.toInt() < 10){
                month = "0$month"
            }

            val text = "$fromYear-$month-$day"
            binding.dateStart.text = text

            if (isSwap){
                binding.dateEnd.text = text
            }
        }else if (typeDate == 1){
            var day = toDay.toString()
            var month = (toMonth + 1).toString()

            if (day.toInt() < 10){
                day = "0$day"
            }

            if (month.toInt() < 10){
                month = "0$month"
            }

            val text = "$toYear-$month-$day"
            binding.dateEnd.text = text

            if (isSwap){
                binding.dateStart.text = text
            }
        }

        // The reload reads the range back from the label text in setDataParam, not from the
        // from/to fields.
        resetData()
    }


    /**
     * Returns paging to its initial state and fetches the first page. Leaving offset at 0 lets the
     * response decide between showing the list and the not-found message.
     */
    fun resetData(){
        offset = 0
        isMax = false
        adapter.clear()


        getWithdrawHistory()
    }


    fun showDialogWithdraw() {
        // Bottom sheet where the user types an amount. Once shown, it is forced to expanded, and
        // dragging it to collapsed or hidden dismisses it instead of leaving it half-open.
        val bottomDialog: BottomSheetDialog = BottomSheetDialog(this, R.style.DialogStyle)
        var dialogBinding = CustomDialogWithdrawBinding.inflate(layoutInflater)
        bottomDialog.setContentView(dialogBinding.root)

        bottomDialog.setOnShowListener {
            // design_bottom_sheet is the material library's container inside BottomSheetDialog. It
            // is non-null asserted, since it only exists after the dialog is shown, which is why
            // this runs in the show listener.
            val bottomSheetInternal: FrameLayout = bottomDialog.findViewById<FrameLayout>(id.ixdanex.app.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetInternal.parent.parent.requestLayout()
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomDialog.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

        }

        dialogBinding.textDesc.text = "Informasi Penarikan"
        dialogBinding.totalBalance.text = "Rp "+Util.amountAdapterBig(balance)


        // A Util text watcher formats the amount as it is typed; the button below passes the text
        // through Util.getNominal before sending it on.
        dialogBinding.inputBalanceWithdraw.addTextChangedListener(
            Util.amountTWWithComma(dialogBinding.inputBalanceWithdraw)
        )




        // Hands the full balance, the entered amount and the account type to
        // ChooseBankAccountActivity under CODE_WITHDRAW. The balance and list are refreshed by
        // onResume when this screen returns.
        dialogBinding.buttonWithdraw.setOnClickListener {
            val intent = Intent(this, ChooseBankAccountActivity::class.java)
            intent.putExtra("balanceTotal", balance)
            intent.putExtra("balance", Util.getNominal(dialogBinding.inputBalanceWithdraw.text.toString()))
            intent.putExtra("isStore", isStore)
            startActivityForResult(intent, CODE_WITHDRAW)
            bottomDialog.dismiss()
        }

        dialogBinding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }

        bottomDialog.show()

        val window = bottomDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showData(){

        binding.revListHistory.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE

    }

    /**
     * The message depends on the tab and account type: the withdraw tab always uses the withdraw
     * text, while the income tab uses the income text for stores and the refund text for users.
     */
    fun showDataNotFound(){

        binding.revListHistory.visibility = View.GONE
        var msg = getString(R.string.text_history_withdraw_not_found)
        if (!isWithdraw){
            msg = if (isStore){
                getString(R.string.text_history_income_not_found)
            }else{
                getString(R.string.text_history_refund_not_found)
            }
        }

        binding.textError.text = msg
        binding.layoutDataNotFound.visibility = View.VISIBLE

    }


    /**
     * Picks the store or user balance endpoint. Only a successful HTTP response with statusCode
     * 200 updates the label, and balance is replaced only when data is non-null. Network failures
     * show a snackbar, while other responses leave the label unchanged.
     */
    fun getBalance(){
        if (isStore){
            callbackGetBalance = service.getStoreBalance("bearer " + token.data)
        }else{
            callbackGetBalance = service.getUserBalance("bearer " + token.data)
        }
        callbackGetBalance?.enqueue(object : Callback<GeneralSchema> {

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                showCustomSnackbar(
                    this@WithdrawActivity,
                    binding.root,
                    "" + Util.parseFailure(this@WithdrawActivity, t),
                    true,
                    10
                )
            }

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    val status = responseBody.statusCode

                    if (status == 200) {

                        if (responseBody.data != null){
                            balance = responseBody.data!!
                        }

                        binding.totalBalance.text = getString(R.string.text_idr)+" "+Util.amountAdapterBig(balance)

                    }

                }
            }
        })
    }

    /**
     * The labels show "-" when no date is set; that is sent as an empty string. Offset and limit
     * come from the paging fields, so this must be called after resetData or a previous page has
     * updated offset.
     */
    fun setDataParam(): HashMap<String, Any> {

        val dataParam = HashMap<String, Any>()

        var startDate = binding.dateStart.text.toString()
        var endDate = binding.dateEnd.text.toString()

        if (startDate == "-"){
            startDate = ""
        }

        if (endDate == "-"){
            endDate = ""
        }

        dataParam["start_date"] = startDate
        dataParam["end_date"] = endDate

        dataParam["offset"] = offset
        dataParam["limit"] = limit


        return dataParam
    }


    fun getWithdrawHistory(){
        // isLoading is cleared once the current request gets a response or fails.
        isLoading = true

        val dataParam: HashMap<String, Any> = setDataParam()

        // Type and status ids are sent as two separate list parameters. The ids chosen depend on
        // both isStore and isWithdraw, four combinations in all.
        val typeId = ArrayList<String>()
        val statusId = ArrayList<String>()


        //parent type
        if (isStore){

            if (isWithdraw){

                typeId.add("9")
                typeId.add("6")
                typeId.add("2")

                statusId.add("3")
                statusId.add("4")
            }else{

                typeId.add("6")
                statusId.add("1")

            }
        }else{
            if (isWithdraw){
                typeId.add("2")
                typeId.add("4")
                typeId.add("5")

                statusId.add("2")
                statusId.add("3")
                statusId.add("4")
            }else{
                typeId.add("4")

                statusId.add("1")
                statusId.add("5")
                statusId.add("6")

            }
        }


        // The new call replaces the stored one before it is enqueued, so callbacks of any earlier
        // call can tell they are stale.
        if (isStore){
            callbackGetWithdrawHistory = service.withdrawHistoryStore("bearer "+token.data!!, dataParam, typeId, statusId)
        }else{
            callbackGetWithdrawHistory = service.withdrawHistoryUser("bearer "+token.data!!, dataParam, typeId, statusId)
        }

        callbackGetWithdrawHistory!!.enqueue(object : Callback<ResponseWithdrawSchema> {

            override fun onFailure(call: Call<ResponseWithdrawSchema>, t: Throwable) {
                // A reset or tab switch can start a new request while an older one is pending. The
                // older callback returns early here so it neither shows an error nor clears
                // isLoading for the newer request.
                if (call != callbackGetWithdrawHistory) return
                isLoading = false
                showCustomSnackbar(
                    this@WithdrawActivity,
                    binding.root,
                    "" + Util.parseFailure(this@WithdrawActivity, t),
                    true,
                    10
                )
            }

            override fun onResponse(
                call: Call<ResponseWithdrawSchema>,
                response: Response<ResponseWithdrawSchema>
            ) {
                // Same staleness check as in onFailure; without it, a page from the previous date
                // range or tab would be appended to the freshly cleared list.
                if (call != callbackGetWithdrawHistory) return
                isLoading = false
                if (response.isSuccessful) {
                    // The body, its data and its result list are all non-null asserted, so a 200
                    // response missing any of them throws.
                    val responseBody = response.body()!!

                    if (responseBody.statusCode == 200) {
                        val body: WithdrawData = responseBody.data!!

                        val listItem = body.result!!

                        // Each item becomes one row. Store rows take their type from
                        // transaction_type_id and user rows from refund_type_id, while the status
                        // id comes from item.status in both cases; the title and status text are
                        // derived from these ids.
                        for (item in listItem){


                            val withdrawInfo = AdapterBalanceHistory(this@WithdrawActivity)

                            withdrawInfo.id = item.id
                            withdrawInfo.balace = item.value
                            withdrawInfo.date = item.created_at

                            var titile = ""
                            var status = ""

                            if (isStore){
                                withdrawInfo.statusId = item.status!!.id
                                withdrawInfo.typeId = item.transaction_type_id


                                // Store withdraw tab: status 6 reads as disbursed and any other
                                // status as awaiting confirmation; type 4 then changes the title
                                // and clears the status. For example, status 6 with type 2 gives
                                // "Tarik Saldo" / "Dana telah dicairkan".
                                if (isWithdraw){
                                    when (withdrawInfo.statusId) {
                                        6 -> {
                                            status = "Dana telah dicairkan"
                                        }
                                        9, 2 -> {
                                            status = "Menunggu Konfirmasi"
                                        }

                                        else -> {
                                            status = "Menunggu Konfirmasi"
                                        }
                                    }


                                    titile = when (withdrawInfo.typeId) {
                                        4 -> {
                                            status = ""
                                            "Biaya Layanan Penarikan"
                                        }
                                        else -> {
                                            "Tarik Saldo"
                                        }
                                    }
                                }else{//income

                                    // Store income tab: every row is titled "Transaksi", and only
                                    // status 6 gets status text.
                                    when (withdrawInfo.statusId) {
                                        6 -> {
                                            status = "Dana masuk"
                                        }
                                        else -> {
                                            status = ""
                                        }
                                    }

                                    titile = "Transaksi"
                                }

                            }else{
                                withdrawInfo.statusId = item.status!!.id
                                withdrawInfo.typeId = item.refund_type_id


                                // User withdraw tab: status 4 reads as disbursed and any other as
                                // awaiting. Types 3 and 4 then set their own titles and clear the
                                // status, so for those rows the status mapping above has no
                                // effect.
                                if (isWithdraw){
                                    when (withdrawInfo.statusId) {
                                        2 -> {
                                            status = "Menunggu Konfirmasi"
                                        }
                                        4 -> {
                                            status = "Dana telah dicairkan"
                                        }
                                        else -> {
                                            status = "Menunggu Konfirmasi"
                                        }
                                    }


                                    titile = when (withdrawInfo.typeId) {
                                        3 -> {
                                            status = ""
                                            "Biaya Layanan Penarikan"
                                        }
                                        4 -> {
                                            status = ""
                                            "Transaksi"
                                        }
                                        else -> {
                                            "Tarik Saldo"
                                        }
                                    }
                                }else{//income

                                    // User income tab: type 1 gets a status text, 5 gets none, 6
                                    // gets its own status, and any other type falls back to the
                                    // refund title with an empty status.
                                    titile = when (withdrawInfo.typeId) {
                                        1 -> {
                                            status = "Dana Masuk"

                                            "Pengembalian"
                                        }
                                        5 -> {

                                            "Komisi"
                                        }
                                        6 -> {
                                            status = "Komisi Rekber"

                                            "Komisi"
                                        }
                                        else -> {

                                            "Pengembalian"
                                        }
                                    }

                                }
                            }



                            withdrawInfo.name = titile
                            withdrawInfo.status = status

                            adapter.add(withdrawInfo)
                        }


                        // Only the first page of a reset decides between the list and the
                        // not-found message; an empty later page leaves the rows already shown.
                        if (offset == 0){//if first load or swipe refresh
                            if (listItem.isNotEmpty()){
                                showData()
                            }else{
                                showDataNotFound()
                            }

                        }

                        // With a limit of 10, a full first page moves offset from 0 to 10, which
                        // the next scroll request sends. A short page still adds its size, and
                        // only an empty page ends paging.
                        offset += listItem.size

                        if (listItem.isEmpty()) {
                            isMax = true
                        }

                        isLoading = false
                    }else{
                        showCustomSnackbar(
                            this@WithdrawActivity, binding.root, "" + responseBody.message,true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@WithdrawActivity, binding.root, "" + Util.parseError(response),true, 10
                    )
                }
            }

        })
    }


    /**
     * Opens a social chat with the given receiver. It shows the base loading dialog, then either
     * starts DetailChatSocialRevActivity or reports the error.
     */
    fun createMessageSocial(id_user: Long){
        showLoading()

        // reload closes the dialog and calls this function again with the same receiver, while
        // retry only closes the dialog; both are handed to handleLoadFailure on network failure.
        val reload = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocial(id_user)
        }

        val retry = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        var schema = CreateMessageSocialSchema()
        schema.receiver_id = id_user
        callbackCreateMessageSocial = service.createMessageSocial("bearer "+token.data!!, schema)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {

                // Both callbacks first pass the current base dialog to checkDialogDismissable
                // before handling the result.
                checkDialogDismissable(
                    getDialog()
                )
                handleLoadFailure(t, reload, retry)
            }

            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(
                    getDialog()
                )
                if (response.isSuccessful) {
                    val responseBody = response.body()!!
                    val status = responseBody.statusCode

                    if (status == 200) {
                        if (Constants.IS_PRODUCTION){
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@WithdrawActivity, bundle, "create_chat_cs")
                        }

                        val intoUI: Intent = Intent(
                            this@WithdrawActivity,
                            DetailChatSocialRevActivity::class.java
                        )
                        // The chat id arrives as the string data and is converted with toLong,
                        // which throws if the text is not a number.
                        intoUI.putExtra("id_chat", responseBody.data?.toLong())


                        startActivity(intoUI)
                    }else{
                        showCustomSnackbar(
                            this@WithdrawActivity, binding.root, "" + responseBody.message,true, 10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@WithdrawActivity, binding.root, "" + Util.parseError(response),true, 10
                    )
                }
            }
        })
    }


    /**
     * Only the CODE_WITHDRAW request with RESULT_OK is handled. There, data is non-null asserted
     * and its isFinish flag is read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CODE_WITHDRAW && resultCode == Activity.RESULT_OK){
            data!!.getBooleanExtra("isFinish", false)
        }
    }

}
