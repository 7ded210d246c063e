/*
 * Fills a JSON object with a COLLABORATIVE_WHITEBOARD_ON notification. It marks the whiteboard
 * active and in playback mode with the ownerSaved mode, and names the local user as sender.
 */
package app.playback

import org.json.JSONObject

internal class WhiteboardModeJson(
    private val context: SocketNotifier,
    private val whiteboardId: String,
    private val setId: String
) : (JSONObject) -> Unit {
    override operator fun invoke(json: JSONObject) {
        json.put("active", true)
        json.put("isInPlaybackMode", true)
        json.put("mode", "ownerSaved")
        json.put("notificationType", "COLLABORATIVE_WHITEBOARD_ON")
        json.put("senderUserName", context.userStore.getUserName())
        context.sessionRepository
        json.put("sentAt", System.currentTimeMillis())
        // whiteboardId and setId are copied exactly as given, with no check.
        json.put("whiteboardId", whiteboardId)
        json.put("setId", setId)
    }
}
