/*
 * Counts down 2000 ms with a 1000 ms tick. Every tick and the finish stop the activity's refresh
 * spinner, and any exception is ignored.
 */
package id.ixdanex.app.module.logistic

import android.os.CountDownTimer

class SwipeRefreshTimer(private val activity: EscrowShippingInfoActivity) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (exception: Exception) {
        }
    }

    override fun onFinish() {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (exception: Exception) {
        }
    }
}
