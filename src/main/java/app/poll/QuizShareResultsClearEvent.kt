/*
 * Declares a socket event whose private constructor permits only the
 * QuizShareResultsClearFromServer instance.
 */
package app.poll

import app.socket2.SocketEvent

class QuizShareResultsClearEvent private constructor(value : String) : SocketEvent(value) {
    companion object {
        val QuizShareResultsClearFromServer = QuizShareResultsClearEvent("QuizShareResultsClearFromServer")
    }

}
