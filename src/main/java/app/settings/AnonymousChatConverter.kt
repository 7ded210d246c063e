/*
 * Parses a socket event's JSON content with Gson as a SessionDataHolder wrapping AnonymousChat,
 * then wraps its flag in an AnonymousChatEvent; the TypeToken subclass keeps the generic argument
 * that erasure would drop.
 */
package app.settings

import app.meeting.event.AnonymousChatEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AnonymousChatConverter(
    private val gson: Gson,
) : SocketEventParser<AnonymousChatEvent?> {
    override fun parse(data: SocketEventData): AnonymousChatEvent? {
        val settingsData: SessionDataHolder<AnonymousChat> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<AnonymousChat>>() {}.type
        )
        // A missing data object or missing flag returns null instead of a default value.
        val value = settingsData.data?.allowAnonymousChat ?: return null
        return AnonymousChatEvent(value)
    }
}
