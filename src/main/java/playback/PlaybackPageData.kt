/*
 * Bundles what one playback page shows: the Playback itself, optional VeldaTroUiData, file clip,
 * YouTube clip and poll, and the metadata entries for the current time. Equality and hash go field
 * by field, so two instances match only when every part matches by its own equals.
 */
package playback

import app.poll2.Poll
import app.poll2.VeldaTroUiData
import app.videoclip.FileVideoClip
import app.videoclip.YouTubeVideoClip

class PlaybackPageData {
  val playback: Playback
  val veldaTro: VeldaTroUiData?
  val fileVideoClip: FileVideoClip?
  val youTubeVideoClip: YouTubeVideoClip?
  val poll: Poll?
  val metadata: PlaybackMetadataEntries

  constructor(
    playback: Playback,
    veldaTro: VeldaTroUiData?,
    fileVideoClip: FileVideoClip?,
    youTubeVideoClip: YouTubeVideoClip?,
    poll: Poll?,
    metadata: PlaybackMetadataEntries
  ) {
    this.playback = playback
    this.veldaTro = veldaTro
    this.fileVideoClip = fileVideoClip
    this.youTubeVideoClip = youTubeVideoClip
    this.poll = poll
    this.metadata = metadata
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlaybackPageData) {
      return false
    }
    if (playback != other.playback) {
      return false
    }
    if (veldaTro != other.veldaTro) {
      return false
    }
    if (fileVideoClip != other.fileVideoClip) {
      return false
    }
    if (youTubeVideoClip != other.youTubeVideoClip) {
      return false
    }
    if (poll != other.poll) {
      return false
    }
    if (metadata != other.metadata) {
      return false
    }

    return true
  }

  /**
   * Null optional fields add 0 to the hash, which fits equals treating two nulls as equal.
   * playback and metadata are non-null and are hashed directly.
   */
  override fun hashCode(): Int {
    var result = playback.hashCode()
    result = 31 * result + (veldaTro?.hashCode() ?: 0)
    result = 31 * result + (fileVideoClip?.hashCode() ?: 0)
    result = 31 * result + (youTubeVideoClip?.hashCode() ?: 0)
    result = 31 * result + (poll?.hashCode() ?: 0)
    result = 31 * result + metadata.hashCode()
    return result
  }

  override fun toString(): String {
    return "PlaybackPageData(playback=$playback, veldaTro=$veldaTro, fileVideoClip=$fileVideoClip, youTubeVideoClip=$youTubeVideoClip, poll=$poll, metadata=$metadata)"
  }
}
