/*
 * Holds a file-content click handler that ignores its argument.
 */
package app.deeplink

import app.chat.MessageContent

val NoOpItemClickHandler = { _: MessageContent.FileContent -> }
