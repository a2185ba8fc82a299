/*
 * Stops the activity's swipe-refresh spinner with a two-second timer that ticks each second. It
 * clears isRefreshing on every tick and at finish, and ignores any exception thrown while doing
 * so.
 */
package id.ixdanex.app.module.profile.transaction

import android.os.CountDownTimer

internal class SwipeRefreshStopTimer(private val activity: TransactionDetailStoreActivity) :
    CountDownTimer(2000, 1000) {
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
