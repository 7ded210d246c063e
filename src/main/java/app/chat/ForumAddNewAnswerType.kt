/*
 * Declares the "ForumAddNewAnswer" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class ForumAddNewAnswerType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = ForumAddNewAnswerType("ForumAddNewAnswer")
    }
}
