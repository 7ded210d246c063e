package api.rsp

/**
 * Stream information of a user
 */
data class RspStreamInfo(
    val role: String,
    val email: String,
    val name: String,
    val picture: String?,
    val vtgI: Vtg?,
    val vtgS: Vtg?
)
