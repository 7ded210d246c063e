/*
 * Shared SocketEvent instance for the RAISED_HANDS_DATA_FROM_SERVER event name.
 */
package app.dalbeto

import app.socket2.SocketEvent

class DalbeToDataMessage(value: String) : SocketEvent(value) {
    companion object {
        val instance = DalbeToDataMessage("RAISED_HANDS_DATA_FROM_SERVER")
    }
}
