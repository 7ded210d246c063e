package welvimex

import app.dalbeto.HandState
import kotlinx.coroutines.flow.StateFlow
import podium.repository.WelviMexRepository

/**
 * Thin wrapper that forwards the raised flag to the repository unchanged.
 */
class SetWelviMexUseCase(private val welviMexRepository: WelviMexRepository) {
    suspend fun setRaised(raised: Boolean) {
        welviMexRepository.raiseHand(raised)
    }

    /** The student's hand as the repository last set it (down, raised, or a change on its way). */
    val handState: StateFlow<HandState>
        get() = welviMexRepository.handStateView
}
