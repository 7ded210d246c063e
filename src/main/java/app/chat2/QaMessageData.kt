/*
 * Gson model of one Q&A message received over the socket. QaMessageParser and
 * QaInitialMessagesParser both map it onto QaMessageEvent, renaming fields on the way, such as
 * parentId to thread, displayName to authorName and fileName to fileOriginalName.
 */
package app.chat2

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class QaMessageData(
    @SerializedName("dateCreated") val dateCreated: DateTime,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("encryptedFileLocation") val encryptedFileLocation: String?,
    @SerializedName("fileName") val fileName: String?,
    @SerializedName("id") val id: String,
    @SerializedName("isAnonymous") val isAnonymous: Boolean,
    @SerializedName("isVerified") val isVerified: Boolean,
    @SerializedName("parentId") val parentId: String?,
    @SerializedName("pinned") val pinned: Long?,
    @SerializedName("text") val text: String,
    @SerializedName("userName") val userName: String,
)
