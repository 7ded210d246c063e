/*
 * Socket event type whose companion holds the single live file share mode event.
 */
package app.obmerio

import app.socket2.SocketEvent

class LiveFileShareMode(value: String) : SocketEvent(value) {
    companion object {
        val SHARE_MODE = LiveFileShareMode("LIVE_FILE_SHARE_MODE")
    }
}
