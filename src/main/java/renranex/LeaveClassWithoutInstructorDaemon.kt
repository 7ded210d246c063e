/*
 * Turns the instructor waiting state of the current meeting into RoomState updates on a
 * RoomStateHolder, including a leave countdown that ticks once per second. execute launches one
 * collector on the given scope. The collector maps meetingFlow() through WaitingStateFlatMap,
 * drops repeated states and passes each new one to setupCountdown. Because collection uses
 * collectLatest, a new state cancels any countdown still running before its own update is written.
 */
package renranex

import app.daemon.DaemonTask
import app.log.Logger2
import app.roomstate.RoomState
import app.roomstate.RoomStateHolder
import app.renranex.RenraNexUseCase
import app.renranex.RenraNexUseCase.WaitingState
import app.renranex.WaitingStateFlatMap
import app.renranex.meetingFlow
import com.shazzle.codegen.daggermodules.AssistedDaemon
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import session.connect.CurrentMeetingRepository

@AssistedDaemon(DaemonTask::class)
class LeaveClassWithoutInstructorDaemon(
    private val renraNexRepository: RenraNexUseCase,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val leavingClassTimerRepository: RoomStateHolder
) : DaemonTask {

    /**
     * Returns true unconditionally, so the daemon has no enable condition of its own.
     */
    override fun isEnabled() = true

    /**
     * Publishes the RoomState for one waiting state; it suspends for the whole countdown in the
     * auto-leave case and returns at once otherwise.
     */
    private suspend fun setupCountdown(state: WaitingState) {
        val isMeetingActive = currentMeetingRepository.isMeetingActive()
        // The meeting check wins over the state: with no active meeting, every state ends in
        // RoomState.None.
        if (isMeetingActive) {
            Logger2.d("RenraNexDaemon") {
                "update waiting instructor state $state"
            }
            when (state) {
                is WaitingState.Leaved -> {
                    if (state.autoLeave) {
                        Logger2.d("InstructorDaemon") { "will leave class without instructor in 30 seconds" }
                        // i runs from 0 to 30, so LeaveIn goes 31, 30, ..., 1, each held for one
                        // second; cancellation by collectLatest stops the loop at its next delay.
                        for (i in (0 until 31)) {
                            val seconds = 31 - i
                            leavingClassTimerRepository.updateState(RoomState.LeaveIn(seconds))
                            delay(TimeUnit.SECONDS.toMillis(1))
                        }
                        // Written only after the full loop, about 31 seconds after LeaveIn(31).
                        leavingClassTimerRepository.updateState(RoomState.LeaveIn(0))
                    } else {
                        Logger2.d("RenraNexDaemon") { "update to waiting for instructor" }
                        leavingClassTimerRepository.updateState(RoomState.Waiting)
                    }
                }
                is WaitingState.Present -> {
                    Logger2.d("RenraNexDaemon") { "update to instructor present" }
                    leavingClassTimerRepository.updateState(RoomState.None)
                }
                WaitingState.Room -> {
                    Logger2.d("RenraNexDaemon") { "update to instructor waiting room" }
                    leavingClassTimerRepository.updateState(RoomState.Room)
                }
            }
        }else{
            Logger2.d("RenraNexDaemon") { "update to instructor present" }
            leavingClassTimerRepository.updateState(RoomState.None)
        }
    }

    override suspend fun execute(scope: CoroutineScope) {
        // The launched coroutine lives as long as scope, and execute returns without waiting for
        // the flow.
        scope.launch {
            renraNexRepository
                .currentMeetingRepository
                .meetingFlow()
                .transformLatest(WaitingStateFlatMap(renraNexRepository))
                .distinctUntilChanged()
                .collectLatest { state ->
                    setupCountdown(state)
                }
        }
    }
}
