/*
 * Socket event type with a single predefined instance named STUDENT_MUTE_UNMUTE, used for mute
 * toggles.
 */
package app.classroom.control

import app.socket2.SocketEvent

class StudentMuteToggle(value:String): SocketEvent(value) {
    companion object {
        val STUDENT_MUTE_UNMUTE = StudentMuteToggle("STUDENT_MUTE_UNMUTE")
    }
}
