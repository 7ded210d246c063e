/*
 * Declares a socket event with one fixed instance, ANSWER_POLL, whose value is also readable as a.
 */
package app.poll

import app.socket2.SocketEvent

class AnswerPollEvent private constructor(value: String) : SocketEvent(value) {
    val a: String get() = value

    companion object {
        val ANSWER_POLL = AnswerPollEvent("ANSWER_POLL")
    }
}
