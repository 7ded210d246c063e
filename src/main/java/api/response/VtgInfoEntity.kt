package api.response

import json.JsonFieldName

/**
 * All fields default to null, so any subset of keys may arrive.
 */
data class VtgInfoEntity(
    @JsonFieldName("vtgI") val vtgI: VtgEntityData? = null,
    @JsonFieldName("vtgS") val vtgS: VtgEntityData? = null,
    @JsonFieldName("vtgStrategy") val vtgStrategy: String? = null,
    @JsonFieldName("vtgLocked") val vtgLocked: Boolean? = null,
    @JsonFieldName("availableVtgs") val availableVtgs: List<VtgEntityData>? = null,
)
