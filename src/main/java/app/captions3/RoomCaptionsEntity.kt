package app.captions3

/**
 * Caption text held for a room.
 */
data class RoomCaptionsEntity(
    val text: String,
)
{
    /** The text CaptionsCollector emits. */
    val emittingText: String get() = text
}
