/*
 * Socket.IO listener that logs one fixed error line and ignores its arguments.
 */
package id.ixdanex.app.module.inbox.chatEscrow

import id.ixdanex.app.util.Log

import io.socket.emitter.Emitter

internal class OnConnectErrorListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.e("OKsocketIo", "onConnectError")
    }
}
