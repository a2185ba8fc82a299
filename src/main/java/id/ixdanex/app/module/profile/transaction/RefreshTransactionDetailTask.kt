package id.ixdanex.app.module.profile.transaction

import android.os.CountDownTimer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Two-second countdown after a pull to refresh of a transaction detail (buyer's or seller's);
 * every tick and the finish clear the refresh spinner.
 */
class RefreshTransactionDetailTask(private val swipeRefresh: () -> SwipeRefreshLayout) :
    CountDownTimer(2000, 1000) {

    constructor(activity: TransactionDetailUserActivity) : this({ activity.binding.swipeRefresh })

    constructor(activity: TransactionDetailStoreActivity) : this({ activity.binding.swipeRefresh })

    override fun onTick(millisUntilFinished: Long) {
        try {
            swipeRefresh().isRefreshing = false
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        try {
            swipeRefresh().isRefreshing = false
        } catch (e: Exception) {
        }
    }
}
