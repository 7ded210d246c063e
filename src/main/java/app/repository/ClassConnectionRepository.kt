/*
 * Opens a class session by connecting two sockets in order: first the class socket, built from URL
 * settings, then the soup socket, from a config built for the meeting. It then loads the room
 * through the joiner. A failure after the first connect disconnects the sockets opened so far
 * before rethrowing. disconnect and pause act on both sockets, class socket first.
 */
package app.repository

import api.rsp.ConnectListener
import app.download.ServerConnectionRepository
import app.network.ConnectionException
import app.meeting.event.CombinedSessionConfigData
import app.meeting.event.MeetingParams
import app.socket.SocketConnectionRequestData
import conference.usecases.ClassConnectionLoader
import conference.usecases.ServerConfigBuilder

class ClassConnectionRepository(
    private val classConnection: ServerConnectionRepository,
    private val soupConnection: ServerConnectionRepository,
    private val roomJoiner: ClassConnectionLoader,
    private val environmentLoader: ServerConfigBuilder
) {

    suspend fun connect(meetingParams: MeetingParams, listener: ConnectListener?): CombinedSessionConfigData {
        // Missing URL settings fail fast, before any socket is opened.
        val env = environmentLoader.urlSettingsProvider.settings()
            ?: throw NullPointerException("environment is null at 'null'")
        // Example: a first path segment of v2 gives /api/v2/socket-chat.
        val baseUrl = "/api/${env.getFirstPathSegment()}/socket-chat"
        // The role is always student; joined below as currentUserRole=student&roomId=<roomId>,
        // with values not URL-encoded.
        val queryParams = listOf("currentUserRole" to "student", "roomId" to meetingParams.roomId)
        val socketConfig = SocketConnectionRequestData(
            uri = env.getOriginUrl(),
            endPoint = baseUrl,
            params = queryParams.joinToString(separator = "&", transform = { (key, value) -> "$key=$value" }),
            header = emptyMap()
        )

        classConnection.connect(
            uri = socketConfig.uri,
            endpoint = socketConfig.endPoint,
            params = socketConfig.params,
            header = socketConfig.header
        )

        // Soup setup failures are wrapped in ConnectionException, after closing the class socket
        // opened just above.
        try {
            val source = environmentLoader.buildConfig(meetingParams)
            soupConnection.connect(
                uri = source.uri,
                endpoint = source.endPoint,
                params = source.params,
                header = source.header
            )
        } catch (e: Throwable) {
            // Roll back the class connection when the soup connection cannot be set up
            classConnection.disconnect()
            throw ConnectionException(e)
        }

        // Unlike the soup step, a room load error is rethrown as is, not wrapped.
        return try {
            roomJoiner.loadConnection(meetingParams, listener)
        } catch (e: Throwable) {
            // Both sockets are open here, so close them when the room cannot be loaded
            disconnect()
            throw e
        }
    }

    suspend fun disconnect() {
        classConnection.disconnect()
        soupConnection.disconnect()
    }

    /**
     * Pauses both sockets without disconnecting them.
     */
    suspend fun pause() {
        classConnection.pause()
        soupConnection.pause()
    }
}

private fun app.playback2.UrlSettings.getFirstPathSegment(): String = firstPathSegment

private fun app.playback2.UrlSettings.getOriginUrl(): String = originUrl
