package conference.usecases

import app.meeting.event.WaitingRoomState

class WaitingRoomStatusListener(
    private val useCase: WaitingRoomStatusUseCase
) {
    /**
     * A disabled waiting room always admits; when enabled, only users listed in allowedSkip
     * skip waiting.
     */
    suspend fun invoke(
        state: WaitingRoomState
    ) = when (state.enabled) {
        true -> when (useCase.tracker.userId() in state.allowedSkip) {
            true -> RoomState.InRoom
            else -> RoomState.Waiting
        }
        else -> RoomState.InRoom
    }
}
