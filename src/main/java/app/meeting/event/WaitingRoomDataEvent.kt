/*
 * Pairs an optional set of waiting-room strings, where duplicates collapse, with an optional
 * active flag, and either may be null.
 */
package app.meeting.event

data class WaitingRoomDataEvent(
    val waitingRoom: Set<String>?,
    val waitingRoomActive: Boolean?
)
