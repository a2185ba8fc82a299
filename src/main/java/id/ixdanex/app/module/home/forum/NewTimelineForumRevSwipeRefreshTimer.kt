package id.ixdanex.app.module.home.forum

import android.os.CountDownTimer

/**
 * Counts down two seconds in one-second ticks and clears the refresh spinner on each tick and at
 * the finish, ignoring any exception.
 */
class NewTimelineForumRevSwipeRefreshTimer(private val fragment: NewTimelineForumRevFragment) : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        try {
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
