/*
 * Wraps a server connection repository and exposes it unchanged as socketConnector.
 */
package app.participants2

import app.download.ServerConnectionRepository

class SocketConnectorHolder(baseSocketConnector: ServerConnectionRepository) {
    val socketConnector: ServerConnectionRepository = baseSocketConnector
}
