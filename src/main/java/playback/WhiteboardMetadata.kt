package playback

/** A whiteboard set shown (status) in a recording, with its id and mode. */
data class WhiteboardMetadata(
    val status: String,
    val id: String,
    val mode: String,
) : MetadataEntry(true)
