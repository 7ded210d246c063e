/*
 * Reads a socket payload as SessionDataHolder<SuperTaData> and, when the superTA string is
 * present, returns a SuperTaUserEvent whose userId is that string; otherwise null.
 */
package app.settings

import app.meeting.event.SessionDataHolder
import app.meeting.event.SuperTaUserEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SuperTaDeserializer(
	private val gson: Gson
) : SocketEventParser<SuperTaUserEvent?> {
	override fun parse(data: SocketEventData): SuperTaUserEvent? {
		val holder = gson.fromJson<SessionDataHolder<SuperTaData>>(
			data.contentReader(),
			SuperTaTypeToken().type
		)
		// Any non-null string becomes userId unchecked.
		return holder.data?.superTa?.let {
			SuperTaUserEvent(
				userId = it
			)
		}
	}

	private class SuperTaTypeToken : TypeToken<SessionDataHolder<SuperTaData>>() {

	}
}
