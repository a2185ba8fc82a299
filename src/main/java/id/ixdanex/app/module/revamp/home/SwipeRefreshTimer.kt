/*
 * Counts down two seconds in one-second ticks and turns off the fragment's pull-to-refresh spinner
 * on each tick and at the end, swallowing any exception.
 */
package id.ixdanex.app.module.revamp.home

import android.os.CountDownTimer

class SwipeRefreshTimer(private val fragment: NewEkosismartRevampFragment) :
    CountDownTimer((2 * 1000).toLong(), 1000) {

    override fun onTick(l: Long) {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (ignore: Exception) {
        }
    }

    override fun onFinish() {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (ignore: Exception) {
        }
    }
}
