/*
 * Parses a socket event's JSON content with Gson as a SessionDataHolder wrapping
 * EnableEmojiReactions and turns its enableEmojiReactions value into a ReactionEmojisEvent.
 */
package app.settings

import app.meeting.event.ReactionEmojisEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ToggleSettingTwoConverter(
    private val gson: Gson
) : SocketEventParser<ReactionEmojisEvent?> {
    override fun parse(data: SocketEventData): ReactionEmojisEvent? {
        val settingsData: SessionDataHolder<EnableEmojiReactions> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<EnableEmojiReactions>>() {}.type
        )
        // When the data object or the flag is missing, the parser returns null; otherwise the
        // value passes through unchanged.
        val value = settingsData.data?.enableEmojiReactions ?: return null
        return ReactionEmojisEvent(value)
    }
}
