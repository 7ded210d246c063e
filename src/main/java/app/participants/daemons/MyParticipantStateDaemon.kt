/*
 * Publishes the local participant's camera, mic and flag states through the participant updater
 * while the user is in a meeting. Five repository flows are combined into one State and repeated
 * states are dropped. SpeakingParticipantsFlow then filters out states outside a meeting, and each
 * remaining state is sent with the current room id and the platform user id. Nothing is sent until
 * every source flow has emitted at least once.
 */
package app.participants.daemons

import app.daemon.DaemonTask
import app.participants2.SocketParticipantUpdater
import avatar.DeviceState
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import participant.state.MyParticipantStateRepository
import session.connect.CurrentMeetingRepository
import platform.PlatformInfo

@AssistedDaemon(clz = DaemonTask::class)
class MyParticipantStateDaemon(
    private val myParticipantStateRepository: MyParticipantStateRepository,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val participantStateUpdater: SocketParticipantUpdater,
    private val userProfile: PlatformInfo
) : DaemonTask {

    /**
     * One combined snapshot; data-class equality lets distinctUntilChanged compare all five
     * fields.
     */
    data class State(val camera: DeviceState,
                     val mic: DeviceState,
                     val micBlocked: Boolean,
                     val speaking: Boolean,
                     val inMeeting: Boolean)

    override fun isEnabled(): Boolean = true

    // Passes on only the states emitted while in a meeting.
    private class SpeakingParticipantsFlow(private val flow: Flow<State>) : Flow<State> {

        private class SpeakingParticipantsCollector(private val collector: FlowCollector<State>) :
            FlowCollector<State> {

            override suspend fun emit(value: State) {
                if (value.inMeeting) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<State>) {
            flow.collect(SpeakingParticipantsCollector(collector))
        }
    }

    override suspend fun execute(scope: CoroutineScope) {

        scope.launch {

            // Arguments map by position: busyFlagView becomes micBlocked and readyFlagView becomes
            // speaking.
            combine(
                myParticipantStateRepository.cameraStateView,
                myParticipantStateRepository.micStateView,
                myParticipantStateRepository.busyFlagView,
                myParticipantStateRepository.readyFlagView,
                currentMeetingRepository.inMeetingFlow()
            ) { cameraVideo, micAudio, micBlocked, me, inMeeting ->
                State(cameraVideo, micAudio, micBlocked, me, inMeeting)
            }.distinctUntilChanged().also {
                // Duplicates are dropped before the meeting filter, so leaving and rejoining with
                // otherwise equal values sends the state again: inMeeting going true, false, true
                // yields two updates. collect suspends this coroutine for as long as the combined
                // flow runs.
                SpeakingParticipantsFlow(it).collect { state ->
                    currentMeetingRepository.roomId().ifEmpty { return@collect }
                        .also {
                            // Reached only when roomId() is not empty; otherwise the state is
                            // dropped and not retried. Only DeviceState.ON counts as on, and every
                            // other value sends false.
                            participantStateUpdater.updateParticipantState(
                                video = state.camera == DeviceState.ON,
                                audio = state.mic == DeviceState.ON,
                                micBlocked = state.micBlocked,
                                speaking = state.speaking,
                                meetingId = it,
                                userId = userProfile.userId()
                            )
                        }
                }
            }
        }
    }
}
