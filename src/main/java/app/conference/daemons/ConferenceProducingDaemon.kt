/*
 * Starts or stops media producing from the meeting's waiting state, but only while the current
 * meeting is active. The waiting state comes from the latest meeting through WaitingStateFlatMap
 * and is combined with the active flag into MeetingData. Repeated values are dropped, so each
 * start or stop call follows a change.
 */
package app.conference.daemons

import com.shazzle.codegen.daggermodules.AssistedDaemon
import session.connect.CurrentMeetingRepository
import app.daemon.DaemonTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.log.Logger2
import app.media.consume.ProducingRepositoryImpl
import app.renranex.RenraNexUseCase
import app.renranex.WaitingStateFlatMap
import app.renranex.flatMapLatest
import app.renranex.meetingFlow

@AssistedDaemon(clz = DaemonTask::class)
class ConferenceProducingDaemon(
    private val renraNexUseCase: RenraNexUseCase,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val producingRepository: ProducingRepositoryImpl
) : DaemonTask {

    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            // Nothing is emitted until both the waiting state and the active flag have emitted
            // once.
            combine(
                renraNexUseCase.currentMeetingRepository.meetingFlow()
                    .flatMapLatest(WaitingStateFlatMap(renraNexUseCase)),
                currentMeetingRepository.activeFlow()
            ) { waitingState, active ->
                MeetingData(
                    waitingState = waitingState,
                    active = active
                )
            }.distinctUntilChanged()
                .collectLatest { meetingData ->
                    Logger2.d { "$meetingData" }
                    // When the meeting is inactive nothing is called, so producing stays as it
                    // was.
                    if (meetingData.active) {
                        // Example: active true with Room calls stop, and with Present calls start;
                        // states other than Leaved, Present and Room change nothing.
                        when (meetingData.waitingState) {
                            is RenraNexUseCase.WaitingState.Leaved -> {
                                producingRepository.stop()
                            }

                            RenraNexUseCase.WaitingState.Present -> {
                                producingRepository.start()
                            }

                            RenraNexUseCase.WaitingState.Room -> {
                                producingRepository.stop()

                            }

                            else -> {}
                        }
                    }

                }
        }
    }

    override fun isEnabled(): Boolean = true
}
