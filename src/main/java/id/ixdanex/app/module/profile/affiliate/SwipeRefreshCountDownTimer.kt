/*
 * Clears the fragment's pull-to-refresh spinner on each tick and when a two-second countdown ends,
 * whether or not the reload has finished.
 */
package id.ixdanex.app.module.profile.affiliate

import android.os.CountDownTimer

/**
 * Runs for 2000 ms with 1000 ms ticks, and onTick and onFinish do the same thing.
 */
class SwipeRefreshCountDownTimer(fragment: AffiliatePromoteLastSeenFragment) :
    CountDownTimer(2000, 1000) {

    private val fragment: AffiliatePromoteLastSeenFragment

    init {
        this.fragment = fragment
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            // Ticks can arrive after onDestroyView nulled the binding. Reading binding then
            // throws, which the catch absorbs.
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (ignored: Exception) {
        }
    }

    override fun onFinish() {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (ignored: Exception) {
        }
    }
}
