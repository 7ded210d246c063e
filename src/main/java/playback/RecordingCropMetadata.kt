/*
 * Cropped-recording metadata: four Long timestamps, passing false to MetadataEntry.
 */
package playback

data class RecordingCropMetadata(
    val startTs: Long,
    val endTs: Long,
    val deleteStarted: Long,
    val deleteStopped: Long
) : MetadataEntry(false)
