package coroutines

import java.util.concurrent.CancellationException

/**
 * A [Job] that can supply a [CancellationException].
 */
internal interface CancellableJob : Job {
    /**
     * The return type is non-null, so implementations must always supply an exception.
     */
    fun getCancellationException(): CancellationException
}
