/*
 * Forwards each incoming SocketData event's name and content to the callback as SocketEventData.
 * Events are dropped once the owning RangeEnd reports it is closed.
 */
package app.network.api

import app.socket2.SocketEventData
import io.socket.data.SocketData
import io.socket.emitter.Emitter

class SocketEventCallbackListener(val owner: RangeEnd, private val callback: (SocketEventData) -> Unit) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        if (!owner.isClosed) {
            val data = args[0] as SocketData
            val eventData = SocketEventData(data.eventName, data.eventContent)
            callback.invoke(eventData)
        }
    }
}
