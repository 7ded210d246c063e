/*
 * Defines one shared socket event instance named ForumDeleteAnswerFromServer.
 */
package app.chat

import app.socket2.SocketEvent

class ForumDeleteAnswerEvent(value: String) : SocketEvent(value) {
    companion object {
        val FORUM_DELETE_ANSWER = ForumDeleteAnswerEvent("ForumDeleteAnswerFromServer")
    }
}
