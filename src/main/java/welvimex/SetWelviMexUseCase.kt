package welvimex

import podium.repository.WelviMexRepository

/**
 * Thin wrapper that forwards the raised flag to the repository unchanged.
 */
class SetWelviMexUseCase(private val welviMexRepository: WelviMexRepository) {
    suspend fun setRaised(raised: Boolean) {
        welviMexRepository.raiseHand(raised)
    }
}
