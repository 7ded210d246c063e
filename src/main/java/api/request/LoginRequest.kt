package api.request

import nk.b_2

/**
 * Only tokenType and appName are required; the other credentials may be null depending on the
 * login flow.
 */
data class LoginRequest(
    @field:b_2("token")
    val token: String?,
    @field:b_2("tokenType")
    val tokenType: String,
    @field:b_2("verifier")
    val verifier: String?,
    @field:b_2("username")
    val username: String?,
    @field:b_2("roomName")
    val roomName: String?,
    @field:b_2("joinToken")
    val joinToken: String?,
    @field:b_2("appName")
    val appName: String,
) {
    /**
     * toString writes every field, token and verifier included.
     */
    override fun toString(): String =
        "ReqLogin(token=$token, tokenType=$tokenType, verifier=$verifier, userName=$username, roomName=$roomName, joinToken=$joinToken, appName=$appName)"
}
