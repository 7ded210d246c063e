/*
 * Gson model that holds vtgId, vtgDBId and vtgName, each with a default, so a no-argument
 * constructor exists.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class VtgEntityData(
    @SerializedName("vtgId") val vtgId: Int = 0,
    @SerializedName("vtgDBId") val vtgDBId: Int = 0,
    @SerializedName("vtgName") val vtgName: String = "",
)
