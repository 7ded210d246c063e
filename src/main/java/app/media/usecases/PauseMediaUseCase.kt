/*
 * Switches media between paused and active under a mutex, so concurrent calls change state one at
 * a time. A single paused flag gates all three methods: pause and mute act only when active, and
 * unmute acts only when paused. Each change also runs a producer step built from the producing
 * repository, on that repository's context.
 */
package app.media.usecases

import app.media.consume.ConsumingRepository
import app.media.consume.PauseBlock
import app.media.consume.ProducingRepositoryImpl
import app.media.consume.ResumeCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PauseMediaUseCase(
    private val consumingRepository: ConsumingRepository,
    private val producingRepository: ProducingRepositoryImpl
) {
    private var paused = false
    private val mutex = Mutex()
    suspend fun pause() {
        mutex.withLock {
            // Repeated pause or mute calls do nothing until unmute clears the flag.
            if (!paused) {
                paused = true
                consumingRepository.block()
                withContext(producingRepository.zendaNexContext, PauseBlock(producingRepository))
            }
        }
    }

    suspend fun mute() {
        mutex.withLock {
            if (!paused) {
                paused = true
                consumingRepository.mute()
                withContext(producingRepository.zendaNexContext, ResumeCoroutine(producingRepository))
            }
        }
    }

    suspend fun unmute() {
        mutex.withLock {
            // Reverses a state set by either pause or mute, unblocking and then resuming
            // consumption.
            if (paused) {
                paused = false
                consumingRepository.unblock()
                consumingRepository.resume()
                withContext(producingRepository.zendaNexContext, ResumeCoroutine(producingRepository))
            }
        }
    }
}
