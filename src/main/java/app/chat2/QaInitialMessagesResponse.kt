/*
 * Gson top-level wrapper whose data field holds the initial message list.
 */
package app.chat2

import com.google.gson.annotations.SerializedName
data class QaInitialMessagesResponse(
    @SerializedName("data") val data: QaInitialMessagesData
)
