/*
 * Logs a send failure and the failed payload's content; args[0] must be a JSONObject with data and
 * error keys, or it throws.
 */
package id.ixdanex.app.module.inbox.chatSocial

import id.ixdanex.app.util.Log

import io.socket.emitter.Emitter

import org.json.JSONObject

class OnSendErrorListener : Emitter.Listener {
    override fun call(vararg args: Any) {
        Log.e("OKsocketIo", "onSendError")
        val data = args[0] as JSONObject
        val dataReceive = data.getJSONObject("data")
        data.getString("error")
        val index = dataReceive.getString("content")
        Log.e("OKsocketIo", index)
    }
}
