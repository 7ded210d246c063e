/*
 * Declares the "STOP_COLLABORATIVE_ANNOTATION" socket event as a singleton SocketEvent object.
 */
package whiteboard.daemon

import app.socket2.SocketEvent

object StopCollaborativeAnnotationEvent : SocketEvent("STOP_COLLABORATIVE_ANNOTATION")
