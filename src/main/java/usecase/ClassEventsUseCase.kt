/*
 * Registers socket event listeners on a shared ListenerRegistry and requests initial classroom
 * data. collectInitialData wraps the callback in a listener tied to the given scope, pairs it with
 * the REQUEST_INITIAL_DATA event, and publishes it. publishEvents adds any list of listeners to
 * the registry and returns them wrapped in a batch.
 */
package usecase

import app.classroom.parsing.iterateThroughInitialClassRoomData
import app.listeners2.ListenerRegistry
import classroom.data.InitialClassRoomDataEvent
import app.socket2.SocketEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventListener
import app.socket2.eventListener
import app.socket2.toListener
import kotlinx.coroutines.CoroutineScope
import whiteboard.annotation.SwitchableJsonParser

class ClassEventsUseCase(
    private val classRoomEvents: ListenerRegistry,
    private val eventsConnector: SwitchableJsonParser
) {
    fun collectInitialData(
        scope: CoroutineScope,
        onDataReceived: suspend (data: String, payload: SocketEventData) -> Unit
    ) {
        val listener = scope.eventListener(eventsConnector) {
            // The safe cast turns any event that is not initial classroom data into null before
            // iteration.
            iterateThroughInitialClassRoomData(it as? InitialClassRoomDataEvent, onDataReceived)
        }
        // Publishes with allowDuplicate set to false.
        publishEvents(listOf(RequestInitialDataEvent.toListener(listener)), false)
    }

    fun publishEvents(events: List<SocketEventListener>, allowDuplicate: Boolean): ClassEventBatch {
        classRoomEvents.addListeners(events, allowDuplicate)
        return ClassEventBatch(events)
    }

    /**
     * Identifies the socket event used to request initial classroom data.
     */
    object RequestInitialDataEvent : SocketEvent("REQUEST_INITIAL_DATA")
}
