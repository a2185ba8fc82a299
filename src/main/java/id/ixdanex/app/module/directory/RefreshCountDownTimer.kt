package id.ixdanex.app.module.directory

import android.os.CountDownTimer

// Stops the swipe-refresh indicator on each tick and when the 2-second timer ends
internal class RefreshCountDownTimer(private val activity: NewDirectoryActivity) : CountDownTimer(2000, 1000) {
    /**
     * Runs every 1000 ms within the 2000 ms window. Any exception from the binding is swallowed so
     * the timer cannot crash the screen.
     */
    override fun onTick(millisUntilFinished: Long) {
        try { activity.binding.swipeRefresh.isRefreshing = false } catch (e : Exception){ }
    }

    override fun onFinish() {
        try { activity.binding.swipeRefresh.isRefreshing = false } catch (e : Exception){ }
    }
}
