package app.chat.ui

import app.chat.ChatParticipantData

/** Participant item in audience list */
data class AudienceParticipant(
    val data: ChatParticipantData,
    val selected: Boolean,
    val roleTagInstructor: Boolean,
    val roleTagCoInstructor: Boolean,
    val roleTagTa: Boolean,
)
