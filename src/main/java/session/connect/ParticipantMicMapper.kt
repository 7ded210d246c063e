package session.connect

/**
 * The owner of the room a class link points to (a playback room's owner), as the link parser
 * reads it from the class info.
 */
data class ParticipantMicMapper(
    val email: String,
    val name: String,
    val pictureUrl: String,
)
