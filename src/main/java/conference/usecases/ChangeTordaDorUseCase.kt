package conference.usecases

import app.socket.TableMode

/** How a join into a room ended: at a table or without one. */
typealias ConnectResult = TableMode

/**
 * Moves the user to another sub-room: the sub-rooms page (a room clicked) and SWITCH_ROOM_AND_TABLE
 * (the instructor moves the user). RoomEntryUseCase does the join.
 */
interface ChangeTordaDorUseCase {

    /** Leaves the current room and joins the room of that name. */
    suspend fun joinRoom(roomId: String): ConnectResult

    /** SwitchRoomDaemon's name for [joinRoom]. */
    suspend fun change(roomName: String): ConnectResult = joinRoom(roomName)
}
