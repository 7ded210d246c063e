package api.rsp

/**
 * User login response
 */
data class RspLogin(
    val id: String?,
    val msg: String?,
    val name: String?,
    val user: String?,
    val defaultRole: String?,
    val tnc: Boolean,
    val picture: String?,
    val isLmsUser: Boolean
)
