/*
 * A file-content action that does nothing, for places that need some handler.
 */
package app.chat.ui

import app.chat.MessageContent

val NoOpActionHandler: (MessageContent.FileContent) -> Unit = {}
