/*
 * Bundles what InstructorParticipantListen reads: users in room, settings, the
 * participant/table-info pair and an AudioModeState.
 */
package app.members.participants

import app.meeting.event.AudioModeState
import app.room.UserInRoom
import app.seating2.UserAtTableInfo
import avatar.Participant

data class RoomState(
    val inRoom: List<UserInRoom>,
    val settings: ParticipantSettings2,
    val atTableInfo: Pair<Participant?, UserAtTableInfo?>,
    val videoAvailable: AudioModeState
)
