/*
 * Keeps a shared toggle that says whether the current user's raise-hand is blocked, recomputed
 * whenever seating, the session flag or the user's settings change. Three seating flows, for the
 * instructor, co-instructors and ta, are merged into an AtTable. That is then combined with the
 * session's raise-hands-disabled flag and the current user settings. Each result is written to the
 * toggle, and while it is true requests of type ClassroomState.Paused are removed. All of this
 * runs in one coroutine launched in the given scope.
 */
package app.conference.daemons

import avatar.CurrentUserSettings
import avatar.Participant
import chat.ChatDataSource
import app.classroom.control.ClassroomState
import com.shazzle.codegen.daggermodules.AssistedDaemon
import app.daemon.DaemonTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.participants2.CurrentUserSettingsUseCase
import app.dalbeto.HandState
import app.repository.ToggleStateHolder
import app.requests.ParticipantRequestStore
import app.seating.InstructorAtTableFlatMap
import app.seating.SuperTaFlatMapLatest
import app.seating.SuperTaListenDeps
import app.seating.TableRepositories
import app.seating2.UserAtTableInfo
import session.repositories.SessionDataRepository

@AssistedDaemon(
    clz = DaemonTask::class
)
class BlockedRaiseHandDaemon(
    private val raiseHandBlockedRepository: ToggleStateHolder,
    private val instructorRepository: SuperTaListenDeps,
    private val liveCallRepository: ChatDataSource,
    private val blockedRaiseHandState: TableRepositories,
    private val sessionDataRepository: SessionDataRepository,
    private val instructorRequestRepository: ParticipantRequestStore,
    private val eventSource: CurrentUserSettingsUseCase
) : DaemonTask {
    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            // transformLatest cancels the lookup for an older table as soon as the table
            // repository emits a new one.
            val atTableFlow: Flow<Pair<Participant?, UserAtTableInfo?>> =
                blockedRaiseHandState.tableRepository.flow().transformLatest { InstructorAtTableFlatMap(blockedRaiseHandState).collect(this, it) }

            val coInstsAtTableFlow: Flow<Map<String, UserAtTableInfo>> =
                liveCallRepository.tableSnapshotUseCase.listen(liveCallRepository.coInstructorsFlowProvider.createCoInstructorsFlow())

            val talAtTableFlow = instructorRepository.tableStore.flow().transformLatest { SuperTaFlatMapLatest(this, it, instructorRepository)() }
            // combine emits only after all three flows have emitted once; after that, any change
            // re-emits with the latest values of the others.
            val atTableState = combine(
                atTableFlow,
                coInstsAtTableFlow,
                talAtTableFlow,
                ::AtTable
            )
            combine(
                atTableState,
                sessionDataRepository.isRaiseHandsDisabled,
                eventSource.listen()
            ) { atTableState: AtTable, blocked: Boolean, participant: CurrentUserSettings ->
                Pair(
                    atTableState,
                    Pair(blocked, participant)
                )
            }.collectLatest { (atTableState: AtTable, blockedParticipant: Pair<Boolean, CurrentUserSettings>) ->
                val isRaiseHandBlocked = with(atTableState) {
                    // Missing info counts as away from the table, since null == true is false.
                    val instructorAtTable = instructor.second?.atMyTable == true
                    // An empty map gives false.
                    val coInstructorsAtTable =
                        coInstructors.values.find { it.atMyTable } != null
                    val taAtTable = ta.second?.atMyTable == true

                    // Only a lowered hand gets blocked: someone leading sits at the table, the flag is set or the mic is on
                    with(blockedParticipant) {
                        // Example: hand Down, no one seated, flag false and mic off gives false;
                        // turning the mic on gives true. A raised hand is never blocked by this
                        // expression.
                        second.handState == HandState.Down &&
                            (instructorAtTable || coInstructorsAtTable || taAtTable || first || second.micState.isOn)
                    }
                }

                // Written on every result, false included, so the block lifts when the conditions
                // no longer hold.
                raiseHandBlockedRepository.state.update { isRaiseHandBlocked }

                if (isRaiseHandBlocked) {
                    // collectLatest cancels this step if a newer emission arrives while it is
                    // still suspended.
                    instructorRequestRepository.removeRequestsOfType(ClassroomState.Paused)
                }
            }
        }
    }

    override fun isEnabled(): Boolean = true

}
