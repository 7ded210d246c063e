/*
 * Gson model of stream IDs and their tokens, plus msAuthToken and globalSubscribeToken, each
 * optional and null by default.
 */
package api.response

import com.google.gson.annotations.SerializedName
data class UserEntity @JvmOverloads constructor(
    @SerializedName("streamId") val streamId: String? = null,
    @SerializedName("screenStreamId") val screenStreamId: String? = null,
    @SerializedName("requestStreamId") val requestStreamId: String? = null,
    @SerializedName("streamToken") val streamToken: String? = null,
    @SerializedName("screenStreamToken") val screenStreamToken: String? = null,
    @SerializedName("requestStreamToken") val requestStreamToken: String? = null,
    @SerializedName("msAuthToken") val msAuthToken: String? = null,
    @SerializedName("globalSubscribeToken") val globalSubscribeToken: String? = null
)
