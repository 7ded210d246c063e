/*
 * Immutable payload pairing a room name with a vtgId for a switch.
 */
package app.event

data class SwitchRoomAndTableEvent(
    val roomName: String,
    val vtgId: String
)
