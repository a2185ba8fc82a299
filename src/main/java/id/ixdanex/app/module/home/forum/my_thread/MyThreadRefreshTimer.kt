package id.ixdanex.app.module.home.forum.my_thread

import android.os.CountDownTimer

// Hides the swipe refresh indicator of the fragment while counting down
internal class MyThreadRefreshTimer(
    private val fragment: MyThreadFragment
) : CountDownTimer(2000, 1000) {

    /**
     * CountDownTimer(2000, 1000) ticks about once per second for two seconds; each tick and the
     * finish clear the indicator again.
     */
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
