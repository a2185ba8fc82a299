/*
 * Turns off the activity's swipe-refresh indicator on each one-second tick and again when the
 * two-second countdown ends, ignoring any exception thrown while doing so.
 */
package id.ixdanex.app.module.profile.broadcast

import android.os.CountDownTimer

class RefreshCountDownTimer(
    private val activity: NewAdsHistoryAllActivity
): CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception){
        }
    }

    override fun onFinish() {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception){
        }
    }

}
