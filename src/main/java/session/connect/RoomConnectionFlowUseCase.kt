/*
 * Connects to a room from a full link. The link is accepted only when it has an R value and its
 * API base matches the saved url's.
 */
package session.connect

import com.brilaro.utils.exceptions.DifferentUrlSettingsException
import com.brilaro.utils.exceptions.WrongUrlSettingsException
import session.repositories.ClassInfoConfigRepository

class RoomConnectionFlowUseCase(
    private val urlParser: ParseClassUrlUseCase,
    val classInfoConfigRepository: ClassInfoConfigRepository,
    val userSettings: UserSettingsUrlUseCase,
) {
    suspend fun connectWithNewUrl(url: String): ConnectedRoom {
        val oldUrl = userSettings.getSavedUrl()
        val parsedUrl = urlParser.parse(url)
        // The R query value becomes the room name that the returned ConnectedRoom carries.
        val r = parsedUrl.url.queryValueR ?: throw WrongUrlSettingsException()
        if (parsedUrl.url.apiBaseUrl != oldUrl?.apiBaseUrl) {
            throw DifferentUrlSettingsException()
        }
        return ConnectedRoom(parsedUrl.url, r)
    }
}
