/*
 * Holds one value tagged by the constructor that built it: 0 for invite links, 1 for chat, 2 for a
 * string.
 */
package app.playback

import app.chat3.ChatRepository
import app.playback.repository.PlaybackInviteLinksRepository

class ValueHolder private constructor(private val kind: Int, val value: Any) {

    override fun toString(): String = when (kind) {
        // A string holder of abc prints as <abc>; other kinds use the default.
        2 -> "<$value>"
        else -> super.toString()
    }

    constructor(chatRepository: ChatRepository) : this(1, chatRepository)

    constructor(playbackInviteLinksRepository: PlaybackInviteLinksRepository) :
            this(0, playbackInviteLinksRepository)

    constructor(value: String) : this(2, value)
}
