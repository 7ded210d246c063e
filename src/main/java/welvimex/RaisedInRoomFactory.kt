/*
 * Supplies a suspend constructor for RaisedInRoom shaped as combine's transform.
 */
package welvimex

import app.room.UserInRoom

object RaisedInRoomFactory {
    val factory: suspend (List<UserInRoom>, Map<String, Long>) -> RaisedInRoom =
        { inRoom, raisedList -> RaisedInRoom(inRoom, raisedList) }
}
