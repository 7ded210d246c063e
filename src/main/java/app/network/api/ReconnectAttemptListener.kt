/*
 * On each reconnect attempt, reports a CONNECT event with empty content to the callback and
 * ignores any emitter arguments.
 */
package app.network.api

import app.socket2.ConnectEvent
import app.socket2.SocketEventData
import io.socket.emitter.Emitter

class ReconnectAttemptListener(private val callback: (SocketEventData) -> Unit) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        val eventData = SocketEventData(ConnectEvent.CONNECT.value, "")
        callback.invoke(eventData)
    }
}
