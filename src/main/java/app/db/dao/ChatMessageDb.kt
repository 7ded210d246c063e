/*
 * Defines the flat record of one chat message, where only userPhoto, thread and lastEdited may be
 * null, and @JvmField exposes each value as a plain Java field without getters.
 */
package app.db.dao

/**
 * Equality and hashCode compare all nineteen fields, not just id.
 */
data class ChatMessageEntity(
    @JvmField
    val id: String,
    @JvmField
    val userName: String,
    @JvmField
    val userPhoto: String?,
    @JvmField
    val date: Long,
    @JvmField
    val text: String,
    @JvmField
    val type: String,
    @JvmField
    val vtgId: Int,
    @JvmField
    val authorName: String,
    @JvmField
    val targetUser: String,
    @JvmField
    val targetName: String,
    @JvmField
    val roomId: String,
    @JvmField
    val subType: String,
    @JvmField
    val thread: String?,
    @JvmField
    val anonymous: Boolean,
    @JvmField
    val encryptedFileLocation: String,
    @JvmField
    val fileOriginalName: String,
    @JvmField
    val fileSize: Int,
    @JvmField
    val lastEdited: Long?,
    @JvmField
    val deleted: Boolean
)
