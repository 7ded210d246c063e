/*
 * Socket event type matched by the wire name UpdateDirectClassToScreen.
 */
package app.screen.switching

import app.socket2.SocketEvent

class UpdateDirectClassToScreenType(value: String): SocketEvent(value) {
    companion object {
        val UPDATE_DIRECT_CLASS_TO_SCREEN = UpdateDirectClassToScreenType("UpdateDirectClassToScreen")
    }
}
