/*
 * Holds the server connection that SwitchTableRequestUseCase pushes StudentSwitchVtg requests
 * through.
 */
package tables.usecases

import app.download.ServerConnectionRepository

class SwitchTableSocketClient(
    val baseSocketConnector: ServerConnectionRepository,
)
