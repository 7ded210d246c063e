/*
 * Fills a student mute or unmute notification and stamps it with the session's synchronized
 * timestamp.
 */
package app.playback

import org.json.JSONObject

internal class MuteJsonBuilder(
    private val muted: Boolean,
    private val session: SocketNotifier
) : Function1<JSONObject, Unit> {

    override fun invoke(json: JSONObject) {
        json.put("mute", muted)
        json.put("notificationType", "STUDENT_MUTE_UNMUTE")
        json.put("sentAt", session.getSessionRepository().getSynchronizedTimestamp())
    }
}
