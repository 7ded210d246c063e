/*
 * Carries only the id of the chat message being deleted.
 */
package app.chat

data class DeleteMessageEvent(
    val id: String
)
