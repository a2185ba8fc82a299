/*
 * Handles a chat send-error event by logging it, then logging the content string from the
 * payload's nested data object.
 */
package id.ixdanex.app.module.inbox.chatSocial

import id.ixdanex.app.util.Log

import io.socket.emitter.Emitter

import org.json.JSONObject

class DetailChatSocialSendErrorListener : Emitter.Listener {
  override fun call(vararg args: Any?) {
    Log.e("OKsocketIo", "onSendError")
    // Needs a JSONObject as the first argument; a missing or other-typed argument throws, as does
    // a missing data, error or content key.
    val data = args[0] as JSONObject
    val dataSend = data.getJSONObject("data")
    data.getString("error")
    val content = dataSend.getString("content")
    Log.e("OKsocketIo", content)
  }
}
