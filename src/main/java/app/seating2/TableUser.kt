package app.seating2

import avatar.MeetingParticipantRole

/**
 * Seat of one user; role may be null when it is not known.
 */
data class TableUser(
    @JvmField
    val role: MeetingParticipantRole?,
    @JvmField
    val userId: String,
    val vtgDBId: Int,
    val vtgId: Int
) {
    // Recorder accounts are excluded even when they carry this role.
    val isTeachingAssistant: Boolean
        get() = role == MeetingParticipantRole.TaRole.TA && "brilaro-recorder" !in userId
}
