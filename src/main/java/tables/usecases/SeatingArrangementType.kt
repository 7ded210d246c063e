/*
 * Declares the SocketEvent type under which SwitchTableRequestUseCase listens for seating
 * arrangement payloads.
 */
package tables.usecases

import app.socket2.SocketEvent

class SeatingArrangementType(name: String) : SocketEvent(name) {
    companion object {
        val SEATING_ARRANGEMENT = SeatingArrangementType("SeatingArrangement")
    }

}
