/*
 * Turns connect and disconnect events from two socket connections into connection-state flows that
 * feed one combined status stream. execute first registers four socket listeners. Each one runs a
 * loop object that holds this daemon, so the loop can reach its state flows and connection holder.
 * execute then starts a coroutine that combines the meeting's connection state with both flows
 * into Status values, filters them through FilteredFlow and hands them to StatusUpdateCollector.
 * ResetToIdle, used when rejoining, also receives the daemon.
 */
package app.conference.daemons

import app.daemon.DaemonTask
import app.download.ServerConnectionRepository
import app.repository.ConnectionStateHolder
import app.socket2.ConnectEvent
import app.socket2.DisconnectEvent
import app.socket2.SocketEvent
import app.socket2.SocketListenerEntry
import app.socket2.SuspendEmitterListener
import com.shazzle.codegen.daggermodules.AssistedDaemon
import conference.usecases.RejoinClassUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import session.repositories.SessionConnectionState

/**
 * Follows the class socket and the media (soup) socket while in a meeting: a disconnect of either
 * shows the connection error ([ConnectionStateHolder]), and a socket that comes back after a
 * disconnect rejoins the class.
 */
@AssistedDaemon(clz = DaemonTask::class)
class ConnectionStatusDaemon(
    private val classConnection: ServerConnectionRepository,
    private val soupConnection: ServerConnectionRepository,
    private val currentMeetingRepository: SessionConnectionState,
    val connectionStateHolder: ConnectionStateHolder,
    private val rejoinClassUseCase: RejoinClassUseCase,
) : DaemonTask {

    /**
     * Both state flows start at IDLE, the value they hold before any socket event has been
     * handled.
     */
    enum class ConnectionState { IDLE, CONNECTED, DISCONNECTED, RESUMED }

    val classConnectionState = MutableStateFlow(ConnectionState.IDLE)
    val soupConnectionState = MutableStateFlow(ConnectionState.IDLE)

    override fun isEnabled(): Boolean = true

    override suspend fun execute(scope: CoroutineScope) {
        // The socket layer reports a (re)connection as "connect" and a lost connection as "disconnect".
        listen(scope, classConnection, DisconnectEvent.DISCONNECT, DisconnectStateLoop(this))
        listen(scope, classConnection, ConnectEvent.CONNECT, ResumeStateLoop(this))
        listen(scope, soupConnection, DisconnectEvent.DISCONNECT, DisconnectHardwareLoop(this))
        listen(scope, soupConnection, ConnectEvent.CONNECT, ResumeHardwareLoop(this))

        // Collection runs in its own child coroutine, so execute returns right after setup while
        // the collector keeps running until scope is cancelled.
        scope.launch {
            // combine emits only after every source has a value. The two state flows always have
            // one, so the first Status waits only on the meeting's connection state.
            FilteredFlow(
                combine(currentMeetingRepository.connectionState, classConnectionState, soupConnectionState, ::Status)
            ).collect(StatusUpdateCollector(this@ConnectionStatusDaemon, scope))
        }
    }

    /** Rejoins the current class; the connection states go back to IDLE once the old meeting is left. */
    suspend fun onEventReconnect() {
        rejoinClassUseCase.connect(ResetToIdle(this))
    }

    private fun listen(scope: CoroutineScope, connection: ServerConnectionRepository, event: SocketEvent, loop: () -> Unit) {
        val listener = SuspendEmitterListener(scope.coroutineContext, scope, false) { loop() }
        // Each add is made under the repository object's monitor, so it does not interleave with
        // other code that locks the same object.
        synchronized(connection) {
            connection.listeners.add(SocketListenerEntry(event, listener, false))
        }
    }
}

/** Debug log of the connection status changes. */
internal fun logWithCaller(message: () -> String) = app.log.Logger2.d(message)
