/*
 * Declares the "addFile" socket event as a singleton SocketEvent object.
 */
package whiteboard.daemon

import app.socket2.SocketEvent

object AddFileEvent : SocketEvent("addFile")
