/*
 * Whenever this listener fires, reports a DISCONNECT event with empty content to the callback and
 * ignores the emitter's arguments.
 */
package app.network.api

import app.socket2.DisconnectEvent
import app.socket2.SocketEventData
import io.socket.emitter.Emitter

class SocketErrorStateListener(private val callback: (SocketEventData) -> Unit) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        val eventData = SocketEventData(DisconnectEvent.DISCONNECT.value, "")
        callback.invoke(eventData)
    }
}
