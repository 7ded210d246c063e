/*
 * Wraps a PlaybackApi2 socket for two-way traffic. connect opens a stream whose incoming entries
 * are matched by event name against the public listeners list. emit, push, send and request post
 * outgoing events through the same socket. Callers add listeners straight to the list, and the
 * stream callback dispatches while holding a lock on this repository instance. Entries flagged
 * once are dropped after their first matching delivery.
 */
package app.download

import json.buildJsonObject
import app.log.Logger2
import app.network.api.PlaybackApi
import app.network.api.PlaybackApi2
import app.socket2.DatachannelEvent
import app.socket2.SocketEventData
import app.socket2.SocketListenerEntry
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Sends events over the socket connection and dispatches incoming data to registered listeners.
 */
class ServerConnectionRepository(
    playbackApi: PlaybackApi2
) {

    val socket: PlaybackApi2 = playbackApi
    /**
     * Shared between callers and the stream callback in connect; an entry matches when its
     * event.value equals the incoming entry's eventName.
     */
    val listeners = arrayListOf<SocketListenerEntry>()

    suspend fun emit(
        roomId: String,
        notification: JSONObject,
        broadcast: Boolean = true,
        toUserName: String = "room"
    ) {
        // The notification is nested in an envelope that carries the routing fields; all four keys
        // are always set, so default values are sent explicitly.
        val payload = buildJsonObject {
            put("broadcast", broadcast)
            put("notification", notification)
            put("roomId", roomId)
            put("toUserName", toUserName)
        }
        // Every envelope goes out under the single DATACHANNEL event, whatever the notification
        // contains.
        socket.postEvent(
            event = DatachannelEvent.DATACHANNEL.value,
            evt = payload
        )
    }

    suspend fun connect(uri: String, endpoint: String, params: String, header: Map<String, String>?) {
        try {
            // Stream setup and the session check must finish within 180,000 ms; otherwise
            // withTimeout throws TimeoutCancellationException, which the catch logs and rethrows.
            withTimeout(TimeUnit.MINUTES.toMillis(3)) {
                val start = System.currentTimeMillis()

                socket.requestStream(
                    url = uri,
                    host = endpoint,
                    sessionId = params,
                    headers = header,
                    onStream = { entry ->
                        synchronized(this@ServerConnectionRepository) {
                            // Delivers the entry to every listener for its event and collects
                            // those marked once; the delivery runs as a side effect inside the
                            // filter predicate.
                            val toRemove =
                                listeners.filter { listener ->
                                    if (listener.event.value == entry.eventName) {
                                        listener.delegate.emit(entry)
                                        listener.once
                                    } else false
                                }
                            // Removal happens only after filter has finished, so the list is never
                            // modified while it is being iterated.
                            listeners.removeAll(toRemove)
                        }
                    }
                )

                val elapsed = System.currentTimeMillis() - start
                // An empty session id after requestStream returns is treated as a failed
                // connection.
                if (socket.getSessionId().isEmpty()) {
                    throw IllegalStateException("Socket isn't connected still")
                }
                // Elapsed time is logged in seconds, so 2500 ms prints 2.5.
                Logger2.d(message = "Socket connect time is: ${elapsed.toFloat() / 1000}")
            }
        } catch (e: Throwable) {
            // Any failure, including the timeout, is logged and then rethrown to the caller.
            Logger2.e(message = e.stackTraceToString())
            throw e
        }
    }

    /**
     * Sends [notification] for [event]; failures are ignored.
     */
    suspend fun push(eventName: String, data: JSONObject) {
        // Unlike emit and request, errors from postEvent are dropped here and never reach the
        // caller.
        runCatching {
            socket.postEvent(eventName, data)
        }
    }

    /** [push] under the name its callers use. */
    suspend fun send(event: String, json: JSONObject) = push(event, json)

    /** [emit] of a room notification under the name its callers use. */
    suspend fun send(roomId: String, notification: JSONObject, broadcast: Boolean, toUserName: String) =
        emit(roomId, notification, broadcast, toUserName)

    /** Sends [json] as event [event] and returns the server's acknowledgement. */
    suspend fun request(event: String, json: JSONObject): SocketEventData = socket.request(event, json)

    /** Closes the connection; the registered listeners stay for the next connect. */
    fun disconnect() = socket.clear()

    /**
     * Delegates to socket.pause and leaves the listener list untouched.
     */
    fun pause() = socket.pause()
}
