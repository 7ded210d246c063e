/*
 * Turns playback host state into engagement events. A collector in execute copies each host update
 * into three state flows (speed, play state and metadata intervals). It also dispatches a
 * switchRecording event when the playback id changes. Two more collectors watch those flows to
 * report speed changes and play/pause transitions. Both paths turn the recording position into a
 * class timestamp through resolveTimestamp, which reads the same shared flows, and they send an
 * event only when that conversion returns data.
 */
package playback.daemons

import app.daemon.DaemonTask
import app.log.Logger2
import app.playback.repository.PlaybackHostState
import com.shazzle.codegen.daggermodules.AssistedDaemon
import engagement.EngagementSender
import engagement2.Engagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.launch
import playback.Playback
import playback.PlaybackMetadataState
import playback.ranges

@AssistedDaemon(DaemonTask::class)
class PlaybackEngagementsDaemon(
    val currentPlaybackRepository: PlaybackHostState,
    val eventSender: EngagementSender
) : DaemonTask {

    /**
     * Holds one playback's rate. When either field changes, a new speedChange event can fire.
     */
    data class SpeedState(
        val id: String,
        val speed: Float
    )

    /**
     * The pause collector's distinct filter ignores position, so position only supplies the
     * timestamp of the emitted play or pause event.
     */
    data class PlayState(
        val id: String,
        val playing: Boolean,
        val position: Long
    )

    /**
     * clazz is the position mapped onto an interval's start, and recording is the unmapped
     * position in milliseconds.
     */
    data class TimestampData(
        val clazz: Long,
        val recording: Long
    )

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * These three flows are written only by the host collector, where null means there is no
     * current clip. The other collectors and resolveTimestamp read them.
     */
    val speedState = MutableStateFlow<SpeedState?>(null)
    val playState = MutableStateFlow<PlayState?>(null)
    val intervals = MutableStateFlow<PlaybackMetadataState?>(null)

    /**
     * Launches three long-running collectors in scope and returns once they are launched.
     */
    override suspend fun execute(scope: CoroutineScope) {
        // Remembers the last host state seen, including empty ones, so that only a real change of
        // playbackId counts as a switch.
        var previousPlayback: Playback? = null
        scope.launch {
            currentPlaybackRepository.hostStateView.collectLatest {
                if (it == null ||
                    it.clip == null ||
                    it.clip.positionMs == null
                ) {
                    // Storing the empty state means the next playback is compared against it.
                    // After a null host state the next playback always triggers a switch;
                    // otherwise its id decides.
                    previousPlayback = it
                    // Speed is kept on the first empty update and cleared only on a second one.
                    // This lets the pause built from the cleared play state still read the last
                    // speed.
                    if (playState.value == null) {
                        speedState.value = null
                    }
                    playState.value = null
                    return@collectLatest
                }

                // With previous id 7 and new id 8, switchRecording carries playback 7's
                // recordingId. On the very first playback, previousRecordingId is null.
                if (previousPlayback == null ||
                    previousPlayback!!.playbackId != it.playbackId
                ) {
                    eventSender.dispatch(Engagement.Rest.PlaybackRecordRest(
                        subType = "switchRecording",
                        recordingId = it.recordingId.toString(),
                        options = mapOf(
                            "previousRecordingId" to previousPlayback?.recordingId?.toString()
                        )
                    ))
                }
                previousPlayback = it

                // Speed is written before play state and intervals. All three are plain value
                // writes that the other collectors read later.
                speedState.value = SpeedState(
                    id = it.playbackId.toString(),
                    speed = it.clip.playbackRate
                )
                playState.value = PlayState(
                    id = it.playbackId.toString(),
                    playing = !it.clip.paused,
                    position = it.clip.positionMs
                )
                intervals.value = it.metadata
            }
        }

        // Playback Speed Changes
        scope.launch {
            // A new speed or a new playback id produces a speedChange event, but only when a
            // position and intervals are available.
            speedState
                .distinctUntilChanged { old, new -> old == new }
                .collectLatest {
                    // No argument is passed, so the position comes from whatever playState holds
                    // when this runs.
                    val timestampData = resolveTimestamp()
                    if (it != null && timestampData != null) {
                        eventSender.dispatch(Engagement.Rest.PlaybackRestartRest(
                            subType = "speedChange",
                            recordingId = it.id,
                            options = mapOf(
                                "classTimestamp" to timestampData.clazz,
                                "recordingTimestampMs" to timestampData.recording,
                                "speed" to it.speed
                            )
                        ))
                    }
                }
        }

        // Pauses and Pause Seeks
        scope.launch {
            // runningReduce first emits the initial null unchanged. After that it folds each new
            // play state against the previous result.
            playState
                .runningReduce { previous, current ->
                    when {
                        // Until something has played, paused states become null. So a clip that
                        // arrives paused produces no pause event.
                        previous == null -> current?.takeIf { it.playing }
                        // When playback disappears while playing, a paused copy at the last
                        // position is emitted, so the session still ends with a pause.
                        previous.playing && current == null ->
                            PlayState(
                                id = previous.id,
                                playing = false,
                                position = previous.position
                            )
                        else -> current
                    }
                }
                .distinctUntilChanged { old, new ->
                    old?.id == new?.id &&
                    old?.playing == new?.playing
                }
                .collectLatest {
                    // The distinct filter compares only id and playing, so position changes alone
                    // never reach here. For a pause built from cleared state, the position is the
                    // last known one.
                    val timestampData = resolveTimestamp(it?.position)
                    if (it != null && timestampData != null) {
                        if (it.playing) {
                            eventSender.dispatch(Engagement.Rest.PlaybackStopRest(
                                subType = "play",
                                recordingId = it.id,
                                options = mapOf(
                                    "classTimestamp" to timestampData.clazz,
                                    "recordingTimestampMs" to timestampData.recording,
                                    "speed" to (speedState.value?.speed ?: 1f)
                                )
                            ))
                        } else {
                            // Reports gaps between the intervals that start at or before the
                            // pause's class timestamp. A lastEnd of 0 means no interval has been
                            // seen yet, so the first interval yields no gap.
                            val ranges = intervals.value?.ranges
                            Logger2.d { "Intervals ${ranges?.joinToString(",")}" }
                            var lastEnd = 0L
                            ranges?.forEach {intv ->
                                if (intv.start <= timestampData.clazz) {
                                    if (lastEnd != 0L) {
                                        // With intervals (start 1000, end 5000) and (start 8000,
                                        // end 12000, time 4000), a pause at class 9000 gives
                                        // gapStart at 5000 and gapEnd at 8000, both with recording
                                        // time 4000. Keys combine the playback id and the interval
                                        // time.
                                        eventSender.dispatchOnce("gap-start-${it.id}-${intv.time}", Engagement.Rest.PlaybackPauseRest(
                                                subType = "gapStart",
                                                recordingId = it.id,
                                                options = mapOf(
                                                        "classTimestamp" to lastEnd,
                                                        "recordingTimestampMs" to intv.time,
                                                        "speed" to (speedState.value?.speed ?: 1f)
                                                )
                                        ))
                                        eventSender.dispatchOnce("gap-end-${it.id}-${intv.time}", Engagement.Rest.PlaybackStartRest(
                                                subType = "gapEnd",
                                                recordingId = it.id,
                                                options = mapOf(
                                                    "classTimestamp" to intv.start,
                                                    "recordingTimestampMs" to intv.time,
                                                    "speed" to (speedState.value?.speed ?: 1f)
                                                )
                                        ))
                                    }
                                    lastEnd = intv.end
                                }
                            }
                            // The pause event is sent after any gap events for the same pause.
                            eventSender.dispatch(Engagement.Rest.PlaybackSeekRest(
                                subType = "pause",
                                recordingId = it.id,
                                options = mapOf(
                                    "classTimestamp" to timestampData.clazz,
                                    "recordingTimestampMs" to timestampData.recording,
                                    "speed" to (speedState.value?.speed ?: 1f)
                                )
                            ))
                        }
                    }
                }
        }
    }

    /**
     * Maps a recording position onto the class timeline using the interval metadata. Returns null
     * when there is no position or no interval.
     */
    private fun resolveTimestamp(timestamp: Long? = null): TimestampData? {
        val timestamp = timestamp ?: playState.value?.position
        val ranges = intervals.value?.ranges
        Logger2.d { "Intervals ${ranges?.joinToString(",")}" }
        if (timestamp == null) {
            Logger2.d { "Cannot find recording position timestamp" }
            return null
        }
        // Picks the last interval whose time is below the position and falls back to the first
        // one. With intervals at time 0 (start 1000) and time 4000 (start 8000), position 6000
        // uses the second and gives 8000 + 2000 = 10000. Position 0 falls back to the first and
        // gives 1000.
        val interval = ranges?.lastOrNull { it.time < timestamp } ?:
                ranges?.firstOrNull()
        if (interval == null) {
            Logger2.d { "Cannot find recording interval timestamp" }
            return null
        }
        Logger2.d { "Recording start timestamp used ${interval.start}" }
        return TimestampData(
            clazz = interval.start + (timestamp - interval.time),
            recording = timestamp
        )
    }
}
