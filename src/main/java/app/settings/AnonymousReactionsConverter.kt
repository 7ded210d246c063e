/*
 * Parses a socket event's JSON content with Gson as a SessionDataHolder wrapping
 * AnonymousReactions and wraps its boolean in an AnonymousReactionsEvent, passing the value
 * through unchanged.
 */
package app.settings

import app.meeting.event.AnonymousReactionsEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AnonymousReactionsConverter(
    private val gson: Gson,
) : SocketEventParser<AnonymousReactionsEvent?> {
    override fun parse(data: SocketEventData): AnonymousReactionsEvent? {
        val settingsData: SessionDataHolder<AnonymousReactions> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<AnonymousReactions>>() {}.type
        )
        // The property is named allowAnonymousChat but carries the anonymousReactions key; null
        // data or flag returns null.
        val value = settingsData.data?.allowAnonymousChat ?: return null
        return AnonymousReactionsEvent(value)
    }
}
