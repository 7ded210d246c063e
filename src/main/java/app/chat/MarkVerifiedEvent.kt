package app.chat

import app.socket2.SocketEvent

/**
 * Typed socket event bound to the "MarkVerified" name, shared through the companion.
 */
class MarkVerifiedEvent(value: String) : SocketEvent(value) {
    companion object {
        val MARK_VERIFIED = MarkVerifiedEvent("MarkVerified")
        /** The event under the name ChatDaemon gives it. */
        val TYPE get() = MARK_VERIFIED
    }
}
