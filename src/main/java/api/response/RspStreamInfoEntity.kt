/*
 * Gson model of stream info: email, role and name are required strings, picture is optional, and
 * vtgI and vtgS each hold nullable VtgEntityData.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspStreamInfoEntity(
    @SerializedName("email")
    val email: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("picture")
    val picture: String?,
    @SerializedName("vtgI") val vtgI: VtgEntityData?,
    @SerializedName("vtgS") val vtgS: VtgEntityData?,
)
