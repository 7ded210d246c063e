/*
 * Declares the "COLLABORATIVE_WHITEBOARD_ON" socket event as a singleton SocketEvent object.
 */
package whiteboard.daemon

import app.socket2.SocketEvent

object CollaborativeWhiteboardOnEvent : SocketEvent("COLLABORATIVE_WHITEBOARD_ON")
