/*
 * Socket.IO listener for the connected event. It logs the event name built from the prefix and
 * suffix. It then hands the payload, listener state, continuation, client and callback to
 * RangeEnd.finishConnect.
 */
package app.network.api

import app.log.Logger2
import app.socket2.SocketEventData
import io.socket.emitter.Emitter
import kotlin.coroutines.Continuation

class ConnectedListener(
    private val client: SocketClient,
    private val eventPrefix: String,
    private val eventSuffix: String,
    private val payload: Any?,
    private val state: ListenerState,
    private val continuation: Continuation<Unit>,
    private val callback: (SocketEventData) -> Unit
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Logger2.d { "Connected. $eventPrefix$eventSuffix" }
        RangeEnd.finishConnect(
            payload,
            state,
            continuation,
            client,
            callback
        )
    }
}
