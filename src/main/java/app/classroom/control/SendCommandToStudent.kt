/*
 * Socket event type with a single predefined instance named SEND_COMMAND_TO_STUDENT, used for
 * commands to students.
 */
package app.classroom.control

import app.socket2.SocketEvent

class SendCommandToStudent(value:String): SocketEvent(value) {
    companion object {
        val SEND_COMMAND_TO_STUDENT = SendCommandToStudent("SEND_COMMAND_TO_STUDENT")
    }
}
