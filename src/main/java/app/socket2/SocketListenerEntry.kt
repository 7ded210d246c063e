/*
 * Holds an event, its listener and whether it fires only once.
 */
package app.socket2

class SocketListenerEntry(
    val event: SocketEvent,
    val delegate: SuspendEmitterListener,
    val once: Boolean
)
