package app.whiteboard2

import app.log.Logger2
import app.whiteboard.StartAnnotationEvent
import app.whiteboard.WhiteboardAction2
import app.whiteboard.WhiteboardEntry
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * The collaborative annotation drawn over a shared screen: the screen-share twin of
 * PdfAnnotationRepository. A start event connects to the annotation board over the shared frame's
 * picture; a stop disconnects it.
 */
class ScreenShareAnnotationRepository(connectionServiceFactory: ConnectionServiceFactory) {
    private val channel = MutableSharedFlow<WhiteboardAction2?>(1)

    private val connection: WhiteboardConnectionService =
        connectionServiceFactory.createService()

    /** The board and the action to show over the screen share, or null while there is none. */
    val documentFlow = combine(
        connection.stateFlowRef.onStart { emit(null) },
        channel.onStart { emit(null) }
    ) { connection, action ->
        if (connection != null && action != null) WhiteboardEntry(connection, action) else null
    }

    suspend fun received(event: StartAnnotationEvent) {
        // Connect first, so the action emitted next pairs with the new board's connection.
        connection.connect(event.boardId, event.bitmap)
        channel.emit(WhiteboardAction2.ModifyAction)
    }

    suspend fun stop() {
        Logger2.d { "stop screen share annotation" }
        channel.emit(null)
        connection.disconnect()
    }
}
