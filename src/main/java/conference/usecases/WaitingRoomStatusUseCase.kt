package conference.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import platform.PlatformInfo
import session.repositories.WaitingRoomRepository

/**
 * Holds the waiting-room repository and platform info used by the listener.
 */
class WaitingRoomStatusUseCase(
    val waitingRoomRepository: WaitingRoomRepository,
    val tracker: PlatformInfo
) {
    /** Whether the student is in the room or held in the waiting room, as the waiting-room state changes. */
    operator fun invoke(): Flow<WaitingRoomStatus> =
        waitingRoomRepository.stateView.map { WaitingRoomStatusListener(this).invoke(it) }
}
