/*
 * A Socket.IO listener for a send error. It logs the event, reads the first argument as a JSON
 * object, and then logs the content string nested under its data key.
 */
package id.ixdanex.app.module.inbox.chatSocial

import id.ixdanex.app.util.Log

import io.socket.emitter.Emitter

import org.json.JSONObject

private class DetailChatSocialRevActivityOnSendErrorListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.e("OKsocketIo", "onSendError")
        val data = args[0] as JSONObject
        // The org.json getters throw JSONException when data, error or content is missing.
        val jsonObject = data.getJSONObject("data")
        val error = data.getString("error")
        val content = jsonObject.getString("content")

        Log.e("OKsocketIo", content)

    }
}
