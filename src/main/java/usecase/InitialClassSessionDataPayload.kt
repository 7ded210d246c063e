/*
 * Invoked with an outgoing JSONObject, it writes roomId and userName into it, replacing anything
 * already under those keys.
 */
package usecase

import org.json.JSONObject

/**
 * The ReqInitialClassSessionData payload: the room whose session settings are asked for and the
 * student asking.
 */
class InitialClassSessionDataPayload(
    private val roomId: String,
    private val userName: String,
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("roomId", roomId)
        json.put("userName", userName)
    }
}
