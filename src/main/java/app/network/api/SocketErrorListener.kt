/*
 * Socket.IO error listener that ignores timeout errors. For any other error, it logs the event
 * name and passes the connect state to RangeEnd.finishConnect, the same completion path the
 * connected listener uses.
 */
package app.network.api

import app.log.Logger2
import app.socket2.SocketEventData
import com.brilaro.utils.exceptions.SocketException
import io.socket.client.SocketIOException
import io.socket.emitter.Emitter
import kotlin.coroutines.Continuation

class SocketErrorListener(
    private val owner: RangeEnd,
    private val eventPrefix: String,
    private val eventSuffix: String,
    private val payload: Any?,
    private val state: ListenerState,
    private val continuation: Continuation<Unit>,
    private val client: SocketClient,
    private val callback: (SocketEventData) -> Unit
    ): Emitter.Listener {

    override fun call(vararg value: Any?) {
        val first = value.firstOrNull()
        // A SocketIOException whose message is exactly "timeout" returns early, so finishConnect
        // is not reached for it and the connect step stays open.
        if (first is SocketIOException && first.message == "timeout") {
            return
        }
        Logger2.d { "Error happened: " + "$eventPrefix$eventSuffix" }
        val e = value.first() as? SocketIOException
        Result.failure<Unit>(e ?: SocketException(value.joinToString()))
        RangeEnd.finishConnect(
            payload,
            state,
            continuation,
            client,
            callback
        )
    }
}
