/*
 * Parses a socket event's JSON content with Gson as a SessionDataHolder wrapping AnonymousQA and
 * turns its flag into an AnonymousQaEvent.
 */
package app.settings

import app.meeting.event.AnonymousQaEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AnonymousQAConverter(
    private val gson: Gson,
) : SocketEventParser<AnonymousQaEvent?> {
    override fun parse(data: SocketEventData): AnonymousQaEvent? {
        val settingsData: SessionDataHolder<AnonymousQA> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<AnonymousQA>>() {}.type
        )
        // The property is named allowAnonymousChat but holds the allowAnonymousQA key; null data
        // or a null flag returns null.
        val value = settingsData.data?.allowAnonymousChat ?: return null
        return AnonymousQaEvent(value)
    }
}
