/*
 * A two-second countdown that ticks every second and turns off the fragment's swipe-refresh
 * spinner on each tick and at the finish, ignoring any exception thrown while reaching the
 * binding.
 */
package id.ixdanex.app.module.home.forum

import android.os.CountDownTimer

class SwipeRefreshCountDownTimer(
    private val fragment: NewTimelineForumFragment
) : CountDownTimer(2000, 1000) {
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
