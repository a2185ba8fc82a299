/*
 * Clears the swipe-refresh spinner of CartActivity on every one-second tick of a two-second
 * countdown and once more at its end; any exception from the binding is swallowed.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.os.CountDownTimer

internal class CartRefreshTimer(private val cartActivity: CartActivity) : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            cartActivity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        try {
            cartActivity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }
}
