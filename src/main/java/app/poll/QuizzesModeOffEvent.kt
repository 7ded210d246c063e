/*
 * Declares a socket event limited to its single QUIZZES_MODE_OFF instance.
 */
package app.poll

import app.socket2.SocketEvent

class QuizzesModeOffEvent private constructor(value : String) : SocketEvent(value) {
    companion object {
        val QUIZZES_MODE_OFF = QuizzesModeOffEvent("QUIZZES_MODE_OFF")
    }
}
