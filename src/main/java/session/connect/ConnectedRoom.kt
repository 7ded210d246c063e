package session.connect

import app.playback2.UrlSettings

/**
 * A room the dashboard may open: the school link it belongs to and the room's name there.
 */
data class ConnectedRoom(val urlSettings: UrlSettings, val roomName: String)
