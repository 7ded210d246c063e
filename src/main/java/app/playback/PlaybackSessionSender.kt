package app.playback

import json.JsonUtils
import session.repositories.SessionDataRepository

class PlaybackSessionSender(
    private val sessionContext: SocketNotifier,
    private val sessionDataRepository: SessionDataRepository
) {

    /**
     * Sends the mute payload for the current meeting under the given event name, with the third
     * send argument fixed to false.
     */
    suspend fun sendSessionData(event: String, isAlreadyMuted: Boolean) {
        sessionContext.socketConnector.send(
            sessionContext.meetingRepository.getMeetingId(),
            JsonUtils.build(MuteJsonBuilder(sessionContext, isAlreadyMuted)),
            false,
            event
        )
    }
}
