/*
 * Bundles per-user presence entries with a flag telling whether the list is partial.
 */
package app.room

data class UserInRoomEvent(
    val users: List<UserInRoomUser>,
    val isPartial: Boolean
)
