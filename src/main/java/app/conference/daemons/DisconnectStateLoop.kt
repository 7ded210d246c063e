/*
 * Sets the daemon's class connection state to DISCONNECTED on each call, whatever it held.
 * ResumeStateLoop later turns that value into RESUMED.
 */
package app.conference.daemons

import app.conference.daemons.ConnectionStatusDaemon.ConnectionState
import kotlinx.coroutines.flow.update

internal class DisconnectStateLoop(private val daemon: ConnectionStatusDaemon) : () -> Unit {
    override fun invoke() {
        daemon.classConnectionState.update {
            ConnectionState.DISCONNECTED
        }
    }
}
