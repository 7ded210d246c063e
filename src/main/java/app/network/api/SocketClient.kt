/*
 * Wraps a socket.io client socket for the rest of the app. Listeners register on the socket or on
 * its manager, and onEvent turns every incoming event into one SocketData. request pairs an emit
 * with its acknowledgement in a suspend call. disconnect removes every listener before closing the
 * socket.
 */
package app.network.api

import io.socket.client.Socket
import io.socket.data.SocketData
import io.socket.emitter.Emitter
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.resume

/**
 * One socket.io connection (io.socket client): its incoming events reach the app's listeners as [SocketData]
 * (name + first argument as JSON text); requests wait for the server's acknowledgement.
 */
class SocketClient(val socket: Socket) {

    fun on(event: String, listener: Emitter.Listener) {
        socket.on(event, listener)
    }

    fun off(event: String, listener: Emitter.Listener) {
        socket.off(event, listener)
    }

    /** Connection-level events (reconnect, reconnect_attempt, reconnect_failed) come from the manager. */
    fun onManager(event: String, listener: Emitter.Listener) {
        socket.io().on(event, listener)
    }

    /** Every incoming event, as one [SocketData] argument. */
    fun onEvent(listener: Emitter.Listener) {
        // args[0] is the event name and args[1] is its first payload argument; further arguments
        // are dropped and an event with no arguments is ignored.
        socket.onAnyIncoming { args ->
            if (args.isNotEmpty()) listener.call(SocketData(args[0].toString(), content(args.getOrNull(1))))
        }
    }

    fun connect() {
        socket.connect()
    }

    fun disconnect() {
        // Listeners are removed before disconnecting, so the client's own disconnect event reaches
        // none of the app's listeners.
        socket.offAnyIncoming()
        socket.off()
        socket.io().off()
        socket.disconnect()
    }

    fun isConnected(): Boolean = socket.connected()

    fun id(): String = socket.id() ?: ""

    fun emit(event: String, payload: Any) {
        socket.emit(event, payload)
    }

    /** Emits [payload] and suspends until the server acknowledges; the first argument of the reply is the content. */
    suspend fun request(event: String, payload: Any): SocketData = suspendCancellableCoroutine { cont ->
        socket.emit(event, arrayOf(payload)) { args ->
            if (cont.isActive) cont.resume(SocketData(event, content(args.firstOrNull())))
        }
    }

    companion object {
        /**
         * For example, JSONObject.NULL gives "", a JSONArray [1,2] gives "[1,2]" and a byte array
         * is decoded as UTF-8.
         */
        fun content(value: Any?): String = when (value) {
            null, JSONObject.NULL -> ""
            is JSONObject, is JSONArray -> value.toString()
            is ByteArray -> String(value)
            else -> value.toString()
        }
    }
}
