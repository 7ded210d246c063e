/*
 * Declares the "restoredObjects" socket event as a singleton SocketEvent object.
 */
package whiteboard.daemon

import app.socket2.SocketEvent

object RestoredObjectsEvent : SocketEvent("restoredObjects")
