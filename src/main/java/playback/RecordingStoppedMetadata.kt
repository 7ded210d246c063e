package playback

/** The recording was stopped at class time timestamp. */
data class RecordingStoppedMetadata(
    val timestamp: Long,
) : MetadataEntry(false)

/** The class time the recording started at (read by PlaybackMetadata.getRanges). */
val RecordingStartedMetadata.timestamp: Long get() = ts
