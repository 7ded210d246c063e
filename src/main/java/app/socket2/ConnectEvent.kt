/*
 * Defines the shared event constant for the "connect" socket event name.
 */
package app.socket2

class ConnectEvent(value: String): SocketEvent(value) {
    companion object {
        val CONNECT = ConnectEvent("connect")
    }
}
