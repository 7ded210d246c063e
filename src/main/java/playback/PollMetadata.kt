/*
 * Timed metadata item that wraps an optional Poll. It always passes true as active, and equality
 * and hash depend only on the poll, with null hashing to 0.
 */
package playback

import app.poll2.Poll

class PollMetadata : MetadataEntry {
  constructor(poll: Poll?) : super(true) {
    this.poll = poll
  }

  val poll: Poll?

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PollMetadata) {
      return false
    }
    if (poll != other.poll) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    return poll?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "PollMetadata(poll=$poll)"
  }
}
