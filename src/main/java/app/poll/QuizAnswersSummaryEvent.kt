/*
 * Declares a socket event whose private constructor permits only the QuizAnswersSummaryFromServer
 * instance.
 */
package app.poll

import app.socket2.SocketEvent

class QuizAnswersSummaryEvent private constructor(value : String) : SocketEvent(value) {

    companion object {
        val QuizAnswersSummaryFromServer = QuizAnswersSummaryEvent("QuizAnswersSummaryFromServer")
    }

}
