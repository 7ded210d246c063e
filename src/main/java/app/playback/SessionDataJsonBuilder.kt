/*
 * Writes the ids of participants whose mic is blocked by staff into a JSON object.
 */
package app.playback

import org.json.JSONArray
import org.json.JSONObject

class SessionDataJsonBuilder(private val blockedParticipantIds: List<String>) :
    (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        val array = JSONArray().apply {
            StringArrayJsonBuilder(blockedParticipantIds).invoke(this)
        }
        // Stored as the array's JSON text, not as a nested array.
        json.put("micBlockedByStaffParticipants", array.toString())
    }
}
