/*
 * Stops the swipe-refresh spinner of CartActivityOld. Over a two-second countdown with one-second
 * ticks, it clears isRefreshing on each tick and again at the end, ignoring any exception from the
 * binding.
 */
package id.ixdanex.app.module.marketplace.transaction

import android.os.CountDownTimer

internal class CartOldRefreshTimer(private val cartActivityOld: CartActivityOld) : CountDownTimer(2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        try {
            cartActivityOld.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }

    override fun onFinish() {
        try {
            cartActivityOld.binding.swipeRefresh.isRefreshing = false
        } catch (e: Exception) {
        }
    }
}
