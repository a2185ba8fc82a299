/*
 * Clears the owning activity's swipe-refresh spinner on every one-second tick and when the
 * two-second countdown ends, and ignores any exception thrown while reaching the binding.
 */
package id.ixdanex.app.module.qualityManagement

import android.os.CountDownTimer

class RefreshCountDownTimer(private val activity: RegisterTrainingQualityManagementActivity) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try { activity.binding.swipeRefresh.isRefreshing = false } catch (ex: Exception) { }
    }
    override fun onFinish() {
        try { activity.binding.swipeRefresh.isRefreshing = false } catch (ex: Exception) { }
    }
}
