/*
 * A clip played from a file URL, with position in milliseconds and an optional subtitle.
 */
package app.videoclip

data class FileVideoClip(
  val url: String,

  val muted: Boolean,
  val paused: Boolean,
  val positionMs: Long,
  val volume: Float,
  val playbackRate: Float,

  val subtitle: String?,

  override val owner: String
) : VideoClip {
  /**
   * Audible only when volume is above zero, the clip is unmuted and it is not paused.
   */
  override val isAudible: Boolean get() = volume > 0 && !muted && !paused

  override val isMuted: Boolean get() = muted

  override val volumeLevel: Float get() = volume
}
