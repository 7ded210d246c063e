/*
 * Arbitrates the microphone between the user's own choice, hand raising and four blocking sources:
 * staff, instructor waiting, media settings and an unmuted video clip. Each source adds or removes
 * an entry in pendingRequests and calls bloc() or unbloc(on) on micChangeUseCase. When a block or
 * raise arrives and no Manual entry exists yet, the current mic state is first saved as one, so it
 * can be restored later. When a source ends, applyLatestRequest works out the mic state again from
 * the entries that remain. Every public method runs under one mutex, so the list and both cached
 * fields change for one caller at a time.
 */
package app.participants2

import app.videoclip.VideoClipOptions
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import participant.state.MyParticipantStateRepository
import session.repositories.SessionConnectionState
import session.repositories.SessionDataRepository
import session.repositories.SessionSettings

class UpdateMicrophoneStateUseCase(
    private val participantStateRepository: MyParticipantStateRepository,
    private val micChangeUseCase: MicChangeUseCase,
    private val appConfigurationRepository: SessionSettings,
    private val currentMeetingRepository: SessionConnectionState,
    private val sessionDataRepository: SessionDataRepository
) {

    /**
     * Last clip options seen; an equal update is ignored. Reset to null by clear().
     */
    private var videoClip: VideoClipOptions? = null
    /**
     * Null until the first call, so the first handRaised always proceeds; clear() leaves it as is.
     */
    private var lastHandRaised: Boolean? = null

    private sealed interface MicrophoneRequest {
        data object Staff : MicrophoneRequest
        data object Raise : MicrophoneRequest
        data class Manual(val on: Boolean) : MicrophoneRequest
        data object Video : MicrophoneRequest
        data object MediaSettings : MicrophoneRequest
        data object Waiting : MicrophoneRequest
    }


    /**
     * Kept oldest first, because applyLatestRequest acts on the last entry. Manual entries are
     * removed only by clear().
     */
    private val pendingRequests = mutableListOf<MicrophoneRequest>()

    /**
     * Raise is not counted, so a raised hand alone never forces the mic off.
     */
    private fun hasActiveRequest(): Boolean {
        return pendingRequests.any { it is MicrophoneRequest.Video } ||
                pendingRequests.any { it is MicrophoneRequest.MediaSettings } ||
                pendingRequests.any { it is MicrophoneRequest.Waiting } ||
                hasStaffRequest()
    }

    private fun hasStaffRequest(): Boolean {
        return pendingRequests.any { it is MicrophoneRequest.Staff }
    }

    private val mutex = Mutex()

    /**
     * Only the first snapshot is kept. For example, with the mic on, a staff block and then a
     * media block give [Manual(true), Staff, MediaSettings]; the second call adds nothing.
     */
    private fun addManualRequest() {
        if (pendingRequests.filterIsInstance<MicrophoneRequest.Manual>().isEmpty()) {
            pendingRequests.add(
                MicrophoneRequest.Manual(
                    participantStateRepository.isMicOn()
                )
            )
        }
    }


    /**
     * Repeated true calls append more Waiting entries, and a single false removes all of them.
     */
    suspend fun instructorWaiting(value: Boolean) = mutex.withLock {
        if (value) {
            addManualRequest()
            pendingRequests.add(MicrophoneRequest.Waiting)
            micChangeUseCase.bloc()
        } else {
            pendingRequests.removeIf { it is MicrophoneRequest.Waiting }
            applyLatestRequest()
        }
    }

    suspend fun handRaised(value: Boolean): Unit = mutex.withLock {
        if (lastHandRaised == value) return@withLock
        lastHandRaised = value

        if (value) {
            // While another block is in force, the raise is only recorded and the mic stays
            // blocked; applyLatestRequest honours it once the blocks end.
            if (hasActiveRequest()) {
                micChangeUseCase.bloc()
                addManualRequest()
                pendingRequests.add(MicrophoneRequest.Raise)
            } else {
                addManualRequest()
                pendingRequests.add(MicrophoneRequest.Raise)
                // With the class's auto-unmute for raised hands set, raising the hand turns the
                // mic on; otherwise the user's own mic state is kept.
                if (sessionDataRepository.isAutoUnmuteRaisedHands.value) {
                    micChangeUseCase.unbloc(true)
                } else {
                    micChangeUseCase.unbloc(participantStateRepository.isMicOn())
                }
            }
        } else {
            // With the camera lock set, lowering the hand also turns the camera off.
            if (appConfigurationRepository.getCameraLock()) {
                participantStateRepository.setCameraState(false)
            }
            pendingRequests.removeIf { it is MicrophoneRequest.Raise }
            applyLatestRequest()
        }
    }

    suspend fun staffBlock(value: Boolean) = mutex.withLock {
        if (value) {
            // The guard keeps at most one Staff entry, and an unblock with no Staff entry does
            // nothing.
            if (!hasStaffRequest()) {
                addManualRequest()
                pendingRequests.add(MicrophoneRequest.Staff)
                micChangeUseCase.bloc()
            }
        } else if (hasStaffRequest()) {
            pendingRequests.removeIf { it is MicrophoneRequest.Staff }
            applyLatestRequest()
        }
    }

    suspend fun mediaSettingsBlock(status: Boolean) = mutex.withLock {
        if (status) {
            addManualRequest()
            pendingRequests.add(MicrophoneRequest.MediaSettings)
            micChangeUseCase.bloc()
        } else {
            pendingRequests.removeIf { it is MicrophoneRequest.MediaSettings }
            applyLatestRequest()
        }
    }

    suspend fun videoClipUpdated(limit: VideoClipOptions) = mutex.withLock {
        if (limit == videoClip) return@withLock
        videoClip = limit

        // A muted active clip lifts the block just like an inactive one; only an active, unmuted
        // clip blocks the mic.
        if (limit.active) {
            if (limit.muted) {
                pendingRequests.removeIf { it is MicrophoneRequest.Video }
                applyLatestRequest()
            } else {
                addManualRequest()
                pendingRequests.add(MicrophoneRequest.Video)
                micChangeUseCase.bloc()
            }

        } else {
            pendingRequests.removeIf { it is MicrophoneRequest.Video }
            applyLatestRequest()
        }
    }

    /** [updateMicrophoneStateManual] under the name the class room view model calls. */
    suspend fun updateMicrophone(status: Boolean) = updateMicrophoneStateManual(status)

    suspend fun updateMicrophoneStateManual(status: Boolean) = mutex.withLock {
        // While blocked, the manual choice is dropped, not queued. Otherwise it is appended, and
        // it becomes the last Manual that a later Raise restores.
        if (!hasActiveRequest()) {
            pendingRequests.add(MicrophoneRequest.Manual(status))
            micChangeUseCase.unbloc(status)
        }
    }

    suspend fun clear() = mutex.withLock {
        videoClip = null
        pendingRequests.clear()
    }

    private suspend fun applyLatestRequest() {
        // When disconnected, the entries still change but the mic is left untouched.
        if (currentMeetingRepository.isConnected()) {
            // ไล่ดูว่า Pending ไหนเหลือ เอาตั้งมาล่าสุด
            if (hasActiveRequest()) {
                micChangeUseCase.bloc()
                return
            }
            // Example: with the mic off and no auto-unmute, raising the hand gives [Manual(false),
            // Raise]. A staff block then calls bloc(). Ending it leaves [Manual(false), Raise], so
            // the last entry is Raise and the result is unbloc(false), or unbloc(true) with
            // auto-unmute set.
            val last = pendingRequests.lastOrNull() ?: return
            if (last is MicrophoneRequest.MediaSettings) {
                micChangeUseCase.bloc()
            } else if (last is MicrophoneRequest.Raise) {
                if (sessionDataRepository.isAutoUnmuteRaisedHands.value) {
                    micChangeUseCase.unbloc(true)
                } else {
                    // A Manual entry is always present here, since addManualRequest runs before
                    // every Raise is added.
                    val lastManual = pendingRequests.last { it is MicrophoneRequest.Manual }
                    micChangeUseCase.unbloc((lastManual as? MicrophoneRequest.Manual)?.on ?: false)
                }
            } else if (last is MicrophoneRequest.Video) {
                micChangeUseCase.bloc()
            } else if (last is MicrophoneRequest.Waiting) {
                micChangeUseCase.bloc()
            } else if (last is MicrophoneRequest.Manual) {
                micChangeUseCase.unbloc((last as MicrophoneRequest.Manual).on)
            }
            else {
                micChangeUseCase.unbloc(false)
            }
        }
    }

}
