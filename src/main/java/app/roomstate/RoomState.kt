/*
 * Closed set of room states; only LeaveIn carries data, a seconds count.
 */
package app.roomstate

sealed interface RoomState {
    data object None : RoomState
    data object Waiting : RoomState
    data object Room : RoomState
    data class LeaveIn(val seconds: Int) : RoomState
}
