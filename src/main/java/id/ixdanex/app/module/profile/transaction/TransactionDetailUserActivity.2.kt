package id.ixdanex.app.module.profile.transaction

import android.os.CountDownTimer
import android.view.View
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityTransactionDetailUserBinding
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.model.Transaction.ResponseTransactionHistoryStatus
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.util.Calendar

class TransactionDetailUserActivity : BaseActivity() {

    private var cTimer: CountDownTimer? = null

    private var transaction: ResponseTransaction? = null

    // Works out the auto-finish / auto-cancel deadline from the last history entry
    // (or the transaction itself) and shows the countdown, or hides that section.
    fun setTimer(lastHistory: ResponseTransactionHistoryStatus?) {

        val createdAt: String

        // These defaults survive only for status 12, which shows "Selesai Otomatis" after 2 days;
        // every other shown branch sets its own label.
        var dur = 2
        var show = false
        var status = "Selesai Otomatis"

        if (lastHistory != null){

            if (lastHistory.status?.id == 1){
                dur = 1
                show = true
                status = "Batal Otomatis"
            } else if (lastHistory.status?.id == 4){

                if (transaction?.shipping?.detail?.id == 4L){
                    dur = 1
                    show = true
                    status = "Batal Otomatis"
                } else if (transaction?.shipping?.detail?.id == 2L){
                    dur = 5
                    show = true
                    status = "Batal Otomatis"
                } else {
                    show = true
                    status = "Batal Otomatis"
                }
            } else if (lastHistory.status?.id == 12){
                show = true
            } else {
                // Any other status hides the section, so the dur and label set here are never
                // displayed.
                dur = 1
                show = false
                status = "Batal Otomatis"
            }

            // Throws if created_at is null, even when the section will be hidden.
            createdAt = lastHistory.created_at!!

        } else {

            if (transaction?.status?.id == 1){
                dur = 1
                show = true
                status = "Batal Otomatis"
            } else if (transaction?.status?.id == 4){

                if (transaction?.shipping?.detail?.id == 4L){
                    dur = 1
                    show = true
                    status = "Batal Otomatis"
                } else if (transaction?.shipping?.detail?.id == 2L){
                    dur = 5
                    show = true
                    status = "Batal Otomatis"
                } else {
                    show = true
                    status = "Batal Otomatis"
                }
            } else if (transaction?.status?.id == 12){
                show = true
            } else {
                dur = 1
                show = false
                status = "Batal Otomatis"
            }

            // Throws if transaction or updated_at is null, even when nothing is shown.
            createdAt = transaction?.updated_at!!


        }


        if (show){

            val date = Util.parseDateFormat(Util.convertDate(createdAt, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF1), Constants.DATE_OUT_FORMAT_DEF1, true)

            val now = Calendar.getInstance().time

            val calen = Calendar.getInstance()
            calen.timeInMillis = date!!.time
            // Adds whole calendar days to the start time, so a start at 10:00 with dur 2 gives a
            // deadline of 10:00 two days later.
            calen.add(Calendar.DATE, dur)

            val futureDate = calen.time.time
            val diff = futureDate - now.time

            binding.layoutAutoFinish.visibility = View.VISIBLE
            binding.labelAuto.text = status

            // A deadline already passed shows "-" and starts no timer.
            if (diff <= 0){
                binding.timer.text = "-"
            } else {
                countDountTime(diff)
            }

        } else {
            binding.layoutAutoFinish.visibility = View.GONE
        }
    }

    fun countDountTime(dff: Long) {
        // Ticks every second and shows the remaining time until the deadline
        cTimer = object : CountDownTimer(dff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Hours are not wrapped at 24, so a two-day countdown starts at 48:00:00; 90061000
                // ms shows 25:01:01.
                val hours = millisUntilFinished / 3600000
                val minutes = millisUntilFinished / 60000 % 60
                val seconds = millisUntilFinished / 1000 % 60
                binding.timer.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }

            override fun onFinish() {
                binding.timer.text = "-"
            }
        }
        cTimer!!.start()
    }

    lateinit var binding: ActivityTransactionDetailUserBinding
}
