package app.chat.data

import app.db.dao.ChatMessageEntity
import app.db.dao.ConversationReadEntity
import app.db.dao.MessageChild
import qa.data.ChatMessageInput
import qa.data.MessageMemberEntity

/**
 * Stores a message (a new one or a newer copy of a stored one), its reactions and, when a read time
 * is given, its read mark.
 */
suspend fun insertMessagesCoroutine(
    dataSource: ChatMessagesRepository,
    message: ChatMessageInput,
    conversationId: Long?,
    recipients: List<MessageMemberEntity>
) {
    dataSource.messageDao.insertMessages(arrayOf(
        ChatMessageEntity(
            id = message.id,
            userName = message.userName,
            userPhoto = message.userPhoto,
            date = message.date,
            text = message.text,
            type = message.type,
            vtgId = message.vtgId,
            authorName = message.authorName,
            targetUser = message.targetUser,
            targetName = message.targetName,
            roomId = message.roomId,
            subType = message.subType,
            thread = message.thread,
            anonymous = message.anonymous,
            encryptedFileLocation = message.encryptedFileLocation,
            fileOriginalName = message.fileOriginalName,
            lastEdited = message.lastEdited,
            fileSize = message.fileSize,
            deleted = message.deleted
        )
    ))

    // With no read time the message gets no read mark; otherwise it is marked read at that time.
    if (conversationId != null) {
        dataSource.readDao.insertReads(arrayOf(
            ConversationReadEntity(
                id = message.id,
                readTime = conversationId
            )
        ))
    }

    // Replace the message's recipient rows with the given ones
    dataSource.reactionDao.deleteMessageReactions(message.id)
    // An empty recipient list still clears the old rows above, so the message ends with no
    // recipients.
    dataSource.reactionDao.insertReactions(
        recipients.map {
            MessageChild(
                message = message.id,
                reaction = it.reaction,
                userName = it.userName
            )
        }.toTypedArray()
    )
}
