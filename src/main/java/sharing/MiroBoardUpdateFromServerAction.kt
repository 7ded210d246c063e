/*
 * Defines a SocketEvent subtype with one shared instance holding the value
 * MiroBoardUpdateFromServer.
 */
package sharing

import app.socket2.SocketEvent

class MiroBoardUpdateFromServerAction(value: String) : SocketEvent(value) {

     companion object {
     val instance = MiroBoardUpdateFromServerAction("MiroBoardUpdateFromServer")
    }
}
