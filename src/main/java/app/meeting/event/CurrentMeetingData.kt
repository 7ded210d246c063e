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
) {
    /**
     * The meeting under the names the class connection records it with: the passcode is the token
     * a rejoin passes again, the room path is the room name.
     */
    constructor(
        vtgStrategy: SeatingStrategy,
        classId: Int,
        passcode: String?,
        roomPath: String,
        roomId: String,
        isReconnect: Boolean,
        userStreamId: String,
    ) : this(classId, passcode.orEmpty(), roomPath, roomId, vtgStrategy, isReconnect, userStreamId)
}
