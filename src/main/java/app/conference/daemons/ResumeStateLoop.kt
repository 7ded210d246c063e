/*
 * Marks the class connection as up. DISCONNECTED becomes RESUMED and any other state, such as
 * IDLE, becomes CONNECTED, so StatusUpdateCollector can tell a reconnection from a first
 * connection.
 */
package app.conference.daemons

import app.conference.daemons.ConnectionStatusDaemon.ConnectionState
import kotlinx.coroutines.flow.update

internal class ResumeStateLoop(private val daemon: ConnectionStatusDaemon) : () -> Unit {
    override fun invoke() {
        daemon.classConnectionState.update {
            when (it) {
                ConnectionState.DISCONNECTED -> ConnectionState.RESUMED
                else                         -> ConnectionState.CONNECTED
            }
        }
    }
}
