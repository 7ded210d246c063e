/*
 * Login request body: tokenType and appName are required, while token, verifier, username,
 * roomName and joinToken may be null and are still sent under their keys.
 */
package api.request

import com.google.gson.annotations.SerializedName
data class LoginRequest(
    @field:SerializedName("token")
    val token: String?,
    @field:SerializedName("tokenType")
    val tokenType: String,
    @field:SerializedName("verifier")
    val verifier: String?,
    @field:SerializedName("username")
    val username: String?,
    @field:SerializedName("roomName")
    val roomName: String?,
    @field:SerializedName("joinToken")
    val joinToken: String?,
    @field:SerializedName("appName")
    val appName: String,
) {
    /**
     * Prints every field, with username shown under the label userName.
     */
    override fun toString(): String =
        "ReqLogin(token=$token, tokenType=$tokenType, verifier=$verifier, userName=$username, roomName=$roomName, joinToken=$joinToken, appName=$appName)"
}
