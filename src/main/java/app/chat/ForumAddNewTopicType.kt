/*
 * Declares the "ForumAddNewTopic" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class ForumAddNewTopicType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = ForumAddNewTopicType("ForumAddNewTopic")
    }
}
