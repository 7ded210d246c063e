package app.chat

import app.socket2.SocketEvent

/**
 * Typed socket event for the "AllRoomsMessage" name, shared through the companion.
 */
class AllRoomsMessageEvent(value: String) : SocketEvent(value) {
    companion object {
        val ALL_ROOMS_MESSAGE = AllRoomsMessageEvent("AllRoomsMessage")
        /** The event under the name ChatDaemon gives it. */
        val TYPE get() = ALL_ROOMS_MESSAGE
    }
}
