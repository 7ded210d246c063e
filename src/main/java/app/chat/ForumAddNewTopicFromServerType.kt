/*
 * Declares the "ForumAddNewTopicFromServer" socket event, exposed through one shared TYPE
 * instance.
 */
package app.chat

import app.socket2.SocketEvent

class ForumAddNewTopicFromServerType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = ForumAddNewTopicFromServerType("ForumAddNewTopicFromServer")
    }
}
