/*
 * Adds the interval type and exposes PlaybackMetadata.getRanges as a ranges property.
 */
package playback

/**
 * A recorded span: start is the class time it began, time the class time it was closed at (0
 * while open), end the recording time of the entry that opened it.
 */
data class PlaybackInterval(
    val start: Long,
    val time: Long,
    val end: Long,
)

/** PlaybackEngagementsDaemon reads a recording's metadata under this name. */
typealias PlaybackMetadataState = PlaybackMetadata

/**
 * Computed on every read, since the getter calls getRanges each time.
 */
val PlaybackMetadata.ranges: List<PlaybackInterval> get() = getRanges()
