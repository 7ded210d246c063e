/*
 * Gson payload model holding a room id, a student user name and movingToVtg.
 */
package app.fennerex

import com.google.gson.annotations.SerializedName

data class FenneRexData(
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("studentUserName")
    val studentUserName: String,
    @SerializedName("movingToVtg")
    val movingToVtg: Int
)
