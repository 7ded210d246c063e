/*
 * Turns either a full link or a bare room name into a ConnectedRoom, checking a bare name against
 * the saved url.
 */
package session.connect

import com.brilaro.utils.exceptions.InvalidRoomNameException

suspend fun RoomConnectionFlowUseCase.connect(roomUrl: String): ConnectedRoom {
    return if (roomUrl.startsWith("http")) {
        connectWithNewUrl(roomUrl)
    } else {
        // Throws when no url is saved, so a bare room name needs a saved url first.
        val currentUrl = userSettings.getSavedUrl()!!
        classInfoConfigRepository.load(currentUrl, roomUrl)
            ?: throw InvalidRoomNameException()
        return ConnectedRoom(currentUrl, roomUrl)
    }
}
