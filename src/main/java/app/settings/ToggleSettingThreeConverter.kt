/*
 * Parses a socket event's JSON content with Gson as a SessionDataHolder wrapping
 * EnableSoundReactions and turns its enableSoundReactions value into a ReactionSoundsEvent.
 */
package app.settings

import app.meeting.event.ReactionSoundsEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ToggleSettingThreeConverter(
    private val gson: Gson
) : SocketEventParser<ReactionSoundsEvent?> {
    override fun parse(data: SocketEventData): ReactionSoundsEvent? {
        val settingsData: SessionDataHolder<EnableSoundReactions> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<EnableSoundReactions>>() {}.type
        )
        // When the data object or the flag is missing, the parser returns null; otherwise the
        // value passes through unchanged.
        val value = settingsData.data?.enableSoundReactions ?: return null
        return ReactionSoundsEvent(value)
    }
}
