/*
 * Reacts to each Status snapshot either by setting the daemon's socket state holder or by starting
 * a reconnect.
 */
package app.conference.daemons

import app.conference.daemons.ConnectionStatusDaemon.ConnectionState
import app.socket.SocketState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class StatusUpdateCollector(
        private val daemon: ConnectionStatusDaemon,
        private val scope : CoroutineScope
) : FlowCollector<Status> {


    override suspend fun emit(value: Status) {
        logWithCaller { "$value" }

        val soupStatus = value.soupConnection
        val classStatus = value.classConnection
        // The branches are tried in order, so RESUMED on one connection wins over DISCONNECTED on
        // the other. A pair such as IDLE with CONNECTED matches no branch and changes nothing.
        when {
            soupStatus == ConnectionState.CONNECTED && classStatus == ConnectionState.CONNECTED ->
                daemon.connectionStateHolder.updateState { SocketState.Opening }

            soupStatus == ConnectionState.RESUMED || classStatus == ConnectionState.RESUMED -> {
                // The reconnect runs in its own coroutine, so emit returns without waiting for it.
                scope.launch {
                    daemon.onEventReconnect()
                }
            }

            soupStatus == ConnectionState.DISCONNECTED ||classStatus == ConnectionState.DISCONNECTED->
                daemon.connectionStateHolder.updateState { SocketState.Open }
        }
    }
}
