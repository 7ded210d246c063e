package app.socket2

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps this listener for the given event.
 */
fun SocketEvent.toListener(listener: SuspendEmitterListener): SocketEventListener {
    return SocketEventListener(this, listener)
}

/** [toListener] under the name the whiteboard uses. */
fun SocketEvent.subscribe(listener: SuspendEmitterListener): SocketEventListener = toListener(listener)

/**
 * Builds a listener on this scope that parses each event before calling action; allowConcurrent is
 * false, so every event is handled.
 */
fun <T> CoroutineScope.eventListener(parser: SocketEventParser<T>, action: suspend (T) -> Unit): SuspendEmitterListener {
    return SuspendEmitterListener(
        context = this.coroutineContext,
        scope = this,
        allowConcurrent = false,
        action = { eventData ->
            val parsed = parser.parse(eventData)
            action.invoke(parsed)
        }
    )
}

/** [eventListener] under the name the whiteboard uses. */
fun <T> CoroutineScope.suspendEmitterListener(parser: SocketEventParser<T>, action: suspend (T) -> Unit): SuspendEmitterListener =
    eventListener(parser, action)

/** [toListener] in the static form (event, listener) some callers use. */
@JvmName("toListenerOf")
fun toListener(event: SocketEvent, listener: SuspendEmitterListener): SocketEventListener = event.toListener(listener)

/** [eventListener] in the static form (scope, parser, action) some callers use. */
@JvmName("eventListenerOf")
fun <T> eventListener(scope: CoroutineScope, parser: SocketEventParser<T>, action: suspend (T) -> Unit): SuspendEmitterListener =
    scope.eventListener(parser, action)
