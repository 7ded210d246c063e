/*
 * Runs four coroutines in the caller's scope and appends each Job to jobs. One keeps the latest
 * combined podium, panel and discussion context in reportingContext. One samples the microphone
 * level while speaking is enabled and adds to speakingDuration. One mirrors the detector's active
 * state into the participant's ready flag. The last drains speakingDuration on every 10-second
 * tick and sends it with the current context as a "speakingTime" engagement.
 */
package app.media.daemons

import app.daemon.DaemonTask
import app.log.Logger2
import app.media.usecases.PanelSessionDependencies
import app.media.usecases.ProducerSpeakingInfoCombiner
import app.media.usecases.SpeakingActiveDetector
import app.media.usecases.SpeakingInfo
import app.media.usecases.SubscriptionDependencies
import audio.isSpeaking
import com.shazzle.codegen.daggermodules.AssistedDaemon
import engagement.EngagementSender
import engagement2.Engagement
import participant.state.MyParticipantStateRepository
import timer.TimerUseCase
import session.connect.CurrentMeetingRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update

@AssistedDaemon(clz = DaemonTask::class)
class ProducerSpeakingDaemon
constructor(
    val eventLogger: EngagementSender,
    val speakingInputs: SubscriptionDependencies,
    val mediaState: PanelSessionDependencies,
    val timerUseCase: TimerUseCase,
    val roomState: CurrentMeetingRepository,
    val speakingTracker: SpeakingActiveDetector,
    val myParticipantStateRepository: MyParticipantStateRepository,
) : DaemonTask {
    // Null until the combine first emits; the reporter then treats each missing flag as false.
    val reportingContext = MutableStateFlow<SpeakingInfo?>(null)
    // Milliseconds of speaking accrued since the last report; the sampler adds to it and the
    // reporter resets it to zero.
    val speakingDuration = MutableStateFlow(0L)
    val jobs = mutableListOf<Job>()
    override suspend fun execute(scope: CoroutineScope) {
        jobs +=
            scope.launch {
                // combine emits only after all three sources have emitted once, and
                // distinctUntilChanged skips results equal to the previous one, so
                // reportingContext changes only when the combined SpeakingInfo differs.
                combine(
                    mediaState.panelRepository.speakers,
                    mediaState.mediaState.dalbeTo(),
                    mediaState.sessionDataRepository.initialDiscussionMode,
                    ProducerSpeakingInfoCombiner(mediaState)::combine,
                ).distinctUntilChanged().collect(reportingContext)
            }
        jobs +=
            scope.launch {
                // collectLatest cancels the running sampling loop whenever speakingEnabled emits
                // again, so a later false emission stops a loop started by an earlier true.
                roomState.speakingEnabled().collectLatest {
                    // A disabled value stops sampling; speaking time accrues only while
                    // speakingEnabled is true.
                    if (!it) {
                        return@collectLatest
                    }
                    if (!isActive) return@collectLatest
                    // Sample the microphone level about every 33 ms and accumulate speaking time.
                    while (true) {
                        // The level is read only when the mic is on and busyFlag is false;
                        // otherwise 0f is passed to isSpeaking.
                        val isSpeaking =
                            when {
                                speakingInputs.primary.isMicOn() && speakingInputs.primary.busyFlag.value.not() -> {
                                    speakingInputs.secondary.userValue(
                                        speakingInputs.tertiary.deviceId(),
                                    )
                                }

                                else -> {
                                    0f
                                }
                            }
                        val isSpeakingBool = isSpeaking.isSpeaking()
                        when {
                            isSpeakingBool -> {
                                // Each speaking sample adds the nominal 33 ms interval rather than
                                // measured elapsed time, so 30 consecutive speaking samples add
                                // 990.
                                speakingDuration.update { it + 33 }
                                // Records the time of the latest speaking sample on the tracker.
                                speakingTracker.lastActiveTime.value = System.currentTimeMillis()
                            }
                        }
                        delay(33)
                        // Checks for cancellation after each delay so the loop ends once
                        // collectLatest or the scope cancels it.
                        if (!isActive) return@collectLatest
                    }
                }
            }
        jobs +=
            scope.launch {
                // readyFlag follows every activeFlow value, true or false, but the socket
                // engagement is sent only for true.
                speakingTracker.activeFlow.collect {
                    myParticipantStateRepository.readyFlag.value = it
                    if (it) {
                        eventLogger.dispatch(Engagement.Socket.SpeakSocket)
                    }
                }
            }
        jobs +=
            scope.launch {
                // The tick interval is 10 s, which is 10000 ms.
                val millisTimeout = TimeUnit.SECONDS.toMillis(10L)
                val flow: Flow<Int> = timerUseCase.tickFlow("producer-speaking", millisTimeout)
                flow.collect { value ->
                    val duration = speakingDuration.getAndUpdate { 0 }
                    val reportingState = reportingContext.value
                    // A window with no speaking time sends nothing.
                    if (duration > 0) {
                        Logger2.d("ProducerSpeakingDaemon", "Sending speaking duration: $duration")
                        val podium = reportingState?.podium ?: false
                        val panel = reportingState?.panel ?: false
                        val discussion = reportingState?.discussion ?: false
                        val data =
                            mapOf(
                                "duration" to duration,
                                "podium" to podium,
                                "discussion" to discussion,
                                "panel" to panel,
                            )
                        // Sends duration and the three context flags as the options of a REST
                        // engagement with an empty subType.
                        eventLogger.dispatch(
                            Engagement.Rest.WrapperRest(
                                type = "speakingTime",
                                subType = "",
                                options = data,
                            ),
                        )
                    }
                }
            }
    }

    override fun isEnabled(): Boolean =
        true
}
