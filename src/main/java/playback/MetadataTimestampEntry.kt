package playback

/** The metadata items recorded at one time (ms) of a recording. */
data class MetadataTimestampEntry(
    val time: Long,
    val metadata: List<MetadataEntry>,
)
