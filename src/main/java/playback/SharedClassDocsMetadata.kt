package playback

/** A shared class document (BelraTra) shown in a recording, by its embed link. */
data class SharedClassDocsMetadata(
    val link: String?,
) : MetadataEntry(true)
