/*
 * Declares the "ForumAddNewAnswerFromServer" socket event, exposed through one shared TYPE
 * instance.
 */
package app.chat

import app.socket2.SocketEvent

class ForumAddNewAnswerFromServerType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = ForumAddNewAnswerFromServerType("ForumAddNewAnswerFromServer")
    }
}
