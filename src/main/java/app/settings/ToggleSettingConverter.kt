/*
 * Parses a socket event's JSON content with Gson as a SessionDataHolder wrapping DisabledQA and
 * wraps its disableQA value in a QaDisabledEvent.
 */
package app.settings

import app.meeting.event.QaDisabledEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ToggleSettingConverter(
    private val gson: Gson,
) : SocketEventParser<QaDisabledEvent?> {
    override fun parse(data: SocketEventData): QaDisabledEvent? {
        val settingsData: SessionDataHolder<DisabledQA> = gson.fromJson(
            data.contentReader,
            object : TypeToken<SessionDataHolder<DisabledQA>>() {}.type
        )
        // The flag is passed through as is, with no negation, and null data or a null flag returns
        // null.
        val value = settingsData.data?.disableQA ?: return null
        return QaDisabledEvent(value)
    }
}
