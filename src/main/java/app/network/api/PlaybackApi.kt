package app.network.api

import app.download.ServerDataDispatcher
import app.socket2.SocketEventData
import org.json.JSONObject

/**
 * Each call suspends until the server answers.
 */
interface PlaybackApi {

    suspend fun fetchStatus(
        method: String,
        body: JSONObject,
    ): SocketEventData

    suspend fun requestStream(
        handshakeKey: String,
        path: String,
        mode: String,
        body: Map<*, *>,
        headers: ServerDataDispatcher
    ): Any?

    suspend fun postEvent(path: String, body: JSONObject)


    fun pause()

    fun clear()

    fun getSessionId(): String

}
