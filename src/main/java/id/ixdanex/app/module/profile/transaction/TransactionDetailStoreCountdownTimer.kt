/*
 * Shows the remaining time on the activity's timer label once per second and sets the label to "-"
 * when the countdown ends.
 */
package id.ixdanex.app.module.profile.transaction

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

internal class TransactionDetailStoreCountdownTimer(millisInFuture: Long, private val activity: TransactionDetailStoreActivity) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Each unit is what remains after the larger units are removed. For example, 90,061,000 ms
        // gives 1 day, 1 hour, 1 minute and 1 second.
        val day = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(
            TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        )
        val minute = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        )
        val second = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        )

        // Only the two largest nonzero units are shown. With days left the label is "1 Hari 1
        // Jam"; under a day it shows hours and minutes; under an hour it shows minutes and
        // seconds; and 45,000 ms gives "45 Detik".
        var time = day.toString() + " Hari " + hour + " Jam"
        if (day <= 0) {
            time = if (hour <= 0) {
                if (minute <= 0) {
                    second.toString() + " Detik"
                } else {
                    minute.toString() + " Menit " + second + " Detik"
                }
            } else {
                hour.toString() + " Jam " + minute + " Menit"
            }
        }

        activity.binding.timer.text = time
    }

    override fun onFinish() {
        activity.binding.timer.text = "-"
    }
}
