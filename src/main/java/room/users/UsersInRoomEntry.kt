/*
 * One user entry; added is nullable, so a missing "_isAdded" key gives null.
 */
package room.users

import com.google.gson.annotations.SerializedName

data class UsersInRoomEntry(
    @SerializedName("_userName") val userName: String,
    @SerializedName("_isAdded") val added: Boolean?,
)
