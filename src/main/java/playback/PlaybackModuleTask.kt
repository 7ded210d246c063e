/*
 * Pairs an optional PlaybackModuleProgress with its PlaybackAssignmentContent and compares by
 * both.
 */
package playback

import app.playback2.PlaybackAssignmentContent
import app.playback2.PlaybackModuleProgress

class PlaybackModuleTask {
  val progress: PlaybackModuleProgress?
  val content: PlaybackAssignmentContent

  constructor(progress: PlaybackModuleProgress?, content: PlaybackAssignmentContent) {
    this.progress = progress
    this.content = content
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlaybackModuleTask) {
      return false
    }
    if (progress != other.progress) {
      return false
    }
    if (content != other.content) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // Kotlin's hashCode on a nullable receiver returns 0 for null, so a task without progress
    // still hashes without error.
    var result = progress.hashCode()
    result = 31 * result + content.hashCode()
    return result
  }

  override fun toString(): String {
    return "PlaybackModuleTask(progress=$progress, content=$content)"
  }
}
