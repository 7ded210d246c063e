/*
 * Closed set of two states: in the room or waiting.
 */
package conference.usecases

sealed interface RoomState {
    data object InRoom : RoomState
    data object Waiting : RoomState
}
