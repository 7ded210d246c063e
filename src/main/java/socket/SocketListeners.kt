/*
 * Re-exports the socket listener helpers. eventListener builds an emitter listener in the
 * receiving scope, and both toListener forms and the infix to wrap an event and a listener into a
 * SocketEventListener.
 */
package socket

import app.socket2.SocketEvent
import app.socket2.SocketEventListener
import app.socket2.SocketEventParser
import app.socket2.SuspendEmitterListener
import kotlinx.coroutines.CoroutineScope

/**
 * The socket listener helpers under the package and names the table, screen and playback daemons import;
 * they are the ones in app.socket2.
 */
typealias Listener = SocketEventListener

fun <T> CoroutineScope.eventListener(parser: SocketEventParser<T>, action: suspend (T) -> Unit): SuspendEmitterListener =
    app.socket2.eventListener(this, parser, action)

fun SocketEvent.toListener(listener: SuspendEmitterListener): SocketEventListener = SocketEventListener(this, listener)

/**
 * The JVM name stops this top-level form from clashing with the extension above, which compiles to
 * the same signature.
 */
@JvmName("toListenerOf")
fun toListener(event: SocketEvent, listener: SuspendEmitterListener): SocketEventListener = SocketEventListener(event, listener)

/** `EVENT to listener` pairs an event with its listener. */
infix fun SocketEvent.to(listener: SuspendEmitterListener): SocketEventListener = SocketEventListener(this, listener)
