/*
 * An always-enabled daemon task that launches a coroutine in the given scope. The coroutine
 * combines the audio settings state with the current meeting flow, keeps only the settings state,
 * and drops consecutive duplicates. For each distinct state it drives both the pause use case and
 * the media player's muted flag. Because collectLatest is used, a newer state cancels any handling
 * still running for an older one.
 */
package app.media.daemons

import app.daemon.DaemonTask
import app.media.MediaPlayerService
import app.media.usecases.AudioSettingsState
import app.media.usecases.ChromakeyUseCase
import app.media.usecases.PauseMediaUseCase
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import session.connect.CurrentMeetingRepository

@AssistedDaemon(clz = DaemonTask::class)
class GlobalClassMuteDaemon(
    private val pauseMediaUseCase: PauseMediaUseCase,
    private val mediaStateUseCase: AudioSettingsState,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val mediaPlayerService: MediaPlayerService,
) : DaemonTask {
    override fun isEnabled(): Boolean {
        return true
    }

    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            // Re-evaluate the media state whenever it or the meeting flow emits
            val mediaUseCaseState = mediaStateUseCase.combineState()

            val meetingRepositoryFlow = currentMeetingRepository.currentMeetingFlow()

            // combine emits nothing until both flows have emitted at least once, and the meeting
            // value itself is discarded.
            val stateToObserve =
                mediaUseCaseState.combine(
                    flow = meetingRepositoryFlow,
                    transform = { state, _ ->
                        state
                    },
                ).distinctUntilChanged()

            stateToObserve
                .collectLatest { state: ChromakeyUseCase ->
                    if (!currentMeetingRepository.getSettings().isEnabled()) {
                        pauseMediaUseCase.unmute()
                        mediaPlayerService.setMuted(false)
                    } else if (state is ChromakeyUseCase.Hidden) {
                        pauseMediaUseCase.pause()
                        mediaPlayerService.setMuted(true)
                    } else if (state is ChromakeyUseCase.Shown) {
                        pauseMediaUseCase.mute()
                        mediaPlayerService.setMuted(true)
                    } else if (state is ChromakeyUseCase.Focused) {
                        pauseMediaUseCase.unmute()
                        mediaPlayerService.setMuted(false)
                    }
                }
        }
    }
}
