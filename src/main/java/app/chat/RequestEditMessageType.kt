/*
 * Declares the "RequestEditMessage" socket event, exposed through its shared TYPE instance.
 */
package app.chat

import app.socket2.SocketEvent

class RequestEditMessageType(value: String) : SocketEvent(value) {
    companion object {
        val TYPE = RequestEditMessageType("RequestEditMessage")
    }
}
