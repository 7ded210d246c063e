/*
 * Pairs a public server connection with privately held app preferences.
 */
package conference.usecases

import app.download.ServerConnectionRepository
import app.storage.AppPreferences

class SocketMessageSender(
    val baseSocketConnector: ServerConnectionRepository,
    private val connectionState: AppPreferences,
)
