/*
 * Socket listener that only logs a connect error and ignores its arguments.
 */
package id.ixdanex.app.module.inbox.chatSocial

import id.ixdanex.app.util.Log

import io.socket.emitter.Emitter

class OnConnectErrorListener : Emitter.Listener {
    override fun call(vararg args: Any) {
        Log.e("OKsocketIo", "onConnectError")
    }
}
