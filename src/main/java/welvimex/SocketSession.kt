/*
 * Bundles a server connection repository with the preferences that supply message timestamps.
 */
package welvimex

import app.download.ServerConnectionRepository
import app.storage.AppPreferences

class SocketSession(
    val connector: ServerConnectionRepository,
    val events: AppPreferences
)
