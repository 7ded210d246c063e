/*
 * Declares a SocketEvent subtype with one predefined instance named VTGLockUnlockChange.
 */
package tables.usecases

import app.socket2.SocketEvent

class VtgLockUnlockChangeType(name: String) : SocketEvent(name) {
    companion object {
        val VTG_LOCK_UNLOCK_CHANGE = VtgLockUnlockChangeType("VTGLockUnlockChange")
    }
}
