/*
 * Function object matching any UserInRoom whose userId equals the wrapped entry's userId.
 */
package app.predicates

import app.room.UserInRoom
import app.room.UserInRoomUser

class EntryUserMatcher(private val entry: UserInRoomUser) : (UserInRoom) -> Boolean {
    override fun invoke(userInRoom: UserInRoom): Boolean {
        return userInRoom.userId == entry.userId
    }
}
