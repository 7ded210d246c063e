/*
 * Object-shaped room info payload; Gson fills list from the "roomInfo" key.
 */
package room.users

import com.google.gson.annotations.SerializedName

data class RoomInfoObject(
    @SerializedName("roomInfo") val list: Set<String>,
)
