/*
 * Parses a socket payload as SessionDataHolder<K12Restrictions> and turns a present
 * k12Restrictions flag, true or false, into a K12RestrictionsEvent; a missing data object or flag
 * gives null.
 */
package app.settings

import app.meeting.event.K12RestrictionsEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class K12RestrictionsDeserializer(
	private val gson: Gson
) : SocketEventParser<K12RestrictionsEvent?> {
	override fun parse(data: SocketEventData): K12RestrictionsEvent? {
		val holder = gson.fromJson<SessionDataHolder<K12Restrictions>>(
			data.contentReader(),
			K12RestrictionsTypeToken().type
		)
		return holder.data?.k12Restrictions?.let {
			K12RestrictionsEvent(it)
		}
	}

	/**
	 * Keeps the generic type for Gson at runtime.
	 */
	private class K12RestrictionsTypeToken : TypeToken<SessionDataHolder<K12Restrictions>>() {

	}
}
