/*
 * Gson model that groups vtgI and vtgS entries, a vtgStrategy string, a vtgLocked flag and
 * availableVtgs, each nullable and null by default.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class VtgInfoEntity(
    @SerializedName("vtgI") val vtgI: VtgEntityData? = null,
    @SerializedName("vtgS") val vtgS: VtgEntityData? = null,
    @SerializedName("vtgStrategy") val vtgStrategy: String? = null,
    @SerializedName("vtgLocked") val vtgLocked: Boolean? = null,
    @SerializedName("availableVtgs") val availableVtgs: List<VtgEntityData>? = null,
)
