/*
 * Socket.IO listener that logs a send error, then the content inside the first argument's data
 * object; a missing key makes org.json throw.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import id.ixdanex.app.util.Log

import io.socket.emitter.Emitter

import org.json.JSONObject

internal class OnSendErrorListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.e("OKsocketIo", "onSendError")
        val data: JSONObject = args[0] as JSONObject
        val data1: JSONObject = data.getJSONObject("data")
        val error: String = data.getString("error")
        val oriContent: String = data1.getString("content")
        Log.e("OKsocketIo", oriContent)
    }
}
