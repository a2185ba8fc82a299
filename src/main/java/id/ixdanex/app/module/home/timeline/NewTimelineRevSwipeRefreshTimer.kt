/*
 * Clears the fragment's pull-to-refresh spinner on every tick of a two-second, one-second-step
 * countdown and again at its end, ignoring any exception from the view.
 */
package id.ixdanex.app.module.home.timeline

import android.os.CountDownTimer

class NewTimelineRevSwipeRefreshTimer(private val fragment: NewTimelineRevFragment) : CountDownTimer(2000, 1000) {

	override fun onTick(millisUntilFinished: Long) {
		try {
			fragment.binding.swipeRefresh.isRefreshing = false
		} catch (e: Exception) {
		}

	}

	override fun onFinish() {
		try {
			fragment.binding.swipeRefresh.isRefreshing = false
		} catch (e: Exception) {
		}

	}
}
