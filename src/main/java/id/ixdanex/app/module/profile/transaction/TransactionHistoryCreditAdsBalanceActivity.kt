/*
 * Shows a paged list of the user's transactions and lets the user filter it by status, product
 * type and date range. onCreate may open a detail screen at once when the intent carries a
 * transaction id. initConfig then sets up the adapters and preset dates, initUI attaches the two
 * lists, and setListener hooks up search, scrolling and clicks. Every fetch goes through
 * getListTransactionUser, which reads the shared filter fields (status, productType, startDate,
 * endDate, search, offset, limit) and appends rows. The bottom-sheet dialog writes those fields
 * and ends with resetRequest, which clears the rows and paging before the next query. isLoading
 * and isMax stop the scroll listener from starting overlapping or pointless page requests.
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
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterTransaction
import id.ixdanex.app.adapter.AdapterFilterTransactionStatus
import id.ixdanex.app.adapter.AdapterHistoryTransactionUser
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionHistoryCreditAdsBalaceBinding
import id.ixdanex.app.databinding.CustomDialogFilterTransactionStatusUserBinding
import id.ixdanex.app.model.RequestCart
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetListTransactionQuerySchema
import id.ixdanex.app.module.marketplace.transaction.CartActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.math.BigDecimal
import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionHistoryCreditAdsBalanceActivity : BaseActivity() {

    /**
     * Set first in onCreate; every view access goes through it, so nothing that touches the UI may
     * run before that assignment.
     */
    lateinit var binding: ActivityTransactionHistoryCreditAdsBalaceBinding

    /**
     * Assigned in initConfig with a non-null assertion, so a null helper from Util throws during
     * startup rather than at the first request.
     */
    lateinit var service: APIHelper
    /**
     * Its data value is sent as the bearer credential by both requests, and each dereferences it
     * with !!, so it must be present before any fetch.
     */
    var token: Token? = null
    /**
     * Rows shown in revList. resetRequest clears it and each successful page appends to it;
     * onResume reads its count, which works because initConfig builds it inside onCreate.
     */
    lateinit var adapter: ItemAdapter<AdapterHistoryTransactionUser>
    lateinit var fastAdapter: FastAdapter<AdapterHistoryTransactionUser>
    /**
     * Filter chips in the horizontal bar. A chip's position doubles as the dialog type passed to
     * showDialogFilter and setFilterTitle (0 status, 1 product, 2 date).
     */
    lateinit var adapterFilter: ItemAdapter<AdapterFilterTransaction>
    lateinit var fastAdapterFilter: FastAdapter<AdapterFilterTransaction>
    /**
     * Set only when the launching intent has a transactionId; changeIntentToTransaction consumes
     * it once and clears it.
     */
    var canOpen: Boolean = false
    var transactionId: String? = null

    /**
     * Number of result rows received so far, sent as the paging offset; it grows by each page's
     * raw result size and resetRequest sets it back to 0.
     */
    var offset: Int = 0
    /**
     * Request code that onActivityResult compares against before it reloads.
     */
    var REFRESH = 123
    /**
     * Page size. A response with fewer rows than this marks the list as complete through isMax.
     */
    var limit: Int = 10
    /**
     * Set at the start of every fetch and cleared only after a 200 response has been processed;
     * the scroll listener checks it so a further page is not requested while one is pending.
     */
    var isLoading: Boolean = false
    /**
     * Becomes true once a short page arrives, which stops scroll paging; only resetRequest clears
     * it.
     */
    var isMax: Boolean = false
    /**
     * Sent as the search parameter; it changes only through resetRequest, so the dialog's Apply
     * and onResume both set it to an empty string.
     */
    var search: String = ""
    /**
     * Empty means every status and "0" means the in-progress group; getListTransactionUser expands
     * both, and any other value is sent as a single status. The first value comes from the
     * intent's "status" extra.
     */
    var status: String? = ""
    /**
     * Date-picker state in Calendar terms, so months are zero-based; initConfig sets both ends to
     * today.
     */
    var fromYear: Int = 0
    var fromMonth: Int = 0
    var fromDay: Int = 0
    var toYear: Int = 0
    var toMonth: Int = 0
    var toDay: Int = 0
    /**
     * Sent as start_date and end_date, where empty means no bound. The 90- and 30-day presets set
     * only startDate and leave endDate as it was.
     */
    var startDate = ""
    var endDate = ""
    /**
     * Preset start dates, computed once in initConfig in the DATE_OUT_FORMAT_DEF7 pattern.
     */
    var date90Ago = ""
    var date30Ago = ""
    var productType = ""
    /**
     * Record which preset was chosen, because startDate alone cannot tell a preset from a manual
     * choice; setDataFilter uses them to pre-check the right row.
     */
    var is90DateAgo: Boolean = false
    var is30DateAgo: Boolean = false

    var type: Int = 1

    /**
     * Set by the start and end click handlers before a picker opens, so the shared dateListener
     * and updateLabel know which end of the range is being edited.
     */
    var typeDate: Int = 0 // 0 = dari, 1 = sampai

    /**
     * Kept so onDestroy can cancel whichever request is still pending.
     */
    var callbackGetTransaction: Call<ResponseGetListTransactionQuerySchema>? = null
    var callbackAddCartMany: Call<GeneralSchema>? = null


    /**
     * Inflates the binding, then handles an optional deep link to one transaction before building
     * this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityTransactionHistoryCreditAdsBalaceBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)

        // The detail screen starts on top, but this screen still goes on to initConfig, so the
        // list is ready when the user comes back.
        if (intent.getStringExtra("transactionId") != null) {
            canOpen = true
            transactionId = intent.getStringExtra("transactionId")
            if (transactionId != null) {
                changeIntentToTransaction()
            }
        }
        initConfig()
    }

    /**
     * Runs on first display, on every return from another screen and on swipe-to-refresh. If rows
     * are already shown, resetRequest(…, false) clears them and the paging state without fetching,
     * so the single fetch below starts at offset 0. For example, after two pages (offset 20) a
     * return reloads only the first 10 rows. The reset also empties the search state.
     */
    override fun onResume() {
        super.onResume()
        if (adapter.adapterItemCount > 0)
            resetRequest("", false)
        getListTransactionUser()
    }

    /**
     * Cancels both retained network calls before the activity is torn down.
     */
    override fun onDestroy() {
        if (callbackGetTransaction != null)
            callbackGetTransaction?.cancel()
        if (callbackAddCartMany != null)
            callbackAddCartMany?.cancel()
        super.onDestroy()
    }

    /**
     * Order matters: the service and token must exist before any fetch, and both adapters must
     * exist before initUI attaches them and before onResume reads the list adapter.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        // Replaces the field's initial empty string with the launching intent's value; loadFilter
        // and setDataFilter read it to label and pre-check the status filter.
        status = intent.getStringExtra("status")
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        adapterFilter = ItemAdapter()
        fastAdapterFilter = FastAdapter.with(adapterFilter)

        // Both ends of the custom range start at today, so the first picker opens on the current
        // date.
        val cal: Calendar = Calendar.getInstance()
        fromYear = cal.get(Calendar.YEAR)
        fromMonth = cal.get(Calendar.MONTH)
        fromDay = cal.get(Calendar.DAY_OF_MONTH)
        toYear = cal.get(Calendar.YEAR)
        toMonth = cal.get(Calendar.MONTH)
        toDay = cal.get(Calendar.DAY_OF_MONTH)

        // Subtracts 90 days from now, formats the date with DATE_OUT_FORMAT_DEF7 and passes it
        // through convertDate with the same pattern on both sides; the result is the 90-day preset
        // start.
        val calculates: Calendar = Calendar.getInstance()
        calculates.add(Calendar.DAY_OF_MONTH, -90)
        var dateFormat = Util.parseDateToString(
            calculates.time,
            Constants.DATE_OUT_FORMAT_DEF7, true
        )!!
        date90Ago = Util.convertDate(
            dateFormat, Constants.DATE_OUT_FORMAT_DEF7,
            Constants.DATE_OUT_FORMAT_DEF7
        )

        // Same steps for the 30-day preset.
        val calc: Calendar = Calendar.getInstance()
        calc.add(Calendar.DAY_OF_MONTH, -30)
        dateFormat = Util.parseDateToString(calc.time, Constants.DATE_OUT_FORMAT_DEF7, true)!!
        date30Ago = Util.convertDate(dateFormat, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF7)

        // Runs last because initUI attaches the adapters created above.
        initUI()
    }

    /**
     * One-shot forward to the detail screen; it clears canOpen and transactionId so a later call
     * does nothing.
     */
    fun changeIntentToTransaction() {
        if (canOpen == true) {
            val intent = Intent(this, TransactionDetailUserActivity::class.java)
            intent.putExtra("idTransaction", transactionId)
            startActivity(intent)
            canOpen = false
            transactionId = null
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Daftar Transaksi"
        // The filter chips scroll sideways. Nested scrolling is off so the outer NestedScrollView
        // handles vertical scrolling, which the paging listener relies on.
        binding.revListFilter.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListFilter.adapter = fastAdapterFilter
        binding.revListFilter.isNestedScrollingEnabled = false

        // The list is laid out fully inside the NestedScrollView, so reaching the end is detected
        // on the scroll view and not on this RecyclerView.
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.animation = null
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        // Chips must exist before setListener attaches their click handler.
        loadFilter()
        setListener()
    }

    /**
     * Builds one chip per entry of R.array.filter_transaction, with ids starting at 1 and chip
     * position id−1. When the screen was opened with status 1, 4, 11 or 12, the first chip shows
     * that status label instead of the array text. For example, status "11" makes it read
     * "Dikirim".
     */
    fun loadFilter() {
        val data = resources.getStringArray(R.array.filter_transaction)
        val nSize = data.size
        // Range 1..size with index i−1; an empty array gives an empty range and no chips.
        for (i in 1..nSize) {
            val adapter = AdapterFilterTransaction(this)
            adapter.id = i

            if (i == 1) {
                if (status.equals("1")) {
                    adapter.title = "Menunggu Konfirmasi"
                } else if (status.equals("4")) {
                    adapter.title = "Diproses"
                } else if (status.equals("11")) {
                    adapter.title = "Dikirim"
                } else if (status.equals("12")) {
                    adapter.title = "Sampai Tujuan"
                } else {
                    adapter.title = data[i - 1]
                }
            } else {
                adapter.title = data[i - 1]
            }
            adapterFilter.add(adapter)
        }
    }

    /**
     * Pulling down re-runs onResume, which resets and refetches. The spinner is hidden from the
     * 2000 ms timer callbacks, whether or not the fetch has finished.
     */
    fun setupSwipeRefresh() {
        try {
            binding.swipeRefresh.setOnRefreshListener {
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
            }
        } catch (e: Exception) {

        }
    }

    override fun setListener() {
        setupSwipeRefresh()
        // Only the search IME action triggers a new query, which replaces the list. Returning
        // false lets the default editor handling continue.
        binding.search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetRequest(binding.search.text.toString(), true)
                Util.hideKeyboard(this)
            }
            false
        }

        binding.toolbar.buttonBack.setOnClickListener { finish() }
        // Requests the next page when the content bottom is under 200 px below the viewport and no
        // fetch is pending or finished. Example: content 3000, viewport 1800, scrollY 1050 gives
        // 3000 − 1800 − 1050 = 150, so it loads; scrollY 900 gives 300, so it does not.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading && !isMax && v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200) {
                getListTransactionUser()
            }
        })
        // Opens the detail screen for the tapped row, keyed by the transaction id stored when the
        // row was built.
        fastAdapter.onClickListener = { v, ad, item, pos ->
            val intent = Intent(this, TransactionDetailUserActivity::class.java)
            intent.putExtra("idTransaction", item.id.toString())
            startActivity(intent)
            false
        }
        // The chip position becomes the dialog type. Positions 0–2 match the types
        // showDialogFilter knows; any other position gives an empty row list and no description.
        fastAdapterFilter.onClickListener = { _, _, _, pos ->
            showDialogFilter(pos)
            false
        }
    }

    /**
     * Position equals the dialog type, so this relabels the chip that opened the dialog; the cast
     * assumes that position holds a filter chip.
     */
    fun setFilterTitle(title: String, position: Int) {
        val adapterItem = adapterFilter.getAdapterItem(position) as AdapterFilterTransaction
        adapterItem.title = title
        fastAdapterFilter.notifyAdapterItemChanged(position)
    }

    /**
     * Rebuilds both ends from the stored year, month and day fields, then rewrites the label that
     * was just edited. When the start is not before the end, it copies the same text into the
     * other label so the range shown never runs backwards. Only the labels change, not the other
     * end's fields. Example: end on the 10th, a start picked on the 15th of the same month makes
     * both labels show the 15th.
     */
    private fun updateLabel(dateStartBind: TextView, dateEndBind: TextView) {
        //get Date From
        val calStart: Calendar = Calendar.getInstance()
        calStart.set(Calendar.YEAR, fromYear)
        calStart.set(Calendar.MONTH, fromMonth)
        calStart.set(Calendar.DAY_OF_MONTH, fromDay)
        //get Date To
        val calEnd: Calendar = Calendar.getInstance()
        calEnd.set(Calendar.YEAR, toYear)
        calEnd.set(Calendar.MONTH, toMonth)
        calEnd.set(Calendar.DAY_OF_MONTH, toDay)
        //if start >= end
        val isReset = !calStart.time.before(calEnd.time)
        if (typeDate == 0) {
            var day = fromDay.toString()
            // Calendar months are zero-based, so 1 is added; single digits are zero-padded, giving
            // values such as stored month 2 and day 5 → "-03-05".
            var month = (fromMonth + 1).toString()
            if (day.toInt() < 10) {
                day = "0$day"
            }
            if (month.toInt() < 10) {
                month = "0$month"
            }
            val dateFormat = "$fromYear-$month-$day"
            dateStartBind.text = dateFormat
            if (isReset == true) {
                dateEndBind.text = dateFormat
            }
        } else if (typeDate == 1) {
            var day = toDay.toString()
            var month = (toMonth + 1).toString()
            if (day.toInt() < 10) {
                day = "0$day"
            }
            if (month.toInt() < 10) {
                month = "0$month"
            }
            val dateFormat = "$toYear-$month-$day"
            dateEndBind.text = dateFormat
            if (isReset == true) {
                dateStartBind.text = dateFormat
            }
        }
    }


    /**
     * Builds a new bottom sheet for one filter type (0 status, 1 product, 2 date), with rows from
     * setDataFilter pre-checked from the current fields. A row tap writes the activity's filter
     * fields right away; Apply updates the chip title and reloads the list.
     */
    fun showDialogFilter(type: Int) {
        val dialog = BottomSheetDialog(this)
        val bindDialog = CustomDialogFilterTransactionStatusUserBinding.inflate(
            layoutInflater
        )

        dialog.setContentView(bindDialog.root)
        // Opens fully expanded so the whole option list and the date section are visible without
        // dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val adapters = ItemAdapter<AdapterFilterTransactionStatus>()
        val fastAdapters = FastAdapter.with(adapters)

        var desc = ""
        var isDate = false
        when (type) {
            0 -> desc = "Mau lihat status apa?"
            1 -> desc = "Mau lihat produk apa?"
            2 -> {
                desc = "Pilih Tanggal"
                isDate = true
            }
        }
        bindDialog.textDesc.text = desc
        bindDialog.revListData.layoutManager = LinearLayoutManager(this)
        bindDialog.revListData.adapter = fastAdapters
        bindDialog.revListData.isNestedScrollingEnabled = false

        val data = setDataFilter(type)
        adapters.add(data)

        // The date labels default to today. If the manual-range row (id 4) is the checked one,
        // they show the saved startDate and endDate and use the highlighted colours instead.
        if (isDate == true) {
            bindDialog.dateLayout.visibility = View.VISIBLE
            val cal = Calendar.getInstance()
            val dateSet = Util.parseDateToString(
                cal.time,
                Constants.DATE_OUT_FORMAT_DEF7,
                true
            )!!
            val dateFormat = Util.convertDate(
                dateSet, Constants.DATE_OUT_FORMAT_DEF7,
                Constants.DATE_OUT_FORMAT_DEF7
            )
            bindDialog.dateStart.text = dateFormat
            bindDialog.dateEnd.text = dateFormat

            // Stays −1 when no row is checked, which leaves the today labels and default colours.
            var idSelected = -1
            for (i in data) {
                if (i.isChecked == true) {
                    idSelected = i.id!!
                    break
                }
            }
            if (idSelected == 4) {
                bindDialog.dateStart.text = startDate
                bindDialog.iconStart.setColorFilter(
                    resources.getColor(R.color.grey2),
                    PorterDuff.Mode.SRC_IN
                )
                bindDialog.labelDateStart.setTextColor(resources.getColor(R.color.grey2))
                bindDialog.dateStart.setTextColor(resources.getColor(R.color.colorPrimary))
                bindDialog.dateEnd.text = endDate
                bindDialog.iconEnd.setColorFilter(
                    resources.getColor(R.color.grey2),
                    PorterDuff.Mode.SRC_IN
                )
                bindDialog.labelDateEnd.setTextColor(resources.getColor(R.color.grey2))
                bindDialog.dateEnd.setTextColor(resources.getColor(R.color.colorPrimary))
            }

        } else {
            bindDialog.dateLayout.visibility = View.GONE

        }


        // Reassigned on every dialog open so the shared listener writes into this dialog's labels;
        // typeDate chooses whether the start or the end fields receive the picked date.
        dateListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                if (typeDate == 0) {//dari
                    fromYear = year
                    fromMonth = month
                    fromDay = dayOfMonth
                } else {
                    toYear = year
                    toMonth = month
                    toDay = dayOfMonth
                }
                updateLabel(bindDialog.dateStart, bindDialog.dateEnd)
            }

        // The start picker opens on the stored start date and cannot go past today.
        bindDialog.dateStartLayout.setOnClickListener {
            typeDate = 0
            val dialog = DatePickerDialog(
                this@TransactionHistoryCreditAdsBalanceActivity,
                dateListener,
                fromYear,
                fromMonth,
                fromDay
            )
            val cals: Calendar = Calendar.getInstance()
            dialog.datePicker.maxDate = cals.timeInMillis
            dialog.show()
        }
        // The end picker cannot go before the current start date or after today. For example, with
        // the start on the 3rd, the days before the 3rd are disabled.
        bindDialog.dateEndLayout.setOnClickListener {
            typeDate = 1
            val dialog = DatePickerDialog(
                this@TransactionHistoryCreditAdsBalanceActivity,
                dateListener,
                toYear,
                toMonth,
                toDay
            )
            val cals: Calendar = Calendar.getInstance()
            cals.set(Calendar.YEAR, fromYear)
            cals.set(Calendar.MONTH, fromMonth)
            cals.set(Calendar.DAY_OF_MONTH, fromDay)
            dialog.datePicker.minDate = cals.timeInMillis
            val calx: Calendar = Calendar.getInstance()
            dialog.datePicker.maxDate = calx.timeInMillis

            dialog.show()
        }

        // Checks the tapped row and unchecks every other row, then turns its id into a filter
        // value. For status, ids 1–8 map to "", "0", "1", "4", "11", "12", "6" and "5"; for
        // product, id 0 means all and any other id is kept as text; for date, ids 1–4 clear the
        // range, pick a preset or switch to the manual range.
        fastAdapters.onClickListener = { _, _, item, _ ->
            for (i in adapters.adapterItems) {
                if (item.id == i.id) {
                    i.setStatus(true)
                    when (type) {
                        0 -> {
                            when (item.id) {
                                1 -> status = ""
                                2 -> status = "0"
                                3 -> status = "1"
                                4 -> status = "4"
                                5 -> status = "11"
                                6 -> status = "12"
                                7 -> status = "6"
                                8 -> status = "5"
                            }
                        }
                        1 -> {
                            when (item.id) {
                                0 -> productType = ""
                                else -> productType = item.id.toString()
                            }
                        }
                        2 -> {
                            when (item.id) {
                                1 -> {
                                    startDate = ""
                                    endDate = ""
                                    is90DateAgo = false
                                    is30DateAgo = false
                                }
                                // The presets replace only the start; endDate keeps whatever value
                                // it had.
                                2 -> {
                                    startDate = date90Ago
                                    is90DateAgo = true
                                    is30DateAgo = false
                                }
                                3 -> {
                                    startDate = date30Ago
                                    is90DateAgo = false
                                    is30DateAgo = true
                                }
                                // Only recolours the labels here; the manual dates are read from
                                // the label texts when Apply is pressed.
                                4 -> {//dipilih sendiri
                                    is90DateAgo = false
                                    is30DateAgo = false
                                    bindDialog.iconStart.setColorFilter(
                                        resources.getColor(R.color.grey2),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                    bindDialog.labelDateStart.setTextColor(resources.getColor(R.color.grey2))
                                    bindDialog.dateStart.setTextColor(resources.getColor(R.color.colorPrimary))
                                    bindDialog.iconEnd.setColorFilter(
                                        resources.getColor(R.color.grey2),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                    bindDialog.labelDateEnd.setTextColor(resources.getColor(R.color.grey2))
                                    bindDialog.dateEnd.setTextColor(resources.getColor(R.color.colorPrimary))
                                }
                                else -> {
                                    bindDialog.iconStart.setColorFilter(
                                        resources.getColor(R.color.grey),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                    bindDialog.labelDateStart.setTextColor(resources.getColor(R.color.grey))
                                    bindDialog.dateStart.setTextColor(resources.getColor(R.color.grey))
                                    bindDialog.iconEnd.setColorFilter(
                                        resources.getColor(R.color.grey),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                    bindDialog.labelDateEnd.setTextColor(resources.getColor(R.color.grey))
                                    bindDialog.dateEnd.setTextColor(resources.getColor(R.color.grey))
                                }
                            }
                        }
                    }

                } else {
                    i.setStatus(false)
                }
            }

            false
        }
        bindDialog.buttonClose.setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        // Falls back to the first row when none is checked. For the manual date row it copies the
        // label texts into startDate and endDate, then relabels the chip and reloads from offset 0
        // with an empty search.
        bindDialog.buttonApply.setOnClickListener { v: View? ->
            var itemSelected = adapters.getAdapterItem(0) as AdapterFilterTransactionStatus
            for (i in adapters.adapterItems) {
                if (i.isChecked == true) {
                    itemSelected = i

                    if (type == 2) {
                        if (i.id == 4) {
                            startDate = bindDialog.dateStart.text.toString()
                            endDate = bindDialog.dateEnd.text.toString()
                        }
                    }
                    break
                }
            }
            setFilterTitle(itemSelected.title!!, type)
            resetRequest("", true)
            dialog.dismiss()
        }
        dialog.show()
        // Runs after show(); the transparent window background lets the sheet layout's own
        // background show.
        val win: Window = dialog.window!!
        win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Recreates the option rows on each dialog open and pre-checks the row that matches the
     * current fields, using the same ids the tap handler maps back. isSub marks the four status
     * codes that the "0" group expands to.
     */
    fun setDataFilter(type: Int): ArrayList<AdapterFilterTransactionStatus> {
        val list = ArrayList<AdapterFilterTransactionStatus>()
        when (type) {
            0 -> {
                var adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 1
                adapter.title = "Semua Status Transaksi"
                if (status.equals("")) {
                    adapter.isChecked = true
                }
                list.add(adapter)

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 2
                adapter.title = "Semua Transaksi Sedang Berlangsung"
                if (status.equals("0")) {
                    adapter.isChecked = true
                }
                list.add(adapter)

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 3
                adapter.title = "Menunggu Konfirmasi"
                adapter.isSub = true
                if (status.equals("1")) {
                    adapter.isChecked = true
                }
                list.add(adapter)

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 4
                adapter.title = "Diproses"
                adapter.isSub = true
                // The row is added before its check flag is set; the list holds the same object,
                // so the flag still applies.
                list.add(adapter)
                if (status.equals("4")) {
                    adapter.isChecked = true
                }

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 5
                adapter.title = "Dikirim"
                adapter.isSub = true
                list.add(adapter)
                if (status.equals("11")) {
                    adapter.isChecked = true
                }

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 6
                adapter.title = "Sampai Tujuan"
                adapter.isSub = true
                list.add(adapter)
                if (status.equals("12")) {
                    adapter.isChecked = true
                }

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 7
                adapter.title = "Berhasil"
                list.add(adapter)
                if (status.equals("6")) {
                    adapter.isChecked = true
                }

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 8
                adapter.title = "Tidak Berhasil"
                list.add(adapter)
                if (status.equals("5")) {
                    adapter.isChecked = true
                }

            }
            1 -> {
                var adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 0
                adapter.title = "Semua Produk"
                if (productType.equals("")) {
                    adapter.isChecked = true
                }
                list.add(adapter)

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 1
                adapter.title = "Belanja Eceran"
                if (productType.equals("1")) {
                    adapter.isChecked = true
                }
                list.add(adapter)

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 2
                adapter.title = "Belanja Nego Harga"
                if (productType.equals("2")) {
                    adapter.isChecked = true
                }
                list.add(adapter)

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 3
                adapter.title = "Pelatihan & Sertifikasi"
                if (productType.equals("3")) {
                    adapter.isChecked = true
                }
                list.add(adapter)

            }
            // Row 1 is checked when both dates are empty and rows 2 and 3 follow the preset flags.
            // Row 4 is checked when any date is set and neither flag is. Example: after the 90-day
            // preset, startDate is set and is90DateAgo is true, so only row 2 is checked.
            2 -> {
                var adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 1
                adapter.title = "Semua Tanggal Transaksi"
                if (startDate.equals("") && endDate.equals("")) {
                    adapter.isChecked = true
                }
                list.add(adapter)

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 2
                adapter.title = "90 Hari Terakhir"
                if (is90DateAgo == true) {
                    adapter.isChecked = true
                }
                list.add(adapter)

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 3
                adapter.title = "30 Hari Terakhir"
                if (is30DateAgo == true) {
                    adapter.isChecked = true
                }
                list.add(adapter)

                adapter = AdapterFilterTransactionStatus(this)
                adapter.id = 4
                adapter.title = "Pilih Tanggal Sendiri"
                if ((startDate.equals("") == false || endDate.equals("") == false) && is90DateAgo == false && is30DateAgo == false) {
                    adapter.isChecked = true
                }
                list.add(adapter)
            }
        }
        return list
    }

    /**
     * Sets the query text and returns paging to the first page. With request false the caller does
     * its own fetch, as onResume does.
     */
    fun resetRequest(search: String, request: Boolean) {
        this.search = search
        offset = 0
        limit = 10
        isMax = false
        // Cleared before any new request so the first page does not land under the old rows.
        adapter.clear()
        if (request == true) {
            getListTransactionUser()
        }
    }

    /**
     * Builds the query map. product_type_id is added only when a product filter is set, while the
     * start and end dates are always sent, empty strings included.
     */
    fun setParamProduct(): HashMap<String, Any> {
        val param = HashMap<String, Any>()
        param["search"] = search
        if (productType.equals("") == false) {
            param["product_type_id"] = productType
        }
        param["start_date"] = startDate
        param["end_date"] = endDate
        param["offset"] = offset
        param["limit"] = limit
        return param
    }

    fun getListTransactionUser() {
        showLoading()
        isLoading = true
        // Handlers given to handleLoadFailure: one dismisses the dialog and retries the same
        // fetch, the other only dismisses it.
        val doRefreshGet = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
                getListTransactionUser()
            }
        }

        val doNotRefreshGet = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
            }
        }

        // Expands the status filter. "" gives all six codes, "0" gives the four in-progress codes
        // 1, 4, 11 and 12, and any other value, such as "6", is sent alone as ["6"].
        var sts = ArrayList<String>()
        if (status.equals("")) {
            sts.add("1") //menunggu konfirmasi
            sts.add("4") //diproses
            sts.add("11") //dikirim
            sts.add("12") // sampai tujuan
            sts.add("6") // berhasil
            sts.add("5") // tidak berhasil
        } else if (status.equals("0")) {
            sts.add("1") //menunggu konfirmasi
            sts.add("4") //diproses
            sts.add("11") //dikirim
            sts.add("12") // sampai tujuan
        } else {
            sts.add("$status")
        }
        // A second product list sent beside product_type_id. "" gives [1, 2], "1" or "2" gives
        // [1], "3" gives [2].
        var productTypes = ArrayList<String>()
        if (productType.equals("") || productType.equals("1") || productType.equals("2")) {
            productTypes.add("1")
        }
        if(productType.equals("")|| productType.equals("3")){
            productTypes.add("2")
        }
        val param = setParamProduct()
        // Kept in a field so onDestroy can cancel it; the token is sent with the "bearer " prefix.
        callbackGetTransaction =
            service.getListTransactionUser2("bearer " + token!!.data, param, sts, productTypes)
        callbackGetTransaction!!.enqueue(object :
            Callback<ResponseGetListTransactionQuerySchema> {
            override fun onResponse(
                call: Call<ResponseGetListTransactionQuerySchema>,
                response: Response<ResponseGetListTransactionQuerySchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val responseList: ResponseGetListTransactionQuerySchema =
                        response.body()!!
                    if (responseList.statusCode == 200) {
                        // Results with no items are skipped here, but offset below still counts
                        // them because it uses the raw result size.
                        if (responseList.data!!.result!!.size > 0) {
                            for (data in responseList.data!!.result!!) {
                                if (data.items!!.size != 0) {
                                    val entity = AdapterHistoryTransactionUser(this@TransactionHistoryCreditAdsBalanceActivity)
                                    entity.id = data.id!!
                                    entity.typeTransaction = 1
                                    entity.date = data.updated_at
                                    // This local name hides the status field inside the loop; it
                                    // turns the status id into the label shown on the row, falling
                                    // back to the server's name.
                                    val status = when (data.status!!.id) {
                                        1 -> {
                                            "Menunggu Konfirmasi"
                                        }
                                        4 -> {
                                            "Diproses"
                                        }
                                        11 -> {
                                            "Dikirim"
                                        }
                                        12 -> {
                                            "Sampai Tujuan"
                                        }
                                        6 -> {
                                            "Selesai"
                                        }
                                        5 -> {
                                            "Dibatalkan"
                                        }
                                        else -> {
                                            data.status!!.name!!
                                        }
                                    }
                                    entity.statusId = data.status!!.id
                                    entity.status = status
                                    // Title and image come from the first item only.
                                    entity.name = data.items!![0].product!!.title
                                    if (data.items!![0].product!!.photo != null) {
                                        entity.image = data.items!![0].product!!.photo!!.url
                                        entity.signature = data.items!![0].product!!.photo!!.updated_at
                                    }
                                    entity.transaction = data
                                    val resultValue = data.value
                                    val resultPayment = data.payment!!
                                    val totalPayment = resultPayment.billed
                                    var totalItem = "0"
                                    // Adds up the item count. A packet item counts quantity ÷
                                    // min_purchase (default "1"), and other items count their raw
                                    // quantity. Example: packet quantity 12 with min_purchase 6
                                    // gives 2, plus a plain item of 3, for a total of 5.
                                    for (i in data.items!!) {
                                        // Any item whose product_type_id is 3 marks the whole row
                                        // as type 2 and carries that product's quality_management
                                        // value.
                                        if (i.product!= null && i.product!!.product_type_id == 3){
                                            entity.typeTransaction = 2
                                            entity.qm = i.product?.quality_management
                                        }
                                        if (i.product!!.packet == 1) { //paket
                                            val minPurchase = if (i.product!!.min_purchase != null)
                                                i.product!!.min_purchase!! else "1"
                                            val quantity =
                                                BigDecimal(i.quantity.toString()).divide(
                                                    BigDecimal(minPurchase))
                                            totalItem =
                                                BigDecimal(totalItem).add(quantity).toString()
                                        } else {
                                            totalItem = BigDecimal(totalItem).add(
                                                BigDecimal(
                                                    i.quantity.toString()
                                                )
                                            ).toString()
                                        }
                                    }
                                    entity.count = totalItem.toInt()
                                    val resultShipping = data.shipping
                                    entity.totalPayment = totalPayment
                                    adapter.add(entity)
                                }
                            }
                        }
                        // Switches between the list and the empty-state view only on the first
                        // page, so a short later page never hides rows already shown.
                        if (offset == 0) {
                            if (responseList.data!!.result!!.size > 0) {
                                binding.revList.visibility = View.VISIBLE
                                binding.layoutDataNotFound.visibility = View.GONE
                            } else {
                                binding.revList.visibility = View.GONE
                                binding.layoutDataNotFound.visibility = View.VISIBLE
                            }
                        }
                        if (offset == 0) {
                            if (responseList.data!!.result!!.size > 0) {
                                binding.revList.visibility = View.VISIBLE
                                binding.layoutDataNotFound.visibility = View.GONE
                            } else {
                                binding.revList.visibility = View.GONE
                                binding.layoutDataNotFound.visibility = View.VISIBLE
                            }
                        }
                        // Example: with limit 10, a page of 7 rows moves offset from 0 to 7 and
                        // sets isMax, which ends scroll paging.
                        offset += responseList.data!!.result!!.size
                        if (responseList.data!!.result!!.size < limit) {
                            isMax = true
                        }
                        isLoading = false
                    } else {
                        // A successful HTTP call with a non-200 status code shows the server's
                        // message.
                        showCustomSnackbar(
                            this@TransactionHistoryCreditAdsBalanceActivity,
                            binding.root, responseList.message!!, true, 10
                        )
                    }
                } else {
                    // An HTTP error shows the message parsed from the error response.
                    showCustomSnackbar(
                        this@TransactionHistoryCreditAdsBalanceActivity, binding.root,
                        Util.parseError(response)!!, true, 10
                    )
                }
            }

            // Network failure: the retry handler re-runs the fetch with the unchanged offset.
            override fun onFailure(call: Call<ResponseGetListTransactionQuerySchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, doRefreshGet, doNotRefreshGet)
            }
        })
    }

    /**
     * Adds several products to the cart in one request. On a 200 response it may log an analytics
     * event, then asks whether to open the cart; confirming opens CartActivity and closes this
     * screen.
     */
    fun buyAgain(params: ArrayList<RequestCart>) {
        showLoading()
        val doRefreshGet = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
                buyAgain(params)
            }
        }

        val doNotRefreshGet = object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkDialogDismissable(dialog)
            }
        }

        callbackAddCartMany = service.addProductCartMany("bearer " + token!!.data, params)
        if (callbackAddCartMany != null) {
            callbackAddCartMany!!.enqueue(object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    checkDialogDismissable(dialog)
                    if (response.isSuccessful) {
                        val responseData = response.body()!!
                        if (responseData.statusCode == 200) {

                            // Sends the "add_to_cart" analytics event only when IS_PRODUCTION is
                            // set.
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(
                                    this@TransactionHistoryCreditAdsBalanceActivity,
                                    bundle, "add_to_cart"
                                )
                            }

                            showPrompt(
                                getString(R.string.text_success),
                                "Produk telah ditambahkan ke keranjang. Apakah kamu ingin ke halaman keranjang?"
                            ) { _ ->
                                checkDialogDismissable(this@TransactionHistoryCreditAdsBalanceActivity.dialog)
                                val intent = Intent(this@TransactionHistoryCreditAdsBalanceActivity,
                                    CartActivity::class.java)
                                startActivity(intent)
                                finish()
                            }

                        } else {
                            showCustomSnackbar(
                                this@TransactionHistoryCreditAdsBalanceActivity,
                                binding.root, responseData.message!!, true, 10
                            )
                        }
                    } else {
                        showCustomSnackbar(this@TransactionHistoryCreditAdsBalanceActivity, binding.root,
                            Util.parseError(response)!!, true, 10
                        )
                    }
                }

                // The retry handler resubmits the same cart list.
                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(dialog)
                    handleLoadFailure(t, doRefreshGet, doNotRefreshGet)
                }

            })
        }
    }

    /**
     * Shared by the start and end pickers; showDialogFilter assigns it before either picker can
     * open, and typeDate tells it which end to update.
     */
    var dateListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Refetches only when a REFRESH request returns RESULT_OK with isFinish true; any other result
     * leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REFRESH && resultCode == RESULT_OK) {
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish == true) {
                getListTransactionUser()
            }
        }
    }
}
