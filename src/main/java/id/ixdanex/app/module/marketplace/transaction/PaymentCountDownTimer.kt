/*
 * Acts at the end of a countdown for PaymentCompleteActivity, reading hour, minute and second from
 * shared IntRef holders only when the timer finishes. An hour of -1 cancels the activity's cTimer
 * and calls returnData. Otherwise the three values are zero-padded and passed with the text view
 * to setCountDown.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.os.CountDownTimer
import android.widget.TextView

import kotlin.jvm.internal.Ref

internal class PaymentCountDownTimer(private val hour: Ref.IntRef, private val paymentActivity: PaymentCompleteActivity, private val minute: Ref.IntRef, private val second: Ref.IntRef, private val textView: TextView, millisInFuture: Long) : CountDownTimer(millisInFuture, 1) {

    override fun onFinish() {
        if(hour.element == -1) {
            paymentActivity.cTimer!!.cancel()
            paymentActivity.returnData()
        } else {
            var hourTmp: String = hour.element.toString()
            var minTmp: String = minute.element.toString()
            var secTmp: String = second.element.toString()

            // Example: hour 5, minute 0 and second 30 become "05", "00" and "30".
            if (hour.element < 10)
                hourTmp = "0" + hour.element
            if (minute.element < 10)
                minTmp = "0" + minute.element
            if (second.element < 10)
                secTmp = "0" + second.element

            paymentActivity.setCountDown(hourTmp, minTmp, secTmp, textView)
        }
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
