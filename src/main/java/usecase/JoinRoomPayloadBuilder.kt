/*
 * Fills the given JSONObject in place with the room id and sender user name for joining.
 */
package usecase

import org.json.JSONObject

class JoinRoomPayloadBuilder(
    private val roomId: String,
    private val senderUserName: String
) : (JSONObject) -> Unit {
    override fun invoke(it: JSONObject) {
        it.put("roomId", roomId)
        it.put("senderUserName", senderUserName)
    }
}
