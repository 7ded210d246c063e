/*
 * Tracks which whiteboard the single connection service is joined to and publishes the current
 * document alongside the connection state. received takes an explicit id or fetches a token for
 * the current meeting, and reconnects only when that id changes. stop clears the id, disconnects
 * and pushes a null document. A Mutex serializes both calls, so connects, disconnects and updates
 * to currentWhiteboardId never interleave.
 */
package app.whiteboard2

import app.log.Logger2
import app.network.api.ChromakeyApi
import app.whiteboard.WhiteboardAction2
import app.whiteboard.WhiteboardEntry
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.connect.CurrentMeetingRepository

class WhiteboardRepository(
    private val appConfig: CurrentMeetingRepository,
    private val appRepository: ChromakeyApi,
    connectionServiceFactory: ConnectionServiceFactory,
) {
    /**
     * replay = 1 lets a collector that starts late still receive the last pushed action.
     */
    val docChannel = MutableSharedFlow<WhiteboardAction2?>(replay = 1)

    /**
     * Created once at construction, so every received and stop call acts on this same service.
     */
    private val connectionService = connectionServiceFactory.createService()

    /**
     * Null means nothing is joined, so the next received connects even if it gets the previous id.
     */
    private var currentWhiteboardId: String? = null

    // Emits an entry only while both the connection state and the document are present
    val doc =
        combine(
            connectionService.whiteboardDataStateOut.onStart { emit(null) },
            docChannel.onStart { emit(null) },
        ) { state, doc ->
            if (state != null && doc != null) {
                WhiteboardEntry(state, doc)
            } else {
                // Also emitted at the start because each source gets an onStart null, so
                // collectors see a value before both flows have produced one.
                null
            }
        }

    private val mutex = Mutex()

    suspend fun received(id: String?) {
        mutex.withLock {
            try {
                // A null meeting id throws at !! and is logged below. If fetchToken returns null,
                // the call returns early and withLock still releases the lock.
                val connectionId =
                    id ?: appRepository.fetchToken(appConfig.getMeetingId()!!) ?: return

                // Example: received("a") called twice connects only on the first call.
                if (currentWhiteboardId != connectionId) {
                    connectionService.connect(connectionId, null)
                }

                // This is set only after connect returns. If connect throws, the old id stays and
                // a later call with the same id tries again.
                currentWhiteboardId = connectionId
            } catch (e: Throwable) {
                // Any failure is logged and swallowed, so callers cannot tell whether the connect
                // happened.
                Logger2.e(e)
            }
        }
    }

    suspend fun stop() {
        mutex.withLock {
            currentWhiteboardId = null
            connectionService.disconnect()

            // Makes doc emit null to its collectors and replaces the replayed action.
            docChannel.emit(null)
            Logger2.d { "emit whiteboard null" }
        }
    }
}
