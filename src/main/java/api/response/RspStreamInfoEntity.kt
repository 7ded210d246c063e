package api.response

import json.JsonFieldName

/**
 * Stream user info; vtgI and vtgS are nullable while email, role and name are required.
 */
data class RspStreamInfoEntity(
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("role")
    val role: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("picture")
    val picture: String?,
    @JsonFieldName("vtgI") val vtgI: VtgEntityData?,
    @JsonFieldName("vtgS") val vtgS: VtgEntityData?,
)
