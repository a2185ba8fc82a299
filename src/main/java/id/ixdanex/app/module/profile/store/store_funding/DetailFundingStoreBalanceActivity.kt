/*
 * Shows a store's funding balance and a paged, filterable list of its funding history. The balance
 * comes from the launching intent, or from the balance endpoint when it is missing or exactly "0".
 * Every history request sends the current tab type, the start and end dates, and the offset and
 * limit. A first-page load replaces the list and resets the offset, while a scroll near the bottom
 * appends the next page. The date pickers, the tab buttons and swipe-to-refresh all reload from
 * the first page, and any request still running is cancelled before a new one is sent.
 */
package id.ixdanex.app.module.profile.store.store_funding

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.DatePicker

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFundingBalanceHistory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailFundingStoreBalanceBinding
import id.ixdanex.app.model.FundingBalanceHistory.FundingBalanceHistory
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.FundingBalaceSchema
import id.ixdanex.app.model.schema.ResponseHistoryFundingStoreSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.util.ArrayList
import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailFundingStoreBalanceActivity : BaseActivity() {
    lateinit var binding: ActivityDetailFundingStoreBalanceBinding
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var adapter: ItemAdapter<AdapterFundingBalanceHistory>
    lateinit var fastAdapter: FastAdapter<AdapterFundingBalanceHistory>

    /**
     * Kept so that onDestroy, or a newer history request, can cancel a request that is still in
     * flight.
     */
    var callbackGetFundingStoreBalance: Call<FundingBalaceSchema>? = null
    var callbackGetHistoryFundingStore: Call<ResponseHistoryFundingStoreSchema>? = null
    var date: OnDateSetListener? = null
    /**
     * Tells the shared date listener which picker is open: 0 means the start date and 1 means the
     * end date.
     */
    var typeDate = 0

    /**
     * Counts the rows already loaded and is sent as the offset of the next page.
     */
    var offset = 0
    /**
     * Starts as true so scrolling cannot ask for more pages before the first response arrives.
     */
    var isLoading = true
    var limit = Constants.LIMIT_ITEM
    var current_balance: String? = null
    /**
     * Type sent with each history request. The default of 2 matches the withdraw tab, and the
     * income tab sets it to 1.
     */
    var store_funding_type_id: Int? = 2

    /**
     * Both ranges start at today and use Calendar's zero-based months. They seed the dialogs and
     * the end picker's minimum.
     */
    var fromYear = 0
    var fromMonth = 0
    var fromDay = 0
    var toYear = 0
    var toMonth = 0
    var toDay = 0

    /**
     * These stay null until a date is picked, so the first requests send null for both bounds.
     */
    var start_date: String? = null
    var end_date: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailFundingStoreBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Cancelled calls reach onFailure. The history callback ignores them and the balance callback
     * does nothing, so no view is touched after teardown.
     */
    override fun onDestroy() {
        if (callbackGetFundingStoreBalance != null) callbackGetFundingStoreBalance!!.cancel()
        if (callbackGetHistoryFundingStore != null) callbackGetHistoryFundingStore!!.cancel()

        super.onDestroy()
    }

    override fun initConfig() {
        current_balance = intent.getStringExtra("funding_balance")
        // Both lookups are force-unwrapped, so a missing API helper or token crashes the screen at
        // startup.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        val calendar = Calendar.getInstance()
        fromYear = calendar[Calendar.YEAR]
        fromMonth = calendar[Calendar.MONTH]
        fromDay = calendar[Calendar.DAY_OF_MONTH]
        toYear = calendar[Calendar.YEAR]
        toMonth = calendar[Calendar.MONTH]
        toDay = calendar[Calendar.DAY_OF_MONTH]

        // One listener serves both dialogs. typeDate is set just before a dialog opens, and it
        // decides which triple the picked date overwrites.
        date =
                OnDateSetListener { view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                    if (typeDate == 0) {
                        fromYear = year
                        fromMonth = month
                        fromDay = dayOfMonth
                    } else {
                        toYear = year
                        toMonth = month
                        toDay = dayOfMonth
                    }
                    updateLabel()
                }
    }

    override fun initUI() {
        Util.setStatusBarColor(this@DetailFundingStoreBalanceActivity, "#ffffff", binding.root)

        binding.toolbar.title.text = "Detail Saldo Pinjaman"
        binding.toolbar.btnInfo.visibility = View.INVISIBLE

        if (current_balance != null) {
            // Only the exact string "0" triggers a server fetch. Any other value, such as "0.00",
            // is formatted and shown as it is.
            if (current_balance!!.equals("0", ignoreCase = false)) {
                getFundingStoreBalance()
            } else{
                binding.fundingBalance.text = getString(R.string.text_idr) + " " + Util.amountAdapterBig(current_balance)
            }
        } else {
            getFundingStoreBalance()
        }

        binding.revListHistory.layoutManager = LinearLayoutManager(this@DetailFundingStoreBalanceActivity)
        binding.revListHistory.adapter = fastAdapter

        // The list sits inside a NestedScrollView, which handles the scrolling. Paging therefore
        // relies on the scroll view listener, not on the RecyclerView.
        binding.revListHistory.isNestedScrollingEnabled = false

        getHistoryFundingStore()
    }

    override fun setListener() {
        setupSwipeRefresh()

        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.nestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    if (!isLoading) {
                        // Takes the content height minus the visible height minus scrollY, which
                        // is the distance left to the bottom. For example, 2000 - 1500 - 320 =
                        // 180, which is below 200 and triggers a load-more.
                        if (v.getChildAt(0).measuredHeight - v.measuredHeight - scrollY < 200)
                            getHistoryFundingStore(true)
                    }
                })

        binding.dateStartLayout.setOnClickListener {
            typeDate = 0
            // The start date cannot be later than the current moment.
            val dialog = DatePickerDialog(this@DetailFundingStoreBalanceActivity, date!!, fromYear, fromMonth, fromDay)
            val c = Calendar.getInstance()
            dialog.datePicker.maxDate = c.timeInMillis
            dialog.show()
        }

        binding.dateEndLayout.setOnClickListener {
            typeDate = 1
            val dialog = DatePickerDialog(this@DetailFundingStoreBalanceActivity, date!!, toYear, toMonth, toDay)

            // The minimum is built from the start date with the current time of day. This keeps
            // the end date from falling before the start date.
            val minDate = Calendar.getInstance()
            minDate[Calendar.YEAR] = fromYear
            minDate[Calendar.MONTH] = fromMonth
            minDate[Calendar.DAY_OF_MONTH] = fromDay
            dialog.datePicker.minDate = minDate.timeInMillis

            val c = Calendar.getInstance()
            dialog.datePicker.maxDate = c.timeInMillis
            dialog.show()
        }

        // Switching tabs changes the type filter and reloads from offset 0. The date range is
        // kept.
        binding.layoutWithdraw.setOnClickListener {
            binding.lineWithdraw.visibility = View.VISIBLE
            binding.lineIncome.visibility = View.INVISIBLE
            store_funding_type_id = 2
            getHistoryFundingStore()
        }

        binding.layoutIncome.setOnClickListener {
            binding.lineIncome.visibility = View.VISIBLE
            binding.lineWithdraw.visibility = View.INVISIBLE
            store_funding_type_id = 1
            getHistoryFundingStore()
        }
    }

    /**
     * The refresh spinner is hidden by the timer, not when the data arrives. The first tick or the
     * finish after two seconds clears it, whichever runs first.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            getHistoryFundingStore()
            object : CountDownTimer(2000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (error: Exception) {
                    }
                }

                override fun onFinish() {
                    try {
                        binding.swipeRefresh.isRefreshing = false
                    } catch (error: Exception) {
                    }
                }
            }.start()
        }
    }

    /**
     * Rebuilds both Calendars from the stored triples and formats the changed side as
     * year-month-day with zero padding. It then reloads the first page.
     */
    private fun updateLabel() {
        val dateStart = Calendar.getInstance()
        dateStart[Calendar.YEAR] = fromYear
        dateStart[Calendar.MONTH] = fromMonth
        dateStart[Calendar.DAY_OF_MONTH] = fromDay
        val dateEnd = Calendar.getInstance()
        dateEnd[Calendar.YEAR] = toYear
        dateEnd[Calendar.MONTH] = toMonth
        dateEnd[Calendar.DAY_OF_MONTH] = toDay
        // This flag is true when the start date is the same as or later than the end date. Both
        // Calendars keep the current time of day, so in practice this compares the dates only.
        val isDateStartAfterDateEnd = !dateStart.time.before(dateEnd.time)
        if (typeDate == 0) {
            var day = fromDay.toString() + ""
            // Months are zero-based, so fromMonth 2 and fromDay 5 become "03" and "05".
            var month = (fromMonth + 1).toString() + ""
            if (day.toInt() < 10) day = "0$day"
            if (month.toInt() < 10) month = "0$month"
            val format = "$fromYear-$month-$day"
            binding.dateStart.text = format
            start_date = format
            // When the new start date reaches or passes the end date, the end label and end_date
            // are set to the start date. The request then never has a start later than its end.
            if (isDateStartAfterDateEnd) {
                binding.dateEnd.text = format
                end_date = format
            }
        } else {
            if (typeDate == 1) {
                var day = toDay.toString() + ""
                var month = (toMonth + 1).toString() + ""
                if (day.toInt() < 10) day = "0$day"
                if (month.toInt() < 10) month = "0$month"
                val format = "$toYear-$month-$day"
                binding.dateEnd.text = format
                end_date = format
            }
        }
        getHistoryFundingStore()
    }

    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.revListHistory.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.revListHistory.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.revListHistory.visibility = View.GONE
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    /**
     * Maps each history record to a row. Type ids 1 and 2 and status ids 1 to 3 choose the text,
     * and any other id leaves that field unset.
     */
    fun loadData(isLoadMore: Boolean = false, result: ArrayList<FundingBalanceHistory>) {
        if (!isLoadMore) {
            adapter.clear()
        }

        for (history in result) {
            val sub = AdapterFundingBalanceHistory(this)

            sub.id = history.id

            var type = history.type
            if (type != null) {
                if (type.id != null && type.id == 1) {
                    sub.title = "Pembayaran"
                }else if (type.id != null && type.id == 2) {
                    sub.title = "Transaksi"
                }
            }

            var status = history.status
            if (status != null) {
                if (status.id != null && status.id == 1) {
                    sub.status = "Menunggu Konfirmasi"
                } else if (status.id != null && status.id == 2) {
                    sub.status = "Dikonfirmasi"
                } else if (status.id != null && status.id == 3) {
                    sub.status = "Ditolak"
                }
            }

            sub.balance = history.value.toString()
            sub.date = history.created_at

            adapter.add(sub)
        }

        // A fresh load sets the offset to the page size, and a load-more adds to it. If the first
        // page brings 10 rows and the next brings 4, the offset goes to 10 and then to 14.
        if (!isLoadMore) {
            offset = result.size
        } else {
            offset += result.size
        }
    }

    /**
     * Any earlier history request is cancelled first, so only the latest filters can fill the
     * list.
     */
    fun getHistoryFundingStore(isLoadMore: Boolean = false) {
        isLoading = true
        // A non-paging call restarts at offset 0 and shows the progress view. A load-more keeps
        // the current rows on screen.
        if (!isLoadMore)
            offset = 0

        if (!isLoadMore) showProgress()
        callbackGetHistoryFundingStore?.cancel()
        val call = service.getHistoryFundingStore("bearer " + token.data,
                store_funding_type_id, start_date, end_date, offset, limit)
        callbackGetHistoryFundingStore = call
        call?.enqueue(object : Callback<ResponseHistoryFundingStoreSchema> {
            override fun onResponse(call: Call<ResponseHistoryFundingStoreSchema?>,
                                    response: Response<ResponseHistoryFundingStoreSchema?>) {
                isLoading = false
                if (response.isSuccessful()) {
                    val schema = response.body()
                    if (schema!!.statusCode == 200) {
                        // An empty result on a load-more leaves the list as it is. An empty first
                        // page shows the not-found view instead.
                        if (schema.data!!.result.size != 0) {
                            loadData(isLoadMore, schema.data!!.result)
                            showData()
                        } else {
                            if (!isLoadMore) showDataNotFound()
                        }
                    } else {
                        if (!isLoadMore) showDataNotFound()

                        // A non-200 status clears a first page to not-found and shows the server's
                        // message. On a load-more, the rows already loaded stay visible.
                        showCustomSnackbar(this@DetailFundingStoreBalanceActivity, binding.root,
                                "" + schema.message, true, 10)
                    }
                } else {
                    if (!isLoadMore) showDataNotFound()

                    showCustomSnackbar(this@DetailFundingStoreBalanceActivity, binding.root,
                            "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseHistoryFundingStoreSchema?>, t: Throwable) {
                // Calls cancelled in onDestroy or replaced by a newer request end up here. They
                // show nothing, so the UI is not touched after the screen is gone.
                if (!call.isCanceled) {
                    // isLoading is reset only for real failures. A cancelled call was replaced by
                    // a request that has already set the flag itself.
                    isLoading = false
                    if (!isLoadMore) showDataNotFound()

                    showCustomSnackbar(this@DetailFundingStoreBalanceActivity, binding.root,
                            "" + Util.parseFailure(this@DetailFundingStoreBalanceActivity, t), true, 10)
                }
            }
        })
    }

    /**
     * Fills the balance label, and adds the provider name to the heading when one is present. A
     * null data object shows a balance of zero.
     */
    fun getFundingStoreBalance() {
        val call = service.getStoreFundingBalance("bearer " + token.data)
        callbackGetFundingStoreBalance = call
        call?.enqueue(object : Callback<FundingBalaceSchema> {
            override fun onResponse(call: Call<FundingBalaceSchema?>,
                                    response: Response<FundingBalaceSchema?>) {
                if (response.isSuccessful()) {
                    val schema = response.body()
                    // Non-200 statuses and unsuccessful responses leave the text as it is.
                    // Exceptions while filling the views are caught and dropped.
                    if (schema!!.statusCode == 200) {
                        try {
                            if (schema.data != null) {
                                if (schema.data!!.provider != null) {
                                    binding.labelTotalBalance.text = "Total Saldo Pembiayaan " + schema.data!!.provider!!.name
                                }

                                binding.fundingBalance.text = getString(R.string.text_idr) + " " + Util.amountAdapterBig(schema.data!!.balance.toString())
                            } else {
                                binding.fundingBalance.text = getString(R.string.text_idr) + " " + Util.amountAdapterBig("0")
                            }
                        } catch (ignore: Exception) {
                        }
                    }
                }
            }

            override fun onFailure(call: Call<FundingBalaceSchema?>, t: Throwable) {}
        })
    }
}
