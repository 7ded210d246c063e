/*
 * Declares the "START_COLLABORATIVE_ANNOTATION" socket event as a singleton SocketEvent object.
 */
package whiteboard.daemon

import app.socket2.SocketEvent

object StartCollaborativeAnnotationEvent : SocketEvent("START_COLLABORATIVE_ANNOTATION")
