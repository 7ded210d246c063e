/*
 * Turns a socket payload into a DisabledRaiseHandsEvent by reading it through Gson as
 * SessionDataHolder<DisabledRaiseHands> and lifting out its one flag.
 */
package app.settings

import app.meeting.event.DisabledRaiseHandsEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Emits a DisabledRaiseHandsEvent only when disableDalbeToMode is present in the payload;
 * otherwise returns null.
 */
class DisabledRaiseHandsDeserializer(
	private val gson: Gson
) : SocketEventParser<DisabledRaiseHandsEvent?> {
	override fun parse(data: SocketEventData): DisabledRaiseHandsEvent? {
		val holder = gson.fromJson<SessionDataHolder<DisabledRaiseHands>>(
			data.contentReader(),
			DisabledRaiseHandsTypeToken().type
		)
		// A false flag still yields an event carrying false; only a missing data object or a
		// missing flag gives null.
		return holder.data?.disableDalbeToMode?.let {
			DisabledRaiseHandsEvent(it)
		}
	}

	private class DisabledRaiseHandsTypeToken : TypeToken<SessionDataHolder<DisabledRaiseHands>>() {

	}
}
