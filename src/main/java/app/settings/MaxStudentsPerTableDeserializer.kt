/*
 * Reads a socket payload as SessionDataHolder<MaxStudentsPerTableData> and wraps the
 * maxStudentsPerTable number in a MaxStudentsPerTableEvent, or returns null when it is absent.
 */
package app.settings

import app.meeting.event.MaxStudentsPerTableEvent
import app.meeting.event.SessionDataHolder
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MaxStudentsPerTableDeserializer(
	private val gson: Gson
) : SocketEventParser<MaxStudentsPerTableEvent?> {
	override fun parse(data: SocketEventData): MaxStudentsPerTableEvent? {
		val holder = gson.fromJson<SessionDataHolder<MaxStudentsPerTableData>>(
			data.contentReader(),
			MaxStudentsPerTableTypeToken().type
		)
		// No range check happens here: 0 or a negative number still produces an event.
		return holder.data?.maxStudentsPerTable?.let {
			MaxStudentsPerTableEvent(it)
		}
	}

	private class MaxStudentsPerTableTypeToken : TypeToken<SessionDataHolder<MaxStudentsPerTableData>>() {

	}
}
