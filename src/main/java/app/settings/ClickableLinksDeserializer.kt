/*
 * Parses a socket payload as SessionDataHolder<EnableClickableLinks> and wraps its clickable-links
 * flag in a ChatSettingsEvent, or returns null when the data object or the flag is missing.
 */
package app.settings

import app.meeting.event.ChatSettingsEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ClickableLinksDeserializer(
	private val gson: Gson
) : SocketEventParser<ChatSettingsEvent?> {
	override fun parse(data: SocketEventData): ChatSettingsEvent? {
		val holder = gson.fromJson<SessionDataHolder<EnableClickableLinks>>(
			data.contentReader(),
			ClickableLinksTypeToken().type
		)
		return holder.data?.enableClickableLinksInChat?.let {
			ChatSettingsEvent(it)
		}
	}

	/**
	 * Subclassing keeps the generic argument at runtime, so Gson builds EnableClickableLinks
	 * rather than a map.
	 */
	private class ClickableLinksTypeToken : TypeToken<SessionDataHolder<EnableClickableLinks>>() {

	}
}
