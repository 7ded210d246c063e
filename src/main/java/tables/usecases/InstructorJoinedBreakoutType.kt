/*
 * Declares a SocketEvent subtype whose one predefined instance carries the
 * INSTRUCTOR_JOINED_TABLE_DURING_BREAKOUT_SESSION event name.
 */
package tables.usecases

import app.socket2.SocketEvent

class InstructorJoinedBreakoutType(name: String) : SocketEvent(name) {
    companion object {
        val INSTRUCTOR_JOINED_BREAKOUT = InstructorJoinedBreakoutType("INSTRUCTOR_JOINED_TABLE_DURING_BREAKOUT_SESSION")
    }
}
