/*
 * Declares the "DeleteMessage" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class DeleteMessageType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = DeleteMessageType("DeleteMessage")
    }
}
