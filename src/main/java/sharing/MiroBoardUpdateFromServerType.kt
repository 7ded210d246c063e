/*
 * Defines a SocketEvent subtype with one shared instance holding the value
 * MIRO_BOARD_UPDATE_FROM_SERVER.
 */
package sharing

import app.socket2.SocketEvent

class MiroBoardUpdateFromServerType(value: String) : SocketEvent(value) {

    companion object {
        val instance = MiroBoardUpdateFromServerType("MIRO_BOARD_UPDATE_FROM_SERVER")

    }

}
