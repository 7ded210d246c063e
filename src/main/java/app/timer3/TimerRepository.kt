/*
 * Turns timer events into a running-timer flow and reports timer start and end to the engagement
 * API. The mutex makes updateTimer handle events one at a time. timerState holds the active timer,
 * and timerJob holds the short display that runs after it finishes.
 */
package app.timer3

import app.media.PlayerRepository
import app.playback.PlaybackScope
import app.timer.RunningTimer
import app.timer.TimerEntityEvent
import audio.ReactionType
import engagement.EngagementSender
import engagement2.Engagement
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TimerRepository(
    private val api: EngagementSender,
    private val scope: PlaybackScope,
    private val playerRepository: PlayerRepository,
) {
    private var timerJob: Job? = null
    private var timerState: TimerEntityEvent? = null
    private val timerFlow = MutableStateFlow<RunningTimer?>(null)
    val timerStateFlow = timerFlow
    private suspend fun emit(value: RunningTimer?) {
        timerFlow.value = value
    }

    private val lock = Mutex()
    suspend fun updateTimer(event: TimerEntityEvent): Unit = lock.withLock {
        when {
            event.timerStarted -> {
                // A start is reported only when no timer is active, so a repeated start event just
                // refreshes the shown timer.
                if (timerState == null) {
                    api.dispatch(
                        Engagement.Rest.SettingRest(
                            "timer", "start", mapOf(
                                "durationMS" to event.duration
                            )
                        )
                    )
                }
                timerJob?.cancel()
                timerJob = null
                timerState = event
                emit(RunningTimer.fromEvent(event))
            }

            // Timer finished: keep showing it for a few ticks, then clear it
            event.percent == 100 && timerState != null -> {
                // Clearing timerState before the launch sends a repeated 100 percent event to the
                // else branch, which changes nothing while timerJob is set.
                val endTimer = timerState ?: return
                timerState = null
                api.dispatch(Engagement.Rest.TimerEndRest(false))
                timerJob = scope.launch {
                    // The loop runs five times one second apart, and the first three passes also
                    // send a timer reaction, so the ended timer stays visible for about five
                    // seconds.
                    repeat(5) {
                        if (it < 3) {
                            playerRepository.sendReaction(ReactionType.TIMER)
                        }
                        emit(RunningTimer.fromEvent(endTimer))
                        delay(1000)
                    }
                    emit(null)
                    timerJob = null
                }
            }

            else -> {
                // When no finishing display is running, any active timer is reported as ended with
                // the true flag, and the shown timer is cleared.
                if (timerJob == null) {
                    if (timerState != null) {
                        api.dispatch(Engagement.Rest.TimerEndRest(true))
                        timerState = null
                    }
                    emit(null)
                }

            }
        }
    }

    /**
     * timerState stays as it is, so a later non-finish event can still report the end.
     */
    suspend fun clear() {
        timerJob?.cancel()
        emit(null)
        timerJob = null
    }
}
