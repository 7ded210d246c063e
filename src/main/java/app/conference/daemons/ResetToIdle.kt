/*
 * Puts both the class and soup connection states of the daemon back to IDLE.
 */
package app.conference.daemons

import app.conference.daemons.ConnectionStatusDaemon.ConnectionState
import kotlinx.coroutines.flow.update

class ResetToIdle(private val daemon: ConnectionStatusDaemon):()->Unit {
    override fun invoke() {
        //resetting
        daemon.classConnectionState.update {
            ConnectionState.IDLE
        }
        // These are two separate updates, so the two states are not changed together in one step.
        daemon.soupConnectionState.update {
            ConnectionState.IDLE
        }
    }

}
