/*
 * Declares a socket event restricted to the single MARK_POLL_ANSWERS instance.
 */
package app.poll

import app.socket2.SocketEvent

class MarkPollAnswersEvent private constructor(value : String) : SocketEvent(value) {
    companion object {
        val MARK_POLL_ANSWERS = MarkPollAnswersEvent("MARK_POLL_ANSWERS")
    }

}
