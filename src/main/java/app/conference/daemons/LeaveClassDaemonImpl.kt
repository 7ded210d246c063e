/*
 * Daemon task that leaves the class once a LeaveIn countdown in the room state reaches zero or
 * below, but only while still in a meeting. execute starts the collector in the given scope and
 * returns without waiting for it.
 */
package app.conference.daemons

import app.daemon.DaemonTask
import app.roomstate.RoomState
import app.roomstate.RoomStateHolder
import com.shazzle.codegen.daggermodules.AssistedDaemon
import conference.usecases.LeaveClassUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import session.connect.CurrentMeetingRepository

@AssistedDaemon(DaemonTask::class)
internal class LeaveClassDaemonImpl(private val leavingClassTimerRepository: RoomStateHolder,
                                    private val scheduler: CurrentMeetingRepository,
                                    private val leaveClassUseCase: LeaveClassUseCase) : DaemonTask {
    override fun isEnabled(): Boolean = true

    override suspend fun execute(scope: CoroutineScope) {

        scope.launch {
            leavingClassTimerRepository.state.collectLatest {
                // Zero and negative values both trigger, so LeaveIn(0) and LeaveIn(-1) lead to a
                // leave, while LeaveIn(5) is ignored.
                if (it is RoomState.LeaveIn && it.seconds <= 0) {
                    // The work is launched in the outer scope, so collectLatest does not cancel a
                    // leave already in progress when a newer state arrives.
                    scope.launch {
                        if (scheduler.isInMeeting()) {
                            leaveClassUseCase.leave()
                        }
                    }
                }
            }
        }
    }

}
