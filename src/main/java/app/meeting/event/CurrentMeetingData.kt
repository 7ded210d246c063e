package app.meeting.event

import api.rsp.SeatingStrategy

/**
 * Holds a token string, and the generated toString prints every field, token included.
 */
data class CurrentMeetingData(
    val classId: Int,
    val token: String,
    val roomName: String,
    val roomId: String,
    val seatingStrategy: SeatingStrategy,
    val isPlayback: Boolean,
    val userStreamId: String,
)
