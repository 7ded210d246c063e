package conference.usecases

import platform.PlatformInfo
import session.repositories.WaitingRoomRepository

/**
 * Holds the waiting-room repository and platform info used by the listener.
 */
class WaitingRoomStatusUseCase(
    val waitingRoomRepository: WaitingRoomRepository,
    val tracker: PlatformInfo
)
