/*
 * Decides whether the current user may stay in a meeting while a feature flag is on. When the flag
 * is off, listen emits Present once. When it is on, listen combines the K12 flag, whether the
 * participant table shows anybody, the staff-only flag and the waiting room into a WaitingState.
 */
package app.renranex

import app.members.participants.ParticipantTableUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import app.log.Logger2
import platform.PlatformInfo
import session.connect.CurrentMeetingRepository
import session.repositories.SessionDataRepository
import session.repositories.WaitingRoomRepository

@OptIn(ExperimentalCoroutinesApi::class)
class RenraNexUseCase(
    private val participantTableUseCase: ParticipantTableUseCase,
    private val sessionDataRepository: SessionDataRepository,
    val currentMeetingRepository: CurrentMeetingRepository,
    private val settingsRepository: PlatformInfo,
    private val waitingRoomRepository: WaitingRoomRepository,
) {

    // Emits true while no participant is shown in the participant table.
    private fun instructorWaiting(): Flow<Boolean> =
        WaitingStateFlow(
            participantTableUseCase.table()
                .mapLatest { table -> table.featured ?: table.participants.firstOrNull() },
        )
            .distinctUntilChanged()
            .onEach { state ->
                Logger2.d("RenraNex") { "state: $state" }
            }

    /**
     * flatMapLatest cancels the previous inner flow on each new enabled value, so switching off
     * stops collecting the repositories.
     */
    fun listen(enabled: Flow<Boolean>): Flow<WaitingState> =
        enabled.flatMapLatest { isEnabled ->
            if (isEnabled) {
                // combine emits only after all four sources have emitted once, then recomputes on
                // any change. A fresh instructorWaiting flow is built each time the flag turns on.
                combine(
                    sessionDataRepository.isK12,
                    instructorWaiting(),
                    sessionDataRepository.staffOnly,
                    waitingRoomRepository.waitingRoom,
                ) { k12, waiting, staffOnly, waitingRoom ->
                    Logger2.d("RenraNex") {
                        "waitingRoom $waitingRoom k12: $k12 waiting: $waiting staffOnly: $staffOnly"
                    }
                    // An enabled waiting room holds back users that are not admitted yet.
                    val admitted = if (waitingRoom.isEnabled) {
                        // For example, with the waiting room enabled and an empty admitted list,
                        // every non-instructor is not admitted.
                        waitingRoom.admittedUserIds.contains(settingsRepository.userId())
                    } else {
                        true
                    }
                    when {
                        // The first matching branch wins, so an instructor is Present even when
                        // not admitted, and Room is checked before either leave case.
                        currentMeetingRepository.isInstructor() -> WaitingState.Present
                        !admitted -> WaitingState.Room
                        // With k12 false but staffOnly true, this branch is skipped and the result
                        // is Leaved(autoLeave = false).
                        waiting && k12 -> WaitingState.Leaved(autoLeave = true)
                        staffOnly -> WaitingState.Leaved(autoLeave = false)
                        else -> WaitingState.Present
                    }
                }
            } else {
                flowOf(WaitingState.Present)
            }
        }

    sealed interface WaitingState {
        data object Room : WaitingState
        data object Present : WaitingState
        /**
         * autoLeave is true only for the empty-table K12 branch.
         */
        data class Leaved(val autoLeave: Boolean) : WaitingState
    }

}
