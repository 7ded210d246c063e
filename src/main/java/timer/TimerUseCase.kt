/*
 * Every flow here is cold: ticking starts separately for each collector and stops when that
 * collector is cancelled. invoke adds a running count to listenMany, and tickFlow and observe
 * return that same counted flow.
 */
package timer

import app.log.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Named tickers for the polls and time-outs of the app.
 */
class TimerUseCase {
    /**
     * Emits every periodMs, the first time one period after collection starts, until the collector
     * stops; the name labels the ticks in the log.
     */
    fun listenMany(name: String, periodMs: Long): Flow<Unit> = flow {
        while (true) {
            // Waiting before emitting puts the first tick one full period after collection starts.
            delay(periodMs)
            Logger2.v { "tick $name" }
            emit(Unit)
        }
    }

    /** [listenMany] counting its ticks from 1, for the callers that use the count. */
    operator fun invoke(logTag: String, refreshRate: Long): Flow<Int> = flow {
        // The count lives inside the flow block, so each new collection starts again at 1.
        var ticks = 0
        listenMany(logTag, refreshRate).collect { emit(++ticks) }
    }

    /** [listenMany] under the name the participants clean-up daemon starts its ticker by. */
    fun setupRepeatedTimer(name: String, periodMs: Long): Flow<Unit> = listenMany(name, periodMs)

    fun tickFlow(name: String, periodMs: Long): Flow<Int> = invoke(name, periodMs)

    fun observe(name: String, periodMs: Long): Flow<Int> = invoke(name, periodMs)
}
