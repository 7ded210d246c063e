/*
 * Declares a socket event that can exist only as its QuizShareResultsFromServer instance.
 */
package app.poll

import app.socket2.SocketEvent

class QuizShareResultsEvent private constructor(value : String) : SocketEvent(value) {

    companion object {
        val QuizShareResultsFromServer = QuizShareResultsEvent("QuizShareResultsFromServer")
    }

}
