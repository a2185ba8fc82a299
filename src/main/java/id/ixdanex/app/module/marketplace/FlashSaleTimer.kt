/*
 * After one second, formats the shared day, hour, minute and second counters as two-digit strings
 * and hands them to the fragment's setTimerFlashSale. When day is -1, it cancels the fragment's
 * cTimer2 instead.
 */
package id.ixdanex.app.module.marketplace

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class FlashSaleTimer(
    private val day: Ref.IntRef,
    private val fragment: MarketplaceFragment,private val hour: Ref.IntRef, private val minute: Ref.IntRef, private val second: Ref.IntRef) : CountDownTimer(1000, 1) {
    override fun onFinish() {
        if (day.element == -1) {
            fragment.cTimer2!!.cancel()
        } else {
            var sDay = day.element.toString()
            var sHour = hour.element.toString()
            var sMinute = minute.element.toString()
            var sSecond = second.element.toString()
            // A value below ten gets a leading zero, so 7 becomes "07" and 12 stays "12".
            if (day.element < 10) sDay = "0" + day.element
            if (hour.element < 10) sHour = "0" + hour.element
            if (minute.element < 10) sMinute = "0" + minute.element
            if (second.element < 10) sSecond = "0" + second.element
            fragment.setTimerFlashSale(sDay, sHour, sMinute, sSecond)
        }
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
