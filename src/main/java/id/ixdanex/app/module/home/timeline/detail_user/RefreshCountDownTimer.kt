/*
 * This two-second timer with one-second ticks clears the DetailMyProfileActivity swipe-refresh
 * spinner in every callback and ignores any exception.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.os.CountDownTimer

class RefreshCountDownTimer(private val activity: DetailMyProfileActivity) :
    CountDownTimer(2000, 1000) {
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
