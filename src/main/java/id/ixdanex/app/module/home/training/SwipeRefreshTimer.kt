/*
 * Clears the swipe-refresh spinner on each one-second tick and again when the two seconds end,
 * whether or not the reload has finished.
 */
package id.ixdanex.app.module.home.training

import android.os.CountDownTimer

class SwipeRefreshTimer(val activity: DetailTrainingActivity): CountDownTimer(2000, 1000) {
    override fun onFinish() {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        }catch (e: Exception){}
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        }catch (e: Exception){}
    }
}
