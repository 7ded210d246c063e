/*
 * Carries one PlaybackMode as a visibility update. Two events are equal exactly when their modes
 * are equal, and the hash is the mode's hash.
 */
package playback

class PlaybackVisibilityEvent {
  constructor(visibility: PlaybackMode) {
    this.visibility = visibility
  }

  val visibility: PlaybackMode

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlaybackVisibilityEvent) {
      return false
    }
    if (visibility != other.visibility) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    return visibility.hashCode()
  }

  override fun toString(): String {
    return "PlaybackVisibilityEvent(visibility=$visibility)"
  }
}
