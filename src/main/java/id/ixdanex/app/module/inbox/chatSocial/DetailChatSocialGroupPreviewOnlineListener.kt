/*
 * Socket.IO listener whose handler does nothing with the event or its arguments.
 */
package id.ixdanex.app.module.inbox.chatSocial

import io.socket.emitter.Emitter

class DetailChatSocialGroupPreviewOnlineListener : Emitter.Listener {
  override fun call(vararg args: Any?) {
  }
}
