/*
 * Fills a given JSONObject with the matching quizzes-mode-off notification: the same recording
 * mode and user fields as the start message, with active false and no quiz id.
 */
package app.poll

import org.json.JSONObject

class RecordingStopMessage(
    val session: SocketSession
) : (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.apply {
            put("notificationType", QuizzesModeOffEvent.QUIZZES_MODE_OFF.value)
            put("sentAt", System.currentTimeMillis())
            put("mode", "recording")
            put("active", false)
            put("isInPlaybackMode", true)
            session.user.apply {
                put("senderUserName", userName())
                put("ownerUserName", userName())
            }
        }
    }

}
