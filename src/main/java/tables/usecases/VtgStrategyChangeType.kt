/*
 * Declares a SocketEvent subtype with one predefined instance named VTGStrategyChange.
 */
package tables.usecases

import app.socket2.SocketEvent

class VtgStrategyChangeType(name: String) : SocketEvent(name) {
    companion object {
        val VTG_STRATEGY_CHANGE = VtgStrategyChangeType("VTGStrategyChange")
    }
}
