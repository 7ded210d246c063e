/*
 * Pairs a socket event with the suspend listener that should receive its data.
 */
package app.socket2

class SocketEventListener (
    val event: SocketEvent,
    val listener: SuspendEmitterListener
) {
    override fun toString(): String {
        return "SocketEventListener(event=$event)"
    }

}
