/*
 * Declares the "VTGMessage" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class VTGMessageType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = VTGMessageType("VTGMessage")
    }
}
