/*
 * Declares a socket event limited to its single QUIZZES_MODE_ON instance.
 */
package app.poll

import app.socket2.SocketEvent

class QuizzesModeOnEvent private constructor(value : String) : SocketEvent(value) {
    companion object {
        val QUIZZES_MODE_ON = QuizzesModeOnEvent("QUIZZES_MODE_ON")
    }

}
