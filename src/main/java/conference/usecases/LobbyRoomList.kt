package conference.usecases

/**
 * What RoomEntryUseCase does before a sub-room join: leave the current room (StopMeetingUseCase),
 * since a join needs the class disconnected.
 */
typealias LobbyRoomList = StopMeetingUseCase

/** Leaves the current room ahead of the join into another one. */
suspend fun StopMeetingUseCase.connectWithRetry() = leave()
