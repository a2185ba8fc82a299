/*
 * Runs for two seconds with one-second ticks and turns off the shipping-tracking screen's
 * swipe-refresh spinner on each tick and at the end. Unlike the other refresh timers, it catches
 * no exceptions.
 */
package id.ixdanex.app.module.profile.transaction

import android.os.CountDownTimer

class TransactionShippingTrackingRefreshTimer(private val activity: TransactionShippingTrackingActivity) :
    CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        activity.binding.swipeRefresh.isRefreshing = false
    }

    override fun onFinish() {
        activity.binding.swipeRefresh.isRefreshing = false
    }
}
