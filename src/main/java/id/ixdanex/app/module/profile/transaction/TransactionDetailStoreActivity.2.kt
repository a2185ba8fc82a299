package id.ixdanex.app.module.profile.transaction

import android.os.CountDownTimer
import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Transaction.ResponseTransactionHistoryStatus
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.FileDownloader
import id.ixdanex.app.util.Util
import java.util.Calendar

class TransactionDetailStoreActivity : BaseActivity() {
    private var token: Token? = null
    private var transactionDetail: ResponseTransaction? = null

    private var fileDownloader: FileDownloader? = null
    private var idTransaction: String? = null

    lateinit var binding: ActivityTransactionDetailStoreBinding

    private var cTimer: CountDownTimer? = null

    /**
     * Without an "idTransaction" extra the screen closes at once and no request is sent.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!

        idTransaction = intent.getStringExtra("idTransaction")
        if (idTransaction != null) {
            binding.toolbar.title.text = "Detail Pesanan"
            token = IxdanexApplication.getInstance(this).token
            adapter = ItemAdapter<AdapterTransactionDetailProduct>()
            fastAdapter = FastAdapter.with(adapter)
            fileDownloader = FileDownloader(this, true)
            getTransactionDetail_2()
        } else {
            finish()
        }
    }

    // Shows the auto-finish / auto-cancel countdown, counted in days from the last status change.
    fun setTimer(lastHistory: ResponseTransactionHistoryStatus?) {
        var msg = "Selesai Otomatis"
        var daysMsg = 2

        var isShow = true
        // The countdown starts from the last history entry's created_at, or from the transaction's
        // updated_at when there is no history. Either one being null throws here.
        var date = if (lastHistory != null) {
            // Status 4 with shipping detail 2 allows 5 days. With other shipping details it keeps
            // the default 2 days. Status 12 keeps both defaults, and statuses outside 1, 4 and 12
            // hide the panel.
            if (lastHistory?.status?.id == 1) {
                msg = "Batal Otomatis"
                daysMsg = 1
            } else if (lastHistory?.status?.id == 4) {
                if (transactionDetail?.shipping?.detail?.id == 4L) {
                    msg = "Batal Otomatis"
                    daysMsg = 1
                } else if (transactionDetail?.shipping?.detail?.id == 2L) {
                    msg = "Batal Otomatis"
                    daysMsg = 5
                } else {
                    msg = "Batal Otomatis"
                }
            } else if (lastHistory?.status?.id == 12) {

            } else {
                msg = "Batal Otomatis"
                daysMsg = 1
                isShow = false
            }
            lastHistory.created_at!!
        } else {
            if (transactionDetail?.status?.id == 1) {
                msg = "Batal Otomatis"
                daysMsg = 1
            } else if (transactionDetail?.status?.id == 4) {
                if (transactionDetail?.shipping?.detail?.id == 4L) {
                    msg = "Batal Otomatis"
                    daysMsg = 1
                } else if (transactionDetail?.shipping?.detail?.id == 2L) {
                    msg = "Batal Otomatis"
                    daysMsg = 5
                } else {
                    msg = "Batal Otomatis"
                }
            } else if (transactionDetail?.status?.id == 12) {

            } else {
                msg = "Batal Otomatis"
                daysMsg = 1
                isShow = false
            }
            transactionDetail?.updated_at!!
        }

        if (isShow) {
            date =
                Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1)
            var dfs = Util.parseDateFormat(
                date,
                Constants.DATE_OUT_FORMAT_DEF1
            )!!

            val currentCal = Calendar.getInstance().time
            var calEnd = Calendar.getInstance()
            calEnd.timeInMillis = dfs.time
            // For example, a base of yesterday 10:00 with daysMsg 2 and a current time of today
            // 10:00 gives diff = 86,400,000 ms, shown as "1 Hari".
            calEnd.add(Calendar.DATE, daysMsg)
            val diff = calEnd.time.time - currentCal.time

            binding.layoutAutoFinish.visibility = View.VISIBLE
            binding.labelAuto.text = msg

            // A deadline already passed shows "-" and starts no timer.
            if (diff <= 0) {
                binding.timer.text = "-"
            } else {
                countDountTime(diff)
            }
        } else {
            binding.layoutAutoFinish.visibility = View.GONE
        }
    }

    /**
     * Counts down from diff in 1-second ticks and rewrites the label on each tick.
     */
    fun countDountTime(diff: Long) {
        cTimer = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var diff = millisUntilFinished
                val secondsInMilli: Long = 1000
                val minutesInMilli = secondsInMilli * 60
                val hoursInMilli = minutesInMilli * 60
                val daysInMilli = hoursInMilli * 24

                val elapsedDays = diff / daysInMilli
                diff %= daysInMilli

                val elapsedHours = diff / hoursInMilli
                diff %= hoursInMilli

                val elapsedMinutes = diff / minutesInMilli
                diff %= minutesInMilli

                val elapsedSeconds = diff / secondsInMilli

                // Zero parts are left out. For example, 90,061,000 ms shows "1 Hari 1 Jam 1 Menit
                // 1 Detik", 3,600,000 ms shows "1 Jam ", and under one second leaves the label
                // empty.
                val sb = StringBuilder()
                if(elapsedDays > 0) {
                    sb.append("$elapsedDays Hari ")
                }
                if(elapsedHours > 0) {
                    sb.append("$elapsedHours Jam ")
                }
                if(elapsedMinutes > 0) {
                    sb.append("$elapsedMinutes Menit ")
                }
                if(elapsedSeconds > 0) {
                    sb.append("$elapsedSeconds Detik")
                }

                binding.timer.text = sb.toString()
            }

            override fun onFinish() {

            }
        }
        cTimer!!.start()
    }
}
