package app.participants2

import org.json.JSONObject

/**
 * Used as a JSON builder block; overwrites any existing roomId or userName keys.
 */
internal class RoomUserJson(private val roomId: String, private val userName: String) :
    Function1<JSONObject, Unit> {

    /**
     * Adds the room id and user name to the JSON object
     */
    override fun invoke(jsonObject: JSONObject) {
        jsonObject.put("roomId", roomId)
        jsonObject.put("userName", userName)
    }
}
