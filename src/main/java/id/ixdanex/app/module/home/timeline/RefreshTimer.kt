package id.ixdanex.app.module.home.timeline

import android.os.CountDownTimer

// Hides the swipe-refresh indicator; failures are ignored because the view may already be gone.
class RefreshTimer(private val fragment: DetailMyProfileFragment) :
    CountDownTimer(2000, 1000) {

    /**
     * The first tick arrives just after start(), so the indicator is usually cleared well before
     * two seconds.
     */
    override fun onTick(millisUntilFinished: Long) {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Runs 2000 ms after start, clearing the indicator once more.
     */
    override fun onFinish() {
        try {
            fragment.binding.swipeRefresh.isRefreshing = false
        } catch (e: java.lang.Exception) {
        }
    }
}
