package id.ixdanex.app.module.home.training

import android.os.CountDownTimer

/**
 * Clears the refresh spinner every second and again after 2 seconds; errors are ignored.
 */
class TrainingSwipeRefreshTimer(private val activity: TrainingActivity) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try{
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception){

        }
    }

    override fun onFinish() {
        try{
            activity.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception){

        }
    }
}
