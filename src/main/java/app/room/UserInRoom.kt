/*
 * Carries only the id of a user present in a room.
 */
package app.room

data class UserInRoom(
    val userId: String
)
