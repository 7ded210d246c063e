/*
 * Gson model holding the verified flag nested inside a thread's info.
 */
package app.chat2

import com.google.gson.annotations.SerializedName
data class VerifiedThreadInfoData(
    @SerializedName("isVerified") val isVerified: Boolean
)
