/*
 * When reconnection fails, reports a ReconnectEvent.RECONNECT event with empty content to the
 * callback and ignores emitter arguments.
 */
package app.network.api

import app.socket2.ReconnectEvent
import app.socket2.SocketEventData
import io.socket.emitter.Emitter

class ReconnectFailedListener(private val callback: (SocketEventData) -> Unit) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        val eventData = SocketEventData(ReconnectEvent.RECONNECT.value, "")
        callback.invoke(eventData)
    }
}
