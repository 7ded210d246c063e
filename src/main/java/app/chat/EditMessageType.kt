/*
 * Declares the "EditMessage" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class EditMessageType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = EditMessageType("EditMessage")
    }
}
