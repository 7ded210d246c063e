/*
 * Reads a socket payload as SessionDataHolder<DiscussionMode> and returns a DiscussionModeEvent
 * carrying the isDiscussionMode value, or null if the data object or that key is absent.
 */
package app.settings

import app.meeting.event.DiscussionModeEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DiscussionModeDeserializer(
	private val gson: Gson
) : SocketEventParser<DiscussionModeEvent?> {
	override fun parse(data: SocketEventData): DiscussionModeEvent? {
		val holder = gson.fromJson<SessionDataHolder<DiscussionMode>>(
			data.contentReader(),
			DiscussionModeTypeToken().type
		)
		return holder.data?.discussionMode?.let {
			DiscussionModeEvent(it)
		}
	}

	/**
	 * Keeps the generic type at runtime for Gson.
	 */
	private class DiscussionModeTypeToken : TypeToken<SessionDataHolder<DiscussionMode>>() {

	}
}
