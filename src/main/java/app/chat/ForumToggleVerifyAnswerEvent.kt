/*
 * Defines one shared socket event instance named ForumToggleVerifyAnswerFromServer.
 */
package app.chat

import app.socket2.SocketEvent

class ForumToggleVerifyAnswerEvent(value: String) : SocketEvent(value) {
    companion object {
        val FORUM_TOGGLE_VERIFY_ANSWER = ForumToggleVerifyAnswerEvent("ForumToggleVerifyAnswerFromServer")
    }
}
