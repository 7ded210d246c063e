/*
 * Gson target for one seated user; the userName JSON key fills userId, while name, pictureURL and
 * role may be null.
 */
package app.seating2

import com.google.gson.annotations.SerializedName

data class TableUserEntity(
    @SerializedName("name")
    val name: String?,
    @SerializedName("pictureURL")
    val pictureURL: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("userName")
    val userId: String,
    @SerializedName("vtgDBId")
    val vtgDBId: Int,
    @SerializedName("vtgId")
    val vtgId: Int
)
