/*
 * Counts down for two seconds with one-second ticks, switching off the activity's swipe-refresh
 * spinner on each tick and again at the end. It runs only after start() is called, and any
 * exception while touching the binding is ignored.
 */
package id.ixdanex.app.module.funding

import android.os.CountDownTimer

class RefreshTimer(private val activity: FundingActivity) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }
    override fun onFinish() {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }
}
