package api.response

import json.JsonFieldName

/**
 * Every field is nullable, so an absent "ok" must not be read as success.
 */
data class RspTokensEntity(
    @JsonFieldName("ok")
    val ok: Boolean?,
    @JsonFieldName("token")
    val token: String?,
    @JsonFieldName("msToken")
    val msToken: String?,
    @JsonFieldName("userName")
    val userName: String?,
    @JsonFieldName("globalSubscribeToken")
    val globalSubscribeToken: String?,
)
