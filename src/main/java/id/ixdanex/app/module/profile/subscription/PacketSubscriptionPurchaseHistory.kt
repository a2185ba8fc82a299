/*
 * Shows the user's current subscription package as a card and lists their past package purchases,
 * filtered by a start and end date chosen with date pickers. initConfig reads the subscription
 * from the launching intent, sets both dates to today and builds the list adapters, then initUI
 * draws the card and starts the first getHistory call. Picking a date goes through updateLabel
 * into resetData, which cancels any pending request, clears the list and loads again. The card's
 * button and the card itself open either the payment steps screen or the plan screen, and a
 * finished result from the plan screen closes this screen with the same result.
 */
package id.ixdanex.app.module.profile.subscription

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBalanceHistory
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityPacketSubscriptionPurchaseHistoryBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.subscription.HistorySubscriptionResultSchema
import id.ixdanex.app.model.subscription.SubscriptionResult
import id.ixdanex.app.module.profile.subscription.revamp.PacketSubscriptionRevampActivity
import id.ixdanex.app.module.profile.transaction.PaymentStepsActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import java.util.Calendar
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PacketSubscriptionPurchaseHistory : BaseActivity() {
    lateinit var binding: ActivityPacketSubscriptionPurchaseHistoryBinding
    lateinit var service: APIHelper
    /**
     * Holds the request in flight so resetData and onDestroy can cancel it before it delivers rows
     * to a cleared list or a destroyed screen.
     */
    var callbackGetHistorySubscription: Call<HistorySubscriptionResultSchema>? = null
    var token: Token? = null
    /**
     * The to* and from* fields hold the picked dates; months are zero-based as Calendar gives
     * them, and both start at today.
     */
    var toYear: Int = 0
    var toMonth: Int = 0
    var toDay: Int = 0
    var fromYear: Int = 0
    var fromMonth: Int = 0
    var fromDay: Int = 0
    var dateListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * 0 means the open picker edits the start date, 1 the end date; the shared dateListener and
     * updateLabel branch on it.
     */
    var typeDate = 0
    /**
     * Number of rows loaded so far; 0 marks the first page, which decides between the list and the
     * not-found view.
     */
    var offset = 0
    var CODE_PAYMENT = 1112
    var limit = Constants.LIMIT_ITEM

    lateinit var adapter: ItemAdapter<AdapterBalanceHistory>
    lateinit var fastAdapter: FastAdapter<AdapterBalanceHistory>

    /**
     * Required: initConfig finishes the screen when the intent lacks it, and initUI dereferences
     * its plan tier, expiry and tier id with !!.
     */
    var mySubscription: SubscriptionResult? = null
    var isLoading = false
    var isMax = false
    /**
     * Stays true until initUI runs, so the first resume builds everything and later resumes only
     * reload the history.
     */
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPacketSubscriptionPurchaseHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Runs after returning from the payment or plan screens as well, which is how the list
     * refreshes after a purchase.
     */
    override fun onResume() {
        super.onResume()
        if (isFirst) {
            initConfig()
        } else {
            resetData()
        }
    }

    override fun onDestroy() {
        // Cancelling makes onFailure see isCanceled and return without a snackbar.
        callbackGetHistorySubscription?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        this.apply {
            service = Util.getAPIHelper(this)!!
            token = IxdanexApplication.getInstance(this).token

            // init data
            if (intent.getSerializableExtra("mySubscription") != null) {
                mySubscription = intent.getSerializableExtra("mySubscription") as SubscriptionResult

                // get date
                val myCalendar = Calendar.getInstance()
                fromYear = myCalendar.get(Calendar.YEAR)
                fromMonth = myCalendar.get(Calendar.MONTH)
                fromDay = myCalendar.get(Calendar.DAY_OF_MONTH)
                toYear = myCalendar.get(Calendar.YEAR)
                toMonth = myCalendar.get(Calendar.MONTH)
                toDay = myCalendar.get(Calendar.DAY_OF_MONTH)

                // The adapters must exist before initUI attaches fastAdapter to the list and
                // before resetData clears adapter.
                adapter = ItemAdapter()
                fastAdapter = FastAdapter.with(adapter)

                initUI()
            } else {
                finish()
            }
        }
    }

    override fun initUI() {
        binding.apply {
            toolbar.title.text = "Berlangganan"
            revListHistory.layoutManager = LinearLayoutManager(this@PacketSubscriptionPurchaseHistory)
            revListHistory.adapter = fastAdapter
            revListHistory.isNestedScrollingEnabled = false

            // Statuses 2 and 3 are the ones that switch the button to the payment label and route
            // clicks to PaymentStepsActivity.
            val isWaiting = (mySubscription?.transaction?.transaction_status_id == 2) || (mySubscription?.transaction?.transaction_status_id == 3)

            binding.name.text = "Paket ${mySubscription?.plan_tier?.name!!}"

            binding.btnInfo.visibility = View.VISIBLE

            // show announcement unless the package expires more than three days from now
            var isShowAnnouncement = false
            // The announcement shows when the relative time lacks "dari sekarang", or has it with
            // a day count of 3 or less, or with none of "hari", "minggu", "bulan" or "tahun".
            // Example: "2 hari dari sekarang" becomes "2 hari lagi", the split yields "2", and 2
            // <= 3 shows it; "5 hari dari sekarang" yields 5 and hides it.
            var timeDiff = Util.getRelativeTime(mySubscription?.expires_at!!, true)
            isShowAnnouncement = if (timeDiff.contains("dari sekarang")) {
                timeDiff = timeDiff.replace("dari sekarang", "lagi")
                if (timeDiff.contains("hari")) {
                    // toInt throws if the text before " hari lagi" is not a plain number.
                    timeDiff.split(" hari lagi")[0].toInt() <= 3
                } else !timeDiff.contains("minggu") && !timeDiff.contains("bulan") && !timeDiff.contains("tahun")
            } else true
            if (!isShowAnnouncement) {
                binding.layoutAnnouncement.visibility = View.GONE
            } else {
                binding.layoutAnnouncement.visibility = View.VISIBLE
                // The rewritten timeDiff, with "lagi" in place of "dari sekarang", starts the
                // message; the bold tags are rendered through Util.loadHtmlView.
                var message = "$timeDiff <b>Paket ${mySubscription?.plan_tier?.name!!}</b> kamu akan berakhir, segera perbaharui atau upgrade paketmu."
                val htmlMessage = Util.loadHtmlView(message, labelAnnouncement)
                labelAnnouncement.text = htmlMessage
            }

            // bg card
            var bgCard = R.drawable.bg_gradient_primary
            var dateDescText = "*Berlaku sampai tanggal ${Util.convertDate(mySubscription?.expires_at!!, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)}"

            // Each tier id from 1 to 6 picks its own gradient; tiers 3 and 6 hide the button, the
            // rest label it "Upgrade". Any other id keeps the primary gradient and the visible
            // button.
            when(mySubscription?.plan_tier_id!!) {
                1L -> {
                    binding.textBtnInfo.text = "Upgrade"

                    bgCard = R.drawable.bg_gradient_connect
                }
                2L -> {
                    binding.textBtnInfo.text = "Upgrade"

                    bgCard = R.drawable.bg_gradient_collaborate
                }
                3L -> {
                    binding.btnInfo.visibility = View.GONE

                    bgCard = R.drawable.bg_gradient_grow
                }
                4L -> {
                    binding.textBtnInfo.text = "Upgrade"

                    bgCard = R.drawable.bg_gradient_pedagang
                }
                5L -> {
                    binding.textBtnInfo.text = "Upgrade"

                    bgCard = R.drawable.bg_gradient_juragan
                }
                6L -> {
                    binding.btnInfo.visibility = View.GONE

                    bgCard = R.drawable.bg_gradient_sultan
                }
            }

            // Runs after the tier switch so a pending payment re-shows the button even for tiers 3
            // and 6 and replaces the expiry text.
            if (isWaiting) {
                binding.btnInfo.visibility = View.VISIBLE
                binding.textBtnInfo.text = "Menunggu Pembayaran"
                dateDescText = "*Selesaikan pembayaran Paket ${mySubscription?.plan_tier?.name!!} kamu"
            }

            binding.desc.text = dateDescText

            Util.loadChooseRoundedImageWithScale(this@PacketSubscriptionPurchaseHistory, bgCard, binding.backgroundName, 1, "", Constants.CODE_ALL_TOP_ROUND, 8)

            // load data
            if (isFirst) {
                isFirst = false
            }
            getHistory()

            setListener()
        }
    }

    override fun setListener() {

        setupSwipeRefresh()

        binding.apply {
            toolbar.buttonBack.setOnClickListener{ onBackPressed() }

            binding.btnInfo.setOnClickListener {
                // Both the button and the whole card use the same routing: pending statuses go to
                // payment steps, anything else opens the plan screen for a result under
                // CODE_PAYMENT.
                if (mySubscription?.transaction?.transaction_status_id == 2 ||
                    (mySubscription?.transaction?.transaction_status_id == 3)) {
                    // to payment activity
                    val intent = Intent(this@PacketSubscriptionPurchaseHistory, PaymentStepsActivity::class.java)
                    intent.putExtra("paymentId", mySubscription?.transaction?.payment_id)
                    intent.putExtra("isSubscription", true)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@PacketSubscriptionPurchaseHistory, PacketSubscriptionRevampActivity::class.java)
                    intent.putExtra("myIdPackage", mySubscription?.plan_tier_id)
                    startActivityForResult(intent, CODE_PAYMENT)
                }
            }

            binding.layoutMySubscription.setOnClickListener {
                if (mySubscription?.transaction?.transaction_status_id == 2 ||
                    (mySubscription?.transaction?.transaction_status_id == 3)) {
                    // to payment activity
                    val intent = Intent(this@PacketSubscriptionPurchaseHistory, PaymentStepsActivity::class.java)
                    intent.putExtra("paymentId", mySubscription?.transaction?.payment_id)
                    intent.putExtra("isSubscription", true)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@PacketSubscriptionPurchaseHistory, PacketSubscriptionRevampActivity::class.java)
                    intent.putExtra("myIdPackage", mySubscription?.plan_tier_id)
                    startActivityForResult(intent, CODE_PAYMENT)
                }
            }

            binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (!isLoading && !isMax) {
                    val view = v.getChildAt(0) as View

                    val diff = view.measuredHeight - v.measuredHeight
                }
            })

            // One listener serves both pickers; typeDate, set by whichever layout was tapped,
            // decides which fields receive the picked date.
            dateListener =
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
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

            binding.dateStartLayout.setOnClickListener {
                typeDate = 0

                // Opens on the stored start date and cannot go past the current moment.
                val datePickerDialog =
                    DatePickerDialog(
                        this@PacketSubscriptionPurchaseHistory,
                        dateListener,
                        fromYear,
                        fromMonth,
                        fromDay
                    )
                datePickerDialog.datePicker.maxDate =
                    Calendar.getInstance().timeInMillis  // lock date after now

                datePickerDialog.show()
            }

            binding.dateEndLayout.setOnClickListener {
                typeDate = 1

                val datePickerDialog =
                    DatePickerDialog(
                        this@PacketSubscriptionPurchaseHistory,
                        dateListener,
                        toYear,
                        toMonth,
                        toDay
                    )

                // Calendar.getInstance keeps the current time of day, so the minimum is the start
                // date at that time rather than at midnight.
                var myCalendar = Calendar.getInstance()
                myCalendar.set(Calendar.YEAR, fromYear)
                myCalendar.set(Calendar.MONTH, fromMonth)
                myCalendar.set(Calendar.DAY_OF_MONTH, fromDay)

                // Keeps the end date from being picked before the start date.
                datePickerDialog.datePicker.minDate = myCalendar.timeInMillis // lock date before the start date

                myCalendar = Calendar.getInstance()
                datePickerDialog.datePicker.maxDate = myCalendar.timeInMillis // lock date after now

                datePickerDialog.show()
            }
        }
    }

    /**
     * Writes the edited date into its label as year-month-day with zero-padded month and day, then
     * reloads the history with the new range.
     */
    private fun updateLabel() {
        val fromDate = Calendar.getInstance()
        fromDate.set(Calendar.YEAR, fromYear)
        fromDate.set(Calendar.MONTH, fromMonth)
        fromDate.set(Calendar.DAY_OF_MONTH, fromDay)

        val toDate = Calendar.getInstance()
        toDate.set(Calendar.YEAR, toYear)
        toDate.set(Calendar.MONTH, toMonth)
        toDate.set(Calendar.DAY_OF_MONTH, toDay)

        // True when the start is on or after the end, which includes equal dates.
        val isRightDate = !fromDate.time.before(toDate.time)

        if (typeDate == 0) {
            val day = fromDay.toString()
            // Calendar months are zero-based, so index 0 shows as "01"; a day of 5 pads to "05".
            val month = (fromMonth + 1).toString()
            var year = fromYear

            val pDay = (if (day.toInt() < 10) "0$day" else day)
            val pMonth = (if (month.toInt() < 10) "0$month" else month)

            val desDate = "$year-$pMonth-$pDay"

            binding.dateStart.text = desDate

            // A start picked on or after the end also becomes the end label, so the sent range
            // never runs backwards.
            if (isRightDate) {
                binding.dateEnd.text = desDate
            }
        } else if (typeDate == 1) {
            val day = toDay.toString()
            val month = (toMonth + 1).toString()
            var year = toYear

            val pDay = (if (day.toInt() < 10) "0$day" else day)
            val pMonth = (if (month.toInt() < 10) "0$month" else month)

            val desDate = "$year-$pMonth-$pDay"

            binding.dateEnd.text = desDate

            // Likewise an end picked on or before the start is copied into the start label.
            if (isRightDate) {
                binding.dateStart.text = desDate
            }
        }

        // reset data
        resetData()
    }

    /**
     * Cancels first so an older response cannot add rows after the clear; resetting offset makes
     * the next response decide between the list and the not-found view again.
     */
    fun resetData() {
        callbackGetHistorySubscription?.cancel()
        offset = 0
        isMax = false
        this.adapter.clear()
        getHistory()
    }

    fun showData() {
        binding.revListHistory.visibility = View.VISIBLE
        binding.layoutDataNotFound.visibility = View.GONE
    }

    /**
     * Hides the list and shows the transaction-not-found text from resources.
     */
    fun showDataNotFound() {
        binding.revListHistory.visibility = View.GONE

        val errorNoPlaces = getString(R.string.text_transaction_not_found)

        binding.textError.text = errorNoPlaces
        binding.layoutDataNotFound.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a result from the plan screen carrying isFinish true is passed back to this
        // screen's caller, after which this screen closes too.
        if (requestCode == CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                val isFinish = data?.getBooleanExtra("isFinish", false)
                if (isFinish!!) {
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Reads the filter from the date labels, so the request always matches what is shown; a label
     * of "-" is sent as an empty string.
     */
    fun setDataParam(): HashMap<String, Any> {
        val params = HashMap<String, Any>()

        var dateStart = binding.dateStart.text.toString()
        var dateEnd = binding.dateEnd.text.toString()

        val startDate = (if (dateStart == "-") "" else dateStart)
        val endDate = (if (dateEnd == "-") "" else dateEnd)

        params["start_date"] = startDate
        params["end_date"] = endDate

        return params
    }

    /**
     * Builds the parameters from the labels, sends them with the bearer token and appends each
     * returned item as a row.
     */
    fun getHistory() {
        isLoading = true

        val params = setDataParam()

        // Replaces the stored call so a later cancel reaches the newest request.
        callbackGetHistorySubscription = service.getSubscriptionsHistory("bearer ${token?.data!!}", params)

        callbackGetHistorySubscription!!.enqueue(object : Callback<HistorySubscriptionResultSchema> {
            override fun onResponse(call: Call<HistorySubscriptionResultSchema>, response: Response<HistorySubscriptionResultSchema>) {
                if (response.isSuccessful) {
                    val data = response.body()!!

                    // Only statusCode 200 adds rows; any other code shows the body's message in a
                    // snackbar.
                    when (data.statusCode) {
                        200 -> {
                            val dataSet = data.data!!

                            for (item in dataSet) {
                                val row = AdapterBalanceHistory(this@PacketSubscriptionPurchaseHistory)
                                row.id = item.id
                                row.balace = item.transaction?.value
                                row.date = item.created_at
                                row.statusId = item.transaction?.transaction_status_id
                                row.typeId = item.transaction?.transaction_type_id
                                // Rows reuse AdapterBalanceHistory, filled from the item's
                                // transaction value, status and type, its creation time and a name
                                // built from the plan tier.
                                row.name = "Beli Paket ${item.plan_tier?.name.orEmpty()}"

                                adapter.add(row)
                            }

                            // Checked before offset grows, so only the first page after a reset
                            // switches between the list and the not-found view.
                            if (offset == 0) {
                                if (dataSet.size > 0) {
                                    showData()
                                } else {
                                    showDataNotFound()
                                }
                            }

                            offset += dataSet.size

                            // if max
                            if (dataSet.size == 0) {
                                isMax = true
                            }

                            isLoading = false
                        }
                        else -> {
                            showCustomSnackbar(this@PacketSubscriptionPurchaseHistory, binding.root, "${data.message}", true, 10)
                        }
                    }
                } else {
                    // Non-2xx HTTP responses are turned into a message by Util.parseError.
                    showCustomSnackbar(this@PacketSubscriptionPurchaseHistory, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<HistorySubscriptionResultSchema>, t: Throwable) {
                // Cancellation comes from resetData or onDestroy and is expected, so no error is
                // shown for it.
                if (call.isCanceled) return
                showCustomSnackbar(this@PacketSubscriptionPurchaseHistory, binding.root, "${Util.parseFailure(this@PacketSubscriptionPurchaseHistory, t)}", true, 10)
            }

        })
    }

    /**
     * Called first in setListener, before the click, scroll and date listeners are set.
     */
    fun setupSwipeRefresh() {
    }
}
