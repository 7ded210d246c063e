/*
 * These are typealiases, so each pair of names is one type, and values pass between the two
 * callers without conversion.
 */
package qa.data

/*
 * The chat store's domain rows under the names ChatRepository and RoomChatMessagesDataSource give
 * them: a message (ChatMessageInput), a message with its reactions and read mark
 * (ChatMessageModel), one reaction (MessageMemberEntity) and a read mark (MessageReadInfo).
 */
typealias ChatMessageInput = ChatMessageContentEntity
typealias ChatMessageModel = ChatMessageDataEntity
typealias MessageMemberEntity = ChatMessageReactionEntity
typealias MessageReadInfo = ChatMessageTimeEntity
