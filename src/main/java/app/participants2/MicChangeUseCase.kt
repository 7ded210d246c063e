/*
 * Blocks and unblocks the user's microphone. When the backend version is not supported, each call
 * first dispatches a MicRest engagement: false on block, the requested state on unblock. The busy
 * flag is then set, or reset together with the mic state, through the state repository.
 */
package app.participants2

import app.auth.MinVersionChecker
import engagement.EngagementSender
import engagement2.Engagement.Rest.MicRest
import kotlinx.coroutines.flow.update
import participant.state.MyParticipantStateRepository

class MicChangeUseCase(
    private val participantStateRepository: MyParticipantStateRepository,
    private val micStateUseCase: EngagementSender,
    private val backendVersionUseCase: MinVersionChecker
) {
    suspend fun bloc() {
        if (!backendVersionUseCase.isVersionSupported()) {
            micStateUseCase.dispatch(MicRest(false))
        }
        updateBusyFlag()
    }

    suspend fun unbloc(on: Boolean) {
        if (!backendVersionUseCase.isVersionSupported()) {
            micStateUseCase.dispatch(MicRest(on))
        }
        participantStateRepository.resetBusyAndSetMic(on)
    }

    private fun updateBusyFlag() {
        participantStateRepository.busyFlag.update { true }
    }
}
