package session.connect

import app.playback2.UrlSettings

/**
 * A room the user is about to enter: the school link it is under and its room name.
 */
data class ConnectedRoom(
    val urlSettings: UrlSettings,
    val roomName: String,
)
