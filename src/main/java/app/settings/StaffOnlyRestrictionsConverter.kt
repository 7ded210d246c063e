/*
 * Parses a socket event's JSON content with Gson as a SessionDataHolder wrapping
 * StaffOnlyRestrictionsData and turns its restrictedToStaffOnly flag into a StaffOnlyEvent.
 */
package app.settings

import app.meeting.event.SessionDataHolder
import app.meeting.event.StaffOnlyEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StaffOnlyRestrictionsConverter(
    private val gson: Gson,
) : SocketEventParser<StaffOnlyEvent?> {
    override fun parse(data: SocketEventData): StaffOnlyEvent? {
        val settingsData: SessionDataHolder<StaffOnlyRestrictionsData> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<StaffOnlyRestrictionsData>>() {}.type
        )
        // A null data object or flag returns null; otherwise the value passes through unchanged.
        val value = settingsData.data?.enable ?: return null
        return StaffOnlyEvent(value)
    }
}
