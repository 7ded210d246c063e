/*
 * Pairs a reaction string with the userName attached to it.
 */
package qa.data

data class ChatMessageReactionEntity(val reaction: String, val userName: String)
