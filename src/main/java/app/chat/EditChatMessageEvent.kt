/*
 * Carries a message id, its replacement text and the edit timestamp.
 */
package app.chat

import org.joda.time.DateTime

data class EditChatMessageEvent(
    val id: String,
    val text: String,
    val lastEdited: DateTime
)
