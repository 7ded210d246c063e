/*
 * Defines the close-consumer socket event kind as one shared instance in the companion object.
 */
package app.media.events

import app.socket2.SocketEvent

class CloseConsumerKind(name: String) : SocketEvent(name) {
    companion object {
        /** Wire name of the media socket's close-consumer notification. */
        val CLOSE_CONSUMER = CloseConsumerKind("closeConsumer")
    }
}
