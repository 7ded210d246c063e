/*
 * Declares suspend writes that add reactions and remove them per message or singly.
 */
package app.db.dao

abstract class MessageQueryDao {

    abstract suspend fun insertReactions(reactions: Array<out MessageReactionDb>)

    abstract suspend fun deleteMessageReactions(messageId: String)

    abstract suspend fun deleteReaction(id: String, reaction: String)
}
