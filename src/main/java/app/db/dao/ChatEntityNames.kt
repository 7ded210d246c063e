/*
 * Each alias is the same type as its target, so values pass between the two namings without
 * conversion, and a change to one class changes both.
 */
package app.db.dao

/*
 * The chat tables' rows go by two names: the Room code (ChatReadDao, ChatMessageReactionDao, the
 * list and row queries) names them ChatMessageEntity, MessageChild, ConversationReadEntity,
 * ChatMessageRow and IdAndText; the DAO declarations name the same rows *Db. One class each.
 */
typealias ChatMessageDb = ChatMessageEntity
typealias MessageReactionDb = MessageChild
typealias MessageReadDb = ConversationReadEntity
typealias ChatMessageWithReactions = ChatMessageRow
typealias ChatUserTargetLastDataDb = IdAndText
