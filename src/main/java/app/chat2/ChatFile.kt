/*
 * Gives Gson the JSON shape of a shared-file chat event; ChatFileParser reads a body into it and
 * converts it to a ChatFileEvent.
 */
package app.chat2

import com.google.gson.annotations.SerializedName

/**
 * The key "when" fills date as a raw string, and vtgId stays text until ChatFileParser converts
 * both.
 */
data class ChatFile(
    @SerializedName("targetName") val targetName: String,
    @SerializedName("targetUser") val targetUser: String,
    @SerializedName("id") val id: String,
    @SerializedName("roomId") val roomId: String,
    @SerializedName("subType") val subType: String,
    @SerializedName("threadInfo") val threadInfo: ChatThreadInfo,
    @SerializedName("vtgId") val vtgId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("encryptedFileLocation") val encryptedFileLocation: String,
    @SerializedName("fileOriginalName") val fileOriginalName: String,
    @SerializedName("fileSize") val fileSize: Int,
    @SerializedName("shouldNotify") val shouldNotify: Boolean,
    @SerializedName("when") val date: String,
    @SerializedName("authorName") val authorName: String
)
