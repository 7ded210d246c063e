/*
 * Writes the room id into the given JSONObject under roomId, replacing any earlier value.
 */
package app.chat4

import org.json.JSONObject

/** The JoinChat request body: {roomId}. */
class JsonRoomIdBuilder(private val roomId: String) : (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.put("roomId", roomId)
    }
}
