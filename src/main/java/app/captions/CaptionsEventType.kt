/*
 * Typed socket event names for captions. They are exposed as static fields so Java can read them
 * directly, and each is a SocketEvent carrying its wire string.
 */
package app.captions

import app.socket2.SocketEvent

/**
 * The class socket's live-caption events: captions turned on or off for the class
 * (CaptionsConverter) and a room's caption line (CaptionSettingsConverter).
 */
class CaptionsEventType(value: String) : SocketEvent(value) {
    companion object {
        @JvmField
        val CAPTION_BROADCASTING = CaptionsEventType("CAPTION_BROADCASTING")

        @JvmField
        val ROOM_CAPTION = CaptionsEventType("ROOM_CAPTION")
    }
}
