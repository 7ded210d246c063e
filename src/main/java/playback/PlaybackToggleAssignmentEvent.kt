/*
 * Gson-mapped event that names an assignment and whether it is active, compared by both fields.
 */
package playback

import com.google.gson.annotations.SerializedName
class PlaybackToggleAssignmentEvent {
  /**
   * The implicit no-argument constructor lets Gson keep these defaults, false and 0, when a key is
   * missing from the JSON.
   */
  @SerializedName("active") var active: Boolean = false
  @SerializedName("assignmentId") var assignmentId: Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlaybackToggleAssignmentEvent) {
      return false
    }
    if (active != other.active) {
      return false
    }
    if (assignmentId != other.assignmentId) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = active.hashCode()
    result = 31 * result + assignmentId.hashCode()
    return result
  }

  override fun toString(): String {
    return "PlaybackToggleAssignmentEvent(active=$active, assignmentId=$assignmentId)"
  }
}
