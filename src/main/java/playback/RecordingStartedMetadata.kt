/*
 * Recording-start metadata with one timestamp, passing false to MetadataEntry.
 */
package playback

data class RecordingStartedMetadata(
    val ts: Long
) : MetadataEntry(false)
