/*
 * Stops the owner's swipe-refresh spinner on every one-second tick and at the end of a two-second
 * countdown, ignoring any exception thrown while reaching the view.
 */
package id.ixdanex.app.module.revamp.notification

import android.os.CountDownTimer

class RefreshCountDownTimer(private val owner: NotificationTransactionFragment) : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            owner.binding.swipeRefresh.isRefreshing = false
        } catch (ignored: Exception) {
        }
    }

    override fun onFinish() {
        try {
            owner.binding.swipeRefresh.isRefreshing = false
        } catch (ignored: Exception) {
        }
    }
}
