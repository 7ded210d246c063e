/*
 * Defines the shared event constant for the "connect_error" socket event name.
 */
package app.socket2

class ConnectErrorEvent(value: String) : SocketEvent(value) {
    companion object {
        val CONNECT_ERROR = ConnectErrorEvent("connect_error")
    }
}
