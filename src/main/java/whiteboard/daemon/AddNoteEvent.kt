/*
 * Declares the "addNote" socket event as a singleton SocketEvent object.
 */
package whiteboard.daemon

import app.socket2.SocketEvent

object AddNoteEvent : SocketEvent("addNote")
