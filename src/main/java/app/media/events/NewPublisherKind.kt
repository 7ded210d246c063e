/*
 * Defines the new-publisher socket event kind as one shared instance in the companion object.
 */
package app.media.events

import app.socket2.SocketEvent

class NewPublisherKind(name: String) : SocketEvent(name) {
    companion object {
        /** Wire name of the media socket's new-publisher notification. */
        val NEW_PUBLISHER = NewPublisherKind("newPublisher")
    }
}
