/*
 * Holds one chat message's fields. userPhoto and thread may be null, and lastEdited and deleted
 * default to null and false when not given.
 */
package qa.data

data class ChatMessageContentEntity(
    val id: String,
    val userName: String,
    val userPhoto: String?,
    val date: Long,
    val text: String,
    val type: String,
    val vtgId: Int,
    val authorName: String,
    val targetUser: String,
    val targetName: String,
    val roomId: String,
    val subType: String,
    val thread: String?,
    val anonymous: Boolean,
    val encryptedFileLocation: String,
    val fileOriginalName: String,
    val fileSize: Int,
    val lastEdited: Long? = null,
    val deleted: Boolean = false
)
