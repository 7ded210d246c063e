package app.media2

interface SessionApi {
    /**
     * Session id
     */
    val sessionId: String

    fun disconnect()

    fun setPeerId(peerId: String)

    suspend fun createSession(
        peerName: String,
        peerId: String,
        role: String,
        roomId: String,
    ): String?

    fun removePeer(track: String)

    /**
     * Joins the room as a producer and returns the publish token the server hands back.
     */
    suspend fun loadProducerToken(roomId: String, peerName: String): String

    fun joinRoom(track: String)
}
