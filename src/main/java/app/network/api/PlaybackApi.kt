/*
 * Contract for a socket-backed playback channel that answers method calls with SocketEventData and
 * pushes streamed events to a callback.
 */
package app.network.api

import app.socket2.SocketEventData
import org.json.JSONObject

interface PlaybackApi {

    suspend fun fetchStatus(
        method: String,
        body: JSONObject,
    ): SocketEventData

    /**
     * Events are passed to onStream as they arrive, and headers may be null.
     */
    suspend fun requestStream(
        url: String,
        host: String,
        sessionId: String,
        headers: Map<String, String>?,
        onStream: (SocketEventData) -> Unit
    ): Any?

    suspend fun postEvent(event: String, evt: JSONObject)


    fun pause()

    fun clear()

    fun getSessionId(): String

}
