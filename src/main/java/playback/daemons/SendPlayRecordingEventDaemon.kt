/*
 * Sends playback-driven events to the meeting session from two coroutines that run side by side.
 * The first watches the current playback and reacts when the events at the clip's start change. On
 * a change it emits a poll selection or a poll clear through the chat participants connection, and
 * sentPoll belongs to this coroutine only. The second runs only while the session flow reports
 * true, the player is playing and this user is host. It samples the playback state on each timer
 * tick, flags each sample against the previous one and emits it as a playback notification.
 */
package playback.daemons

import app.daemon.DaemonTask
import app.playback.PlaybackNotificationJson
import app.playback.PlaybackRoomHolder
import app.playback.ServerPlaybackState
import app.playback.repository.PlaybackHostRepository
import app.playback.repository.PlaybackHostState
import app.playback.repository.PlaybackStateHolder
import app.poll.ChatParticipantsUseCase
import app.poll.PollClearJson
import app.poll.PollSelectionJson
import com.shazzle.codegen.daggermodules.AssistedDaemon
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import playback.RecordingRef
import session.connect.CurrentMeetingRepository
import timer.TimerUseCase

@AssistedDaemon(clz = DaemonTask::class)
class SendPlayRecordingEventDaemon(
    private val recordingRepository: PlaybackRoomHolder,
    private val playbackStateRepository: PlaybackStateHolder,
    private val playbackHostRepository: PlaybackHostRepository,
    private val timerUseCase: TimerUseCase,
    private val playerRepository: CurrentMeetingRepository,
    private val database: ChatParticipantsUseCase,
    private val currentPlaybackRepository: PlaybackHostState
) : DaemonTask {
    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            // Remembers whether a poll selection went out, so a clear is only sent after one
            var sentPoll = false
            // Each playback becomes the events at its clip's start position, and a missing
            // playback, clip or start becomes null.
            currentPlaybackRepository.currentPlayback.map { playback ->
                val clip = playback?.clip
                val startMs = clip?.start
                if (clip != null && startMs != null) {
                    playback?.metadata?.getEventsAt(startMs)?.veldaTro
                } else {
                    null
                }
            }.distinctUntilChanged().collect { veldaTro ->
                val sessionId = playerRepository.sessionId()
                // A null result sends nothing and leaves sentPoll unchanged.
                if (veldaTro != null) {
                    val enabled = veldaTro.enabled
                    val pollId = veldaTro.id
                    // An enabled entry without an id matches neither branch and sends nothing.
                    if (pollId != null && enabled) {
                        sentPoll = true
                        database.connection.emit(sessionId, JsonUtils.buildJson(PollSelectionJson(database, pollId)))
                    } else if (!enabled) {
                        // A clear follows only a selection: enabled then disabled sends a
                        // selection, then a clear. A second disabled entry sends nothing because
                        // sentPoll was already reset.
                        if (sentPoll) {
                            database.connection.emit(sessionId, JsonUtils.buildJson(PollClearJson(database)))
                        }
                        sentPoll = false
                    }
                }
            }
        }
        scope.launch {
            // flatMapLatest cancels the inner flow on every new session value, so a false value or
            // a lost host role stops the timer. isPlaying() is read only at that moment, not
            // observed.
            playerRepository.sessionFlow().flatMapLatest { isPlaying ->
                if (isPlaying && playerRepository.isPlaying()) {
                    playbackHostRepository.myUserHostFlow.flatMapLatest { it: Boolean ->
                        if (it) {
                            // Each tick emits whatever the playback state holds then, possibly
                            // null.
                            timerUseCase.timerUseCase("play-recording", 1000L).map { playbackStateRepository.state.value }

                        } else emptyFlow()
                    }
                } else emptyFlow()
            }.scan(null as ServerPlaybackState?) { lastState, video ->
                // Marks whether muted, paused and rate are unchanged since the last sent state
                var merged: ServerPlaybackState? = null
                // lastState is the state produced for the previous sample, starting at null. The
                // first non-null sample after a null goes out with the sixth argument false and
                // the seventh true.
                if (lastState == null) {
                    if (video != null) {
                        merged = ServerPlaybackState(
                            video.position,
                            video.playbackRate,
                            video.volume,
                            video.muted,
                            video.paused,
                            false,
                            true
                        )
                    }
                } else if (video != null) {
                    // For example, a last state with paused false and a sample with paused true
                    // gives false here, so the sixth argument is false and the seventh true. A
                    // sample that differs only in position or volume gives true and false.
                    val metadataFrame = video.muted == lastState.muted &&
                        video.paused == lastState.paused &&
                        video.playbackRate == lastState.playbackRate
                    merged = ServerPlaybackState(
                        video.position,
                        video.playbackRate,
                        video.volume,
                        video.muted,
                        video.paused,
                        metadataFrame,
                        !metadataFrame
                    )
                }
                // A null sample yields null, which the collector skips and which makes the next
                // sample count as first. The accumulated state outlives timer restarts, so the
                // first sample after hosting resumes is compared with the last one before.
                merged
            }.collectLatest { state ->
                state?.let {
                    // Session id and recording reference are read at send time, and with no host
                    // state the reference is null.
                    val sessionId = recordingRepository.classroomRepository.sessionId()
                    val recordingRef = recordingRepository.currentPlaybackRepository.hostState.value
                        ?.let { playback -> RecordingRef(playback.recordingId) }
                    recordingRepository.session.connector.emit(
                        sessionId,

                        JsonUtils.buildJson(
                            PlaybackNotificationJson(
                                recordingRef,
                                recordingRepository.session,
                                sessionId,
                                it
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns true with no condition of its own.
     */
    override fun isEnabled(): Boolean = true
}
