/*
 * Declares the "RequestDeleteMessage" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class RequestDeleteMessageType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = RequestDeleteMessageType("RequestDeleteMessage")
    }
}
