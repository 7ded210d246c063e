/*
 * Holds a shared chat file's encrypted location, original name and size, with its sender, room,
 * time, audience and optional thread.
 */
package app.chat

import org.joda.time.DateTime

data class ChatFileEvent(
        val encryptedFileLocation: String,
        val fileOriginalName: String,
        val fileSize: Int,
        val roomId: String,
        val subType: String,
        val userName: String,
        val date: DateTime,
        val id: String,
        val vtgId: Int,
        val authorName: String,
        val audience: ChatAudienceEvent,
        val thread: String?,
        val anonymous: Boolean,
        val shouldNotify: Boolean
)
