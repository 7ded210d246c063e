/*
 * Fills a given JSONObject with a quizzes-mode-on notification in recording mode, stamped with the
 * current time and the session user's name.
 */
package app.poll

import org.json.JSONObject

class RecordingStartMessage(val session: SocketSession, val quizId: Int) :
    (JSONObject) -> Unit {
    override fun invoke(obj: JSONObject) {
        obj.apply {
            put("notificationType", QuizzesModeOnEvent.QUIZZES_MODE_ON.value)
            put("active", true)
            put("sentAt", System.currentTimeMillis())
            put("mode", "recording")
            // Sent as a string, so 42 becomes "42".
            put("quizId", quizId.toString())
            put("isInPlaybackMode", true)
            session.user.apply {
                put("senderUserName", userName())
                put("ownerUserName", userName())
            }
        }
    }

}
