package playback

/**
 * Poll state entry; passes true to MetadataEntry, unlike the recording entries. id may be null.
 */
data class VeldaTroMetadata(
    val id: Int?,
    val on: Boolean
) : MetadataEntry(true) {
    /** [on] under the name the metadata parser reads it by. */
    val enabled: Boolean get() = on
}
