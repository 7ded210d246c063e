/*
 * Defines the shared event constant for the "reconnect" socket event name.
 */
package app.socket2

class ReconnectEvent(value: String) : SocketEvent(value) {
    companion object {
        val RECONNECT = ReconnectEvent("reconnect")
    }
}
