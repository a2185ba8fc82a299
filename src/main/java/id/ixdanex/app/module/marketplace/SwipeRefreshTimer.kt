/*
 * Clears the fragment's swipe-refresh spinner on every one-second tick and at the two-second
 * finish.
 */
package id.ixdanex.app.module.marketplace

import android.os.CountDownTimer

class SwipeRefreshTimer(private val fragment: MarketplaceFragment) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Any exception here is ignored, including one from an unavailable binding.
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }

}
