package app.chat2

import app.json.JsonFieldName
import org.joda.time.DateTime

/**
 * One chat message as sent over the socket; the nullable fields may be absent, as in messages
 * without a file, parent or pin.
 */
data class QaMessageData(
    @JsonFieldName("dateCreated") val dateCreated: DateTime,
    @JsonFieldName("displayName") val displayName: String,
    @JsonFieldName("encryptedFileLocation") val encryptedFileLocation: String?,
    @JsonFieldName("fileName") val fileName: String?,
    @JsonFieldName("id") val id: String,
    @JsonFieldName("isAnonymous") val isAnonymous: Boolean,
    @JsonFieldName("isVerified") val isVerified: Boolean,
    @JsonFieldName("parentId") val parentId: String?,
    @JsonFieldName("pinned") val pinned: Long?,
    @JsonFieldName("text") val text: String,
    @JsonFieldName("userName") val userName: String,
)
