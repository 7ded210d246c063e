/*
 * Users-in-room payload: a user list plus the "isPartial" flag.
 */
package room.users

import com.google.gson.annotations.SerializedName

data class UsersInRoomData(
    @SerializedName("isPartial") val partial: Boolean,
    @SerializedName("users") val users: List<UsersInRoomEntry>,
)
