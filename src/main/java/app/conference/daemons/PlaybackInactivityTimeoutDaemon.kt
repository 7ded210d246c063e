/*
 * Leaves a playback meeting after a long stretch of inactivity while the app is in the background.
 * Foreground state, speaking users, a participant value, playback metadata and meeting flags are
 * merged into one boolean. When it is true for 5 seconds, a 15-minute timer starts. If the timer
 * expires, an error is reported and the class is left. A false value cancels the timer.
 */
package app.conference.daemons

import app.daemon.DaemonTask
import app.log.Logger2
import app.media2.SoundLevelRepository
import app.members.UiParticipant
import app.members.participants.ParticipantFlowBuilder
import app.playback.CurrentMetadataUseCase
import com.shazzle.codegen.daggermodules.AssistedDaemon
import conference.usecases.LeaveClassUseCase
import app.network.PlaybackInactivityException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import playback.PlaybackMetadataEntries
import errors.ErrorRepository
import app.foreground.ForegroundRepository
import session.connect.CurrentMeetingRepository
import java.util.concurrent.TimeUnit

@AssistedDaemon(clz = DaemonTask::class)
class PlaybackInactivityTimeoutDaemon(
    private val foregroundRepository: ForegroundRepository,
    private val soundLevelRepository: SoundLevelRepository,
    private val participantFlowBuilder: ParticipantFlowBuilder,
    private val currentMetadataUseCase: CurrentMetadataUseCase,
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val leaveClassUseCase: LeaveClassUseCase,
    private val errorRepository: ErrorRepository,
) : DaemonTask {
    // Pending job that leaves the class once the inactivity timeout expires
    private var timeoutJob: Job? = null
    override fun isEnabled(): Boolean = true
    /**
     * Collection runs in a coroutine launched on the scope, so this call returns right away while
     * the flows keep running.
     */
    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            // The lists are compared as sets, so a new order or repeated names for the same
            // speakers do not cause a new emission.
            val speaking = soundLevelRepository.speakingUsers
                .distinctUntilChanged { old, new ->
                    old.toSet().equals(new.toSet())
                }
            val participants = participantFlowBuilder.build()
            val videoUseCase = currentMetadataUseCase.listen()
            combine(
                foregroundRepository.foreground,
                speaking,
                participants,
                videoUseCase,
                currentMeetingRepository.observeInMeeting().combine(
                    currentMeetingRepository.isPlayback
                ) { inMeeting, isPlayback ->
                    Opts(
                        inMeeting, isPlayback
                    )
                }.distinctUntilChanged()
            ) { foreground, speaking, table, video, opts ->
                Data(foreground, speaking, table, video, opts)
            }
                .distinctUntilChanged()
                .map { (foregroundTask, speakingOut, tableScreen, videoUrl, opts) ->
                    Logger2.d {
                        """
                        foreground ${foregroundTask}
                        speaking ${speakingOut}
                        video ${videoUrl?.youtube != null}
                        screen share ${tableScreen != null}
                        """
                    }
                    // Every condition must hold for the result to be true. The debounce below
                    // holds a true for 5 seconds but passes a false at once. For example, if the
                    // app goes to the background at t=0 with nobody speaking, no YouTube entry and
                    // no screen share, true arrives at 5 s and the class is left at 15 min 5 s.
                    !foregroundTask && opts.inMeeting && opts.isPlayback && speakingOut.isEmpty() && videoUrl?.youtube == null && tableScreen == null
                }.distinctUntilChanged()
                .debounce { if (it) TimeUnit.SECONDS.toMillis(5) else 0L }
                .collectLatest { shouldTimeout ->
                    if(shouldTimeout){
                        // A running or already fired timer is not restarted. Only a false value
                        // clears timeoutJob.
                        if(timeoutJob == null){
                            Logger2.d { "Starting inactivity timeout" }
                            // The timer is launched on the outer scope, not inside collectLatest's
                            // block, so a new emission does not cancel it.
                            timeoutJob = scope.launch {
                                delay(TimeUnit.MINUTES.toMillis(15))
                                // Reporting and leaving run in their own coroutine, so cancelling
                                // timeoutJob once the delay is over does not stop them.
                                scope.launch {
                                    errorRepository.report(PlaybackInactivityException())
                                    leaveClassUseCase.leave()
                                }
                            }
                        }
                    }else{
                        Logger2.d { "Cancel inactivity timeout" }
                        timeoutJob?.cancel()
                        timeoutJob = null
                    }
                }
        }
    }
    private data class Opts(
        val inMeeting: Boolean,
        val isPlayback: Boolean,
    )
    /**
     * Data equality drives the distinctUntilChanged after combine, so emissions that equal the
     * previous one are dropped.
     */
    private data class Data(
        val foreground: Boolean,
        val speaking: List<String>,
        val tableScreen: UiParticipant?,
        val metadata: PlaybackMetadataEntries?,
        val opts: Opts,
    )
}
