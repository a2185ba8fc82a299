/*
 * Two-second countdown in one-second steps that turns off the activity's pull-to-refresh spinner
 * on each tick and at the end; a null binding or any other exception is ignored.
 */
package id.ixdanex.app.module.home.timeline

import android.os.CountDownTimer

internal class TimelineDetailSwipeRefreshTimer(private val activity: TimelineDetailActivity) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.binding!!.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        try {
            activity.binding!!.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }
}
