package app.videoclip

/** A video clip with an owner, audibility, mute state and volume. */
interface VideoClip {
  /**
   * Identifies who owns the clip; compared against user names elsewhere.
   */
  val owner: String

  val isAudible: Boolean

  val isMuted: Boolean

  val volumeLevel: Float
}
