/*
 * Pairs a whiteboard connection with the current annotation action and publishes a WhiteboardEntry
 * only while both exist. received connects, then emits ModifyAction; clear and stop emit null and
 * disconnect, in opposite orders.
 */
package app.whiteboard2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import app.log.Logger2
import app.whiteboard.StartAnnotationEvent
import app.whiteboard.WhiteboardAction2
import app.whiteboard.WhiteboardEntry

open class PdfAnnotationRepository(connectionServiceFactory: ConnectionServiceFactory) {
    /**
     * A replay of one lets late collectors get the latest action or null.
     */
    private val channel = MutableSharedFlow<WhiteboardAction2?>(1)

    private val connection: WhiteboardConnectionService =
        connectionServiceFactory.createService()

    /**
     * Both sources start with null so combine emits at once, yielding null until a connection and
     * an action are present.
     */
    val documentFlow = combine(
        connection.stateFlowRef.onStart { emit(null) },
        channel.onStart { emit(null) }
    ) { connection, action ->
        if (
            connection != null &&
            action != null
        ) {
            WhiteboardEntry(connection, action)
        } else null
    }

    suspend fun clear() {

        Logger2.d { "emit whiteboard null" }
        connection.disconnect()
        channel.emit(null)
    }

    suspend fun received(event: StartAnnotationEvent) {
        connection.connect(event.boardId, event.bitmap)
        channel.emit(WhiteboardAction2.ModifyAction)
    }

    suspend fun stop() {
        channel.emit(null)
        connection.disconnect()
    }
}
