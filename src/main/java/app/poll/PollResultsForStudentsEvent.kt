/*
 * Declares a socket event whose private constructor permits only the POLL_RESULTS_FOR_STUDENTS
 * instance.
 */
package app.poll

import app.socket2.SocketEvent

class PollResultsForStudentsEvent private constructor(value : String) : SocketEvent(value) {
    companion object {
        val POLL_RESULTS_FOR_STUDENTS = PollResultsForStudentsEvent("POLL_RESULTS_FOR_STUDENTS")
    }
}
