package id.ixdanex.app.module.marketplace

import android.os.CountDownTimer

/**
 * Two-second countdown ticking each second after a pull to refresh; every tick and the finish
 * clear the store page's refresh spinner.
 */
class RefreshTask(private val activity: DetailStoreNewActivity) : CountDownTimer(2000, 1000) {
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
