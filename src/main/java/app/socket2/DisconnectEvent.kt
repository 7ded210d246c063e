/*
 * Defines the shared event constant for the "disconnect" socket event name.
 */
package app.socket2

class DisconnectEvent(value: String) : SocketEvent(value) {
    companion object {
        val DISCONNECT = DisconnectEvent("disconnect")
    }
}
