/*
 * Socket event whose private constructor allows only the single TOGGLE_ASSIGNMENT instance.
 */
package playback

import app.socket2.SocketEvent

class ToggleAssignmentAction : SocketEvent {
  private constructor(value: String) : super(value)

  companion object {
    val toggleAssignment = ToggleAssignmentAction("TOGGLE_ASSIGNMENT")
  }
}
