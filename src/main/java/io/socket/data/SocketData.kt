/*
 * Holds one socket event's name and JSON text together.
 */
package io.socket.data

/**
 * One incoming socket.io event as the app's socket client hands it to its listeners: the event's name and its
 * first argument as JSON text (empty when the event has none).
 */
class SocketData(val eventName: String, val eventContent: String) {
    /**
     * Used for logging: the event chat with {"a":1} prints chat: {"a":1}.
     */
    override fun toString(): String = "$eventName: $eventContent"
}
