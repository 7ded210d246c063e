/*
 * Data record for one Q&A message, holding its text, author and target identities, room, thread
 * link, attachment fields, and read, edit, verified and pinned state.
 */
package qa.data

data class QaMessageContentEntity(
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
    val encryptedFileLocation: String?,
    val fileOriginalName: String?,
    val lastEdited: Long?,
    val readTime: Long,
    val verified: Boolean,
    val pinned: Long?
)
