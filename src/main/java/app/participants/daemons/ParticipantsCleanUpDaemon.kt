/*
 * Periodically drops participants that have had neither an audio nor a video track for longer than
 * CLEAN_UP_INTERVAL_MILLIS. A repeating timer is combined with the connection state, so a pass
 * runs on every tick and every connection change, and it is skipped while disconnected. The first
 * pass that finds a participant with no tracks only records the time in lastSeenMillis. A later
 * pass removes that participant once the interval has been exceeded. A participant that has a
 * track again has its entry cleared. The map is read and written only inside updateLocked.
 */
package app.participants.daemons

import app.daemon.DaemonTask
import app.log.Logger2
import app.storage.AppPreferences
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import participant.state.ParticipantRepository
import session.repositories.SessionConnectionState
import timer.TimerUseCase
import java.util.concurrent.TimeUnit

@AssistedDaemon(clz = DaemonTask::class)
class ParticipantsCleanUpDaemon(
    private val participantRepository: ParticipantRepository,
    private val timerUseCase: TimerUseCase,
    private val currentMeetingRepository: SessionConnectionState,
    private val clock: AppPreferences
) : DaemonTask {

    /**
     * Maps userId to the time the participant was first seen without any track.
     */
    private val lastSeenMillis: MutableMap<String, Long> = mutableMapOf()

    override suspend fun execute(scope: CoroutineScope) {
        scope.launch {
            val cleanUpChannel = timerUseCase
                .setupRepeatedTimer(
                    "participants-clean-up",
                    CLEAN_UP_INTERVAL_MILLIS
                )

            cleanUpChannel
                .combine(currentMeetingRepository.connectionState) { _, state ->
                    state
                }
                .collectLatest { state ->
                    if (!state.isConnected) {
                        return@collectLatest
                    }

                    // The lambda works on the participant collection as its receiver. It returns
                    // true only when at least one participant was removed.
                    participantRepository.updateLocked {
                        val allParticipants = toList()
                        val participantsForRemoval =
                            allParticipants.filter {
                                it.audioTrackId == null && it.videoTrackId == null
                            }
                        val participantsForKeep =
                            allParticipants.filterNot {
                                it.audioTrackId == null && it.videoTrackId == null
                            }

                        // Clearing these entries means a participant who loses their tracks again
                        // later starts a new grace period instead of being removed at once.
                        participantsForKeep.forEach {
                            lastSeenMillis.remove(it.userId)
                        }

                        Logger2.d {
                            "Found for removing ".plus(participantsForRemoval.joinToString(","))
                        }
                        var participantsUpdated = false

                        // A participant without tracks is only dropped once it stayed so for longer than the interval
                        participantsForRemoval.forEach { participant ->
                            val lastSeenMillis = lastSeenMillis[participant.userId]

                            if (lastSeenMillis == null) {
                                this@ParticipantsCleanUpDaemon.lastSeenMillis[participant.userId] =
                                    System.currentTimeMillis()
                            } else {
                                // Example: first seen without tracks at 0 ms. A tick at 10_000 ms
                                // gives a difference equal to the interval, not greater, so the
                                // participant is kept. A tick at 20_000 ms removes them.
                                if (System.currentTimeMillis() - lastSeenMillis > CLEAN_UP_INTERVAL_MILLIS) {
                                    remove(participant)
                                    this@ParticipantsCleanUpDaemon.lastSeenMillis.remove(participant.userId)
                                    participantsUpdated = true
                                } else {
                                    Logger2.d { "diff less for ".plus(participant.userId) }
                                }
                            }
                        }


                        participantsUpdated
                    }
                }
        }
    }

    companion object {
        /**
         * 10 seconds, or 10_000 ms. It serves as both the timer period and the removal threshold.
         */
        val CLEAN_UP_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(10)
    }

    override fun isEnabled(): Boolean = true

}
