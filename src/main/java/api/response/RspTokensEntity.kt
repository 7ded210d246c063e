/*
 * Gson model of a token reply in which every field, ok included, is nullable, so any of them may
 * be absent.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class RspTokensEntity(
    @SerializedName("ok")
    val ok: Boolean?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("msToken")
    val msToken: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("globalSubscribeToken")
    val globalSubscribeToken: String?,
)
