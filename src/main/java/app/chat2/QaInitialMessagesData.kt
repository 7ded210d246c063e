/*
 * Gson model for the list of Q&A messages in an initial-messages payload.
 */
package app.chat2

import com.google.gson.annotations.SerializedName
data class QaInitialMessagesData (
    @SerializedName("messages") val messages: List<QaMessageData>
)
