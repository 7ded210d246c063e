/*
 * Socket event type with a single predefined instance named STUDENT_ENABLE_DISABLE_CAMERA, used
 * for camera toggles.
 */
package app.classroom.control

import app.socket2.SocketEvent

class StudentCameraToggle(value:String): SocketEvent(value) {
    companion object {
        val STUDENT_ENABLE_DISABLE_CAMERA = StudentCameraToggle("STUDENT_ENABLE_DISABLE_CAMERA")
    }
}
