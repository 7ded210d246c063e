/*
 * Reads a socket payload as SessionDataHolder<ChatOnlyToStaffData> and wraps its
 * enableChatOnlyToStaff value in a ChatOnlyToStaffEvent, returning null when the data object or
 * the value is missing.
 */
package app.settings

import app.meeting.event.ChatOnlyToStaffEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EnabledFlagDeserializer(
	private val gson: Gson
) : SocketEventParser<ChatOnlyToStaffEvent?> {
	override fun parse(data: SocketEventData): ChatOnlyToStaffEvent? {
		val holder = gson.fromJson<SessionDataHolder<ChatOnlyToStaffData>>(
			data.contentReader(),
			EnabledFlagTypeToken().type
		)
		// Any non-null value becomes an event.
		return holder.data?.enableChatOnlyToStaff?.let {
			ChatOnlyToStaffEvent(it)
		}
	}

	private class EnabledFlagTypeToken : TypeToken<SessionDataHolder<ChatOnlyToStaffData>>() {

	}
}
