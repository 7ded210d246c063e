/*
 * Keeps participant subscriptions in step with meeting, connection and waiting-room state, using
 * two coroutines that share a single-entry queue. One combines the in-meeting, connection and
 * waiting-room flows and queues the participant list only while in the meeting, connected and in
 * the room; otherwise it queues an empty list. Each new list replaces whatever is queued. The
 * other coroutine, restarted on each in-meeting change, polls the queue every second and passes
 * the list on once the receive transport and device exist. Leaving the meeting stops the poller
 * and drops anything queued.
 */
package app.conference.daemons

import app.log.Logger2
import app.media.consume.ConsumingRepository
import app.media.usecases.AudioSubscribeDependencies
import app.media.usecases.ConsumingRepositoryHolder
import app.media.events.UserSubscription
import app.daemon.DaemonTask
import app.playback2.Connection
import com.shazzle.codegen.daggermodules.AssistedDaemon
import conference.usecases.RoomState
import conference.usecases.WaitingRoomStatus
import conference.usecases.WaitingRoomStatusUseCase
import session.connect.CurrentMeetingRepository
import util.ViewFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentLinkedQueue

@AssistedDaemon(clz = DaemonTask::class)
class ParticipantSubscriptionDaemon(
    private val currentMeetingRepository: CurrentMeetingRepository,
    private val participantSubscriptionService: ConsumingRepositoryHolder,
    private val dependencies: AudioSubscribeDependencies,
    private val waitingRoomRepository: WaitingRoomStatusUseCase,
    private val consumingRepository: ConsumingRepository,
) : DaemonTask {

    /**
     * Poll loop for the current meeting; cancelled and replaced on every in-meeting emission, so
     * at most one loop runs.
     */
    private var statusJob: Job? = null

    // Latest participant list, applied by the peek loop once the transports are ready
    private val pendingParticipants = ConcurrentLinkedQueue<List<UserSubscription>>()

    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            currentMeetingRepository.inMeetingFlow().collectLatest { inMeeting ->
                statusJob?.cancel()
                if (!inMeeting) {
                    pendingParticipants.clear()
                } else {
                    // Runs in the active conference's scope rather than the daemon's; with no
                    // active conference, statusJob stays null and nothing is polled.
                    statusJob = currentMeetingRepository.state.activeConference?.launch {
                        Logger2.d("Subscriptions-peek", "start peek participants")
                        // runCatching also catches the cancellation thrown from delay, so the end
                        // log still runs when the job is cancelled.
                        runCatching {
                            while (isActive) {
                                if (consumingRepository.transportFactory.recvTransport != null && consumingRepository.transportFactory.device != null) {
                                    // poll removes the list, so each posted list is applied at
                                    // most once. While transports are missing, nothing is polled
                                    // and the list waits for a later tick.
                                    val peek = pendingParticipants.poll()
                                    Logger2.d("Subscriptions-peek", "peek participants $peek")
                                    if (peek != null) {
                                        participantSubscriptionService.updateConferenceParticipants(peek)
                                    }
                                }
                                delay(1000)
                            }
                        }
                        Logger2.d("Subscriptions-peek", "end peek participants")
                    }
                }
            }
        }
        scope.launch {
            combine(
                currentMeetingRepository.inMeetingFlow(),
                currentMeetingRepository.state.connection.onEach {
                    Logger2.d("Subscription", "classRoomConnection")
                },
                waitingRoomRepository(),
                ::Data,
            ).distinctUntilChanged()
                .flatMapLatest { connectionState: Data ->
                    val inMeeting = connectionState.inMeeting
                    val connected = connectionState.connection.isConnected()
                    // Participants flow only in this state; any other combination, such as
                    // connected but still waiting, yields an empty list, which clears
                    // subscriptions.
                    if (inMeeting && connected && connectionState.waitingRoomStatus == RoomState.InRoom) {
                        Logger2.d("Subscription", "data $connectionState")
                        dependencies.participants().mapLatest {
                            ArrayList<UserSubscription>().apply { addAll(it) }
                        }
                    } else {
                        Logger2.d("Subscription", "empty $connectionState")
                        flowOf(emptyList<UserSubscription>())
                    }
                }
                .distinctUntilChanged { old, new -> ViewFinder.isSameList(old, new) }
                .buffer(1, BufferOverflow.DROP_LATEST)
                .collectLatest {
                    Logger2.d("Subscriptions-post", "Post participants $it")
                    // Clearing first keeps at most one list queued, so the poller never applies an
                    // older list after a newer one.
                    pendingParticipants.clear()
                    pendingParticipants.add(it)
                }
        }
    }

    override fun isEnabled(): Boolean = true

    /**
     * distinctUntilChanged compares these by data-class equality, so a repeated identical triple
     * does not restart the participant flow.
     */
    private data class Data(
        val inMeeting: Boolean,
        val connection: Connection,
        val waitingRoomStatus: WaitingRoomStatus,
    )
}
