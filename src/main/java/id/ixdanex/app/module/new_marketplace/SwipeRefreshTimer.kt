/*
 * Two-second countdown that ticks every second and clears the fragment's swipe-refresh spinner on
 * each tick and again when it finishes.
 */
package id.ixdanex.app.module.new_marketplace

import android.os.CountDownTimer

class SwipeRefreshTimer (
    val fragment: NewCartFragment,
) : CountDownTimer(2000, 1000) {

    override fun onFinish() {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (ignored: java.lang.Exception) {
        }
    }

    override fun onTick(millisUntilDone: Long) {
        // The first tick fires right after start(), so the spinner is cleared almost at once. Any
        // exception is caught and ignored.
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (ignored: java.lang.Exception) {
        }
    }

}
