package app.network.api

import com.brilaro.utils.exceptions.SocketException
import io.socket.client.AckWithTimeout
import io.socket.client.Socket
import io.socket.data.SocketData
import io.socket.emitter.Emitter
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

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
        socket.onAnyIncoming { args ->
            if (args.isNotEmpty()) listener.call(SocketData(args[0].toString(), content(args.getOrNull(1))))
        }
    }

    fun connect() {
        socket.connect()
    }

    fun disconnect() {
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

    /**
     * Emits [payload] and suspends until the server acknowledges; the first argument of the reply is the content.
     * With no acknowledgement within the manager's timeout (the connection lost, or never made) it fails.
     */
    suspend fun request(event: String, payload: Any): SocketData = suspendCancellableCoroutine { cont ->
        socket.emit(event, arrayOf(payload), object : AckWithTimeout(socket.io().timeout()) {
            override fun onSuccess(vararg args: Any?) {
                if (cont.isActive) cont.resume(SocketData(event, content(args.firstOrNull())))
            }

            override fun onTimeout() {
                if (cont.isActive) cont.resumeWithException(SocketException("No acknowledgement of $event"))
            }
        })
    }

    companion object {
        fun content(value: Any?): String = when (value) {
            null, JSONObject.NULL -> ""
            is JSONObject, is JSONArray -> value.toString()
            is ByteArray -> String(value)
            else -> value.toString()
        }
    }
}
