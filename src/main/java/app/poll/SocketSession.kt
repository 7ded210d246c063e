package app.poll

import app.download.ServerConnectionRepository
import platform.PlatformInfo
import app.storage.AppPreferences

/**
 * Plain holder with no behaviour of its own. The message builders read user from it.
 */
class SocketSession(val baseSocketConnector : ServerConnectionRepository, val clock : AppPreferences, val user : PlatformInfo) {
    /** The class connection, under the name the poll repository sends its answers through. */
    val serverConnection: ServerConnectionRepository get() = baseSocketConnector

    /** The class connection, under the name the quiz answer is sent through (`socket.client.emit`). */
    val socket: ServerConnectionRepository get() = baseSocketConnector

}
