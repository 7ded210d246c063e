/*
 * Fills a visibility message with the current room id, the sender's user name, and "public" or
 * "private" from isPublic.
 */
package app.playback

import org.json.JSONObject

class VisibilityJsonBuilder(
    private val notifier: SocketNotifier,
    private val isPublic: Boolean
) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("roomId", notifier.currentMeetingRepository.roomId())
        json.put("senderUserName", notifier.userStore.userName())
        json.put("visibility", if (isPublic) "public" else "private")
    }
}
