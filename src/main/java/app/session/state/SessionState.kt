/*
 * The phases a session moves through. Lobby carries URL settings and a room name, and Tables
 * carries a leave flag that defaults to true.
 */
package app.session.state

import app.playback2.UrlSettings

sealed interface SessionState {
    object Reconnecting : SessionState
    object Joining : SessionState
  data class Lobby(val urlSettings: UrlSettings, val roomName: String) : SessionState
    object Waiting : SessionState
    object Kicked : SessionState
    data class Tables(val leave: Boolean = true) : SessionState
    object Ended : SessionState
  object Failed : SessionState
}
