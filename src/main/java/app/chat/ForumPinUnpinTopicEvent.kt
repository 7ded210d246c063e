/*
 * Defines one shared socket event instance named ForumPinUnpinTopicFromServer.
 */
package app.chat

import app.socket2.SocketEvent

class ForumPinUnpinTopicEvent(value: String) : SocketEvent(value) {
    companion object {
        val FORUM_PIN_UNPIN_TOPIC = ForumPinUnpinTopicEvent("ForumPinUnpinTopicFromServer")
    }
}
