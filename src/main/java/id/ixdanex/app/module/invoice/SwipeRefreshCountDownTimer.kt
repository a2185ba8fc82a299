/*
 * Counts down two seconds in one-second ticks, switching off the list's swipe-refresh spinner on
 * every tick and again at finish. If binding is null, the resulting exception is swallowed.
 */
package id.ixdanex.app.module.invoice

import android.os.CountDownTimer

class SwipeRefreshCountDownTimer(private val activity: InvoiceListActivity) : CountDownTimer(2000, 1000){
    override fun onFinish() {
        try {
            activity.binding?.swipeRefresh!!.isRefreshing = false
        } catch (e: Exception) {
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.binding?.swipeRefresh!!.isRefreshing = false
        } catch (e: Exception) {
        }
    }
}
