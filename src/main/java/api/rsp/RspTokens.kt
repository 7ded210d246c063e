package api.rsp

/**
 * Tokens sent by the server
 */
data class RspTokens(
    val ok: Boolean?,
    val token: String?,
    val msToken: String?,
    val userName: String?,
    val globalSubscribeToken: String?
)
