/*
 * Gson model of a podium socket event; every field is nullable because absent JSON keys stay null.
 */
package app.podium.dalbeto

import com.google.gson.annotations.SerializedName
data class DalbeToEvent(
    @SerializedName("notificationType") val notificationType: String?,
    @SerializedName("podium") val podium: List<String>?,
    @SerializedName("screenApprovals") val screenApprovals: List<String>?,
    @SerializedName("podiumOrder") val podiumOrder: List<DalbeToOrder>?
)
