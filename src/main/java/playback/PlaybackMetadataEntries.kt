/*
 * Holds the current item of each of six metadata kinds for one playback time, as metadataAt
 * returns it. A kind with no current item is null, and the no-argument form is the all-null result
 * for empty metadata. Equality and hash cover all six fields, using each item's own equals.
 */
package playback

class PlaybackMetadataEntries(
  val poll: PollMetadata? = null,
  val slide: SlideMetadata? = null,
  val youtube: YoutubeMetadata? = null,
  val doc: SharedClassDocsMetadata? = null,
  val veldaTro: VeldaTroMetadata? = null,
  val whiteboard: WhiteboardMetadata? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PlaybackMetadataEntries) {
      return false
    }
    if (poll != other.poll) {
      return false
    }
    if (slide != other.slide) {
      return false
    }
    if (youtube != other.youtube) {
      return false
    }
    if (doc != other.doc) {
      return false
    }
    if (veldaTro != other.veldaTro) {
      return false
    }
    if (whiteboard != other.whiteboard) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = poll?.hashCode() ?: 0
    result = 31 * result + (slide?.hashCode() ?: 0)
    result = 31 * result + (youtube?.hashCode() ?: 0)
    result = 31 * result + (doc?.hashCode() ?: 0)
    result = 31 * result + (veldaTro?.hashCode() ?: 0)
    result = 31 * result + (whiteboard?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // The labels quickPolls and whiteboards stand for the veldaTro and whiteboard fields.
    return "PlaybackMetadataEntries(poll=$poll, slide=$slide, youtube=$youtube, doc=$doc, quickPolls=$veldaTro, whiteboards=$whiteboard)"
  }
}
