package app.chat.data

import app.db.dao.ChatMessageEntity
import app.db.dao.ConversationReadEntity
import app.db.dao.MessageChild
import qa.data.ChatMessageInput
import qa.data.MessageMemberEntity

/**
 * Stores an incoming message as received from someone else: userId is left null and sentByMe is
 * false for every message written here.
 */
suspend fun insertMessagesCoroutine(
    dataSource: ChatMessagesRepository,
    message: ChatMessageInput,
    conversationId: Long?,
    recipients: List<MessageMemberEntity>
) {
    dataSource.messageDao.insert(
        ChatMessageEntity(
            id = message.id,
            userName = message.userName,
            userPhoto = message.userPhoto,
            date = message.date,
            text = message.text,
            type = message.type,
            voteId = message.vtgId,
            authorName = message.authorName,
            targetUser = message.targetUser,
            targetName = message.targetName,
            roomId = message.roomId,
            subType = message.subType,
            threadId = message.thread,
            anonymous = message.anonymous,
            encryptedFileLocation = message.encryptedFileLocation,
            fileOriginalName = message.fileOriginalName,
            lastEdited = message.lastEdited,
            userId = null,
            sentByMe = false
        )
    )

    // With no conversation id the read marker is left untouched; otherwise the message id becomes
    // the last read sequence number.
    if (conversationId != null) {
        dataSource.readDao.insert(
            ConversationReadEntity(
                conversationId = conversationId,
                lastReadMessageSequenceNumber = message.id
            )
        )
    }

    // Replace the message's recipient rows with the given ones
    dataSource.reactionDao.deleteChildren(message.id)
    // An empty recipient list still clears the old rows above, so the message ends with no
    // recipients.
    dataSource.reactionDao.insertChildren(
        *recipients.map {
            MessageChild(
                messageId = message.id,
                recipientUserId = it.userId,
                recipientUserName = it.userName
            )
        }.toTypedArray()
    )
}
