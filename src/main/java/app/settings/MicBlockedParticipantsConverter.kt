/*
 * Parses a socket event's JSON content with Gson into a SessionDataHolder wrapping MicBlockedData,
 * then parses the embedded string a second time with org.json as an array of participant entries
 * and emits a MicBlockedByStaffEvent.
 */
package app.settings

import app.meeting.event.MicBlockedByStaffEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException

class MicBlockedParticipantsConverter(
    private val gson: Gson,
) : SocketEventParser<MicBlockedByStaffEvent?> {
    override fun parse(data: SocketEventData): MicBlockedByStaffEvent? {
        val settingsData: SessionDataHolder<MicBlockedData> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<MicBlockedData>>() {}.type
        )
        // A null data object or a null string returns null.
        val participants = settingsData.data?.data ?: return null
        // If the string is not valid JSON array text, no event is produced.
        val array = try {
            JSONArray(participants)
        } catch (e: JSONException) {
            return null
        }
        // Elements are read by index, so order and duplicates are kept; for example, the text
        // ["a","b","a"] gives the list a, b, a, and [] gives an empty list rather than null.
        return MicBlockedByStaffEvent((0 until array.length()).map { array.getString(it) })
    }
}
