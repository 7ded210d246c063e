/*
 * Fills a COLLABORATIVE_WHITEBOARD_OFF notification marked inactive and in playback mode, with the
 * sender's user name.
 */
package app.playback

import org.json.JSONObject

class WhiteboardOffJsonBuilder(private val notifier: SocketNotifier) :
    (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("active", false)
        json.put("isInPlaybackMode", true)
        json.put("notificationType", "COLLABORATIVE_WHITEBOARD_OFF")
        json.put("senderUserName", notifier.userStore.userName())
        // Send time in epoch milliseconds, read when the builder runs.
        json.put("sentAt", System.currentTimeMillis())
    }
}
