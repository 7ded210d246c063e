package app.chat

/**
 * A reaction to a chat message, by the reactionId the server keeps for it.
 */
enum class ParticipantRole(val id: String) {
    Like("like"),
    Smile("smile"),
    DisLike("dislike"),
    Fire("fire"),
    Question("question"),
    Unknown("");

    val value: String get() = id
}
