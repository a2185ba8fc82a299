/*
 * Counts down a deadline on the transaction detail screen, ticking once a second and writing the
 * remaining time into the activity's timer view, then showing "-" when it finishes. Each tick
 * splits the remaining milliseconds into days, hours, minutes and seconds: each unit is its total
 * count minus the whole part already taken by the next larger unit.
 */
package id.ixdanex.app.module.profile.transaction

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class TransactionDetailUserCountDownTimer(
    millisInFuture: Long,
    private val activity: TransactionDetailUserActivity
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        var count: String
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(
            TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        )
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        )
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        )
        // For a day or more only days and hours are shown, e.g. 90,061,000 ms gives 1 day, 25−24 =
        // 1 hour, 1501−1500 = 1 minute and 1 second, so the text is "1 Hari 1 Jam".
        count = "$days Hari $hours Jam"
        // Under one day, show the two largest non-zero units
        if (days <= 0) {
            count = if (hours <= 0) {
                if (minutes <= 0) {
                    seconds.toString() + " Detik"
                } else {
                    "$minutes Menit $seconds Detik"
                }
            } else {
                "$hours Jam $minutes Menit"
            }
        }

        activity.binding.timer.text = count
    }

    override fun onFinish() {
        activity.binding.timer.text = "-"
    }
}
