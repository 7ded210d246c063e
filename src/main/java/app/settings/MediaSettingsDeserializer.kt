/*
 * Reads the defaultMediaSettings string from a socket payload, parses it with org.json as an array
 * of [name, value] entries, and builds a MediaSettingsEvent from four named integers; any error in
 * that inner parse ends in a null result.
 */
package app.settings

import app.meeting.event.MediaSettingsEvent
import app.meeting.event.SessionDataHolder
import app.meeting.event.SessionMediaSettings
import app.socket2.SocketEventData
import app.socket2.SocketEventParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

class MediaSettingsDeserializer(
	private val gson: Gson
) : SocketEventParser<MediaSettingsEvent?> {

	override fun parse(data: SocketEventData): MediaSettingsEvent? {
		val holder = gson.fromJson<SessionDataHolder<MediaSettingsData>>(
			data.contentReader(),
			MediaSettingsTypeToken().type
		)
		// Null when the string is missing or empty, or when JSONArray or getJSONArray throws; e.g.
		// [["MIC_MUTED",1],["CAM_OFF",0]] gives micOff 1, cameraOff 0 and -1 for both blocked
		// fields.
		val mediaSettingsEvent = holder.data?.defaultMediaSettings?.let { mediaSettings ->
			runCatching {
				if (mediaSettings.isNotEmpty()) {
					val jsonArray = JSONArray(mediaSettings)

					MediaSettingsEvent(
						mediaSettings = SessionMediaSettings(
							micOff = lookupIntValue(jsonArray, "MIC_MUTED"),
							cameraOff = lookupIntValue(jsonArray, "CAM_OFF"),
							micBlocked = lookupIntValue(jsonArray, "MIC_BLOCKED"),
							micUnBlocked = lookupIntValue(jsonArray, "MIC_UNBLOCKED")
						)
					)
				} else {
					null
				}
			}.getOrNull()
		}
		return mediaSettingsEvent
	}

	private class MediaSettingsTypeToken : TypeToken<SessionDataHolder<MediaSettingsData>>() {

	}

	companion object {
		// Entries are [name, value] arrays; returns the value of the first entry named [name], or -1.
		private fun lookupIntValue(
			jsonArray: JSONArray,
			name: String
		): Int {
			// Builds the whole pair list on every call, so four times per parse; an absent or
			// non-numeric value records -1, and a non-array entry throws.
			return jsonArray.let { list ->
				ArrayList<Pair<String, Int>>(list.length()).also { array ->
					repeat(list.length()) {
						val item = list.getJSONArray(it)
						val s = item.optString(0)
						val i = item.optInt(1, -1)
						array.add(Pair(s, i))
					}
				}
			}.let { pairs ->
				pairs.firstOrNull { pair ->
					pair.first == name
				}?.second ?: -1
			}

		}
	}
}
