/*
 * Holds the optional edit in progress and the optional reply target.
 */
package app.chat.ui

import app.chat.ChatMessage

data class CurrentMessageData(val editing: EditMessageEntity?, val reply: ChatMessage?)
