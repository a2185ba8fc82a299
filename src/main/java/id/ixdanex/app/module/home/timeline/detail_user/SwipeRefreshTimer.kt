/*
 * Counts down two seconds, turning off the detail screen's swipe-refresh spinner on each
 * one-second tick and again at the end, and swallows any exception thrown while doing so.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.os.CountDownTimer

class SwipeRefreshTimer(private val activity: DetailUserActivity) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.binding.swipeRefresh.isRefreshing =
                false
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        try {
            activity.binding.swipeRefresh.isRefreshing =
                false
        } catch (e: Exception) {
        }
    }
}
