/*
 * Defines one shared socket event instance named ForumAddNewTopicWithFileFromServer.
 */
package app.chat

import app.socket2.SocketEvent

class ForumAddTopicWithFileEvent(value: String) : SocketEvent(value) {
    companion object {
        val FORUM_ADD_TOPIC_WITH_FILE = ForumAddTopicWithFileEvent("ForumAddNewTopicWithFileFromServer")
    }
}
