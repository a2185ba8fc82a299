/*
 * Two-second countdown that clears the fragment's swipe-refresh spinner on each one-second tick
 * and again at the end, swallowing any exception from the binding.
 */
package id.ixdanex.app.module.home.timeline

import android.os.CountDownTimer

internal class SwipeRefreshTimer(
    private val fragment: NewTimelineFragment
) : CountDownTimer(2000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (_: Exception) {
        }
    }

    override fun onFinish() {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (_: Exception) {
        }
    }
}
