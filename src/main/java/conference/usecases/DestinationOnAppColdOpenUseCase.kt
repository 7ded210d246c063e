/*
 * Picks where the app goes on a cold start: an active meeting emits Reconnecting on the navigation
 * events, a valid user gets emitFirst, and anyone else gets emitSecond.
 */
package conference.usecases

import app.auth.IsUserValidUseCase
import app.log.Logger2
import navigation.NavigationRepository
import app.session.state.SessionState.Reconnecting
import session.connect.CurrentMeetingRepository

class DestinationOnAppColdOpenUseCase(
    private val isUserValidUseCase: IsUserValidUseCase,
    private val navigationRepository: NavigationRepository,
    private val currentMeetingRepository: CurrentMeetingRepository
) {
    suspend fun determineDestination() {
        try {
            // The meeting check comes first, so an active meeting wins even when the user check
            // would fail.
            if (currentMeetingRepository.isMeetingActive()) {
                navigationRepository.events.emit(Reconnecting)
            } else if (isUserValidUseCase.check()) {
                navigationRepository.emitFirst()
                return
            } else {
                navigationRepository.emitSecond()
                return
            }
        } catch (e: Throwable) {
            // Any failure is logged and falls back to the same destination as an invalid user.
            Logger2.e(e)
            navigationRepository.emitSecond()
        }
    }
}
