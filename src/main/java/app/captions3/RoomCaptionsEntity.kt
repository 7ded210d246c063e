package app.captions3

/**
 * Caption text held for a room.
 */
data class RoomCaptionsEntity(
    val text: String,
)
