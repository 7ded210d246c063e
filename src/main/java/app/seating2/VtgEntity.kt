package app.seating2

import com.google.gson.annotations.SerializedName

/**
 * Data class for Virtual Table Group.
 */
data class VtgEntity(
    @SerializedName("vtgId")
    val vtgId: Int = 0,

    @SerializedName("vtgDBId")
    val vtgDBId: Int = 0,

    @SerializedName("vtgName")
    val vtgName: String = ""
)
