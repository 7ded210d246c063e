/*
 * Logs out by stopping the meeting, then clearing user data, authorization headers and participant
 * state, in that order, before deciding on navigation.
 */
package conference.usecases

import auth.AuthorizationHeadersRepository
import auth.UserDataRepository
import navigation.NavigationRepository
import participant.state.ParticipantRepository

class LogoutUseCase(
    private val userData: UserDataRepository,
    private val navigationRepository: NavigationRepository,
    private val stopMeetingUseCase: StopMeetingUseCase,
    private val headersRepository: AuthorizationHeadersRepository,
    private val participantRepository: ParticipantRepository,
) {
    suspend fun logout(
        keepSession: Boolean
    ) {
        stopMeetingUseCase.leave()
        userData.clear()
        headersRepository.clear()
        participantRepository.clear()
        // Only a true keepSession emits the second navigation event; false returns without
        // navigating.
        when (keepSession) {
            true -> navigationRepository.emitSecond()
            else -> return
        }
    }
}
