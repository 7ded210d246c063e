/*
 * Extends PlaybackApi with acknowledged requests, fire-and-forget emits and the connection's user
 * id, as RangeEnd implements over socket.io.
 */
package app.network.api

import app.socket2.SocketEventData
import org.json.JSONObject

/**
 * The socket connection as its users see it: the [PlaybackApi] calls plus requests answered by the server's
 * acknowledgement, plain emits and the connection's user id.
 */
interface PlaybackApi2 : PlaybackApi {
    suspend fun request(eventName: String, data: JSONObject): SocketEventData

    suspend fun emit(event: String, payload: JSONObject)

    fun userId(): String
}
