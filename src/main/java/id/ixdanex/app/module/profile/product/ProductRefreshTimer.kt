/*
 * Two-second countdown that ticks once a second and clears the swipe refresh spinner on every tick
 * and again on finish.
 */
package id.ixdanex.app.module.profile.product

import android.os.CountDownTimer

class ProductRefreshTimer(private val activity: MyProductStoreActivity) :
    CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Any exception from the binding or the refresh view is ignored.
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: java.lang.Exception) {
        }
    }
}
