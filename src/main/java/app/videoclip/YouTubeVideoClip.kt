/*
 * A YouTube clip; its position may be absent, and its volume is an integer.
 */
package app.videoclip

data class YouTubeVideoClip(
  val url: String,

  val muted: Boolean,
  val paused: Boolean,
  val position: Float?,
  val volume: Int,
  val playbackRate: Float,

  override val owner: String
) : VideoClip {
  override val isAudible: Boolean get() = volume > 0 && !muted && !paused

  override val isMuted: Boolean get() = muted

  /**
   * The integer volume is widened to Float, so 40 becomes 40.0.
   */
  override val volumeLevel: Float get() = volume.toFloat()
}
