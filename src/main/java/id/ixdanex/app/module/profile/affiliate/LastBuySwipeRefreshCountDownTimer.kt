/*
 * Runs for two seconds with one-second ticks and clears the fragment's pull-to-refresh spinner on
 * each tick and at the end, ignoring errors once the view is gone.
 */
package id.ixdanex.app.module.profile.affiliate

import android.os.CountDownTimer

abstract class LastBuySwipeRefreshCountDownTimer(val fragment: AffiliatePromoteLastBuyFragment):CountDownTimer(1000 * 2, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try { fragment.binding.swipeRefresh.isRefreshing = false } catch (e: Exception) {}
    }

    override fun onFinish() {
        try { fragment.binding.swipeRefresh.isRefreshing = false } catch (e: Exception) {}
    }
}
