/*
 * Runs for two seconds with one-second ticks and turns off the new shipping-tracking screen's
 * swipe-refresh spinner on each tick and again at the end. Exceptions from touching the binding
 * are caught and ignored.
 */
package id.ixdanex.app.module.profile.transaction

import android.os.CountDownTimer

class TransactionShippingTrackingNewRefreshTimer(private val activity: TransactionShippingTrackingNewActivity) :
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
