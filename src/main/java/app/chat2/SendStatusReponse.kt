/*
 * Gson model of a send acknowledgement: a numeric status plus optional details.
 */
package app.chat2

import com.google.gson.annotations.SerializedName
data class SendStatusReponse(
    @SerializedName("status") val status: Int,
    @SerializedName("data") val data: SendStatusData?,
)
