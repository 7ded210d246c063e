/*
 * Wraps the producing repository's pause and resume as suspend blocks that can be handed to a
 * context switch; each ignores its scope argument and returns when the repository call does.
 */
package app.media.consume

import kotlinx.coroutines.CoroutineScope

/** The block PauseMediaUseCase runs on the producing context to pause what this device sends. */
class PauseBlock(private val repository: ProducingRepositoryImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.pause()
}

/** The block PauseMediaUseCase runs on the producing context to resume what this device sends. */
class ResumeCoroutine(private val repository: ProducingRepositoryImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.resume()
}
