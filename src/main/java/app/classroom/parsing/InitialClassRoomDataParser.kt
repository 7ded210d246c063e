/*
 * Passes each notification of an initial classroom data event, in list order, to a suspending
 * handler as type and payload; a null event does nothing.
 */
package app.classroom.parsing

import classroom.data.InitialClassRoomDataEvent
import app.socket2.SocketEventData

suspend fun iterateThroughInitialClassRoomData(
    data: InitialClassRoomDataEvent?,
    handler: suspend (String, SocketEventData) -> Unit
) {
    if (data == null) return
    data
        .notifications
        .forEach { handler(it.notificationType, it.notification) }
}
