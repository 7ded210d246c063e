/*
 * Groups chat participants by role; only the instructor slot may be null.
 */
package app.chat

data class ChatParticipantsData(
    val instructor: ChatParticipantData?,
    val coInstructor: List<ChatParticipantData>,
    val students: List<ChatParticipantData>
)
