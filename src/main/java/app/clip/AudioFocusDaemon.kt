/*
 * Keeps audio focus in step with the playing clip: whenever the meeting's joined flow emits, it
 * subscribes afresh to the clip flow and maps each clip to whether it is a YouTube clip. Repeated
 * values are dropped, and only a value that stays unchanged for two seconds reaches the collector.
 * The collector then requests or abandons focus.
 */
package app.clip

import app.daemon.DaemonTask
import app.media.AudioFocusRepository
import app.videoclip.YouTubeVideoClip
import clip.repository.VideoClipRepository
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import session.connect.CurrentMeetingRepository
import session.repositories.SessionConnectionState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.collectLatest

@AssistedDaemon(clz = DaemonTask::class)
class AudioFocusDaemon(
    private val audioFocusRepositoryImpl: AudioFocusRepository,
    currentMeetingRepository: SessionConnectionState,
    private val videoClipRepository: VideoClipRepository,
    private val meetingRepository: CurrentMeetingRepository
) : DaemonTask {
    /**
     * Always enabled, so the daemon runner may start it unconditionally.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            // Holds audio focus while the current clip is a YouTube clip and releases it otherwise.
            meetingRepository.joinedFlow().transformLatest {
                        // transformLatest cancels the previous clip subscription on each joined
                        // emission, whatever value was emitted.
                        emitAll(videoClipRepository.clipFlow.map { it is YouTubeVideoClip })
                    }.distinctUntilChanged().debounce(TimeUnit.SECONDS.toMillis(2)
            ).collectLatest { clip ->
                if(clip) audioFocusRepositoryImpl.requestFocus() else audioFocusRepositoryImpl.abandonFocus()
            }
        }
    }
}
