package app.poll2

/**
 * Type is held as a VeldaTroType rather than the event's raw string.
 */
data class VeldaTroEntryData(
    val answerOptions: List<String>,
    val id: String,
    val multiple: Boolean,
    val pictureUrl: String?,
    val uid: String,
    val title: String,
    val type: VeldaTroType,
)
