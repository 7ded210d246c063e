/*
 * Throttles the latest update to at most one value per window. combine re-sends it on every tick,
 * so a value held back can go out on a later tick, and nothing flows until both flows have
 * emitted.
 */
package participant.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class WindowFlow<R>(
        private val ticks: Flow<Int>,
        private val updates: Flow<R>,
        private val windowMillis: Long
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {

        val throttledCollector = ThrottledCollector<R>(
            collector, System.currentTimeMillis(), windowMillis)

        combine(ticks, updates) { _, p -> p }.collect(throttledCollector)
    }

    // Passes the first value on, then at most one value per window.
    class ThrottledCollector<R>(
        private val collector: FlowCollector<R>,
        private var lastEmit: Long,
        private val windowMillis: Long
    ) : FlowCollector<R>
    {
        private var latest: R? = null

        override suspend fun emit(value: R) {
            val elapsed = System.currentTimeMillis() - lastEmit
            // The first value passes because latest is still null. With windowMillis 1000, values
            // at 400 and 900 ms give one emit, and 1500 ms gives the next.
            if (elapsed > windowMillis || latest == null) {
                    lastEmit = System.currentTimeMillis()
                latest = value
                collector.emit(value)
            }
        }
    }
}
