/*
 * Builds the socket connection data for a meeting from the saved URL settings, the sandbox config
 * and the meeting params. It chooses a host and a server path, then adds a room query string and a
 * token auth map. A missing saved URL or config throws NullPointerException.
 */
package conference.usecases

import android.net.Uri
import app.auth.GuestInfoUseCase
import app.socket.SocketConnectionRequestData
import session.connect.UserSettingsUrlUseCase
import app.meeting.event.MeetingParams

class ServerConfigBuilder(
    val urlSettingsProvider: UserSettingsUrlUseCase,
    private val sandboxConfigProvider: GuestInfoUseCase
) {
    fun buildConfig(meetingParams: MeetingParams): SocketConnectionRequestData {
        val urlSettings = urlSettingsProvider.getSavedUrl()?: throw NullPointerException("urlSettings is null")
        val config = sandboxConfigProvider.getConfig()?: throw NullPointerException("sandbox config is null")
        val emsClusterId = meetingParams.emsClusterId
        val emsHostName = config.emsHostname
        val host = when {
            emsClusterId?.startsWith("https") == true -> "wss://${Uri.parse(emsClusterId).host}"
            emsHostName?.isNotEmpty() == true -> "https://${emsHostName}"
            else -> "wss://${urlSettings.getHost()}"
        }
        // A null or blank cluster id falls back to "ems00", so the path is never built from an
        // empty value.
        val normalizedClusterId = if (emsClusterId.isNullOrBlank()) "ems00" else emsClusterId
        // A non-empty hostname picks one of two fixed paths by a substring check. Otherwise "/c1"
        // gives "/c1/server", an https id uses its URL path plus "/server", and "c1" gives
        // "/c1/server".
        val emsPath = when {
            emsHostName?.isNotEmpty() == true -> if (emsHostName.contains("jdoe")) "/ems00/server" else "/ems/server"
            normalizedClusterId.startsWith("/") -> "$normalizedClusterId/server"
            normalizedClusterId.startsWith("https") -> "${Uri.parse(normalizedClusterId).path}/server"
            else -> "/$normalizedClusterId/server"
        }
        // roomId is inserted raw, without encoding.
        val qsInternal = "roomId=${meetingParams.roomId}&aType=producer"
        val auth = mapOf("token" to meetingParams.userMsAuthToken)
        return SocketConnectionRequestData(host, emsPath, qsInternal, auth)
    }
}

private fun app.playback2.UrlSettings.getHost(): String = host
