/*
 * Leaves the class by stopping the meeting first and only then emitting the first navigation
 * event.
 */
package conference.usecases

import navigation.NavigationRepository

class LeaveClassUseCase(
    private val navigationRepository: NavigationRepository,
    private val stopMeetingUseCase: StopMeetingUseCase
) {
    suspend fun leave() {
        stopMeetingUseCase.leave()
        navigationRepository.emitFirst()
    }
}
