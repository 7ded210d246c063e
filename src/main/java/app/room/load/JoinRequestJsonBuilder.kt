/*
 * A callable that writes roomId, userName, vtgId and vtgDBId into a given JSONObject, replacing
 * any keys already present.
 */
package app.room.load

import org.json.JSONObject

class JoinRequestJsonBuilder(
    val roomId: String,
    val vtgId: Int,
    val vtgDBId: Int,
    val userName: String
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("roomId", roomId)
        json.put("userName", userName)
        json.put("vtgId", vtgId)
        json.put("vtgDBId", vtgDBId)
    }

}
