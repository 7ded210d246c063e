package api.response

import json.JsonFieldName

/**
 * Defaults of zero and empty name stand in when a field is missing.
 */
data class VtgEntityData(
    @JsonFieldName("vtgId") val vtgId: Int = 0,
    @JsonFieldName("vtgDBId") val vtgDBId: Int = 0,
    @JsonFieldName("vtgName") val vtgName: String = "",
)
