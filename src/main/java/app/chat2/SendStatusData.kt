/*
 * Gson model of send-status details, flagging whether the sent message was toxic.
 */
package app.chat2

import com.google.gson.annotations.SerializedName
data class SendStatusData (
    @SerializedName("isToxic") val isToxic: Boolean
)
