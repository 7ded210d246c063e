package app.chat

import org.joda.time.DateTime

/**
 * Question and answer share this shape; answers point to their question through thread, while
 * verified, read and the file fields concern questions.
 */
data class QaMessageEntity(
    val id: String,
    val roomId: String,
    val subType: String,
    val userName: String,
    val photo: String?,
    val date: DateTime,
    val vtgId: Int,
    val authorName: String,
    val thread: String?, // If this is an answer, then it has the id of the question, else null
    val pinned: Boolean,
    val anonymous: Boolean,
    @JvmField
    val subject: String,
    @JvmField
    val details: String,
    // Question related stuff
    val verified: Boolean,
    val read: Boolean,
    val fileName: String?,
    val fileLocation: String?
)
