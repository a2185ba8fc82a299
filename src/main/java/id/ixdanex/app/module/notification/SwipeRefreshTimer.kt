/*
 * Counts down two seconds after a pull-to-refresh and clears the fragment's refresh spinner on
 * each tick and at finish, ignoring errors once its view is gone.
 */
package id.ixdanex.app.module.notification

import android.os.CountDownTimer

class SwipeRefreshTimer(private val fragment: NotificationUpdateFragment) : CountDownTimer(2000, 1000) {

    override fun onFinish() {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {}
    }

    override fun onTick(millisUntilFinished: Long) {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {}
    }
}
