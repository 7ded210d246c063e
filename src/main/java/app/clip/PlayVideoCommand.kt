/*
 * A socket event type with one shared instance carrying "PLAY_VIDEO".
 */
package app.clip

import app.socket2.SocketEvent

class PlayVideoCommand(value: String): SocketEvent(value) {
    companion object {
        val PLAY_VIDEO = PlayVideoCommand("PLAY_VIDEO")
    }
}
