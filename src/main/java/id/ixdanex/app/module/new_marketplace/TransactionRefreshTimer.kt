/*
 * Hides the swipe-refresh spinner of a NewTransactionUserFragment on every tick of a 2000 ms
 * countdown and at its end, ignoring any exception.
 */
package id.ixdanex.app.module.new_marketplace

import android.os.CountDownTimer

class TransactionRefreshTimer(private val fragment: NewTransactionUserFragment) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (_: Exception) { }
    }

    override fun onFinish() {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (_: Exception) { }
    }
}
