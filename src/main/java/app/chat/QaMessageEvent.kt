package app.chat

import org.joda.time.DateTime

/**
 * Pinned is a nullable Long here, unlike the Boolean on the entity; null means not pinned.
 */
data class QaMessageEvent(
    val id: String,
    val roomId: String,
    val userName: String,
    val date: DateTime,
    val authorName: String,
    val thread: String?, // If this is an answer, then it has the id of the question, else null
    val pinned: Long?,
    val anonymous: Boolean,
    val text: String,
    val verified: Boolean,
    val encryptedFileLocation: String?,
    val fileOriginalName: String?
) {
    // The room id is always left empty
    constructor(
        id: String,
        userName: String,
        date: DateTime,
        authorName: String,
        thread: String?,
        pinned: Long?,
        anonymous: Boolean,
        text: String,
        verified: Boolean,
        encryptedFileLocation: String?,
        fileOriginalName: String?
    ) : this(
        id,
        "",
        userName,
        date,
        authorName,
        thread,
        pinned,
        anonymous,
        text,
        verified,
        encryptedFileLocation,
        fileOriginalName
    )
}
