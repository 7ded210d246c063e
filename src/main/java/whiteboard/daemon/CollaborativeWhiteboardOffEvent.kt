/*
 * Declares the "COLLABORATIVE_WHITEBOARD_OFF" socket event as a singleton SocketEvent object.
 */
package whiteboard.daemon

import app.socket2.SocketEvent

object CollaborativeWhiteboardOffEvent : SocketEvent("COLLABORATIVE_WHITEBOARD_OFF")
