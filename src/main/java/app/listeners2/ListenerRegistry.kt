/*
 * Adds socket event listeners to, and clears, the repository's shared listener list, with each
 * change holding a lock on the repository object.
 */
package app.listeners2

import app.log.Logger2
import app.download.ServerConnectionRepository
import app.socket2.SocketEventListener
import app.socket2.SocketListenerEntry

class ListenerRegistry(private val connector: ServerConnectionRepository) {

    fun addListeners(listeners: List<SocketEventListener>, once: Boolean) {
        synchronized(connector) {
            Logger2.d { "Add listeners ${listeners.joinToString()}" }

            listeners.forEach {
                // Every listener in one batch gets the same once flag.
                connector.listeners.add(SocketListenerEntry(it.event, it.listener, once))
            }
        }
    }

    fun clear() {
        synchronized(connector) {
            connector.listeners.clear()
        }
    }

    fun clearListeners() = clear()
}
