/*
 * Gson model pairing a thread id with its verification info.
 */
package app.chat2

import com.google.gson.annotations.SerializedName
data class ThreadInfoData(
    @SerializedName("id") val id: String,
    @SerializedName("threadInfo") val threadInfo: VerifiedThreadInfoData
)
