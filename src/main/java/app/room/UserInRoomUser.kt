/*
 * One presence entry, made of a user id and whether that user was added.
 */
package app.room

data class UserInRoomUser(
    val userId: String,
    val isAdded: Boolean
)
