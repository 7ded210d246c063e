/*
 * Turns a RoomState into a UiParticipant for the participant in atTableInfo, or null when that
 * participant is missing or absent from inRoom; as a suspend function value it can serve directly
 * as a flow transform.
 */
package app.members.participants

import app.members.UiParticipant
import app.room.UserInRoom

class InstructorParticipantListen(
    val useCase: UiInstructorParticipantUseCase
) : suspend (RoomState) -> UiParticipant? {
    override suspend fun invoke(state: RoomState): UiParticipant? {
        val participant = state.atTableInfo.first
        // Only build the participant once it is also present in the room.
        if (participant == null || participant.userId !in state.inRoom.map(UserInRoom::userId)) return null

        // micBlocked is not passed, and the other fixed arguments are empty or null.
        return useCase.uiParticipantUseCase.build(participant,
            state.settings.hands,
            state.settings.audioSettings.soundUnMuted,
            emptyList(),
            emptySet(),
            state.settings.videoSettings.videoOff,
            state.settings.videoSettings.videoProducers,
            state.settings.videoSettings.galleryOptOut,
            null,
            state.videoAvailable,
            state.atTableInfo.second,
            "")
    }
}
