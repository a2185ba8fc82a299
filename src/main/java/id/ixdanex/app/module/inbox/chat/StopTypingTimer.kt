package id.ixdanex.app.module.inbox.chat

import android.os.CountDownTimer

/**
 * Started by DetailChatMarketplaceActivity when the user's own message comes back from the chat
 * server: a second later the typing state ends (stop_typing), so the other side stops seeing
 * "typing" once the message has arrived.
 */
class StopTypingTimer(private val activity: DetailChatMarketplaceActivity) : CountDownTimer(1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        try {
            activity.onTypingTimeout.run()
        } catch (e: Exception) {
        }
    }
}
