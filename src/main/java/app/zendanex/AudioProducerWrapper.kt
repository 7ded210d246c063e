package app.zendanex

import kotlinx.coroutines.sync.Mutex
import org.zendanex.droid.Producer

/**
 * Serialises access to one audio producer and blocks use after close.
 */
class AudioProducerWrapper(val producer: Producer) {
    var closed: Boolean = false
    private val mutex: Mutex = Mutex()

    // Runs the block under the lock, or returns the fallback once closed
    suspend fun <T> performSafe(
        block: () -> T,
        fallback: T
    ): T {
        // Holding the lock keeps a close from landing between the check and the block.
        mutex.lock()
        try {
            return if (closed) { fallback } else { block() }
        } finally {
            mutex.unlock()
        }
    }

    /** Runs the block on this wrapper under the lock; nothing once closed. */
    suspend fun performSafe(block: AudioProducerWrapper.() -> Unit) = performSafe({ block() }, Unit)

    fun pauseProducer() = ProducerPauseAction(this).invoke()

    fun resumeProducer() = ProducerResumeAction(this).invoke()

    fun closeProducer() = ProducerCloseAction(this).invoke()
}
