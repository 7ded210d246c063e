package classroom.data

import app.socket2.SocketEventData

/**
 * A class room data notification together with its type.
 *
 * @property notificationType the notification type.
 * @property notification [SocketEventData] containing the further details.
 */
data class ClassRoomDataNotification(
    val notificationType: String,
    val notification: SocketEventData,
)
