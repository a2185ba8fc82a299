package id.ixdanex.app.module.marketplace

import android.os.CountDownTimer

/**
 * The old store page's pull-to-refresh countdown: two seconds, clearing the spinner on each tick
 * and at the end.
 */
class RefreshThread(private val activity: DetailStoreActivity) : CountDownTimer(2000, 1000) {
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
