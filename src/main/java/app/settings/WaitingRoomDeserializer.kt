/*
 * Builds a WaitingRoomDataEvent from a socket payload: Gson fills WaitingRoomData, then org.json
 * parses the allowedSkippingWaitingRoom string into a set of strings; either part may be null, and
 * null is returned only when both are.
 */
package app.settings

import app.meeting.event.SessionDataHolder
import app.meeting.event.WaitingRoomDataEvent
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class WaitingRoomDeserializer(
	private val gson: Gson
) : SocketEventParser<WaitingRoomDataEvent?> {
	override fun parse(data: SocketEventData): WaitingRoomDataEvent? {
		val holder = gson.fromJson<SessionDataHolder<WaitingRoomData>>(
			data.contentReader(),
			WaitingRoomTypeToken().type
		)
		// A malformed list string becomes null here instead of throwing.
		val jsonArray = runCatching {
			holder.data?.allowedSkippingWaitingRoom?.let { JSONArray(it) }
		}.getOrNull()

		val enabled = runCatching {
			holder.data?.waitingRoomEnabled
		}.getOrNull()

		if (jsonArray == null && enabled == null) {
			return null
		}

		return WaitingRoomDataEvent(
			waitingRoom = jsonArray?.let { list ->
				HashSet<String>(list.length()).also { set ->
					repeat(list.length()) {
						// Each element goes through toString, so numbers become text and repeats
						// collapse; ["a",7,"a"] gives {"a","7"}.
						set.add(list.get(it).toString())
					}
				}
			},
			waitingRoomActive = enabled
		)
	}

	private class WaitingRoomTypeToken : TypeToken<SessionDataHolder<WaitingRoomData>>() {

	}
}
