package id.ixdanex.app.module.notification

import android.os.CountDownTimer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import id.ixdanex.app.R

/**
 * Runs 2000 ms with 1000 ms ticks after a pull to refresh of the transaction notifications.
 * Every tick and the finish clear the refresh spinner.
 */
class RefreshNotificationTask(private val fragment: NotificationTransactionFragment) : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        stopRefreshing()
    }

    override fun onFinish() {
        stopRefreshing()
    }

    private fun stopRefreshing() {
        try {
            fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
        } catch (ignored: Exception) {
        }
    }
}
