/*
 * Parses a socket event's JSON content with Gson as a SessionDataHolder wrapping AutoUnMuteRaised
 * and builds an AutoUnMuteDalbeToEvent from the negated flag, so it is the only converter here
 * that inverts its value.
 */
package app.settings

import app.meeting.event.AutoUnMuteDalbeToEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AutoUnMuteRaisedConverter(
    private val gson: Gson,
) : SocketEventParser<AutoUnMuteDalbeToEvent?> {
    override fun parse(data: SocketEventData): AutoUnMuteDalbeToEvent? {
        val settingsData: SessionDataHolder<AutoUnMuteRaised> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<AutoUnMuteRaised>>() {}.type
        )
        // A missing flag returns null before negation; for example, a payload value of true yields
        // an event built with false.
        val value = settingsData.data?.allowAnonymousChat ?: return null
        // the payload carries the "disable" flag, the event expects "enabled"
        return AutoUnMuteDalbeToEvent(!value)
    }
}
