/*
 * Two-second countdown in one-second steps that stops the chat list's refresh spinner on each tick
 * and at the end, ignoring exceptions.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.os.CountDownTimer

class HistoryRefreshThread(private val activity: NewChatSocialActivity) : CountDownTimer(2000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        }catch (e:Exception){}
    }

    override fun onFinish() {
        try {
            activity.binding.swipeRefresh.isRefreshing = false
        }catch (e:Exception){}
    }

}
