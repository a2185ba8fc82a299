/*
 * Socket.IO listener that only logs an online event and ignores every argument.
 */
package id.ixdanex.app.module.inbox.chatSocial

import id.ixdanex.app.util.Log

import io.socket.emitter.Emitter

class DetailChatSocialGroupOnlineListener : Emitter.Listener {
  override fun call(vararg args: Any?) {
    Log.e("OKsocketIo", "onOnline")
  }
}
