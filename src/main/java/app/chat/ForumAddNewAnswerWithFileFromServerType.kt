/*
 * Declares the "ForumAddNewAnswerWithFileFromServer" socket event, exposed through one shared TYPE
 * companion instance.
 */
package app.chat

import app.socket2.SocketEvent

class ForumAddNewAnswerWithFileFromServerType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = ForumAddNewAnswerWithFileFromServerType("ForumAddNewAnswerWithFileFromServer")
    }
}
