/*
 * Declares a SocketEvent subtype with one predefined instance named ReceivedFenneRex.
 */
package tables.usecases

import app.socket2.SocketEvent

class ReceivedFenneRexType(name: String) : SocketEvent(name) {
    companion object {
        val RECEIVED_ORDER_TO_MOVE = ReceivedFenneRexType("ReceivedFenneRex")
    }
}
