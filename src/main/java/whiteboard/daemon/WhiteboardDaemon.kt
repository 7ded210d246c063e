/*
 * Turns collaborative whiteboard socket events into calls on WhiteboardRepository. execute creates
 * three listeners: on requests parsed by requestSource, board id changes parsed by changeSource,
 * and off signals from offSource. It registers them on the event bus and then replays any on event
 * found in the initial data. Live and initial-data on events both pass through
 * onRequestWhiteboard. That method either stops the repository, or calls received and emits an
 * action on its docChannel.
 */
package whiteboard.daemon

import app.daemon.DaemonTask
import app.log.Logger2
import app.socket2.eventListener
import app.socket2.toListener
import app.whiteboard.WhiteboardAction2
import app.whiteboard.WhiteboardEvent
import app.whiteboard.WhiteboardChangeEvent
import app.whiteboard2.WhiteboardRepository
import com.google.gson.internal.f_2
import com.shazzle.codegen.daggermodules.AssistedDaemon
import kotlinx.coroutines.CoroutineScope
import usecase.ClassEventsUseCase
import whiteboard.annotation.SwitchableJsonParser
import whiteboard.annotation.WhiteboardEventParser

/**
 * Daemon for the collaborative whiteboard
 * - subscribes whiteboard events
 *
 * socket_events
 * - ["addShape","addImage","addText","addPath","addFormula","addNote","addFile","changeSettings","clearAll","restoredObjects","objectsModified","removeObjects"]
 *
 */
@AssistedDaemon(DaemonTask::class)
class WhiteboardDaemon(
    val eventBus: ClassEventsUseCase,
    val requestSource: WhiteboardEventParser,
    val whiteboardRepository: WhiteboardRepository,
    val changeSource: SwitchableJsonParser,
    val offSource: f_2,
) : DaemonTask {

    override suspend fun execute(scope: CoroutineScope) {
        val onRequest = scope.eventListener(requestSource) { event ->
            onRequestWhiteboard(event)
        }

        // Hands the changed board id to received. onRequestWhiteboard passes null to the same
        // method, so in this class a real id arrives only through this listener.
        val idChange = scope.eventListener(changeSource) { event ->
            whiteboardRepository.received((event as WhiteboardChangeEvent).boardId)
        }

        // The off event's content is never read, so any delivery of it stops the repository.
        val onOff = scope.eventListener(offSource) {
            whiteboardRepository.stop()
        }

        /**
         * register eventbus listeners
         */
        eventBus.publishEvents(
            listOf(
                CollaborativeWhiteboardOnEvent.toListener(onRequest),
                CollaborativeWhiteboardOffEvent.toListener(onOff),
                WhiteboardIdChangeEvent.toListener(idChange),
            ),
            false
        )

        // Only the on event is replayed from initial data, and it is parsed with the same
        // requestSource as live on events.
        eventBus.collectInitialData(scope) { event, data ->
            when (event) {
                CollaborativeWhiteboardOnEvent.value -> onRequestWhiteboard(
                    requestSource.parse(
                        data
                    )
                )
                else -> Unit
            }
        }
    }

    override fun isEnabled(): Boolean = true

    private suspend fun onRequestWhiteboard(event: WhiteboardEvent) {

        Logger2.d("$event")

        // An on event whose active flag is false behaves like an off event.
        if (!event.active) {
            whiteboardRepository.stop()
        } else {
            whiteboardRepository.received(null)
            // This runs after received. If table is true it emits ClearAction, otherwise it emits
            // AddAction.
            if (event.table) whiteboardRepository.docChannel.emit(WhiteboardAction2.ClearAction)
            else whiteboardRepository.docChannel.emit(WhiteboardAction2.AddAction)
        }
    }
}
