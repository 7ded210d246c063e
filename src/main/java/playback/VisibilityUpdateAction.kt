/*
 * Socket event whose private constructor allows only the single PlaybackVisibilityUpdate instance.
 */
package playback

import app.socket2.SocketEvent

class VisibilityUpdateAction : SocketEvent {
  private constructor(value: String) : super(value)

  companion object {
    val visibilityUpdate = VisibilityUpdateAction("PlaybackVisibilityUpdate")
  }
}
