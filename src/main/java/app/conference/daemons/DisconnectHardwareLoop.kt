/*
 * Sets the daemon's soup connection state to DISCONNECTED on each call, whatever it held.
 * ResumeHardwareLoop later turns that value into RESUMED.
 */
package app.conference.daemons

import app.conference.daemons.ConnectionStatusDaemon.ConnectionState
import kotlinx.coroutines.flow.update

internal class DisconnectHardwareLoop(private val daemon: ConnectionStatusDaemon) : () -> Unit {
    override fun invoke() {
        daemon.soupConnectionState.update {
            ConnectionState.DISCONNECTED
        }
    }
}
