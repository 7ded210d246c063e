/*
 * Pairs a chat message with the autoLink flag that the answer row passes on to its message view.
 */
package app.qa.ui

import app.chat.ChatItem

data class QaAnswerItem(val item: ChatItem, val autoLink: Boolean)
