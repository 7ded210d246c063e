/*
 * A file-content action that accepts the content and does nothing.
 */
package app.chat.ui

import app.chat.MessageContent

object MessageActionIgnore : Function1<MessageContent.FileContent, Unit> {
    override fun invoke(content: MessageContent.FileContent) {}
}
