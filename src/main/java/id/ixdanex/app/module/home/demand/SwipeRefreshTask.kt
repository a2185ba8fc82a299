package id.ixdanex.app.module.home.demand

/**
 * Ends the pull-to-refresh spinner of the demand screen from a worker thread: it only posts the
 * change to the UI thread. The try covers a view destroyed before the post runs.
 */
class SwipeRefreshTask(private val activity: NewDemandRevActivity) : Thread() {
    override fun run() {
        activity.runOnUiThread {
            try {
                activity.binding.swipeRefresh.isRefreshing = false
            } catch (e: Exception) {
            }
        }
    }
}
