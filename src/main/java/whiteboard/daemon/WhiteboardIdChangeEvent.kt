/*
 * Declares the "WhiteboardIdChange" socket event as a singleton SocketEvent object.
 */
package whiteboard.daemon

import app.socket2.SocketEvent

object WhiteboardIdChangeEvent : SocketEvent("WhiteboardIdChange")
