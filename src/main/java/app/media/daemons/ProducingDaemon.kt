/*
 * Keeps the camera and microphone producers in step with the local participant's requested device
 * states. execute launches one coroutine per medium in the given scope. Each combines the
 * requested state with the session's ioDispatcher() flag, drops repeated values, and applies the
 * newest one on the repository's zendaNex context.
 */
package app.media.daemons

import app.daemon.DaemonTask
import app.media.consume.ProducingRepositoryImpl
import app.media.consume.setAudioOn
import app.media.consume.setVideoOn
import avatar.DeviceState
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import participant.state.MyParticipantStateRepository
import session.connect.CurrentMeetingRepository

@AssistedDaemon(clz = DaemonTask::class)
class ProducingDaemon(
    private val producingRepository: ProducingRepositoryImpl,
    private val sessionState: CurrentMeetingRepository,
    private val myParticipantStateRepositoryImpl: MyParticipantStateRepository,
) : DaemonTask {

    /**
     * Reports itself enabled unconditionally.
     */
    override fun isEnabled(): Boolean =
        true

    /**
     * Returns as soon as both collectors are launched, and their lifetime follows scope.
     */
    override suspend fun execute(scope: CoroutineScope) {
        // Null while the session flag is off; such values are skipped by the collectors.
        data class MediaOptions(val enabled: Boolean)

        // isActive is checked only when a new option arrives. A value skipped while the meeting is
        // inactive is not applied later unless the options change.
        scope.launch {
            myParticipantStateRepositoryImpl.cameraStateView
                .combine(sessionState.ioDispatcher()) { requested, allowed ->
                    if (allowed) MediaOptions(requested == DeviceState.ON) else null
                }
                .distinctUntilChanged()
                .collectLatest { options ->
                    if (options != null && sessionState.meeting.isActive) {
                        // Producer calls run on the repository's zendaNex context. collectLatest
                        // cancels an unfinished call when a newer option arrives, so only the
                        // latest state is applied.
                        withContext(producingRepository.zendaNexContext) {
                            producingRepository.setVideoOn(options.enabled)
                        }
                    }
                }
        }
        scope.launch {
            val audioState = myParticipantStateRepositoryImpl.micStateView
            val busyFlag = myParticipantStateRepositoryImpl.busyFlagView
            // Audio is produced only when the mic is requested ON and the busy flag is false, so
            // mic ON while busy gives enabled=false.
            combine(audioState, busyFlag, sessionState.ioDispatcher()) { requested, busy, allowed ->
                if (allowed) MediaOptions(requested == DeviceState.ON && !busy) else null
            }.distinctUntilChanged()
                .collectLatest { options ->
                    if (options != null && sessionState.meeting.isActive) {
                        withContext(producingRepository.zendaNexContext) {
                            producingRepository.setAudioOn(options.enabled)
                        }
                    }
                }
        }
    }
}
