/*
 * Enum of chat reactions keyed by their server id. value and label both give that same id.
 */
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

    /**
     * A computed alias of id, so value, label and id can never differ.
     */
    val value: String get() = id

    /** The reaction's text in the who-reacted popup (`tables.PopupClickListener`): its id, as the reactions row's popup shows it. */
    @JvmField val label: String = id
}
