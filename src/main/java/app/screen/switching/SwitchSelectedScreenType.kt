/*
 * Socket event type for the SWITCH_SELECTED_SCREEN message.
 */
package app.screen.switching

import app.socket2.SocketEvent

class SwitchSelectedScreenType(value: String): SocketEvent(value) {
    companion object {
        val SWITCH_SELECTED_SCREEN = SwitchSelectedScreenType("SWITCH_SELECTED_SCREEN")
    }
}
