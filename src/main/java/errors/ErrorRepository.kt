/*
 * One shared flow of errors: any code emits to it through log or report, and screens collect it
 * through events or errors.
 */
package errors

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Errors that the screens show to the user (an alert in MainActivity, the class room screen):
 * anything may log one, the screens collect them.
 */
class ErrorRepository {
    /**
     * There is no replay. An error logged while nothing collects is lost, and when a collector
     * lags past 16 buffered errors, tryEmit drops the new one.
     */
    private val _events = MutableSharedFlow<Throwable>(extraBufferCapacity = 16)
    val events: SharedFlow<Throwable> = _events
    /**
     * The same flow as events, under a second name.
     */
    val errors: SharedFlow<Throwable> = _events

    fun log(error: Throwable) {
        _events.tryEmit(error)
    }

    /**
     * Identical to log.
     */
    fun report(error: Throwable) = log(error)
}
