/*
 * Defines one shared socket event instance named ForumDeleteTopicFromServer.
 */
package app.chat

import app.socket2.SocketEvent

class ForumDeleteTopicEvent(value: String) : SocketEvent(value) {
    companion object {
        val FORUM_DELETE_TOPIC = ForumDeleteTopicEvent("ForumDeleteTopicFromServer")
    }
}
