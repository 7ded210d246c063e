package app.media2

interface SessionApi {
    /**
     * Session id
     */
    val sessionId: String

    fun disconnect()

    fun start(id: String)

    suspend fun createSession(
        deviceName: String,
        deviceModel: String,
        deviceVersion: String,
        appVersion: String,
    )

    fun stop(id: String)

    /**
     * Sends a named event with a string payload and suspends until the string reply arrives.
     */
    suspend fun request(event: String, payload: String): String

    fun remove(id: String)
}
