/*
 * Exposes the wrapped connection repository as socket, returning the same instance.
 */
package usecase

import app.download.ServerConnectionRepository

class ClassEventsSocketHolder(val baseSocketConnector: ServerConnectionRepository) {
    val socket: ServerConnectionRepository get() = baseSocketConnector
}
