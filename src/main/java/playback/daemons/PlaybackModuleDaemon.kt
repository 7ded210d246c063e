/*
 * Runs as a daemon task that links a toggle-assignment socket event to the playback repository and
 * mirrors playback state back out over the socket. execute registers the listener first, then
 * launches three coroutines in the given scope. One builds a per-file progress snapshot from
 * playback state. Another turns that snapshot into "VideoClipProgress" emissions. The third sends
 * each non-null playback state as a play-video action for the current session. The progress flow
 * exists only within one execute call and is shared only by the first two coroutines.
 */
package playback.daemons

import com.shazzle.codegen.daggermodules.AssistedDaemon
import app.daemon.DaemonTask
import dagger.assisted.AssistedInject
import playback.PlaybackToggleAssignmentEvent
import playback.ToggleAssignmentAction
import json.JsonUtils
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.playback.PlayVideoJson
import app.playback.PlaybackStatusJsonBuilder
import app.playback.SocketNotifier
import app.playback.parsers.SafeJsonParser
import app.playback.repository.PlaybackModulesRepository
import socket.eventListener
import socket.toListener
import usecase.ClassEventsUseCase

@AssistedDaemon(clz = DaemonTask::class)
class PlaybackModuleDaemon @AssistedInject constructor(
    val moduleRegistry: ClassEventsUseCase,
    val playbackRepository: PlaybackModulesRepository,
    val clipRepository: SocketNotifier,
    val toggleStore: SafeJsonParser
) : DaemonTask {
    /**
     * Progress snapshot for one file; data-class equality over all four fields decides whether a
     * new emission goes out, so an unchanged snapshot is not sent again.
     */
    private data class YoutubeProgress(
        val folFileId: Int,
        val playing: Boolean,
        val times: List<Float>,
        val isYouTube: Boolean,
    )

    override suspend fun execute(scope: CoroutineScope) {
        /**
         * Payloads are parsed with toggleStore and the result, possibly null, is handed to
         * onToggleAssignment.
         */
        val toggleListener = scope.eventListener(toggleStore, ::onToggleAssignment)
        moduleRegistry.publishEvents(
            listOf(
                toListener(ToggleAssignmentAction.toggleAssignment, toggleListener),
            ),
            allowDuplicate = false,
        )

        /**
         * Starts at null so nothing is emitted before the first playback state arrives, and it is
         * reset to null whenever playback state becomes null.
         */
        val progressState = MutableStateFlow<YoutubeProgress?>(null)

        scope.launch {
            progressState
                .distinctUntilChanged { old, new -> old == new }
                .collectLatest { state ->
                    state ?: return@collectLatest
                    // Null snapshots return early, so clearing playback sends no progress message;
                    // collectLatest cancels an unfinished emit when a newer snapshot arrives.
                    val json = JsonUtils.toJson(
                        PlaybackStatusJsonBuilder(
                            fileId = state.folFileId,
                            isYoutube = state.isYouTube,
                            session = clipRepository,
                            playing = state.playing,
                            times = state.times
                        )
                    )
                    clipRepository.socketConnector.socket.emit("VideoClipProgress", json)
                }
        }

        scope.launch {
            playbackRepository.playbackState.collectLatest { state ->
                if (state == null) {
                    progressState.update { null }
                    return@collectLatest
                }
                // A snapshot for the same file keeps its times and isYouTube and only refreshes
                // playing, while a different file starts fresh with an empty list and that state's
                // isYoutube flag.
                progressState.update { previous ->
                    val current = previous
                        ?.takeIf { it.folFileId == state.folFileId }
                        ?.copy(playing = !state.paused)
                        ?: YoutubeProgress(state.folFileId, !state.paused, emptyList(), state.isYoutube)

                    val updatedTimes = current.times.toMutableList()
                    if (!state.paused) {
                        // Positions are recorded only while playing, and only when they move at
                        // least one second from the last entry, with 0 as the baseline for an
                        // empty list; for example, after 3.0, a position of 3.6 is skipped and 4.2
                        // is added, and a first position of 0.5 is not recorded.
                        val last = updatedTimes.lastOrNull() ?: 0f
                        if (abs(last - state.position) >= 1f) {
                            updatedTimes.add(state.position)
                        }
                    }
                    // Keep only the most recent eight positions.
                    val trimmed = if (updatedTimes.size > 8) {
                        // With ten entries, this keeps indices 2 through 9.
                        updatedTimes.subList(updatedTimes.size - 8, updatedTimes.size).toList()
                    } else {
                        updatedTimes.toList()
                    }
                    current.copy(times = trimmed)
                }
            }
        }

        scope.launch {
            // Runs independently of the progress coroutines; each non-null state, paused ones
            // included, is sent with the session id read at that moment.
            playbackRepository.playbackState.collectLatest { state ->
                if (state == null) return@collectLatest
                val sessionId = clipRepository.meetingRepository.currentSessionId()
                val json = JsonUtils.toJson(
                    PlayVideoJson(
                        isYoutubeLink = state.isYoutube,
                        context = clipRepository,
                        roomId = sessionId,
                        folFileId = state.folFileId,
                        isQrAction = state.isQrAction,
                        url = state.url,
                        paused = state.paused,
                        position = state.position,
                        starting = state.starting,
                        periodic = state.periodic,
                    )
                )
                clipRepository.socketConnector.emit(
                    sessionId = sessionId,
                    action = json
                )
            }
        }
    }

    override fun isEnabled(): Boolean =
        false

    private suspend fun onToggleAssignment(event: PlaybackToggleAssignmentEvent?) {
        // Null events are dropped; an inactive event stops the module, and an active one selects
        // the event's assignment.
        event ?: return
        if (!event.active) {
            playbackRepository.stopModule()
        } else {
            playbackRepository.selectAssignment(event.assignmentId)
        }
    }
}
