/*
 * Two-second countdown with one-second ticks that turns off the activity's swipe-refresh spinner
 * on every tick and again on finish. Any exception raised while doing so is swallowed.
 */
package id.ixdanex.app.module.home.forum

import android.os.CountDownTimer

class SwipeRefreshTimer(private val activity: DetailThreadActivity) :
    CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun onFinish() {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
            // ignored
        }
    }
}
