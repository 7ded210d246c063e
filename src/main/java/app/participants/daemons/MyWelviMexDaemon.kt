/*
 * Reacts to each hand state emitted by the repository. On Raised it stores the start time, sends
 * the legacy REST and socket raise events when isVersionSupported returns false, and marks the
 * hand as raised for the microphone use case. On Down it undoes those steps in reverse order and
 * sends the elapsed seconds as a TIME_ON_PODIUM staff socket event. raisedAtMillis is the only
 * state shared by the two branches. Collection runs in a coroutine launched in the given scope, so
 * execute returns without waiting for it.
 */
package app.participants.daemons

import app.auth.MinVersionChecker
import app.daemon.DaemonTask
import app.dalbeto.HandState
import app.storage.AppPreferences
import app.participants2.UpdateMicrophoneStateUseCase
import com.shazzle.codegen.daggermodules.AssistedDaemon
import engagement.EngagementSender
import engagement2.Engagement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import podium.repository.WelviMexRepository

@AssistedDaemon(clz = DaemonTask::class)
class MyWelviMexDaemon(
    private val welviMexRepository: WelviMexRepository,
    private val updateMicrophoneStateUseCase: UpdateMicrophoneStateUseCase,
    private val eventDispatcher: EngagementSender,
    private val analytics: AppPreferences,
    private val backendVersionUseCase: MinVersionChecker,
) : DaemonTask {

    /**
     * Zero means no raise is open. A second Raised before a Down overwrites the start time, so
     * podium time counts from the latest raise.
     */
    private var raisedAtMillis: Long = 0L

    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            // collectLatest cancels the block for the previous state at its next suspension point
            // when a newer state arrives. A quick Raised then Down can therefore cut the Raised
            // steps short.
            welviMexRepository.handStateView.collectLatest {
                if (it == HandState.Raised) {
                    raisedAtMillis = System.currentTimeMillis()

                    // Older backends still expect the REST and socket events
                    if (!backendVersionUseCase.isVersionSupported()) {
                        eventDispatcher.dispatch(
                            Engagement.Rest.RaiseHandRest(
                                true
                            )
                        )
                        eventDispatcher.dispatch(
                            Engagement.Socket.WelviMexSocket(
                                true
                            )
                        )
                    }
                    updateMicrophoneStateUseCase.handRaised(true)
                } else if (it == HandState.Down) {
                    // A Down with no recorded raise, such as an initial Down state, changes
                    // nothing and sends no events.
                    if (raisedAtMillis == 0L) {
                        return@collectLatest
                    }

                    updateMicrophoneStateUseCase.handRaised(false)

                    // Older backends still expect the REST and socket events
                    if (!backendVersionUseCase.isVersionSupported()) {
                        eventDispatcher.dispatch(
                            Engagement.Rest.RaiseHandRest(
                                false
                            )
                        )
                        eventDispatcher.dispatch(
                            Engagement.Socket.WelviMexSocket(
                                false
                            )
                        )
                    }

                    // Example: raised at 1_000 ms and lowered at 13_500 ms gives (13_500 - 1_000)
                    // / 1000 = 12.5 seconds.
                    val timeOnPodium =
                        ((System.currentTimeMillis() - raisedAtMillis) / 1000f).toFloat()
                    val payload = mapOf(
                        "timeOnPodium" to timeOnPodium
                    )
                    val socketEvent = Engagement.Socket.StaffSocket(
                        "TIME_ON_PODIUM",
                        payload,
                    )
                    eventDispatcher.dispatch(socketEvent)
                    // Resetting here makes a repeated Down emission hit the guard above instead of
                    // reporting podium time twice.
                    raisedAtMillis = 0L
                }
            }
        }
    }

    override fun isEnabled(): Boolean = true
}
