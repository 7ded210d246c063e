/*
 * Holds the dashboard screen state: room names, room-name and join permissions, and the class
 * list.
 */
package app.dashboard.listeners

import com.brilaro.student.screens.dashboard.DashboardState

data class DashboardUi(
    val roomName: String,
    val cleanRoomName: String,
    val allowRoomNameChange: Boolean,
    val joinButtonEnabled: Boolean,
    val classList: DashboardState,
)
