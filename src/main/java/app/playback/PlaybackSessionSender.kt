package app.playback

import json.JsonUtils
import session.repositories.SessionDataRepository

class PlaybackSessionSender(
    val sessionContext: SocketNotifier,
    val sessionDataRepository: SessionDataRepository
) {

    /**
     * Sends the mute payload for the current meeting under the given event name, with the third
     * send argument fixed to false.
     */
    suspend fun sendSessionData(event: String, isAlreadyMuted: Boolean) {
        sessionContext.socketConnector.send(
            sessionContext.getMeetingRepository().getMeetingId(),
            JsonUtils.build(MuteJsonBuilder(isAlreadyMuted, sessionContext)),
            false,
            event
        )
    }

    /** The session settings (the students whose mic the host blocked), as the unblock job reads them. */
    val state: SessionDataRepository get() = sessionDataRepository

    /** The room's socket messages, as the unblock job sends through them. */
    val api: SocketNotifier get() = sessionContext
}
