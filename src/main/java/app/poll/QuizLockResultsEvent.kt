/*
 * Declares a socket event that can exist only as its QuizLockResultsFromServer instance.
 */
package app.poll

import app.socket2.SocketEvent

class QuizLockResultsEvent private constructor(value : String) : SocketEvent(value) {

    companion object {
        val QuizLockResultsFromServer = QuizLockResultsEvent("QuizLockResultsFromServer")
    }

}
