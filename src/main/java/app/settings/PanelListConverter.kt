/*
 * Parses a socket event's JSON content with Gson into a SessionDataHolder wrapping PanelListData,
 * then reads the embedded panelists string as a JSON array and builds a PanelListDataEvent from a
 * set of panelist ids and the panel-mode flag.
 */
package app.settings

import app.meeting.event.PanelListDataEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class PanelListConverter(
    private val gson: Gson
) : SocketEventParser<PanelListDataEvent?> {
    override fun parse(data: SocketEventData): PanelListDataEvent? {
        val settingsData: SessionDataHolder<PanelListData> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<PanelListData>>() {}.type
        )

        // Both fields must be present, even when panel mode is off.
        if (settingsData.data?.enable == null || settingsData.data?.panelists == null) return null

        // a malformed panelist list is treated as missing
        val panelists = runCatching { JSONArray(settingsData.data?.panelists) }.getOrNull()
        if (panelists == null && settingsData.data?.enable == null) return null

        val result = HashSet<String>(panelists?.length() ?: 0)

        // With panel mode off, the panelist list is ignored and an empty set is sent with false.
        if (settingsData.data?.enable == false)
            return PanelListDataEvent(result, settingsData.data?.enable == true)

        // If the list text was malformed, panelists is null, the loop runs zero times, and the
        // event carries an empty set with true; for example, ["u1","u1",5] gives {u1, 5}.
        for (i in 0 until (panelists?.length() ?: 0))
            result.add(panelists!!.get(i).toString())

        return PanelListDataEvent(result, settingsData.data?.enable == true)
    }
}
