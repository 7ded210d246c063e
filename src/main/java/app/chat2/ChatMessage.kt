/*
 * Gives Gson the JSON shape of one chat text message, read singly or as a list by
 * ChatMessageListParser.
 */
package app.chat2

import com.google.gson.annotations.SerializedName

/**
 * Unlike ChatFile, threadInfo may be null, and the "reactions" key fills the field named reaction.
 */
data class ChatMessage(
    @SerializedName("targetName") val targetName: String,
    @SerializedName("targetUser") val targetUser: String,
    @SerializedName("id") val id: String,
    @SerializedName("roomId") val roomId: String,
    @SerializedName("subType") val subType: String,
    @SerializedName("threadInfo") val threadInfo: ChatThreadInfo?,
    @SerializedName("vtgId") val vtgId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("text") val text: String,
    @SerializedName("shouldNotify") val shouldNotify: Boolean,
    @SerializedName("when") val date: String,
    @SerializedName("authorName") val authorName: String,
    @SerializedName("reactions") val reaction: List<ChatReaction>,
)
