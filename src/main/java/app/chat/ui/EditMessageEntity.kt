/*
 * Pairs a chat message with the current text string for editing.
 */
package app.chat.ui

import app.chat.ChatMessage

data class EditMessageEntity(val entity: ChatMessage, val current: String)
