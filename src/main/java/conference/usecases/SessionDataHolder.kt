/*
 * Supplies PresentingSource's presenting flag from current user settings, mapping each value to
 * whether the hand is Raised and dropping consecutive repeats. Each read of isPresenting builds a
 * new flow from a fresh listen() call.
 */
package conference.usecases

import app.dalbeto.HandState
import app.participants2.CurrentUserSettingsUseCase
import com.brilaro.student.viewmodel.PresentingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import session.repositories.SessionDataRepository

class SessionDataHolder(
    val sessionService: CurrentUserSettingsUseCase,
    val sessionDataRepository: SessionDataRepository
) : PresentingSource {
    /** The student presents while their hand is up (called to the podium). */
    override val isPresenting: Flow<Boolean>
        get() = sessionService.listen().map { it.handState == HandState.Raised }.distinctUntilChanged()
}
