/*
 * One reaction entry; ChatMessageListParser maps each into a MentionEntry.
 */
package app.chat2

import com.google.gson.annotations.SerializedName

data class ChatReaction(
    @SerializedName("userName") val userName: String,
    @SerializedName("reactionId") val reactionId: String
)
