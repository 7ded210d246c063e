/*
 * Gson model of a verification change for the message with this id.
 */
package app.chat2

import com.google.gson.annotations.SerializedName
data class VerifiedData(
    @SerializedName("id") val id: String,
    @SerializedName("isVerified") val isVerified: Boolean,
)
