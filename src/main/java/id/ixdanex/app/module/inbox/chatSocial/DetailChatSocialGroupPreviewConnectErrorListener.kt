/*
 * Socket.IO listener for the group preview screen that only logs a connect error.
 */
package id.ixdanex.app.module.inbox.chatSocial

import id.ixdanex.app.util.Log

import io.socket.emitter.Emitter

class DetailChatSocialGroupPreviewConnectErrorListener : Emitter.Listener {
  override fun call(vararg args: Any?) {
    Log.e("OKsocketIo", "onConnectError")
  }
}
