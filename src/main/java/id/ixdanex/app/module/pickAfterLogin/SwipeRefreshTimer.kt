/*
 * Clears the activity's pull-to-refresh indicator on each one-second tick and when the two-second
 * countdown ends, whether or not the reload has finished; any exception is ignored.
 */
package id.ixdanex.app.module.pickAfterLogin

import android.os.CountDownTimer

class SwipeRefreshTimer(private val activity: PickRoleCommodityValidationActivity) : CountDownTimer(2000, 1000) {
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
