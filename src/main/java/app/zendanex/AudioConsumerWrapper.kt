package app.zendanex

import kotlinx.coroutines.sync.Mutex
import org.zendanex.droid.Consumer

/**
 * Serialises access to one audio consumer and blocks use after close.
 */
class AudioConsumerWrapper(val consumer: Consumer) {
    var closed: Boolean = false
    private val mutex: Mutex = Mutex()

    // Runs the block under the lock, or returns the fallback once closed
    suspend fun <T> performSafe(
        block: () -> T,
        fallback: T
    ): T {
        // The lock makes the closed check and the block atomic against a concurrent close.
        mutex.lock()
        try {
            return if (closed) { fallback } else { block() }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Does nothing once the consumer is closed.
     */
    suspend fun setEnabled(enabled: Boolean): Unit = performSafe(
        block = ConsumerSetEnabledAction(this, enabled),
        fallback = Unit
    )

    /** Closes the consumer once; later calls, and any use after, do nothing. */
    suspend fun close(): Unit = performSafe(
        block = ConsumerCloseAction(this),
        fallback = Unit
    )
}
