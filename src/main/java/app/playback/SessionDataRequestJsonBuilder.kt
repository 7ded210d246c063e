/*
 * Fills the ChangeClassState request body: room id and sender name taken from the notifier, plus a
 * sessionData object holding the blocked ids.
 */
package app.playback

import json.JsonUtils
import org.json.JSONObject

class SessionDataRequestJsonBuilder(
    private val notifier: SocketNotifier,
    private val participantIds: List<String>,
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        // Always false here.
        json.put("applyToThisSessionOnly", false)
        json.put("roomId", notifier.currentMeetingRepository.roomId())
        json.put("senderUserName", notifier.userStore.userName())
        json.put(
            "sessionData",
            JsonUtils.buildJsonObject(SessionDataJsonBuilder(participantIds)),
        )
    }
}
